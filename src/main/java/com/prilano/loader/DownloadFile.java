/*
 * Downloads one book file while showing a non-cancelable horizontal progress dialog.
 * doInBackground takes the book code and the URL, streams the response to
 * "<pathFileBMO>/<code>.bmo.download", and returns a three-slot array holding a success flag, the
 * book code and the error text. onPostExecute dismisses the dialog, then either shows an error
 * alert or posts BitmapDisplayer, which starts UnZipThread for the code. A timer ticks the bar up
 * to about 31 while connecting, and real progress is then mapped onto the range 30 to 130.
 */
package com.prilano.loader;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.prilano.globalvars.MyApp;
import com.prilano.shelf.ShelfListView;
import com.prilano.thread.UnZipThread;
import com.prilano.utils.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadFile extends AsyncTask<String, String, Object[]> {
    public static final int progress_bar_type = 0;
    private String TAG = DownloadFile.class.getName();
    private AppCompatActivity mainActivity = null;
    private Context mainContext = null;
    private ShelfListView vShelfListView;
    /**
     * Handler() binds to the Looper of the thread that runs the constructor, so BitmapDisplayer
     * runs there.
     */
    private Handler vHandler = new Handler();
    /**
     * Progress counter shared by the connect-phase timer and MyRunnable.
     */
    private int vPrograss = 0;
    /**
     * Cleared once the output file is open, which stops the timer runnable.
     */
    private Boolean vRunning = true;
    private ProgressDialog pDialog;
    private MyApp vMyApp;
    final Handler mHandler = new Handler();

    public DownloadFile(AppCompatActivity mactivity, Context mcontext) {
        // Renames the thread that constructs the task, not the worker that later runs
        // doInBackground.
        Thread.currentThread().setName("DownloadFile");
        // The activity must be a ShelfListView, or this cast throws.
        vShelfListView = (ShelfListView) mactivity;
        mainActivity = mactivity;
        mainContext = mcontext;
        pDialog = new ProgressDialog(mainContext);
        vMyApp = (MyApp) mainActivity.getApplication();
        vPrograss = 0;
        vRunning = true;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        pDialog.setMessage("Downloading file. Please wait...");
        pDialog.setIndeterminate(false);
        pDialog.setMax(100);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        // Null formats hide the number and percentage text under the bar.
        pDialog.setProgressNumberFormat(null);
        pDialog.setProgressPercentFormat(null);
        pDialog.show();
    }

    @Override
    protected Object[] doInBackground(String... f_url) {
        InputStream input;
        Object[] objs = new Object[3];
        try {
            // Arguments: [1] is the URL and [0] is the book code used in the file name, so at
            // least two are needed.
            URL url = new URL(f_url[1]);
            URLConnection connection = url.openConnection();
            // A range starting at byte 0 asks for the whole file.
            connection.setRequestProperty("Range", "bytes=" + 0 + "-");
            connection.setDoInput(true);
            connection.setDoOutput(true);

            connection.setRequestProperty("Range", "bytes=" + 0 + "-");
            // A connect that takes over 2 seconds throws and lands in the catch branch.
            connection.setConnectTimeout(2000);

            Runnable mProgressRunnable = new Runnable() {
                @Override
                public void run() {
                    // Runs every 500 ms on mHandler's thread and adds one per tick until the
                    // counter passes 30 or vRunning is cleared, which is at most 31 ticks (about
                    // 15 s).
                    if (vRunning && vPrograss <= 30) {
                        pDialog.setProgress(vPrograss++);
                        mHandler.postDelayed(this, 500);
                    }
                }
            };

            mHandler.postDelayed(mProgressRunnable, 500);

            // this will be useful to display download percentage
            // might be -1: server did not report the length
            connection.connect();
            // getting file length
            int lengthOfFile = connection.getContentLength();

            // The length is -1 when the server reports none.
            Log.d("ANDRO_ASYNC", "Lenght of file: " + lengthOfFile);

            // input stream to read file - with 8k buffer
            input = new BufferedInputStream(url.openStream());
            OutputStream output = new FileOutputStream(vMyApp.getPathFileBMO() + "/" + f_url[0] + ".bmo.download");
            // The file is open, so the timer stops and real progress takes over.
            this.vRunning = false;

            byte data[] = new byte[1024];
            long total = 0;
            int count = 0;
            this.vRunning = false;
            int vcount = 0, vcount0 = 0;
            // Copies 1024 bytes per read until end of stream.
            while ((count = input.read(data)) != -1) {
                total += count;
                output.write(data, 0, count);

                Log.e("Progress ", "" + ((total * 100) / lengthOfFile));
                // Maps bytes to 30..130: with a length of 2,000,000 and 1,000,000 bytes read, 50
                // becomes 80. A length of -1 soon gives negatives that are never published, and a
                // length of 0 makes the division throw.
                vcount0 = (int) ((100 * total) / lengthOfFile);
                vcount0 += 30;
                // Publishes only when the value rises, so each value is sent at most once.
                if ((vcount0 >= 0 && vcount0 <= 130) && vcount < vcount0) {
                    // After this onProgressUpdate will be called
                    publishProgress("" + vcount0);
                    vcount = vcount0;
                }
            }
            // flushing output
            output.flush();
            // closing streams

            output.close();
            input.close();
            // Success result: true, the book code, and an empty message.
            objs[0] = true;
            objs[1] = f_url[0];
            objs[2] = "";
            return objs;

        } catch (Exception e) {
            Log.w("Your_Tag", "Download Error", e);
            // A failure can leave a partial .download file; it is passed to Utils.deleteDirectory
            // only if it exists.
            File vFilecheck = new File(vMyApp.getPathFileBMO() + "/" + f_url[0] + ".bmo.download");
            if (vFilecheck.exists() == true) {
                Utils.deleteDirectory(new File(vMyApp.getPathFileBMO() + "/" + f_url[0] + ".bmo.download"));
            }
            // Failure result: onPostExecute reads only slot 0 in this case.
            objs[0] = false;
            objs[1] = "";
            objs[2] = e.toString();
            return objs;
        }
    }

    /**
     * Lets callers outside the task push a value through onProgressUpdate.
     */
    public void updatePublishProgress(int pro) {
        publishProgress("" + pro);
    }

    /**
     * Parses the string back to an int; values above the dialog's max of 100 leave the bar full.
     */
    @Override
    protected void onProgressUpdate(String... progress) {
        // Set progress percentage
        pDialog.setProgress(Integer.parseInt(progress[0]));
    }

    @Override
    protected void onPostExecute(Object[] result) {
        // dismiss the dialog after the file was downloaded
        pDialog.dismiss();
        // Slot 0 is set on both paths, so this unboxing has a value.
        if ((Boolean) result[0] == false) {
            AlertDialog alertDialog = new AlertDialog.Builder(mainActivity).create();
            alertDialog.setTitle("Please try again later");
            alertDialog.setMessage("Download Error.");
            alertDialog.setButton(DialogInterface.BUTTON2, "Close", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        } else {
            // Passes the book code and the empty message from a successful download.
            BitmapDisplayer bd = new BitmapDisplayer((String) result[1], (String) result[2]);
            // Posts the BitmapDisplayer runnable to the queue of pending Runnables, to be executed in this Handler.
            vHandler.post(bd);

        }
    }

/**
 * Ticker that sleeps 30 ms per step and raises the task's shared vPrograss, pushing it to the
 * given dialog. isRunning starts false, so run() returns at once unless setRunning(true) is called
 * first.
 */
public class MyRunnable implements Runnable {
    private ProgressDialog vPDialog;
    private int vProgress;
    private Boolean isRunning = false;

    public MyRunnable(ProgressDialog pDialog) {
        vPDialog = pDialog;
        vProgress = 0;
    }

    public void setRunning(Boolean mRun) {
        isRunning = mRun;
    }

    @Override
    public void run() {
        try {
            while (isRunning == true && vProgress <= 30) {
                Thread.sleep(30);
                vPrograss++;
                vPDialog.setProgress(vPrograss);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}


    //----------------------------------------------------------------
    // Starts unzipping the downloaded book.
    //----------------------------------------------------------------
    class BitmapDisplayer implements Runnable {
        String vBookCode;
        String vMessage;

        public BitmapDisplayer(String bookcode, String mess) {
            this.vBookCode = bookcode;
            this.vMessage = mess;
        }

        /**
         * Starts unzipping the downloaded book; a failure to start is only logged.
         */
        public void run() {
            try {
                new UnZipThread(vShelfListView,vBookCode).start();
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    /**
     * Constructing one immediately publishes 40; run() itself only logs a marker.
     */
    class HandlerError implements Runnable {
        String vMessage;

        public HandlerError(String mess) {
            this.vMessage = mess;
            publishProgress("" + 40);
        }

        public void run() {
            Log.e(TAG, "----->");

        }
    }
}
