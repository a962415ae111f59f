package com.talvirio.overseas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.Payment;
import com.talvirio.overseas.db.CacheDBManage;
import com.talvirio.overseas.ui.LiveYunChengResultActivity;
import com.talvirio.overseas.ui.NewYunShiActivity;
import com.talvirio.overseas.ui.QianShiResultActivity;
import com.talvirio.overseas.ui.YunChenCaiyunFragment;
import com.talvirio.overseas.ui.YunChengMoonFragment;
import com.talvirio.overseas.ui.YunChengQianshiFragment;
import com.talvirio.overseas.ui.YunChengYearFragment;
import com.talvirio.overseas.ui.YunchengDayFragment;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.ui.user.order.OrderActivity;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.widgets.QianshiPayDialog;
import com.talvirio.overseas.widgets.YiuShiWidgetsActivity;
import com.talvirio.overseas.widgets.YueYunPayDialog;
import com.talvirio.overseas.widgets.dialog.QianshiJinShengPayDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Json;
import stubserver.Registry;
import stubserver.StandInServer;
import stubserver.Store;

/**
 * The fortune hub (day, month, year, lifetime wealth and past-life tabs), the past-life
 * and lifetime-wealth purchases with their order lists, the month pay dialog and the home-screen
 * widget, for Tester born 1990-05-20 hour 8, a birth written as its lunar date.
 */
@RunWith(PhoneRunner.class)
public class FortuneTabsTest {

    /** Born on the lunar date 1990-04-26 (農曆), which is the solar date 1990-05-20. */
    private static final String ME = "Tester|1|農曆|1990|04|26|08|00|0";
    /** y*372 + m*31 + d + h of ME's solar date, the seed of the stand-in's scores. */
    private static final long BIRTH = 1990 * 372 + 5 * 31 + 20 + 8;

    @Before
    public void startServer() {
        StandInServer.start();
        // Runs before every test, so handlers a test swaps in through Registry.register start each
        // test from a reset registry.
        Registry.reset();
    }

    /** Signs a member with credits in through the login screen. */
    private static String logIn(long credit) {
        // The Credit entry sets the starting balance that purchase tests later compare through
        // credit(). The returned member key is what orders store as Owner with an m: prefix and
        // friend rows store bare.
        return AppRunner.logIn(Json.map("Email", "fortune@example.com",
                "Password", "x", "Name", "Tester", "Credit", credit, "Userstring", ME));
    }

    private static long credit(String member) {
        // Going through String.valueOf before parsing accepts whatever numeric type the store
        // keeps. After a 680-credit buy from 1000, this reads 320.
        return Long.parseLong(String.valueOf(Store.table("members").get(member).get("Credit")));
    }

    private static int score(long salt) {
        // floorMod by 61 gives 0..60, so scores run from 30 to 90 and stay non-negative for any
        // salt. With salt 0: BIRTH is 740463, 740463 mod 61 is 45, so the score is 75.
        return 30 + (int) Math.floorMod(BIRTH + salt, 61L);
    }

    private static String level(int score) {
        // Thresholds are tried from the top: 80 and up gives the first level, 65 to 79 the second,
        // 50 to 64 the third, anything lower the last. A score of 75 yields 吉.
        return score >= 80 ? "大吉" : score >= 65 ? "吉" : score >= 50 ? "平" : "凶";
    }

    private static String text(View root, int id) {
        // The cast means id must name a TextView, and an id missing from the tree throws. A null
        // text comes back as the string "null".
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    private static boolean shown(View root, int id) {
        // Unlike text(), this tolerates an id that is absent. isShown also requires every ancestor
        // to be visible, not just the view itself.
        View v = root.findViewById(id);
        return v != null && v.isShown();
    }

    /** The view of the hub's page of that type, once the pager has made it. */
    private static View page(FragmentActivity a, Class<? extends Fragment> type) {
        // A fragment whose view is not made yet is skipped, so this returns null until the pager
        // builds the page; callers therefore poll it inside runUntil.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static boolean pageText(FragmentActivity a, Class<? extends Fragment> type, int id, String want) {
        View p = page(a, type);
        // A page that does not exist yet counts as not matching, so this can be polled safely.
        return p != null && want.equals(text(p, id));
    }

    /** The first descendant with that text, or null. */
    private static View withText(View root, String want) {
        // contentEquals compares against the CharSequence itself, so styled or builder text still
        // matches the plain string.
        return AppRunner.find(root, t -> want.contentEquals(t.getText()));
    }

    /** Clicks the nearest view from v upwards that has a click listener. */
    private static void click(View v) {
        // The tapped text may carry no listener of its own, so the walk climbs parents and clicks
        // the first ancestor that has one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static FragmentActivity openHub(Activity host) throws Exception {
        // host only records the started intent; the test checks that it targets the hub, then
        // launches it itself.
        Constant.openByActivity(host, "DayLuck", null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NewYunShiActivity.class.getName(), next.getComponent().getClassName());
        return (FragmentActivity) AppRunner.start(next);
    }

    @Test
    public void hubTabsShowTheDayMonthYearAndWealthComputedForTheSignedInChart() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        logIn(0);
        FragmentActivity hub = openHub(host);
        LocalDate today = LocalDate.now();
        String day = String.valueOf(score(13 * today.toEpochDay()));
        assertTrue(AppRunner.runUntil(() -> pageText(hub, YunchengDayFragment.class, R.id.point_tv, day), 20));
        assertTrue(text(page(hub, YunchengDayFragment.class), R.id.today_msg).startsWith("Day score " + day));

        int y = today.getYear();
        // The month, year and wealth tabs each use their own salt: 7 times the month count, 11
        // times the year, and 17 times the year.
        hub.findViewById(R.id.tab_item2).performClick();
        // An unbought month shows only its level, with the unlock button.
        String month = "月-" + level(score(7L * (y * 12 + today.getMonthValue())));
        assertTrue(AppRunner.runUntil(() -> page(hub, YunChengMoonFragment.class) != null
                && text(page(hub, YunChengMoonFragment.class), R.id.monn_desc_tv).endsWith(month), 20));
        assertTrue(shown(page(hub, YunChengMoonFragment.class), R.id.unlock_month_data_btn));
        hub.findViewById(R.id.tab_item3).performClick();
        String year = String.valueOf(score(11L * y));
        assertTrue(AppRunner.runUntil(() -> pageText(hub, YunChengYearFragment.class, R.id.point_tv_year, year), 20));
        hub.findViewById(R.id.tab_item4).performClick();
        String wealth = String.valueOf(score(17L * y));
        assertTrue(AppRunner.runUntil(() -> pageText(hub, YunChenCaiyunFragment.class, R.id.point_cai_tv, wealth), 20));
    }

    /** The hub opened from host, under a controller, on its year tab once that shows its score. */
    private static ActivityController<NewYunShiActivity> yearTab(Activity host) {
        // Unlike openHub, this builds the hub under a controller so tests can drive recreate or
        // the lifecycle. It returns only once the year score shows, so callers start from a loaded
        // year tab.
        Constant.openByActivity(host, "DayLuck", null);
        ActivityController<NewYunShiActivity> hub = Robolectric.buildActivity(NewYunShiActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        hub.get().findViewById(R.id.tab_item3).performClick();
        String year = String.valueOf(score(11L * LocalDate.now().getYear()));
        assertTrue(AppRunner.runUntil(() -> pageText(hub.get(), YunChengYearFragment.class, R.id.point_tv_year, year), 20));
        return hub;
    }

    @Test
    public void aRecreatedHubShowsTheDayYearWealthAndPastLivesOfItsPerson() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String member = logIn(0);
        // A paid past-life order for ME is what lets the past-life page show its lives after the
        // hub is rebuilt.
        Store.table("orders").save(Json.map("Owner", "m:" + member, "Method", "AndroidCreditBuyReincarnation",
                "userString", ME, "Paid", true));
        ActivityController<NewYunShiActivity> hub = yearTab(host);
        // recreate replaces the activity instance, so every lookup below goes through hub.get()
        // rather than a stored reference.
        hub.recreate();
        int y = LocalDate.now().getYear();
        String year = String.valueOf(score(11L * y));
        assertTrue(AppRunner.runUntil(() -> pageText(hub.get(), YunChengYearFragment.class, R.id.point_tv_year, year), 20));
        String wealth = String.valueOf(score(17L * y));
        assertTrue(AppRunner.runUntil(() -> pageText(hub.get(), YunChenCaiyunFragment.class, R.id.point_cai_tv, wealth), 20));
        assertTrue(AppRunner.runUntil(() -> page(hub.get(), YunChengQianshiFragment.class) != null
                && text(page(hub.get(), YunChengQianshiFragment.class), R.id.tv_content_t4_1).startsWith("In life 4"), 20));

        // a hub opened for another person keeps that person's day page
        Constant.openByActivity(host, "DayLuck_Year", "Lin|0|公歷|1992|03|04|05|00|0");
        // This hub gets Lin's person string and is recreated at once; its rebuilt day page must
        // still be computed from Lin, not from the signed-in member.
        ActivityController<NewYunShiActivity> lin = Robolectric.buildActivity(NewYunShiActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().recreate();
        // This is the same formula as score(), but seeded from Lin's date: 1992*372 + 3*31 + 4 + 5
        // = 741126, before adding the day salt.
        String day = String.valueOf(30 + Math.floorMod(1992 * 372 + 3 * 31 + 4 + 5 + 13 * LocalDate.now().toEpochDay(), 61L));
        assertTrue(AppRunner.runUntil(() -> pageText(lin.get(), YunchengDayFragment.class, R.id.point_tv, day), 20));
    }

    @Test
    public void aLaterYearTappedThenLeftAndReturnedToShowsTheYearItsTabMarks() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String member = logIn(0);
        // A paid AndroidCreditPayCarByMemberId order for ME, with packages ten, is seeded before
        // the hub opens.
        Store.table("orders").save(Json.map("Owner", "m:" + member, "Method", "AndroidCreditPayCarByMemberId",
                "userString", ME, "packages", "ten", "Paid", true));
        ActivityController<NewYunShiActivity> hub = yearTab(host);
        View tab = page(hub.get(), YunChengYearFragment.class);
        int next = LocalDate.now().getYear() + 1;
        // Taps the second entry of the first year strip; the date line must then begin with next
        // year.
        YunShiTest.clickItem(tab.findViewById(R.id.rv_tab_year_1), 1, R.id.rl_root);
        assertTrue(AppRunner.runUntil(() -> text(tab, R.id.date_tv_year).startsWith(next + ""), 20));

        // another screen is opened and closed again
        hub.pause().stop().restart().resume();
        // The condition never holds, so this only gives the reload from resume time to settle
        // before the marked tab is read.
        AppRunner.runUntil(() -> false, 3);
        // The marked tab is found by its text colour 0xFFECA237. The date line must begin with
        // that tab's number, whichever year ends up marked.
        TextView marked = AppRunner.find(tab.findViewById(R.id.rv_tab_year_1),
                t -> t.getId() == R.id.tv_num_year && t.getCurrentTextColor() == 0xFFECA237);
        assertTrue(text(tab, R.id.date_tv_year), text(tab, R.id.date_tv_year).startsWith(marked.getText().toString()));
    }

    private static YunChengYearFragment yearPage(FragmentActivity a) {
        // Same lookup as page(), but it returns the fragment itself so its methods can be called.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof YunChengYearFragment && f.getView() != null) {
                return (YunChengYearFragment) f;
            }
        }
        return null;
    }

    @Test
    public void reloadingTheYearTabWithAnOrderIdForAnotherPersonAsksForTheDecadeOfThisYear() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String member = logIn(0);
        String other = "Lin|0|公歷|1992|03|04|05|00|0";
        // Paid orders exist for both ME and Lin, so either chart counts as bought.
        for (String person : new String[]{ME, other}) {
            Store.table("orders").save(Json.map("Owner", "m:" + member, "Method", "AndroidCreditPayCarByMemberId",
                    "userString", person, "Paid", true));
        }
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        Registry.Handler decades = Registry.find("GetCarDayunInDailyForTraditional");
        // The wrapper records each request's year parameter, empty when absent, then delegates so
        // the answer is unchanged. The list is synchronized because handler calls and test reads
        // may be on different threads.
        Registry.register("GetCarDayunInDailyForTraditional", call -> {
            asked.add(call.get("year", ""));
            return decades.handle(call);
        });
        ActivityController<NewYunShiActivity> hub = yearTab(host);
        RecyclerView tabs = yearPage(hub.get()).getView().findViewById(R.id.rv_tab_year_2);
        // Waits for all eight decade entries before tapping the first, so the tap lands on a
        // laid-out item.
        assertTrue(AppRunner.runUntil(() -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 8, 20));
        YunShiTest.clickItem(tabs, 0, R.id.tab_tle2);
        AppRunner.runUntil(() -> false, 2);

        // Only requests made after this point count, and the assertion checks the first new one.
        int before = asked.size();
        // Reloads the year page for Lin with a zero order id. Even after the earlier decade tap,
        // the first decade request it sends must name the current year.
        yearPage(hub.get()).UpfamilyUserString(other, 0L);
        assertTrue(AppRunner.runUntil(() -> asked.size() > before, 20));
        assertEquals(String.valueOf(LocalDate.now().getYear()), asked.get(before));
    }

    @Test
    public void removingThePersonInTheHubHeaderDeletesThatPersonNotTheOneLastEditedInTheList() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String member = logIn(0);
        Store.table("yunShiFriends").save(Json.map("Owner", member, "name", "Lin", "userString", "Lin|0|公歷|1992|03|04|05|00|0", "avatar", ""));
        Store.table("yunShiFriends").save(Json.map("Owner", member, "name", "Wu", "userString", "Wu|1|公歷|1985|07|08|09|00|0", "avatar", ""));
        FragmentActivity hub = openHub(host);
        RecyclerView people = hub.findViewById(R.id.user_recyclerview);
        // With two friends stored, the person list is expected to hold four entries before
        // anything is tapped.
        assertTrue(AppRunner.runUntil(() -> people.getAdapter().getItemCount() == 4, 20));
        hub.findViewById(R.id.user_switch).performClick();
        // Choosing position 1 puts Lin in the header, which user_name confirms.
        YunShiTest.clickItem(people, 1);
        assertEquals("Lin", text(hub, R.id.user_name));
        // Wu's edit button is opened and the sheet cancelled; Lin stays in the header
        hub.findViewById(R.id.user_switch).performClick();
        YunShiTest.clickItem(people, 2, R.id.user_edit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // The header icon opens the person sheet; remove is then confirmed in the alert that
        // follows.
        hub.findViewById(R.id.user_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_remove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only Wu remains, which shows the removal used the header's Lin and not Wu, whose edit
        // sheet was opened last.
        assertTrue(AppRunner.runUntil(() -> Store.table("yunShiFriends").find("Owner", member).size() == 1, 10));
        assertEquals("Wu", Store.table("yunShiFriends").find("Owner", member).get(0).get("name"));
    }

    @Test
    public void aGuestOpeningDayLuckIsAskedToSignIn() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Constant.openByActivity(host, "DayLuck", null);
        // A guest starts no screen. A prompt dialog appears instead, and its positive button leads
        // to LoginActivity.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), AppRunner.nextStarted(host, 5).getComponent().getClassName());
    }

    @Test
    public void pastLifeTabIsLockedUntilBoughtWithCreditsThenShowsAllFourLives() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String member = logIn(1000);
        FragmentActivity hub = openHub(host);
        hub.findViewById(R.id.tab_item5).performClick();
        assertTrue(AppRunner.runUntil(() -> page(hub, YunChengQianshiFragment.class) != null
                && !page(hub, YunChengQianshiFragment.class).findViewById(R.id.ll_1).isShown(), 20));
        View tab = page(hub, YunChengQianshiFragment.class);

        tab.findViewById(R.id.lock_1).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof QianshiJinShengPayDialog && offer.isShowing());
        // The buy button of the lock's offer dialog starts Payment priced at 680 credits.
        offer.findViewById(R.id.buy_btn).performClick();
        Intent toPay = AppRunner.nextStarted(hub, 5);
        assertEquals(Payment.class.getName(), toPay.getComponent().getClassName());
        assertEquals(680, toPay.getIntExtra("payCredit", 0));

        Activity pay = AppRunner.start(toPay);
        pay.findViewById(R.id.pay_but).performClick();
        // Payment finishes itself once the charge succeeds; 1000 minus 680 leaves 320.
        assertTrue(AppRunner.runUntil(pay::isFinishing, 20));
        assertEquals(320, credit(member));
        // The purchase event reloads the tab: the lives are open now.
        assertTrue(AppRunner.runUntil(() -> tab.findViewById(R.id.ll_1).isShown(), 20));
        assertFalse(shown(tab, R.id.unLock_qianshi_btn));
        assertTrue(text(tab, R.id.tv_content_t4_1), text(tab, R.id.tv_content_t4_1).startsWith("In life 4"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anEmptyFourthLifeAfterAShownOneHidesItsImageForTheMosaic() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String member = logIn(0);
        Store.table("orders").save(Json.map("Owner", "m:" + member, "Method", "AndroidCreditBuyReincarnation",
                "userString", ME, "Paid", true));
        FragmentActivity hub = openHub(host);
        hub.findViewById(R.id.tab_item5).performClick();
        // Waiting for the fourth image to show first means the later hidden state cannot be
        // mistaken for a page that has not loaded yet.
        assertTrue(AppRunner.runUntil(() -> page(hub, YunChengQianshiFragment.class) != null
                && shown(page(hub, YunChengQianshiFragment.class), R.id.iv_s_4), 20));
        View tab = page(hub, YunChengQianshiFragment.class);

        // The next answer has no path for the fourth life; tapping the tab again reloads it.
        Registry.Handler pastLife = Registry.find("GetReincarnationForTraditional");
        Registry.register("GetReincarnationForTraditional", call -> {
            // The wrapper delegates to the original handler, then blanks FourthDao in its answer
            // map; this cast is why unchecked warnings are suppressed.
            Map<String, Object> a = (Map<String, Object>) pastLife.handle(call);
            a.put("FourthDao", "");
            return a;
        });
        hub.findViewById(R.id.tab_item5).performClick();
        // Only the fourth life's image hides. Its dao mark and the third life's image stay
        // visible.
        assertTrue(AppRunner.runUntil(() -> !shown(tab, R.id.iv_s_4), 20));
        assertTrue(shown(tab, R.id.iv_dao_4));
        assertTrue(shown(tab, R.id.iv_s_3));
    }

    @Test
    public void tooFewCreditsKeepThePastLifeUnboughtAndShowTheCreditPrompt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String member = logIn(100);
        // Opens Payment directly at the past-life price: 680 credits against a balance of 100.
        Intent intent = new Intent(host, Payment.class).putExtra("userString", ME).putExtra("payType", 11)
                .putExtra("payPrice", 68.00).putExtra("payCredit", 680);
        Activity pay = AppRunner.start(intent);
        pay.findViewById(R.id.pay_but).performClick();
        // A shortfall shows a dialog and keeps the screen open. The balance and the orders table
        // stay as they were.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pay.isFinishing());
        assertEquals(100, credit(member));
        assertEquals(0, Store.table("orders").list().size());
    }

    @Test
    public void pastLifeBoughtInItsPayDialogIsListedOpensItsResultAndCanBeDeleted() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String member = logIn(700);
        boolean[] bought = new boolean[1];
        // The callback writes its result into a one-element array so the lambda below can poll it.
        // 700 minus 680 leaves 20.
        QianshiPayDialog buy = new QianshiPayDialog(host, ME, ok -> bought[0] = ok);
        buy.show();
        buy.findViewById(R.id.buy_btn).performClick();
        assertTrue(AppRunner.runUntil(() -> bought[0], 20));
        assertEquals(20, credit(member));

        FragmentActivity orders = (FragmentActivity) AppRunner.start(
                new Intent(host, OrderActivity.class).putExtra(OrderActivity.OPEN_TYPE, 10));
        RecyclerView list = orders.findViewById(R.id.order_list3);
        assertTrue(AppRunner.runUntil(() -> list.getChildCount() > 0, 20));
        click(list.getChildAt(0).findViewById(R.id.myorder_list_text01));
        // Tapping the row only records an intent, which is launched here by hand.
        Activity result = AppRunner.start(AppRunner.nextStarted(orders, 5));
        assertTrue(result instanceof QianShiResultActivity);
        assertTrue(AppRunner.runUntil(() -> text(result, R.id.tv_guobao).contains("Kind deeds"), 20));
        assertTrue(text(result, R.id.tv_dao_type_2).startsWith("前二世的你落入"));

        // The list loads twice (on create and on resume): let both answers land before deleting.
        AppRunner.runUntil(() -> StandInServer.log().stream()
                .filter(line -> line.contains("ReincarnationCloudDataPageByMemberId")).count() >= 2, 10);
        // After the second log line, a short extra wait lets that answer be applied before the row
        // is deleted.
        AppRunner.runUntil(() -> false, 2);
        // The delete action is found by its label text and confirmed; the empty-list view must
        // then appear.
        click(withText(list, orders.getString(R.string.delete)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.runUntil(() -> shown(orders, R.id.order_noOrder3), 20));
        assertEquals(0, Store.table("orders").list().size());
    }

    @Test
    public void pastLifeAndLifetimeWealthOrdersPastTheFirstPageLoadWhenTheirListIsScrolledToItsEnd() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String member = logIn(0);
        // bought with: its order list's open type and list view
        Object[][] kinds = {{"AndroidCreditBuyReincarnation", 10, R.id.order_list3},
                {"AndroidCreditBuyLifeCaiYun", 9, R.id.order_list2}};
        for (Object[] kind : kinds) {
            // Twelve orders per kind is two more than the first page of ten, so a second page is
            // needed.
            for (int i = 0; i < 12; i++) {
                Store.table("orders").save(Json.map("Owner", "m:" + member, "Method", kind[0],
                        "userString", ME, "Paid", true));
            }
            FragmentActivity orders = (FragmentActivity) AppRunner.start(
                    new Intent(host, OrderActivity.class).putExtra(OrderActivity.OPEN_TYPE, (int) kind[1]));
            SwipeRecyclerView list = orders.findViewById((int) kind[2]);
            // Rows are counted on getOriginAdapter, the adapter the list was given; the scroll
            // target uses getAdapter's count.
            assertTrue(AppRunner.runUntil(() -> list.getOriginAdapter().getItemCount() == 10, 20));
            AppRunner.runUntil(() -> false, 2);
            // Scrolling to the last position should fetch the next page, bringing the count to all
            // twelve. kind[0] in the message names the failing kind.
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            assertTrue(kind[0] + "", AppRunner.runUntil(() -> list.getOriginAdapter().getItemCount() == 12, 20));
        }
    }

    @Test
    public void lifetimeWealthUnpaidOffersItsUnlockAndTheBoughtOrderIsListedOpenAndDeletable() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String member = logIn(2000);
        Activity wealth = AppRunner.start(new Intent(host, LiveYunChengResultActivity.class).putExtra("userString", ME));
        // Unpaid, the screen shows the unlock label and the free score, while the detailed text
        // stays hidden.
        assertTrue(AppRunner.runUntil(() -> "一键解锁80年财运".equals(text(wealth, R.id.tv_btn_unlock_jump)), 20));
        assertTrue(shown(wealth, R.id.tv_btn_unlock_jump));
        assertEquals(String.valueOf(score(17L * LocalDate.now().getYear())), text(wealth, R.id.point_cai_tv));
        assertFalse(shown(wealth, R.id.caiyun_mingge_tv));

        wealth.findViewById(R.id.tv_btn_unlock_jump).performClick();
        Intent toPay = AppRunner.nextStarted(wealth, 5);
        // Unlocking costs 1800 credits, so 2000 leaves 200 after paying.
        assertEquals(1800, toPay.getIntExtra("payCredit", 0));
        Activity pay = AppRunner.start(toPay);
        pay.findViewById(R.id.pay_but).performClick();
        assertTrue(AppRunner.runUntil(pay::isFinishing, 20));
        assertEquals(200, credit(member));

        FragmentActivity orders = (FragmentActivity) AppRunner.start(
                new Intent(host, OrderActivity.class).putExtra(OrderActivity.OPEN_TYPE, 9));
        RecyclerView list = orders.findViewById(R.id.order_list2);
        assertTrue(AppRunner.runUntil(() -> list.getChildCount() > 0, 20));
        click(list.getChildAt(0).findViewById(R.id.myorder_list_text01));
        Activity opened = AppRunner.start(AppRunner.nextStarted(orders, 5));
        assertTrue(opened instanceof LiveYunChengResultActivity);
        // Opened from its order, the result shows the detailed text starting with the birth year
        // and no longer offers the unlock.
        assertTrue(AppRunner.runUntil(() -> text(opened, R.id.caiyun_mingge_tv).startsWith("Born 1990"), 20));
        assertFalse(shown(opened, R.id.tv_btn_unlock_jump));

        click(withText(list, orders.getString(R.string.delete)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.runUntil(() -> shown(orders, R.id.order_noOrder2), 20));
        assertEquals(0, Store.table("orders").list().size());
    }

    @Test
    public void monthPayDialogPricesThreeMonthsAt267AndChargesThem() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String member = logIn(500);
        FragmentActivity hub = openHub(host);
        hub.findViewById(R.id.tab_item2).performClick();
        LocalDate today = LocalDate.now();
        String month = String.valueOf(score(7L * (today.getYear() * 12 + today.getMonthValue())));
        assertTrue(AppRunner.runUntil(() -> page(hub, YunChengMoonFragment.class) != null
                && text(page(hub, YunChengMoonFragment.class), R.id.monn_desc_tv).contains("月-"), 20));

        page(hub, YunChengMoonFragment.class).findViewById(R.id.unlock_month_data_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof YueYunPayDialog);
        // This month is picked already: one month is 99 credits.
        assertEquals("99", String.valueOf(((TextView) dialog.findViewById(R.id.tv_count)).getText()));
        RecyclerView months = dialog.findViewById(R.id.rv_pay_item);
        int first = today.getMonthValue(); // index of next month in this year's list
        if (first > 10) { // too few months left this year: pick January and February of next year
            RecyclerView years = dialog.findViewById(R.id.tab_rv);
            assertTrue(AppRunner.runUntil(() -> years.getChildCount() > 1, 5));
            click(years.getChildAt(1).findViewById(R.id.tv_date_year));
            first = 0;
        }
        // Two months after the current one are added. The dialog prices the three months at 267
        // rather than 3 × 99 = 297.
        for (int m = first; m < first + 2; m++) {
            int at = m;
            // Item views exist only once the recycler lays them out, so each holder is awaited
            // before it is clicked.
            AppRunner.runUntil(() -> months.findViewHolderForAdapterPosition(at) != null, 5);
            click(months.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.item_tv_1));
        }
        assertEquals("267", String.valueOf(((TextView) dialog.findViewById(R.id.tv_count)).getText()));

        dialog.findViewById(R.id.buy_btn).performClick();
        assertTrue(AppRunner.runUntil(() -> !dialog.isShowing(), 20));
        // 500 minus 267 leaves 233 credits.
        assertEquals(233, credit(member));
        int bought = 0;
        // Counts month orders by method. Three are expected: the preselected month plus the two
        // picked.
        for (Map<String, Object> o : Store.table("orders").list()) {
            bought += "AndroidCreditPayMonthByMemberIdDevice201901".equals(o.get("Method")) ? 1 : 0;
        }
        assertEquals(3, bought);
        // This month is bought now: the tab reloads and shows its score.
        assertTrue(AppRunner.runUntil(() -> pageText(hub, YunChengMoonFragment.class, R.id.point_tv, month), 20));
    }

    /** Hands a provider-wide widget update to each placed widget of that provider, as the system does. */
    @Implements(AppWidgetManager.class)
    public static class ProviderWideUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Forwards a provider-wide update to the id-array overload for every placed id of that
            // provider, so getViewFor(id) returns what the provider pushed through the
            // ComponentName call.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @Test
    @Config(shadows = ProviderWideUpdates.class)
    public void widgetShowsTodayAndTheServersDailyLuck() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        logIn(0);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Creating the widget places it under the provider, and its views are read back by id.
        int id = widgets.createWidget(YiuShiWidgetsActivity.class, R.layout.yiu_shi_widgets);
        View widget = widgets.getViewFor(id);
        LocalDate today = LocalDate.now();
        // The date is built from the year, month1 and day resource suffixes, with month and day
        // unpadded.
        assertEquals(today.getYear() + app.getString(R.string.year) + today.getMonthValue() + app.getString(R.string.month1)
                + today.getDayOfMonth() + app.getString(R.string.day), text(widget, R.id.yui_shi_date));
        assertEquals("Tester", text(widget, R.id.yui_shi_name));

        String day = String.valueOf(score(13 * today.toEpochDay()));
        // The widget's view is fetched again on each poll, since an update can replace it.
        assertTrue(AppRunner.runUntil(() -> day.equals(text(widgets.getViewFor(id), R.id.yui_shi_score)), 20));
        // The server log must show the SOAP call to IOSService.asmx answered with status 200.
        assertTrue(StandInServer.log().stream().anyMatch(l -> l.contains("IOSService.asmx -> 200 soap")));
        View shown = widgets.getViewFor(id);
        assertTrue(text(shown, R.id.yui_shi_content).trim().startsWith("Day score " + day));
        // The love index (1.0..5.0, seed 5) shows as the one visible mark of eleven half-star marks:
        // index 3.5 shows mark 7.
        int love = 2 + (int) Math.floorMod(Integer.parseInt(day) * 5L + today.toEpochDay(), 9L);
        for (int i = 0; i <= 10; i++) {
            // Mark ids are looked up by name with a two-digit suffix; exactly one of the eleven
            // marks may be visible.
            int mark = app.getResources().getIdentifier(String.format("yui_shi_love_point%02d", i), "id", app.getPackageName());
            assertEquals("mark " + i, i == love ? View.VISIBLE : View.GONE, shown.findViewById(mark).getVisibility());
        }
    }

    @Test
    public void theWidgetsDailyLuckKeptOnThePhoneForTodayIsFoundAgainToday() {
        CacheDBManage cache = new CacheDBManage(org.robolectric.RuntimeEnvironment.getApplication());
        // The entry is keyed by person string and today's date, so the same pair reads it back.
        cache.addYuShiData(ME, "{\"Score\":77}", TimeUtil.getToDate());
        assertEquals("{\"Score\":77}", cache.queryYuShiData(ME, TimeUtil.getToDate()));
        // Closes the database the manager opened so later tests start without it.
        cache.closeDb();
    }

    private static String text(Activity a, int id) {
        // The Activity overloads search the window's decor view, which holds the whole content
        // tree.
        return text(a.getWindow().getDecorView(), id);
    }

    private static boolean shown(Activity a, int id) {
        return shown(a.getWindow().getDecorView(), id);
    }
}
