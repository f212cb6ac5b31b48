package com.prilano.handler;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.prilano.settings2.AddNetWork;

public class HandlerAddNetWork extends Handler{

	AddNetWork vAddNetWork;
	
	public HandlerAddNetWork(AddNetWork thisPage) {
		vAddNetWork = thisPage;
	}
	
	/**
	 * Dialog 0 is the loading dialog and is removed whatever the outcome; only on "status" true
	 * does the page close.
	 */
	public void handleMessage(Message msg){
		vAddNetWork.removeDialog(0);
		if(msg.getData().getBoolean("status")){
			Toast.makeText(vAddNetWork, "บันทึกห้องสมุดเรียบร้อย", Toast.LENGTH_LONG).show();
			vAddNetWork.finish();
		}else{
			Toast.makeText(vAddNetWork, msg.getData().getString("message"), Toast.LENGTH_LONG).show();
		}
	}

}
