package com.prilano.handler;

import android.os.Handler;
import android.os.Message;

import com.prilano.shelf.ShelfListView;

public class HandlerForgotPassword extends Handler{

	ShelfListView shelfListView;

	public HandlerForgotPassword( ShelfListView thisPage) {
		shelfListView = thisPage;
	}

	/**
	 * Bundle key "status" chooses between the fixed message and the server's "message".
	 */
	public void handleMessage(Message msg){
		if(msg.getData().getBoolean("status")){
			shelfListView.onShowMessage("ส่งรหัสผ่านใหม่ไปที่อีเมลของท่านแล้ว กรุณาเช็คอีเมล");
		}else{
			shelfListView.onShowMessage(msg.getData().getString("message"));
		}
		// The dialog goes after the message, on success and failure alike.
		shelfListView.removeDialog(0);
	}

}
