/*
 * Observable preference holder: each setter stores its value and calls notifyChange, which
 * refreshes every binding on the object. Primitive fields read as 0 or false when a key is absent;
 * the same-named nested class in PaiPanSettingVo uses Integer for all three.
 */
package me.goldze.mvvmhabit.pojo;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

/**
 * 首选项 bean
 */
public class PreferencesBean extends BaseObservable {

  @SerializedName("FirstDispaly")
  private int firstDispaly;
  @SerializedName("SiZhuColor")
  private boolean siZhuColor;
  @SerializedName("CangGanColor")
  private boolean cangGanColor;

  @Bindable
  public int getFirstDispaly() {
    return firstDispaly;
  }

  public void setFirstDispaly(int firstDispaly) {
    this.firstDispaly = firstDispaly;
    notifyChange();
  }

  @Bindable
  public boolean getSiZhuColor() {
    return siZhuColor;
  }

  public void setSiZhuColor(boolean siZhuColor) {
    this.siZhuColor = siZhuColor;
    notifyChange();
  }

  @Bindable
  public boolean getCangGanColor() {
    return cangGanColor;
  }

  public void setCangGanColor(boolean cangGanColor) {
    this.cangGanColor = cangGanColor;
    notifyChange();
  }
}
