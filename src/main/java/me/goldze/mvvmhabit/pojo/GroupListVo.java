/*
 * Wraps one list of GroupVo read from the "GroupTypeList" key. Both classes are Serializable, so
 * the whole tree can pass through Java serialization.
 */
package me.goldze.mvvmhabit.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GroupListVo implements Serializable {
    @SerializedName("GroupTypeList")
    private List<GroupVo> groupTypeList;

    public List<GroupVo> getGroupTypeList() {
        return groupTypeList;
    }

    public void setGroupTypeList(List<GroupVo> groupTypeList) {
        this.groupTypeList = groupTypeList;
    }
}
