package com.example.zoompage2.page;

/**
 * class for storing information of a single page
 */
public class PageInfo {
    // id of book
    public String bookId;

    // num of page
    public int pageNum;

    // url
    public String urlFdata;
    public String urlFmini;

    /**
     * constructor
     * @param id id of book
     * @param pageNum page number
     * @param urlFdata urlFdata
     * @param urlFmini urlFmini
     */
    public PageInfo(String id, int pageNum, String urlFdata, String urlFmini) {
        this.bookId = id;
        this.pageNum = pageNum;
        this.urlFdata = urlFdata;
        this.urlFmini = urlFmini;
    }

    /**
     * this constructor leaves bookId and urlFmini null.
     */
    public PageInfo(int pageNum, String urlFdata) {
        this.pageNum = pageNum;
        this.urlFdata = urlFdata;
    }
}
