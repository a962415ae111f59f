/*
 * Serializable wrapper around one list of past wish records.
 */
package me.goldze.mvvmhabit.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 历史格式
 */
public class WishHistoryListVo implements Serializable{

  private List<WishVo> MemberWorshipVotiveList;

}
