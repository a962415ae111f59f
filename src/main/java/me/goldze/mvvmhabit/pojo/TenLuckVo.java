/*
 * A name and description pair, both Strings, with no accessors.
 */
package me.goldze.mvvmhabit.pojo;

public class TenLuckVo {
  private String name;
  private String desc;
}
