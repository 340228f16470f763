/*
 * Holds three lists: two of ListBean, held as cardEquityListUp and cardEquityListDown, and one of
 * ItemsBean for service goods. Both nested types carry type, title, intro and extUrl. They are
 * separate classes, though, so an item of one type cannot be placed in a list of the other.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class VipInfoBean {


    public List<ListBean> cardEquityListDown;
    public List<ListBean> cardEquityListUp;
    public List<ItemsBean> myVipServiceGoodsList;

    public List<ListBean> getCardEquityListDown() {
        return cardEquityListDown;
    }

    public List<ListBean> getCardEquityListUp() {
        return cardEquityListUp;
    }

    public List<ItemsBean> getMyVipServiceGoodsList() {
        return myVipServiceGoodsList;
    }

    /**
     * An entry of either card-equity list; type is a raw int passed through unchecked.
     */
    public static class ListBean {

        public int type;
        public String picture;
        public String title;
        public String intro;
        public String description;
        public String extUrl;
        public String iconText;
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

        public String getPicture() {
            return picture;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * price is a double, so a sum of several prices can pick up binary rounding error. isPay and
     * serviceNum are ints returned as stored.
     */
    public static class ItemsBean {

        public String title;
        public String intro;
        public double price;
        public String serviceUser;
        public int serviceNum;
        public int isPay;
        public int type;

        public String extUrl;

        public String getExtUrl() {
            return extUrl;
        }

        public String getIntro() {
            return intro;
        }

        public int getIsPay() {
            return isPay;
        }

        public double getPrice() {
            return price;
        }

        public int getServiceNum() {
            return serviceNum;
        }

        public String getServiceUser() {
            return serviceUser;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }

}
