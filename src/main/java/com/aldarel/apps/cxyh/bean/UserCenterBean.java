/*
 * Holds three int counts and a nested UserBean with profile fields. Every member is public with a
 * getter and no setter, and user is null until assigned.
 */
package com.aldarel.apps.cxyh.bean;

public class UserCenterBean {

    public int commentSum;
    public int praiseSum;
    public int reportSum;
    public UserBean user;

    public int getCommentSum() {
        return commentSum;
    }

    public int getPraiseSum() {
        return praiseSum;
    }

    public int getReportSum() {
        return reportSum;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {

        public String avatar;
        /**
         * sex, isCertificateComplete and vipMemberStatus are int codes that read 0 when
         * unassigned, the same as an explicit 0.
         */
        public int sex;
        /**
         * id is an int here, while several ids in the other beans are Strings.
         */
        public int id;
        public int isCertificateComplete;
        public String mobile;
        public String name;
        public String signature;
        public int vipMemberStatus;

        public String getAvatar() {
            return avatar;
        }

        public int getSex() {
            return sex;
        }

        public int getId() {
            return id;
        }

        public int getIsCertificateComplete() {
            return isCertificateComplete;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getSignature() {
            return signature;
        }

        public int getVipMemberStatus() {
            return vipMemberStatus;
        }
    }
}
