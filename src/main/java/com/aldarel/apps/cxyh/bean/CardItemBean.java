package com.aldarel.apps.cxyh.bean;

/**
 * A card in a sectioned list: items of one type share a section headed by title.
 */
public class CardItemBean {
    public int type;
    public String title;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
