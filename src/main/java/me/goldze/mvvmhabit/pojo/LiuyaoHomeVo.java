/*
 * Holds one list of strings under ShortCurInputList; the getter returns the stored list rather
 * than a copy.
 */
package me.goldze.mvvmhabit.pojo;

import java.util.List;

public class LiuyaoHomeVo {
    private List<String> ShortCurInputList;//最近输入的内容

    public List<String> getShortCurInputList() {
        return ShortCurInputList;
    }

    public void setShortCurInputList(List<String> shortCurInputList) {
        ShortCurInputList = shortCurInputList;
    }
}
