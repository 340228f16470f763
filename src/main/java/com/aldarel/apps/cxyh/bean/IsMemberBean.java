/*
 * Holds one int whose snake_case name is repeated in its getter and setter.
 */
package com.aldarel.apps.cxyh.bean;

public class IsMemberBean {

    public int card_category_id;

    public int getCard_category_id() {
        return card_category_id;
    }

    public void setCard_category_id(int card_category_id) {
        this.card_category_id = card_category_id;
    }
}
