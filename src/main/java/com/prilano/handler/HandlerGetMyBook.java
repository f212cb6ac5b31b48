package com.prilano.handler;

import android.os.Handler;
import android.os.Message;

import com.prilano.shelf.ShelfListView;

public class HandlerGetMyBook extends Handler {

	ShelfListView vMyShelf;

	/**
	 * Keeps the shelf page that these messages belong to.
	 */
	public HandlerGetMyBook(ShelfListView vMyShelf){
		this.vMyShelf = vMyShelf;
	}

	public void handleMessage(Message msg){
		super.handleMessage(msg);
	}
}
