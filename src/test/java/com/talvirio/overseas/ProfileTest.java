/*
 * Drives the app's screens under Robolectric against an in-process StandInServer whose tables,
 * reached through Store, the tests seed beforehand and inspect afterwards. The tests cover login
 * by password and by emailed code, registration, Facebook and Google sign-in that never complete,
 * profile and avatar editing, the new-user gift tasks, the payment result page, copying orders
 * into the local history, level announcements and account cancellation. Each test clicks through
 * real views, waits with AppRunner.runUntil for work that finishes asynchronously, then asserts on
 * the screens, on the stored rows, and on the "ShareLoginTag" preferences that hold the logged-in
 * member. The static helpers here (saveMember, member, openLogin, startApp, openGift, rows,
 * nextTask) set up those preconditions so each test body only covers its own flow.
 */
package com.talvirio.overseas;

import static com.talvirio.overseas.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookActivity;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.Constants;
import com.talvirio.overseas.common.GradeDialogToActivity;
import com.talvirio.overseas.common.Payment;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.db.OrderDBManage;
import com.talvirio.overseas.service.AppavatarServer;
import com.talvirio.overseas.service.OrderService;
import com.talvirio.overseas.ui.EstimateDialogActivity;
import com.talvirio.overseas.ui.Launch;
import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.ui.appbusiness.ServiceTerms;
import com.talvirio.overseas.ui.car.FortuCarResult;
import com.talvirio.overseas.ui.gua.GuaRound;
import com.talvirio.overseas.ui.hehun.NewBaziHenhunHome;
import com.talvirio.overseas.ui.minghancesuan.NameActivity;
import com.talvirio.overseas.ui.newbazilibrary.NewBaziLibraryActivity;
import com.talvirio.overseas.ui.packs.PacksCarryOut;
import com.talvirio.overseas.ui.packs.PacksTask;
import com.talvirio.overseas.ui.user.GradeActivity;
import com.talvirio.overseas.ui.user.KaBaoActivity;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.ui.user.MailboxRegister;
import com.talvirio.overseas.ui.user.MainSetUp;
import com.talvirio.overseas.ui.user.MydataEdit;
import com.talvirio.overseas.ui.user.PersonalCenter;
import com.talvirio.overseas.ui.yunshi.MonthShippingInput;
import com.talvirio.overseas.ui.yunshi.YunShiActivity;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.wxapi.WXPayEntryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.Registry;
import stubserver.StandInServer;
import stubserver.Store;

/** Logging in, the profile and avatar, new-user gifts, the payment result and order history. */
@RunWith(PhoneRunner.class)
public class ProfileTest {

    /**
     * Runs before every test, so each test starts with the server running and Registry reset;
     * later assertions such as an empty members table rely on that.
     */
    @Before
    public void startServer() {
        StandInServer.start();
        Registry.reset();
    }

    /**
     * The app keeps the logged-in member in this preferences file; the tests read MemberId, Name,
     * Email, Integration, Appavatar, Practice and NoviceActivityFinish from it, and an empty
     * MemberId means nobody is logged in.
     */
    static SharedPreferences login() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
    }

    /**
     * Casting to TextView lets this fill EditText fields too; an id missing from the activity's
     * layout gives null and fails at setText.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Writes the member straight into the members table without going through registration, and
     * returns the Id the store assigned as a string, the form in which the app keeps MemberId; the
     * name is always the same fixed value, which the password-login test later reads back.
     */
    static String saveMember(String email, String password, long credit) {
        return String.valueOf(Store.table("members").save(Json.map("Email", email, "Password", password,
                "Name", "Mei", "Credit", credit)).get("Id"));
    }

    /**
     * Ticks the terms checkbox before returning, because login with it unticked only shows a
     * refusal toast.
     */
    static LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.checkBox_login)).setChecked(true);
        return login;
    }

    @Test
    public void aMemberLogsInByPasswordAndAWrongOneIsRefused() {
        // The credit of 70 given here is what later shows up as the Integration preference, as a
        // long.
        String id = saveMember("mei@example.com", "lotus8", 70);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login).performClick(); // the agreement unticked
        // The refusal is a toast that appears at once, before any request, so no wait is needed.
        assertEquals("Please accept the Terms & Privacy Policy first", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.checkBox_login)).setChecked(true);
        login.findViewById(R.id.pwd_email_item).performClick(); // from the emailed code to the password
        type(login, R.id.uername, "mei@example.com");
        type(login, R.id.password, "wrong1");
        login.findViewById(R.id.login).performClick();
        // The password check runs asynchronously, so the test waits until some dialog is showing
        // before reading its text.
        AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() != null, 20);
        // A wrong password shows the loginPassword_error string in the dialog's contentTv and
        // leaves MemberId empty.
        assertEquals(login.getString(R.string.loginPassword_error),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.contentTv)).getText().toString());
        assertEquals("", login().getString("MemberId", ""));

        // The same screen is reused with the right password; it was not closed by the failed
        // attempt.
        type(login, R.id.password, "lotus8");
        login.findViewById(R.id.login).performClick();
        // Success opens MainCardActivity, stores the member's Id, name and credit, and starts
        // OrderService, which copies paid orders into the local history (see the order-service
        // test).
        Intent next = AppRunner.nextStarted(login, 20);
        assertEquals(MainCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, login().getString("MemberId", ""));
        assertEquals("Mei", login().getString("Name", ""));
        assertEquals(70L, login().getLong("Integration", 0));
        assertEquals(OrderService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void anEmailedCodeLogsInAndCreatesTheMemberOnFirstUse() {
        // The controller is kept so the screen can be destroyed at the end.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class);
        LoginActivity login = screen.setup().get();
        ((CheckBox) login.findViewById(R.id.checkBox_login)).setChecked(true);
        type(login, R.id.uername, "new@example.com");
        // Asking for a code makes the server store a row in emailCodes; the request is
        // asynchronous, hence the wait on that table.
        login.findViewById(R.id.get_email_code_tv).performClick();
        AppRunner.runUntil(() -> !Store.table("emailCodes").isEmpty(), 20);
        String code = String.valueOf(Store.table("emailCodes").list().get(0).get("Code"));

        // Picks a six-digit code that can never equal the real one: if the real code is "000000"
        // the wrong one is "111111", otherwise it is "000000".
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(login, R.id.password, wrong);
        login.findViewById(R.id.login).performClick();
        AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() != null, 20);
        // A wrong code gives this fixed message in the dialog, not the password-error string.
        assertEquals("驗證碼錯誤！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.contentTv)).getText().toString());

        type(login, R.id.password, code);
        login.findViewById(R.id.login).performClick();
        // No member existed for this address, so the row is created by this login; the test waits
        // until MemberId is stored, then checks it matches that new row.
        AppRunner.runUntil(() -> !login().getString("MemberId", "").isEmpty(), 20);
        Map<String, Object> member = Store.table("members").find("Email", "new@example.com").get(0);
        assertEquals(String.valueOf(member.get("Id")), login().getString("MemberId", ""));
        assertEquals("new@example.com", login().getString("Email", ""));
        screen.destroy(); // ends the code's resend countdown
    }

    @Test
    public void aNewMemberRegistersAndLogsInFromTheArchiveTabAndTheReadingsAreTheirs() throws Exception {
        // Starts the app as a phone does, with ACTION_MAIN on Launch, then starts the
        // MainCardActivity that Launch opens.
        Launch launch = Robolectric.buildActivity(Launch.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        MainCardActivity main = (MainCardActivity) AppRunner.start(AppRunner.nextStarted(launch, 20));
        // With nobody logged in, the archive tab opens LoginActivity instead of the archive.
        main.findViewById(R.id.main_host_layout02).performClick();
        LoginActivity login = (LoginActivity) AppRunner.start(AppRunner.nextStarted(main, 5));
        ((CheckBox) login.findViewById(R.id.checkBox_login)).setChecked(true);

        // Facebook's login screen opens; it reaches no service here and comes back with nobody logged in.
        login.findViewById(R.id.facebook_login).performClick();
        // Facebook login is started for a result; the test builds FacebookActivity itself from
        // that intent so its result can be handed back by hand.
        Intent facebook = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        ActivityController<FacebookActivity> facebookController = Robolectric.buildActivity(FacebookActivity.class, facebook);
        // The calling activity is set on the shadow before setup runs the screen's lifecycle.
        shadowOf(facebookController.get()).setCallingActivity(login.getComponentName());
        FacebookActivity facebookScreen = facebookController.setup().get();
        // Backing out of the Facebook screen produces its cancel result, which receiveResult then
        // passes back to the login screen, since Robolectric does not deliver results between
        // activities by itself.
        facebookScreen.onBackPressed();
        shadowOf(login).receiveResult(facebook, shadowOf(facebookScreen).getResultCode(), shadowOf(facebookScreen).getResultIntent());
        // After the cancel, nothing is stored, no member row exists and the login screen stays
        // open.
        assertEquals("", login().getString("MemberId", ""));
        assertTrue(Store.table("members").isEmpty());
        assertFalse(login.isFinishing());

        // Registration is also started for a result; the register screen's result is handed back
        // to login after its answer dialog is confirmed.
        login.findViewById(R.id.register).performClick();
        Intent registering = shadowOf(login).getNextStartedActivityForResult().intent;
        MailboxRegister register = Robolectric.buildActivity(MailboxRegister.class, registering).setup().get();
        type(register, R.id.email_first_name, "Mei");
        type(register, R.id.email_first_email, "mei@example.com");
        type(register, R.id.email_first_setpass, "lotus8");
        type(register, R.id.email_first_confirmpass, "lotus8");
        register.findViewById(R.id.email_first_submit).performClick();
        // the register's answer, not its waiting dialog (a ProgressDialog is an AlertDialog too)
        AppRunner.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog), 20);
        // Confirming the answer dialog comes before the register screen's result code and intent
        // are read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(login).receiveResult(registering, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());

        // Logs in on the already open login screen with the account just registered.
        AppRunner.logIn(login, "mei@example.com", "lotus8");
        Map<String, Object> member = Store.table("members").find("Email", "mei@example.com").get(0);
        assertEquals(String.valueOf(member.get("Id")), login().getString("MemberId", ""));
        // Now logged in, the same tab opens NewBaziLibraryActivity rather than the login screen.
        main.findViewById(R.id.main_host_layout02).performClick();
        Intent archive = AppRunner.nextStarted(main, 5);
        assertEquals(NewBaziLibraryActivity.class.getName(), archive.getComponent().getClassName());
        AppRunner.start(archive);

        // The new member's chart is the default one under their name: the readings are built from it.
        Activity car = AppRunner.start(new Intent(main, FortuCarResult.class));
        assertTrue(AppRunner.runUntil(() -> text(car, R.id.car_liunian).contains("\n"), 20));
        assertTrue(text(car, R.id.car_result_info), text(car, R.id.car_result_info).contains("Mei"));
        // The match screen fills ed_boy with the new member's name.
        Activity match = AppRunner.start(new Intent(main, NewBaziHenhunHome.class));
        assertEquals("Mei", text(match, R.id.ed_boy));
        // The fourth tab shows fragment05, whose content begins with the member's name followed by
        // ", today" once loaded.
        main.findViewById(R.id.main_host_layout04).performClick();
        View lucky = MainScreenTest.shown(main, "fragment05").getView();
        TextView luck = lucky.findViewById(R.id.content_tv);
        assertTrue(AppRunner.runUntil(() -> luck.getText().toString().startsWith("Mei, today"), 10));
    }

    @Test
    public void googleSignInStartsButCannotCompleteHere() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.google_login).performClick();
        // Google sign-in is started for a result; the test answers it with RESULT_CANCELED and no
        // data.
        Intent google = shadowOf(login).getNextStartedActivityForResult().intent;
        assertNotNull(google);
        shadowOf(login).receiveResult(google, Activity.RESULT_CANCELED, null);
        // A cancelled Google sign-in stores nothing, creates no member and keeps the login screen
        // open.
        assertEquals("", login().getString("MemberId", ""));
        assertTrue(Store.table("members").isEmpty());
        assertFalse(login.isFinishing());
    }

    /** A member with 15 practice points, signed in through the login screen. */
    static String member(String name, String userString) {
        // The credit of 40 is what PersonalCenter shows as my_Integration; userString is saved as
        // given, and an empty one is allowed.
        String id = String.valueOf(Store.table("members").save(Json.map("Email", "profile@example.com",
                "Password", "x", "Name", name, "Userstring", userString, "Credit", 40)).get("Id"));
        // Practice rows are keyed by "m:" plus the member Id, so Id 5 gives owner "m:5"; these 15
        // points appear as my_practiceValue.
        Store.table("practice").save(Json.map("Owner", "m:" + id, "Points", 15));
        // Logs in without any screen passed; the tests build their screens only after this returns
        // and expect the member's data already in the preferences.
        AppRunner.logIn(null, "profile@example.com", "x");
        return id;
    }

    @Test
    public void theProfileIsEditedAndSavedAndThePersonalCenterShowsIt() {
        // The userString has nine "|"-separated fields, the first being the name.
        String id = member("Mei", "Mei|女|公曆|1990|5|1|8|0|否");
        ActivityController<PersonalCenter> controller = Robolectric.buildActivity(PersonalCenter.class).setup();
        PersonalCenter center = controller.get();
        // my_name shows the name, " | ", then the level label for 15 practice points.
        assertEquals("Mei | 入门", text(center, R.id.my_name));
        assertEquals("15", text(center, R.id.my_practiceValue));
        assertEquals("40", text(center, R.id.my_Integration));

        // The first button opens MydataEdit; the test builds that screen from the intent
        // PersonalCenter started.
        center.findViewById(R.id.personal_center_but01).performClick();
        MydataEdit edit = (MydataEdit) Robolectric.buildActivity(MydataEdit.class,
                shadowOf(center).getNextStartedActivity()).setup().get();
        assertEquals(id, text(edit, R.id.mydata_edit_id));
        type(edit, R.id.mydata_edit_name, "Mei Lin");
        type(edit, R.id.mydata_edit_qq, "12345");
        // The gender button changes only the second field of the userString.
        edit.findViewById(R.id.mydata_gender_boy).performClick();
        edit.findViewById(R.id.memberinformation_submit).performClick();
        // Submitting saves asynchronously and finishes the screen when done, so finishing is the
        // signal to check the server.
        AppRunner.runUntil(edit::isFinishing, 20);

        Map<String, Object> saved = Store.table("members").get(id);
        assertEquals("Mei Lin", saved.get("Name"));
        assertEquals("12345", saved.get("Qq"));
        // The name (the first field) and the gender (the second) are rewritten inside userString
        // while the other seven fields stay as they were.
        assertEquals("Mei Lin|男|公曆|1990|5|1|8|0|否", saved.get("Userstring"));
        // Pausing and resuming the centre makes it show the new name without rebuilding the
        // screen.
        controller.pause().resume();
        assertEquals("Mei Lin | 入门", text(center, R.id.my_name));
    }

    /**
     * Writes a 40 by 40 picture of one colour as a PNG in the app's cache directory and returns
     * the file; different colours give different bytes.
     */
    static File pickedImage(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the bytes written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void aPickedPictureIsCroppedUploadedAndBecomesTheAvatar() throws Exception {
        String id = member("Mei", "");
        // Storage write permission is granted on the application before the edit screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MydataEdit edit = Robolectric.buildActivity(MydataEdit.class).setup().get();
        edit.findViewById(R.id.mydata_MemberPhoto).performClick();
        // The photo dialog's second choice starts a chooser for picking a picture.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_second).performClick();
        Intent chooser = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        File picked = pickedImage("picked.png", Color.RED);
        // The picked file comes back as the chooser result's data, and the screen then starts a
        // cropper on that same Uri.
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(picked), crop.getData());
        // The cropper writes the cropped picture to the place the screen asked for.
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Copying the picked file to the requested output path makes the uploaded bytes equal the
        // picked ones, which the Base64 check below relies on.
        Files.copy(picked.toPath(), new File(output.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // The upload is asynchronous; the member row gets Appavatar only when it has finished.
        AppRunner.runUntil(() -> Store.table("members").get(id).get("Appavatar") != null, 20);
        String name = String.valueOf(Store.table("members").get(id).get("Appavatar"));
        // The avatars row is found by the stored name, and its Content holds the uploaded file in
        // Base64.
        Map<String, Object> upload = Store.table("avatars").find("Name", name).get(0);
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(picked.toPath()),
                Base64.getDecoder().decode(String.valueOf(upload.get("Content")))));
        // The preference can be written after the server row, so it gets its own wait.
        AppRunner.runUntil(() -> name.equals(login().getString("Appavatar", "")), 10);
        assertEquals(name, login().getString("Appavatar", ""));
    }

    @Test
    public void theAvatarServiceUploadsAPictureAndEnds() throws Exception {
        String id = member("Mei", "");
        File picked = pickedImage("face.png", Color.BLUE);
        // The service gets the picture's Uri as a string under appavatarPath, plus the MemberId it
        // uploads for.
        ServiceController<AppavatarServer> service = Robolectric.buildService(AppavatarServer.class,
                new Intent().putExtra("appavatarPath", Uri.fromFile(picked).toString()).putExtra("MemberId", id));
        // Creates the service and sends one start command with flags 0 and start id 1.
        service.create().startCommand(0, 1);
        // The service stops itself once the upload is done, so that is what the test waits for.
        AppRunner.runUntil(() -> shadowOf(service.get()).isStoppedBySelf(), 20);
        String name = String.valueOf(Store.table("members").get(id).get("Appavatar"));
        // The stored name ends with the Id and ".jpg"; for Id 7 it ends in "7.jpg".
        assertTrue(name.endsWith(id + ".jpg"));
        assertEquals(1, Store.table("avatars").size());
        assertEquals(name, login().getString("Appavatar", ""));
    }

    /** Starts the app as a phone does: the opening screen, then the main screen. */
    static MainCardActivity startApp() throws Exception {
        // Used twice by the gift test: the second call stands for the app starting again.
        Launch launch = Robolectric.buildActivity(Launch.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        return (MainCardActivity) AppRunner.start(AppRunner.nextStarted(launch, 20));
    }

    /** The main screen's help, its new-user gift and the gift's button: the screen getPacks opens. */
    static PacksTask openGift(MainCardActivity main) {
        // Cleared first so the next started intent is the help screen and not an older start.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.help_icon).performClick();
        Intent help = AppRunner.nextStarted(main, 5);
        // The help dialog is built from its intent; its second button sets its result, which is
        // handed back to the main screen before packs_but opens PacksTask.
        EstimateDialogActivity dialog = Robolectric.buildActivity(EstimateDialogActivity.class, help).setup().get();
        dialog.findViewById(R.id.help_but2).performClick();
        shadowOf(main).receiveResult(help, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        main.findViewById(R.id.packs_but).performClick();
        Intent packs = shadowOf(main).getNextStartedActivity();
        assertEquals(PacksTask.class.getName(), packs.getComponent().getClassName());
        return Robolectric.buildActivity(PacksTask.class, packs).setup().get();
    }

    @Test
    public void aNewMembersGiftOpensOnceTheThreeTasksAreDone() throws Exception {
        MainCardActivity main = startApp();
        // Registers through AccountsCreditsTest's helper; the member row appears asynchronously,
        // hence the wait before logging in.
        AccountsCreditsTest.register("mei@example.com", "lotus8");
        AppRunner.runUntil(() -> !Store.table("members").isEmpty(), 20);
        AppRunner.logIn(null, "mei@example.com", "lotus8");
        PacksTask packs = openGift(main);
        // A new member starts with none of the three tasks done.
        rows(packs, false, false, false);
        // Opening the gift before the tasks are done shows only a toast and starts nothing.
        packs.findViewById(R.id.demolition_packs).performClick();
        assertEquals("请完成新手任务", ShadowToast.getTextOfLatestToast());

        // the three tasks: a name test from its row, then each next from the dialog after a result
        packs.findViewById(R.id.measured_task01).performClick();
        // The first task row opens NameActivity, where a surname and given name are typed.
        NameActivity input = (NameActivity) AppRunner.start(shadowOf(packs).getNextStartedActivity());
        type(input, R.id.et_xing, "李");
        type(input, R.id.et_ming, "明");
        // Testing the name starts the result screen, which counts as filled once
        // name_result_name02 has text.
        input.findViewById(R.id.btn_test_name).performClick();
        Activity name = AppRunner.start(shadowOf(input).getNextStartedActivity());
        assertTrue(AppRunner.runUntil(() -> text(name, R.id.name_result_name02).length() > 0, 20));
        // Backing out of the name result gives the dialog naming the trigram task, whose button
        // opens GuaRound.
        GuaRound round = (GuaRound) nextTask(name, "the trigram");
        // one task done: its row is ticked, and no coupon yet
        rows(openGift(main), true, false, false);
        assertTrue(Store.table("coupons").isEmpty());
        // The wheel's position in the window is needed because the swipe takes window coordinates.
        View wheel = round.findViewById(R.id.gua_round);
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        // Starts the swipe at the wheel's horizontal middle, 10 pixels below its top; for a
        // 200-wide wheel at x 0 and y 50, that is x 100, y 60.
        LiuYaoTest.swipe(round, at[0] + wheel.getWidth() / 2f, at[1] + 10, -100);
        // The one-key button opens the shaking screen, whose gua_jiegua button becomes visible
        // only after the shake, hence the longer wait.
        round.findViewById(R.id.iv_one_key).performClick();
        Activity shake = AppRunner.start(AppRunner.nextStarted(round, 5));
        View jiegua = shake.findViewById(R.id.gua_jiegua);
        assertTrue(AppRunner.runUntil(() -> jiegua.getVisibility() == View.VISIBLE, 30));
        jiegua.performClick();
        // Reading the trigram opens its result, filled once gua_result_thing has text.
        Activity gua = AppRunner.start(AppRunner.nextStarted(shake, 5));
        assertTrue(AppRunner.runUntil(() -> text(gua, R.id.gua_result_thing).length() > 0, 20));
        // The second task's dialog names today's luck, and its button opens YunShiActivity.
        YunShiActivity luck = (YunShiActivity) nextTask(gua, "today's luck");
        // The luck screen counts as loaded once it mentions the fortune for the current date.
        assertTrue(AppRunner.runUntil(() -> YunShiTest.shown(luck.getWindow().getDecorView())
                .contains("'s fortune on " + LocalDate.now()), 20));

        // the third done: back from today's luck opens the gift, whose reward is the coupon in the bag
        shadowOf(luck).clearNextStartedActivities();
        // Back from the third task opens PacksCarryOut directly, with no next-task dialog.
        luck.onBackPressed();
        Intent gift = shadowOf(luck).getNextStartedActivity();
        assertEquals(PacksCarryOut.class.getName(), gift.getComponent().getClassName());
        PacksCarryOut opened = Robolectric.buildActivity(PacksCarryOut.class, gift).setup().get();
        // Waits until the server log shows a MemberFriendRanking request from the opened gift
        // before looking at the reward.
        assertTrue(AppRunner.runUntil(() -> StandInServer.log().stream().anyMatch(l -> l.contains("MemberFriendRanking")), 20));
        opened.findViewById(R.id.look_reward).performClick();
        // The reward button opens the card bag, whose list must come to exactly one coupon.
        KaBaoActivity bag = (KaBaoActivity) AppRunner.start(shadowOf(opened).getNextStartedActivity());
        RecyclerView coupons = bag.findViewById(R.id.task_recyclerview);
        assertTrue(AppRunner.runUntil(() -> coupons.getAdapter().getItemCount() == 1, 20));
        // A RecyclerView creates child views only once it is laid out, so getChildAt(0) needs
        // this.
        AppRunner.layOut(coupons);
        // The code shown on the coupon is the one the server stored for it.
        String code = (String) Store.table("coupons").list().get(0).get("CouCode");
        assertEquals(code, ((TextView) coupons.getChildAt(0).findViewById(R.id.kabao_key)).getText().toString());
        // The coupon's content button opens MonthShippingInput and passes the coupon code along.
        coupons.getChildAt(0).findViewById(R.id.show_content).performClick();
        Intent month = shadowOf(bag).getNextStartedActivity();
        assertEquals(MonthShippingInput.class.getName(), month.getComponent().getClassName());
        assertEquals(code, month.getStringExtra("CouCode"));

        // the app's next start (a new process, nothing of the last one pending) logs the member in
        // again, and the login answer tells the tasks done
        Constant.isGetData = false;
        MainCardActivity again = startApp();
        // The login answer at the new start sets NoviceActivityFinish, and the rows are checked
        // only after that.
        AppRunner.runUntil(() -> login().getBoolean("NoviceActivityFinish", false), 20);
        packs = openGift(again);
        // All three rows now show as done.
        rows(packs, true, true, true);

        // Opened once: the gift now leads straight to the coupons.
        packs.findViewById(R.id.demolition_packs).performClick();
        // The gift's button now opens the card bag instead of the gift screen.
        assertEquals(KaBaoActivity.class.getName(), shadowOf(packs).getNextStartedActivity().getComponent().getClassName());
    }

    /** The gift's task rows: each with its name, and its "Do it" while undone or its done mark once done. */
    static void rows(PacksTask packs, boolean... done) {
        // Each row holds its button, its task view and its done mark, in that order; done must
        // have at least three entries or the loop fails with an index error.
        int[][] rows = {{R.id.measured_but01, R.id.measured_task01, R.id.packs_task_carryOut01},
                {R.id.measured_but02, R.id.measured_task02, R.id.packs_task_carryOut02},
                {R.id.measured_but03, R.id.measured_task03, R.id.packs_task_carryOut03}};
        for (int i = 0; i < rows.length; i++) {
            // The row is the button's parent, so the "Do it" search stays inside that one row.
            View row = (View) packs.findViewById(rows[i][0]).getParent();
            assertTrue(packs.findViewById(rows[i][0]).isShown());
            // While undone, the view in the row reading "Do it" must be the task view itself; once
            // done, no view in the row reads "Do it".
            assertEquals(done[i] ? null : packs.findViewById(rows[i][1]), AppRunner.text(row, "Do it"));
            // The done mark is found under the row's carry-out view exactly when the task is done.
            assertEquals(done[i], AppRunner.text(packs.findViewById(rows[i][2]), "Done") != null);
        }
    }

    /** Back from a task's result: the gift's dialog names the next task, and its button opens it. */
    static Activity nextTask(Activity result, String next) throws Exception {
        // Cleared so that the next started activity is the one the dialog's button opens.
        shadowOf(result).clearNextStartedActivities();
        result.onBackPressed();
        Dialog step = ShadowDialog.getLatestDialog();
        // The dialog's text must contain "next comes " followed by the expected task's name.
        assertTrue(((TextView) step.findViewById(R.id.determi_text)).getText().toString().contains("next comes " + next));
        step.findViewById(R.id.determi_but).performClick();
        return AppRunner.start(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void thePaymentResultPageConfirmsACreditPurchaseAndRecommendsMore() {
        // A member with 500 credits, enough for the checkout below.
        AccountsCreditsTest.member(500);
        Payment pay = Robolectric.buildActivity(Payment.class, AccountsCreditsTest.trigramCheckout(14, 360)).setup().get();
        // Paying starts the result screen, whose intent is built into WXPayEntryActivity.
        pay.findViewById(R.id.pay_but).performClick();
        Intent next = AppRunner.nextStarted(pay, 20);
        // Cleared before the result screen is built, so the true value checked at the end can only
        // come from that screen.
        Constants.lookOverGua = false;
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, next).setup().get();
        assertEquals("支付成功", text(result, R.id.pay_status_text));
        assertEquals(View.VISIBLE, result.findViewById(R.id.pay_result_layout1).getVisibility());
        LinearLayout recommended = result.findViewById(R.id.recommend_list);
        // Four recommendations are listed, and the first one's button opens NameActivity.
        assertEquals(4, recommended.getChildCount());
        recommended.getChildAt(0).findViewById(R.id.estieate_but).performClick();
        assertEquals(NameActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // Completing sets PAY_TYPE and lookOverGua and finishes the page.
        result.findViewById(R.id.complete_but).performClick();
        // A paid trigram reading (PAY_TYPE 11) may now be read.
        assertEquals(11, Constants.PAY_TYPE);
        assertTrue(Constants.lookOverGua);
        assertTrue(result.isFinishing());
    }

    @Test
    public void theOrderServiceCopiesTheMembersPaidOrdersIntoTheLocalHistory() {
        String id = member("Mei", "");
        String owner = "m:" + id;
        // Seeds a paid car order C1 and an unpaid one C2, a paid match order H1, a trigram record
        // and a paid dream order, all for this member.
        Store.table("orders").save(Json.map("Owner", owner, "Method", "AndroidCreditPayCarByMemberId", "Payno", "C1",
                "userString", "Ann|女|公歷|1990|5|1|8|0|否", "packages", "ten", "Paid", true));
        Store.table("orders").save(Json.map("Owner", owner, "Method", "CarBuy", "Payno", "C2",
                "userString", "Unpaid|男|公歷|1991|5|1|8|0|否", "packages", "all", "Paid", false));
        Store.table("orders").save(Json.map("Owner", owner, "Method", "HehunBuy", "Payno", "H1",
                "manString", "Bo", "womanString", "Ann", "Paid", true));
        Store.table("trigrams").save(Json.map("Owner", owner, "ThingId", 2, "Array", "101010", "Date", "2024-03-01 10:00:00"));
        // The dream order's Id is kept because its resolve text is looked up locally by that Id.
        String dream = String.valueOf(Store.table("orders").save(Json.map("Owner", owner,
                "Method", "AndroidCreditPayDreamByMemberId", "Payno", "D1", "HuaJie", "Let it go.", "Paid", true)).get("Id"));

        ServiceController<OrderService> service = Robolectric.buildService(OrderService.class);
        service.create().startCommand(0, 1);
        // The service stops itself once the copy is done; the wait is up to 30.
        assertTrue(AppRunner.runUntil(() -> shadowOf(service.get()).isStoppedBySelf(), 30));
        OrderDBManage local = new OrderDBManage(RuntimeEnvironment.getApplication());
        // Only the paid car order is copied, so the unpaid C2 is missing and there is exactly one
        // row.
        assertEquals(1, local.queryCarOrder(id, 0, 10).size());
        assertEquals("C1", local.queryCarOrder(id, 0, 10).get(0).payNo);
        // The match order's name joins the man's and woman's strings with "#": "Bo" and "Ann" give
        // "Bo#Ann".
        assertEquals("Bo#Ann", local.queryHeHunOrder(id, 0, 10).get(0).name);
        // queryResolve takes the member Id and the order Id and returns that order's HuaJie text.
        assertEquals("Let it go.", local.queryResolve(id, dream));
        // The local database is closed when the test finishes with it.
        local.closeDb();
    }

    @Test
    public void aNewLevelIsAnnouncedAndLeadsToItsGift() {
        member("Mei", "");
        Activity host = Robolectric.buildActivity(PersonalCenter.class).setup().get();
        // Setting 20 practice points with a new level, the last argument true, stores Practice as
        // 20 and starts the announcement screen.
        UserUtils.setPracticeByActivity(host, 20, "Lv3", "精进", true);
        Intent announce = shadowOf(host).getNextStartedActivity();
        assertEquals(GradeDialogToActivity.class.getName(), announce.getComponent().getClassName());
        assertEquals(20, login().getInt("Practice", 0));

        GradeDialogToActivity dialog = Robolectric.buildActivity(GradeDialogToActivity.class, announce).setup().get();
        // The announcement text is grade_text2 with its "##" replaced by the level name.
        assertEquals(dialog.getString(R.string.grade_text2).replace("##", "精进"), text(dialog, R.id.dialog_content));
        dialog.findViewById(R.id.determine_but).performClick();
        // Confirming opens GradeActivity with the level name and activity_type 1, and finishes the
        // dialog.
        Intent gift = shadowOf(dialog).getNextStartedActivity();
        assertEquals(GradeActivity.class.getName(), gift.getComponent().getClassName());
        assertEquals("精进", gift.getStringExtra("practiceLevel"));
        assertEquals(1, gift.getIntExtra("activity_type", 0));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void accountCancellationOpensTheMembersLogOffPage() {
        // Before any login no log-off page URL is stored, so the cancellation button starts
        // nothing.
        MainSetUp withoutPage = Robolectric.buildActivity(MainSetUp.class).setup().get();
        withoutPage.findViewById(R.id.account_cancellation).performClick();
        assertNull(shadowOf(withoutPage).getNextStartedActivity());

        // Logging in fetches the settings that name the log-off page.
        String id = saveMember("kai@example.com", "lotus8", 0);
        LoginActivity login = openLogin();
        login.findViewById(R.id.pwd_email_item).performClick();
        type(login, R.id.uername, "kai@example.com");
        type(login, R.id.password, "lotus8");
        login.findViewById(R.id.login).performClick();
        // Logging in stores MemberLogOffUrl in the "Score" preferences; the test waits until it is
        // there.
        AppRunner.runUntil(() -> RuntimeEnvironment.getApplication().getSharedPreferences("Score", Context.MODE_PRIVATE)
                .getString("MemberLogOffUrl", null) != null, 20);
        MainSetUp setUp = Robolectric.buildActivity(MainSetUp.class).setup().get();
        setUp.findViewById(R.id.account_cancellation).performClick();
        Intent page = shadowOf(setUp).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page URL ends with "member/logoff.html?memberId=" and the member Id, so Id 3 gives
        // an ending of "memberId=3".
        assertTrue(page.getStringExtra("url_str").endsWith("member/logoff.html?memberId=" + id));
    }

    @Test
    public void aRefusedAccountCancellationSaysSoAndKeepsTheMember() {
        String id = member("Mei", "");
        Store.table("members").delete(id); // the server no longer knows the member, so it answers Status 0
        ServiceTerms terms = Robolectric.buildActivity(ServiceTerms.class).setup().get();
        // The logout text carries a ClickableSpan, and its first span's onClick is called directly
        // with that text view.
        Spanned tail = (Spanned) ((TextView) terms.findViewById(R.id.logout_text)).getText();
        tail.getSpans(0, tail.length(), ClickableSpan.class)[0].onClick(terms.findViewById(R.id.logout_text));
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((CheckBox) confirm.findViewById(R.id.logout_checkbox)).setChecked(true);
        // The current toast count is noted so the wait ends at a new toast and not one shown
        // earlier.
        int toasts = ShadowToast.shownToastCount();
        confirm.findViewById(R.id.complete).performClick();
        AppRunner.runUntil(() -> ShadowToast.shownToastCount() > toasts, 20);
        // The refusal shows lamp_introduec_text1, and the member stays logged in with the same
        // MemberId.
        assertEquals(terms.getString(R.string.lamp_introduec_text1), ShadowToast.getTextOfLatestToast());
        assertEquals(id, login().getString("MemberId", ""));
    }
}
