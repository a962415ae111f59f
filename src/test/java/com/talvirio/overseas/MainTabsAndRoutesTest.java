package com.talvirio.overseas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.ui.CarSetActivity;
import com.talvirio.overseas.ui.EstieateListActivity;
import com.talvirio.overseas.ui.EstimateDialogActivity;
import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.ui.appbusiness.AboutYiqi;
import com.talvirio.overseas.ui.appbusiness.FeedbackWizard;
import com.talvirio.overseas.ui.huangli.HuangLiActivity;
import com.talvirio.overseas.ui.qifu.GonFengDao;
import com.talvirio.overseas.ui.qifu.wishinglamp.WishingLampActivity;
import com.talvirio.overseas.ui.qifufo.GongFengFo;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.ui.user.MainSetUp;
import com.talvirio.overseas.utils.UserUtils;

import java.lang.reflect.Method;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.Registry;
import stubserver.StandInServer;
import stubserver.Store;

/** Lucky open, mine, calculators, home module settings, expert picker, web pages, routes. */
@RunWith(PhoneRunner.class)
public class MainTabsAndRoutesTest {

    /**
     * Pipe-separated member profile (name, sex, calendar, year, month, day, then further fields).
     * The luck score expected at the end of the lucky-tab test is built from its 1990, 5, 20 and
     * 8.
     */
    private static final String USER = "Lin|女|公歷|1990|5|20|8|0|否";

    /**
     * Starting the server and clearing registered handlers here keeps a handler from one test,
     * such as the failing GetLuckTab below, from answering calls in the next test.
     */
    @Before
    public void startServer() {
        StandInServer.start();
        Registry.reset();
    }

    /** Lets the replies of the screens' background calls land before the next test starts. */
    @After
    public void settle() {
        // The condition is never true, so this always runs for the whole wait of 2 and returns
        // false, which is ignored.
        AppRunner.runUntil(() -> false, 2);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in through the login screen, as a member the server knows. */
    static String logIn() {
        return AppRunner.logIn(Json.map("Email", "lin@example.com",
                "Password", "secret", "Name", "Lin", "Userstring", USER, "Credit", 0));
    }

    static String started(Activity activity) {
        // A one-element array lets the lambda store the Intent it polled, so the value can be read
        // after the wait ends.
        Intent[] next = new Intent[1];
        AppRunner.runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && next[0].getComponent() != null, 5);
        // Returns null when nothing with a component was started within the wait of 5. Otherwise
        // it returns the started class name, which the tests compare with Class.getName().
        return next[0] == null || next[0].getComponent() == null ? null : next[0].getComponent().getClassName();
    }

    /**
     * Wraps any reflective failure in an AssertionError, so a missing or unreadable field fails
     * the test instead of needing a throws clause on every caller.
     */
    private static Object field(Object owner, String name) {
        try {
            return BaziLibraryTest.field(owner, name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The blessing page and the lamp page both use the same RecyclerView id, so one lookup serves
     * both.
     */
    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.lucky_open_rv);
    }

    @Test
    public void luckyOpenListsTheMembersBlessingsAndLampsAndTodaysLuck() {
        String id = logIn();
        // Stores an init result carrying a device id under the "Score" preferences before the main
        // screen is built. The failing-list test seeds the same value.
        app().getSharedPreferences("Score", 0).edit().putString("InitDataResult", "{\"DeviceId\":\"dev-1\"}").commit();
        // The three rows are tied to the member by MemberId. A Buddha log from two days ago and a
        // benefactor log from now should make two blessing rows, and a lamp order ending in 30
        // days should make one lamp row.
        Store.table("buddhaLogs").save(Json.map("MemberId", id, "BuddhaId", 7, "Name", "Guanyin", "Type", "Bodhisattva",
                "Wish", "Health", "Status", 0, "AddTime", LocalDate.now().minusDays(2) + " 09:00:00"));
        Store.table("guiRenLogs").save(Json.map("MemberId", id, "GuiRenId", 1, "GuiRenName", "GuiRen01", "Status", 1,
                "Location", 0, "AddTime", System.currentTimeMillis()));
        Store.table("lampOrders").save(Json.map("MemberId", id, "LampId", 2, "LampName", "Wealth lamp", "Status", 1,
                "EndTime", LocalDate.now().plusDays(30) + " 09:00:00"));
        MainCardActivity main = MainScreenTest.main();

        main.findViewById(R.id.main_host_layout04).performClick();
        Fragment lucky = MainScreenTest.shown(main, "fragment05");
        // The first child page of the lucky fragment, found by its tag. The second page is found
        // under "f1" once its tab is clicked.
        Fragment blessings = lucky.getChildFragmentManager().findFragmentByTag("f0");
        assertTrue(AppRunner.runUntil(() -> list(blessings).getAdapter() != null, 10));
        assertEquals(2, list(blessings).getAdapter().getItemCount());
        // each prayer opens its own altar: the Buddhist one, then the Taoist benefactor's
        YunShiTest.clickItem(list(blessings), 0, R.id.l_goto);
        assertEquals(GongFengFo.class.getName(), started(main));
        YunShiTest.clickItem(list(blessings), 1, R.id.l_goto);
        assertEquals(GonFengDao.class.getName(), started(main));
        lucky.getView().findViewById(R.id.tab_item_2).performClick();
        assertTrue(AppRunner.runUntil(() -> {
            // The lamp page is looked up inside the loop because it may not exist, or may have no
            // view, until some time after the tab click.
            Fragment lamps = lucky.getChildFragmentManager().findFragmentByTag("f1");
            return lamps != null && lamps.getView() != null && list(lamps).getAdapter() != null
                    && list(lamps).getAdapter().getItemCount() == 1;
        }, 10));

        TextView luck = lucky.getView().findViewById(R.id.content_tv);
        assertTrue(AppRunner.runUntil(() -> luck.getText().toString().startsWith("Lin, today"), 10));
        long e = LocalDate.now().toEpochDay();
        // Worked example: 1990*372 + 5*31 + 20 + 8 = 740463, plus 13 times today's epoch day.
        // floorMod by 61 gives 0 to 60 even for a negative sum, so the shown score is always
        // between 30 and 90.
        int score = 30 + (int) Math.floorMod(1990L * 372 + 5 * 31 + 20 + 8 + 13 * e, 61L);
        assertEquals(String.valueOf(score), ((TextView) lucky.getView().findViewById(R.id.score_tv)).getText().toString());
    }

    @Test
    public void aFailedListCallLeavesThePromptToMakeAWish() {
        Registry.register("GetLuckTab", call -> {
            throw new Registry.ServiceError("lists are down");
        });
        app().getSharedPreferences("Score", 0).edit().putString("InitDataResult", "{\"DeviceId\":\"dev-1\"}").commit();
        MainCardActivity main = MainScreenTest.main();

        main.findViewById(R.id.main_host_layout04).performClick();
        Fragment lucky = MainScreenTest.shown(main, "fragment05");
        assertTrue(AppRunner.runUntil(() -> StandInServer.log().toString().contains("-> 500 http:GetLuckTab"), 10));
        // Seeing the 500 in the server log does not mean the screen has handled the reply yet.
        // This extra fixed wait gives the error callback time to show the empty state.
        AppRunner.runUntil(() -> false, 1);

        View blessings = lucky.getChildFragmentManager().findFragmentByTag("f0").getView();
        assertEquals(View.VISIBLE, blessings.findViewById(R.id.empty_layout).getVisibility());
        // After a failed list call, the blessing page's empty layout is visible and its prompt
        // text is not blank.
        assertTrue(((TextView) blessings.findViewById(R.id.tv_infos)).getText().length() > 0);
    }

    @Test
    public void mineRowsOpenTheirScreensAndGatedOnesAskForLogin() {
        // No login happens in this test, so the mine tab runs as a guest. Feedback, about and
        // setup open directly, while orders go to the login screen.
        MainCardActivity main = MainScreenTest.main();
        main.findViewById(R.id.main_host_layout03).performClick();
        View mine = MainScreenTest.shown(main, "fragment04").getView();

        mine.findViewById(R.id.user_feedback).performClick();
        assertEquals(FeedbackWizard.class.getName(), started(main));
        mine.findViewById(R.id.user_about).performClick();
        assertEquals(AboutYiqi.class.getName(), started(main));
        mine.findViewById(R.id.user_setup).performClick();
        assertEquals(MainSetUp.class.getName(), started(main));
        mine.findViewById(R.id.main_orders).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void theCalculatorListOpensACalculator() {
        EstieateListActivity list = Robolectric.buildActivity(EstieateListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.my_recyelerView);
        // The row count must equal the length of the estieate_array resource. Row position 3 is
        // expected to open the almanac screen.
        assertEquals(list.getResources().getStringArray(R.array.estieate_array).length, rows.getAdapter().getItemCount());

        rows.findViewHolderForAdapterPosition(3).itemView.performClick();

        assertEquals(HuangLiActivity.class.getName(), started(list));
    }

    @Test
    public void homeModuleSettingsAreSavedForAGuest() {
        // Guest module settings live in the local CarHave (shown) and carNot (hidden) lists. Here
        // two modules are shown and module 8 is hidden.
        SharedPreferencesUtil.putString(app(), "CarHave", "[{\"Id\":1,\"Title\":\"My luck\"},{\"Id\":2,\"Title\":\"Calculators\"}]");
        SharedPreferencesUtil.putString(app(), "carNot", "[{\"Id\":8,\"Title\":\"Family\"}]");
        CarSetActivity set = Robolectric.buildActivity(CarSetActivity.class).setup().get();
        RecyclerView hidden = set.findViewById(R.id.recyclerview2);

        // Clicking the edit control on the first hidden row, module 8, moves it to the shown list.
        // After saving, it is the third shown entry, at index 2.
        hidden.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.car_edit).performClick();
        set.findViewById(R.id.save_but).performClick();

        assertTrue(set.isFinishing());
        assertEquals(3, Constant.getCarHaveList(app()).size());
        assertEquals(8, Constant.getCarHaveList(app()).get(2).getId());
    }

    @Test
    public void homeModuleSettingsOfAMemberAreKeptOnTheServer() {
        String id = logIn();
        // For a member, the starting shown and hidden modules come from ShowCard and HideCard in
        // the ShareLoginTag preferences instead of the guest keys.
        app().getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE).edit()
                .putString("ShowCard", "[{\"Id\":1,\"Title\":\"My luck\"},{\"Id\":2,\"Title\":\"Calculators\"}]")
                .putString("HideCard", "[{\"Id\":8,\"Title\":\"Family\"}]").commit();
        CarSetActivity set = Robolectric.buildActivity(CarSetActivity.class).setup().get();
        RecyclerView hidden = set.findViewById(R.id.recyclerview2);

        hidden.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.car_edit).performClick();
        set.findViewById(R.id.save_but).performClick();

        // The member save goes through the server, so the activity finishes only after the reply
        // arrives. That is why this test waits, while the guest save finishes at once.
        assertTrue(AppRunner.runUntil(set::isFinishing, 10));
        assertTrue(String.valueOf(Store.table("members").get(id).get("ShowBlockCard")).contains("\"Id\":8"));
        // After moving the only hidden module, the server stores an empty JSON array for the
        // hidden list. The local shown list also ends with module 8.
        assertEquals("[]", Store.table("members").get(id).get("HideBlockCard"));
        assertEquals(8, Constant.getCarHaveList(app()).get(2).getId());
    }

    @Test
    public void aSaveTheServerRefusesKeepsTheModuleSettingsOpen() {
        // a login the server does not know: UpdateMemberBlockCard answers Status 0
        app().getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE).edit().putString("MemberId", "404")
                .putString("HideCard", "[]").commit();
        CarSetActivity set = Robolectric.buildActivity(CarSetActivity.class).setup().get();

        set.findViewById(R.id.save_but).performClick();

        // Waits for the refusal toast. The screen must then stay open, and the local shown-module
        // value must stay the empty string.
        assertTrue(AppRunner.runUntil(() -> set.getString(R.string.lamp_detil_text4).equals(ShadowToast.getTextOfLatestToast()), 10));
        assertFalse(set.isFinishing());
        assertEquals("", UserUtils.getShowBlockCard(app()));
    }

    @Test
    public void theExpertPickerFetchesTheRecommendedExpertOfTheTopic() {
        EstimateDialogActivity dialog = Robolectric.buildActivity(EstimateDialogActivity.class).setup().get();
        // Opening the expert panel first is needed. Then expert_but2 asks for the recommended
        // expert of the topic whose stored experts carry ServiceId 77.
        dialog.findViewById(R.id.help_but4).performClick();

        dialog.findViewById(R.id.expert_but2).performClick();

        assertTrue(AppRunner.runUntil(() -> field(dialog, "ExpertName") != null, 10));
        // The expected expert is the first stored row with ServiceId 77. Its Id is held as a
        // String in the store, while the dialog keeps it as an int, hence the parse.
        java.util.Map<String, Object> first = Store.table("experts").find("ServiceId", 77).get(0);
        assertEquals(first.get("ExpertName"), field(dialog, "ExpertName"));
        assertEquals(Integer.parseInt((String) first.get("Id")), field(dialog, "ExpertId"));
        assertEquals(2, field(dialog, "FlagAllCount"));
        assertEquals(2, field(dialog, "onFlag"));
    }

    @Test
    public void theExpertPickerOpensItsTopicsAndAnswersItsCaller() {
        EstimateDialogActivity dialog = Robolectric.buildActivity(EstimateDialogActivity.class).setup().get();
        // The dialog layout is waited for, rather than checked at once, because it may appear a
        // short time after setup.
        assertTrue(AppRunner.runUntil(() -> dialog.findViewById(R.id.dialog_layout).getVisibility() == View.VISIBLE, 5));

        dialog.findViewById(R.id.help_but4).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.expert_layout).getVisibility());
        dialog.findViewById(R.id.expert_but1).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.expert_layout).getVisibility());

        dialog.findViewById(R.id.help_but2).performClick();
        // help_but2 ends the picker with result code 12 for the caller and finishes it.
        assertEquals(12, shadowOf(dialog).getResultCode());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void aWebPageLoadsAndRoutesIntoTheApp() throws Exception {
        String url = "http://page.overseas.example/activity/index.html";
        Intent intent = new Intent(app(), WebViewActivity.class).putExtra(WebViewActivity.URL_STR, url);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView1);
        // With no login, the loaded address is the given URL with a memberId query of 0 appended,
        // so only the prefix is checked.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(url + "?memberId=0"));

        // The page's native bridge is the object registered with the WebView under this JavaScript
        // interface name. Its send method is called by reflection with a handler name, a JSON
        // payload and a callback id.
        Object bridge = shadowOf(web).getJavascriptInterface("WebViewJavascriptBridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        // getMethod finds only public methods, but invoking them still fails if the bridge's class
        // itself is not public. setAccessible lets the call go through either way.
        send.setAccessible(true);
        // An OpenApp message with Type Lamp and an empty target id routes to the wishing lamp
        // screen.
        send.invoke(bridge, "OpenApp", "{\"Type\":\"Lamp\",\"target_id\":\"\"}", "");
        assertEquals(WishingLampActivity.class.getName(), started(page));

        // A link with the app's own scheme, handed to the page's WebViewClient, opens the calendar
        // screen instead of loading in the page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yiqicalendar://destination?type=app&target=Calendar");
        assertEquals(HuangLiActivity.class.getName(), started(page));
    }

    @Test
    public void aWebPageThatAsksForTheLoginIsToldTheMemberOnReturn() throws Exception {
        String url = "http://page.overseas.example/activity/index.html";
        Intent intent = new Intent(app(), WebViewActivity.class).putExtra(WebViewActivity.URL_STR, url);
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebView web = controller.get().findViewById(R.id.webView1);
        Object bridge = shadowOf(web).getJavascriptInterface("WebViewJavascriptBridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        // The callback id js_1 is what the page should get back in its reply once a login has
        // happened.
        send.invoke(bridge, "toLogin", "", "js_1");
        Intent toLogin = AppRunner.nextStarted(controller.get(), 5);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // Pausing before the login and resuming after it mirrors leaving the page for the login
        // screen and coming back, which is when the page's answer is sent.
        controller.pause();
        String id = String.valueOf(Store.table("members").save(Json.map("Email", "lin@example.com", "Password", "secret",
                "Name", "Lin", "Credit", 0)).get("Id"));
        AppRunner.logIn((LoginActivity) AppRunner.start(toLogin), "lin@example.com", "secret");
        controller.resume();
        String js = shadowOf(web).getLastLoadedUrl();
        // The reply is a javascript: URL calling _handleResponse with js_1. Its JSON payload is
        // passed as a quoted string, so the quotes around memberId and the id show up
        // backslash-escaped.
        assertTrue(js, js.startsWith("javascript:WebViewJavascriptBridge._handleResponse(\"js_1\",")
                && js.contains("\\\"memberId\\\":\\\"" + id + "\\\""));
    }

    @Test
    public void aWebPageSendsTheMemberTokenOnlyToItsOwnHost() {
        String url = "http://page.overseas.example/activity/index.html";
        Intent intent = new Intent(app(), WebViewActivity.class).putExtra(WebViewActivity.URL_STR, url);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView1);
        assertTrue(web.getSettings().getUserAgentString().contains(" YiQiSyncLoginToken/"));
        // Putting the page's own URL into history gives the back press below an entry to return
        // to.
        shadowOf(web).pushEntryToHistory(url);

        String outside = "http://news.example/story.html";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, outside);
        assertEquals(outside, shadowOf(web).getLastLoadedUrl());
        // Loading a page on another host must remove both the login-token marker and the member-id
        // marker from the user agent.
        assertFalse(web.getSettings().getUserAgentString().contains(" YiQiSyncLoginToken/"));
        assertFalse(web.getSettings().getUserAgentString().contains(" YiQiMemberId/"));

        shadowOf(web).pushEntryToHistory(outside);
        // After going back from the outside page, the token marker is in the user agent again.
        page.onBackPressed(); // back on the page's own host
        assertTrue(web.getSettings().getUserAgentString().contains(" YiQiSyncLoginToken/"));
    }

    @Test
    public void routesReachTheirScreens() {
        // Route names map to main-screen open types, and a name the table does not know gives -1.
        assertEquals(2, Constant.openByMainActivity("Car"));
        assertEquals(3, Constant.openByMainActivity("Lamp"));
        assertEquals(-1, Constant.openByMainActivity("TestName"));

        // Open type 3, the value the table gives for "Lamp", makes the main screen start the
        // wishing lamp screen as soon as it is set up.
        Intent byOpenType = new Intent(app(), MainCardActivity.class).putExtra(MainCardActivity.OPEN_TYPE, 3);
        MainCardActivity main = Robolectric.buildActivity(MainCardActivity.class, byOpenType).setup().get();
        assertEquals(WishingLampActivity.class.getName(), started(main));

        // Push type 2 is handled separately from open type and, in this test, starts the almanac
        // screen.
        Intent byPush = new Intent(app(), MainCardActivity.class).putExtra(MainCardActivity.PUSH_TYPE, 2);
        MainCardActivity pushed = Robolectric.buildActivity(MainCardActivity.class, byPush).setup().get();
        assertEquals(HuangLiActivity.class.getName(), started(pushed));

        Constant.openByActivity(pushed, "Dream", "");
        assertTrue(started(pushed).endsWith(".DreamActivity"));
        Constant.openByActivity(pushed, "NoSuchScreen", "");
        // The name is unknown, so nothing should be started. The false result means the wait of 1
        // ran out with no started Intent.
        assertFalse(AppRunner.runUntil(() -> shadowOf(pushed).peekNextStartedActivity() != null, 1));
    }
}
