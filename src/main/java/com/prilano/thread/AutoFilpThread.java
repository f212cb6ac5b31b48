/*
 * Turns pages automatically. run sleeps vTime milliseconds and then posts a Displayer to a
 * handler, repeating until onStop(true). The handler belongs to the thread that constructed this
 * object, so the page turn runs there, not on the worker. onSetTime changes the delay used for the
 * next wait.
 */
package com.prilano.thread;

import android.os.Handler;
import android.util.Log;

import com.example.zoompage2.MainActivity;

public class AutoFilpThread extends Thread {
	private String TAG = AutoFilpThread.class.getName();
	private Boolean vStop = false;
	private int vTime = 0;
	/**
	 * Created during construction, so it needs a Looper on the constructing thread.
	 */
	private Handler handler = new Handler();
	private MainActivity vMainActivity;
	public AutoFilpThread(MainActivity passMainActivity,int vTime) {
		super("AutoFilpThread");
		this.vMainActivity = passMainActivity;
		this.vTime = vTime;
	}

	public void onStop(Boolean _val) {
		this.vStop = _val;
	}

	public void onSetTime(int _val) {
		this.vTime = _val;
	}

	public void run() {
		super.run();
		try {
			while (!this.vStop) {
				// An interrupt during the sleep lands in the catch below and ends the loop.
				sleep(this.vTime);
				Runnable displayer = new Displayer();
				handler.post(displayer);
			}
		} catch (Exception e) {
			Log.e(TAG, "");
		}
	}

	class Displayer implements Runnable {
		public void run() {
			try {
				if (!vStop) { // stopped while the turn waited
					MainActivity.panel.autoNext();
				}

			} catch (Exception e) {
				Log.e(TAG, "");
			}

		}
	}

}
