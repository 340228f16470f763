/*
 * Holds a page of invite records: totalCount plus an items list of InviteBean entries, read
 * through getters. totalCount is stored, not derived from the list size, so nothing keeps the two
 * equal. InviteBean has the same fields as InviteCodeBean.InviteListBean minus message, but the
 * types are unrelated.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class InviteListBean {

    public int totalCount;
    /**
     * Null until filled; the getter returns this list itself, not a copy.
     */
    public List<InviteBean> items;

    public List<InviteBean> getItems() {
        return items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class InviteBean {

        public String avatar;
        public int inviteCount;
        public String mobile;
        public int id;
        public String regDate;
        public int type;
        public String buyDate;
        public int checkStatus;
        public String earnings;
        public int ttGold;
        public String otherRewards;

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
