package me.goldze.mvvmhabit.pojo;

import java.io.Serializable;

/**
 * One page of the wish court's daily messages (GetWishCourtMessageListByPageSearch).
 */
public class WishWordListVo implements Serializable {
}
