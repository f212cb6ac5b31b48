/*
 * Pairs a book code and a page name with a Future and an untyped object, all in public fields set
 * by the constructor.
 */
package com.prilano.items;

import java.util.concurrent.Future;

public class LoaderItem {
    public String vBookCode;
    public String vNamePage;
    public Future vFuture;
    public Object vObject;

    public LoaderItem(String vBookCode, String vNamePage, Future vFuture, Object vObject) {
        this.vBookCode = vBookCode;
        this.vNamePage = vNamePage;
        this.vFuture = vFuture;
        this.vObject = vObject;
    }
}
