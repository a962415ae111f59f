/*
 * Tribute items arranged as a list of lists, each inner list forming one group.
 */
package me.goldze.mvvmhabit.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 上供列表
 */
public class TributeListVo implements Serializable {

  private List<List<TributeVo>> OfferingsResultList;

}
