/*
 * A single display item for multi-type adapter lists, carrying the same text, picture and link
 * fields as CarefreeEquityBean's ListBean plus a listIndex. It is a separate class rather than a
 * subclass, so turning a ListBean into one of these means copying each field across. getItemType
 * returns the stored itemType, which the adapter uses to choose a layout.
 */
package com.aldarel.apps.cxyh.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CarefreeEquityEntity implements MultiItemEntity {
    /**
     * Three position constants valued 1 to 3; itemType defaults to 0, which matches none of them,
     * so an entity whose itemType is never set falls outside all three.
     */
    public static final int ITEM_TOP = 1;
    public static final int ITEM_CENTER = 2;
    public static final int ITEM_BOTTOM = 3;

    public int type;
    /**
     * Stored and returned as given; nothing checks it against the size of any list.
     */
    public int listIndex;
    public int itemType;
    public String title;
    public String intro;
    public String picture;
    public String description;
    public String iconText;
    public String extUrl;
    public String caption;

    public String getCaption() {
        return caption;
    }

    public String getDescription() {
        return description;
    }

    public String getExtUrl() {
        return extUrl;
    }

    public String getIconText() {
        return iconText;
    }

    public String getIntro() {
        return intro;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getListIndex() {
        return listIndex;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtUrl(String extUrl) {
        this.extUrl = extUrl;
    }

    public void setIconText(String iconText) {
        this.iconText = iconText;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
