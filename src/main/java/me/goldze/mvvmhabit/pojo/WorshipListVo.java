package me.goldze.mvvmhabit.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 受牌位: the worship tablets the wish court offers.
 */
public class WorshipListVo implements Serializable {
    private List<FaithVo> WorshipList;
}
