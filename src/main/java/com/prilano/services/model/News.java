package com.prilano.services.model;

public class News {
    /**
     * Field names follow the JSON keys and must stay as they are.
     */
    private String nid;
    private String node_title;
    private String coverurl;

    public String getNid() {
        return nid;
    }

    public String getNode_title() {
        return node_title;
    }

    public String getCoverurl() {
        return coverurl;
    }
}
