/*
 * Runs three steps on a worker thread: it logs out the stored account, logs in with the given
 * email and password, then fetches that user's books. The constructor gets the application,
 * creates the service and shows dialog 0. run stops at the first failed step and posts a
 * "status"/"message" bundle to the shelf screen's anonymous-login handler. Exceptions are written
 * to the app log and reported as a failed status.
 */
package com.prilano.thread;

import android.os.Bundle;
import android.os.Message;

import com.prilano.globalvars.MyApp;
import com.prilano.services.myService;
import com.prilano.shelf.ShelfListView;
import com.prilano.utils.Logger;
import com.prilano.utils.Utils;

public class AnonymousLoginThread extends Thread{
	private String TAG = LoginThread.class.getName();
	private ShelfListView vShelfListView;
	private Object[] result;
	private myService service;
	private Bundle b;
	private MyApp myApp;
	private Boolean mCompleted = true;
	private String email,password,mDDCode;
	public AnonymousLoginThread(ShelfListView vShelfListView,String email,String password){
		super("LoginThread");
		try {
			this.vShelfListView = vShelfListView;
			this.myApp = (MyApp) vShelfListView.getApplication();
			this.email = email;
			this.password = password;
			this.service = new myService(this.vShelfListView);
			this.b = new Bundle();
			this.vShelfListView.showDialog(0);
		} catch (Exception e) {
			Logger.appendLog(this.vShelfListView.getApplicationContext(), this.TAG + " : "+e.toString() );
		}
	}
	public void run(){
		super.run();
		try{
		// Logout sends index 0 of the stored user list and the device id. Its result is not
		// checked, so the login below runs either way.
		this.service.onUserLogout(this.myApp.getUserAndDDcode().get(0),Utils.getUUID(this.vShelfListView));
		this.result = this.service.onUserLogin(email, password,Utils.getUUID(this.vShelfListView));
		if((Boolean)result[0]){
			// The book fetch uses the email, index 1 of the stored user list (read after the login
			// above) and the device id.
			result = this.service.onGetMyBook(email, this.myApp.getUserAndDDcode().get(1),Utils.getUUID(this.vShelfListView));
			if((Boolean)result[0]){
			this.b.putBoolean("status", true);
			this.b.putString("message", "");
			}else{
				this.b.putBoolean("status", false);
				this.b.putString("message", (String)result[1]);
			}
		}else{
			this.b.putBoolean("status", false);
			this.b.putString("message", (String)result[1]);
		}
		
		}catch (Exception e) {
			Logger.appendLog(this.vShelfListView.getApplicationContext(), this.TAG + " : "+e.toString());
			this.b.putBoolean("status", false);
			this.b.putString("message", e.toString());
		}
		// Reached after success, a failed step or a caught exception, so each of those paths sends
		// one reply.
		Message msg = vShelfListView.vAnonymousLoginHandler.obtainMessage();
		msg.setData(this.b);
		vShelfListView.vAnonymousLoginHandler.sendMessage(msg);
	}
}
