package com.aldarel.apps.cxyh.bean;

/**
 * Whether a campaign is on: isOnline 2 means sold out or ended.
 */
public class MonthActionOnlineBean {
    public int isOnline;

    public int getIsOnline() {
        return isOnline;
    }
}
