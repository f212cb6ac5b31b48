/*
 * Holds one parsed book response as four scalar fields plus four parallel string lists. The list
 * "setters" append instead of replacing, and the getters hand out the live lists.
 */
package com.prilano.items;

import java.util.ArrayList;

public class GetMyBookData {

    public String getFMessage() {
        return fmessage;
    }

    public void setFMessage(String fMessage) {
        this.fmessage = fMessage;
    }

    /**
     * Starts as null, unlike the other string fields, which start as "".
     */
    private String fmessage;

    public String getFound() {
        return found;
    }

    public void setFound(String found) {
        this.found = found;
    }

    private String found = "";

    public String getfDdcode() {
        return fDdcode;
    }

    public void setfDdcode(String fDdcode) {
        this.fDdcode = fDdcode;
    }

    private String fDdcode = "";

    public int getFqty() {
        return fqty;
    }

    public void setFqty(int fqty) {
        this.fqty = fqty;
    }

    private int fqty = 0;

    /**
     * Returns the live list, so changes a caller makes show up in this object.
     */
    public ArrayList<String> getfBOOKCODE() {
        return fBOOKCODE;
    }

    /**
     * Appends: calling it with "A" and then "B" leaves the list as [A, B].
     */
    public void setfBOOKCODE(String fBOOKCODE) {
        this.fBOOKCODE.add(fBOOKCODE);
    }

    private ArrayList<String> fBOOKCODE = new ArrayList<String>();

    public ArrayList<String> getfNAME() {
        return fNAME;
    }

    public void setfNAME(String fNAME) {
        this.fNAME.add(fNAME);
    }

    private ArrayList<String> fNAME = new ArrayList<String>();

    public ArrayList<String> getfCATEGORY() {
        return fCATEGORY;
    }

    public void setfCATEGORY(String fCATEGORY) {
        this.fCATEGORY.add(fCATEGORY);
    }

    private ArrayList<String> fCATEGORY = new ArrayList<String>();

    public ArrayList<String> getfSHORT_DESCRIPTION() {
        return fSHORT_DESCRIPTION;
    }

    public void setfSHORT_DESCRIPTION(String fSHORT_DESCRIPTION) {
        this.fSHORT_DESCRIPTION.add(fSHORT_DESCRIPTION);
    }

    private ArrayList<String> fSHORT_DESCRIPTION = new ArrayList<String>();

}
