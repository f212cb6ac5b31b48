/*
 * Opens MainActivity for the message's "book_code" from PreReader, using the same "activity_shelf"
 * extras as the shelf path. It stops the app-wide shelfLoader executor, starts the reader for
 * request code 1 and then finishes PreReader. An exception skips the remaining steps.
 */
package com.prilano.handler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.example.zoompage2.MainActivity;
import com.prilano.globalvars.MyApp;
import com.prilano.reader.PreReader;

public class HandlerParserPagesXML2 extends Handler {
	
	PreReader vPreReader;
	MyApp vMyApp;

	public HandlerParserPagesXML2(PreReader vPreReader){
		super();
		this.vPreReader = vPreReader;
		vMyApp = (MyApp) vPreReader.getApplication();
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		try {
			
			Bundle bundle = new Bundle();
			bundle.putString("activity", "activity_shelf");
			bundle.putString("book_code", msg.getData().getString("book_code"));
			
			Intent intent = new Intent(vPreReader, MainActivity.class);
			intent.putExtras(bundle);
			
			MyApp vMyApp = (MyApp) vPreReader.getApplicationContext();
			vMyApp.shelfLoader.stopExecutorService();
			
			vPreReader.startActivityForResult(intent, 1);
			
			// Finishing after the launch removes PreReader from the back stack, so leaving the
			// reader does not return to it.
			vPreReader.finish();
			
		} catch (Exception e) {
			
			Log.e("","");
			
		}

	}
}
