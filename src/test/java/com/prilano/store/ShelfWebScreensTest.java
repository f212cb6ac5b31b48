package com.prilano.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prilano.AppRun;
import com.prilano.configs.myConfig;
import com.prilano.database.Database;
import com.prilano.globalvars.MyApp;
import com.prilano.shelf.ShelfListView;
import com.prilano.ui.reuse.activity.VideoShelfActivity;
import com.prilano.utils.Utils;
import com.quaranix.v3.patch1.visut.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;


// The shelf's web screens (J16, J17, video shelf), opened from the shelf as its user (signed in anonymously)
@RunWith(RobolectricTestRunner.class)
public class ShelfWebScreensTest {

    private ActivityController<ShelfListView> controller;
    private ShelfListView shelf;

    @Before
    public void openShelf() throws Exception {
        AppRun.start();
        controller = Robolectric.buildActivity(ShelfListView.class).setup();
        shelf = controller.get();
        ListView list = shelf.findViewById(R.id.vListView);
        // Later steps build addresses from Utils.getUid(), so wait for the anonymous sign-in to
        // give a uid as well as for the shelf list to have rows.
        AppRun.waitFor(() -> list.getChildCount() > 0 && Utils.getUid() != null);
    }

    // Its window goes, so that covers still loading do not lay it out in a later test
    @After
    public void closeShelf() {
        // Closing runs the shelf through destroy; a later test builds its own shelf in openShelf.
        controller.close();
    }

    // Starts a screen from a row of the shelf's menu
    private Intent fromMenu(int row) throws Exception {
        shelf.findViewById(R.id.btnMenu).performClick();
        // The menu opens as the newest dialog, and its list gets children only after layout, hence
        // the wait.
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        AppRun.waitFor(() -> menu.getChildCount() > 0);
        // Every row id is looked up inside the menu list's first child, so all the entries sit in
        // that one item view.
        menu.getChildAt(0).findViewById(row).performClick();
        return Shadows.shadowOf(shelf).getNextStartedActivity();
    }

    private static ShadowWebView web(Activity screen) {
        // The WebView is the first child of web_container; the test reaches it only through that
        // container.
        return Shadows.shadowOf((WebView) ((ViewGroup) screen.findViewById(R.id.web_container)).getChildAt(0));
    }

    // J16: the store and my library load the page the server built for the user; back returns to the shelf, which reloads
    @Test
    public void storeAndLibraryLoadTheUsersPageAndReturnToTheShelf() throws Exception {
        // Each pair is a menu row id and the "activity" extra the screen is expected to return on
        // back.
        for (Object[] screen : new Object[][]{{R.id.vTxteBookStore, "mystore"}, {R.id.vTxtMyLibrary, "mylibrary"}}) {
            Intent intent = fromMenu((Integer) screen[0]);
            // The class comes from the started intent, so the test builds whatever screen the menu
            // starts; the cast requires it to be a MyStore.
            MyStore store = (MyStore) Robolectric.buildActivity((Class<? extends MyStore>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            // The address is loaded only after the server has built the user's page, so poll for
            // it rather than reading it at once.
            AppRun.waitFor(() -> String.valueOf(web(store).getLastLoadedUrl()).endsWith("/portal/" + Utils.getUid() + "/"));
            store.findViewById(R.id.btnBack).performClick();
            Intent result = Shadows.shadowOf(store).getResultIntent();
            assertEquals(screen[1], result.getStringExtra("activity"));
            // This hands the result to the shelf as the system would. The shelf then recreates
            // itself, so controller.get() yields a new activity.
            Shadows.shadowOf(shelf).receiveResult(intent, Shadows.shadowOf(store).getResultCode(), result);
            AppRun.waitFor(() -> controller.get() != shelf); // recreated
            // The next pass clicks the menu on this recreated shelf; the old instance is gone.
            shelf = controller.get();
        }
    }

    // J17: the E-Book Club page gets the user's e-mail and the screen size; its backToOpenBook hands the book to the
    // shelf, which downloads and opens it
    @Test
    public void ebookClubOpensTheChosenBookOnTheShelf() throws Exception {
        Intent intent = fromMenu(R.id.vTxteBookClub);
        EBookClub club = Robolectric.buildActivity(EBookClub.class, intent).setup().get();
        // w, h and d are the default Robolectric screen: 320 by 470 dp at mdpi, 160 dpi. The
        // e-mail goes through Uri.encode.
        assertEquals(myConfig.urlEBookClub + "?email=" + Uri.encode(Utils.getUserEmail()) + "&w=320&h=470&d=160", web(club).getLastLoadedUrl());
        // Robolectric loads no page, so the finished callback is called by hand; the loading
        // dialog should then close.
        web(club).getWebViewClient().onPageFinished(null, web(club).getLastLoadedUrl()); // the page has loaded
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Object page = web(club).getJavascriptInterface("AndroidFunction");
        // A real WebView calls bridge methods off the main thread. Calling from a fresh thread
        // checks that showToast posts its dialog to the main looper, which idleMainLooper then
        // runs.
        Thread bridge = new Thread(() -> { // the page calls on its own thread
            try {
                page.getClass().getMethod("showToast", String.class).invoke(page, "ชำระเงิน");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        bridge.start();
        bridge.join();
        ShadowLooper.idleMainLooper();
        AlertDialog message = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("ชำระเงิน", ((TextView) message.findViewById(android.R.id.message)).getText().toString());
        message.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // posts the payment form to the web view
        ShadowLooper.idleMainLooper();
        assertFalse(message.isShowing());

        // Without @JavascriptInterface the page could not call this method on the API levels that
        // require the annotation.
        assertTrue(page.getClass().getMethod("backToOpenBook", String.class).isAnnotationPresent(JavascriptInterface.class));
        page.getClass().getMethod("backToOpenBook", String.class).invoke(page, "B0002");
        assertTrue(club.isFinishing());
        Shadows.shadowOf(shelf).receiveResult(intent, Shadows.shadowOf(club).getResultCode(), Shadows.shadowOf(club).getResultIntent());
        // The shelf downloads the book before it starts the reader, so wait until something has
        // been started.
        AppRun.waitFor(() -> Shadows.shadowOf(shelf).peekNextStartedActivity() != null);
        assertEquals("B0002", Shadows.shadowOf(shelf).getNextStartedActivity().getStringExtra("book_code"));
        // The download leaves the book's pages.xml in a folder named by its book code.
        assertTrue(new File(MyApp.getInstance().getPathFileBMO(), "B0002/pages.xml").exists());
    }

    // J17: a user whose e-mail holds a plus sign: the page gets that e-mail, encoded
    @Test
    public void ebookClubGetsAnEmailWithAPlusSign() {
        String uid = Utils.getUid();
        Database database = new Database(shelf).open();
        // The existing user row is replaced so that the screen reads this e-mail.
        database.onDeleteUser();
        database.onInsertUser(uid, "s", "t", "x", "n", "somchai+club@library.example", "1", "", "", "", "", "", "", "",
                "somchai+club@library.example", "", "th");
        database.close();
        EBookClub club = Robolectric.buildActivity(EBookClub.class).setup().get();
        // Both the plus sign and the at sign are percent-encoded; an unencoded plus could be read
        // as a space.
        assertEquals(myConfig.urlEBookClub + "?email=somchai%2Bclub%40library.example&w=320&h=470&d=160", web(club).getLastLoadedUrl());
    }

    // The shelf's bottom bar opens the video shelf on the user's portal, which loads its page
    @Test
    public void videoShelfLoadsItsPage() throws Exception {
        shelf.getSharedPreferences("PREF_BUILD_URL", Activity.MODE_PRIVATE).edit()
                .putString("KEY_PREF_BUILD_URL", "http://library.example/portal/" + Utils.getUid() + "/").commit();
        shelf.findViewById(R.id.menu_shelfvideo).performClick();
        Intent intent = Shadows.shadowOf(shelf).getNextStartedActivity();
        VideoShelfActivity video = Robolectric.buildActivity(VideoShelfActivity.class, intent).setup().get();
        assertEquals("http://library.example/portal/" + Utils.getUid() + "/mobile/myshelf/video", web(video).getLastLoadedUrl());
    }
}
