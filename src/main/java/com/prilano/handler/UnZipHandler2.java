/*
 * Keeps the PreReader screen but handles nothing itself: handleMessage only calls Handler's empty
 * default.
 */
package com.prilano.handler;

import android.os.Handler;
import android.os.Message;

import com.prilano.reader.PreReader;

public class UnZipHandler2 extends Handler {
	
	PreReader vPreReader;
	
	public UnZipHandler2(PreReader vPreReader){
		this.vPreReader = vPreReader;
	}

	public void handleMessage(Message msg){
		super.handleMessage(msg);
	}
}
