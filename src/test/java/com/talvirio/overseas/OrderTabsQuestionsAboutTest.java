package com.talvirio.overseas;

import static com.talvirio.overseas.AppRunner.shows;
import static com.talvirio.overseas.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.common.NewDetailedContents;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.db.OrderDBManage;
import com.talvirio.overseas.service.OrderService;
import com.talvirio.overseas.ui.appbusiness.AboutYiqi;
import com.talvirio.overseas.ui.appbusiness.FeedbackList;
import com.talvirio.overseas.ui.appbusiness.FeedbackWizard;
import com.talvirio.overseas.ui.appbusiness.LatestNews;
import com.talvirio.overseas.ui.appbusiness.PrivacyPolicy;
import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.ui.yunshi.InviteFriends;
import com.talvirio.overseas.ui.dream.DreamResolveOrder;
import com.talvirio.overseas.ui.question.QuestionAdvisory;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.ui.user.order.OrderActivity;
import com.talvirio.overseas.webserver.WebServiceData;

import java.time.YearMonth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Json;
import stubserver.Registry;
import stubserver.StandInServer;
import stubserver.Store;

/** The order tabs, the paid dream analysis, questions to an expert, feedback help and the about pages. */
@RunWith(PhoneRunner.class)
public class OrderTabsQuestionsAboutTest {

    static final String CAR_USER = "Carlo|male|solar|1990|5|20|8";
    static final String ME = "Quinn|female|solar|1992|3|14|6";

    @Before
    public void startServer() {
        StandInServer.start();
        Registry.reset();
        // Stores the device id both in the raw settings JSON in the "Score" preferences and
        // through SharedPreferencesUtil; commit() writes synchronously, so the value is already
        // there when the first activity reads it.
        app().getSharedPreferences("Score", 0).edit().putString("InitDataResult", "{\"DeviceId\":\"dev-12\"}").commit();
        SharedPreferencesUtil.putString(app(), "DeviceId", "dev-12");
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs a member with credits in through the login screen. */
    private static String logIn(long credit) {
        return AppRunner.logIn(Json.map("Email", "orders@example.com",
                "Password", "x", "Name", "Reader", "Credit", credit));
    }

    /** Clicks the view or the nearest clickable view around it. */
    private static void click(View v) {
        // Climbs to the nearest clickable ancestor, because a matched TextView inside a list row
        // is usually not the view that owns the click listener; if no ancestor is clickable, the
        // topmost view gets the click.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume and makes it visible, so its
        // views and first loads exist when it is returned.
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

    /** Taps the order tab at the position and waits until its list shows the text. */
    private static boolean tab(OrderActivity orders, int position, String shown) {
        RecyclerView titles = orders.findViewById(R.id.recyclerview);
        // The tab strip is a RecyclerView, so a position only has a view holder once it is
        // scrolled into range and laid out; the wait on the next line covers that layout pass.
        titles.scrollToPosition(position);
        AppRunner.runUntil(() -> titles.findViewHolderForAdapterPosition(position) != null, 5);
        // The click goes to the title view inside the holder, where the tab switch is handled.
        titles.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_name).performClick();
        // True only if the order list area shows the text before the limit, so a tab that loads
        // the wrong kind of order fails here.
        return AppRunner.runUntil(() -> text(orders.findViewById(R.id.order_layout), shown) != null, 20);
    }

    // ---- the order tabs ----

    @Test
    public void eachOrderTabListsItsKindOfPaidOrder() throws Exception {
        // 5000 credits is enough to pay for every order placed below through the credit-pay calls.
        String member = logIn(5000);
        WebServiceData.AndroidCreditPayCarByMemberId(app(), member, CAR_USER, "all");
        WebServiceData.AndroidCreditPayHehunByMemberId(app(), member, "Hector|male|solar|1988|2|3|4", "Helen|female|solar|1989|6|7|5");
        WebServiceData.AndroidCreditPayDreamByMemberId(app(), member, "3", "midnight", "March", "clear", "happy");
        WebServiceData.YiWen_AddQuestion(app(), member, ME, "car", "Which car colour suits me?", "");
        // The month order is written straight into the store, with an owner key of "m:" plus the
        // member id and a fixed month, so the month tab can be matched on "2025-03".
        Store.table("orders").save(Json.map("Owner", "m:" + member, "Method", "AndroidCreditPayMonthByMemberIdDevice201901",
                "Paid", true, "Payno", "M-77", "userString", "Monty|male|solar|1985|1|2|3", "OrderMonth", "2025-03"));
        // The friend row's generated Id is what the family order is paid against on the next line.
        String friend = String.valueOf(Store.table("friends").save(Json.map("Owner", member,
                "UserString", "Fiona|female|solar|1960|8|15|3", "IsLock", 1)).get("Id"));
        // The family month is always the month after the current one, taken from YearMonth.now().
        WebServiceData.AndroidCreditPayFamilyMonthByMemberIdDevice(app(), friend, "Fiona", "4", YearMonth.now().plusMonths(1).toString());
        WebServiceData.AndroidCreditPayTrigramByMemberIdDevice(app(), 8, "1,0,1,1,0,0");
        Store.table("mallOrders").save(Json.map("MemberId", member, "Name", "Jade bracelet", "Price", 12.5, "Number", 2,
                "StateName", "Shipped", "Uptime", "2024-06-02 11:00:00"));
        Store.table("htmlOrders").save(Json.map("Owner", "m:" + member, "Type", "Love test", "Name", "Harmony reading",
                "Url", "https://h5.example/love", "AddTime", "2024-06-01 10:00:00"));
        // what a member's orders bring down to the phone on login
        Robolectric.buildService(OrderService.class, intent(OrderService.class)).create().startCommand(0, 1);
        // Polls the local OrderDBManage until queryGua returns a row for the member, closing each
        // manager it opens, so the tabs are opened only after OrderService has written the synced
        // orders to the phone.
        assertTrue(AppRunner.runUntil(() -> {
            OrderDBManage db = new OrderDBManage(app());
            boolean synced = !db.queryGua(member, 0, 10).isEmpty();
            db.closeDb();
            return synced;
        }, 20));

        OrderActivity orders = open(OrderActivity.class, intent(OrderActivity.class));
        // Tabs 1 to 8 and 11 are checked in order, each against text only its own kind of order
        // produces, such as the car user's name or the dream number.
        assertTrue("car", tab(orders, 1, "Carlo"));
        assertTrue("month", tab(orders, 2, "2025-03"));
        assertTrue("family", tab(orders, 3, "Family fortune: Fiona"));
        assertTrue("marriage", tab(orders, 4, "Helen"));
        assertTrue("divination", tab(orders, 5, "Travel"));
        assertTrue("shop", tab(orders, 6, "Jade bracelet"));
        assertTrue("dream", tab(orders, 7, "Dream no. 3"));
        assertTrue("question", tab(orders, 8, "Quinn"));
        assertTrue("web test", tab(orders, 11, "Love test"));
    }

    @Test
    public void aFamilyOrderStillListsInItsTabAfterItsFriendIsDeleted() throws Exception {
        String member = logIn(5000);
        String friend = String.valueOf(Store.table("friends").save(Json.map("Owner", member,
                "UserString", "Fiona|female|solar|1960|8|15|3", "IsLock", 1)).get("Id"));
        WebServiceData.AndroidCreditPayFamilyMonthByMemberIdDevice(app(), friend, "Fiona", "4", YearMonth.now().plusMonths(1).toString());
        // the friend deleted since: the order's one user line comes back empty
        Store.table("friends").delete(friend);

        OrderActivity orders = open(OrderActivity.class, intent(OrderActivity.class));
        // Only the title prefix is matched, since the friend's name can no longer be filled in.
        assertTrue(tab(orders, 3, "Family fortune"));
    }

    @Test
    public void aPaidDreamOpensItsAnalysisFromTheOrders() throws Exception {
        // 500 credits covers the dream analysis paid for on the next line.
        String member = logIn(500);
        WebServiceData.AndroidCreditPayDreamByMemberId(app(), member, "4", "before dawn", "March", "recurring", "sad");
        OrderActivity orders = open(OrderActivity.class, intent(OrderActivity.class));
        assertTrue(tab(orders, 7, "Dream no. 4"));
        // The row text itself is not clickable, so click() walks up to the row before tapping it.
        click(text(orders.findViewById(R.id.order_layout), "Dream no. 4"));
        Intent next = AppRunner.nextStarted(orders, 5);
        assertEquals(DreamResolveOrder.class.getName(), next.getComponent().getClassName());

        // The started intent is launched as a real activity so the analysis page reads the paid
        // order's choices from it.
        DreamResolveOrder analysis = (DreamResolveOrder) AppRunner.start(next);
        assertEquals("Dream no. 4", ((TextView) analysis.findViewById(R.id.dream_resolve_title)).getText().toString());
        assertTrue(shows(analysis, "the dream was recurring and you felt sad."));
        // before dawn 20 + recurring 30 + sad 5 - its rate 0 = 55; days 5 + 8
        String content = ((TextView) analysis.findViewById(R.id.dream_resolve_content)).getText().toString();
        assertTrue(content, content.endsWith(" Dream index 55; it may come true within 13 days."));
        // Tapping the analysis text opens a dialog, recognised by a view id that only that
        // dialog's layout holds.
        analysis.findViewById(R.id.dream_resolve_text).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.start_jump_dialog02));
    }

    // ---- questions to an expert ----

    private static Intent healthQuestion() {
        // A health question of type "man" for the user ME with an empty url, used by both health
        // question tests.
        return intent(NewDetailedContents.class).putExtra("questionType", "man").putExtra("userString", ME)
                .putExtra("title", "Heart and spleen").putExtra("text", "Rest well and eat warm food.").putExtra("url", "");
    }

    @Test
    public void aHealthQuestionCostsTenCreditsAndItsThreadTakesAFollowUp() throws Exception {
        // The question page is opened with this flag set in both health question tests.
        SharedPreferencesUtil.putBoolean(app(), "question_show", true);
        NewDetailedContents guest = open(NewDetailedContents.class, healthQuestion());
        assertTrue(AppRunner.runUntil(() -> shows(guest, "Rest well and eat warm food."), 5));
        ((EditText) guest.findViewById(R.id.question_content)).setText("Should I sleep earlier?");
        // As a guest the send tap shows an alert; its positive button leads to the login screen
        // instead of posting.
        guest.findViewById(R.id.question_but).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), started(guest));

        // 25 credits pays for two 10-credit posts: the question leaves 15 and the follow-up leaves
        // 5.
        String member = logIn(25);
        NewDetailedContents page = open(NewDetailedContents.class, healthQuestion());
        ((EditText) page.findViewById(R.id.question_content)).setText("Should I sleep earlier?");
        page.findViewById(R.id.question_but).performClick();
        // This dialog button confirms spending the credits; only then is the question sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_dialog_but01).performClick();
        assertTrue(AppRunner.runUntil(() -> Store.table("questions").list().size() == 1, 20));
        assertEquals("man", Store.table("questions").list().get(0).get("Type"));
        // 25 - 10 = 15 after the first question.
        assertEquals("15", String.valueOf(Store.table("members").get(member).get("Credit")));

        OrderActivity orders = open(OrderActivity.class, intent(OrderActivity.class));
        assertTrue(tab(orders, 8, "Quinn"));
        click(text(orders.findViewById(R.id.order_layout), "Quinn"));
        QuestionAdvisory thread = (QuestionAdvisory) AppRunner.start(AppRunner.nextStarted(orders, 5));
        assertTrue(AppRunner.runUntil(() -> shows(thread, "Should I sleep earlier?"), 20));
        // The name and the gender are joined by two spaces in the thread header.
        assertTrue(shows(thread, "Quinn  female"));
        // the input row (the message rows use the same id)
        View input = (View) thread.findViewById(R.id.question_but).getParent();
        EditText typed = input.findViewById(R.id.question_content);
        typed.setText("And what about naps?");
        // The button is looked up from the activity, so it is the first view with this id in the
        // layout.
        thread.findViewById(R.id.question_but).performClick();
        // the accepted post clears the input and lists the follow-up
        assertTrue(AppRunner.runUntil(() -> typed.length() == 0, 20));
        assertTrue(shows(thread, "And what about naps?"));
        // Two content rows: the first question and the follow-up.
        assertEquals(2, Store.table("questionContents").list().size());
        // 15 - 10 = 5 after the follow-up.
        assertEquals("5", String.valueOf(Store.table("members").get(member).get("Credit")));
    }

    @Test
    public void tooFewCreditsForAHealthQuestionShowTheRechargePrompt() {
        SharedPreferencesUtil.putBoolean(app(), "question_show", true);
        // 9 credits is one short of the 10 a question costs.
        logIn(9);
        NewDetailedContents page = open(NewDetailedContents.class, healthQuestion());
        ((EditText) page.findViewById(R.id.question_content)).setText("Is tea good for me?");
        page.findViewById(R.id.question_but).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.Points_not_always),
                ((TextView) prompt.findViewById(R.id.buy_dialog_text)).getText().toString());
        // The prompt's first button starts the credit purchase screen, and nothing is posted.
        prompt.findViewById(R.id.buy_dialog_but01).performClick();
        assertTrue(started(page).endsWith(".IntegrationActivity"));
        assertTrue(Store.table("questions").list().isEmpty());
    }

    // ---- feedback help ----

    @Test
    public void feedbackHelpOpensAnswersAndTheTwoLists() {
        FeedbackWizard help = open(FeedbackWizard.class, intent(FeedbackWizard.class));
        View answer = help.findViewById(R.id.problem_content1);
        // Each answer starts hidden and its title toggles it: first tap shows, second tap hides.
        assertEquals(View.GONE, answer.getVisibility());
        help.findViewById(R.id.problem_title1).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        help.findViewById(R.id.problem_title1).performClick();
        assertEquals(View.GONE, answer.getVisibility());

        help.findViewById(R.id.problem_layout3).performClick();
        Intent bugs = AppRunner.nextStarted(help, 5);
        assertEquals(FeedbackList.class.getName(), bugs.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from type 0, the bug list; the feedback
        // button opens type 1.
        assertEquals(0, bugs.getIntExtra(FeedbackList.OPEN_TYPE, -1));
        help.findViewById(R.id.feedback_but1).performClick();
        assertEquals(1, AppRunner.nextStarted(help, 5).getIntExtra(FeedbackList.OPEN_TYPE, -1));
        help.findViewById(R.id.feedback_but2).performClick();
        assertTrue(started(help).endsWith(".WebViewActivity"));
    }

    // ---- about, terms, privacy, latest news and the welcome letter ----

    @Test
    public void aboutTermsPrivacyNewsAndTheLetterShowTheirContent() throws Exception {
        AboutYiqi about = open(AboutYiqi.class, intent(AboutYiqi.class));
        // Only the prefix is checked, since the version number comes from the build.
        assertTrue(((TextView) about.findViewById(R.id.yiqi_version)).getText().toString().startsWith("Version "));
        about.findViewById(R.id.yiqi_letter).performClick();
        Activity letter = AppRunner.start(AppRunner.nextStarted(about, 5));
        assertEquals(letter.getString(R.string.yiqi_letter_text1), ((TextView) letter.findViewById(R.id.experience_but)).getText().toString());
        letter.findViewById(R.id.experience_but).performClick();
        assertTrue(started(letter).endsWith(".PracticeValueActivity"));

        Activity invite = open(InviteFriends.class, intent(InviteFriends.class));
        invite.findViewById(R.id.permission_terms).performClick();
        Activity terms = AppRunner.start(AppRunner.nextStarted(invite, 5));
        assertTrue(shows(terms, "Terms of service for using this app."));
        assertTrue(shows(terms, terms.getString(R.string.feedback_text27)));
        // The privacy link text is found in the whole window and clicked through its clickable
        // ancestor.
        click(text(terms.getWindow().getDecorView(), terms.getString(R.string.feedback_text26)));
        Activity privacy = AppRunner.start(AppRunner.nextStarted(terms, 5));
        assertTrue(privacy instanceof PrivacyPolicy);
        assertTrue(shows(privacy, "Privacy policy: what we collect"));
        // The privacy page is expected to show this string exactly as stored.
        assertTrue(shows(privacy, "请点击联系我们"));

        // Push type 3 makes the main screen start other screens as well, so started intents are
        // drained until the news page shows up.
        MainCardActivity main = open(MainCardActivity.class, intent(MainCardActivity.class).putExtra(MainCardActivity.PUSH_TYPE, 3));
        Intent next;
        do {
            next = AppRunner.nextStarted(main, 10);
        } while (next != null && (next.getComponent() == null || !LatestNews.class.getName().equals(next.getComponent().getClassName())));
        LatestNews news = (LatestNews) AppRunner.start(next);
        // The news list only counts as loaded once its adapter holds at least one row.
        assertTrue(((ListView) news.findViewById(R.id.main_lift_menu_list)).getAdapter().getCount() > 0);
    }
}
