package com.talvirio.overseas;

import static com.talvirio.overseas.AppRunner.tap;
import static com.talvirio.overseas.WorshipServicesLampsTest.host;
import static com.talvirio.overseas.WorshipServicesLampsTest.openAltar;
import static com.talvirio.overseas.WorshipServicesLampsTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.ben.LampBean;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.db.GuiRenDBManage;
import com.talvirio.overseas.db.GuiRenRecordDBManage;
import com.talvirio.overseas.db.LampDBHelper;
import com.talvirio.overseas.db.LampDBManager;
import com.talvirio.overseas.db.XiongDBManage;
import com.talvirio.overseas.ui.qifu.GonFengDao;
import com.talvirio.overseas.ui.qifu.GongFenActivity;
import com.talvirio.overseas.ui.qifu.QiFiRecordActivity;
import com.talvirio.overseas.ui.qifu.XiangLuDaoActivity;
import com.talvirio.overseas.ui.qifu.wishinglamp.BaseInfoActivity;
import com.talvirio.overseas.ui.qifu.wishinglamp.GongDengFragment;
import com.talvirio.overseas.ui.qifu.wishinglamp.LampDetilActivity;
import com.talvirio.overseas.ui.qifu.wishinglamp.LampIntroduceActivity;
import com.talvirio.overseas.ui.qifu.wishinglamp.WishingLampActivity;
import com.talvirio.overseas.ui.qifu.wishinglamp.WishingLampRecordActivity;
import com.talvirio.overseas.ui.qifu.wishinglamp.WishingLampResultActivity;
import com.talvirio.overseas.utils.ActivityUtils;
import com.talvirio.overseas.utils.AnimateUtil;
import com.talvirio.overseas.utils.QiFuUtils;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.Registry;
import stubserver.StandInServer;
import stubserver.Store;

/** The Taoist altar (benefactors, incense, offerings, records) and the wishing lamps. */
@RunWith(PhoneRunner.class)
public class TaoistAltarLampTest {

    /**
     * Runs before each test, so every test starts with a running server, a reset Registry and a
     * cleared double-tap guard; the reset matters here because one test registers its own
     * lamp-history handler.
     */
    @Before
    public void startServer() throws Exception {
        StandInServer.start();
        Registry.reset();
        AppRunner.resetTapGuard();
    }

    @After
    public void settle() {
        // The condition never holds, so this always waits the full two seconds and ignores the
        // result, giving queued callbacks and background replies time to land before the next
        // test's setup.
        AppRunner.runUntil(() -> false, 2);
    }

    /** Signs a member with the given points in through the login screen. */
    private static String logIn(long credit) {
        // The returned string is the member's id, used below as the MemberId key in Store tables;
        // the credit is the starting balance, so 0 puts every paid step behind the points gate
        // first.
        return AppRunner.logIn(Json.map("Email", "altar@example.com",
                "Password", "x", "Name", "Hui", "Credit", credit));
    }

    @Test
    public void aBenefactorChosenAtTheAltarIsEnshrinedOnTheServerAndOnThePhone() throws Exception {
        Activity host = host();
        String member = logIn(0);
        GonFengDao dao = openAltar(host);
        tap(page(dao).getView().findViewById(R.id.gui_ren_leftView));
        // nextStarted waits up to five seconds for the altar to launch an activity and hands back
        // its intent; AppRunner.start then turns that intent into a live screen.
        Intent choose = AppRunner.nextStarted(dao, 5);
        assertEquals(GongFenActivity.class.getName(), choose.getComponent().getClassName());

        GongFenActivity gongFen = (GongFenActivity) AppRunner.start(choose);
        AppRunner.runUntil(() -> gongFen.findViewById(R.id.btn_gr_02) != null, 5);
        tap(gongFen.findViewById(R.id.btn_gr_02));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("GuiRen02", ((TextView) dialog.findViewById(R.id.titile)).getText().toString());
        tap(dialog.findViewById(R.id.btn_querengf));
        // The selection screen finishing is the sign that the enshrinement round trip ended, so
        // the Store and local checks after it see the saved row.
        assertTrue(AppRunner.runUntil(gongFen::isFinishing, 10));

        List<Map<String, Object>> logs = Store.table("guiRenLogs").find("MemberId", member);
        assertEquals(1, logs.size());
        assertEquals("2", String.valueOf(logs.get(0).get("GuiRenId")));
        GuiRenRecordDBManage records = new GuiRenRecordDBManage(dao);
        // queryGuiRenAll returns an int array for this member; index 0 is expected to hold
        // benefactor 2, matching the left slot tapped earlier and the GuiRenId logged on the
        // server.
        int[] enshrined = records.queryGuiRenAll(member);
        records.closeDb();
        assertEquals(2, enshrined[0]);
    }

    /** Waits for the start-up lists (GonFengDao's onResume: QiFuUtils getGuiRen / getIncense). */
    private static void awaitLists(Activity a) {
        // Polls with a fresh XiongDBManage that is closed before the next poll, so no database
        // handle stays open; it passes once at least 44 rows are stored and fails the test after
        // 20 seconds.
        assertTrue(AppRunner.runUntil(() -> {
            XiongDBManage x = new XiongDBManage(a);
            int n = x.queryXiongAll().size();
            x.closeDb();
            return n >= 44;
        }, 20));
    }

    private static void offerInDialog() {
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // Fails with an assertion rather than a NullPointerException when the screen showed no
        // dialog.
        assertNotNull(offer);
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void paidIncenseIsBehindThePointsGateThenBoughtAndBurntAtTheAltar() throws Exception {
        Activity host = host();
        String member = logIn(0);
        GonFengDao dao = openAltar(host);
        awaitLists(dao);
        tap(page(dao).getView().findViewById(R.id.xianglu_layout));
        Activity xiang = AppRunner.start(AppRunner.nextStarted(dao, 5));
        assertEquals(XiangLuDaoActivity.class, xiang.getClass());
        Button burn = xiang.findViewById(R.id.shang_xiang_but02);
        assertEquals("Burn incense (owned: 0)", burn.getText().toString());

        // With nothing owned, the burn button leads to a purchase offer; confirming it at 0 points
        // gets the refusal dialog, and burnLogs stays empty.
        burn.performClick();
        offerInDialog();
        assertTrue(AppRunner.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Not enough points".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 10));
        assertTrue(Store.table("burnLogs").find("MemberId", member).isEmpty());

        // Only the server's balance is raised; the owned count moving from 0 to 3 while Credit
        // drops from 100 to 90 shows a 10-point purchase giving three sticks.
        Store.table("members").edit(member, Json.map("Credit", 100));
        burn.performClick();
        offerInDialog();
        assertTrue(AppRunner.runUntil(() -> burn.getText().toString().equals("Burn incense (owned: 3)"), 10));
        assertEquals("90", String.valueOf(Store.table("members").get(member).get("Credit")));

        // Now that sticks are owned, the same button burns one; the screen finishes with result
        // code 4 and a single burnLogs row naming incense 20.
        burn.performClick();
        offerInDialog();
        assertTrue(AppRunner.runUntil(xiang::isFinishing, 10));
        List<Map<String, Object>> burnt = Store.table("burnLogs").find("MemberId", member);
        assertEquals(1, burnt.size());
        assertEquals("20", String.valueOf(burnt.get(0).get("IncenseId")));
        assertEquals(4, shadowOf(xiang).getResultCode());
    }

    @Test
    public void flowersAndFruitAreOfferedFromTheAltarAndShowInTheRecord() throws Exception {
        Activity host = host();
        String member = logIn(0);
        GonFengDao dao = openAltar(host);
        awaitLists(dao);
        // The vase opens one selection screen and the plate another; each offers its first item
        // and finishes with its own result code, 2 for flowers and 3 for fruit.
        tap(page(dao).getView().findViewById(R.id.huaping_left_layout));
        Activity flowers = AppRunner.start(AppRunner.nextStarted(dao, 5));
        tap(flowers.findViewById(R.id.hua_ping01));
        offerInDialog();
        assertTrue(AppRunner.runUntil(flowers::isFinishing, 10));
        assertEquals(2, shadowOf(flowers).getResultCode());

        tap(page(dao).getView().findViewById(R.id.panzi_letf_layout));
        Activity fruit = AppRunner.start(AppRunner.nextStarted(dao, 5));
        tap(fruit.findViewById(R.id.gong_guo01));
        offerInDialog();
        assertTrue(AppRunner.runUntil(fruit::isFinishing, 10));
        assertEquals(3, shadowOf(fruit).getResultCode());

        List<Map<String, Object>> offered = Store.table("burnLogs").find("MemberId", member);
        assertEquals(2, offered.size());
        // The flower row is expected first because it was offered first.
        assertEquals("Flower", offered.get(0).get("Type"));
        assertEquals("Fruit", offered.get(1).get("Type"));
    }

    /** The content of the options popup an activity keeps in its field popuWindow. */
    private static View popup(Activity a) throws Exception {
        // getDeclaredField searches only the activity's own class, so popuWindow must be declared
        // there and not in a superclass, or NoSuchFieldException fails the test; the popup's
        // content is not part of the activity's view tree, hence the reflection.
        java.lang.reflect.Field f = a.getClass().getDeclaredField("popuWindow");
        f.setAccessible(true);
        return ((android.widget.PopupWindow) f.get(a)).getContentView();
    }

    /** The texts of a view id in each row of a list. */
    private static String rows(ListView list, int id) {
        // Each row is built by calling the adapter's getView with no recycled view, so rows appear
        // even before the ListView lays them out; rows lacking the id are skipped, and texts "A"
        // and "B" give "A|B|", while an empty adapter gives "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView t = row == null ? null : row.findViewById(id);
            if (t != null) {
                sb.append(t.getText()).append('|');
            }
        }
        return sb.toString();
    }

    @Test
    public void theAltarRecordListsTheMembersOfferings() throws Exception {
        Activity host = host();
        String member = logIn(0);
        // The Flower row is seeded straight into the server's store, so finding "Flower 26" in the
        // record list shows the record screen reads its rows from the server.
        Store.table("burnLogs").save(Json.map("MemberId", member, "Location", 0, "IncenseId", 26,
                "IncenseName", "Flower 26", "AddTime", System.currentTimeMillis(), "Content", "", "Type", "Flower"));
        GonFengDao dao = openAltar(host);
        tap(dao.findViewById(R.id.qifu_share));
        // The share button opens the popup, and its first entry leads to the offering record.
        tap(popup(dao).findViewById(R.id.qiuf_popu_but01));
        Activity record = AppRunner.start(AppRunner.nextStarted(dao, 5));
        assertEquals(QiFiRecordActivity.class, record.getClass());
        ListView list = record.findViewById(R.id.list_sx);
        assertTrue(AppRunner.runUntil(() -> rows(list, R.id.text_sx_info).contains("Flower 26"), 10));
    }

    @Test
    public void aWishingLampIsLitBehindThePointsGateWithAWishSeenInTheRecordThenTurnedOff() throws Exception {
        Activity host = host();
        String member = logIn(0);
        Constant.openByActivity(host, "Lamp", "");
        Activity lamps = AppRunner.start(shadowOf(host).getNextStartedActivity());
        assertEquals(WishingLampActivity.class, lamps.getClass());
        RecyclerView grid = lamps.findViewById(R.id.recyclerview);
        // The grid fills asynchronously; the wait needs both eight items and a bound holder at
        // position 0 before that holder's view can be tapped.
        assertTrue(AppRunner.runUntil(() -> grid.getAdapter().getItemCount() == 8
                && grid.findViewHolderForAdapterPosition(0) != null, 20));
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Wealth lamp", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());

        tap(first);
        Activity intro = AppRunner.start(AppRunner.nextStarted(lamps, 5));
        assertEquals(LampIntroduceActivity.class, intro.getClass());
        tap(intro.findViewById(R.id.iv_diandeng));
        tap(intro.findViewById(R.id.rl_one));
        tap(intro.findViewById(R.id.tv_gongqing));
        // The gate dialog's prompt is expected to mention the 200-point price while the member
        // holds 0, and no lamp order may exist yet.
        Dialog gate = ShadowDialog.getLatestDialog();
        String prompt = ((TextView) gate.findViewById(R.id.buy_dialog_text)).getText().toString();
        assertTrue(prompt, prompt.contains("200"));
        assertTrue(Store.table("lampOrders").find("MemberId", member).isEmpty());

        // the member gets 300 points (as a recharge would give them)
        Store.table("members").edit(member, Json.map("Credit", 300));
        // The 300 points are written both on the server and under the Integration key of the login
        // preferences, so the screens and the server hold the same balance.
        host.getSharedPreferences("ShareLoginTag", 0).edit().putLong("Integration", 300).commit();
        gate.dismiss();
        // This pass taps only iv_diandeng and tv_gongqing, leaving rl_one as chosen on the first
        // pass.
        tap(intro.findViewById(R.id.iv_diandeng));
        tap(intro.findViewById(R.id.tv_gongqing));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.buy_dialog_but01));
        Activity info = AppRunner.start(AppRunner.nextStarted(intro, 10));
        assertEquals(BaseInfoActivity.class, info.getClass());
        // 300 points less the 200-point price leaves 100 on the server once the order is placed.
        assertEquals("100", String.valueOf(Store.table("members").get(member).get("Credit")));

        tap(info.findViewById(R.id.tv_xuyuan));
        // A wish is required: tapping with an empty field shows a toast and moves on to nothing,
        // and only after text is entered does the confirm dialog appear.
        assertEquals("Please choose a wish or write one", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.et_hope)).setText("Good health for my mother");
        tap(info.findViewById(R.id.tv_xuyuan));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.self_dialog_yes));
        Activity result = AppRunner.start(AppRunner.nextStarted(info, 10));
        assertEquals(WishingLampResultActivity.class, result.getClass());
        Map<String, Object> order = Store.table("lampOrders").find("MemberId", member).get(0);
        assertTrue(String.valueOf(order.get("Wish")).contains("Good health for my mother"));
        assertEquals("Hui", order.get("WishUserName"));

        tap(result.findViewById(R.id.iv_more));
        tap(popup(result).findViewById(R.id.qiuf_popu_but01));
        Activity record = AppRunner.start(AppRunner.nextStarted(result, 5));
        assertEquals(WishingLampRecordActivity.class, record.getClass());
        // The record screen holds its lists in GongDengFragment pages, so the poll checks every
        // such fragment with a view until one lists the wish that arrived from the server.
        assertTrue(AppRunner.runUntil(() -> {
            for (Fragment f : ((FragmentActivity) record).getSupportFragmentManager().getFragments()) {
                if (f instanceof GongDengFragment && f.getView() != null
                        && rows(f.getView().findViewById(R.id.listview), R.id.tv_hope).contains("Good health for my mother")) {
                    return true;
                }
            }
            return false;
        }, 10));

        tap(result.findViewById(R.id.iv_lamp));
        Activity detail = AppRunner.start(AppRunner.nextStarted(result, 5));
        assertEquals(LampDetilActivity.class, detail.getClass());
        tap(detail.findViewById(R.id.tv_finish_lamp));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.self_dialog_yes));
        // The order is fetched again by its Id on each poll, and the test expects its Status to
        // become "3" after the turn-off is confirmed.
        assertTrue(AppRunner.runUntil(() -> "3".equals(String.valueOf(
                Store.table("lampOrders").get(String.valueOf(order.get("Id"))).get("Status"))), 10));
    }

    @Test
    public void theLampRecordClosedWhileItsListIsOnTheWayClosesQuietly() throws Exception {
        String member = logIn(0);
        // A lit order is seeded so the history request has a row to return once it is let through.
        Store.table("lampOrders").save(Json.map("MemberId", member, "LampId", 1, "LampName", "Wealth lamp",
                "Status", 1, "StartTime", LocalDate.now() + " 00:00:00", "EndTime", LocalDate.now().plusMonths(1) + " 00:00:00",
                "GongDengType", 1, "Wish", "Peace", "WishUserName", "Hui", "WishForUser", "", "WishUserSex", ""));
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch closed = new CountDownLatch(1);
        // The stock handler is kept so the wrapper can answer with the normal reply after its
        // hold.
        Registry.Handler history = Registry.find("lampHistoryByMemberId");
        // The wrapper signals that the request arrived, then blocks until the screen has been
        // closed, bounded at ten seconds so a failed test cannot stall the server.
        Registry.register("lampHistoryByMemberId", call -> {
            asked.countDown();
            closed.await(10, TimeUnit.SECONDS);
            return history.handle(call);
        });
        ActivityController<WishingLampRecordActivity> record = Robolectric.buildActivity(WishingLampRecordActivity.class).setup();
        assertTrue(AppRunner.runUntil(() -> asked.getCount() == 0, 10));
        // the user closes the screen while the list is on its way, and then it comes
        record.pause().stop().destroy();
        closed.countDown();
        // No assertion follows: the test passes if the late answer reaching a destroyed screen
        // throws nothing during these two seconds.
        AppRunner.runUntil(() -> false, 2);
    }

    @Test
    public void anInstallsLampRecordsAreKeptWhenItsLampDatabaseIsUpgraded() {
        Activity host = host();
        LampBean lamp = new LampBean();
        lamp.Id = 1;
        lamp.payId = "p1";
        lamp.LampName = "Wealth lamp";
        LampDBManager records = new LampDBManager(host);
        records.addLampRecord(lamp, "7");
        records.closeDb();
        // what opening the database with a raised version runs on it
        LampDBHelper helper = new LampDBHelper(host);
        // onUpgrade from version 1 to 2 is called directly on the writable database, the same call
        // an open with a raised version makes; the record saved under "7" with payId "p1" must
        // still be found afterwards.
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        helper.close();
        records = new LampDBManager(host);
        assertTrue(records.queryLampExist("7", "p1"));
        records.closeDb();
    }

    @Test
    public void theStartUpListsOfBenefactorsAndOfferingsAreStoredOnThePhone() {
        Activity host = host();
        QiFuUtils utils = new QiFuUtils(host);
        // Before any fetch the benefactor flag is false; both flags turning true marks the two
        // lists as stored.
        assertFalse(utils.getIsDataToGuiRen());
        utils.getGuiRen();
        utils.getIncense();
        assertTrue(AppRunner.runUntil(() -> utils.getIsDataToGuiRen() && utils.getIsDataToIncense(), 20));
        GuiRenDBManage guiRens = new GuiRenDBManage(host);
        // The fetch leaves 16 benefactors, the first named GuiRen01, and six rows of tribute type
        // "Incense" with value 1.
        assertEquals(16, guiRens.queryGuiRen().size());
        assertEquals("GuiRen01", guiRens.queryGuiRen().get(0).getName());
        guiRens.closeDb();
        XiongDBManage offerings = new XiongDBManage(host);
        assertEquals(6, offerings.queryXiongByTributeType("Incense", 1).size());
        offerings.closeDb();
    }

    @Test
    public void rulesOfTheAltar() {
        // the benefactor records (and days) sent with an offering: only slots holding both
        assertEquals("5,7", QiFuUtils.getGuiRenLogList(3, 5, 8, 7));
        // A zero in the third argument drops the 7-from-8 pair's first member, leaving "5", and
        // all zeros give an empty string.
        assertEquals("5", QiFuUtils.getGuiRenLogList(3, 5, 0, 7));
        assertEquals("", QiFuUtils.getGuiRenLogList(0, 0, 0, 0));
        assertEquals("2", QiFuUtils.getDaylist(0, 9, 1, 4, 11, 2));
        // The int comes first and the string second in the name: 2 and "42" give
        // "QIFUTAI_PREFERENCE_2_42".
        assertEquals("QIFUTAI_PREFERENCE_2_42", QiFuUtils.getQifutaiPreference("42", 2));
        // a day number counts whole local days
        int day = QiFuUtils.getCurrentData(System.currentTimeMillis());
        // Adding exactly 24 hours to now is expected to raise the day number by exactly one.
        assertEquals(day + 1, QiFuUtils.getCurrentData(System.currentTimeMillis() + 24L * 3600 * 1000));
        // the double-tap guard: a tap acts, a second one within 500 ms does not, a later one does
        assertTrue(ActivityUtils.isFastClick());
        assertFalse(ActivityUtils.isFastClick());
        // Idling the main looper for 500 ms advances the clock the guard reads, so the third call
        // is allowed again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(ActivityUtils.isFastClick());
    }

    @Test
    public void aLampGlowStartedWithoutASetIsHandedBackAndStops() {
        // Given no set, startAnimator builds one and returns it already running; cancel stops it.
        AnimatorSet glow = AnimateUtil.startAnimator(null, new ImageView(host()));
        assertTrue(glow.isRunning());
        glow.cancel();
        assertFalse(glow.isRunning());
    }

    @Test
    public void aLampTurnRestartedFromTheKeptSetIsHandedBackAndStops() {
        ImageView lamp = new ImageView(host());
        AnimatorSet first = AnimateUtil.startRotationAnimator(null, lamp);
        // Handing the first set back returns a running set while the first is no longer running.
        AnimatorSet kept = AnimateUtil.startRotationAnimator(first, lamp);
        assertFalse(first.isRunning());
        assertTrue(kept.isRunning());
        kept.cancel();
        assertFalse(kept.isRunning());
    }
}
