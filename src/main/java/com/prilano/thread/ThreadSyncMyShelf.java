/*
 * Fetches the user's book list from the service in the background and reports the outcome to the
 * shelf screen. The constructor shows dialog 0. run() calls onGetMyBook and sends one bundle with
 * "status" and "message" to vSyncMyShelfHandler, whether the call succeeds, fails or throws.
 */
package com.prilano.thread;

import android.os.Bundle;
import android.os.Message;

import com.prilano.globalvars.MyApp;
import com.prilano.services.myService;
import com.prilano.shelf.ShelfListView;
import com.prilano.utils.Logger;

public class ThreadSyncMyShelf extends Thread {
    private String TAG = ThreadSyncMyShelf.class.getName();
    private MyApp myApp;
    private myService _service;
    private ShelfListView vShelfListView;
    private Bundle bundle;
    private Object[] _strResult = null;

    public ThreadSyncMyShelf(ShelfListView vShelfListView) {
        this.vShelfListView = vShelfListView;
        myApp = (MyApp) this.vShelfListView.getApplication();
        _service = new myService(this.vShelfListView);
        bundle = new Bundle();

        this.vShelfListView.showDialog(0);
    }

    @Override
    public void run() {
        super.run();
        try {
            // The request passes element 2 of getUserAndDDcode(). The result is {Boolean success,
            // String error}, and element 1 is read only on failure.
            _strResult = _service.onGetMyBook(myApp.getUserAndDDcode().get(2));
            if ((Boolean) _strResult[0]) {
                bundle.putBoolean("status", true);
                bundle.putString("message", "");
            } else {
                bundle.putBoolean("status", false);
                bundle.putString("message", (String) _strResult[1]);
            }
        } catch (Exception e) {
            // An exception is logged and its text becomes the message, so the handler never sees
            // an empty message on this path.
            Logger.appendLog(vShelfListView.getApplicationContext(), TAG + " : "
                    + e.toString());
            bundle.putBoolean("status", false);
            bundle.putString("message", e.toString());
        }

        final Message msgObj = vShelfListView.vSyncMyShelfHandler.obtainMessage();
        msgObj.setData(bundle);
        vShelfListView.vSyncMyShelfHandler.sendMessage(msgObj);
    }
}
