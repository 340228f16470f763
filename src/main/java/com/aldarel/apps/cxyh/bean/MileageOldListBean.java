package com.aldarel.apps.cxyh.bean;

import java.util.List;

/**
 * A page of the car's earlier mileage records.
 */
public class MileageOldListBean {
    public resultBean result;

    public resultBean getResult() {
        return result;
    }

    public static class resultBean {
        /**
         * The number of all records; the pages hold 10 each.
         */
        public int totalCount;
        public List<itemsBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public List<itemsBean> getItems() {
            return items;
        }

        public static class itemsBean {
            public String serviceName;
            public String createTime;
            /**
             * The mileage in km as text.
             */
            public String mileage;
            public String mileagePic;

            public String getServiceName() {
                return serviceName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getMileage() {
                return mileage;
            }

            public String getMileagePic() {
                return mileagePic;
            }
        }
    }
}
