package com.example.zoompage2.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.example.zoompage2.MainActivity;
import com.example.zoompage2.page.PageObject;
import com.prilano.download.lazy.xFileCache;
import com.prilano.globalvars.MyApp;
import com.prilano.utils.Logger;
import com.prilano.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * loads the page images of the reader: from the book's folder, else from the server into that folder
 */
public class Loader {
    private String TAG = Loader.class.getName();
    private Context vContext;
    private MyApp vMyApp;
    private xFileCache vFileCache;
    private Handler vHandler = new Handler(); // handler to display images in UI thread
    /**
     * One worker thread, so pages are fetched one at a time in the order they were asked for.
     */
    private ExecutorService vExecutorService = Executors.newFixedThreadPool(1);

    public Loader(Context context) {
        vContext = context;
        vMyApp = (MyApp) context.getApplicationContext();
        vFileCache = new xFileCache(context);
    }

    /**
     * Decoding and download run on the worker thread. The view, the page and the panel are touched
     * only in the runnable posted to vHandler. On a null bitmap the main activity shows a message
     * for the url and the view keeps its image.
     */
    public void DisplayImage(final String bookCode, final String url, final ImageView imageView, final PageObject page) {
        vExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = getBitmap(bookCode, url);
                vHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap == null) {
                            vMyApp.mainActivity.onShowMessageDownloadPage(url);
                            return;
                        }
                        imageView.setImageBitmap(bitmap);
                        page.bitmapLoaded();
                        if (MainActivity.panel != null) {
                            MainActivity.panel.bitmapUpdated();
                        }
                    }
                });
            }
        });
    }

    /**
     * The page file is in the book's folder, named by the url's pBookPage. The server is asked
     * only when that file gives no bitmap and the device is online. Returns null when offline or
     * when the download fails.
     */
    private Bitmap getBitmap(String bookCode, String url) {
        File f = vFileCache.getFile(vMyApp.getPathFileBMO() + "/" + bookCode, url);
        Bitmap bitmap = BitmapFactory.decodeFile(f.toString());
        if (bitmap != null || !Utils.isOnline(vContext)) {
            return bitmap;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream is = conn.getInputStream();
            OutputStream os = new FileOutputStream(f);
            Utils.CopyStream(is, os);
            os.close();
            is.close();
            conn.disconnect();
            bitmap = BitmapFactory.decodeFile(f.toString());
            if (bitmap == null || f.length() < conn.getContentLength()) { // no page, or one cut off before its end
                bitmap = null;
                Utils.deleteDirectory(f);
            }
        } catch (Exception e) {
            Logger.appendLog(vContext, TAG + " : " + e.toString());
        }
        return bitmap;
    }

    /**
     * Interrupts the running fetch and drops queued ones. Any later DisplayImage is refused by the
     * executor.
     */
    public void stop() {
        vExecutorService.shutdownNow();
    }
}
