/*
 * Shows book cover thumbnails in ImageViews, reading a cached file when one decodes and otherwise
 * downloading it on one background thread. DisplayImage tries the cache file at once on the
 * calling thread; if that fails it shows the stub drawable with a visible progress bar and queues
 * a PhotosLoader, unless one for the same URL (ignoring case) is already in vArrayListFuture. The
 * worker runs getBitmap, which downloads into the cache file and decodes it, then posts a
 * BitmapDisplayer through vHandler to update the views. The displayer removes the URL's entry
 * either way, so a later DisplayImage call can queue it again.
 */
package com.prilano.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.quaranix.v3.patch1.visut.R;
import com.prilano.globalvars.MyApp;
import com.prilano.items.LoaderItem;
import com.prilano.utils.Logger;
import com.prilano.utils.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThumbLoader {

    private String TAG = ThumbLoader.class.getName();
    private ThumbFileCache vFileCache;
    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * ThumbLoader, and every BitmapDisplayer runs on that thread.
     */
    private Handler vHandler = new Handler();//handler to display images in UI thread
    private Context vContext;
    private MyApp vMyApp;
    /**
     * Single thread, so downloads run one at a time in submission order; if creating it throws,
     * the error is only logged and the field stays null.
     */
    public ExecutorService vExecutorService;
    /**
     * Pending loads, one entry per URL; queuePhoto reads it to skip duplicates, and
     * BitmapDisplayer and onStopAllTask remove entries.
     */
    public ArrayList<LoaderItem> vArrayListFuture = new ArrayList<LoaderItem>();
    /**
     * Placeholder shown while a load is pending and after a load returns no bitmap.
     */
    private int stub_id = R.drawable.default_cover;

    public ThumbLoader(Context context) {
        vFileCache = new ThumbFileCache(context);
        vContext = context;
        vMyApp = (MyApp) context.getApplicationContext();
        try {
            vExecutorService = Executors.newFixedThreadPool(1);
        } catch (Exception e) {
            Logger.appendLog(vContext, TAG + " : " + e.toString());
        }
    }

    public void DisplayImage(String book_id, String url, ImageView imageView, ProgressBar pRoundProgress) {
        // The folder is getPathFileBMO() + "/" + book_id, so book "42" looks under "<path>/42",
        // and one URL used by two books is cached in two folders.
        File f = vFileCache.getFile(vMyApp.getPathFileBMO() + "/" + book_id,url);
        if (f.exists()) {
            // Decoded at full size on the caller's thread, unlike decodeFile, which halves each
            // dimension.
            Bitmap bitmap = BitmapFactory.decodeFile(f.toString());
            // Null means the file exists but is not a readable image; it is handled like a missing
            // file, and the download later overwrites it.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                pRoundProgress.setVisibility(View.INVISIBLE);
            } else {
                //from web
                queuePhoto(book_id, url, imageView, pRoundProgress);
                imageView.setImageResource(stub_id);
                pRoundProgress.setVisibility(View.VISIBLE);
            }
        } else {
            //from web
            queuePhoto(book_id, url, imageView, pRoundProgress);
            imageView.setImageResource(stub_id);
            pRoundProgress.setVisibility(View.VISIBLE);
        }

    }

    private void queuePhoto(String book_id, String url, ImageView imageView, ProgressBar pRoundProgress) {
        try {
            Boolean chk = false;
            // Scans every pending entry, so a URL already queued is never queued twice while its
            // entry remains.
            for (int i = 0; i < vArrayListFuture.size(); i++) {
                if (vArrayListFuture.get(i).vNamePage.equalsIgnoreCase(url))
                    chk = true;
            }

            if (!chk) {
                PhotoToLoad p = new PhotoToLoad(book_id, url, imageView, pRoundProgress);
                PhotosLoader pl = new PhotosLoader(p);
                // The entry keeps the runnable as well as the Future so its stop flag can be set
                // later.
                vArrayListFuture.add(new LoaderItem(book_id, url, vExecutorService.submit(pl), pl));
            }
        } catch (Exception e) {
            Logger.appendLog(vContext, TAG + " : " + e.toString());
        }
    }


    /**
     * Decrementing i after remove(i) keeps the index on the element that shifted into that slot.
     * The stop flag is read only when run begins, so a loader already past that check still
     * downloads and posts its result.
     */
    private void onStopAllTask() {
        try {
            for (int i = 0; i < vArrayListFuture.size(); i++) {
                PhotosLoader pl = (PhotosLoader) vArrayListFuture.get(i).vObject;
                pl.onStop(true);
                vArrayListFuture.remove(i);
                i--;
            }
        } catch (Exception e) {
            Logger.appendLog(vContext, TAG + " : " + e.toString());
        }

    }

    private void onStopFutureByURL(String vNamePage) {
        for (int i = 0; i < vArrayListFuture.size(); i++) {
            if (vArrayListFuture.get(i).vNamePage.equalsIgnoreCase(vNamePage)) {
                PhotosLoader pl = (PhotosLoader) vArrayListFuture.get(i).vObject;
                pl.onStop(true);
                vArrayListFuture.remove(i);
            }
        }
    }

    /**
     * Runs on the worker thread. It returns the cached decode when that works; otherwise it
     * downloads only when Utils.isOnline returns true. It returns null when offline, on any
     * exception, or when the download does not decode, and the undecodable file is passed to
     * Utils.deleteDirectory so it is not found next time.
     */
    private Bitmap getBitmap(String book_id, String url) {
        File f = vFileCache.getFile(vMyApp.getPathFileBMO() + "/" + book_id,url);
        //from SD cache
        if (f.exists()) {
            Bitmap b = decodeFile(f);
            if (b != null)
                return b;
        }

        //from web
        Bitmap bitmap = null;
        try {
            if (Utils.isOnline(vContext)) {

                URL imageUrl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
                // Ten-second connect and read limits; a timeout throws, is logged, and the method
                // returns null.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setInstanceFollowRedirects(true);
                InputStream is = conn.getInputStream();
                // Writes the response straight into the cache file; CopyStream logs a read error
                // rather than throwing, so a cut-off transfer still reaches decodeFile below.
                OutputStream os = new FileOutputStream(f);
                CopyStream(is, os);
                os.close();
                conn.disconnect();
                if (f.exists()) {
                    bitmap = decodeFile(f);
                    if (bitmap == null) {
                        Utils.deleteDirectory(f);
                    }
                }
            }
        } catch (Exception e) {
            Logger.appendLog(vContext, TAG + ":" + e.toString());
        }
        return bitmap;

    }

    //decodes image and scales it to reduce memory consumption

    private Bitmap decodeFile(File f) {
        Bitmap b = null;
        try {
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(f));
            BitmapFactory.Options o = new BitmapFactory.Options();
            // Halves width and height, so a 600x900 cover decodes as 300x450, a quarter of the
            // pixels.
            o.inSampleSize = 2;
            b = BitmapFactory.decodeStream(bis, null, o);
            bis.close();
        } catch (Exception e) {
            Logger.appendLog(vContext, TAG + " : " + e.toString());
        }
        return b;
    }

    //Task for the queue
    private class PhotoToLoad {
        /**
         * Carries one request from DisplayImage to the worker and then to BitmapDisplayer: the
         * URL, the book folder id and the two views to update.
         */
        public String url;
        public String book_id;
        public ImageView imageView;
        public ProgressBar progressBar;

        public PhotoToLoad(String book_id, String url, ImageView i, ProgressBar p) {
            this.book_id = book_id;
            this.url = url;
            this.imageView = i;
            this.progressBar = p;
        }
    }

    /**
     * Checks its stop flag once, then loads and posts the result even when it is null, so the
     * displayer can show the stub again.
     */
    class PhotosLoader implements Runnable {
        /**
         * Set by onStop from the thread that stops tasks and read once at the start of run.
         */
        Boolean vStop = false;
        PhotoToLoad photoToLoad;

        PhotosLoader(PhotoToLoad photoToLoad) {
            this.photoToLoad = photoToLoad;
        }

        public void onStop(Boolean vStop) {
            this.vStop = vStop;
        }

        /**
         * Throwables such as an OutOfMemoryError while decoding are only logged, and nothing is
         * posted, so the URL's entry stays in the list and later DisplayImage calls for it queue
         * nothing.
         */
        @Override
        public void run() {
            try {

                if (!vStop) {
                    Bitmap bmp = getBitmap(photoToLoad.book_id, photoToLoad.url);
                    BitmapDisplayer bd = new BitmapDisplayer(bmp, photoToLoad);
                    vHandler.post(bd);
                }
            } catch (Throwable th) {
                Logger.appendLog(vContext, TAG + " : " + th.toString());
            }
        }
    }

    //Used to display bitmap in the UI thread

    class BitmapDisplayer implements Runnable {
        /**
         * Bitmap from getBitmap, possibly null, paired with the request whose views it updates.
         */
        Bitmap bitmap;
        PhotoToLoad photoToLoad;

        public BitmapDisplayer(Bitmap b, PhotoToLoad p) {
            bitmap = b;
            photoToLoad = p;
        }

        public void run() {
            // Both branches remove the URL's entry; on failure the stub stays with a visible
            // progress bar.
            if (bitmap != null) {
                photoToLoad.imageView.setImageBitmap(bitmap);
                photoToLoad.imageView.postInvalidate();
                photoToLoad.progressBar.setVisibility(View.INVISIBLE);
                onStopFutureByURL(photoToLoad.url);
            } else {
                photoToLoad.imageView.setImageResource(stub_id);
                photoToLoad.progressBar.setVisibility(View.VISIBLE);
                onStopFutureByURL(photoToLoad.url); // shown again, it is loaded again
            }
        }
    }

    /**
     * Only flags and removes pending loaders through onStopAllTask; the executor keeps running and
     * still accepts new work.
     */
    public void stopExecutorService() {
        try {
            onStopAllTask();
        } catch (Exception e) {
            Logger.appendLog(vContext, TAG + " : " + e.toString());
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; neither stream is closed here, and errors
     * are logged, not rethrown.
     */
    private void CopyStream(InputStream is, OutputStream os) {
        try {
            final int buffer_size = 1024;
            byte[] bytes = new byte[buffer_size];
            for (; ; ) {
                int count = is.read(bytes, 0, buffer_size);
                if (count == -1) {
                    break;
                }
                os.write(bytes, 0, count);
            }
        } catch (Exception e) {
            Logger.appendLog(vContext, TAG + " : " + e.toString());
        }
    }

}
