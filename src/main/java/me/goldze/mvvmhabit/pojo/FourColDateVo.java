package me.goldze.mvvmhabit.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getDateByFourCol (BaZiReverseForAndroid): the Gregorian dates whose four pillars match
 * the pillars sent. ResultCode 1 means success; Data lists the dates.
 */
public class FourColDateVo {

    @SerializedName("ResultCode")
    private int resultCode;
    @SerializedName("Data")
    private List<ItemVo> data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public List<ItemVo> getData() {
        return data;
    }

    public void setData(List<ItemVo> data) {
        this.data = data;
    }

    /**
     * One matching date, as the picker shows it.
     */
    public static class ItemVo {
        @SerializedName("Date")
        private String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
