/*
 * Groups six lists into two parallel sets, one for the non-operate state and one for the operate
 * state. Each set holds carousel entries, product equity entries and service equity entries. Both
 * sets use the same three element types, so a method written for one set's lists also accepts the
 * other's. Every list is null until assigned.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class TramEquityInfoBean {

    public List<TramCarouselsBean> tramNonOperateCarousels;//运营前轮播图
    public List<TramProductBean> tramNonOperateProductEquitys;//运营前卡包权益
    public List<TramServiceBean> tramNonOperateServiceEquitys;//运营前服务权益
    public List<TramCarouselsBean> tramOperateCarousels;//运营后轮播图
    public List<TramProductBean> tramOperateProductEquitys;//运营后卡包权益
    public List<TramServiceBean> tramOperateServiceEquitys;//运营后服务权益

    public List<TramCarouselsBean> getTramNonOperateCarousels() {
        return tramNonOperateCarousels;
    }

    public List<TramProductBean> getTramNonOperateProductEquitys() {
        return tramNonOperateProductEquitys;
    }

    public List<TramServiceBean> getTramNonOperateServiceEquitys() {
        return tramNonOperateServiceEquitys;
    }

    public List<TramCarouselsBean> getTramOperateCarousels() {
        return tramOperateCarousels;
    }

    public List<TramProductBean> getTramOperateProductEquitys() {
        return tramOperateProductEquitys;
    }

    public List<TramServiceBean> getTramOperateServiceEquitys() {
        return tramOperateServiceEquitys;
    }

    public static class TramCarouselsBean {

        /**
         * An int flag stored next to link and url, which are Strings that may be null.
         */
        public int appPageFlag;
        public String link;
        public String url;

        public int getAppPageFlag() {
            return appPageFlag;
        }

        public String getLink() {
            return link;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class TramServiceBean {

        /**
         * Holds a single int rather than a list, and it reads 0 when unassigned.
         */
        public int firstServiceGoodId;
        public String icon;
        public String title;

        public int getFirstServiceGoodId() {
            return firstServiceGoodId;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class TramProductBean {

        public String intro;
        public String title;

        public String getIntro() {
            return intro;
        }

        public String getTitle() {
            return title;
        }
    }
}
