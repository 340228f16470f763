/*
 * Holds a card price range as two strings; nothing parses them or checks min against max.
 */
package com.aldarel.apps.cxyh.bean;

public class CarefreeCardPriceBean {

    public String cardPriceMax;
    public String cardPriceMin;

    public String getCardPriceMax() {
        return cardPriceMax;
    }

    public String getCardPriceMin() {
        return cardPriceMin;
    }
}
