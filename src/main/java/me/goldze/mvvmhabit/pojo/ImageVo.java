/*
 * Package-private fields with no accessors, readable only from this package or by reflection.
 */
package me.goldze.mvvmhabit.pojo;

public class ImageVo {
    int resourceId;
    String url;
    String dateStr;
    boolean add;
}
