/*
 * Mirrors one page of the user's service orders. result wraps the total count and the page's
 * items, and each ItemsBean is one order with several status codes, the worker state as text and
 * two prices. Every field is public and each getter returns it unchanged.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

/**
 * A page of the user's service orders.
 */
public class OrderBean {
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
            /**
             * serviceId is text while serviceGoodsId is an int, so the two cannot be compared
             * directly.
             */
            public String serviceId;
            public int serviceGoodsId;
            public String title;
            public String address;
            public String serviceCreateTime;
            /**
             * 1 while waiting for payment.
             */
            public int orderStatus;
            /**
             * Three more int status codes, each kept apart from orderStatus and from one another.
             */
            public int servicStatus;
            public int accidentStatus;
            public int remitStatus;
            /**
             * "0" or "5" before a worker took the order.
             */
            public String legworkerStatus;
            public int carefreeType;
            public int serviceMode;
            /**
             * Both prices are doubles exactly as the server sends them; the bean does not combine
             * them.
             */
            public double duePrice;
            public double subsidyPrice;

            public String getServiceId() {
                return serviceId;
            }

            public int getServiceGoodsId() {
                return serviceGoodsId;
            }

            public String getTitle() {
                return title;
            }

            public String getAddress() {
                return address;
            }

            public String getServiceCreateTime() {
                return serviceCreateTime;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public int getServicStatus() {
                return servicStatus;
            }

            public int getAccidentStatus() {
                return accidentStatus;
            }

            public int getRemitStatus() {
                return remitStatus;
            }

            public String getLegworkerStatus() {
                return legworkerStatus;
            }

            public int getCarefreeType() {
                return carefreeType;
            }

            public int getServiceMode() {
                return serviceMode;
            }

            public double getDuePrice() {
                return duePrice;
            }

            public double getSubsidyPrice() {
                return subsidyPrice;
            }
        }
    }
}
