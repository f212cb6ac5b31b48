package com.prilano.reader;

import android.content.Context;

import com.prilano.download.lazy.xFileCache;

// Thumbnails of the pages are kept in the book's folder like its pages
public class ThumbFileCache extends xFileCache {

    /**
     * Only forwards the context to xFileCache.
     */
    public ThumbFileCache(Context context) {
        super(context);
    }
}
