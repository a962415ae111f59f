package me.goldze.mvvmhabit.pojo;

/**
 * Describe: 底部广告
 */
public class WishAdVo {

  /**
   * Desci : 祈福消灾，趋吉避凶
   * ItemType : 0
   * ItemId :
   * TrunAction : BlessingTree
   * TrunPara :
   */

}
