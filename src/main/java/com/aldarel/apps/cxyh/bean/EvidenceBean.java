package com.aldarel.apps.cxyh.bean;

/**
 * One kind of accident photo to take: its title and the hint on what to photograph.
 */
public class EvidenceBean {
    public String title;
    public String content;

    public EvidenceBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
