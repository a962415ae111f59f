// Part of the stand-in for the app's servers (no real server is reachable here): the daily fortune
// and the friends list (ui/yunshi), kept in the store and computed from the request.
package stubserver;

import static stubserver.Json.text;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Friends (form POST to IOSServiceV3.asmx, answers are JSON in &lt;string&gt;), in table
 * "friends", one record per friend of an owner (memberId, or deviceId for a guest):
 * <ul>
 * <li>MemberFriendAdd201709 (avatar, userString, mobile, tab, tab2, type, fr) → {Status 1, Id};
 * Status -1 when the owner already has a friend with that userString.</li>
 * <li>MemberFriendEdit201708 (id, same fields) → {Status 1}, or 0 for an unknown id; an edit that
 * changes the birth fields counts in EditCount.</li>
 * <li>MemberFriendGetForTraditional (id) → {Name, Avatar, UserString, Mobile, Type, Tab, Tab2,
 * IsFree, IsLock, EditCount}.</li>
 * <li>MemberFriendList → {FriendList, StarFriendList, NewFriendList} of Friends beans (Id, Name,
 * Avatar, Sex, UserString, Score = today's score, Type, IsStar, ...); a friend added within the
 * last day is also in NewFriendList.</li>
 * <li>MemberFriendDelete (id), MemberFriendFollow (id, follow) → {Status 1 | 0}.</li>
 * <li>MemberFriendAddList (content: JSON array of {UserString, Mobile, Avatar, Type, Tab, Tab2,
 * Fr}) → {Status, SuccessCount, IdList} (an Id per entry, 0 for one not added).</li>
 * </ul>
 * People on the daily fortune hub, table "yunShiFriends": MemberYunShiFriendAdd (name,
 * userString, avatar...) → {Status 1, Id}; MemberYunShiFriendList → {List: Family beans};
 * MemberYunShiFriendDelete (id) → {Status}.
 * <p>
 * SOAP (HttpUtilBySofeIOS, plain XML answers):
 * <ul>
 * <li>GetTodayLuck201707ForTraditional (userString, dateDiff) → Score, LuckStr, dates, WeekInfoList
 * (Monday..Sunday of that week, {Name, Score}), Goods, Bads, Love/Business/Health index (1..5),
 * GoodColor, GoodNumber (a numeral of number_array), RiZhu (the day's pillar), WealthPosition,
 * GoodFood, practice fields.</li>
 * <li>GetFriendLuckForTraditional (id, userString, friendUserString) → the friend's scores (the
 * year's: {@link #carScore} of this year, the car year of the app's settings), relationship and
 * fates.</li>
 * </ul>
 * Family fortune by month (SOAP GetFamilyLuckWeek201711ForTraditional: id, userString,
 * familyUserString, date "yyyy-M"): the month asked for, among six months from the current one
 * (FamilyMonthList {Year, Month, IsCurrent, IsPay}); its score is FortuneTabsMethods' month score of the family
 * member, its car (FamilyCar: swing, road, lucky and unlucky stars) is built from that score, and
 * IsShowResult (the texts) only for a month that is open: the current month, or one unlocked in
 * table "familyMonths" {FriendId, Month}. PayFamilyMonthList offers three options, Type 4 / 5 / 6
 * = the next 1 / 3 / 5 months for 30 / 80 / 120 credits (Cycle, EndDate of the last month, CanBuy
 * while one of them is still locked).
 * <ul>
 * <li>AndroidCreditPayFamilyMonthByMemberIdDevice (friendId, name, type, endDate): signed-in members
 * only (Status -2), the owner's family member, endDate as offered (else 0), credits from the
 * "members" table (-1 when too few) → {Status 1, Payno, Credit}; a paid order in "orders" and the
 * months unlocked.</li>
 * <li>MemberFamilyUnlock (orderId, friendId): with a paid order of the caller in "orders" that has
 * FamilyUnlocks left, unlocks the six months of that family member and uses one → {Status 1};
 * else {Status 0}.</li>
 * </ul>
 * Monthly fortune (MonthShipping / MonthFragment), sharing FortuneTabsMethods' bought months (orders of
 * {@link FortuneTabsMethods#MONTH_CREDIT}, one a month):
 * <ul>
 * <li>GetMonthLuckForAppTraditional over SOAP ({@link #monthLuckSoap}, FortuneTabsMethods answers the
 * Retrofit form): FortuneTabsMethods' month answer plus MonthScoreList (six months from now),
 * NongLiMonth and the month's first and last day.</li>
 * <li>GetPayMonthLuckForAppTraditional (orderId, date yyyy-MM): only for the caller's paid order of
 * that month (else a fault) → the full month (FortuneTabsMethods', bought) plus GongLiMonth, Month and
 * MonthOrderList {Name, Cycle, OrderId, MonthStr} of the months bought for that person.</li>
 * <li>AndroidCreditPayMonthByMemberIdDevice (userString, month "yyyy-MM,…", coupon): priced as the
 * app's dialog shows it ({@link #monthPrice}: 99 a month, 10% off for 3-5 months, 20% off from 6, a
 * valid coupon's CouMoney as a factor, which uses the coupon up) → {Status 1, Payno, Credit, practice};
 * -2 signed out, -1 credits too few, 0 bad months or coupon.</li>
 * <li>MonthCloudDataSelectAllByMemberId → XML MonthCloudDataResult {Id, UserString, MonthList,
 * AddTime} per purchase.</li>
 * <li>CheckUserCoupons (coupons, type) against AccountMethods' "coupons" table: -1 no such code, 0 past its
 * ValidDate, -2 for another Type, -3 used (IsUse true), 1 valid (with CouMoney).</li>
 * </ul>
 * <p>
 * The day score rule: with the birth fields of the user string "name|gender|cal|year|month|day|hour|…"
 * (a lunar date, cal 農曆, taken as its solar date) and E the epoch day of the date asked for,
 * score = 30 + (year*372 + month*31 + day + hour + 13*E) mod 61 (30..90). Example: 1990-05-20
 * hour 8 on 2024-01-02 (E 19724) gives
 * 30 + (740280 + 155 + 20 + 8 + 256412) mod 61 = 30 + 996875 mod 61 = 30 + 13 = 43.
 */
public final class YunShiMethods {

    private YunShiMethods() {
    }

    static final String FRIENDS = "friends";
    static final String HUB = "yunShiFriends";

    static final String[] GOODS = {"Travel", "Study", "Meet friends", "Sign contracts", "Move house",
            "Exercise", "Ask for help", "Start a project", "Rest", "Shop"};
    static final String[] COLORS = {"red", "yellow", "green", "blue", "white", "black", "purple"};
    static final String[] DIRECTIONS = {"east", "south", "west", "north", "south-east",
            "south-west", "north-east", "north-west"};
    static final String[] FOODS = {"rice", "fish", "tofu", "noodles", "apples", "tea", "soup",
            "dumplings", "greens"};
    static final String[] NUMERALS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    public static void register() {
        Registry.register("MemberFriendAdd201709", YunShiMethods::friendAdd);
        Registry.register("MemberFriendEdit201708", YunShiMethods::friendEdit);
        Registry.register("MemberFriendGetForTraditional", YunShiMethods::friendGet);
        Registry.register("MemberFriendList", YunShiMethods::friendList);
        Registry.register("MemberFriendDelete", YunShiMethods::friendDelete);
        Registry.register("MemberFriendFollow", YunShiMethods::friendFollow);
        Registry.register("MemberFriendAddList", YunShiMethods::friendAddList);
        Registry.register("MemberYunShiFriendAdd", YunShiMethods::hubAdd);
        Registry.register("MemberYunShiFriendList", YunShiMethods::hubList);
        Registry.register("MemberYunShiFriendDelete", YunShiMethods::hubDelete);
        Registry.register("GetTodayLuck201707ForTraditional", YunShiMethods::todayLuck);
        Registry.register("GetFriendLuckForTraditional", YunShiMethods::friendLuck);
        Registry.register("GetFamilyLuckWeek201711ForTraditional", YunShiMethods::familyLuck);
        Registry.register("MemberFamilyUnlock", YunShiMethods::familyUnlock);
        Registry.register("AndroidCreditPayFamilyMonthByMemberIdDevice", YunShiMethods::familyPay);
        Registry.register("GetPayMonthLuckForAppTraditional", YunShiMethods::payMonthLuck);
        Registry.register("AndroidCreditPayMonthByMemberIdDevice", YunShiMethods::monthPay);
        Registry.register("MonthCloudDataSelectAllByMemberId", YunShiMethods::monthCloudData);
        Registry.register("CheckUserCoupons", YunShiMethods::checkCoupons);
    }

    // ---- rules -------------------------------------------------------------------------------

    /**
     * Year, month, day, hour of the birth in a user string, the date as the solar date it is: a lunar
     * one (calendar field 農曆, leap month field 是) is converted.
     */
    static int[] birth(String userString) {
        int[] b = written(userString);
        String calendar = field(userString, 2, "");
        if ((calendar.contains("農") || calendar.contains("农")) && b[0] > 0 && b[1] >= 1 && b[1] <= 12 && b[2] >= 1) {
            String leap = field(userString, 8, "");
            LocalDate solar = BaziChart.lunarToSolar(b[0], b[1], b[2], leap.equals("是") || leap.equalsIgnoreCase("true"));
            b[0] = solar.getYear();
            b[1] = solar.getMonthValue();
            b[2] = solar.getDayOfMonth();
        }
        return b;
    }

    /** Year, month, day, hour of a user string as written; zeros for fields that are missing. */
    static int[] written(String userString) {
        int[] b = new int[4];
        if (userString == null) {
            return b;
        }
        String[] f = userString.split("\\|");
        for (int i = 0; i < 4; i++) {
            try {
                b[i] = f.length > 3 + i ? Integer.parseInt(f[3 + i].trim()) : 0;
            } catch (NumberFormatException e) {
                b[i] = 0;
            }
        }
        return b;
    }

    /** The day score (30..90) of the person on the date; see the class comment. */
    static int dayScore(String userString, LocalDate date) {
        int[] b = birth(userString);
        long v = (long) b[0] * 372 + b[1] * 31L + b[2] + b[3] + 13L * date.toEpochDay();
        return 30 + (int) Math.floorMod(v, 61L);
    }

    static String field(String userString, int index, String fallback) {
        if (userString == null) {
            return fallback;
        }
        String[] f = userString.split("\\|");
        return f.length > index && !f[index].isEmpty() ? f[index] : fallback;
    }

    static String owner(Call call) {
        String member = call.get("memberId", "");
        return member.isEmpty() || member.equals("0") ? "device:" + call.get("deviceId", "") : member;
    }

    /** The caller's practice fields (AccountMethods' points) and no activity. */
    private static Map<String, Object> practice(Call call) {
        Map<String, Object> r = Json.map("ActivityFinish", "", "ActivityDescn", "", "NextAction", "");
        int p = AccountMethods.points(DiaryMethods.owner(call));
        AccountMethods.putPractice(r, p, p);
        return r;
    }

    /**
     * The car (流年車運) score of a year for the birth in a user string, as the car reading that the
     * friend's row opens computes it (ReadingsMethods' GetCarByShouDong); 0 for a user string with no birth.
     */
    static int carScore(String userString, int year) {
        try {
            BaziChart chart = ReadingsMethods.chart(userString);
            return ReadingsMethods.pairScore(BaziChartMethods.roles(chart, ""), Math.floorMod(year - 4, 60));
        } catch (Registry.ServiceError noBirth) {
            return 0;
        }
    }

    // ---- friends -----------------------------------------------------------------------------

    private static Map<String, Object> friendFields(Call call) {
        String userString = call.get("userString", "");
        return Json.map("Name", field(userString, 0, ""), "Sex", field(userString, 1, ""),
                "UserString", userString, "Avatar", call.get("avatar", ""), "Mobile", call.get("mobile", ""),
                "Tab", call.get("tab", ""), "Tab2", call.get("tab2", ""), "Type", call.get("type", ""),
                "Fr", call.get("fr", ""));
    }

    private static boolean hasFriend(String owner, String userString) {
        for (Map<String, Object> f : Store.table(FRIENDS).find("Owner", owner)) {
            if (userString.equals(f.get("UserString"))) {
                return true;
            }
        }
        return false;
    }

    static Object friendAdd(Call call) {
        String owner = owner(call);
        Map<String, Object> fields = friendFields(call);
        if (((String) fields.get("UserString")).isEmpty()) {
            return Json.map("Status", 0);
        }
        if (hasFriend(owner, (String) fields.get("UserString"))) {
            return Json.map("Status", -1);
        }
        fields.put("Owner", owner);
        fields.put("IsStar", false);
        fields.put("IsFree", 1);
        fields.put("IsLock", 0);
        fields.put("EditCount", 0);
        fields.put("Added", LocalDate.now().toString());
        Map<String, Object> saved = Store.table(FRIENDS).save(fields);
        return Json.map("Status", 1, "Id", Integer.parseInt((String) saved.get("Id")));
    }

    private static Map<String, Object> ownFriend(Call call) {
        Map<String, Object> f = Store.table(FRIENDS).get(call.get("id", ""));
        return f != null && owner(call).equals(f.get("Owner")) ? f : null;
    }

    static Object friendEdit(Call call) {
        Map<String, Object> f = ownFriend(call);
        if (f == null) {
            return Json.map("Status", 0);
        }
        Map<String, Object> changes = friendFields(call);
        if (call.get("avatar") == null) {
            changes.remove("Avatar");
        }
        int[] before = birth((String) f.get("UserString"));
        int[] after = birth((String) changes.get("UserString"));
        if (!java.util.Arrays.equals(before, after)) {
            changes.put("EditCount", ((Number) f.get("EditCount")).intValue() + 1);
        }
        Store.table(FRIENDS).edit((String) f.get("Id"), changes);
        return Json.map("Status", 1);
    }

    static Object friendGet(Call call) {
        Map<String, Object> f = ownFriend(call);
        if (f == null) {
            return Json.map("Status", 0);
        }
        return Json.map("Status", 1, "Name", f.get("Name"), "Avatar", f.get("Avatar"), "UserString",
                f.get("UserString"), "Mobile", f.get("Mobile"), "Type", f.get("Type"), "Tab", f.get("Tab"),
                "Tab2", f.get("Tab2"), "IsFree", f.get("IsFree"), "IsLock", f.get("IsLock"),
                "EditCount", f.get("EditCount"));
    }

    private static Map<String, Object> friendBean(Map<String, Object> f, LocalDate today) {
        String userString = (String) f.get("UserString");
        int[] b = written(userString);
        return Json.map("Id", Integer.parseInt((String) f.get("Id")), "Name", f.get("Name"),
                "Avatar", f.get("Avatar"), "Sex", f.get("Sex"), "UserString", userString,
                "Score", dayScore(userString, today), "WuXing", "", "Type", f.get("Type"),
                "IsStar", f.get("IsStar"), "Ranking", 0,
                "BirthDayLeast", b[0] + "-" + b[1] + "-" + b[2]);
    }

    static Object friendList(Call call) {
        LocalDate today = LocalDate.now();
        List<Object> all = new ArrayList<>();
        List<Object> star = new ArrayList<>();
        List<Object> fresh = new ArrayList<>();
        for (Map<String, Object> f : Store.table(FRIENDS).find("Owner", owner(call))) {
            Map<String, Object> bean = friendBean(f, today);
            all.add(bean);
            if (Boolean.TRUE.equals(f.get("IsStar"))) {
                star.add(bean);
            }
            if (!LocalDate.parse((String) f.get("Added")).isBefore(today.minusDays(1))) {
                fresh.add(bean);
            }
        }
        return Json.map("FriendList", all, "StarFriendList", star, "NewFriendList", fresh);
    }

    static Object friendDelete(Call call) {
        Map<String, Object> f = ownFriend(call);
        return Json.map("Status", f != null && Store.table(FRIENDS).delete((String) f.get("Id")) ? 1 : 0);
    }

    static Object friendFollow(Call call) {
        Map<String, Object> f = ownFriend(call);
        if (f == null) {
            return Json.map("Status", 0);
        }
        Store.table(FRIENDS).edit((String) f.get("Id"),
                Json.map("IsStar", Boolean.parseBoolean(call.get("follow", "false"))));
        return Json.map("Status", 1);
    }

    static Object friendAddList(Call call) {
        Object parsed = Json.parse(call.get("content", "[]"));
        String owner = owner(call);
        List<Object> ids = new ArrayList<>();
        int count = 0;
        if (parsed instanceof List) {
            for (Object o : (List<?>) parsed) {
                if (!(o instanceof Map)) {
                    ids.add(0);
                    continue;
                }
                Map<?, ?> e = (Map<?, ?>) o;
                String userString = String.valueOf(e.get("UserString") == null ? "" : e.get("UserString"));
                if (userString.isEmpty() || hasFriend(owner, userString)) {
                    ids.add(0);
                    continue;
                }
                Map<String, Object> rec = Json.map("Owner", owner, "Name", field(userString, 0, userString),
                        "Sex", field(userString, 1, ""), "UserString", userString,
                        "Avatar", text(e.get("Avatar")), "Mobile", text(e.get("Mobile")), "Tab", text(e.get("Tab")),
                        "Tab2", text(e.get("Tab2")), "Type", text(e.get("Type")), "Fr", text(e.get("Fr")),
                        "IsStar", false, "IsFree", 1, "IsLock", 0, "EditCount", 0,
                        "Added", LocalDate.now().toString());
                ids.add(Integer.parseInt((String) Store.table(FRIENDS).save(rec).get("Id")));
                count++;
            }
        }
        return Json.map("Status", count > 0 ? 1 : 0, "SuccessCount", count, "IdList", ids);
    }

    // ---- people on the daily fortune hub ----------------------------------------------------

    static Object hubAdd(Call call) {
        Map<String, Object> rec = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : call.params.entrySet()) {
            String k = e.getKey();
            if (!k.equals("memberId") && !k.equals("deviceId") && !k.equals("version") && !k.equals("source")
                    && !k.equals("key") && !k.equals("token")) {
                rec.put(k, e.getValue());
            }
        }
        rec.put("Owner", owner(call));
        Map<String, Object> saved = Store.table(HUB).save(rec);
        return Json.map("Status", 1, "Id", Integer.parseInt((String) saved.get("Id")));
    }

    static Object hubList(Call call) {
        LocalDate today = LocalDate.now();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> r : Store.table(HUB).find("Owner", owner(call))) {
            String userString = text(r.get("userString"));
            list.add(Json.map("Id", Integer.parseInt((String) r.get("Id")),
                    "Name", r.get("name") != null ? r.get("name") : field(userString, 0, ""),
                    "Avatar", text(r.get("avatar")), "UserString", userString,
                    "Score", String.valueOf(dayScore(userString, today)), "IsFree", 1, "IsLock", 0,
                    "EditCount", 0, "StartDate", today.getYear() + "-" + today.getMonthValue()));
        }
        return Json.map("Status", 1, "List", list);
    }

    static Object hubDelete(Call call) {
        Map<String, Object> r = Store.table(HUB).get(call.get("id", ""));
        boolean ok = r != null && owner(call).equals(r.get("Owner")) && Store.table(HUB).delete((String) r.get("Id"));
        return Json.map("Status", ok ? 1 : 0);
    }

    // ---- fortunes ---------------------------------------------------------------------------

    static Object todayLuck(Call call) {
        String userString = call.get("userString", "");
        LocalDate date = LocalDate.now().plusDays(call.getInt("dateDiff", 0));
        int score = dayScore(userString, date);
        Map<String, Object> r = practice(call);
        r.putAll(AccountMethods.noviceTask(call, "NoviceActivityDailyLuck"));
        r.put("Name", "Fortune");
        r.put("Score", score);
        r.put("LuckStr", field(userString, 0, "You") + "'s fortune on " + date + " scores " + score
                + (score >= 60 ? ": a good day to act." : score >= 40 ? ": an even day." : ": a day to be careful."));
        r.put("GongLiString", date.toString());
        r.put("NongLiString", date.toString());
        r.put("WeekName", date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        List<Object> week = new ArrayList<>();
        LocalDate monday = date.with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) {
            LocalDate d = monday.plusDays(i);
            week.add(Json.map("Name", d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH),
                    "Score", dayScore(userString, d)));
        }
        r.put("WeekInfoList", week);
        r.put("Goods", Json.list(GOODS[score % GOODS.length], GOODS[(score / 3) % GOODS.length]));
        r.put("Bads", Json.list(GOODS[(score + 5) % GOODS.length]));
        r.put("LoveIndex", 1 + score % 5);
        r.put("LoveIndexStr", "Love " + (1 + score % 5) + " of 5");
        r.put("BusinessIndex", 1 + (score / 5) % 5);
        r.put("BusinessIndexStr", "Career " + (1 + (score / 5) % 5) + " of 5");
        r.put("HealthIndex", 1 + (score / 7) % 5);
        r.put("HealthIndexStr", "Health " + (1 + (score / 7) % 5) + " of 5");
        r.put("GoodColor", COLORS[score % COLORS.length]);
        r.put("GoodNumber", NUMERALS[score % 10]);
        r.put("RiZhu", FortuneTabsMethods.dayGanZhi(date));
        r.put("WealthPosition", DIRECTIONS[score % DIRECTIONS.length]);
        r.put("GoodFood", Json.list(FOODS[score % FOODS.length], FOODS[(score + 4) % FOODS.length]));
        return r;
    }

    static Object friendLuck(Call call) {
        String mine = call.get("userString", "");
        String friendString = call.get("friendUserString", "");
        Map<String, Object> f = Store.table(FRIENDS).get(call.get("id", ""));
        if (friendString.isEmpty() && f != null) {
            friendString = text(f.get("UserString"));
        }
        LocalDate today = LocalDate.now();
        int friendScore = dayScore(friendString, today);
        int myScore = dayScore(mine, today);
        int match = Math.floorMod(friendScore - myScore, 5);
        String[] relations = {"Kindred spirits", "Good partners", "Mutual help", "Needs patience", "Opposites"};
        int[] b = written(friendString);
        Map<String, Object> r = practice(call);
        r.put("FriendName", field(friendString, 0, f != null ? text(f.get("Name")) : ""));
        r.put("IsStar", f != null && Boolean.TRUE.equals(f.get("IsStar")));
        r.put("Birthday", b[0] + "-" + b[1] + "-" + b[2] + " " + b[3] + ":00");
        r.put("RelationshipStr", relations[match]);
        r.put("RelationshipSlogan", relations[match]);
        r.put("Key", "Score gap " + Math.abs(friendScore - myScore));
        r.put("RelationshipInt", match * 45);
        r.put("MyFate", "Day score " + myScore);
        r.put("FriendFate", "Day score " + friendScore);
        r.put("FriendDayLuckScore", friendScore);
        r.put("FriendYearLuckScore", carScore(friendString, today.getYear()));
        r.put("FriendNameScore", 0);
        r.put("FriendMobileScore", 0);
        r.put("FriendMobile", f != null ? text(f.get("Mobile")) : "");
        r.put("FriendTree", "");
        r.put("FriendShip", "");
        r.put("FriendHealth", friendScore >= 60 ? "Good" : "Fair");
        r.put("DailyLuckUrl", "");
        r.put("FriendInfoEditTitle", "");
        r.put("FriendInfoEditDescn", "");
        r.put("FriendInfoEditUrl", "");
        r.put("FriendLuckShareTitle", "");
        r.put("FriendLuckShareDescn", "");
        r.put("FriendLuckShareUrl", "");
        return r;
    }

    // ---- family fortune by month --------------------------------------------------------------

    static final String FAMILY_MONTHS = "familyMonths";
    static final int[] FAMILY_OPTION_MONTHS = {1, 3, 5};
    static final int[] FAMILY_OPTION_CREDITS = {30, 80, 120};
    static final String[] JI_SHEN = {"IsTianYi", "IsTaoHua", "IsWenChang", "IsTianDe", "IsYueDe", "HeXingXiaoJi",
            "HeXingDaJi", "ZhanXingXiaoJi", "IsHuaGai", "IsJiangXing", "IsYunQi"};
    static final String[] XIONG_SHEN = {"IsZaiSha", "IsYangRen", "IsTianDiNet", "IsPoliceCar", "IsKongWang",
            "IsWangShen", "IsBaiHu", "IsDaoZi", "IsYunLuo", "HeXingXiaoXiong", "HeXingDaXiong", "ZhanXingXiaoXiong",
            "ZhanXingDaXiong", "IsFanTaiSui", "IsJieSha", "IsLuXian", "IsYiMa"};
    static final String[] CARS = {"Sedan", "Sports car", "Truck", "Bus"};
    static final String ANIMALS = "鼠牛虎兔龍蛇馬羊猴雞狗豬";

    /** The month of a date written "yyyy-M", "yyyy-MM" or "yyyy-MM-dd"; the current month when none. */
    static YearMonth monthOf(String text) {
        try {
            String[] f = text.trim().split("-");
            return YearMonth.of(Integer.parseInt(f[0]), Integer.parseInt(f[1]));
        } catch (RuntimeException e) {
            return YearMonth.now();
        }
    }

    /** Whether the family member's month is open: the current month, or one unlocked. */
    static boolean familyMonthOpen(String friendId, YearMonth month) {
        if (month.equals(YearMonth.now())) {
            return true;
        }
        for (Map<String, Object> r : Store.table(FAMILY_MONTHS).find("FriendId", friendId)) {
            if (month.toString().equals(r.get("Month"))) {
                return true;
            }
        }
        return false;
    }

    static void unlockFamilyMonth(String friendId, YearMonth month, String payno) {
        if (!familyMonthOpen(friendId, month)) {
            Store.table(FAMILY_MONTHS).save(Json.map("FriendId", friendId, "Month", month.toString(), "Payno", payno));
        }
    }

    /** The pay option of type 4, 5 or 6: {months, credits}; null for another type. */
    static int[] familyOption(int type) {
        int i = type - 4;
        return i >= 0 && i < 3 ? new int[]{FAMILY_OPTION_MONTHS[i], FAMILY_OPTION_CREDITS[i]} : null;
    }

    static Object familyLuck(Call call) {
        String friendId = call.get("id", "");
        Map<String, Object> friend = Store.table(FRIENDS).get(friendId);
        String us = call.get("familyUserString", friend != null ? text(friend.get("UserString")) : "");
        YearMonth asked = monthOf(call.get("date", ""));
        YearMonth now = YearMonth.now();
        boolean open = familyMonthOpen(friendId, asked);
        int score = FortuneTabsMethods.monthScore(us, asked.getYear(), asked.getMonthValue());
        int[] b = written(us);
        int born = birth(us)[0];
        int y = born > 0 ? born : 1990;
        Map<String, Object> r = practice(call);
        r.put("FamilyName", field(us, 0, friend != null ? text(friend.get("Name")) : ""));
        r.put("Tab", friend != null ? text(friend.get("Tab")) : "");
        r.put("Tab2", friend != null ? text(friend.get("Tab2")) : "");
        r.put("Birthday", b[0] + "-" + b[1] + "-" + b[2]);
        r.put("WuXing", String.valueOf(BaziChart.ELEMENTS.charAt(Math.floorMod(y - 4, 10) / 2)));
        r.put("ShengXiao", String.valueOf(ANIMALS.charAt(Math.floorMod(y - 4, 12))));
        r.put("Score", score);
        r.put("MonthName", asked.getMonthValue() + "月");
        r.put("PreTermStr", asked.atDay(1).toString());
        r.put("CurrentTermStr", asked.atEndOfMonth().toString());
        r.put("Cycle", asked + " " + asked.atDay(1).getDayOfMonth() + "~" + asked.lengthOfMonth());
        r.put("IsShowResult", open);
        List<Object> trend = new ArrayList<>();
        List<Object> months = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            YearMonth m = now.plusMonths(i);
            trend.add(Json.map("Name", m.getMonthValue() + "月",
                    "Score", FortuneTabsMethods.monthScore(us, m.getYear(), m.getMonthValue())));
            months.add(Json.map("Year", m.getYear(), "Month", m.getMonthValue(), "IsCurrent", m.equals(asked),
                    "IsPay", familyMonthOpen(friendId, m)));
        }
        r.put("MonthList", trend);
        r.put("FamilyMonthList", months);
        String name = text(r.get("FamilyName"));
        String level = score >= 70 ? "Smooth ride" : score >= 50 ? "Steady drive" : "Bumpy road";
        Map<String, Object> car = Json.map("SwingName", level,
                "SwingText", open ? name + "'s month " + asked + " scores " + score + ": " + level.toLowerCase(Locale.ROOT) + "." : "",
                "Warn", open && score < 50 ? "Drive slowly this month." : "",
                "CarName", CARS[score % CARS.length],
                "CarText", open ? name + " travels by " + CARS[score % CARS.length].toLowerCase(Locale.ROOT) + " this month." : "",
                "RoadType", score % 6, "Swing", Math.max(-14, Math.min(14, (score - 60) / 2)),
                "LRoad", 1 + score % 5, "RRoad", 1 + (score / 5) % 5,
                "RoadText", open ? "Road " + (1 + score % 5) + " lies ahead." : "");
        for (int i = 0; i < JI_SHEN.length; i++) {
            boolean on = (score + 3 * i) % 4 == 0;
            car.put(JI_SHEN[i], on);
            car.put(JI_SHEN[i].replaceFirst("^Is", "") + "Text", open && on ? "A lucky star helps " + name + "." : "");
        }
        for (int i = 0; i < XIONG_SHEN.length; i++) {
            boolean on = (score + 5 * i) % 6 == 0;
            car.put(XIONG_SHEN[i], on);
            car.put(XIONG_SHEN[i].replaceFirst("^Is", "") + "Text", open && on ? "An unlucky star troubles " + name + "." : "");
        }
        r.put("FamilyCar", car);
        List<Object> options = new ArrayList<>();
        for (int type = 4; type <= 6; type++) {
            int[] o = familyOption(type);
            YearMonth end = now.plusMonths(o[0]);
            boolean canBuy = false;
            for (int i = 1; i <= o[0]; i++) {
                canBuy |= !familyMonthOpen(friendId, now.plusMonths(i));
            }
            options.add(Json.map("Type", type, "Credit", o[1], "Cycle", now.plusMonths(1) + "~" + end,
                    "EndDate", end.toString(), "CanBuy", canBuy));
        }
        r.put("PayFamilyMonthList", options);
        r.put("ShareTitle", name);
        r.put("ShareDescn", open ? text(car.get("SwingText")) : "");
        r.put("ShareUrl", "");
        return r;
    }

    static Object familyPay(Call call) {
        Map<String, Object> m = AccountMethods.member(call.get("memberId", ""));
        if (m == null) {
            return Json.map("Status", -2);
        }
        Map<String, Object> friend = ownFriend(call, call.get("friendId", ""));
        int[] option = familyOption(call.getInt("type", 0));
        YearMonth now = YearMonth.now();
        if (friend == null || option == null || !now.plusMonths(option[0]).toString().equals(call.get("endDate", ""))) {
            return Json.map("Status", 0);
        }
        long credit = AccountMethods.credit(m);
        if (credit < option[1]) {
            return Json.map("Status", -1, "Credit", credit);
        }
        String memberId = String.valueOf(m.get("Id"));
        Store.table("members").edit(memberId, Json.map("Credit", credit - option[1]));
        Map<String, Object> order = Store.table(FortuneTabsMethods.ORDERS).save(Json.map("Owner", "m:" + memberId,
                "Method", call.method, "FriendId", friend.get("Id"), "Credit", option[1], "Paid", true,
                "EndDate", call.get("endDate", "")));
        String payno = String.valueOf(order.get("Id"));
        Store.table(FortuneTabsMethods.ORDERS).edit(payno, Json.map("Payno", payno));
        for (int i = 1; i <= option[0]; i++) {
            unlockFamilyMonth(text(friend.get("Id")), now.plusMonths(i), payno);
        }
        return Json.map("Status", 1, "Payno", payno, "Credit", credit - option[1]);
    }

    static Object familyUnlock(Call call) {
        Map<String, Object> friend = ownFriend(call, call.get("friendId", ""));
        Map<String, Object> order = Store.table(FortuneTabsMethods.ORDERS).get(call.get("orderId", ""));
        int left = order == null ? 0 : FortuneTabsMethods.toInt(text(order.get("FamilyUnlocks")), 0);
        if (friend == null || left <= 0 || !Boolean.TRUE.equals(order.get("Paid"))
                || !DiaryMethods.owner(call).equals(order.get("Owner"))) {
            return Json.map("Status", 0);
        }
        Store.table(FortuneTabsMethods.ORDERS).edit(text(order.get("Id")), Json.map("FamilyUnlocks", left - 1));
        Store.table(FRIENDS).edit(text(friend.get("Id")), Json.map("IsLock", 0));
        for (int i = 0; i < 6; i++) {
            unlockFamilyMonth(text(friend.get("Id")), YearMonth.now().plusMonths(i), text(order.get("Id")));
        }
        return Json.map("Status", 1);
    }

    private static Map<String, Object> ownFriend(Call call, String id) {
        Map<String, Object> f = Store.table(FRIENDS).get(id);
        return f != null && owner(call).equals(f.get("Owner")) ? f : null;
    }

    // ---- monthly fortune ---------------------------------------------------------------------

    /** Credits for n months as the app's month pay dialog prices them, times a coupon's factor. */
    static int monthPrice(int n, float couMoney) {
        int price = 99 * n;
        if (n > 2 && n < 6) {
            price = (int) (price * 0.9);
        } else if (n > 5) {
            price = (int) (price * 0.8);
        }
        return couMoney > 0 ? (int) (price * couMoney) : price;
    }

    static List<Object> monthTrend(String userString, YearMonth from) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            YearMonth m = from.plusMonths(i);
            list.add(Json.map("Name", m.getMonthValue() + "月",
                    "Score", FortuneTabsMethods.monthScore(userString, m.getYear(), m.getMonthValue())));
        }
        return list;
    }

    /** GetMonthLuckForAppTraditional over SOAP: FortuneTabsMethods' answer plus the fields the SOAP callers read. */
    @SuppressWarnings("unchecked")
    static Object monthLuckSoap(Call call) {
        Map<String, Object> a = (Map<String, Object>) FortuneTabsMethods.monthLuck(call);
        YearMonth month = monthOf(call.get("date", ""));
        a.put("MonthScoreList", monthTrend(call.get("userString", ""), YearMonth.now()));
        a.put("NongLiMonth", BaziChart.LUNAR_MONTHS[BaziChart.solarToLunar(month.atDay(15))[1] - 1]);
        a.put("PreTermStr", month.atDay(1).toString());
        a.put("CurrentTermStr", month.atEndOfMonth().toString());
        return a;
    }

    /** The caller's paid month orders (one a month), oldest first. */
    static List<Map<String, Object>> boughtMonths(Call call, String userString) {
        return FortuneTabsMethods.paidOrders(call, new java.util.HashSet<>(java.util.Arrays.asList(FortuneTabsMethods.MONTH_CREDIT)),
                userString);
    }

    @SuppressWarnings("unchecked")
    static Object payMonthLuck(Call call) {
        Map<String, Object> order = Store.table(FortuneTabsMethods.ORDERS).get(call.get("orderId", ""));
        String date = call.get("date", "");
        String userString = order == null ? null : text(order.get("userString"));
        boolean paid = false;
        if (order != null) {
            for (Map<String, Object> o : boughtMonths(call, userString)) {
                paid |= date.equals(o.get("OrderMonth"));
            }
        }
        if (!paid) {
            throw new Registry.ServiceError("GetPayMonthLuckForAppTraditional: month " + date + " is not bought");
        }
        Map<String, String> params = new LinkedHashMap<>(call.params);
        params.put("userString", userString);
        Call sub = new Call(call.layer, call.method, call.url, call.host, call.path, params,
                java.util.Collections.<String, byte[]>emptyMap(), false, null, null);
        Map<String, Object> a = (Map<String, Object>) monthLuckSoap(sub);
        YearMonth month = monthOf(date);
        a.put("GongLiMonth", month.toString());
        a.put("Month", month.getMonthValue());
        List<Object> orders = new ArrayList<>();
        for (Map<String, Object> o : boughtMonths(call, userString)) {
            YearMonth m = monthOf(text(o.get("OrderMonth")));
            orders.add(Json.map("Name", m.getMonthValue() + "月", "Cycle", m.atDay(1) + "~" + m.atEndOfMonth(),
                    "OrderId", o.get("Id"), "MonthStr", m.toString()));
        }
        a.put("MonthOrderList", orders);
        return a;
    }

    /** -1 no such code, 0 past its ValidDate, -2 for another type, -3 used, 1 valid. */
    static int couponStatus(Map<String, Object> coupon, String type) {
        if (coupon == null) {
            return -1;
        }
        String valid = text(coupon.get("ValidDate"));
        if (!valid.isEmpty() && valid.length() >= 10 && valid.substring(0, 10).compareTo(LocalDate.now().toString()) < 0) {
            return 0;
        }
        String couponType = text(coupon.get("Type"));
        if (!couponType.isEmpty() && !couponType.equalsIgnoreCase(type)) {
            return -2;
        }
        return Boolean.TRUE.equals(coupon.get("IsUse")) || "true".equals(text(coupon.get("IsUse"))) ? -3 : 1;
    }

    static Map<String, Object> coupon(String code) {
        for (Map<String, Object> c : Store.table("coupons").find("CouCode", code.trim())) {
            return c;
        }
        return null;
    }

    static Object checkCoupons(Call call) {
        Map<String, Object> c = coupon(call.get("coupons", ""));
        int status = couponStatus(c, call.get("type", ""));
        return Json.map("Status", status, "CouMoney", status == 1 ? c.get("CouMoney") : 0);
    }

    static Object monthPay(Call call) {
        Map<String, Object> m = AccountMethods.member(call.get("memberId", ""));
        if (m == null) {
            return Json.map("Status", -2);
        }
        String userString = call.get("userString", "");
        List<String> months = new ArrayList<>();
        java.util.Set<String> had = new java.util.HashSet<>();
        for (Map<String, Object> o : boughtMonths(call, userString)) {
            had.add(text(o.get("OrderMonth")));
        }
        for (String month : call.get("month", "").split(",")) {
            if (month.trim().matches("\\d{4}-\\d{2}") && !had.contains(month.trim())) {
                months.add(month.trim());
            }
        }
        String code = call.get("coupon", "");
        Map<String, Object> coupon = code.isEmpty() ? null : coupon(code);
        if (userString.isEmpty() || months.isEmpty() || months.size() != call.get("month", "").split(",").length
                || (!code.isEmpty() && couponStatus(coupon, "month") != 1)) {
            return Json.map("Status", 0);
        }
        float factor = coupon == null ? 0 : Float.parseFloat(text(coupon.get("CouMoney")));
        int price = monthPrice(months.size(), factor);
        long credit = AccountMethods.credit(m);
        if (credit < price) {
            return Json.map("Status", -1, "Credit", credit);
        }
        String memberId = String.valueOf(m.get("Id"));
        Store.table("members").edit(memberId, Json.map("Credit", credit - price));
        if (coupon != null) {
            Store.table("coupons").edit(text(coupon.get("Id")), Json.map("IsUse", true));
        }
        String payno = null;
        for (String month : months) {
            Map<String, Object> o = Store.table(FortuneTabsMethods.ORDERS).save(Json.map("Owner", "m:" + memberId,
                    "Method", FortuneTabsMethods.MONTH_CREDIT, "Via", call.method, "userString", userString,
                    "OrderMonth", month, "Credit", payno == null ? price : 0, "Paid", true,
                    "AddTime", LocalDate.now().toString()));
            if (payno == null) {
                payno = String.valueOf(o.get("Id"));
            }
            Store.table(FortuneTabsMethods.ORDERS).edit(String.valueOf(o.get("Id")), Json.map("Payno", payno));
        }
        Map<String, Object> answer = Json.map("Status", 1, "Payno", payno, "Credit", credit - price);
        int p = AccountMethods.points("m:" + memberId);
        AccountMethods.putPractice(answer, p, p);
        return answer;
    }

    static Object monthCloudData(Call call) {
        Map<String, List<Map<String, Object>>> byPayno = new LinkedHashMap<>();
        for (Map<String, Object> o : boughtMonths(call, null)) {
            byPayno.computeIfAbsent(FortuneTabsMethods.paynoOf(o), k -> new ArrayList<>()).add(o);
        }
        StringBuilder xml = new StringBuilder();
        for (Map.Entry<String, List<Map<String, Object>>> e : byPayno.entrySet()) {
            List<String> months = new ArrayList<>();
            for (Map<String, Object> o : e.getValue()) {
                months.add(text(o.get("OrderMonth")));
            }
            Map<String, Object> first = e.getValue().get(0);
            xml.append("<MonthCloudDataResult><Id>").append(FortuneTabsMethods.toInt(e.getKey(), 0)).append("</Id><UserString>")
                    .append(escape(text(first.get("userString")))).append("</UserString><MonthList>")
                    .append(String.join(",", months)).append("</MonthList><AddTime>")
                    .append(escape(text(first.get("AddTime")))).append("</AddTime></MonthCloudDataResult>");
        }
        return xml.toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
