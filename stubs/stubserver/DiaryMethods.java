// Part of the stand-in for the app's servers (no real server is reachable here): the diary web
// methods (almanac, calendar, diary) and the growth action the almanac screens report.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Form POST methods (SharedWebServerData.GetIosWebData / GrowUpAction), each answering JSON text:
 * <ul>
 * <li>DiaryAdd (id, content, diaryDate, memberId, deviceId): saves the owner's diary of that date
 * in table "diaries" (a new one, or the one with that id / date) → {Status, DiaryId}.</li>
 * <li>DiaryContentGet (id, diaryDate, ...): the owner's diary of that id, else of that date →
 * {Status, DiaryId, DiaryDate, Content, IsWrite, Mood}; IsWrite false when nothing is written.</li>
 * <li>DiaryMoodAdd (mood, diaryDate, ...): keeps the mood (1 to 5) on the diary of that date,
 * creating an unwritten one if needed → {Status, DiaryId, Mood}.</li>
 * <li>DiaryPageList (pageIndex, ...): the owner's written diaries, newest date first, 10 a page →
 * {Status, PageCount, List[{Id, Date, Content, Mood}]}.</li>
 * <li>DiaryAllList (memberId, deviceId): all the owner's diaries →
 * {Status, List[{Id, Date, Mood, Content, IsWrite}]}.</li>
 * <li>DiaryDelete (id, ...): deletes the owner's diary → {Status} (0 when it is not theirs).</li>
 * <li>GrowUpAction (action, ext, ext2, memberId, deviceId): adds one practice point to the
 * member for the action (table "practice") → {Status, UserPractice, PracticeLevel,
 * PracticeLevel2, IsUpgrade}; a level every 10 points.</li>
 * </ul>
 * The owner of a diary is the memberId, or the deviceId when nobody is logged in.
 */
public final class DiaryMethods {

    private static final int PAGE_SIZE = 10;

    private DiaryMethods() {
    }

    public static void register() {
        Store.table("diaries");
        Registry.register("DiaryAdd", DiaryMethods::diaryAdd);
        Registry.register("DiaryContentGet", DiaryMethods::diaryContentGet);
        Registry.register("DiaryMoodAdd", DiaryMethods::diaryMoodAdd);
        Registry.register("DiaryPageList", DiaryMethods::diaryPageList);
        Registry.register("DiaryAllList", DiaryMethods::diaryAllList);
        Registry.register("DiaryDelete", DiaryMethods::diaryDelete);
        if (Registry.find("GrowUpAction") == null) {
            Registry.register("GrowUpAction", DiaryMethods::growUpAction);
        }
    }

    static String owner(Call call) {
        String member = call.get("memberId", "");
        if (!member.isEmpty() && !"0".equals(member)) {
            return "m:" + member;
        }
        return "d:" + call.get("deviceId", "");
    }

    /** yyyy-MM-dd of a date written as y-M-d, yyyy/MM/dd or yyyyMMdd; null when it is none. */
    static String normalizeDate(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        if (t.contains(" ")) {
            t = t.substring(0, t.indexOf(' '));
        }
        String[] parts = t.split("[-/.年月日]");
        try {
            if (parts.length >= 3) {
                return String.format("%04d-%02d-%02d", Integer.parseInt(parts[0]),
                        Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            }
            if (t.length() == 8) {
                return t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6, 8);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    private static Map<String, Object> findOwn(Call call, String id, String date) {
        Store.Table diaries = Store.table("diaries");
        String owner = owner(call);
        if (id != null && !id.isEmpty() && !"0".equals(id)) {
            Map<String, Object> row = diaries.get(id);
            if (row != null && owner.equals(row.get("Owner"))) {
                return row;
            }
        }
        if (date != null) {
            for (Map<String, Object> row : diaries.find("Date", date)) {
                if (owner.equals(row.get("Owner"))) {
                    return row;
                }
            }
        }
        return null;
    }

    static Object diaryAdd(Call call) {
        String date = normalizeDate(call.require("diaryDate"));
        if (date == null) {
            return Json.map("Status", 0, "Message", "diaryDate is not a date");
        }
        String content = call.get("content", "");
        Map<String, Object> row = findOwn(call, call.get("id"), date);
        Map<String, Object> record = row == null ? new LinkedHashMap<>() : new LinkedHashMap<>(row);
        record.put("Owner", owner(call));
        record.put("Date", date);
        record.put("Content", content);
        record.put("IsWrite", !content.isEmpty());
        if (!record.containsKey("Mood")) {
            record.put("Mood", 0);
        }
        Map<String, Object> saved = Store.table("diaries").save(record);
        return Json.map("Status", 1, "DiaryId", Integer.parseInt((String) saved.get("Id")));
    }

    static Object diaryContentGet(Call call) {
        String date = normalizeDate(call.get("diaryDate"));
        Map<String, Object> row = findOwn(call, call.get("id"), date);
        if (row == null) {
            return Json.map("Status", 1, "DiaryId", 0, "DiaryDate", date == null ? "" : date,
                    "Content", "", "IsWrite", false, "Mood", 0);
        }
        return Json.map("Status", 1, "DiaryId", Integer.parseInt((String) row.get("Id")),
                "DiaryDate", row.get("Date"), "Content", row.get("Content"),
                "IsWrite", row.get("IsWrite"), "Mood", row.get("Mood"));
    }

    static Object diaryMoodAdd(Call call) {
        String date = normalizeDate(call.require("diaryDate"));
        int mood = call.getInt("mood", 0);
        if (date == null || mood < 1 || mood > 5) {
            return Json.map("Status", 0, "Message", "mood must be 1 to 5 for a date");
        }
        Map<String, Object> row = findOwn(call, null, date);
        Map<String, Object> record = row == null ? new LinkedHashMap<>() : new LinkedHashMap<>(row);
        record.put("Owner", owner(call));
        record.put("Date", date);
        record.put("Mood", mood);
        if (!record.containsKey("Content")) {
            record.put("Content", "");
            record.put("IsWrite", false);
        }
        Map<String, Object> saved = Store.table("diaries").save(record);
        return Json.map("Status", 1, "DiaryId", Integer.parseInt((String) saved.get("Id")), "Mood", mood);
    }

    private static List<Map<String, Object>> own(Call call, boolean writtenOnly) {
        String owner = owner(call);
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : Store.table("diaries").find("Owner", owner)) {
            if (!writtenOnly || Boolean.TRUE.equals(row.get("IsWrite"))) {
                result.add(row);
            }
        }
        result.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("Date"))).reversed());
        return result;
    }

    private static Map<String, Object> item(Map<String, Object> row, boolean withWrite) {
        Map<String, Object> item = Json.map("Id", Integer.parseInt((String) row.get("Id")),
                "Date", row.get("Date"), "Content", row.get("Content"), "Mood", row.get("Mood"));
        if (withWrite) {
            item.put("IsWrite", row.get("IsWrite"));
        }
        return item;
    }

    static Object diaryPageList(Call call) {
        List<Map<String, Object>> rows = own(call, true);
        int pageIndex = Math.max(1, call.getInt("pageIndex", 1));
        int pageCount = (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        List<Object> list = new ArrayList<>();
        for (int i = (pageIndex - 1) * PAGE_SIZE; i < rows.size() && i < pageIndex * PAGE_SIZE; i++) {
            list.add(item(rows.get(i), false));
        }
        return Json.map("Status", 1, "PageCount", pageCount, "List", list);
    }

    static Object diaryAllList(Call call) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> row : own(call, false)) {
            list.add(item(row, true));
        }
        return Json.map("Status", 1, "List", list);
    }

    static Object diaryDelete(Call call) {
        Map<String, Object> row = findOwn(call, call.require("id"), null);
        if (row == null) {
            return Json.map("Status", 0, "Message", "no such diary");
        }
        Store.table("diaries").delete((String) row.get("Id"));
        return Json.map("Status", 1);
    }

    static Object growUpAction(Call call) {
        String owner = owner(call);
        Store.Table practice = Store.table("practice");
        Map<String, Object> row = null;
        for (Map<String, Object> r : practice.find("Owner", owner)) {
            row = r;
        }
        Map<String, Object> record = row == null ? Json.map("Owner", owner, "Points", 0) : new LinkedHashMap<>(row);
        int before = ((Number) record.get("Points")).intValue();
        int after = before + 1;
        record.put("Points", after);
        record.put("LastAction", call.get("action", ""));
        practice.save(record);
        int level = after / 10 + 1;
        return Json.map("Status", 1, "UserPractice", after, "PracticeLevel", "Lv" + level,
                "PracticeLevel2", "Level " + level, "IsUpgrade", after / 10 > before / 10);
    }
}
