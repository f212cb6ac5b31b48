package com.prilano.shelf;

import android.content.Context;

import java.io.File;

// Cover images of the shelf, kept in the app's cache folder
public class ShelfFileCache {

	private File cacheDir;

	public ShelfFileCache(Context context) {
		cacheDir = new File(context.getCacheDir(), "covers");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
	}

	public File getFile(String url) {
		// Named by the URL's hashCode, so the same URL always maps to the same file.
		return new File(cacheDir, String.valueOf(url.hashCode()));
	}
}
