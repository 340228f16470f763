/*
 * Holds a total count and a list of entries, each with a title, contact data, an inviter name, a
 * registration date string and numeric ids.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class CzListBean {

    /**
     * Kept independent of items: setItems does not change it, so totalCount can differ from
     * items.size().
     */
    public int totalCount;
    public List<ItemsBean> items;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        public String shortTitle;
        public String mobile;
        public String name;
        public String inviterName;
        public String regDate;
        /**
         * cardCategoryId and id are ints, while regDate is kept as a string.
         */
        public int cardCategoryId;
        public int id;

        public String getShortTitle() {
            return shortTitle;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getInviterName() {
            return inviterName;
        }

        public String getRegDate() {
            return regDate;
        }

        public int getCardCategoryId() {
            return cardCategoryId;
        }

        public int getId() {
            return id;
        }

    }
}
