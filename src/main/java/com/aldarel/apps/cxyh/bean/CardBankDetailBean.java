/*
 * Wraps one card record under a single field; getBankCard returns that nested object, or null when
 * it was never filled, and each of its fields is read back unchanged by its getter.
 */
package com.aldarel.apps.cxyh.bean;

public class CardBankDetailBean {

    public CardBean bankCard;

    public CardBean getBankCard() {
        return bankCard;
    }

    public static class CardBean {
        public String bankBranch;
        public int bankId;
        public String bankName;
        public String cardNumber;
        public String mobile;
        public String name;

        public String getBankBranch() {
            return bankBranch;
        }

        public int getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }
    }
}
