// Part of the stand-in for the app's servers (no real server is reachable here): the bazi chart
// methods (chart screens, classic chart, popups, four-pillar date search, images).
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.talvirio.overseas.common.SolarTerms;

/**
 * Methods (every chart is computed by {@link BaziChart} from the request's userString
 * "name|sex|公歷 or 農曆|year|month|day|hour|minute|是 or 否 (leap month)"):
 * <ul>
 * <li>GetBaZiBaseByShouDongDeviceForAndroid202305 (Retrofit form POST; userString, shouDong,
 * region, isUseSolarTime, unknownTime, unknownMinute) → {Code 1, Data{PaiPanResult, DaYunList
 * [8 decades {Year, Age, GanZhi, ShiShen, …, SubList [10 years {…, SubList [12 months from 寅,
 * Date "M/d" of the month's 節]}]}], PayNo, InLuck}}. A shouDong "喜木(比劫)|用火(食傷)|…" sets the
 * five roles in place of the computed ones. With isUseSolarTime 1 and a region "province,city,area"
 * of a listed city, the day and hour pillars are those of the true solar time there. PaiPanResult
 * also holds 胎元 命宮 身宮 (TaiYuan, MingGong, ShenGong and the TaiMingShen… columns) and the
 * relations between the pillars (TianGanRelationship: 合 沖; DiZhiRelationship: 三合 三刑 六合 半合
 * 沖 刑 自刑 害; as text TianGanRelation, DiZhiRelation and, for the branch combinations,
 * GanZhiCooperateStr), the stars of each pillar (ShenSha, XingShenString), the sun sign
 * (Constellation), this year's score (SwingScore, as in GetCarPaidInfoInPaiPanDevice) and the wealth,
 * health and pattern readings (BoatText, DanTianText, FateDescnText).</li>
 * <li>GetBaZiBaseForTraditional (SOAP via WebServiceData.GetBazipaiData; year, userString) and
 * GetBaZiBaseByShouDong (year, userString, shouDong): the PaiPanResult object as JSON text.</li>
 * <li>GetCarPaidInfoInPaiPanDevice (payNo, year, shouDong): for a paid order of table "orders"
 * holding a userString, that chart's eight decades and the scores of the ten years of the decade
 * that starts in (or holds) the year, "0" this year's → {Status 1, CarCycle[{Cycle "2026-2035",
 * IsCurrent 1 for the decade of this year}], ScoreList[{Name "2026", Score}]}; an unknown or unpaid
 * order → {Status 0} (nothing is shown).</li>
 * <li>BaZiReverseForAndroid (ContentService, bazi "庚申|癸未|庚子|壬午"): the moments 1900-2099 with
 * those four pillars (each the start of the hour) → {ResultCode 1, Data[{Date "yyyy-MM-dd HH:mm:ss"}]}.</li>
 * <li>GetPaiPanPopContentByTitle (title): the explanation of a stem, branch, ten god, growth
 * stage, na yin, star (神煞) or day master (元男 元女) → {Code 1, Data{PopInfo{Title, Content}}};
 * Code 0 for an unknown title.</li>
 * <li>UploadUserImage202203 (multipart "file", memberId): keeps the image in table "userImages"
 * and answers its address → {Code 1, Data url}.</li>
 * </ul>
 */
public final class BaziChartMethods {

    private static final String[] ROLES = {"喜", "用", "閑", "仇", "忌"};
    private static final String[] GROUPS = {"比劫", "食傷", "財才", "官殺", "印梟"};
    private static final String[] GOOD_NUMBER = {"3、8", "2、7", "5、0", "4、9", "1、6"};
    private static final String[] GOOD_COLOR = {"綠色、青色", "紅色、紫色", "黃色、棕色", "白色、金色", "黑色、藍色"};
    private static final String[] GOOD_POSITION = {"東方", "南方", "中央", "西方", "北方"};
    private static final String[] GOOD_SHAPE = {"長方形", "三角形", "正方形", "圓形", "波浪形"};

    private BaziChartMethods() {
    }

    public static void register() {
        Store.table("userImages");
        Registry.register("GetBaZiBaseByShouDongDeviceForAndroid202305", BaziChartMethods::chart202305);
        Registry.register("GetBaZiBaseForTraditional", BaziChartMethods::traditional);
        Registry.register("GetBaZiBaseByShouDong", BaziChartMethods::traditional);
        Registry.register("GetCarPaidInfoInPaiPanDevice", BaziChartMethods::carPaidInfo);
        Registry.register("BaZiReverseForAndroid", BaziChartMethods::reverse);
        Registry.register("GetPaiPanPopContentByTitle", BaziChartMethods::popContent);
        Registry.register("UploadUserImage202203", BaziChartMethods::uploadImage);
    }

    // ------------------------------------------------------------ request

    /** The chart of a userString; a ServiceError when it is not one. */
    static BaziChart chartOf(String userString, boolean unknownTime) {
        String[] f = userString.split("\\|", -1);
        if (f.length < 8) {
            throw new Registry.ServiceError("userString needs name|sex|calendar|year|month|day|hour|minute");
        }
        try {
            int year = Integer.parseInt(f[3].trim());
            int month = Integer.parseInt(f[4].trim());
            int day = Integer.parseInt(f[5].trim());
            int hour = unknownTime ? 12 : Integer.parseInt(f[6].trim());
            int minute = unknownTime ? 0 : Integer.parseInt(f[7].trim());
            boolean lunar = f[2].contains("農") || f[2].contains("农");
            boolean leap = f.length > 8 && (f[8].trim().equals("是") || f[8].trim().equalsIgnoreCase("true"));
            LocalDate date = lunar ? BaziChart.lunarToSolar(year, month, day, leap) : LocalDate.of(year, month, day);
            boolean male = f[1].contains("男") || f[1].equalsIgnoreCase("male");
            return new BaziChart(f[0], male, date.atTime(hour, minute), lunar);
        } catch (RuntimeException e) {
            if (e instanceof Registry.ServiceError) {
                throw e;
            }
            throw new Registry.ServiceError("userString is not a birth date: " + e.getMessage());
        }
    }

    /** Element of each role (喜 用 閑 仇 忌): a manual setting "喜木(..)|用火(..)|…", else computed. */
    static int[] roles(BaziChart chart, String shouDong) {
        int[] roles = chart.xiYong();
        if (shouDong == null || shouDong.isEmpty()) {
            return roles;
        }
        int[] manual = roles.clone();
        int set = 0;
        for (String part : shouDong.split("\\|")) {
            if (part.length() < 2) {
                continue;
            }
            int role = index(ROLES, part.substring(0, 1).replace("閒", "閑"));
            int element = BaziChart.ELEMENTS.indexOf(part.charAt(1));
            if (role >= 0 && element >= 0) {
                manual[role] = element;
                set++;
            }
        }
        return set == 5 ? manual : roles;
    }

    private static int index(String[] array, String value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    // ------------------------------------------------------------ chart

    static Map<String, Object> result(BaziChart c, int[] roles, int[] defaultRoles) {
        LinkedHashMap<String, Object> r = new LinkedHashMap<>();
        r.put("Name", c.name);
        r.put("Sex", c.male ? "男" : "女");
        r.put("ShengXiao", BaziChart.SHENG_XIAO[c.pillars[0] % 12]);
        r.put("GongLiString", String.format("%d年%d月%d日 %d時%d分", c.birth.getYear(), c.birth.getMonthValue(),
                c.birth.getDayOfMonth(), c.birth.getHour(), c.birth.getMinute()));
        r.put("NongLiString", c.lunarString());
        String[] around = termsAround(c.birth);
        r.put("Pre24String", around[0]);
        r.put("Next24String", around[1]);
        List<Object> tianGan = new ArrayList<>(), diZhi = new ArrayList<>(), cangGan = new ArrayList<>(),
                cangGanShiShen = new ArrayList<>(), tianGanShiShen = new ArrayList<>(),
                stages = new ArrayList<>(), naYin = new ArrayList<>(), kongWang = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            int p = c.pillars[i];
            tianGan.add(String.valueOf(BaziChart.GAN.charAt(p % 10)));
            diZhi.add(String.valueOf(BaziChart.ZHI.charAt(p % 12)));
            cangGan.add(BaziChart.cangGan(p % 12));
            cangGanShiShen.add(c.cangGanShiShen(p % 12));
            tianGanShiShen.add(i == 2 ? (c.male ? "元男" : "元女") : c.shiShen(p % 10));
            stages.add(c.stage(p % 12));
            naYin.add(BaziChart.naYin(p));
            kongWang.add(BaziChart.kongWang(p));
        }
        r.put("TianGan", tianGan);
        r.put("DiZhi", diZhi);
        r.put("CangGan", cangGan);
        r.put("CangGanShiShen", cangGanShiShen);
        r.put("TianGanShiShen", tianGanShiShen);
        r.put("ShiErChangSheng", stages);
        r.put("NaYin", naYin);
        r.put("KongWangArray", kongWang);
        r.put("KongWang", BaziChart.kongWang(c.pillars[2]));
        boolean strong = c.strong();
        String dayGan = String.valueOf(BaziChart.GAN.charAt(c.dayStem()));
        char dayElement = BaziChart.ELEMENTS.charAt(c.dayStem() / 2);
        r.put("RiYuan", dayGan + dayElement + (strong ? "身強" : "身弱"));
        r.put("XiYongString", xiYongString(roles));
        r.put("DefaultXiYongString", xiYongString(defaultRoles));
        StringBuilder shouDong = new StringBuilder();
        int me = c.dayStem() / 2;
        // In the order of the groups 比劫 食傷 財才 官殺 印梟 (the app's paipan_array1).
        for (int g = 0; g < 5; g++) {
            if (g > 0) {
                shouDong.append("||");
            }
            shouDong.append(BaziChart.ELEMENTS.charAt((me + g) % 5)).append('-').append(GROUPS[g]);
        }
        r.put("ShouDongData", shouDong.toString());
        int[] power = c.elementPower();
        StringBuilder ll = new StringBuilder();
        for (int e = 0; e < 5; e++) {
            ll.append(e == 0 ? "" : " ").append(BaziChart.ELEMENTS.charAt(e)).append(power[e]).append('%');
        }
        r.put("WuXingLLString", ll.toString());
        // 水木火土金, the order the chart screen reads.
        r.put("WuXingLLArray", Json.list(power[4], power[0], power[1], power[2], power[3]));
        int yong = roles[1];
        r.put("GoodNumber", GOOD_NUMBER[yong]);
        r.put("GoodColor", GOOD_COLOR[yong]);
        r.put("GoodPosition", GOOD_POSITION[yong]);
        r.put("GoodShape", GOOD_SHAPE[yong]);

        List<String> decades = new ArrayList<>();
        List<Object> daYunLiuNian = new ArrayList<>();
        for (int d = 0; d < 8; d++) {
            int year = c.startYear + 10 * d;
            String decade = year + decadeGz(c, d);
            decades.add(decade);
            List<Object> years = new ArrayList<>();
            years.add(decade);
            for (int j = 0; j < 10; j++) {
                years.add((year + j) + BaziChart.ganZhi(year + j - 4));
            }
            daYunLiuNian.add(years);
        }
        r.put("DaYun", Json.list(String.join("  ", decades.subList(0, 4)), String.join("  ", decades.subList(4, 8))));
        r.put("DaYunLiuNian", daYunLiuNian);
        r.put("DaYunAge", Json.list(c.startAge[0], c.startAge[1], c.startAge[2], c.startAge[3]));
        List<Object> xiaoYun = new ArrayList<>();
        for (int y = c.birth.getYear(); y < c.startYear; y++) {
            int k = y - c.birth.getYear() + 1;
            xiaoYun.add(y + BaziChart.ganZhi(c.pillars[3] + (c.forward ? k : -k)));
        }
        r.put("XiaoYun", xiaoYun);
        r.put("MingGong", mingGong(c));
        r.put("TaiYuan", BaziChart.ganZhi(taiYuan(c)));
        r.put("ShenGong", BaziChart.ganZhi(shenGong(c)));
        putTaiMingShen(r, c);
        List<Object> stemRelations = tianGanRelationship(c), branchRelations = diZhiRelationship(c);
        r.put("TianGanRelationship", stemRelations);
        r.put("DiZhiRelationship", branchRelations);
        r.put("ShiShenString", shiShenString(c));
        r.put("ShiShenOnFateList", shiShenOnFate(c));
        List<List<String[]>> stars = stars(c);
        r.put("XingShenString", xingShenString(stars));
        r.put("XingQingString", "日主" + dayGan + dayElement + "，" + (strong ? "身強，宜洩耗，喜" : "身弱，宜生扶，喜")
                + BaziChart.ELEMENTS.charAt(roles[0]) + "、" + BaziChart.ELEMENTS.charAt(roles[1]) + "。");
        r.put("HunYinString", "配偶宮（日支）" + BaziChart.ZHI.charAt(c.pillars[2] % 12) + "，為"
                + c.stage(c.pillars[2] % 12) + "之地。");
        r.put("HunYinText", r.get("HunYinString"));
        r.put("CaiFuString", "財星為" + BaziChart.ELEMENTS.charAt((me + 2) % 5) + "。");
        r.put("CaiYunText", r.get("CaiFuString"));
        r.put("YungChengString", "起運：出生後" + c.startAge[0] + "年" + c.startAge[1] + "個月" + c.startAge[2]
                + "天起大運，" + (c.forward ? "順行" : "逆行") + "，" + c.startYear + "年交運。");
        r.put("YungChengShortString", c.startYear + "年交運");
        r.put("YungChengYear", String.valueOf(c.startYear));
        r.put("BoatText", boatText(c, roles));
        r.put("DanTianText", danTianText(c));
        r.put("FateText", c.shiShen(c.pillars[1] % 12 == 0 ? 9 : BaziChart.GAN.indexOf(BaziChart.CANG_GAN[c.pillars[1] % 12].charAt(0))) + "格");
        r.put("FateShortDescnText", "月令" + BaziChart.ZHI.charAt(c.pillars[1] % 12));
        r.put("FateDescnText", fateDescnText(c));
        r.put("Constellation", sunSign(c.birth));
        r.put("DiZhiRelation", relationText(branchRelations, false));
        r.put("TianGanRelation", relationText(stemRelations, null));
        r.put("GanZhiCooperateStr", relationText(branchRelations, true));
        List<Object> shenSha = new ArrayList<>();
        for (List<String[]> pillar : stars) {
            List<String> names = new ArrayList<>();
            pillar.forEach(star -> names.add(star[0]));
            shenSha.add(String.join("、", names));
        }
        r.put("ShenSha", shenSha);
        r.put("GanZhi", c.gz(0) + " " + c.gz(1) + " " + c.gz(2) + " " + c.gz(3));
        r.put("SolarTime", String.format("%02d:%02d", c.birth.getHour(), c.birth.getMinute()));
        r.put("LiuNian", String.valueOf(LocalDate.now().getYear()));
        r.put("SwingScore", yearScore(c, roles, LocalDate.now().getYear()));
        return r;
    }

    private static String decadeGz(BaziChart c, int d) {
        return BaziChart.ganZhi(c.pillars[1] + (c.forward ? d + 1 : -(d + 1)));
    }

    private static String xiYongString(int[] roles) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            sb.append(i == 0 ? "" : "   ").append(ROLES[i]).append(BaziChart.ELEMENTS.charAt(roles[i]));
        }
        return sb.toString();
    }

    /** Ten gods of the stems: year, month and hour stem against the day stem. */
    private static String shiShenString(BaziChart c) {
        return "年干" + c.shiShen(c.pillars[0] % 10) + "，月干" + c.shiShen(c.pillars[1] % 10) + "，時干"
                + c.shiShen(c.pillars[3] % 10) + "。";
    }

    /** Each ten god of the year, month and hour stems, with the pillars it stands in. */
    private static List<Object> shiShenOnFate(BaziChart c) {
        String[] pillarNames = {"年干", "月干", "日干", "時干"};
        LinkedHashMap<String, String> where = new LinkedHashMap<>();
        for (int i : new int[]{0, 1, 3}) {
            String god = c.shiShen(c.pillars[i] % 10);
            where.merge(god, pillarNames[i], (a, b) -> a + "、" + b);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> e : where.entrySet()) {
            String text = "";
            for (String[] god : TEN_GODS) {
                if (god[0].equals(e.getKey())) {
                    text = god[1];
                }
            }
            list.add(Json.map("Title", e.getKey(), "Content", "（" + e.getValue() + "）" + text));
        }
        return list;
    }

    /** 命宮: branch counted from the month and hour branches (寅 = 1 ... ), stem by the year stem. */
    private static String mingGong(BaziChart c) {
        return BaziChart.ganZhi(mingGongIndex(c));
    }

    private static int mingGongIndex(BaziChart c) {
        int month = Math.floorMod(c.pillars[1] % 12 - 2, 12) + 1;
        int hour = c.pillars[3] % 12 + 1;
        int sum = month + hour;
        int n = sum < 14 ? 14 - sum : 26 - sum;
        return palace(c, (n + 1) % 12);
    }

    /**
     * 身宮: month number (寅 1 … 丑 12) plus hour number (子 1 … 亥 12), less 12 while above 12,
     * counted from 寅 (1 寅 … 12 丑); stem by the year stem as for 命宮.
     */
    static int shenGong(BaziChart c) {
        int month = Math.floorMod(c.pillars[1] % 12 - 2, 12) + 1;
        int hour = c.pillars[3] % 12 + 1;
        int n = month + hour;
        while (n > 12) {
            n -= 12;
        }
        return palace(c, (n + 1) % 12);
    }

    /** A palace branch with its stem: 五虎遁 from the year stem (the 寅 stem, then onwards). */
    private static int palace(BaziChart c, int branch) {
        int stem = (c.pillars[0] % 10 % 5 * 2 + 2 + Math.floorMod(branch - 2, 12)) % 10;
        return BaziChart.sixty(stem, branch);
    }

    /** 胎元: the stem after the month stem, the branch three after the month branch. */
    static int taiYuan(BaziChart c) {
        return BaziChart.sixty((c.pillars[1] % 10 + 1) % 10, (c.pillars[1] % 12 + 3) % 12);
    }

    /** The TaiMingShen… lists: 胎元, 命宮 and 身宮 as three more columns like the pillars'. */
    private static void putTaiMingShen(Map<String, Object> r, BaziChart c) {
        List<Object> gan = new ArrayList<>(), zhi = new ArrayList<>(), ganShiShen = new ArrayList<>(),
                cangGan = new ArrayList<>(), cangGanShiShen = new ArrayList<>(), stages = new ArrayList<>(),
                naYin = new ArrayList<>(), kongWang = new ArrayList<>();
        for (int p : new int[]{taiYuan(c), mingGongIndex(c), shenGong(c)}) {
            gan.add(String.valueOf(BaziChart.GAN.charAt(p % 10)));
            zhi.add(String.valueOf(BaziChart.ZHI.charAt(p % 12)));
            ganShiShen.add(c.shiShen(p % 10));
            cangGan.add(BaziChart.cangGan(p % 12));
            cangGanShiShen.add(c.cangGanShiShen(p % 12));
            stages.add(c.stage(p % 12));
            naYin.add(BaziChart.naYin(p));
            kongWang.add(BaziChart.kongWang(p));
        }
        r.put("TaiMingShenTianGan", gan);
        r.put("TaiMingShenDiZhi", zhi);
        r.put("TaiMingShenTianGanShiShen", ganShiShen);
        r.put("TaiMingShenCangGan", cangGan);
        r.put("TaiMingShenCangGanShiShen", cangGanShiShen);
        r.put("TaiMingShenShiErChangSheng", stages);
        r.put("TaiMingShenNaYin", naYin);
        r.put("TaiMingShenKongWangArray", kongWang);
    }

    // ------------------------------------------------------------ relations between the pillars

    /** Stem pairs 五合 (甲己 乙庚 丙辛 丁壬 戊癸, five apart) with the element they turn into. */
    private static final String HE_HUA = "土金水木火";

    /**
     * Relations of the four stems, pillar by pillar (positions 1-4): 合 (five apart, "甲己合土")
     * and 沖 (甲庚 乙辛 丙壬 丁癸: six apart).
     */
    static List<Object> tianGanRelationship(BaziChart c) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            for (int j = i + 1; j < 4; j++) {
                int a = c.pillars[i] % 10, b = c.pillars[j] % 10;
                String pair = "" + BaziChart.GAN.charAt(a) + BaziChart.GAN.charAt(b);
                if (Math.abs(a - b) == 5) {
                    relation(list, c, 10, new int[]{i, j}, "合", pair + "合" + HE_HUA.charAt(Math.min(a, b)));
                } else if (Math.abs(a - b) == 6) {
                    relation(list, c, 10, new int[]{i, j}, "沖", pair + "沖");
                }
            }
        }
        return list;
    }

    /** 六合 pairs (子丑 寅亥 卯戌 辰酉 巳申 午未) by branch, with the element they turn into. */
    private static final int[] LIU_HE = {1, 0, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2};
    /** Element of a 六合 pair by its lower branch: 子丑 土, 寅亥 木, 卯戌 火, 辰酉 金, 巳申 水, 午未 土. */
    private static final String LIU_HE_HUA = "土 木火金水土";
    /** 六害 pairs (子未 丑午 寅巳 卯辰 申亥 酉戌). */
    private static final int[] HAI = {7, 6, 5, 4, 3, 2, 1, 0, 11, 10, 9, 8};
    /** 三合 elements by trine group (申子辰 水, 亥卯未 木, 寅午戌 火, 巳酉丑 金), indexed by branch % 4. */
    private static final String SAN_HE_HUA = "水金火木";

    /**
     * Relations of the four branches: 三合 (all three of 申子辰 / 亥卯未 / 寅午戌 / 巳酉丑) and 三刑
     * (寅巳申, 丑戌未) over three pillars; over two pillars 六合, 半合 (two of a trine, one its middle
     * 子午卯酉), 沖 (six apart), 刑 (two of 寅巳申 or 丑戌未, 子卯, and the same 辰午酉亥 twice: 自刑)
     * and 害.
     */
    static List<Object> diZhiRelationship(BaziChart c) {
        List<Object> list = new ArrayList<>();
        int[] z = new int[4];
        for (int i = 0; i < 4; i++) {
            z[i] = c.pillars[i] % 12;
        }
        for (int i = 0; i < 4; i++) {
            for (int j = i + 1; j < 4; j++) {
                for (int k = j + 1; k < 4; k++) {
                    if (z[i] % 4 == z[j] % 4 && z[j] % 4 == z[k] % 4 && z[i] != z[j] && z[j] != z[k] && z[i] != z[k]) {
                        relation(list, c, 12, new int[]{i, j, k}, "三合", zhi(z, i, j, k) + "三合" + SAN_HE_HUA.charAt(z[i] % 4) + "局");
                    } else if (distinctOf(z, i, j, k, 2, 5, 8) || distinctOf(z, i, j, k, 1, 10, 7)) {
                        relation(list, c, 12, new int[]{i, j, k}, "三刑", zhi(z, i, j, k) + "三刑");
                    }
                }
            }
        }
        for (int i = 0; i < 4; i++) {
            for (int j = i + 1; j < 4; j++) {
                int a = z[i], b = z[j];
                String pair = zhi(z, i, j);
                int[] at = {i, j};
                if (LIU_HE[a] == b) {
                    relation(list, c, 12, at, "六合", pair + "合" + LIU_HE_HUA.charAt(Math.min(a, b)));
                }
                if (a != b && a % 4 == b % 4 && (a % 3 == 0 || b % 3 == 0)) {
                    relation(list, c, 12, at, "半合", pair + "半合" + SAN_HE_HUA.charAt(a % 4));
                }
                if (Math.abs(a - b) == 6) {
                    relation(list, c, 12, at, "沖", pair + "沖");
                }
                if (a == b && (a == 4 || a == 6 || a == 9 || a == 11)) {
                    relation(list, c, 12, at, "自刑", pair + "自刑");
                } else if (a != b && (inSet(a, b, 2, 5, 8) || inSet(a, b, 1, 10, 7) || inSet(a, b, 0, 3))) {
                    relation(list, c, 12, at, "刑", pair + "刑");
                }
                if (HAI[a] == b) {
                    relation(list, c, 12, at, "害", pair + "害");
                }
            }
        }
        return list;
    }

    private static String zhi(int[] z, int... at) {
        StringBuilder sb = new StringBuilder();
        for (int i : at) {
            sb.append(BaziChart.ZHI.charAt(z[i]));
        }
        return sb.toString();
    }

    private static boolean inSet(int a, int b, int... set) {
        boolean hasA = false, hasB = false;
        for (int x : set) {
            hasA |= x == a;
            hasB |= x == b;
        }
        return hasA && hasB;
    }

    /** Whether the branches at i, j and k are the three members of set, each once. */
    private static boolean distinctOf(int[] z, int i, int j, int k, int... set) {
        return z[i] != z[j] && z[j] != z[k] && z[i] != z[k] && inSet(z[i], z[j], set) && inSet(z[j], z[k], set);
    }

    /**
     * One relation entry: the characters of the pillars at (0-based) positions and their 1-based
     * positions (ThirdGanZhiIndex 0 when two pillars take part), the short name drawn under the
     * link (ChongHeResult) and the whole relation (RelationshipStr); Index counts the entries.
     */
    private static void relation(List<Object> list, BaziChart c, int cycle, int[] at, String name, String text) {
        String[] chars = new String[3];
        int[] positions = new int[3];
        for (int n = 0; n < at.length; n++) {
            int p = c.pillars[at[n]];
            chars[n] = String.valueOf(cycle == 10 ? BaziChart.GAN.charAt(p % 10) : BaziChart.ZHI.charAt(p % 12));
            positions[n] = at[n] + 1;
        }
        list.add(Json.map("FirstGanZhi", chars[0], "SecondGanZhi", chars[1], "ThirdGanZhi", chars[2] == null ? "" : chars[2],
                "FirstGanZhiIndex", positions[0], "SecondGanZhiIndex", positions[1], "ThirdGanZhiIndex", positions[2],
                "Index", list.size() + 1, "ChongHeResult", name, "RelationshipStr", text));
    }

    /**
     * The RelationshipStr of relations joined by "、", "無" for none: all of them (combined null),
     * or of the branch relations the combinations 六合 三合 半合 (true) or the others (false).
     */
    private static String relationText(List<Object> relations, Boolean combined) {
        List<String> texts = new ArrayList<>();
        for (Object o : relations) {
            Map<?, ?> relation = (Map<?, ?>) o;
            if (combined == null || combined == String.valueOf(relation.get("ChongHeResult")).contains("合")) {
                texts.add(String.valueOf(relation.get("RelationshipStr")));
            }
        }
        return texts.isEmpty() ? "無" : String.join("、", texts);
    }

    // ------------------------------------------------------------ stars, sun sign, readings

    /** 祿 of each stem (甲寅 乙卯 丙戊巳 丁己午 庚申 辛酉 壬亥 癸子); 羊刃 is the branch after it. */
    private static final String LU = "寅卯巳午巳午申酉亥子";
    /** 天乙貴人 of each stem: 甲戊庚 丑未, 乙己 子申, 丙丁 亥酉, 辛 寅午, 壬癸 卯巳. */
    private static final String[] TIAN_YI = {"丑未", "子申", "亥酉", "亥酉", "丑未", "子申", "丑未", "寅午", "卯巳", "卯巳"};
    /** 文昌貴人 of each stem. */
    private static final String WEN_CHANG = "巳午申酉申酉亥子寅卯";
    /** Stars of a trine (申子辰, 寅午戌, ...) by their distance from its 子午卯酉 member (將星). */
    private static final String[] TRINE_STARS = {"將星", "", "驛馬", "", "華蓋", "劫煞", "", "", "", "桃花", "", "亡神"};
    private static final String[] PILLAR_NAMES = {"年", "月", "日", "時"};

    /**
     * Stars (神煞) of each pillar's branch as {name, reason}: 天乙貴人 by the day or the year stem,
     * 文昌貴人, 祿神 and 羊刃 by the day stem; by the year and by the day branch, in the other
     * pillars, the stars of its trine (將星 華蓋 驛馬 桃花 劫煞 亡神); by the year branch, in the
     * other pillars, 孤辰 (the branch after its season) and 寡宿 (the branch before it).
     */
    static List<List<String[]>> stars(BaziChart c) {
        List<List<String[]>> stars = new ArrayList<>();
        int day = c.dayStem(), year = c.pillars[0] % 10, yearBranch = c.pillars[0] % 12;
        String dayGan = "日干" + BaziChart.GAN.charAt(day);
        for (int i = 0; i < 4; i++) {
            List<String[]> at = new ArrayList<>();
            int b = c.pillars[i] % 12;
            char z = BaziChart.ZHI.charAt(b);
            if (TIAN_YI[day].indexOf(z) >= 0 || TIAN_YI[year].indexOf(z) >= 0) {
                star(at, "天乙貴人", (TIAN_YI[day].indexOf(z) >= 0 ? dayGan : "年干" + BaziChart.GAN.charAt(year)) + "見" + z);
            }
            if (WEN_CHANG.charAt(day) == z) {
                star(at, "文昌貴人", dayGan + "見" + z);
            }
            if (LU.charAt(day) == z) {
                star(at, "祿神", dayGan + "祿在" + z);
            }
            if (BaziChart.ZHI.indexOf(LU.charAt(day)) == (b + 11) % 12) {
                star(at, "羊刃", dayGan + "刃在" + z);
            }
            for (int base : new int[]{0, 2}) {
                int from = c.pillars[base] % 12;
                int general = from % 3 == 0 ? from : (from + 4) % 3 == 0 ? (from + 4) % 12 : (from + 8) % 12;
                String name = TRINE_STARS[Math.floorMod(b - general, 12)];
                if (base != i && !name.isEmpty()) {
                    star(at, name, PILLAR_NAMES[base] + "支" + BaziChart.ZHI.charAt(from) + "見" + z);
                }
            }
            int season = (yearBranch + 1) % 12 / 3;
            if (i != 0 && (b == (3 * season + 2) % 12 || b == (3 * season + 10) % 12)) {
                star(at, b == (3 * season + 2) % 12 ? "孤辰" : "寡宿", "年支" + BaziChart.ZHI.charAt(yearBranch) + "見" + z);
            }
            stars.add(at);
        }
        return stars;
    }

    private static void star(List<String[]> at, String name, String reason) {
        for (String[] s : at) {
            if (s[0].equals(name)) {
                return;
            }
        }
        at.add(new String[]{name, reason});
    }

    /** "年柱      name：reason      name：reason" per pillar with stars, lines joined by "\r\n". */
    private static String xingShenString(List<List<String[]>> stars) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            StringBuilder line = new StringBuilder(PILLAR_NAMES[i] + "柱");
            for (String[] s : stars.get(i)) {
                line.append("      ").append(s[0]).append('：').append(s[1]);
            }
            if (!stars.get(i).isEmpty()) {
                lines.add(line.toString());
            }
        }
        return String.join("\r\n", lines);
    }

    /** Sun signs from the one that starts at 雨水 (the sun at 330°), a sign every second term. */
    private static final String[] SIGNS = {"雙魚座", "牡羊座", "金牛座", "雙子座", "巨蟹座", "獅子座", "處女座",
            "天秤座", "天蠍座", "射手座", "摩羯座", "水瓶座"};

    /** The sun sign of a birth: the sign of the last 中氣 (雨水, 春分, ... 大寒) at or before it. */
    static String sunSign(LocalDateTime birth) {
        long ms = BaziChart.millis(birth), best = Long.MIN_VALUE;
        String sign = "";
        for (int y = birth.getYear() - 1; y <= birth.getYear(); y++) {
            for (int i = 1; i < 24; i += 2) {
                long t = SolarTerms.termCalendar(y, i).getTimeInMillis();
                if (t <= ms && t > best) {
                    best = t;
                    sign = SIGNS[i / 2];
                }
            }
        }
        return sign;
    }

    /** The role (喜 用 閑 仇 忌) of an element. */
    private static String role(int[] roles, int element) {
        for (int i = 0; i < 5; i++) {
            if (roles[i] == element) {
                return ROLES[i];
            }
        }
        return "";
    }

    /** Wealth: the element of the wealth stars (正財 偏財), its role and where they stand. */
    private static String boatText(BaziChart c, int[] roles) {
        int wealth = (c.dayStem() / 2 + 2) % 5;
        List<String> at = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            if (i != 2 && c.pillars[i] % 10 / 2 == wealth) {
                at.add(PILLAR_NAMES[i] + "干" + c.shiShen(c.pillars[i] % 10));
            }
            for (char s : BaziChart.CANG_GAN[c.pillars[i] % 12].toCharArray()) {
                if (BaziChart.GAN.indexOf(s) / 2 == wealth) {
                    at.add(PILLAR_NAMES[i] + "支藏" + c.shiShen(s));
                }
            }
        }
        return "財星屬" + BaziChart.ELEMENTS.charAt(wealth) + "，為" + role(roles, wealth) + "神；"
                + (at.isEmpty() ? "命中不見財星" : String.join("、", at)) + "。";
    }

    /** Organs of the elements 木火土金水. */
    private static final String[] ORGANS = {"肝膽", "心與小腸", "脾胃", "肺與大腸", "腎與膀胱"};

    /** Health: the weakest and the strongest element of the chart with the organs they stand for. */
    private static String danTianText(BaziChart c) {
        int[] power = c.elementPower();
        int low = 0, high = 0;
        for (int e = 1; e < 5; e++) {
            low = power[e] < power[low] ? e : low;
            high = power[e] > power[high] ? e : high;
        }
        return "五行" + BaziChart.ELEMENTS.charAt(low) + "最弱（" + power[low] + "%），宜養" + ORGANS[low] + "；"
                + BaziChart.ELEMENTS.charAt(high) + "最旺（" + power[high] + "%），" + ORGANS[high] + "宜防過勞。";
    }

    /** The pattern: the month branch's main hidden stem, its ten god and whether a stem shows it. */
    private static String fateDescnText(BaziChart c) {
        char main = BaziChart.CANG_GAN[c.pillars[1] % 12].charAt(0);
        String god = c.shiShen(main);
        List<String> shown = new ArrayList<>();
        for (int i : new int[]{0, 1, 3}) {
            if (BaziChart.GAN.charAt(c.pillars[i] % 10) == main) {
                shown.add(PILLAR_NAMES[i] + "干");
            }
        }
        String text = "";
        for (String[] g : TEN_GODS) {
            text = g[0].equals(god) ? g[1] : text;
        }
        return "月令" + BaziChart.ZHI.charAt(c.pillars[1] % 12) + "，本氣" + main + "為日主" + BaziChart.GAN.charAt(c.dayStem())
                + "之" + god + "，" + (shown.isEmpty() ? "未透天干" : "透於" + String.join("、", shown)) + "，取" + god + "格。" + text;
    }

    /** "name date time" of the 節 before and after the birth. */
    private static String[] termsAround(LocalDateTime birth) {
        long ms = BaziChart.millis(birth);
        String before = "", after = "";
        long bestBefore = Long.MIN_VALUE, bestAfter = Long.MAX_VALUE;
        for (int y = birth.getYear() - 1; y <= birth.getYear() + 1; y++) {
            for (int i = 0; i < 24; i += 2) {
                long t = SolarTerms.termCalendar(y, i).getTimeInMillis();
                String text = SolarTerms.TERM_NAMES[i] + " " + LocalDateTime.ofEpochSecond(t / 1000, 0, ZoneOffset.ofHours(8))
                        .toString().replace('T', ' ');
                if (t <= ms && t > bestBefore) {
                    bestBefore = t;
                    before = text;
                }
                if (t > ms && t < bestAfter) {
                    bestAfter = t;
                    after = text;
                }
            }
        }
        return new String[]{before, after};
    }

    private static Map<String, Object> row(BaziChart c, int index, int year) {
        LinkedHashMap<String, Object> row = new LinkedHashMap<>();
        row.put("Year", year);
        row.put("Age", year - c.birth.getYear() + 1);
        row.put("GanZhi", BaziChart.ganZhi(index));
        row.put("ShiShen", c.shiShen(Math.floorMod(index, 60) % 10));
        row.put("CangGan", BaziChart.cangGan(Math.floorMod(index, 60) % 12));
        row.put("CangGanShiShen", c.cangGanShiShen(Math.floorMod(index, 60) % 12));
        row.put("ShiErChangSheng", c.stage(Math.floorMod(index, 60) % 12));
        row.put("KongWang", BaziChart.kongWang(index));
        row.put("NaYin", BaziChart.naYin(index));
        return row;
    }

    /** The eight decades with their ten years and each year's twelve months. */
    static List<Object> daYunList(BaziChart c) {
        List<Object> list = new ArrayList<>();
        for (int d = 0; d < 8; d++) {
            int start = c.startYear + 10 * d;
            int dIndex = c.pillars[1] + (c.forward ? d + 1 : -(d + 1));
            Map<String, Object> decade = row(c, dIndex, start);
            decade.put("Year", String.valueOf(start));
            decade.put("Age", String.valueOf(start - c.birth.getYear() + 1));
            decade.put("Name", "大運");
            List<Object> years = new ArrayList<>();
            for (int j = 0; j < 10; j++) {
                int year = start + j;
                int yIndex = Math.floorMod(year - 4, 60);
                Map<String, Object> y = row(c, yIndex, year);
                y.put("Year", String.valueOf(year));
                y.put("Age", String.valueOf(year - c.birth.getYear() + 1));
                y.put("Name", BaziChart.SHENG_XIAO[yIndex % 12]);
                List<Object> months = new ArrayList<>();
                for (int m = 0; m < 12; m++) {
                    int mIndex = BaziChart.sixty((yIndex % 10 % 5 * 2 + 2 + m) % 10, (2 + m) % 12);
                    Map<String, Object> month = row(c, mIndex, year);
                    LocalDateTime jie = LocalDateTime.ofEpochSecond(BaziChart.jie(year, m) / 1000, 0, ZoneOffset.ofHours(8));
                    month.put("Date", jie.getMonthValue() + "/" + jie.getDayOfMonth());
                    month.put("Name", SolarTerms.TERM_NAMES[2 * m]);
                    month.put("JieQiDate", jie.toString().replace('T', ' '));
                    months.add(month);
                }
                y.put("SubList", months);
                years.add(y);
            }
            decade.put("SubList", years);
            list.add(decade);
        }
        return list;
    }

    /** Longitude (degrees east) of the places of the app's place list (assets/province.json), by city. */
    private static final Map<String, Double> LONGITUDE = new LinkedHashMap<>();

    static {
        String[] places = {"北京市", "116.41", "上海市", "121.47", "廣州市", "113.26", "深圳市", "114.06",
                "成都市", "104.07", "哈爾濱市", "126.63", "烏魯木齊市", "87.62", "喀什地區", "75.99", "臺北市", "121.56",
                "高雄市", "120.31", "香港島", "114.16", "九龍", "114.17", "澳門半島", "113.54"};
        for (int i = 0; i < places.length; i += 2) {
            LONGITUDE.put(places[i], Double.valueOf(places[i + 1]));
        }
    }

    /** The longitude of a region "province,city,area", or null for a place not in the list. */
    static Double longitudeOf(String region) {
        for (String part : region.split(",")) {
            Double longitude = LONGITUDE.get(part.trim());
            if (longitude != null) {
                return longitude;
            }
        }
        return null;
    }

    /**
     * True solar time of a China clock time (UTC+8, the 120°E meridian): 4 minutes per degree east
     * of 120°, plus the equation of time 9.87 sin 2B - 7.53 cos B - 1.5 sin B minutes, B = 360° (day
     * of year - 81) / 364.
     */
    static LocalDateTime trueSolarTime(LocalDateTime clock, double longitude) {
        double b = 2 * Math.PI * (clock.getDayOfYear() - 81) / 364.0;
        double equation = 9.87 * Math.sin(2 * b) - 7.53 * Math.cos(b) - 1.5 * Math.sin(b);
        return clock.plusSeconds(Math.round((4 * (longitude - 120) + equation) * 60));
    }

    static Object chart202305(Call call) {
        boolean unknown = "1".equals(call.get("unknownTime", "0"));
        BaziChart chart = chartOf(call.require("userString"), unknown);
        boolean useSolarTime = "1".equals(call.get("isUseSolarTime", "0"));
        Double longitude = useSolarTime ? longitudeOf(call.get("region", "")) : null;
        LocalDateTime solar = null;
        if (longitude != null && !unknown) {
            // The day and hour pillars follow the sun at the place; year, month and decades the clock.
            solar = trueSolarTime(chart.birth, longitude);
            BaziChart local = new BaziChart(chart.name, chart.male, solar, chart.lunarInput);
            chart.pillars[2] = local.pillars[2];
            chart.pillars[3] = local.pillars[3];
        }
        int[] defaults = chart.xiYong();
        int[] roles = roles(chart, call.get("shouDong", ""));
        Map<String, Object> result = result(chart, roles, defaults);
        result.put("SolarTimeUserString", call.get("userString"));
        if (solar != null) {
            result.put("SolarTime", String.format("%s（東經%.2f°）真太陽時 %02d:%02d", call.get("region"), longitude,
                    solar.getHour(), solar.getMinute()));
        } else if (useSolarTime) {
            result.put("SolarTime", "未知地區，按北京時間 " + result.get("SolarTime"));
        }
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        data.put("PaiPanResult", result);
        data.put("DaYunList", daYunList(chart));
        data.put("PayNo", "");
        data.put("InLuck", 0);
        return Json.map("Code", 1, "Message", "", "Data", data);
    }

    static Object traditional(Call call) {
        BaziChart chart = chartOf(call.require("userString"), false);
        Map<String, Object> result = result(chart, roles(chart, call.get("shouDong", "")), chart.xiYong());
        return Json.write(result);
    }

    // ------------------------------------------------------------ paid monthly scores

    static Object carPaidInfo(Call call) {
        List<Map<String, Object>> orders = Store.table("orders").find("Payno", call.get("payNo", ""));
        Map<String, Object> order = orders.isEmpty() ? null : orders.get(orders.size() - 1);
        if (order == null || !Boolean.TRUE.equals(order.get("Paid")) || order.get("userString") == null) {
            return Json.write(Json.map("Status", 0, "Message", "order not paid"));
        }
        BaziChart chart = chartOf(String.valueOf(order.get("userString")), false);
        int[] roles = roles(chart, call.get("shouDong", ""));
        // The eight decades of the chart; "0" asks for the one of this year.
        int thisYear = LocalDate.now().getYear();
        int year = call.getInt("year", 0);
        int wanted = year == 0 ? thisYear : year;
        int decade = Math.max(0, Math.min(7, Math.floorDiv(wanted - chart.startYear, 10)));
        List<Object> cycles = new ArrayList<>();
        for (int d = 0; d < 8; d++) {
            int start = chart.startYear + 10 * d;
            cycles.add(Json.map("Cycle", start + "-" + (start + 9), "IsCurrent", thisYear >= start && thisYear <= start + 9 ? 1 : 0));
        }
        // The ten years of that decade, one score each (the chart's ten x values).
        List<Object> scores = new ArrayList<>();
        int start = chart.startYear + 10 * decade;
        for (int y = start; y < start + 10; y++) {
            scores.add(Json.map("Name", String.valueOf(y), "Score", yearScore(chart, roles, y)));
        }
        return Json.write(Json.map("Status", 1, "ScoreList", scores, "CarCycle", cycles));
    }

    /**
     * Score of a year for a chart: 60, plus the role points of the year stem's element and those of
     * the year branch's hidden stems weighed 60/30/10 (as in elementPower), less 10 when the year
     * branch clashes with the birth-year branch (沖太歲).
     */
    static int yearScore(BaziChart c, int[] roles, int year) {
        int yIndex = Math.floorMod(year - 4, 60);
        String cang = BaziChart.CANG_GAN[yIndex % 12];
        int[] weights = {60, 30, 10};
        double branch = 0, total = 0;
        for (int j = 0; j < cang.length(); j++) {
            branch += weights[j] * roleScore(roles, BaziChart.GAN.indexOf(cang.charAt(j)) / 2);
            total += weights[j];
        }
        int clash = Math.abs(yIndex % 12 - c.pillars[0] % 12) == 6 ? 10 : 0;
        return 60 + roleScore(roles, yIndex % 10 / 2) + (int) Math.round(branch / total) - clash;
    }

    /** 喜 +20, 用 +15, 閑 0, 仇 -10, 忌 -20. */
    private static int roleScore(int[] roles, int element) {
        int[] points = {20, 15, 0, -10, -20};
        for (int i = 0; i < 5; i++) {
            if (roles[i] == element) {
                return points[i];
            }
        }
        return 0;
    }

    // ------------------------------------------------------------ four pillars -> dates

    static Object reverse(Call call) {
        String[] p = call.require("bazi").replace(" ", "").split("\\|");
        int[] want = new int[4];
        try {
            for (int i = 0; i < 4; i++) {
                want[i] = BaziChart.sixty(BaziChart.GAN.indexOf(p[i].charAt(0)), BaziChart.ZHI.indexOf(p[i].charAt(1)));
            }
        } catch (RuntimeException e) {
            return Json.map("ResultCode", 0, "Data", new ArrayList<>());
        }
        List<Object> dates = new ArrayList<>();
        int hourBranch = want[3] % 12;
        for (int year = 1900; year <= 2099; year++) {
            if (Math.floorMod(year - 4, 60) != want[0]) {
                continue;
            }
            // The month of the bazi year with that pillar: month k has branch (2 + k) mod 12.
            int k = Math.floorMod(want[1] % 12 - 2, 12);
            long from = BaziChart.jie(year, k);
            long to = BaziChart.jie(year, k + 1);
            LocalDate first = LocalDateTime.ofEpochSecond(from / 1000, 0, ZoneOffset.ofHours(8)).toLocalDate().minusDays(1);
            LocalDate last = LocalDateTime.ofEpochSecond(to / 1000, 0, ZoneOffset.ofHours(8)).toLocalDate();
            for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
                int hour = hourBranch == 0 ? 0 : hourBranch * 2 - 1;
                LocalDateTime t = d.atTime(hour, 0);
                BaziChart c = new BaziChart("", true, t, false);
                if (c.pillars[0] == want[0] && c.pillars[1] == want[1] && c.pillars[2] == want[2] && c.pillars[3] == want[3]) {
                    dates.add(Json.map("Date", t.toString().replace('T', ' ') + ":00"));
                }
            }
        }
        return Json.map("ResultCode", 1, "Data", dates);
    }

    // ------------------------------------------------------------ popup texts

    private static final String[] ELEMENT_TEXT = {"木主仁，性直，生發條達", "火主禮，性急，光明熱烈",
            "土主信，性重，厚實包容", "金主義，性剛，果斷肅殺", "水主智，性聰，流動變通"};
    private static final String[][] TEN_GODS = {
            {"比肩", "與日主同五行同陰陽，主兄弟、朋友、自立與競爭。"},
            {"劫財", "與日主同五行異陰陽，主兄弟姐妹、合夥與破財。"},
            {"食神", "日主所生、同陰陽，主才華、口福、福壽與表達。"},
            {"傷官", "日主所生、異陰陽，主聰明、叛逆、技藝與口才。"},
            {"偏財", "日主所剋、同陰陽，主意外之財、父親與慷慨。"},
            {"正財", "日主所剋、異陰陽，主正當收入、妻子與勤儉。"},
            {"七殺", "剋日主、同陰陽，主權威、壓力、魄力與小人。"},
            {"正官", "剋日主、異陰陽，主名譽、地位、規範與丈夫。"},
            {"偏印", "生日主、同陰陽，主偏門學問、孤獨與領悟。"},
            {"正印", "生日主、異陰陽，主學業、母親、貴人與庇蔭。"}};
    private static final String[] STAGE_TEXT = {"如人之初生，萬物萌發。", "如人初生沐浴，柔弱易染。",
            "如人成年戴冠，漸趨成熟。", "如人出仕為官，氣勢漸旺。", "如人壯盛之極，氣勢最旺。",
            "盛極而衰，氣勢漸退。", "如人患病，氣勢衰弱。", "如人氣絕，生機已盡。", "如人入墓，收藏歸庫。",
            "前氣已絕，後氣未續。", "如胎在母腹，生機孕育。", "如胎在母腹中養育，待時而生。"};
    /** The stars (神煞) of {@link #stars} and the day master (元男 元女) of the chart's TianGanShiShen. */
    private static final String[][] STAR_TEXT = {
            {"天乙貴人", "諸吉神之首，以日干或年干查地支，主逢凶化吉、得貴人扶助。"},
            {"文昌貴人", "以日干查地支，主聰明好學、文筆出眾，利考試與學業。"},
            {"祿神", "日干臨官之地，主衣食俸祿、自立與福氣。"},
            {"羊刃", "祿神前一位，主剛強好勝、性急，過旺則多衝突與損傷。"},
            {"將星", "三合局帝旺之支（子午卯酉），主權柄、領導與統率之才。"},
            {"驛馬", "三合局長生之支所沖之地，主奔波、遠行、遷移與變動。"},
            {"華蓋", "三合局墓庫之支，主藝術、宗教、玄學之才，性清高孤獨。"},
            {"桃花", "又名咸池，三合局沐浴之地，主人緣、異性緣與風流。"},
            {"劫煞", "三合局絕地，主意外之災、破財與是非，亦主機謀果斷。"},
            {"亡神", "三合局臨官之地，主心機深沉、謀略，亦主失物與官非。"},
            {"孤辰", "以年支查，其三會方之下一支（如亥子丑見寅），主孤獨、六親緣薄，男命尤忌。"},
            {"寡宿", "以年支查，其三會方之上一支（如亥子丑見戌），主孤寡、婚姻冷淡，女命尤忌。"},
            {"元男", "日柱天干，即日元、日主，代表命主本人，男命稱元男；十神皆以之為準論生剋。"},
            {"元女", "日柱天干，即日元、日主，代表命主本人，女命稱元女；十神皆以之為準論生剋。"}};

    static Object popContent(Call call) {
        String title = call.require("title").trim();
        String content = explain(title);
        if (content == null) {
            return Json.map("Code", 0, "Message", "no explanation of " + title, "Data", null);
        }
        return Json.map("Code", 1, "Message", "", "Data", Json.map("PopInfo", Json.map("Title", title, "Content", content)));
    }

    static String explain(String title) {
        if (title.length() == 1) {
            int g = BaziChart.GAN.indexOf(title.charAt(0));
            if (g >= 0) {
                return title + "：天干第" + (g + 1) + "位，" + (g % 2 == 0 ? "陽" : "陰") + BaziChart.ELEMENTS.charAt(g / 2)
                        + "。" + ELEMENT_TEXT[g / 2] + "。";
            }
            int z = BaziChart.ZHI.indexOf(title.charAt(0));
            if (z >= 0) {
                return title + "：地支第" + (z + 1) + "位，屬" + BaziChart.SHENG_XIAO[z] + "，" + (z % 2 == 0 ? "陽" : "陰")
                        + BaziChart.ELEMENTS.charAt(BaziChart.element(title.charAt(0))) + "，藏干" + BaziChart.CANG_GAN[z] + "。";
            }
            int e = BaziChart.ELEMENTS.indexOf(title.charAt(0));
            if (e >= 0) {
                return title + "：五行之一，" + ELEMENT_TEXT[e] + "。";
            }
        }
        for (String[] god : TEN_GODS) {
            if (god[0].equals(title)) {
                return title + "：" + god[1];
            }
        }
        for (String[] star : STAR_TEXT) {
            if (star[0].equals(title)) {
                return title + "：" + star[1];
            }
        }
        int stage = index(BaziChart.STAGES, title);
        if (stage >= 0) {
            return title + "：十二長生第" + (stage + 1) + "位，" + STAGE_TEXT[stage];
        }
        int naYin = index(BaziChart.NA_YIN, title);
        if (naYin >= 0) {
            return title + "：納音五行屬" + title.charAt(2) + "，對應" + BaziChart.ganZhi(naYin * 2) + "、"
                    + BaziChart.ganZhi(naYin * 2 + 1) + "。";
        }
        if (title.length() == 2 && BaziChart.GAN.indexOf(title.charAt(0)) >= 0 && BaziChart.ZHI.indexOf(title.charAt(1)) >= 0
                && BaziChart.GAN.indexOf(title.charAt(0)) % 2 == BaziChart.ZHI.indexOf(title.charAt(1)) % 2) {
            int index = BaziChart.sixty(BaziChart.GAN.indexOf(title.charAt(0)), BaziChart.ZHI.indexOf(title.charAt(1)));
            return title + "：六十甲子第" + (index + 1) + "位，納音" + BaziChart.naYin(index) + "，旬空"
                    + BaziChart.kongWang(index) + "。";
        }
        return null;
    }

    // ------------------------------------------------------------ images

    static Object uploadImage(Call call) {
        byte[] file = call.files.get("file");
        if (file == null || file.length == 0) {
            return Json.map("Code", 0, "Message", "no file", "Data", "");
        }
        Map<String, Object> saved = Store.table("userImages").save(Json.map("MemberId", call.get("memberId", "0"),
                "Size", file.length, "Content", java.util.Base64.getEncoder().encodeToString(file)));
        String url = Call.imageUrl("user/" + saved.get("Id") + ".png");
        Store.table("userImages").edit(String.valueOf(saved.get("Id")), Json.map("Url", url));
        return Json.map("Code", 1, "Message", "", "Data", url);
    }
}
