/*
 * Gson-decoded offering: GiveStatus, ShowImgUrl and an AdVo button ad, all matched by field name.
 */
package me.goldze.mvvmhabit.pojo;

public class OfferingVo {

    int GiveStatus;
    String ShowImgUrl;
    //按钮自定义广告
    AdVo BtnAdInfo;

}
