/*
 * Drives the practice screens against StandInServer. Each test seeds Store tables and logs a
 * member in. It then builds an Activity with Robolectric and waits with AppRunner.runUntil for
 * answers to reach the views. Last, it checks the views, the ShareLoginTag preferences and the
 * rows the app wrote back. Rows belong to a member through an Owner of "m:" followed by the
 * member's Id, so rows under another Owner must never show up.
 */
package com.talvirio.overseas;

import static com.talvirio.overseas.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.util.Calendar;
import android.icu.util.ChineseCalendar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.ui.user.BirthdayListActivity;
import com.talvirio.overseas.ui.user.GradeActivity;
import com.talvirio.overseas.ui.user.KaBaoActivity;
import com.talvirio.overseas.ui.user.PracticeValueActivity;
import com.talvirio.overseas.ui.user.PrivilegeActivity;
import com.talvirio.overseas.ui.user.RankingActivity;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.Registry;
import stubserver.StandInServer;
import stubserver.Store;

/** The daily sign-in and ranking, birthday reminders, coupons, levels and their gifts. */
@RunWith(PhoneRunner.class)
public class PracticeTest {

    /**
     * Every test's screens read from StandInServer, so it is started and Registry reset before
     * each test rather than once per class.
     */
    @Before
    public void startServer() {
        StandInServer.start();
        Registry.reset();
    }

    /**
     * The app keeps the logged-in member in this preferences file, and the tests read Practice,
     * PracticeLevel and similar values from it after a screen acts.
     */
    static SharedPreferences login() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
    }

    /** A member with practice points, signed in through the login screen. */
    static String member(String name, int points) {
        // The Id comes from the saved members row and is stringified, because it is later joined
        // into the "m:" owner key and compared with preference strings.
        String id = String.valueOf(Store.table("members").save(Json.map("Email", name + "@example.com",
                "Password", "x", "Name", name, "Credit", 0)).get("Id"));
        // The practice row is saved before logging in so the member's points are already stored
        // when the login is answered.
        Store.table("practice").save(Json.map("Owner", "m:" + id, "Points", points));
        // Every member gets the password "x", and the last member() call decides who is logged in.
        AppRunner.logIn(null, name + "@example.com", "x");
        return id;
    }

    @Test
    public void theDailySignInAddsAPointAndTheRankingPlacesTheMember() {
        member("Bo", 25);
        // Yu is logged in last, so the ranking screen is Yu's: Bo's 25 points beat Yu's 9, which
        // puts Yu at place 2.
        member("Yu", 9);
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
        RecyclerView list = ranking.findViewById(R.id.recyclerview);
        // Both ranked members must have arrived before the place is read, or the text would still
        // hold its initial value.
        AppRunner.runUntil(() -> list.getAdapter().getItemCount() == 2, 20);
        assertEquals(ranking.getString(R.string.ranking_text9) + 2 + ranking.getString(R.string.ranking_text10),
                text(ranking, R.id.my_ranking));

        // Signing in waits for the button's label to turn into ranking_text3. It stores exactly
        // one signIns row and raises Yu's 9 points to 10.
        ranking.findViewById(R.id.user_sign).performClick();
        AppRunner.runUntil(() -> text(ranking, R.id.user_sign).equals(ranking.getString(R.string.ranking_text3)), 20);
        assertEquals(1, Store.table("signIns").size());
        assertEquals(10, login().getInt("Practice", 0));
        // Ten points make the second level, 入门.
        assertEquals("入门", login().getString("PracticeLevel", ""));
    }

    @Test
    public void birthdayRemindersListTheMembersFriendsAndDeleteOne() throws Exception {
        String id = member("Lin", 0);
        // The UserString is pipe-separated, and its fifth and sixth fields (5|1 and 8|15) are the
        // month and day the rows count down to.
        Store.table("birthdayFriends").save(Json.map("Owner", "m:" + id, "Name", "Ann", "UserString", "Ann|女|公歷|1990|5|1|8|0|否"));
        Store.table("birthdayFriends").save(Json.map("Owner", "m:" + id, "Name", "Ben", "UserString", "Ben|男|農曆|1988|8|15|8|0|否"));
        // This row belongs to another owner, so a list of exactly 2 shows the screen keeps only
        // the logged-in member's friends.
        Store.table("birthdayFriends").save(Json.map("Owner", "m:999", "Name", "Not mine", "UserString", ""));
        BirthdayListActivity birthdays = Robolectric.buildActivity(BirthdayListActivity.class).setup().get();
        RecyclerView list = birthdays.findViewById(R.id.birthday_list);
        AppRunner.runUntil(() -> list.getAdapter().getItemCount() == 2, 20);
        // With rows present, the empty-list placeholder is hidden.
        assertEquals(View.GONE, birthdays.findViewById(R.id.order_noOrder).getVisibility());
        // each row counts the days to the next birthday: Ann's is on 1 May
        AppRunner.layOut(list);
        assertEquals(daysToNext(5, 1) + birthdays.getString(R.string.name_text10),
                ((TextView) list.getChildAt(0).findViewById(R.id.user_day)).getText().toString());
        // Ben's is 農曆 8/15: the next day that is the fifteenth of the (not leap) eighth lunar month
        Calendar lunar = new ChineseCalendar();
        LocalDate today = LocalDate.now();
        // The walk starts one day before today so the first pass tests today itself; a birthday
        // falling today gives 0 days.
        LocalDate ben = today.minusDays(1);
        do {
            ben = ben.plusDays(1);
            lunar.setTime(java.sql.Date.valueOf(ben));
        } while (lunar.get(Calendar.MONTH) != 7 || lunar.get(Calendar.DAY_OF_MONTH) != 15 || lunar.get(Calendar.IS_LEAP_MONTH) == 1);
        assertEquals(ChronoUnit.DAYS.between(today, ben) + birthdays.getString(R.string.name_text10),
                ((TextView) list.getChildAt(1).findViewById(R.id.user_day)).getText().toString());

        // The row's swipe menu deletes it.
        String ann = String.valueOf(Store.table("birthdayFriends").list().get(0).get("Id"));
        // delBirthday is private, so it is called by reflection with Ann's Id and row position 0,
        // doing what the swipe menu's delete does.
        Method delete = BirthdayListActivity.class.getDeclaredMethod("delBirthday", int.class, int.class);
        delete.setAccessible(true);
        delete.invoke(birthdays, Integer.parseInt(ann), 0);
        AppRunner.runUntil(() -> list.getAdapter().getItemCount() == 1, 20);
        // The store keeps Ben's row and the other owner's row, which makes 2, and Ann's Id no
        // longer resolves, while the list drops to 1.
        assertEquals(2, Store.table("birthdayFriends").size());
        assertEquals(null, Store.table("birthdayFriends").get(ann));
    }

    @Test
    public void aFriendAddedOnTheBirthdayCardIsListedUnderTheNameTyped() throws Exception {
        // The login answer's ShowBlockCard lists card 9, the birthday card, so the main screen's
        // cards include it.
        AppRunner.logIn(Json.map("Email", "mei@example.com", "Password", "x", "Name", "Mei", "Credit", 0,
                "ShowBlockCard", "[{\"Id\":1,\"Title\":\"My luck\"},{\"Id\":9,\"Title\":\"Birthdays\"}]"));
        MainCardActivity main = Robolectric.buildActivity(MainCardActivity.class, new Intent()).setup().get();
        // the cards' fragment (fragment01) holds the birthday card; the home tab covers it
        View card = main.getSupportFragmentManager().findFragmentByTag("fragment01").getView();
        AppRunner.tap(card.findViewById(R.id.add_Friend));
        // The add-friend dialog's manual option starts the entry screen, whose intent is taken
        // from the main screen and then started.
        ShadowDialog.getLatestDialog().findViewById(R.id.add_friend_manual).performClick();
        Intent byHand = AppRunner.nextStarted(main, 10);
        Activity add = AppRunner.start(byHand);
        ((EditText) add.findViewById(R.id.user_name)).setText("Cai");
        // no birth date: the screen asks for one and keeps nothing
        add.findViewById(R.id.save_user).performClick();
        assertEquals(add.getString(R.string.Manual_add_friend3), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        add.findViewById(R.id.user_birth).performClick();
        // Confirming the picker's preset date stores it in the field's tag as pipe-separated
        // values; fields 2 and 3 are the month and day the row will count down to.
        ShadowDialog.getLatestDialog().findViewById(R.id.que_ding_date_btn).performClick();
        String[] birth = add.findViewById(R.id.user_birth).getTag().toString().split("\\|");
        add.findViewById(R.id.save_user).performClick();
        // The entry screen's result is delivered to the main screen by hand, with the intent that
        // started it, because the two screens were built apart.
        shadowOf(main).receiveResult(byHand, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        RecyclerView list = card.findViewById(R.id.birthday_list);
        // runUntil's answer is asserted, so a row that never appears fails here rather than at
        // getChildAt.
        assertTrue(AppRunner.runUntil(() -> list.getAdapter().getItemCount() == 1, 20));
        AppRunner.layOut(list);
        assertEquals("Cai", ((TextView) list.getChildAt(0).findViewById(R.id.user_name)).getText().toString());
        assertEquals(daysToNext(Integer.parseInt(birth[2]), Integer.parseInt(birth[3])) + main.getString(R.string.name_text10),
                ((TextView) list.getChildAt(0).findViewById(R.id.user_day)).getText().toString());
    }

    /** The days from today to the next solar month/day (today counts as 0). */
    private static long daysToNext(int month, int day) {
        // Today counts as 0 days, and any month and day already past this year move to next year.
        // A birthday the day after today gives 1, and a birthday yesterday gives 364 or 365.
        LocalDate today = LocalDate.now();
        LocalDate next = today.withMonth(month).withDayOfMonth(day);
        return ChronoUnit.DAYS.between(today, next.isBefore(today) ? next.plusYears(1) : next);
    }

    @Test
    public void couponsListTheMembersCardsAndAnUnusedOneOpensItsUse() {
        String id = member("Kai", 0);
        // Both coupons have a far-off ValidDate, so date alone rules neither of them out, and the
        // only difference between them is IsUse.
        Store.table("coupons").save(Json.map("Owner", "m:" + id, "CouCode", "MONTH-10", "CouName", "Month reading",
                "IsUse", false, "ValidDate", "2099-12-31", "CouMoney", 10));
        Store.table("coupons").save(Json.map("Owner", "m:" + id, "CouCode", "USED-5", "CouName", "Used card",
                "IsUse", true, "ValidDate", "2099-12-31", "CouMoney", 5));
        KaBaoActivity cards = Robolectric.buildActivity(KaBaoActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.task_recyclerview);
        AppRunner.runUntil(() -> list.getAdapter().getItemCount() == 2, 20);
        AppRunner.layOut(list);
        // Row 0 is the unused coupon saved first, and it shows its CouName.
        assertEquals("Month reading", ((TextView) list.getChildAt(0).findViewById(R.id.kabao_offer)).getText().toString());

        // Tapping the used coupon's row starts nothing.
        list.getChildAt(1).findViewById(R.id.show_content).performClick();
        assertEquals(null, shadowOf(cards).getNextStartedActivity());
        list.getChildAt(0).findViewById(R.id.show_content).performClick();
        // The unused coupon's row starts a screen that carries its CouCode.
        Intent use = AppRunner.nextStarted(cards, 5);
        assertEquals("MONTH-10", use.getStringExtra("CouCode"));
    }

    @Test
    public void aReachedLevelShowsItsRangeAndItsGiftIsClaimedOnce() {
        // 15 points fall in the 10-19 range, so level 2 is the reached one.
        String id = member("Mo", 15);
        PrivilegeActivity levels = Robolectric.buildActivity(PrivilegeActivity.class).setup().get();
        // The range text changes only once the levels have arrived from the server.
        AppRunner.runUntil(() -> text(levels, R.id.user_practice).equals("10-19"), 20);
        assertEquals(View.VISIBLE, levels.findViewById(R.id.packs_text).getVisibility());

        levels.findViewById(R.id.packs_text).performClick();
        // The grade screen is built from the intent the levels page started, so it receives that
        // level's extras.
        GradeActivity grade = (GradeActivity) Robolectric.buildActivity(GradeActivity.class,
                shadowOf(levels).getNextStartedActivity()).setup().get();
        Button claim = grade.findViewById(R.id.grade_but);
        assertEquals(grade.getString(R.string.grade_text5), claim.getText().toString());
        claim.performClick();
        // Claiming stores one privilegeGifts row and then moves on to the GongFengFo screen.
        AppRunner.runUntil(() -> Store.table("privilegeGifts").size() == 1, 20);
        Intent next = AppRunner.nextStarted(grade, 10);
        assertEquals("com.talvirio.overseas.ui.qifufo.GongFengFo", next.getComponent().getClassName());

        // The next level (精进, 20 points) is not reached: its gift can't be claimed.
        LinearLayout icons = levels.findViewById(R.id.privilege_layout);
        // Icon index 2 is the third level, with 20 to 29 points, above Mo's 15.
        icons.getChildAt(2).findViewById(R.id.grade_icon).performClick();
        assertEquals("20-29", text(levels, R.id.user_practice));
        levels.findViewById(R.id.packs_text).performClick();
        GradeActivity locked = (GradeActivity) Robolectric.buildActivity(GradeActivity.class,
                shadowOf(levels).getNextStartedActivity()).setup().get();
        assertFalse(locked.findViewById(R.id.grade_but).isEnabled());
        // Mo's one gift row from the claim above is still the only one.
        assertTrue(Store.table("privilegeGifts").find("Owner", "m:" + id).size() == 1);
    }

    @Test
    public void aLevelTappedBeforeTheLevelsArriveLeavesThePageToShowThem() {
        member("Mo", 15);
        PrivilegeActivity levels = Robolectric.buildActivity(PrivilegeActivity.class).setup().get();
        LinearLayout icons = levels.findViewById(R.id.privilege_layout);
        // The tap comes before the level data has arrived; the page must still end up on Mo's own
        // 10-19 range once the data lands.
        icons.getChildAt(2).findViewById(R.id.grade_icon).performClick();
        assertTrue(AppRunner.runUntil(() -> text(levels, R.id.user_practice).equals("10-19"), 20));
    }

    @Test
    public void thePracticePageShowsTheLevelsAndTodaysTasksDoneOrNot() {
        String id = member("Qi", 15);
        // A signIns row and a UserSign action dated today make the sign-in task count as done
        // today.
        Store.table("signIns").save(Json.map("Owner", "m:" + id, "Date", java.time.LocalDate.now().toString()));
        Store.table("actions").save(Json.map("Owner", "m:" + id, "Action", "UserSign", "Date", java.time.LocalDate.now().toString()));
        PracticeValueActivity page = Robolectric.buildActivity(PracticeValueActivity.class).setup().get();
        // 15 points make level 2, so the name starts "lv2  入门", with two spaces.
        assertTrue(text(page, R.id.user_gradeName).startsWith("lv2  入门"));
        androidx.viewpager.widget.ViewPager levels = page.findViewById(R.id.pvivilege_viewPger);
        AppRunner.runUntil(() -> levels.getAdapter() != null, 20);
        // The pager holds seven levels once its adapter is set.
        assertEquals(7, levels.getAdapter().getCount());

        RecyclerView tasks = page.getSupportFragmentManager().findFragmentByTag("fragment01").getView()
                .findViewById(R.id.task_recyclerview);
        AppRunner.runUntil(() -> tasks.getAdapter() != null, 20);
        assertEquals(2, tasks.getAdapter().getItemCount());
        AppRunner.layOut(tasks);
        // Signed in today: the first task is done, the second (an auspicious-day look-up) is not.
        assertEquals(shadowOf(page.getDrawable(R.mipmap.mrrwicon1)).getCreatedFromResId(),
                shadowOf(tasks.getChildAt(0).findViewById(R.id.finish_icon).getBackground()).getCreatedFromResId());
        assertEquals(shadowOf(page.getDrawable(R.mipmap.mrrwicon2)).getCreatedFromResId(),
                shadowOf(tasks.getChildAt(1).findViewById(R.id.finish_icon).getBackground()).getCreatedFromResId());
    }
}
