/*
 * The field and the nested class share the name OfferingInfoList; the field holds a list of named
 * groups of tribute items.
 */
package me.goldze.mvvmhabit.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 贡品
 */
public class StuffVo implements Serializable {

  private List<OfferingInfoList> OfferingInfoList;
  public static class OfferingInfoList implements Serializable{
    private String Name;
    private List<TributeVo> InfoList;
  }
}
