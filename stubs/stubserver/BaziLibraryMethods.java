// Part of the stand-in for the app's servers (no real server is reachable here): the bazi library
// methods (saved birth records and their groups).
package stubserver;

import static stubserver.Json.text;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Retrofit form POSTs of the new library (answers JSON {Code, Message, Data}):
 * <ul>
 * <li>UserStringSave202306 (memberId, contentStr = the record as JSON, imgs): adds the record, or
 * replaces the one with the same Id / AppId, in table "userstrings" →
 * {Code 1, Data{ResultModel: the stored record}}.</li>
 * <li>GetUserStringList202306 (memberId): the member's records, oldest first → {Code 1, Data[...]}.</li>
 * <li>MemberUserStringGroupList202306 (memberId): the member's groups with their record counts,
 * after the fixed ones (0 all, -1 recently added, -2 birthdays, 1 default) →
 * {Code 1, Data{GroupTypeList[{GroupLogo, GroupName, lCount}]}}.</li>
 * <li>MemberUserStringGroupAddEditDeleteBacth202306 (memberId, contentStr = the edited groups):
 * GroupLogo 0 adds a group (next free logo, from 2) unless it bears a fixed group's name, Status 1
 * deletes it (its records go back to the default group 1), any other renames it → the new group
 * list.</li>
 * <li>UserStringDelete: with idList (Retrofit) deletes the member's records of those Ids →
 * {Status 1 | 0}; with appId (SOAP, comma-separated AppIds) deletes the member's records of those
 * AppIds → {status 0 | 1} (the old library reads 0 as success).</li>
 * </ul>
 * SOAP methods of the older library (bazi_db.db, BaziService / UPBaziService), on the same table:
 * <ul>
 * <li>GetUserStringList (memberId): the member's records → [{Id, MemberId, UserString, Type, AppId,
 * AddTime, LastUpdateTime, Note}].</li>
 * <li>UserStringSave (content = JSON array of {MemberId, UserString, Note, Type, AppId}): adds each
 * record, or updates the member's one with that AppId (else that UserString) →
 * {status 1, lastUpdateTime, appId of the last record}.</li>
 * <li>UserStringEdit (appId, memberId, userString, type, note): updates the member's record of that
 * AppId → {status 1, lastUpdateTime}, or {status 0} when there is none.</li>
 * <li>UserStringUpdateAppId201604 (memberId, userString, appIds: comma lists in the same order):
 * gives each record of that UserString that lacks an AppId the AppId at its place (adding the
 * record when the member has none) → [{appid, lastUpdateTime}] in that order.</li>
 * <li>UserStringSearch (memberId, userString): the member's records whose UserString contains the
 * text → [records].</li>
 * </ul>
 */
public final class BaziLibraryMethods {

    private BaziLibraryMethods() {
    }

    public static void register() {
        Store.table("userstrings");
        Store.table("userstring_groups");
        Registry.register("UserStringSave202306", BaziLibraryMethods::save202306);
        Registry.register("GetUserStringList202306", BaziLibraryMethods::list202306);
        Registry.register("MemberUserStringGroupList202306", BaziLibraryMethods::groupList);
        Registry.register("MemberUserStringGroupAddEditDeleteBacth202306", BaziLibraryMethods::groupEdit);
        Registry.register("UserStringDelete", BaziLibraryMethods::delete);
        Registry.register("GetUserStringList", BaziLibraryMethods::listOld);
        Registry.register("UserStringSave", BaziLibraryMethods::saveOld);
        Registry.register("UserStringEdit", BaziLibraryMethods::editOld);
        Registry.register("UserStringUpdateAppId201604", BaziLibraryMethods::updateAppIds);
        Registry.register("UserStringSearch", BaziLibraryMethods::search);
    }

    static Object listOld(Call call) {
        return Store.table("userstrings").find("MemberId", member(call));
    }

    @SuppressWarnings("unchecked")
    static Object saveOld(Call call) {
        Object parsed = Json.parse(call.require("content"));
        if (!(parsed instanceof List)) {
            throw new Registry.ServiceError("content is not a list of records");
        }
        long time = System.currentTimeMillis() / 1000;
        String appId = "";
        Store.Table table = Store.table("userstrings");
        for (Object o : (List<Object>) parsed) {
            Map<String, Object> in = (Map<String, Object>) o;
            String memberId = text(in.get("MemberId")).isEmpty() ? member(call) : text(in.get("MemberId"));
            appId = text(in.get("AppId"));
            Map<String, Object> stored = findRecord(memberId, appId, text(in.get("UserString")));
            Map<String, Object> record = stored == null ? new LinkedHashMap<>() : stored;
            record.put("MemberId", memberId);
            record.put("UserString", text(in.get("UserString")));
            record.put("Type", text(in.get("Type")));
            record.put("AppId", appId);
            record.put("Note", text(in.get("Note")));
            if (text(record.get("AddTime")).isEmpty()) {
                record.put("AddTime", now());
            }
            record.put("LastUpdateTime", time);
            table.save(record);
        }
        return Json.map("status", 1, "lastUpdateTime", time, "appId", appId);
    }

    /** The member's record of that AppId (when it is one), else of that UserString; null if none. */
    private static Map<String, Object> findRecord(String memberId, String appId, String userString) {
        List<Map<String, Object>> rows = Store.table("userstrings").find("MemberId", memberId);
        if (!appId.isEmpty() && !"0".equals(appId)) {
            for (Map<String, Object> row : rows) {
                if (text(row.get("AppId")).equals(appId)) {
                    return row;
                }
            }
        }
        for (Map<String, Object> row : rows) {
            if (text(row.get("UserString")).equals(userString)) {
                return row;
            }
        }
        return null;
    }

    static Object editOld(Call call) {
        String memberId = call.get("memberId", "0");
        String appId = call.get("appId", "");
        for (Map<String, Object> row : Store.table("userstrings").find("MemberId", memberId)) {
            if (!appId.isEmpty() && text(row.get("AppId")).equals(appId)) {
                long time = System.currentTimeMillis() / 1000;
                Store.table("userstrings").edit(text(row.get("Id")), Json.map("UserString", call.get("userString", ""),
                        "Type", call.get("type", ""), "Note", call.get("note", ""), "LastUpdateTime", time));
                return Json.map("status", 1, "lastUpdateTime", time);
            }
        }
        return Json.map("status", 0, "lastUpdateTime", 0, "Msg", "no record " + appId);
    }

    static Object updateAppIds(Call call) {
        String memberId = call.get("memberId", "0");
        String[] strings = call.get("userString", "").split(",");
        String[] appIds = call.get("appIds", "").split(",");
        long time = System.currentTimeMillis() / 1000;
        Store.Table table = Store.table("userstrings");
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < appIds.length && i < strings.length; i++) {
            String appId = appIds[i].trim();
            Map<String, Object> record = null;
            for (Map<String, Object> row : table.find("MemberId", memberId)) {
                String had = text(row.get("AppId"));
                if (text(row.get("UserString")).equals(strings[i]) && (had.isEmpty() || had.equals("0"))) {
                    record = row;
                    break;
                }
            }
            if (record == null) {
                record = Json.map("MemberId", memberId, "UserString", strings[i], "Type", "", "Note", "",
                        "AddTime", now());
            }
            record.put("AppId", appId);
            record.put("LastUpdateTime", time);
            table.save(record);
            out.add(Json.map("appid", appId, "lastUpdateTime", time));
        }
        return out;
    }

    static Object search(Call call) {
        String text = call.get("userString", "");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : Store.table("userstrings").find("MemberId", member(call))) {
            if (text(row.get("UserString")).contains(text)) {
                out.add(row);
            }
        }
        return out;
    }

    private static String member(Call call) {
        return call.get("memberId", "0");
    }

    private static Map<String, Object> ok(Object data) {
        return Json.map("Code", 1, "Message", "", "Data", data);
    }

    @SuppressWarnings("unchecked")
    static Object save202306(Call call) {
        Object parsed = Json.parse(call.require("contentStr"));
        if (!(parsed instanceof Map)) {
            throw new Registry.ServiceError("contentStr is not a record");
        }
        Map<String, Object> record = new LinkedHashMap<>((Map<String, Object>) parsed);
        String memberId = member(call);
        record.put("MemberId", memberId);
        Store.Table table = Store.table("userstrings");
        Object id = record.get("Id");
        if (id == null || "0".equals(text(id)) || table.get(text(id)) == null) {
            record.remove("Id");
            // A record saved again under the same AppId and UserString replaces the stored one.
            for (Map<String, Object> row : table.find("MemberId", memberId)) {
                if (text(row.get("AppId")).equals(text(record.get("AppId")))
                        && text(row.get("UserString")).equals(text(record.get("UserString")))) {
                    record.put("Id", row.get("Id"));
                }
            }
        }
        String imgs = call.get("imgs", "");
        if (!imgs.isEmpty()) {
            record.put("ImgPath", imgs);
            record.put("ImgPathTime", now());
        }
        if (text(record.get("AddTime")).isEmpty()) {
            record.put("AddTime", now());
        }
        record.put("LastUpdateTime", System.currentTimeMillis() / 1000);
        Map<String, Object> stored = table.save(record);
        return ok(Json.map("ResultModel", stored));
    }

    static Object list202306(Call call) {
        return ok(Store.table("userstrings").find("MemberId", member(call)));
    }

    /** The fixed groups 0, -1, -2 and 1, which the app neither edits nor adds (only logos above 1). */
    private static final List<String> FIXED = Arrays.asList("全部", "最近新增", "最近生日", "默認");

    private static List<Object> groups(String memberId) {
        List<Map<String, Object>> records = Store.table("userstrings").find("MemberId", memberId);
        List<Object> out = new ArrayList<>();
        out.add(group(0, FIXED.get(0), records.size()));
        out.add(group(-1, FIXED.get(1), 0));
        out.add(group(-2, FIXED.get(2), 0));
        out.add(group(1, FIXED.get(3), count(records, 1)));
        for (Map<String, Object> g : Store.table("userstring_groups").find("MemberId", memberId)) {
            int logo = Integer.parseInt(text(g.get("GroupLogo")));
            out.add(group(logo, text(g.get("GroupName")), count(records, logo)));
        }
        return out;
    }

    private static int count(List<Map<String, Object>> records, int logo) {
        int n = 0;
        for (Map<String, Object> r : records) {
            String v = text(r.get("GroupLogo")).replaceAll("\\.0$", "");
            if (v.equals(String.valueOf(logo)) || (logo == 1 && (v.isEmpty() || v.equals("0")))) {
                n++;
            }
        }
        return n;
    }

    private static Map<String, Object> group(int logo, String name, int count) {
        return Json.map("GroupLogo", logo, "GroupName", name, "lCount", count);
    }

    static Object groupList(Call call) {
        return ok(Json.map("GroupTypeList", groups(member(call))));
    }

    @SuppressWarnings("unchecked")
    static Object groupEdit(Call call) {
        String memberId = member(call);
        Object parsed = Json.parse(call.require("contentStr"));
        if (!(parsed instanceof List)) {
            throw new Registry.ServiceError("contentStr is not a list");
        }
        Store.Table table = Store.table("userstring_groups");
        for (Object o : (List<Object>) parsed) {
            Map<String, Object> g = (Map<String, Object>) o;
            String logo = text(g.get("GroupLogo")).replaceAll("\\.0$", "");
            String name = text(g.get("GroupName"));
            int status = (int) Double.parseDouble(text(g.get("Status")).isEmpty() ? "0" : text(g.get("Status")));
            if (logo.isEmpty() || logo.equals("0")) {
                // The whole list comes back with "全部" (logo 0) in it: a fixed group is no new one.
                if (status != 1 && !name.isEmpty() && !FIXED.contains(name)) {
                    int next = 2;
                    for (Map<String, Object> row : table.find("MemberId", memberId)) {
                        next = Math.max(next, Integer.parseInt(text(row.get("GroupLogo"))) + 1);
                    }
                    table.save(Json.map("MemberId", memberId, "GroupLogo", next, "GroupName", name));
                }
                continue;
            }
            for (Map<String, Object> row : table.find("MemberId", memberId)) {
                if (!text(row.get("GroupLogo")).equals(logo)) {
                    continue;
                }
                if (status == 1) {
                    table.delete(text(row.get("Id")));
                    for (Map<String, Object> r : Store.table("userstrings").find("MemberId", memberId)) {
                        if (text(r.get("GroupLogo")).replaceAll("\\.0$", "").equals(logo)) {
                            Store.table("userstrings").edit(text(r.get("Id")), Json.map("GroupLogo", 1, "GroupName", "默認"));
                        }
                    }
                } else {
                    table.edit(text(row.get("Id")), Json.map("GroupName", name));
                }
            }
        }
        return ok(Json.map("GroupTypeList", groups(memberId)));
    }

    static Object delete(Call call) {
        String memberId = member(call);
        Store.Table table = Store.table("userstrings");
        String idList = call.get("idList");
        if (idList != null) {
            int n = 0;
            for (String id : idList.split(",")) {
                Map<String, Object> row = table.get(id.trim());
                if (row != null && text(row.get("MemberId")).equals(memberId)) {
                    n += table.delete(id.trim()) ? 1 : 0;
                }
            }
            return Json.map("Status", n > 0 ? 1 : 0, "Msg", n > 0 ? "" : "not found");
        }
        int n = 0;
        for (String appId : call.get("appId", "").split(",")) {
            for (Map<String, Object> row : table.find("MemberId", memberId)) {
                if (text(row.get("AppId")).equals(appId.trim())) {
                    n += table.delete(text(row.get("Id"))) ? 1 : 0;
                }
            }
        }
        return Json.map("status", n > 0 ? 0 : 1);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
