package com.prilano.handler;

import android.os.Handler;
import android.os.Message;

import com.example.zoompage2.MainActivity;

public class HandlerBackReaderToShelf extends Handler {

	MainActivity vMainActivity;

	public HandlerBackReaderToShelf(MainActivity vMainActivity){
		this.vMainActivity = vMainActivity;
	}

	/**
	 * Closes the loading dialog (id 0) before going back to the shelf.
	 */
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		vMainActivity.removeDialog(0);
		vMainActivity.onBackToShelf();
	}
}
