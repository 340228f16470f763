/*
 * Pairs the refund amounts in deduct with a list of reasons, each an integer id and its text, all
 * read through getters only.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class DeductRefundBean {

    public deductBean deduct;
    public List<reasonsBean> reasons;

    public deductBean getDeduct() {
        return deduct;
    }

    public List<reasonsBean> getReasons() {
        return reasons;
    }

    /**
     * The lowercase nested class names deductBean and reasonsBean are used as they stand;
     * references must match that case exactly.
     */
    public static class deductBean {

        /**
         * All four amounts are doubles with no relation between them enforced here; refundType
         * alone is a string.
         */
        public double refundAmount;
        public double useTtGoldNum;
        public double useCarefreeNum;
        public double subsidyPrice;
        public String refundType;

        public double getRefundAmount() {
            return refundAmount;
        }

        public double getUseTtGoldNum() {
            return useTtGoldNum;
        }

        public double getUseCarefreeNum() {
            return useCarefreeNum;
        }

        public double getSubsidyPrice() {
            return subsidyPrice;
        }

        public String getRefundType() {
            return refundType;
        }

    }

    public static class reasonsBean {

        public int id;
        public String reason;

        public int getId() {
            return id;
        }

        public String getReason() {
            return reason;
        }

    }
}
