/*
 * Holds three lists of display items under one nested record, split into up, center and down
 * groups. Each item implements MultiItemEntity from BaseRecyclerViewAdapterHelper, whose
 * multi-type adapters call getItemType to pick a layout for each item. itemType is a plain field
 * separate from type, so it stays 0 unless something sets it through setItemType before the
 * adapter reads it.
 */
package com.aldarel.apps.cxyh.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CarefreeEquityBean {

    public cardEquityBean cardEquity;

    public cardEquityBean getCardEquity() {
        return cardEquity;
    }

    public static class cardEquityBean {

        /**
         * Each group is its own list and can be null independently; the same ListBean class is
         * used in all three, so nothing in an item records which group it came from.
         */
        public List<ListBean> cardEquityListUp;
        public List<ListBean> cardEquityListCenter;
        public List<ListBean> cardEquityListDown;

        public List<ListBean> getCardEquityListCenter() {
            return cardEquityListCenter;
        }

        public List<ListBean> getCardEquityListDown() {
            return cardEquityListDown;
        }

        public List<ListBean> getCardEquityListUp() {
            return cardEquityListUp;
        }


        public static class ListBean implements MultiItemEntity {

            public String title;
            public String intro;
            public String picture;
            public String description;
            public String iconText;
            public String extUrl;
            public String caption;
            /**
             * A distinct field from itemType; getItemType returns itemType only, so setting type
             * alone does not change the layout an adapter picks.
             */
            public int type;
            public int itemType;

            public String getCaption() {
                return caption;
            }

            public String getDescription() {
                return description;
            }

            public String getExtUrl() {
                return extUrl;
            }

            public String getIconText() {
                return iconText;
            }

            public String getIntro() {
                return intro;
            }

            /**
             * Implements the interface method by returning the stored field as is, with no mapping
             * from type or from the group the item sits in.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public String getPicture() {
                return picture;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public void setCaption(String caption) {
                this.caption = caption;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setExtUrl(String extUrl) {
                this.extUrl = extUrl;
            }

            public void setIconText(String iconText) {
                this.iconText = iconText;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            /**
             * Any int is accepted, with no check against a known set of layouts.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
