// Part of the stand-in for the app's servers (no real server is reachable here): the web methods of
// accounts, login, credits, practice value, birthdays and checkout.
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Tables: "members" (Id = member id, Email, Password, Name, Qq, Mobile, Sex, Userstring, Appavatar,
 * Credit, NoviceActivityUser, NoviceActivityTestName, NoviceActivityTrigram, NoviceActivityDailyLuck),
 * "emailCodes" (Account, Code, Purpose), "signIns" (Owner, Date), "coupons" (Owner, CouCode,
 * CouName, ..., as the app's KaBao bean), "birthdayFriends" (Owner, Name, UserString, Sex, ...),
 * "orders" (Payno, Owner, Method, Credit, Paid, ...), "googlePlayPurchases" (Payno, Token), the
 * practice points of table "practice" (Owner, Points), "actions", "practiceTasks",
 * "creditTasksDone" (Owner, Type), "adminWeChatCodes" (Code, Used) and "privilegeGifts" (Owner,
 * Level, Result).
 * <ul>
 * <li>MemberRegisterSubmit (email, mobile, password, name, userString) → {Status 1, MemberId}; -1 when
 * the email is taken; -2 when email or password is empty. The member's chart is the userString sent.
 * A member registered here (or created by an emailed code) is a novice of the new-user gift.</li>
 * <li>MemberLogin (emailOrMobile, password) → the member record (Status 1, MemberId, Email, Name,
 * Credit, UserPractice, PracticeLevel, PracticeLevel2, IsSign, SyncLoginToken …), its Userstring the
 * app's default chart under the member's name when it holds none ({@link #chart}); -1 for a wrong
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
 * List} with each row's days left, as MainScreenMethods' MemberBirthdayRemindFriendList;
 * MemberBirthdayRemindFriendDelete (id) → {Status 1} or 0 when not the owner's;
 * MemberBirthdayRemindFriendAdd (userString "Name|Sex|...", avatar) when no other area answers it.</li>
 * <li>Credit purchases (AndroidCreditPayCarByMemberId, AndroidCreditPayHehunByMemberId,
 * AndroidCreditPayDreamByMemberId, AndroidCreditPayTrigramByMemberIdDevice,
 * AndroidCreaditBuyWealthBrand): with a signed-in member whose credits cover the price the app
 * shows ({@link #creditPrice}), the price is taken from the member's credits and a paid order is
 * kept → {Status 1, Payno, Id, Credit, practice fields} (a bag's upgrade answers the bag's own
 * Payno); -1 when the credits don't cover it; -2 when signed out; 0 when there is nothing to pay
 * for (a free trigram topic, an unknown bag).</li>
 * <li>Login answers carry the member's ShowBlockCard / HideBlockCard (JSON arrays, empty when none) and
 * PracticeLevel2, the level's name of the app's grade_array (one level every 10 points).</li>
 * <li>The new-user gift: login answers carry NoviceActivityUser (a novice) and the three tasks the
 * member has done, each kept in the member's record by the call that does it ({@link #noviceTask}):
 * NoviceActivityTestName (GetTestName, GetTestMobile, GetTestCarNO, GetTestCompany),
 * NoviceActivityTrigram (GetGua), NoviceActivityDailyLuck (GetTodayLuck201707ForTraditional);
 * NoviceActivityFinish when all three are done. A novice's task answer carries the step after it
 * (ActivityFinish / NextAction / ActivityDescn), and the third task keeps the gift's coupon.</li>
 * <li>GrowUpAction (action): one practice point, the action kept in table "actions" (Owner, Action,
 * Date). Practice{Daily,NewUser,Special}TaskForTraditional: the tasks of table "practiceTasks"
 * [{Descn, Highlight, Value, Finish}], finished when the caller did the task's action (today, for
 * a daily one). CreditTask201902ForTraditional: [{Descn, Finish, Value}] of the member's credit
 * tasks; CreditTaskGet (type, val) pays one (see the method).</li>
 * <li>Privilege / Privilege_201902ForTraditional: the seven levels with their ranges, privileges and
 * gifts; PrivilegeDescn (level) → {GiftDescn, GiftTips}; PrivilegeGiftReceive (level, userString,
 * userString2) claims a reached level's gift once (table "privilegeGifts").
 * MemberFriendRanking answers as MemberPracticeList.</li>
 * <li>GetAndroidCloudDataCarList / GetAndroidCloudDataHehunList: the caller's paid car / marriage
 * orders {Count, list [{PayNo, UserString, Package, ManString, WomanString, HehunId}]}.</li>
 * <li>Google Play pre-orders (CarBuy, HehunBuy, DreamBuy, ShakeBuy, AndroidBuyWealthBrand,
 * CarBuy201901, LifeCaiyunBuy202110, ReincarnationBuy, AndroidDeviceCreditRechargeByMemberId201901)
 * keep an unpaid order → {Status 1, Payno} (a recharge also Credit, the credits it will give).
 * GooglePlayCheck (payno) answers Status 0 (unverified)
 * unless table "googlePlayPurchases" holds that payno, which only a test's own call puts there; then
 * the order is marked paid (a recharge adds its credits) → Status 1. CheckWeiXinOrder (outTradeNo)
 * → Status 1 only for a paid order.</li>
 * </ul>
 */
public final class AccountMethods {

    /** The credit purchases; what each costs is {@link #creditPrice}. */
    static final String[] CREDIT_METHODS = {"AndroidCreditPayCarByMemberId", "AndroidCreditPayHehunByMemberId",
            "AndroidCreditPayDreamByMemberId", "AndroidCreditPayTrigramByMemberIdDevice", "AndroidCreaditBuyWealthBrand"};

    /** Level names, one every 10 practice points (the app's grade_array). */
    static final String[] GRADES = {"初修", "入门", "精进", "通玄", "明心", "归真", "大成"};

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

    private AccountMethods() {
    }

    public static void register() {
        Store.table("members");
        Registry.register("MemberRegisterSubmit", AccountMethods::register_);
        Registry.register("MemberLogin", AccountMethods::memberLogin);
        Registry.register("MobileOrEmailLoginGetCodeForTraditional", AccountMethods::loginCode);
        Registry.register("MobileOrEmailLoginByCodeForTraditional", AccountMethods::loginByCode);
        Registry.register("EmailVerificationForTraditional", AccountMethods::emailVerification);
        Registry.register("MemberPasswordUpdateByEmailCodeForTraditional", AccountMethods::passwordUpdate);
        Registry.register("MemberInfoUpdate", AccountMethods::infoUpdate);
        Registry.register("MemberCancel", AccountMethods::memberCancel);
        Registry.register("UploadUserImage", AccountMethods::uploadAvatar);
        Registry.register("UserSign", AccountMethods::userSign);
        Registry.register("MemberPracticeList", AccountMethods::practiceList);
        Registry.register("UserCoupons", call -> Store.table("coupons").find("Owner", owner(call)));
        Registry.register("MemberBirthdayRemindFriendAllList", AccountMethods::birthdayList);
        Registry.register("MemberBirthdayRemindFriendDelete", AccountMethods::birthdayDelete);
        if (Registry.find("MemberBirthdayRemindFriendAdd") == null) {
            Registry.register("MemberBirthdayRemindFriendAdd", AccountMethods::birthdayAdd);
        }
        for (String method : CREDIT_METHODS) {
            Registry.register(method, AccountMethods::creditPay);
        }
        for (String method : new String[]{"CarBuy", "HehunBuy", "DreamBuy", "ShakeBuy", "AndroidBuyWealthBrand",
                "CarBuy201901", "LifeCaiyunBuy202110", "ReincarnationBuy",
                "AndroidDeviceCreditRechargeByMemberId201901"}) {
            Registry.register(method, AccountMethods::preOrder);
        }
        Registry.register("GooglePlayCheck", AccountMethods::googlePlayCheck);
        Registry.register("GrowUpAction", AccountMethods::growUpAction);
        seedTasks();
        Registry.register("PracticeDailyTaskForTraditional", c -> practiceTasks(c, "daily"));
        Registry.register("PracticeNewUserTaskForTraditional", c -> practiceTasks(c, "newUser"));
        Registry.register("PracticeSpecialTaskForTraditional", c -> practiceTasks(c, "special"));
        Registry.register("CreditTask201902ForTraditional", AccountMethods::creditTasks);
        Registry.register("CreditTaskGet", AccountMethods::creditTaskGet);
        Registry.register("Privilege", AccountMethods::privileges);
        Registry.register("Privilege_201902ForTraditional", AccountMethods::privileges);
        Registry.register("PrivilegeDescn", c -> gift(c.getInt("level", 0)));
        Registry.register("PrivilegeGiftReceive", AccountMethods::giftReceive);
        Registry.register("MemberFriendRanking", AccountMethods::practiceList);
        Registry.register("GetAndroidCloudDataCarList", c -> cloudList(c, "AndroidCreditPayCar", "CarBuy"));
        if (Registry.find("GetAndroidCloudDataHehunList") == null) {
            Registry.register("GetAndroidCloudDataHehunList", c -> cloudList(c, "AndroidCreditPayHehun", "HehunBuy"));
        }
        Registry.register("CheckWeiXinOrder", AccountMethods::checkOrder);
        if (Registry.find("TrigramCloudDataSelectAllByMemberIdForTraditional") == null) {
            Registry.register("TrigramCloudDataSelectAllByMemberIdForTraditional", AccountMethods::trigramCloudList);
        }
        if (Registry.find("AndroidDreamListByMemberId") == null) {
            Registry.register("AndroidDreamListByMemberId", AccountMethods::dreamList);
        }
    }

    // ---- members ----

    static String owner(Call call) {
        return DiaryMethods.owner(call);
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

    /** The grade index (0 to 6) of a number of practice points: one every 10 points. */
    static int grade(int points) {
        return Math.min(points / 10, GRADES.length - 1);
    }

    /** The practice fields the app stores: PracticeLevel2 is the level's name of grade_array. */
    static void putPractice(Map<String, Object> answer, int before, int after) {
        int level = after / 10 + 1;
        answer.put("UserPractice", after);
        answer.put("PracticeLevel", "Lv" + level);
        answer.put("PracticeLevel2", GRADES[grade(after)]);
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
        a.put("Userstring", chart((String) a.get("Userstring"), (String) a.get("Name")));
        a.put("Credit", String.valueOf(credit(m)));
        a.put("IsRegister", registered);
        a.put("IsEmailEffective", "1");
        a.put("IsMobileEffective", m.get("Mobile") == null || String.valueOf(m.get("Mobile")).isEmpty() ? 0 : 1);
        int p = points("m:" + id);
        putPractice(a, p, p);
        a.put("IsSign", signedToday("m:" + id));
        a.put("SyncLoginToken", "sync-" + id + "-" + Long.toHexString(ThreadLocalRandom.current().nextLong()));
        a.put("HasGuiRen", false);
        for (String task : NOVICE_TASKS) {
            a.put(task, Boolean.TRUE.equals(m.get(task)));
        }
        a.put("NoviceActivityUser", Boolean.TRUE.equals(m.get("NoviceActivityUser")));
        a.put("NoviceActivityFinish", firstUndone(m) < 0);
        for (String f : new String[]{"ShowBlockCard", "HideBlockCard"}) {
            Object cards = m.get(f);
            Object list = null;
            try {
                list = cards == null || String.valueOf(cards).trim().isEmpty() ? null : Json.parse(String.valueOf(cards));
            } catch (IllegalArgumentException notJson) {
                // kept as no cards
            }
            a.put(f, list instanceof List ? list : new ArrayList<>());
        }
        return a;
    }

    /** The new-user gift's tasks, as the login answer names them. */
    static final String[] NOVICE_TASKS = {"NoviceActivityTestName", "NoviceActivityTrigram", "NoviceActivityDailyLuck"};

    /** The app's NextAction of each task of {@link #NOVICE_TASKS} and the task's name in ActivityDescn. */
    static final String[][] NOVICE_STEPS = {{"testName", "the name test"}, {"qiuGua", "the trigram"}, {"dayLuck", "today's luck"}};

    /**
     * Marks a task of {@link #NOVICE_TASKS} done in the calling member's record (none when signed out)
     * and returns the gift's fields of the task's answer: for a novice who had not finished, ActivityFinish
     * true once all three are done (and the gift's coupon kept, {@link #noviceCoupon}), else
     * ActivityFinish false, NextAction the first task still undone and ActivityDescn saying which task
     * was done and which comes next; none for anyone else.
     */
    static Map<String, Object> noviceTask(Call call, String task) {
        Map<String, Object> m = member(call.get("memberId", ""));
        Map<String, Object> step = new LinkedHashMap<>();
        if (m == null) {
            return step;
        }
        boolean finished = firstUndone(m) < 0;
        Store.table("members").edit(String.valueOf(m.get("Id")), Json.map(task, true));
        if (!Boolean.TRUE.equals(m.get("NoviceActivityUser")) || finished) {
            return step;
        }
        m.put(task, true);
        int done = Arrays.asList(NOVICE_TASKS).indexOf(task);
        int next = firstUndone(m);
        if (next >= 0) {
            return Json.map("ActivityFinish", false, "NextAction", NOVICE_STEPS[next][0], "ActivityDescn",
                    "You did " + NOVICE_STEPS[done][1] + "; next comes " + NOVICE_STEPS[next][1] + ".");
        }
        noviceCoupon(String.valueOf(m.get("Id")));
        return Json.map("ActivityFinish", true);
    }

    /** The index in {@link #NOVICE_TASKS} of the member's first task not done, or -1 when all three are. */
    static int firstUndone(Map<String, Object> m) {
        for (int i = 0; i < NOVICE_TASKS.length; i++) {
            if (!Boolean.TRUE.equals(m.get(NOVICE_TASKS[i]))) {
                return i;
            }
        }
        return -1;
    }

    /** The new-user gift: a month reading at half price (CouMoney the checkout's factor), 30 days to use it. */
    static void noviceCoupon(String memberId) {
        LocalDate today = LocalDate.now();
        Store.table("coupons").save(Json.map("Owner", "m:" + memberId, "CouCode", "NOVICE-" + memberId,
                "CouName", "New-user gift: a month reading at half price", "Type", "month", "CouMoney", 0.5,
                "IsUse", false, "CreateDate", today.toString(), "ValidDate", today.plusDays(30).toString()));
    }

    /** The app's chart for someone who gave none (its string userInfo). */
    static final String DEFAULT_CHART = "输入姓名|男|公歷|1980|6|15|12|0|否";

    /**
     * A member's chart: the one kept, else the default chart with the name in front, as
     * MailboxRegister puts a name in front of the chart it keeps on the device.
     */
    static String chart(String userString, String name) {
        if (!userString.isEmpty()) {
            return userString;
        }
        return name.isEmpty() ? DEFAULT_CHART : name + DEFAULT_CHART.substring(DEFAULT_CHART.indexOf('|'));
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
                "Name", call.get("name", ""), "Mobile", call.get("mobile", ""),
                "Userstring", call.get("userString", ""), "Credit", 0, "NoviceActivityUser", true));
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
            m = Store.table("members").save(Json.map("Email", account, "Password", "", "Name", "", "Credit", 0,
                    "NoviceActivityUser", true));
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

    /**
     * UploadUserImage (multipart "file"): keeps the image in table "avatars" (Name, Size, Content
     * base64) → {Status "1", Name} (the name the member's Appavatar is then set to); Status "0"
     * for an empty upload.
     */
    static Object uploadAvatar(Call call) {
        byte[] file = call.files.get("file");
        if (file == null || file.length == 0) {
            return Json.map("Status", "0", "Name", "");
        }
        Map<String, Object> saved = Store.table("avatars").save(Json.map("Size", file.length,
                "Content", java.util.Base64.getEncoder().encodeToString(file)));
        String name = "avatar" + saved.get("Id") + "-" + call.get("file", "image.jpg");
        Store.table("avatars").edit(String.valueOf(saved.get("Id")), Json.map("Name", name));
        return Json.map("Status", "1", "Name", name);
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
        logAction(owner, "UserSign");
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
        return MainScreenMethods.birthdayList(call);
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
        String us = call.get("userString", "");
        Map<String, Object> r = Store.table("birthdayFriends").save(Json.map("Owner", owner(call),
                "Name", YunShiMethods.field(us, 0, ""), "UserString", us, "Sex", YunShiMethods.field(us, 1, ""),
                "Avatar", call.get("avatar", "")));
        return Json.map("Status", 1, "Id", r.get("Id"));
    }

    // ---- purchases ----

    static Object creditPay(Call call) {
        Map<String, Object> m = member(call.get("memberId", ""));
        if (m == null) {
            return Json.map("Status", -2);
        }
        int price = creditPrice(call);
        if (price <= 0) {
            return Json.map("Status", 0, "Msg", "nothing to pay for");
        }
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
        // an upgrade answers the order number of the bag it upgrades, which the app goes on using
        boolean upgrade = "AndroidCreaditBuyWealthBrand".equals(call.method) && call.getInt("buyType", 0) == 1;
        Map<String, Object> a = Json.map("Status", 1, "Payno", upgrade ? call.get("payNo", "") : saved.get("Id"),
                "Id", saved.get("Id"), "Credit", credit - price);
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
        Map<String, Object> a = Json.map("Status", 1, "Payno", payno, "Id", saved.get("Id"));
        if ("AndroidDeviceCreditRechargeByMemberId201901".equals(call.method)) {
            Integer price = RECHARGE_PRICE.get(call.get("rechargeType", ""));
            a.put("Credit", rechargeCredits(price == null ? 0 : price));
        }
        return a;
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

    /**
     * The credits a purchase costs, as the app shows them: a car reading 99 ("ten", the app's
     * CAR_CREDIT_1) or 199 ("all", CAR_CREDIT_2); a marriage match 480; a dream analysis 100; a
     * trigram reading by topic (GuaShake: topics 7, 8 and 13 cost 99, 14 costs 360, 15 costs 199,
     * the others are free); a lucky bag ten times its price, an upgrade ten times its upgrade
     * price, cut to whole credits (table "wealthBrands"). 0 when there is nothing to pay for.
     */
    static int creditPrice(Call call) {
        switch (call.method) {
            case "AndroidCreditPayCarByMemberId":
                return "all".equals(call.get("packages", "")) ? 199 : 99;
            case "AndroidCreditPayHehunByMemberId":
                return 480;
            case "AndroidCreditPayDreamByMemberId":
                return 100;
            case "AndroidCreditPayTrigramByMemberIdDevice":
                switch (call.getInt("thingId", 0)) {
                    case 7:
                    case 8:
                    case 13:
                        return 99;
                    case 14:
                        return 360;
                    case 15:
                        return 199;
                    default:
                        return 0;
                }
            case "AndroidCreaditBuyWealthBrand": {
                Map<String, Object> brand = Store.table("wealthBrands").get(call.get("brandId", ""));
                if (brand == null) {
                    return 0;
                }
                Object price = brand.get(call.getInt("buyType", 0) == 1 ? "UpgradePrice" : "Price");
                return (int) (Double.parseDouble(String.valueOf(price)) * 10);
            }
            default:
                return 0;
        }
    }

    // ---- actions, tasks and credit tasks ----

    static void logAction(String owner, String action) {
        Store.table("actions").save(Json.map("Owner", owner, "Action", action, "Date", LocalDate.now().toString()));
    }

    static boolean did(String owner, String action, boolean today) {
        for (Map<String, Object> r : Store.table("actions").find("Owner", owner)) {
            if (action.equals(r.get("Action")) && (!today || LocalDate.now().toString().equals(r.get("Date")))) {
                return true;
            }
        }
        return false;
    }

    /** GrowUpAction (action, ext, ext2): one practice point for the action, which is kept. */
    static Object growUpAction(Call call) {
        String owner = owner(call);
        logAction(owner, call.get("action", ""));
        int[] p = addPoints(owner, 1);
        Map<String, Object> a = Json.map("Status", 1);
        putPractice(a, p[0], p[1]);
        return a;
    }

    /** Practice tasks (table "practiceTasks": Kind, Descn, Highlight, Value, Action, Daily). */
    static void seedTasks() {
        Store.Table t = Store.table("practiceTasks");
        String[][] rows = {
                {"daily", "Sign in today", "", "1", "UserSign", "1"},
                {"daily", "Look up an auspicious day", "吉日查询", "1", "吉日查询", "1"},
                {"newUser", "Save a chart in the bazi library", "八字库", "1", "八字库", "0"},
                {"newUser", "Rate the app", "Rate the app", "1", "APP好评", "0"},
                {"special", "Read your fortune car", "运程车", "5", "car", "0"}};
        for (String[] r : rows) {
            t.save(Json.map("Kind", r[0], "Descn", r[1], "Highlight", r[2], "Value", r[3], "Action", r[4],
                    "Daily", "1".equals(r[5])));
        }
    }

    /** The tasks of a kind [{Descn, Highlight, Value, Finish}]: done when the caller did its action. */
    static Object practiceTasks(Call call, String kind) {
        String owner = owner(call);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : Store.table("practiceTasks").find("Kind", kind)) {
            String action = String.valueOf(t.get("Action"));
            boolean done = "car".equals(action) ? hasPaidOrder(owner, "AndroidCreditPayCar", "CarBuy")
                    : did(owner, action, Boolean.TRUE.equals(t.get("Daily")));
            out.add(Json.map("Descn", t.get("Descn"), "Highlight", t.get("Highlight"), "Value", t.get("Value"),
                    "Finish", done));
        }
        return out;
    }

    static boolean hasPaidOrder(String owner, String... methodPrefixes) {
        return !paidOrders(owner, methodPrefixes).isEmpty();
    }

    static List<Map<String, Object>> paidOrders(String owner, String... methodPrefixes) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : Store.table("orders").find("Owner", owner)) {
            for (String prefix : methodPrefixes) {
                if (Boolean.TRUE.equals(o.get("Paid")) && String.valueOf(o.get("Method")).startsWith(prefix)) {
                    out.add(o);
                    break;
                }
            }
        }
        return out;
    }

    /** Credit tasks: {type, Descn, Value}; the Descn of the customer-service task is the app's kefu_text1. */
    static final String[][] CREDIT_TASKS = {
            {"Profile", "Complete your profile", "10"},
            {"MobileBind", "Bind your phone", "20"},
            {"AdminWeChatAdd", "Add customer service", "50"}};

    static boolean creditTaskDone(Map<String, Object> m, String type) {
        if ("Profile".equals(type)) {
            return !String.valueOf(m.getOrDefault("Name", "")).isEmpty()
                    && !String.valueOf(m.getOrDefault("Userstring", "")).isEmpty();
        }
        return Store.table("creditTasksDone").find("Owner", "m:" + m.get("Id")).stream()
                .anyMatch(r -> type.equals(r.get("Type")));
    }

    /** CreditTask201902ForTraditional: the member's credit tasks [{Descn, Finish 0/1, Value}]. */
    static Object creditTasks(Call call) {
        Map<String, Object> m = member(call.get("memberId", ""));
        List<Object> out = new ArrayList<>();
        for (String[] t : CREDIT_TASKS) {
            out.add(Json.map("Descn", t[1], "Finish", m != null && creditTaskDone(m, t[0]) ? 1 : 0, "Value", t[2]));
        }
        return out;
    }

    /**
     * CreditTaskGet (type, val, val2): AdminWeChatAdd takes an unused code of table
     * "adminWeChatCodes" (Code, Used: the codes customer service hands out on WeChat, which only a
     * test's own call puts there); MobileBind keeps val as the member's phone (-2 when one is
     * bound already). Either adds the task's credits once → {Status 1, Credit, practice fields};
     * -1 for a wrong code or an empty phone, 0 when done before, -2 when signed out.
     */
    static Object creditTaskGet(Call call) {
        Map<String, Object> m = member(call.get("memberId", ""));
        String type = call.get("type", "");
        String[] task = null;
        for (String[] t : CREDIT_TASKS) {
            if (t[0].equals(type)) {
                task = t;
            }
        }
        if (task == null || "Profile".equals(type)) {
            return Json.map("Status", 0);
        }
        if (m == null) {
            return Json.map("Status", -2);
        }
        String id = String.valueOf(m.get("Id"));
        String val = call.get("val", "").trim();
        if ("MobileBind".equals(type)) {
            if (!String.valueOf(m.getOrDefault("Mobile", "")).isEmpty()) {
                return Json.map("Status", -2);
            }
            if (val.isEmpty()) {
                return Json.map("Status", -1);
            }
            Store.table("members").edit(id, Json.map("Mobile", val));
        } else {
            if (creditTaskDone(m, type)) {
                return Json.map("Status", 0);
            }
            Map<String, Object> code = null;
            for (Map<String, Object> c : Store.table("adminWeChatCodes").find("Code", val)) {
                if (!Boolean.TRUE.equals(c.get("Used"))) {
                    code = c;
                }
            }
            if (code == null) {
                return Json.map("Status", -1);
            }
            Store.table("adminWeChatCodes").edit(String.valueOf(code.get("Id")), Json.map("Used", true));
        }
        Store.table("creditTasksDone").save(Json.map("Owner", "m:" + id, "Type", type));
        long credit = credit(m) + Long.parseLong(task[2]);
        Store.table("members").edit(id, Json.map("Credit", credit));
        Map<String, Object> a = Json.map("Status", 1, "Credit", credit);
        int p = points("m:" + id);
        putPractice(a, p, p);
        return a;
    }

    // ---- levels, privileges and level gifts ----

    /** The gift of a level (1 to 6; 0 has none): {GiftDescn, GiftTips}. */
    static Map<String, Object> gift(int level) {
        String[] descn = {"", "A free offering at the altar", "A free bazi reading",
                "Join the practitioners' QQ group", "A free marriage match", "A free bazi reading",
                "A free ten-year fortune car"};
        if (level < 1 || level >= descn.length) {
            return Json.map("GiftDescn", "", "GiftTips", "");
        }
        return Json.map("GiftDescn", "&lt;b&gt;" + GRADES[level] + "&lt;/b&gt; " + descn[level],
                "GiftTips", "Reach " + GRADES[level] + " (" + level * 10 + " practice points) to claim");
    }

    static Map<String, Object> claimedGift(String owner, int level) {
        for (Map<String, Object> g : Store.table("privilegeGifts").find("Owner", owner)) {
            if (String.valueOf(level).equals(String.valueOf(g.get("Level")))) {
                return g;
            }
        }
        return null;
    }

    /**
     * Privilege / Privilege_201902ForTraditional: {Status, practiceLevel2 (the caller's level),
     * List of the seven levels [{Name2, Range, NextPractice (points still missing), Info2,
     * GiftDescn2, GiftTips2, GiftStatus (-1 not reached, 0 to claim, 1 claimed), GiftResult,
     * PrivilegeList [{Name, Icon, Alert}]}]}.
     */
    static Object privileges(Call call) {
        String owner = owner(call);
        int points = points(owner);
        int mine = grade(points);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < GRADES.length; i++) {
            Map<String, Object> g = gift(i);
            Map<String, Object> claimed = claimedGift(owner, i);
            List<Object> items = new ArrayList<>();
            items.add(Json.map("Name", "Level title", "Icon", Call.imageUrl("privilege/title-" + i + ".png"),
                    "Alert", "The title " + GRADES[i] + " beside your name"));
            if (i > 0) {
                items.add(Json.map("Name", "Level gift", "Icon", Call.imageUrl("privilege/gift-" + i + ".png"),
                        "Alert", String.valueOf(g.get("GiftDescn")).replaceAll("&lt;/?b&gt;", "")));
            }
            list.add(Json.map("Name2", GRADES[i],
                    "Range", i == GRADES.length - 1 ? i * 10 + "+" : i * 10 + "-" + (i * 10 + 9),
                    "NextPractice", Math.max(0, i * 10 - points), "Info2", GRADES[i],
                    "GiftDescn2", g.get("GiftDescn"), "GiftTips2", g.get("GiftTips"),
                    "GiftStatus", i > mine || i == 0 || !owner.startsWith("m:") ? -1 : claimed == null ? 0 : 1,
                    "GiftResult", claimed == null ? "" : claimed.get("Result"), "PrivilegeList", items));
        }
        return Json.map("Status", 1, "practiceLevel2", GRADES[mine], "List", list);
    }

    /**
     * PrivilegeGiftReceive (level, userString, userString2): a member who reached the level claims
     * its gift once → {Status 1, Result}: level 1 nothing more (an offering), 2 and 5 the page of
     * the reading of userString, 4 a paid marriage-match order of userString and userString2 (its
     * payno), 6 a paid ten-year car order of userString ("payno###userString"). 0 for level 0 or 3,
     * a level not reached or claimed before; -2 when signed out.
     */
    static Object giftReceive(Call call) {
        Map<String, Object> m = member(call.get("memberId", ""));
        if (m == null) {
            return Json.map("Status", -2);
        }
        String owner = "m:" + m.get("Id");
        int level = call.getInt("level", 0);
        if (level < 1 || level == 3 || level >= GRADES.length || level > grade(points(owner))
                || claimedGift(owner, level) != null) {
            return Json.map("Status", 0);
        }
        String userString = call.get("userString", "");
        String result = "";
        if (level == 2 || level == 5) {
            try {
                result = Call.pageUrl("gift/bazi-" + level + ".html?userString="
                        + java.net.URLEncoder.encode(userString, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        } else if (level == 4 || level == 6) {
            Map<String, Object> order = level == 4
                    ? Json.map("Owner", owner, "Method", "AndroidCreditPayHehunByMemberId", "manString", userString,
                    "womanString", call.get("userString2", ""))
                    : Json.map("Owner", owner, "Method", "AndroidCreditPayCarByMemberId", "userString", userString,
                    "packages", "ten");
            order.put("Credit", 0);
            order.put("Paid", true);
            Map<String, Object> saved = Store.table("orders").save(order);
            String payno = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + saved.get("Id");
            Store.table("orders").edit(String.valueOf(saved.get("Id")), Json.map("Payno", payno));
            result = level == 4 ? payno : payno + "###" + userString;
        }
        Store.table("privilegeGifts").save(Json.map("Owner", owner, "Level", level, "Result", result));
        return Json.map("Status", 1, "Result", result);
    }

    // ---- cloud order lists ----

    /**
     * TrigramCloudDataSelectAllByMemberIdForTraditional: the member's saved trigram readings
     * (table "trigrams" of LiuYaoMethods) as XML records &lt;Trigram&gt;&lt;Id/&gt;&lt;ThingId/&gt;
     * &lt;ThingName/&gt;&lt;Time/&gt;&lt;/Trigram&gt; (Time "yyyy-MM-dd HH:mm:ss", last).
     */
    static Object trigramCloudList(Call call) {
        StringBuilder xml = new StringBuilder("<ArrayOfTrigram>");
        for (Map<String, Object> t : Store.table("trigrams").find("Owner", owner(call))) {
            int thingId = Integer.parseInt(String.valueOf(t.get("ThingId")));
            String thing = thingId >= 1 && thingId <= LiuYaoMethods.THINGS.length ? LiuYaoMethods.THINGS[thingId - 1] : "";
            xml.append("<Trigram><Id>").append(t.get("Id")).append("</Id><ThingId>").append(thingId)
                    .append("</ThingId><ThingName>").append(Soap.escape(thing)).append("</ThingName><Time>")
                    .append(Soap.escape(String.valueOf(t.get("Date")))).append("</Time></Trigram>");
        }
        return xml.append("</ArrayOfTrigram>").toString();
    }

    /**
     * AndroidDreamListByMemberId: the member's paid dream analyses (table "orders") →
     * [{id, MemberId, HuaJie, Month, Process, Situatios, Time, TypeTitle, YingYanRate, Created
     * "/Date(ms+0800)/"}].
     */
    static Object dreamList(Call call) {
        List<Object> list = new ArrayList<>();
        String memberId = call.get("memberId", "");
        for (Map<String, Object> o : paidOrders(owner(call), "AndroidCreditPayDream", "DreamBuy")) {
            Object created = o.get("Created");
            list.add(Json.map("id", o.get("Id"), "MemberId", memberId, "HuaJie", o.getOrDefault("HuaJie", ""),
                    "Month", o.getOrDefault("month", ""), "Process", o.getOrDefault("process", ""),
                    "Situatios", o.getOrDefault("situation", ""), "Time", o.getOrDefault("time", ""),
                    "TypeTitle", o.getOrDefault("typeTitle", ""), "YingYanRate", 0,
                    "Created", "/Date(" + (created == null ? System.currentTimeMillis() : created) + "+0800)/"));
        }
        return list;
    }

    /** The caller's paid orders of these methods → {Count, list [{PayNo, UserString, Package, ManString, WomanString, HehunId}]}. */
    static Object cloudList(Call call, String... methodPrefixes) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> o : paidOrders(owner(call), methodPrefixes)) {
            list.add(Json.map("PayNo", o.get("Payno"), "UserString", o.getOrDefault("userString", ""),
                    "Package", o.getOrDefault("packages", ""), "ManString", o.getOrDefault("manString", ""),
                    "WomanString", o.getOrDefault("womanString", ""), "HehunId", o.get("Id")));
        }
        return Json.map("Count", list.size(), "list", list);
    }
}
