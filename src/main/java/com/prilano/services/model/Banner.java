package com.prilano.services.model;

public class Banner {
    /**
     * Named as its JSON key; the image address of one banner.
     */
    private String url_img;

    public String getUrl_img() {
        return url_img;
    }
}
