package com.talvirio.overseas;

import static com.talvirio.overseas.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.Input;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.http.bean.Pub;
import com.talvirio.overseas.widgets.NumPicker;
import com.talvirio.overseas.ui.car.CarDetailedContents;
import com.talvirio.overseas.ui.car.CarHelpActivity;
import com.talvirio.overseas.ui.car.FortuCarResult;
import com.talvirio.overseas.ui.character.CharacterActivity;
import com.talvirio.overseas.ui.character.CharacterAnalyze;
import com.talvirio.overseas.ui.hehun.NewBaziHehunExample;
import com.talvirio.overseas.ui.hehun.NewHehunResultActivity;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.webserver.WebServiceData;

import selnovio.com.mylibrary.urils.UserUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.Call;
import stubserver.Json;
import stubserver.Registry;
import stubserver.StandInServer;
import stubserver.Store;

/**
 * Fortune car, boat, marriage tree, health, temperament, character and marriage match,
 * each opened from its route and computed by the stand-in from 1990-10-21 12:00, a man
 * (庚午 丙戌 己未 庚午: 木 1% 火 30% 土 39% 金 30% 水 0%; strong earth, 喜金 用水).
 */
@RunWith(PhoneRunner.class)
public class ReadingsTest {

    private static final String ME = "小易|男|公歷|1990|10|21|12|0|否";

    @Before
    public void startServer() {
        StandInServer.start();
        Registry.reset();
    }

    /** Opens a route of Constant.openByActivity for the current chart ME and starts what it opens. */
    private static Activity open(String route) throws Exception {
        return open(route, ME);
    }

    /** Opens a route of Constant.openByActivity for the chart record (null: none, the screen keeps its own). */
    private static Activity open(String route, String record) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Pub.setApplicationUserString(record, host);
        Constant.openByActivity(host, route, null);
        return AppRunner.start(shadowOf(host).getNextStartedActivity());
    }

    private static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    /** Signs a member with credits in through the login screen. */
    private static String logIn(long credit) {
        return AppRunner.logIn(Json.map("Email", "readings@example.com",
                "Password", "x", "Name", "Tester", "Credit", credit));
    }

    @Test
    public void fortuneCarShowsTheYearAndDecadeOfTheChart() throws Exception {
        Activity car = open("Car");
        AppRunner.runUntil(() -> text(car, R.id.car_liunian).contains("\n"), 20);

        // 2020 庚子 (the car year when none is set): 庚 is 傷官 of 己; 金 and 水 are 喜/用: 60 + 20 + 15.
        assertEquals("傷官\n95" + car.getString(R.string.Score), text(car, R.id.car_liunian));
        // The 2016-2025 decade 己丑: 己 土 is 仇 (-10), 丑 土 too: 60 - 20 = 40.
        assertTrue(text(car, R.id.car_bottom1), text(car, R.id.car_bottom1).startsWith("2016")
                && text(car, R.id.car_bottom1).endsWith(":40"));
        assertEquals("比肩", text(car, R.id.car_bottom2));
    }

    @Test
    public void unpaidCarYearsShowThePayPromptAndAGuestIsSentToLogin() throws Exception {
        Activity car = open("Car");
        GridView years = car.findViewById(R.id.car_gallery);
        AppRunner.runUntil(() -> years.getAdapter() != null, 20);
        // the 80 years stand in one row, scrolled so that the shown year 2020 (cell 24) is on screen
        assertEquals(80, years.getNumColumns());
        View shownYear = years.getChildAt(24 - years.getFirstVisiblePosition());
        int[] at = new int[2];
        assertTrue(AppRunner.runUntil(() -> {
            shownYear.getLocationInWindow(at);
            return at[0] >= 0 && at[0] + shownYear.getWidth() <= car.getWindow().getDecorView().getWidth();
        }, 5));
        assertTrue(at[1] + shownYear.getHeight() <= car.getWindow().getDecorView().getHeight());

        // Cell 30 is 2026, six years after the car year 2020 (cell 24): the ten-year offer shows.
        years.performItemClick(null, 30, 30);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.btn_combo1_car).getVisibility());

        pay.findViewById(R.id.close_but).performClick();
        android.app.AlertDialog choose = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        choose.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), AppRunner.nextStarted(car, 5).getComponent().getClassName());
    }

    @Test
    public void aPaidTenYearOrderOpensItsYearsOnly() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String member = logIn(1000);
        JSONObject paid = new JSONObject(WebServiceData.AndroidCreditPayCarByMemberId(host, member, ME, "ten"));
        String payNo = paid.getString("Payno");
        int bought = Integer.parseInt(payNo.substring(0, 4));
        assertEquals("901", String.valueOf(Store.table("members").get(member).get("Credit")));

        Intent intent = new Intent(host, FortuCarResult.class).putExtra(FortuCarResult.PAYNO, payNo)
                .putExtra(FortuCarResult.PACKAGES, "ten").putExtra(FortuCarResult.NAMEINFO, ME);
        Activity car = AppRunner.start(intent);
        GridView years = car.findViewById(R.id.car_gallery);
        AppRunner.runUntil(() -> years.getAdapter() != null, 20);

        // The year after the purchase (first cell 1996) is paid: its own result replaces 2020's.
        int cell = bought + 1 - 1996;
        years.performItemClick(null, cell, cell);
        AppRunner.runUntil(() -> !text(car, R.id.car_liunian).startsWith("傷官\n95"), 20);
        assertTrue(text(car, R.id.car_bottom1), text(car, R.id.car_bottom1).length() > 0);
        // A year before the order is not: only the 80-year offer shows.
        years.performItemClick(null, 0, 0);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.btn_combo1_car).getVisibility());
    }

    /**
     * Types 小美, a woman, born on 1992-03-08 into the Input that the screen's edit button opens over
     * its record, and hands Input's answer back to the screen; returns the record Input saved.
     */
    private static String typeBirthDetails(Activity screen, int edit) throws Exception {
        screen.findViewById(edit).performClick();
        Intent toInput = shadowOf(screen).getNextStartedActivity();
        Input input = (Input) AppRunner.start(toInput);
        ((TextView) input.findViewById(R.id.bazi_name_input)).setText("小美");
        ((android.widget.RadioGroup) input.findViewById(R.id.bazi_gender_group)).check(R.id.bazi_gender_girl);
        for (int[] pick : new int[][] {{R.id.year_pick, 1992 - 1901}, {R.id.month_pick, 2}, {R.id.day_pick, 7}}) {
            NumPicker picker = input.findViewById(pick[0]);
            picker.setSelectIndex(pick[1]);
            // as a scroll that stops on it tells the screen
            ((NumPicker.OnSelectedChangeListener) BaziLibraryTest.field(picker, "sltChglinstener"))
                    .onSelectedChange(true, pick[1], picker.getSelectedStr());
        }
        input.findViewById(R.id.bazi_start).performClick();
        shadowOf(screen).receiveResult(toInput, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        return input.getSharedPreferences("userInformation", 0).getString("userInfo", "");
    }

    @Test
    public void birthDetailsEnteredOnceChangeTheCarAndBoatReadings() throws Exception {
        // the device's default record (公历), the car's own when none is kept (公歷) and a lunar record
        for (String record : new String[] {UserUtils.USERINFO, null, "小易|男|農曆|1990|9|3|12|0|否"}) {
            Activity car = open("Car", record);
            AppRunner.runUntil(() -> text(car, R.id.car_liunian).contains("\n"), 20);
            String saved = typeBirthDetails(car, R.id.fortu_edit);
            boolean lunar = record != null && record.contains("農曆");
            // the date typed over a solar record is saved solar, over a lunar one lunar
            assertTrue(saved, saved.startsWith("小美|" + car.getString(R.string.Female1) + (lunar ? "|農曆" : "|公歷") + "|1992|03|08|"));
            // solar 1992-03-08 is a 癸 day: the 2020 stem 庚 is its 正印; lunar 1992-03-08 (04-10) is a 丙 day: 庚 is its 偏財
            String reading = lunar ? "偏財\n" : "正印\n";
            AppRunner.runUntil(() -> text(car, R.id.car_liunian).startsWith(reading), 20);
            assertTrue(text(car, R.id.car_liunian), text(car, R.id.car_liunian).startsWith(reading));
        }
        // the boat's own record when none is kept (公曆)
        Activity boat = open("Ship", null);
        AppRunner.runUntil(() -> text(boat, R.id.ship_main_ship).length() > 0, 20);
        String saved = typeBirthDetails(boat, R.id.boat_userInfo);
        assertTrue(saved, saved.contains("|公歷|1992|03|08|"));
        // the wealth of 癸 (1992-03-08) is 火, 10 to 17% of that chart: the boat of size 3
        String ship = boat.getString(R.string.boat_result_text6);
        AppRunner.runUntil(() -> text(boat, R.id.ship_main_ship).equals(ship), 20);
        assertEquals(ship, text(boat, R.id.ship_main_ship));
    }

    @Test
    public void fortuneBoatShowsTheWealthOfTheChart() throws Exception {
        Activity boat = open("Ship");
        AppRunner.runUntil(() -> text(boat, R.id.ship_main_ship).length() > 0, 20);

        // Wealth of 己 is 水, 0% of the chart: the smallest boat (4) and too little oil.
        assertEquals(boat.getString(R.string.boat_result_text7), text(boat, R.id.ship_main_ship));
        assertEquals("油量不足", text(boat, R.id.ship_oil_text));
    }

    @Test
    public void marriageTreeShowsTheIndexesOfTheChart() throws Exception {
        Activity tree = open("Tree");
        AppRunner.runUntil(() -> text(tree, R.id.stableIndexText).contains("："), 20);

        // 70, minus 10 for 戌 punishing the spouse palace 未, plus 15 for 水 (the wife star) being 用.
        assertEquals(tree.getString(R.string.tree_result_text1) + "：75", text(tree, R.id.stableIndexText));
    }

    @Test
    public void healthAndTemperamentShowTheFiveElements() throws Exception {
        Activity health = open("Man");
        AppRunner.runUntil(() -> text(health, R.id.tv_tu).endsWith("%"), 20);
        assertEquals("39%", text(health, R.id.tv_tu));
        assertEquals("30%", text(health, R.id.tv_jin));
        assertEquals("0%", text(health, R.id.tv_shui));

        Activity power = open("Power");
        AppRunner.runUntil(() -> text(power, R.id.tv_huo).endsWith("%"), 20);
        assertEquals("30%", text(power, R.id.tv_huo));
        assertEquals("1%", text(power, R.id.tv_mu));
    }

    @Test
    public void theTemperamentShareButtonOpensTheShareChooser() throws Exception {
        Activity power = open("Power");
        AppRunner.runUntil(() -> text(power, R.id.tv_huo).endsWith("%"), 20);
        power.findViewById(R.id.activity_share).performClick();
        Intent chooser = AppRunner.nextStarted(power, 5);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertFalse(shown(power, R.id.rlcontent));
    }

    @Test
    public void characterAnalysisShowsTheElementAndKeepsTheFullTextFromGuests() throws Exception {
        CharacterActivity input = Robolectric.buildActivity(CharacterActivity.class).setup().get();
        input.findViewById(R.id.character_but).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.character_birthday).setTag("公歷|1990|10|21|12|0|否");
        dialog.findViewById(R.id.determine_but).performClick();

        Intent next = shadowOf(input).getNextStartedActivity();
        assertEquals(CharacterAnalyze.class.getName(), next.getComponent().getClassName());
        Activity analyze = AppRunner.start(next);
        AppRunner.runUntil(() -> text(analyze, R.id.character_wuxing).endsWith("土"), 20);
        assertEquals(analyze.getString(R.string.call_text1) + "：土", text(analyze, R.id.character_wuxing));
        assertTrue(shown(analyze, R.id.character_love_hide));
        assertTrue(shown(analyze, R.id.login_but));
    }

    @Test
    public void marriageMatchScoresTheCoupleAndKeepsTheResultBehindLogin() throws Exception {
        Activity home = open("HeHun");
        ((TextView) home.findViewById(R.id.ed_boy)).setText("小易");
        ((TextView) home.findViewById(R.id.ed_girl)).setText("小美");
        home.findViewById(R.id.tv_boy_bazi).setTag("公歷|1990|10|21|12|0|否");
        home.findViewById(R.id.tv_girl_bazi).setTag("公歷|1992|3|8|10|0|否");
        home.findViewById(R.id.iv_see).performClick();

        Activity example = AppRunner.start(shadowOf(home).getNextStartedActivity());
        assertTrue(example instanceof NewBaziHehunExample);
        AppRunner.runUntil(() -> text(example, R.id.tv_score).contains(example.getString(R.string.Score)), 20);
        // 55, no zodiac or palace bonus, plus a quarter of the useful elements' shares in the other chart (17).
        assertTrue(text(example, R.id.tv_score), text(example, R.id.tv_score).endsWith("72" + example.getString(R.string.Score)));

        example.findViewById(R.id.iv_jiesuo).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        assertEquals(null, shadowOf(example).getNextStartedActivity());
    }

    @Test
    public void aPaidMarriageMatchShowsTheWholeResultAndAnUnpaidOneNothing() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String member = logIn(1000);
        String woman = "小美|女|公歷|1992|3|8|10|0|否";
        String payNo = new JSONObject(WebServiceData.AndroidCreditPayHehunByMemberId(host, member, ME, woman)).getString("Payno");

        Activity result = AppRunner.start(new Intent(host, NewHehunResultActivity.class)
                .putExtra(NewHehunResultActivity.PAY_NO, payNo));
        AppRunner.runUntil(() -> text(result, R.id.tv_score).contains(result.getString(R.string.Score)), 20);
        assertTrue(text(result, R.id.tv_bname).endsWith("小易"));
        assertTrue(text(result, R.id.tv_zhiliang).endsWith("中上婚配"));
        // the logged-in member's share button opens the share chooser and hides the progress
        result.findViewById(R.id.activity_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, AppRunner.nextStarted(result, 5).getAction());
        assertFalse(shown(result, R.id.rlcontent));

        String unpaid = WebServiceData.GetHehunCombo(host, "no-such-order");
        assertTrue(unpaid == null || unpaid.isEmpty());
    }

    /** The fortune car of ME, loaded, with its detail's question box switched on as the server's setting does. */
    private static Activity carDetail() throws Exception {
        Activity car = open("Car");
        AppRunner.runUntil(() -> text(car, R.id.car_liunian).contains("\n"), 20);
        SharedPreferencesUtil.putBoolean(car, "question_show", true); // as MainCardActivity stores QuestionShow
        car.findViewById(R.id.car_bottom1).performClick();
        Intent next = shadowOf(car).getNextStartedActivity();
        assertEquals(CarDetailedContents.class.getName(), next.getComponent().getClassName());
        Activity detail = AppRunner.start(next);
        ((TextView) detail.findViewById(R.id.question_content)).setText("明年換工作好嗎？");
        return detail;
    }

    @Test
    public void theCarsDetailShowsItsTextAndAsksAQuestionForTenCredits() throws Exception {
        Activity detail = carDetail();
        String member = logIn(25);
        // The decade box of the car: its title and the decade's text (2016-2025 己丑, 40).
        assertEquals(detail.getResources().getStringArray(R.array.car_array5)[3], text(detail, R.id.fortu_car_window_title));
        assertEquals("2016年至2025年行己丑運，十年得分40分。", text(detail, R.id.fortu_car_window_text3));

        detail.findViewById(R.id.question_but).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_dialog_but01).performClick();
        assertTrue(AppRunner.runUntil(() -> detail.getSharedPreferences("ShareLoginTag", 0).getLong("Integration", 0) == 15, 20));
        assertEquals("15", String.valueOf(Store.table("members").get(member).get("Credit")));
        Map<String, Object> question = Store.table("questions").find("MemberId", member).get(0);
        assertEquals("car", question.get("Type"));
        assertEquals(ME, question.get("UserString"));
        assertEquals("", text(detail, R.id.question_content));
    }

    @Test
    public void theCarQuestionSendsAGuestToLoginAndShortCreditsToTheCreditShop() throws Exception {
        Activity detail = carDetail();
        detail.findViewById(R.id.question_but).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), AppRunner.nextStarted(detail, 5).getComponent().getClassName());

        logIn(5);
        detail.findViewById(R.id.question_but).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.Points_not_always), ((TextView) buy.findViewById(R.id.buy_dialog_text)).getText().toString());
        buy.findViewById(R.id.buy_dialog_but01).performClick();
        assertEquals(IntegrationActivity.class.getName(), AppRunner.nextStarted(detail, 5).getComponent().getClassName());
        assertTrue(Store.table("questions").isEmpty());
    }

    @Test
    public void theCarHelpPageOpensTheCarsTeachingPicturesAndPage() throws Exception {
        Activity car = open("Car");
        AppRunner.runUntil(() -> text(car, R.id.car_liunian).contains("\n"), 20);
        String teaching = Call.pageUrl("car/teaching.html");
        SharedPreferencesUtil.putString(car, "CarTeachingUrl", teaching); // as MainCardActivity stores it
        car.findViewById(R.id.fortu_car_help).performClick();
        Activity help = AppRunner.start(shadowOf(car).getNextStartedActivity());
        assertTrue(help instanceof CarHelpActivity);

        help.findViewById(R.id.image_1).performClick();
        Activity pictures = AppRunner.start(shadowOf(help).getNextStartedActivity());
        assertEquals("1 / 4", text(pictures, R.id.description_page)); // the car's four teaching pictures
        help.findViewById(R.id.image_2).performClick();
        Intent page = shadowOf(help).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(teaching, page.getStringExtra("url_str"));
    }
}
