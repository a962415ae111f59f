/*
 * Serializable group holding a type name, its worship list and a selection flag that starts false.
 */
package me.goldze.mvvmhabit.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 神佛大类
 */
public class ResultList implements Serializable {

  private String TypeName;

  private List<FaithVo> WorshipList;

  private boolean selected;

}
