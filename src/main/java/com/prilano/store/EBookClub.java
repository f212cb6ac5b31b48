package com.prilano.store;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.quaranix.v3.patch1.visut.R;
import com.prilano.configs.myConfig;
import com.prilano.globalvars.MyApp;
import com.prilano.utils.Logger;
import com.prilano.utils.Utils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.apache.http.util.EncodingUtils;

public class EBookClub extends AppCompatActivity {
	private String TAG = MyStore.class.getName();
	private MyApp myApp;

	private final int DIALOG_NO_CONNECT_INTERNET = 99;
	private final int DIALOG_SHOWMESSAGE = 0;
	private final int DIALOG_LOADING = 1;

	private LinearLayout mFrameLayout;
	private WebView myWebView;
	private ProgressDialog myProgDialog;
	private ProgressDialog progDialog;
	private AlertDialog alertDialog;

	private String email;
	private String deviceId;
	private String path_payment = "/bookstore/payment/uid/solution"
			+ (int) ((Math.random() * 301.0) + Math.random());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String message = getResources().getString(
				R.string.dialog_loading_message);
		myProgDialog = new ProgressDialog(this);
		myProgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		myProgDialog.setTitle(R.string.dialog_loading_title);
		myProgDialog.setMessage(message);
		myProgDialog.setCancelable(false);
		myProgDialog.show();

		// Set actionbar
		onActionBar();

		myApp = (MyApp) this.getApplicationContext();

		final Display display = getWindowManager().getDefaultDisplay();

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.my_ebookclub);
		try {
			// keep the screen in portrait
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

			mFrameLayout = findViewById(R.id.web_container);


			myWebView = new WebView(getApplicationContext());
			mFrameLayout.addView(myWebView);
			// set Javascript interface and webview client
			myWebView.addJavascriptInterface(new JavaScriptInterface(this),
					"AndroidFunction");
			myWebView.getSettings().setJavaScriptEnabled(true);
			myWebView.setWebViewClient(new MyWebViewClient());

			ArrayList<String> arlList = myApp.getUserAndDDcode();
			String email = arlList.get(0);
			String w = display.getWidth() + "";
			String h = display.getHeight() + "";
			int d = 160;

			// load the e-book club page
			String url = myConfig.urlEBookClub + "?email=" + Uri.encode(email) + "&w="
					+ w + "&h=" + h + "&d=" + d;
			myWebView.loadUrl(url);
			Log.e(TAG,"");

		} catch (Exception ex) {
			Logger.appendLog(this, ex.toString());
		}

	}

	void onActionBar() {
		int txtColor = getResources().getColor(R.color.menu_header);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle("");
		actionBar.setBackgroundDrawable(new ColorDrawable(txtColor));
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		// set custom header menu
		actionBar.setCustomView(R.layout.header_ebookclub);
		actionBar.setIcon(new ColorDrawable(getResources().getColor(
				android.R.color.transparent)));
		LinearLayout vBtnBack = actionBar.getCustomView().findViewById(
				R.id.vBtnBack);

		vBtnBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				onBack(view);
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			myWebView.clearCache(true);
			deleteDatabase("webview.db");
			deleteDatabase("webviewCache.db");
			Intent intent = new Intent();
			intent.putExtra("activity", "mystore");
			setResult(Activity.RESULT_OK, intent);
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				myWebView.clearCache(true);
				deleteDatabase("webview.db");
				deleteDatabase("webviewCache.db");
				Intent intent = new Intent();
				Bundle data = new Bundle();
				data.putString("activity", "mystore");
				intent.putExtras(data);
				setResult(Activity.RESULT_OK, intent);
				finish();

			} catch (Exception e) {
				Log.e(TAG, e.toString());
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onBack(View v) {
		try {
			if (v != null) {
				myWebView.clearCache(true);
				deleteDatabase("webview.db");
				deleteDatabase("webviewCache.db");
				Intent intent = new Intent();
				Bundle data = new Bundle();
				data.putString("activity", "mystore");
				intent.putExtras(data);
				setResult(Activity.RESULT_OK, intent);
			} else {
				myWebView.clearCache(true);
				deleteDatabase("webview.db");
				deleteDatabase("webviewCache.db");
				Intent intent = new Intent();
				Bundle data = new Bundle();
				data.putString("activity", "");
				intent.putExtras(data);
				setResult(Activity.RESULT_OK, intent);
			}
			finish();
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		callHiddenWebViewMethod("onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		callHiddenWebViewMethod("onPause");
	}

	private void callHiddenWebViewMethod(String name) {
		try {
			if (myWebView != null) {
				try {
					WebView.class.getMethod(name).invoke(myWebView);
				} catch (NoSuchMethodException e) {
					Log.e("No such method: " + name, e.toString());
				} catch (IllegalAccessException e) {
					Log.e("Illegal Access: " + name, e.toString());
				} catch (InvocationTargetException e) {
					Log.e("Invocation Target Exception: " + name, e.toString());
				}
			}
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}

	@Override
	@Deprecated
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		super.onPrepareDialog(id, dialog, args);
		switch (id) {
		case DIALOG_SHOWMESSAGE:

			if (args != null) {
				try {

					AlertDialog bDialog = (AlertDialog) dialog;
					bDialog.setMessage(args.getString("message"));

				} catch (Exception ex) {
					Log.e(TAG, ex.toString());
				}
			}
			break;

		}

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_NO_CONNECT_INTERNET: {
			return new AlertDialog.Builder(this)
					.setIcon(R.drawable.ic_launcher)
					.setTitle("R.string._caption_defualt")
					.setMessage(
							"R.string._cannot_download_book_please_check_internet_connection")
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									arg0.dismiss();
									setResult(1);
									finish();
								}
							}).create();
		}

		case DIALOG_LOADING: {

			progDialog = new ProgressDialog(this);
			progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progDialog.setTitle(R.string.dialog_loading_title);

			String message = getResources().getString(
					R.string.dialog_loading_message);
			progDialog.setMessage(message);
			progDialog.setCancelable(false);
			return progDialog;
		}

		case DIALOG_SHOWMESSAGE: {
			return new AlertDialog.Builder(this)
					.setIcon(R.drawable.ic_launcher)
					.setMessage("")
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									arg0.dismiss();
									ArrayList<String> arlList = myApp
											.getUserAndDDcode();
									String email = arlList.get(0);
									String deviceId = Utils
											.getUUID(EBookClub.this);

									String data_bkg = "email=" + Uri.encode(email) + "&"
											+ "device=" + "an|" + deviceId;
									myWebView
											.postUrl(
													myConfig.urlStore
															+ path_payment,
													EncodingUtils.getBytes(
															data_bkg, "UTF-8"));
								}
							}).create();
		}

		}
		return super.onCreateDialog(id);
	}

	private class MyWebViewClient extends WebViewClient {
		volatile boolean vTimeout = true;

		public MyWebViewClient() {
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

			// close the screen if the page has not finished loading in time
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(50000);
					} catch (Exception ex) {

					}

					if (vTimeout) {
						runOnUiThread(() -> onBack(null)); // the WebView is only used on the UI thread
					}
				}
			}).start();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			myProgDialog.dismiss();
			myProgDialog.cancel();
			vTimeout = false;
			removeDialog(DIALOG_LOADING); // never shown: dismissDialog would throw
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			Log.e(TAG,"");
		}

	}

	public class JavaScriptInterface {
		Context mContext;

		JavaScriptInterface(Context c) {
			mContext = c;
		}

		@JavascriptInterface
		public void showToast(String message) {
			runOnUiThread(() -> {
			try {

				Bundle bundle = new Bundle();
				bundle.putString("message", message);

				showDialog(DIALOG_SHOWMESSAGE, bundle);

			} catch (Exception ex) {
				Logger.appendLog(EBookClub.this, ex.toString());
			}
			});
		}

		@JavascriptInterface
		public void backToShelf() {
			runOnUiThread(() -> {
			try {
				myWebView.clearCache(true);
				deleteDatabase("webview.db");
				deleteDatabase("webviewCache.db");
				Intent intent = new Intent();
				intent.putExtra("activity", "mystore");
				setResult(Activity.RESULT_OK, intent);
				finish();

			} catch (Exception e) {
				Log.e(TAG, e.toString());
			}
			});
		}

		@JavascriptInterface
		public void backToRegister() {
			runOnUiThread(() -> {
			try {
				myWebView.clearCache(true);
				deleteDatabase("webview.db");
				deleteDatabase("webviewCache.db");
				Intent intent = new Intent();
				intent.putExtra("activity", "mystore");
				setResult(Activity.RESULT_OK, intent);
				finish();

			} catch (Exception e) {
				Log.e(TAG, e.toString());
			}
			});
		}

		@JavascriptInterface
		public void backToOpenBook(String url) {
			// the page calls on its own thread; the WebView is only used on the UI thread
			runOnUiThread(() -> {
			myWebView.clearCache(true);
			deleteDatabase("webview.db");
			deleteDatabase("webviewCache.db");
			Intent intent = new Intent();
			intent.putExtra("result", url);
			intent.putExtra("activity", "openbook");
			setResult(Activity.RESULT_OK, intent);
			finish();
			});
		}

		@JavascriptInterface
		public void showProgressBar(String message) {
			Toast.makeText(getApplicationContext(), "" + message,
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		try {
			if (null != mFrameLayout) {
				unbindDrawables(mFrameLayout);
			}

			myWebView.destroy();

		} catch (Exception ex) {
			Log.e(TAG, ex.toString());
		} finally {
			System.gc();
		}
	}

	public void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViewsInLayout();
		}
	}
}
