/*
 * Holds balance figures as three doubles, a rules text and a list of bank cards. No code here
 * relates totalBalance to withdrawBalance and noWithdrawBalance, so each value is read as stored.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class WithDrawInfoBean {

    public double totalBalance;
    public String withdrawRules;
    public double withdrawBalance;
    public double noWithdrawBalance;
    public List<BankCardBean> bankCardList;

    public List<BankCardBean> getBankCardList() {
        return bankCardList;
    }

    public double getNoWithdrawBalance() {
        return noWithdrawBalance;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public double getWithdrawBalance() {
        return withdrawBalance;
    }

    public String getWithdrawRules() {
        return withdrawRules;
    }

    /**
     * A card entry whose id is a String; cardNumber is returned exactly as stored, with no masking
     * or formatting.
     */
    public static class BankCardBean {

        public String id;
        public String bankName;
        public String cardNumber;
        public String icon;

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
