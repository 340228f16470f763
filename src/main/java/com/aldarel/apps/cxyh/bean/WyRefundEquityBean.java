package com.aldarel.apps.cxyh.bean;

/**
 * A membership right shown on the refund screen: its picture address and title.
 */
public class WyRefundEquityBean {
    public String img;
    public String title;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
