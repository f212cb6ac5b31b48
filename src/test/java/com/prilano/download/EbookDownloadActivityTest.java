package com.prilano.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilano.AppRun;
import com.prilano.database.Database;
import com.prilano.download.xthread.SimpleCrypto;
import com.prilano.download.xthread.xUnZipThread;
import com.prilano.globalvars.MyApp;
import com.quaranix.v3.patch1.visut.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;


@RunWith(RobolectricTestRunner.class)
public class EbookDownloadActivityTest {

    // J15: the user's books from the server; a tap downloads and unpacks one, its row then offers to delete it;
    // delete removes it; pulling to refresh lists the server's books again
    @Test
    public void downloadsDeletesAndRefreshesTheUsersBooks() throws Exception {
        // Started first, so the server answers and the app is set up before its database is
        // opened.
        AppRun.start();
        Database database = new Database(MyApp.getInstance()).open();
        // The screen lists this user's books; the server has two for it.
        database.onInsertUser("1", "s", "t", "x", "n", "somchai@library.example", "1", "", "", "", "", "", "", "", "somchai", "", "th");
        database.close();
        EbookDownloadActivity screen = Robolectric.buildActivity(EbookDownloadActivity.class).setup().get();
        RecyclerView list = screen.recyclerView;
        // Two items and a laid-out row are both needed: the adapter count alone does not mean
        // child views exist yet.
        AppRun.waitFor(() -> screen.adapter.getItemCount() == 2 && list.getChildCount() > 0);
        assertEquals("นิทานอีสป", ((TextView) list.getChildAt(0).findViewById(R.id.textView2)).getText().toString());

        // Each book is unpacked into a folder named by its code.
        File book = new File(MyApp.getInstance().getPathFileBMO(), "B0001");
        list.getChildAt(0).performClick();
        // Four pages read from the unpacked book, and the progress dialog closed.
        AppRun.waitFor(() -> MyApp.getInstance().pageList.size() == 4 && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new File(book, "tpages.0004.fdata").exists());
        // The downloaded package, named <code>.bmo.download, is gone after unpacking.
        assertFalse(new File(book.getPath() + ".bmo.download").exists());
        AppRun.waitFor(() -> list.getChildAt(0).findViewById(R.id.btnDelete).getVisibility() == View.VISIBLE);

        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // "ใช่"
        // The delete runs from the main looper after the click.
        ShadowLooper.idleMainLooper();
        assertFalse(book.exists());
        // Once the book is gone the row offers no delete.
        AppRun.waitFor(() -> list.getChildAt(0).findViewById(R.id.btnDelete).getVisibility() == View.INVISIBLE);

        // Emptied first, so a count of 2 below can only come from the refresh.
        screen.adapter.update(new JSONArray());
        SwipeRefreshLayout swipe = screen.binding.swipeRefreshLayout;
        // Calling the listener by hand skips the gesture, which would turn on the spinner; the
        // wait below then shows the screen turned it off.
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh(); // the pull
        AppRun.waitFor(() -> screen.adapter.getItemCount() == 2 && !swipe.isRefreshing());

        // a package with a folder and a file in it is unpacked whole
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(book.getParent() + "/B0002.bmo.download"))) {
            zip.putNextEntry(new ZipEntry("pages.xml"));
            zip.write(Files.readAllBytes(new File("stubs/data/books/B0002/pages.xml").toPath()));
            // A folder entry, its name ending in '/', with no data; the unpacker has to make a
            // folder of it, not a file.
            zip.putNextEntry(new ZipEntry("media/"));
            zip.putNextEntry(new ZipEntry("media/sound1.fdata"));
            zip.write(1);
        }
        new xUnZipThread(screen, "B0002").start(); // as xDownloadFile does once the package is downloaded
        // B0002's pages.xml gives two pages.
        AppRun.waitFor(() -> MyApp.getInstance().pageList.size() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new File(book.getParent(), "B0002/media/sound1.fdata").exists());
    }

    // SimpleCrypto reads back what it encrypted with the same seed, and equal blocks of text give unequal blocks
    @Test
    public void simpleCryptoDecryptsWhatItEncrypts() throws Exception {
        // 32 bytes: the same 16-byte block twice.
        byte[] text = "0123456789abcdef0123456789abcdef".getBytes();
        byte[] encrypted = SimpleCrypto.encrypt("seed", text);
        assertArrayEquals(text, SimpleCrypto.decrypt("seed", encrypted));
        // The first and second 16 bytes differ, so each block is not encrypted alone.
        assertFalse(Arrays.equals(Arrays.copyOfRange(encrypted, 0, 16), Arrays.copyOfRange(encrypted, 16, 32)));
    }
}
