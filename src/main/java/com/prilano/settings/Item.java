package com.prilano.settings;

import android.graphics.Bitmap;

// One cell of a store grid: its image and its title
public class Item {
    /**
     * Public fields; the constructor stores both as given, null included.
     */
    public Bitmap image;
    public String title;

    public Item(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }
}
