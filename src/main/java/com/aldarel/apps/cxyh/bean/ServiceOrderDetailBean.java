/*
 * Describes one service order's detail in six parts: a ServiceBean with status codes, picture
 * strings, addresses and an amount; a LegworkerBean; an OrderBean with price strings; a
 * ServiceGoodsBean; a list of CommentBean entries; and a holidayBean. Every class offers getters
 * but no setters, so writes go through the public fields directly. With no constructors, any field
 * not assigned stays null, 0 or false. Money appears in two forms: ServiceBean.amount is a double,
 * while OrderBean's prices are Strings that callers must parse before combining them.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class ServiceOrderDetailBean {

    public ServiceBean service;
    public LegworkerBean legworker;
    public OrderBean order;
    public ServiceGoodsBean serviceGoods;
    /**
     * Holds a list even though the field name is singular. It is null when unassigned and may be
     * empty.
     */
    public List<CommentBean> comment;
    public holidayBean holiday;

    public ServiceBean getService() {
        return service;
    }

    public LegworkerBean getLegworker() {
        return legworker;
    }

    public OrderBean getOrder() {
        return order;
    }

    public ServiceGoodsBean getServiceGoods() {
        return serviceGoods;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public holidayBean getHoliday() {
        return holiday;
    }

    public static class ServiceBean {

        public String createTime;
        public int orderStatus;
        public int providerId;
        /**
         * Each picture field is a single String, whereas serviceInvoice is a List<String>. Any
         * splitting of one of these Strings into several pictures happens outside this class.
         */
        public String collidingPartsPics;
        public String serviceGoodsIdsTitle;
        /**
         * This is a double, while OrderBean's amounts are Strings. Matching them needs parsing,
         * e.g. Double.parseDouble("12.50") gives 12.5.
         */
        public double amount;
        public int subscribeStatus;
        /**
         * This is an int, but ServiceOrderBean.DataMapBean.injuredStatus is a String, so comparing
         * the two needs a conversion.
         */
        public int injuredStatus;
        public String licensePlatePics;
        public int accidentStatus;
        public String credentialsPics;
        public int id;
        public int repairFlag;
        /**
         * Unlike the other status fields in this class, this one is a String, so compare it with
         * equals, not ==.
         */
        public String legworkerStatus;
        public String subscribeTime;
        public String overviewPics;
        public int serviceGoodsIds;
        public String occurAddress;
        public String serviceId;
        /**
         * legworkerId is an int, but LegworkerBean.id is a String, so matching them needs a
         * conversion such as String.valueOf(legworkerId).
         */
        public int legworkerId;
        public List<String> serviceInvoice;

        public String getCreateTime() {
            return createTime;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getProviderId() {
            return providerId;
        }

        public String getCollidingPartsPics() {
            return collidingPartsPics;
        }

        public String getServiceGoodsIdsTitle() {
            return serviceGoodsIdsTitle;
        }

        public double getAmount() {
            return amount;
        }

        public int getSubscribeStatus() {
            return subscribeStatus;
        }

        public int getInjuredStatus() {
            return injuredStatus;
        }

        public String getLicensePlatePics() {
            return licensePlatePics;
        }

        public int getAccidentStatus() {
            return accidentStatus;
        }

        public String getCredentialsPics() {
            return credentialsPics;
        }

        public int getId() {
            return id;
        }

        public int getRepairFlag() {
            return repairFlag;
        }

        public String getLegworkerStatus() {
            return legworkerStatus;
        }

        public String getSubscribeTime() {
            return subscribeTime;
        }

        public String getOverviewPics() {
            return overviewPics;
        }

        public int getServiceGoodsIds() {
            return serviceGoodsIds;
        }

        public String getOccurAddress() {
            return occurAddress;
        }

        public String getServiceId() {
            return serviceId;
        }

        public int getLegworkerId() {
            return legworkerId;
        }

        public List<String> getServiceInvoice() {
            return serviceInvoice;
        }
    }

    public static class LegworkerBean {

        public String avatar;
        public String mobile;
        public String name;
        public String id;
        public String starLevel;

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getStarLevel() {
            return starLevel;
        }
    }

    public static class OrderBean {

        /**
         * Every money value in OrderBean is a String that may be null. Parse it before doing
         * arithmetic.
         */
        public String couponPrice;
        public String id;
        public String realPrice;

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getId() {
            return id;
        }

        public String getRealPrice() {
            return realPrice;
        }

        /**
         * Declared after the getters, but it is an ordinary field like the rest of OrderBean.
         */
        public String amount;

        public String getAmount() {
            return amount;
        }
    }

    /**
     * A type distinct from the ServiceGoodsBean classes in ServiceOrderBean and
     * ServiceOrderWyBean. It has name and description fields but no price, parentId or checked
     * state.
     */
    public static class ServiceGoodsBean {

        public int id;
        public String name;
        public String title;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String description;

        public String getDescription() {
            return description;
        }
    }

    public static class CommentBean {

        public String content;
        public String id;
        /**
         * score is a String, so numeric use needs parsing. tags is one String, not a list.
         */
        public String score;
        public String tags;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getScore() {
            return score;
        }

        public String getTags() {
            return tags;
        }
    }

    public static class holidayBean {

        /**
         * An int flag that reads 0 when unassigned, the same as an explicit 0.
         */
        public int holidayFlag;
        public String holidayText;

        public int getHolidayFlag() {
            return holidayFlag;
        }

        public String getHolidayText() {
            return holidayText;
        }
    }
}
