/*
 * Wraps a response whose Result holds the CarInfoList, CarCycle and ScoreList arrays. Package has
 * no annotation, so under Gson's default naming it is matched by the exact key "Package".
 */
package me.goldze.mvvmhabit.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LuckVo {

    /**
     * Result : {"CarInfoList":[],"CarCycle":[],"ScoreList":[]}
     */

    @SerializedName("Result")
    private Result result;
    private String Package;


    public static class Result {
        @SerializedName("CarInfoList")
        private List<LuckInfoVo> carInfoList;
        @SerializedName("CarCycle")
        private List<CarCycleVo> carCycle;
        @SerializedName("ScoreList")
        private List<CarScoreVo> scoreList;
    }
}
