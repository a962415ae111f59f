/*
 * Wraps a single EightWord result under the JSON key ResultModel; the annotation maps that key
 * onto the lowercase field.
 */
package me.goldze.mvvmhabit.pojo;

import com.google.gson.annotations.SerializedName;

import me.goldze.mvvmhabit.db.EightWord;

/**
 * <p>描述：排盘返回结果</p>
 */
public class AddEightWordVo {
    @SerializedName("ResultModel")
    private EightWord resultModel;

    public void setResultModel(EightWord resultModel) {
        this.resultModel = resultModel;
    }

    public EightWord getResultModel() {
        return resultModel;
    }
}
