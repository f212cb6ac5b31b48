package com.example.zoompage2.pageitem;

/**
 * a hotspot of a page, its bounds given on a page image 1024 wide
 * type "index" goes to page gotopage, "url" opens url, "sound" and "video" play url
 */
public class LinkItem extends PageItem {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int gotopage;
    public String type;
    public String url;

    /**
     * url is not set here; it stays null until it is assigned after construction.
     */
    public LinkItem(int left, int top, int right, int bottom, int gotopage, int pageNum, String type) {
        super(pageNum);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.gotopage = gotopage;
        this.type = type;
    }
}
