/*
 * Robolectric tests that drive the account and credit screens against StandInServer and then check
 * its Store tables and the app's login preferences. Before each test, the server is started and
 * the Registry is reset. Helper methods fill in and submit the register form, sign a member in,
 * and order a credit pack through the payment dialog. Most checks wait with AppRunner.runUntil,
 * because requests finish off the main flow. Credit balances are checked in two places, the
 * server's members row ("Credit") and the local "Integration" preference, and the tests expect
 * both to agree.
 */
package com.talvirio.overseas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.common.Payment;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.wxapi.WXPayEntryActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.talvirio.overseas.ui.user.MailboxRegister;
import com.talvirio.overseas.ui.user.MainSetUp;
import com.talvirio.overseas.ui.user.SetPass;

import java.util.List;
import java.util.Map;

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

/** Registering, logging in, changing the password, settings and logging out. */
@RunWith(PhoneRunner.class)
public class AccountsCreditsTest {

    /**
     * Runs before every test method, so each test starts the server and resets the Registry before
     * it touches any screen.
     */
    @Before
    public void startServer() {
        StandInServer.start();
        Registry.reset();
    }

    /**
     * Returns the ShareLoginTag preference file the app reads. The tests read "MemberId",
     * "SystemLoginPassword" and "Integration" from it, and write "MemberId" and "Name" to appear
     * signed in.
     */
    static SharedPreferences login() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
    }

    /**
     * Casts to TextView so EditText fields work too. A wrong id makes findViewById return null and
     * the call fails.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Builds a new MailboxRegister through its full setup lifecycle and types the same password
     * into both password fields so the confirmation matches. The submit is asynchronous, so
     * callers must wait before checking the server or any dialog.
     */
    static MailboxRegister register(String email, String password) {
        MailboxRegister register = Robolectric.buildActivity(MailboxRegister.class).setup().get();
        type(register, R.id.email_first_name, "Mei");
        type(register, R.id.email_first_email, email);
        type(register, R.id.email_first_setpass, password);
        type(register, R.id.email_first_confirmpass, password);
        register.findViewById(R.id.email_first_submit).performClick();
        return register;
    }

    @Test
    public void aNewMemberRegistersByEmailOnce() {
        MailboxRegister register = register("mei@example.com", "lotus8");
        // ProgressDialog is a subclass of AlertDialog, so the wait skips it. It stops only when a
        // non-progress alert, the registration result, is the latest one.
        AppRunner.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog), 20);
        // Reads the member row straight from the server's members table to confirm that the typed
        // password and name were stored.
        List<Map<String, Object>> members = Store.table("members").find("Email", "mei@example.com");
        assertEquals("lotus8", members.get(0).get("Password"));
        assertEquals("Mei", members.get(0).get("Name"));
        // Back to the login screen with the new account's email and password.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.runUntil(register::isFinishing, 5);
        // Result code 1 and the "email" extra are what the login screen receives when this screen
        // finishes.
        assertEquals(1, shadowOf(register).getResultCode());
        assertEquals("mei@example.com", shadowOf(register).getResultIntent().getStringExtra("email"));

        // A second registration with the same email but another password must be refused with the
        // maibox_register_text6 toast. The row count staying at 1 shows that no duplicate member
        // was stored.
        register("mei@example.com", "other9");
        AppRunner.runUntil(() -> register.getString(R.string.maibox_register_text6).equals(ShadowToast.getTextOfLatestToast()), 20);
        assertEquals(register.getString(R.string.maibox_register_text6), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Store.table("members").find("Email", "mei@example.com").size());
    }

    @Test
    public void aRegisterLeftWhileWaitingShowsNoAnswerOnTheClosedScreen() {
        MailboxRegister register = register("yun@example.com", "cloud7");
        // Cancels the progress dialog and leaves the screen before the server answers. The member
        // is still saved on the server.
        ShadowDialog.getLatestDialog().cancel();
        register.onBackPressed();
        AppRunner.runUntil(() -> !Store.table("members").find("Email", "yun@example.com").isEmpty(), 20);
        // runUntil returns false when its time runs out without the condition holding. Asserting
        // false therefore proves that no result alert ever replaced the progress dialog.
        assertFalse(AppRunner.runUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog), 3));
    }

    @Test
    public void aCancelledFacebookLoginHidesTheProgress() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.checkBox_login)).setChecked(true);
        // With the checkbox ticked, the click shows the rlcontent overlay and starts Facebook's
        // login for a result.
        login.findViewById(R.id.facebook_login).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.rlcontent).getVisibility());
        // Replays the recorded intent into a real FacebookActivity with the login screen as its
        // caller. Backing out of it then produces Facebook's own cancel result, which
        // receiveResult hands back to the login screen.
        Intent facebook = shadowOf(login).getNextStartedActivityForResult().intent;
        ActivityController<FacebookActivity> controller = Robolectric.buildActivity(FacebookActivity.class, facebook);
        shadowOf(controller.get()).setCallingActivity(login.getComponentName());
        FacebookActivity screen = controller.setup().get();
        screen.onBackPressed();
        shadowOf(login).receiveResult(facebook, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(View.GONE, login.findViewById(R.id.rlcontent).getVisibility());
    }

    @Test
    public void thePasswordChangesWithTheMailedCode() {
        // Seeds a member whose password will be replaced. SetPass is opened with open_type 2,
        // where user_phone takes the email and codes_but asks the server to mail a code.
        Store.table("members").save(Json.map("Email", "lan@example.com", "Password", "old111", "Credit", 0));
        SetPass set = Robolectric.buildActivity(SetPass.class, new Intent().putExtra("open_type", 2)).setup().get();
        type(set, R.id.user_phone, "lan@example.com");
        set.findViewById(R.id.codes_but).performClick();
        AppRunner.runUntil(() -> !Store.table("emailCodes").isEmpty(), 20);
        // The code is read from the emailCodes table, the first and only row this test creates.
        String code = String.valueOf(Store.table("emailCodes").list().get(0).get("Code"));

        type(set, R.id.user_codes_text, code);
        type(set, R.id.setInfomation_newpass, "new222");
        type(set, R.id.setInfomation_ispass, "new222");
        set.findViewById(R.id.setpass_save).performClick();
        AppRunner.runUntil(set::isFinishing, 20);
        assertEquals("new222", Store.table("members").find("Email", "lan@example.com").get(0).get("Password"));
        // A successful change updates the server row and also the locally stored login password.
        assertEquals("new222", login().getString("SystemLoginPassword", ""));
    }

    @Test
    public void settingsLogOutAndThenOfferTheLogin() {
        // save returns the stored row with its generated Id. Putting that id and a name into the
        // preferences makes MainSetUp treat the device as signed in.
        String id = String.valueOf(Store.table("members").save(Json.map("Email", "kai@example.com",
                "Password", "x", "Name", "Kai", "Credit", 0)).get("Id"));
        login().edit().putString("MemberId", id).putString("Name", "Kai").commit();
        MainSetUp setUp = Robolectric.buildActivity(MainSetUp.class).setup().get();
        assertEquals(setUp.getString(R.string.sign_out), ((TextView) setUp.findViewById(R.id.sign_out)).getText());

        setUp.findViewById(R.id.sign_out).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Log out of this account?", shadowOf(confirm).getMessage().toString());
        // Confirming clears MemberId and opens MainCardActivity.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = AppRunner.nextStarted(setUp, 5);
        assertNotNull(next);
        assertEquals(MainCardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login().getString("MemberId", "").isEmpty());

        // A fresh settings screen, now signed out. The same button opens LoginActivity directly,
        // with no confirmation dialog.
        MainSetUp again = Robolectric.buildActivity(MainSetUp.class).setup().get();
        again.findViewById(R.id.sign_out).performClick();
        assertEquals(LoginActivity.class.getName(), AppRunner.nextStarted(again, 5).getComponent().getClassName());
    }

    /** Signs a member with credits in through the login screen. */
    static String member(long credit) {
        // AppRunner.logIn stores this member and signs it in through the login screen, returning
        // the member id.
        return AppRunner.logIn(Json.map("Email", "credits@example.com",
                "Password", "x", "Name", "Tester", "Credit", credit));
    }

    static Object credit(String id) {
        // String.valueOf makes the comparison with strings such as "50" independent of the numeric
        // type the Store keeps.
        return String.valueOf(Store.table("members").get(id).get("Credit"));
    }

    /** Opens the credits screen and orders the pack at this grid position through Google Play. */
    static IntegrationActivity orderPack(int position) {
        IntegrationActivity credits = Robolectric.buildActivity(IntegrationActivity.class).setup().get();
        // Selects the pack by grid position (the parent view is null). pay_but then opens the
        // payment dialog, whose weixin_pay button this helper clicks, and the helper waits until
        // an orders row exists.
        credits.onItemClick(null, position, 0);
        credits.findViewById(R.id.pay_but).performClick();
        android.app.Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        pay.findViewById(R.id.weixin_pay).performClick();
        AppRunner.runUntil(() -> !Store.table("orders").isEmpty(), 20);
        return credits;
    }

    @Test
    public void theCreditsScreenShowsBalanceAndTasksAndGooglePlayLeavesTheOrderUnpaid() {
        String id = member(50);
        IntegrationActivity credits = orderPack(1);
        assertEquals("50", ((TextView) credits.findViewById(R.id.my_Integration)).getText().toString());
        RecyclerView tasks = credits.findViewById(R.id.task_recyclerview);
        AppRunner.runUntil(() -> tasks.getAdapter() != null, 20);
        // The task list loads asynchronously; the test waits for an adapter and expects 3 tasks.
        assertEquals(3, tasks.getAdapter().getItemCount());

        // The second pack (60) was ordered unpaid; billing is unavailable here, so nothing is added.
        Map<String, Object> order = Store.table("orders").list().get(0);
        assertEquals("702", order.get("rechargeType"));
        assertEquals(false, order.get("Paid"));
        // A condition that never holds just lets pending work run for the full wait, so a late
        // credit change would show up before the balances are checked.
        AppRunner.runUntil(() -> false, 2);
        assertEquals("50", credit(id));
        assertEquals(50L, login().getLong("Integration", 0));
    }

    @Test
    public void aRechargeAddsItsCreditsOnlyOnceGooglePlayVouchesForIt() throws Exception {
        String id = member(50);
        IntegrationActivity credits = orderPack(1);
        // GooglePlayCheck is private, so it is reached by reflection with a purchase token. With
        // no matching googlePlayPurchases row yet, the check adds nothing and the balance stays at
        // 50.
        java.lang.reflect.Method check = IntegrationActivity.class.getDeclaredMethod("GooglePlayCheck", String.class);
        check.setAccessible(true);
        check.invoke(credits, "token-1");
        AppRunner.runUntil(() -> false, 2);
        assertEquals("50", credit(id));

        // A purchase Google Play reported (the test's own record) is paid: the 60 pack gives 600.
        Store.table("googlePlayPurchases").save(Json.map("Payno", Store.table("orders").list().get(0).get("Payno"), "Token", "token-1"));
        // Now the token maps to the order's Payno, so the check succeeds and opens
        // WXPayEntryActivity. The 60 pack adds 600: 50 + 600 = 650 on the server, in the
        // preferences and on screen.
        check.invoke(credits, "token-1");
        assertEquals(WXPayEntryActivity.class.getName(), AppRunner.nextStarted(credits, 20).getComponent().getClassName());
        assertEquals("650", credit(id));
        assertEquals(650L, login().getLong("Integration", 0));
        assertEquals("650", ((TextView) credits.findViewById(R.id.my_Integration)).getText().toString());
    }

    @Test
    public void aGuestWhoWantsCreditsIsSentToTheLogin() {
        // No member is signed in, so pay_but shows a dialog whose positive button leads to login.
        IntegrationActivity credits = Robolectric.buildActivity(IntegrationActivity.class).setup().get();
        credits.findViewById(R.id.pay_but).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), AppRunner.nextStarted(credits, 5).getComponent().getClassName());
    }

    static Intent trigramCheckout(int thingId, int price) {
        // PAY_PRICE is the credit price divided by ten, for example 360 gives 36.0. thingId
        // selects the topic and guaArray carries six digits.
        return new Intent(RuntimeEnvironment.getApplication(), Payment.class).putExtra(Payment.PAY_TYPE, 7)
                .putExtra(Payment.PAY_CREDIT, price).putExtra(Payment.PAY_PRICE, price / 10.0)
                .putExtra("thingId", thingId).putExtra("guaArray", "101010");
    }

    @Test
    public void checkoutAsksForMoreCreditsThenChargesWhatTheTopicCosts() {
        // Topic 14 costs 360 credits (GuaShake): 300 are not enough, the recharge prompt shows.
        String id = member(300);
        Payment short_ = Robolectric.buildActivity(Payment.class, trigramCheckout(14, 360)).setup().get();
        // A balance of 300 is below the price of 360, so the click shows the recharge prompt
        // instead of charging. Its button opens IntegrationActivity and the balance is unchanged.
        short_.findViewById(R.id.pay_but).performClick();
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) prompt.findViewById(R.id.content_text)).getText().toString().contains("360"));
        prompt.findViewById(R.id.dialog_but).performClick();
        assertEquals(IntegrationActivity.class.getName(), shadowOf(short_).getNextStartedActivity().getComponent().getClassName());
        assertEquals("300", credit(id));

        // Raises the balance to 500 on the server row and in the local preference so both agree
        // before checkout.
        Store.table("members").edit(id, Json.map("Credit", 500));
        login().edit().putLong("Integration", 500).commit();
        Payment pay = Robolectric.buildActivity(Payment.class, trigramCheckout(14, 360)).setup().get();
        pay.findViewById(R.id.pay_but).performClick();
        // Payment succeeds, opens WXPayEntryActivity and deducts 360: 500 - 360 = 140 on both
        // sides.
        Intent next = AppRunner.nextStarted(pay, 20);
        assertEquals(WXPayEntryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("140", credit(id));
        assertEquals(140L, login().getLong("Integration", 0));
    }
}
