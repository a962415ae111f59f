/*
 * Wraps one chart response: result, luck list, settings, nested ad lists and payment values.
 * Unannotated fields map to keys spelled exactly like the field, and InLuck defaults to 0.
 */
package me.goldze.mvvmhabit.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaiPanVo {

  @SerializedName("PaiPanResult")
  private PaiPanResultVo paiPanResult;

  @SerializedName("DaYunList")
  private List<LuckItemVo> daYunList;

  @SerializedName("PaiPanSetting")
  private PaiPanSettingVo paiPanSetting;

  private List<List<AdVo>> AdList;

  private String Package;

  @SerializedName("PayNo")
  private String payNo;

  private int InLuck;

  private String H5ShreaUrl;

}
