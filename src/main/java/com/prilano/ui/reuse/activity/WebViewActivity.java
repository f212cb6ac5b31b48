package com.prilano.ui.reuse.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.prilano.utils.Constant;

// A web page of the library (KEY_BUNDLE_URL) under its title (KEY_BUNDLE_TITLE)
public class WebViewActivity extends AppCompatActivity implements Constant {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        setTitle(bundle.getString("KEY_BUNDLE_TITLE"));
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(bundle.getString("KEY_BUNDLE_URL"));
        setContentView(webView);
    }
}
