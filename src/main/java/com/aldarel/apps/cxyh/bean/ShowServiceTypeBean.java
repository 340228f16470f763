package com.aldarel.apps.cxyh.bean;

/**
 * One service kind in a list: title, description and price as text.
 */
public class ShowServiceTypeBean {
    public String title;
    public String describe;
    public String price;

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getPrice() {
        return price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
