// Part of the stand-in for the app's servers (no real server is reachable here): the daily fortune
// and the friends list of part P07 (ui/yunshi), kept in the store and computed from the request.
package stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Friends (form POST to IOSServiceV3.asmx, answers are JSON in &lt;string&gt;), in table
 * "p07Friends", one record per friend of an owner (memberId, or deviceId for a guest):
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
 * People on the daily fortune hub, table "p07YunShiFriends": MemberYunShiFriendAdd (name,
 * userString, avatar...) → {Status 1, Id}; MemberYunShiFriendList → {List: Family beans};
 * MemberYunShiFriendDelete (id) → {Status}.
 * <p>
 * SOAP (HttpUtilBySofeIOS, plain XML answers):
 * <ul>
 * <li>GetTodayLuck201707ForTraditional (userString, dateDiff) → Score, LuckStr, dates, WeekInfoList
 * (Monday..Sunday of that week, {Name, Score}), Goods, Bads, Love/Business/Health index (1..5),
 * GoodColor, GoodNumber (a numeral of number_array), WealthPosition, GoodFood, practice fields.</li>
 * <li>GetFriendLuckForTraditional (id, userString, friendUserString) → the friend's scores,
 * relationship and fates.</li>
 * </ul>
 * The day score rule: with the birth fields of the user string "name|gender|cal|year|month|day|hour|…"
 * and E the epoch day of the date asked for, score = 30 + (year*372 + month*31 + day + hour + 13*E)
 * mod 61 (30..90). Example: 1990-05-20 hour 8 on 2024-01-02 (E 19724) gives
 * 30 + (740280 + 155 + 20 + 8 + 256412) mod 61 = 30 + 996875 mod 61 = 30 + 13 = 43.
 */
public final class P07Methods {

    private P07Methods() {
    }

    static final String FRIENDS = "p07Friends";
    static final String HUB = "p07YunShiFriends";

    static final String[] GOODS = {"Travel", "Study", "Meet friends", "Sign contracts", "Move house",
            "Exercise", "Ask for help", "Start a project", "Rest", "Shop"};
    static final String[] COLORS = {"red", "yellow", "green", "blue", "white", "black", "purple"};
    static final String[] DIRECTIONS = {"east", "south", "west", "north", "south-east",
            "south-west", "north-east", "north-west"};
    static final String[] FOODS = {"rice", "fish", "tofu", "noodles", "apples", "tea", "soup",
            "dumplings", "greens"};
    static final String[] NUMERALS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    public static void register() {
        Registry.register("MemberFriendAdd201709", P07Methods::friendAdd);
        Registry.register("MemberFriendEdit201708", P07Methods::friendEdit);
        Registry.register("MemberFriendGetForTraditional", P07Methods::friendGet);
        Registry.register("MemberFriendList", P07Methods::friendList);
        Registry.register("MemberFriendDelete", P07Methods::friendDelete);
        Registry.register("MemberFriendFollow", P07Methods::friendFollow);
        Registry.register("MemberFriendAddList", P07Methods::friendAddList);
        Registry.register("MemberYunShiFriendAdd", P07Methods::hubAdd);
        Registry.register("MemberYunShiFriendList", P07Methods::hubList);
        Registry.register("MemberYunShiFriendDelete", P07Methods::hubDelete);
        Registry.register("GetTodayLuck201707ForTraditional", P07Methods::todayLuck);
        Registry.register("GetFriendLuckForTraditional", P07Methods::friendLuck);
    }

    // ---- rules -------------------------------------------------------------------------------

    /** Year, month, day, hour of a user string; zeros for fields that are missing. */
    static int[] birth(String userString) {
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

    private static Map<String, Object> practice() {
        return Json.map("UserPractice", 0, "PracticeLevel", "", "PracticeLevel2", "", "IsUpgrade", false,
                "ActivityFinish", "", "ActivityDescn", "", "NextAction", "");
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
        int[] b = birth(userString);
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
                        "Avatar", str(e.get("Avatar")), "Mobile", str(e.get("Mobile")), "Tab", str(e.get("Tab")),
                        "Tab2", str(e.get("Tab2")), "Type", str(e.get("Type")), "Fr", str(e.get("Fr")),
                        "IsStar", false, "IsFree", 1, "IsLock", 0, "EditCount", 0,
                        "Added", LocalDate.now().toString());
                ids.add(Integer.parseInt((String) Store.table(FRIENDS).save(rec).get("Id")));
                count++;
            }
        }
        return Json.map("Status", count > 0 ? 1 : 0, "SuccessCount", count, "IdList", ids);
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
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
            String userString = str(r.get("userString"));
            list.add(Json.map("Id", Integer.parseInt((String) r.get("Id")),
                    "Name", r.get("name") != null ? r.get("name") : field(userString, 0, ""),
                    "Avatar", str(r.get("avatar")), "UserString", userString,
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
        Map<String, Object> r = practice();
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
        r.put("WealthPosition", DIRECTIONS[score % DIRECTIONS.length]);
        r.put("GoodFood", Json.list(FOODS[score % FOODS.length], FOODS[(score + 4) % FOODS.length]));
        return r;
    }

    static Object friendLuck(Call call) {
        String mine = call.get("userString", "");
        String friendString = call.get("friendUserString", "");
        Map<String, Object> f = Store.table(FRIENDS).get(call.get("id", ""));
        if (friendString.isEmpty() && f != null) {
            friendString = str(f.get("UserString"));
        }
        LocalDate today = LocalDate.now();
        int friendScore = dayScore(friendString, today);
        int myScore = dayScore(mine, today);
        int match = Math.floorMod(friendScore - myScore, 5);
        String[] relations = {"Kindred spirits", "Good partners", "Mutual help", "Needs patience", "Opposites"};
        int[] b = birth(friendString);
        Map<String, Object> r = practice();
        r.put("FriendName", field(friendString, 0, f != null ? str(f.get("Name")) : ""));
        r.put("IsStar", f != null && Boolean.TRUE.equals(f.get("IsStar")));
        r.put("Birthday", b[0] + "-" + b[1] + "-" + b[2] + " " + b[3] + ":00");
        r.put("RelationshipStr", relations[match]);
        r.put("RelationshipSlogan", relations[match]);
        r.put("Key", "Score gap " + Math.abs(friendScore - myScore));
        r.put("RelationshipInt", match * 45);
        r.put("MyFate", "Day score " + myScore);
        r.put("FriendFate", "Day score " + friendScore);
        r.put("FriendDayLuckScore", friendScore);
        r.put("FriendYearLuckScore", dayScore(friendString, LocalDate.of(today.getYear(), 1, 1)));
        r.put("FriendNameScore", 0);
        r.put("FriendMobileScore", 0);
        r.put("FriendMobile", f != null ? str(f.get("Mobile")) : "");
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
}
