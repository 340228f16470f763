/*
 * Lists bank cards, each with a bank name, card number, icon and id, all strings; the getter
 * returns the list as stored, null until assigned.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class BankListBean {

    public List<BankCardBean> bankCardList;

    public List<BankCardBean> getBankCardList() {
        return bankCardList;
    }

    public static class BankCardBean {

        public String bankName;
        public String cardNumber;
        public String icon;
        public String id;

        public String getBankName() {
            return bankName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }
    }
}
