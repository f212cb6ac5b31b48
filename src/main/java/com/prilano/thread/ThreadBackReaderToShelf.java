/*
 * Tears down reader loading when going back to the shelf. The constructor shows dialog 0; run()
 * resets the shelf loader's executor, stops the book and thumbnail loaders, clears the shared page
 * list, then sends an empty bundle to handlerBackReaderToShelf.
 */
package com.prilano.thread;

import android.os.Bundle;
import android.os.Message;

import com.example.zoompage2.MainActivity;
import com.prilano.globalvars.MyApp;
import com.prilano.utils.Logger;

import java.util.concurrent.Executors;

public class ThreadBackReaderToShelf extends Thread {
    private String TAG = ThreadBackReaderToShelf.class.getName();
    private MainActivity mainActivity;
    private Bundle bundle;
    private MyApp myApp;

    public ThreadBackReaderToShelf(MainActivity mainActivity) {
        try {
            this.mainActivity = mainActivity;
            myApp = (MyApp) mainActivity.getApplicationContext();
            this.mainActivity.showDialog(0);
            bundle = new Bundle();
        } catch (Exception e) {
        }
    }

    @Override
    public void run() {
        super.run();
        try {
            // A fresh single-thread pool replaces the shelf loader's executor, so later shelf
            // loading runs on one worker.
            myApp.shelfLoader.vExecutorService = Executors.newFixedThreadPool(1);
            myApp.book.stopLoader();
            myApp.pageList.clear();

            if (myApp.thumbLoader != null) {
                myApp.thumbLoader.stopExecutorService();
            }
        } catch (Exception e) {
            Logger.appendLog(mainActivity, TAG + " : " + e.toString());
        }
        // Reached after errors too, since they are only logged; the handler gets an empty bundle
        // either way.
        final Message msgObj = mainActivity.handlerBackReaderToShelf
                .obtainMessage();
        msgObj.setData(bundle);
        mainActivity.handlerBackReaderToShelf.sendMessage(msgObj);
    }
}
