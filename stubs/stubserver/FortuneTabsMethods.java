// Part of the stand-in for the app's servers (no real server is reachable here): the fortune hub
// tabs (day, month, year, lifetime wealth, past life), their credit purchases and
// order lists, and the home-screen widget's daily luck, computed from the request's own values.
package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Readings (Retrofit GET, JSON answers), all built from the birth fields of the request's
 * userString ("name|gender|cal|year|month|day|hour|…", see {@link YunShiMethods#birth}):
 * <ul>
 * <li>GetTodayLuck202209ForTraditional (userString, dateDiff) → ScoreList (7 days from today,
 * Score = {@link YunShiMethods#dayScore}) and DayLuckList (today, tomorrow, the day after: indexes
 * 1..5 in halves, lucky colour, number, directions, foods, good and bad hours as branch names).</li>
 * <li>GetMonthLuckForAppTraditional (date yyyy-MM, userString) → YearList (this year and next,
 * 12 months each, Status pass / had / open / not open, OrderId of a bought month) and the asked
 * month's reading (TermName: the solar term 節 that falls in it; the caller's practice fields); its
 * texts are empty and OrderId 0 unless that month is bought.</li>
 * <li>GetCarInDailyForTraditional (year, payNo, userString) → the year's reading (CarInfo), ten
 * year scores and AllYearList; PayNo and Package ("ten" / "all") come from a paid car order of
 * that userString (AccountMethods' "orders": AndroidCreditPayCarByMemberId with packages, CarBuy /
 * CarBuy201901 made paid by GooglePlayCheck). GetCarDayunInDailyForTraditional (payNo, year) → the
 * ten-year periods; an error for a payNo that is no paid order of the caller.</li>
 * <li>GetLifeCaiYunForTraditional (year, userString) → lifetime wealth: score of the year,
 * AllYearList (80 years from the birth year), TenYearScoreList, and OrderId of a paid lifetime
 * wealth order (AndroidCreditBuyLifeCaiYun, or LifeCaiyunBuy202110 made paid); the whole-life
 * texts are empty while OrderId is 0. GetLifeCaiYunDayunForTraditional (orderId, year) → the
 * periods; an error unless orderId is the caller's paid order.</li>
 * <li>GetReincarnationForTraditional (userString) → past life: the first path always, the other
 * three paths and all texts only with a paid order (AndroidCreditBuyReincarnation or
 * ReincarnationBuy made paid), OrderId 0 otherwise.</li>
 * </ul>
 * Purchases (credits, signed-in members only; -2 signed out, -1 credits too few):
 * AndroidCreditBuyLifeCaiYun 1800 credits, AndroidCreditBuyReincarnation 680 credits,
 * AndroidCreditPayMonthByMemberIdDevice201901 (month: "yyyy-MM,yyyy-MM…") priced as the app's pay
 * dialog shows it (99 a month, 267 for three, 475 for six: {@link #monthPrice}). Each keeps a paid
 * order in "orders" (one per month for months).
 * <p>
 * Order lists: GetLifeCaiyunOrderList, ReincarnationCloudDataPageByMemberId (pageIndex, 10 a page)
 * → {List [{Id, Payno, UserString}], PageCount}; DeleteLifeCaiyunOrder (payno) and
 * DeleteCloudDataReincarnationByPayno (id) → {Status "1"} or "0" when it is not the caller's.
 * MonthCloudDataPageByMemberIdForTraditional (pageIndex) → the caller's bought months [{Id, Payno,
 * UserString, Month, OrderMonth, Cycle, OrderId (the payno), Name}], DeleteCloudDataMonthByPayno
 * (payno or id: deletes that purchase's months, or that one month) → {Status 1 | 0}.
 * <p>
 * GetTodayLuck202207ForTraditional (userString, dateDiff), unless another area answers it: that day's
 * DayLuckList entry with whole Wealth/Health indexes and ScoreList, the scores of yesterday to three
 * days ahead, whatever the dateDiff (the chart reads index 1 as today, 2 tomorrow, 3 the day after).
 * <p>
 * Widget (SOAP): GetDailyLuck_20151229 (userString) → JSON {Score, LuckStr, LoveIndex,
 * BusinessIndex, HealthIndex and their …Str}; the same rule as today's DayLuckList.
 * <p>
 * Rules, with E the epoch day and (y, m, d, h) the birth fields: the day score is YunShiMethods'
 * (1990-05-20 hour 8 on 2024-01-02 gives 43); an index i (seed s) of a day with score S is
 * 1 + ((S * s + E) mod 9) / 2.0 (1.0..5.0); the month score is 30 + (y*372 + m*31 + d + h +
 * 7*(Y*12+M)) mod 61, the year score 30 + (y*372 + m*31 + d + h + 11*Y) mod 61 and the wealth
 * score 30 + (y*372 + m*31 + d + h + 17*Y) mod 61. Example: 1990-05-20 hour 8 in 2024 has year
 * score 30 + (740280 + 155 + 20 + 8 + 22264) mod 61 = 30 + 762727 mod 61 = 30 + 44 = 74.
 */
public final class FortuneTabsMethods {

    private FortuneTabsMethods() {
    }

    static final String ORDERS = "orders";
    static final String LIFE_CREDIT = "AndroidCreditBuyLifeCaiYun";
    static final String PAST_CREDIT = "AndroidCreditBuyReincarnation";
    static final String MONTH_CREDIT = "AndroidCreditPayMonthByMemberIdDevice201901";
    static final int LIFE_PRICE = 1800;
    static final int PAST_PRICE = 680;

    static final Set<String> LIFE_METHODS = new HashSet<>(Arrays.asList(LIFE_CREDIT, "LifeCaiyunBuy202110"));
    static final Set<String> PAST_METHODS = new HashSet<>(Arrays.asList(PAST_CREDIT, "ReincarnationBuy"));
    static final Set<String> CAR_METHODS = new HashSet<>(Arrays.asList("AndroidCreditPayCarByMemberId",
            "CarBuy", "CarBuy201901"));

    static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    static final String[] COLORS = {"红", "黄", "绿", "蓝", "白", "黑", "紫"};
    static final String[] POSITIONS = {"正东", "正南", "正西", "正北", "东南", "西南", "东北", "西北"};
    static final String[] FOODS = {"米饭", "鱼", "豆腐", "面条", "苹果", "茶", "汤", "饺子", "青菜"};
    static final String[] GOODS = {"出行", "学习", "会友", "签约", "搬家", "运动", "求助", "开业", "休息", "购物"};
    static final String[] DAOS = {"人道", "畜道", "仙道", "佛道", "鬼道", "修道"};
    static final String[] DAY_NAMES = {"今日", "明日", "後日"};

    public static void register() {
        Store.table(ORDERS);
        Registry.register("GetTodayLuck202209ForTraditional", FortuneTabsMethods::dayLuck);
        Registry.register("GetMonthLuckForAppTraditional", call -> Call.SOAP.equals(call.layer) ? YunShiMethods.monthLuckSoap(call) : monthLuck(call));
        Registry.register("GetCarInDailyForTraditional", FortuneTabsMethods::yearLuck);
        Registry.register("GetCarDayunInDailyForTraditional", FortuneTabsMethods::yearDayun);
        Registry.register("GetLifeCaiYunForTraditional", FortuneTabsMethods::lifeWealth);
        Registry.register("GetLifeCaiYunDayunForTraditional", FortuneTabsMethods::lifeWealthDayun);
        Registry.register("GetReincarnationForTraditional", FortuneTabsMethods::pastLife);
        Registry.register(LIFE_CREDIT, call -> creditBuy(call, LIFE_PRICE));
        Registry.register(PAST_CREDIT, call -> creditBuy(call, PAST_PRICE));
        Registry.register(MONTH_CREDIT, FortuneTabsMethods::monthBuy);
        Registry.register("GetLifeCaiyunOrderList", call -> orderPage(call, LIFE_METHODS));
        Registry.register("ReincarnationCloudDataPageByMemberId", call -> orderPage(call, PAST_METHODS));
        Registry.register("DeleteLifeCaiyunOrder", call -> deleteOrder(call, LIFE_METHODS, "Payno", call.get("payno", "")));
        Registry.register("DeleteCloudDataReincarnationByPayno", call -> deleteOrder(call, PAST_METHODS, "Id", call.get("id", "")));
        Registry.register("MonthCloudDataPageByMemberIdForTraditional", FortuneTabsMethods::monthOrders);
        Registry.register("DeleteCloudDataMonthByPayno", FortuneTabsMethods::deleteMonthOrder);
        Registry.register("GetDailyLuck_20151229", FortuneTabsMethods::widgetLuck);
        if (Registry.find("GetTodayLuck202207ForTraditional") == null) {
            Registry.register("GetTodayLuck202207ForTraditional", FortuneTabsMethods::todayLuck);
        }
    }

    // ---- rules -------------------------------------------------------------------------------

    static long birthSum(String userString) {
        int[] b = YunShiMethods.birth(userString);
        return (long) b[0] * 372 + b[1] * 31L + b[2] + b[3];
    }

    static int monthScore(String userString, int year, int month) {
        return 30 + (int) Math.floorMod(birthSum(userString) + 7L * (year * 12L + month), 61L);
    }

    static int yearScore(String userString, int year) {
        return 30 + (int) Math.floorMod(birthSum(userString) + 11L * year, 61L);
    }

    static int wealthScore(String userString, int year) {
        return 30 + (int) Math.floorMod(birthSum(userString) + 17L * year, 61L);
    }

    /** An index 1.0..5.0 in halves for a day of score {@code score}; see the class comment. */
    static double index(int score, int seed, LocalDate date) {
        return 1 + Math.floorMod(score * (long) seed + date.toEpochDay(), 9L) / 2.0;
    }

    /** Stars 1..10 (half stars) of an aspect of a month score. */
    static int stars(int score, int seed) {
        return 1 + Math.floorMod(score * seed + seed, 10);
    }

    /** The sexagenary name of a year (1984 is 甲子). */
    static String yearGanZhi(int year) {
        return BaziChart.ganZhi(year - 4);
    }

    /** The sexagenary name of a day. */
    static String dayGanZhi(LocalDate date) {
        return new BaziChart("", true, date.atTime(12, 0), false).gz(2);
    }

    static String level(int score) {
        return score >= 80 ? "大吉" : score >= 65 ? "吉" : score >= 50 ? "平" : "凶";
    }

    /** Credits for n months, as the app's month pay dialog adds them up. */
    static int monthPrice(int n) {
        int num = 0;
        for (int count = 1; count <= n; count++) {
            if (count == 3) {
                num = 267;
            } else if (count == 6) {
                num = 475;
            } else {
                num += 99;
            }
        }
        return num;
    }

    static int birthYear(String userString) {
        int y = YunShiMethods.birth(userString)[0];
        return y > 0 ? y : LocalDate.now().getYear() - 30;
    }

    static int toInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // ---- orders ------------------------------------------------------------------------------

    static String owner(Call call) {
        return DiaryMethods.owner(call);
    }

    /** The caller's paid orders of those methods, for that userString (any when null), oldest first. */
    static List<Map<String, Object>> paidOrders(Call call, Set<String> methods, String userString) {
        List<Map<String, Object>> out = new ArrayList<>();
        String owner = owner(call);
        for (Map<String, Object> o : Store.table(ORDERS).find("Owner", owner)) {
            if (methods.contains(String.valueOf(o.get("Method"))) && Boolean.TRUE.equals(o.get("Paid"))
                    && (userString == null || userString.equals(o.get("userString")))) {
                out.add(o);
            }
        }
        return out;
    }

    static Map<String, Object> lastPaid(Call call, Set<String> methods, String userString) {
        List<Map<String, Object>> paid = paidOrders(call, methods, userString);
        return paid.isEmpty() ? null : paid.get(paid.size() - 1);
    }

    static int idOf(Map<String, Object> order) {
        return order == null ? 0 : toInt(String.valueOf(order.get("Id")), 0);
    }

    static String paynoOf(Map<String, Object> order) {
        if (order == null) {
            return "";
        }
        Object p = order.get("Payno");
        return p == null ? String.valueOf(order.get("Id")) : String.valueOf(p);
    }

    /** Takes price credits from the signed-in member and keeps a paid order of call.method. */
    static Map<String, Object> charge(Call call, int price, Map<String, Object> fields) {
        Map<String, Object> m = AccountMethods.member(call.get("memberId", ""));
        if (m == null) {
            return Json.map("Status", -2, "Credit", 0);
        }
        long credit = AccountMethods.credit(m);
        if (credit < price) {
            return Json.map("Status", -1, "Credit", credit);
        }
        String memberId = String.valueOf(m.get("Id"));
        Store.table("members").edit(memberId, Json.map("Credit", credit - price));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("Owner", "m:" + memberId);
        order.put("Method", call.method);
        order.put("userString", call.get("userString", ""));
        order.put("Credit", price);
        order.put("Paid", true);
        order.putAll(fields);
        Map<String, Object> saved = Store.table(ORDERS).save(order);
        String id = String.valueOf(saved.get("Id"));
        Store.table(ORDERS).edit(id, Json.map("Payno", id));
        return Json.map("Status", 1, "Payno", toInt(id, 0), "OrderId", toInt(id, 0), "Credit", credit - price);
    }

    static Object creditBuy(Call call, int price) {
        if (call.get("userString", "").isEmpty()) {
            return Json.map("Status", 0, "Credit", 0);
        }
        return charge(call, price, new LinkedHashMap<>());
    }

    static Object monthBuy(Call call) {
        List<String> months = new ArrayList<>();
        for (String m : call.get("month", "").split(",")) {
            if (m.trim().matches("\\d{4}-\\d{2}")) {
                months.add(m.trim());
            }
        }
        if (months.isEmpty() || call.get("userString", "").isEmpty()) {
            return Json.map("Status", 0, "Payno", "", "Credit", 0);
        }
        Map<String, Object> a = charge(call, monthPrice(months.size()), Json.map("OrderMonth", months.get(0)));
        if (((Number) a.get("Status")).intValue() != 1) {
            return a;
        }
        String payno = String.valueOf(a.get("Payno"));
        Map<String, Object> first = Store.table(ORDERS).get(payno);
        for (int i = 1; i < months.size(); i++) {
            Map<String, Object> more = new LinkedHashMap<>(first);
            more.remove("Id");
            more.put("OrderMonth", months.get(i));
            more.put("Credit", 0);
            Store.table(ORDERS).save(more);
        }
        int p = AccountMethods.points(owner(call));
        Map<String, Object> answer = Json.map("Status", 1, "Payno", payno, "Credit", a.get("Credit"));
        AccountMethods.putPractice(answer, p, p);
        return answer;
    }

    static Object orderPage(Call call, Set<String> methods) {
        List<Map<String, Object>> paid = paidOrders(call, methods, null);
        int page = Math.max(1, call.getInt("pageIndex", 1));
        int size = 10;
        List<Object> list = new ArrayList<>();
        for (int i = paid.size() - 1 - (page - 1) * size, n = 0; i >= 0 && n < size; i--, n++) {
            Map<String, Object> o = paid.get(i);
            list.add(Json.map("Id", idOf(o), "Payno", paynoOf(o), "UserString", o.get("userString")));
        }
        return Json.map("List", list, "PageCount", (paid.size() + size - 1) / size);
    }

    static Object deleteOrder(Call call, Set<String> methods, String field, String value) {
        for (Map<String, Object> o : paidOrders(call, methods, null)) {
            if (value.equals(String.valueOf(o.get(field)))) {
                Store.table(ORDERS).delete(String.valueOf(o.get("Id")));
                return Json.map("Status", "1", "Msg", "");
            }
        }
        return Json.map("Status", "0", "Msg", "no such order");
    }

    static Object monthOrders(Call call) {
        List<Object> list = new ArrayList<>();
        List<Map<String, Object>> paid = paidOrders(call, new HashSet<>(Arrays.asList(MONTH_CREDIT)), null);
        for (int i = paid.size() - 1; i >= 0; i--) {
            Map<String, Object> o = paid.get(i);
            list.add(Json.map("Id", idOf(o), "Payno", paynoOf(o), "UserString", o.get("userString"),
                    "Month", o.get("OrderMonth"), "OrderMonth", o.get("OrderMonth"), "Cycle", o.get("OrderMonth"),
                    "OrderId", paynoOf(o), "Name", YunShiMethods.field((String) o.get("userString"), 0, "")));
        }
        int page = Math.max(1, call.getInt("pageIndex", 1));
        int from = Math.min(list.size(), (page - 1) * 10);
        return Json.write(Json.map("Status", 1, "PageCount", (list.size() + 9) / 10,
                "List", list.subList(from, Math.min(list.size(), from + 10))));
    }

    static Object deleteMonthOrder(Call call) {
        String payno = call.get("payno", call.get("payNo", call.get("id", "")));
        int n = 0;
        for (Map<String, Object> o : paidOrders(call, new HashSet<>(Arrays.asList(MONTH_CREDIT)), null)) {
            if (payno.equals(paynoOf(o)) || payno.equals(String.valueOf(o.get("Id")))) {
                Store.table(ORDERS).delete(String.valueOf(o.get("Id")));
                n++;
            }
        }
        return Json.write(Json.map("Status", n > 0 ? 1 : 0));
    }

    // ---- day ---------------------------------------------------------------------------------

    static Map<String, Object> dayLuckOf(String userString, LocalDate date) {
        int score = YunShiMethods.dayScore(userString, date);
        long e = date.toEpochDay();
        double wealth = index(score, 3, date);
        double love = index(score, 5, date);
        double health = index(score, 7, date);
        List<String> goodHour = new ArrayList<>();
        List<String> badHour = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            if (Math.floorMod(score + e + i * 5L, 2L) == 0) {
                goodHour.add(BRANCHES[i]);
            } else {
                badHour.add(BRANCHES[i]);
            }
        }
        int g = (int) Math.floorMod(score + e, (long) GOODS.length);
        return Json.map(
                "WealthPosition", POSITIONS[(int) Math.floorMod(score + e, 8L)],
                "GoodColor", COLORS[(int) Math.floorMod(score + 2 * e, (long) COLORS.length)],
                "GoodNum", String.valueOf(Math.floorMod(score + e, 10L)),
                "RiZhu", dayGanZhi(date),
                "LuckStr", "Day score " + score + " (" + level(score) + ") on " + date + ".",
                "HealthIndex", health, "HealthIndexStr", "Health " + health,
                "WealthIndex", wealth, "WealthIndexStr", "Wealth " + wealth,
                "LoveIndex", love, "LoveIndexStr", "Love " + love,
                "LikePosition", POSITIONS[(int) Math.floorMod(score + e + 3, 8L)],
                "GoodFood", Json.list(FOODS[(int) Math.floorMod(score + e, (long) FOODS.length)],
                        FOODS[(int) Math.floorMod(score + e + 4, (long) FOODS.length)]),
                "Goods", Json.list(GOODS[g], GOODS[(g + 3) % GOODS.length]),
                "Bads", Json.list(GOODS[(g + 5) % GOODS.length], GOODS[(g + 7) % GOODS.length]),
                "GoodHour", goodHour, "BadHour", badHour);
    }

    static Object dayLuck(Call call) {
        String userString = call.get("userString", "");
        LocalDate today = LocalDate.now().plusDays(call.getInt("dateDiff", 0));
        List<Object> scores = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate d = today.plusDays(i);
            scores.add(Json.map("Name", i < 3 ? DAY_NAMES[i] : d.getMonthValue() + "/" + d.getDayOfMonth(),
                    "Name2", d.toString(), "Score", YunShiMethods.dayScore(userString, d), "TaiSui", "", "ZhenZheng", 0));
        }
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            days.add(dayLuckOf(userString, today.plusDays(i)));
        }
        return Json.map("ScoreList", scores, "DayLuckList", days);
    }

    static Object todayLuck(Call call) {
        String userString = call.get("userString", "");
        LocalDate day = LocalDate.now().plusDays(call.getInt("dateDiff", 0));
        Map<String, Object> d = dayLuckOf(userString, day);
        List<Object> scores = new ArrayList<>();
        for (int i = -1; i <= 3; i++) {
            scores.add(YunShiMethods.dayScore(userString, LocalDate.now().plusDays(i)));
        }
        Map<String, Object> a = new LinkedHashMap<>(d);
        a.put("ScoreList", scores);
        a.put("WealthIndex", (int) Math.round((Double) d.get("WealthIndex")));
        a.put("HealthIndex", (int) Math.round((Double) d.get("HealthIndex")));
        return a;
    }

    static Object widgetLuck(Call call) {
        String userString = call.get("userString", "");
        LocalDate today = LocalDate.now();
        Map<String, Object> d = dayLuckOf(userString, today);
        return Json.write(Json.map("Score", YunShiMethods.dayScore(userString, today), "LuckStr", d.get("LuckStr"),
                "LoveIndex", d.get("LoveIndex"), "BusinessIndex", d.get("WealthIndex"), "HealthIndex", d.get("HealthIndex"),
                "LoveIndexStr", d.get("LoveIndexStr"), "BusinessIndexStr", d.get("WealthIndexStr"),
                "HealthIndexStr", d.get("HealthIndexStr")));
    }

    // ---- month -------------------------------------------------------------------------------

    static Object monthLuck(Call call) {
        String userString = call.get("userString", "");
        LocalDate now = LocalDate.now();
        String asked = call.get("date", now.format(DateTimeFormatter.ofPattern("yyyy-MM")));
        int askedYear = toInt(asked.split("-")[0], now.getYear());
        int askedMonth = asked.contains("-") ? toInt(asked.split("-")[1], now.getMonthValue()) : now.getMonthValue();
        Map<String, Map<String, Object>> bought = new LinkedHashMap<>();
        for (Map<String, Object> o : paidOrders(call, new HashSet<>(Arrays.asList(MONTH_CREDIT)), userString)) {
            bought.put(String.valueOf(o.get("OrderMonth")), o);
        }
        String thisMonth = now.format(DateTimeFormatter.ofPattern("yyyy-MM"));
        String lastOpen = now.plusMonths(11).format(DateTimeFormatter.ofPattern("yyyy-MM"));
        List<Object> years = new ArrayList<>();
        for (int y = now.getYear(); y <= now.getYear() + 1; y++) {
            List<Object> months = new ArrayList<>();
            for (int m = 1; m <= 12; m++) {
                String key = String.format("%04d-%02d", y, m);
                Map<String, Object> order = bought.get(key);
                String status = order != null ? "had" : key.compareTo(thisMonth) < 0 ? "pass"
                        : key.compareTo(lastOpen) <= 0 ? "open" : "not open";
                int s = monthScore(userString, y, m);
                months.add(Json.map("Name", m + "月", "Status", status, "OrderId", idOf(order), "OrderMonth", key,
                        "Score", s, "Level", level(s), "ScoreText", level(s), "Payno", paynoOf(order), "Month", m));
            }
            years.add(Json.map("Year", y, "List", months));
        }
        Map<String, Object> order = bought.get(String.format("%04d-%02d", askedYear, askedMonth));
        boolean open = order != null;
        int score = monthScore(userString, askedYear, askedMonth);
        Map<String, Object> a = Json.map("OrderId", idOf(order), "Score", score, "ScoreName", level(score),
                "ScoreText", open ? "Month score " + score + " (" + level(score) + ") for " + askedYear + "-" + askedMonth + "." : "",
                "Harm", stars(score, 1), "HarmText", open ? "Keep plans simple this month." : "");
        String[][] groups = {
                {"WorkAndStudy", "Work", "Study", "Job", "Help"},
                {"MarrageAndLove", "Marrage", "Love", "ShowLove", "OldFlame"},
                {"Wealth", "MainWealth", "MinorWealth", "Fund", "Consume"},
                {"HealthAndFamily", "Health", "Family"}};
        int seed = 2;
        for (String[] group : groups) {
            a.put(group[0], stars(score, seed));
            a.put(group[0] + "Name", group[0]);
            for (int i = 1; i < group.length; i++) {
                int st = stars(score, ++seed);
                a.put(group[i], open ? st : 0);
                a.put(group[i] + "Name", group[i]);
                a.put(group[i] + "Text", open ? group[i] + ": " + st + " of 10 this month." : "");
            }
        }
        a.put("MonthTianGanDiZhi", new BaziChart("", true, LocalDate.of(askedYear, askedMonth, 15).atTime(12, 0), false).gz(1));
        a.put("PreTermStr", "");
        a.put("CurrentTermStr", "");
        a.put("TermName", MainScreenMethods.JIE[(askedMonth + 10) % 12]);
        a.put("MonthDescn", askedYear + "-" + askedMonth);
        int p = AccountMethods.points(owner(call));
        AccountMethods.putPractice(a, p, p);
        a.put("ShareTitle", "");
        a.put("ShareDescn", "");
        a.put("ShareUrl", "");
        a.put("YearList", years);
        return a;
    }

    // ---- year --------------------------------------------------------------------------------

    static Object yearLuck(Call call) {
        String userString = call.get("userString", "");
        int now = LocalDate.now().getYear();
        int year = call.getInt("year", now);
        Map<String, Object> order = lastPaid(call, CAR_METHODS, userString);
        String pkg = order == null ? "" : String.valueOf(order.get("packages") == null || "".equals(order.get("packages"))
                ? "all" : order.get("packages"));
        String payNo = paynoOf(order);
        int span = "all".equals(pkg) ? 80 : 10;
        List<Object> years = new ArrayList<>();
        for (int y = now; y < now + span; y++) {
            years.add(Json.map("Year", y, "GanZhi", yearGanZhi(y), "PayNo", payNo,
                    "ClickStatus", order != null || y == now));
        }
        List<Object> scores = new ArrayList<>();
        for (int y = year; y < year + 10; y++) {
            scores.add(Json.map("Name", String.valueOf(y), "Name2", yearGanZhi(y), "Score", yearScore(userString, y),
                    "TaiSui", "", "ZhenZheng", 0));
        }
        int score = yearScore(userString, year);
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("SwingScore", score);
        car.put("Score", score);
        car.put("ScoreText", level(score));
        car.put("LiuNianYear", year);
        car.put("LiuNianName", year + yearGanZhi(year) + "年");
        car.put("SwingText2", "Year score " + score + " (" + level(score) + ").");
        car.put("ZhengShen", 1);
        car.put("ZhengShenName", "正神");
        car.put("ZhengShenText", "The main star of " + year + " favours steady work.");
        car.put("ChongHeName", "冲合");
        car.put("ChongHeText", yearGanZhi(year) + " meets " + yearGanZhi(birthYear(userString)) + ".");
        car.put("RoadName", "路况");
        car.put("RoadText", score >= 60 ? "A smooth road." : "A bumpy road: go slowly.");
        car.put("IsTaoHua", score % 2 == 0);
        car.put("TaoHuaText", "Romance is in the air.");
        car.put("IsTianYiGuiRen", score % 3 == 0);
        car.put("TianYiGuiRenText", "A helper appears.");
        car.put("IsJingChe", score < 45);
        car.put("JingCheText", "Watch the brakes this year.");
        car.put("ZhanXing", score % 4);
        car.put("ZhanXingName", "战星");
        car.put("ZhanXingText", "Avoid quarrels.");
        car.put("HeXing", score % 5);
        car.put("HeXingName", "合星");
        car.put("HeXingText", "Partnerships need care.");
        car.put("PayNo", payNo);
        car.put("Package", pkg);
        car.put("UserString", userString);
        car.put("CurrentYear", String.valueOf(now));
        return Json.map("AllYearList", years, "CarInfo", car, "InLuck", order == null ? 0 : 1, "PayNo", payNo,
                "Package", pkg, "ScoreList", scores);
    }

    static Object yearDayun(Call call) {
        String payNo = call.get("payNo", "");
        Map<String, Object> order = null;
        for (Map<String, Object> o : paidOrders(call, CAR_METHODS, null)) {
            if (payNo.equals(paynoOf(o))) {
                order = o;
            }
        }
        if (order == null) {
            throw new Registry.ServiceError("no such order");
        }
        String userString = String.valueOf(order.get("userString"));
        int now = LocalDate.now().getYear();
        int start = birthYear(userString) + 1 + Math.floorMod((int) birthSum(userString), 9);
        List<Object> periods = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            int s = start + 10 * i;
            periods.add(Json.map("StartYear", String.valueOf(s), "EndYear", String.valueOf(s + 9),
                    "IsCurrent", now >= s && now <= s + 9));
        }
        int year = call.getInt("year", now);
        int score = yearScore(userString, year);
        return Json.map("Score", score, "ScoreText", level(score), "RoadName", "路况",
                "RoadText", "Period from " + year + ": " + level(score) + ".",
                "DaYunXingShen1Name", "吉神", "DaYunXingShen1Text", "Helpful stars of the period.",
                "DaYunXingShen2Name", "凶神", "DaYunXingShen2Text", "Stars to watch in the period.",
                "ChongHeName", "冲合", "ChongHeText", yearGanZhi(year), "DayunList", periods);
    }

    // ---- lifetime wealth -----------------------------------------------------------------------

    static Object lifeWealth(Call call) {
        String userString = call.get("userString", "");
        int now = LocalDate.now().getYear();
        int year = call.getInt("year", now);
        Map<String, Object> order = lastPaid(call, LIFE_METHODS, userString);
        boolean open = order != null;
        String payNo = paynoOf(order);
        int born = birthYear(userString);
        List<Object> years = new ArrayList<>();
        for (int y = born; y < born + 80; y++) {
            years.add(Json.map("ClickStatus", open || y == now, "PayNo", payNo, "GanZhi", yearGanZhi(y), "Year", y));
        }
        List<Object> ten = new ArrayList<>();
        for (int y = year; y < year + 10; y++) {
            ten.add(Json.map("Score", wealthScore(userString, y), "Name", String.valueOf(y)));
        }
        int score = wealthScore(userString, year);
        return Json.map("Score", score,
                "YearWealthAdvise", "In " + year + " (" + level(score) + ") keep savings first.",
                "YearWealthAnalysis", "Wealth score of " + year + ": " + score + ".",
                "WealthAnalysis", open ? "Born " + born + ": wealth grows in the later periods." : "",
                "WealthAdvise", open ? "Invest steadily; avoid risky bets." : "",
                "OrderId", idOf(order), "AllYearList", years, "TenYearScoreList", ten);
    }

    static Object lifeWealthDayun(Call call) {
        int orderId = call.getInt("orderId", 0);
        Map<String, Object> order = null;
        for (Map<String, Object> o : paidOrders(call, LIFE_METHODS, null)) {
            if (idOf(o) == orderId) {
                order = o;
            }
        }
        if (order == null) {
            throw new Registry.ServiceError("no such order");
        }
        String userString = String.valueOf(order.get("userString"));
        int start = birthYear(userString) + 1 + Math.floorMod((int) birthSum(userString), 9);
        List<Object> periods = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            periods.add(Json.map("Start", start + 10 * i, "End", start + 10 * i + 9));
        }
        int year = call.getInt("year", LocalDate.now().getYear());
        int score = wealthScore(userString, year);
        return Json.map("DaYunXingShen1Name", "财星", "DaYunXingShen2Name", "劫财",
                "FrontDayunWealthAdvise", "First five years from " + year + ": save.",
                "FrontDayunWealthAnalysis", "Wealth score " + score + " (" + level(score) + ").",
                "AfterDayunWealthAdvise", "Last five years: invest with care.",
                "AfterDayunWealthAnalysis", "Wealth score " + wealthScore(userString, year + 5) + ".",
                "DayunList", periods);
    }

    // ---- past life ---------------------------------------------------------------------------

    static Object pastLife(Call call) {
        String userString = call.get("userString", "");
        Map<String, Object> order = lastPaid(call, PAST_METHODS, userString);
        boolean open = order != null;
        long sum = birthSum(userString);
        String[] names = {"First", "Second", "Third", "Fourth"};
        Map<String, Object> a = Json.map("OrderId", idOf(order),
                "Retribution", open ? "Your merit outweighs your debts." : "",
                "Karma", open ? "Kind deeds of past lives return as helpers." : "");
        for (int i = 0; i < 4; i++) {
            String dao = DAOS[(int) Math.floorMod(sum + 7L * i, (long) DAOS.length)];
            boolean show = open || i == 0;
            a.put(names[i] + "Dao", show ? dao : "");
            a.put(names[i] + "Type2", open ? "life " + (i + 1) : "");
            a.put(names[i] + "Descn", open ? "In life " + (i + 1) + " you walked the path of " + dao + "." : "");
            a.put(names[i] + "Influence", open ? "It still shapes your temper today." : "");
        }
        return a;
    }
}
