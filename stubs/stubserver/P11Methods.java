// Part of the stand-in for the app's servers (no real server is reachable here): the web methods of
// part P11 (accounts, login, credits, practice value, birthdays and checkout).
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Tables: "members" (Id = member id, Email, Password, Name, Qq, Mobile, Sex, Userstring, Appavatar,
 * Credit), "emailCodes" (Account, Code, Purpose), "signIns" (Owner, Date), "coupons" (Owner, CouCode,
 * CouName, ..., as the app's KaBao bean), "birthdayFriends" (Owner, Name, UserString, Sex, ...),
 * "orders" (Payno, Owner, Method, Credit, Paid, ...), "googlePlayPurchases" (Payno, Token), and the
 * practice points of table "practice" that GrowUpAction (P06Methods) keeps.
 * <ul>
 * <li>MemberRegisterSubmit (email, mobile, password, name) → {Status 1, MemberId}; -1 when the email
 * is taken; -2 when email or password is empty.</li>
 * <li>MemberLogin (emailOrMobile, password) → the member record (Status 1, MemberId, Email, Name,
 * Credit, UserPractice, PracticeLevel, PracticeLevel2, IsSign, SyncLoginToken …); -1 for a wrong
 * password, -2 for an unknown account.</li>
 * <li>MobileOrEmailLoginGetCodeForTraditional (account) keeps a new six-digit code for the account
 * (table "emailCodes", the stand-in's record of the mail it would send) → {Status "1"}.
 * MobileOrEmailLoginByCodeForTraditional (account, code): the latest code of that account logs in,
 * creating the member on first use (IsRegister true); another code → Status -1.</li>
 * <li>EmailVerificationForTraditional (email, type) keeps a code for a registered email → Status 1;
 * -2 for an unknown email. MemberPasswordUpdateByEmailCodeForTraditional (email, type, code,
 * password) sets the password when the code is that email's latest → Status 1; else -1.</li>
 * <li>MemberInfoUpdate (memberId, email, name, qq, mobile, userString, sex, avatar): non-empty values
 * replace the member's → Status 1; 2 for an unknown member. MemberCancel deletes the member.</li>
 * <li>UserSign: once a day per member/device, one practice point → Status 1 with the practice
 * fields; a second sign-in that day → Status 0.</li>
 * <li>MemberPracticeList: the caller's practice fields, Ranking (1-based place among members by
 * points, 0 when signed out) and List of members by points
 * [{OrderNum, MemberId, Name, Practice, PracticeLevel, PracticeLevel2}].</li>
 * <li>UserCoupons: the owner's coupons (JSON array). MemberBirthdayRemindFriendAllList: {Status,
 * List}; MemberBirthdayRemindFriendDelete (id) → {Status 1} or 0 when not the owner's;
 * MemberBirthdayRemindFriendAdd (name, userString, sex) when no other area answers it.</li>
 * <li>Credit purchases (AndroidCreditPayCarByMemberId, AndroidCreditPayHehunByMemberId,
 * AndroidCreditPayDreamByMemberId, AndroidCreditPayTrigramByMemberIdDevice,
 * AndroidCreaditBuyWealthBrand): with a signed-in member whose credits cover the price, the price
 * is taken from the member's credits and a paid order is kept → {Status 1, Payno, Id, Credit,
 * practice fields}; -1 when the credits don't cover it; -2 when signed out.</li>
 * <li>Google Play pre-orders (CarBuy, HehunBuy, DreamBuy, ShakeBuy, AndroidBuyWealthBrand,
 * CarBuy201901, LifeCaiyunBuy202110, ReincarnationBuy, AndroidDeviceCreditRechargeByMemberId201901)
 * keep an unpaid order → {Status 1, Payno}. GooglePlayCheck (payno) answers Status 0 (unverified)
 * unless table "googlePlayPurchases" holds that payno, which only a test's own call puts there; then
 * the order is marked paid (a recharge adds its credits) → Status 1. CheckWeiXinOrder (outTradeNo)
 * → Status 1 only for a paid order.</li>
 * </ul>
 */
public final class P11Methods {

    /** Credits each credit purchase costs, by method. */
    static final Map<String, Integer> CREDIT_PRICE = new LinkedHashMap<>();

    static {
        CREDIT_PRICE.put("AndroidCreditPayCarByMemberId", 300);
        CREDIT_PRICE.put("AndroidCreditPayHehunByMemberId", 300);
        CREDIT_PRICE.put("AndroidCreditPayDreamByMemberId", 100);
        CREDIT_PRICE.put("AndroidCreditPayTrigramByMemberIdDevice", 60);
        CREDIT_PRICE.put("AndroidCreaditBuyWealthBrand", 180);
    }

    /** Price of each recharge code the app sends (its Google Play and PayPal code lists). */
    static final Map<String, Integer> RECHARGE_PRICE = new LinkedHashMap<>();

    static {
        String[][] codes = {{"701", "702", "730", "704", "731", "707"}, {"101", "102", "130", "104", "131", "107"}};
        int[] prices = {18, 60, 118, 188, 328, 488};
        for (String[] list : codes) {
            for (int i = 0; i < prices.length; i++) {
                RECHARGE_PRICE.put(list[i], prices[i]);
            }
        }
    }

    /** Credits a recharge gives, by price in the app's recharge grid (18 → 180 …). */
    static int rechargeCredits(int price) {
        return price * 10;
    }

    private P11Methods() {
    }

    public static void register() {
        Store.table("members");
        Registry.register("MemberRegisterSubmit", P11Methods::register_);
        Registry.register("MemberLogin", P11Methods::memberLogin);
        Registry.register("MobileOrEmailLoginGetCodeForTraditional", P11Methods::loginCode);
        Registry.register("MobileOrEmailLoginByCodeForTraditional", P11Methods::loginByCode);
        Registry.register("EmailVerificationForTraditional", P11Methods::emailVerification);
        Registry.register("MemberPasswordUpdateByEmailCodeForTraditional", P11Methods::passwordUpdate);
        Registry.register("MemberInfoUpdate", P11Methods::infoUpdate);
        Registry.register("MemberCancel", P11Methods::memberCancel);
        Registry.register("UserSign", P11Methods::userSign);
        Registry.register("MemberPracticeList", P11Methods::practiceList);
        Registry.register("UserCoupons", call -> Store.table("coupons").find("Owner", owner(call)));
        Registry.register("MemberBirthdayRemindFriendAllList", P11Methods::birthdayList);
        Registry.register("MemberBirthdayRemindFriendDelete", P11Methods::birthdayDelete);
        if (Registry.find("MemberBirthdayRemindFriendAdd") == null) {
            Registry.register("MemberBirthdayRemindFriendAdd", P11Methods::birthdayAdd);
        }
        for (String method : CREDIT_PRICE.keySet()) {
            Registry.register(method, P11Methods::creditPay);
        }
        for (String method : new String[]{"CarBuy", "HehunBuy", "DreamBuy", "ShakeBuy", "AndroidBuyWealthBrand",
                "CarBuy201901", "LifeCaiyunBuy202110", "ReincarnationBuy",
                "AndroidDeviceCreditRechargeByMemberId201901"}) {
            Registry.register(method, P11Methods::preOrder);
        }
        Registry.register("GooglePlayCheck", P11Methods::googlePlayCheck);
        Registry.register("CheckWeiXinOrder", P11Methods::checkOrder);
    }

    // ---- members ----

    static String owner(Call call) {
        return P06Methods.owner(call);
    }

    static Map<String, Object> member(String id) {
        if (id == null || id.isEmpty() || "0".equals(id)) {
            return null;
        }
        return Store.table("members").get(id);
    }

    static Map<String, Object> memberByAccount(String account) {
        if (account == null || account.trim().isEmpty()) {
            return null;
        }
        String a = account.trim();
        for (Map<String, Object> m : Store.table("members").list()) {
            if (a.equalsIgnoreCase(String.valueOf(m.get("Email"))) || a.equals(String.valueOf(m.get("Mobile")))) {
                return m;
            }
        }
        return null;
    }

    static int points(String owner) {
        int points = 0;
        for (Map<String, Object> r : Store.table("practice").find("Owner", owner)) {
            points = ((Number) r.get("Points")).intValue();
        }
        return points;
    }

    /** Adds points to the owner's practice record; returns {before, after}. */
    static int[] addPoints(String owner, int add) {
        Store.Table practice = Store.table("practice");
        Map<String, Object> row = null;
        for (Map<String, Object> r : practice.find("Owner", owner)) {
            row = r;
        }
        Map<String, Object> record = row == null ? Json.map("Owner", owner, "Points", 0) : new LinkedHashMap<>(row);
        int before = ((Number) record.get("Points")).intValue();
        record.put("Points", before + add);
        practice.save(record);
        return new int[]{before, before + add};
    }

    /** The practice fields the app stores (same levels as GrowUpAction: one every 10 points). */
    static void putPractice(Map<String, Object> answer, int before, int after) {
        int level = after / 10 + 1;
        answer.put("UserPractice", after);
        answer.put("PracticeLevel", "Lv" + level);
        answer.put("PracticeLevel2", "Level " + level);
        answer.put("IsUpgrade", after / 10 > before / 10);
    }

    static boolean signedToday(String owner) {
        String today = LocalDate.now().toString();
        for (Map<String, Object> s : Store.table("signIns").find("Owner", owner)) {
            if (today.equals(s.get("Date"))) {
                return true;
            }
        }
        return false;
    }

    static long credit(Map<String, Object> m) {
        Object c = m.get("Credit");
        return c == null ? 0 : Long.parseLong(String.valueOf(c));
    }

    /** What a login answers: the member's stored fields and practice. */
    static Map<String, Object> loginAnswer(Map<String, Object> m, boolean registered) {
        String id = String.valueOf(m.get("Id"));
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("Status", 1);
        a.put("MemberId", id);
        for (String f : new String[]{"Email", "Mobile", "Name", "Qq", "Userstring", "Appavatar", "Sex"}) {
            a.put(f, m.get(f) == null ? "" : String.valueOf(m.get(f)));
        }
        a.put("Credit", String.valueOf(credit(m)));
        a.put("IsRegister", registered);
        a.put("IsEmailEffective", "1");
        a.put("IsMobileEffective", m.get("Mobile") == null || String.valueOf(m.get("Mobile")).isEmpty() ? 0 : 1);
        int p = points("m:" + id);
        putPractice(a, p, p);
        a.put("IsSign", signedToday("m:" + id));
        a.put("SyncLoginToken", "sync-" + id + "-" + Long.toHexString(ThreadLocalRandom.current().nextLong()));
        a.put("HasGuiRen", false);
        return a;
    }

    static Object register_(Call call) {
        String email = call.get("email", "").trim();
        String password = call.get("password", "");
        if (email.isEmpty() || password.isEmpty()) {
            return Json.map("Status", -2);
        }
        if (memberByAccount(email) != null) {
            return Json.map("Status", -1);
        }
        Map<String, Object> m = Store.table("members").save(Json.map("Email", email, "Password", password,
                "Name", call.get("name", ""), "Mobile", call.get("mobile", ""), "Credit", 0));
        return Json.map("Status", 1, "MemberId", m.get("Id"));
    }

    static Object memberLogin(Call call) {
        Map<String, Object> m = memberByAccount(call.get("emailOrMobile", ""));
        if (m == null) {
            return Json.map("Status", -2);
        }
        if (!String.valueOf(m.get("Password")).equals(call.get("password", ""))) {
            return Json.map("Status", -1);
        }
        return loginAnswer(m, false);
    }

    static String newCode(String account, String purpose) {
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        Store.table("emailCodes").save(Json.map("Account", account.trim().toLowerCase(), "Code", code,
                "Purpose", purpose));
        return code;
    }

    /** The latest code kept for the account and purpose, or null. */
    static String latestCode(String account, String purpose) {
        String code = null;
        for (Map<String, Object> r : Store.table("emailCodes").find("Account", account.trim().toLowerCase())) {
            if (purpose.equals(r.get("Purpose"))) {
                code = String.valueOf(r.get("Code"));
            }
        }
        return code;
    }

    static Object loginCode(Call call) {
        String account = call.get("account", "");
        if (!account.contains("@")) {
            return Json.map("Status", "0", "Msg", "not an email address");
        }
        newCode(account, "login");
        return Json.map("Status", "1", "Msg", "");
    }

    static Object loginByCode(Call call) {
        String account = call.get("account", "").trim();
        String code = latestCode(account, "login");
        if (code == null || !code.equals(call.get("code", "").trim())) {
            return Json.map("Status", -1);
        }
        Map<String, Object> m = memberByAccount(account);
        boolean created = m == null;
        if (created) {
            m = Store.table("members").save(Json.map("Email", account, "Password", "", "Name", "", "Credit", 0));
        }
        return loginAnswer(m, created);
    }

    static Object emailVerification(Call call) {
        String email = call.get("email", "");
        if (memberByAccount(email) == null) {
            return Json.map("Status", -2);
        }
        newCode(email, "password");
        return Json.map("Status", 1);
    }

    static Object passwordUpdate(Call call) {
        String email = call.get("email", "");
        Map<String, Object> m = memberByAccount(email);
        String code = latestCode(email, "password");
        if (m == null || code == null || !code.equals(call.get("code", "").trim())) {
            return Json.map("Status", -1, "Msg", "wrong code");
        }
        Store.table("members").edit(String.valueOf(m.get("Id")), Json.map("Password", call.get("password", "")));
        return Json.map("Status", 1, "Msg", "");
    }

    static Object infoUpdate(Call call) {
        Map<String, Object> m = member(call.get("memberId", ""));
        if (m == null) {
            return Json.map("Status", 2);
        }
        Map<String, Object> changes = new LinkedHashMap<>();
        String[][] fields = {{"email", "Email"}, {"name", "Name"}, {"qq", "Qq"}, {"mobile", "Mobile"},
                {"userString", "Userstring"}, {"sex", "Sex"}, {"avatar", "Appavatar"}};
        for (String[] f : fields) {
            String v = call.get(f[0], "");
            if (!v.isEmpty()) {
                changes.put(f[1], v);
            }
        }
        Store.table("members").edit(String.valueOf(m.get("Id")), changes);
        return Json.map("Status", 1);
    }

    static Object memberCancel(Call call) {
        Map<String, Object> m = member(call.get("memberId", ""));
        if (m == null) {
            return Json.map("Status", 0);
        }
        Store.table("members").delete(String.valueOf(m.get("Id")));
        return Json.map("Status", 1);
    }

    // ---- practice value ----

    static Object userSign(Call call) {
        String owner = owner(call);
        if (signedToday(owner)) {
            return Json.map("Status", 0);
        }
        Store.table("signIns").save(Json.map("Owner", owner, "Date", LocalDate.now().toString()));
        int[] p = addPoints(owner, 1);
        Map<String, Object> a = Json.map("Status", 1);
        putPractice(a, p[0], p[1]);
        return a;
    }

    static Object practiceList(Call call) {
        String owner = owner(call);
        List<Map<String, Object>> ranked = new ArrayList<>();
        for (Map<String, Object> r : Store.table("practice").list()) {
            String o = String.valueOf(r.get("Owner"));
            if (o.startsWith("m:") && member(o.substring(2)) != null) {
                ranked.add(r);
            }
        }
        ranked.sort((a, b) -> Integer.compare(((Number) b.get("Points")).intValue(),
                ((Number) a.get("Points")).intValue()));
        List<Object> list = new ArrayList<>();
        int ranking = 0;
        for (int i = 0; i < ranked.size(); i++) {
            Map<String, Object> r = ranked.get(i);
            String id = String.valueOf(r.get("Owner")).substring(2);
            int pts = ((Number) r.get("Points")).intValue();
            Map<String, Object> row = Json.map("OrderNum", i + 1, "MemberId", id,
                    "Name", String.valueOf(member(id).get("Name")), "Practice", pts);
            putPractice(row, pts, pts);
            row.remove("UserPractice");
            row.remove("IsUpgrade");
            list.add(row);
            if (owner.equals(r.get("Owner"))) {
                ranking = i + 1;
            }
        }
        int p = points(owner);
        Map<String, Object> a = Json.map("Status", 1);
        putPractice(a, p, p);
        a.put("Ranking", owner.startsWith("m:") ? ranking : 0);
        a.put("List", list);
        return a;
    }

    // ---- birthdays ----

    static Object birthdayList(Call call) {
        return Json.map("Status", 1, "List", Store.table("birthdayFriends").find("Owner", owner(call)));
    }

    static Object birthdayDelete(Call call) {
        Store.Table t = Store.table("birthdayFriends");
        Map<String, Object> r = t.get(call.get("id", ""));
        if (r == null || !owner(call).equals(r.get("Owner"))) {
            return Json.map("Status", 0);
        }
        t.delete(String.valueOf(r.get("Id")));
        return Json.map("Status", 1);
    }

    static Object birthdayAdd(Call call) {
        Map<String, Object> r = Store.table("birthdayFriends").save(Json.map("Owner", owner(call),
                "Name", call.get("name", ""), "UserString", call.get("userString", ""), "Sex", call.get("sex", "")));
        return Json.map("Status", 1, "Id", r.get("Id"));
    }

    // ---- purchases ----

    static Object creditPay(Call call) {
        Map<String, Object> m = member(call.get("memberId", ""));
        if (m == null) {
            return Json.map("Status", -2);
        }
        int price = CREDIT_PRICE.get(call.method);
        long credit = credit(m);
        if (credit < price) {
            return Json.map("Status", -1, "Credit", credit);
        }
        String id = String.valueOf(m.get("Id"));
        Store.table("members").edit(id, Json.map("Credit", credit - price));
        Map<String, Object> order = new LinkedHashMap<>(call.params);
        order.remove("key");
        order.put("Owner", "m:" + id);
        order.put("Method", call.method);
        order.put("Credit", price);
        order.put("Paid", true);
        Map<String, Object> saved = Store.table("orders").save(order);
        Store.table("orders").edit(String.valueOf(saved.get("Id")), Json.map("Payno", saved.get("Id")));
        Map<String, Object> a = Json.map("Status", 1, "Payno", saved.get("Id"), "Id", saved.get("Id"),
                "Credit", credit - price);
        int p = points("m:" + id);
        putPractice(a, p, p);
        return a;
    }

    static Object preOrder(Call call) {
        Map<String, Object> order = new LinkedHashMap<>(call.params);
        order.remove("key");
        order.put("Owner", owner(call));
        order.put("Method", call.method);
        order.put("Paid", false);
        Map<String, Object> saved = Store.table("orders").save(order);
        String payno = call.get("out_trade_no", call.get("outTradeNo", String.valueOf(saved.get("Id"))));
        Store.table("orders").edit(String.valueOf(saved.get("Id")), Json.map("Payno", payno));
        return Json.map("Status", 1, "Payno", payno, "Id", saved.get("Id"));
    }

    static Map<String, Object> orderByPayno(String payno) {
        List<Map<String, Object>> found = Store.table("orders").find("Payno", payno);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    static Object googlePlayCheck(Call call) {
        String payno = call.get("payno", "");
        if (Store.table("googlePlayPurchases").find("Payno", payno).isEmpty()) {
            return Json.map("Status", 0, "Msg", "purchase not verified");
        }
        Map<String, Object> order = orderByPayno(payno);
        if (order == null) {
            return Json.map("Status", 0, "Msg", "no such order");
        }
        Map<String, Object> a = Json.map("Status", 1, "Payno", payno);
        if (!Boolean.TRUE.equals(order.get("Paid"))) {
            Store.table("orders").edit(String.valueOf(order.get("Id")), Json.map("Paid", true));
            String owner = String.valueOf(order.get("Owner"));
            if ("AndroidDeviceCreditRechargeByMemberId201901".equals(order.get("Method")) && owner.startsWith("m:")) {
                Map<String, Object> m = member(owner.substring(2));
                if (m != null) {
                    Integer price = RECHARGE_PRICE.get(String.valueOf(order.get("rechargeType")));
                    long credit = credit(m) + rechargeCredits(price == null ? 0 : price);
                    Store.table("members").edit(owner.substring(2), Json.map("Credit", credit));
                    a.put("Credit", credit);
                }
            }
        }
        return a;
    }

    static Object checkOrder(Call call) {
        Map<String, Object> order = orderByPayno(call.get("outTradeNo", ""));
        boolean paid = order != null && Boolean.TRUE.equals(order.get("Paid"));
        return Json.map("Status", paid ? 1 : 0);
    }
}
