/*
 * Turns a "book is ready" message into opening MainActivity from the shelf screen. It builds
 * extras that tag the caller as "activity_shelf" and carry the message's "book_code", then stops
 * the app-wide shelfLoader executor. It starts the reader for request code 1 and only then closes
 * dialog 0. An exception at any step skips every step after it, so the dialog stays open if, for
 * example, the launch fails.
 */
package com.prilano.handler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.example.zoompage2.MainActivity;
import com.prilano.globalvars.MyApp;
import com.prilano.shelf.ShelfListView;

public class HandlerParserPagesXML extends Handler {
	MyApp vMyApp;
	ShelfListView vMyShelf;
	
	public HandlerParserPagesXML(ShelfListView vMyShelf){
		super();
		this.vMyShelf = vMyShelf;
		vMyApp = (MyApp) vMyShelf.getApplication();
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		try{
			Bundle bundle = new Bundle();
			bundle.putString("activity", "activity_shelf");
			bundle.putString("book_code", msg.getData().getString("book_code"));
			
			Intent intent = new Intent(vMyShelf, MainActivity.class);
			intent.putExtras(bundle);
			
			// Stops the shelf loader before the reader opens, so its executor stops taking new
			// loading work.
			MyApp vMyApp = (MyApp) vMyShelf.getApplicationContext();
			vMyApp.shelfLoader.stopExecutorService();
			
			vMyShelf.startActivityForResult(intent, 1);
			vMyShelf.dismissDialog(0);
			
		}catch(Exception ex){
			Log.e("","");
		}

	}
}
