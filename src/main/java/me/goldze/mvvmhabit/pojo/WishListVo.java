package me.goldze.mvvmhabit.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 愿册: the member's wishes.
 */
public class WishListVo implements Serializable {
    private List<WishVo> MemberWorshipList;
}
