package com.prilano.services.model;

// Answer of build_url: the address of the user's portal
public class AutoLogin {
    /**
     * result is text here, not the boolean of the catalogue envelopes.
     */
    private String result;
    private String url;

    public String getResult() {
        return result;
    }

    public String getUrl() {
        return url;
    }
}
