package com.example.zoompage2.pageitem;

/**
 * the bookmark ribbon of a page
 */
public class BookmarkItem extends PageItem {

    /**
     * A bookmark holds only the number of its page.
     */
    public BookmarkItem(int pageNum) {
        super(pageNum);
    }
}
