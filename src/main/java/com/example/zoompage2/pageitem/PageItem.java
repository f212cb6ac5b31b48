package com.example.zoompage2.pageitem;

/**
 * an item a user can tap on a page: a bookmark, a note or a link
 */
public abstract class PageItem {
    // number of the page holding this item
    public int pageNum;

    /**
     * NoteItem's no-argument constructor leaves pageNum at 0.
     */
    public PageItem(int pageNum) {
        this.pageNum = pageNum;
    }
}
