/*
 * Wraps a list of repair entries. Each entry has a creation-time string, two URLs, a service id,
 * an int status and a title, all read-only through getters.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class RepairDetailBean {

    public List<ItemDetailBean> repairList;

    public List<ItemDetailBean> getRepairList() {
        return repairList;
    }

    public static class ItemDetailBean  {

        /**
         * Kept as a preformatted string, and no date parsing happens in this class.
         */
        public String createTimeStr;
        public String repairUrl;
        public String serviceId;
        public int status;
        public String surfaceUrl;
        public String title;

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getRepairUrl() {
            return repairUrl;
        }

        public String getServiceId() {
            return serviceId;
        }

        public int getStatus() {
            return status;
        }

        public String getSurfaceUrl() {
            return surfaceUrl;
        }

        public String getTitle() {
            return title;
        }

    }
}
