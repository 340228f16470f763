/*
 * One accident guide as a list of steps, each with an id, a title and the external link the step
 * opens.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

/**
 * The steps of an accident guide.
 */
public class GuideBean {
    public List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        public int id;
        public String title;
        /**
         * The address as text; nothing here checks its form.
         */
        public String externalLink;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getExternalLink() {
            return externalLink;
        }
    }
}
