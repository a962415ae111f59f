package me.goldze.mvvmhabit.pojo;

/**
 * Describe: 上传返回
 */
public class UpLoadVo {

  /**
   * Package-private with no accessor. Gson fills it by reflection under the key Path.
   */
  String Path;
}
