package com.prilano.ui.reuse.activity;

// The video shelf: the user's video shelf page (KEY_BUNDLE_URL)
public class VideoShelfActivity extends WebViewActivity {
}
