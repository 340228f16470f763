/*
 * Carries two lists of card entries, one of JointCardsBean and one of NormalCardsBean, each entry
 * a flat record of titles, pictures, prices, ordering numbers and times. The two entry classes
 * declare the same fields with the same types but share no supertype, so code that handles both
 * must be written twice or copy values across field by field. Every field is public and also has a
 * getter and a setter, and no setter validates or converts its argument, so what is stored is what
 * is read back. The outer setters replace a whole list reference, not its contents.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class CardListBean {

    /**
     * Either list can be null when absent, so callers iterating them need a null check; an empty
     * list and a missing one are distinct states.
     */
    public List<JointCardsBean> jointCards;
    public List<NormalCardsBean> normalCards;

    public List<JointCardsBean> getJointCards() {
        return jointCards;
    }

    public List<NormalCardsBean> getNormalCards() {
        return normalCards;
    }

    /**
     * Stores the given reference itself, so later changes to the caller's list show up here, and a
     * null argument clears the list.
     */
    public void setJointCards(List<JointCardsBean> jointCards) {
        this.jointCards = jointCards;
    }

    public void setNormalCards(List<NormalCardsBean> normalCards) {
        this.normalCards = normalCards;
    }

    /**
     * Entry type for the first list; its field set is identical to NormalCardsBean's, and adding a
     * field to one alone leaves the two shapes different.
     */
    public static class JointCardsBean {

        public int availableDay;
        /**
         * buyPrice is a double while invitationPrice is an int, so a buy price of 19.9 keeps its
         * fraction but invitationPrice can hold no fraction at all.
         */
        public double buyPrice;
        public int categoryId;
        /**
         * The three times are 32-bit ints whose largest value is 2147483647; a millisecond
         * timestamp is far beyond that, so these fields only suit a coarser unit.
         */
        public int createTime;
        public int deleteTime;
        /**
         * Separate from picture; this class never chooses between the two.
         */
        public String disabledPicture;
        public String externalLink;
        /**
         * Nothing in this class orders entries by hit, rank or sort; a list keeps whatever order
         * it was filled in.
         */
        public int hit;
        public String icon;
        public int id;
        public int invitationPrice;
        /**
         * isIndex and status are ints, not booleans, and default to 0 when absent.
         */
        public int isIndex;
        public String picture;
        public int rank;
        public String shortTitle;
        public int sort;
        public int status;
        public String title;
        public int type;
        public int updateTime;
        public int vipCardGroupId;

        public int getAvailableDay() {
            return availableDay;
        }

        public double getBuyPrice() {
            return buyPrice;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getDeleteTime() {
            return deleteTime;
        }

        public String getDisabledPicture() {
            return disabledPicture;
        }

        public String getExternalLink() {
            return externalLink;
        }

        public int getHit() {
            return hit;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public int getInvitationPrice() {
            return invitationPrice;
        }

        public int getIsIndex() {
            return isIndex;
        }

        public String getPicture() {
            return picture;
        }

        public int getRank() {
            return rank;
        }

        public String getShortTitle() {
            return shortTitle;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public int getVipCardGroupId() {
            return vipCardGroupId;
        }

        /**
         * Setters assign straight to the public field with no validation, so a negative day count
         * or price is stored as given.
         */
        public void setAvailableDay(int availableDay) {
            this.availableDay = availableDay;
        }

        /**
         * Stores the double unrounded, so a value computed as 0.1 + 0.2 is kept as
         * 0.30000000000000004.
         */
        public void setBuyPrice(double buyPrice) {
            this.buyPrice = buyPrice;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        /**
         * Takes an int, so a caller holding a long must narrow it with a cast, which silently
         * wraps when the value exceeds the int range.
         */
        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setDeleteTime(int deleteTime) {
            this.deleteTime = deleteTime;
        }

        public void setDisabledPicture(String disabledPicture) {
            this.disabledPicture = disabledPicture;
        }

        public void setExternalLink(String externalLink) {
            this.externalLink = externalLink;
        }

        public void setHit(int hit) {
            this.hit = hit;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvitationPrice(int invitationPrice) {
            this.invitationPrice = invitationPrice;
        }

        public void setIsIndex(int isIndex) {
            this.isIndex = isIndex;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setShortTitle(String shortTitle) {
            this.shortTitle = shortTitle;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public void setVipCardGroupId(int vipCardGroupId) {
            this.vipCardGroupId = vipCardGroupId;
        }
    }

    /**
     * Entry type for the second list; same fields, types and accessors as JointCardsBean but a
     * distinct class, so a JointCardsBean cannot be added to normalCards.
     */
    public static class NormalCardsBean {

        public int availableDay;
        /**
         * As in JointCardsBean, buyPrice is a double and invitationPrice an int.
         */
        public double buyPrice;
        public int categoryId;
        /**
         * Times are ints here too, with the same upper limit of 2147483647.
         */
        public int createTime;
        public int deleteTime;
        public String disabledPicture;
        public String externalLink;
        public int hit;
        public String icon;
        public int id;
        public int invitationPrice;
        public int isIndex;
        public String picture;
        public int rank;
        public String shortTitle;
        public int sort;
        /**
         * status, isIndex and type are raw ints with no named constants in this class.
         */
        public int status;
        public String title;
        public int type;
        public int updateTime;
        public int vipCardGroupId;

        public int getAvailableDay() {
            return availableDay;
        }

        public double getBuyPrice() {
            return buyPrice;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getDeleteTime() {
            return deleteTime;
        }

        public String getDisabledPicture() {
            return disabledPicture;
        }

        public String getExternalLink() {
            return externalLink;
        }

        public int getHit() {
            return hit;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public int getInvitationPrice() {
            return invitationPrice;
        }

        public int getIsIndex() {
            return isIndex;
        }

        public String getPicture() {
            return picture;
        }

        public int getRank() {
            return rank;
        }

        public String getShortTitle() {
            return shortTitle;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public int getVipCardGroupId() {
            return vipCardGroupId;
        }

        /**
         * Like its twin's setters, each assigns directly with no check or conversion.
         */
        public void setAvailableDay(int availableDay) {
            this.availableDay = availableDay;
        }

        public void setBuyPrice(double buyPrice) {
            this.buyPrice = buyPrice;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setDeleteTime(int deleteTime) {
            this.deleteTime = deleteTime;
        }

        public void setDisabledPicture(String disabledPicture) {
            this.disabledPicture = disabledPicture;
        }

        public void setExternalLink(String externalLink) {
            this.externalLink = externalLink;
        }

        public void setHit(int hit) {
            this.hit = hit;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvitationPrice(int invitationPrice) {
            this.invitationPrice = invitationPrice;
        }

        public void setIsIndex(int isIndex) {
            this.isIndex = isIndex;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setShortTitle(String shortTitle) {
            this.shortTitle = shortTitle;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Stores any int; no set of allowed values is enforced.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Every one of this class's twenty-one fields has a matching getter and setter pair,
         * ending with this one.
         */
        public void setVipCardGroupId(int vipCardGroupId) {
            this.vipCardGroupId = vipCardGroupId;
        }
    }
}
