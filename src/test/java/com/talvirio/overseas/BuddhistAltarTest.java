/*
 * Exercises the Buddhist altar screens with Robolectric: opening the altar through the app's
 * route, choosing a Buddha, making a wish, making offerings, reading records, and the limits and
 * completion rules. Most tests open and close the altar once first, because its first opening
 * fills the phone's database with the Buddha and offering lists that WishingActivity and the
 * FoDBManage lookups read. Server state lives in Store tables such as buddhaLogs and
 * buddhaTributeLogs. Helper prayer seeds those tables, and each test checks them after its
 * actions. Other helpers find started screens, lay out RecyclerView items, space taps for the
 * altar's double-tap guard and answer offering dialogs.
 */
package com.talvirio.overseas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvirio.overseas.ben.QifuBase;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.db.FoDBManage;
import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.ui.qifufo.FoActivity;
import com.talvirio.overseas.ui.qifufo.FoIntroduction;
import com.talvirio.overseas.ui.qifufo.GongFengFo;
import com.talvirio.overseas.ui.qifufo.GongFengFragment;
import com.talvirio.overseas.ui.qifufo.HuaPingActivity;
import com.talvirio.overseas.ui.qifufo.QifuRecording;
import com.talvirio.overseas.ui.qifufo.WishingActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import me.goldze.mvvmhabit.pojo.StuffVo;

import stubserver.Json;
import stubserver.Registry;
import stubserver.StandInServer;
import stubserver.Store;

/** The Buddhist altar: choose a Buddha, make a wish, offerings, records. */
@RunWith(PhoneRunner.class)
public class BuddhistAltarTest {

    @Before
    public void startServer() throws Exception {
        // Every test starts with the server running, the handler registry reset and the tap guard
        // cleared, so a tap from the previous test cannot cause this test's first tap to be
        // ignored.
        StandInServer.start();
        Registry.reset();
        AppRunner.resetTapGuard();
    }

    @After
    public void settle() {
        // The condition never holds, so this only lets work still queued by the test run for one
        // second before the test ends.
        AppRunner.runUntil(() -> false, 1);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The next screen the app started (the main screen's permission request is no screen). */
    static Intent started(Activity activity, long seconds) {
        // A one-element array lets the lambda keep the Intent it found.
        Intent[] next = new Intent[1];
        // Each poll consumes one Intent from the started queue. An Intent without a component,
        // such as the main screen's permission request, is discarded, and the next one is read on
        // a later poll. The result is null if nothing qualifies within the given seconds.
        AppRunner.runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && next[0].getComponent() != null, seconds);
        return next[0];
    }

    /**
     * Opens the altar the way the app's route "QiFuFo" does, from the main screen; on its first
     * opening it keeps the Buddha and offering lists in the phone's database, which the other
     * screens read.
     */
    static GongFengFo altar() throws Exception {
        MainCardActivity main = Robolectric.buildActivity(MainCardActivity.class).setup().get();
        // Opens the altar through the same "QiFuFo" route the app uses, rather than building
        // GongFengFo directly.
        Constant.openByActivity(main, "QiFuFo", "");
        Intent next = started(main, 5);
        assertEquals(GongFengFo.class.getName(), next.getComponent().getClassName());
        GongFengFo altar = (GongFengFo) AppRunner.start(next);
        // the Buddha and offering lists land in the local database
        AppRunner.runUntil(() -> StandInServer.log().toString().contains("TributeListForTraditional")
                && altar.getSupportFragmentManager().getFragments().size() > 0, 10);
        // Waits for the TributeListForTraditional call in the server log and for at least one page
        // fragment, then gives a further second so the database writes can finish.
        AppRunner.runUntil(() -> false, 1);
        return altar;
    }

    /** The item view at a position of a RecyclerView, after layout. */
    static View item(RecyclerView list, int position) {
        // The list is measured 1080 wide and at most 4000 tall, then laid out, so that it binds
        // view holders. A position that does not fit has no holder, and the null result fails when
        // itemView is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theAltarOpensTheBuddhaChoiceAndItsIntroduction() throws Exception {
        GongFengFo altar = altar();
        tap(page(altar), R.id.fo_icon_layout);
        Intent choose = started(altar, 5);
        assertEquals(FoActivity.class.getName(), choose.getComponent().getClassName());

        FoActivity foActivity = (FoActivity) AppRunner.start(choose);
        Fragment buddhas = foActivity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = buddhas.getView().findViewById(R.id.id_recyclerview);
        // The choice fragment lists six Buddhas from the phone's database.
        assertEquals(6, list.getAdapter().getItemCount());
        // Position 2 is the Medicine Buddha, as the introduction checked below shows.
        item(list, 2).performClick();
        Intent intro = started(foActivity, 5);
        assertEquals(FoIntroduction.class.getName(), intro.getComponent().getClassName());

        FoIntroduction introduction = (FoIntroduction) AppRunner.start(intro);
        assertEquals("Medicine Buddha  Blesses health", ((TextView) introduction.findViewById(R.id.fo_name)).getText().toString());
        assertTrue(((TextView) introduction.findViewById(R.id.introduction)).getText().toString()
                .contains("Medicine Buddha brings health"));
        // The introduction's button leads straight to the wish screen.
        introduction.findViewById(R.id.gong_fn_but).performClick();
        assertEquals(WishingActivity.class.getName(), started(introduction, 5).getComponent().getClassName());
    }

    /** How many receivers an in-app broadcast of that action reaches now. */
    static int receivers(String action) {
        // Reads LocalBroadcastManager's private mActions map, which maps each action to its
        // registered receivers; an action with no entry counts as zero receivers.
        Map<String, List<?>> actions = ReflectionHelpers.getField(LocalBroadcastManager.getInstance(app()), "mActions");
        return actions.containsKey(action) ? actions.get(action).size() : 0;
    }

    @Test
    public void leavingTheAltarStopsItsPagesListeningForLampChanges() throws Exception {
        MainCardActivity main = Robolectric.buildActivity(MainCardActivity.class).setup().get();
        // The count before the altar opens is the baseline, since other screens may already be
        // listening for this action.
        int before = receivers("lamp.change.broast");
        Constant.openByActivity(main, "QiFuFo", "");
        ActivityController<GongFengFo> altar = Robolectric.buildActivity(GongFengFo.class, started(main, 5)).setup();
        // Opening the altar must add at least one receiver. After pause, stop and destroy, the
        // count must be back at the baseline, so no receiver the altar added is left behind.
        assertTrue(AppRunner.runUntil(() -> receivers("lamp.change.broast") > before, 10));
        altar.pause().stop().destroy();
        assertEquals(before, receivers("lamp.change.broast"));
    }

    @Test
    public void theMembersOfferingsAsTheServerSendsThemCanBeSerializedWhole() throws Exception {
        // One offering group holding one item, in the shape the server sends.
        String reply = "{\"OfferingInfoList\":[{\"Name\":\"Flowers\",\"InfoList\":[{\"OfferingsId\":\"b1\","
                + "\"Title\":\"Lotus\",\"Price\":10,\"Quantity\":2}]}]}";
        Gson gson = new Gson();
        StuffVo offerings = gson.fromJson(reply, StuffVo.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Java serialization throws NotSerializableException if any object reachable from StuffVo
        // is not Serializable. Reading the bytes back and comparing both objects as JSON shows no
        // part was lost.
        new ObjectOutputStream(bytes).writeObject(offerings);
        Object back = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(gson.toJson(offerings), gson.toJson(back));
    }

    /** Logs in through the login screen, as a member the server knows with these points. */
    static String logIn(int credit) {
        // The returned member id is what each test uses as the key for its Store lookups.
        return AppRunner.logIn(Json.map("Email", "mei@example.com",
                "Password", "secret", "Name", "Mei", "Credit", credit));
    }

    /** A prayer of the member on the server, with the offerings already made today. */
    static String prayer(String memberId, int buddhaId, int days, String... todaysTributeIds) {
        // Saves a buddhaLogs row with Status 0 and the given Duration, and keeps its generated Id
        // as a string. Each tribute id then gets a buddhaTributeLogs row dated today at 07:00, so
        // it counts as today's offering whatever day the test runs.
        String id = String.valueOf(Store.table("buddhaLogs").save(Json.map("MemberId", memberId, "BuddhaId", buddhaId,
                "Name", "Medicine Buddha", "Type", "Buddha", "Wish", "Health", "Duration", days, "Status", 0,
                "AddTime", "2026-01-01 08:00:00", "WorshipTime", "")).get("Id"));
        for (String tributeId : todaysTributeIds) {
            Store.table("buddhaTributeLogs").save(Json.map("MemberId", memberId, "BuddhaLogId", id,
                    "TributeId", Integer.parseInt(tributeId), "AddTime", LocalDate.now() + " 07:00:00"));
        }
        return id;
    }

    /** The altar's page for its i-th prayer (the pages are made in the order of the prayers). */
    static Fragment page(GongFengFo altar, int i) {
        // Only GongFengFragment pages are counted, since any other fragment held by the manager
        // would shift the index. Asking for i beyond the page count throws
        // IndexOutOfBoundsException.
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : altar.getSupportFragmentManager().getFragments()) {
            if (f instanceof GongFengFragment) {
                pages.add(f);
            }
        }
        return pages.get(i);
    }

    static Fragment page(GongFengFo altar) {
        return page(altar, 0);
    }

    /** Taps an offering tile and answers its dialog with "Offer". */
    static void offer(Activity screen, int tile) {
        screen.findViewById(tile).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps a view of an altar page, a moment after any earlier tap (the altar ignores double taps). */
    static void tap(Fragment page, int id) {
        AppRunner.tap(page.getView().findViewById(id));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aWishEnshrinesTheBuddhaOnTheServerAndInTheLocalRecords() throws Exception {
        // The altar is opened and closed only so that the Buddha list is in the phone's database
        // before queryFoById reads it.
        altar().finish();
        String memberId = logIn(0);
        FoDBManage db = new FoDBManage(app());
        Intent intent = new Intent(app(), WishingActivity.class).putExtra(WishingActivity.FO_BASE, db.queryFoById(1));
        db.closeDb();
        WishingActivity wishing = Robolectric.buildActivity(WishingActivity.class, intent).setup().get();

        // The first preset wish is chosen; as the saved "Health A new job" shows, the preset and
        // the typed text are joined with a space.
        wishing.findViewById(R.id.wishing_text01).performClick();
        ((EditText) wishing.findViewById(R.id.xing_yuan_edit)).setText("A new job");
        // The counter counts only the typed text: "A new job" is 9 characters out of 100.
        assertEquals("9/100字", ((TextView) wishing.findViewById(R.id.text_number)).getText().toString());
        wishing.findViewById(R.id.activity_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.fo_does)).getText().toString().contains("Shakyamuni Buddha"));
        dialog.findViewById(R.id.start_qiFu).performClick();

        // Once the server accepts the wish, the screen finishes.
        assertTrue(AppRunner.runUntil(wishing::isFinishing, 10));
        Map<String, Object> saved = Store.table("buddhaLogs").find("MemberId", memberId).get(0);
        assertEquals("Health A new job", saved.get("Wish"));
        // Result code 1 and a localId extra go back to the caller; the localId finds the same
        // prayer, Buddha 1, in the phone's records.
        assertEquals(1, shadowOf(wishing).getResultCode());
        db = new FoDBManage(app());
        QifuBase local = db.queryQiFuByLocalId(shadowOf(wishing).getResultIntent().getStringExtra("localId"));
        db.closeDb();
        assertEquals(1, local.getBuddhaId());
        assertEquals("Health A new job", local.getWish());
    }

    @Test
    public void aFlowerOfferingIsSavedAndASecondOneTheSameDayIsRefused() throws Exception {
        String memberId = logIn(0);
        // A prayer to Buddha 3 with Duration 2 and no offering yet today.
        String prayerId = prayer(memberId, 3, 2);
        GongFengFo altar = altar();

        tap(page(altar), R.id.huaping_left_layout);
        Intent flowers = started(altar, 5);
        // The flower screen receives the prayer's server id as buddhaLogId.
        assertEquals(prayerId, flowers.getStringExtra("buddhaLogId"));
        Activity vase = AppRunner.start(flowers);
        assertTrue(((TextView) vase.findViewById(R.id.hua_credit01)).getText().toString().startsWith("Flower 1("));
        offer(vase, R.id.hua_ping01);
        assertTrue(AppRunner.runUntil(vase::isFinishing, 10));
        // Result code 2 reports a flower offering back to the altar.
        assertEquals(2, shadowOf(vase).getResultCode());
        assertEquals(1, Store.table("buddhaTributeLogs").find("BuddhaLogId", prayerId).size());
        // Duration goes from 2 to 3, so the offering added one day.
        assertEquals(3, ((Number) Store.table("buddhaLogs").get(prayerId).get("Duration")).intValue());

        // Same Intent, a different tile, same day: the server refuses it, the gongfengFo_text13
        // toast shows, the screen stays open and no second log row is written.
        Activity again = AppRunner.start(flowers);
        offer(again, R.id.hua_ping02);
        assertTrue(AppRunner.runUntil(() -> app().getString(R.string.gongfengFo_text13).equals(toast()), 10));
        assertFalse(again.isFinishing());
        assertEquals(1, Store.table("buddhaTributeLogs").find("BuddhaLogId", prayerId).size());
    }

    @Test
    public void aPaidOfferingNeedsALoginAndEnoughPointsToBuy() throws Exception {
        altar().finish();
        Intent flowers = new Intent(app(), HuaPingActivity.class).putExtra("buddhaLogId", "1");
        Activity loggedOut = AppRunner.start(flowers);
        // Logged out, tapping this paid tile shows a tip dialog with the gongFeng_text5 text
        // instead of the offer dialog.
        loggedOut.findViewById(R.id.hua_ping04).performClick();
        assertEquals(app().getString(R.string.gongFeng_text5),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tiptext)).getText().toString());

        // 5 points is below the 10 this tile costs, as its label checked further down shows.
        String memberId = logIn(5);
        Activity poor = AppRunner.start(flowers);
        offer(poor, R.id.hua_ping04);
        assertTrue(AppRunner.runUntil(() -> app().getString(R.string.lamp_introduec_text1).equals(toast()), 10));
        // The lamp_introduec_text1 toast reports the refusal, and no stock row is created for the
        // member.
        assertTrue(Store.table("buddhaTributeStock").find("MemberId", memberId).isEmpty());

        // The member's Credit is raised in the Store before the next flower screen opens.
        Store.table("members").edit(memberId, Json.map("Credit", 100));
        Activity rich = AppRunner.start(flowers);
        offer(rich, R.id.hua_ping04);
        assertEquals("Flower 4(10" + app().getString(R.string.month_pay_text3) + ")",
                ((TextView) rich.findViewById(R.id.hua_credit04)).getText().toString());
        TextView name = rich.findViewById(R.id.hua_name04);
        // One purchase costs 10 points, taking Credit from 100 to 90. The name then shows "10
        // points(3)", matching the stock row's Quantity of 3.
        assertTrue(AppRunner.runUntil(() -> "10 points(3)".equals(name.getText().toString()), 10));
        assertEquals(90, ((Number) Store.table("members").get(memberId).get("Credit")).intValue());
        assertEquals(3, ((Number) Store.table("buddhaTributeStock").find("MemberId", memberId).get(0).get("Quantity")).intValue());
    }

    @Test
    public void fruitAndIncenseAreOfferedInTheirTurn() throws Exception {
        altar().finish();
        String memberId = logIn(0);
        // One prayer has one offering logged today; the other has four.
        String fruitDue = prayer(memberId, 3, 1, "7");
        String incenseDue = prayer(memberId, 4, 1, "7", "13", "19", "25");
        GongFengFo altar = altar();

        // On the first page the burner is refused with a toast asking for fruit first.
        tap(page(altar, 0), R.id.xianglu_layout);
        assertEquals("Please offer fruit on the left plate first", toast());
        tap(page(altar, 0), R.id.panzi_letf_layout);
        Activity plate = AppRunner.start(started(altar, 5));
        offer(plate, R.id.gong_guo01);
        assertTrue(AppRunner.runUntil(plate::isFinishing, 10));
        // Result code 3 reports the fruit offering, and that prayer now has two logs for today.
        assertEquals(3, shadowOf(plate).getResultCode());
        assertEquals(2, Store.table("buddhaTributeLogs").find("BuddhaLogId", fruitDue).size());

        // The second page's prayer already has four offerings today, so the burner screen opens.
        tap(page(altar, 1), R.id.xianglu_layout);
        Activity burner = AppRunner.start(started(altar, 5));
        offer(burner, R.id.xiaong_lu01);
        assertTrue(AppRunner.runUntil(burner::isFinishing, 10));
        // Result code 4 reports the incense offering, and the newest log row has TributeId 1.
        assertEquals(4, shadowOf(burner).getResultCode());
        List<Map<String, Object>> logs = Store.table("buddhaTributeLogs").find("BuddhaLogId", incenseDue);
        assertEquals(1, ((Number) logs.get(logs.size() - 1).get("TributeId")).intValue());
    }

    @Test
    public void theRecordsListPrayersInProgressAndCompleteWithTheirOfferings() throws Exception {
        altar().finish();
        String memberId = logIn(0);
        // An in-progress prayer with two offerings logged today.
        prayer(memberId, 3, 2, "7", "13");
        String done = prayer(memberId, 1, 7);
        // Status 1 moves this prayer to the complete list, and its changed Name tells its row
        // apart.
        Store.table("buddhaLogs").edit(done, Json.map("Status", 1, "Name", "Shakyamuni Buddha"));
        GongFengFo altar = altar();

        altar.findViewById(R.id.qifu_menu).performClick();
        // The menu is a PopupWindow, so it is found through the application shadow's latest popup
        // rather than among the activity's views.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.qiuf_popu_but01).performClick();
        QifuRecording records = (QifuRecording) AppRunner.start(started(altar, 5));
        RecyclerView inProgress = records.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.id_recyclerview);
        assertTrue(AppRunner.runUntil(() -> inProgress.getAdapter().getItemCount() == 1, 10));
        View row = item(inProgress, 0);
        // The row's wish text is recording_text4 followed by the wish.
        assertEquals(app().getString(R.string.recording_text4) + "Health",
                ((TextView) row.findViewById(R.id.qifu_wish)).getText().toString());
        // Tapping the row opens a details dialog whose list holds the prayer's two offerings from
        // today.
        row.performClick();
        assertTrue(AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.details_recyclerview) != null, 10));
        RecyclerView offerings = ShadowDialog.getLatestDialog().findViewById(R.id.details_recyclerview);
        assertEquals(2, offerings.getAdapter().getItemCount());

        records.findViewById(R.id.fo_type02).performClick();
        // The complete tab's fragment is created on the first switch, so the wait is for a second
        // fragment.
        AppRunner.runUntil(() -> records.getSupportFragmentManager().getFragments().size() == 2, 5);
        RecyclerView complete = records.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.id_recyclerview);
        assertTrue(AppRunner.runUntil(() -> complete.getAdapter().getItemCount() == 1, 10));
        assertTrue(((TextView) item(complete, 0).findViewById(R.id.fo_need_today)).getText().toString()
                .startsWith("Shakyamuni Buddha"));
    }

    @Test
    public void elevenCompletePrayersAreAllListedOnceTheUserScrollsToTheEnd() throws Exception {
        altar().finish();
        String memberId = logIn(0);
        // Eleven complete prayers, each saved as its own Buddha 1 prayer and then edited to Status
        // 1.
        for (int i = 0; i < 11; i++) {
            Store.table("buddhaLogs").edit(prayer(memberId, 1, 7), Json.map("Status", 1));
        }
        GongFengFo altar = altar();

        altar.findViewById(R.id.qifu_menu).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.qiuf_popu_but01).performClick();
        QifuRecording records = (QifuRecording) AppRunner.start(started(altar, 5));
        records.findViewById(R.id.fo_type02).performClick();
        AppRunner.runUntil(() -> records.getSupportFragmentManager().getFragments().size() == 2, 5);
        RecyclerView complete = records.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.id_recyclerview);
        // The complete list first shows ten rows. Scrolling to position 9 and binding it loads the
        // eleventh, so the count reaches 11.
        assertTrue(AppRunner.runUntil(() -> complete.getAdapter().getItemCount() == 10, 10));
        complete.scrollToPosition(9);
        item(complete, 9);
        assertTrue(AppRunner.runUntil(() -> complete.getAdapter().getItemCount() == 11, 10));
    }

    @Test
    public void aPrayerThatReachesItsBuddhasDaysIsCompletedOnOpening() throws Exception {
        altar().finish();
        String memberId = logIn(0);
        // Buddha 1 with Duration 7 and Buddha 2 with Duration 20, both in progress.
        String full = prayer(memberId, 1, 7);
        String short1 = prayer(memberId, 2, 20);
        altar();

        // Opening the altar shows a completion dialog for the Buddha 1 prayer and sets its Status
        // to 1 on the server, while the Buddha 2 prayer stays at 0.
        assertTrue(AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog()
                .findViewById(R.id.perfect_title) != null, 10));
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.perfect_description);
        // The description starts with eight spaces, then the Buddha's name and the
        // gongfengFo_text20 text.
        assertEquals("        Shakyamuni Buddha" + app().getString(R.string.gongfengFo_text20), text.getText().toString());
        assertEquals(1, ((Number) Store.table("buddhaLogs").get(full).get("Status")).intValue());
        assertEquals(0, ((Number) Store.table("buddhaLogs").get(short1).get("Status")).intValue());
    }

    @Test
    public void aFourthPrayerIsRefusedAndTheWishScreenStaysOpen() throws Exception {
        altar().finish();
        String memberId = logIn(0);
        // Three prayers are already in progress before the fourth is attempted.
        prayer(memberId, 3, 1);
        prayer(memberId, 4, 1);
        prayer(memberId, 5, 1);
        FoDBManage db = new FoDBManage(app());
        Intent intent = new Intent(app(), WishingActivity.class).putExtra(WishingActivity.FO_BASE, db.queryFoById(2));
        db.closeDb();
        WishingActivity wishing = Robolectric.buildActivity(WishingActivity.class, intent).setup().get();

        wishing.findViewById(R.id.wishing_text02).performClick();
        wishing.findViewById(R.id.activity_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.start_qiFu).performClick();
        // The server refuses the fourth prayer. The gongfengFo_text32 toast shows, the screen
        // stays open and only three buddhaLogs rows exist.
        assertTrue(AppRunner.runUntil(() -> app().getString(R.string.gongfengFo_text32).equals(toast()), 10));
        assertFalse(wishing.isFinishing());
        assertEquals(3, Store.table("buddhaLogs").find("MemberId", memberId).size());
    }

    @Test
    public void aWishMadeLoggedOutIsKeptOnThePhoneAndEnshrinedOnTheAltar() throws Exception {
        // No member is logged in during this test.
        GongFengFo altar = altar();
        tap(page(altar), R.id.fo_icon_layout);
        // The altar has started FoActivity; its Intent is kept so the wish result can be delivered
        // against it.
        Intent choose = started(altar, 5);
        FoDBManage db = new FoDBManage(app());
        Intent intent = new Intent(app(), WishingActivity.class).putExtra(WishingActivity.FO_BASE, db.queryFoById(7));
        db.closeDb();
        WishingActivity wishing = Robolectric.buildActivity(WishingActivity.class, intent).setup().get();
        ((EditText) wishing.findViewById(R.id.xing_yuan_edit)).setText("Peace at home");
        wishing.findViewById(R.id.activity_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.start_qiFu).performClick();
        // Logged out, the wish screen finishes straight after start_qiFu without waiting for the
        // server.
        assertTrue(wishing.isFinishing());
        String localId = shadowOf(wishing).getResultIntent().getStringExtra("localId");

        // Result code 1 with the localId is delivered to the altar as if it came back from the
        // choice screen.
        shadowOf(altar).receiveResult(choose, 1, shadowOf(wishing).getResultIntent());
        tap(page(altar), R.id.huaping_left_layout);
        Intent flowers = started(altar, 5);
        assertEquals(HuaPingActivity.class.getName(), flowers.getComponent().getClassName());
        // With no server prayer, the flower tap passes the phone's localId as foLocalId instead of
        // a buddhaLogId.
        assertEquals(localId, flowers.getStringExtra("foLocalId"));
        db = new FoDBManage(app());
        // queryQiFuByIng with "0" finds the new wish on the phone, and the server's buddhaLogs
        // table stays empty.
        List<QifuBase> onPhone = db.queryQiFuByIng("0");
        db.closeDb();
        assertEquals("Peace at home", onPhone.get(0).getWish());
        assertTrue(Store.table("buddhaLogs").list().isEmpty());
    }
}
