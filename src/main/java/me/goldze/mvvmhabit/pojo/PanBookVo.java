/*
 * A titled text entry plus a per-instance observable selected flag, starting false, that views can
 * bind to.
 */
package me.goldze.mvvmhabit.pojo;

import androidx.databinding.ObservableField;

import com.google.gson.annotations.SerializedName;

public class PanBookVo {

  @SerializedName("Title")
  private String title;
  @SerializedName("Content")
  private String content;
  public ObservableField<Boolean> selected = new ObservableField<>(false);
}
