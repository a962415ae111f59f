// Part of the stand-in for the app's servers (no real server is reachable here): the name, phone,
// plate and company tests, computed from the request's own values.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <ul>
 * <li>GetTestName (surname, name, userString, sex): five grids (五格) of the name by the usual
 * rules (天格 = surname strokes + 1, 人格 = last surname + first given, 地格 = given strokes, +1
 * for a one-character given name, 总格 = all strokes, 外格 = 总格 - 人格 + 1), each grid's element
 * by its last digit (1,2 木 3,4 火 5,6 土 7,8 金 9,0 水) and luck by the 81-number table →
 * {HanZiInfo[], WGSLData[], SCDetails, PointData, NameBase, ...}.</li>
 * <li>GetTestMobile (mobile), GetTestCarNO (carNo): the number of the last four digits by the
 * 80-remainder rule (last four / 80, the fraction × 80, 0 counts as 80) → {Score, JiXiongStr,
 * QzStr, ...}.</li>
 * <li>GetTestCompany (companyName): the strokes of the whole name as its number → {Score, WxStr,
 * ZyStr, QzStr, ...}.</li>
 * </ul>
 * Relationships (form POST, JSON in &lt;string&gt;), people in table "relations" (Owner, Position
 * 1..8, Avatar, UserString, GuiRenType, AddTime), pairs already read in "relationPairs" (Owner,
 * Id1, Id2 with 0 for the user): MemberRelationshipList → {RelationshipList: [{Id, Position, Avatar,
 * UserString, AddTime, GuiRenType, UnLock = a pair with the user was read}], DetailList: [{Id1, Id2,
 * AddTime}]}; MemberRelationshipAdd (position, avatar, userString) → {Status 1, Id}, -1 when that
 * person or that position is already taken; Edit (id, avatar, userString), Delete (id, also its
 * pairs), UpdateGuiRen (id, guiRenType), DetailAdd (id1, id2), DetailDelete (id1) → {Status 1|0}.
 * <p>
 * GetFateRelationship (userString, otherUserString): each person's element (命) is that of the
 * birth year's heavenly stem (甲乙 木, 丙丁 火, 戊己 土, 庚辛 金, 壬癸 水: (year - 4) mod 10, halved);
 * RelationshipInt by the five-element cycle from the first person's side: the other generates me
 * +5, same element +3, I generate the other +2, I control the other -2, the other controls me -4
 * (1990 金 with 1986 火: 火 controls 金 → -4). Day, month and year luck of each person: the day
 * score rule of YunShiMethods on today, on the month's first day, on the year's first day.
 * GetFateRelationshipJiXing: the other person is the first's 天贵人 when their element generates
 * the first's, 人贵人 when it is the same, 地贵人 when the first's generates it, none ("") when
 * either controls the other.
 * <p>
 * No stroke table ships here, so a character's stroke count is a stand-in: its code point mod 20,
 * plus 1 (1..20), the same for simplified and Kangxi counts.
 */
public final class NamesAndRelationsMethods {

    private NamesAndRelationsMethods() {
    }

    static final Set<Integer> LUCKY = new HashSet<>(Arrays.asList(1, 3, 5, 6, 7, 8, 11, 13, 15, 16,
            17, 18, 21, 23, 24, 25, 29, 31, 32, 33, 35, 37, 39, 41, 45, 47, 48, 52, 57, 61, 63, 65,
            67, 68, 81));

    public static void register() {
        Registry.register("GetTestName", NamesAndRelationsMethods::testName);
        Registry.register("GetTestMobile", c -> testNumber(c, c.get("mobile", "")));
        Registry.register("GetTestCarNO", c -> testNumber(c, c.get("carNo", "")));
        Registry.register("GetTestCompany", NamesAndRelationsMethods::testCompany);
        Registry.register("MemberRelationshipList", NamesAndRelationsMethods::relationList);
        Registry.register("MemberRelationshipAdd", NamesAndRelationsMethods::relationAdd);
        Registry.register("MemberRelationshipEdit", NamesAndRelationsMethods::relationEdit);
        Registry.register("MemberRelationshipDelete", NamesAndRelationsMethods::relationDelete);
        Registry.register("MemberRelationshipUpdateGuiRen", NamesAndRelationsMethods::relationGuiRen);
        Registry.register("MemberRelationshipDetailAdd", NamesAndRelationsMethods::detailAdd);
        Registry.register("MemberRelationshipDetailDelete", NamesAndRelationsMethods::detailDelete);
        Registry.register("GetFateRelationship", NamesAndRelationsMethods::fateRelationship);
        Registry.register("GetFateRelationshipJiXing", NamesAndRelationsMethods::fateJiXing);
    }

    /**
     * Real stroke counts do not follow the code point, but this stub derives them from it: '王'
     * (U+738B, 29579) gives 29579 % 20 + 1 = 20, though the character has 4 strokes.
     */
    static int strokes(int codePoint) {
        return codePoint % 20 + 1;
    }

    /** 1,2 木; 3,4 火; 5,6 土; 7,8 金; 9,0 水. */
    static String element(int number) {
        switch (number % 10) {
            case 1: case 2: return "木";
            case 3: case 4: return "火";
            case 5: case 6: return "土";
            case 7: case 8: return "金";
            default: return "水";
        }
    }

    /** Numbers above 81 count from 1 again (82 is 1). */
    static boolean lucky(int number) {
        int n = (number - 1) % 80 + 1;
        return LUCKY.contains(n);
    }

    /** Last four digits / 80, fraction × 80, rounded; 0 counts as 80. "13812345678" → 5678 → 78. */
    static int numberOf(String digits) {
        String d = digits.replaceAll("\\D", "");
        if (d.isEmpty()) {
            throw new Registry.ServiceError("no digits");
        }
        int last4 = Integer.parseInt(d.length() > 4 ? d.substring(d.length() - 4) : d);
        double frac = last4 / 80.0 - Math.floor(last4 / 80.0);
        int n = (int) Math.round(frac * 80);
        return n == 0 ? 80 : n;
    }

    static int score(int number) {
        return lucky(number) ? 70 + number % 30 : 40 + number % 30;
    }

    private static Map<String, Object> base() {
        return Json.map("UserPractice", 0, "PracticeLevel", "", "PracticeLevel2", "", "IsUpgrade", false,
                "ActivityFinish", false, "ActivityDescn", "", "NextAction", "",
                "ShareTitle", "", "ShareDescn", "", "ShareUrl", "");
    }

    private static String verdict(int number) {
        return lucky(number) ? "吉" : "凶";
    }

    static Object testNumber(Call call, String value) {
        int n = numberOf(value);
        Map<String, Object> r = base();
        r.putAll(AccountMethods.noviceTask(call, "NoviceActivityTestName"));
        String jx = verdict(n);
        r.put("Score", score(n));
        r.put("JiXiongStr", jx);
        r.put("QzStr", "Number " + n + " of " + value + ", " + element(n) + " element: " + jx);
        r.put("JiYeStr", "Foundation of number " + n + (lucky(n) ? ": steady growth" : ": take care"));
        r.put("JiaTingStr", "Family of number " + n + (lucky(n) ? ": harmony" : ": patience needed"));
        r.put("JianKang", "Health of number " + n + (lucky(n) ? ": good" : ": rest well"));
        r.put("ShiYueStr", "Career of number " + n + (lucky(n) ? ": rising" : ": slow"));
        r.put("HanYiStr", "Number " + n + " is a " + (lucky(n) ? "lucky" : "unlucky") + " number");
        r.put("YdzyStr", "Element " + element(n) + "|Number " + n);
        return Json.write(r);
    }

    static Object testCompany(Call call) {
        String name = call.require("companyName");
        int total = 0;
        for (int cp : name.codePoints().toArray()) {
            total += strokes(cp);
        }
        Map<String, Object> r = base();
        r.putAll(AccountMethods.noviceTask(call, "NoviceActivityTestName"));
        r.put("Score", score(total));
        r.put("WxStr", element(total));
        r.put("ZyStr", verdict(total));
        r.put("QzStr", name + ": total strokes " + total + ", " + verdict(total));
        r.put("JiYeStr", "Foundation of " + total + (lucky(total) ? ": steady" : ": unsteady"));
        r.put("ShiYueStr", "Business of " + total + (lucky(total) ? ": thriving" : ": hard going"));
        r.put("HanYiStr", "Number " + total + " is a " + (lucky(total) ? "lucky" : "unlucky") + " number");
        r.put("ImageVertical", "");
        r.put("Url", "");
        return Json.write(r);
    }

    private static Map<String, Object> grid(String title, int number) {
        String jx = verdict(number);
        return Json.map("Number", number, "JiXiongStr", jx,
                "QzStr", title + " " + number + " (" + element(number) + "): " + jx + jx + jx,
                "WgStr", title + " " + number, "HanYiStr", "The " + title + " number " + number
                        + " is " + (lucky(number) ? "lucky" : "unlucky") + ".");
    }

    static Object testName(Call call) {
        String xing = call.require("surname");
        String ming = call.require("name");
        int[] x = xing.codePoints().toArray();
        int[] m = ming.codePoints().toArray();
        if (x.length == 0 || m.length == 0) {
            throw new Registry.ServiceError("surname and name are needed");
        }
        List<Object> hanzi = new ArrayList<>();
        int sx = 0, sm = 0;
        for (int cp : x) {
            sx += strokes(cp);
            hanzi.add(Json.map("JianTi", new String(Character.toChars(cp)), "PinYin", "",
                    "JBiHua", strokes(cp), "KXBiHua", strokes(cp), "WuXing", element(strokes(cp))));
        }
        for (int cp : m) {
            sm += strokes(cp);
            hanzi.add(Json.map("JianTi", new String(Character.toChars(cp)), "PinYin", "",
                    "JBiHua", strokes(cp), "KXBiHua", strokes(cp), "WuXing", element(strokes(cp))));
        }
        int tian = x.length == 1 ? sx + 1 : sx;
        int ren = strokes(x[x.length - 1]) + strokes(m[0]);
        int di = m.length == 1 ? sm + 1 : sm;
        int zong = sx + sm;
        int wai = zong - ren + 1;
        List<Object> wgsl = new ArrayList<>();
        wgsl.add(Json.map("Number", element(tian) + element(ren) + element(di)));
        wgsl.add(grid("Heaven", tian));
        wgsl.add(grid("Person", ren));
        wgsl.add(grid("Earth", di));
        wgsl.add(grid("Outer", wai));
        wgsl.add(grid("Total", zong));
        int luckyGrids = 0;
        for (int n : new int[]{tian, ren, di, wai, zong}) {
            if (lucky(n)) luckyGrids++;
        }
        String sep = String.valueOf((char) 0x221E);
        String[] sc = new String[12];
        for (int i = 0; i < sc.length; i++) {
            sc[i] = xing + ming + " detail " + (i + 1) + ": " + luckyGrids + " of 5 grids lucky";
        }
        Map<String, Object> r = base();
        r.putAll(AccountMethods.noviceTask(call, "NoviceActivityTestName"));
        r.put("HanZiInfo", hanzi);
        r.put("WGSLData", wgsl);
        r.put("SCDetails", String.join(sep, sc));
        // 30 for the three talents, 10 a lucky grid (50), 20 for the meaning of the total
        r.put("PointData", Json.map("ScPoint", lucky(ren) && lucky(di) ? 30 : 15,
                "WgPoint", luckyGrids * 10, "MlPoint", lucky(zong) ? 20 : 10));
        String user = call.get("userString", "");
        r.put("NameBase", Json.map("BzStr", user, "XiYong", element(zong), "ScStr",
                element(tian) + element(ren) + element(di), "WgStr", "Total " + zong,
                "TuiJianMingZi", xing + element(zong) + "|" + xing + element(ren) + "|" + xing + element(di)));
        r.put("H5Url", Call.pageUrl("name/" + zong));
        return Json.write(r);
    }

    // ---- relationships -----------------------------------------------------------------------

    static final String RELATIONS = "relations";
    static final String PAIRS = "relationPairs";
    static final String[] ELEMENTS = {"木", "火", "土", "金", "水"};
    static final String[] ELEMENT_NAMES = {"Wood", "Fire", "Earth", "Metal", "Water"};

    private static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    private static Map<String, Object> status(boolean ok) {
        return Json.map("Status", ok ? 1 : 0);
    }

    private static Map<String, Object> ownRelation(Call call, String id) {
        Map<String, Object> r = Store.table(RELATIONS).get(id);
        return r != null && YunShiMethods.owner(call).equals(r.get("Owner")) ? r : null;
    }

    static Object relationList(Call call) {
        String owner = YunShiMethods.owner(call);
        List<Map<String, Object>> pairs = Store.table(PAIRS).find("Owner", owner);
        List<Object> people = new ArrayList<>();
        for (Map<String, Object> r : Store.table(RELATIONS).find("Owner", owner)) {
            boolean unlock = false;
            for (Map<String, Object> p : pairs) {
                unlock |= String.valueOf(r.get("Id")).equals(String.valueOf(p.get("Id1")))
                        && "0".equals(String.valueOf(p.get("Id2")));
            }
            people.add(Json.map("Id", Integer.parseInt(String.valueOf(r.get("Id"))), "Position", r.get("Position"),
                    "Avatar", r.get("Avatar"), "UserString", r.get("UserString"), "AddTime", r.get("AddTime"),
                    "GuiRenType", r.get("GuiRenType"), "UnLock", unlock));
        }
        List<Object> details = new ArrayList<>();
        for (Map<String, Object> p : pairs) {
            details.add(Json.map("Id1", p.get("Id1"), "Id2", p.get("Id2"), "AddTime", p.get("AddTime")));
        }
        return Json.write(Json.map("RelationshipList", people, "DetailList", details));
    }

    static Object relationAdd(Call call) {
        String owner = YunShiMethods.owner(call);
        int position = call.getInt("position", 0);
        String userString = call.get("userString", "");
        if (position < 1 || position > 8 || userString.isEmpty()) {
            return Json.write(status(false));
        }
        for (Map<String, Object> r : Store.table(RELATIONS).find("Owner", owner)) {
            if (userString.equals(r.get("UserString")) || String.valueOf(position).equals(String.valueOf(r.get("Position")))) {
                return Json.write(Json.map("Status", -1));
            }
        }
        Map<String, Object> saved = Store.table(RELATIONS).save(Json.map("Owner", owner, "Position", position,
                "Avatar", call.get("avatar", ""), "UserString", userString, "GuiRenType", "", "AddTime", now()));
        return Json.write(Json.map("Status", 1, "Id", Integer.parseInt(String.valueOf(saved.get("Id")))));
    }

    static Object relationEdit(Call call) {
        String id = call.get("id", "");
        boolean ok = ownRelation(call, id) != null && !call.get("userString", "").isEmpty()
                && Store.table(RELATIONS).edit(id, Json.map("Avatar", call.get("avatar", ""),
                        "UserString", call.get("userString", ""), "GuiRenType", ""));
        if (ok) {
            // the pairs read with the old birth data no longer hold
            deletePairs(YunShiMethods.owner(call), id);
        }
        return Json.write(status(ok));
    }

    private static void deletePairs(String owner, String id) {
        for (Map<String, Object> p : Store.table(PAIRS).find("Owner", owner)) {
            if (id.equals(String.valueOf(p.get("Id1"))) || id.equals(String.valueOf(p.get("Id2")))) {
                Store.table(PAIRS).delete(String.valueOf(p.get("Id")));
            }
        }
    }

    static Object relationDelete(Call call) {
        String id = call.get("id", "");
        boolean ok = ownRelation(call, id) != null && Store.table(RELATIONS).delete(id);
        if (ok) {
            deletePairs(YunShiMethods.owner(call), id);
        }
        return Json.write(status(ok));
    }

    static Object relationGuiRen(Call call) {
        String id = call.get("id", "");
        boolean ok = ownRelation(call, id) != null
                && Store.table(RELATIONS).edit(id, Json.map("GuiRenType", call.get("guiRenType", "")));
        return Json.write(status(ok));
    }

    static Object detailAdd(Call call) {
        String owner = YunShiMethods.owner(call);
        String id1 = call.get("id1", ""), id2 = call.get("id2", "");
        if (id1.isEmpty() || id2.isEmpty()) {
            return Json.write(status(false));
        }
        for (Map<String, Object> p : Store.table(PAIRS).find("Owner", owner)) {
            if (id1.equals(String.valueOf(p.get("Id1"))) && id2.equals(String.valueOf(p.get("Id2")))) {
                return Json.write(status(true));
            }
        }
        Store.table(PAIRS).save(Json.map("Owner", owner, "Id1", Integer.parseInt(id1), "Id2", Integer.parseInt(id2),
                "UserString", call.get("userString", ""), "OtherUserString", call.get("otherUserString", ""),
                "AddTime", now()));
        return Json.write(status(true));
    }

    static Object detailDelete(Call call) {
        String owner = YunShiMethods.owner(call);
        String id1 = call.get("id1", "");
        int n = 0;
        for (Map<String, Object> p : Store.table(PAIRS).find("Owner", owner)) {
            if (id1.equals(String.valueOf(p.get("Id1"))) || id1.equals(String.valueOf(p.get("Id2")))) {
                n += Store.table(PAIRS).delete(String.valueOf(p.get("Id"))) ? 1 : 0;
            }
        }
        return Json.write(status(n > 0));
    }

    /** 0 木, 1 火, 2 土, 3 金, 4 水: the element of the birth year's heavenly stem. */
    static int fateElement(String userString) {
        int year = YunShiMethods.birth(userString)[0];
        if (year == 0) {
            throw new Registry.ServiceError("no birth year in " + userString);
        }
        return Math.floorMod(year - 4, 10) / 2;
    }

    /** From the first person's side: +5, +3, +2, -2, -4 (see the class comment). */
    static int relationship(int mine, int other) {
        if (mine == other) return 3;
        if ((other + 1) % 5 == mine) return 5;
        if ((mine + 1) % 5 == other) return 2;
        if ((mine + 2) % 5 == other) return -2;
        return -4;
    }

    /** 天贵人, 人贵人, 地贵人 or "" (see the class comment). */
    static String jiXing(int mine, int other) {
        switch (relationship(mine, other)) {
            case 5: return "天贵人";
            case 3: return "人贵人";
            case 2: return "地贵人";
            default: return "";
        }
    }

    static Object fateRelationship(Call call) {
        String u = call.require("userString"), o = call.require("otherUserString");
        int a = fateElement(u), b = fateElement(o);
        int rel = relationship(a, b);
        java.time.LocalDate today = java.time.LocalDate.now();
        Map<String, Object> r = base();
        r.put("MyFate", ELEMENTS[a] + "命");
        r.put("MyFateDesc", "\t" + YunShiMethods.field(u, 0, "") + " has the " + ELEMENT_NAMES[a] + " fate.");
        r.put("MyFateShortDescn", ELEMENT_NAMES[a]);
        r.put("OtherFate", ELEMENTS[b] + "命");
        r.put("OtherFateDescn", YunShiMethods.field(o, 0, "") + " has the " + ELEMENT_NAMES[b] + " fate.");
        r.put("RelationshipInt", rel);
        r.put("MyDayLuck", YunShiMethods.dayScore(u, today));
        r.put("MyMonthLuck", YunShiMethods.dayScore(u, today.withDayOfMonth(1)));
        r.put("MyYearLuck", YunShiMethods.dayScore(u, today.withDayOfYear(1)));
        r.put("OtherDayLuck", YunShiMethods.dayScore(o, today));
        r.put("OtherMonthLuck", YunShiMethods.dayScore(o, today.withDayOfMonth(1)));
        r.put("OtherYearLuck", YunShiMethods.dayScore(o, today.withDayOfYear(1)));
        String how = rel == 5 ? "supports" : rel == 3 ? "walks beside" : rel == 2 ? "is supported by"
                : rel == -2 ? "is held back by" : "holds back";
        r.put("RelationshipSlogan", ELEMENT_NAMES[b] + " " + how + " " + ELEMENT_NAMES[a]);
        r.put("Key", rel > 0 ? "harmony" : "");
        r.put("BadKey", rel < 0 ? "friction" : "");
        r.put("KeyDescn", YunShiMethods.field(o, 0, "") + " (" + ELEMENT_NAMES[b] + ") " + how + " "
                + YunShiMethods.field(u, 0, "") + " (" + ELEMENT_NAMES[a] + "): relationship " + rel + ".");
        return Json.write(r);
    }

    static Object fateJiXing(Call call) {
        String u = call.require("userString"), o = call.require("otherUserString");
        int a = fateElement(u), b = fateElement(o);
        String jx = jiXing(a, b);
        Map<String, Object> r = base();
        r.put("JiXing", jx);
        r.put("JiXingDescn", jx.isEmpty() ? "" : " is your " + jx + ": " + ELEMENT_NAMES[b] + " and "
                + ELEMENT_NAMES[a] + " work well together.");
        r.put("KeyDescn", YunShiMethods.field(o, 0, "") + " (" + ELEMENT_NAMES[b] + ") and "
                + YunShiMethods.field(u, 0, "") + " (" + ELEMENT_NAMES[a] + ")"
                + (jx.isEmpty() ? ": no helper star." : ": " + jx + "."));
        return Json.write(r);
    }
}
