/*
 * Wraps one page of results: ResultBean holds paging counters and the page's items, each holding
 * just a name and an address.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class CouponsUseListBean {

    public ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Paging numbers are stored as given; nothing here checks that page is within totalPage or
         * that items has pageSize entries, and isMore is an int, not a boolean.
         */
        public int totalPage;
        public int page;
        public int startIndex;
        public int totalCount;
        public int pageSize;
        public int isMore;
        public List<ItemsBean> items;

        public int getTotalPage() {
            return totalPage;
        }

        public int getPage() {
            return page;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getIsMore() {
            return isMore;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Replaces the stored list reference; the counters above are not updated from it.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * A different type from the ItemsBean classes nested in CouponsUseBean and CzListBean
         * despite the shared simple name, so imports must name the enclosing class.
         */
        public static class ItemsBean {

            public String name;
            public String address;

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
