/*
 * Requests a password reset for the given user on a worker thread. The constructor creates the
 * service and shows dialog 0 on the caller's thread. run calls the service once and sends "status"
 * with "message" to the shelf screen's vHandlerForgotPassword. Exceptions are logged and reported
 * as a failed status.
 */
package com.prilano.thread;

import android.os.Bundle;
import android.os.Message;

import com.prilano.globalvars.MyApp;
import com.prilano.services.myService;
import com.prilano.shelf.ShelfListView;
import com.prilano.utils.Logger;

public class ForgotPasswordThread extends Thread{
	private String TAG = LoginThread.class.getName();
	private ShelfListView vShelfListView;
	private Object[] result;
	private myService service;
	private Bundle b;
	private MyApp myApp;
	private Boolean mCompleted = true;
	private String vUser,mDDCode;
	public ForgotPasswordThread(ShelfListView vShelfListView,String vUser){
		super("ForgotPasswordThread");
		try {
			this.vShelfListView = vShelfListView;
			this.myApp = (MyApp) vShelfListView.getApplication();
			this.vUser = vUser;
			this.service = new myService(this.vShelfListView);
			this.b = new Bundle();
			this.vShelfListView.showDialog(0);
		} catch (Exception e) {
			// Setup errors are logged, not rethrown, so the caller still gets the thread object.
			Logger.appendLog(this.vShelfListView.getApplicationContext(), this.TAG + " : "+e.toString() );
		}
	}
	public void run(){
		super.run();
		try{
		// result[0] is a Boolean success flag; on failure result[1] holds the text shown in
		// "message".
		this.result = this.service.onForgetPassword(this.vUser);
		if((Boolean)result[0]){
			this.b.putBoolean("status", true);
			this.b.putString("message", "");
		}else{
			this.b.putBoolean("status", false);
			this.b.putString("message", (String)result[1]);
		}
		
		}catch (Exception e) {
			Logger.appendLog(this.vShelfListView.getApplicationContext(), this.TAG + " : "+e.toString());
			this.b.putBoolean("status", false);
			this.b.putString("message", e.toString());
		}
		// Sent after success, failure or a caught exception.
		Message msg = vShelfListView.vHandlerForgotPassword.obtainMessage();
		msg.setData(this.b);
		vShelfListView.vHandlerForgotPassword.sendMessage(msg);
	}
}
