// Part of the stand-in for the app's servers (no real server is reachable here): the web methods of
// the fortune car, fortune boat, marriage tree, health, temperament, character analysis,
// marriage match and the car's question box, computed from the request's birth data.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every reading is built from the four pillars of the request's userString
 * ("name|sex|公歷 or 農曆|year|month|day|hour|minute|leap"), computed by {@link BaziChart} through
 * {@link BaziChartMethods#chartOf}; a manual shouDong "喜木(..)|用火(..)|…" sets the five roles
 * ({@link BaziChartMethods#roles}).
 * <ul>
 * <li>GetfortuCarData / GetCar (userString, year), GetCarByShouDong (userString, shouDong, year):
 * the car of that year. Score 60 plus the roles of the year's stem and branch (喜 +20, 用 +15,
 * 閑 0, 仇 -10, 忌 -20); Swing = round((score - 60) × 14 / 40); ZhengShen = the ten god of the
 * year stem (1 比肩 … 10 正印); Car 1..4 by score (≥ 80, ≥ 60, ≥ 40, less); the deities from the
 * year branch against the chart (桃花, 天乙貴人, 驛馬, 空亡, 喪門, 白虎, 太歲, 羊刃, 文昌, 天德,
 * 月德, 劫煞, 災煞, 天羅地網, 亡神, 六沖, 六合, 六害, 三刑); DaYunLiuNian the 80 years from the
 * start of the first decade ("甲子：1995乙亥,…;" one decade a row).</li>
 * <li>AndroidCreditPayCarByMemberId: AccountMethods' credit purchase (the credit gate stays there); a paid
 * car order's Payno is then "yyyyMMddHHmmss" + its Id, so its first four digits are the year of
 * purchase (a "ten" package covers the ten years after it).</li>
 * <li>GetCarPaidInfo (payNo, year), GetCarPaidInfoByShouDong (payNo, year, shouDong): the car of
 * that year for the person of a paid car order whose package covers the year; anything else → ""
 * (the screen stays as it was).</li>
 * <li>GetValidateCarByPayNo (payNo) → {Status 1, Package, UserString} for a paid car order, else
 * {Status 0}.</li>
 * <li>GetShipForTraditional (year, userString) / GetShipByShouDong: the wealth boat (Boat 1..4 by
 * the wealth element's share; Oil, Flag, Water, fish and partners from wealth, officer, output and
 * self).</li>
 * <li>GetTreeForTraditional / GetTreeByShouDong: the marriage tree (spouse star: wealth for a man,
 * officer for a woman; the spouse palace is the day branch).</li>
 * <li>GetManForTraditional / GetManByShouDong: health (Jin Mu Shui Huo Tu are the five elements'
 * shares in percent).</li>
 * <li>GetPowerForTraditional: temperament (Li 火, Ren 木, Yi 金, Zhi 水, Xin 土 in percent, RiZhu the
 * day stem).</li>
 * <li>GetFateForTraditional: character (WuXing the day stem's element, Fate the month's pattern,
 * lucky numbers/colours/directions/shapes of the useful element).</li>
 * <li>GetHeHunData (manString, womanString) → {Rate, RateString}; GetHeHunForFree (same) and
 * GetHehunCombo (payNo of a paid marriage-match order) → the whole match (ManString, WomanString,
 * Rate, RateString, GeneralComment, arrResult [[score, text] × 10]); an unpaid order → "".</li>
 * <li>YiWen_AddQuestion (memberId, userString, type, content, id), when no other area answers
 * it: a signed-in member with 10 credits pays 10 and the question is kept in table "questions"
 * → {Status 1, Id}; -1 when the credits don't cover it; -2 when signed out.</li>
 * </ul>
 */
public final class ReadingsMethods {

    static final String GAN = BaziChart.GAN;
    static final String ZHI = BaziChart.ZHI;
    static final String ELEMENTS = BaziChart.ELEMENTS;
    /** Ten gods in ZhengShen order (1-based on the screen). */
    static final String[] TEN_GODS = {"比肩", "劫財", "食神", "傷官", "偏財", "正財", "七殺", "正官", "偏印", "正印"};
    static final String[] CAR_NAMES = {"豪華轎車", "越野吉普", "平板貨車", "破舊老爺車"};
    static final String[] GOOD_NUMBER = {"3、8", "2、7", "5、0", "4、9", "1、6"};
    static final String[] GOOD_COLOR = {"綠色、青色", "紅色、紫色", "黃色、棕色", "白色、金色", "黑色、藍色"};
    static final String[] GOOD_POSITION = {"東方", "南方", "中央", "西方", "北方"};
    static final String[] GOOD_SHAPE = {"長方形、柱形", "三角形、尖形", "正方形、扁形", "圓形、弧形", "波浪形、曲形"};
    static final int QUESTION_PRICE = 10;

    private ReadingsMethods() {
    }

    public static void register() {
        Store.table("questions");
        Registry.register("GetfortuCarData", c -> car(c, ""));
        Registry.register("GetCar", c -> car(c, ""));
        Registry.register("GetCarByShouDong", c -> car(c, c.get("shouDong", "")));
        Registry.register("GetCarPaidInfo", c -> carPaid(c, ""));
        Registry.register("GetCarPaidInfoByShouDong", c -> carPaid(c, c.get("shouDong", "")));
        Registry.register("GetValidateCarByPayNo", ReadingsMethods::validateCar);
        if (Registry.find("AndroidCreditPayCarByMemberId") != null) {
            Registry.register("AndroidCreditPayCarByMemberId", ReadingsMethods::creditPayCar);
        }
        Registry.register("GetShipForTraditional", c -> boat(c, ""));
        Registry.register("GetShipByShouDong", c -> boat(c, c.get("shouDong", "")));
        Registry.register("GetTreeForTraditional", c -> tree(c, ""));
        Registry.register("GetTreeByShouDong", c -> tree(c, c.get("shouDong", "")));
        Registry.register("GetManForTraditional", c -> health(c, ""));
        Registry.register("GetManByShouDong", c -> health(c, c.get("shouDong", "")));
        Registry.register("GetPowerForTraditional", ReadingsMethods::power);
        Registry.register("GetFateForTraditional", ReadingsMethods::fate);
        Registry.register("GetHeHunData", ReadingsMethods::heHunRate);
        Registry.register("GetHeHunForFree", c -> Json.write(heHun(c.require("manString"), c.require("womanString"), c)));
        Registry.register("GetHehunCombo", ReadingsMethods::heHunCombo);
        if (Registry.find("YiWen_AddQuestion") == null) {
            Registry.register("YiWen_AddQuestion", ReadingsMethods::addQuestion);
        }
    }

    // ------------------------------------------------------------ shared rules

    static BaziChart chart(String userString) {
        return BaziChartMethods.chartOf(userString, false);
    }

    static int branch(BaziChart c, int pillar) {
        return c.pillars[pillar] % 12;
    }

    static int stem(BaziChart c, int pillar) {
        return c.pillars[pillar] % 10;
    }

    /** Index (0 比肩 … 9 正印) of the ten god of a stem seen from the day stem. */
    static int tenGod(BaziChart c, int stem) {
        String name = c.shiShen(stem);
        for (int i = 0; i < TEN_GODS.length; i++) {
            if (TEN_GODS[i].equals(name)) {
                return i;
            }
        }
        throw new IllegalStateException(name);
    }

    /** Points of an element's role: 喜 +20, 用 +15, 閑 0, 仇 -10, 忌 -20. */
    static int roleScore(int[] roles, int element) {
        int[] points = {20, 15, 0, -10, -20};
        for (int i = 0; i < 5; i++) {
            if (roles[i] == element) {
                return points[i];
            }
        }
        return 0;
    }

    /** Score of a stem and branch pair for the chart: 60 plus the roles of both elements. */
    static int pairScore(int[] roles, int sixty) {
        return 60 + roleScore(roles, sixty % 10 / 2) + roleScore(roles, BaziChart.element(ZHI.charAt(sixty % 12)));
    }

    /** The group (申子辰 0, 寅午戌 1, 巳酉丑 2, 亥卯未 3) of a branch. */
    static int trine(int branch) {
        switch (branch % 4) {
            case 0:
                return 0;
            case 2:
                return 1;
            case 1:
                return 2;
            default:
                return 3;
        }
    }

    static int peachBlossom(int branch) {
        return new int[]{9, 3, 6, 0}[trine(branch)];
    }

    static int postHorse(int branch) {
        return new int[]{2, 8, 11, 5}[trine(branch)];
    }

    static int robberyKiller(int branch) {
        return new int[]{5, 11, 2, 8}[trine(branch)];
    }

    static int disasterKiller(int branch) {
        return new int[]{6, 0, 3, 9}[trine(branch)];
    }

    static int lostSpirit(int branch) {
        return new int[]{11, 5, 8, 2}[trine(branch)];
    }

    static boolean nobleman(int dayStem, int branch) {
        String[] table = {"丑未", "子申", "亥酉", "亥酉", "丑未", "子申", "丑未", "寅午", "卯巳", "卯巳"};
        return table[dayStem].indexOf(ZHI.charAt(branch)) >= 0;
    }

    static boolean clash(int a, int b) {
        return Math.floorMod(a - b, 12) == 6;
    }

    static boolean sixHarmony(int a, int b) {
        return (a + b) % 12 == 1;
    }

    static boolean harm(int a, int b) {
        return (a + b) % 12 == 7;
    }

    static boolean punishment(int a, int b) {
        String[] groups = {"寅巳申", "丑戌未", "子卯"};
        for (String g : groups) {
            if (a != b && g.indexOf(ZHI.charAt(a)) >= 0 && g.indexOf(ZHI.charAt(b)) >= 0) {
                return true;
            }
        }
        return a == b && "辰午酉亥".indexOf(ZHI.charAt(a)) >= 0;
    }

    static boolean stemUnion(int a, int b) {
        return Math.abs(a - b) == 5;
    }

    /** Adds the practice fields of the caller (unchanged: reading a chart earns no points). */
    static <M extends Map<String, Object>> M practice(M answer, Call call) {
        int p = AccountMethods.points(DiaryMethods.owner(call));
        AccountMethods.putPractice(answer, p, p);
        return answer;
    }

    // ------------------------------------------------------------ fortune car

    static Object car(Call call, String shouDong) {
        BaziChart c = chart(call.require("userString"));
        int year = call.getInt("year", java.time.LocalDate.now().getYear());
        return Json.write(practice(carData(c, BaziChartMethods.roles(c, shouDong), year), call));
    }

    /** The decade (0-7, -1 before the first) holding a year, and its sixty-cycle index. */
    static int[] decade(BaziChart c, int year) {
        int k = Math.floorDiv(year - c.startYear, 10);
        int index = k < 0 ? c.pillars[1] : c.pillars[1] + (c.forward ? k + 1 : -(k + 1));
        return new int[]{k, Math.floorMod(index, 60)};
    }

    static LinkedHashMap<String, Object> carData(BaziChart c, int[] roles, int year) {
        int yIndex = Math.floorMod(year - 4, 60);
        int yStem = yIndex % 10, yBranch = yIndex % 12;
        int dayStem = c.dayStem(), dayBranch = branch(c, 2), birthBranch = branch(c, 0);
        int score = pairScore(roles, yIndex);
        int[] dec = decade(c, year);
        int decStem = dec[1] % 10, decBranch = dec[1] % 12;
        int decScore = pairScore(roles, dec[1]);
        LinkedHashMap<String, Object> r = new LinkedHashMap<>();
        r.put("LiuNianYear", String.valueOf(year));
        r.put("LiuNianName", BaziChart.ganZhi(yIndex) + "年");
        int swing = Math.max(-14, Math.min(14, Math.round((score - 60) * 14 / 40f)));
        r.put("Swing", swing);
        r.put("SwingScore", score);
        int god = tenGod(c, yStem);
        r.put("SwingName", TEN_GODS[god]);
        r.put("SwingText", year + "年流年" + BaziChart.ganZhi(yIndex) + "，天干" + GAN.charAt(yStem) + "為日主之"
                + TEN_GODS[god] + "，流年得分" + score + "分。" + (score >= 60 ? "此年運勢順暢，宜進取。" : "此年運勢受阻，宜守成。"));
        int yeXing = clash(yBranch, dayBranch) ? 1 : clash(yBranch, branch(c, 3)) ? 2 : clash(yBranch, branch(c, 1)) ? 3 : 0;
        r.put("YeXing", yeXing);
        r.put("YeXingText", yeXing == 0 ? "" : "流年" + ZHI.charAt(yBranch) + "沖" + new String[]{"日", "時", "月"}[yeXing - 1]
                + "支，夜行之象，出入宜謹慎。");
        int roadRole = roleIndex(roles, decStem / 2);
        r.put("Road", 5 - roadRole);
        r.put("RoadName", "大運" + BaziChart.ganZhi(dec[1]));
        r.put("RoadText", "所行大運" + BaziChart.ganZhi(dec[1]) + "，天干" + GAN.charAt(decStem) + "屬"
                + ELEMENTS.charAt(decStem / 2) + "，為命局之" + "喜用閑仇忌".charAt(roadRole) + "神，大運得分" + decScore + "分。");
        r.put("DaYunLiuNian", daYunLiuNian(c));
        int begin = dec[0] < 0 ? c.birth.getYear() : c.startYear + 10 * dec[0];
        int end = dec[0] < 0 ? c.startYear - 1 : begin + 9;
        r.put("LiuNianBegin", begin);
        r.put("LiuNianEnd", end);
        r.put("Score", String.valueOf(decScore));
        r.put("ScoreText", begin + "年至" + end + "年行" + BaziChart.ganZhi(dec[1]) + "運，十年得分" + decScore + "分。");
        int god1 = tenGod(c, decStem);
        int god2 = tenGod(c, GAN.indexOf(BaziChart.cangGan(decBranch).charAt(0)));
        r.put("DaYunXingShen1Name", TEN_GODS[god1]);
        r.put("DaYunXingShen1Text", "大運天干" + GAN.charAt(decStem) + "為" + TEN_GODS[god1] + "。");
        r.put("DaYunXingShen2Name", TEN_GODS[god2]);
        r.put("DaYunXingShen2Text", "大運地支" + ZHI.charAt(decBranch) + "藏" + TEN_GODS[god2] + "。");
        String chongHe = clash(yBranch, dayBranch) ? "沖" : sixHarmony(yBranch, dayBranch) ? "合" : "";
        r.put("ChongHeName", chongHe.isEmpty() ? "" : "流年" + chongHe + "日支");
        r.put("ChongHeText", chongHe.isEmpty() ? "" : "流年" + ZHI.charAt(yBranch) + chongHe + "日支" + ZHI.charAt(dayBranch) + "，夫妻宮有變動。");
        int car = score >= 80 ? 1 : score >= 60 ? 2 : score >= 40 ? 3 : 4;
        r.put("Car", car);
        r.put("CarName", CAR_NAMES[car - 1]);
        r.put("CarText", "今年座駕為" + CAR_NAMES[car - 1] + "，流年得分" + score + "分。");
        List<Object> carTexts = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            carTexts.add(CAR_NAMES[i] + "：流年得分" + new String[]{"八十分以上", "六十至七十九分", "四十至五十九分", "四十分以下"}[i] + "。");
        }
        r.put("CarTextList", carTexts);
        r.put("CarTeachingUrl", Call.pageUrl("car/teaching.html"));
        r.put("ZhengShen", god + 1);
        r.put("ZhengShenName", TEN_GODS[god]);
        r.put("ZhengShenText", "流年正神為" + TEN_GODS[god] + "。");
        // Large deities.
        r.put("FengNiuText", yIndex == dec[1] ? "歲運並臨，流年與大運同為" + BaziChart.ganZhi(yIndex) + "，吉凶加倍。" : "");
        r.put("JingCheText", clash(yBranch, decBranch) ? "流年" + ZHI.charAt(yBranch) + "沖大運" + ZHI.charAt(decBranch) + "，驚車之象。" : "");
        r.put("TaoHuaText", yBranch == peachBlossom(dayBranch) ? "流年逢桃花" + ZHI.charAt(yBranch) + "，異性緣佳。" : "");
        r.put("TianYiGuiRenText", nobleman(dayStem, yBranch) ? "流年逢天乙貴人" + ZHI.charAt(yBranch) + "，得貴人相助。" : "");
        r.put("SangShenText", yBranch == (birthBranch + 2) % 12 ? "流年逢喪門，宜慎防孝服。" : "");
        int zhan = 0;
        if ((yStem / 2 + 3) % 5 == dayStem / 2) {
            zhan = yStem % 2 == dayStem % 2 ? 1 : 2;
            if (clash(yBranch, dayBranch)) {
                zhan = 3;
            }
        }
        r.put("ZhanXing", zhan);
        r.put("ZhanXingText", zhan == 0 ? "" : "流年天干" + GAN.charAt(yStem) + "剋日主" + GAN.charAt(dayStem) + "，戰星當值。");
        boolean sUnion = stemUnion(yStem, dayStem), bUnion = sixHarmony(yBranch, dayBranch);
        boolean tUnion = trine(yBranch) == trine(dayBranch) && yBranch != dayBranch;
        int he = sUnion && bUnion ? 4 : tUnion ? 3 : bUnion ? 2 : sUnion ? 1 : 0;
        r.put("HeXing", he);
        r.put("HeXingText", he == 0 ? "" : new String[]{"天干相合", "地支六合", "地支三合", "天地德合"}[he - 1] + "，合星入命。");
        r.put("XingXingText", punishment(yBranch, dayBranch) ? "流年" + ZHI.charAt(yBranch) + "刑日支" + ZHI.charAt(dayBranch) + "。" : "");
        r.put("YunShengText", score >= 80 ? "運勢大升。" : "");
        r.put("YunLuoText", score <= 40 ? "運勢大落。" : "");
        boolean taiSui = yBranch == birthBranch || clash(yBranch, birthBranch);
        r.put("IsFanTaiSui", taiSui);
        r.put("FanTaiSuiText", taiSui ? (yBranch == birthBranch ? "本命年值太歲。" : "流年沖太歲。") : "");
        r.put("ShengXiao", BaziChart.SHENG_XIAO[birthBranch]);
        r.put("ShowFanTaiSuiProduct", taiSui);
        r.put("FanTaiSuiProductUrl", Call.pageUrl("product/taisui.html"));
        // Small deities.
        r.put("BaiHuText", yBranch == (birthBranch + 8) % 12 ? "流年逢白虎，防血光之災。" : "");
        r.put("KongWangText", BaziChart.kongWang(c.pillars[2]).indexOf(ZHI.charAt(yBranch)) >= 0 ? "流年落空亡，謀事多虛。" : "");
        r.put("YiMaText", yBranch == postHorse(dayBranch) ? "流年逢驛馬，主奔波遷動。" : "");
        String wenChang = "巳午申酉申酉亥子寅卯";
        r.put("WenChangText", ZHI.charAt(yBranch) == wenChang.charAt(dayStem) ? "流年逢文昌，利考試學業。" : "");
        String tianDe = "巳庚丁申壬辛亥甲癸寅丙乙";
        char td = tianDe.charAt(branch(c, 1));
        r.put("TianDeText", td == GAN.charAt(yStem) || td == ZHI.charAt(yBranch) ? "流年逢天德，逢凶化吉。" : "");
        char yd = "壬庚丙甲".charAt(trine(branch(c, 1)));
        r.put("YueDeText", yd == GAN.charAt(yStem) ? "流年逢月德，諸事順遂。" : "");
        r.put("JieShaText", yBranch == robberyKiller(dayBranch) ? "流年逢劫煞，防破財。" : "");
        r.put("ZaiShaText", yBranch == disasterKiller(dayBranch) ? "流年逢災煞，防意外。" : "");
        r.put("YangRenText", dayStem % 2 == 0 && "卯午午酉子".charAt(dayStem / 2) == ZHI.charAt(yBranch) ? "流年逢羊刃，性急易衝動。" : "");
        boolean net = c.male ? yBranch == 10 || yBranch == 11 : yBranch == 4 || yBranch == 5;
        r.put("TianLuoDiWangText", net ? (c.male ? "男命逢天羅。" : "女命逢地網。") : "");
        r.put("WangShenText", yBranch == lostSpirit(dayBranch) ? "流年逢亡神，防是非。" : "");
        r.put("YunShengXiaoText", score > 60 && score < 80 ? "運勢小升。" : "");
        r.put("YunLuoXiaoText", score > 40 && score < 60 ? "運勢小落。" : "");
        r.put("QingLongText", yBranch == (birthBranch + 7) % 12 ? "流年逢龍德青龍，吉慶之年。" : "");
        r.put("HaiXingText", harm(yBranch, dayBranch) ? "流年" + ZHI.charAt(yBranch) + "害日支" + ZHI.charAt(dayBranch) + "。" : "");
        r.put("UserYearString", c.gz(0) + " " + c.gz(1) + " " + c.gz(2) + " " + c.gz(3));
        return r;
    }

    /** Role index (0 喜 … 4 忌) of an element. */
    static int roleIndex(int[] roles, int element) {
        for (int i = 0; i < 5; i++) {
            if (roles[i] == element) {
                return i;
            }
        }
        return 2;
    }

    /** Eight rows "decade：year+ganzhi,…;" of ten consecutive years from the first decade. */
    static String daYunLiuNian(BaziChart c) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < 8; k++) {
            int first = c.startYear + 10 * k;
            sb.append(BaziChart.ganZhi(decade(c, first)[1])).append('：');
            for (int i = 0; i < 10; i++) {
                int y = first + i;
                sb.append(y).append(BaziChart.ganZhi(Math.floorMod(y - 4, 60))).append(i < 9 ? "," : ";");
            }
        }
        return sb.toString();
    }

    static boolean isCarOrder(Map<String, Object> order) {
        return order != null && String.valueOf(order.get("Method")).startsWith("AndroidCreditPayCar")
                || order != null && String.valueOf(order.get("Method")).startsWith("CarBuy");
    }

    static Object creditPayCar(Call call) {
        @SuppressWarnings("unchecked")
        Map<String, Object> answer = (Map<String, Object>) AccountMethods.creditPay(call);
        if (Integer.valueOf(1).equals(answer.get("Status"))) {
            String id = String.valueOf(answer.get("Id"));
            String payno = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
            Store.table("orders").edit(id, Json.map("Payno", payno));
            answer.put("Payno", payno);
        }
        return answer;
    }

    static Object validateCar(Call call) {
        Map<String, Object> order = AccountMethods.orderByPayno(call.get("payNo", ""));
        if (!isCarOrder(order) || !Boolean.TRUE.equals(order.get("Paid"))) {
            return Json.map("Status", 0, "Message", "no paid fortune-car order with that number");
        }
        return Json.map("Status", 1, "Package", order.get("packages"), "UserString", order.get("userString"));
    }

    static Object carPaid(Call call, String shouDong) {
        String payNo = call.get("payNo", "");
        Map<String, Object> order = AccountMethods.orderByPayno(payNo);
        int year = call.getInt("year", 0);
        if (!isCarOrder(order) || !Boolean.TRUE.equals(order.get("Paid")) || order.get("userString") == null
                || !covers(String.valueOf(order.get("packages")), payNo, year)) {
            return "";
        }
        BaziChart c = chart(String.valueOf(order.get("userString")));
        return Json.write(practice(carData(c, BaziChartMethods.roles(c, shouDong), year), call));
    }

    /** Whether a package covers a year: "ten" the ten years after the order's year, else all. */
    static boolean covers(String packages, String payNo, int year) {
        if (!"ten".equals(packages)) {
            return true;
        }
        if (payNo.length() < 4 || !payNo.substring(0, 4).matches("\\d{4}")) {
            return false;
        }
        int start = Integer.parseInt(payNo.substring(0, 4));
        return year > start && year <= start + 10;
    }

    // ------------------------------------------------------------ fortune boat

    /** "###short###detail": the boat screen splits on runs of three or more non-CJK characters. */
    static String boatText(String shortText, String detail) {
        return "###" + shortText + "###" + detail;
    }

    static Object boat(Call call, String shouDong) {
        BaziChart c = chart(call.require("userString"));
        int[] roles = BaziChartMethods.roles(c, shouDong);
        int[] power = c.elementPower();
        int me = c.dayStem() / 2;
        int output = (me + 1) % 5, wealth = (me + 2) % 5, officer = (me + 3) % 5;
        LinkedHashMap<String, Object> r = new LinkedHashMap<>();
        int boat = power[wealth] >= 25 ? 1 : power[wealth] >= 18 ? 2 : power[wealth] >= 10 ? 3 : 4;
        r.put("Boat", boat);
        r.put("CarScore", 60 + roleScore(roles, wealth));
        String wealthName = String.valueOf(ELEMENTS.charAt(wealth));
        r.put("BoatText", "財星屬" + wealthName + "，佔命局" + power[wealth] + "%。");
        r.put("HillText", "日主" + GAN.charAt(c.dayStem()) + (c.strong() ? "身強能任財" : "身弱財多身輕"));
        int oil = Math.min(8, power[wealth] * 8 / 40);
        int flag = Math.min(5, power[officer] * 5 / 40);
        int water = Math.min(8, power[output] * 8 / 40);
        r.put("Oil", oil);
        r.put("OilText", boatText(oil >= 4 ? "油量充足" : "油量不足", "財星" + wealthName + "之力為" + oil + "級"));
        r.put("Flag", flag);
        r.put("FlagText", boatText(flag >= 3 ? "旗幟高揚" : "旗幟低垂", "官星" + ELEMENTS.charAt(officer) + "之力為" + flag + "級"));
        r.put("Water", water);
        r.put("WaterText", boatText(water >= 4 ? "水流順暢" : "水流淺緩", "食傷" + ELEMENTS.charAt(output) + "生財之力為" + water + "級"));
        int visible = 0, hidden = 0;
        for (int i = 0; i < 4; i++) {
            if (i != 2 && stem(c, i) / 2 == wealth) {
                visible++;
            }
            for (char h : BaziChart.cangGan(branch(c, i)).toCharArray()) {
                if (GAN.indexOf(h) / 2 == wealth) {
                    hidden++;
                }
            }
        }
        r.put("FishYuan", visible);
        r.put("FishJian", hidden);
        r.put("FishText", boatText(visible + hidden >= 3 ? "魚群眾多" : "魚群稀少", "天干財星" + visible + "個，地支藏財" + hidden + "個"));
        List<Object> partner = new ArrayList<>();
        int partners = 0;
        for (int i = 0; i < 4; i++) {
            int n = 0;
            if (i != 2 && stem(c, i) / 2 == me) {
                n++;
            }
            if (BaziChart.element(ZHI.charAt(branch(c, i))) == me) {
                n++;
            }
            partner.add(n);
            partners += n > 0 ? 1 : 0;
        }
        r.put("Partner", partner);
        r.put("PartnerText", boatText(partners >= 2 ? "夥伴眾多" : "夥伴稀少", "比劫同行者" + partners + "柱"));
        int dayBranch = branch(c, 2);
        boolean xianHua = false, yiMa = false, xingFa = false, yuWang = false, tiaoYu = false;
        for (int i = 0; i < 4; i++) {
            if (i == 2) {
                continue;
            }
            int b = branch(c, i);
            xianHua |= b == peachBlossom(dayBranch);
            yiMa |= b == postHorse(dayBranch);
            xingFa |= punishment(b, dayBranch);
            yuWang |= c.male ? b == 10 || b == 11 : b == 4 || b == 5;
            tiaoYu |= clash(b, dayBranch);
        }
        boolean chiKe = false;
        for (int i : new int[]{0, 1, 3}) {
            chiKe |= tenGod(c, stem(c, i)) == 1;
        }
        boolean[] extras = {xianHua, yiMa, xingFa, yuWang, chiKe, tiaoYu};
        String[] keys = {"XianHua", "YiMa", "XingFa", "YuWang", "ChiKe", "TiaoYu"};
        String[] texts = {"命帶桃花", "命帶驛馬", "命帶刑罰", "命帶羅網", "劫財吃客", "沖動跳魚"};
        for (int i = 0; i < keys.length; i++) {
            r.put(keys[i], extras[i]);
            r.put(keys[i] + "Text", extras[i] ? boatText(texts[i], texts[i] + "，財富船上有此象") : "");
        }
        return Json.write(practice(r, call));
    }

    // ------------------------------------------------------------ marriage tree

    static Object tree(Call call, String shouDong) {
        BaziChart c = chart(call.require("userString"));
        int[] roles = BaziChartMethods.roles(c, shouDong);
        int[] power = c.elementPower();
        int me = c.dayStem() / 2;
        int spouse = c.male ? (me + 2) % 5 : (me + 3) % 5;
        int dayBranch = branch(c, 2);
        LinkedHashMap<String, Object> r = new LinkedHashMap<>();
        List<Object> branches = new ArrayList<>();
        int[][] places = {{0, 0}, {1, 0}, {3, 0}, {0, 1}, {1, 1}, {3, 1}, {2, 1}};
        int stars = 0;
        for (int[] p : places) {
            int element = p[1] == 0 ? stem(c, p[0]) / 2 : BaziChart.element(ZHI.charAt(branch(c, p[0])));
            if (element == spouse) {
                stars++;
                branches.add(p[1] == 0 ? String.valueOf(GAN.charAt(stem(c, p[0]))) : String.valueOf(ZHI.charAt(branch(c, p[0]))));
            } else {
                branches.add("none");
            }
        }
        r.put("Branch", branches);
        r.put("BranchText", "命中配偶星" + (c.male ? "（財星）" : "（官星）") + "屬" + ELEMENTS.charAt(spouse) + "，現" + stars + "處。");
        r.put("LeafType", dayBranch + 1);
        r.put("LeafNum", Math.min(40, power[spouse] * 40 / 50));
        r.put("LeafText", "夫妻宮坐" + ZHI.charAt(dayBranch) + "，配偶星佔" + power[spouse] + "%。");
        r.put("Trunk", c.strong() ? 2 : 1);
        r.put("TrunkText", c.strong() ? "日主身強，樹幹粗壯。" : "日主身弱，樹幹纖細。");
        int resource = Math.floorMod(me - 1, 5);
        r.put("RootMain", Math.min(10, power[resource] / 5));
        r.put("RootMainText", "印星屬" + ELEMENTS.charAt(resource) + "，根基" + power[resource] + "%。");
        r.put("RootBig", Math.min(6, power[me] / 7));
        r.put("RootBigText", "比劫屬" + ELEMENTS.charAt(me) + "，" + power[me] + "%。");
        r.put("RootNormal", 1 + Math.min(5, power[(me + 1) % 5] / 8));
        r.put("RootNormalText", "食傷屬" + ELEMENTS.charAt((me + 1) % 5) + "，" + power[(me + 1) % 5] + "%。");
        r.put("RootSmall", 1 + Math.min(13, power[spouse] / 4));
        r.put("RootSmallText", "配偶星之根" + power[spouse] + "%。");
        boolean peach = false;
        for (int i : new int[]{0, 1, 3}) {
            peach |= branch(c, i) == peachBlossom(dayBranch);
        }
        int water = power[4];
        r.put("FlowerShui", water >= 20 ? 1 : 0);
        r.put("FlowerShuiText", water >= 20 ? "命局水旺，才智過人。" : "");
        r.put("FlowerDaTao", peach ? 1 : 0);
        r.put("FlowerDaTaoText", peach ? "命帶桃花，異性緣旺。" : "");
        boolean smallPeach = branch(c, 2) == peachBlossom(branch(c, 0));
        r.put("FlowerXiaoTao", smallPeach ? 1 : 0);
        r.put("FlowerXiaoTaoText", smallPeach ? "日坐年支桃花。" : "");
        r.put("FlowerCaiZhi", water >= 30 ? 1 : 0);
        r.put("FlowerCaiZhiText", water >= 30 ? "親水之花開。" : "");
        int spouseRole = roleIndex(roles, spouse);
        String fruit = stars == 0 ? "kong" : spouseRole <= 1 ? "mi" : spouseRole == 2 ? "qing" : "ku";
        r.put("Fruit", fruit);
        r.put("FruitText", "配偶星為命局之" + "喜用閑仇忌".charAt(spouseRole) + "神。");
        boolean dayClash = clash(branch(c, 1), dayBranch) || clash(branch(c, 3), dayBranch);
        r.put("BugBig", dayClash ? 1 : 0);
        r.put("BugBigText", dayClash ? "夫妻宮逢沖。" : "");
        int bugSmall = harm(branch(c, 1), dayBranch) || harm(branch(c, 3), dayBranch) ? 2
                : punishment(branch(c, 1), dayBranch) || punishment(branch(c, 3), dayBranch) ? 1 : 0;
        r.put("BugSmall", bugSmall);
        r.put("BugSmallText", bugSmall == 0 ? "" : bugSmall == 2 ? "夫妻宮逢害。" : "夫妻宮逢刑。");
        boolean knife = tenGod(c, stem(c, 1)) == 1 || tenGod(c, stem(c, 3)) == 1;
        r.put("Knife", knife ? 1 : 0);
        r.put("KnifeText", knife ? "劫財透干，防第三者。" : "");
        int stable = Math.max(10, Math.min(100, 70 - (dayClash ? 20 : 0) - bugSmall * 10 - (knife ? 15 : 0) + (spouseRole <= 1 ? 15 : 0)));
        int charm = Math.max(10, Math.min(100, 50 + (peach ? 25 : 0) + (smallPeach ? 10 : 0) + power[spouse] / 2));
        int happy = Math.max(10, Math.min(100, (stable + 60 + roleScore(roles, spouse)) / 2 + 10));
        r.put("StableIndex", stable);
        r.put("HappyIndex", happy);
        r.put("CharmIndex", charm);
        r.put("ManToWomanIndex", c.male ? 0 : Math.min(100, power[spouse] * 2));
        r.put("WomanToManIndex", c.male ? Math.min(100, power[spouse] * 2) : 0);
        r.put("GoodWords", stable >= 60 ? "婚姻穩定，白頭偕老。" : "婚姻多波折，宜互相包容。");
        r.put("GoodInfoClean", spouseRole <= 1 ? "配偶星為喜用，得配偶之助。" : "");
        r.put("BadInfoClean", dayClash ? "夫妻宮逢沖，聚少離多。" : "");
        r.put("IsShowAds", false);
        return Json.write(practice(r, call));
    }

    // ------------------------------------------------------------ health

    static Object health(Call call, String shouDong) {
        BaziChart c = chart(call.require("userString"));
        int[] roles = BaziChartMethods.roles(c, shouDong);
        int[] power = c.elementPower();
        int me = c.dayStem() / 2;
        LinkedHashMap<String, Object> r = new LinkedHashMap<>();
        int self = power[me] + power[Math.floorMod(me - 1, 5)];
        int head = self >= 70 ? 1 : self >= 55 ? 2 : self >= 45 ? 3 : self >= 35 ? 4 : self >= 20 ? 5 : 6;
        r.put("Head", head);
        int body = self >= 55 ? 1 : self >= 40 ? 2 : 3;
        r.put("Body", body);
        r.put("BodyText", "日主" + GAN.charAt(c.dayStem()) + "得生扶" + self + "%。");
        int useful = roles[1];
        String[] danTian = {"yellow", "red", "white", "blue", "black"};
        int earth = power[2];
        String dt = earth >= 30 ? "red" : earth >= 20 ? "yellow" : earth >= 12 ? "white" : earth >= 6 ? "blue" : "black";
        r.put("DanTian", dt);
        r.put("DanTianText", "土主脾胃，佔" + earth + "%。用神屬" + ELEMENTS.charAt(useful) + "。");
        String[] keys = {"Mu", "Huo", "Tu", "Jin", "Shui"};
        String[] organs = {"肝膽", "心臟", "脾胃", "肺", "腎"};
        for (int i = 0; i < 5; i++) {
            r.put(keys[i], power[i]);
            r.put(keys[i] + "Text", ELEMENTS.charAt(i) + "主" + organs[i] + "，佔" + power[i] + "%。");
        }
        int zaoQi = Math.min(9, power[1] / 5);
        int shiQi = Math.min(9, power[4] / 5);
        r.put("ZaoQi", zaoQi);
        r.put("ZaoQiText", "燥氣" + zaoQi + "0%。");
        r.put("ShiQi", shiQi);
        r.put("ShiQiText", "濕氣" + shiQi + "0%。");
        // Injury regions: head, eye, face, neck, shoulder/hand ×2, abdomen, left foot, right foot.
        int[] hong = new int[9];
        int[] places = {0, 1, 3};
        int dayBranch = branch(c, 2);
        for (int i = 0; i < places.length; i++) {
            int b = branch(c, places[i]);
            if (clash(b, dayBranch)) {
                hong[new int[]{0, 4, 7}[i]] = 1;
            }
            if (punishment(b, dayBranch)) {
                hong[new int[]{2, 5, 8}[i]] = 1;
            }
            if (harm(b, dayBranch)) {
                hong[new int[]{1, 3, 6}[i]] = 1;
            }
        }
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < hong.length; i++) {
            sb.append(i == 0 ? "" : ",").append(hong[i]);
        }
        r.put("HongShang", sb.append(']').toString());
        r.put("HongShangText", "地支刑沖害之處易有損傷。");
        r.put("ShareTitle", "健康人");
        r.put("ShareDescn", "五行：木" + power[0] + "% 火" + power[1] + "% 土" + power[2] + "% 金" + power[3] + "% 水" + power[4] + "%");
        r.put("ShareUrl", Call.pageUrl("share/man.html"));
        return Json.write(practice(r, call));
    }

    // ------------------------------------------------------------ temperament

    static Object power(Call call) {
        BaziChart c = chart(call.require("userString"));
        int[] power = c.elementPower();
        LinkedHashMap<String, Object> r = new LinkedHashMap<>();
        // 仁 木, 禮 (力) 火, 信 (心) 土, 義 金, 智 (志) 水.
        String[] keys = {"Ren", "Li", "Xin", "Yi", "Zhi"};
        String[] virtues = {"忍", "力", "心", "義", "志"};
        for (int i = 0; i < 5; i++) {
            String k = keys[i];
            r.put(k, power[i]);
            r.put(k + "Text", virtues[i] + "屬" + ELEMENTS.charAt(i) + "，佔" + power[i] + "%。");
            r.put(k + "DescnText", power[i] >= 30 ? virtues[i] + "過旺" : power[i] >= 15 ? virtues[i] + "適中" : virtues[i] + "不足");
            r.put(k + "PowerText", virtues[i] + "之力" + power[i] + "%");
            r.put(k + "ShortText", virtues[i] + power[i] + "%");
        }
        r.put("RiZhu", String.valueOf(GAN.charAt(c.dayStem())));
        r.put("RiZhuText", "日主" + GAN.charAt(c.dayStem()) + ELEMENTS.charAt(c.dayStem() / 2) + "，" + (c.strong() ? "身強" : "身弱") + "。");
        List<Object> array = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            array.add(c.gz(i));
        }
        r.put("Array", array);
        return Json.write(practice(r, call));
    }

    // ------------------------------------------------------------ character

    static Object fate(Call call) {
        BaziChart c = chart(call.require("userString"));
        int[] roles = c.xiYong();
        int me = c.dayStem() / 2;
        int monthGod = tenGod(c, GAN.indexOf(BaziChart.cangGan(branch(c, 1)).charAt(0)));
        String[] keywords = {"仁慈、正直", "熱情、禮貌", "誠信、穩重", "果斷、義氣", "聰慧、靈活"};
        LinkedHashMap<String, Object> r = new LinkedHashMap<>();
        r.put("WuXing", String.valueOf(ELEMENTS.charAt(me)));
        r.put("Fate", TEN_GODS[monthGod] + "格");
        r.put("Key", keywords[me]);
        int useful = roles[1];
        r.put("GoodNumber", GOOD_NUMBER[useful]);
        r.put("GoodColor", GOOD_COLOR[useful]);
        r.put("GoodPosition", GOOD_POSITION[useful]);
        r.put("GoodShape", GOOD_SHAPE[useful]);
        r.put("GeneralDescn2", "日主" + GAN.charAt(c.dayStem()) + ELEMENTS.charAt(me) + "，生於" + ZHI.charAt(branch(c, 1)) + "月，"
                + (c.strong() ? "身強" : "身弱") + "，性格" + keywords[me] + "。");
        r.put("CauseDescn2", "月令" + TEN_GODS[monthGod] + "，事業宜向" + GOOD_POSITION[useful] + "發展。");
        int spouse = c.male ? (me + 2) % 5 : (me + 3) % 5;
        r.put("FeelingDescn2", "配偶星屬" + ELEMENTS.charAt(spouse) + "，夫妻宮坐" + ZHI.charAt(branch(c, 2)) + "。");
        r.put("WealthDescn", "財星屬" + ELEMENTS.charAt((me + 2) % 5) + "，佔命局" + c.elementPower()[(me + 2) % 5] + "%。");
        r.put("ShareTitle", "性格分析");
        r.put("ShareDescn", "五行屬" + ELEMENTS.charAt(me) + "，" + TEN_GODS[monthGod] + "格");
        r.put("ShareUrl", Call.pageUrl("share/character.html"));
        return Json.write(practice(r, call));
    }

    // ------------------------------------------------------------ marriage match

    static final String[] MATCH_ITEMS = {"幸福指數", "穩定指數", "和諧指數", "心靈默契", "互補互助", "六親和睦", "理財觀念",
            "子女緣分", "家庭和美", "總論"};

    /** The match rate (30-98) of two charts and its parts. */
    static int[] matchParts(BaziChart man, BaziChart woman) {
        int yb1 = branch(man, 0), yb2 = branch(woman, 0);
        int db1 = branch(man, 2), db2 = branch(woman, 2);
        int ds1 = man.dayStem(), ds2 = woman.dayStem();
        int zodiac = sixHarmony(yb1, yb2) ? 20 : trine(yb1) == trine(yb2) && yb1 != yb2 ? 15
                : clash(yb1, yb2) ? -20 : harm(yb1, yb2) ? -10 : punishment(yb1, yb2) ? -10 : 0;
        int palace = sixHarmony(db1, db2) ? 15 : trine(db1) == trine(db2) && db1 != db2 ? 10
                : clash(db1, db2) ? -15 : harm(db1, db2) ? -8 : 0;
        int stems = stemUnion(ds1, ds2) ? 10 : 0;
        // Each one's useful element strong in the other's chart.
        int useful = (woman.elementPower()[man.xiYong()[1]] + man.elementPower()[woman.xiYong()[1]]) / 4;
        int rate = Math.max(30, Math.min(98, 55 + zodiac + palace + stems + useful));
        return new int[]{rate, zodiac, palace, stems, useful};
    }

    static String rateString(int rate) {
        return rate >= 85 ? "上等婚配" : rate >= 70 ? "中上婚配" : rate >= 55 ? "中等婚配" : "下等婚配";
    }

    static Object heHunRate(Call call) {
        int[] parts = matchParts(chart(call.require("manString")), chart(call.require("womanString")));
        return Json.write(practice(Json.map("Rate", parts[0], "RateString", rateString(parts[0])), call));
    }

    static LinkedHashMap<String, Object> heHun(String manString, String womanString, Call call) {
        BaziChart man = chart(manString), woman = chart(womanString);
        int[] p = matchParts(man, woman);
        LinkedHashMap<String, Object> r = new LinkedHashMap<>();
        r.put("ManString", manString);
        r.put("WomanString", womanString);
        r.put("Rate", p[0]);
        r.put("RateString", rateString(p[0]));
        r.put("GeneralComment", "男屬" + BaziChart.SHENG_XIAO[branch(man, 0)] + "，女屬" + BaziChart.SHENG_XIAO[branch(woman, 0)]
                + "，生肖" + (p[1] > 0 ? "相合" : p[1] < 0 ? "相沖" : "平和") + "；日支" + ZHI.charAt(branch(man, 2))
                + ZHI.charAt(branch(woman, 2)) + (p[2] > 0 ? "相合" : p[2] < 0 ? "相沖" : "平和") + "，合婚得分" + p[0] + "分。");
        int[] scores = {p[0], 60 + p[2] * 2, 60 + p[1], 60 + p[3] * 3, 50 + p[4] * 2, 60 + p[1] / 2 + p[2] / 2,
                60 + p[4], 60 + p[3] * 2, (p[0] + 60) / 2, p[0]};
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < MATCH_ITEMS.length; i++) {
            int s = Math.max(10, Math.min(100, scores[i]));
            List<Object> item = new ArrayList<>();
            item.add(s);
            item.add(MATCH_ITEMS[i] + s + "分。");
            items.add(item);
        }
        r.put("arrResult", items);
        return practice(r, call);
    }

    static Object heHunCombo(Call call) {
        Map<String, Object> order = AccountMethods.orderByPayno(call.get("payNo", ""));
        if (order == null || !Boolean.TRUE.equals(order.get("Paid")) || order.get("manString") == null
                || order.get("womanString") == null) {
            return "";
        }
        return Json.write(heHun(String.valueOf(order.get("manString")), String.valueOf(order.get("womanString")), call));
    }

    // ------------------------------------------------------------ question box

    static Object addQuestion(Call call) {
        Map<String, Object> m = AccountMethods.member(call.get("memberId", ""));
        if (m == null) {
            return Json.map("Status", -2, "Message", "not signed in");
        }
        long credit = AccountMethods.credit(m);
        if (credit < QUESTION_PRICE) {
            return Json.map("Status", -1, "Credit", credit);
        }
        String id = String.valueOf(m.get("Id"));
        Store.table("members").edit(id, Json.map("Credit", credit - QUESTION_PRICE));
        Map<String, Object> q = Store.table("questions").save(Json.map(
                "Owner", "m:" + id,
                "UserString", call.get("userString", ""),
                "Type", call.get("type", ""),
                "Content", call.get("content", ""),
                "ParentId", call.get("id", ""),
                "Time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                "Answer", ""));
        return Json.map("Status", 1, "Id", q.get("Id"), "Credit", credit - QUESTION_PRICE);
    }
}
