/*
 * Collects parsed page data as a page count plus four string lists whose setters append one entry
 * per call. The getters return the live lists.
 */
package com.prilano.items;

import java.util.ArrayList;

public class PagesParserXMLData {

    /**
     * Set separately and not derived from the list sizes, so it can disagree with them.
     */
    private int pageCount = 0;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public ArrayList<String> getFpage() {
        return fpage;
    }

    /**
     * Appends: two calls give two entries in fpage.
     */
    public void setFpage(String fpage) {
        this.fpage.add(fpage);
    }

    private ArrayList<String> fpage = new ArrayList<String>();

    public ArrayList<String> getFdata() {
        return fdata;
    }

    public void setFdata(String fdata) {
        this.fdata.add(fdata);
    }

    private ArrayList<String> fdata = new ArrayList<String>();

    public ArrayList<String> getFmini() {
        return fmini;
    }

    public void setFmini(String fmini) {
        this.fmini.add(fmini);
    }

    private ArrayList<String> fmini = new ArrayList<String>();

    public ArrayList<String> getFsections() {
        return fsections;
    }

    public void setFsections(String fsections) {
        this.fsections.add(fsections);
    }

    private ArrayList<String> fsections = new ArrayList<String>();


}
