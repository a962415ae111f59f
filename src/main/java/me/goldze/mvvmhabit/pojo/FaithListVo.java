/*
 * Holds FaithVo items as a list of lists in WorshipList, without accessors.
 */
package me.goldze.mvvmhabit.pojo;

import java.util.List;

/**
 敬拜祈愿-许愿广场的基本模型
 */

public class FaithListVo {
    private List<List<FaithVo>> WorshipList;
}
