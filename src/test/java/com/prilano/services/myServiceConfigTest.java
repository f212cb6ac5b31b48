package com.prilano.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import com.prilano.database.Database;
import com.prilano.globalvars.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.LibraryServer;

@RunWith(RobolectricTestRunner.class)
public class myServiceConfigTest {

    @Test
    public void configIsFetchedAndStored() throws Exception {
        LibraryServer.start();
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();

        // Answers {success flag, urls}; on failure result[1] holds the error, shown as the
        // assert's message.
        Object[] result = new myService(app).onGetConfig();

        assertTrue(String.valueOf(result[1]), (Boolean) result[0]);
        String[] urls = (String[]) result[1];
        // urls[1] is the DRM address and urls[4] the book download address, as stored in the
        // config row below.
        assertEquals("http://config.example/drm/", urls[1]);
        Database database = new Database(app).open();
        Cursor cursor = (Cursor) database.onFetchConfig()[1];
        // Exactly one config row is kept.
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(urls[1], cursor.getString(cursor.getColumnIndex(Database.KEY_CONFIG_DRM_URL)));
        assertEquals(urls[4], cursor.getString(cursor.getColumnIndex(Database.KEY_CONFIG_URL_DOWNLOAD_BOOK)));
        database.close();
    }
}
