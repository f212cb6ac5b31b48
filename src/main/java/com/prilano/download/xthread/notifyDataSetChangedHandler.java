/*
 * Handler that, on any message, asks EbookDownloadActivity to reload its list through onReload().
 * It runs on the thread that created it, and exceptions are caught and logged with empty text.
 */
package com.prilano.download.xthread;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.download.EbookDownloadActivity;
import com.prilano.globalvars.MyApp;

public class notifyDataSetChangedHandler extends Handler {
	/** Member Variables */
	EbookDownloadActivity vEbookDownload;
	MyApp vMyApp;

	/** Global Variables */
	private String TAG = IndexXMLHandler.class.getName();

	/** Constructor */
	public notifyDataSetChangedHandler(EbookDownloadActivity vEbookDownload) {
		this.vEbookDownload = vEbookDownload;
		this.vMyApp = (MyApp) this.vEbookDownload.getApplication();
	}

	/** Methods */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {
			vEbookDownload.onReload();
		} catch (Exception ex) {
			Log.e("", "");
		}
	}
}
