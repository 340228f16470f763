/*
 * Holds a certificate-complete flag, a list of card details and five lists of id and param option
 * pairs. carAgeBList is declared after the nested classes but works like the other four option
 * lists. Every list is null until assigned, and getters return them as stored.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class CarCardDetailBean {

    public int isCertificateComplete;
    public List<CardBean> cardDetailList;
    public List<ItemBean> carAgeList;
    public List<ItemBean> carefreeCarePriceList;
    public List<ItemBean> displacementList;
    public List<ItemBean> mileageList;

    public List<ItemBean> getCarAgeList() {
        return carAgeList;
    }


    public List<CardBean> getCardDetailList() {
        return cardDetailList;
    }


    public List<ItemBean> getCarefreeCarePriceList() {
        return carefreeCarePriceList;
    }


    public List<ItemBean> getDisplacementList() {
        return displacementList;
    }

    public int getIsCertificateComplete() {
        return isCertificateComplete;
    }

    public List<ItemBean> getMileageList() {
        return mileageList;
    }

    /**
     * One card's background picture, hint, slogan and int id.
     */
    public static class CardBean {

        public String backPic;
        public String hint;
        public int cardId;
        public String slogan;

        public String getBackPic() {
            return backPic;
        }

        public int getCardId() {
            return cardId;
        }

        public String getHint() {
            return hint;
        }


        public String getSlogan() {
            return slogan;
        }

    }

    /**
     * Shared by all five option lists; both id and param are strings.
     */
    public static class ItemBean {

        public String id;
        public String param;

        public String getId() {
            return id;
        }

        public String getParam() {
            return param;
        }

    }

    /**
     * Its getter is getCarAgeBList, kept apart from getCarAgeList.
     */
    public List<ItemBean> carAgeBList;

    public List<ItemBean> getCarAgeBList() {
        return carAgeBList;
    }
}
