/*
 * Turns pages on a timer: while running, it waits mDuration milliseconds and then asks the panel
 * for the next page. setRunning must be called before start.
 */
package com.example.zoompage2;

import android.util.Log;

public class SlideShowThread extends Thread {
	private Panel mPanel;
	private int mDuration;
	private volatile boolean mRun = false;

	public SlideShowThread(Panel panel) {
		super();
		setName("Panel - SlideShowThread");
		this.mPanel = panel;
	}

	/**
	 * The duration is passed straight to sleep, so it is in milliseconds.
	 */
	public void setRunning(boolean runmode, int duration) {
		mDuration = duration;
		mRun = runmode;
	}

	public void setRunning(boolean runmode) {
		mRun = runmode;
	}

	@Override
	public void run() {
		try {
			while (mRun) {
				sleep(mDuration);
				mPanel.autoNext();
			}
		} catch (Exception eee) {
			Log.e(this.getName(), eee.getMessage());
		}
	}
}
