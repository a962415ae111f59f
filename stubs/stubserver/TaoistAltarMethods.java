// Part of the stand-in for the app's servers (no real server is reachable here): the web methods of
// the Taoist altar (benefactors, incense, offerings) and wishing lamps, and the data behind them.
package stubserver;

import static stubserver.Json.lng;
import static stubserver.Json.num;
import static stubserver.Json.text;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * SOAP methods of WebServiceData (answers are JSON text, encrypted by the server layer):
 * <ul>
 * <li>GuiRenList: the benefactor catalogue (table "guiRens": Id, Name, Func, Descn, Duration,
 * CompleteDescn, IsShowSale, SaleTitle, SaleDescn, SaleUrl) as a JSON array.</li>
 * <li>IncenseList: the 44 offerings (table "incense": Id, Name2, Duration, Type, Price,
 * TributeType, Label, Descn, Quantity); ids 1-25 incense (1-19 free, Type 0; 20-25 paid, Type 1),
 * 26-31 flowers, 32-37 fruit, 38-43 pastry (the first two of each free), 44 tea.</li>
 * <li>IncenseLogList (memberId): the member's stock (table "incenseStock") → {List[{IncenseId,
 * Quantity}]}.</li>
 * <li>IncenseBuy (incenseId, memberId): takes the offering's Price from the member's points
 * (the Credit of AccountMethods' table "members") and adds its Quantity to the stock → {Status 1, Credit,
 * Quantity, UserPractice, PracticeLevel, PracticeLevel2, IsUpgrade}; Status -1 when the points do
 * not cover the price, -2 when nobody is logged in.</li>
 * <li>BurnIncense (memberId, location, incenseId, guiRenList, dayList, addTime, content): logs
 * the offering (table "burnLogs"), uses one from the stock of a paid offering (Status -1 when
 * there is none) and sets each listed benefactor record's worshipped days from dayList (a record
 * whose days reach its NeetDuration is complete, Status 2) → {Status 1, ReturnId, practice…}.</li>
 * <li>BurnIncenseSyc (memberId, incenseList, addTimeList, locationList): logs the offerings made
 * offline → {Status 1, Count}.</li>
 * <li>MemberBurnIncenseLog (memberId) → [{Id, IncenseId, IncenseName, AddTime, Content, Type}];
 * MemberBurnIncenseLogByPage (memberId, pageIndex) → {PageCount, List[…]}, newest first.</li>
 * <li>ChoiceGuiRen (location, guiRenId, day, memberId): enshrines the benefactor at that slot
 * (left slot = even location, right = odd; an earlier one there is cancelled) in table
 * "guiRenLogs" → {Status 1, Id, practice…}.</li>
 * <li>CancelGuiRen (memberId, guiRenLogId) → {Status 1} (0 when the record is not the member's).</li>
 * <li>MemberLastGuiRen (memberId) → [{Location, Left, Right, TributeLogList}] per altar with
 * benefactors in worship.</li>
 * <li>MemberFinishGuiRen (memberId) → [{Id, GuiRenId, GuiRenName, Duration, AddTime,
 * LastUpdateTime}] of completed records; …ByPage → {PageCount, List}.</li>
 * <li>MemberGuiRenLogSyc (memberId, guiRenIdList): records completed offline → {Status 1}.</li>
 * <li>getLampList → {Status 1, List[{Id, LampName, Descn, Title, Introduce, ApplyTo}]} (table
 * "lamps").</li>
 * <li>getLampChoose (lampId, gongDengType): lights a lamp for 1, 3, 6 or 12 months (type 1-4,
 * 200 / 560 / 2200 / 5200 points) in table "lampOrders" → {Status 1, Id, StartTime, EndTime,
 * Credit, practice…}; Status -1 when the points do not cover it, 0 when nobody is logged in.</li>
 * <li>lampContinue (payId, lampId, gongDengType): the same price, extends the order's EndTime.</li>
 * <li>getLampLighting (payId, hope, name, forName, sex): writes the wish → {Status 1, Wish,
 * WishUserName, WishForUser, WishUserSex}.</li>
 * <li>getUserLampList → {Status 1, List[order], AppLampOrderShareUrl/Title/Descn}: the member's
 * lamps not yet finished, Status 1 while lit, 2 after EndTime.</li>
 * <li>lampFinish (payIds), lampTurnOff (payId): finish orders (Status 3) → {Status 1}.</li>
 * <li>lampSetPosition (payId, assignType = JSON [{Type "dao"/"fo", TargetId}]) → {Status 1}.</li>
 * <li>getLampSuspensionListByMemberId → {List[{Position, TargetId, LampLogId, …order}]}.</li>
 * <li>lampHistoryByMemberId (type 0 lit / 1 finished, pageIndex from 1) → {RecoredCount,
 * List[order]}, 10 a page.</li>
 * </ul>
 * Form POST: TributeByBuddhaSyc (memberId, buddhaLogId, tributeIdList, timeList) logs offerings
 * made offline at a Buddhist altar (table "buddhaTributeLogs") → {Status 1, Count}.
 */
public final class TaoistAltarMethods {

    private static final int PAGE_SIZE = 10;
    private static final String DAY = "yyyy-MM-dd";
    static final String[] TRIBUTE_TYPES = {"Incense", "Flower", "Fruit", "Pastry", "Tea"};
    private static final int[] LAMP_COST = {200, 560, 2200, 5200};
    private static final int[] LAMP_MONTHS = {1, 3, 6, 12};

    private TaoistAltarMethods() {
    }

    public static void register() {
        seed();
        Registry.register("GuiRenList", c -> Store.table("guiRens").list());
        Registry.register("IncenseList", c -> Store.table("incense").list());
        Registry.register("IncenseLogList", TaoistAltarMethods::incenseLogList);
        Registry.register("IncenseBuy", TaoistAltarMethods::incenseBuy);
        Registry.register("BurnIncense", TaoistAltarMethods::burnIncense);
        Registry.register("BurnIncenseSyc", TaoistAltarMethods::burnIncenseSyc);
        Registry.register("MemberBurnIncenseLog", c -> burnLogs(member(c)));
        Registry.register("MemberBurnIncenseLogByPage", c -> page(burnLogs(member(c)), c.getInt("pageIndex", 1)));
        Registry.register("ChoiceGuiRen", TaoistAltarMethods::choiceGuiRen);
        Registry.register("CancelGuiRen", TaoistAltarMethods::cancelGuiRen);
        Registry.register("MemberLastGuiRen", TaoistAltarMethods::memberLastGuiRen);
        Registry.register("MemberFinishGuiRen", c -> finishedGuiRen(member(c)));
        Registry.register("MemberFinishGuiRenByPage", c -> page(finishedGuiRen(member(c)), c.getInt("pageIndex", 1)));
        Registry.register("MemberGuiRenLogSyc", TaoistAltarMethods::memberGuiRenLogSyc);
        Registry.register("getLampList", c -> Json.map("Status", 1, "List", Store.table("lamps").list()));
        Registry.register("getLampChoose", TaoistAltarMethods::lampChoose);
        Registry.register("lampContinue", TaoistAltarMethods::lampContinue);
        Registry.register("getLampLighting", TaoistAltarMethods::lampLighting);
        Registry.register("getUserLampList", TaoistAltarMethods::userLampList);
        Registry.register("lampFinish", TaoistAltarMethods::lampFinish);
        Registry.register("lampTurnOff", TaoistAltarMethods::lampTurnOff);
        Registry.register("lampSetPosition", TaoistAltarMethods::lampSetPosition);
        Registry.register("getLampSuspensionListByMemberId", TaoistAltarMethods::lampSuspensionList);
        Registry.register("lampHistoryByMemberId", TaoistAltarMethods::lampHistory);
        if (Registry.find("TributeByBuddhaSyc") == null) {
            Registry.register("TributeByBuddhaSyc", TaoistAltarMethods::tributeByBuddhaSyc);
        }
    }

    // ------------------------------------------------------------ seeds

    private static void seed() {
        Store.Table guiRens = Store.table("guiRens");
        if (guiRens.isEmpty()) {
            String[] funcs = {"Wealth", "Career", "Love", "Health", "Studies", "Peace", "Travel",
                    "Family", "Friendship", "Fortune", "Longevity", "Children", "Harmony", "Justice",
                    "Wisdom", "Protection"};
            for (int i = 1; i <= 16; i++) {
                guiRens.save(Json.map("Id", String.valueOf(i),
                        "Name", String.format(Locale.US, "GuiRen%02d", i),
                        "Func", "Benefactor of " + funcs[i - 1] + " ",
                        "Descn", "Brings help in " + funcs[i - 1].toLowerCase(Locale.US) + ".",
                        "Duration", 7 * (1 + (i - 1) % 3),
                        "CompleteDescn", "Your worship of the benefactor of " + funcs[i - 1].toLowerCase(Locale.US)
                                + " is complete.",
                        "IsShowSale", 0, "SaleTitle", "", "SaleDescn", "", "SaleUrl", ""));
            }
        }
        Store.Table incense = Store.table("incense");
        if (incense.isEmpty()) {
            for (int id = 1; id <= 44; id++) {
                String tributeType;
                int price;
                // The offering screens show six flowers, six fruit, six pastries and six paid
                // incense (slot i shows entry i).
                if (id <= 25) {
                    tributeType = TRIBUTE_TYPES[0];
                    price = id <= 19 ? 0 : 10 * (id - 19);
                } else if (id <= 31) {
                    tributeType = TRIBUTE_TYPES[1];
                    price = id <= 27 ? 0 : 5 * (id - 27);
                } else if (id <= 37) {
                    tributeType = TRIBUTE_TYPES[2];
                    price = id <= 33 ? 0 : 5 * (id - 33);
                } else if (id <= 43) {
                    tributeType = TRIBUTE_TYPES[3];
                    price = id <= 39 ? 0 : 5 * (id - 39);
                } else {
                    tributeType = TRIBUTE_TYPES[4];
                    price = 0;
                }
                // Type 0 is free, 1 is paid (bought with points, then offered from the stock).
                int type = price > 0 ? 1 : 0;
                incense.save(Json.map("Id", String.valueOf(id),
                        "Name2", tributeType + " " + id,
                        "Duration", tributeType.equals("Incense") ? 1 : 3,
                        "Type", type,
                        "Price", price,
                        "TributeType", tributeType,
                        "Label", price == 0 ? "Free" : price + " points",
                        "Descn", tributeType + " offering no. " + id,
                        "Quantity", price == 0 ? 0 : 3));
            }
        }
        Store.Table lamps = Store.table("lamps");
        if (lamps.isEmpty()) {
            String[] names = {"Wealth lamp", "Peace lamp", "Love lamp", "Studies lamp", "Health lamp",
                    "Career lamp", "Children lamp", "Disaster-averting lamp"};
            for (int i = 1; i <= names.length; i++) {
                lamps.save(Json.map("Id", String.valueOf(i), "LampName", names[i - 1],
                        "Descn", "Light the " + names[i - 1].toLowerCase(Locale.US) + " for your wish",
                        "Title", names[i - 1],
                        "Introduce", "The " + names[i - 1].toLowerCase(Locale.US) + " carries a wish before the deities.",
                        "ApplyTo", "Anyone who prays for " + names[i - 1].replace(" lamp", "").toLowerCase(Locale.US)));
            }
        }
        Store.table("incenseStock");
        Store.table("burnLogs");
        Store.table("guiRenLogs");
        Store.table("lampOrders");
    }

    // ------------------------------------------------------------ shared

    static String member(Call call) {
        return call.get("memberId", "0");
    }

    private static boolean loggedIn(String memberId) {
        return !memberId.isEmpty() && !"0".equals(memberId);
    }

    /** The member's points (Credit in AccountMethods' table "members"), 0 when there is no record. */
    static long credit(String memberId) {
        Map<String, Object> m = AccountMethods.member(memberId);
        return m == null ? 0 : AccountMethods.credit(m);
    }

    /** Takes {@code cost} points; false (nothing taken) when the member has fewer. */
    static boolean spend(String memberId, long cost) {
        long have = credit(memberId);
        if (have < cost) {
            return false;
        }
        if (cost > 0) {
            Store.table("members").edit(memberId, Json.map("Credit", have - cost));
        }
        return true;
    }

    /** Adds one practice point (table "practice", as GrowUpAction) and gives the answer fields. */
    private static LinkedHashMap<String, Object> practice(String memberId, String action) {
        Store.Table practice = Store.table("practice");
        String owner = "m:" + memberId;
        Map<String, Object> row = null;
        for (Map<String, Object> r : practice.find("Owner", owner)) {
            row = r;
        }
        Map<String, Object> record = row == null ? Json.map("Owner", owner, "Points", 0) : new LinkedHashMap<>(row);
        int before = num(record.get("Points"));
        int after = before + 1;
        record.put("Points", after);
        record.put("LastAction", action);
        practice.save(record);
        LinkedHashMap<String, Object> answer = new LinkedHashMap<>();
        answer.put("UserPractice", after);
        answer.put("PracticeLevel", "Level " + (after / 10 + 1));
        answer.put("PracticeLevel2", String.valueOf(after / 10 + 1));
        answer.put("IsUpgrade", after / 10 != before / 10);
        answer.put("Credit", credit(memberId));
        return answer;
    }

    private static Map<String, Object> status(int status) {
        return Json.map("Status", status);
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, int pageIndex) {
        int index = Math.max(1, pageIndex);
        int from = Math.min(all.size(), (index - 1) * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        return Json.map("PageCount", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE,
                "RecoredCount", all.size(),
                "List", new ArrayList<Object>(all.subList(from, to)));
    }

    private static String today() {
        return new SimpleDateFormat(DAY, Locale.US).format(new Date());
    }

    private static Date day(String text) {
        try {
            return new SimpleDateFormat(DAY, Locale.US).parse(text);
        } catch (ParseException e) {
            return new Date();
        }
    }

    // ------------------------------------------------------------ incense and offerings

    static Object incenseLogList(Call call) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> row : Store.table("incenseStock").find("MemberId", member(call))) {
            list.add(Json.map("IncenseId", num(row.get("IncenseId")), "Quantity", num(row.get("Quantity"))));
        }
        return Json.map("Status", 1, "List", list);
    }

    private static Map<String, Object> stockRow(String memberId, int incenseId) {
        for (Map<String, Object> row : Store.table("incenseStock").find("MemberId", memberId)) {
            if (num(row.get("IncenseId")) == incenseId) {
                return row;
            }
        }
        return null;
    }

    private static void addStock(String memberId, int incenseId, int delta) {
        Map<String, Object> row = stockRow(memberId, incenseId);
        if (row == null) {
            Store.table("incenseStock").save(Json.map("MemberId", memberId, "IncenseId", incenseId,
                    "Quantity", Math.max(0, delta)));
        } else {
            Store.table("incenseStock").edit(text(row.get("Id")),
                    Json.map("Quantity", Math.max(0, num(row.get("Quantity")) + delta)));
        }
    }

    static Object incenseBuy(Call call) {
        String memberId = member(call);
        if (!loggedIn(memberId)) {
            return status(-2);
        }
        int incenseId = call.getInt("incenseId", 0);
        Map<String, Object> incense = Store.table("incense").get(String.valueOf(incenseId));
        if (incense == null) {
            return status(0);
        }
        int quantity = Math.max(1, num(incense.get("Quantity")));
        if (!spend(memberId, num(incense.get("Price")))) {
            return Json.map("Status", -1, "Credit", credit(memberId));
        }
        addStock(memberId, incenseId, quantity);
        LinkedHashMap<String, Object> answer = new LinkedHashMap<>(status(1));
        answer.putAll(practice(memberId, "IncenseBuy"));
        answer.put("Quantity", quantity);
        return answer;
    }

    private static Map<String, Object> saveBurn(String memberId, int location, int incenseId, long addTime,
                                                String content) {
        Map<String, Object> incense = Store.table("incense").get(String.valueOf(incenseId));
        return Store.table("burnLogs").save(Json.map(
                "MemberId", memberId,
                "Location", location,
                "IncenseId", incenseId,
                "IncenseName", incense == null ? "" : text(incense.get("Name2")),
                "AddTime", addTime,
                "Content", content,
                "Type", incense == null ? "" : text(incense.get("TributeType"))));
    }

    static Object burnIncense(Call call) {
        String memberId = member(call);
        if (!loggedIn(memberId)) {
            return status(-2);
        }
        int incenseId = call.getInt("incenseId", 0);
        Map<String, Object> incense = Store.table("incense").get(String.valueOf(incenseId));
        if (incense == null) {
            return status(0);
        }
        if (num(incense.get("Price")) > 0) {
            Map<String, Object> stock = stockRow(memberId, incenseId);
            if (stock == null || num(stock.get("Quantity")) <= 0) {
                return status(-1);
            }
            addStock(memberId, incenseId, -1);
        }
        long addTime = lng(call.get("addTime", String.valueOf(System.currentTimeMillis())));
        if (addTime <= 0) {
            addTime = System.currentTimeMillis();
        }
        Map<String, Object> log = saveBurn(memberId, call.getInt("location", 0), incenseId, addTime,
                call.get("content", ""));
        String[] logIds = call.get("guiRenList", "").split(",");
        String[] days = call.get("dayList", "").split(",");
        Store.Table guiRenLogs = Store.table("guiRenLogs");
        for (int i = 0; i < logIds.length && i < days.length; i++) {
            Map<String, Object> record = guiRenLogs.get(logIds[i].trim());
            if (record == null || !memberId.equals(text(record.get("MemberId"))) || num(record.get("Status")) != 1) {
                continue;
            }
            int worshipped = Math.max(num(record.get("Duration")), num(days[i]));
            Map<String, Object> changes = Json.map("Duration", worshipped, "LastUpdateTime", addTime);
            if (worshipped >= num(record.get("NeetDuration"))) {
                changes.put("Status", 2);
            }
            guiRenLogs.edit(text(record.get("Id")), changes);
        }
        LinkedHashMap<String, Object> answer = new LinkedHashMap<>(status(1));
        answer.put("ReturnId", num(log.get("Id")));
        answer.putAll(practice(memberId, "BurnIncense"));
        return answer;
    }

    static Object burnIncenseSyc(Call call) {
        String memberId = call.require("memberId");
        String[] ids = call.get("incenseList", "").split(",");
        String[] times = call.get("addTimeList", "").split(",");
        String[] locations = call.get("locationList", "").split(",");
        int count = 0;
        for (int i = 0; i < ids.length; i++) {
            int incenseId = num(ids[i]);
            if (incenseId <= 0) {
                continue;
            }
            long time = i < times.length ? lng(times[i]) : System.currentTimeMillis();
            int location = i < locations.length ? num(locations[i]) : 0;
            saveBurn(memberId, location, incenseId, time, "");
            count++;
        }
        return Json.map("Status", 1, "Count", count);
    }

    static List<Map<String, Object>> burnLogs(String memberId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : Store.table("burnLogs").find("MemberId", memberId)) {
            out.add(0, Json.map("Id", num(row.get("Id")), "IncenseId", num(row.get("IncenseId")),
                    "IncenseName", text(row.get("IncenseName")), "AddTime", lng(row.get("AddTime")),
                    "Content", text(row.get("Content")), "Type", text(row.get("Type")),
                    "Location", num(row.get("Location"))));
        }
        return out;
    }

    // ------------------------------------------------------------ benefactors

    private static Map<String, Object> guiRenOut(Map<String, Object> row) {
        return Json.map("Id", num(row.get("Id")),
                "GuiRenId", num(row.get("GuiRenId")),
                "GuiRenName", text(row.get("GuiRenName")),
                "MemberId", text(row.get("MemberId")),
                "NeetDuration", num(row.get("NeetDuration")),
                "Duration", num(row.get("Duration")),
                "Status", num(row.get("Status")),
                "Location", num(row.get("Location")),
                "AddTime", lng(row.get("AddTime")),
                "LastUpdateTime", lng(row.get("LastUpdateTime")));
    }

    private static Map<String, Object> newGuiRenLog(String memberId, int guiRenId, int location, int status,
                                                    long addTime) {
        Map<String, Object> guiRen = Store.table("guiRens").get(String.valueOf(guiRenId));
        int need = guiRen == null ? 0 : num(guiRen.get("Duration"));
        return Store.table("guiRenLogs").save(Json.map(
                "MemberId", memberId,
                "GuiRenId", guiRenId,
                "GuiRenName", guiRen == null ? "" : text(guiRen.get("Name")),
                "NeetDuration", need,
                "Duration", status == 2 ? need : 0,
                "Status", status,
                "Location", location,
                "AddTime", addTime,
                "LastUpdateTime", addTime));
    }

    static Object choiceGuiRen(Call call) {
        String memberId = member(call);
        if (!loggedIn(memberId)) {
            return status(-2);
        }
        int guiRenId = call.getInt("guiRenId", 0);
        if (Store.table("guiRens").get(String.valueOf(guiRenId)) == null) {
            return status(0);
        }
        int location = call.getInt("location", 0);
        Store.Table logs = Store.table("guiRenLogs");
        for (Map<String, Object> row : logs.find("MemberId", memberId)) {
            if (num(row.get("Location")) == location && num(row.get("Status")) == 1) {
                logs.edit(text(row.get("Id")), Json.map("Status", 0));
            }
        }
        Map<String, Object> log = newGuiRenLog(memberId, guiRenId, location, 1, System.currentTimeMillis());
        logs.edit(text(log.get("Id")), Json.map("StartDay", call.getInt("day", 0)));
        LinkedHashMap<String, Object> answer = new LinkedHashMap<>(status(1));
        answer.put("Id", num(log.get("Id")));
        answer.putAll(practice(memberId, "ChoiceGuiRen"));
        return answer;
    }

    static Object cancelGuiRen(Call call) {
        String memberId = member(call);
        Store.Table logs = Store.table("guiRenLogs");
        Map<String, Object> log = logs.get(call.get("guiRenLogId", ""));
        if (log == null || !memberId.equals(text(log.get("MemberId")))) {
            return status(0);
        }
        logs.edit(text(log.get("Id")), Json.map("Status", 0, "LastUpdateTime", System.currentTimeMillis()));
        LinkedHashMap<String, Object> answer = new LinkedHashMap<>(status(1));
        answer.putAll(practice(memberId, "CancelGuiRen"));
        return answer;
    }

    static Object memberLastGuiRen(Call call) {
        String memberId = member(call);
        LinkedHashMap<Integer, Map<String, Object>> altars = new LinkedHashMap<>();
        for (Map<String, Object> row : Store.table("guiRenLogs").find("MemberId", memberId)) {
            if (num(row.get("Status")) != 1) {
                continue;
            }
            int location = num(row.get("Location"));
            int altar = location - location % 2;
            Map<String, Object> entry = altars.get(altar);
            if (entry == null) {
                entry = Json.map("Location", altar, "Left", Json.map(), "Right", Json.map(),
                        "Since", lng(row.get("AddTime")));
                altars.put(altar, entry);
            }
            entry.put(location % 2 == 0 ? "Left" : "Right", guiRenOut(row));
            entry.put("Since", Math.min(lng(entry.get("Since")), lng(row.get("AddTime"))));
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> entry : altars.values()) {
            long since = lng(entry.remove("Since"));
            int altar = num(entry.get("Location"));
            List<Object> tributes = new ArrayList<>();
            for (Map<String, Object> log : burnLogs(memberId)) {
                int at = num(log.get("Location"));
                if ((at == altar || at == altar + 1) && lng(log.get("AddTime")) >= since) {
                    tributes.add(0, log);
                }
            }
            entry.put("TributeLogList", tributes);
            out.add(entry);
        }
        return out;
    }

    static List<Map<String, Object>> finishedGuiRen(String memberId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : Store.table("guiRenLogs").find("MemberId", memberId)) {
            if (num(row.get("Status")) == 2) {
                out.add(0, guiRenOut(row));
            }
        }
        return out;
    }

    static Object memberGuiRenLogSyc(Call call) {
        String memberId = call.require("memberId");
        int count = 0;
        for (String id : call.get("guiRenIdList", "").split(",")) {
            int guiRenId = num(id);
            if (Store.table("guiRens").get(String.valueOf(guiRenId)) != null) {
                newGuiRenLog(memberId, guiRenId, 0, 2, System.currentTimeMillis());
                count++;
            }
        }
        return Json.map("Status", 1, "Count", count);
    }

    // ------------------------------------------------------------ wishing lamps

    private static Map<String, Object> orderOut(Map<String, Object> row) {
        int status = num(row.get("Status"));
        if (status == 1 && day(text(row.get("EndTime"))).before(day(today()))) {
            status = 2;
        }
        return Json.map("Id", text(row.get("Id")),
                "LampId", num(row.get("LampId")),
                "LampName", text(row.get("LampName")),
                "Status", status,
                "StartTime", text(row.get("StartTime")),
                "EndTime", text(row.get("EndTime")),
                "Wish", text(row.get("Wish")),
                "WishUserName", text(row.get("WishUserName")),
                "WishForUser", text(row.get("WishForUser")),
                "WishUserSex", text(row.get("WishUserSex")));
    }

    private static Map<String, Object> ownOrder(Call call, String payId) {
        Map<String, Object> order = Store.table("lampOrders").get(payId == null ? "" : payId.trim());
        if (order == null || !member(call).equals(text(order.get("MemberId")))) {
            return null;
        }
        return order;
    }

    private static String addMonths(String from, int months) {
        Calendar c = Calendar.getInstance();
        c.setTime(day(from));
        c.add(Calendar.MONTH, months);
        return new SimpleDateFormat(DAY, Locale.US).format(c.getTime());
    }

    static Object lampChoose(Call call) {
        String memberId = member(call);
        if (!loggedIn(memberId)) {
            return status(0);
        }
        Map<String, Object> lamp = Store.table("lamps").get(call.get("lampId", ""));
        int type = call.getInt("gongDengType", 0);
        if (lamp == null || type < 1 || type > 4) {
            return status(0);
        }
        if (!spend(memberId, LAMP_COST[type - 1])) {
            return Json.map("Status", -1, "Credit", credit(memberId));
        }
        String start = today();
        Map<String, Object> order = Store.table("lampOrders").save(Json.map(
                "MemberId", memberId, "LampId", num(lamp.get("Id")), "LampName", text(lamp.get("LampName")),
                "Status", 1, "StartTime", start, "EndTime", addMonths(start, LAMP_MONTHS[type - 1]),
                "GongDengType", type, "Wish", "", "WishUserName", "", "WishForUser", "", "WishUserSex", "",
                "Positions", new ArrayList<Object>()));
        LinkedHashMap<String, Object> answer = new LinkedHashMap<>(status(1));
        answer.put("Id", text(order.get("Id")));
        answer.put("StartTime", text(order.get("StartTime")));
        answer.put("EndTime", text(order.get("EndTime")));
        answer.putAll(practice(memberId, "getLampChoose"));
        return answer;
    }

    static Object lampContinue(Call call) {
        String memberId = member(call);
        Map<String, Object> order = ownOrder(call, call.get("payId"));
        int type = call.getInt("gongDengType", 0);
        if (order == null || type < 1 || type > 4) {
            return status(0);
        }
        if (!spend(memberId, LAMP_COST[type - 1])) {
            return Json.map("Status", -1, "Credit", credit(memberId));
        }
        String end = text(order.get("EndTime"));
        String from = day(end).before(day(today())) ? today() : end;
        String newEnd = addMonths(from, LAMP_MONTHS[type - 1]);
        Store.table("lampOrders").edit(text(order.get("Id")), Json.map("EndTime", newEnd, "Status", 1));
        LinkedHashMap<String, Object> answer = new LinkedHashMap<>(status(1));
        answer.put("Id", text(order.get("Id")));
        answer.put("EndTime", newEnd);
        answer.putAll(practice(memberId, "lampContinue"));
        return answer;
    }

    static Object lampLighting(Call call) {
        Map<String, Object> order = ownOrder(call, call.get("payId"));
        if (order == null) {
            return status(0);
        }
        Map<String, Object> wish = Json.map("Wish", call.get("hope", ""),
                "WishUserName", call.get("name", ""),
                "WishForUser", call.get("forName", ""),
                "WishUserSex", call.get("sex", ""));
        Store.table("lampOrders").edit(text(order.get("Id")), wish);
        LinkedHashMap<String, Object> answer = new LinkedHashMap<>(status(1));
        answer.put("Id", text(order.get("Id")));
        answer.putAll(wish);
        return answer;
    }

    private static List<Map<String, Object>> orders(String memberId) {
        return Store.table("lampOrders").find("MemberId", memberId);
    }

    static Object userLampList(Call call) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> row : orders(member(call))) {
            if (num(row.get("Status")) == 1) {
                list.add(orderOut(row));
            }
        }
        return Json.map("Status", 1, "List", list,
                "AppLampOrderShareUrl", Call.pageUrl("lamp/share.html?memberId=" + member(call)),
                "AppLampOrderShareTitle", "My wishing lamps",
                "AppLampOrderShareDescn", list.size() + " lamps burning for my wishes");
    }

    static Object lampFinish(Call call) {
        int count = 0;
        for (String payId : call.get("payIds", "").split(",")) {
            Map<String, Object> order = ownOrder(call, payId);
            if (order != null) {
                Store.table("lampOrders").edit(text(order.get("Id")), Json.map("Status", 3));
                count++;
            }
        }
        return Json.map("Status", count > 0 ? 1 : 0, "Count", count);
    }

    static Object lampTurnOff(Call call) {
        Map<String, Object> order = ownOrder(call, call.get("payId"));
        if (order == null) {
            return status(0);
        }
        Store.table("lampOrders").edit(text(order.get("Id")), Json.map("Status", 3, "EndTime", today()));
        return status(1);
    }

    static Object lampSetPosition(Call call) {
        Map<String, Object> order = ownOrder(call, call.get("payId"));
        if (order == null) {
            return status(0);
        }
        Object parsed;
        try {
            parsed = Json.parse(call.get("assignType", "[]"));
        } catch (IllegalArgumentException e) {
            throw new Registry.ServiceError("lampSetPosition: assignType is not JSON");
        }
        List<Object> positions = new ArrayList<>();
        if (parsed instanceof List) {
            for (Object o : (List<?>) parsed) {
                if (o instanceof Map) {
                    Map<?, ?> m = (Map<?, ?>) o;
                    positions.add(Json.map("Position", text(m.get("Type")), "TargetId", num(m.get("TargetId"))));
                }
            }
        }
        Store.table("lampOrders").edit(text(order.get("Id")), Json.map("Positions", positions));
        return Json.map("Status", 1, "Count", positions.size());
    }

    static Object lampSuspensionList(Call call) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> row : orders(member(call))) {
            if (num(row.get("Status")) != 1 || !(row.get("Positions") instanceof List)) {
                continue;
            }
            for (Object p : (List<?>) row.get("Positions")) {
                Map<String, Object> entry = new LinkedHashMap<>(orderOut(row));
                entry.putAll(Json.map("Position", text(((Map<?, ?>) p).get("Position")),
                        "TargetId", num(((Map<?, ?>) p).get("TargetId")),
                        "LampLogId", text(row.get("Id"))));
                list.add(entry);
            }
        }
        return Json.map("Status", 1, "List", list);
    }

    static Object lampHistory(Call call) {
        boolean finished = call.getInt("type", 0) == 1;
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> row : orders(member(call))) {
            boolean done = num(row.get("Status")) == 3;
            if (done == finished) {
                all.add(0, orderOut(row));
            }
        }
        return page(all, call.getInt("pageIndex", 1));
    }

    // ------------------------------------------------------------ Buddhist altar sync (form POST)

    static Object tributeByBuddhaSyc(Call call) {
        String memberId = call.require("memberId");
        String[] ids = call.get("tributeIdList", "").split(",");
        String[] times = call.get("timeList", "").split(",");
        int count = 0;
        for (int i = 0; i < ids.length; i++) {
            if (num(ids[i]) <= 0) {
                continue;
            }
            Store.table("buddhaTributeLogs").save(Json.map("MemberId", memberId,
                    "BuddhaLogId", call.get("buddhaLogId", ""), "TributeId", num(ids[i]),
                    "AddTime", i < times.length ? times[i].trim() : ""));
            count++;
        }
        return Json.map("Status", 1, "Count", count);
    }
}
