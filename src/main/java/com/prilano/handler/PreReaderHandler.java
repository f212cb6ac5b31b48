/*
 * Holds a PreReader reference, but handleMessage only calls Handler's default, which does nothing,
 * so messages sent here have no effect.
 */
package com.prilano.handler;

import android.os.Handler;
import android.os.Message;

import com.prilano.globalvars.MyApp;
import com.prilano.reader.PreReader;

public class PreReaderHandler extends Handler {
	private String TAG = PreReaderHandler.class.getName();
	
	/*		VARIABLE		*/
	PreReader vPreReader;
    MyApp myApp;
	
	/*		CONSTRUCTOR		*/
	public PreReaderHandler(PreReader vPreReader) {
		this.vPreReader = vPreReader;
	}
	
	public void handleMessage(Message msg){
		super.handleMessage(msg);
	}
}
