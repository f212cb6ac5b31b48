package com.prilano.globalvars;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.net.Uri;

import com.example.zoompage2.MainActivity;
import com.example.zoompage2.page.BookDisplay;
import com.example.zoompage2.page.PageInfo;
import com.example.zoompage2.pageitem.BookmarkItem;
import com.example.zoompage2.pageitem.LinkItem;
import com.example.zoompage2.pageitem.NoteItem;
import com.prilano.configs.myConfig;
import com.prilano.database.Database;
import com.prilano.loader.Downloader;
import com.prilano.reader.PlayVideo;
import com.prilano.reader.ThumbLoader;
import com.prilano.shelf.ShelfLoader;
import com.prilano.thread.AutoFilpThread;

import java.util.ArrayList;

public class MyApp extends Application {

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static MyApp instance;

    // Base addresses from the start-up configuration (tbl_config)
    public String URL_DRM;
    public String URL_MOBILE_STORE;
    public String URL_MOBILE_MYLIBRARY;
    public String URL_DOWNLOAD_BOOK;
    public String URL_ATTACH_FILE;

    // Shelf: cover images and book downloads
    public ShelfLoader shelfLoader;
    public Downloader vDownloader;

    // Reader: the open book, its pages, links and notes by page number, its bookmarked pages
    public BookDisplay book;
    public ArrayList<PageInfo> pageList = new ArrayList<PageInfo>();
    /**
     * These are the same lists as BookDisplay's static ones, so a change through either shows in
     * both.
     */
    public ArrayList<ArrayList<LinkItem>> links = BookDisplay.links;
    public ArrayList<ArrayList<NoteItem>> notes = BookDisplay.notes;
    public ArrayList<Integer> bookmarkedPages = new ArrayList<Integer>();
    public ThumbLoader thumbLoader;
    public MainActivity mainActivity;
    public AutoFilpThread vAutoFilpThread;
    public int vFlagAutofilp = 0;
    public MediaRecorder vRecorder;
    public int vRecorderCounter = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Set before the loaders are made, which may read it. It ends with "/".
        myConfig.internalStorage = getFilesDir().getAbsolutePath() + "/";
        shelfLoader = new ShelfLoader(this);
        vDownloader = new Downloader();
    }

    public static MyApp getInstance() {
        return instance;
    }

    // The signed-in user of tbl_user: 0 name, 1 token, 2 uid, 3 session id, 4 e-mail; null when there is none
    public ArrayList<String> getUserAndDDcode() {
        // A database is opened on each call and closed in finally, on the early returns too.
        Database database = new Database(this).open();
        try {
            Object[] result = database.onFetchUserAndDDcode();
            // result[0] is the success flag and result[1] the cursor of the user rows; only the
            // first row is read.
            if (!(Boolean) result[0]) {
                return null;
            }
            Cursor cursor = (Cursor) result[1];
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }
            ArrayList<String> user = new ArrayList<String>();
            user.add(cursor.getString(cursor.getColumnIndex(Database.KEY_USER_NAME)));
            user.add(cursor.getString(cursor.getColumnIndex(Database.KEY_USER_TOKEN)));
            user.add(cursor.getString(cursor.getColumnIndex(Database.KEY_USER_UID)));
            user.add(cursor.getString(cursor.getColumnIndex(Database.KEY_USER_SESSID)));
            user.add(cursor.getString(cursor.getColumnIndex(Database.KEY_USER_MAIL)));
            cursor.close();
            return user;
        } finally {
            database.close();
        }
    }

    // Folder of the downloaded books (no trailing "/")
    public String getPathFileBMO() {
        // Same folder as myConfig.internalStorage, without the trailing "/".
        return getFilesDir().getAbsolutePath();
    }

    public BookDisplay getBookDisplay() {
        return book;
    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public boolean checkBookmark(int pageNum) {
        return bookmarkedPages.contains(pageNum);
    }

    public void deleteBookmark(BookmarkItem bookmark, String bookCode) {
        // remove(Integer) removes the value. remove(int) would take the page number as a position
        // in the list.
        bookmarkedPages.remove(Integer.valueOf(bookmark.pageNum));
        Database database = new Database(this).open();
        // Needs a signed-in user, since getUserAndDDcode returns null without one.
        database.onDeleteBookMark(getUserAndDDcode().get(0), bookCode, bookmark.pageNum);
        database.close();
    }

    // A long press on a page, at a position relative to the page (0 to 1)
    public void addNote(int pageNum, float x, float y) {
        // The note, video and url calls all need setMainActivity to have been called.
        mainActivity.onAddNote(pageNum, x, y);
    }

    public void showNote(NoteItem note) {
        mainActivity.onShowNote(note);
    }

    public void goToURL(String url) {
        // ACTION_VIEW opens the url in whichever app handles it.
        mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void playVideo(LinkItem link) {
        mainActivity.startActivity(new Intent(mainActivity, PlayVideo.class).putExtra("url", link.url));
    }
}
