package me.goldze.mvvmhabit.pojo;

import java.io.Serializable;

/**
 * A six-line (六爻) reading request as the home screen builds it and the result screen sends it:
 * method type, title, line array, date, whether the date is lunar ("1") and the saved record id.
 */
public class LiuYaoRequestVo implements Serializable {

    private String type;
    private String title;
    private String array;
    private String date;
    private String nongliStatus;
    private int collectId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArray() {
        return array;
    }

    public void setArray(String array) {
        this.array = array;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNongliStatus() {
        return nongliStatus;
    }

    public void setNongliStatus(String nongliStatus) {
        this.nongliStatus = nongliStatus;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }
}
