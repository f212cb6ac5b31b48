/*
 * Adds a library entry (name and URL) on a worker thread and reports back through the AddNetWork
 * screen's handler. The constructor opens the database and shows dialog 0, so it must be built on
 * the UI thread. run has the service check the URL and inserts the entry only if the check passes.
 * It then closes the database and sends a bundle with "status" and, on failure, "message".
 */
package com.prilano.thread;

import android.os.Bundle;
import android.os.Message;

import com.prilano.database.Database;
import com.prilano.services.myService;
import com.prilano.settings2.AddNetWork;

public class AddNetWorkThread extends Thread{
	private String TAG = LoginThread.class.getName();
	private AddNetWork vAddNetWork;
	private myService vMyService;
	private Bundle vBundle;
	private String vName;
	private String vURL;
	private com.prilano.database.Database vDatabase;
	
	public AddNetWorkThread(AddNetWork vAddNetWork,String vName,String vURL){
		super("AddNetWorkThread");
		this.vAddNetWork = vAddNetWork;
		this.vName = vName;
		this.vURL = vURL;
		this.vMyService = new myService(this.vAddNetWork);
		this.vBundle = new Bundle();
		this.vDatabase = new Database(this.vAddNetWork.getApplicationContext()).open();
		
		// showDialog touches the UI, so it runs here on the caller's thread, not inside run.
		this.vAddNetWork.showDialog(0);
	}
	
	public void run(){
		super.run();
		
		Object[] result;
		try {
			result = this.vMyService.onVerifiedDRM(vURL);	
			// result[0] is a Boolean success flag and result[1] the failure text. The insert runs
			// only after a passing check.
			if((Boolean)result[0]){
			
				result = this.vDatabase.onInsertLibrary(vName,vURL);
				
				if((Boolean)result[0]){
					this.vBundle.putBoolean("status", true);
				}else{
					this.vBundle.putBoolean("status", false);
					this.vBundle.putString("message", (String)result[1]);
				}
				
			}else{
				this.vBundle.putBoolean("status", false);
				this.vBundle.putString("message", (String)result[1]);
			}
		} catch (Exception e) {
			this.vBundle.putBoolean("status", false);
			this.vBundle.putString("message", e.toString());
		} finally {
			// The database opened in the constructor is closed on every path before the reply is
			// sent.
			this.vDatabase.close();
		}
		
		// The handler delivers the message on its own thread, where the screen reads the bundle.
		Message msg = this.vAddNetWork.vHandlerAddNetWork.obtainMessage();
		msg.setData(this.vBundle);
		this.vAddNetWork.vHandlerAddNetWork.sendMessage(msg);
	}
}
