/*
 * Holds one group entry. Logo and name come from annotated JSON keys, while count, image id and
 * status use the field names themselves as keys.
 */
package me.goldze.mvvmhabit.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupVo implements Serializable {

    @SerializedName("GroupLogo")
    private int groupLogo;
    @SerializedName("GroupName")
    private String groupName;
    private int lCount;
    private int imageId;
    /**
     * Neither constructor sets Status, so it stays 0 until setStatus runs or a mapper fills the
     * "Status" key.
     */
    private int Status;

    public GroupVo(int groupLogo, String groupName, int lCount) {
        this.groupLogo = groupLogo;
        this.groupName = groupName;
        this.lCount = lCount;
    }

    /**
     * Same as the three-argument constructor plus imageId; when the shorter one is used, imageId
     * keeps its default 0.
     */
    public GroupVo(int groupLogo, String groupName, int lCount, int imageId) {
        this.groupLogo = groupLogo;
        this.groupName = groupName;
        this.lCount = lCount;
        this.imageId = imageId;
    }

    public int getGroupLogo() {
        return groupLogo;
    }

    public void setGroupLogo(int groupLogo) {
        this.groupLogo = groupLogo;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getlCount() {
        return lCount;
    }

    public void setlCount(int lCount) {
        this.lCount = lCount;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
