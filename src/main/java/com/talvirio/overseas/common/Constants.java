/*
 * Holds process-wide values: fixed car-fortune prices, mutable static fields through which the pay
 * screens and the payment result screen pass order details, the lamp tables, and the bazi open
 * counter kept in shared preferences. The mutable fields hold only what was last written in this
 * process, and a new process starts them at their defaults again.
 */
package com.talvirio.overseas.common;

import android.content.Context;

import com.talvirio.overseas.R;

/**
 * Payment hand-over values shared between the pay screens and the payment result screen, the
 * car-fortune price list, and the wishing-lamp tables (indexed by lamp Id - 1).
 */
public class Constants {

    /** Car fortune, ten-year reading: price and credit cost. */
    public static final double CAR_PRICE_1 = 9.9;
    /**
     * In both packages the credit cost is ten times the price: 9.9 gives 99 and 19.9 gives 199.
     */
    public static final int CAR_CREDIT_1 = 99;
    /** Car fortune, eighty-year reading: price and credit cost. */
    public static final double CAR_PRICE_2 = 19.9;
    public static final int CAR_CREDIT_2 = 199;

    /** Order number of the payment in progress. */
    public static String payNo;
    /** Kind of the payment in progress: the pay screen's payType + 4. */
    public static int PAY_TYPE;
    public static String rechargeType;
    /** Car fortune package bought: "ten" or "all". */
    public static String packages;
    public static String userString;
    public static String payUserString;
    public static String userInfos;
    /** Gua payment: the gua lines and the thing asked about. */
    public static String array;
    public static int thingId;
    public static String HuaJie;
    public static int brandBuyType;

    /** Set by the payment result screen so that the screen paid for shows its result on return. */
    public static boolean lookBrand = false;
    /**
     * Works like lookBrand, for the gua result screen; lookOverHeHun does the same for the hehun
     * result screen.
     */
    public static boolean lookOverGua = false;
    public static boolean lookOverHeHun = false;

    /** Event-name tags of the lamps, by Id - 1. */
    public static final String[] lamp_tag = {"CaiShen", "PingAn", "YinYuan", "XueYe",
            "JianKang", "ShiYe", "QiuZi", "XiaoZai"};
    /** Lamp pictures, lit, by Id - 1. */
    public static final int[] bright_lamp = {R.mipmap.lamp_bright_01, R.mipmap.lamp_bright_02,
            R.mipmap.lamp_bright_03, R.mipmap.lamp_bright_04, R.mipmap.lamp_bright_05,
            R.mipmap.lamp_bright_06, R.mipmap.lamp_bright_07, R.mipmap.lamp_bright_08};
    /** Lamp pictures, not lit, by Id - 1. */
    public static final int[] default_lamp = {R.mipmap.lamp_default_01, R.mipmap.lamp_default_02,
            R.mipmap.lamp_default_03, R.mipmap.lamp_default_04, R.mipmap.lamp_default_05,
            R.mipmap.lamp_default_06, R.mipmap.lamp_default_07, R.mipmap.lamp_default_08};

    /** Preference key of the number of times the bazi chart has been opened. */
    public static final String OPEN_COUNT = "baziOpenCount";

    /** Counts one more opening of the bazi chart: 0 becomes 1, 1 becomes 2. */
    public static void saveOpenCount(Context context) {
        // The count is read and written back in two separate preference calls; the stored value
        // becomes what was read, plus one.
        int count = SharedPreferencesUtil.getInt(context, OPEN_COUNT);
        SharedPreferencesUtil.putInt(context, OPEN_COUNT, count + 1);
    }
}
