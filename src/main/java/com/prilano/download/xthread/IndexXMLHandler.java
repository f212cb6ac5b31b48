/*
 * Runs on the thread that created it and handles the report that a book's page index is ready. It
 * logs the book_code from the message Bundle, closes the activity's loading dialog and then sends
 * an empty message to the activity's list-refresh handler so the list redraws. Any exception along
 * the way is caught and logged with empty text.
 */
package com.prilano.download.xthread;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.download.EbookDownloadActivity;
import com.prilano.globalvars.MyApp;

public class IndexXMLHandler extends Handler {
	/** Member Variables */
	EbookDownloadActivity vEbookDownload;
	MyApp vMyApp;

	/** Global Variables */
	private String TAG = IndexXMLHandler.class.getName();

	/** Constructor */
	public IndexXMLHandler(EbookDownloadActivity vEbookDownload) {
		this.vEbookDownload = vEbookDownload;
		this.vMyApp = (MyApp) this.vEbookDownload.getApplication();
	}

	/** Methods */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {
			Bundle _bundle = msg.getData();
			Log.e(TAG, _bundle.getString("book_code"));
			this.vEbookDownload.dismissDialog(this.vEbookDownload.DIALOG_LOADING);
			this.vEbookDownload.vNotifyDataSetChangedHandler.sendEmptyMessage(0); // the book's row now shows it downloaded
		} catch (Exception ex) {
			Log.e("", "");
		}
	}
}
