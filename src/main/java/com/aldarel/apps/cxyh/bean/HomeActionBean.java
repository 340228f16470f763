/*
 * Holds one actionBean on its own and a list of them, both of the same nested type, with read-only
 * getters.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class HomeActionBean {

    /**
     * Same type as the list entries but held alone, so callers read it separately from
     * carouselMiddle.
     */
    public actionBean carouselDelayMiddle;
    public List<actionBean> carouselMiddle;

    public actionBean getCarouselDelayMiddle() {
        return carouselDelayMiddle;
    }

    public List<actionBean> getCarouselMiddle() {
        return carouselMiddle;
    }


    public static class actionBean {

        public int appPageFlag;
        /**
         * Kept as an int; nothing here bounds it or converts its unit.
         */
        public int delaySeconds;
        public String link;
        public int status;
        public String url;

        public int getAppPageFlag() {
            return appPageFlag;
        }

        public int getDelaySeconds() {
            return delaySeconds;
        }

        public String getLink() {
            return link;
        }

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }
}
