package com.prilano.services.model;

public class Content {
    /**
     * Field names follow the JSON keys, underscores included, and must stay as they are.
     */
    private String nid;
    private String coverurl;
    private String node_title;
    private String author;
    private String publisher_name;
    private String print_year;
    private String category_name;
    private String description;
    private String sub_category_name;
    /**
     * qty is kept as the text sent, not as a number.
     */
    private String qty;
    /**
     * The only numeric field; its values are listed at getStatus.
     */
    private int status;

    public String getNid() {
        return nid;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public String getNode_title() {
        return node_title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublisher_name() {
        return publisher_name;
    }

    public String getPrint_year() {
        return print_year;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getDescription() {
        return description;
    }

    public String getSub_category_name() {
        return sub_category_name;
    }

    public String getQty() {
        return qty;
    }

    // 1 borrow, 2 return, 3 reserve, 4 reserving
    public int getStatus() {
        return status;
    }
}
