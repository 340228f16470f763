/*
 * Describes one record's detail: account info, amount, creation time, order number and message,
 * plus a three-step schedule. Each step carries a reached flag, a label and a time.
 */
package com.aldarel.apps.cxyh.bean;

public class RecordDetailBean {

    public ScheduleBean schedule;
    public String accountInfo;
    public String amount;
    public String createTime;
    public String orderNumber;
    public String msg;

    public String getAccountInfo() {
        return accountInfo;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public ScheduleBean getSchedule() {
        return schedule;
    }

    public static class ScheduleBean {

        /**
         * The steps are separate named fields, not a list, so adding a fourth step means adding a
         * new field and getter. Any of them may be null.
         */
        public StepBean step1;
        public StepBean step3;
        public StepBean step2;

        public StepBean getStep1() {
            return step1;
        }

        public StepBean getStep2() {
            return step2;
        }

        public StepBean getStep3() {
            return step3;
        }

        public static class StepBean {

            /**
             * An int flag read through getIsGetTo. This class gives its values no meaning beyond
             * the default of 0.
             */
            public int isGetTo;
            public String text;
            public String time;

            public int getIsGetTo() {
                return isGetTo;
            }

            public String getText() {
                return text;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
