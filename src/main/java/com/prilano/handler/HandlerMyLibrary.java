package com.prilano.handler;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.globalvars.MyApp;
import com.prilano.store.MyLibrary;

public class HandlerMyLibrary extends Handler{

	MyLibrary cmystore;
	MyApp myApp;
	
	
	public HandlerMyLibrary(MyLibrary cmystore){
		this.cmystore = cmystore;
	}
	
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		try {
			
			if(msg.getData().getBoolean("status")){
				cmystore.onViewWeb(msg.getData().getString("url") ) ;
			}
			
			
			cmystore.dismissDialog(1);
		} catch (Exception e) {
			Log.e("","");
		}
	}
	

	
}
