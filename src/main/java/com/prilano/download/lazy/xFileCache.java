package com.prilano.download.lazy;

import android.content.Context;
import android.net.Uri;

import java.io.File;

// Files of a book's pages: a page of the server (its pBookPage) is kept under that name in the book's folder,
// where the book's package puts its pages too
public class xFileCache {

	public xFileCache(Context context) {
	}

	public File getFile(String folder, String url) {
		File dir = new File(folder);
		// The folder is created if missing, so the page can be written into it.
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The url must carry pBookPage, since that value names the file.
		return new File(dir, Uri.parse(url).getQueryParameter("pBookPage"));
	}
}
