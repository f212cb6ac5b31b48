/*
 * Loads the app's server URLs at startup and tells the splash screen whether it can go on. The
 * constructor opens the local database, and run() reads the stored config. If none is stored, it
 * fetches the config from the service; otherwise it copies the stored row into the shared MyApp
 * URL fields. When config is available, it then checks whether any user row exists. Each path
 * closes the database and sends one message, whose bundle holds "status" and "message", to the
 * splash screen's handler.
 */
package com.prilano.thread;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;

import com.prilano.database.Database;
import com.prilano.globalvars.MyApp;
import com.prilano.intro.SplashScreen;
import com.prilano.services.myService;
import com.prilano.utils.Utils;

public class SplashScreenThread extends Thread {

	private String TAG = SplashScreenThread.class.getName();
	private MyApp cmyapp;
	private myService service;
	private SplashScreen vSplashScreen;
	private Bundle bundle;
	private Object[] result;
	private Database database = null;
	Boolean flag = false;

	public SplashScreenThread(SplashScreen vSplashScreen) {
		this.setName("SplashScreen Thread");
		this.vSplashScreen = vSplashScreen;
		cmyapp = (MyApp) vSplashScreen.getApplication();
		service = new myService(vSplashScreen);
		// The database is opened here, on the constructing thread, and is closed only in run()'s
		// finally block.
		database = new Database(vSplashScreen).open();
		bundle = new Bundle();
	}

	@Override
	public void run() {
		super.run();
		try {
			Object[] objRes1 = database.onFetchConfig();
			// onFetchConfig returns {Boolean success, Cursor rows}; a false first element skips
			// straight to the "error : get database fetch config" reply.
			if ((Boolean) objRes1[0]) {
				Cursor cursor = (Cursor) objRes1[1];
				if (cursor.getCount() == 0) {
					result = service.onGetConfig();
					if ((Boolean) result[0]) {
						// result[1] is a String array read by position: for {a,b,c,d,e,f}, DRM
						// gets b, store gets c, library gets d, download gets e and attach gets f;
						// element 0 is not read here.
						final String drmUrl = ((String[]) result[1])[1];
						final String urlMobileMyLibrary = ((String[]) result[1])[3];
						final String urlMobileStore = ((String[]) result[1])[2];
						final String urlDownloadBook = ((String[]) result[1])[4];
						final String urlAttachFile = ((String[]) result[1])[5];
						cmyapp.URL_DRM = drmUrl;
						cmyapp.URL_MOBILE_MYLIBRARY = urlMobileMyLibrary;
						cmyapp.URL_MOBILE_STORE = urlMobileStore;
						cmyapp.URL_DOWNLOAD_BOOK = urlDownloadBook;
						cmyapp.URL_ATTACH_FILE = urlAttachFile;
						flag = true;
					} else {
						// A failed fetch leaves status false with an empty message, because the
						// user check below runs only when flag is true.
						flag = false;
					}
				} else {
					// With stored config, the first row's columns fill the same five MyApp URLs.
					if (cursor.moveToFirst()) {
						if (Utils.isOnline(vSplashScreen)) {
							result = service.onGetConfig();
						}

						String drmUrl = cursor
								.getString(cursor
										.getColumnIndex("_drm_url"));
						String urlMobileMyLibrary = cursor
								.getString(cursor
										.getColumnIndex("_url_mobile_mylibrary"));
						String urlMobileStore = cursor
								.getString(cursor
										.getColumnIndex("_url_mobile_store"));
						String urlDownloadBook = cursor
								.getString(cursor
										.getColumnIndex("_url_download_book"));
						String urlAttachFile = cursor
								.getString(cursor
										.getColumnIndex("_url_attach_file"));
						cmyapp.URL_DRM = drmUrl;
						cmyapp.URL_MOBILE_MYLIBRARY = urlMobileMyLibrary;
						cmyapp.URL_MOBILE_STORE = urlMobileStore;
						cmyapp.URL_DOWNLOAD_BOOK = urlDownloadBook;
						cmyapp.URL_ATTACH_FILE = urlAttachFile;
					}
					// flag is set here even when moveToFirst() finds no row, so the user check
					// still runs.
					flag = true;
				}
				cursor.close();
				// Status becomes true only when config was obtained and the user table has at
				// least one row; every other outcome is false with an empty message.
				if (flag) {
					objRes1 = database.onFetchUser();
					if ((Boolean) objRes1[0]) {
						int users = ((Cursor) objRes1[1]).getCount();
						((Cursor) objRes1[1]).close();
						if (users > 0) {
							bundle.putBoolean("status", true);
							bundle.putString("message", "");
						} else {
							bundle.putBoolean("status", false);
							bundle.putString("message", "");
						}
					} else {
						bundle.putBoolean("status", false);
						bundle.putString("message", "");
					}
				} else {
					bundle.putBoolean("status", false);
					bundle.putString("message", "");
				}
			} else {
				bundle.putBoolean("status", false);
				bundle.putString("message",
						"error : get database fetch config");
			}
		} catch (Exception e) {
			bundle.putBoolean("status", false);
			bundle.putString("message", e.toString());
		} finally {
			// Runs on success and on any exception, so the database opened in the constructor is
			// closed before the reply is sent.
			database.close();
		}
		// The reply is sent after the try block, so the handler receives it on both the success
		// and the exception paths.
		final Message msgObj = vSplashScreen.vHandlerSplashScreen
				.obtainMessage();
		msgObj.setData(bundle);
		vSplashScreen.vHandlerSplashScreen.sendMessage(msgObj);
	}
}
