/*
 * Holds one video or link of the information tab: ids, type, name, image, a page URL, an MP4
 * address and a sort value. The video id and type id can only be written.
 */
package com.talvirio.overseas.ben;

/**
 * One video or link of the information tab.
 */
public class VideoBean {

    /**
     * Has a setter only; nothing here reads it back.
     */
    private int VideoId;
    private String Type;
    /**
     * The numeric type id, also write-only, held next to the Type string.
     */
    private int TypeId;
    private String Name;
    private String Image;
    /**
     * The page URL and the MP4 address below are kept apart, so either can be empty while the
     * other is used.
     */
    private String Url;
    private String Mp4;
    /**
     * An int sort value that is 0 unless set; this class never sorts by it.
     */
    private int Sort;

    public void setVideoId(int videoId) {
        VideoId = videoId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getMp4() {
        return Mp4;
    }

    public void setMp4(String mp4) {
        Mp4 = mp4;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }
}
