package com.talvirio.overseas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.common.Payment;
import com.talvirio.overseas.service.FoBgMusic;
import com.talvirio.overseas.ui.luckybag.FillwishDetailsActivity;
import com.talvirio.overseas.ui.luckybag.MyBagActivity;
import com.talvirio.overseas.ui.qifufo.GongFengFo;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.Json;
import stubserver.Registry;
import stubserver.StandInServer;
import stubserver.Store;

/** The Buddhist altar's music, and a lucky bag's upgrade and realisation. */
@RunWith(PhoneRunner.class)
public class MusicUpgradeRealizeTest {

    @Before
    public void startServer() throws Exception {
        // The server is started before its registry is reset, and the tap guard is cleared too, so
        // no stored data or guard state carries over from an earlier test.
        StandInServer.start();
        Registry.reset();
        AppRunner.resetTapGuard();
    }

    @After
    public void settle() {
        // The condition is never true, so this always waits the full span of 1, which lets
        // callbacks queued by the test run before the next test starts.
        AppRunner.runUntil(() -> false, 1);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void theBuddhistAltarPlaysItsMusicUntilItClosesUnlessSwitchedOff() throws Exception {
        // Captures the player created for R.raw.fo_music so its state can be read once the service
        // plays it.
        AtomicReference<ShadowMediaPlayer> player = WorshipServicesLampsTest.player(R.raw.fo_music);
        GongFengFo altar = BuddhistAltarTest.altar();
        // Robolectric does not run a started service by itself, so the intent the altar sent,
        // awaited for up to 5, is used to build and start the service by hand.
        Intent music = WorshipServicesLampsTest.startedService(FoBgMusic.class, 5);
        assertNotNull(music);
        ServiceController<FoBgMusic> service = Robolectric.buildService(FoBgMusic.class, music).create().startCommand(0, 1);
        assertTrue(AppRunner.runUntil(() -> player.get() != null
                && player.get().getState() == ShadowMediaPlayer.State.STARTED, 5));
        assertEquals(R.raw.fo_music, player.get().getSourceResId());

        // qifu_quick switches the music off: the altar must stop the service, and the test then
        // destroys it itself so the player's STOPPED state can be seen.
        altar.findViewById(R.id.qifu_quick).performClick();
        assertTrue(WorshipServicesLampsTest.stoppedService(FoBgMusic.class));
        service.destroy();
        assertEquals(ShadowMediaPlayer.State.STOPPED, player.get().getState());
        // The altar is closed and opened again; with the music switched off, no service start may
        // appear within 2, so the choice outlives the screen.
        altar.finish();
        BuddhistAltarTest.altar();
        assertNull(WorshipServicesLampsTest.startedService(FoBgMusic.class, 2));
    }

    /** Logs in with these points through the login screen. */
    private static String logIn(int credit) {
        // Returns the new member's id, which later Store edits and bag purchases use.
        return BuddhistAltarTest.logIn(credit);
    }

    /** A bought bag with a wish written into it. */
    private static String wishedBag(String memberId, int brandId) {
        // The wish row shares the order's Payno so the detail screen finds it; IsRealize starts
        // false so the tests can see realisation turn it true.
        String payno = LuckyBagTest.paidBag(memberId, brandId);
        Store.table("wealthWishes").save(Json.map("Payno", payno, "Wish", "A house by the sea",
                "UserString", "Mei|Female|1990", "IsPrivate", false, "IsRealize", false, "AddTime", "2026-01-01 08:00:00"));
        return payno;
    }

    /** The bag's screen once its order has loaded (its main button shows this text). */
    private static FillwishDetailsActivity loaded(FillwishDetailsActivity details, int buttonText) {
        // The button text marks the bag's state: Locate_my_bag for a bag with a wish,
        // immediately_lamp for one without, input_fillwish_text5 after realisation.
        assertTrue(AppRunner.runUntil(() -> app().getString(buttonText).equals(
                ((TextView) details.findViewById(R.id.wish_but)).getText().toString()), 10));
        return details;
    }

    /** Opens the member's only bag from My bags. */
    private static FillwishDetailsActivity myBag() throws Exception {
        MyBagActivity mine = Robolectric.buildActivity(MyBagActivity.class).setup().get();
        RecyclerView bags = mine.findViewById(R.id.bag_recycler);
        // Exactly one bag must be listed, so item 0 is always this member's bag.
        assertTrue(AppRunner.runUntil(() -> bags.getAdapter().getItemCount() == 1, 10));
        BuddhistAltarTest.item(bags, 0).performClick();
        // Waits for the Locate_my_bag state, so this helper only suits bags that already hold a
        // wish.
        return loaded((FillwishDetailsActivity) AppRunner.start(BuddhistAltarTest.started(mine, 5)), R.string.Locate_my_bag);
    }

    /** Opens a bag's screen by its order number, as the wish screens do. */
    private static FillwishDetailsActivity bagScreen(String payno, int buttonText) {
        // Only the order number is passed, under PAYNO_ID; the screen loads everything else from
        // the server.
        Intent intent = new Intent(app(), FillwishDetailsActivity.class).putExtra(FillwishDetailsActivity.PAYNO_ID, payno);
        return loaded(Robolectric.buildActivity(FillwishDetailsActivity.class, intent).setup().get(), buttonText);
    }

    @Test
    public void aBagIsUpgradedOnlyWithPointsEnoughForItsUpgradePrice() throws Exception {
        // Five points is below the upgrade price of 19 asserted below, so the first payment must
        // be refused.
        String memberId = logIn(5);
        String payno = wishedBag(memberId, 1);
        FillwishDetailsActivity details = myBag();
        // shingstar is the upgraded mark, hidden until the upgrade succeeds.
        assertEquals(View.GONE, details.findViewById(R.id.shingstar).getVisibility());
        details.findViewById(R.id.pay_but).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.complete).performClick();
        Intent pay = BuddhistAltarTest.started(details, 5);
        assertEquals(Payment.class.getName(), pay.getComponent().getClassName());
        assertEquals(19, pay.getIntExtra("payCredit", 0));
        assertEquals(1, pay.getIntExtra("brandBuyType", 0));

        // Paying with too few points shows a dialog with content_text and creates no order: the
        // orders table still holds only the original purchase.
        Activity poor = AppRunner.start(pay);
        poor.findViewById(R.id.pay_but).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.content_text));
        AppRunner.runUntil(() -> false, 1);
        assertEquals(1, Store.table("orders").list().size());

        // Points are raised to 100 both on the server and in the local ShareLoginTag preferences
        // under Integration, so that both sides agree.
        Store.table("members").edit(memberId, Json.map("Credit", 100));
        app().getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE).edit().putLong("Integration", 100).commit();
        // The same payment intent is started again; this time success shows shingstar on the
        // still-open details screen and hides pay_but, and the server's credit becomes 100 - 19 =
        // 81.
        Activity payment = AppRunner.start(pay);
        payment.findViewById(R.id.pay_but).performClick();
        assertTrue(AppRunner.runUntil(() -> details.findViewById(R.id.shingstar).getVisibility() == View.VISIBLE, 10));
        assertEquals(View.GONE, details.findViewById(R.id.pay_but).getVisibility());
        assertEquals(81, ((Number) Store.table("members").get(memberId).get("Credit")).intValue());
        // the server keeps the upgrade: the bag opens upgraded again
        FillwishDetailsActivity again = myBag();
        assertEquals(View.VISIBLE, again.findViewById(R.id.shingstar).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.pay_but).getVisibility());
        // the upgraded bag's wish is realized on the same screen
        details.findViewById(R.id.wdyw_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.complete).performClick();
        loaded(details, R.string.input_fillwish_text5);
        assertEquals(Boolean.TRUE, Store.table("wealthWishes").find("Payno", payno).get(0).get("IsRealize"));
    }

    @Test
    public void aWrittenWishIsRealizedAndABagWithoutAWishOffersNoRealization() throws Exception {
        String memberId = logIn(0);
        // A bag with no wish loads in the immediately_lamp state and hides wdyw_icon, so it offers
        // no realisation.
        FillwishDetailsActivity empty = bagScreen(LuckyBagTest.paidBag(memberId, 2), R.string.immediately_lamp);
        assertEquals(View.GONE, empty.findViewById(R.id.wdyw_icon).getVisibility());

        String payno = wishedBag(memberId, 2);
        FillwishDetailsActivity details = bagScreen(payno, R.string.Locate_my_bag);
        // Realising through wdyw_icon and the dialog's complete button moves the screen to
        // input_fillwish_text5, shows yhy_icon and a closable dialog, and sets IsRealize on the
        // server.
        details.findViewById(R.id.wdyw_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.complete).performClick();
        loaded(details, R.string.input_fillwish_text5);
        assertEquals(View.VISIBLE, details.findViewById(R.id.yhy_icon).getVisibility());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.close_icon));
        assertEquals(Boolean.TRUE, Store.table("wealthWishes").find("Payno", payno).get(0).get("IsRealize"));
    }
}
