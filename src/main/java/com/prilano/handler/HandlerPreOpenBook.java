/*
 * Finishes the pre-open step for a book. Dialog 0 is removed first. A true "status" flag opens
 * MainActivity with "activity_shelf" and the "book_code" for request code 1, and a false or
 * missing flag shows the bundle's "message".
 */
package com.prilano.handler;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.zoompage2.MainActivity;
import com.prilano.shelf.ShelfListView;

public class HandlerPreOpenBook extends Handler{
	ShelfListView shelfListView;
	
	public HandlerPreOpenBook(ShelfListView shelfListView) {
		this.shelfListView = shelfListView;
	}
	
	public void handleMessage(Message msg){
		shelfListView.removeDialog(0);
		
		if(msg.getData().getBoolean("status")){
			Bundle bundle = new Bundle();
	 		bundle.putString("activity", "activity_shelf");
	 		bundle.putString("book_code", msg.getData().getString("book_code"));
	 		
	 		Intent intent = new Intent(shelfListView, MainActivity.class);
	 		intent.putExtras(bundle);
	 		
	 		shelfListView.startActivityForResult(intent, 1);
	 		
		}else{
			shelfListView.onShowMessage(msg.getData().getString("message"));
		}
		
		// Runs on both outcomes and clears any fixed orientation request, so the system chooses
		// the orientation again.
		shelfListView.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		
	}
}
