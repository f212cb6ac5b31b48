/*
 * Reports the outcome of a registration: success shows a fixed confirmation text, failure shows
 * the returned "message" and opens dialog 7 again so the user can retry. Dialog 0 is removed after
 * either branch.
 */
package com.prilano.handler;

import android.os.Handler;
import android.os.Message;

import com.prilano.shelf.ShelfListView;

public class HandlerRegisterUser extends Handler{

	ShelfListView shelfListView;
	
	public HandlerRegisterUser( ShelfListView thisPage) {
		shelfListView = thisPage;
	}
	
	public void handleMessage(Message msg){
		if(msg.getData().getBoolean("status")){
			shelfListView.onShowMessage("ลงเบียนเรียบร้อยกรุณาเช็ดอีเมลล์");
			
		}else{
			shelfListView.onShowMessage(msg.getData().getString("message"));			
			shelfListView.showDialog(7);
			
			
		}
		shelfListView.removeDialog(0);
		
	}

}
