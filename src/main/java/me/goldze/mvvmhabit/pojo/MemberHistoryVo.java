/*
 * One member history row decoded by Gson. Only currentChoose is observable for data binding.
 */
package me.goldze.mvvmhabit.pojo;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

public class MemberHistoryVo extends BaseObservable {
    @SerializedName("Title")
    private String title;
    @SerializedName("ShowUserString")
    private String showUserString;
    @SerializedName("Money")
    private String money;
    @SerializedName("CreateTime")
    private String createTime;
    @SerializedName("Note")
    private String note;
    @SerializedName("Descn")
    private String descn;
    @SerializedName("RecordType")
    private Integer recordType;
    @SerializedName("UserString")
    private String userString;
    // 是否当前选中
    @SerializedName("CurrentChoose")
    private int currentChoose;
    // 是否是主档案
    @SerializedName("MainStatus")
    private int mainStatus;


    @Bindable
    public int getCurrentChoose() {
        return currentChoose;
    }

    /**
     * notifyChange() tells observers that every property changed, not only currentChoose, so all
     * bindings on this row re-evaluate.
     */
    public void setCurrentChoose(int currentChoose) {
        this.currentChoose = currentChoose;
        notifyChange();
    }
}
