package me.goldze.mvvmhabit.pojo;

import java.io.Serializable;

/**
 * A tribute placed on a wish altar (flower, pot or plate of WishDetailVo). Serializable because
 * WishDetailVo is.
 */
public class WishTrubiteVo implements Serializable {
}
