package com.aldarel.apps.cxyh.bean;

/**
 * A page of the About screen: the HTML text or the address it shows, in value.
 */
public class AboutTTBean {
    public String value;

    public String getValue() {
        return value;
    }
}
