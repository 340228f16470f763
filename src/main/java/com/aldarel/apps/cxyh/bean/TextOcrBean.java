/*
 * Holds three Strings (an account name, a card number and a bank), each null until assigned and
 * read through a getter.
 */
package com.aldarel.apps.cxyh.bean;

public class TextOcrBean {
    public String accountName;
    public String cardNumber;
    public String openBank;

    public String getAccountName() {
        return accountName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getOpenBank() {
        return openBank;
    }
}
