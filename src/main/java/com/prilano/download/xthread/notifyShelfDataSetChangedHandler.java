/*
 * Handler tied to a ShelfListView and the MyApp instance taken from it. Its handleMessage only
 * calls the base Handler's, which does nothing with the message.
 */
package com.prilano.download.xthread;

import android.os.Handler;
import android.os.Message;

import com.prilano.globalvars.MyApp;
import com.prilano.shelf.ShelfListView;

public class notifyShelfDataSetChangedHandler extends Handler {
	/** Member Variables */
	ShelfListView vMyShelf;
	MyApp vMyApp;

	/** Global Variables */
	private String TAG = IndexXMLHandler.class.getName();

	/** Constructor */
	public notifyShelfDataSetChangedHandler(ShelfListView vMyShelf) {
		this.vMyShelf = vMyShelf;
		this.vMyApp = (MyApp) this.vMyShelf.getApplication();
	}

	/** Methods */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
