// Part of the stand-in for the app's servers (no real server is reachable here): the web methods of
// the Buddhist altar (Buddhas, offerings, prayer records), lucky bags and the wealth tree, and
// the data behind them.
package stubserver;

import static stubserver.Json.num;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Buddhist altar, form POSTs of SharedWebServerData.GetIosWebData (answers are JSON text in a
 * &lt;string&gt; element):
 * <ul>
 * <li>BuddhaListForTraditional: the Buddha catalogue (table "buddhas": Id, Name, Type, Label, Descn,
 * Duration, CompleteDescn, Sort, IsShowSale, SaleTitle, SaleDescn, SaleUrl) as a JSON array; Type is
 * "Buddha" (ids 1-6) or "Bodhisattva" (7-12), the words of the app's gongfengFo_text2/3.</li>
 * <li>TributeListForTraditional: the offerings (table "buddhaTributes": Id, Type, Name2, Label,
 * Descn, Duration, IsFree, Credit, Quantity, Sort): ids 1-6 Incense, 7-12 Flower, 13-18 Fruit,
 * 19-24 Pastry (the first three of each free, the others cost 10, 20, 30 points), 25 Tea (free).</li>
 * <li>GetHasTributeListByMemberId (memberId) → {List[{Id, MemberId, TributeId, TributeName, Type,
 * Quantity, AddTime}]}: the member's stock of paid offerings (table "buddhaTributeStock").</li>
 * <li>BuyTributeByDevice201901 (memberId, tributeId): takes the offering's Credit from the member's
 * points (table "members", as AccountMethods keeps them) and adds its Quantity to the stock →
 * {Status 1, Count (now held), Credit, practice fields}; -1 when the points do not cover it, -2 when
 * nobody is signed in, -3 for an unknown offering.</li>
 * <li>AddBuddhaByMemberId / AddBuddhaByMemberIdDevice (memberId, buddhaId, wish, duration = days
 * already prayed): enshrines the Buddha (table "buddhaLogs": MemberId, BuddhaId, Name, Type, Wish,
 * Duration, Status 0, AddTime, WorshipTime) → {Status 1, Id, practice fields}; 0 when nobody is
 * signed in, the Buddha is unknown or three prayers are already in progress.</li>
 * <li>GetBuddhaListByMemberIdForTraditional (memberId, status 0 in progress / 1 complete,
 * pageIndex from 1) → {PageCount, RecoredCount, List[record + LogList (today's offerings)]}, 10 a
 * page, oldest first.</li>
 * <li>AddTributeByBuddhaByDevice (memberId, buddhaLogId, tributeId) logs an offering (table
 * "buddhaTributeLogs", which TaoistAltarMethods' TributeByBuddhaSyc also fills); the first offering of a day adds
 * one prayed day → {Status 1, Id, practice fields}; -1 when an offering of that type was already made
 * today, -2 when a paid offering is not in the stock (one is used otherwise), -3 when the prayer is
 * not in progress or not the member's, 0 when nobody is signed in or the offering is unknown.</li>
 * <li>CancelBuddhaByDevice (memberId, buddhaLogId) deletes the prayer and its offerings →
 * {Status 1, practice fields}; 0 when it is not the member's.</li>
 * <li>UpdateBuddhaRead (buddhaLogId): a prayer whose days reach its Buddha's Duration becomes
 * complete (Status 1) → {Status 1}; 0 otherwise.</li>
 * <li>GetTributeLogListByBuddhaIdForTraditional (memberId, buddhaLogId, pageIndex) → {PageCount,
 * List[{Id, TributeId, Name, Type, AddTime, MemberId}]}, newest first.</li>
 * </ul>
 * Lucky bags, SOAP methods of WebServiceData (memberId, deviceId added by the app):
 * <ul>
 * <li>WealthBrandList → {List[{TypeName, BrandList[brand]}]} (tables "wealthTypes", "wealthBrands":
 * Id, TypeId, IsShowListLightEffect, Name, Sort, Price, UpgradePrice, Effect, Explain).</li>
 * <li>WealthTreeBrand (brandId) → the brand; {} for an unknown one.</li>
 * <li>A bag is a paid order of AccountMethods' table "orders" made by AndroidCreaditBuyWealthBrand or
 * AndroidBuyWealthBrand with buyType 0; a paid one with buyType 1 upgrades the bag of its payNo.
 * Wishes live in table "wealthWishes" (Payno, Wish, IsPrivate, UserString, IsRealize, AddTime).</li>
 * <li>WealthTreeListByMemberId → {List[order]} of the member's paid bags; WealthTreeListByPayno
 * (payNo) → one order {Payno, BrandId, TypeId, Name, Price, UpgradePrice, Effect, Explain, Wish,
 * UserString, IsPrivate, IsWished, IsRealize, IsUpgraded}, {} when it is not the member's.</li>
 * <li>WealthTreeListRandom (brandId: the app sends the payno of the bag to show) → {List[{Id,
 * BrandId, TypeId, Name, Payno, UserString, IsUpgraded, Wish}]}: up to 23 bags that hold a wish, that
 * payno's first, the others shuffled; a private wish is not given out (its Wish is empty and its
 * UserString "|", the name|gender|birthday shape with no name, as the tree reads the name before the
 * first "|").</li>
 * <li>WealthTreeFillWishes (payNo, privateStatus 1 private, wish, userString),
 * WealthTreeChangePrivate (payNo, privateStatus 0 private, as the bag's details send the ticked box),
 * WealthTreeRealize (payNo) → {Status 1}; 0 when the bag is not a paid bag of the member (or, for
 * the last two, holds no wish yet).</li>
 * </ul>
 */
public final class BuddhistAltarLuckyBagMethods {

    private static final int PAGE_SIZE = 10;
    static final String[] BUDDHA_TYPES = {"Buddha", "Bodhisattva"};
    private static final String[] WEALTH_ORDER_METHODS = {"AndroidCreaditBuyWealthBrand", "AndroidBuyWealthBrand"};

    private BuddhistAltarLuckyBagMethods() {
    }

    public static void register() {
        seed();
        Registry.register("BuddhaListForTraditional", c -> Store.table("buddhas").list());
        Registry.register("TributeListForTraditional", c -> Store.table("buddhaTributes").list());
        Registry.register("GetHasTributeListByMemberId", BuddhistAltarLuckyBagMethods::hasTributeList);
        Registry.register("BuyTributeByDevice201901", BuddhistAltarLuckyBagMethods::buyTribute);
        Registry.register("AddBuddhaByMemberId", BuddhistAltarLuckyBagMethods::addBuddha);
        Registry.register("AddBuddhaByMemberIdDevice", BuddhistAltarLuckyBagMethods::addBuddha);
        Registry.register("GetBuddhaListByMemberIdForTraditional", BuddhistAltarLuckyBagMethods::buddhaList);
        Registry.register("AddTributeByBuddhaByDevice", BuddhistAltarLuckyBagMethods::addTribute);
        Registry.register("CancelBuddhaByDevice", BuddhistAltarLuckyBagMethods::cancelBuddha);
        Registry.register("UpdateBuddhaRead", BuddhistAltarLuckyBagMethods::updateBuddhaRead);
        Registry.register("GetTributeLogListByBuddhaIdForTraditional", BuddhistAltarLuckyBagMethods::tributeLogList);
        Registry.register("WealthBrandList", c -> wealthBrandList());
        Registry.register("WealthTreeBrand", c -> {
            Map<String, Object> b = brand(c.getInt("brandId", 0));
            return b == null ? Json.map() : b;
        });
        Registry.register("WealthTreeListByMemberId", BuddhistAltarLuckyBagMethods::bagsOfMember);
        Registry.register("WealthTreeListByPayno", BuddhistAltarLuckyBagMethods::bagByPayno);
        Registry.register("WealthTreeListRandom", BuddhistAltarLuckyBagMethods::treeBags);
        Registry.register("WealthTreeFillWishes", BuddhistAltarLuckyBagMethods::fillWish);
        Registry.register("WealthTreeChangePrivate", BuddhistAltarLuckyBagMethods::changePrivate);
        Registry.register("WealthTreeRealize", BuddhistAltarLuckyBagMethods::realize);
    }

    // ------------------------------------------------------------ seeds

    private static void seed() {
        Store.Table buddhas = Store.table("buddhas");
        if (buddhas.isEmpty()) {
            String[] names = {"Shakyamuni Buddha", "Amitabha Buddha", "Medicine Buddha", "Maitreya Buddha",
                    "Vairocana Buddha", "Akshobhya Buddha", "Guanyin Bodhisattva", "Manjushri Bodhisattva",
                    "Samantabhadra Bodhisattva", "Ksitigarbha Bodhisattva", "Mahasthamaprapta Bodhisattva",
                    "Skanda Bodhisattva"};
            String[] blessings = {"wisdom", "peace", "health", "joy", "clarity", "calm", "compassion",
                    "learning", "good deeds", "family", "strength", "protection"};
            int[] durations = {7, 21, 49};
            for (int i = 1; i <= names.length; i++) {
                int duration = durations[(i - 1) % 3];
                buddhas.save(Json.map("Id", String.valueOf(i), "Name", names[i - 1],
                        "Type", BUDDHA_TYPES[i <= 6 ? 0 : 1],
                        "Label", "Blesses " + blessings[i - 1],
                        "Descn", names[i - 1] + " brings " + blessings[i - 1] + " to those who pray.",
                        "Duration", duration,
                        "CompleteDescn", "Your " + duration + " days of prayer to " + names[i - 1] + " are complete.",
                        "Sort", i, "IsShowSale", 0, "SaleTitle", "", "SaleDescn", "", "SaleUrl", ""));
            }
        }
        Store.Table tributes = Store.table("buddhaTributes");
        if (tributes.isEmpty()) {
            // TaoistAltarMethods.TRIBUTE_TYPES: Incense, Flower, Fruit, Pastry, Tea (the app's gongFeng_text10/3/7/8/9)
            for (int id = 1; id <= 25; id++) {
                String type = id == 25 ? TaoistAltarMethods.TRIBUTE_TYPES[4] : TaoistAltarMethods.TRIBUTE_TYPES[(id - 1) / 6];
                int inGroup = (id - 1) % 6;
                int credit = id == 25 || inGroup < 3 ? 0 : 10 * (inGroup - 2);
                tributes.save(Json.map("Id", String.valueOf(id), "Type", type,
                        "Name2", type + " " + (id == 25 ? 1 : inGroup + 1),
                        "Label", credit == 0 ? "Free" : credit + " points",
                        "Descn", type + " offering to the Buddha",
                        "Duration", 1, "IsFree", credit == 0 ? 1 : 0, "Credit", credit,
                        "Quantity", credit == 0 ? 0 : 3, "Sort", id));
            }
        }
        Store.Table types = Store.table("wealthTypes");
        if (types.isEmpty()) {
            types.save(Json.map("Id", "1", "TypeName", "Wealth and career", "Sort", 1));
            types.save(Json.map("Id", "2", "TypeName", "Love and family", "Sort", 2));
        }
        Store.Table brands = Store.table("wealthBrands");
        if (brands.isEmpty()) {
            String[] names = {"Wealth", "Love", "Career", "Luck", "Health", "Family"};
            int[] typeOf = {1, 2, 1, 1, 2, 2};
            for (int i = 1; i <= names.length; i++) {
                brands.save(Json.map("Id", String.valueOf(i), "TypeId", typeOf[i - 1],
                        "IsShowListLightEffect", i == 1, "Name", names[i - 1], "Sort", i,
                        "Price", 1.99 + i, "UpgradePrice", 0.99 + i,
                        "Effect", "Brings " + names[i - 1].toLowerCase(Locale.US) + " to the one who hangs it",
                        "Explain", "Write your wish into the " + names[i - 1].toLowerCase(Locale.US)
                                + " bag and hang it on the wealth tree."));
            }
        }
        Store.table("buddhaTributeStock");
        Store.table("buddhaLogs");
        Store.table("buddhaTributeLogs");
        Store.table("wealthWishes");
    }

    // ------------------------------------------------------------ shared

    private static boolean yes(Object o) {
        return o instanceof Boolean ? (Boolean) o : "true".equalsIgnoreCase(String.valueOf(o)) || "1".equals(String.valueOf(o));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** The signed-in member's record (AccountMethods' table "members"), or null. */
    private static Map<String, Object> member(Call call) {
        return AccountMethods.member(call.get("memberId", ""));
    }

    /** One practice point for the member, and the practice fields of the answer. */
    private static void practice(Map<String, Object> answer, Map<String, Object> member) {
        int[] p = AccountMethods.addPoints("m:" + member.get("Id"), 1);
        AccountMethods.putPractice(answer, p[0], p[1]);
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, int pageIndex) {
        int index = Math.max(1, pageIndex);
        int from = Math.min(all.size(), (index - 1) * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        return Json.map("PageCount", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE, "RecoredCount", all.size(),
                "List", new ArrayList<Object>(all.subList(from, to)));
    }

    // ------------------------------------------------------------ offerings

    private static Map<String, Object> stockRow(String memberId, int tributeId) {
        for (Map<String, Object> row : Store.table("buddhaTributeStock").find("MemberId", memberId)) {
            if (num(row.get("TributeId")) == tributeId) {
                return row;
            }
        }
        return null;
    }

    static Object hasTributeList(Call call) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> row : Store.table("buddhaTributeStock").find("MemberId", call.get("memberId", ""))) {
            list.add(Json.map("Id", num(row.get("Id")), "MemberId", row.get("MemberId"),
                    "TributeId", num(row.get("TributeId")), "TributeName", row.get("TributeName"),
                    "Type", row.get("Type"), "Quantity", num(row.get("Quantity")), "AddTime", row.get("AddTime")));
        }
        return Json.map("Status", 1, "List", list);
    }

    static Object buyTribute(Call call) {
        Map<String, Object> m = member(call);
        if (m == null) {
            return Json.map("Status", -2);
        }
        Map<String, Object> tribute = Store.table("buddhaTributes").get(call.get("tributeId", ""));
        if (tribute == null) {
            return Json.map("Status", -3);
        }
        int price = num(tribute.get("Credit"));
        long credit = AccountMethods.credit(m);
        if (credit < price) {
            return Json.map("Status", -1, "Credit", credit);
        }
        String memberId = String.valueOf(m.get("Id"));
        Store.table("members").edit(memberId, Json.map("Credit", credit - price));
        int tributeId = num(tribute.get("Id"));
        Map<String, Object> stock = stockRow(memberId, tributeId);
        int count = (stock == null ? 0 : num(stock.get("Quantity"))) + Math.max(1, num(tribute.get("Quantity")));
        if (stock == null) {
            Store.table("buddhaTributeStock").save(Json.map("MemberId", memberId, "TributeId", tributeId,
                    "TributeName", tribute.get("Name2"), "Type", tribute.get("Type"), "Quantity", count,
                    "AddTime", now()));
        } else {
            Store.table("buddhaTributeStock").edit(String.valueOf(stock.get("Id")), Json.map("Quantity", count));
        }
        Map<String, Object> a = Json.map("Status", 1, "Count", count, "Credit", credit - price);
        practice(a, m);
        a.put("Credit", credit - price);
        return a;
    }

    // ------------------------------------------------------------ prayers

    private static List<Map<String, Object>> prayers(String memberId, int status) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : Store.table("buddhaLogs").find("MemberId", memberId)) {
            if (num(row.get("Status")) == status) {
                out.add(row);
            }
        }
        return out;
    }

    static Object addBuddha(Call call) {
        Map<String, Object> m = member(call);
        Map<String, Object> buddha = Store.table("buddhas").get(call.get("buddhaId", ""));
        if (m == null || buddha == null) {
            return Json.map("Status", 0);
        }
        String memberId = String.valueOf(m.get("Id"));
        if (prayers(memberId, 0).size() >= 3) {
            return Json.map("Status", 0);
        }
        Map<String, Object> saved = Store.table("buddhaLogs").save(Json.map("MemberId", memberId,
                "BuddhaId", num(buddha.get("Id")), "Name", buddha.get("Name"), "Type", buddha.get("Type"),
                "Wish", call.get("wish", ""), "Duration", Math.max(0, call.getInt("duration", 0)), "Status", 0,
                "AddTime", now(), "WorshipTime", ""));
        Map<String, Object> a = Json.map("Status", 1, "Id", num(saved.get("Id")));
        practice(a, m);
        return a;
    }

    private static List<Map<String, Object>> tributeLogs(String buddhaLogId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : Store.table("buddhaTributeLogs").find("BuddhaLogId", buddhaLogId)) {
            Map<String, Object> tribute = Store.table("buddhaTributes").get(String.valueOf(num(row.get("TributeId"))));
            out.add(Json.map("Id", num(row.get("Id")), "TributeId", num(row.get("TributeId")),
                    "MemberId", row.get("MemberId"),
                    "Name", tribute == null ? "" : tribute.get("Name2"),
                    "Type", tribute == null ? "" : tribute.get("Type"),
                    "AddTime", row.get("AddTime")));
        }
        return out;
    }

    static Object buddhaList(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : prayers(call.get("memberId", ""), call.getInt("status", 0))) {
            Map<String, Object> out = new LinkedHashMap<>(row);
            out.put("BuddhaId", num(row.get("BuddhaId")));
            out.put("Duration", num(row.get("Duration")));
            out.put("Status", num(row.get("Status")));
            List<Object> todays = new ArrayList<>();
            for (Map<String, Object> log : tributeLogs(String.valueOf(row.get("Id")))) {
                if (String.valueOf(log.get("AddTime")).startsWith(today())) {
                    todays.add(log);
                }
            }
            out.put("LogList", todays);
            list.add(out);
        }
        return page(list, call.getInt("pageIndex", 1));
    }

    static Object addTribute(Call call) {
        Map<String, Object> m = member(call);
        Map<String, Object> tribute = Store.table("buddhaTributes").get(call.get("tributeId", ""));
        if (m == null || tribute == null) {
            return Json.map("Status", 0);
        }
        String memberId = String.valueOf(m.get("Id"));
        String logId = call.get("buddhaLogId", "");
        Map<String, Object> prayer = Store.table("buddhaLogs").get(logId);
        if (prayer == null || !memberId.equals(String.valueOf(prayer.get("MemberId"))) || num(prayer.get("Status")) != 0) {
            return Json.map("Status", -3);
        }
        boolean offeredToday = false;
        for (Map<String, Object> log : tributeLogs(logId)) {
            if (String.valueOf(log.get("AddTime")).startsWith(today())) {
                offeredToday = true;
                if (tribute.get("Type").equals(log.get("Type"))) {
                    return Json.map("Status", -1);
                }
            }
        }
        int tributeId = num(tribute.get("Id"));
        if (num(tribute.get("IsFree")) == 0) {
            Map<String, Object> stock = stockRow(memberId, tributeId);
            if (stock == null || num(stock.get("Quantity")) <= 0) {
                return Json.map("Status", -2);
            }
            Store.table("buddhaTributeStock").edit(String.valueOf(stock.get("Id")),
                    Json.map("Quantity", num(stock.get("Quantity")) - 1));
        }
        Map<String, Object> saved = Store.table("buddhaTributeLogs").save(Json.map("MemberId", memberId,
                "BuddhaLogId", logId, "TributeId", tributeId, "AddTime", now()));
        Map<String, Object> changes = Json.map("WorshipTime", now());
        if (!offeredToday) {
            changes.put("Duration", num(prayer.get("Duration")) + 1);
        }
        Store.table("buddhaLogs").edit(logId, changes);
        Map<String, Object> a = Json.map("Status", 1, "Id", num(saved.get("Id")));
        practice(a, m);
        return a;
    }

    static Object cancelBuddha(Call call) {
        Map<String, Object> m = member(call);
        String logId = call.get("buddhaLogId", "");
        Map<String, Object> prayer = Store.table("buddhaLogs").get(logId);
        if (m == null || prayer == null || !String.valueOf(m.get("Id")).equals(String.valueOf(prayer.get("MemberId")))) {
            return Json.map("Status", 0);
        }
        Store.table("buddhaLogs").delete(logId);
        Store.table("buddhaTributeLogs").deleteWhere("BuddhaLogId", logId);
        Map<String, Object> a = Json.map("Status", 1);
        practice(a, m);
        return a;
    }

    static Object updateBuddhaRead(Call call) {
        String logId = call.get("buddhaLogId", "");
        Map<String, Object> prayer = Store.table("buddhaLogs").get(logId);
        if (prayer == null) {
            return Json.map("Status", 0);
        }
        Map<String, Object> buddha = Store.table("buddhas").get(String.valueOf(num(prayer.get("BuddhaId"))));
        int needed = buddha == null ? 0 : num(buddha.get("Duration"));
        if (num(prayer.get("Status")) == 1) {
            return Json.map("Status", 1);
        }
        if (buddha == null || num(prayer.get("Duration")) < needed) {
            return Json.map("Status", 0);
        }
        Store.table("buddhaLogs").edit(logId, Json.map("Status", 1));
        return Json.map("Status", 1);
    }

    static Object tributeLogList(Call call) {
        List<Map<String, Object>> logs = tributeLogs(call.get("buddhaLogId", ""));
        Collections.reverse(logs);
        return page(logs, call.getInt("pageIndex", 1));
    }

    // ------------------------------------------------------------ lucky bags

    private static Map<String, Object> brand(int id) {
        Map<String, Object> b = Store.table("wealthBrands").get(String.valueOf(id));
        if (b == null) {
            return null;
        }
        b.put("Id", num(b.get("Id")));
        return b;
    }

    static Object wealthBrandList() {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> type : Store.table("wealthTypes").list()) {
            List<Object> brands = new ArrayList<>();
            for (Map<String, Object> b : Store.table("wealthBrands").find("TypeId", type.get("Id"))) {
                brands.add(brand(num(b.get("Id"))));
            }
            list.add(Json.map("TypeName", type.get("TypeName"), "BrandList", brands));
        }
        return Json.map("Status", 1, "List", list);
    }

    private static boolean isWealthOrder(Map<String, Object> order) {
        for (String method : WEALTH_ORDER_METHODS) {
            if (method.equals(order.get("Method"))) {
                return yes(order.get("Paid"));
            }
        }
        return false;
    }

    /** All paid bags (buyType 0 orders), oldest first. */
    private static List<Map<String, Object>> paidBags() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> order : Store.table("orders").list()) {
            if (isWealthOrder(order) && num(order.get("buyType")) == 0) {
                out.add(order);
            }
        }
        return out;
    }

    private static Map<String, Object> wishOf(String payno) {
        List<Map<String, Object>> found = Store.table("wealthWishes").find("Payno", payno);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static boolean upgraded(String payno) {
        for (Map<String, Object> order : Store.table("orders").list()) {
            if (isWealthOrder(order) && num(order.get("buyType")) == 1 && payno.equals(order.get("payNo"))) {
                return true;
            }
        }
        return false;
    }

    /** The bag of an order as the app's BrandBenOrder reads it. */
    private static Map<String, Object> bag(Map<String, Object> order) {
        String payno = String.valueOf(order.get("Payno"));
        Map<String, Object> b = brand(num(order.get("brandId")));
        Map<String, Object> wish = wishOf(payno);
        Map<String, Object> out = Json.map("Payno", payno, "BrandId", num(order.get("brandId")),
                "TypeId", b == null ? 0 : num(b.get("TypeId")), "Name", b == null ? "" : b.get("Name"),
                "Price", b == null ? 0 : b.get("Price"), "UpgradePrice", b == null ? 0 : b.get("UpgradePrice"),
                "Effect", b == null ? "" : b.get("Effect"), "Explain", b == null ? "" : b.get("Explain"),
                "Wish", wish == null ? "" : wish.get("Wish"), "UserString", wish == null ? "" : wish.get("UserString"),
                "IsPrivate", wish != null && yes(wish.get("IsPrivate")), "IsWished", wish != null,
                "IsRealize", wish != null && yes(wish.get("IsRealize")), "IsUpgraded", upgraded(payno));
        return out;
    }

    /** The paid bag with this payno if it belongs to the caller, or null. */
    private static Map<String, Object> ownBag(Call call, String payno) {
        String owner = "m:" + call.get("memberId", "");
        for (Map<String, Object> order : paidBags()) {
            if (payno.equals(String.valueOf(order.get("Payno"))) && owner.equals(order.get("Owner"))) {
                return order;
            }
        }
        return null;
    }

    static Object bagsOfMember(Call call) {
        String owner = "m:" + call.get("memberId", "");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> order : paidBags()) {
            if (owner.equals(order.get("Owner"))) {
                list.add(bag(order));
            }
        }
        return Json.map("Status", 1, "List", list);
    }

    static Object bagByPayno(Call call) {
        Map<String, Object> order = ownBag(call, call.get("payNo", ""));
        return order == null ? Json.map() : bag(order);
    }

    static Object treeBags(Call call) {
        String first = call.get("brandId", "");
        List<Map<String, Object>> mine = new ArrayList<>();
        List<Map<String, Object>> others = new ArrayList<>();
        for (Map<String, Object> order : paidBags()) {
            Map<String, Object> wish = wishOf(String.valueOf(order.get("Payno")));
            if (wish == null) {
                continue;
            }
            Map<String, Object> b = bag(order);
            Map<String, Object> out = Json.map("Id", num(order.get("Id")), "BrandId", b.get("BrandId"),
                    "TypeId", b.get("TypeId"), "Name", b.get("Name"), "Payno", b.get("Payno"),
                    "UserString", yes(wish.get("IsPrivate")) ? "|" : wish.get("UserString"),
                    "IsUpgraded", b.get("IsUpgraded"),
                    "Wish", yes(wish.get("IsPrivate")) ? "" : wish.get("Wish"));
            (first.equals(b.get("Payno")) ? mine : others).add(out);
        }
        Collections.shuffle(others);
        mine.addAll(others);
        return Json.map("Status", 1, "List", new ArrayList<Object>(mine.subList(0, Math.min(23, mine.size()))));
    }

    static Object fillWish(Call call) {
        String payno = call.get("payNo", "");
        if (ownBag(call, payno) == null) {
            return Json.map("Status", 0);
        }
        Map<String, Object> wish = wishOf(payno);
        Map<String, Object> record = wish == null ? Json.map("Payno", payno, "IsRealize", false) : new LinkedHashMap<>(wish);
        record.put("Wish", call.get("wish", ""));
        record.put("UserString", call.get("userString", ""));
        record.put("IsPrivate", call.getInt("privateStatus", 0) == 1);
        record.put("AddTime", now());
        Store.table("wealthWishes").save(record);
        return Json.map("Status", 1);
    }

    static Object changePrivate(Call call) {
        String payno = call.get("payNo", "");
        Map<String, Object> wish = wishOf(payno);
        if (ownBag(call, payno) == null || wish == null) {
            return Json.map("Status", 0);
        }
        Store.table("wealthWishes").edit(String.valueOf(wish.get("Id")),
                Json.map("IsPrivate", call.getInt("privateStatus", 1) == 0));
        return Json.map("Status", 1);
    }

    static Object realize(Call call) {
        String payno = call.get("payNo", "");
        Map<String, Object> wish = wishOf(payno);
        if (ownBag(call, payno) == null || wish == null) {
            return Json.map("Status", 0);
        }
        Store.table("wealthWishes").edit(String.valueOf(wish.get("Id")), Json.map("IsRealize", true));
        return Json.map("Status", 1);
    }
}
