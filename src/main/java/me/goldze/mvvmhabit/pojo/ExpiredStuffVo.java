/*
 * Serializable wrapper around an ArrayList of TributeVo items, with no accessors.
 */
package me.goldze.mvvmhabit.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class ExpiredStuffVo implements Serializable {
    private ArrayList<TributeVo> OfferingInfoList; //敬拜功能:过期供品集合
}
