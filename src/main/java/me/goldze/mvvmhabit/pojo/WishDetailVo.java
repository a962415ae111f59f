/*
 * Wish page state that is both Serializable and observable. Only DailyMessageStatus is bindable;
 * its setter calls notifyChange, which refreshes every binding on the object. The remaining fields
 * are plain and raise no notification.
 */
package me.goldze.mvvmhabit.pojo;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

public class WishDetailVo extends BaseObservable implements Serializable {

  /**
   * FlowerInfo : {}
   * WorshipStatus : false
   * Type : Temple
   * DailyMessageStatus : false
   * Step : 0
   * ImgUrl :
   * PotInfo : {}
   */

  private WishTrubiteVo FlowerInfo;
  private boolean WorshipStatus;
  private String Type;
  private boolean DailyMessageStatus;
  private int Step;
  private String ImgUrl;
  private WishTrubiteVo PotInfo;
  private WishVo MemberWorshipModel;
  private WishTrubiteVo PlateInfo;
  private String LinkUrl;

  @Bindable
  public boolean isDailyMessageStatus() {
    return DailyMessageStatus;
  }

  /**
   * No equality check is made, so setting the same value still triggers a refresh.
   */
  public void setDailyMessageStatus(boolean dailyMessageStatus) {
    DailyMessageStatus = dailyMessageStatus;
    notifyChange();
  }


}
