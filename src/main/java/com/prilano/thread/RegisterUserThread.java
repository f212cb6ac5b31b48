package com.prilano.thread;

import android.os.Bundle;
import android.os.Message;

import com.prilano.globalvars.MyApp;
import com.prilano.services.myService;
import com.prilano.shelf.ShelfListView;
import com.prilano.utils.Logger;

/**
 * Registers a user off the UI thread and passes the service result to the shelf's
 * handlerRegisterUser.
 */
public class RegisterUserThread extends Thread{
	// Getting name of this class
	private String TAG = RegisterUserThread.class.getName();
	// Calling shelf activity
	private ShelfListView shelfListView;
	// Setup myService
	private myService service;
	// Global vars
	private MyApp myApp;
	private String vUserLogin;
	private String email;
	private String password;
	private Object result[];

	// Flags declare
	private Boolean mRun = false;
	private Boolean mCompleted = mRun;

	/**
	 * Shows dialog 0 on the caller's thread. Setup errors are only logged; if service was not set
	 * yet, run() reports status false with the exception text.
	 */
	public RegisterUserThread( ShelfListView _shelfListView, String _userLogin, String _email, String _password){
		try{
			shelfListView = _shelfListView;
			// Setup myApp to thread
			myApp = (MyApp)shelfListView.getApplication();
			// Setup account
			vUserLogin = _userLogin;
			// Setup email
			email = _email;
			// Setup password
			password = _password;
			// Setup a new myService for this thread
			service = new myService(shelfListView);
			// Show progress dialog
			shelfListView.showDialog(0);
		}
		catch(Exception eLogin){
			Logger.appendLog(shelfListView.getApplicationContext(), TAG +" : "+ eLogin.toString());
		}

	}

	public void run(){
		super.run();
		// out message
		Bundle b = new Bundle();
		try{
			// Getting result from myService
			result = service.onRegister(vUserLogin, password, email );
			// result[1] is passed on as the message for both outcomes.
			if ((Boolean) result[0] == true){
				b.putBoolean("status", true);
				b.putString("message", (String) result[1]);
			}
			else{
				b.putBoolean("status", false);
				b.putString("message", (String) result[1]);
			}

		}
		catch(Exception e){
			b.putBoolean("status", false);
			b.putString("message", e.toString());
		}
		
		// Sent in every case, so the handler always receives "status" and "message".
		Message m = shelfListView.handlerRegisterUser.obtainMessage();
		// Load bundle into m
		m.setData(b);
		// Load into handler
		shelfListView.handlerRegisterUser.sendMessage(m);
	}
}
