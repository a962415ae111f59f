/*
 * Covers the altar's completion screen, its background music service, the daily reminder alarms,
 * the sync of offerings made while logged out at both altars, and the wishing lamps' introductions
 * and renewal. It also offers the static helpers host, openAltar and page that TaoistAltarLampTest
 * imports. Robolectric records service starts instead of running them, so tests take the recorded
 * intent from the application shadow and drive the service with Robolectric.buildService. Points
 * reach both the server and the phone through givePoints, and activity results are fed back by
 * hand with receiveResult. Before each test the server is started, its handler Registry reset and
 * the tap guard cleared.
 */
package com.talvirio.overseas;

import static com.talvirio.overseas.AppRunner.tap;
import static com.talvirio.overseas.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.ben.GuiRen;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.db.FoDBManage;
import com.talvirio.overseas.db.GuiRenRecordDBManage;
import com.talvirio.overseas.db.RecordDBOperator;
import com.talvirio.overseas.db.XiongDBManage;
import com.talvirio.overseas.service.AlarmBroadcastReceiver;
import com.talvirio.overseas.service.BgMusic;
import com.talvirio.overseas.service.DaoGongFenService;
import com.talvirio.overseas.service.GongFengService;
import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.ui.qifu.CompleteGongFengActivity;
import com.talvirio.overseas.ui.qifu.GonFengDao;
import com.talvirio.overseas.ui.qifu.GonFengDaoFragment;
import com.talvirio.overseas.ui.qifu.GongFenActivity;
import com.talvirio.overseas.ui.qifu.wishinglamp.BaseInfoActivity;
import com.talvirio.overseas.ui.qifu.wishinglamp.LampDetailsActivity;
import com.talvirio.overseas.ui.qifu.wishinglamp.LampDetilActivity;
import com.talvirio.overseas.ui.qifu.wishinglamp.LampIntroduceActivity;
import com.talvirio.overseas.ui.qifu.wishinglamp.LightingLampIntroActivity;
import com.talvirio.overseas.ui.qifu.wishinglamp.WishingLampResultActivity;
import com.talvirio.overseas.ui.qifufo.GongFengFo;
import com.talvirio.overseas.ui.qifufo.HuaPingActivity;
import com.talvirio.overseas.ui.qifufo.WishingActivity;
import com.talvirio.overseas.utils.QiFuUtils;
import com.talvirio.overseas.utils.ShangXiaongUtils;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.Json;
import stubserver.Registry;
import stubserver.StandInServer;
import stubserver.Store;

/**
 * The completed worship, the altar's music, its daily reminder and sync services, and
 * the wishing lamps' introductions and renewal.
 */
@RunWith(PhoneRunner.class)
public class WorshipServicesLampsTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
        Registry.reset();
        AppRunner.resetTapGuard();
    }

    @After
    public void settle() {
        // The condition never holds, so the full two seconds pass, letting late callbacks land
        // before the next test.
        AppRunner.runUntil(() -> false, 2);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static Activity host() {
        // A plain Activity built through setup serves as a context and launcher; the intents it
        // starts are read back from its shadow.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Signs a member with the given points in through the login screen. */
    private static String logIn(long credit) {
        return AppRunner.logIn(Json.map("Email", "worship@example.com",
                "Password", "x", "Name", "Hui", "Credit", credit));
    }

    private static void givePoints(String member, long credit) {
        // Writes the balance on the server and under the Integration key of the login preferences,
        // so a gate dialog and the server agree; 300 makes the gate read "you hold 300 points".
        Store.table("members").edit(member, Json.map("Credit", credit));
        app().getSharedPreferences("ShareLoginTag", 0).edit().putLong("Integration", credit).commit();
    }

    /**
     * Opens the Taoist altar the way the route "QiFuDao" does, and waits for its first page and for
     * the benefactors' list that it fetches, as a user sees both before choosing.
     */
    static GonFengDao openAltar(Activity host) throws Exception {
        // The result of the wait is ignored, so a timeout does not fail here; callers find out
        // through their own later assertions.
        Constant.openByActivity(host, "QiFuDao", "");
        GonFengDao dao = (GonFengDao) AppRunner.start(shadowOf(host).getNextStartedActivity());
        // The wait needs the page fragment, its view and the stored benefactor list, since tests
        // tap views on that page straight after.
        AppRunner.runUntil(() -> page(dao) != null && page(dao).getView() != null && new QiFuUtils(dao).getIsDataToGuiRen(), 20);
        return dao;
    }

    static Fragment page(FragmentActivity a) {
        // Returns the first GonFengDaoFragment attached, or null while none is yet, which the
        // waits in openAltar rely on.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof GonFengDaoFragment) {
                return f;
            }
        }
        return null;
    }

    /** The next service of this class that the app started, or null when none came in time. */
    static Intent startedService(Class<?> type, long seconds) {
        // A one-element array holds the result because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        AppRunner.runUntil(() -> {
            Intent i;
            // Drains the recorded start queue on each poll; intents for other services are
            // consumed and discarded on the way, and null is returned if no match comes within the
            // given seconds.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, seconds);
        return found[0];
    }

    static boolean stoppedService(Class<?> type) {
        Intent i;
        // Makes a single pass with no waiting, consuming the stopped-service queue as it goes.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** The player a music service creates: the raw track is known to the shadow player. */
    static AtomicReference<ShadowMediaPlayer> player(int rawId) {
        // Registers a 60-second track for the raw resource's android.resource URI so the shadow
        // player can prepare it, and the create listener captures the shadow of the next player
        // made.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + rawId),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        AtomicReference<ShadowMediaPlayer> player = new AtomicReference<>();
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player.set(shadow));
        return player;
    }

    /** The benefactor catalogue as the altar keeps it on the phone from an earlier visit. */
    private static void benefactorsOnPhone(Activity host) {
        // Fetches the benefactor catalogue and waits for its stored flag, so names such as
        // GuiRen03 resolve later.
        QiFuUtils utils = new QiFuUtils(host);
        utils.getGuiRen();
        assertTrue(AppRunner.runUntil(utils::getIsDataToGuiRen, 20));
    }

    @Test
    public void aWorshipCompletedOnAnEarlierDayIsShownAtTheAltarAndLeadsToANewBenefactor() throws Exception {
        Activity host = host();
        benefactorsOnPhone(host);
        // what calWorshipDays leaves when the left benefactor's days were filled yesterday
        long yesterday = System.currentTimeMillis() - 24L * 3600 * 1000;
        // Worked example of the name rule: "0" and 0 give the preference file
        // "QIFUTAI_PREFERENCE_0_0".
        SharedPreferences altarPrefs = host.getSharedPreferences(QiFuUtils.getQifutaiPreference("0", 0), 0);
        altarPrefs.edit().putBoolean("isComplete", true).putString("CompletePosition", "0").putString("CompleteId", "3")
                .putString("CompleteRecordId", "r1").putLong("shangxiang_time", yesterday).putBoolean("is_shangxiang", true)
                .putInt("last_worship_day", QiFuUtils.getCurrentData(yesterday)).commit();

        GonFengDao dao = openAltar(host);
        // Opening the altar with these preferences launches the completion screen first, and that
        // screen clears isComplete once shown.
        Intent complete = AppRunner.nextStarted(dao, 5);
        assertEquals(CompleteGongFengActivity.class.getName(), complete.getComponent().getClassName());
        Activity done = AppRunner.start(complete);
        assertEquals("Worship of GuiRen03 is complete", text(done, R.id.complate_gongfeng_title));
        assertEquals("Your worship of the benefactor of love is complete.", text(done, R.id.text_gongfengyuanman));
        assertEquals(View.GONE, done.findViewById(R.id.complate_layout01).getVisibility());
        assertFalse(altarPrefs.getBoolean("isComplete", true));

        // The continue button finishes with result code 5; Robolectric does not route results by
        // itself, so the result is handed to the altar, which then opens benefactor selection for
        // slot 0.
        done.findViewById(R.id.btn_jxgf).performClick();
        assertEquals(5, shadowOf(done).getResultCode());
        shadowOf(dao).receiveResult(complete, 5, shadowOf(done).getResultIntent());
        Intent next = AppRunner.nextStarted(dao, 5);
        assertEquals(GongFenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("fengTaiID", -1));
    }

    @Test
    public void theAltarMusicPlaysWhileTheAltarIsOpenWithItsSwitchOn() throws Exception {
        AtomicReference<ShadowMediaPlayer> player = player(R.raw.qft_music);
        Activity host = host();
        GonFengDao quiet = openAltar(host);
        // On the first visit the music switch is off, so nothing starts within a second; tapping
        // qifu_quick turns it on and starts BgMusic, and finishing the altar stops it.
        assertNull(startedService(BgMusic.class, 1));
        tap(quiet.findViewById(R.id.qifu_quick));
        assertNotNull(startedService(BgMusic.class, 1));
        quiet.finish();
        assertTrue(stoppedService(BgMusic.class));

        // the switch is kept: the next visit starts the music as the altar opens
        GonFengDao dao = openAltar(host);
        Intent music = startedService(BgMusic.class, 5);
        assertNotNull(music);
        // The recorded intent is run as a real service so its player can be watched; it must reach
        // STARTED playing the altar track.
        ServiceController<BgMusic> service = Robolectric.buildService(BgMusic.class, music).create().startCommand(0, 1);
        assertTrue(AppRunner.runUntil(() -> player.get() != null
                && player.get().getState() == ShadowMediaPlayer.State.STARTED, 5));
        assertEquals(R.raw.qft_music, player.get().getSourceResId());
        dao.finish();
        assertTrue(stoppedService(BgMusic.class));
        // The altar finishing stops the service, and destroying it leaves its player STOPPED.
        service.destroy();
        assertEquals(ShadowMediaPlayer.State.STOPPED, player.get().getState());
    }

    @Test
    public void theDailyRemindersAreSetAndTheTaoistOneNamesTheBenefactorAwaitingIncense() throws Exception {
        Activity host = host();
        benefactorsOnPhone(host);
        // a benefactor worshipped for two days at the first altar, no incense yet today
        GuiRen left = new GuiRen();
        // A benefactor 3 record at location 0 with a duration of 2, for member "0", is the one the
        // reminder is expected to name.
        left.setGuiRenId(3);
        left.setMemberId("0");
        left.setDuration(2);
        left.setLocation(0);
        left.setRecordId("r1");
        left.setAddTime(System.currentTimeMillis());
        GuiRenRecordDBManage records = new GuiRenRecordDBManage(host);
        records.addGuiRenList(left);
        records.closeDb();

        // Setting up the main card screen schedules the two daily alarms read below.
        Robolectric.buildActivity(MainCardActivity.class).setup();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        assertNotNull(alarm(alarms, AlarmBroadcastReceiver.FOSHONGXIONG));
        ShadowAlarmManager.ScheduledAlarm dao = alarm(alarms, AlarmBroadcastReceiver.SHONGXIONG);
        // The Taoist alarm repeats every 24 hours from 9 o'clock on today's date.
        assertEquals(24L * 3600 * 1000, dao.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(dao.triggerAtTime);
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));

        // Firing the alarm and idling the main looper posts one notification that starts "Your
        // benefactor GuiRen03" and mentions "2 days".
        alarms.fireAlarm(dao);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        String content = String.valueOf(shadowOf(posted.get(0)).getContentText());
        assertTrue(content, content.startsWith("Your benefactor GuiRen03") && content.contains("2 days"));
        // once a day only; switched off, the alarm is gone
        alarms.fireAlarm(alarm(alarms, AlarmBroadcastReceiver.SHONGXIONG));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        ShangXiaongUtils.Instance().cancelTaoismAlarm(host);
        assertFalse(ShangXiaongUtils.getIsTaoismPush(host));
        assertNull(alarm(alarms, AlarmBroadcastReceiver.SHONGXIONG));
    }

    /** The scheduled alarm that broadcasts this action, or null. */
    private static ShadowAlarmManager.ScheduledAlarm alarm(ShadowAlarmManager alarms, String action) {
        // Matches by the action of the intent saved inside the alarm's PendingIntent; the first
        // match is returned, null if none.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if (action.equals(shadowOf(a.operation).getSavedIntent().getAction())) {
                return a;
            }
        }
        return null;
    }

    private static void offerInDialog() {
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // Unlike the other test's version, a missing dialog fails here with a
        // NullPointerException.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void flowersOfferedLoggedOutAreSentToTheServerOnceTheMemberLogsIn() throws Exception {
        Activity host = host();
        GonFengDao dao = openAltar(host);
        // Waits until the offering table holds at least 44 rows so the vase screen has its items.
        assertTrue(AppRunner.runUntil(() -> {
            XiongDBManage x = new XiongDBManage(dao);
            int n = x.queryXiongAll().size();
            x.closeDb();
            return n >= 44;
        }, 20));
        tap(page(dao).getView().findViewById(R.id.huaping_left_layout));
        Activity flowers = AppRunner.start(AppRunner.nextStarted(dao, 5));
        tap(flowers.findViewById(R.id.hua_ping01));
        offerInDialog();
        assertTrue(AppRunner.runUntil(flowers::isFinishing, 10));
        // Logged out, the flower is kept on the phone and nothing reaches burnLogs.
        assertTrue(Store.table("burnLogs").list().isEmpty());
        dao.finish();

        String member = logIn(0);
        openAltar(host);
        // After login, reopening the altar starts DaoGongFenService, which uploads flower 26 for
        // the member and empties the phone's upload queue.
        Intent sync = startedService(DaoGongFenService.class, 10);
        assertNotNull(sync);
        Robolectric.buildService(DaoGongFenService.class, sync).create().startCommand(0, 1);
        assertTrue(AppRunner.runUntil(() -> Store.table("burnLogs").find("MemberId", member).size() == 1, 10));
        assertEquals("26", String.valueOf(Store.table("burnLogs").find("MemberId", member).get(0).get("IncenseId")));
        RecordDBOperator local = new RecordDBOperator(host);
        assertTrue(AppRunner.runUntil(() -> local.getUploadShangXiang(member).isEmpty(), 5));
    }

    @Test
    public void aFlowerOfferedLoggedOutAtTheBuddhistAltarFollowsItsPrayerToTheServer() throws Exception {
        GongFengFo altar = BuddhistAltarTest.altar();
        FoDBManage db = new FoDBManage(app());
        Intent wishIntent = new Intent(app(), WishingActivity.class).putExtra(WishingActivity.FO_BASE, db.queryFoById(7));
        db.closeDb();
        WishingActivity wishing = Robolectric.buildActivity(WishingActivity.class, wishIntent).setup().get();
        ((EditText) wishing.findViewById(R.id.xing_yuan_edit)).setText("Peace at home");
        wishing.findViewById(R.id.activity_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.start_qiFu).performClick();
        // The prayer is saved on the phone with a localId, which the vase screen receives so its
        // flower is tied to that prayer.
        String localId = shadowOf(wishing).getResultIntent().getStringExtra("localId");
        Activity vase = AppRunner.start(new Intent(app(), HuaPingActivity.class)
                .putExtra(HuaPingActivity.FO_LOCAL_ID, localId).putExtra("foId", 7));
        BuddhistAltarTest.offer(vase, R.id.hua_ping01);
        assertTrue(AppRunner.runUntil(vase::isFinishing, 5));
        altar.finish();

        String member = BuddhistAltarTest.logIn(0);
        BuddhistAltarTest.altar();
        Intent sync = startedService(GongFengService.class, 10);
        assertNotNull(sync);
        // After login the altar starts GongFengService with the same localId and the id of a
        // server prayer already owned by the member; running the service stores one tribute row
        // for that prayer.
        assertEquals(localId, sync.getStringExtra(GongFengService.LOCAL_ID));
        String prayer = String.valueOf(sync.getIntExtra(GongFengService.BUDDHA_LOG_ID, 0));
        assertEquals(member, String.valueOf(Store.table("buddhaLogs").get(prayer).get("MemberId")));
        Robolectric.buildService(GongFengService.class, sync).create().startCommand(0, 1);
        assertTrue(AppRunner.runUntil(() -> Store.table("buddhaTributeLogs").find("BuddhaLogId", prayer).size() == 1, 10));
    }

    /** Opens the lamp grid from the route "Lamp" and taps the first lamp (the wealth lamp). */
    private static Activity firstLamp(Activity host) throws Exception {
        // Returns whatever the first lamp opens: its introduction when the member has no order, or
        // the result screen when one exists, as in the renewal test.
        Constant.openByActivity(host, "Lamp", "");
        Activity lamps = AppRunner.start(shadowOf(host).getNextStartedActivity());
        RecyclerView grid = lamps.findViewById(R.id.recyclerview);
        assertTrue(AppRunner.runUntil(() -> grid.getAdapter().getItemCount() == 8
                && grid.findViewHolderForAdapterPosition(0) != null, 20));
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        return AppRunner.start(AppRunner.nextStarted(lamps, 5));
    }

    private static View popup(Activity a) throws Exception {
        java.lang.reflect.Field f = a.getClass().getDeclaredField("popuWindow");
        f.setAccessible(true);
        return ((android.widget.PopupWindow) f.get(a)).getContentView();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.buy_dialog_text)).getText().toString();
    }

    @Test
    public void theLampIntroductionsDescribeTheLampHowToLightItAndLightItBehindThePointsGate() throws Exception {
        Activity host = host();
        String member = logIn(0);
        Activity intro = firstLamp(host);
        assertEquals(LampIntroduceActivity.class, intro.getClass());

        tap(intro.findViewById(R.id.iv_more));
        // The popup's second entry opens the lighting guide, whose pager shows step 1 and moves to
        // step 2 with iv_next.
        tap(popup(intro).findViewById(R.id.qiuf_popu_but02));
        Activity how = AppRunner.start(AppRunner.nextStarted(intro, 5));
        assertEquals(LightingLampIntroActivity.class, how.getClass());
        FragmentActivity pages = (FragmentActivity) how;
        assertTrue(AppRunner.runUntil(() -> "1. Choose a lamp".equals(shownTitle(pages)), 5));
        tap(how.findViewById(R.id.iv_next));
        assertTrue(AppRunner.runUntil(() -> "2. Write your wish".equals(shownTitle(pages)), 5));

        tap(intro.findViewById(R.id.iv_name_layout));
        Intent open = AppRunner.nextStarted(intro, 5);
        Activity details = AppRunner.start(open);
        assertEquals(LampDetailsActivity.class, details.getClass());
        assertEquals("Wealth lamp", text(details, R.id.tv_title));
        assertTrue(text(details, R.id.tv_des1).startsWith("About："));
        tap(details.findViewById(R.id.tv_continue_lamp));
        tap(details.findViewById(R.id.rl_one));
        tap(details.findViewById(R.id.tv_gongqing));
        // At 0 points the gate offers a top-up, and no order is created.
        assertEquals("Lighting needs 200 points, you hold only 0 points. Top up?", dialogText());
        assertTrue(Store.table("lampOrders").find("MemberId", member).isEmpty());

        ShadowDialog.getLatestDialog().dismiss();
        givePoints(member, 300);
        tap(details.findViewById(R.id.tv_continue_lamp));
        tap(details.findViewById(R.id.rl_one));
        tap(details.findViewById(R.id.tv_gongqing));
        assertEquals("Lighting needs 200 points, you hold 300 points. Light it?", dialogText());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.buy_dialog_but01));
        assertTrue(AppRunner.runUntil(details::isFinishing, 10));
        assertEquals(1, Store.table("lampOrders").find("MemberId", member).size());
        // The details screen's result is fed back by hand, and the introduction then opens
        // BaseInfoActivity to take the wish.
        shadowOf(intro).receiveResult(open, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        assertEquals(BaseInfoActivity.class.getName(), AppRunner.nextStarted(intro, 5).getComponent().getClassName());
    }

    /** The title on the page the pager shows (FragmentPagerAdapter tags its pages by position). */
    private static String shownTitle(FragmentActivity a) {
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.viewpager);
        // FragmentPagerAdapter tags its pages "android:switcher:" plus the pager id and position;
        // null comes back until the shown page has a view.
        Fragment shown = a.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem());
        return shown == null || shown.getView() == null ? null
                : ((TextView) shown.getView().findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void aLampNearItsEndIsRenewedBehindThePointsGate() throws Exception {
        Activity host = host();
        String member = logIn(0);
        String end = LocalDate.now().plusDays(3).toString();
        // The order started 27 days ago and ends in three, so the member's first lamp opens the
        // result screen, with a dialog offering to continue.
        String payId = String.valueOf(Store.table("lampOrders").save(Json.map("MemberId", member, "LampId", 1,
                "LampName", "Wealth lamp", "Status", 1, "StartTime", LocalDate.now().minusDays(27).toString(),
                "EndTime", end, "GongDengType", 1, "Wish", "Health", "WishUserName", "Hui", "WishForUser", "",
                "WishUserSex", "", "Positions", new ArrayList<Object>())).get("Id"));
        Activity result = firstLamp(host);
        assertEquals(WishingLampResultActivity.class, result.getClass());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_goon_lamp));
        Activity detail = AppRunner.start(AppRunner.nextStarted(result, 5));
        assertEquals(LampDetilActivity.class, detail.getClass());

        tap(detail.findViewById(R.id.rl_one));
        tap(detail.findViewById(R.id.tv_gongqing));
        assertEquals("Lighting needs 200 points, you hold only 0 points. Top up?", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        // The refused renewal leaves the end date unchanged on the server.
        assertEquals(end, Store.table("lampOrders").get(payId).get("EndTime"));

        givePoints(member, 300);
        tap(detail.findViewById(R.id.tv_continue_lamp));
        tap(detail.findViewById(R.id.rl_one));
        tap(detail.findViewById(R.id.tv_gongqing));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.buy_dialog_but01));
        // LocalDate.plusMonths clamps to the last valid day, so an end of January 31 renews to the
        // end of February.
        String renewed = LocalDate.parse(end).plusMonths(1).toString();
        assertTrue(AppRunner.runUntil(() -> renewed.equals(Store.table("lampOrders").get(payId).get("EndTime")), 10));
        // the server keeps the new end before it answers; the screen's toast follows its answer
        assertTrue(AppRunner.runUntil(() -> "The lamp has been renewed".equals(ShadowToast.getTextOfLatestToast()), 10));
        // 300 points less the 200-point price leaves 100 on the server.
        assertEquals("100", String.valueOf(Store.table("members").get(member).get("Credit")));
    }
}
