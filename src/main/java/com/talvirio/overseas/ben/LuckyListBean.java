/*
 * Holds the answer with the user's three lucky lists: prayers made, lamps lit and lucky bags held.
 * Each JSON key is mapped through @SerializedName onto a lower-case field, and each list holds one
 * nested DTO type. Every list is read separately, and any list missing from the JSON stays null.
 * Setters let a caller replace a whole list, for example after a refresh, without rebuilding the
 * outer object.
 */
package com.talvirio.overseas.ben;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of GetLuckTab: the user's three lucky-open lists (prayers, lamps, lucky bags).
 */
public class LuckyListBean {

    /**
     * Mapped from "QifuList"; it is null when the key is missing, so callers should check before
     * iterating.
     */
    @SerializedName("QifuList")
    private List<QifuListDTO> qifuList;
    /**
     * Mapped from "LampList"; it can be null in the same way as the prayer list.
     */
    @SerializedName("LampList")
    private List<LampListDTO> lampList;
    /**
     * Mapped from "FudaiList"; it can be null in the same way as the other lists.
     */
    @SerializedName("FudaiList")
    private List<FudaiListDTO> fudaiList;

    public List<QifuListDTO> getQifuList() {
        return qifuList;
    }

    public void setQifuList(List<QifuListDTO> qifuList) {
        this.qifuList = qifuList;
    }

    public List<LampListDTO> getLampList() {
        return lampList;
    }

    public void setLampList(List<LampListDTO> lampList) {
        this.lampList = lampList;
    }

    public List<FudaiListDTO> getFudaiList() {
        return fudaiList;
    }

    public void setFudaiList(List<FudaiListDTO> fudaiList) {
        this.fudaiList = fudaiList;
    }

    /**
     * One prayer the user has made: name, tag, days prayed, type (1 Buddhist, else Taoist), icon.
     */
    public static class QifuListDTO {

        /**
         * The prayer's display name as the server sends it.
         */
        @SerializedName("Name")
        private String name;
        /**
         * A short tag string shown beside the name.
         */
        @SerializedName("Tag")
        private String tag;
        /**
         * The number of days prayed so far; it reads 0 when the key is absent.
         */
        @SerializedName("DayCount")
        private int dayCount;
        /**
         * An int code rather than a string, so an absent key gives 0, which falls under the non-1
         * case.
         */
        @SerializedName("Type")
        private int type;
        /**
         * The URL of the prayer's icon image.
         */
        @SerializedName("IconUrl")
        private String iconUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getDayCount() {
            return dayCount;
        }

        public void setDayCount(int dayCount) {
            this.dayCount = dayCount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }

    /**
     * One lamp the user has lit: id, name, tag, days left, status (1 lit), image.
     */
    public static class LampListDTO {

        /**
         * The lamp's numeric id, distinct from its display name.
         */
        @SerializedName("LampId")
        private int lampId;
        @SerializedName("LampName")
        private String lampName;
        @SerializedName("Tag")
        private String tag;
        /**
         * The days left before the lamp expires, sent as an int; an absent key reads as 0.
         */
        @SerializedName("ExpireDay")
        private int expireDay;
        /**
         * An int status code; an absent key reads as 0, so the lamp counts as not lit.
         */
        @SerializedName("Status")
        private int status;
        /**
         * The URL of the lamp's image.
         */
        @SerializedName("LampImg")
        private String lampImg;

        public int getLampId() {
            return lampId;
        }

        public void setLampId(int lampId) {
            this.lampId = lampId;
        }

        public String getLampName() {
            return lampName;
        }

        public void setLampName(String lampName) {
            this.lampName = lampName;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getExpireDay() {
            return expireDay;
        }

        public void setExpireDay(int expireDay) {
            this.expireDay = expireDay;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getLampImg() {
            return lampImg;
        }

        public void setLampImg(String lampImg) {
            this.lampImg = lampImg;
        }
    }

    /**
     * One lucky bag the user holds: id, name, tag, blessing count, image.
     */
    public static class FudaiListDTO {

        /**
         * The lucky bag's numeric id, mapped from "BrandId".
         */
        @SerializedName("BrandId")
        private int brandId;
        @SerializedName("BrandName")
        private String brandName;
        /**
         * The tag text shown for the lucky bag, mapped from "BrandTag".
         */
        @SerializedName("BrandTag")
        private String brandTag;
        /**
         * Mapped from "UpgradeCount"; it is the count the comment above calls the blessing count,
         * and reads 0 when absent.
         */
        @SerializedName("UpgradeCount")
        private int upgradeCount;
        /**
         * The URL of the lucky bag's image.
         */
        @SerializedName("BrandImg")
        private String brandImg;

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBrandTag() {
            return brandTag;
        }

        public void setBrandTag(String brandTag) {
            this.brandTag = brandTag;
        }

        public int getUpgradeCount() {
            return upgradeCount;
        }

        public void setUpgradeCount(int upgradeCount) {
            this.upgradeCount = upgradeCount;
        }

        public String getBrandImg() {
            return brandImg;
        }

        public void setBrandImg(String brandImg) {
            this.brandImg = brandImg;
        }
    }
}
