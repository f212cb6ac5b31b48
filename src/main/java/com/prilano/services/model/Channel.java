package com.prilano.services.model;

public class Channel {
    /**
     * Named as its JSON key; the only field of a channel.
     */
    private String title;

    public String getTitle() {
        return title;
    }
}
