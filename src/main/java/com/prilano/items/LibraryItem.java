/*
 * Bundles an ID, a name and a URL string in public fields set by the constructor.
 */
package com.prilano.items;

public class LibraryItem {
    public String vID;
    public String vName;
    public String vURL;

    public LibraryItem(String vID, String vName, String vURL) {
        this.vID = vID;
        this.vName = vName;
        this.vURL = vURL;
    }
}
