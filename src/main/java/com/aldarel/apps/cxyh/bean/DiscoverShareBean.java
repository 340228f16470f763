/*
 * Carries share text, logo, title and link as strings plus an int praiseFlag, exposed through
 * getters only.
 */
package com.aldarel.apps.cxyh.bean;

public class DiscoverShareBean {
    public String shareContent;
    public String shareLogo;
    public String shareTitle;
    public String shareUrl;
    /**
     * An int code whose values are not defined here.
     */
    public int praiseFlag;

    public int getPraiseFlag() {
        return praiseFlag;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
