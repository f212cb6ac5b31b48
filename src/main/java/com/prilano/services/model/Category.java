/*
 * Plain data holder for one category entry: six string fields, each with a getter and setter, with
 * no checks or conversion, and all fields null until set.
 */
package com.prilano.services.model;

public class Category {
    private String category_id;
    private String category_name;
    private String url_img;
    /**
     * Spelled flie_id in the field and in both accessors; code that binds by field name must use
     * that spelling.
     */
    private String flie_id;
    /**
     * The sub-category's name and id sit in the same object as the parent category's id and name.
     */
    private String sub_category_name;
    private String sub_category_id;

    public String getFlie_id() {
        return flie_id;
    }

    public void setFlie_id(String flie_id) {
        this.flie_id = flie_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getUrl_img() {
        return url_img;
    }

    public void setUrl_img(String url_img) {
        this.url_img = url_img;
    }



    public String getSub_category_name() {
        return sub_category_name;
    }

    public String getSub_category_id() {
        return sub_category_id;
    }

    public void setSub_category_name(String sub_category_name) {
        this.sub_category_name = sub_category_name;
    }

    public void setSub_category_id(String sub_category_id) {
        this.sub_category_id = sub_category_id;
    }
}
