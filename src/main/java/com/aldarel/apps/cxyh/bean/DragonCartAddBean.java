/*
 * Holds a single int cart count, readable through getShopCartNum.
 */
package com.aldarel.apps.cxyh.bean;

public class DragonCartAddBean {
    // 数量合计
    public int shopCartNum;

    public int getShopCartNum() {
        return shopCartNum;
    }
}
