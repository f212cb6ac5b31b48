/*
 * Chains the next stage after a book check: a true "status" flag starts a ParserPagesXMLThread for
 * the message's "book_code", and otherwise the bundle's "message" is shown on the shelf. Dialog 0
 * is dismissed on both outcomes. The thread runs on its own, so this handler does not wait for it.
 */
package com.prilano.handler;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilano.globalvars.MyApp;
import com.prilano.shelf.ShelfListView;
import com.prilano.thread.ParserPagesXMLThread;

public class HandlerParserPagesXML3 extends Handler {
	
	MyApp vMyApp;
	ShelfListView vShelfListView;
	
	public HandlerParserPagesXML3(ShelfListView vShelfListView){
		super();
		this.vShelfListView = vShelfListView;
		vMyApp = (MyApp) vShelfListView.getApplication();
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		try {
			
			if(msg.getData().getBoolean("status")){
				new ParserPagesXMLThread(vShelfListView, msg.getData().getString("book_code")).start();
				
			}else{
				vShelfListView.onShowMessage(	msg.getData().getString("message"));
			}
			
			vShelfListView.dismissDialog(0);
			
		} catch (Exception e) {
			
			Log.e("","");
			
		}

	}
}
