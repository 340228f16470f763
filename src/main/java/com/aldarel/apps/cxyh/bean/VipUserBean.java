/*
 * Pairs a user summary with a list of VIP card items, both read through getters only. The nested
 * UserBean is a separate type from UserInfoBean.UserBean, even though both have vipMemberStatus,
 * name, mobile and isCertificateComplete, so one cannot stand in for the other.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class VipUserBean {


    public UserBean user;
    public List<ItemsBean> vipCardList;

    public UserBean getUser() {
        return user;
    }

    public List<ItemsBean> getVipCardList() {
        return vipCardList;
    }

    /**
     * customCardType is the one field this user type has that UserInfoBean.UserBean lacks; all
     * flags are raw ints.
     */
    public static class UserBean {

        public int vipMemberStatus;
        public String name;
        public String mobile;
        public int customCardType;

        public int isCertificateComplete;

        public int getIsCertificateComplete() {
            return isCertificateComplete;
        }

        public int getCustomCardType() {
            return customCardType;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public int getVipMemberStatus() {
            return vipMemberStatus;
        }
    }

    /**
     * id and availableDay are Strings and price is a double. vipMemberStart and vipMemberEnd are
     * raw strings that nothing here parses or compares.
     */
    public static class ItemsBean {

        public String id;
        public String title;
        public String context;
        public String vipMemberCardSlogan;
        public double price;
        public int openFlag;


        public String vipMemberStart;
        public String vipMemberEnd;
        public String availableDay;

        public String getVipMemberStart() {
            return vipMemberStart;
        }

        public String getVipMemberEnd() {
            return vipMemberEnd;
        }

        public String getAvailableDay() {
            return availableDay;
        }

        public String getContext() {
            return context;
        }

        public String getId() {
            return id;
        }

        public int getOpenFlag() {
            return openFlag;
        }

        public double getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getVipMemberCardSlogan() {
            return vipMemberCardSlogan;
        }
    }
}
