/*
 * Runs a store URL lookup off the UI thread and reports the outcome to the calling store screen
 * through its handler. The constructor shows dialog 1 on the caller, so the thread is built where
 * that screen can show dialogs; run() then calls getURLStore with the user id, fills a bundle with
 * status, url and message, and sends it to cHandlerMyStore.
 */
package com.prilano.thread;

import android.os.Bundle;
import android.os.Message;

import com.prilano.globalvars.MyApp;
import com.prilano.services.myService;
import com.prilano.store.MyStore;
import com.prilano.utils.Logger;

public class MyStoreThread extends Thread {
	// Logging tag
	private String TAG = LoginThread.class.getName();
	
	// Calling store activity
	private MyStore cmystore;
	
	private String mDDCode;
	
	private Boolean mCompleted = true;
	
	private String cuid;
	
	// Setup myService
	private myService vService;
	
	private Bundle b;
	
	private MyApp myApp;
	
	private Object result[];
	
	
	public MyStoreThread( MyStore mystore, String uid){
		super("LoginThread");
		cmystore = mystore;
		
		cuid = uid;
		
		// Setup a new myService for this thread
		vService = new myService(cmystore);
		
		b = new Bundle();
		
		cmystore.showDialog(1);
		
	}
	
	public void run(){
		super.run();
		
		try{
			// Getting result from myService
			result = vService.getURLStore(cuid);
			
			// result[0] carries the status; result[1] is the URL on success and the error text
			// otherwise.
			if ((Boolean) result[0] == true){
				b.putBoolean("status", true);
				b.putString("url", (String) result[1]);
				b.putString("message", "");
			}
			else{
				b.putBoolean("status", false);
				b.putString("message", (String) result[1]);
			}
		}
		catch(Exception eLogin){
			Logger.appendLog(cmystore.getApplicationContext(), TAG +" : "+ eLogin.toString());
			b.putBoolean("status", false);
			b.putString("message", eLogin.toString());
		}
		
		// Reached on both success and exception, so each run sends exactly one message.
		Message m = cmystore.cHandlerMyStore.obtainMessage();
		// Load bundle into m
		m.setData(b);
		// Load into handler
		cmystore.cHandlerMyStore.sendMessage(m);
	}
}
