package com.prilano.thread;

import android.os.Bundle;
import android.os.Message;

import com.prilano.globalvars.MyApp;
import com.prilano.services.myService;
import com.prilano.shelf.ShelfListView;

import java.util.List;

/**
 * Loads the user's book list through myService and reports "status" and "message" to the shelf's
 * vHandlerShelfListView.
 */
public class ShelfListViewThread extends Thread {
	// Logging tag
	private String TAG = LoginThread.class.getName();
	// Calling shelf activity
	private ShelfListView vShelfListView;
	// Setup myService
	private myService vMyService;
	// Global vars
	private MyApp myApp;
	// Object contain return values
	private Object vResult[];
	// My Bundle
	private Bundle vBundle;




	public ShelfListViewThread( ShelfListView shelfListView ){
		super("LoginThread");
		try{
			this.vShelfListView = shelfListView;
			// Setup myApp to thread
			this.myApp = (MyApp)this.vShelfListView.getApplication();
			// Setup a new myService for this thread
			this.vMyService = new myService(this.vShelfListView);
			// Create bundle
			this.vBundle = new Bundle();
		}
		catch(Exception eLogin){
			// Errors during setup are ignored
		}
	}

	public void run(){
		super.run();

		try{
			// On a null list the thread logs in anonymously first and passes the login's result[1]
			// to onGetMyBook.
			List<String> vList =  myApp.getUserAndDDcode();
			// If vList is null then login anonymous
			if(vList == null){


				// Đăng nhập vào hệ thống với account nặc danh;
				vResult = vMyService.onAnonymousLogin();
				// When login fails, result[1] is the error text.
				if((Boolean) vResult[0] == true){
					// Getting result from myService
					vResult = vMyService.onGetMyBook((String) vResult[1]);
					vBundle.putBoolean("status", (Boolean) vResult[0]);
					// The message is empty on success and the service's text otherwise.
					vBundle.putString("message", (Boolean) vResult[0] ? "" : (String) vResult[1]);
				}
				else{
					vBundle.putBoolean("status", false);
					vBundle.putString("message", (String) vResult[1]);
				}

			}
			else{
				// If  vList is not null
				// -- 0: user code
				// -- 1: password
				// -- 2: device code
				String _devCode = vList.get(2);
				// Entry 2 of the stored list is the argument here. A list with fewer than three
				// entries throws, and the catch reports status false.
				vResult = vMyService.onGetMyBook(_devCode);
				// Check status

				if((Boolean) vResult[0] == true){
					vBundle.putBoolean("status", true);
					vBundle.putString("message", "");
				}
				else{
					vBundle.putBoolean("status", false);
					vBundle.putString("message", (String) vResult[1]);
				}

			}
		}
		catch(Exception eLogin){
			vBundle.putBoolean("status", false);
			vBundle.putString("message", eLogin.toString());
		}
		
		// Sent on every path after the try, so the handler always gets a reply.
		Message vMessage = vShelfListView.vHandlerShelfListView.obtainMessage();
		// Load bundle into m
		vMessage.setData(vBundle);
		// Load into handler
		vShelfListView.vHandlerShelfListView.sendMessage(vMessage);
	}
}
