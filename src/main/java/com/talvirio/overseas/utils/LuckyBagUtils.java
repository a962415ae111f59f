/*
 * Maps a lucky bag's brand id to its drawables and plate text. The bag icon and the plate name use
 * the id as a 1-based index, while the plate background cycles through its list by remainder.
 */
package com.talvirio.overseas.utils;

import android.content.Context;
import android.text.TextUtils;

import com.talvirio.overseas.R;

/**
 * Pictures and plate words of the lucky bags by bag (brand) id: the bag picture, the background of
 * the plate that hangs above it, and the plate's preset wording (one character a line).
 */
public class LuckyBagUtils {

    /** Bag pictures by brand id - 1; other ids get the plain bag. */
    private static final int[] BAG_ICONS = {
            R.mipmap.bag_01, R.mipmap.bag_02, R.mipmap.bag_03, R.mipmap.bag_04,
            R.mipmap.bag_05, R.mipmap.bag_06};
    /** Plate backgrounds; the brand ids take them in turn. */
    private static final int[] PAI_BGS = {R.mipmap.pai_01, R.mipmap.pai_02, R.mipmap.pai_03};

    private LuckyBagUtils() {
    }

    public static int getBagIcon(int brandId) {
        // Ids 1 to 6 give bag_01 to bag_06; 0, negative ids and ids of 7 or more give bag_00.
        return brandId >= 1 && brandId <= BAG_ICONS.length ? BAG_ICONS[brandId - 1] : R.mipmap.bag_00;
    }

    public static int getPaiBg(int brandId) {
        // Takes the absolute id modulo 3: id 4 gives index 1, which is pai_02; id 5 gives pai_03;
        // id 6 gives pai_01.
        return PAI_BGS[Math.abs(brandId) % PAI_BGS.length];
    }

    /**
     * The preset wording of the bag's plate (R.array.pai_names by brand id - 1), or null when the
     * bag has none and the caller writes its name instead.
     */
    public static String getPaiName(Context context, int brandId) {
        String[] names = context.getResources().getStringArray(R.array.pai_names);
        // The bounds check runs before indexing, so an id past the end of the array returns null
        // instead of throwing. A blank entry also returns null.
        if (brandId < 1 || brandId > names.length || TextUtils.isEmpty(names[brandId - 1])) {
            return null;
        }
        return names[brandId - 1];
    }
}
