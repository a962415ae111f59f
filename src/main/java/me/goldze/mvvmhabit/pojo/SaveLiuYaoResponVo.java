/*
 * Holds the CollectId from a save response; because it is an int, it reads 0 when absent.
 */
package me.goldze.mvvmhabit.pojo;

public class SaveLiuYaoResponVo {

  /**
   * CollectId : 30
   */

  private int CollectId;

  public int getCollectId() {
    return CollectId;
  }

  public void setCollectId(int collectId) {
    CollectId = collectId;
  }
}
