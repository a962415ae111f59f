// Part of the stand-in for the app's servers (no real server is reachable here): the web methods of
// the start, main screen, home card, mine and lucky-open tabs, and the data behind them.
package stubserver;

import static stubserver.Json.text;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Methods (the layer each caller uses; "owner" is the member, else the device):
 * <ul>
 * <li>GetLuckTab (Retrofit; memberId, deviceId) → {QifuList[{Name, Tag, DayCount, Type, IconUrl}],
 * LampList[{LampId, LampName, Tag, ExpireDay, Status, LampImg}], FudaiList[{BrandId, BrandName,
 * BrandTag, UpgradeCount, BrandImg}]}: the member's prayers in progress at the Buddhist altar
 * (table "buddhaLogs", BuddhistAltarLuckyBagMethods; Type 1) and benefactors in worship at the
 * Taoist altar (table "guiRenLogs", TaoistAltarMethods; Type 0), lamps not finished (table
 * "lampOrders", TaoistAltarMethods) and paid lucky bags (BuddhistAltarLuckyBagMethods' orders).</li>
 * <li>GetFiveTodayLuckForTraditional (Retrofit; userString) → {ScoreList, LoveList, WealthList,
 * HealthList, LuckStr} for yesterday .. three days ahead (index 1 is today), day scores by
 * YunShiMethods' rule.</li>
 * <li>GetTodayLuck201811ForTraditional (SOAP IOSService; userString) → {Score, LuckStr} of today.</li>
 * <li>GetMonthLuckForAppIndexTraditional (userString) → {NongLiMonth, Score, ScoreName, TermName,
 * PreTerm, CurrentTerm, ScoreText, OrderId}: the solar month (節 to 節) of today; OrderId is a
 * paid "MonthLuck" order of the member for that month (table "orders"), else "0".</li>
 * <li>WeekGuiRenBlockForTraditional (userString) → {BangFu, ZhuanYun, CaiXi, FuDe, ShiLu}: for
 * each role the owner's friend (YunShiMethods' table) whose birth-year element is the role's element
 * (generates, controls... the user's year element), Id "0" when none.</li>
 * <li>FamilyBlockForTraditional (userString) → {AppFamilyList[...], PayFamilyMonthList[...]}:
 * the owner's friends typed "family" with this month's score.</li>
 * <li>GetFreeCarForIndexDevice (userString, shouDong, year) and GetPayCarForIndex (payNo,
 * shouDong, year) → {Status, DaYunList[{Age, Title, StartYear, LuckStr, IsCurrent}],
 * CarList[{Year, Score, IsPay}]}: the decades of the chart (BaziChart) and the year scores; the
 * free call scores the first three years, the paid one (a paid order with that Payno) ten;
 * Status 0 when the birth is not a chart, 2 when the order is not paid.</li>
 * <li>Form POST IOSServiceV3: YiWenMemberMessageInit (memberid) → XML ReplyNotReadOrder /
 * GetNotReadOrder (table "yiWenOrders": MemberId, Replied, Read); GetRecommendExpert
 * (serviceId, flag) → the flag-th expert of the service (table "experts") with FlagAllCount;
 * MemberBirthdayRemindFriendList (memberId, deviceId) → {Status 1, List[{Id, Name, Avatar, Sex,
 * UserString, BirthDayLeast}]} of table "birthdayFriends" (AccountMethods adds and deletes them),
 * BirthDayLeast the days to the next birthday (a 農曆 one's by the lunar calendar);
 * UpdateMemberBlockCard (memberId, showBlockStr, hideBlockStr) → {Status 1}, the cards kept
 * as the member's ShowBlockCard / HideBlockCard (table "members"; Status 0 for no member).</li>
 * <li>SOAP WebServiceData: UpdateUmengToken (memberId, token) → {Status 1}: the push token is
 * kept with the member id that sent it last (table "umengTokens"); getinfoData (device fields) →
 * the initial settings (as
 * GetAndroidInitialSetting_ForOverseas) plus NameAdList; GetVersion → {VersionCode, Url, Descn}
 * of the newest record of table "versions"; LoactionLog (lat, lng) → {Status 1}, kept in table
 * "locations"; AndroidDeviceDailyCreditUpdateByMemberId (memberId) → {Status 1, Credit}: once a
 * day adds DAILY_CREDIT points to the member (table "members"), later the same day {Status 0,
 * Credit}; GetLogoImg → {img, LinkUrl, Type, ShareInfo, ShareUrl, ShareImage} of a running ad of
 * Service "Logo" (table "ads"), {} when none.</li>
 * </ul>
 * Seeds: table "indexModules" (home modules: a banner, a module grid, three figures and the chart
 * entry), "versions" (this build, 70) and "experts" when they are empty. YiWen_QuestionNotReadCount
 * and the article list (ArticleListSelectAllForTraditional) are OrdersArticlesMethods'.
 */
public final class MainScreenMethods {

    static final int DAILY_CREDIT = 5;
    static final String[] JIE = {"立春", "驚蟄", "清明", "立夏", "芒種", "小暑", "立秋", "白露", "寒露", "立冬",
            "大雪", "小寒"};
    static final String[] SCORE_NAMES = {"Poor", "Fair", "Good", "Very good"};
    static final String[] GUIREN_ROLES = {"BangFu", "ZhuanYun", "CaiXi", "FuDe", "ShiLu"};
    static final String[] GUIREN_NAMES = {"Helper", "Luck changer", "Wealth bringer", "Blessing", "Career"};

    private MainScreenMethods() {
    }

    public static void register() {
        seed();
        Registry.register("GetLuckTab", MainScreenMethods::luckTab);
        Registry.register("GetFiveTodayLuckForTraditional", MainScreenMethods::fiveDayLuck);
        Registry.register("GetTodayLuck201811ForTraditional", MainScreenMethods::todayLuck);
        Registry.register("GetMonthLuckForAppIndexTraditional", MainScreenMethods::monthLuck);
        Registry.register("WeekGuiRenBlockForTraditional", MainScreenMethods::weekGuiRen);
        Registry.register("FamilyBlockForTraditional", MainScreenMethods::familyBlock);
        Registry.register("GetFreeCarForIndexDevice", c -> car(c, null));
        Registry.register("GetPayCarForIndex", MainScreenMethods::payCar);
        Registry.register("YiWenMemberMessageInit", MainScreenMethods::yiWenMessages);
        Registry.register("GetRecommendExpert", MainScreenMethods::recommendExpert);
        Registry.register("MemberBirthdayRemindFriendList", MainScreenMethods::birthdayList);
        Registry.register("UpdateMemberBlockCard", MainScreenMethods::updateBlockCard);
        Registry.register("UpdateUmengToken", MainScreenMethods::umengToken);
        Registry.register("getinfoData", MainScreenMethods::infoData);
        Registry.register("GetVersion", MainScreenMethods::version);
        Registry.register("LoactionLog", MainScreenMethods::locationLog);
        Registry.register("AndroidDeviceDailyCreditUpdateByMemberId", MainScreenMethods::dailyCredit);
        Registry.register("GetLogoImg", MainScreenMethods::logo);
    }

    private static void seed() {
        Store.Table modules = Store.table("indexModules");
        if (modules.isEmpty()) {
            String from = StartMethods.format(new java.util.Date(System.currentTimeMillis() - 86400000L));
            String to = StartMethods.format(new java.util.Date(System.currentTimeMillis() + 365L * 86400000L));
            modules.save(module("AppBanner", "IndexBanner", "Banner", from, to,
                    item("Calendar", "", "Almanac", "banner-calendar"),
                    item("Dream", "", "Dreams", "banner-dream")));
            modules.save(module("AppModule", "IndexNavigation", "Tools", from, to,
                    item("Calendar", "", "Almanac", "nav-calendar"),
                    item("Trigram", "", "Trigram", "nav-trigram"),
                    item("TestName", "", "Name test", "nav-name"),
                    item("Dream", "", "Dreams", "nav-dream"),
                    item("HeHun", "", "Marriage", "nav-hehun")));
            modules.save(module("IndexModule1", "IndexFigures", "Featured", from, to,
                    item("Lamp", "", "Wishing lamps", "fig-lamp"),
                    item("Calendar", "", "Almanac", "fig-calendar"),
                    item("Dream", "", "Dreams", "fig-dream")));
            modules.save(Json.map("AdType", "IndexModulePaiPan", "Key", "IndexPaiPan", "Name", "Chart",
                    "AdList", new ArrayList<Object>()));
        }
        Store.Table versions = Store.table("versions");
        if (versions.isEmpty()) {
            versions.save(Json.map("VersionCode", 70, "VersionName", "1.3.9",
                    "Url", Call.pageUrl("download/overseas-1.3.9.html"), "Descn", "Version 1.3.9"));
        }
        Store.Table experts = Store.table("experts");
        if (experts.isEmpty()) {
            int[] services = {43, 77, 60, 47};
            String[] names = {"Master Lin", "Master Chen", "Master Wang", "Master Zhao", "Master Wu"};
            for (int s = 0; s < services.length; s++) {
                for (int i = 0; i < 2; i++) {
                    String name = names[(s + i) % names.length];
                    experts.save(Json.map("ServiceId", services[s], "ExpertName", name,
                            "ExpertStar", String.valueOf(4 + i % 2), "OrderCount", String.valueOf(100 + 37 * (s + i)),
                            "Price", String.valueOf(88 + 20 * s), "GodPecent", (95 + i) + "%",
                            "ExpertShowImg", Call.imageUrl("expert/" + services[s] + "-" + i + ".png")));
                }
            }
        }
        Store.table("locations");
        Store.table("dailyCredits");
        Store.table("yiWenOrders");
    }

    private static Map<String, Object> item(String type, String link, String title, String image) {
        return Json.map("Type", type, "LinkUrl", link, "Title", title, "Name", title,
                "ImageUrl", Call.imageUrl("module/" + image + ".png"), "IsGif", 0);
    }

    @SafeVarargs
    private static Map<String, Object> module(String adType, String key, String title, String from, String to,
                                              Map<String, Object>... items) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> i : items) {
            list.add(i);
        }
        Map<String, Object> entry = Json.map("Title", title, "StartTime", from, "EndTime", to, "List", list);
        List<Object> adList = new ArrayList<>();
        adList.add(entry);
        return Json.map("AdType", adType, "Key", key, "Name", title, "AdList", adList);
    }

    // ------------------------------------------------------------ lucky open

    static Object luckTab(Call call) {
        String memberId = call.get("memberId", "0");
        LocalDate today = LocalDate.now();
        List<Object> qifu = new ArrayList<>();
        for (Map<String, Object> log : Store.table("buddhaLogs").find("MemberId", memberId)) {
            if (num(log.get("Status")) != 0) {
                continue;
            }
            LocalDate added = date(text(log.get("AddTime")), today);
            qifu.add(Json.map("Name", text(log.get("Name")), "Tag", text(log.get("Wish")),
                    "DayCount", (int) ChronoUnit.DAYS.between(added, today) + 1, "Type", 1,
                    "IconUrl", Call.imageUrl("buddha/" + text(log.get("BuddhaId")) + ".png")));
        }
        for (Map<String, Object> log : Store.table("guiRenLogs").find("MemberId", memberId)) {
            if (num(log.get("Status")) != 1) {
                continue;
            }
            Map<String, Object> guiRen = Store.table("guiRens").get(text(log.get("GuiRenId")));
            LocalDate added = Instant.ofEpochMilli(Json.lng(log.get("AddTime"))).atZone(ZoneId.systemDefault()).toLocalDate();
            qifu.add(Json.map("Name", text(log.get("GuiRenName")), "Tag", guiRen == null ? "" : text(guiRen.get("Func")).trim(),
                    "DayCount", (int) ChronoUnit.DAYS.between(added, today) + 1, "Type", 0,
                    "IconUrl", Call.imageUrl("guiren/" + text(log.get("GuiRenId")) + ".png")));
        }
        List<Object> lamps = new ArrayList<>();
        for (Map<String, Object> o : Store.table("lampOrders").find("MemberId", memberId)) {
            int status = num(o.get("Status"));
            if (status == 3) {
                continue;
            }
            LocalDate end = date(text(o.get("EndTime")), today);
            long left = ChronoUnit.DAYS.between(today, end);
            lamps.add(Json.map("LampId", num(o.get("LampId")), "LampName", text(o.get("LampName")),
                    "Tag", text(o.get("Wish")), "ExpireDay", Math.max(0, left), "Status", left < 0 ? 2 : status,
                    "LampImg", Call.imageUrl("lamp/" + text(o.get("LampId")) + ".png")));
        }
        List<Object> bags = new ArrayList<>();
        if (!"0".equals(memberId)) {
            Object mine = BuddhistAltarLuckyBagMethods.bagsOfMember(call);
            for (Object o : (List<?>) ((Map<?, ?>) mine).get("List")) {
                Map<?, ?> b = (Map<?, ?>) o;
                bags.add(Json.map("BrandId", num(b.get("BrandId")), "BrandName", text(b.get("Name")),
                        "BrandTag", text(b.get("Wish")), "UpgradeCount", Boolean.TRUE.equals(b.get("IsUpgraded")) ? 1 : 0,
                        "BrandImg", Call.imageUrl("bag/" + text(b.get("BrandId")) + ".png")));
            }
        }
        return Json.map("QifuList", qifu, "LampList", lamps, "FudaiList", bags);
    }

    static Object fiveDayLuck(Call call) {
        String userString = call.require("userString");
        LocalDate today = LocalDate.now();
        List<Object> scores = new ArrayList<>();
        List<Object> love = new ArrayList<>();
        List<Object> wealth = new ArrayList<>();
        List<Object> health = new ArrayList<>();
        for (int d = -1; d <= 3; d++) {
            int s = YunShiMethods.dayScore(userString, today.plusDays(d));
            scores.add(s);
            love.add(part(s, 1));
            wealth.add(part(s, 2));
            health.add(part(s, 3));
        }
        int todayScore = (Integer) scores.get(1);
        return Json.map("ScoreList", scores, "LoveList", love, "WealthList", wealth, "HealthList", health,
                "LuckStr", luckText(YunShiMethods.field(userString, 0, ""), todayScore));
    }

    /** A part index (1.0 .. 5.0, in halves) of a day score. */
    static float part(int score, int k) {
        return 1f + Math.floorMod(score * (k + 2) + k, 9) / 2f;
    }

    static String luckText(String name, int score) {
        String level = SCORE_NAMES[Math.min(3, Math.max(0, (score - 30) / 16))];
        return (name.isEmpty() ? "Today" : name + ", today") + " your luck is " + level.toLowerCase()
                + " (" + score + " points).";
    }

    static Object todayLuck(Call call) {
        String userString = call.require("userString");
        int score = YunShiMethods.dayScore(userString, LocalDate.now());
        return Json.map("Score", score, "LuckStr", luckText(YunShiMethods.field(userString, 0, ""), score));
    }

    // ------------------------------------------------------------ home card blocks

    static Object monthLuck(Call call) {
        String userString = call.require("userString");
        LocalDateTime now = LocalDateTime.now();
        long nowMs = now.atZone(ZoneOffset.ofHours(8)).toInstant().toEpochMilli();
        int baziYear = nowMs < BaziChart.jie(now.getYear(), 0) ? now.getYear() - 1 : now.getYear();
        int m = 0;
        for (int k = 1; k < 12; k++) {
            if (nowMs >= BaziChart.jie(baziYear, k)) {
                m = k;
            }
        }
        LocalDate start = LocalDate.ofEpochDay(Math.floorDiv(BaziChart.jie(baziYear, m) + 8 * 3600000L, 86400000L));
        LocalDate end = LocalDate.ofEpochDay(Math.floorDiv(BaziChart.jie(baziYear, m + 1) + 8 * 3600000L, 86400000L));
        int[] b = YunShiMethods.birth(userString);
        int score = 40 + Math.floorMod(b[0] * 12 + b[1] * 7 + b[2] + (baziYear * 12 + m) * 5, 56);
        String scoreName = SCORE_NAMES[Math.min(3, (score - 40) / 14)];
        int[] lunar = BaziChart.solarToLunar(now.toLocalDate());
        String orderId = "0";
        String owner = "m:" + call.get("memberId", "0");
        for (Map<String, Object> o : Store.table("orders").find("Owner", owner)) {
            if ("MonthLuck".equals(o.get("Type")) && Boolean.parseBoolean(text(o.get("Paid")))
                    && start.toString().equals(text(o.get("Month")))) {
                orderId = text(o.get("Id"));
            }
        }
        return Json.map("NongLiMonth", BaziChart.LUNAR_MONTHS[lunar[1] - 1], "Score", score, "ScoreName", scoreName,
                "TermName", JIE[m], "PreTerm", start.toString(), "CurrentTerm", end.toString(),
                "ScoreText", "From " + start + " to " + end + " (" + JIE[m] + ") your month is "
                        + scoreName.toLowerCase() + ": " + score + " points.",
                "OrderId", orderId);
    }

    /** Element index (木火土金水) of the birth year's stem in a user string. */
    static int yearElement(String userString) {
        int year = YunShiMethods.birth(userString)[0];
        return Math.floorMod(year - 4, 10) / 2;
    }

    static Object weekGuiRen(Call call) {
        String userString = call.require("userString");
        int self = yearElement(userString);
        List<Map<String, Object>> friends = Store.table(YunShiMethods.FRIENDS).find("Owner", YunShiMethods.owner(call));
        Map<String, Object> answer = new LinkedHashMap<>();
        for (int r = 0; r < GUIREN_ROLES.length; r++) {
            int element = (self + r) % 5;
            Map<String, Object> found = null;
            for (Map<String, Object> f : friends) {
                if (yearElement(text(f.get("UserString"))) == element) {
                    found = f;
                    break;
                }
            }
            answer.put(GUIREN_ROLES[r], Json.map("Id", found == null ? "0" : text(found.get("Id")),
                    "Name", found == null ? "" : text(found.get("Name")), "GuiRenName", GUIREN_NAMES[r],
                    "Avatar", found == null ? "" : text(found.get("Avatar")),
                    "Descn", GUIREN_NAMES[r] + ": born in a " + BaziChart.ELEMENTS.charAt(element) + " year",
                    "ShareUrl", Call.pageUrl("guiren/" + GUIREN_ROLES[r] + ".html"),
                    "UserString", found == null ? "" : text(found.get("UserString")),
                    "ShareTitle", GUIREN_NAMES[r], "ShareDescn", "This week's benefactor"));
        }
        return answer;
    }

    static Object familyBlock(Call call) {
        LocalDate today = LocalDate.now();
        int[] lunar = BaziChart.solarToLunar(today);
        List<Object> family = new ArrayList<>();
        for (Map<String, Object> f : Store.table(YunShiMethods.FRIENDS).find("Owner", YunShiMethods.owner(call))) {
            String type = text(f.get("Type"));
            if (!"family".equalsIgnoreCase(type) && !"家人".equals(type)) {
                continue;
            }
            String us = text(f.get("UserString"));
            int score = YunShiMethods.dayScore(us, today.withDayOfMonth(1));
            List<Object> gods = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                gods.add(Json.map("Index", i, "IsJiShen", (score + i) % 2 == 0));
            }
            family.add(Json.map("Id", f.get("Id"), "Name", text(f.get("Name")), "Avatar", text(f.get("Avatar")),
                    "UserString", us, "Score", score, "MonthName", BaziChart.LUNAR_MONTHS[lunar[1] - 1],
                    "Cycle", today.withDayOfMonth(1) + "~" + today.withDayOfMonth(today.lengthOfMonth()),
                    "Warn", score < 50 ? "Take care this month" : "", "SwingText", luckText(text(f.get("Name")), score),
                    "WuXing", String.valueOf(BaziChart.ELEMENTS.charAt(yearElement(us))), "QiYun", true, "PassYun", false,
                    "QiYunStr", "", "Status", "1", "IsFree", 1, "NongLiMonth", BaziChart.LUNAR_MONTHS[lunar[1] - 1],
                    "IsLock", 0, "EditCount", 0, "StartDate", today.withDayOfMonth(1).toString(),
                    "FamilyJiXiongShenList", gods));
        }
        List<Object> pay = new ArrayList<>();
        pay.add(Json.map("Type", 1, "Credit", 30, "Cycle", "1", "EndDate", "", "CanBuy", true));
        return Json.map("AppFamilyList", family, "PayFamilyMonthList", pay);
    }

    /** The car (decade) fortune of a chart; paidYears years get scores (all IsPay when paid). */
    static Object car(Call call, Map<String, Object> paidOrder) {
        String userString = paidOrder == null ? call.get("userString", "") : text(paidOrder.get("userString"));
        BaziChart chart;
        try {
            chart = BaziChartMethods.chartOf(userString, false);
        } catch (Registry.ServiceError e) {
            return Json.map("Status", 0);
        }
        int year = call.getInt("year", 0);
        if (year < 1900) {
            year = Calendar.getInstance().get(Calendar.YEAR);
        }
        List<Object> decades = new ArrayList<>();
        int month = chart.pillars[1];
        for (int i = 1; i <= 8; i++) {
            int pillar = Math.floorMod(month + (chart.forward ? i : -i), 60);
            int startYear = chart.startYear + 10 * (i - 1);
            int age = startYear - chart.birth.getYear() + 1;
            int score = 40 + Math.floorMod(pillar * 7 + chart.pillars[2], 56);
            decades.add(Json.map("Age", String.valueOf(age), "Title", BaziChart.ganZhi(pillar),
                    "StartYear", String.valueOf(startYear), "LuckStr", luckText("", score).replace("Today your luck", "This decade"),
                    "IsCurrent", year >= startYear && year < startYear + 10));
        }
        int years = paidOrder == null ? 3 : 10;
        List<Object> cars = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            int y = year + i;
            int score = i < years ? 40 + Math.floorMod(Math.floorMod(y - 4, 60) * 11 + chart.pillars[2] * 3, 56) : 0;
            cars.add(Json.map("Year", String.valueOf(y), "Score", score, "IsPay", paidOrder != null));
        }
        return Json.map("Status", 1, "DaYunList", decades, "CarList", cars);
    }

    static Object payCar(Call call) {
        String payNo = call.get("payNo", "");
        for (Map<String, Object> o : Store.table("orders").find("Payno", payNo)) {
            if (Boolean.parseBoolean(text(o.get("Paid"))) && o.get("userString") != null) {
                return car(call, o);
            }
        }
        return Json.map("Status", 2);
    }

    // ------------------------------------------------------------ messages, experts, friends, cards

    static Object yiWenMessages(Call call) {
        String memberId = call.get("memberid", "0");
        int reply = 0;
        int open = 0;
        for (Map<String, Object> o : Store.table("yiWenOrders").find("MemberId", memberId)) {
            boolean replied = Boolean.parseBoolean(text(o.get("Replied")));
            if (replied && !Boolean.parseBoolean(text(o.get("Read")))) {
                reply++;
            } else if (!replied) {
                open++;
            }
        }
        return "<ReplyNotReadOrder>" + reply + "</ReplyNotReadOrder><GetNotReadOrder>" + open + "</GetNotReadOrder>";
    }

    static Object recommendExpert(Call call) {
        List<Map<String, Object>> experts = Store.table("experts").find("ServiceId", call.require("serviceId"));
        if (experts.isEmpty()) {
            return Json.map("ExpertId", 0, "FlagAllCount", 0);
        }
        int flag = Math.max(1, call.getInt("flag", 1));
        Map<String, Object> e = experts.get((flag - 1) % experts.size());
        Map<String, Object> answer = new LinkedHashMap<>(e);
        answer.put("ExpertId", num(e.get("Id")));
        answer.remove("Id");
        answer.put("FlagAllCount", experts.size());
        return answer;
    }

    static Object birthdayList(Call call) {
        LocalDate today = LocalDate.now();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> f : Store.table("birthdayFriends").find("Owner", AccountMethods.owner(call))) {
            String us = text(f.get("UserString"));
            Map<String, Object> out = Json.map("Id", num(f.get("Id")), "Name", text(f.get("Name")),
                    "Avatar", text(f.get("Avatar")), "Sex", text(f.get("Sex")), "UserString", us);
            int[] b = YunShiMethods.written(us);
            if (b[1] >= 1 && b[1] <= 12 && b[2] >= 1) {
                YearMonth month = YearMonth.of(today.getYear(), b[1]);
                LocalDate next = month.atDay(Math.min(b[2], month.lengthOfMonth()));
                if (next.isBefore(today)) {
                    next = next.plusYears(1);
                }
                // A 農曆 birthday is on the solar date of its lunar month and day, this lunar year's or the next's.
                String calendar = YunShiMethods.field(us, 2, "");
                if (calendar.contains("農") || calendar.contains("农")) {
                    int lunarYear = BaziChart.solarToLunar(today)[0];
                    next = BaziChart.lunarToSolar(lunarYear, b[1], b[2], false);
                    if (next.isBefore(today)) {
                        next = BaziChart.lunarToSolar(lunarYear + 1, b[1], b[2], false);
                    }
                }
                out.put("BirthDayLeast", String.valueOf(ChronoUnit.DAYS.between(today, next)));
            }
            list.add(out);
        }
        return Json.map("Status", 1, "List", list);
    }

    static Object updateBlockCard(Call call) {
        String memberId = call.get("memberId", "0");
        if (AccountMethods.member(memberId) == null) {
            return Json.map("Status", 0);
        }
        Store.table("members").edit(memberId, Json.map("ShowBlockCard", call.get("showBlockStr", ""),
                "HideBlockCard", call.get("hideBlockStr", "")));
        return Json.map("Status", 1);
    }

    // ------------------------------------------------------------ device, version, credits

    static Object umengToken(Call call) {
        String token = call.get("token", "");
        Store.table("umengTokens").deleteWhere("Token", token);
        Store.table("umengTokens").save(Json.map("MemberId", call.get("memberId", "0"), "Token", token,
                "Time", StartMethods.format(new java.util.Date())));
        return Json.map("Status", 1);
    }

    static Object infoData(Call call) {
        @SuppressWarnings("unchecked")
        Map<String, Object> answer = (Map<String, Object>) StartMethods.initialSetting(call);
        answer.put("NameAdList", new ArrayList<Object>());
        return answer;
    }

    static Object version(Call call) {
        Map<String, Object> newest = null;
        for (Map<String, Object> v : Store.table("versions").list()) {
            if (newest == null || num(v.get("VersionCode")) > num(newest.get("VersionCode"))) {
                newest = v;
            }
        }
        if (newest == null) {
            return Json.map("VersionCode", 0, "Url", "", "Descn", "");
        }
        newest.remove("Id");
        return newest;
    }

    static Object locationLog(Call call) {
        Store.table("locations").save(Json.map("DeviceId", call.get("deviceId", ""),
                "MemberId", call.get("memberId", "0"), "Lat", call.get("lat", ""), "Lng", call.get("lng", ""),
                "Time", StartMethods.format(new java.util.Date())));
        return Json.map("Status", 1);
    }

    static Object dailyCredit(Call call) {
        String memberId = call.get("memberId", "");
        Map<String, Object> m = AccountMethods.member(memberId);
        if (m == null) {
            return Json.map("Status", -2);
        }
        long credit = AccountMethods.credit(m);
        String today = LocalDate.now().toString();
        for (Map<String, Object> d : Store.table("dailyCredits").find("MemberId", memberId)) {
            if (today.equals(d.get("Date"))) {
                return Json.map("Status", 0, "Credit", credit);
            }
        }
        Store.table("dailyCredits").save(Json.map("MemberId", memberId, "Date", today, "Credit", DAILY_CREDIT));
        Store.table("members").edit(memberId, Json.map("Credit", credit + DAILY_CREDIT));
        return Json.map("Status", 1, "Credit", credit + DAILY_CREDIT);
    }

    static Object logo(Call call) {
        List<Map<String, Object>> ads = StartMethods.runningAds("Logo", call.get("market", ""));
        if (ads.isEmpty()) {
            return Json.map();
        }
        Map<String, Object> ad = ads.get(ads.size() - 1);
        String id = text(ad.get("Id"));
        return Json.map("img", text(ad.get("ImageUrl")).isEmpty() ? Call.imageUrl("ad/logo-" + id + ".png") : ad.get("ImageUrl"),
                "LinkUrl", text(ad.get("LinkUrl")), "Type", text(ad.get("Type")).isEmpty() ? "Link" : ad.get("Type"),
                "ShareInfo", text(ad.get("Name")), "ShareUrl", text(ad.get("LinkUrl")), "ShareImage", "",
                "MingliUrl", "");
    }

    // ------------------------------------------------------------ helpers

    private static LocalDate date(String text, LocalDate fallback) {
        if (text.length() >= 10) {
            try {
                return LocalDate.parse(text.substring(0, 10).replace('/', '-'));
            } catch (RuntimeException e) {
                return fallback;
            }
        }
        return fallback;
    }

    private static int num(Object o) {
        try {
            return (int) Double.parseDouble(text(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
