package com.prilano.store;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.prilano.handler.HandlerMyStore;
import com.prilano.thread.MyStoreThread;
import com.prilano.utils.Utils;
import com.quaranix.v3.patch1.visut.R;
import com.quaranix.v3.patch1.visut.databinding.MyStoreBinding;

// The store: the page the server builds for the user; going back tells the shelf which screen it was (activity)
public class MyStore extends AppCompatActivity {

	public HandlerMyStore cHandlerMyStore = new HandlerMyStore(this);
	protected MyStoreBinding binding;
	/**
	 * Subclasses set this before super.onCreate; back returns it as extra "activity".
	 */
	protected String vActivity = "mystore";
	private WebView vWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = MyStoreBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.btnBack.setOnClickListener(v -> onBackPressed());
		binding.titleAppbar.setText(R.string._name_store);

		vWebView = new WebView(this);
		// JavaScript is on for the server's page, and the WebViewClient keeps opened links inside
		// this WebView.
		vWebView.getSettings().setJavaScriptEnabled(true);
		vWebView.setWebViewClient(new WebViewClient());
		binding.webContainer.addView(vWebView);
		// onViewWeb needs vWebView, so loading starts only after the view is added.
		onLoad();
	}

	protected void onLoad() {
		new MyStoreThread(this, Utils.getUid()).start();
	}

	public void onViewWeb(String url) {
		vWebView.loadUrl(url);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return Utils.getLoadingDialog(this);
	}

	@Override
	public void onBackPressed() {
		// Back always gives RESULT_OK with this screen's name.
		setResult(RESULT_OK, new Intent().putExtra("activity", vActivity));
		finish();
	}
}
