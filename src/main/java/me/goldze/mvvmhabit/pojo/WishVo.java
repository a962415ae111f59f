package me.goldze.mvvmhabit.pojo;

import java.io.Serializable;

/**
 * A member's wish (愿) on the wish court. Serializable because WishDetailVo and WishHistoryListVo
 * are.
 */
public class WishVo implements Serializable {
}
