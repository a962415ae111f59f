// Part of the stand-in for the app's servers (no real server is reachable here): the web methods of
// orders, articles, comments, favourites, messages, feedback and questions to an expert.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Tables: "articles" (the publisher's articles, seeded: Id = ArticleId, TypeId, Title, Descr, From,
 * Created, ThumbImage, Keywords, Text), "videos" (seeded teaching videos), "articleComments" (ArticleId,
 * NickName, MemberId, Comment, Created), "articleMarks" (Owner, ArticleId, CollectionType 1 =
 * favourite / 0 = read, AddTime), "searches" (Owner, Keyword), "messages" (Owner, IsSystem, Title,
 * Content, Type, Para, AddTime, IsRead), "feedback" (Owner, MemberId, Identifi, Type, Contents, AddTime),
 * "questions" (MemberId, UserString, Type, Status, Source, AddTime), "questionContents" (Qid, Sender,
 * Content, AddTime), "htmlOrders" (Owner, Type, Name, Url, AddTime); the paid orders are AccountMethods'
 * "orders" table.
 * <ul>
 * <li>ArticleListSelectAllForTraditional (pageIndex, pageSize, typeId; "" = every type) → {listBase
 * [{ArticleId, Title, ThumbImage, Descr, Comment (count)}], adBase {Type "News", Detail = the newest
 * article's id, Image}, pageBase {TotalCount, PageCount}}, newest first.</li>
 * <li>ArticleDetailSelectByDeviceForTraditional (articleId, memberId, deviceId) records the article in
 * the caller's reading history → {listBase [{ArticleId, Title, From, Created, ThumbImage, Content
 * [{Type "Text", Detail} per paragraph]}], IsCollection, practice fields, listRecommend (other
 * articles of its type), adBase}.</li>
 * <li>ArticleCommentListSelectAll (pageIndex, pageSize, articleId) → {pageBase {TotalCount}, listBase
 * [{NickName, Comment, Created}]} newest first. ArticleCommentInsert_201508 (articleId, mId,
 * nickName, commentStr) keeps the comment → {Status 1}; an empty comment or unknown article → 0.</li>
 * <li>GetAppTeachVideoList (typeId) → {listBase [videos of that type]}.</li>
 * <li>ArticleCollectionAddByDevice (articleId) / ArticleCollectionDeleteByDevice (collectionType,
 * articleIdList comma separated) → XML &lt;Status&gt;1&lt;/Status&gt; with the practice fields;
 * ArticleCollectionByDevice (collectionType, pageIndex) → XML List of ArticleCollectionBaseResult
 * {ArticleId, Title, From, ArticleAddTime}, PageCount, RecordCount (10 a page).</li>
 * <li>ArticleSearchListForTraditional (keyword, pageIndex) → XML List of ArticleListBaseResult whose
 * title, summary, keywords or text hold the keyword (any case), PageCount, RecordCount; the search is
 * kept. ArticleRecommendByDevice → XML HotWords (the caller's ... everyone's most searched words,
 * then the articles' keywords, comma separated, at most 8) and List (articles the caller has not
 * read, newest first, at most 5).</li>
 * <li>UserMessageList → {MyMessageList, SystemMessageList}, each {List, UnReadCount, RecordCount};
 * UserMessageListGaging (isSystem, pageIndex) → {List, PageCount} (10 a page, newest first);
 * UserMessageRead / UserMessageDelete (id, or all = 1 with or without isSystem) → {Status 1}.
 * Messages come from the caller's own actions: feedback sent, a question asked.</li>
 * <li>FeedBackAdd201901 (content, type Bug/Advise) → {Status 1, practice fields} and a system
 * message; an empty content → Status 0. FeedBackList201901 (type) → JSON array [{FeedbackId,
 * Identifi, MemberId, Contents, AddTime}] of the caller's feedback of that type, newest first.</li>
 * <li>YiWen_AddQuestion (memberId, userString, type, content, id): every question or follow-up costs
 * 10 credits of the signed-in member → {Status 1, Id, Credit}; -1 when the credits don't cover it;
 * -2 when signed out; 0 for an empty content. YiWen_QuestionInfoList → JSON array of the member's
 * questions; YiWen_QuestionContent (id) → {Info, ContentList}; YiWen_DelQuestion (id) → {Status};
 * YiWen_QuestionNotReadCount → &lt;Count&gt;n&lt;/Count&gt; (answered questions not yet opened).</li>
 * <li>UnionOrderListForTraditional (pageIndex) → {List [OrderBen], PageCount}: the caller's paid orders
 * of AccountMethods' "orders" table and questions, newest first, 10 a page. DreamPageListByMemberId → {List
 * [DreamOrder], PageCount}. AndroidDeleteDreamById (id), AndroidDeleteCloudDataCarByPayno,
 * AndroidDeleteCloudDataHehunByPayno, AndroidDeleteCloudDataGuaByPayNo (payNo) and
 * DeleteCloudData{Month,Family,Trigram,Reincarnation}ByPayno (id) delete the caller's order →
 * {Status 1}, or 0 when it has none of that number. HtmlOrderPageListForTraditional /
 * HtmlOrderDelete (orderId) list and delete table "htmlOrders". MonthCloudDataPageByMemberIdForTraditional
 * (FortuneTabsMethods' month orders) also answers each row's MonthList and AddTime, the names the month orders tab reads.</li>
 * <li>FamilyCloudDataPageByMemberIdForTraditional (pageIndex) → {List [{Id (payno), Name, StartDate,
 * ExpireDate, UserInfoList [{UserInfo}]}], PageCount}: the caller's family fortune orders (YunShiMethods'
 * AndroidCreditPayFamilyMonthByMemberIdDevice) with the friend each unlocks and its first and last
 * month. TrigramCloudDataSelectAllByMemberIdForTraditional → XML List of {Id, ThingId, ThingName,
 * Time}: the caller's paid trigram readings. GetMallOrderList (pageIndex, pageSize, memberId) →
 * {pageBase {TotalCount}, listBase [{OrderId, Name, Price, Number, StateName, Uptime, ...}]} of table
 * "mallOrders" (the app has no shop of its own to place them).</li>
 * <li>getinfoData (MainScreenMethods' start-up settings) also answers IndexNotice: the latest news entries, built
 * from the three newest articles.</li>
 * <li>AndroidCreditPayDreamByMemberId (AccountMethods' credit purchase) also answers HuaJie, the analysis
 * built from the request's month, time, process and situation, and keeps it with the order.</li>
 * </ul>
 */
public final class OrdersArticlesMethods {

    static final int PAGE = 10;

    private OrdersArticlesMethods() {
    }

    public static void register() {
        seed();
        Registry.register("ArticleListSelectAllForTraditional", OrdersArticlesMethods::articleList);
        Registry.register("ArticleDetailSelectByDeviceForTraditional", OrdersArticlesMethods::articleDetail);
        Registry.register("ArticleCommentListSelectAll", OrdersArticlesMethods::commentList);
        Registry.register("ArticleCommentInsert_201508", OrdersArticlesMethods::commentInsert);
        Registry.register("GetAppTeachVideoList", OrdersArticlesMethods::videoList);
        Registry.register("ArticleCollectionAddByDevice", OrdersArticlesMethods::collectionAdd);
        Registry.register("ArticleCollectionDeleteByDevice", OrdersArticlesMethods::collectionDelete);
        Registry.register("ArticleCollectionByDevice", OrdersArticlesMethods::collectionList);
        Registry.register("ArticleSearchListForTraditional", OrdersArticlesMethods::search);
        Registry.register("ArticleRecommendByDevice", OrdersArticlesMethods::recommend);
        Registry.register("UserMessageList", OrdersArticlesMethods::messageGroups);
        Registry.register("UserMessageListGaging", OrdersArticlesMethods::messagePage);
        Registry.register("UserMessageRead", OrdersArticlesMethods::messageRead);
        Registry.register("UserMessageDelete", OrdersArticlesMethods::messageDelete);
        Registry.register("FeedBackAdd201901", OrdersArticlesMethods::feedbackAdd);
        Registry.register("FeedBackList201901", OrdersArticlesMethods::feedbackList);
        Registry.register("YiWen_AddQuestion", OrdersArticlesMethods::addQuestion);
        Registry.register("YiWen_QuestionInfoList", OrdersArticlesMethods::questionList);
        Registry.register("YiWen_QuestionContent", OrdersArticlesMethods::questionContent);
        Registry.register("YiWen_DelQuestion", OrdersArticlesMethods::deleteQuestion);
        Registry.register("YiWen_QuestionNotReadCount", OrdersArticlesMethods::questionNotRead);
        Registry.register("UnionOrderListForTraditional", OrdersArticlesMethods::unionOrders);
        Registry.register("DreamPageListByMemberId", OrdersArticlesMethods::dreamOrders);
        Registry.register("AndroidDeleteDreamById", call -> deleteOrder(call, call.get("id", "")));
        for (String m : new String[]{"AndroidDeleteCloudDataCarByPayno", "AndroidDeleteCloudDataHehunByPayno",
                "AndroidDeleteCloudDataGuaByPayNo"}) {
            Registry.register(m, call -> deleteOrder(call, call.get("payNo", call.get("payno", ""))));
        }
        for (String m : new String[]{"DeleteCloudDataMonthByPayno", "DeleteCloudDataFamilyByPayno",
                "DeleteCloudDataTrigramByPayno", "DeleteCloudDataReincarnationByPayno"}) {
            if (Registry.find(m) == null) {
                Registry.register(m, call -> deleteOrder(call, call.get("id", call.get("payNo", ""))));
            }
        }
        Registry.Handler dreamPay = Registry.find("AndroidCreditPayDreamByMemberId");
        if (dreamPay != null) {
            Registry.register("AndroidCreditPayDreamByMemberId", call -> dreamAnalysis(call, dreamPay.handle(call)));
        }
        Registry.Handler months = Registry.find("MonthCloudDataPageByMemberIdForTraditional");
        if (months != null) {
            Registry.register("MonthCloudDataPageByMemberIdForTraditional", call -> monthOrders(months.handle(call)));
        }
        Registry.register("FamilyCloudDataPageByMemberIdForTraditional", OrdersArticlesMethods::familyOrders);
        Registry.register("TrigramCloudDataSelectAllByMemberIdForTraditional", OrdersArticlesMethods::trigramOrders);
        Registry.register("GetMallOrderList", OrdersArticlesMethods::mallOrders);
        Registry.Handler info = Registry.find("getinfoData");
        if (info != null) {
            Registry.register("getinfoData", call -> latestNews(info.handle(call)));
        }
        Registry.register("HtmlOrderPageListForTraditional", OrdersArticlesMethods::htmlOrders);
        Registry.register("HtmlOrderDelete", OrdersArticlesMethods::htmlOrderDelete);
    }

    // ---- helpers ----

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String owner(Call call) {
        return DiaryMethods.owner(call);
    }

    /** The caller's owner keys: the member (when signed in) and the device. */
    static List<String> owners(Call call) {
        List<String> out = new ArrayList<>();
        out.add(owner(call));
        String device = "d:" + call.get("deviceId", call.get("identifi", ""));
        if (!out.contains(device)) {
            out.add(device);
        }
        return out;
    }

    static boolean ownedBy(Map<String, Object> row, List<String> owners) {
        return owners.contains(String.valueOf(row.get("Owner")));
    }

    static int num(Object o) {
        try {
            return Integer.parseInt(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static <T> List<T> page(List<T> all, int pageIndex, int size) {
        int from = Math.max(0, (Math.max(1, pageIndex) - 1) * size);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int pageCount(int total, int size) {
        return (total + size - 1) / size;
    }

    /** Newest first: rows are stored oldest first. */
    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    static String xml(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static void practice(Map<String, Object> answer, Call call) {
        int p = AccountMethods.points(owner(call));
        AccountMethods.putPractice(answer, p, p);
    }

    static String practiceXml(Call call) {
        Map<String, Object> a = new LinkedHashMap<>();
        practice(a, call);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : a.entrySet()) {
            sb.append('<').append(e.getKey()).append('>').append(xml(String.valueOf(e.getValue())))
                    .append("</").append(e.getKey()).append('>');
        }
        return sb.toString();
    }

    static void message(String owner, int isSystem, String title, String content, String type, String para) {
        Store.table("messages").save(Json.map("Owner", owner, "IsSystem", isSystem, "Title", title,
                "Content", content, "Type", type, "Para", para, "AddTime", now(), "IsRead", false));
    }

    // ---- articles ----

    static void seed() {
        Store.Table articles = Store.table("articles");
        if (articles.isEmpty()) {
            String[][] a = {
                    {"1", "Reading a bazi chart: the day master", "How the day stem stands for you in a chart.",
                            "bazi,day master,chart", "The day master is the heavenly stem of the day pillar.|It stands for the person the chart belongs to.|Its strength decides which elements help."},
                    {"1", "The five elements in daily life", "Wood, fire, earth, metal and water around you.",
                            "five elements,wood,fire", "Each element has a season, a colour and a direction.|Wood is spring and green; fire is summer and red.|Balance matters more than any single element."},
                    {"2", "Feng shui for a small flat", "Simple ways to let energy flow at home.",
                            "feng shui,home,door", "Keep the entrance clear and well lit.|Put the bed where you can see the door.|Plants soften sharp corners."},
                    {"2", "Where to place your desk", "A desk position that supports focus.",
                            "feng shui,desk,work", "Sit with a solid wall behind you.|Face the door without being in line with it.|Keep the desk tidy to keep the mind clear."},
                    {"3", "Choosing a lucky name", "What strokes and elements say about a name.",
                            "name,strokes,luck", "A good name balances the elements of the birth chart.|The sound should be easy to say.|The meaning should be one you are glad to carry."},
                    {"4", "Your fortune this month", "The month's influences for each animal sign.",
                            "fortune,month,zodiac", "The month favours steady work over big risks.|Rat and Ox see help from friends.|Horse and Goat should watch their spending."},
                    {"5", "The Mid-Autumn Festival", "Moon cakes, lanterns and family reunions.",
                            "festival,moon,mid-autumn", "The festival falls on the fifteenth day of the eighth month.|Families gather to admire the full moon.|Moon cakes stand for completeness."},
                    {"6", "The story of the kitchen god", "Why the kitchen god reports to heaven each year.",
                            "culture,kitchen god,new year", "Before the new year the kitchen god goes up to heaven.|He reports on the family's conduct.|Sweets are offered so his words are sweet."},
                    {"0", "What the almanac tells you", "Reading the good and bad activities of a day.",
                            "almanac,day,calendar", "Each day lists activities that suit it.|Weddings and moves are planned on good days.|The almanac follows the lunar calendar."},
                    {"3", "Names and the five elements", "Fill the element a chart lacks through a name.",
                            "name,five elements,chart", "Look at which element is weak in the chart.|Choose characters whose radicals carry that element.|Avoid adding more of what is already strong."},
            };
            for (int i = 0; i < a.length; i++) {
                articles.save(Json.map("Id", String.valueOf(101 + i), "TypeId", a[i][0], "Title", a[i][1],
                        "Descr", a[i][2], "Keywords", a[i][3], "Text", a[i][4], "From", "Editorial team",
                        "Created", String.format("2024-%02d-%02d 09:00:00", 1 + i, 10 + i),
                        "ThumbImage", "/info/article-" + (101 + i) + ".jpg"));
            }
        }
        Store.Table videos = Store.table("videos");
        if (videos.isEmpty()) {
            String[][] v = {{"1", "Learning the heavenly stems"}, {"1", "Learning the earthly branches"},
                    {"1", "The sixty-year cycle"}, {"2", "Bazi basics: the four pillars"},
                    {"2", "Bazi basics: strong and weak"}, {"2", "Bazi basics: luck pillars"}};
            for (int i = 0; i < v.length; i++) {
                videos.save(Json.map("Id", String.valueOf(201 + i), "VideoId", 201 + i, "TypeId", num(v[i][0]),
                        "Type", "1".equals(v[i][0]) ? "Learning" : "Bazi", "Name", v[i][1],
                        "Image", Call.imageUrl("video/video-" + (201 + i) + ".jpg"),
                        "Url", Call.pageUrl("video/video-" + (201 + i) + ".html"), "Sort", i + 1));
            }
        }
    }

    static List<Map<String, Object>> articlesOfType(String typeId) {
        List<Map<String, Object>> all = Store.table("articles").list();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : all) {
            if (typeId == null || typeId.isEmpty() || typeId.equals(String.valueOf(a.get("TypeId")))) {
                out.add(a);
            }
        }
        out.sort((x, y) -> String.valueOf(y.get("Created")).compareTo(String.valueOf(x.get("Created"))));
        return out;
    }

    static int commentCount(String articleId) {
        return Store.table("articleComments").find("ArticleId", articleId).size();
    }

    static Map<String, Object> listItem(Map<String, Object> a) {
        String id = String.valueOf(a.get("Id"));
        return Json.map("ArticleId", id, "Title", a.get("Title"), "ThumbImage", a.get("ThumbImage"),
                "Descr", a.get("Descr"), "Created", a.get("Created"), "Comment", commentCount(id));
    }

    static Map<String, Object> adBase(List<Map<String, Object>> list) {
        String detail = list.isEmpty() ? "" : String.valueOf(list.get(0).get("Id"));
        return Json.map("Type", "News", "Detail", detail, "Image", Call.imageUrl("info/top-" + detail + ".jpg"));
    }

    static Object articleList(Call call) {
        List<Map<String, Object>> all = articlesOfType(call.get("typeId", ""));
        int size = Math.max(1, call.getInt("pageSize", PAGE));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> a : page(all, call.getInt("pageIndex", 1), size)) {
            items.add(listItem(a));
        }
        return Json.write(Json.map("listBase", items, "adBase", adBase(all),
                "pageBase", Json.map("TotalCount", all.size(), "PageCount", pageCount(all.size(), size))));
    }

    static Map<String, Object> mark(List<String> owners, String articleId, int type) {
        for (Map<String, Object> m : Store.table("articleMarks").find("ArticleId", articleId)) {
            if (ownedBy(m, owners) && num(m.get("CollectionType")) == type) {
                return m;
            }
        }
        return null;
    }

    static Object articleDetail(Call call) {
        String id = call.get("articleId", "");
        Map<String, Object> a = Store.table("articles").get(id);
        if (a == null) {
            return Json.write(Json.map("listBase", new ArrayList<>(), "IsCollection", false));
        }
        List<String> owners = owners(call);
        Map<String, Object> read = mark(owners, id, 0);
        if (read != null) {
            Store.table("articleMarks").edit(String.valueOf(read.get("Id")), Json.map("AddTime", now()));
        } else {
            Store.table("articleMarks").save(Json.map("Owner", owner(call), "ArticleId", id,
                    "CollectionType", 0, "AddTime", now()));
        }
        List<Object> content = new ArrayList<>();
        for (String paragraph : String.valueOf(a.get("Text")).split("\\|")) {
            content.add(Json.map("Type", "Text", "Detail", paragraph));
        }
        Map<String, Object> item = Json.map("ArticleId", id, "Title", a.get("Title"), "From", a.get("From"),
                "Created", a.get("Created"), "ThumbImage", a.get("ThumbImage"), "Content", content);
        List<Object> recommend = new ArrayList<>();
        List<Map<String, Object>> sameType = articlesOfType(String.valueOf(a.get("TypeId")));
        for (Map<String, Object> other : sameType) {
            if (!id.equals(String.valueOf(other.get("Id")))) {
                recommend.add(Json.map("ArticleId", other.get("Id"), "Title", other.get("Title"),
                        "Created", other.get("Created")));
            }
        }
        Map<String, Object> answer = Json.map("listBase", Json.list(item), "IsCollection", mark(owners, id, 1) != null,
                "listRecommend", recommend, "adBase", adBase(sameType));
        practice(answer, call);
        return Json.write(answer);
    }

    static Object commentList(Call call) {
        List<Map<String, Object>> all = newestFirst(Store.table("articleComments").find("ArticleId",
                call.get("articleId", "")));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> c : page(all, call.getInt("pageIndex", 1), Math.max(1, call.getInt("pageSize", PAGE)))) {
            items.add(Json.map("NickName", c.get("NickName"), "Comment", c.get("Comment"), "Created", c.get("Created")));
        }
        return Json.write(Json.map("pageBase", Json.map("TotalCount", all.size()), "listBase", items));
    }

    static Object commentInsert(Call call) {
        String articleId = call.get("articleId", "");
        String text = call.get("commentStr", "").trim();
        if (text.isEmpty() || Store.table("articles").get(articleId) == null) {
            return Json.write(Json.map("Status", 0));
        }
        Store.table("articleComments").save(Json.map("ArticleId", articleId, "MemberId", call.get("mId", ""),
                "NickName", call.get("nickName", ""), "Comment", text, "Created", now()));
        return Json.write(Json.map("Status", 1));
    }

    static Object videoList(Call call) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> v : Store.table("videos").find("TypeId", call.get("typeId", ""))) {
            Map<String, Object> copy = new LinkedHashMap<>(v);
            copy.remove("Id");
            items.add(copy);
        }
        return Json.write(Json.map("listBase", items));
    }

    // ---- favourites and reading history (XML answers) ----

    static Object collectionAdd(Call call) {
        String id = call.get("articleId", "");
        int status = 0;
        if (Store.table("articles").get(id) != null) {
            if (mark(owners(call), id, 1) == null) {
                Store.table("articleMarks").save(Json.map("Owner", owner(call), "ArticleId", id,
                        "CollectionType", 1, "AddTime", now()));
            }
            status = 1;
        }
        return "<Status>" + status + "</Status>" + practiceXml(call);
    }

    static Object collectionDelete(Call call) {
        int type = call.getInt("collectionType", 1);
        List<String> owners = owners(call);
        int deleted = 0;
        for (String id : call.get("articleIdList", call.get("articleId", "")).split(",")) {
            Map<String, Object> m = mark(owners, id.trim(), type);
            if (m != null && Store.table("articleMarks").delete(String.valueOf(m.get("Id")))) {
                deleted++;
            }
        }
        return "<Status>" + (deleted > 0 ? 1 : 0) + "</Status>" + practiceXml(call);
    }

    static Object collectionList(Call call) {
        int type = call.getInt("collectionType", 1);
        List<String> owners = owners(call);
        List<Map<String, Object>> marks = new ArrayList<>();
        for (Map<String, Object> m : Store.table("articleMarks").list()) {
            if (ownedBy(m, owners) && num(m.get("CollectionType")) == type) {
                marks.add(m);
            }
        }
        marks.sort((x, y) -> String.valueOf(y.get("AddTime")).compareTo(String.valueOf(x.get("AddTime"))));
        StringBuilder sb = new StringBuilder("<List>");
        for (Map<String, Object> m : page(marks, call.getInt("pageIndex", 1), PAGE)) {
            Map<String, Object> a = Store.table("articles").get(String.valueOf(m.get("ArticleId")));
            if (a == null) {
                continue;
            }
            sb.append("<ArticleCollectionBaseResult><ArticleId>").append(xml(String.valueOf(a.get("Id"))))
                    .append("</ArticleId><Title>").append(xml(String.valueOf(a.get("Title"))))
                    .append("</Title><From>").append(xml(String.valueOf(a.get("From"))))
                    .append("</From><ArticleAddTime>").append(xml(String.valueOf(a.get("Created"))))
                    .append("</ArticleAddTime></ArticleCollectionBaseResult>");
        }
        sb.append("</List><PageCount>").append(pageCount(marks.size(), PAGE)).append("</PageCount><RecordCount>")
                .append(marks.size()).append("</RecordCount>");
        return sb.toString();
    }

    // ---- search ----

    static String articleXml(Map<String, Object> a) {
        return "<ArticleListBaseResult><ArticleId>" + xml(String.valueOf(a.get("Id"))) + "</ArticleId><Title>"
                + xml(String.valueOf(a.get("Title"))) + "</Title><ThumbImage>" + xml(String.valueOf(a.get("ThumbImage")))
                + "</ThumbImage><Descr>" + xml(String.valueOf(a.get("Descr"))) + "</Descr><Created>"
                + xml(String.valueOf(a.get("Created"))) + "</Created></ArticleListBaseResult>";
    }

    static Object search(Call call) {
        String keyword = call.get("keyword", "").trim();
        List<Map<String, Object>> hits = new ArrayList<>();
        if (!keyword.isEmpty()) {
            Store.table("searches").save(Json.map("Owner", owner(call), "Keyword", keyword));
            String k = keyword.toLowerCase(Locale.ROOT);
            for (Map<String, Object> a : articlesOfType("")) {
                String hay = (a.get("Title") + " " + a.get("Descr") + " " + a.get("Keywords") + " " + a.get("Text"))
                        .toLowerCase(Locale.ROOT);
                if (hay.contains(k)) {
                    hits.add(a);
                }
            }
        }
        StringBuilder sb = new StringBuilder("<List>");
        for (Map<String, Object> a : page(hits, call.getInt("pageIndex", 1), PAGE)) {
            sb.append(articleXml(a));
        }
        sb.append("</List><PageCount>").append(pageCount(hits.size(), PAGE)).append("</PageCount><RecordCount>")
                .append(hits.size()).append("</RecordCount>");
        return sb.toString();
    }

    static Object recommend(Call call) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> s : Store.table("searches").list()) {
            counts.merge(String.valueOf(s.get("Keyword")), 1, Integer::sum);
        }
        List<String> words = new ArrayList<>(counts.keySet());
        words.sort((x, y) -> counts.get(y) - counts.get(x));
        for (Map<String, Object> a : articlesOfType("")) {
            for (String w : String.valueOf(a.get("Keywords")).split(",")) {
                if (!words.contains(w)) {
                    words.add(w);
                }
            }
        }
        List<String> hot = words.subList(0, Math.min(8, words.size()));
        List<String> owners = owners(call);
        StringBuilder sb = new StringBuilder("<HotWords>").append(xml(String.join(",", hot))).append("</HotWords><List>");
        int n = 0;
        for (Map<String, Object> a : articlesOfType("")) {
            if (n < 5 && mark(owners, String.valueOf(a.get("Id")), 0) == null) {
                sb.append(articleXml(a));
                n++;
            }
        }
        return sb.append("</List>").toString();
    }

    // ---- messages ----

    static List<Map<String, Object>> messages(Call call, Integer isSystem) {
        List<String> owners = owners(call);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : Store.table("messages").list()) {
            if (ownedBy(m, owners) && (isSystem == null || num(m.get("IsSystem")) == isSystem)) {
                out.add(m);
            }
        }
        return newestFirst(out);
    }

    static Map<String, Object> messageItem(Map<String, Object> m) {
        return Json.map("Id", num(m.get("Id")), "Title", m.get("Title"), "Content", m.get("Content"),
                "Type", m.get("Type"), "Para", m.get("Para"), "AddTime", m.get("AddTime"),
                "IsRead", Boolean.TRUE.equals(m.get("IsRead")));
    }

    static Map<String, Object> group(List<Map<String, Object>> list) {
        List<Object> items = new ArrayList<>();
        int unread = 0;
        for (Map<String, Object> m : list) {
            items.add(messageItem(m));
            if (!Boolean.TRUE.equals(m.get("IsRead"))) {
                unread++;
            }
        }
        return Json.map("List", items, "UnReadCount", unread, "RecordCount", list.size());
    }

    static Object messageGroups(Call call) {
        return Json.write(Json.map("MyMessageList", group(messages(call, 0)),
                "SystemMessageList", group(messages(call, 1))));
    }

    static Object messagePage(Call call) {
        List<Map<String, Object>> all = messages(call, call.getInt("isSystem", 0));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> m : page(all, call.getInt("pageIndex", 1), PAGE)) {
            items.add(messageItem(m));
        }
        return Json.write(Json.map("List", items, "PageCount", pageCount(all.size(), PAGE)));
    }

    /** The messages an id / all=1 (+ isSystem) request names. */
    static List<Map<String, Object>> chosen(Call call) {
        String sys = call.get("isSystem", "");
        List<Map<String, Object>> group = messages(call, sys.isEmpty() ? null : num(sys));
        if ("1".equals(call.get("all", ""))) {
            return group;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : group) {
            if (String.valueOf(m.get("Id")).equals(call.get("id", ""))) {
                out.add(m);
            }
        }
        return out;
    }

    static Object messageRead(Call call) {
        List<Map<String, Object>> list = chosen(call);
        for (Map<String, Object> m : list) {
            Store.table("messages").edit(String.valueOf(m.get("Id")), Json.map("IsRead", true));
        }
        return Json.write(Json.map("Status", list.isEmpty() ? 0 : 1));
    }

    static Object messageDelete(Call call) {
        List<Map<String, Object>> list = chosen(call);
        for (Map<String, Object> m : list) {
            Store.table("messages").delete(String.valueOf(m.get("Id")));
        }
        return Json.write(Json.map("Status", list.isEmpty() ? 0 : 1));
    }

    // ---- feedback ----

    static Object feedbackAdd(Call call) {
        String content = call.get("content", "").trim();
        if (content.isEmpty()) {
            return Json.write(Json.map("Status", 0));
        }
        String type = call.get("type", "Advise");
        Store.table("feedback").save(Json.map("Owner", owner(call), "MemberId", call.get("memberId", ""),
                "Identifi", call.get("identifi", call.get("deviceId", "")), "Type", type, "Contents", content,
                "AddTime", now()));
        message(owner(call), 1, "Bug".equals(type) ? "Bug report received" : "Suggestion received",
                "Thank you. We received: " + content, "Feedback", type);
        Map<String, Object> answer = Json.map("Status", 1);
        practice(answer, call);
        return Json.write(answer);
    }

    static Object feedbackList(Call call) {
        List<String> owners = owners(call);
        String type = call.get("type", "");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> f : newestFirst(Store.table("feedback").list())) {
            if (ownedBy(f, owners) && (type.isEmpty() || type.equals(f.get("Type")))) {
                out.add(Json.map("FeedbackId", f.get("Id"), "Identifi", f.get("Identifi"), "MemberId", f.get("MemberId"),
                        "Contents", f.get("Contents"), "AddTime", f.get("AddTime")));
            }
        }
        return Json.write(out);
    }

    // ---- questions to an expert ----

    static final int QUESTION_PRICE = 10;

    static Object addQuestion(Call call) {
        Map<String, Object> m = AccountMethods.member(call.get("memberId", ""));
        if (m == null) {
            return Json.write(Json.map("Status", -2));
        }
        String content = call.get("content", "").trim();
        if (content.isEmpty()) {
            return Json.write(Json.map("Status", 0));
        }
        long credit = AccountMethods.credit(m);
        if (credit < QUESTION_PRICE) {
            return Json.write(Json.map("Status", -1, "Credit", credit));
        }
        String memberId = String.valueOf(m.get("Id"));
        Map<String, Object> q = Store.table("questions").get(call.get("id", ""));
        if (q == null || !memberId.equals(String.valueOf(q.get("MemberId")))) {
            q = Store.table("questions").save(Json.map("MemberId", memberId, "UserString", call.get("userString", ""),
                    "Type", call.get("type", ""), "Status", 0, "Source", 1, "AddTime", now()));
        }
        Store.table("members").edit(memberId, Json.map("Credit", credit - QUESTION_PRICE));
        Store.table("questionContents").save(Json.map("Qid", q.get("Id"), "Sender", 0, "Content", content,
                "AddTime", now()));
        message("m:" + memberId, 0, "Question received", content, "Question", String.valueOf(q.get("Id")));
        return Json.write(Json.map("Status", 1, "Id", num(q.get("Id")), "Credit", credit - QUESTION_PRICE));
    }

    static List<Map<String, Object>> questionsOf(String memberId) {
        return newestFirst(Store.table("questions").find("MemberId", memberId));
    }

    static Map<String, Object> questionItem(Map<String, Object> q) {
        return Json.map("Id", num(q.get("Id")), "MemberId", q.get("MemberId"), "UserString", q.get("UserString"),
                "Type", q.get("Type"), "Status", num(q.get("Status")), "Source", num(q.get("Source")),
                "AddTime", q.get("AddTime"), "AddTime_Str", q.get("AddTime"));
    }

    static Object questionList(Call call) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> q : questionsOf(call.get("memberId", ""))) {
            out.add(questionItem(q));
        }
        return Json.write(out);
    }

    static Object questionContent(Call call) {
        Map<String, Object> q = Store.table("questions").get(call.get("id", ""));
        if (q == null || !String.valueOf(q.get("MemberId")).equals(call.get("memberId", ""))) {
            return Json.write(Json.map("Info", null, "ContentList", new ArrayList<>()));
        }
        if (num(q.get("Status")) == 2) {
            Store.table("questions").edit(String.valueOf(q.get("Id")), Json.map("Status", 3));
        }
        List<Object> contents = new ArrayList<>();
        for (Map<String, Object> c : Store.table("questionContents").find("Qid", q.get("Id"))) {
            contents.add(Json.map("Id", num(c.get("Id")), "Qid", num(c.get("Qid")), "Sender", num(c.get("Sender")),
                    "Content", c.get("Content"), "AddTime_Str", c.get("AddTime")));
        }
        return Json.write(Json.map("Info", Json.map("id", num(q.get("Id")), "MemberId", q.get("MemberId"), "AdminId", 0,
                "UserString", q.get("UserString"), "Type", q.get("Type"), "AddTime_Str", q.get("AddTime")),
                "ContentList", contents));
    }

    static Object deleteQuestion(Call call) {
        Map<String, Object> q = Store.table("questions").get(call.get("id", ""));
        if (q == null || !String.valueOf(q.get("MemberId")).equals(call.get("memberId", ""))) {
            return Json.write(Json.map("Status", 0));
        }
        Store.table("questions").delete(String.valueOf(q.get("Id")));
        Store.table("questionContents").deleteWhere("Qid", q.get("Id"));
        return Json.write(Json.map("Status", 1));
    }

    /** Status 2 = answered by the expert and not opened since. */
    static Object questionNotRead(Call call) {
        int n = 0;
        for (Map<String, Object> q : questionsOf(call.get("memberId", ""))) {
            if (num(q.get("Status")) == 2) {
                n++;
            }
        }
        return "<Count>" + n + "</Count>";
    }

    // ---- orders ----

    /** The order kind the orders screen shows for each paying method. */
    static String orderType(String method) {
        if (method == null) {
            return null;
        }
        if (method.contains("Car")) {
            return "Car";
        }
        if (method.contains("Hehun")) {
            return "Hehun";
        }
        if (method.contains("Dream")) {
            return "Dream";
        }
        if (method.contains("Trigram") || method.equals("ShakeBuy")) {
            return "Trigram";
        }
        if (method.contains("FamilyMonth")) {
            return "Family";
        }
        if (method.contains("Month")) {
            return "Month";
        }
        return null;
    }

    static String first(Map<String, Object> row, String... keys) {
        for (String k : keys) {
            Object v = row.get(k);
            if (v != null && !String.valueOf(v).isEmpty()) {
                return String.valueOf(v);
            }
        }
        return "";
    }

    /** The caller's paid orders of AccountMethods' table, newest first. */
    static List<Map<String, Object>> paidOrders(Call call) {
        List<String> owners = owners(call);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : Store.table("orders").list()) {
            if (ownedBy(o, owners) && Boolean.TRUE.equals(o.get("Paid")) && orderType(String.valueOf(o.get("Method"))) != null) {
                out.add(o);
            }
        }
        return newestFirst(out);
    }

    static Map<String, Object> orderBen(Map<String, Object> o) {
        String type = orderType(String.valueOf(o.get("Method")));
        String payNo = first(o, "Payno", "Id");
        String added = first(o, "AddTime", "Created");
        if (added.isEmpty()) {
            added = now();
        }
        Map<String, Object> b = Json.map("PayNo", payNo, "Type", type, "AddTime", added);
        switch (type) {
            case "Car":
                b.put("UserString", first(o, "userString"));
                b.put("String2", first(o, "packages", "rechargeType").isEmpty() ? "all" : first(o, "packages", "rechargeType"));
                break;
            case "Hehun":
                b.put("UserString", first(o, "manString"));
                b.put("String2", first(o, "womanString"));
                break;
            case "Dream":
                b.put("Rid", num(o.get("id")));
                b.put("TypeTitle", "Dream no. " + first(o, "id"));
                b.put("Month", first(o, "month"));
                b.put("Time", first(o, "time"));
                b.put("Process", first(o, "process"));
                b.put("Situatios", first(o, "situation"));
                b.put("YingYanRate", 0);
                b.put("HuaJie", first(o, "HuaJie"));
                break;
            case "Trigram":
                b.put("UserString", first(o, "thingId"));
                b.put("String2", first(o, "array"));
                break;
            case "Month":
                b.put("UserString", first(o, "userString"));
                b.put("String2", first(o, "month"));
                break;
            default:
                b.put("Name", first(o, "name"));
                b.put("ExpireDate", "");
                break;
        }
        return b;
    }

    static Object unionOrders(Call call) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> o : paidOrders(call)) {
            all.add(orderBen(o));
        }
        String memberId = call.get("memberId", "");
        if (!memberId.isEmpty() && !"0".equals(memberId)) {
            for (Map<String, Object> q : questionsOf(memberId)) {
                all.add(Json.map("PayNo", q.get("Id"), "Type", "Question", "UserString", q.get("UserString"),
                        "AddTime", q.get("AddTime")));
            }
        }
        all.sort((x, y) -> String.valueOf(y.get("AddTime")).compareTo(String.valueOf(x.get("AddTime"))));
        return Json.write(Json.map("List", page(all, call.getInt("pageIndex", 1), PAGE),
                "PageCount", pageCount(all.size(), PAGE)));
    }

    static Object dreamOrders(Call call) {
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> o : paidOrders(call)) {
            if ("Dream".equals(orderType(String.valueOf(o.get("Method"))))) {
                Map<String, Object> b = orderBen(o);
                all.add(Json.map("Id", num(b.get("PayNo")), "MemberId", call.get("memberId", ""),
                        "title", b.get("TypeTitle"), "TypeTitle", b.get("TypeTitle"), "Rid", b.get("Rid"),
                        "Time", b.get("Time"), "Month", b.get("Month"), "Process", b.get("Process"),
                        "Situatios", b.get("Situatios"), "Source", "1", "Created", b.get("AddTime"),
                        "yingyanRate", 0, "HuaJie", b.get("HuaJie")));
            }
        }
        return Json.write(Json.map("List", page(all, call.getInt("pageIndex", 1), PAGE),
                "PageCount", pageCount(all.size(), PAGE)));
    }

    /** The paid dream analysis, built from the answers the dreamer gave. */
    static String huaJie(Call call) {
        String feeling = call.get("situation", "");
        String advice;
        if (feeling.contains("happy")) {
            advice = "Good news is on its way: act on the plan this dream points to.";
        } else if (feeling.contains("fright")) {
            advice = "A worry is asking to be faced: name it and it will shrink.";
        } else if (feeling.contains("sad")) {
            advice = "Something is ending: let it go and make room for what is new.";
        } else {
            advice = "Watch how the next days unfold before you decide.";
        }
        return "Dreamed in " + call.get("month", "") + ", " + call.get("time", "") + "; the dream was "
                + call.get("process", "") + " and you felt " + feeling + ". " + advice;
    }

    /** A paid dream order (AccountMethods' credit purchase) also answers and keeps its analysis. */
    @SuppressWarnings("unchecked")
    static Object dreamAnalysis(Call call, Object paid) {
        if (paid instanceof Map && num(((Map<String, Object>) paid).get("Status")) == 1) {
            Map<String, Object> answer = (Map<String, Object>) paid;
            String text = huaJie(call);
            answer.put("HuaJie", text);
            Store.table("orders").edit(String.valueOf(answer.get("Id")), Json.map("HuaJie", text));
        }
        return paid;
    }

    /**
     * The start-up settings also carry IndexNotice, the latest news page's entries: the three newest
     * articles as "image::::link::::title||||summary", joined by eight '|'.
     */
    @SuppressWarnings("unchecked")
    static Object latestNews(Object answer) {
        if (answer instanceof Map) {
            List<String> entries = new ArrayList<>();
            for (Map<String, Object> a : page(newestFirst(Store.table("articles").list()), 1, 3)) {
                entries.add(a.get("ThumbImage") + "::::" + "::::" + a.get("Title") + "||||" + a.get("Descr"));
            }
            ((Map<String, Object>) answer).put("IndexNotice", String.join("||||||||", entries));
        }
        return answer;
    }

    /** A family fortune order (YunShiMethods' credit purchase): the friend it unlocks and its months. */
    static Object familyOrders(Call call) {
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> o : paidOrders(call)) {
            if (!"Family".equals(orderType(String.valueOf(o.get("Method"))))) {
                continue;
            }
            String payNo = first(o, "Payno", "Id");
            String start = "";
            for (Map<String, Object> m : Store.table(YunShiMethods.FAMILY_MONTHS).find("Payno", payNo)) {
                String month = String.valueOf(m.get("Month"));
                start = start.isEmpty() || month.compareTo(start) < 0 ? month : start;
            }
            Map<String, Object> friend = Store.table(YunShiMethods.FRIENDS).get(String.valueOf(o.get("FriendId")));
            String us = friend == null ? "" : String.valueOf(friend.get("UserString"));
            String[] f = us.split("\\|");
            String who = f.length > 6 ? f[0] + ", " + f[1] + ", born " + f[3] + "-" + f[4] + "-" + f[5] + " " : us;
            all.add(Json.map("Id", payNo, "Name", "Family fortune: " + f[0], "StartDate", start,
                    "ExpireDate", first(o, "EndDate"), "UserInfoList", Json.list(Json.map("UserInfo", who))));
        }
        return Json.write(Json.map("List", page(all, call.getInt("pageIndex", 1), PAGE),
                "PageCount", pageCount(all.size(), PAGE)));
    }

    /** The caller's paid trigram readings, the XML the order sync reads (Id, ThingId, ThingName, Time). */
    static Object trigramOrders(Call call) {
        StringBuilder sb = new StringBuilder("<List>");
        for (Map<String, Object> o : paidOrders(call)) {
            if (!"Trigram".equals(orderType(String.valueOf(o.get("Method"))))) {
                continue;
            }
            int thing = num(o.get("thingId"));
            String time = first(o, "AddTime");
            sb.append("<TrigramCloudData><Id>").append(xml(first(o, "Payno", "Id"))).append("</Id><ThingId>").append(thing)
                    .append("</ThingId><ThingName>").append(xml(thing >= 1 && thing <= LiuYaoMethods.THINGS.length
                            ? LiuYaoMethods.THINGS[thing - 1] : "Luck"))
                    .append("</ThingName><Time>").append(time.isEmpty() ? now() : time).append("</Time></TrigramCloudData>");
        }
        return sb.append("</List>").toString();
    }

    /**
     * Shop orders, table "mallOrders" (MemberId, Name, Head, Material, Size, Price, Number, StateName,
     * Uptime, Fare): the member's, newest first → {pageBase {TotalCount}, listBase [{OrderId, ...}]}.
     */
    static Object mallOrders(Call call) {
        String memberId = call.get("memberId", "");
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> o : newestFirst(Store.table("mallOrders").find("MemberId", memberId))) {
            Map<String, Object> row = new LinkedHashMap<>(o);
            row.put("OrderId", o.get("Id"));
            all.add(row);
        }
        int size = Math.max(1, call.getInt("pageSize", 20));
        return Json.write(Json.map("pageBase", Json.map("TotalCount", all.size()),
                "listBase", page(all, call.getInt("pageIndex", 1), size)));
    }

    /** The month orders tab reads each bought month as MonthList and its purchase time as AddTime. */
    @SuppressWarnings("unchecked")
    static Object monthOrders(Object answer) {
        Object parsed = answer instanceof String ? Json.parse((String) answer) : answer;
        if (!(parsed instanceof Map) || !(((Map<String, Object>) parsed).get("List") instanceof List)) {
            return answer;
        }
        for (Object row : (List<Object>) ((Map<String, Object>) parsed).get("List")) {
            Map<String, Object> r = (Map<String, Object>) row;
            Map<String, Object> order = Store.table("orders").get(String.valueOf(r.get("Id")));
            r.put("MonthList", r.get("OrderMonth"));
            r.put("AddTime", order == null ? "" : first(order, "AddTime", "Created"));
        }
        return Json.write(parsed);
    }

    static Object deleteOrder(Call call, String payNo) {
        for (Map<String, Object> o : paidOrders(call)) {
            if (payNo.equals(first(o, "Payno", "Id"))) {
                Store.table("orders").delete(String.valueOf(o.get("Id")));
                return Json.write(Json.map("Status", 1));
            }
        }
        return Json.write(Json.map("Status", 0));
    }

    static Object htmlOrders(Call call) {
        List<String> owners = owners(call);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> h : newestFirst(Store.table("htmlOrders").list())) {
            if (ownedBy(h, owners)) {
                all.add(Json.map("Payno", h.get("Id"), "Type", "H5", "UserString", h.get("Name"), "Url", h.get("Url"),
                        "AddTime", h.get("AddTime"), "Title", h.get("Type")));
            }
        }
        return Json.write(Json.map("List", page(all, call.getInt("pageIndex", 1), PAGE),
                "PageCount", pageCount(all.size(), PAGE)));
    }

    static Object htmlOrderDelete(Call call) {
        Map<String, Object> h = Store.table("htmlOrders").get(call.get("orderId", ""));
        if (h == null || !ownedBy(h, owners(call))) {
            return Json.write(Json.map("Status", 0));
        }
        Store.table("htmlOrders").delete(String.valueOf(h.get("Id")));
        return Json.write(Json.map("Status", 1));
    }
}
