/*
 * Lists cart entries, each with quantity, limit, unit price, names and combo type, plus two values
 * that can change after creation: a checked flag and the quantity.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class DragonCartListBean {
    public List<ItemBean> shopCart;

    public List<ItemBean> getShopCart() {
        return shopCart;
    }

    public static class ItemBean {

        /**
         * Defaults to false and changes only through setChecked or direct assignment.
         */
        public boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public int buyLimitNum;
        public int num;
        public double unitPrice;
        public String name;
        public String title;
        public String comboType;

        public int getBuyLimitNum() {
            return buyLimitNum;
        }


        public int getNum() {
            return num;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getComboType() {
            return comboType;
        }

        /**
         * Stores any value, including zero, negatives or amounts above buyLimitNum; keeping num
         * within the limit is up to the caller.
         */
        public void setNum(int num) {
            this.num = num;
        }
    }
}
