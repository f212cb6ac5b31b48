package com.prilano.handler;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.download.EbookDownloadActivity;
import com.prilano.download.xthread.IndexXMLThread;
import com.prilano.globalvars.MyApp;

public class xHandlerParserPagesXML3 extends Handler {
	
	MyApp vMyApp;
	EbookDownloadActivity vShelfListView;
	
	public xHandlerParserPagesXML3(EbookDownloadActivity vShelfListView){
		super();
		this.vShelfListView = vShelfListView;
		vMyApp = (MyApp) vShelfListView.getApplication();
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		try {
			
			if(msg.getData().getBoolean("status")){
				new IndexXMLThread(vShelfListView, msg.getData().getString("book_code")).start();
				
			}
			
			vShelfListView.dismissDialog(0);
			
		} catch (Exception e) {
			
			Log.e("","");
			
		}

	}
}
