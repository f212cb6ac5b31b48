package com.prilano.ui.reuse.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.quaranix.v3.patch1.visut.databinding.MyStoreBinding;

// A web page: KEY_BUNDLE_URL, titled KEY_BUNDLE_TITLE
public class WebViewActivity extends AppCompatActivity {

    protected MyStoreBinding binding;
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyStoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
        binding.titleAppbar.setText(getIntent().getStringExtra("KEY_BUNDLE_TITLE"));

        webView = new WebView(this);
        // JavaScript is on for every page this screen loads.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        binding.webContainer.addView(webView);
        webView.loadUrl(getIntent().getStringExtra("KEY_BUNDLE_URL"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the screen only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
