// Part of the stand-in for the app's servers (no real server is reachable here): the web methods
// the app's start (ui.Launch) calls, and the data behind them.
package stubserver;

import static stubserver.Json.text;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import selnovio.com.mylibrary.nativeinterface.AESEncryption;

/**
 * Launch calls, through ApiHelper.getAndroidApi() (Retrofit GET with the parameters key, fr,
 * memberId, market, deviceId, version, source, imei, brand, model, sdk, systemVersion, all but
 * key AES-encrypted):
 * <ul>
 * <li>Openning_ForOverseas: the ads of table "ads" with Service "Openning" that run now and
 * suit the caller's market, as InitResultDataBean's AdvertisementList (AdType, Key, Name,
 * AdList[{Type, LinkUrl, ImageUrl, ShowTime, PopNumber, ...}]); each showing is kept in table
 * "adViews". PopNumber is the ad record's own PopNumber, the most times a day the app may show it
 * (0 or none: no limit).</li>
 * <li>GetAndroidInitialSetting_ForOverseas: the settings of table "settings" (IsPass, share and
 * contact fields...), DeviceId (the caller's, or a new one registered in table "devices"),
 * CarYear, MemberLogOffUrl, HasNewH5Order (an unread record of table "h5Orders" for the member),
 * IndexModuleList (table "indexModules", in order) and the ads of table "ads" with Service
 * "InitialSetting".</li>
 * </ul>
 * Other areas add ads, home modules or H5 orders by saving records in those tables.
 */
public final class StartMethods {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private StartMethods() {
    }

    public static void register() {
        seed();
        Registry.register("Openning_ForOverseas", StartMethods::opening);
        Registry.register("GetAndroidInitialSetting_ForOverseas", StartMethods::initialSetting);
    }

    private static void seed() {
        Store.Table ads = Store.table("ads");
        if (ads.isEmpty()) {
            Calendar from = Calendar.getInstance();
            from.add(Calendar.DAY_OF_MONTH, -1);
            Calendar to = Calendar.getInstance();
            to.add(Calendar.YEAR, 1);
            ads.save(Json.map(
                    "Service", "Openning",
                    "AdType", "Opening",
                    "Key", "Opening",
                    "Name", "Opening picture",
                    "Type", "Link",
                    "ShowTime", "3",
                    "IsGif", "0",
                    "Market", "",
                    "StartTime", format(from.getTime()),
                    "EndTime", format(to.getTime())));
        }
        Store.Table settings = Store.table("settings");
        if (settings.isEmpty()) {
            settings.save(Json.map("Name", "IsPass", "Value", Boolean.TRUE));
            settings.save(Json.map("Name", "ShareTitle", "Value", "Overseas fortune"));
            settings.save(Json.map("Name", "ShareDescn", "Value", "Daily fortune, almanac and bazi chart"));
            settings.save(Json.map("Name", "ShareUrl", "Value", Call.pageUrl("share.html")));
            settings.save(Json.map("Name", "FounderUrl", "Value", Call.pageUrl("founder.html")));
            settings.save(Json.map("Name", "WapMallUrl", "Value", Call.pageUrl("mall/index.html")));
            settings.save(Json.map("Name", "AboutUsQQ", "Value", ""));
            settings.save(Json.map("Name", "KefuQQ", "Value", ""));
            settings.save(Json.map("Name", "BusinessQQ", "Value", ""));
            settings.save(Json.map("Name", "AdminWeChat", "Value", ""));
            settings.save(Json.map("Name", "DaoJiaoQiFuTaiRefresh", "Value", "0"));
            settings.save(Json.map("Name", "FoJiaoQiFuTaiRefresh", "Value", "0"));
        }
        Store.table("indexModules");
        Store.table("h5Orders");
    }

    // ------------------------------------------------------------ Openning_ForOverseas

    static Object opening(Call call) {
        String deviceId = deviceId(call);
        List<Map<String, Object>> shown = runningAds("Openning", call.get("market", ""));
        for (Map<String, Object> ad : shown) {
            Store.table("adViews").save(Json.map(
                    "AdId", ad.get("Id"),
                    "DeviceId", deviceId,
                    "MemberId", call.get("memberId", "0"),
                    "Version", call.get("version", ""),
                    "Brand", call.get("brand", ""),
                    "Model", call.get("model", ""),
                    "Time", format(new Date())));
        }
        LinkedHashMap<String, Object> answer = Json.map("DeviceId", deviceId);
        answer.put("AdvertisementList", advertisementList(shown));
        return answer;
    }

    // ------------------------------------------------------------ GetAndroidInitialSetting_ForOverseas

    static Object initialSetting(Call call) {
        String deviceId = deviceId(call);
        String memberId = call.get("memberId", "0");
        LinkedHashMap<String, Object> answer = new LinkedHashMap<>();
        answer.put("DeviceId", deviceId);
        answer.put("CarYear", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        for (Map<String, Object> setting : Store.table("settings").list()) {
            answer.put(String.valueOf(setting.get("Name")), setting.get("Value"));
        }
        if (!answer.containsKey("IsPass")) {
            answer.put("IsPass", Boolean.FALSE);
        }
        answer.put("MemberLogOffUrl", Call.pageUrl("member/logoff.html?memberId=" + memberId));
        answer.put("HasNewH5Order", hasUnreadH5Order(memberId, deviceId));
        List<Object> modules = new ArrayList<>();
        for (Map<String, Object> module : Store.table("indexModules").list()) {
            module.remove("Id");
            modules.add(module);
        }
        answer.put("IndexModuleList", modules);
        answer.put("AdvertisementList",
                advertisementList(runningAds("InitialSetting", call.get("market", ""))));
        return answer;
    }

    private static boolean hasUnreadH5Order(String memberId, String deviceId) {
        for (Map<String, Object> order : Store.table("h5Orders").list()) {
            boolean mine = (!"0".equals(memberId) && memberId.equals(String.valueOf(order.get("MemberId"))))
                    || deviceId.equals(String.valueOf(order.get("DeviceId")));
            if (mine && !Boolean.parseBoolean(String.valueOf(order.get("Read")))) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------ shared

    /**
     * The caller's device id; a caller without one gets an id derived from its hardware fields
     * (the same device gets the same id). The device is registered in table "devices".
     */
    static String deviceId(Call call) {
        String deviceId = call.get("deviceId", "");
        Store.Table devices = Store.table("devices");
        if (deviceId.isEmpty()) {
            deviceId = AESEncryption.md5(call.get("imei", "") + "|" + call.get("brand", "") + "|"
                    + call.get("model", "")).substring(0, 16);
        }
        Map<String, Object> device = Json.map(
                "Id", deviceId,
                "Imei", call.get("imei", ""),
                "Brand", call.get("brand", ""),
                "Model", call.get("model", ""),
                "Sdk", call.get("sdk", ""),
                "SystemVersion", call.get("systemVersion", ""),
                "Market", call.get("market", ""),
                "Version", call.get("version", ""),
                "MemberId", call.get("memberId", "0"),
                "LastSeen", format(new Date()));
        devices.save(device);
        return deviceId;
    }

    /** Ads of the service that run now and are for every market or for {@code market}. */
    static List<Map<String, Object>> runningAds(String service, String market) {
        String now = format(new Date());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> ad : Store.table("ads").find("Service", service)) {
            String adMarket = text(ad.get("Market"));
            String start = text(ad.get("StartTime"));
            String end = text(ad.get("EndTime"));
            if ((adMarket.isEmpty() || adMarket.equals(market))
                    && (start.isEmpty() || start.compareTo(now) <= 0)
                    && (end.isEmpty() || end.compareTo(now) >= 0)) {
                out.add(ad);
            }
        }
        return out;
    }

    /** Groups ad records by AdType + Key into AdvertisementList entries. */
    static List<Object> advertisementList(List<Map<String, Object>> ads) {
        LinkedHashMap<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> ad : ads) {
            String adType = text(ad.get("AdType"));
            String key = text(ad.get("Key"));
            Map<String, Object> group = groups.get(adType + "/" + key);
            if (group == null) {
                group = Json.map("AdType", adType, "Key", key, "Name", text(ad.get("Name")),
                        "AdList", new ArrayList<Object>());
                groups.put(adType + "/" + key, group);
            }
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) group.get("AdList");
            list.add(adItem(ad));
        }
        return new ArrayList<Object>(groups.values());
    }

    private static Map<String, Object> adItem(Map<String, Object> ad) {
        String id = text(ad.get("Id"));
        String key = text(ad.get("Key")).toLowerCase(Locale.ROOT);
        String gif = text(ad.get("IsGif")).isEmpty() ? "0" : text(ad.get("IsGif"));
        String link = text(ad.get("LinkUrl"));
        if (link.isEmpty()) {
            link = Call.pageUrl("ad/" + key + "-" + id + ".html");
        }
        String image = text(ad.get("ImageUrl"));
        if (image.isEmpty()) {
            image = Call.imageUrl("ad/" + key + "-" + id + ".png");
        }
        String image2 = text(ad.get("ImageUrl2"));
        if (image2.isEmpty()) {
            image2 = Call.imageUrl("ad/" + key + "-" + id + "-2.png");
        }
        LinkedHashMap<String, Object> item = new LinkedHashMap<>();
        item.put("Type", text(ad.get("Type")).isEmpty() ? "Link" : text(ad.get("Type")));
        item.put("LinkUrl", link);
        item.put("ImageUrl", image);
        item.put("ImageUrl2", image2);
        item.put("IsGif", gif);
        item.put("ShowTime", text(ad.get("ShowTime")).isEmpty() ? "3" : text(ad.get("ShowTime")));
        item.put("PopNumber", Json.num(ad.get("PopNumber")));
        item.put("StartTime", text(ad.get("StartTime")));
        item.put("EndTime", text(ad.get("EndTime")));
        for (String nested : new String[]{"ImageList", "List"}) {
            if (ad.get(nested) != null) {
                item.put(nested, ad.get(nested));
            }
        }
        return item;
    }

    static String format(Date date) {
        return new SimpleDateFormat(TIME, Locale.US).format(date);
    }
}
