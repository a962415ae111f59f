/*
 * Maps Chinese calendar stems (甲 to 癸) and branches (子 to 亥) to derived labels by fixed lookups:
 * 纳音 names for stem-branch pairs, 十神 labels against a day stem, hidden stems of a branch, the
 * twelve 长生 stages, 空亡 branch pairs, and month stem-branch pairs with month names. Every method is
 * static and reads only the static tables, so calls can be made in any order and keep no state
 * between them. GetKongWangArray runs GetKongWangString over parallel arrays, and getMonthGanZhi
 * and getMonthName take the same month index, where 0 is the 寅 month, 正月. Most methods return an
 * empty string for values outside their tables.
 */
package com.talvirio.overseas.utils;

import com.blankj.utilcode.util.StringUtils;

/**
 * Holds no instance state; every method is static and works only from its arguments and the static
 * lookup tables.
 */
public class FleetingTimeUtil {
    /**
     * 十神信息
     */
    static String[][] shiShenInfo = {
            {"比", "劫", "食", "伤", "才", "财", "杀", "官", "枭", "印"},
            {"劫", "比", "伤", "食", "财", "才", "官", "杀", "印", "枭"},
            {"枭", "印", "比", "劫", "食", "伤", "才", "财", "杀", "官"},
            {"印", "枭", "劫", "比", "伤", "食", "财", "才", "官", "杀"},
            {"杀", "官", "枭", "印", "比", "劫", "食", "伤", "才", "财"},
            {"官", "杀", "印", "枭", "劫", "比", "伤", "食", "财", "才"},
            {"才", "财", "杀", "官", "枭", "印", "比", "劫", "食", "伤"},
            {"财", "才", "官", "杀", "印", "枭", "劫", "比", "伤", "食"},
            {"食", "伤", "才", "财", "杀", "官", "枭", "印", "比", "劫"},
            {"伤", "食", "财", "才", "官", "杀", "印", "枭", "劫", "比"}};

    /**
     * 十神 of a branch against the day stem. The row is the branch index in 子, 丑 … 亥 order and the
     * column is the day stem index 甲 to 癸. This is the reverse of shiShenInfo, which is indexed
     * [day stem][other stem].
     */
    static String[][] dizhiShiShenInfo = {
            {"印", "枭", "官", "杀", "财", "才", "伤", "食", "劫", "比"},
            {"财", "才", "伤", "食", "劫", "比", "印", "枭", "官", "杀"},
            {"比", "劫", "枭", "印", "杀", "官", "才", "财", "食", "伤"},
            {"劫", "比", "印", "枭", "官", "杀", "财", "才", "伤", "食"},
            {"才", "财", "食", "伤", "比", "劫", "枭", "印", "杀", "官"},
            {"食", "伤", "比", "劫", "枭", "印", "杀", "官", "才", "财"},
            {"伤", "食", "劫", "比", "印", "枭", "官", "杀", "财", "才"},
            {"财", "才", "伤", "食", "劫", "比", "印", "枭", "官", "杀"},
            {"杀", "官", "才", "财", "食", "伤", "比", "劫", "枭", "印"},
            {"官", "杀", "财", "才", "伤", "食", "劫", "比", "印", "枭"},
            {"才", "财", "食", "伤", "比", "劫", "枭", "印", "杀", "官"},
            {"枭", "印", "杀", "官", "才", "财", "食", "伤", "比", "劫"}};

    /**
     * 长生数组
     */
    static String[] changShengArray = new String[]{"长生", "沐浴", "冠帶", "临官", "帝旺", "衰", "病", "死", "墓", "绝", "胎", "养"};

    /**
     * 根据干支取纳音
     *
     * @param nianStr 年干支
     */
    public static String GetNaYinByGanZhi(String nianStr) {
        // A pair that matches no branch falls through and returns this empty string.
        String result = "";
        // Null or empty input returns early, before any equals call.
        if (StringUtils.isEmpty(nianStr)) {
            return "";
        }
        // Each 纳音 covers two consecutive pairs of the sixty-pair cycle, a yang stem followed by
        // the yin stem after it, so thirty branches cover all sixty; for example 丙寅 and 丁卯 both
        // give 炉中火.
        if (nianStr.equals("甲子") || nianStr.equals("乙丑")) {
            result = "海中金";
        } else if (nianStr.equals("丙寅") || nianStr.equals("丁卯")) {
            result = "炉中火";
        } else if (nianStr.equals("戊辰") || nianStr.equals("己巳")) {
            result = "大林木";
        } else if (nianStr.equals("庚午") || nianStr.equals("辛未")) {
            result = "路旁土";
        } else if (nianStr.equals("壬申") || nianStr.equals("癸酉")) {
            result = "剑锋金";
        } else if (nianStr.equals("甲戌") || nianStr.equals("乙亥")) {
            result = "山头火";
        } else if (nianStr.equals("丙子") || nianStr.equals("丁丑")) {
            result = "涧下水";
        } else if (nianStr.equals("戊寅") || nianStr.equals("己卯")) {
            result = "城头土";
        } else if (nianStr.equals("庚辰") || nianStr.equals("辛巳")) {
            result = "白腊金";
        } else if (nianStr.equals("壬午") || nianStr.equals("癸未")) {
            result = "杨柳木";
        } else if (nianStr.equals("甲申") || nianStr.equals("乙酉")) {
            result = "泉中水";
        } else if (nianStr.equals("丙戌") || nianStr.equals("丁亥")) {
            result = "屋上土";
        } else if (nianStr.equals("戊子") || nianStr.equals("己丑")) {
            result = "霹雳火";
        } else if (nianStr.equals("庚寅") || nianStr.equals("辛卯")) {
            result = "松柏木";
        } else if (nianStr.equals("壬辰") || nianStr.equals("癸巳")) {
            result = "长流水";
        } else if (nianStr.equals("甲午") || nianStr.equals("乙未")) {
            result = "沙中金";
        } else if (nianStr.equals("丙申") || nianStr.equals("丁酉")) {
            result = "山下火";
        } else if (nianStr.equals("戊戌") || nianStr.equals("己亥")) {
            result = "平地木";
        } else if (nianStr.equals("庚子") || nianStr.equals("辛丑")) {
            result = "壁上土";
        } else if (nianStr.equals("壬寅") || nianStr.equals("癸卯")) {
            result = "金箔金";
        } else if (nianStr.equals("甲辰") || nianStr.equals("乙巳")) {
            result = "佛灯火";
        } else if (nianStr.equals("丙午") || nianStr.equals("丁未")) {
            result = "天河水";
        } else if (nianStr.equals("戊申") || nianStr.equals("己酉")) {
            result = "大驿土";
        } else if (nianStr.equals("庚戌") || nianStr.equals("辛亥")) {
            result = "钗钏金";
        } else if (nianStr.equals("壬子") || nianStr.equals("癸丑")) {
            result = "桑枝木";
        } else if (nianStr.equals("甲寅") || nianStr.equals("乙卯")) {
            result = "大溪水";
        } else if (nianStr.equals("丙辰") || nianStr.equals("丁巳")) {
            result = "沙中土";
        } else if (nianStr.equals("戊午") || nianStr.equals("己未")) {
            result = "天上火";
        } else if (nianStr.equals("庚申") || nianStr.equals("辛酉")) {
            result = "石榴木";
        } else if (nianStr.equals("壬戌") || nianStr.equals("癸亥")) {
            result = "大海水";
        }
        return result;
    }

    /**
     * 十神(天干)
     *
     * @param riZhuGan 日主天干
     * @param tianGan  天干
     */
    public static String GetShishen(String riZhuGan, String tianGan) {
        // This stem order fixes the row and column indices used in shiShenInfo.
        String[] ss = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
        int i = -1, j = -1;
        // A single pass finds both indices. Either argument being null throws on equals, and a
        // value not in the list leaves its index at -1.
        for (int m = 0; m < 10; m++) {
            if (tianGan.equals(ss[m])) {
                i = m;
            }
            if (riZhuGan.equals(ss[m])) {
                j = m;
            }
        }
        // The row is the day stem and the column the other stem. Day stem 甲 (0) with 丙 (2) reads
        // shiShenInfo[0][2], which is 食; an unknown stem on either side gives an empty string.
        return (i != -1 && j != -1) ? shiShenInfo[j][i] : "";
    }

    /**
     * 十神(地支)
     */
    public static String GetDiZhiShenSha(String riZhuGan, String dizhi) {
        String[] ss = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
        // This branch order starts at 子, unlike shierDiZhi which starts at 寅, and it must match
        // the row order of dizhiShiShenInfo.
        String[] ss1 = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
        int i = -1, j = -1;
        for (int m = 0; m < 12; m++) {
            if (dizhi.equals(ss1[m])) {
                i = m;
            }
        }
        for (int m = 0; m < 10; m++) {
            if (riZhuGan.equals(ss[m])) {
                j = m;
            }
        }
        // Indexed [branch][day stem], so 子 (0) with day stem 丙 (2) reads dizhiShiShenInfo[0][2],
        // which is 官. If either lookup fails, the result is an empty string.
        return (i != -1 && j != -1) ? dizhiShiShenInfo[i][j] : "";

    }

    /**
     * 藏干
     *
     * @param diZhi 地支
     */
    public static String GetCangGan(String diZhi) {
        String currentCangGan = "";
        // Switching on a null string throws; any other unknown value skips every case and returns
        // the empty string.
        switch (diZhi) {
            case "子":
                currentCangGan = "癸";
                break;
            case "丑":
                // Multi-stem results are plain concatenations with one character per hidden stem,
                // here 己, 癸 and 辛.
                currentCangGan = "己癸辛";
                break;
            case "寅":
                currentCangGan = "甲丙戊";
                break;
            case "卯":
                currentCangGan = "乙";
                break;
            case "辰":
                currentCangGan = "戊乙癸";
                break;
            case "巳":
                currentCangGan = "丙庚戊";
                break;
            case "午":
                currentCangGan = "丁己";
                break;
            case "未":
                currentCangGan = "己丁乙";
                break;
            case "申":
                currentCangGan = "庚壬戊";
                break;
            case "酉":
                currentCangGan = "辛";
                break;
            case "戌":
                currentCangGan = "戊辛丁";
                break;
            case "亥":
                currentCangGan = "壬甲";
                break;
        }
        return currentCangGan;
    }

    /**
     * 十二长生
     */
    public static String GetShiErChangSheng(String riZhuGan, String diZhi) {
        String searchZhi = "";
        // Only an empty or null day stem returns early. An unlisted stem leaves searchZhi empty
        // and still reaches the lookup below.
        if (StringUtils.isEmpty(riZhuGan)) {
            return "";
        }
        // Each string lists the twelve branches in changShengArray order, starting with the 长生
        // branch. Yang stems run forward through the branches and yin stems run backward, and 戊
        // and 己 reuse the strings of 丙 and 丁.
        if (riZhuGan.equals("甲")) {
            searchZhi = "亥子丑寅卯辰巳午未申酉戌";
        } else if (riZhuGan.equals("乙")) {
            searchZhi = "午巳辰卯寅丑子亥戌酉申未";
        } else if (riZhuGan.equals("丙")) {
            searchZhi = "寅卯辰巳午未申酉戌亥子丑";
        } else if (riZhuGan.equals("丁")) {
            searchZhi = "酉申未午巳辰卯寅丑子亥戌";
        } else if (riZhuGan.equals("戊")) {
            searchZhi = "寅卯辰巳午未申酉戌亥子丑";
        } else if (riZhuGan.equals("己")) {
            searchZhi = "酉申未午巳辰卯寅丑子亥戌";
        } else if (riZhuGan.equals("庚")) {
            searchZhi = "巳午未申酉戌亥子丑寅卯辰";
        } else if (riZhuGan.equals("辛")) {
            searchZhi = "子亥戌酉申未午巳辰卯寅丑";
        } else if (riZhuGan.equals("壬")) {
            searchZhi = "申酉戌亥子丑寅卯辰巳午未";
        } else if (riZhuGan.equals("癸")) {
            searchZhi = "卯寅丑子亥戌酉申未午巳辰";
        }
        // The branch's position in searchZhi is its stage index: for 甲, 亥 is at 0, giving 长生, and
        // 卯 is at 4, giving 帝旺. A branch not in the string makes indexOf return -1 and the array
        // access throws, while an empty diZhi matches at 0 and gives 长生.
        return changShengArray[searchZhi.indexOf(diZhi)];
    }

    /**
     * 空亡
     *
     * @param tianGan 天干数组
     * @param diZhi   地支数组
     */
    public static String[] GetKongWangArray(String[] tianGan, String[] diZhi) {
        // The arrays are parallel: diZhi must be at least as long as tianGan, and the result has
        // one entry per tianGan element.
        String[] result = new String[tianGan.length];
        for (int i = 0; i < tianGan.length; i++) {
            // Any 、 separator is removed, so each entry is a bare two-branch string such as 戌亥.
            result[i] = GetKongWangString(tianGan[i], diZhi[i]).replace("、", "");
        }
        return result;
    }

    /**
     * 空亡
     *
     * @param tianGan 天干
     * @param diZhi   地支
     */
    public static String GetKongWangString(String tianGan, String diZhi) {
        // Concatenation turns a null argument into the text null, so only two empty arguments
        // reach the early return. Other unknown pairs end with the empty result.
        String ganZhi = tianGan + diZhi;
        String result = "";
        if (StringUtils.isEmpty(ganZhi)) {
            return "";
        }

        // Each group is one run of ten pairs starting at a 甲 stem. Those ten use ten of the twelve
        // branches, and the result is the two left over; for example 甲子 to 癸酉 use 子 to 酉, leaving
        // 戌 and 亥.
        if (ganZhi.equals("甲子") || ganZhi.equals("乙丑") || ganZhi.equals("丙寅") || ganZhi.equals("丁卯") || ganZhi.equals("戊辰") ||
                ganZhi.equals("己巳") || ganZhi.equals("庚午") || ganZhi.equals("辛未") || ganZhi.equals("壬申") || ganZhi.equals("癸酉")) {
            result = "戌亥";
        } else if (ganZhi.equals("甲戌") || ganZhi.equals("乙亥") || ganZhi.equals("丙子") || ganZhi.equals("丁丑") || ganZhi.equals("戊寅") ||
                ganZhi.equals("己卯") || ganZhi.equals("庚辰") || ganZhi.equals("辛巳") || ganZhi.equals("壬午") || ganZhi.equals("癸未")) {
            result = "申酉";
        } else if (ganZhi.equals("甲申") || ganZhi.equals("乙酉") || ganZhi.equals("丙戌") || ganZhi.equals("丁亥") || ganZhi.equals("戊子") ||
                ganZhi.equals("己丑") || ganZhi.equals("庚寅") || ganZhi.equals("辛卯") || ganZhi.equals("壬辰") || ganZhi.equals("癸巳")) {
            result = "午未";
        } else if (ganZhi.equals("甲午") || ganZhi.equals("乙未") || ganZhi.equals("丙申") || ganZhi.equals("丁酉") || ganZhi.equals("戊戌") ||
                ganZhi.equals("己亥") || ganZhi.equals("庚子") || ganZhi.equals("辛丑") || ganZhi.equals("壬寅") || ganZhi.equals("癸卯")) {
            result = "辰巳";
        } else if (ganZhi.equals("甲辰") || ganZhi.equals("乙巳") || ganZhi.equals("丙午") || ganZhi.equals("丁未") || ganZhi.equals("戊申") ||
                ganZhi.equals("己酉") || ganZhi.equals("庚戌") || ganZhi.equals("辛亥") || ganZhi.equals("壬子") || ganZhi.equals("癸丑")) {
            result = "寅卯";
        } else if (ganZhi.equals("甲寅") || ganZhi.equals("乙卯") || ganZhi.equals("丙辰") || ganZhi.equals("丁巳") || ganZhi.equals("戊午") ||
                ganZhi.equals("己未") || ganZhi.equals("庚申") || ganZhi.equals("辛酉") || ganZhi.equals("壬戌") || ganZhi.equals("癸亥")) {
            result = "子丑";
        }
        return result;
    }

    // 五虎遁，即以年上起月。
    // 甲、己年正月丙寅，乙、庚年正月戊寅，丙、辛年正月庚寅，丁、壬年正月壬寅，戊、癸年正月甲寅。
    static String[] shitiangan = new String[]{"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    /**
     * Branches start at 寅 so that index 0 is the first month, matching getMonthName and the
     * monthIndex of getMonthGanZhi.
     */
    static String[] shierDiZhi = new String[]{"寅", "卯", "辰", "巳", "午", "未",
            "申", "酉", "戌", "亥", "子", "丑"};

    // 年上起月
    public static String getMonthGanZhi(String tiangan, int monthIndex) {

        String result = "";

        /**
         * 找到天干下标
         */
        // 找到符合位置天干
        int tianganIndex = -1;
        // The index is the position in shitiangan of the first month's stem, taken from the rule
        // above: 甲 or 己 years start at 丙 (2), and 戊 or 癸 years at 甲 (0). String.contains also
        // matches an empty tiangan, which takes the 甲己 case, and a null tiangan throws.
        if ("甲己".contains(tiangan)) {
            tianganIndex = 2;
        } else if ("乙庚".contains(tiangan)) {
            tianganIndex = 4;
        } else if ("丙辛".contains(tiangan)) {
            tianganIndex = 6;
        } else if ("丁壬".contains(tiangan)) {
            tianganIndex = 8;
        } else if ("戊癸".contains(tiangan)) {
            tianganIndex = 0;
        }

        // 找到月份对应地支,并且修正天干
        if (tianganIndex != -1) {
            // monthIndex must be 0 to 11. With a start of at most 8 the sum stays below 20, so one
            // subtraction of 10 wraps it. For example, a 甲 year with monthIndex 11 gives 2 + 11 =
            // 13, which wraps to 3, so 丁 joins shierDiZhi[11], 丑, making 丁丑.
            int correctIndex = tianganIndex + monthIndex;
            if (correctIndex >= 10) {
                correctIndex -= 10;
            }
            result = shitiangan[correctIndex] + shierDiZhi[monthIndex];
        }
        // A stem outside the five pairs leaves tianganIndex at -1, and the empty string is
        // returned.
        return result;
    }

    /**
     * 查询对应地支下标对应月份
     */
    public static String getMonthName(int dizhiIndex) {
        String monthName = "";

        // Index 0 is 正月, the 寅 month, and 11 is 腊月. Values outside 0 to 11 match no case and
        // return the empty string.
        switch (dizhiIndex) {
            case 0:
                monthName = "正月";
                break;
            case 1:
                monthName = "二月";
                break;
            case 2:
                monthName = "三月";
                break;
            case 3:
                monthName = "四月";
                break;
            case 4:
                monthName = "五月";
                break;
            case 5:
                monthName = "六月";
                break;
            case 6:
                monthName = "七月";
                break;
            case 7:
                monthName = "八月";
                break;
            case 8:
                monthName = "九月";
                break;
            case 9:
                monthName = "十月";
                break;
            case 10:
                monthName = "十一";
                break;
            case 11:
                monthName = "腊月";
                break;

        }
        return monthName;
    }
}
