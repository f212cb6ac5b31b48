package com.prilano.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prilano.AppRun;
import com.prilano.database.Database;
import com.prilano.globalvars.MyApp;
import com.prilano.settings2.LoginActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShelfListViewTest {

    /**
     * Kept so the activity can be closed after each test.
     */
    private ActivityController<ShelfListView> controller;
    private ShelfListView shelf;
    private ListView list;

    // Opening the shelf with no user signs in anonymously and lists the server's books for that user
    @Before
    public void openShelf() throws Exception {
        AppRun.start();
        controller = Robolectric.buildActivity(ShelfListView.class).setup();
        shelf = controller.get();
        list = shelf.findViewById(R.id.vListView);
        // Both the list filled and the anonymous user stored by the background sign-in.
        AppRun.waitFor(() -> list.getChildCount() > 0 && Utils.getUserName() != null);
        assertTrue(Utils.getUserName().endsWith("@ddebook"));
    }

    // Its window goes, so that covers still loading do not lay it out in a later test
    @After
    public void closeShelf() {
        controller.close();
    }

    private AlertDialog dialog() {
        // Every menu action opens a new dialog, so the latest is the one just opened.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // A menu row of the shelf's dialogs (the settings list or the one-row menus)
    private View menuRow() throws Exception {
        // The dialog's rows are laid out after it is shown.
        AppRun.waitFor(() -> dialog().getListView().getChildCount() > 0);
        return dialog().getListView().getChildAt(0);
    }

    // Opens a dialog of the shelf's menu by one of its rows
    private AlertDialog openFromMenu(int row) throws Exception {
        shelf.findViewById(R.id.btnMenu).performClick();
        // The row is a view id inside the menu's first row.
        menuRow().findViewById(row).performClick();
        return dialog();
    }

    private void click(AlertDialog dialog, int button) {
        // The click's handler may post work; idling runs it before the test goes on.
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void waitForMessage(String text) throws Exception {
        // Any shown dialog is searched, not only the latest, since the server's answer may open
        // under or over another one.
        AppRun.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(shown -> {
            // Dialogs without a message view give null and are skipped.
            TextView message = shown.findViewById(android.R.id.message);
            return shown.isShowing() && message != null && message.getText().toString().contains(text);
        }));
    }

    @Test
    public void shelfShowsCoversAndChangesDisplayType() throws Exception {
        ImageView cover = list.getChildAt(0).findViewById(R.id.imageview_1);
        AppRun.waitFor(() -> cover.getDrawable().getIntrinsicWidth() == 120); // the server's cover, not the blank one

        openFromMenu(R.id.vTxtDetatil);
        // In the detail view a row's root has id 2, in the spine-cover view id 1.
        AppRun.waitFor(() -> list.getChildAt(0).getId() == 2);
        assertEquals("ภาษาไทยเบื้องต้น", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals(2, list.getAdapter().getCount());

        openFromMenu(R.id.vTxtSpineCover);
        AppRun.waitFor(() -> list.getChildAt(0).getId() == 1);
    }

    @Test
    public void refreshAndSyncReloadTheShelf() throws Exception {
        // The user's books are removed from the database only; the shelf is reloaded from it.
        Database database = new Database(shelf).open();
        database.onDeleteBook(Utils.getUid(), null);
        database.close();
        shelf.setListViewAdapter();
        // With no books, five empty rows of covers still fill the shelf: 5 - 5 = 0.
        assertEquals(0, list.getAdapter().getCount() - 5); // five empty rows of covers

        shelf.onRefreshShelf();
        // A visible second cover means a row holds books again.
        AppRun.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.linearlayout_main_imageview_2).getVisibility() == View.VISIBLE);

        database = new Database(shelf).open();
        database.onDeleteBook(Utils.getUid(), null);
        database.close();
        shelf.findViewById(R.id.btnSetting).performClick();
        // Item 2 of the settings list is sync, by position, so reordering the list changes what
        // this clicks.
        dialog().getListView().performItemClick(null, 2, 0); // sync
        AppRun.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.linearlayout_main_imageview_2).getVisibility() == View.VISIBLE);
    }

    // A Thai name is registered as typed, and its user logs in by it
    @Test
    public void registerShowsTheServersAnswerAndRefusesAnEmptyField() throws Exception {
        // Name and passwords are filled in, the email left empty.
        AlertDialog register = openFromMenu(R.id.vTxtRegister);
        ((EditText) register.findViewById(R.id.edtUserLogin)).setText("มาลัย");
        ((EditText) register.findViewById(R.id.edtPassword)).setText("pass1");
        ((EditText) register.findViewById(R.id.edtRepeatPassword)).setText("pass1");
        click(register, AlertDialog.BUTTON_POSITIVE);
        // The empty email is refused with a toast, before any request.
        assertEquals("Email Empty !", ShadowToast.getTextOfLatestToast());

        // The reopened dialog still holds the name and passwords typed above; only the email is
        // added.
        register = openFromMenu(R.id.vTxtRegister);
        ((EditText) register.findViewById(R.id.edtEmail)).setText("malee@library.example");
        click(register, AlertDialog.BUTTON_POSITIVE);
        waitForMessage("ลงเบียนเรียบร้อยกรุณาเช็ดอีเมลล์");

        // The same fields sent again; the server refuses the name.
        click(openFromMenu(R.id.vTxtRegister), AlertDialog.BUTTON_POSITIVE); // the same name again
        waitForMessage("มาลัย is already taken");

        // Logging in by the Thai name shows it was stored as typed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtEmail)).setText("มาลัย");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("pass1");
        login.findViewById(R.id.btnLogin).performClick();
        // A successful login starts the next screen.
        AppRun.waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("มาลัย", Utils.getUserName());
    }

    @Test
    public void forgotPasswordOfAnUnknownEmailShowsTheError() throws Exception {
        AlertDialog forgot = openFromMenu(R.id.vTxtForgotPassword);
        ((EditText) forgot.findViewById(R.id.edtEmail)).setText("nobody@library.example");
        click(forgot, AlertDialog.BUTTON_POSITIVE);
        waitForMessage("nobody@library.example is not recognized");
    }

    @Test
    public void searchFindsABookByPartOfItsName() throws Exception {
        ((EditText) shelf.findViewById(R.id.vEdtSearch)).setText("อีสป");
        shelf.findViewById(R.id.vBtnSearch).performClick();
        Intent search = Shadows.shadowOf(shelf).getNextStartedActivity();
        MyShelfSearch results = Robolectric.buildActivity(MyShelfSearch.class, search).setup().get();
        ListView found = results.findViewById(R.id.vListview);
        assertEquals(1, found.getAdapter().getCount());
        found.getChildAt(0).findViewById(R.id.linearlayout_main).performClick();
        // The picked result goes back to the shelf as "result" with RESULT_OK.
        assertEquals("B0001", Shadows.shadowOf(results).getResultIntent().getStringExtra("result"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(results).getResultCode());
    }

    // somchai's shelf replaces his books only: the anonymous user's stay; the search lists his own books,
    // also one without a short description
    @Test
    public void aSecondUsersShelfKeepsTheFirstUsersBooksAndSearchListsHisOwn() throws Exception {
        // The anonymous user signed in by the shelf's opening.
        String anonymous = Utils.getUid();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtEmail)).setText("somchai@library.example");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("secret1");
        login.findViewById(R.id.btnLogin).performClick();
        AppRun.waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        // The refresh loads the second user's books.
        shelf.onRefreshShelf();
        AppRun.waitFor(() -> shelf.vMainListView.getVisibility() == View.VISIBLE);

        Database database = new Database(shelf).open();
        Cursor kept = (Cursor) database.onFetchBook(anonymous, null)[1];
        // The anonymous user's two books are still stored.
        assertEquals(2, kept.getCount());
        kept.close();
        // A book of the second user with an empty short description.
        database.onInsertBook(Utils.getUid(), "B0009", "อีสปฉบับย่อ", "", null, "", "", "", "", 1);
        database.close();
        ((EditText) shelf.findViewById(R.id.vEdtSearch)).setText("อีสป");
        shelf.findViewById(R.id.vBtnSearch).performClick();
        MyShelfSearch results = Robolectric.buildActivity(MyShelfSearch.class, Shadows.shadowOf(shelf).getNextStartedActivity()).setup().get();
        ListView found = results.findViewById(R.id.vListview);
        assertEquals(2, found.getAdapter().getCount());
        // A book without a short description shows "-".
        assertEquals("-", ((TextView) found.getChildAt(1).findViewById(R.id.txt_short_description)).getText().toString());
    }

    // A cover goes to each view that asks for it, but not to a view the list has since given another book
    @Test
    public void coversGoToEachViewThatStillShowsTheirBook() throws Exception {
        ImageView cover = list.getChildAt(0).findViewById(R.id.imageview_1);
        AppRun.waitFor(() -> cover.getDrawable().getIntrinsicWidth() == 120);
        MyApp app = (MyApp) shelf.getApplication();
        // The address the shelf's loader asks for the B0001 spine cover.
        String spine = app.URL_DOWNLOAD_BOOK + "?pBook=B0001&pBookPage=tconfig.fsidecover&pUser=" + Utils.getUserName() + "&pDevice=" + Utils.getUUID(shelf);
        String front = spine.replace("B0001&pBookPage=tconfig.fsidecover", "B0002&pBookPage=tconfig.fcover"); // shown above
        ImageView[] views = {new ImageView(shelf), new ImageView(shelf)};
        ProgressBar[] bars = {new ProgressBar(shelf), new ProgressBar(shelf)};
        // views[0] asks for B0001 and then for B0002; only its last request may reach it.
        app.shelfLoader.DisplayImage("B0001", spine, views[0], bars[0]);
        app.shelfLoader.DisplayImage("B0001", spine, views[1], bars[1]);
        app.shelfLoader.DisplayImage("B0002", front, views[0], bars[0]);
        // The list of running loads empties once all are done.
        AppRun.waitFor(() -> app.shelfLoader.vArrayListFuture.isEmpty());
        // views[0] shows B0002's cover, 120 wide, the last it asked for.
        assertEquals(120, views[0].getDrawable().getIntrinsicWidth());
        // views[1] keeps its B0001 spine, 24 wide, not B0002's cover.
        assertEquals(24, views[1].getDrawable().getIntrinsicWidth());
        // Its progress bar is hidden once the image is set.
        assertEquals(View.INVISIBLE, bars[1].getVisibility());
    }

    // The book last long-pressed is the one deleted, also after another book's dialog was cancelled
    @Test
    public void aDownloadedBookIsDeletedFromItsLongPressMenu() throws Exception {
        File[] books = new File[2];
        for (int i = 0; i < 2; i++) {
            // 2 - i gives books[0] = B0002 and books[1] = B0001.
            books[i] = new File(((MyApp) shelf.getApplication()).getPathFileBMO(), "B000" + (2 - i));
            books[i].mkdirs();
            // An empty pages.xml is enough for the book to count as on the device.
            new File(books[i], "pages.xml").createNewFile();
        }
        list.getChildAt(0).findViewById(R.id.imageview_1).performLongClick();
        dialog().cancel();
        // Runs the cancelled dialog's handlers before the next long press.
        ShadowLooper.idleMainLooper();
        list.getChildAt(0).findViewById(R.id.imageview_2).performLongClick();
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(books[1].exists());
        assertTrue(books[0].exists());
    }

    // J8: tapping a book not on the device downloads it, its progress shown to the end, unpacks its package with its
    // subfolders and opens it with the link on the first line of page 1's sections file
    @Test
    public void aTappedBookIsDownloadedUnpackedAndOpened() throws Exception {
        MyApp app = (MyApp) shelf.getApplication();
        list.getChildAt(0).findViewById(R.id.imageview_2).performClick(); // B0001
        AppRun.waitFor(() -> Shadows.shadowOf(shelf).peekNextStartedActivity() != null);
        // Among all shown dialogs, the progress dialog whose message starts with "Downloading".
        ProgressDialog download = (ProgressDialog) ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof ProgressDialog
                && String.valueOf(Shadows.shadowOf((ProgressDialog) shown).getMessage()).startsWith("Downloading")).findFirst().get();
        // The download's progress reached 100.
        assertEquals(100, download.getProgress());
        assertTrue(new File(app.getPathFileBMO(), "B0001/media/credits.txt").exists());
        // Page 1 has one link, to page 3.
        assertEquals(1, app.links.get(1).size());
        assertEquals(3, app.links.get(1).get(0).gotopage);
    }

    @Test
    public void aboutShowsTheUserAndTheVersion() throws Exception {
        shelf.findViewById(R.id.btnSetting).performClick();
        // Item 3 of the settings list is About, by position.
        dialog().getListView().performItemClick(null, 3, 0);
        AlertDialog about = dialog();
        assertEquals(Utils.getUserName(), ((TextView) about.findViewById(R.id.id_name)).getText().toString());
        assertEquals("1.0", ((TextView) about.findViewById(R.id.id_viewer_version)).getText().toString());
    }
}
