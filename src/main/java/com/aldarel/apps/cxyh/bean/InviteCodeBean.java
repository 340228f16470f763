/*
 * Holds invite and sharing data for one user: strings for codes, links and share text, int switch
 * flags, a deposit amount and a list of InviteListBean entries. Every member is a public field
 * with a getter only. The nested InviteListBean has the same simple name as the top-level
 * InviteListBean class in this package, so code using both must qualify one of them, for example
 * as InviteCodeBean.InviteListBean.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class InviteCodeBean {

    public String inviteCode;
    public String inviteUrl;
    public String shareTitle;
    public String shareContent;
    public String shareLogo;
    public String inviteRuleUrl;
    public String ttShopUrl;
    public String mobile;
    public String name;
    public String avatar;
    /**
     * Using the unit in the comment, a value of 1500 means 1.5 grams; the int holds whole
     * thousandths, so smaller fractions cannot be stored.
     */
    public int ttGoldSum;//天豪金总额(单位： 千分之几克)
    public int withdrawalFlag;// 是否可提现   0:否  1：是
    public int inviteRuleFlag;// 邀请规则开关	   0：关闭   1：打开
    /**
     * A double, so fractions of a yuan are held in binary floating point and may not be exact.
     */
    public double depositMoney;//保证金额度	    单位（元）
    public List<InviteListBean> inviteList;

    public String getAvatar() {
        return avatar;
    }

    public double getDepositMoney() {
        return depositMoney;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public List<InviteListBean> getInviteList() {
        return inviteList;
    }

    public int getInviteRuleFlag() {
        return inviteRuleFlag;
    }

    public String getInviteRuleUrl() {
        return inviteRuleUrl;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public int getTtGoldSum() {
        return ttGoldSum;
    }

    public String getTtShopUrl() {
        return ttShopUrl;
    }

    public int getWithdrawalFlag() {
        return withdrawalFlag;
    }

    /**
     * Has the same fields as the top-level InviteListBean.InviteBean plus message; the two are
     * separate classes and cannot be assigned to each other.
     */
    public static class InviteListBean {

        public String avatar;
        public int inviteCount;
        public int checkStatus;
        public String mobile;
        public int id;
        public String regDate;
        public int type;
        public String buyDate;
        /**
         * earnings is a String while ttGold is an int, so earnings must be parsed before any
         * arithmetic.
         */
        public String earnings;
        public int ttGold;
        public String otherRewards;
        public String message;

        public String getAvatar() {
            return avatar;
        }

        public String getBuyDate() {
            return buyDate;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public String getEarnings() {
            return earnings;
        }

        public int getId() {
            return id;
        }

        public int getInviteCount() {
            return inviteCount;
        }

        public String getMessage() {
            return message;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOtherRewards() {
            return otherRewards;
        }

        public String getRegDate() {
            return regDate;
        }

        public int getTtGold() {
            return ttGold;
        }

        public int getType() {
            return type;
        }
    }
}
