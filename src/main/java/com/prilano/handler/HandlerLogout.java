package com.prilano.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.prilano.ui.mainhome.MainhomeActivity;

public class HandlerLogout extends Handler {

	MainhomeActivity vMainhome;

	public HandlerLogout(MainhomeActivity vMainhome){
		this.vMainhome = vMainhome;
	}

	public void handleMessage(Message msg){
		super.handleMessage(msg);
		vMainhome.removeDialog(0);
		if(msg.getData().getBoolean("status")){
			// Signed out: the portal is the public one again
			vMainhome.getSharedPreferences("PREF_BUILD_URL", Context.MODE_PRIVATE).edit().clear().commit();
			// commit() has already written, so the new home reads the cleared preferences;
			// finish() keeps the signed-in home off the back stack.
			vMainhome.startActivity(new Intent(vMainhome, MainhomeActivity.class)
					.putExtra("KEY_BUNDLE_URL", "mobile/")
					.putExtra("KEY_BUNDLE_NUMBER", 0));
			vMainhome.finish();
		}else{
			Toast.makeText(vMainhome, msg.getData().getString("message"), Toast.LENGTH_LONG).show();
		}
	}
}
