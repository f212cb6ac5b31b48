/*
 * Holds a book code with a Future and an untyped object in public fields set by the constructor.
 */
package com.prilano.items;

import java.util.concurrent.Future;

public class DownloadItem {
    public String vBookCode;
    public Future vFuture;
    public Object vObject;

    public DownloadItem(String vBookCode, Future vFuture, Object vObject) {
        this.vBookCode = vBookCode;
        this.vFuture = vFuture;
        this.vObject = vObject;
    }

}
