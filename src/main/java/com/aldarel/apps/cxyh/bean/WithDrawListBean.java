package com.aldarel.apps.cxyh.bean;

import java.util.List;

/**
 * A page of the user's withdrawals.
 */
public class WithDrawListBean {
    public ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The number of all records; the pages hold 10 each.
         */
        public int totalCount;
        public List<ItemsBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            public String createTime;
            public String price;
            /**
             * 0 waiting, then passed or refused.
             */
            public int status;

            public String getCreateTime() {
                return createTime;
            }

            public String getPrice() {
                return price;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
