package com.prilano.handler;

import android.os.Handler;
import android.os.Message;

import com.prilano.shelf.ShelfListView;

public class AnonymousLoginHandler extends Handler {

	ShelfListView vMyShelf;

	public AnonymousLoginHandler(ShelfListView vMyShelf){
		this.vMyShelf = vMyShelf;
	}

	/**
	 * On success the shelf list is rebuilt, otherwise the message is shown. Dialog 0 is removed
	 * either way.
	 */
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		if(msg.getData().getBoolean("status")){
			vMyShelf.setListViewAdapter();
			vMyShelf.onNotifyDataSetChanged();
		}else{
			vMyShelf.onShowMessage(msg.getData().getString("message"));
		}
		vMyShelf.removeDialog(0);
	}
}
