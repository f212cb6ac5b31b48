/*
 * Completes a shelf sync. On success it resets the adapter and announces the data change, on
 * failure it shows the "message", and it then removes dialog 0. If any step throws, the exception
 * text is appended through Logger and shown on screen. In that case removeDialog is skipped and
 * dialog 0 stays.
 */
package com.prilano.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.prilano.shelf.ShelfListView;
import com.prilano.utils.Logger;

public class SyncMyShelfHandler extends Handler{
    ShelfListView vShelfListView;

    public SyncMyShelfHandler(ShelfListView vShelfListView){
        this.vShelfListView = vShelfListView;
    }

    public void handleMessage(Message msg){
        super.handleMessage(msg);
        Bundle bundle = msg.getData();
        try {
            if(bundle.getBoolean("status")){
            	vShelfListView.setListViewAdapter();
                vShelfListView.onNotifyDataSetChanged();
            }else{
                vShelfListView.onShowMessage(bundle.getString("message"));
            }

            vShelfListView.removeDialog(0);
        }catch (Exception e) {
            Logger.appendLog(vShelfListView, e.toString());
            vShelfListView.onShowMessage(e.toString());
        }
    }
}
