/*
 * Robolectric tests that drive the lucky-bag screens (shop, bag details, purchase, my bags, wish
 * form and wealth tree) against the StandInServer, whose tables are read through Store. Each test
 * starts that server, resets its Registry, builds or starts activities, and then polls with
 * AppRunner.runUntil until the asynchronous replies show up in views, started intents, toasts,
 * dialogs or Store rows. The helpers work in the same way: logIn sets up a member with a given
 * credit balance, paidBag writes an already-paid order straight into the orders table, and
 * onTheTree opens the tree for one order number. After each test, settle waits one second so that
 * late replies land before the next test begins.
 */
package com.talvirio.overseas;

import static com.talvirio.overseas.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.Payment;
import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.ui.luckybag.BagDetailsActivity;
import com.talvirio.overseas.ui.luckybag.FillwishActivity;
import com.talvirio.overseas.ui.luckybag.FillwishAdminActivity;
import com.talvirio.overseas.ui.luckybag.FillwishDetailsActivity;
import com.talvirio.overseas.ui.luckybag.LuckyBagActivity;
import com.talvirio.overseas.ui.luckybag.LuckyTreeActivity;
import com.talvirio.overseas.ui.luckybag.MyBagActivity;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.utils.LuckyBagUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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

import stubserver.Json;
import stubserver.Registry;
import stubserver.StandInServer;
import stubserver.Store;

/** Lucky bags (shop, detail, purchase), my bags, wishes and the wealth tree. */
@RunWith(PhoneRunner.class)
public class LuckyBagTest {

    @Before
    public void startServer() {
        // The server is started before the Registry is reset, so every test begins with the
        // default handlers, even when an earlier test wrapped one with a delaying handler.
        StandInServer.start();
        Registry.reset();
    }

    @After
    public void settle() {
        // With a condition that is never true, runUntil waits the full time, here one second,
        // before it returns.
        AppRunner.runUntil(() -> false, 1);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Returns the member id that BuddhistAltarTest.logIn creates; the argument is the member's
     * starting credit balance.
     */
    private static String logIn(int credit) {
        return BuddhistAltarTest.logIn(credit);
    }

    /** A bag the member bought with credits, as the server keeps it. */
    static String paidBag(String memberId, int brandId) {
        // The order is saved as already paid and owned by "m:" plus the member id, so the member's
        // bag list and the wish and tree lookups can find it without going through Payment.
        Map<String, Object> order = Store.table("orders").save(Json.map("brandId", String.valueOf(brandId),
                "buyType", "0", "payNo", "", "Owner", "m:" + memberId, "Method", "AndroidCreaditBuyWealthBrand",
                "Credit", 40, "Paid", true));
        // The Id that Store assigns becomes the order number. The row is then edited so that its
        // Payno field holds that same value, and this is the key that wealthWishes rows and the
        // tree's "payno" extra use.
        String payno = String.valueOf(order.get("Id"));
        Store.table("orders").edit(payno, Json.map("Payno", payno));
        return payno;
    }

    /**
     * Gives the intent of the next activity that the given activity started, waiting up to five
     * seconds for it.
     */
    private static Intent started(Activity activity) {
        return BuddhistAltarTest.started(activity, 5);
    }

    /**
     * The fragment must already have a view, or getView() returns null and the lookup fails.
     */
    private static RecyclerView list(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    @Test
    public void theShopListsTheTypesAndTheirBagsAndOpensABag() throws Exception {
        MainCardActivity main = Robolectric.buildActivity(MainCardActivity.class).setup().get();
        // Opening the "FortuneBag" route from the main card makes the main activity start
        // LuckyBagActivity, and started(main) picks up that start.
        Constant.openByActivity(main, "FortuneBag", "");
        LuckyBagActivity shop = (LuckyBagActivity) AppRunner.start(started(main));
        RecyclerView types = shop.findViewById(R.id.top_recycler);
        // The server's brand list holds two types. The shop adds one fragment for the first type,
        // and that fragment lists three bags.
        assertTrue(AppRunner.runUntil(() -> types.getAdapter().getItemCount() == 2, 10));
        AppRunner.runUntil(() -> shop.getSupportFragmentManager().getFragments().size() == 1, 5);
        assertEquals(3, list(shop.getSupportFragmentManager().getFragments().get(0), R.id.bag_recycler).getAdapter().getItemCount());

        BuddhistAltarTest.item(types, 1).performClick();
        // Fragments are tagged "fragment" plus the type's position, so tapping the second type
        // (position 1) adds "fragment1".
        AppRunner.runUntil(() -> shop.getSupportFragmentManager().findFragmentByTag("fragment1") != null, 5);
        RecyclerView love = list(shop.getSupportFragmentManager().findFragmentByTag("fragment1"), R.id.bag_recycler);
        BuddhistAltarTest.item(love, 0).performClick();
        Intent detail = started(shop);
        // The first bag of the second type is brand 2, and its id goes to BagDetailsActivity under
        // BRAND_ID.
        assertEquals(2, detail.getIntExtra(BagDetailsActivity.BRAND_ID, 0));

        BagDetailsActivity bag = (BagDetailsActivity) AppRunner.start(detail);
        AppRunner.runUntil(() -> text(bag, R.id.pia_Explain).length() > 0, 10);
        assertEquals("【Love bag】：Brings love to the one who hangs it", text(bag, R.id.pia_Explain));
        // The plate name is shown one letter per line, so the letters are joined with newlines.
        assertEquals("L\nO\nV\nE", text(bag, R.id.pai_name));
    }

    @Test
    public void buyingABagNeedsALoginThenCreditsAndLeadsToTheWish() throws Exception {
        Intent intent = new Intent(app(), BagDetailsActivity.class).putExtra(BagDetailsActivity.BRAND_ID, 3);
        BagDetailsActivity loggedOut = Robolectric.buildActivity(BagDetailsActivity.class, intent).setup().get();
        AppRunner.runUntil(() -> text(loggedOut, R.id.pia_Explain).length() > 0, 10);
        // With nobody logged in, pay asks for a login first, and the dialog's positive button
        // starts LoginActivity.
        loggedOut.findViewById(R.id.pay_but).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), started(loggedOut).getComponent().getClassName());

        String memberId = logIn(100);
        // The details screen is built again after the login, so it loads with the member now
        // logged in.
        ActivityController<BagDetailsActivity> controller = Robolectric.buildActivity(BagDetailsActivity.class, intent).setup();
        BagDetailsActivity bag = controller.get();
        AppRunner.runUntil(() -> text(bag, R.id.pai_name).length() > 0, 10);
        // Unlike the plate on the first bag, this one ends with a newline after its last letter,
        // and the assertion keeps it.
        assertEquals("C\na\nr\ne\ne\nr\n", text(bag, R.id.pai_name));
        bag.findViewById(R.id.pay_but).performClick();
        Intent pay = started(bag);
        assertEquals(Payment.class.getName(), pay.getComponent().getClassName());
        // Brand 3 costs 49 credits. After paying, the member's balance goes from 100 to 51.
        assertEquals(49, pay.getIntExtra("payCredit", 0));

        Activity payment = AppRunner.start(pay);
        payment.findViewById(R.id.pay_but).performClick();
        assertTrue(AppRunner.runUntil(payment::isFinishing, 10));
        assertEquals(51, ((Number) Store.table("members").get(memberId).get("Credit")).intValue());
        // Pausing and resuming the details screen makes it move on to the wish form once the
        // purchase is done. The form gets the brand id and the new order number, and that order
        // belongs to the member.
        controller.pause().resume();
        Intent wish = started(bag);
        assertEquals(FillwishActivity.class.getName(), wish.getComponent().getClassName());
        assertEquals(3, wish.getIntExtra("brandId", 0));
        assertEquals("m:" + memberId, Store.table("orders").get(wish.getStringExtra("payno")).get("Owner"));
    }

    @Test
    public void aWishWrittenIntoMyBagHangsOnTheTree() throws Exception {
        // A balance of zero is enough here, because paidBag writes the paid order directly.
        String memberId = logIn(0);
        String payno = paidBag(memberId, 1);
        MyBagActivity mine = Robolectric.buildActivity(MyBagActivity.class).setup().get();
        RecyclerView bags = mine.findViewById(R.id.bag_recycler);
        assertTrue(AppRunner.runUntil(() -> bags.getAdapter().getItemCount() == 1, 10));
        BuddhistAltarTest.item(bags, 0).performClick();
        FillwishDetailsActivity details = (FillwishDetailsActivity) AppRunner.start(started(mine));
        // The wish button shows the immediately_lamp text once the bag's details have loaded;
        // clicking it starts the wish form.
        assertTrue(AppRunner.runUntil(() -> app().getString(R.string.immediately_lamp).equals(text(details, R.id.wish_but)), 10));
        details.findViewById(R.id.wish_but).performClick();

        FillwishActivity fill = (FillwishActivity) AppRunner.start(started(details));
        // Pressing pay with the form empty only shows the register_text2 toast. The name, birthday
        // (confirmed in the date dialog) and wish are then filled in before the second press.
        fill.findViewById(R.id.pay_but).performClick();
        assertEquals(app().getString(R.string.register_text2), ShadowToast.getTextOfLatestToast());
        ((EditText) fill.findViewById(R.id.inpt_name)).setText("Mei");
        fill.findViewById(R.id.inpt_birthday).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.que_ding_date_btn).performClick();
        ((EditText) fill.findViewById(R.id.inpt_wish)).setText("A house by the sea");
        fill.findViewById(R.id.pay_but).performClick();
        // The complete form opens FillwishAdminActivity and saves a wealthWishes row under the
        // order number.
        assertEquals(FillwishAdminActivity.class.getName(), started(fill).getComponent().getClassName());
        Map<String, Object> wish = Store.table("wealthWishes").find("Payno", payno).get(0);
        assertEquals("A house by the sea", wish.get("Wish"));
        // UserString puts the typed name first, followed by a "|" separator.
        assertTrue(String.valueOf(wish.get("UserString")).startsWith("Mei|"));

        Intent treeIntent = new Intent(app(), LuckyTreeActivity.class).putExtra("payno", payno);
        LuckyTreeActivity tree = Robolectric.buildActivity(LuckyTreeActivity.class, treeIntent).setup().get();
        // The first bag on the tree gets a click listener only after the tree's data has arrived,
        // so the test waits for that before tapping it.
        AppRunner.runUntil(() -> tree.findViewById(R.id.bag_item_icon1).hasOnClickListeners(), 10);
        tree.findViewById(R.id.bag_item_icon1).performClick();
        assertEquals("A house by the sea", text(tree, R.id.item_wish));
        assertEquals("Mei", text(tree, R.id.item_name));
    }

    @Test
    public void theShopsListThatComesWhileTheUserIsAwayIsShownOnReturn() {
        // The latch holds the WealthBrandList reply back until the shop has been paused, has saved
        // its state and has stopped, so the reply arrives while the shop is in the background.
        CountDownLatch away = new CountDownLatch(1);
        Registry.Handler brands = Registry.find("WealthBrandList");
        // The wrapper waits on the latch for up to ten seconds and then passes the call to the
        // handler that was registered before it.
        Registry.register("WealthBrandList", call -> {
            away.await(10, TimeUnit.SECONDS);
            return brands.handle(call);
        });
        ActivityController<LuckyBagActivity> controller = Robolectric.buildActivity(LuckyBagActivity.class).setup();
        LuckyBagActivity shop = controller.get();
        RecyclerView types = shop.findViewById(R.id.top_recycler);
        controller.pause().saveInstanceState(new Bundle()).stop();

        away.countDown();
        // The type list fills in even while the shop is stopped; the first type's fragment is
        // checked only after the shop has started and resumed again.
        assertTrue(AppRunner.runUntil(() -> types.getAdapter().getItemCount() == 2, 10));
        controller.start().resume();
        assertTrue(AppRunner.runUntil(() -> shop.getSupportFragmentManager().findFragmentByTag("fragment0") != null, 5));
    }

    @Test
    public void myBagsNeedALogin() {
        LuckyBagActivity shop = Robolectric.buildActivity(LuckyBagActivity.class).setup().get();
        // When logged out, the my-bags entry starts LoginActivity instead of the bag list.
        shop.findViewById(R.id.activity_text2).performClick();
        assertEquals(LoginActivity.class.getName(), started(shop).getComponent().getClassName());
    }

    @Test
    public void bagPicturesAndPlatesFollowTheBagId() {
        assertEquals(R.mipmap.bag_02, LuckyBagUtils.getBagIcon(2));
        // Bag 9 gets the bag_00 picture.
        assertEquals(R.mipmap.bag_00, LuckyBagUtils.getBagIcon(9));
        assertEquals(R.mipmap.pai_02, LuckyBagUtils.getPaiBg(4));
        assertEquals("W\nE\nA\nL\nT\nH", LuckyBagUtils.getPaiName(app(), 1));
        // Bags 3 and 0 have no plate name and give null.
        assertNull(LuckyBagUtils.getPaiName(app(), 3));
        assertNull(LuckyBagUtils.getPaiName(app(), 0));
    }

    @Test
    public void aBagDearerThanTheCreditsHeldAsksForCreditsAndBuysNothing() throws Exception {
        // A balance of 10 credits is less than the price of brand 1.
        logIn(10);
        Intent intent = new Intent(app(), BagDetailsActivity.class).putExtra(BagDetailsActivity.BRAND_ID, 1);
        BagDetailsActivity bag = Robolectric.buildActivity(BagDetailsActivity.class, intent).setup().get();
        AppRunner.runUntil(() -> text(bag, R.id.pai_name).length() > 0, 10);
        bag.findViewById(R.id.pay_but).performClick();
        Activity payment = AppRunner.start(started(bag));

        payment.findViewById(R.id.pay_but).performClick();
        // Paying with too few credits shows a dialog that contains content_text instead of
        // finishing the payment.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.content_text) != null);
        AppRunner.runUntil(() -> false, 1);
        // After one more second the orders table is still empty, so the failed payment created no
        // order.
        assertTrue(Store.table("orders").list().isEmpty());
    }

    /** The wish and the name the tree shows on the bag of that payno (as its first bag). */
    private static String onTheTree(String payno) {
        // The tree is built fresh for the order number, and the bag with that number is expected
        // to be its first icon.
        Intent treeIntent = new Intent(app(), LuckyTreeActivity.class).putExtra("payno", payno);
        LuckyTreeActivity tree = Robolectric.buildActivity(LuckyTreeActivity.class, treeIntent).setup().get();
        AppRunner.runUntil(() -> tree.findViewById(R.id.bag_item_icon1).hasOnClickListeners(), 10);
        tree.findViewById(R.id.bag_item_icon1).performClick();
        assertEquals(View.VISIBLE, tree.findViewById(R.id.item_layout).getVisibility());
        // Wish and name are joined with "|", so a wish hidden as private gives just "|".
        return text(tree, R.id.item_wish) + "|" + text(tree, R.id.item_name);
    }

    @Test
    public void tickingPrivacyOnABagsDetailsHidesItsWishOnTheTreeAndUntickingShowsIt() throws Exception {
        String memberId = logIn(0);
        String payno = paidBag(memberId, 4);
        // The wish starts out public, with a UserString whose first field is the name shown on the
        // details screen.
        Store.table("wealthWishes").save(Json.map("Payno", payno, "Wish", "Secret", "UserString", "Mei|Female|1990",
                "IsPrivate", false, "IsRealize", false, "AddTime", "2026-01-01 08:00:00"));
        MyBagActivity mine = Robolectric.buildActivity(MyBagActivity.class).setup().get();
        RecyclerView bags = mine.findViewById(R.id.bag_recycler);
        assertTrue(AppRunner.runUntil(() -> bags.getAdapter().getItemCount() == 1, 10));
        BuddhistAltarTest.item(bags, 0).performClick();
        FillwishDetailsActivity details = (FillwishDetailsActivity) AppRunner.start(started(mine));
        CheckBox keepPrivate = details.findViewById(R.id.wish_checkBox);
        // The test waits until the privacy box is visible and the user name has loaded from the
        // seeded wish.
        assertTrue(AppRunner.runUntil(() -> keepPrivate.isShown() && text(details, R.id.user_name).equals("Mei"), 10));
        String saved = app().getString(R.string.input_fillwish_text7);

        // Ticking the box saves the choice and shows the input_fillwish_text7 toast, and the tree
        // then shows neither the wish nor the name.
        keepPrivate.performClick();
        assertTrue(AppRunner.runUntil(() -> saved.equals(ShadowToast.getTextOfLatestToast()), 10));
        assertEquals("|", onTheTree(payno));
        // The toast is reset so that the next wait matches only the toast from unticking, not the
        // one already shown.
        ShadowToast.reset();
        keepPrivate.performClick();
        assertTrue(AppRunner.runUntil(() -> saved.equals(ShadowToast.getTextOfLatestToast()), 10));
        // After unticking, the tree shows the wish and the name again.
        assertEquals("Secret|Mei", onTheTree(payno));
    }
}
