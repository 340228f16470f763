/*
 * Holds a grouped list of payment records: the root keeps a list of groups, and each group has a
 * title and a list of item records. Every level implements Serializable, so the whole tree can be
 * written with Java serialization, for example into a Bundle. Any new nested type added here must
 * also implement Serializable, or serialization fails at runtime.
 */
package com.aldarel.apps.cxyh.bean;

import java.io.Serializable;
import java.util.List;

public class PayTimesBean implements Serializable{


    /**
     * Null until assigned. The getter returns it as is, so callers must check for null.
     */
    public List<ModelListBean> modelList;

    public List<ModelListBean> getModelList() {
        return modelList;
    }


    public static class ModelListBean implements Serializable {

        public String title;
        public List<ItemListBean> itemList;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public String getTitle() {
            return title;
        }

        /**
         * One payment record. status, bot, pay and flag are plain ints that default to 0, while
         * money and time are strings. Any arithmetic on money or date handling of time is left to
         * the caller.
         */
        public static class ItemListBean implements Serializable {

            public String paymentNo;
            public int status;
            public String money;
            public String time;
            public int bot;
            public int pay;
            public int flag;
            public String title;

            public int getBot() {
                return bot;
            }

            public int getFlag() {
                return flag;
            }

            public String getMoney() {
                return money;
            }

            public int getPay() {
                return pay;
            }

            public String getPaymentNo() {
                return paymentNo;
            }

            public int getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public void setBot(int bot) {
                this.bot = bot;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setPay(int pay) {
                this.pay = pay;
            }

            public void setPaymentNo(String paymentNo) {
                this.paymentNo = paymentNo;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
