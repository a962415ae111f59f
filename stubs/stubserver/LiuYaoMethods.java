// Part of the stand-in for the app's servers (no real server is reachable here): the liuyao and gua
// (divination) web methods, with the hexagram reckoning they answer from.
package stubserver;

import static stubserver.Json.text;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Liuyao, Retrofit form POSTs to ContentService.asmx (answers JSON {Code, Message, Data}; owner =
 * the member, or the device when nobody is logged in):
 * <ul>
 * <li>TrigramLiuYaoShortCutInput (lang) → Data{ShortCurInputList}: the owner's recent titles
 * (newest first) followed by the topics of table "liuyaoTopics".</li>
 * <li>TrigramLiuYao202304 (type, array, date, nongliStatus, title, collectId) → Data = the reading
 * (LiuYaoResultVo): the hexagram cast from {@code array} by the way {@code type} names (1 manual, 2
 * specify, 3 coins, 4 computer: six digits, line 1 first, 1 少陽 2 少陰 3 老陽 4 老陰; 5 time:
 * "label|yyyy-MM-dd HH:mm", reckoned from the lunar date; 6 characters; 7 names: "ben,bian"
 * indexes of the 64 names in palace order, bian -1 for none), its changed hexagram, palace,
 * 世/應, 納甲 branches, 六親, 六神 (from the day stem), 伏神, the stem-branches of the date and
 * the popups. With a collectId, the saved reading of table "liuyaoCollects" is answered with its
 * remarks (table "liuyaoRemarks").</li>
 * <li>SaveTrigramLiuYaoRemarks (collectId, collectJson, remarksContent): a member only; keeps the
 * reading (a new collect from collectJson when collectId is 0 or not the member's) and the remark
 * when the content is not empty → Data{CollectId}.</li>
 * <li>DeleteTrigramLiuYaoRemark (collectId, remarksId), DeleteTrigramLiuYaoCollect (collectId, with
 * its remarks): the member's own only → Code 1, else Code 0.</li>
 * <li>GetTrigramLiuYaoCollectList202304 (pageIndex) → Data{CollectList[{CollectId, Title, TypeDesc,
 * CreateTime, BenGuaName, BianGuaName}]}, newest first, 10 a page.</li>
 * </ul>
 * Gua, SOAP through WebServiceData (answers JSON text):
 * <ul>
 * <li>GetGua (array, thingId, userString): the free reading of six digits 1-4 for the topic →
 * {ThingName, IsBianGua, BianGuaExplain, TimeBaZi, Explain, ThingExplain, GuaPan, TrigramTime,
 * practice fields, Share*}.</li>
 * <li>trigramSave (thingId, array, date): a member only; keeps the reading in table "trigrams" →
 * {Status 1, Id}; Status 0 when signed out.</li>
 * <li>GetTrigramByDeviceAndId (id): the caller's reading kept by trigramSave, or the paid one kept
 * by AndroidCreditPayTrigramByMemberIdDevice (AccountMethods, table "orders", paid from the members'
 * credits) → the same fields as GetGua; a fault when there is none.</li>
 * </ul>
 */
public final class LiuYaoMethods {

    static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    static final String ELEMENTS = "木火土金水";
    /** Element (index into ELEMENTS) of each branch. */
    static final int[] BRANCH_ELEMENT = {4, 2, 0, 0, 2, 1, 1, 2, 3, 3, 2, 4};
    static final String[] SPIRITS = {"青龍", "朱雀", "勾陳", "螣蛇", "白虎", "玄武"};
    static final String[] SPIRIT_MEANING = {
            "主喜慶、財帛、酒色，吉事多應。", "主口舌、文書、信息。", "主田土、遲滯、牽連。",
            "主虛驚、怪異、纏繞。", "主兇喪、血光、威勢。", "主暗昧、盜賊、私情。"};
    static final String[] TYPE_NAMES = {"", "手工起卦", "指定起卦", "銅錢起卦", "電腦起卦", "時間起卦", "漢字起卦", "卦名起卦"};
    static final String[] GENERATIONS = {"本宮", "一世", "二世", "三世", "四世", "五世", "遊魂", "歸魂"};
    /** Lines flipped from the palace's pure hexagram for each generation (bit 0 = line 1). */
    static final int[] GENERATION_MASK = {0, 0b1, 0b11, 0b111, 0b1111, 0b11111, 0b10111, 0b10000};
    static final int[] GENERATION_SHI = {6, 1, 2, 3, 4, 5, 4, 3};
    /** The palaces in order (乾 兌 離 震 巽 坎 艮 坤) by trigram code (bit 0 = bottom line). */
    static final int[] PALACE_TRIGRAM = {7, 3, 5, 1, 6, 2, 4, 0};
    /** The 64 names in palace order: palace p, generation g at p * 8 + g. */
    static final String[] NAMES = {
            "乾為天", "天風姤", "天山遁", "天地否", "風地觀", "山地剝", "火地晉", "火天大有",
            "兌為澤", "澤水困", "澤地萃", "澤山咸", "水山蹇", "地山謙", "雷山小過", "雷澤歸妹",
            "離為火", "火山旅", "火風鼎", "火水未濟", "山水蒙", "風水渙", "天水訟", "天火同人",
            "震為雷", "雷地豫", "雷水解", "雷風恒", "地風升", "水風井", "澤風大過", "澤雷隨",
            "巽為風", "風天小畜", "風火家人", "風雷益", "天雷無妄", "火雷噬嗑", "山雷頤", "山風蠱",
            "坎為水", "水澤節", "水雷屯", "水火既濟", "澤火革", "雷火豐", "地火明夷", "地水師",
            "艮為山", "山火賁", "山天大畜", "山澤損", "火澤睽", "天澤履", "風澤中孚", "風山漸",
            "坤為地", "地雷複", "地澤臨", "地天泰", "雷天大壯", "澤天夬", "水天需", "水地比"};
    /** Trigrams by code: name, nature, element, branches of lines 1-3 inside, 4-6 outside. */
    static final String[] TRIGRAM_NAME = {"坤", "震", "坎", "兌", "艮", "離", "巽", "乾"};
    static final String[] TRIGRAM_NATURE = {"地", "雷", "水", "澤", "山", "火", "風", "天"};
    static final int[] TRIGRAM_ELEMENT = {2, 0, 4, 3, 2, 1, 0, 3};
    static final String[] INNER = {"未巳卯", "子寅辰", "寅辰午", "巳卯丑", "辰午申", "卯丑亥", "丑亥酉", "子寅辰"};
    static final String[] OUTER = {"丑亥酉", "午申戌", "申戌子", "亥酉未", "戌子寅", "酉未巳", "未巳卯", "午申戌"};
    /** 先天 numbers of the trigrams (乾1 … 坤8) → trigram code, for the time and character ways. */
    static final int[] XIANTIAN = {0, 7, 3, 5, 1, 6, 2, 4, 0};
    static final String[] RELATION_MEANING = {
            "同我者為兄弟，主同輩、朋友、競爭與破耗。", "生我者為父母，主長輩、文書、房屋與庇護。",
            "我生者為子孫，主晚輩、福德、醫藥與解憂。", "克我者為官鬼，主功名、官府、疾病與憂患。",
            "我克者為妻財，主錢財、妻室、物資與收穫。"};
    static final String[] RELATIONS = {"兄弟", "父母", "子孫", "官鬼", "妻財"};
    /** The gua topics by thingId - 1 (the app's wheel). */
    static final String[] THINGS = {"Career", "Wealth", "Love", "Marriage", "Health", "Study", "Exams",
            "Travel", "Lawsuit", "Lost items", "Family", "Children", "Friends", "Business", "Job seeking",
            "House moving", "Luck"};

    private static final int PAGE_SIZE = 10;
    private static final TimeZone CHINA = TimeZone.getTimeZone("Asia/Shanghai");

    private LiuYaoMethods() {
    }

    public static void register() {
        Store.Table topics = Store.table("liuyaoTopics");
        if (topics.isEmpty()) {
            for (String t : new String[]{"求財", "事業", "感情", "婚姻", "健康", "考試", "出行", "失物"}) {
                topics.save(Json.map("Title", t));
            }
        }
        Store.table("liuyaoInputs");
        Store.table("liuyaoCollects");
        Store.table("liuyaoRemarks");
        Store.table("trigrams");
        Registry.register("TrigramLiuYaoShortCutInput", LiuYaoMethods::shortCutInput);
        Registry.register("TrigramLiuYao202304", LiuYaoMethods::liuYao);
        Registry.register("SaveTrigramLiuYaoRemarks", LiuYaoMethods::saveRemarks);
        Registry.register("DeleteTrigramLiuYaoRemark", LiuYaoMethods::deleteRemark);
        Registry.register("GetTrigramLiuYaoCollectList202304", LiuYaoMethods::collectList);
        Registry.register("DeleteTrigramLiuYaoCollect", LiuYaoMethods::deleteCollect);
        Registry.register("GetGua", LiuYaoMethods::getGua);
        Registry.register("trigramSave", LiuYaoMethods::trigramSave);
        Registry.register("GetTrigramByDeviceAndId", LiuYaoMethods::trigramById);
    }

    // ------------------------------------------------------------------ the reckoning

    /** One cast: the six lines (1-4, line 1 first) and the moment it was cast for. */
    static final class Cast {
        final int[] lines;
        final Calendar time;

        Cast(int[] lines, Calendar time) {
            this.lines = lines;
            this.time = time;
        }

        int benBits() {
            int bits = 0;
            for (int i = 0; i < 6; i++) {
                if (lines[i] == 1 || lines[i] == 3) {
                    bits |= 1 << i;
                }
            }
            return bits;
        }

        int bianBits() {
            int bits = benBits();
            for (int i = 0; i < 6; i++) {
                if (lines[i] >= 3) {
                    bits ^= 1 << i;
                }
            }
            return bits;
        }

        boolean moving() {
            return benBits() != bianBits();
        }
    }

    /** Index (palace * 8 + generation) of the hexagram with these lines. */
    static int hexagramIndex(int bits) {
        for (int p = 0; p < 8; p++) {
            int pure = PALACE_TRIGRAM[p] | PALACE_TRIGRAM[p] << 3;
            for (int g = 0; g < 8; g++) {
                if ((pure ^ GENERATION_MASK[g]) == bits) {
                    return p * 8 + g;
                }
            }
        }
        throw new IllegalStateException("no hexagram for " + bits);
    }

    static int linesOf(int index) {
        int p = index / 8;
        return (PALACE_TRIGRAM[p] | PALACE_TRIGRAM[p] << 3) ^ GENERATION_MASK[index % 8];
    }

    static String name(int bits) {
        return NAMES[hexagramIndex(bits)];
    }

    /** Palace element of a hexagram (the element of its palace's trigram). */
    static int palaceElement(int bits) {
        return TRIGRAM_ELEMENT[PALACE_TRIGRAM[hexagramIndex(bits) / 8]];
    }

    static int shi(int bits) {
        return GENERATION_SHI[hexagramIndex(bits) % 8];
    }

    static int ying(int bits) {
        int s = shi(bits);
        return s > 3 ? s - 3 : s + 3;
    }

    /** Branch (index into BRANCHES) of line {@code line} (0-5) by 納甲. */
    static int branch(int bits, int line) {
        String table = line < 3 ? INNER[bits & 7] : OUTER[bits >> 3 & 7];
        return BRANCHES.indexOf(table.charAt(line % 3));
    }

    /** 六親 (index into RELATIONS) of an element seen from the palace element {@code me}. */
    static int relation(int me, int other) {
        if (me == other) {
            return 0;
        }
        if ((other + 1) % 5 == me) {
            return 1;
        }
        if ((me + 1) % 5 == other) {
            return 2;
        }
        if ((other + 2) % 5 == me) {
            return 3;
        }
        return 4;
    }

    static String lineRelation(int palaceBits, int bits, int line) {
        int b = branch(bits, line);
        return RELATIONS[relation(palaceElement(palaceBits), BRANCH_ELEMENT[b])];
    }

    /** The stem-branch indexes (0-59) of year, month, day and hour of a moment in China time. */
    static int[] ganZhi(Calendar time) {
        LocalDateTime moment = LocalDateTime.ofInstant(time.toInstant(), ZoneOffset.ofHours(8));
        return new BaziChart("", true, moment, false).pillars.clone();
    }

    static String gz(int index) {
        return BaziChart.ganZhi(index);
    }

    /** 旬空: the two empty branches of the day's decade. */
    static String xunKong(int dayIndex) {
        int start = dayIndex - dayIndex % 10;
        return "" + BRANCHES.charAt((start + 10) % 12) + BRANCHES.charAt((start + 11) % 12);
    }

    /** Lunar year branch (1-12), month and day of a moment, from android.icu's Chinese calendar. */
    static int[] lunar(Calendar time) {
        android.icu.util.TimeZone china = android.icu.util.TimeZone.getTimeZone("Asia/Shanghai");
        android.icu.util.ChineseCalendar c = new android.icu.util.ChineseCalendar(china);
        c.setTimeInMillis(time.getTimeInMillis());
        int year = c.get(android.icu.util.ChineseCalendar.EXTENDED_YEAR) - 2637;
        return new int[]{Math.floorMod(year - 4, 12) + 1, c.get(android.icu.util.ChineseCalendar.MONTH) + 1,
                c.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH),
                c.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH)};
    }

    static Calendar parseTime(String text) {
        Calendar c = Calendar.getInstance(CHINA, Locale.US);
        if (text == null || text.trim().isEmpty()) {
            return c;
        }
        String t = text.trim();
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
            f.setTimeZone(CHINA);
            f.setLenient(false);
            try {
                c.setTime(f.parse(t));
                return c;
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        throw new Registry.ServiceError("日期格式錯誤: " + text);
    }

    static int[] digits(String array) {
        String a = array == null ? "" : array.trim();
        if (!a.matches("[1-4]{6}")) {
            throw new Registry.ServiceError("卦爻不完整");
        }
        int[] lines = new int[6];
        for (int i = 0; i < 6; i++) {
            lines[i] = a.charAt(i) - '0';
        }
        return lines;
    }

    /** Lines of a hexagram and its changed one (bian -1: no moving line). */
    static int[] fromNames(int ben, int bian) {
        int b = linesOf(ben);
        int c = bian < 0 ? b : linesOf(bian);
        int[] lines = new int[6];
        for (int i = 0; i < 6; i++) {
            boolean yang = (b >> i & 1) == 1;
            boolean changes = (b >> i & 1) != (c >> i & 1);
            lines[i] = yang ? (changes ? 3 : 1) : (changes ? 4 : 2);
        }
        return lines;
    }

    /** 梅花 number cast: upper and lower trigram by 先天 number, one moving line. */
    static int[] fromNumbers(int upperNumber, int lowerNumber, int movingNumber) {
        int upper = XIANTIAN[Math.floorMod(upperNumber - 1, 8) + 1];
        int lower = XIANTIAN[Math.floorMod(lowerNumber - 1, 8) + 1];
        int bits = lower | upper << 3;
        int moving = Math.floorMod(movingNumber - 1, 6);
        int[] lines = new int[6];
        for (int i = 0; i < 6; i++) {
            boolean yang = (bits >> i & 1) == 1;
            lines[i] = yang ? (i == moving ? 3 : 1) : (i == moving ? 4 : 2);
        }
        return lines;
    }

    /** The cast of a liuyao request: the lines by the way {@code type} names, and the time of {@code date}. */
    static Cast cast(int type, String array, String date) {
        Calendar time = parseTime(date);
        String a = array == null ? "" : array.trim();
        switch (type) {
            case 5: {
                // "label|yyyy-MM-dd HH:mm": year branch + lunar month + lunar day over 8 for the
                // upper trigram, plus the hour branch for the lower one and over 6 for the moving line.
                Calendar at = parseTime(a.contains("|") ? a.substring(a.indexOf('|') + 1) : a);
                int[] l = lunar(at);
                int sum = l[0] + l[1] + l[2];
                int hourNumber = (at.get(Calendar.HOUR_OF_DAY) + 1) / 2 % 12 + 1;
                return new Cast(fromNumbers(sum, sum + hourNumber, sum + hourNumber), time);
            }
            case 6: {
                // Characters: the code points at even places make the upper number, those at odd
                // places the lower (a single character: its code point over 8), their sum the moving line.
                if (a.isEmpty() || a.length() > 10) {
                    throw new Registry.ServiceError("請填寫1~10個漢字");
                }
                int even = 0, odd = 0;
                for (int i = 0; i < a.length(); i++) {
                    if (i % 2 == 0) {
                        even += a.charAt(i);
                    } else {
                        odd += a.charAt(i);
                    }
                }
                if (a.length() == 1) {
                    odd = even / 8;
                }
                return new Cast(fromNumbers(even, odd, even + odd), time);
            }
            case 7: {
                String[] parts = a.split(",");
                try {
                    int ben = Integer.parseInt(parts[0].trim());
                    int bian = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : -1;
                    if (ben < 0 || ben >= 64 || bian >= 64) {
                        throw new NumberFormatException(a);
                    }
                    return new Cast(fromNames(ben, bian), time);
                } catch (NumberFormatException e) {
                    throw new Registry.ServiceError("請選擇卦象");
                }
            }
            default:
                return new Cast(digits(a), time);
        }
    }

    private static Map<String, Object> popup(String title, String descn) {
        return Json.map("Title", title, "Descn", descn);
    }

    static String trigramText(int bits) {
        int upper = bits >> 3 & 7, lower = bits & 7;
        return "上" + TRIGRAM_NAME[upper] + TRIGRAM_NATURE[upper] + "下" + TRIGRAM_NAME[lower] + TRIGRAM_NATURE[lower];
    }

    static String palaceText(int bits) {
        int index = hexagramIndex(bits);
        return TRIGRAM_NAME[PALACE_TRIGRAM[index / 8]] + "宮";
    }

    static String descn(int bits, String separator) {
        int index = hexagramIndex(bits);
        return trigramText(bits) + separator + palaceText(bits) + GENERATIONS[index % 8] + "卦，五行屬"
                + ELEMENTS.charAt(palaceElement(bits)) + separator + "世在" + shi(bits) + "爻，應在" + ying(bits) + "爻";
    }

    /** The reading a liuyao request shows (LiuYaoResultVo's fields). */
    static Map<String, Object> reading(int type, String title, Cast cast, String date, boolean lunarDate) {
        int ben = cast.benBits();
        int bian = cast.bianBits();
        boolean moving = cast.moving();
        int[] gz = ganZhi(cast.time);
        int dayStem = gz[2] % 10;
        int firstSpirit = new int[]{0, 0, 1, 1, 2, 3, 4, 4, 5, 5}[dayStem];
        int me = palaceElement(ben);

        LinkedHashMap<String, Object> r = new LinkedHashMap<>();
        r.put("Title", title == null || title.isEmpty() ? "未填寫" : title);
        r.put("TimeDescn", timeDescn(cast.time, lunarDate));
        r.put("TypeDescn", type >= 1 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : "起卦");
        r.put("Type", type);
        r.put("GanZhi", gz(gz[0]) + "年 " + gz(gz[1]) + "月 " + gz(gz[2]) + "日 " + gz(gz[3]) + "時 ("
                + xunKong(gz[2]) + "空)");
        r.put("BenGuaName", name(ben));
        r.put("BenGuaDescn", descn(ben, "###"));
        r.put("BenGuaGongWuXing", palaceText(ben) + ELEMENTS.charAt(me));
        r.put("BenGuaIndex", 0);
        r.put("BianGuaStatsu", moving);
        r.put("BianGuaName", moving ? name(bian) : "");
        r.put("BianGuaDescn", moving ? descn(bian, "###") : "");
        r.put("BianGuaGongWuXing", moving ? palaceText(bian) + ELEMENTS.charAt(palaceElement(bian)) : "");
        r.put("BianGuaIndex", moving ? 1 : -1);

        List<Object> guaPops = new ArrayList<>();
        guaPops.add(popup(name(ben), name(ben) + "：" + descn(ben, "，") + "。"));
        if (moving) {
            guaPops.add(popup(name(bian), name(bian) + "：" + descn(bian, "，") + "。由" + name(ben) + "變出。"));
        }
        r.put("GuaPopInfoList", guaPops);

        // 伏神: a relation the hexagram lacks, found on the same line of its palace's pure hexagram.
        int pure = linesOf(hexagramIndex(ben) / 8 * 8);
        boolean[] present = new boolean[5];
        for (int i = 0; i < 6; i++) {
            present[relation(me, BRANCH_ELEMENT[branch(ben, i)])] = true;
        }

        List<Object> lines = new ArrayList<>();
        List<Object> popups = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            int b = branch(ben, i);
            int rel = relation(me, BRANCH_ELEMENT[b]);
            String element = String.valueOf(ELEMENTS.charAt(BRANCH_ELEMENT[b]));
            String spirit = SPIRITS[(firstSpirit + i) % 6];
            boolean yang = (ben >> i & 1) == 1;
            LinkedHashMap<String, Object> line = new LinkedHashMap<>();
            line.put("Index", i + 1);
            line.put("GuaXiang", yang ? "陽" : "陰");
            line.put("GuaXiangIndex", yang ? 1 : 2);
            line.put("DongYao", cast.lines[i] == 3 ? "○" : cast.lines[i] == 4 ? "×" : "");
            line.put("ShiYing", shiYing(ben, i));
            line.put("FuLei", RELATIONS[rel] + BRANCHES.charAt(b) + element);
            line.put("FuLeiPartOne", RELATIONS[rel]);
            line.put("FuLeiPartOneIndex", 0);
            line.put("FuLeiPartTwo", String.valueOf(BRANCHES.charAt(b)));
            line.put("FuLeiPartTwoIndex", 1);
            line.put("FuLeiPartThree", element);
            line.put("FuLeiPartThreeInex", 1);
            line.put("FuLeiPartFour", "");
            line.put("LiuShen", spirit);
            line.put("LiuShenIndex", 2);
            int pb = branch(pure, i);
            int pureRel = relation(me, BRANCH_ELEMENT[pb]);
            line.put("FuShen", present[pureRel] ? "" : RELATIONS[pureRel] + BRANCHES.charAt(pb) + ELEMENTS.charAt(BRANCH_ELEMENT[pb]));

            List<Object> pops = new ArrayList<>();
            pops.add(popup(RELATIONS[rel], RELATION_MEANING[rel]));
            pops.add(popup(BRANCHES.charAt(b) + element, "地支" + BRANCHES.charAt(b) + "，五行屬" + element + "；"
                    + palaceText(ben) + "屬" + ELEMENTS.charAt(me) + "，此爻為" + RELATIONS[rel] + "。"));
            pops.add(popup(spirit, spirit + SPIRIT_MEANING[(firstSpirit + i) % 6]));
            if (moving) {
                int cb = branch(bian, i);
                int crel = relation(me, BRANCH_ELEMENT[cb]);
                String celement = String.valueOf(ELEMENTS.charAt(BRANCH_ELEMENT[cb]));
                boolean cyang = (bian >> i & 1) == 1;
                line.put("OtherShiYing", shiYing(bian, i));
                line.put("OtherGuaXiang", cyang ? "陽" : "陰");
                line.put("OtherGuaXiangIndex", cyang ? 1 : 2);
                line.put("OtherFuLei", RELATIONS[crel] + BRANCHES.charAt(cb) + celement);
                line.put("OtherFuLeiPartOne", RELATIONS[crel]);
                line.put("OtherFuLeiPartOneIndex", 3);
                line.put("OtherFuLeiPartTow", String.valueOf(BRANCHES.charAt(cb)));
                line.put("OtherFuLeiPartTowIndex", 4);
                line.put("OtherFuLeiPartThree", celement);
                line.put("OtherFuLeiPartThreeIndex", 4);
                line.put("OtherFuLeiPartFour", "");
                pops.add(popup(RELATIONS[crel], RELATION_MEANING[crel]));
                pops.add(popup(BRANCHES.charAt(cb) + celement, "變卦" + name(bian) + "之地支" + BRANCHES.charAt(cb)
                        + "，五行屬" + celement + "，對本宮為" + RELATIONS[crel] + "。"));
            } else {
                line.put("OtherShiYing", "");
                line.put("OtherGuaXiang", "");
                line.put("OtherGuaXiangIndex", yang ? 1 : 2);
                line.put("OtherFuLei", "");
                line.put("OtherFuLeiPartOne", "");
                line.put("OtherFuLeiPartOneIndex", -1);
                line.put("OtherFuLeiPartTow", "");
                line.put("OtherFuLeiPartTowIndex", -1);
                line.put("OtherFuLeiPartThree", "");
                line.put("OtherFuLeiPartThreeIndex", -1);
                line.put("OtherFuLeiPartFour", "");
            }
            lines.add(line);
            popups.add(pops);
        }
        r.put("GuaPanArray", lines);
        r.put("PopUpsInfoList", popups);
        return r;
    }

    static String shiYing(int bits, int line) {
        return shi(bits) == line + 1 ? "世" : ying(bits) == line + 1 ? "應" : "";
    }

    static String timeDescn(Calendar time, boolean lunarFirst) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.US);
        f.setTimeZone(CHINA);
        String solar = "公曆 " + f.format(time.getTime());
        String lunarText;
        try {
            int[] l = lunar(time);
            String[] months = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "臘"};
            String[] tens = {"初", "十", "廿", "三"};
            String units = "一二三四五六七八九十";
            int d = l[2];
            String day = d == 10 ? "初十" : d == 20 ? "二十" : d == 30 ? "三十" : tens[d / 10] + units.charAt(d % 10 - 1);
            lunarText = "農曆 " + (l[3] == 1 ? "閏" : "") + months[l[1] - 1] + "月" + day;
        } catch (RuntimeException | LinkageError e) {
            lunarText = "";
        }
        if (lunarText.isEmpty()) {
            return solar;
        }
        return lunarFirst ? lunarText + "（" + solar + "）" : solar + "（" + lunarText + "）";
    }

    // ------------------------------------------------------------------ liuyao methods

    private static String member(Call call) {
        String m = call.get("memberId", "0");
        return m.isEmpty() ? "0" : m;
    }

    private static String owner(Call call) {
        String m = member(call);
        return "0".equals(m) ? "d:" + call.get("deviceId", "") : "m:" + m;
    }

    private static Map<String, Object> answer(int code, String message, Object data) {
        return Json.map("Code", code, "Message", message, "Data", data);
    }

    static Object shortCutInput(Call call) {
        List<String> titles = new ArrayList<>();
        List<Map<String, Object>> inputs = Store.table("liuyaoInputs").find("Owner", owner(call));
        Collections.reverse(inputs);
        for (Map<String, Object> row : inputs) {
            String t = text(row.get("Title"));
            if (!titles.contains(t)) {
                titles.add(t);
            }
        }
        for (Map<String, Object> row : Store.table("liuyaoTopics").list()) {
            String t = text(row.get("Title"));
            if (!titles.contains(t)) {
                titles.add(t);
            }
        }
        return answer(1, "", Json.map("ShortCurInputList", titles));
    }

    private static Map<String, Object> ownCollect(Call call, String collectId) {
        Map<String, Object> c = Store.table("liuyaoCollects").get(collectId);
        return c != null && owner(call).equals(text(c.get("Owner"))) ? c : null;
    }

    static Object liuYao(Call call) {
        int collectId = call.getInt("collectId", 0);
        int type;
        String array, date, title, nongli;
        Map<String, Object> saved = null;
        if (collectId != 0) {
            saved = ownCollect(call, String.valueOf(collectId));
            if (saved == null) {
                return answer(0, "記錄不存在", null);
            }
            type = Integer.parseInt(text(saved.get("Type")));
            array = text(saved.get("Array"));
            date = text(saved.get("Date"));
            title = text(saved.get("Title"));
            nongli = text(saved.get("NongliStatus"));
        } else {
            try {
                type = Integer.parseInt(call.get("type", "").trim());
            } catch (NumberFormatException e) {
                return answer(0, "起卦方式錯誤", null);
            }
            array = call.get("array", "");
            date = call.get("date", "");
            title = call.get("title", "");
            nongli = call.get("nongliStatus", "0");
        }
        Cast cast;
        try {
            cast = cast(type, array, date);
        } catch (Registry.ServiceError e) {
            return answer(0, e.getMessage(), null);
        }
        if (saved == null && !title.isEmpty() && !"未填寫".equals(title)) {
            Store.table("liuyaoInputs").save(Json.map("Owner", owner(call), "Title", title));
        }
        Map<String, Object> r = reading(type, title, cast, date, "1".equals(nongli));
        r.put("CollectId", collectId);
        r.put("CollectJson", Json.write(Json.map("type", type, "array", array, "date", date,
                "nongliStatus", nongli, "title", title)));
        List<Object> remarks = new ArrayList<>();
        if (collectId != 0) {
            for (Map<String, Object> row : Store.table("liuyaoRemarks").find("CollectId", collectId)) {
                remarks.add(Json.map("RemarskId", text(row.get("Id")), "RemarksContent", row.get("Content"),
                        "DateDescn", row.get("Time")));
            }
        }
        r.put("MemberRemarksList", remarks);
        return answer(1, "", r);
    }

    @SuppressWarnings("unchecked")
    static Object saveRemarks(Call call) {
        if ("0".equals(member(call))) {
            return answer(0, "請先登錄", null);
        }
        String collectId = call.get("collectId", "0");
        Map<String, Object> collect = ownCollect(call, collectId);
        if (collect == null) {
            Object parsed = Json.parse(call.get("collectJson", ""));
            if (!(parsed instanceof Map)) {
                return answer(0, "獲取數據失敗", null);
            }
            Map<String, Object> req = (Map<String, Object>) parsed;
            int type = (int) Double.parseDouble(text(req.get("type")));
            String array = text(req.get("array"));
            String date = text(req.get("date"));
            Cast cast;
            try {
                cast = cast(type, array, date);
            } catch (Registry.ServiceError e) {
                return answer(0, e.getMessage(), null);
            }
            String title = text(req.get("title"));
            collect = Store.table("liuyaoCollects").save(Json.map(
                    "Owner", owner(call),
                    "Type", type,
                    "Array", array,
                    "Date", date,
                    "NongliStatus", text(req.get("nongliStatus")),
                    "Title", title.isEmpty() ? "未填寫" : title,
                    "TypeDesc", type >= 1 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : "起卦",
                    "BenGuaName", name(cast.benBits()),
                    "BianGuaName", cast.moving() ? name(cast.bianBits()) : "",
                    "CreateTime", now()));
        }
        String id = text(collect.get("Id"));
        String content = call.get("remarksContent", "");
        if (!content.isEmpty()) {
            Store.table("liuyaoRemarks").save(Json.map("CollectId", id, "Content", content, "Time", now()));
        }
        return answer(1, "", Json.map("CollectId", Integer.parseInt(id)));
    }

    static Object deleteRemark(Call call) {
        Map<String, Object> remark = Store.table("liuyaoRemarks").get(call.get("remarksId", ""));
        if (remark == null || ownCollect(call, text(remark.get("CollectId"))) == null) {
            return answer(0, "批註不存在", null);
        }
        Store.table("liuyaoRemarks").delete(text(remark.get("Id")));
        return answer(1, "", null);
    }

    static Object collectList(Call call) {
        if ("0".equals(member(call))) {
            return answer(0, "請先登錄", null);
        }
        List<Map<String, Object>> rows = Store.table("liuyaoCollects").find("Owner", owner(call));
        Collections.reverse(rows);
        int page = Math.max(1, call.getInt("pageIndex", 1));
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            Map<String, Object> row = rows.get(i);
            list.add(Json.map("CollectId", Integer.parseInt(text(row.get("Id"))), "Title", row.get("Title"),
                    "TypeDesc", row.get("TypeDesc"), "CreateTime", row.get("CreateTime"),
                    "BenGuaName", row.get("BenGuaName"), "BianGuaName", row.get("BianGuaName")));
        }
        return answer(1, "", Json.map("CollectList", list));
    }

    static Object deleteCollect(Call call) {
        Map<String, Object> collect = ownCollect(call, call.get("collectId", ""));
        if (collect == null || "0".equals(member(call))) {
            return answer(0, "記錄不存在", null);
        }
        String id = text(collect.get("Id"));
        Store.table("liuyaoCollects").delete(id);
        Store.table("liuyaoRemarks").deleteWhere("CollectId", id);
        return answer(1, "", null);
    }

    // ------------------------------------------------------------------ gua methods

    /** The gua reading of six digits for a topic, cast at {@code time}. */
    static Map<String, Object> guaReading(Call call, int thingId, String array, Calendar time) {
        Cast cast = new Cast(digits(array), time);
        int ben = cast.benBits();
        int bian = cast.bianBits();
        int[] gz = ganZhi(time);
        String thing = thingId >= 1 && thingId <= THINGS.length ? THINGS[thingId - 1] : "Luck";
        int me = palaceElement(ben);
        int shiLine = shi(ben) - 1;
        int shiRel = relation(me, BRANCH_ELEMENT[branch(ben, shiLine)]);
        StringBuilder pan = new StringBuilder();
        for (int i = 5; i >= 0; i--) {
            int b = branch(ben, i);
            pan.append(RELATIONS[relation(me, BRANCH_ELEMENT[b])]).append(BRANCHES.charAt(b))
                    .append(ELEMENTS.charAt(BRANCH_ELEMENT[b])).append(' ')
                    .append((ben >> i & 1) == 1 ? "▅▅▅▅" : "▅  ▅").append(' ')
                    .append(shiYing(ben, i).isEmpty() ? "　" : shiYing(ben, i))
                    .append(cast.lines[i] == 3 ? " ○" : cast.lines[i] == 4 ? " ×" : "");
            if (i > 0) {
                pan.append('\n');
            }
        }
        LinkedHashMap<String, Object> r = new LinkedHashMap<>();
        r.put("ThingName", thing);
        r.put("IsBianGua", cast.moving());
        r.put("BianGuaExplain", cast.moving() ? name(ben) + "變" + name(bian) + "：" + descn(bian, "，") + "。" : "");
        r.put("TimeBaZi", gz(gz[0]) + "年 " + gz(gz[1]) + "月 " + gz(gz[2]) + "日 " + gz(gz[3]) + "時");
        r.put("Explain", name(ben) + "：" + descn(ben, "，") + "。");
        r.put("ThingExplain", "所問" + thing + "，世爻為" + RELATIONS[shiRel] + "，" + RELATION_MEANING[shiRel]);
        r.put("GuaPan", pan.toString());
        r.put("TrigramTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time.getTime()));
        Map<String, Object> m = AccountMethods.member(member(call));
        if (m != null) {
            int p = AccountMethods.points("m:" + m.get("Id"));
            AccountMethods.putPractice(r, p, p);
        }
        r.put("ShareTitle", name(ben));
        r.put("ShareDescn", thing + "：" + name(ben));
        r.put("ShareUrl", Call.pageUrl("gua/share.html"));
        r.put("ActivityFinish", false);
        r.put("ActivityDescn", "");
        r.put("NextAction", "");
        return r;
    }

    static Object getGua(Call call) {
        Map<String, Object> reading = guaReading(call, call.getInt("thingId", 0), call.get("array", ""), Calendar.getInstance());
        reading.putAll(AccountMethods.noviceTask(call, "NoviceActivityTrigram"));
        return reading;
    }

    static Object trigramSave(Call call) {
        if ("0".equals(member(call))) {
            return Json.map("Status", 0);
        }
        String array = call.get("array", "");
        digits(array);
        Calendar time = Calendar.getInstance();
        try {
            time.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(call.get("date", "")));
            if (time.get(Calendar.YEAR) < 1901) {
                time = Calendar.getInstance();
            }
        } catch (ParseException e) {
            time = Calendar.getInstance();
        }
        Map<String, Object> row = Store.table("trigrams").save(Json.map("Owner", owner(call),
                "ThingId", call.getInt("thingId", 0), "Array", array,
                "Date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time.getTime())));
        return Json.map("Status", 1, "Id", row.get("Id"));
    }

    static Object trigramById(Call call) {
        String id = call.get("id", "").trim();
        Map<String, Object> saved = Store.table("trigrams").get(id);
        if (saved != null && owner(call).equals(text(saved.get("Owner")))) {
            Calendar time = Calendar.getInstance();
            try {
                time.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text(saved.get("Date"))));
            } catch (ParseException ignored) {
                // keep now
            }
            return guaReading(call, Integer.parseInt(text(saved.get("ThingId"))), text(saved.get("Array")), time);
        }
        Map<String, Object> order = Store.table("orders").get(id);
        if (order != null && "AndroidCreditPayTrigramByMemberIdDevice".equals(text(order.get("Method")))
                && Boolean.parseBoolean(text(order.get("Paid")))
                && ("m:" + member(call)).equals(text(order.get("Owner")))) {
            if (text(order.get("Time")).isEmpty()) {
                Store.table("orders").edit(id, Json.map("Time", now()));
                order = Store.table("orders").get(id);
            }
            Calendar time = Calendar.getInstance();
            try {
                time.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text(order.get("Time"))));
            } catch (ParseException ignored) {
                // keep now
            }
            String thingId = text(order.get("thingId"));
            return guaReading(call, thingId.isEmpty() ? 0 : (int) Double.parseDouble(thingId), text(order.get("array")), time);
        }
        throw new Registry.ServiceError("no reading " + id + " for this caller");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
