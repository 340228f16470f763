/*
 * Holds one news item's detail as public fields with getters. The counters readSum, commentSum and
 * praiseSum are ints, praiseFlag is an int flag, and imagesList is a list of strings that stays
 * null until assigned.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class VNewsDetailBean {

    public String title;
    public String ipRegion;
    public String name;
    public int userId;
    public int commentSum;
    public String description;
    public String avatar;
    public int id;
    public int readSum;
    public String createTime;
    public int praiseFlag;
    public List<String> imagesList;

    public String getAvatar() {
        return avatar;
    }

    public int getCommentSum() {
        return commentSum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public List<String> getImagesList() {
        return imagesList;
    }

    public String getIpRegion() {
        return ipRegion;
    }

    public String getName() {
        return name;
    }

    public int getPraiseFlag() {
        return praiseFlag;
    }

    /**
     * Reads praiseSum, which is declared at the end of the class; Java allows a method to use a
     * field declared below it.
     */
    public int getPraiseSum() {
        return praiseSum;
    }

    public int getReadSum() {
        return readSum;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public int praiseSum;
}
