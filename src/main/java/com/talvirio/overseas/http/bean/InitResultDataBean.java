/*
 * Describes the JSON payload of an init response as a tree of plain holders. The outer class
 * carries device, contact, share and link strings plus a list of advertisement groups; each group
 * carries a list of ad entries, and each entry can carry an image list and a navigation item list.
 * Gson's @SerializedName ties every field to its capitalized JSON key, so Java names may differ
 * from wire names. Nothing here validates or converts data: getters return exactly what was parsed
 * or last set, and keys absent from the JSON leave fields at null, or 0 for the int.
 */
package com.talvirio.overseas.http.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Declaring no constructor keeps the implicit no-argument one, which Gson can use to create
 * instances before filling fields by reflection.
 */
public class InitResultDataBean {

    /**
     * Gson matches the annotation string, not the field name, so renaming a field is harmless, but
     * editing the string changes which JSON key is read.
     */
    @SerializedName("DeviceId")
    private String deviceId;
    @SerializedName("CarYear")
    private String carYear;
    /**
     * Values like this arrive as strings rather than booleans or numbers, so callers must compare
     * text; a key missing from the response leaves the field null.
     */
    @SerializedName("DaoJiaoQiFuTaiRefresh")
    private String daoJiaoQiFuTaiRefresh;
    @SerializedName("FoJiaoQiFuTaiRefresh")
    private String foJiaoQiFuTaiRefresh;

    @SerializedName("AboutUsQQ")
    private String aboutUsQQ;


    @SerializedName("KefuQQ")
    private String kefuQQ;
    @SerializedName("BusinessQQ")
    private String businessQQ;
    @SerializedName("FounderUrl")
    private String founderUrl;
    @SerializedName("WapMallUrl")
    private String wapMallUrl;

    @SerializedName("AdminWeChat")
    private String adminWeChat;
    @SerializedName("ShareTitle")
    private String shareTitle;
    @SerializedName("ShareDescn")
    private String shareDescn;
    @SerializedName("ShareUrl")
    private String shareUrl;

    /**
     * Holds the advertisement groups in the order they appear in the JSON array, or null when the
     * key is absent.
     */
    @SerializedName("AdvertisementList")
    private List<AdvertisementListDTO> advertisementList;

    /**
     * Kept as a raw string flag; nothing in this class checks which values it may take.
     */
    @SerializedName("IsPass")
    private String isPass;


    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCarYear() {
        return carYear;
    }

    public void setCarYear(String carYear) {
        this.carYear = carYear;
    }

    public String getDaoJiaoQiFuTaiRefresh() {
        return daoJiaoQiFuTaiRefresh;
    }

    public void setDaoJiaoQiFuTaiRefresh(String daoJiaoQiFuTaiRefresh) {
        this.daoJiaoQiFuTaiRefresh = daoJiaoQiFuTaiRefresh;
    }

    public String getFoJiaoQiFuTaiRefresh() {
        return foJiaoQiFuTaiRefresh;
    }

    public void setFoJiaoQiFuTaiRefresh(String foJiaoQiFuTaiRefresh) {
        this.foJiaoQiFuTaiRefresh = foJiaoQiFuTaiRefresh;
    }

    public String getAboutUsQQ() {
        return aboutUsQQ;
    }

    public void setAboutUsQQ(String aboutUsQQ) {
        this.aboutUsQQ = aboutUsQQ;
    }


    public String getKefuQQ() {
        return kefuQQ;
    }

    public void setKefuQQ(String kefuQQ) {
        this.kefuQQ = kefuQQ;
    }

    public String getBusinessQQ() {
        return businessQQ;
    }

    public void setBusinessQQ(String businessQQ) {
        this.businessQQ = businessQQ;
    }

    public String getFounderUrl() {
        return founderUrl;
    }

    public void setFounderUrl(String founderUrl) {
        this.founderUrl = founderUrl;
    }

    public String getWapMallUrl() {
        return wapMallUrl;
    }

    public void setWapMallUrl(String wapMallUrl) {
        this.wapMallUrl = wapMallUrl;
    }

    public String getAdminWeChat() {
        return adminWeChat;
    }

    public void setAdminWeChat(String adminWeChat) {
        this.adminWeChat = adminWeChat;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDescn() {
        return shareDescn;
    }

    public void setShareDescn(String shareDescn) {
        this.shareDescn = shareDescn;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this bean.
     */
    public List<AdvertisementListDTO> getAdvertisementList() {
        return advertisementList;
    }

    public void setAdvertisementList(List<AdvertisementListDTO> advertisementList) {
        this.advertisementList = advertisementList;
    }

    public String getIsPass() {
        return isPass;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }

    /**
     * One advertisement group: AdType, Key and Name describe the group and AdList holds its
     * entries. AdList may be null when the group arrives without that key.
     */
    public static class AdvertisementListDTO {

        @SerializedName("AdType")
        private String adType;
        @SerializedName("Key")
        private String key;
        @SerializedName("Name")
        private String name;
        @SerializedName("AdList")
        private List<AdListDTO> adList;

        public String getAdType() {
            return adType;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * May return null when the group had no AdList key, so check before iterating.
         */
        public List<AdListDTO> getAdList() {
            return adList;
        }

        public void setAdList(List<AdListDTO> adList) {
            this.adList = adList;
        }

        /**
         * A single entry within a group. Keys such as Type, ImageUrl, IsGif and LinkUrl also
         * appear in IMGDataMenu and ListBeanNav, but each class maps them on its own, so changing
         * one annotation leaves the others untouched.
         */
        public static class AdListDTO {

            @SerializedName("Type")
            private String type;

            /**
             * Unlike the rest of the file, this field and PopNumber start with a capital letter;
             * Gson still reads them through the annotation.
             */
            @SerializedName("ImageUrl2")
            private String ImageUrl2;

            /**
             * A primitive int, so a missing PopNumber key leaves 0, which cannot be told apart
             * from an explicit 0. A non-numeric JSON value makes Gson fail the whole parse rather
             * than just this field.
             */
            @SerializedName("PopNumber")
            private int PopNumber;

            /**
             * ShowTime, StartTime and EndTime stay raw strings; no date parsing or range check
             * happens in this class.
             */
            @SerializedName("ShowTime")
            private String showTime;

            @SerializedName("LinkUrl")
            private String linkUrl;
            @SerializedName("ImageUrl")
            private String imageUrl;
            @SerializedName("IsGif")
            private String isGif;
            @SerializedName("StartTime")
            private String startTime;
            @SerializedName("EndTime")
            private String endTime;

            /**
             * Each entry can nest its own image items here, separate from the entry's own
             * ImageUrl.
             */
            @SerializedName("ImageList")
            private List<IMGDataMenu> imageList;
            /**
             * The JSON key is the bare word List, mapped through the annotation to a field of
             * ListBeanNav items.
             */
            @SerializedName("List")
            private List<ListBeanNav> list;


            public List<IMGDataMenu> getImageList() {
                return imageList;
            }



            public List<ListBeanNav> getList() {
                return list;
            }

            public void setList(List<ListBeanNav> list) {
                this.list = list;
            }

            public void setImageList(List<IMGDataMenu> imageList) {
                this.imageList = imageList;
            }


            /**
             * The parameter differs from the field only in the case of its first letter, and Java
             * names are case-sensitive, so the bare assignment writes the field.
             */
            public void setImageUrl2(String imageUrl2) {
                ImageUrl2 = imageUrl2;
            }

            public String getImageUrl2() {
                return ImageUrl2;
            }

            /**
             * Same pattern as setImageUrl2: the capitalized name on the left is the field, the
             * lower-case one is the parameter.
             */
            public void setPopNumber(int popNumber) {
                PopNumber = popNumber;
            }

            public int getPopNumber() {
                return PopNumber;
            }

            public String getShowTime() {
                return showTime;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getIsGif() {
                return isGif;
            }

            public void setIsGif(String isGif) {
                this.isGif = isGif;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * An item of an entry's ImageList: four strings with no nested data.
             */
            public static class IMGDataMenu {
                @SerializedName("ImageUrl")
                private String imageUrl;
                @SerializedName("IsGif")
                private String isGif;
                @SerializedName("LinkUrl")
                private String linkUrl;
                @SerializedName("Type")
                private String type;


                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getIsGif() {
                    return isGif;
                }

                public void setIsGif(String isGif) {
                    this.isGif = isGif;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }
            }
            /**
             * An item of an entry's List. Besides its own ImageUrl and IsGif it carries a separate
             * AlertImageUrl and AlertIsGif pair, so each item can hold two images, each with its
             * own gif flag.
             */
            public  static class ListBeanNav{
                @SerializedName("Name")
                private String name;
                @SerializedName("Descn")
                private String descn;
                @SerializedName("ImageUrl")
                private String imageUrl;
                @SerializedName("IsGif")
                private String isGif;
                @SerializedName("AlertImageUrl")
                private String alertImageUrl;
                @SerializedName("AlertIsGif")
                private String alertIsGif;
                @SerializedName("Type")
                private String type;
                @SerializedName("LinkUrl")
                private String linkUrl;
                /**
                 * Passed through as text; nothing in this class checks or uses it.
                 */
                @SerializedName("UmengActionName")
                private String umengActionName;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getDescn() {
                    return descn;
                }

                public void setDescn(String descn) {
                    this.descn = descn;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getIsGif() {
                    return isGif;
                }

                public void setIsGif(String isGif) {
                    this.isGif = isGif;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public String getUmengActionName() {
                    return umengActionName;
                }

                public void setUmengActionName(String umengActionName) {
                    this.umengActionName = umengActionName;
                }

                /**
                 * These alert accessors sit after the others but read and write the AlertImageUrl
                 * and AlertIsGif fields declared beside ImageUrl.
                 */
                public String getAlertImageUrl() {
                    return alertImageUrl;
                }

                public void setAlertImageUrl(String alertImageUrl) {
                    this.alertImageUrl = alertImageUrl;
                }

                public String getAlertIsGif() {
                    return alertIsGif;
                }

                public void setAlertIsGif(String alertIsGif) {
                    this.alertIsGif = alertIsGif;
                }
            }

        }
    }
}
