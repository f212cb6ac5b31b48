/*
 * Runs the main screen: a WebView shows a site page chosen by the launching intent, under a bottom
 * tab bar and beside a side drawer whose items either restart this activity on another page or
 * open other screens. onCreate reads the relative page path and tab position from the intent
 * extras, then sets up the drawer (which also stores the login flag), the web view and
 * pull-to-refresh, checks the matching tab and shows the drawer groups for that stored flag. The
 * bottom bar and the drawer both send selections to one handler. The inner web client routes links
 * and keeps the last finished URL for refresh, and the chrome client shows full-screen video over
 * the whole window.
 */
package com.prilano.ui.mainhome;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.quaranix.v3.patch1.visut.R;
import com.quaranix.v3.patch1.visut.databinding.ActivityMainhomeBinding;
import com.prilano.download.EbookDownloadActivity;
import com.prilano.handler.HandlerLogout;
import com.prilano.settings2.LoginActivity;
import com.prilano.shelf.ShelfListView;
import com.prilano.thread.LogoutThread;
import com.prilano.ui.reuse.activity.SettingActivity;
import com.prilano.ui.reuse.activity.WebViewActivity;
import com.prilano.utils.Constant;
import com.prilano.utils.Logger;
import com.prilano.utils.Utils;

public class MainhomeActivity extends AppCompatActivity implements Constant, NavigationView.OnNavigationItemSelectedListener {

    private final String TAG = MainhomeActivity.class.getName();
    private View rootView;
    private ActivityMainhomeBinding binding;
    /**
     * Login preferences, opened in onCreate and used again by the logout confirmation to clear the
     * flag.
     */
    private SharedPreferences logincheck;

    public HandlerLogout handlerLogout = new HandlerLogout(this);

    /**
     * Position of the bottom tab to show as checked; it comes from the intent, and a missing extra
     * gives 0, the first tab.
     */
    private int build_number = 0;
    /**
     * Path relative to the site base, such as "mobile/", which setupWebView appends to the chosen
     * base URL.
     */
    private String build_url = "";
    /**
     * Last URL a page finished loading, set by onPageFinished and reloaded on pull-to-refresh; it
     * stays empty until the first page finishes.
     */
    private String current_url = "";
    private boolean build_login;
    private Bundle bundle;
    private Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainhomeBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        setContentView(rootView);

        // The extras carry both values; each tab case in onNavigationItemSelected restarts this
        // activity with a new path and position.
        bundle = getIntent().getExtras();
        build_url = bundle.getString("KEY_BUNDLE_URL") ;
        build_number = bundle.getInt("KEY_BUNDLE_NUMBER") ;

        Log.d(TAG, "webview url : " + build_url);

        // setupAppbar runs setupSideNav, which writes the login flag read below, so it must run
        // before that read.
        setupAppbar();
        setupWebView();
        setupOnRefresh();

        // Both the bottom bar and the side drawer report to onNavigationItemSelected.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);

        menu = binding.bottomNavigationView.getMenu() ;
        // The number selects an item by position, so it must be a valid index into the bottom
        // menu, e.g. 2 for the book search page.
        menu.getItem(build_number).setChecked(true) ;

        logincheck = getSharedPreferences("PREF_SETTING_LOGIN", MODE_PRIVATE);
        build_login = logincheck.getBoolean("KEY_BUNDLE_LOGIN", false) ;

        Menu menu = binding.sideNavView.getMenu() ;

        // Signed in hides group_1 and shows group_2; signed out shows group_1 and hides group_2
        // and group_3, while group_3 is left unchanged when signed in.
        if (build_login == true) {
            menu.setGroupVisible(R.id.group_1, false);
            menu.setGroupVisible(R.id.group_2, true);
        } else {
            menu.setGroupVisible(R.id.group_1, true);
            menu.setGroupVisible(R.id.group_2, false);
            menu.setGroupVisible(R.id.group_3, false);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        int nReadingThemeId ;
        boolean bReadingMode ;
        String bBuildUrl ;

        SharedPreferences pref_build_shelf = getSharedPreferences("PREF_SETTING_SHELF", MODE_PRIVATE);
        SharedPreferences.Editor editor_build_shelf = pref_build_shelf.edit();
        nReadingThemeId = pref_build_shelf.getInt("KEY_PREF_SETTING_SHELF", 0);

        SharedPreferences pref_Build_reading = getSharedPreferences("PREF_SETTING_MODE_READ", MODE_PRIVATE);
        SharedPreferences.Editor editor_Build_reading = pref_Build_reading.edit();
        bReadingMode = pref_Build_reading.getBoolean("KEY_PREF_SETTING_MODE_READ", false);

        // Cases that return true skip the closeDrawer call at the end; those that break close the
        // drawer even when the tap came from the bottom bar.
        switch (item.getItemId()) {
            // Each tab case restarts this activity with a relative path and tab position and
            // finishes the current one, so only one copy stays on the back stack.
            case R.id.menu_home:
                if (Utils.isOnline( this)) {
                    startActivity(new Intent(getApplicationContext(), MainhomeActivity.class)
                            .putExtra("KEY_BUNDLE_URL", "mobile/")
                            .putExtra("KEY_BUNDLE_NUMBER", 0)
                    );
                    finish();
                    // Passing 0 for both animations makes the restart look like an in-place tab
                    // switch.
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.menu_searchbook:
                if (Utils.isOnline(this)) {
                    startActivity(new Intent(getApplicationContext(), MainhomeActivity.class)
                            .putExtra("KEY_BUNDLE_URL", "mobile/a07p0035")
                            .putExtra("KEY_BUNDLE_NUMBER", 2)

                    );
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.menu_searchebook:
                if (Utils.isOnline( this)) {
                    startActivity(new Intent(getApplicationContext(), MainhomeActivity.class)
                            .putExtra("KEY_BUNDLE_URL", "mobile/ebookall/search")
                            .putExtra("KEY_BUNDLE_NUMBER", 1)
                    );
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                return true ;
            case R.id.menu_searchvideo:
                if (Utils.isOnline( this)) {
                    startActivity(new Intent(getApplicationContext(), MainhomeActivity.class)
                            .putExtra("KEY_BUNDLE_URL", "mobile/videoall")
                            .putExtra("KEY_BUNDLE_NUMBER", 3)
                    );
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                return true ;

            case R.id.menu_borrow_ebook:
                if (Utils.isOnline( this)) {
                    // Unlike the tab cases, this builds a full URL from the base and opens it in a
                    // separate WebViewActivity with a title, leaving this screen underneath.
                    bBuildUrl = Utils.getBuildUrl(this) + "mobile/mylibrary/ebook";
                    startActivity(new Intent(this, WebViewActivity.class)
                            .putExtra("KEY_BUNDLE_URL", bBuildUrl)
                            .putExtra("KEY_BUNDLE_TITLE", "รายการยืมหนังสือ")
                    );
                } else {
                    Toast.makeText(this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                break ;

            case R.id.menu_download_ebook:
                if (Utils.isOnline( this)) {
                    startActivity(new Intent(this, EbookDownloadActivity.class));
                } else {
                    Toast.makeText(this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.menu_borrow_video:
                if (Utils.isOnline( this)) {
                    bBuildUrl = Utils.getBuildUrl(this) + "mobile/mylibrary/video";
                    startActivity(new Intent(this, WebViewActivity.class)
                            .putExtra("KEY_BUNDLE_URL", bBuildUrl)
                            .putExtra("KEY_BUNDLE_TITLE", "รายการยืมวีดีโอ")
                    );
                } else {
                    Toast.makeText(this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                break ;

            case R.id.menu_shelfebook:
                // A non-null user name stands for a signed-in user here, the same test
                // setupSideNav uses to set the login flag.
                if (Utils.getUserName() != null) {
                    startActivity(new Intent(getApplicationContext(), ShelfListView.class));
                } else {
                    Toast.makeText(getApplicationContext(), "กรุณาเข้าสู่ระบบ", Toast.LENGTH_LONG).show();
                }
                return true;

            case R.id.menu_setting_display:
                startActivity(new Intent(this, SettingActivity.class));
                break;

            case R.id.menu_login:
                if (Utils.isOnline(this)) {
                    // This screen is finished as the login screen opens.
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class)) ;
                    finish();
                } else {
                    Toast.makeText(this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                return true ;
            case R.id.menu_logout:
                // Nothing happens until the user confirms; the negative button only dismisses the
                // dialog.
                new AlertDialog.Builder(this)
                        .setMessage("ต้องการออกจากระบบหรือไม่?")
                        .setPositiveButton("ใช่", (dialog, id) -> {
                            try {
                                if (Utils.isOnline(this)) {
                                    // The flag is cleared with a synchronous commit before the
                                    // logout thread starts, so the stored state already reads
                                    // signed out while the thread runs; offline, nothing is
                                    // changed.
                                    SharedPreferences.Editor editor = logincheck.edit();
                                    editor.putBoolean("KEY_BUNDLE_LOGIN", false);
                                    editor.commit();
                                    new LogoutThread(this).start();
                                } else {
                                    Toast.makeText(this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // Any exception raised here is written to the app log instead of
                                // being thrown from the dialog callback.
                                Logger.appendLog(this, TAG + " : " + e.toString());
                            }
                        }).setNegativeButton("ไม่", (dialog, id) -> {
                }).show();
                break ;

            case R.id.menu_contact:
                if (Utils.isOnline(this)) {
                    startActivity(new Intent(this, WebViewActivity.class)
                            .putExtra("KEY_BUNDLE_URL", "http://library.example/mobile/contact")
                            .putExtra("KEY_BUNDLE_TITLE", "ติดต่อเรา"));
                } else {
                    Toast.makeText(this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.menu_forgetpassword:
                if (Utils.isOnline( this)) {
                    startActivity(new Intent(this, WebViewActivity.class)
                            .putExtra("KEY_BUNDLE_URL", "http://library.example/mobile/a3mp020.html")
                    );
                } else {
                    Toast.makeText(this, "ไม่ได้เชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_SHORT).show();
                }
                break ;
        }

        binding.drawerLayout.closeDrawer(binding.sideNavView);
        return true;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Every dialog id gets the same loading dialog.
        return Utils.getLoadingDialog(this);
    }

    private void setupAppbar() {
        setupSideNav();

        // The notification button is given an empty click listener.
        binding.appbar.layoutNotificationMenu.setOnClickListener(v -> {
        });

    }

    private void setupSideNav() { // side navigation
        // The hamburger button opens the drawer from the start edge.
        binding.appbar.layoutHamburgerMenu.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));

        binding.sideNavView.setNavigationItemSelectedListener(this);
        // Brings the drawer to the front so it draws above the other children and gets touches
        // first.
        binding.sideNavView.bringToFront();

        Menu menu = binding.sideNavView.getMenu();
        View headerView = binding.sideNavView.getHeaderView(0);

        TextView txtUserName = headerView.findViewById(R.id.txt_username_from_side_nav);
        TextView txtEmail = headerView.findViewById(R.id.txt_email_from_side_nav);
        // Header text comes from Utils and may be null when no user is stored.
        txtUserName.setText(Utils.getUserName());
        txtEmail.setText(Utils.getUserEmail());

        SharedPreferences logincheck = getSharedPreferences("PREF_SETTING_LOGIN", MODE_PRIVATE);
        SharedPreferences.Editor editor_login1 = logincheck.edit();
        // The stored flag mirrors whether Utils has a user name at the time the drawer is set up;
        // commit writes it at once so onCreate reads the new value right after.
        if (Utils.getUserName() != null) {  // login success
            editor_login1.putBoolean("KEY_BUNDLE_LOGIN", true);
            editor_login1.commit();
        } else {
            editor_login1.putBoolean("KEY_BUNDLE_LOGIN", false);
            editor_login1.commit();
        }
    }

    private void setupOnRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Clears the spinner at once, because the page's own progress indicator shows the
            // reload.
            if (binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            if (Utils.isOnline(this)) {
                // current_url is whatever page last finished, so refresh repeats the page the user
                // last reached, not the intent's path.
                binding.webView.loadUrl(current_url);
            } else {
                Toast.makeText(getApplicationContext(), "ไม่ได้เชื่อมต่ออินเทอร\u200b์เน็ต", Toast.LENGTH_SHORT).show();
            }

        });
    }

    private void setupWebView() {
        // JavaScript is turned on, and mixed content uses compatibility mode, which lets an HTTPS
        // page load some HTTP resources.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        binding.webView.setWebViewClient(new MyWebViewClient());
        binding.webView.setWebChromeClient(new MyChrome());

        // With a uid the page comes from Utils.getBuildUrl; without one it comes from a fixed site
        // base; either way build_url is appended, e.g. base + "mobile/".
        if(Utils.getUid() != null) {
            binding.webView.loadUrl(Utils.getBuildUrl(this) + build_url);
        } else {
            binding.webView.loadUrl("http://library.example/"+build_url);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            try {
                // Any exception from stopLoading is ignored so that the back step below still
                // runs.
                view.stopLoading();
            } catch (Exception e) {
            }

            // Goes back to the previous page so an error page does not stay on screen; with no
            // history the view is left as it is.
            if (view.canGoBack()) {
                view.goBack();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            Uri url = request.getUrl();
            String address = request.getUrl().toString();

            // Returning true cancels the navigation, so when offline the current page stays and
            // only the toast appears.
            if (!Utils.isOnline(MainhomeActivity.this)) {
                Toast.makeText(getApplicationContext(), "ไม่ได้เชื่อมต่ออินเทอร\u200b์เน็ต", Toast.LENGTH_SHORT).show();
                return true;
            }

            // links marked "#mobile" open in a separate web view screen
            if (address.indexOf("#mobile") > -1) {

                startActivity(new Intent(MainhomeActivity.this, WebViewActivity.class)
                        .putExtra("KEY_BUNDLE_URL", address));
                return true;
            }

            // Other links are loaded into this same view by hand; returning true stops the WebView
            // from also handling the original request.
            view.loadUrl(address);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d(TAG, "onPageStarted url : " + url);

            // Only an exact match with the bare site root is redirected to its mobile path; this
            // start shows no spinner, and the redirected load shows it when it starts.
            if(url.equals("http://library.example/") ) {
                binding.webView.stopLoading();
                binding.webView.loadUrl("http://library.example/mobile/");
            } else {
                binding.progressCircular.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d(TAG, "onPageFinished url : " + url);

            // Hides the spinner and shows the web view after each finished load, then records the
            // URL for pull-to-refresh.
            binding.progressCircular.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);

            current_url = url ;
        }
    }

    private class MyChrome extends WebChromeClient {

        /**
         * Video view the page asked to show full screen; null while none is shown.
         */
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        /**
         * Requested orientation and system UI flags saved when the video opens and restored when
         * it closes.
         */
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        MyChrome() { }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // A poster is given only while a full-screen view is active; otherwise null leaves the
            // default.
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(MainhomeActivity.this.getApplicationContext().getResources(), R.drawable.video_poster);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
            // Restores the window to the state saved in onShowCustomView, then tells the page the
            // view is gone, so it relies on a preceding show having set the callback.
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback) {
            // Only one full-screen view is kept at a time: an existing one is closed, and the new
            // request is refused.
            if (this.mCustomView != null) {
                onHideCustomView();
                paramCustomViewCallback.onCustomViewHidden(); // this view is not shown either
                return;
            }
            this.mCustomView = paramView;
            // Saves the current UI flags and orientation first, so onHideCustomView can put them
            // back.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            // full-screen video covers the whole decor view and hides system bars
            ((FrameLayout) getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // The decor view is cast to FrameLayout, so the video view is laid over the whole
            // window, activity content included.
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

}
