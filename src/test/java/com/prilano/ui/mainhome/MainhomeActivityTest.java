package com.prilano.ui.mainhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.prilano.AppRun;
import com.prilano.database.Database;
import com.prilano.download.EbookDownloadActivity;
import com.prilano.globalvars.MyApp;
import com.prilano.settings2.LoginActivity;
import com.prilano.shelf.ShelfListView;
import com.prilano.ui.reuse.activity.SettingActivity;
import com.prilano.ui.reuse.activity.WebViewActivity;
import com.prilano.utils.Utils;
import com.quaranix.v3.patch1.visut.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// Start (J1), the web portal home (J2) and what its drawer opens: log in (J3), log out (J4), settings (J14)
@RunWith(RobolectricTestRunner.class)
public class MainhomeActivityTest {

    private static Intent next(Activity activity) throws Exception {
        // Some screens are started only after a server answer, so poll before taking the intent.
        AppRun.waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // This checks the intent's target before building, so a wrong screen fails here with its
        // name.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String loaded(View webView) {
        return Shadows.shadowOf((WebView) webView).getLastLoadedUrl();
    }

    // Opens the drawer and chooses one of its items, which must be shown
    private static Intent drawer(Activity home, int item) throws Exception {
        home.findViewById(R.id.layout_hamburger_menu).performClick();
        NavigationView nav = home.findViewById(R.id.side_nav_view);
        assertTrue(nav.getMenu().findItem(item).isVisible());
        nav.getMenu().performIdentifierAction(item, 0);
        // Items that only show a dialog, like logout, start nothing; they get null rather than a
        // ten-second wait.
        return Shadows.shadowOf(home).peekNextStartedActivity() == null ? null : next(home);
    }

    private static LoginActivity loginScreen() throws Exception {
        // AppRun.start() answers the launch intent that opens the home.
        MainhomeActivity home = open(MainhomeActivity.class, AppRun.start());
        return open(LoginActivity.class, drawer(home, R.id.menu_login));
    }

    private static void enter(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    // Signs somchai in; answers the home that the login screen opens
    private static MainhomeActivity signIn() throws Exception {
        LoginActivity login = loginScreen();
        enter(login, "somchai@library.example", "secret1");
        return open(MainhomeActivity.class, next(login));
    }

    // The first start opens the public home on its first tab with the configuration's addresses;
    // a second start reads the configuration that the first one stored
    @Test
    public void startOpensTheHomeAndASecondStartReadsTheStoredConfiguration() throws Exception {
        MainhomeActivity home = open(MainhomeActivity.class, AppRun.start());
        MyApp app = (MyApp) home.getApplication();
        // The home page comes from library.example, while the app's store and library addresses
        // come from config.example.
        assertEquals("http://library.example/mobile/", loaded(home.findViewById(R.id.web_view)));
        assertTrue(((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).getMenu().getItem(0).isChecked());
        assertEquals("http://config.example/mobile/store", app.URL_MOBILE_STORE);
        assertEquals("http://config.example/mobile/mylibrary", app.URL_MOBILE_MYLIBRARY);

        Database database = new Database(app).open();
        // The stored configuration row is replaced; the second start must read these values into
        // the same MyApp fields.
        database.onDeleteConfig();
        database.onInsertConfig("1", "http://library.example/drm/", "http://library.example/mobile/mylibrary",
                "http://library.example/mobile/store", "http://library.example/book/page", "http://library.example/book/package");
        database.close();
        AppRun.start();
        assertEquals("http://library.example/drm/", app.URL_DRM);
        assertEquals("http://library.example/mobile/store", app.URL_MOBILE_STORE);
        assertEquals("http://library.example/book/package", app.URL_ATTACH_FILE);
    }

    // Nobody signed in: the public portal; a tab restarts the home on its page; drawer pages open in the web view screen
    @Test
    public void publicHomeTabsAndDrawerPages() throws Exception {
        MainhomeActivity home = open(MainhomeActivity.class, AppRun.start());
        NavigationView nav = home.findViewById(R.id.side_nav_view);
        assertFalse(nav.getMenu().findItem(R.id.menu_shelfebook).isVisible());
        assertFalse(nav.getMenu().findItem(R.id.menu_logout).isVisible());

        home.findViewById(R.id.menu_searchebook).performClick();
        MainhomeActivity search = open(MainhomeActivity.class, next(home));
        // A bottom tab starts a new home and finishes this one.
        assertTrue(home.isFinishing());
        assertEquals("http://library.example/mobile/ebookall/search", loaded(search.findViewById(R.id.web_view)));
        assertTrue(((BottomNavigationView) search.findViewById(R.id.bottomNavigationView))
                .getMenu().findItem(R.id.menu_searchebook).isChecked());

        WebViewActivity contact = open(WebViewActivity.class, drawer(search, R.id.menu_contact));
        assertEquals("ติดต่อเรา", ((TextView) contact.findViewById(R.id.title_appbar)).getText().toString());
        assertEquals("http://library.example/mobile/contact", loaded(((ViewGroup) contact.findViewById(R.id.web_container)).getChildAt(0)));
        // Only the intent's address is checked here; the screen is not opened.
        assertEquals("http://library.example/mobile/a3mp020.html", drawer(search, R.id.menu_forgetpassword).getStringExtra("KEY_BUNDLE_URL"));
    }

    // somchai signs in: the drawer shows him and his items, the home and his borrowed e-books are his portal's pages
    @Test
    public void loginShowsTheUserAndTheirPortal() throws Exception {
        MainhomeActivity home = signIn();
        View header = ((NavigationView) home.findViewById(R.id.side_nav_view)).getHeaderView(0);
        assertEquals("somchai", ((TextView) header.findViewById(R.id.txt_username_from_side_nav)).getText().toString());
        assertEquals("somchai@library.example", ((TextView) header.findViewById(R.id.txt_email_from_side_nav)).getText().toString());
        assertFalse(((NavigationView) home.findViewById(R.id.side_nav_view)).getMenu().findItem(R.id.menu_login).isVisible());
        // Once signed in, the home loads portal 1 on config.example.
        assertEquals("http://config.example/portal/1/mobile/", loaded(home.findViewById(R.id.web_view)));

        assertEquals("http://config.example/portal/1/mobile/mylibrary/ebook", drawer(home, R.id.menu_borrow_ebook).getStringExtra("KEY_BUNDLE_URL"));
        assertEquals(ShelfListView.class.getName(), drawer(home, R.id.menu_shelfebook).getComponent().getClassName());
        assertEquals(EbookDownloadActivity.class.getName(), drawer(home, R.id.menu_download_ebook).getComponent().getClassName());
    }

    // An empty field is refused before any call; a wrong password shows the server's refusal
    @Test
    public void loginRefusesAnEmptyFieldAndAWrongPassword() throws Exception {
        LoginActivity login = loginScreen();
        enter(login, "", "secret1");
        // The empty field is refused in the screen itself, so the toast is there at once with no
        // wait.
        assertEquals("Email Empty !", ShadowToast.getTextOfLatestToast());

        enter(login, "somchai@library.example", "wrong");
        // The progress bar hides when the server's answer arrives; only then is the toast the
        // refusal.
        AppRun.waitFor(() -> login.vProgressBar.getVisibility() == View.GONE);
        assertEquals("ชื่อผู้ใช้งาน หรือ รหัสผ่านไม่ถูกต้อง", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(login).peekNextStartedActivity());
        // A refused login starts nothing and stores no user name.
        assertNull(Utils.getUserName());
    }

    // Facebook: the device's account (the stand-in's e-mail) is signed in under that name
    @Test
    public void facebookLoginSignsInTheDevicesAccount() throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.btnLoginFacebook).performClick();
        open(MainhomeActivity.class, next(login));
        // The signed-in name is built from the device's UUID.
        assertEquals(Utils.getUUID(login) + "@facebook.example", Utils.getUserName());
    }

    // Logging out, confirmed, clears the user and the portal and restarts the public home
    @Test
    public void logoutClearsTheUser() throws Exception {
        MainhomeActivity home = signIn();
        drawer(home, R.id.menu_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // A confirmed logout shows a progress dialog until the home restarts.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        MainhomeActivity after = open(MainhomeActivity.class, next(home));
        assertNull(Utils.getUserName());
        assertEquals("http://library.example/mobile/", loaded(after.findViewById(R.id.web_view)));
        assertTrue(((NavigationView) after.findViewById(R.id.side_nav_view)).getMenu().findItem(R.id.menu_login).isVisible());
    }

    // Settings: the shelf then shows the chosen display type; the reading mode is kept where the reader reads it;
    // the notification switch is as it was left when the screen reopens
    @Test
    public void settingsChooseTheShelfDisplayAndTheReadingMode() throws Exception {
        MainhomeActivity home = open(MainhomeActivity.class, AppRun.start());
        SettingActivity settings = open(SettingActivity.class, drawer(home, R.id.menu_setting_display));
        settings.findViewById(R.id.typeDetail).performClick();
        settings.findViewById(R.id.modeFlip).performClick();
        // The reading mode goes to the preferences the reader reads. The flip choice sets it to
        // true.
        assertTrue(home.getSharedPreferences("PREF_SETTING_MODE_READ", Context.MODE_PRIVATE).getBoolean("KEY_PREF_SETTING_MODE_READ", false));
        settings.findViewById(R.id.notification_switch).performClick();
        SettingActivity reopened = open(SettingActivity.class, drawer(home, R.id.menu_setting_display));
        // The reopened screen reads the switch state that the single click set.
        assertTrue(((Switch) reopened.findViewById(R.id.notification_switch)).isChecked());

        // The shelf is built after the choice, so it reads the detail display type when it is
        // created.
        ShelfListView shelf = Robolectric.buildActivity(ShelfListView.class).setup().get();
        ListView list = shelf.findViewById(R.id.vListView);
        AppRun.waitFor(() -> list.getChildCount() > 0);
        // A row id of 2 marks a detail row.
        assertEquals(2, list.getChildAt(0).getId()); // a detail row
    }
}
