/*
 * Logs the user out on a worker thread. run first tells the service to log out the account at
 * index 3 of the stored user list, then deletes the user from the local database. The constructor
 * shows dialog 0 on the caller's thread. A "status"/"message" bundle goes to MainhomeActivity's
 * handlerLogout.
 */
package com.prilano.thread;

import android.os.Bundle;
import android.os.Message;

import com.prilano.database.Database;
import com.prilano.globalvars.MyApp;
import com.prilano.services.myService;
import com.prilano.ui.mainhome.MainhomeActivity;
import com.prilano.utils.Constant;
import com.prilano.utils.Logger;

public class LogoutThread extends Thread implements Constant{
	String TAG = LogoutThread.class.getName();
	MainhomeActivity vMainhome;
	myService service;
	Bundle b;
	MyApp vMyApp;
	public LogoutThread(MainhomeActivity vMainhome){
		this.vMainhome = vMainhome;
		this.vMyApp = (MyApp) this.vMainhome.getApplicationContext();
		this.b = new Bundle();
		this.service = new myService(this.vMainhome);
		this.vMainhome.showDialog(0);
	}
	
	public void run(){
		super.run();
		try{
		this.service.onUserLogout(this.vMyApp.getUserAndDDcode().get(3));
		// Reached only if the service call returned without throwing, so the local user is removed
		// only after that call.
		Database database = new Database(this.vMainhome).open();
		database.onDeleteUser();
		database.close();
		this.b.putBoolean("status", true);
		this.b.putString("message", "");
		}catch (Exception e) {
			// Any exception from the service or the database lands here, is logged and is reported
			// as status false.
			Logger.appendLog(this.vMainhome.getApplicationContext(), this.TAG + " : "+e.toString());
			this.b.putBoolean("status", false);
			this.b.putString("message", e.toString());
		}
		Message msg = this.vMainhome.handlerLogout.obtainMessage();
		msg.setData(this.b);
		this.vMainhome.handlerLogout.sendMessage(msg);
	}
}
