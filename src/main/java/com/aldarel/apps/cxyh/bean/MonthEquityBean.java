package com.aldarel.apps.cxyh.bean;

/**
 * The sharing card of the monthly membership: title, description, logo address and the H5 path to share.
 */
public class MonthEquityBean {
    public String title;
    public String describe;
    public String logo;
    public String shareUrl;

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getLogo() {
        return logo;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
