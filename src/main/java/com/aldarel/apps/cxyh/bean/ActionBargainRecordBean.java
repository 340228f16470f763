/*
 * Wraps a list of bargain history entries, each with a title, a time string and an int status; the
 * getter hands back the stored list itself, which is null until assigned.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class ActionBargainRecordBean {


    public List<bargainHistoriesBean> bargainHistories;

    public List<bargainHistoriesBean> getBargainHistories() {
        return bargainHistories;
    }


    public static class bargainHistoriesBean {

        public String title;
        public String time;
        public int status;

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }
}
