package com.prilano.download.xthread;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.download.EbookDownloadActivity;
import com.prilano.globalvars.MyApp;

public class notifyDataSetChangedHandler extends Handler {
	/** Member Variables */
	EbookDownloadActivity vDownloadActivity;
	MyApp vMyApp;

	/** Global Variables */
	private String TAG = IndexXMLHandler.class.getName();

	/** Constructor */
	public notifyDataSetChangedHandler(EbookDownloadActivity vDownloadActivity) {
		this.vDownloadActivity = vDownloadActivity;
		this.vMyApp = (MyApp) this.vDownloadActivity.getApplication();
	}

	/** Methods */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {
			vDownloadActivity.onReload();
		} catch (Exception ex) {
			Log.e("", "");
		}
	}
}
