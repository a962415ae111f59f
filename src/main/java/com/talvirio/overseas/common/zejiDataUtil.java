/*
 * Looks up calendar text from string-array resources. xingShu picks an entry by a tiangan string
 * and a week string, and faxingStr picks one by the pair of solar terms in a month plus a gangzhi
 * string. Both lookups select a comma-separated row of a resource array first and a column inside
 * that row second. Only the constructor fills the month-to-term table, so construct an instance
 * before calling faxingStr. Otherwise jieqimap.get(month) returns null and the split throws.
 */
package com.talvirio.overseas.common;

import android.content.Context;

import com.talvirio.overseas.R;

import java.util.HashMap;

public class zejiDataUtil {

    /**
     * Static, so all instances share it. Each constructor call puts the same twelve entries again,
     * which makes repeated construction harmless.
     */
    private static final HashMap<Integer, String> jieqimap = new
            HashMap<Integer, String>();

    static final long[] STermInfo = new long[]{
            0, 21208, 42467, 63836, 85337, 107014,
            128867, 150921, 173149, 195551, 218072, 240693,
            263343, 285989, 308563, 331033, 353350, 375494,
            397447, 419210, 440795, 462224, 483532, 504758
    };

    // 每月对应的两个节气
    public zejiDataUtil() {
        jieqimap.put(1, "XIAOHAN,DAHAN");
        jieqimap.put(2, "LICHUN,YUSHUI");
        jieqimap.put(3, "JINGZHE,CHUNFEN");
        jieqimap.put(4, "QINGMING,GUYU");
        jieqimap.put(5, "LIXIA,XIAOMAN");
        jieqimap.put(6, "MANGZHONG,XIAZHI");
        jieqimap.put(7, "XIAOSHU,DASHU");
        jieqimap.put(8, "LIQIU,CHUSHU");
        jieqimap.put(9, "BAILU,QIUFEN");
        jieqimap.put(10, "HANLU,SHUANGJIANG");
        jieqimap.put(11, "LIDONG,XIAOXUE");
        jieqimap.put(12, "DAXUE,DONGZHI");

    }

    //事日星辰录
    public String xingShu(Context mContext, String tiangan, String weekStr) {
        // The two arrays run in parallel. The index where tiangan matches in XingXiuData selects
        // the row of XingXiuDataMap, and the week index picks the item within that row.
        String[] xingShuxiqiList = mContext.getResources().getStringArray(R.array.XingXiuDataMap);
        String[] xingShuList = mContext.getResources().getStringArray(R.array.XingXiuData);
        int week = getWeek(mContext, weekStr.trim());
        for (int i = 0; i < xingShuList.length; i++) {
            if (tiangan.equals(xingShuList[i])) {
                String[] jiList = xingShuxiqiList[i].split(",");
                return jiList[week];
            }
        }
        // A tiangan that matches nothing gives an empty string, not null.
        return "";
    }

    //星期
    private int getWeek(Context mContext, String weekStr) {
        // Starts at 0, so a week string that is not found maps to the first column.
        int week = 0;
        String[] xiqiList = mContext.getResources().getStringArray(R.array.xiqiMap);
        for (int i = 0; i < xiqiList.length; i++) {
            // There is no break, so if the name appears more than once in xiqiMap, the last index
            // wins.
            if (weekStr.equals(xiqiList[i])) {
                week = i;
            }
        }
        return week;
    }


    //斐星例
    //参数 公历年，月，日
    public String faxingStr(Context mContext, int year, int month, int day, String gangzhi) {

        String[] faxingList = mContext.getResources().getStringArray(R.array.faxingmap_array);
        int col = 0;
        int row = 0;

        String[] tiangandizhi = mContext.getResources().getStringArray(R.array.tianganDezhi);
        //月令代表的节气
        //首先判断当月有哪些节气
        String[] jieqi = jieqimap.get(month).split(",");

        // Both values are compared with day below, so the code treats them as day-of-month numbers
        // for this year.
        int jieqi1 = SolarTerms.getSolarTermNum(year, jieqi[0]);
        int jieqi2 = SolarTerms.getSolarTermNum(year, jieqi[1]);


        int index = -1;


        // Example for month 1 (XIAOHAN, DAHAN): a day before the first term gives ordinal 22 - 1 =
        // 21 (DONGZHI), a day between the two gives 22, and a later day gives 23.
        if (day < jieqi1) {
            //取上个节气
            index = SolarTermsEnum.valueOf(jieqi[0]).ordinal() - 1;
        } else if (day >= jieqi1 && day < jieqi2) {
            //取本节气
            index = SolarTermsEnum.valueOf(jieqi[0]).ordinal();
        } else {
            //取下一节气
            index = SolarTermsEnum.valueOf(jieqi[1]).ordinal();
        }
        // Only month 2 reaches this branch: LICHUN has ordinal 0, so a day before it gives -1,
        // which wraps to 23 (DAHAN).
        if (index < 0) {
            index = 23;
        }

        // Each row covers four ordinals (1-4, 5-8, 9-12, 13-16, 17-20), and both 0 and 21-23 fall
        // into row 0. For example, index 5 (LIXIA) gives row 2.
        if (index < 1) {
            row = 0;
        } else if (index >= 1 && index < 5) {
            row = 1;
        } else if (index >= 5 && index < 9) {
            row = 2;
        } else if (index >= 9 && index < 13) {
            row = 3;
        } else if (index >= 13 && index < 17) {
            row = 4;
        } else if (index >= 17 && index < 21) {
            row = 5;
        } else {
            row = 0;
        }


        //再按干支取数
        for (int i = 0; i < tiangandizhi.length; i++) {
            if (gangzhi.equals(tiangandizhi[i])) {
                col = i;
            }
        }

        String[] row1 = faxingList[row].split(",");


        return row1[col];


    }


    /**
     * The ordinals begin at LICHUN = 0 and end with XIAOHAN = 22 and DAHAN = 23, and the index and
     * row arithmetic in faxingStr depends on this order.
     */
    private enum SolarTermsEnum {
        LICHUN, YUSHUI, JINGZHE, CHUNFEN, QINGMING, GUYU,
        LIXIA, XIAOMAN, MANGZHONG, XIAZHI, XIAOSHU, DASHU,
        LIQIU, CHUSHU, BAILU, QIUFEN, HANLU, SHUANGJIANG,
        LIDONG, XIAOXUE, DAXUE, DONGZHI, XIAOHAN, DAHAN
    }
}
