/*
 * Drawing loop for Panel. While running, it waits REDRAW_DURATION milliseconds, locks the surface
 * canvas, lets the panel draw one frame and posts it. setRunning(true) must come before start, or
 * the loop ends at once.
 */
package com.example.zoompage2;

import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;

public class ViewThread extends Thread {
	private Panel mPanel;
	private SurfaceHolder mHolder;
	private volatile boolean mRun = false;
	Canvas canvas = null;

	public ViewThread(Panel panel) {
		super();
		setName("Panel - ViewThread");
		mPanel = panel;
		mHolder = mPanel.getHolder();
	}

	public void setRunning(boolean runmode) {
		mRun = runmode;
	}

	@Override
	public void run() {
		try {
			while (mRun) {
				sleep(MainActivity.REDRAW_DURATION);
				canvas = mHolder.lockCanvas();
				// lockCanvas returns null when the surface is not available; that frame is
				// skipped.
				if (canvas != null) {
					mPanel.doDraw(canvas);
					mHolder.unlockCanvasAndPost(canvas);
				}
			}
		} catch (Exception eee) {
			Log.e(this.getName(), eee.getMessage());
		}
	}

}
