// Part of the stand-in for the app's servers (no real server is reachable here): the name, phone,
// plate and company tests of part P14, computed from the request's own values.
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
 * No stroke table ships here, so a character's stroke count is a stand-in: its code point mod 20,
 * plus 1 (1..20), the same for simplified and Kangxi counts.
 */
public final class P14Methods {

    private P14Methods() {
    }

    static final Set<Integer> LUCKY = new HashSet<>(Arrays.asList(1, 3, 5, 6, 7, 8, 11, 13, 15, 16,
            17, 18, 21, 23, 24, 25, 29, 31, 32, 33, 35, 37, 39, 41, 45, 47, 48, 52, 57, 61, 63, 65,
            67, 68, 81));

    public static void register() {
        Registry.register("GetTestName", P14Methods::testName);
        Registry.register("GetTestMobile", c -> testNumber(c, c.get("mobile", "")));
        Registry.register("GetTestCarNO", c -> testNumber(c, c.get("carNo", "")));
        Registry.register("GetTestCompany", P14Methods::testCompany);
    }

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
}
