package com.prilano.handler;

import android.os.Handler;
import android.os.Message;

import com.prilano.download.EbookDownloadActivity;

public class DownloadEbookHandler extends Handler {

	EbookDownloadActivity vEbookDownload;

	public DownloadEbookHandler(EbookDownloadActivity vEbookDownload){
		this.vEbookDownload = vEbookDownload;
	}

	public void handleMessage(Message msg){
		super.handleMessage(msg);
		// The refresh spinner stops on both outcomes, before the data or the message is shown.
		vEbookDownload.binding.swipeRefreshLayout.setRefreshing(false);
		if(msg.getData().getBoolean("status")){
			vEbookDownload.onUpdateData(msg.getData().getString("output"));
		}else{
			vEbookDownload.onShowMessage(msg.getData().getString("message"));
		}
	}
}
