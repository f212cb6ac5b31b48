package com.prilano.download.lazy;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.prilano.download.xthread.xDownloadFile;
import com.prilano.globalvars.MyApp;
import com.prilano.utils.Utils;

// Starts the download of a book into the books folder: its package (xDownloadFile), then unzipped and read
public class xImageLoader {

	private Context vContext;
	private MyApp vMyApp;

	public xImageLoader(Context context) {
		vContext = context;
		vMyApp = (MyApp) context.getApplicationContext();
	}

	/**
	 * A user must be signed in: the url takes their name, URL-encoded, and the device id. The
	 * download itself runs in xDownloadFile.
	 */
	public void DisplayImage(String bookCode, String url, ImageView imageView) {
		String vUrl = vMyApp.URL_ATTACH_FILE + "?pBook=" + bookCode + "&pUser=" + Uri.encode(vMyApp.getUserAndDDcode().get(0))
				+ "&pDevice=" + Utils.getUUID(vContext);
		new xDownloadFile((AppCompatActivity) vContext, vContext).execute(bookCode, vUrl);
	}
}
