/*
 * Continues the download flow: a true "status" flag starts an IndexXMLThread for the message's
 * "book_code", and DIALOG_LOADING is dismissed on both outcomes. A false status shows no message,
 * only the closed dialog.
 */
package com.prilano.handler;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.download.EbookDownloadActivity;
import com.prilano.download.xthread.IndexXMLThread;
import com.prilano.globalvars.MyApp;

public class xHandlerParserPagesXML3 extends Handler {
	
	MyApp vMyApp;
	EbookDownloadActivity vEbookDownload;
	
	public xHandlerParserPagesXML3(EbookDownloadActivity vEbookDownload){
		super();
		this.vEbookDownload = vEbookDownload;
		vMyApp = (MyApp) vEbookDownload.getApplication();
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		try {
			
			if(msg.getData().getBoolean("status")){
				new IndexXMLThread(vEbookDownload, msg.getData().getString("book_code")).start();
				
			}
			
			vEbookDownload.dismissDialog(vEbookDownload.DIALOG_LOADING);
			
		} catch (Exception e) {
			
			Log.e("","");
			
		}

	}
}
