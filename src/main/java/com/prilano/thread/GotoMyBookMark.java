/*
 * Moves the reader panel to a bookmarked page behind a dialog. The constructor shows dialog 0, and
 * run waits 500 ms before asking the panel to change page. run then sends an empty message to
 * handlerGotoMyBookMark.
 */
package com.prilano.thread;

import android.os.Message;

import com.example.zoompage2.MainActivity;
import com.example.zoompage2.Panel;

public class GotoMyBookMark extends Thread{
	private String TAG = LoginThread.class.getName();
	private MainActivity vMainActivity;
	private int vPage;
	private Panel vPanel;
	
	public GotoMyBookMark(MainActivity vMainActivity,Panel vPanel,int vPage){
		super("GotoMyBookMark");
		this.vMainActivity = vMainActivity;
		this.vPage = vPage;
		this.vPanel = vPanel;
		
		this.vMainActivity.showDialog(0);
	}
	
	public void run(){
		super.run();
		
		try {
			
			// Any exception from the wait or from the page change is ignored, and the message
			// below is still sent.
			sleep(500);
			
			this.vPanel.changeToPage(vPage);
		} catch (Exception e) {
		}
		
		Message msg = this.vMainActivity.handlerGotoMyBookMark.obtainMessage();
		this.vMainActivity.handlerGotoMyBookMark.sendMessage(msg);
	}
}
