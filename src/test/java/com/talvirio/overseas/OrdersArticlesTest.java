package com.talvirio.overseas;

import static com.talvirio.overseas.AppRunner.shows;
import static com.talvirio.overseas.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.common.DetailedContents;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.service.MyPushIntentService;
import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.ui.appbusiness.FeedbackActivity;
import com.talvirio.overseas.ui.appbusiness.FeedbackList;
import com.talvirio.overseas.ui.dream.DreamActivity;
import com.talvirio.overseas.ui.dream.DreamResolve;
import com.talvirio.overseas.ui.dream.DreamResult;
import com.talvirio.overseas.ui.information.CollectionActvity;
import com.talvirio.overseas.ui.information.CommentActivity;
import com.talvirio.overseas.ui.information.InfoSearch;
import com.talvirio.overseas.ui.information.InformationActivity;
import com.talvirio.overseas.ui.information.InformationText;
import com.talvirio.overseas.ui.message.MessageContentList;
import com.talvirio.overseas.ui.message.MessageListActivity;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.ui.user.order.OrderActivity;
import com.talvirio.overseas.webserver.WebServiceData;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.Registry;
import stubserver.StandInServer;
import stubserver.Store;

/** Orders, articles, messages, dreams, questions to an expert, feedback and push. */
@RunWith(PhoneRunner.class)
public class OrdersArticlesTest {

    @Before
    public void startServer() {
        // The server is started and its handlers reset before every test, so a handler replaced
        // with Registry.register in one test does not leak into the next.
        StandInServer.start();
        Registry.reset();
        // the device id that Launch and MainCardActivity keep from the server's settings
        app().getSharedPreferences("Score", 0).edit().putString("InitDataResult", "{\"DeviceId\":\"dev-12\"}").commit();
        SharedPreferencesUtil.putString(app(), "DeviceId", "dev-12");
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs a member with credits in through the login screen. */
    private static String logIn(long credit) {
        // Returns the member id of the account that was created and logged in with the given
        // credit.
        return AppRunner.logIn(Json.map("Email", "reader@example.com",
                "Password", "x", "Name", "Reader", "Credit", credit));
    }

    private static boolean dialogShows(String part) {
        // Only the most recent dialog is inspected; true if it exists, is still showing and holds
        // the text anywhere in its window.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && text(d.getWindow().getDecorView(), part) != null;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(app(), type);
    }

    private static String started(Activity a) {
        // Returns the class name of the next activity started from this one, or null when nothing
        // was started within the limit.
        Intent next = AppRunner.nextStarted(a, 10);
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    // ---- orders ----

    @Test
    public void myOrdersListThePaidOrderAndDeleteIt() throws Exception {
        String member = logIn(500);
        // Pays for a dream order through the same call the app uses; the response JSON carries the
        // order's Payno, which the list shows.
        JSONObject paid = new JSONObject(WebServiceData.AndroidCreditPayDreamByMemberId(app(), member, "2",
                "midnight", "March", "clear", "happy"));
        String payNo = paid.getString("Payno");
        OrderActivity orders = open(OrderActivity.class, intent(OrderActivity.class));
        assertTrue(AppRunner.runUntil(() -> shows(orders, payNo), 20));

        // the swipe menu's delete item: its text sits in the clickable item view
        ((View) text(orders.getWindow().getDecorView(), orders.getString(R.string.delete)).getParent()).performClick();
        // The delete item opens an alert; the order is only removed once it is confirmed.
        confirm();

        // The order must be gone from the store, not just from the screen, before the empty view
        // is checked.
        assertTrue(AppRunner.runUntil(() -> Store.table("orders").find("Payno", payNo).isEmpty(), 20));
        assertTrue(AppRunner.runUntil(() -> orders.findViewById(R.id.order_noOrder).getVisibility() == View.VISIBLE, 10));
    }

    // ---- articles ----

    @Test
    public void articlesByCategoryOpenTheArticleAndItsFavourite() throws Exception {
        InformationActivity news = open(InformationActivity.class, intent(InformationActivity.class));
        // the first tab holds every type, newest first
        assertTrue(AppRunner.runUntil(() -> shows(news, "Names and the five elements"), 20));
        ListView list = news.findViewById(R.id.info_listview);
        // Position 2 of the list is expected to be the article with id 110, which travels to the
        // article page as target_id.
        list.performItemClick(null, 2, 0);
        Intent next = AppRunner.nextStarted(news, 5);
        assertEquals("110", next.getStringExtra("target_id"));

        InformationText article = (InformationText) AppRunner.start(next);
        assertTrue(AppRunner.runUntil(() -> shows(article, "Avoid adding more of what is already strong."), 20));
        assertEquals("Names and the five elements", ((TextView) article.findViewById(R.id.text_name)).getText().toString());
        // Saving the article writes a mark with CollectionType 1 for article 110, which the
        // favourites page lists.
        article.findViewById(R.id.info_text_collect).performClick();
        assertTrue(AppRunner.runUntil(() -> Store.table("articleMarks").list().stream()
                .anyMatch(m -> "110".equals(m.get("ArticleId")) && "1".equals(String.valueOf(m.get("CollectionType")))), 20));

        CollectionActvity saved = open(CollectionActvity.class, intent(CollectionActvity.class));
        assertTrue(AppRunner.runUntil(() -> shows(saved, "Names and the five elements"), 20));
        // Reading history lists the article opened above but not another article that was never
        // opened.
        saved.findViewById(R.id.history_but).performClick();   // reading history
        assertTrue(AppRunner.runUntil(() -> shows(saved, "Names and the five elements"), 20));
        assertFalse(shows(saved, "What the almanac tells you"));
    }

    @Test
    public void moreArticlesAfterReadingOneBringTheNextPageOnly() throws Exception {
        // One extra old article gives the list more rows than the first load brings.
        Store.table("articles").save(Json.map("Id", "111", "TypeId", "1", "Title", "The oldest article",
                "Descr", "An early note.", "Text", "Old text.", "Created", "2023-01-01 09:00:00"));
        org.robolectric.android.controller.ActivityController<InformationActivity> shown =
                Robolectric.buildActivity(InformationActivity.class, intent(InformationActivity.class)).setup();
        InformationActivity news = shown.get();
        assertTrue(AppRunner.runUntil(() -> shows(news, "Names and the five elements"), 20));
        ListView list = news.findViewById(R.id.info_listview);
        list.performItemClick(null, 2, 0);
        assertEquals(InformationText.class.getName(), started(news));
        shown.pause().resume();   // back from the article

        // The list has a footer, so its adapter wraps the data adapter; the last position is the
        // "Load more" footer.
        android.widget.HeaderViewListAdapter rows = (android.widget.HeaderViewListAdapter) list.getAdapter();
        rows.getView(rows.getCount() - 1, null, list).performClick();   // the "Load more" footer
        // The wrapped adapter counts data rows only; 11 means exactly one further load was
        // appended, not a page repeated.
        assertTrue(AppRunner.runUntil(() -> rows.getWrappedAdapter().getCount() == 11, 20));
    }

    @Test
    public void aCommentPostedShowsInTheListAndAGuestIsSentToLogin() {
        Intent intent = intent(CommentActivity.class).putExtra("articleId", "103");
        CommentActivity guest = open(CommentActivity.class, intent);
        // For a guest, tapping the comment field already leads to the login screen.
        guest.findViewById(R.id.Comment_send_text).performClick();
        assertEquals(LoginActivity.class.getName(), started(guest));

        // Commenting costs nothing, so a member with no credits can post.
        logIn(0);
        CommentActivity comments = open(CommentActivity.class, intent);
        ((EditText) comments.findViewById(R.id.Comment_send_text)).setText("Clear entrance, clear mind");
        comments.findViewById(R.id.Comment_send_but).performClick();

        assertTrue(AppRunner.runUntil(() -> shows(comments, "Clear entrance, clear mind"), 20));
        Map<String, Object> kept = Store.table("articleComments").find("ArticleId", "103").get(0);
        // The stored comment takes the member's Name from logIn as its nickname.
        assertEquals("Reader", kept.get("NickName"));
    }

    @Test
    public void searchShowsMatchingArticlesAndKeepsTheWord() {
        InfoSearch search = open(InfoSearch.class, intent(InfoSearch.class));
        RecyclerView hotWords = search.findViewById(R.id.hotWord_RecyclerView);
        // the newest articles' keywords
        assertTrue(AppRunner.runUntil(() -> hotWords.getAdapter().getItemCount() == 8, 20));
        assertTrue(AppRunner.runUntil(() -> shows(search, "chart") && shows(search, "kitchen god"), 5));

        ((EditText) search.findViewById(R.id.info_srarch_edit)).setText("desk");
        search.findViewById(R.id.info_srarch_but).performClick();

        assertTrue(AppRunner.runUntil(() -> shows(search, "Where to place your desk"), 20));
        // A search only lists articles that match the word, so a non-matching article is absent.
        assertFalse(shows(search, "Feng shui for a small flat"));
        // The search word is kept under "items" in the "searchArray" preferences.
        assertEquals("desk", search.getSharedPreferences("searchArray", 0).getString("items", null));
    }

    // ---- messages ----

    @Test
    public void messageGroupsShowUnreadCountsMarkReadAndDeleteOne() {
        String member = logIn(0);
        for (String title : new String[]{"Question received", "Answer ready"}) {
            // Two member messages and one system message, all unread, so the unread count starts
            // at 3.
            Store.table("messages").save(Json.map("Owner", "m:" + member, "IsSystem", 0, "Title", title,
                    "Content", title + " text", "Type", "Question", "Para", "1", "AddTime", "2024-05-01 10:00:00", "IsRead", false));
        }
        Store.table("messages").save(Json.map("Owner", "m:" + member, "IsSystem", 1, "Title", "Welcome",
                "Content", "Welcome text", "Type", "None", "Para", "", "AddTime", "2024-05-02 10:00:00", "IsRead", false));
        MessageListActivity groups = open(MessageListActivity.class, intent(MessageListActivity.class));
        assertTrue(AppRunner.runUntil(() -> shows(groups, "Answer ready text"), 20));
        assertEquals(3, SharedPreferencesUtil.getInt(groups, "UnReadMessageCount"));

        groups.findViewById(R.id.message_menu).performClick();
        // The menu opens a popup window; its first button marks every message read on the server
        // and locally.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popu_but01).performClick();
        assertTrue(AppRunner.runUntil(() -> Store.table("messages").list().stream()
                .allMatch(m -> Boolean.TRUE.equals(m.get("IsRead"))), 20));
        assertTrue(AppRunner.runUntil(() -> SharedPreferencesUtil.getInt(groups, "UnReadMessageCount") == 0, 5));

        MessageContentList mine = open(MessageContentList.class,
                intent(MessageContentList.class).putExtra("message_type", 0));
        assertTrue(AppRunner.runUntil(() -> shows(mine, "Question received text"), 20));
        text(mine.getWindow().getDecorView(), mine.getString(R.string.delete)).performClick();
        // The delete confirmation is awaited as an AlertDialog because confirm() casts the latest
        // dialog to one.
        AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 5);
        confirm();
        // Three messages minus the deleted one leaves 2.
        assertTrue(AppRunner.runUntil(() -> Store.table("messages").list().size() == 2, 20));
    }

    // ---- dreams ----

    @Test
    public void aDreamFromTheListLeadsToItsInterpretationAndIndex() throws Exception {
        DreamActivity home = open(DreamActivity.class, intent(DreamActivity.class));
        ListView dreams = home.findViewById(R.id.dream_right_list);
        assertTrue(AppRunner.runUntil(() -> dreams.getAdapter() != null, 5));
        // Item 1 of the right-hand list is the dream title, which is handed on as title2.
        assertEquals("Dreaming of a teacher", dreams.getAdapter().getItem(1));
        dreams.performItemClick(null, 1, 1);
        Intent chosen = AppRunner.nextStarted(home, 5);
        assertEquals("Dreaming of a teacher", chosen.getStringExtra("title2"));

        DreamResult options = (DreamResult) AppRunner.start(chosen);
        assertTrue(shows(options, "A teacher means advice is coming"));
        options.findViewById(R.id.dream_result_start).performClick();
        Intent resolve = AppRunner.nextStarted(options, 5);
        // The chosen dream's rate of 14 is passed to the analysis and subtracted from its index.
        assertEquals(14, resolve.getIntExtra("yingyanRate", 0));

        DreamResolve result = (DreamResolve) AppRunner.start(resolve);
        // the pickers start on their second items: midnight 15 + clear 5 + frightened 10 - its rate 14
        // = 16; days: midnight 3 + clear 5 = 8
        String content = ((TextView) result.findViewById(R.id.dream_resolve_content)).getText().toString();
        assertTrue(content, content.endsWith(" Dream index 16; it may come true within 8 days."));
        assertTrue(content, content.contains("midnight"));
    }

    private static Intent dreamResolve() {
        // A fixed set of choices, rate 8 and dream id 4, so the index and days are known in
        // advance.
        return intent(DreamResolve.class).putExtra("title2", "Dreaming of a snake").putExtra("month", "March")
                .putExtra("time", "before dawn").putExtra("process", "recurring").putExtra("situations", "sad")
                .putExtra("yingyanRate", 8).putExtra("id", 4);
    }

    @Test
    public void thePaidAnalysisIsBehindLoginAndCredits() {
        DreamResolve guest = open(DreamResolve.class, dreamResolve());
        // before dawn 20 + recurring 30 + sad 5 - 8 = 47; days 5 + 8
        assertTrue(shows(guest, " Dream index 47; it may come true within 13 days."));
        // As a guest the buy button shows an alert whose positive button leads to login.
        guest.findViewById(R.id.dream_resolve_button).performClick();
        confirm();
        assertEquals(LoginActivity.class.getName(), started(guest));

        // 500 credits; the analysis costs 100, so the balance must drop to 400.
        String member = logIn(500);
        DreamResolve paying = open(DreamResolve.class, dreamResolve());
        paying.findViewById(R.id.dream_resolve_button).performClick();
        // This dialog button confirms payment for the analysis.
        ShadowDialog.getLatestDialog().findViewById(R.id.dream_resolve_dialog02_but02).performClick();

        assertTrue(AppRunner.runUntil(() -> "400".equals(String.valueOf(Store.table("members").get(member).get("Credit"))), 20));
        // The paid analysis appears in a dialog that quotes the chosen process and feeling.
        assertTrue(AppRunner.runUntil(() -> dialogShows("the dream was recurring and you felt sad."), 20));
    }

    @Test
    public void aGuestWhoLogsInPaysForTheAnalysisOnTheOpenPage() {
        // The page is opened as a guest and the login happens afterwards, so the page must pick up
        // the login without being reopened.
        DreamResolve page = open(DreamResolve.class, dreamResolve());
        String member = logIn(500);
        page.findViewById(R.id.dream_resolve_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dream_resolve_dialog02_but02).performClick();

        assertTrue(AppRunner.runUntil(() -> "400".equals(String.valueOf(Store.table("members").get(member).get("Credit"))), 20));
        assertTrue(AppRunner.runUntil(() -> dialogShows("the dream was recurring and you felt sad."), 20));
    }

    // ---- questions to an expert ----

    @Test
    public void aQuestionCostsTenCreditsBehindLogin() {
        Intent ask = intent(DetailedContents.class).putExtra("title", "Career").putExtra("text", "Ask about your work")
                .putExtra("questionType", "Career").putExtra("userString", "1990-05-01");
        DetailedContents guest = open(DetailedContents.class, ask);
        ((EditText) guest.findViewById(R.id.question_content)).setText("Will I change jobs this year?");
        guest.findViewById(R.id.question_but).performClick();
        confirm();
        assertEquals(LoginActivity.class.getName(), started(guest));

        // 25 credits: one question leaves 15.
        String member = logIn(25);
        DetailedContents page = open(DetailedContents.class, ask);
        ((EditText) page.findViewById(R.id.question_content)).setText("Will I change jobs this year?");
        page.findViewById(R.id.question_but).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_dialog_but01).performClick();

        assertTrue(AppRunner.runUntil(() -> Store.table("questions").list().size() == 1, 20));
        assertEquals("15", String.valueOf(Store.table("members").get(member).get("Credit")));
        // The local copy of the credit under "Integration" in the "ShareLoginTag" preferences must
        // also show 15 after the server's reply.
        assertTrue(AppRunner.runUntil(() -> page.getSharedPreferences("ShareLoginTag", 0).getLong("Integration", 0) == 15, 5));
    }

    @Test
    public void tooFewCreditsShowTheRechargePrompt() {
        // 9 credits is one short of the 10 a question costs.
        logIn(9);
        DetailedContents page = open(DetailedContents.class, intent(DetailedContents.class).putExtra("title", "Career"));
        ((EditText) page.findViewById(R.id.question_content)).setText("Will I move house?");
        page.findViewById(R.id.question_but).performClick();

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.Points_not_always),
                ((TextView) prompt.findViewById(R.id.buy_dialog_text)).getText().toString());
        // The prompt stops the post, so nothing is stored.
        assertTrue(Store.table("questions").list().isEmpty());
    }

    // ---- feedback ----

    @Test
    public void feedbackSentShowsInTheList() {
        // Add type 0 is stored as feedback of type "Bug", and the list with open type 0 shows it.
        FeedbackActivity form = open(FeedbackActivity.class, intent(FeedbackActivity.class).putExtra(FeedbackActivity.ADD_TYPE, 0));
        ((EditText) form.findViewById(R.id.feedback_content)).setText("The calendar skips a day");
        form.findViewById(R.id.feedback_submit).performClick();
        // The form closes itself only after the server accepts the feedback.
        assertTrue(AppRunner.runUntil(form::isFinishing, 20));
        assertEquals("Bug", Store.table("feedback").list().get(0).get("Type"));

        FeedbackList list = open(FeedbackList.class, intent(FeedbackList.class).putExtra(FeedbackList.OPEN_TYPE, 0));
        assertTrue(AppRunner.runUntil(() -> shows(list, "The calendar skips a day"), 20));
    }

    @Test
    public void blankFeedbackIsNotSentAndAServerErrorKeepsTheForm() {
        FeedbackActivity form = open(FeedbackActivity.class, intent(FeedbackActivity.class).putExtra(FeedbackActivity.ADD_TYPE, 1));
        ((EditText) form.findViewById(R.id.feedback_content)).setText("   ");
        // Whitespace-only content counts as blank: a toast asks for input and nothing is sent.
        form.findViewById(R.id.feedback_submit).performClick();
        assertEquals(form.getString(R.string.input_conent), ShadowToast.getTextOfLatestToast());

        // Replaces the feedback handler with one that always fails, to check the form survives a
        // server error.
        Registry.register("FeedBackAdd201901", call -> {
            throw new Registry.ServiceError("feedback is down");
        });
        ((EditText) form.findViewById(R.id.feedback_content)).setText("Add a dark theme");
        form.findViewById(R.id.feedback_submit).performClick();
        // A condition that never holds makes runUntil wait out its full limit, giving the failed
        // request time to finish.
        AppRunner.runUntil(() -> false, 2);
        // After the failure the form stays open and keeps the typed text, so nothing is lost.
        assertFalse(form.isFinishing());
        assertEquals("Add a dark theme", ((EditText) form.findViewById(R.id.feedback_content)).getText().toString());
        assertTrue(Store.table("feedback").list().isEmpty());
    }

    // ---- push ----

    @Test
    public void aPushedMessageBecomesANotificationThatOpensTheMainScreen() throws Exception {
        // The push's custom payload is a JSON string nested inside the message body, carrying the
        // action type, the article id and the notification texts.
        String custom = new JSONObject().put("action_type", 14).put("action_id", "105").put("title", "New article")
                .put("text", "The Mid-Autumn Festival").put("ticker", "News").toString();
        String body = new JSONObject().put("msg_id", "m1").put("display_type", "custom")
                .put("body", new JSONObject().put("custom", custom)).toString();
        // The service gets the raw message as the "body" extra and posts the notification from it.
        Robolectric.buildService(MyPushIntentService.class, new Intent().putExtra("body", body))
                .create().startCommand(0, 1);

        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppRunner.runUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 20));
        // The notification is looked up by id 1.
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("New article", n.extras.getString(Notification.EXTRA_TITLE));
        Intent target = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainCardActivity.class.getName(), target.getComponent().getClassName());
        // The action type and action id come back as push_type and articleId on the intent the
        // notification opens.
        assertEquals(14, target.getIntExtra("push_type", 0));
        assertEquals("105", target.getStringExtra("articleId"));
    }
}
