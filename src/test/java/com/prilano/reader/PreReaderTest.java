package com.prilano.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.example.zoompage2.MainActivity;
import com.prilano.AppRun;
import com.prilano.database.Database;
import com.prilano.globalvars.MyApp;
import com.prilano.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PreReaderTest {

    private MyApp app;

    /**
     * Before each test the server and app are started and a user is stored, so PreReader has a
     * signed-in user.
     */
    @Before
    public void signIn() throws Exception {
        AppRun.start();
        app = (MyApp) RuntimeEnvironment.getApplication();
        Database database = new Database(app).open();
        database.onInsertUser("7", "s", "t", "x", "n", "a@b.c", "1", "", "", "", "", "", "", "", "somchai", "", "th");
        database.close();
    }

    private PreReader open(String bookCode) {
        return Robolectric.buildActivity(PreReader.class, new Intent().putExtra("book_code", bookCode)).setup().get();
    }

    // J20: PreReader downloads and unzips the book, then opens it in the reader, which draws its first page
    @Test
    public void downloadsTheBookAndOpensTheReader() throws Exception {
        PreReader preReader = open("B0001");
        // The reader is started only after the background download and unzip end.
        AppRun.waitFor(() -> Shadows.shadowOf(preReader).peekNextStartedActivity() != null);
        Intent reader = Shadows.shadowOf(preReader).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("B0001", reader.getStringExtra("book_code"));
        assertTrue(new File(app.getPathFileBMO(), "B0001/pages.xml").exists());
        // credits.txt sits in a subfolder of the package, so its presence shows folders are
        // unpacked.
        assertTrue(new File(app.getPathFileBMO(), "B0001/media/credits.txt").exists()); // of a subfolder in the package
        assertTrue(preReader.isFinishing());

        // as the reader's Panel does: MyApp's book draws the page with its links and notes
        MainActivity main = Robolectric.buildActivity(MainActivity.class, reader).setup().get();
        // The page size as the reader's Panel reports it, equal to the bitmap's 480 x 800.
        app.getBookDisplay().dimensionChanged(main, 480, 800);
        Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Drawn again until the page is loaded; Robolectric's bitmap description names what was
        // drawn, here page 1's file.
        AppRun.waitFor(() -> {
            app.getBookDisplay().draw(new Canvas(screen));
            return Shadows.shadowOf(screen).getDescription().contains("B0001/tpages.0001.fdata");
        });
    }

    // A book the server does not have: the download's error is shown, nothing is kept and no reader opens
    @Test
    public void aMissingBookShowsTheError() throws Exception {
        PreReader preReader = open("B9999");
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("FileNotFoundException"));
        // A failed download leaves no .bmo.download file behind.
        assertFalse(new File(app.getPathFileBMO(), "B9999.bmo.download").exists());
        assertNull(Shadows.shadowOf(preReader).getNextStartedActivity());
    }

    // A book whose package and server lack its pages.xml: unpacking it fails, the error is shown and no reader opens
    @Test
    public void aBookWithoutItsPagesShowsTheError() throws Exception {
        // Made in the stub server's data for this test alone and deleted in finally, so no other
        // test sees a B0003.
        File book = new File("stubs/data/books/B0003");
        try {
            book.mkdirs();
            // An empty page file and no pages.xml.
            new File(book, "tpages.0001.fdata").createNewFile();
            PreReader preReader = open("B0003");
            AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            // The package was still downloaded and unpacked; the failure comes after.
            assertTrue(new File(app.getPathFileBMO(), "B0003/tpages.0001.fdata").exists());
            assertNull(Shadows.shadowOf(preReader).getNextStartedActivity());
        } finally {
            Utils.deleteDirectory(book);
        }
    }
}
