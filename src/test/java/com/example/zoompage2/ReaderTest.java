package com.example.zoompage2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.zoompage2.page.PageDisplay;
import com.prilano.AppRun;
import com.prilano.globalvars.MyApp;
import com.prilano.reader.BookMark;
import com.prilano.reader.PlayVideo;
import com.prilano.shelf.ShelfListView;
import com.quaranix.v3.patch1.visut.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

// Reading book B0001 of the server replacement: 4 pages of one colour each, a GOTO link to page 3 on page 1,
// a sound on page 2, a video and a GOTO link to page 1 on page 4
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderTest {

    /**
     * Opaque ARGB colours of pages 1 to 4. page() needs an exact pixel match, so any tint or
     * blending reads as page 0.
     */
    private static final int[] PAGE_COLOURS = {0xFFE6C896, 0xFF96C8E6, 0xFFC8E696, 0xFFE696C8};

    private ShelfListView shelf;
    private MyApp app;
    private MainActivity reader;
    private Panel panel;
    /**
     * The canvas every page() call draws into, also handed out as the video's frame.
     */
    private final Bitmap screen = Bitmap.createBitmap(320, 414, Bitmap.Config.ARGB_8888);

    @Before
    public void openTheBook() throws Exception {
        AppRun.start();
        shelf = Robolectric.buildActivity(ShelfListView.class).setup().get();
        app = (MyApp) shelf.getApplication();
        ListView list = shelf.findViewById(R.id.vListView);
        // Waits for a shelf row and the user code, which the first tap needs.
        AppRun.waitFor(() -> list.getChildCount() > 0 && app.getUserAndDDcode() != null);
        String video = app.getPathFileBMO() + "/B0001/tcontents.video1.fdata"; // a video to the test host too
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        // The frame is at 500000 µs, i.e. 0.5 s, halfway into the 1000 ms duration.
        ShadowMediaMetadataRetriever.addFrame(video, 500000, screen);
        open();
    }

    // Taps the book on the shelf and follows the reader it opens; its surface appears
    private void open() throws Exception {
        ListView list = shelf.findViewById(R.id.vListView);
        list.getChildAt(0).findViewById(R.id.imageview_2).performClick();
        AppRun.waitFor(() -> Shadows.shadowOf(shelf).peekNextStartedActivity() != null);
        startReader(Shadows.shadowOf(shelf).getNextStartedActivity());
    }

    // The reader of the opened book, created (again, as after a turn of the screen) from its intent
    private void startReader(Intent intent) throws Exception {
        reader = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        panel = reader.findViewById(R.id.panel);
        // The fake surface never calls its callbacks by itself, so panel drawing is started by
        // hand.
        for (SurfaceHolder.Callback callback : Shadows.shadowOf(panel).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(panel.getHolder());
        }
        waitForPage(1);
    }

    // The page the reader shows, by its colour in the middle of the screen (0 when none)
    private int page() {
        panel.doDraw(new Canvas(screen));
        // The pixel at (160, 300) of the 320×414 screen stands for the page.
        int colour = screen.getPixel(160, 300);
        for (int i = 0; i < PAGE_COLOURS.length; i++) {
            if (PAGE_COLOURS[i] == colour) {
                return i + 1;
            }
        }
        return 0;
    }

    private void waitForPage(int page) throws Exception {
        // mode must also be NOTHING, so a turn still animating towards the page does not count.
        AppRun.waitFor(() -> page() == page && panel.mode == Panel.MODE.NOTHING);
    }

    private void touch(int action, float x, float y) {
        touch(panel, action, x, y);
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    // A finger moved across a view from one of its points to another, as its window gets it from the screen
    private static void stroke(View view, float fromX, float toX) {
        // Location and height are read only after layout, or the stroke lands at 0,0.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // laid out
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        touch(view.getRootView(), MotionEvent.ACTION_DOWN, at[0] + fromX, y);
        // Two moves, so the gesture has a midpoint as well as an end.
        touch(view.getRootView(), MotionEvent.ACTION_MOVE, at[0] + (fromX + toX) / 2, y);
        touch(view.getRootView(), MotionEvent.ACTION_MOVE, at[0] + toX, y);
        touch(view.getRootView(), MotionEvent.ACTION_UP, at[0] + toX, y);
        ShadowLooper.idleMainLooper();
    }

    private static void tap(View view) {
        // A stroke of zero length at the view's centre.
        stroke(view, view.getWidth() / 2f, view.getWidth() / 2f);
    }

    private void swipe(float fromX, float toX) {
        // All swipes run along y = 200. Right to left turns forward, left to right back.
        touch(MotionEvent.ACTION_DOWN, fromX, 200);
        touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200);
        touch(MotionEvent.ACTION_MOVE, toX, 200);
        touch(MotionEvent.ACTION_UP, toX, 200);
    }

    // A touch held for a while at a point of the page given on its image 1024 wide (as the book's hotspots are)
    private void press(float x1024, float y1024, int millis) {
        PageDisplay display = app.book.getCurrentDisplay();
        float x = display.getLeft() + x1024 / 1024 * display.getScaledWidth();
        // Page height is 1024 × 448 / 320 = 1433.6 units. For example, y1024 = 1200 maps to 0.837
        // of the scaled height.
        float y = display.getTop() + y1024 / (1024f * 448 / 320) * display.getScaledHeight();
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Held for millis of looper time. 1000 makes a long press, 0 a tap.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        touch(MotionEvent.ACTION_UP, x, y);
        // Lets the tap's delayed handling run before the next step.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    private void tapOnPage(float x1024, float y1024) {
        press(x1024, y1024, 0);
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void chooseItem(int item) {
        // performItemClick with a null view: only the position is used.
        dialog().getListView().performItemClick(null, item, item);
        ShadowLooper.idleMainLooper();
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // Tapping a book downloads, unzips and opens it; back returns to the shelf; the book opens again from disk
    @Test
    public void aBookIsDownloadedOpenedAndOpenedAgainFromDisk() throws Exception {
        assertEquals("B0001", reader.vBookCode);
        assertTrue(new File(app.getPathFileBMO(), "B0001/tpages.0004.fdata").exists());
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown instanceof ProgressDialog));

        reader.findViewById(R.id.btnMenu).performClick();
        tap(reader.findViewById(R.id.btnShelf)); // on the bar, in portrait
        AppRun.waitFor(() -> reader.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(reader).getResultCode());

        // Clears the first opening's dialogs, so the check below sees only the second opening.
        ShadowDialog.reset();
        open();
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown instanceof ProgressDialog
                && String.valueOf(Shadows.shadowOf((ProgressDialog) shown).getMessage()).startsWith("Downloading")));
    }

    @Test
    public void pagesTurnAndTheThumbnailStripAndIndexGoToTheirPages() throws Exception {
        swipe(250, 50);
        waitForPage(2);
        swipe(50, 250);
        waitForPage(1);

        reader.findViewById(R.id.btnMenu).performClick();
        Gallery strip = reader.findViewById(R.id.gallery_thumb);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(4, strip.getAdapter().getCount());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // laid out
        assertEquals(4, strip.getChildCount()); // the four pages' thumbnails side by side
        // Position 3 is page 4.
        strip.performItemClick(null, 3, 3);
        waitForPage(4);

        reader.findViewById(R.id.btnIndex).performClick();
        waitForPage(1);
        tapOnPage(250, 230); // the GOTO link of page 1
        waitForPage(3);

        swipe(250, 50);
        waitForPage(4);
        tapOnPage(700, 1200); // the video of page 4
        assertEquals(PlayVideo.class.getName(), Shadows.shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        // The link beside the video still turns the page while the video's activity was only
        // requested.
        tapOnPage(250, 230); // the GOTO link of page 4, beside it
        waitForPage(1);
    }

    // A thumbnail that could not be fetched (offline, not in the book's folder) is fetched when the strip shows again
    @Test
    public void aThumbnailThatFailedIsFetchedAgain() throws Exception {
        File thumbnail = new File(app.getPathFileBMO(), "B0001/tpages.0002.fmini");
        assertTrue(thumbnail.delete());
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, fetching the missing thumbnail fails.
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        reader.findViewById(R.id.btnMenu).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // laid out
        app.thumbLoader.vExecutorService.submit(() -> { }).get(); // its load has failed
        ShadowLooper.idleMainLooper();

        Shadows.shadowOf(network).setActiveNetworkInfo(online);
        startReader(reader.getIntent()); // the screen turned
        reader.findViewById(R.id.btnMenu).performClick();
        Gallery strip = reader.findViewById(R.id.gallery_thumb);
        AppRun.waitFor(() -> strip.getChildCount() == 4
                && strip.getChildAt(1).findViewById(R.id.progressbar_predownload_cover).getVisibility() == View.INVISIBLE);
        assertTrue(thumbnail.exists());
    }

    @Test
    public void autoFlipTurnsThePagesByItself() throws Exception {
        reader.findViewById(R.id.btnAutoFilp).performClick();
        chooseItem(1); // every 3 seconds
        waitForPage(2);
        reader.findViewById(R.id.btnAutoFilp).performClick();
        chooseItem(0); // stop
        assertEquals(null, app.vAutoFilpThread);
        // Longer than the 3 s interval, so a turn would have begun if the thread had not stopped.
        Thread.sleep(3500);
        ShadowLooper.idleMainLooper();
        assertEquals(Panel.MODE.NOTHING, panel.mode); // nothing turns after Stop
        assertEquals(2, page());
    }

    // Bookmarks added on pages 1 and 3 are listed; a swipe on a row shows its delete, which deletes it; choosing the
    // other from page 3 returns to page 1, and tapping its ribbon deletes it
    @Test
    public void bookmarksAreAddedListedChosenAndDeleted() throws Exception {
        reader.findViewById(R.id.btnBookMark).performClick();
        chooseItem(0); // add
        swipe(250, 50);
        waitForPage(2);
        swipe(250, 50);
        waitForPage(3);
        reader.findViewById(R.id.btnBookMark).performClick();
        chooseItem(0); // add

        reader.findViewById(R.id.btnBookMark).performClick();
        chooseItem(1); // list
        Intent list = Shadows.shadowOf(reader).getNextStartedActivityForResult().intent;
        BookMark bookmarks = Robolectric.buildActivity(BookMark.class, list).setup().get();
        ListView rows = bookmarks.findViewById(R.id.listView);
        assertEquals(2, rows.getAdapter().getCount());
        // The row order is not assumed; the row whose label ends in 3 is found by its text.
        int page3 = "หน้าที่ : 3".equals(((TextView) rows.getChildAt(0).findViewById(R.id.item_left_txt)).getText().toString()) ? 0 : 1;
        stroke(rows.getChildAt(page3), 250, 50);
        // A swipe on a row must not end the list as a tap would.
        assertFalse(bookmarks.isFinishing());
        tap(rows.getChildAt(page3).findViewById(R.id.item_right_txt2));
        assertEquals(1, rows.getAdapter().getCount());
        tap(rows.getChildAt(0).findViewById(R.id.item_left));
        // The list's result is handed to the reader by hand.
        Shadows.shadowOf(reader).receiveResult(list, Shadows.shadowOf(bookmarks).getResultCode(), Shadows.shadowOf(bookmarks).getResultIntent());
        waitForPage(1);

        // x = 0.7 × 1024 − 50 = 666.8, near the top edge.
        tapOnPage(0.7f * 1024 - 50, 40); // the left half of the ribbon
        assertFalse(app.checkBookmark(1));
        BookMark after = Robolectric.buildActivity(BookMark.class, list).setup().get();
        assertEquals(0, ((ListView) after.findViewById(R.id.listView)).getAdapter().getCount());
    }

    private void addNote(float x1024, float y1024, String text) {
        press(x1024, y1024, 1000);
        chooseItem(0); // text note
        AlertDialog add = dialog();
        ((EditText) add.findViewById(R.id.EditTextNote)).setText(text);
        click(add, AlertDialog.BUTTON_POSITIVE);
    }

    private String noteShownAt(float x1024, float y1024) {
        tapOnPage(x1024, y1024);
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    private void recordVoiceNote(float x1024, float y1024) throws Exception {
        press(x1024, y1024, 1000);
        chooseItem(1); // voice note
        reader.findViewById(R.id.btnStopRecord).performClick();
        // Two recordings within the same millisecond would share a file name.
        Thread.sleep(5); // its sound file is named by the time
    }

    // Text notes added by a long press are there again when the book is reopened (once, also when the reader is
    // created again); a tap shows one, whose delete deletes it, also after another note's dialog was closed by a
    // touch outside; the book's sound note on page 2 plays, and again after its end (the player that played is
    // released). After the menu, the new note or a voice note's dialog was closed by a touch outside, the next one
    // acts on its own point, page, note and an empty field. The back key stops a recording
    @Test
    public void notesAreAddedShownDeletedAndTheMediaNotePlays() throws Exception {
        addNote(300, 900, "อ่านซ้ำ");
        addNote(600, 1200, "ท่องจำ");
        reader.findViewById(R.id.btnShelf).performClick();
        AppRun.waitFor(() -> reader.isFinishing());
        open();
        // Creating the reader again must not load the notes twice, so the count stays 2.
        startReader(reader.getIntent());
        assertEquals(2, app.notes.get(1).size());

        assertEquals("อ่านซ้ำ", noteShownAt(300, 900));
        dialog().cancel(); // a touch outside
        ShadowLooper.idleMainLooper();
        assertEquals("ท่องจำ", noteShownAt(600, 1200));
        click(dialog(), AlertDialog.BUTTON_POSITIVE); // delete
        assertEquals(1, app.notes.get(1).size());
        assertEquals("อ่านซ้ำ", app.notes.get(1).get(0).message);

        swipe(250, 50);
        waitForPage(2);
        String sound = app.getPathFileBMO() + "/B0001/tcontents.sound1.fdata";
        // 1000 ms long, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
        tapOnPage(600, 700);
        assertTrue(reader.vMediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.vMainPlaySound).getVisibility());
        MediaPlayer played = reader.vMediaPlayer;
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS); // to its end
        tapOnPage(600, 700); // again
        // END means the finished player was released when the sound was replayed.
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(played).getState());

        swipe(50, 250);
        waitForPage(1);
        press(450, 300, 1000);
        // A cancelled menu must not leave its point or page for the note added on page 2.
        dialog().cancel();
        swipe(250, 50);
        waitForPage(2);
        addNote(450, 300, "บันทึก B");
        assertEquals("บันทึก B", app.notes.get(2).get(app.notes.get(2).size() - 1).message);
        press(450, 1300, 1000);
        chooseItem(0);
        ((EditText) dialog().findViewById(R.id.EditTextNote)).setText("ร่าง C");
        // The draft is cancelled; the next note's field must start empty.
        dialog().cancel();
        swipe(250, 50);
        waitForPage(3);
        press(450, 300, 1000);
        chooseItem(0);
        assertEquals("", ((EditText) dialog().findViewById(R.id.EditTextNote)).getText().toString());
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, app.notes.get(3).size());

        recordVoiceNote(300, 1000);
        recordVoiceNote(700, 1000);
        File voiceA = new File(app.getPathFileBMO() + "/B0001/" + app.notes.get(3).get(1).message);
        File voiceB = new File(app.getPathFileBMO() + "/B0001/" + app.notes.get(3).get(2).message);
        // Creates both files, so deleting a voice note can be checked on disk.
        assertTrue(voiceA.createNewFile() && voiceB.createNewFile()); // no recording in the test host
        tapOnPage(300, 1000);
        dialog().cancel();
        tapOnPage(700, 1000);
        chooseItem(1); // delete
        // Deleting B keeps A at index 1.
        assertEquals(voiceA.getName(), app.notes.get(3).get(1).message);
        assertEquals(2, app.notes.get(3).size());
        assertFalse(voiceB.exists());

        press(500, 600, 1000);
        chooseItem(1); // a voice note, left by the back key while it records
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(null, app.vRecorder);
    }
}
