/*
 * Plain data holder for one video entry: eleven string fields, each with a getter and setter, and
 * no logic; values are stored exactly as given, so node_created stays text.
 */
package com.prilano.services.model;

public class MyVideo{
    private String content_nid;
    private String title;
    private String nid;
    private String content_type;
    private String node_created;
    private String fmedia;
    private String category_name;
    /**
     * vod_url, url_youtube and video_youtube_id are independent; nothing here requires any of them
     * to be set or keeps them consistent.
     */
    private String vod_url;
    private String coverurl;
    private String url_youtube;
    private String video_youtube_id;

    /**
     * Leaves every field null, so an instance can be created empty and filled through the setters.
     */
    public MyVideo() {
    }

    public String getContent_nid() {
        return content_nid;
    }

    public void setContent_nid(String content_nid) {
        this.content_nid = content_nid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getNode_created() {
        return node_created;
    }

    public void setNode_created(String node_created) {
        this.node_created = node_created;
    }

    public String getFmedia() {
        return fmedia;
    }

    public void setFmedia(String fmedia) {
        this.fmedia = fmedia;
    }



    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getVod_url() {
        return vod_url;
    }

    public void setVod_url(String vod_url) {
        this.vod_url = vod_url;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public void setCoverurl(String coverurl) {
        this.coverurl = coverurl;
    }

    public String getUrl_youtube() {
        return url_youtube;
    }

    public void setUrl_youtube(String url_youtube) {
        this.url_youtube = url_youtube;
    }

    public String getVideo_youtube_id() {
        return video_youtube_id;
    }

    public void setVideo_youtube_id(String video_youtube_id) {
        this.video_youtube_id = video_youtube_id;
    }
}
