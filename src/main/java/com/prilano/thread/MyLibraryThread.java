/*
 * Fetches a store URL for the given id on a worker thread. The constructor shows dialog 1 on the
 * caller's thread. run asks the service for the URL and sends the result to MyLibrary's
 * cHandlerMyLibrary. On success the bundle has "status" true, the URL under "url" and an empty
 * "message". On failure or exception it has false and the error text, and exceptions are also
 * logged.
 */
package com.prilano.thread;

import android.os.Bundle;
import android.os.Message;

import com.prilano.globalvars.MyApp;
import com.prilano.services.myService;
import com.prilano.store.MyLibrary;
import com.prilano.utils.Logger;

public class MyLibraryThread extends Thread{
	private String TAG = LoginThread.class.getName();
	private MyLibrary cmylibrary;
	private Object[] result;
	private myService vService;
	private Bundle b;
	private MyApp myApp;
	private Boolean mCompleted = true;
	private String cuid,mDDCode;
	public MyLibraryThread(MyLibrary cmylibrary,String cuid){
		super("LoginThread");
		this.cmylibrary = cmylibrary;
		this.cuid = cuid;
		this.vService = new myService(this.cmylibrary);
		this.b = new Bundle();
		this.cmylibrary.showDialog(1);
	}
	public void run(){
		super.run();
		try{
		// result[0] is the success flag. result[1] is the URL on success and the error text on
		// failure.
		this.result = this.vService.getURLStore(cuid);
		if((Boolean)result[0]){
			this.b.putBoolean("status", true);
			this.b.putString("url", (String)result[1]);
			this.b.putString("message", "");
		}else{
			this.b.putBoolean("status", false);
			this.b.putString("message", (String)result[1]);
		}
		
		}catch (Exception e) {
			Logger.appendLog(this.cmylibrary.getApplicationContext(), this.TAG + " : "+e.toString());
			this.b.putBoolean("status", false);
			this.b.putString("message", e.toString());
		}
		// Sent on success, failure and caught exception alike.
		Message msg = cmylibrary.cHandlerMyLibrary.obtainMessage();
		msg.setData(this.b);
		cmylibrary.cHandlerMyLibrary.sendMessage(msg);
	}
}
