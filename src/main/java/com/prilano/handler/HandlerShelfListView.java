/*
 * Refreshes the shelf list after a load. The "message" is shown only when "status" is false or
 * missing. The adapter is reset and the data change is announced on every message, so the list is
 * redrawn even after a failure.
 */
package com.prilano.handler;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.globalvars.MyApp;
import com.prilano.shelf.ShelfListView;

public class HandlerShelfListView extends Handler {
	MyApp myApp;
	ShelfListView vShelfListView;
	
	public HandlerShelfListView(ShelfListView vShelfListView){
		super();
		this.vShelfListView = vShelfListView;
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		try {
			
			if(!msg.getData().getBoolean("status")){
				vShelfListView.onShowMessage(msg.getData().getString("message"));
			}
			
			vShelfListView.setListViewAdapter();
			vShelfListView.onNotifyDataSetChanged();
			
			
			Log.e("","");
			
		} catch (Exception e) {
			Log.e("","");
		}

	}
}
