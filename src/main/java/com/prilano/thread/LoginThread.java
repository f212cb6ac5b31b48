/*
 * Signs in with email and password on a worker thread. The constructor makes LoginActivity's
 * progress bar visible on the caller's thread. run calls the service's login once and sends
 * "status" with "message" to vHandlerLogin. The message is empty on success and holds the
 * service's text or the exception text on failure. Exceptions are also logged.
 */
package com.prilano.thread;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.prilano.globalvars.MyApp;
import com.prilano.services.myService;
import com.prilano.settings2.LoginActivity;
import com.prilano.utils.Logger;

public class LoginThread extends Thread{
	private String TAG = LoginThread.class.getName();
	private LoginActivity vLogin;
	private Object[] result;
	private myService vService;
	private Bundle b;
	private MyApp myApp;
	private Boolean mCompleted = true;
	private String email,password,mDDCode,vURL;
	public LoginThread(LoginActivity vLogin,String email,String password){
		super("LoginThread");
		this.vLogin = vLogin;
		this.myApp = (MyApp) vLogin.getApplication();
		this.email = email;
		this.password = password;
		this.vService = new myService(this.vLogin);
		this.b = new Bundle();
		// Changes view visibility, so this constructor must run on the UI thread.
		this.vLogin.vProgressBar.setVisibility(View.VISIBLE);
	}
	public void run(){
		super.run();
		try{
		// result[0] is a Boolean success flag, and result[1] the failure text.
		this.result = this.vService.onUserLogin(this.email, this.password);
		if((Boolean)result[0]){
			this.b.putBoolean("status", true);
			this.b.putString("message", "");
		}else{
			this.b.putBoolean("status", false);
			this.b.putString("message", (String)result[1]);
		}
		
		}catch (Exception e) {
			Logger.appendLog(this.vLogin.getApplicationContext(), this.TAG + " : "+e.toString());
			this.b.putBoolean("status", false);
			this.b.putString("message", e.toString());
		}
		// Sent on success, failure and caught exception alike.
		Message msg = vLogin.vHandlerLogin.obtainMessage();
		msg.setData(this.b);
		vLogin.vHandlerLogin.sendMessage(msg);
	}
}
