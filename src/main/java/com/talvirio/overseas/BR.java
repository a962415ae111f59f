/*
 * Gives each bindable property name a fixed integer ID, numbered from 1 in alphabetical order of
 * the names, with _all as 0.
 */
package com.talvirio.overseas;

public class BR {
  /**
   * Zero is the data-binding ID meaning every property changed at once, as reported by
   * notifyChange.
   */
  public static final int _all = 0;

  /**
   * Data-binding code refers to a property by these IDs, so adding a property in the middle of the
   * order shifts the numbers of all the names after it.
   */
  public static final int cangGanColor = 1;

  public static final int currentChoose = 2;

  public static final int dailyMessageStatus = 3;

  public static final int data = 4;

  public static final int detail = 5;

  public static final int favorable = 6;

  public static final int firstDispaly = 7;

  public static final int ganZhiRelationship = 8;

  public static final int isGregorian = 9;

  public static final int jieQi = 10;

  public static final int kongWang = 11;

  public static final int liuYue = 12;

  public static final int mingGong = 13;

  public static final int naYin = 14;

  public static final int paiPan = 15;

  public static final int preferences = 16;

  public static final int riZhuWangShuai = 17;

  public static final int shengSha = 18;

  public static final int shengXiao = 19;

  public static final int showAddMember = 20;

  public static final int showBitrh = 21;

  public static final int siZhuColor = 22;

  public static final int taiMingShen = 23;

  public static final int taiYuan = 24;

  public static final int trueSolarTime = 25;

  public static final int viewModel = 26;

  public static final int vm = 27;

  public static final int wuXingPower = 28;

  public static final int xiYong = 29;

  public static final int yongShengTips = 30;

  public static final int zhangSheng = 31;
}
