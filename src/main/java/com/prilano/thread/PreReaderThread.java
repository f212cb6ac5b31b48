package com.prilano.thread;

import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;

import com.prilano.globalvars.MyApp;
import com.prilano.reader.PreReader;
import com.prilano.utils.Logger;
import com.prilano.utils.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the book archive to <BMO path>/<book_code>.bmo.download and reports progress on the
 * thread that created it. Unzipping starts once progress reaches 100.
 */
public class PreReaderThread extends Thread {

    /** Logging TAG for this class */
    private String TAG = PreReaderThread.class.getName();

    /** Calling activity */
    private PreReader vPreReader;
    // Global Vars
    private MyApp vMyApp;

    // 'true' is cancel thread and vice versa
    volatile Boolean vStop = false;


    private String vURL;
    // Book code
    private String vBookCode;
    // My handler
    final Handler vHandler = new Handler();
    // Progress bar
    private ProgressBar vProgressBar;

    public PreReaderThread(PreReader _prereader, String _book_code, String _url, ProgressBar _progbar){
        super("PreReaderThread");
        try{
            vPreReader = _prereader;
            vMyApp = (MyApp) vPreReader.getApplication();

            // Init value
            vBookCode = _book_code;
            vURL = _url;

            // Init progress bar
            vProgressBar = _progbar;

        }
        catch(Exception eWrite){
            Logger.appendLog(vPreReader.getApplicationContext(), TAG +" : "+ eWrite.toString());
        }
    }

    /**
     * Passing true makes the copy loop stop at its next chunk, and the partial file is then
     * deleted.
     */
    public void stop(Boolean _stop){this.vStop = _stop;}

    public void run(){
        super.run();
        try {

            //set the download URL, a url that points to a file on the internet
            //this is the file to be downloaded
            URL url = new URL(vURL);

            //create the new connection
            URLConnection urlConnection = url.openConnection();

            //set up some things on the connection
            urlConnection.setRequestProperty("Range", "bytes=0-");
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            //and connect!
            urlConnection.setRequestProperty("Range", "bytes=0-");
            // The 2000 ms limit applies only to connecting urlConnection.
            urlConnection.setConnectTimeout(2000);
            urlConnection.connect();

            //this is the total size of the file
            int totalSize = urlConnection.getContentLength();
            //variable to store total downloaded bytes
            long downloadedSize = 0;

            Log.d("ANDRO_ASYNC", "Lenght of file: " + totalSize);

            // Reconnect when the size is unknown
            if (totalSize==-1){urlConnection.connect();}
            // The data comes from a second request made by url.openStream(), so the Range header
            // and timeout set on urlConnection do not apply to it.
            InputStream is = new BufferedInputStream(url.openStream());
            OutputStream outstream = new FileOutputStream(vMyApp.getPathFileBMO() + "/" +vBookCode + ".bmo.download"); // convert ket qua ve download
            //create a buffer...
            byte data[] = new byte[1024];
            int count;

            //now, read through the input buffer and write the contents to the file
            int old_progress = 0, progress = 0;
            while ((count = is.read(data)) != -1 ) {

                // Checked after each read, before writing, so a stop discards at most one further
                // 1024-byte chunk.
                if(vStop){break;}
                //add the data in the buffer to the file in the file output stream
                downloadedSize += count;
                outstream.write(data, 0, count);

                //calculate the progress (none when the size is unknown)
                progress = totalSize > 0 ? (int)(downloadedSize*100/totalSize) : -1;
                Log.e("Progress ", ""+progress);

                // Posts only when the whole percentage rises, so there are at most about 100 UI
                // updates: with totalSize 204800, each 2048 bytes add one step. Reaching 100
                // starts the unzip, so it starts once.
                if((progress >= 0)&&(progress <= 100)&&(progress > old_progress)){
                    // Call display bitmap to show on ui
                    BitmapDisplayer bd = new BitmapDisplayer(true, progress, "");
                    // Post runable on the UI thread
                    vHandler.post(bd);
                    old_progress = progress;
                }


            }

            //close the output stream when done
            outstream.flush();
            outstream.close();
            is.close();

            // Of unknown size, the download is done at its end: unzip it
            if(!vStop && totalSize <= 0){vHandler.post(new BitmapDisplayer(true, 100, ""));}

            // A stopped download shows an empty message and removes the partial file.
            if(vStop){
                // Call display bitmap to show on ui
                BitmapDisplayer bdStopped = new BitmapDisplayer(false, -1, "");

                // Post runable on the UI thread
                vHandler.post(bdStopped);

                // Check if the file doesn't complete download, then delete this file
                File tFile = new File(vMyApp.getPathFileBMO() +"/"+ vBookCode + ".bmo.download");
                if(tFile.exists()){Utils.deleteDirectory(new File(vMyApp.getPathFileBMO() +"/"+ vBookCode + ".bmo.download"));}
            }

        } catch (Exception e) {
            // Call display bitmap to show on ui
            BitmapDisplayer bd = new BitmapDisplayer(false, -1, e.toString());
            // Post runable on the UI thread
            vHandler.post(bd);

            // Check if the file doesn't complete download, then delete this file
            if(new File(vMyApp.getPathFileBMO() +"/"+ vBookCode + ".bmo.download").exists()){ Utils.deleteDirectory(new File(vMyApp.getPathFileBMO() +"/"+ vBookCode + ".bmo.download"));}

        }


    }


    /**
     * Runs on vHandler's thread. With status true, a value up to 99 moves the progress bar and a
     * larger value starts UnZipThread2. With status false, vMessage is shown.
     */
    class BitmapDisplayer implements Runnable{
        Boolean vStatus;
        int vValue;
        String vMessage;


        public BitmapDisplayer(Boolean _status, int _value, String _message){
            this.vStatus = _status;
            this.vValue = _value;
            this.vMessage = _message;

        }



        public void run(){
            try{
                if(vStatus){
                    // Set processbar
                    if(vValue<=99){
                        vProgressBar.setProgress(vValue);

                    }
                    else{
                        // Unzip downloaded file
                        UnZipThread2 ut = new UnZipThread2(vPreReader, vBookCode);

                        ut.start();

                    }
                }
                else{
                    // Display message
                    vPreReader.onShowMessage(vMessage);
                }

            }
            catch(Exception e){
                // Logging
                Log.e(TAG, e.toString());
                // Show message
                vPreReader.onShowMessage("");
            }

        }
    }
}
