package com.aldarel.apps.cxyh.bean;

/**
 * One discovery article: its HTML content and its publishing time as text.
 */
public class DisCoverDetailBean {
    public String content;
    public String createTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
