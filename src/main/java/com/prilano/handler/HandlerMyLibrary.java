/*
 * Acts on a result message for MyLibrary: when the bundle's "status" flag is true it hands the
 * bundle's "url" to onViewWeb, and it closes dialog 1 on both outcomes so the progress dialog
 * never stays open.
 */
package com.prilano.handler;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.globalvars.MyApp;
import com.prilano.store.MyLibrary;

public class HandlerMyLibrary extends Handler{

	MyLibrary cmylibrary;
	MyApp myApp;
	
	
	public HandlerMyLibrary(MyLibrary cmylibrary){
		this.cmylibrary = cmylibrary;
	}
	
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		try {
			
			if(msg.getData().getBoolean("status")){
				cmylibrary.onViewWeb(msg.getData().getString("url") ) ;
			}
			
			
			cmylibrary.dismissDialog(1);
		} catch (Exception e) {
			Log.e("","");
		}
	}
	

	
}
