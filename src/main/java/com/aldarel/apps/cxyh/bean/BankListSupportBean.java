/*
 * Lists supported banks, each with a name, icon and id. Inside this class, BankListBean means the
 * nested class, which shadows the top-level BankListBean of the same package and has no card
 * number.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class BankListSupportBean {

    public List<BankListBean> withdrawBankList;

    public List<BankListBean> getWithdrawBankList() {
        return withdrawBankList;
    }

    public static class BankListBean {

        public String bankName;
        public String icon;
        public String id;

        public String getBankName() {
            return bankName;
        }


        public String getIcon() {
            return icon;
        }


        public String getId() {
            return id;
        }

    }
}
