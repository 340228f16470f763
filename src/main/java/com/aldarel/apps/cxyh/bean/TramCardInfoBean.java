/*
 * Holds a list of ItemsBean entries, each with a price, an available-day count, start and end
 * strings and several text fields. All members are public with getters only, and the list is null
 * until assigned, so check it before iterating.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class TramCardInfoBean {

    public List<ItemsBean> tramCards;

    public List<ItemsBean> getTramCards() {
        return tramCards;
    }

    public static class ItemsBean {

        public int availableDay;
        public double buyPrice;
        /**
         * Start and end are kept as Strings, not date types, so ordering or comparing them needs
         * parsing first.
         */
        public String buyProductEnd;
        public String buyProductStart;
        public String identify;
        /**
         * An int flag rather than a boolean, and an unassigned value reads 0.
         */
        public int isRenew;
        public String productCardExplain;
        public String productCardExplainLabel;
        public String productCardSlogan;
        public String title;

        public int getAvailableDay() {
            return availableDay;
        }

        public double getBuyPrice() {
            return buyPrice;
        }

        public String getBuyProductEnd() {
            return buyProductEnd;
        }

        public String getBuyProductStart() {
            return buyProductStart;
        }

        public String getIdentify() {
            return identify;
        }

        public int getIsRenew() {
            return isRenew;
        }

        public String getProductCardExplain() {
            return productCardExplain;
        }

        public String getProductCardExplainLabel() {
            return productCardExplainLabel;
        }

        public String getProductCardSlogan() {
            return productCardSlogan;
        }

        public String getTitle() {
            return title;
        }
    }
}
