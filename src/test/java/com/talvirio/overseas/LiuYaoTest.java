package com.talvirio.overseas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talvirio.overseas.common.Payment;
import com.talvirio.overseas.mvvm.liuyao.LiuYaoHistoryActivity;
import com.talvirio.overseas.mvvm.liuyao.LiuYaoHomeActivity;
import com.talvirio.overseas.mvvm.liuyao.LiuYaoResultActivity;
import com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHomeVM;
import com.talvirio.overseas.ui.gua.GuaResult;
import com.talvirio.overseas.ui.gua.GuaRound;
import com.talvirio.overseas.ui.gua.GuaShake;
import com.talvirio.overseas.ui.user.LoginActivity;

import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.pojo.LiuYaoRequestVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Json;
import stubserver.Registry;
import stubserver.StandInServer;
import stubserver.Store;

/** Liuyao readings (cast, result, remarks, collection) and gua divination. */
@RunWith(PhoneRunner.class)
public class LiuYaoTest {

    @Before
    public void startServer() {
        StandInServer.start();
        Registry.reset();
    }

    /** Logs the member with this id in through the login screen. */
    private static void logIn(String memberId) {
        AppRunner.logIn(Json.map("Id", memberId, "Email", "m" + memberId + "@example.com",
                "Password", "x", "Name", "Tester", "Credit", 0));
    }

    /** Hands the login to the Application that the view models keep (see viewModelApp). */
    private static void logIn(Context context, String memberId) {
        // commit() writes at once rather than in the background, so view-model calls made straight
        // after see the new MemberId; an empty id (see the finally block below) logs the member
        // out again.
        context.getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE).edit()
                .putString("MemberId", memberId).putString("LastMemberId", memberId).putString("Name", "Tester").commit();
    }

    /**
     * The view models of the MVVM screens are made by AndroidViewModelFactory.getInstance, which keeps
     * the Application of the first test that used it; their calls read the login from there.
     */
    private static Context viewModelApp(Activity a) throws Exception {
        // viewModel is a field of the MvvmActivity base class, so it is looked up there, and
        // setAccessible lets the test read it from any subclass.
        java.lang.reflect.Field f = me.goldze.mvvmhabit.base.MvvmActivity.class.getDeclaredField("viewModel");
        f.setAccessible(true);
        return ((androidx.lifecycle.AndroidViewModel) f.get(a)).getApplication();
    }

    /** The first TextView under root whose text is {@code text}, or null. */
    private static TextView text(View root, String text) {
        return AppRunner.find(root, t -> text.equals(t.getText().toString()));
    }

    /** The last view of this type under root (depth first), or null. */
    private static <T extends View> T last(View root, Class<T> type) {
        // Checks the root before its children, and a later match in the walk replaces an earlier
        // one. For root R holding EditTexts A then B, the result is B, and a match nested inside B
        // would win over B itself.
        T found = type.isInstance(root) ? type.cast(root) : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T inner = last(((ViewGroup) root).getChildAt(i), type);
                if (inner != null) {
                    found = inner;
                }
            }
        }
        return found;
    }

    /**
     * True if any TextView in the whole window, dialogs aside, shows exactly s; a partial match
     * does not count.
     */
    private static boolean shows(Activity a, String s) {
        return text(a.getWindow().getDecorView(), s) != null;
    }

    private static LiuYaoHomeVM homeVm(LiuYaoHomeActivity a) throws Exception {
        java.lang.reflect.Field f = me.goldze.mvvmhabit.base.MvvmActivity.class.getDeclaredField("viewModel");
        f.setAccessible(true);
        return (LiuYaoHomeVM) f.get(a);
    }

    /**
     * Builds a result screen straight from a request, skipping the home screen. Type "1" goes with
     * a line array such as "214321" and type "7" with two comma-separated hexagram indexes; the
     * date drives the stems shown.
     */
    private static LiuYaoResultActivity result(String type, String array, String date) {
        LiuYaoRequestVo request = new LiuYaoRequestVo();
        request.setType(type);
        request.setArray(array);
        request.setDate(date);
        request.setNongliStatus("0");
        request.setTitle("Job offer");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiuYaoResultActivity.class)
                .putExtras(LiuYaoResultActivity.getBundle(request));
        return Robolectric.buildActivity(LiuYaoResultActivity.class, intent).setup().get();
    }

    @Test
    public void castByTheLinesShowsTheReading() throws Exception {
        LiuYaoHomeActivity home = Robolectric.buildActivity(LiuYaoHomeActivity.class).setup().get();
        homeVm(home).guaWay.set(LiuYaoHomeVM.gua_way_specify);
        View root = home.getWindow().getDecorView();
        // 少陰 少陽 老陰 老陽 少陰 少陽, line 1 first: 火水未濟 changing to 山風蠱
        for (String line : new String[]{"Young yin (2 backs, 1 face)", "Young yang (1 back, 2 faces)",
                "Old yin, moving (0 backs, 3 faces)", "Old yang, moving (3 backs, 0 faces)",
                "Young yin (2 backs, 1 face)", "Young yang (1 back, 2 faces)"}) {
            text(root, line).performClick();
        }
        ((View) text(root, "Cast the hexagram").getParent()).performClick();

        // The intent the home screen started on the cast click; the result screen is then started
        // from it, so the requestVo extra is what it receives.
        Intent next = AppRunner.nextStarted(home, 10);
        assertEquals(LiuYaoResultActivity.class.getName(), next.getComponent().getClassName());
        Activity result = AppRunner.start(next);
        assertTrue(AppRunner.runUntil(() -> shows(result, "火水未濟（主卦）"), 20));
        assertTrue(shows(result, "山風蠱（变卦）"));
        assertTrue(shows(result, "(離宮火)"));
        assertTrue(shows(result, "排法: 指定起卦"));
    }

    @Test
    public void theReadingFollowsTheLinesAndTheDate() {
        // "214321" decodes as young yin, young yang, old yin, old yang, young yin, young yang, the
        // same cast the previous test builds by clicking.
        LiuYaoResultActivity a = result("1", "214321", "2024-01-05 09:30");
        assertTrue(AppRunner.runUntil(() -> shows(a, "火水未濟（主卦）"), 20));
        // 2024-01-05 09:30 is 癸卯年 甲子月 戊辰日 丁巳時; day stem 戊 starts the six spirits at 勾陳
        assertTrue(shows(a, "干支: 癸卯年"));
        assertTrue(shows(a, "甲子月") && shows(a, "戊辰日") && shows(a, "丁巳時") && shows(a, "(戌亥空)"));
        assertTrue(shows(a, "勾陳") && shows(a, "官鬼亥水"));

        // by names: 乾為天 (index 0) changing to 火天大有 (index 7); one without a second name has no change
        LiuYaoResultActivity named = result("7", "0,7", "2024-01-05 09:30");
        assertTrue(AppRunner.runUntil(() -> shows(named, "乾為天（主卦）"), 20));
        assertTrue(shows(named, "火天大有（变卦）"));
        // Index -1 stands for no second hexagram; the null check makes sure the missing name is
        // not printed as "null" before the change label.
        LiuYaoResultActivity still = result("7", "40,-1", "2024-01-05 09:30");
        assertTrue(AppRunner.runUntil(() -> shows(still, "坎為水（主卦）"), 20));
        assertNull(text(still.getWindow().getDecorView(), "null（变卦）"));
    }

    @Test
    public void tappingAStillHexagramsFirstLineSpiritExplainsThatSpirit() {
        // no moving line, so the chart without a changed hexagram shows; day stem 戊 gives line 1 勾陳
        LiuYaoResultActivity a = result("1", "212121", "2024-01-05 09:30");
        assertTrue(AppRunner.runUntil(() -> shows(a, "勾陳"), 20));
        // The search skips views that are not shown, so the tap lands on the visible 勾陳 and not on
        // a copy in a hidden view.
        AppRunner.tap(AppRunner.find(a.getWindow().getDecorView(), t -> t.isShown() && "勾陳".contentEquals(t.getText())));
        // The spirit explanation opens as a dialog whose title view holds the tapped spirit's
        // name.
        assertEquals("勾陳", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void linesBecomeTheRequestArrayInOrder() throws Exception {
        LiuYaoHomeActivity home = Robolectric.buildActivity(LiuYaoHomeActivity.class).setup().get();
        LiuYaoHomeVM vm = homeVm(home);
        vm.guaWay.set(LiuYaoHomeVM.gua_way_manual);
        vm.manualVo1.set(vm.liuYaoVo1);
        vm.submitGua.execute();
        assertNull("an incomplete cast is not sent", AppRunner.nextStarted(home, 1));

        vm.manualVo2.set(vm.liuYaoVo2);
        vm.manualVo3.set(vm.liuYaoVo3);
        vm.manualVo4.set(vm.liuYaoVo4);
        vm.manualVo5.set(vm.liuYaoVo1);
        vm.manualVo6.set(vm.liuYaoVo2);
        vm.submitGua.execute();
        Intent next = AppRunner.nextStarted(home, 5);
        LiuYaoRequestVo request = (LiuYaoRequestVo) next.getExtras().getSerializable("requestVo");
        assertEquals("214321", request.getArray());
        assertEquals("1", request.getType());

        // specify: going back one line and choosing again overwrites that line
        vm.guaWay.set(LiuYaoHomeVM.gua_way_specify);
        // Six young-yang picks fill every line with 1.
        for (int i = 0; i < 6; i++) {
            vm.chooseSpecify(vm.liuYaoVo2);
        }
        vm.specifyGuaBack.execute();
        vm.chooseSpecify(vm.liuYaoVo4);
        vm.submitGua.execute();
        next = AppRunner.nextStarted(home, 5);
        assertEquals("111113", ((LiuYaoRequestVo) next.getExtras().getSerializable("requestVo")).getArray());
    }

    @Test
    public void castingByComputerCanDrawOldYin() throws Exception {
        LiuYaoHomeActivity home = Robolectric.buildActivity(LiuYaoHomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        ((View) text(root, homeVm(home).guaWayStr.get()).getParent()).performClick();
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "By computer").performClick();
        // 20 casts of six lines: old yin (4) is missing from all 120 only if it can never come up
        StringBuilder lines = new StringBuilder();
        // Each cast starts the result screen anew, and its six-digit array is appended, giving 120
        // digits in total.
        for (int i = 0; i < 20; i++) {
            ((View) text(root, "Cast the hexagram").getParent()).performClick();
            lines.append(((LiuYaoRequestVo) AppRunner.nextStarted(home, 5).getExtras().getSerializable("requestVo")).getArray());
        }
        // The regex requires exactly 120 characters, each 1 to 4, and indexOf requires at least
        // one old yin.
        assertTrue(lines.toString(), lines.toString().matches("[1-4]{120}") && lines.indexOf("4") >= 0);
    }

    @Test
    public void savedReadingIsInTheHistoryBehindLoginAndCanBeDeleted() throws Exception {
        LiuYaoHomeActivity home = Robolectric.buildActivity(LiuYaoHomeActivity.class).setup().get();
        ((View) text(home.getWindow().getDecorView(), "Saved")).performClick();
        // Logged out, the Saved entry must lead to the login screen rather than the history.
        assertEquals(LoginActivity.class.getName(), AppRunner.nextStarted(home, 5).getComponent().getClassName());

        logIn("31");
        LiuYaoResultActivity a = result("1", "214321", "2024-01-05 09:30");
        // The result screen's view model may keep an Application from an earlier test, so the
        // member id is also written there, or the save calls would go out logged out.
        Context vmApp = viewModelApp(a);
        logIn(vmApp, "31");
        try {
            assertTrue(AppRunner.runUntil(() -> shows(a, "火水未濟（主卦）"), 20));
            EditText remark = last(a.getWindow().getDecorView(), EditText.class); // below the title field
            remark.setText("Ask again in spring");
            ((View) text(a.getWindow().getDecorView(), "Save remark").getParent()).performClick();
            // saved: the input is cleared and the remark comes back in the reading's list
            assertTrue(AppRunner.runUntil(() -> remark.length() == 0 && shows(a, "Ask again in spring"), 20));
            // Exactly one collection row must exist for member 31, holding the main hexagram's
            // name.
            List<Map<String, Object>> collects = Store.table("liuyaoCollects").find("Owner", "m:31");
            assertEquals(1, collects.size());
            assertEquals("火水未濟", collects.get(0).get("BenGuaName"));

            LiuYaoHistoryActivity history = Robolectric.buildActivity(LiuYaoHistoryActivity.class).setup().get();
            assertTrue(AppRunner.runUntil(() -> shows(history, "Job offer"), 20));
            // Deleting asks first; the reading is gone only after the 確認 button in that dialog is
            // pressed.
            text(history.getWindow().getDecorView(), "Delete").performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            text(confirm.getWindow().getDecorView(), "確認").performClick();
            assertTrue(AppRunner.runUntil(() -> !shows(history, "Job offer"), 20));
            assertTrue(Store.table("liuyaoCollects").find("Owner", "m:31").isEmpty());
            // Deleting the reading must remove its remarks too, so the remark table ends empty.
            assertTrue(Store.table("liuyaoRemarks").isEmpty());
        } finally {
            // Clears the id in the kept Application so later tests that get the same view-model
            // Application start logged out.
            logIn(vmApp, "");
        }
    }

    /** Swipes a finger over the window from (x, y) by dx, as a touch screen delivers it. */
    static void swipe(Activity a, float x, float y, float dx) {
        // Events go to the decor view, so the window's normal touch dispatch decides which view
        // handles them, as it would on a device.
        View window = a.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        // Each row is an action and an x offset; y never changes. With dx = -100 the finger goes
        // down at x, moves to x - 33.3, then to x - 100, and lifts there.
        float[][] steps = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dx / 3}, {MotionEvent.ACTION_MOVE, dx},
                {MotionEvent.ACTION_UP, dx}};
        for (int i = 0; i < steps.length; i++) {
            // Event times are 20 ms apart from a shared down time, so one gesture has a believable
            // speed; metaState 0 means no modifier keys.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, (int) steps[i][0], x + steps[i][1], y, 0);
            window.dispatchTouchEvent(e);
            // obtain() takes events from a shared pool, so each one is returned after dispatch.
            e.recycle();
        }
    }

    @Test
    public void aSwipeTurnsTheWheelToAFreeTopicWhoseReadingIsSaved() throws Exception {
        logIn("32");
        GuaRound round = Robolectric.buildActivity(GuaRound.class).setup().get();
        View wheel = round.findViewById(R.id.gua_round);
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        // over the wheel's top, leftwards: one sector back, from 8 (Travel, paid) to 3 (Love, free)
        swipe(round, at[0] + wheel.getWidth() / 2f, at[1] + 10, -100);
        // The one-key button hands the topic under the wheel's pointer to the shake screen as the
        // "thing" extra.
        round.findViewById(R.id.iv_one_key).performClick();
        Intent shake = AppRunner.nextStarted(round, 5);
        assertEquals(3, shake.getIntExtra("thing", 0));
        GuaShake s = (GuaShake) AppRunner.start(shake);
        View jiegua = s.findViewById(R.id.gua_jiegua);
        assertEquals(View.GONE, jiegua.getVisibility()); // no Interpret before the coins are cast
        // The Interpret view turns visible only after the coin cast has finished, so the wait
        // allows up to 30.
        assertTrue(AppRunner.runUntil(() -> jiegua.getVisibility() == View.VISIBLE, 30));
        jiegua.performClick();

        Intent next = AppRunner.nextStarted(s, 5);
        assertEquals(GuaResult.class.getName(), next.getComponent().getClassName());
        Activity r = AppRunner.start(next);
        TextView thing = r.findViewById(R.id.gua_result_thing);
        assertTrue(AppRunner.runUntil(() -> "Love".contentEquals(thing.getText()), 20));
        // The chart text must hold at least one ▅ line glyph.
        assertTrue(((TextView) r.findViewById(R.id.gua_result_guapan)).getText().toString().contains("▅"));
        r.findViewById(R.id.gua_result_save).performClick();
        assertTrue(AppRunner.runUntil(() -> !Store.table("trigrams").isEmpty(), 20));
        Map<String, Object> saved = Store.table("trigrams").list().get(0);
        // The saved row's array must equal the one the shake screen sent on, tying the stored
        // reading to what was shown.
        assertEquals(next.getStringExtra("array"), saved.get("Array"));
        assertEquals("m:32", saved.get("Owner"));
    }

    @Test
    public void paidGuaReadingStaysBehindItsGate() throws Exception {
        // No login here, so the paid gate must first send the user to log in.
        GuaRound round = Robolectric.buildActivity(GuaRound.class).setup().get();
        round.findViewById(R.id.iv_one_key).performClick();
        Intent shake = AppRunner.nextStarted(round, 5);
        assertEquals(8, shake.getIntExtra("thing", 0)); // the wheel at rest points at a paid topic
        GuaShake s = (GuaShake) AppRunner.start(shake);
        View llJiegua = s.findViewById(R.id.ll_jiegua);
        assertTrue(AppRunner.runUntil(() -> llJiegua.getVisibility() == View.VISIBLE, 30));
        // A paid topic still shows a short description before the gate.
        assertTrue(((TextView) s.findViewById(R.id.tv_jiegua_des)).getText().length() > 0);

        s.findViewById(R.id.gua_jiegua2).performClick();
        AlertDialog login = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button of the login prompt must start the login screen.
        login.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), AppRunner.nextStarted(s, 5).getComponent().getClassName());

        // Once logged in, the same button must open Payment and ask for 99 credits.
        logIn("33");
        s.findViewById(R.id.gua_jiegua2).performClick();
        Intent pay = AppRunner.nextStarted(s, 5);
        assertEquals(Payment.class.getName(), pay.getComponent().getClassName());
        assertEquals(99, pay.getIntExtra("payCredit", 0));
    }
}
