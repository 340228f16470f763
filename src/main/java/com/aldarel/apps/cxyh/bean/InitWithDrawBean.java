/*
 * Holds withdrawal-page data: several display strings, a payInfoExist flag and a PageBean whose
 * items are ItemDetailBean records of balance changes. All members are public fields with getters
 * only, so values are set by code that writes the fields directly. Amounts come in mixed forms,
 * some as text and some as doubles.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class InitWithDrawBean {

    public String balanceTips;
    public String moneyToAccountTime;
    /**
     * A String, unlike ItemDetailBean.balance, which is a double, so the two can only be compared
     * after parsing.
     */
    public String newBalance;
    public PageBean page;
    public String payeeNumber;
    public String withdrawalTime;
    public String payeeName;
    /**
     * An int flag; the class does not restrict it to particular values.
     */
    public int payInfoExist;

    public String getBalanceTips() {
        return balanceTips;
    }

    public String getMoneyToAccountTime() {
        return moneyToAccountTime;
    }

    public String getNewBalance() {
        return newBalance;
    }

    public PageBean getPage() {
        return page;
    }

    public String getPayeeNumber() {
        return payeeNumber;
    }

    public String getWithdrawalTime() {
        return withdrawalTime;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public int getPayInfoExist() {
        return payInfoExist;
    }

    public static class PageBean {
        /**
         * Null until filled; getItems returns this list itself.
         */
        public List<ItemDetailBean> items;

        public List<ItemDetailBean> getItems() {
            return items;
        }

        public static class ItemDetailBean {

            public String createTime;
            /**
             * Kept as a String, so any sign or formatting travels as text rather than as a number.
             */
            public String incomeExpenses;
            public int type;//变动类型
            public String typeText;//变动类型
            public double balance;//变动后余额
            public String id;
            /**
             * Compared as an int; the field stores any value, including ones outside the listed
             * states.
             */
            public int withdrawalState;//对提现的审核状态(0未提 1成功 2失败 4处理中)

            public double getBalance() {
                return balance;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getIncomeExpenses() {
                return incomeExpenses;
            }

            public int getType() {
                return type;
            }

            public String getTypeText() {
                return typeText;
            }

            public int getWithdrawalState() {
                return withdrawalState;
            }
        }
    }
}
