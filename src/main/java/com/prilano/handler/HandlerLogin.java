package com.prilano.handler;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.prilano.settings2.LoginActivity;

public class HandlerLogin extends Handler {

	LoginActivity vLogin;

	public HandlerLogin(LoginActivity vLogin){
		this.vLogin = vLogin;
	}

	/**
	 * The progress bar and dialog 0 are both hidden first, so neither stays up after a failure.
	 */
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		vLogin.vProgressBar.setVisibility(View.GONE);
		vLogin.removeDialog(0);
		if(msg.getData().getBoolean("status")){
			vLogin.onLoginSuccess();
		}else{
			Toast.makeText(vLogin, msg.getData().getString("message"), Toast.LENGTH_LONG).show();
		}
	}
}
