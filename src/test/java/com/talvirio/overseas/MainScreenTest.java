/*
 * Robolectric tests of MainCardActivity and the app start: the tabs, the home modules from the
 * server, back, the daily points, a stored order check, the popup ad and the version prompt. Each
 * test starts the StandInServer, resets its Registry and clears the static Constant.isGetData
 * flag, so that every test behaves like a fresh app start; tests for the popup ad also clear
 * Constant.isGetAD. Server effects are checked through Store tables, and StandInServer.log()
 * counts the calls the app made. The main, shown, luckRequests and tabIconsShow helpers build the
 * screen, wait for a tagged fragment, count luck requests and check that every tab image is set.
 */
package com.talvirio.overseas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talvirio.overseas.db.PayDBManage;
import com.talvirio.overseas.ui.HomeFragment2;
import com.talvirio.overseas.ui.Launch;
import com.talvirio.overseas.ui.LuckyOpenFragment;
import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.ui.MyFragment;
import com.talvirio.overseas.ui.NewBaZiPaiPanActivity;
import com.talvirio.overseas.ui.newbazilibrary.NewBaziLibraryActivity;
import com.talvirio.overseas.ui.qifu.wishinglamp.WishingLampActivity;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.widgets.AdvertisementDialog;
import com.talvirio.overseas.widgets.ExitConfirmDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.Registry;
import stubserver.StandInServer;
import stubserver.Store;

/** The main screen, its tabs, the home modules, back and the version check. */
@RunWith(PhoneRunner.class)
public class MainScreenTest {

    @Before
    public void startServer() {
        // The server is started before the Registry is reset, which restores the default handlers
        // before the test adds any wrappers.
        StandInServer.start();
        Registry.reset();
        // each test is a fresh start of the app: the settings load of a previous test does not count
        com.talvirio.overseas.common.Constant.isGetData = false;
    }

    /** Lets the replies of the screens' background calls land before the next test starts. */
    @After
    public void settle() {
        // Waits the full two seconds, because the condition is never true.
        AppRunner.runUntil(() -> false, 2);
    }

    static MainCardActivity main() {
        // setup() runs the activity through create, start and resume, so its startup calls to the
        // server go out right away.
        return Robolectric.buildActivity(MainCardActivity.class, new Intent()).setup().get();
    }

    static Fragment shown(FragmentActivity activity, String tag) {
        // Polls for up to ten seconds until the tagged fragment exists and is visible. After a
        // timeout it returns whatever the lookup finds, which may be null or a hidden fragment.
        AppRunner.runUntil(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isVisible();
        }, 10);
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void theFourTabsOpenHomeArchiveMineAndLuckyOpen() {
        MainCardActivity main = main();
        // Home is the visible "fragment02", while "fragment01" only has to exist.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("fragment01"));
        assertTrue(shown(main, "fragment02") instanceof HomeFragment2);
        assertTrue("the tab icons load", AppRunner.runUntil(() -> tabIconsShow(main), 10));

        main.findViewById(R.id.main_host_layout02).performClick();
        // The archive tab needs a login, so without one it starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.main_host_layout03).performClick();
        assertTrue(shown(main, "fragment04") instanceof MyFragment);
        // Switching to the "mine" tab hides the home fragment rather than removing it.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("fragment02").isVisible());

        main.findViewById(R.id.main_host_layout04).performClick();
        assertTrue(shown(main, "fragment05") instanceof LuckyOpenFragment);
        // the tab plays its one-shot GIF first, which a busy machine decodes slowly
        assertTrue(AppRunner.runUntil(() -> tabIconsShow(main), 20));
    }

    @Test
    public void aRecreatedLuckyOpenTabKeepsItsPagesAndAnswersAChosenChartOnce() {
        ActivityController<MainCardActivity> controller = Robolectric.buildActivity(MainCardActivity.class, new Intent()).setup();
        controller.get().findViewById(R.id.main_host_layout04).performClick();
        Fragment lucky = shown(controller.get(), "fragment05");
        lucky.getView().findViewById(R.id.tab_item_3).performClick();
        // The third tab item adds the child fragment "f2" inside the lucky-open fragment. The
        // count taken next is the number of luck requests while only one copy of the tab exists.
        assertTrue(AppRunner.runUntil(() -> lucky.getChildFragmentManager().findFragmentByTag("f2") != null, 5));
        int once = luckRequestsForAChosenChart(controller.get());

        // recreate() destroys the activity and builds it again from its saved state, so the
        // fragments come back from the fragment manager.
        controller.recreate();
        Fragment bags = controller.get().getSupportFragmentManager().findFragmentByTag("fragment05")
                .getChildFragmentManager().findFragmentByTag("f2");
        // The restored "f2" page shows its message for a member who has not yet requested a bag.
        assertEquals("你尚未恭請福袋，請個福袋開運轉運", ((TextView) bags.getView().findViewById(R.id.tv_infos)).getText().toString());
        // the tab that is gone no longer asks for today's luck when a chart is chosen in the library
        assertEquals(once, luckRequestsForAChosenChart(controller.get()));
    }

    @Test
    public void theLuckyOpenTabLeftSoonAfterALoginFromItIsNoCrash() {
        // A member is seeded so that AppRunner.logIn can sign in with these details from the login
        // screen that the luck button opens.
        Store.table("members").save(Json.map("Email", "lin@example.com", "Password", "secret", "Name", "Lin", "Credit", 0));
        ActivityController<MainCardActivity> controller = Robolectric.buildActivity(MainCardActivity.class, new Intent()).setup();
        controller.get().findViewById(R.id.main_host_layout04).performClick();
        shown(controller.get(), "fragment05").getView().findViewById(R.id.btn_yunshi).performClick();
        Intent toLogin = shadowOf(controller.get()).getNextStartedActivity();
        LoginActivity login = AppRunner.logIn(Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get(), "lin@example.com", "secret");
        // The login's result code and intent are given back to the main activity, as if
        // LoginActivity had returned to it.
        shadowOf(controller.get()).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        // the user leaves the main screen before the menu is rebuilt 2.5 s after the login
        controller.get().finish();
        // The screen is destroyed right after the result arrives, and the three-second wait runs
        // past the 2.5-second delayed rebuild. The test passes as long as nothing throws.
        controller.pause().stop().destroy();
        AppRunner.runUntil(() -> false, 3);
    }

    /** How many requests for today's luck a chart chosen in the library brings. */
    private static int luckRequestsForAChosenChart(Activity activity) {
        // The first wait lets earlier requests land, so that the count before the broadcast is
        // stable.
        AppRunner.runUntil(() -> false, 2);
        int asked = luckRequests();
        // A local CART_BROADCAST with a member id, a pipe-separated chart string and a name stands
        // in for choosing a chart in the library. The result is how many new
        // GetFiveTodayLuckForTraditional calls follow it within two seconds.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("android.intent.action.CART_BROADCAST")
                .putExtra("MemberId", "0").putExtra("UserString", "Lin|女|公歷|1990|5|20|8|0|否").putExtra("name", "Lin"));
        AppRunner.runUntil(() -> false, 2);
        return luckRequests() - asked;
    }

    private static int luckRequests() {
        return (int) StandInServer.log().stream().filter(l -> l.contains("http:GetFiveTodayLuckForTraditional")).count();
    }

    /** Each tab's image (which Glide loads, the selected tab's as a GIF played once) is set. */
    private static boolean tabIconsShow(MainCardActivity main) {
        for (int id : new int[]{R.id.main_host_image01, R.id.main_host_image02, R.id.main_host_image03, R.id.main_host_image04}) {
            // A tab whose image has no drawable yet counts as not shown, so the check fails until
            // all four are set.
            if (((android.widget.ImageView) main.findViewById(id)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void theArchiveTabOpensTheLibraryForAMember() {
        MainTabsAndRoutesTest.logIn();
        MainCardActivity main = main();

        main.findViewById(R.id.main_host_layout02).performClick();

        // With a member logged in, the same archive tab opens NewBaziLibraryActivity instead of
        // the login screen.
        assertEquals(NewBaziLibraryActivity.class.getName(), MainTabsAndRoutesTest.started(main));
    }

    @Test
    public void aMemberGetsTheDailyPointsOnceADay() {
        String id = MainTabsAndRoutesTest.logIn();
        // The current log size marks where this start's calls begin, so the later check looks only
        // at these calls.
        int logged = StandInServer.log().size();
        SharedPreferences login = main().getSharedPreferences("ShareLoginTag", 0);

        // the start's login again and the daily update go out together; the later answer's credits stay
        assertTrue(AppRunner.runUntil(() -> ((Number) Store.table("members").get(id).get("Credit")).longValue() == 5, 15));
        // the start's calls are all answered: the push token is kept for the member, nothing fails
        assertTrue(AppRunner.runUntil(() -> !Store.table("umengTokens").find("MemberId", id).isEmpty(), 10));
        String start = StandInServer.log().subList(logged, StandInServer.log().size()).toString();
        // No call made since the mark may have been answered with status 500.
        assertFalse(start, start.contains("-> 500"));
        AppRunner.runUntil(() -> false, 2);
        // Clearing the flag lets the second main() load its settings again, as on a second start
        // on the same day.
        com.talvirio.overseas.common.Constant.isGetData = false; // the app starts again that day
        main();
        assertTrue(AppRunner.runUntil(() -> login.getLong("Integration", 0) == 5, 15));
        AppRunner.runUntil(() -> false, 3);
        // After the second start both the server balance and the stored Integration value are
        // still 5 and not 10, so the daily points are given only once.
        assertEquals(5L, ((Number) Store.table("members").get(id).get("Credit")).longValue());
        assertEquals(5, login.getLong("Integration", 0));
    }

    @Test
    public void aStoredOrderNumberIsCheckedAtStartAndTheWaitEndsWithTheAnswer() {
        String id = MainTabsAndRoutesTest.logIn();
        Store.table("orders").save(Json.map("Payno", "W100", "Owner", "m:" + id, "Paid", true));
        PayDBManage orders = new PayDBManage(RuntimeEnvironment.getApplication());
        // The order number is stored in the local pay database, which the main screen checks at
        // startup.
        orders.addPayOrder(id, "W100", 0);
        orders.closeDb();
        CountDownLatch answer = new CountDownLatch(1);
        Registry.Handler check = Registry.find("CheckWeiXinOrder");
        // The CheckWeiXinOrder reply is held back by the latch, so the progress dialog can be seen
        // while the check is still waiting.
        Registry.register("CheckWeiXinOrder", call -> {
            answer.await(10, TimeUnit.SECONDS);
            return check.handle(call);
        });
        MainCardActivity main = main();
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting instanceof ProgressDialog && waiting.isShowing());

        answer.countDown();
        assertTrue(AppRunner.runUntil(() -> main.getString(R.string.main_card_text3).equals(ShadowToast.getTextOfLatestToast()), 5));
        // Once the answer arrives, the main_card_text3 toast appears and the waiting dialog is
        // dismissed.
        assertFalse(waiting.isShowing());
    }

    @Test
    public void homeChartsTheNameAndSexGiven() {
        MainCardActivity main = main();
        View home = shown(main, "fragment02").getView();

        ((EditText) home.findViewById(R.id.name_et)).setText("Lin");
        home.findViewById(R.id.sex_woman_item).performClick();
        home.findViewById(R.id.btn_paipan).performClick();

        Intent next = AppRunner.nextStarted(main, 5);
        assertEquals(NewBaZiPaiPanActivity.class.getName(), next.getComponent().getClassName());
        // The chart intent's nameInfo starts with the typed name and the chosen sex, separated by
        // "|".
        assertTrue(next.getStringExtra("nameInfo"), next.getStringExtra("nameInfo").startsWith("Lin|女|"));
    }

    @Test
    public void theServersModulesAreDrawnAndAnItemOpensItsTarget() throws Exception {
        Launch launch = Robolectric.buildActivity(Launch.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // The launch screen starts the main activity within twenty seconds, and that activity is
        // then started by hand.
        Activity main = AppRunner.start(AppRunner.nextStarted(launch, 20));
        View home = shown((FragmentActivity) main, "fragment02").getView();

        ViewGroup modules = home.findViewById(R.id.ad_layout);
        // The server sends two modules and one banner; the second module is titled "Featured".
        assertEquals(2, modules.getChildCount());
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.banner_layout)).getChildCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.paipan_layout).getVisibility());
        assertEquals("Featured", ((TextView) modules.getChildAt(1).findViewById(R.id.module_title)).getText().toString());

        modules.getChildAt(1).findViewById(R.id.iv_image1).performClick();
        // The first image of the "Featured" module opens WishingLampActivity.
        assertEquals(WishingLampActivity.class.getName(), AppRunner.nextStarted(main, 5).getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainCardActivity main = main();

        main.onBackPressed();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitConfirmDialog && dialog.isShowing());
        // Back only shows ExitConfirmDialog; the activity finishes only after its exit button is
        // pressed.
        assertFalse(main.isFinishing());
        ((ExitConfirmDialog) dialog).exitButton.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void thePopupAdShowsOnceADayAndOpensItsTarget() {
        // PopNumber 1 lets this "Alert" ad show once a day, and clearing isGetAD makes the next
        // start fetch the ads.
        Store.table("ads").save(Json.map("Service", "Openning", "AdType", "Alert", "Key", "Alert",
                "Name", "Dreams", "Type", "Dream", "IsGif", "0", "Market", "", "PopNumber", 1));
        com.talvirio.overseas.common.Constant.isGetAD = false;
        MainCardActivity main = main();

        assertTrue(AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AdvertisementDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10));
        AdvertisementDialog ad = (AdvertisementDialog) ShadowDialog.getLatestDialog();
        ad.advertisementImg.performClick();

        assertFalse(ad.isShowing());
        assertTrue(MainTabsAndRoutesTest.started(main).endsWith(".DreamActivity"));
        // The ad's daily count is kept in the "Score" preferences under "Alert-", today's date and
        // "-0", and one showing sets it to 1.
        assertEquals(1, main.getSharedPreferences("Score", 0).getInt("Alert-" + java.time.LocalDate.now() + "-0", 0));

        // its daily number (PopNumber 1) is reached: a second start that day shows it no more (a
        // second later: main's resume skips its checks within half a second of the last resume)
        AppRunner.runUntil(() -> false, 1);
        // Resetting ShadowDialog keeps the first ad dialog from satisfying the check after the
        // second start.
        ShadowDialog.reset();
        com.talvirio.overseas.common.Constant.isGetAD = false;
        main();
        assertFalse(AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AdvertisementDialog, 5));
    }

    @Test
    public void aHigherServerVersionShowsTheUpdatePromptOnce() {
        // A version row with VersionCode 71 makes the server report a higher version, and its
        // description becomes the dialog's message.
        Store.table("versions").save(Json.map("VersionCode", 71, "Url", "https://example.com/app",
                "Descn", "Faster charts"));
        MainCardActivity main = main();

        assertTrue(AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Faster charts", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        ShadowDialog.reset();
        main();
        AppRunner.runUntil(() -> false, 2);
        // A second start shows no dialog within two seconds.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theSameVersionShowsNoPrompt() {
        main();
        AppRunner.runUntil(() -> false, 3);
        // With no version row on the server, three seconds pass without any AlertDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
