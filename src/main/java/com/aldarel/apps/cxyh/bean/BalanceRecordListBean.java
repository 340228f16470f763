/*
 * Holds one page of balance records plus a totalCount that is stored separately and not computed
 * from the list size. Each record has a numeric type with its display text, a double balance, a
 * creation time string, an income-or-expense text, a String id and an int withdrawal state. The
 * list is null until assigned.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class BalanceRecordListBean {

    /**
     * May differ from items.size(), since nothing here ties the two together.
     */
    public int totalCount;
    public List<ItemDetailBean> items;

    public List<ItemDetailBean> getItems() {
        return items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ItemDetailBean {

        public int type;
        public String typeText;
        /**
         * A double, unlike the string fields that sit beside it.
         */
        public double balance;
        public String createTime;
        public String incomeExpenses;
        public String id;
        public int withdrawalState;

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
