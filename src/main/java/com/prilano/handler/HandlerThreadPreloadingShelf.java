/*
 * Handles the result of shelf preloading: success installs the list adapter, and failure shows the
 * bundle's "message" in a long toast built on the application context.
 */
package com.prilano.handler;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.prilano.shelf.ShelfListView;

public class HandlerThreadPreloadingShelf extends Handler{

	ShelfListView shelfListView;
	
	public HandlerThreadPreloadingShelf(ShelfListView thisPage) {
		shelfListView = thisPage;
	}
	
	public void handleMessage(Message msg){
		if(msg.getData().getBoolean("status")){
			shelfListView.setListViewAdapter();
		}else{
			Toast.makeText(shelfListView.getApplicationContext() , msg.getData().getString("message"), Toast.LENGTH_LONG).show();
		}
	}

}
