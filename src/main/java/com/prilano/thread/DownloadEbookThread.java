/*
 * Asks the service to download the ebook with the given id on a worker thread and reports to the
 * download screen's DEHandler. On success the bundle carries "status" true, the service's text as
 * "output" and an empty "message". On failure or exception it carries false and the error text,
 * and exceptions are also logged.
 */
package com.prilano.thread;

import android.os.Bundle;
import android.os.Message;

import com.prilano.download.EbookDownloadActivity;
import com.prilano.globalvars.MyApp;
import com.prilano.services.myService;
import com.prilano.utils.Logger;

public class DownloadEbookThread extends Thread {
	private String TAG = LoginThread.class.getName();
	private EbookDownloadActivity vEbookDownload;
	private Object[] result;
	private myService vService;
	private Bundle b;
	private MyApp myApp;
	private Boolean mCompleted = true;
	private String mDDCode;
	private String uid;
	public DownloadEbookThread(EbookDownloadActivity vEbookDownload,String uid) {
		super("LoginThread");
		this.vEbookDownload = vEbookDownload;
		this.vService = new myService(this.vEbookDownload);
		this.b = new Bundle();
		this.uid = uid;
	}

	public void run() {
		super.run();
		try {
			// result[0] is the success flag. result[1] is the output text on success and the error
			// text on failure.
			this.result = this.vService.onDownloadEbook(uid);
			if ((Boolean) result[0]) {
				
				this.b.putBoolean("status", true);
				this.b.putString("output", (String)result[1]);
				this.b.putString("message", "");

			} else {
				this.b.putBoolean("status", false);
				this.b.putString("message", (String) result[1]);
			}
		} catch (Exception e) {
			Logger.appendLog(this.vEbookDownload.getApplicationContext(), this.TAG + " : " + e.toString());
			this.b.putBoolean("status", false);
			this.b.putString("message", e.toString());
		}

		// Reached on success, failure and caught exception alike.
		Message msg = vEbookDownload.DEHandler.obtainMessage();
		msg.setData(this.b);
		vEbookDownload.DEHandler.sendMessage(msg);
	}
}
