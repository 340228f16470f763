package com.aldarel.apps.cxyh.bean;

import java.util.List;

/**
 * The labels a user can pick when rating a service.
 */
public class CommentLabBean {
    public List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        public int id;
        public String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
