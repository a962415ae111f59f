/*
 * Robolectric tests of the fortune screens (daily, tomorrow, monthly, family, friends, contacts
 * invites and the trend chart card), run against a stub server that is started and reset before
 * every test. Each test builds an activity, drives it through clicks and dialogs, and polls with
 * AppRunner.runUntil until asynchronous replies reach the screen. It then checks the shown text
 * and the rows the server keeps in Store tables. dayScore and monthScore recompute the server's
 * scoring, so expected scores are derived from the fixture user strings rather than fixed. Dialogs
 * are always reached through ShadowDialog.getLatestDialog, so each step depends on which dialog
 * opened last.
 */
package com.talvirio.overseas;

import static com.talvirio.overseas.AppRunner.text;
import static com.talvirio.overseas.BaziLibraryTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.talvirio.overseas.ben.Family;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.ui.yunshi.AddFriend;
import com.talvirio.overseas.ui.yunshi.FamilyYnuShiActivity;
import com.talvirio.overseas.ui.yunshi.InviteContacts;
import com.talvirio.overseas.ui.yunshi.InviteFriends;
import com.talvirio.overseas.ui.yunshi.FriendsActivity;
import com.talvirio.overseas.ui.yunshi.FriendsYunShi;
import com.talvirio.overseas.ui.yunshi.MonthShipping;
import com.talvirio.overseas.ui.yunshi.MonthShippingInput;
import com.talvirio.overseas.ui.yunshi.ToDayYunShi;
import com.talvirio.overseas.ui.yunshi.TomorrowYunShiActivity;
import com.talvirio.overseas.ui.yunshi.YunShiActivity;
import com.talvirio.overseas.widgets.CurverChartView;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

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

/** Daily, monthly, family and friends' fortune (ui/yunshi). */
@RunWith(PhoneRunner.class)
public class YunShiTest {

    /**
     * Pipe-separated user string; field 0 is the shown name, fields 3 to 6 are parsed as numbers
     * by the score helpers, and the rest are passed through untouched. ME is also the user string
     * the logged-in member gets from logIn.
     */
    static final String ME = "Chen|男|公曆|1990|5|20|8|0|0";
    static final String FRIEND = "Lin|女|公曆|1992|11|3|14|0|0";

    /**
     * Runs before every test, so each test talks to a started server with a freshly reset
     * Registry.
     */
    @Before
    public void startServer() {
        StandInServer.start();
        Registry.reset();
    }

    /** The day score rule of the stand-in (see stubserver.YunShiMethods). */
    static int dayScore(String userString, LocalDate date) {
        String[] f = userString.split("\\|");
        // Only fields 3 to 6 count, and leading zeros parse away, so "05" and "5" give the same
        // score. For ME, v = 1990·372 + 5·31 + 20 + 8 = 740463 plus 13 per epoch day; on epoch day
        // 0 that is 740463 mod 61 = 45, so the score is 75.
        long v = Long.parseLong(f[3]) * 372 + Long.parseLong(f[4]) * 31 + Long.parseLong(f[5]) + Long.parseLong(f[6])
                + 13L * date.toEpochDay();
        // floorMod keeps the remainder in 0..60 even for dates before the epoch, so every score
        // lies in 30..90. Each later day adds 13 to v, so the score moves by 13 modulo 61.
        return 30 + (int) Math.floorMod(v, 61L);
    }

    /** The month score rule of the stand-in (see stubserver.FortuneTabsMethods). */
    static int monthScore(String userString, YearMonth m) {
        String[] f = userString.split("\\|");
        // Same base as dayScore, but the month index year·12 + month is weighted by 7, so
        // consecutive months differ by 7 modulo 61. The score still lies in 30..90.
        long v = Long.parseLong(f[3]) * 372 + Long.parseLong(f[4]) * 31 + Long.parseLong(f[5]) + Long.parseLong(f[6])
                + 7L * (m.getYear() * 12L + m.getMonthValue());
        return 30 + (int) Math.floorMod(v, 61L);
    }

    /** Signs a member with credits in through the login screen. */
    static String logIn(long credit) {
        // Logs in with a fixed email and ME as the user string, so the screens score ME for the
        // member. The returned id is the key of the member's row in the members table and the
        // Owner value of the friends and other tables.
        return AppRunner.logIn(Json.map("Email", "yunshi@example.com",
                "Password", "x", "Name", "Tester", "Userstring", ME, "Credit", credit));
    }

    /** A friend of the owner as MemberFriendAdd201709 keeps it. */
    static String friend(String owner, String userString, String type) {
        // Writes the friend straight into the server's friends table instead of going through the
        // app. Name and sex are split from fields 0 and 1 of the user string, and type fills both
        // Tab and Type. The generated Id is returned as a string, so callers parse it when an int
        // extra is needed.
        return String.valueOf(Store.table("friends").save(Json.map("Owner", owner, "Name", userString.split("\\|")[0],
                "Sex", userString.split("\\|")[1], "UserString", userString, "Avatar", "", "Mobile", "", "Tab", type,
                "Tab2", "", "Type", type, "Fr", "", "IsStar", false, "IsFree", 1, "IsLock", 0, "EditCount", 0,
                "Added", LocalDate.now().toString())).get("Id"));
    }

    /**
     * Collects the text of the whole view tree, so a phrase can be found without knowing which
     * view holds it.
     */
    static String shown(View v) {
        return texts(v);
    }

    static void clickItem(RecyclerView list, int position) {
        // View.NO_ID tells the three-argument form to click the row view itself.
        clickItem(list, position, View.NO_ID);
    }

    /** Clicks the row at position of the list (its view of that id, or the row itself). */
    static void clickItem(RecyclerView list, int position, int id) {
        // Scrolling alone does not bind the row in a test, because no frame is drawn. The polled
        // block measures and lays the list out at a fixed 1080×1200 until the holder for that
        // position exists.
        list.scrollToPosition(position);
        AppRunner.runUntil(() -> {
            // Stopping any scroll still running lets the layout settle on the requested position
            // before the holder is looked up.
            list.stopScroll();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1200);
            return list.findViewHolderForAdapterPosition(position) != null;
        }, 5);
        // The result of runUntil is not checked here. If the row never binds in time, the lookup
        // returns null and this line throws.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == View.NO_ID ? row : row.findViewById(id)).performClick();
    }

    @Test
    public void todaysFortuneShowsTheDayScoreAndOpensTomorrow() throws Exception {
        // ToDayYunShi scores whatever user string it gets in its intent, so no login is needed;
        // FRIEND is passed in and its name is expected in the text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToDayYunShi.class).putExtra("userString", FRIEND);
        ToDayYunShi today = Robolectric.buildActivity(ToDayYunShi.class, intent).setup().get();
        String score = String.valueOf(dayScore(FRIEND, LocalDate.now()));
        // The score arrives from the server asynchronously, so the view is polled until it equals
        // the value recomputed by dayScore.
        AppRunner.runUntil(() -> text(today, R.id.yunShi_score).equals(score), 10);
        assertEquals(score, text(today, R.id.yunShi_score));
        assertTrue(text(today, R.id.yunShi_content).contains("Lin's fortune on " + LocalDate.now()));
        // The assertion message is the text itself, so a failure shows what was displayed.
        assertTrue(text(today, R.id.yunShi_numberText), text(today, R.id.yunShi_numberText).matches("\\D+ \\d+\\D*")); // the digit once, in a sentence

        today.findViewById(R.id.tomorrow_yunshi).performClick();
        // The tap only asks for an activity; nextStarted returns the intent it started, and
        // AppRunner.start then launches it by hand.
        Intent next = AppRunner.nextStarted(today, 5);
        assertEquals(TomorrowYunShiActivity.class.getName(), next.getComponent().getClassName());
        Activity tomorrow = AppRunner.start(next);
        LocalDate day = LocalDate.now().plusDays(1);
        String luck = "Lin's fortune on " + day + " scores " + dayScore(FRIEND, day);
        // The tomorrow screen's view ids are not used; the day's sentence is searched for in all
        // of its text.
        AppRunner.runUntil(() -> shown(tomorrow.getWindow().getDecorView()).contains(luck), 10);
        assertTrue(shown(tomorrow.getWindow().getDecorView()).contains(luck));
    }

    @Test
    public void friendsFortuneComparesTheTwoDayScores() throws Exception {
        String member = logIn(0);
        // the app's start keeps the car year of the server's settings, the year of the friend's car row
        com.talvirio.overseas.common.Constant.isGetData = false;
        MainScreenTest.main();
        // The test stops here if the main screen's start never stores CarYear in the "shareCar"
        // preferences, since the friend's yearly car row reads it.
        assertTrue(AppRunner.runUntil(() -> RuntimeEnvironment.getApplication().getSharedPreferences("shareCar", 0)
                .contains("CarYear"), 10));
        // The friend row is saved as type "friend", and its id is passed as the int extra user_id
        // together with the user string.
        String id = friend(member, FRIEND, "friend");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendsYunShi.class)
                .putExtra("user_id", Integer.parseInt(id)).putExtra("friend_UserString", FRIEND).putExtra("friend_Avatar", "");
        FriendsYunShi f = Robolectric.buildActivity(FriendsYunShi.class, intent).setup().get();
        AppRunner.runUntil(() -> text(f, R.id.friend_name).equals("Lin"), 10);
        assertEquals("Lin", text(f, R.id.friend_name));
        // Both fates are day scores of today: the friend's from FRIEND, the member's from ME,
        // which logIn set as the member's user string.
        assertEquals("Day score " + dayScore(FRIEND, LocalDate.now()), text(f, R.id.friend_Fate));
        assertEquals("Day score " + dayScore(ME, LocalDate.now()), text(f, R.id.my_Fate));

        // this year's car row has the score of the friend's car reading that it opens
        assertEquals(LocalDate.now().getYear() + f.getString(R.string.mingge_result_text6), text(f, R.id.yunshi_item_title02));
        // The row's value is kept so the car reading it opens can be matched against it.
        String year = text(f, R.id.yunshi_item_value02);
        f.findViewById(R.id.yunshi_item02).performClick();
        Activity car = AppRunner.start(AppRunner.nextStarted(f, 5));
        // The reading counts as loaded once its text contains a line break; after that its last
        // line must be the row's value followed by the Score string.
        assertTrue(AppRunner.runUntil(() -> text(car, R.id.car_liunian).contains("\n"), 20));
        assertTrue(text(car, R.id.car_liunian), text(car, R.id.car_liunian).endsWith("\n" + year + car.getString(R.string.Score)));
    }

    @Test
    public void friendsListSearchesAndDeletes() throws Exception {
        String member = logIn(0);
        // Two friends are stored so the search can be seen narrowing the list from 2 rows to 1.
        friend(member, FRIEND, "friend");
        friend(member, "Wang|男|公曆|1985|2|1|6|0|0", "friend");
        FriendsActivity a = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        ListView list = a.findViewById(R.id.friends_listview);
        AppRunner.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10);
        assertEquals(2, list.getAdapter().getCount());

        ((EditText) a.findViewById(R.id.friends_search)).setText("Wa");
        // The filter applies as the text changes; "Wa" matches only Wang.
        AppRunner.runUntil(() -> list.getAdapter().getCount() == 1, 5);
        ListAdapter adapter = list.getAdapter();
        // With no view to reuse, getView builds a fresh row for position 0, which is enough to
        // read its name and reach its delete button.
        View row = adapter.getView(0, null, list);
        assertEquals("Wang", ((TextView) row.findViewById(R.id.friend_name)).getText().toString());

        row.findViewById(R.id.friend_delete).performClick();
        AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() != null, 5);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.runUntil(() -> Store.table("friends").size() == 1, 10);
        // Only Lin is left, so the delete hit the filtered row and not position 0 of the full
        // list.
        assertEquals("Lin", Store.table("friends").list().get(0).get("Name"));
    }

    @Test
    public void familyMonthsStayLockedUntilTheyAreBoughtWithCredits() throws Exception {
        // 50 credits are given so one 30-credit month can be paid: 50 − 30 leaves the 20 checked
        // at the end.
        String member = logIn(50);
        String id = friend(member, FRIEND, "family");
        Family family = new Family();
        family.setId(Integer.parseInt(id));
        family.setName("Lin");
        family.setUserString(FRIEND);
        family.setAvatar("");
        // The family's start date is the first of this month, so position 0 of the month list is
        // this month and position 1 is the next.
        family.setStartDate(YearMonth.now().atDay(1).toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyYnuShiActivity.class)
                .putExtra("open_type", 1).putExtra("my_family", family).putExtra("isUnlock", false);
        FamilyYnuShiActivity a = Robolectric.buildActivity(FamilyYnuShiActivity.class, intent).setup().get();
        String score = String.valueOf(monthScore(FRIEND, YearMonth.now()));
        // The score view is looked up inside the wait, since it may not exist yet when polling
        // starts.
        AppRunner.runUntil(() -> a.findViewById(R.id.family_score) != null && text(a, R.id.family_score).equals(score), 10);
        assertEquals(score, text(a, R.id.family_score));
        assertTrue(text(a, R.id.yunShi_content01).startsWith("Lin's month " + YearMonth.now() + " scores " + score));

        // Next month is locked: tapping it offers the pay options; 30 credits for one month.
        RecyclerView months = a.findViewById(R.id.month_recyclerview);
        clickItem(months, 1);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The first pay option's label is the price followed by the month_pay_text3 string.
        assertEquals("30" + a.getString(R.string.month_pay_text3), ((TextView) pay.findViewById(R.id.select_Credit01)).getText().toString());
        pay.findViewById(R.id.pay_but).performClick();
        AppRunner.runUntil(() -> Store.table("familyMonths").size() == 1, 10);
        // The bought row records the month as YearMonth text, e.g. "2024-07" for July.
        assertEquals(YearMonth.now().plusMonths(1).toString(), Store.table("familyMonths").list().get(0).get("Month"));
        assertEquals("20", String.valueOf(Store.table("members").get(member).get("Credit")));
    }

    @Test
    public void familyPaymentNeedsMoreCreditsThanItCosts() throws Exception {
        // Exactly 30 credits, the price of one month, is still refused: the prompt appears and
        // nothing is bought.
        String member = logIn(30);
        String id = friend(member, FRIEND, "family");
        Family family = new Family();
        family.setId(Integer.parseInt(id));
        family.setName("Lin");
        family.setUserString(FRIEND);
        family.setStartDate(YearMonth.now().atDay(1).toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyYnuShiActivity.class)
                .putExtra("open_type", 1).putExtra("my_family", family);
        FamilyYnuShiActivity a = Robolectric.buildActivity(FamilyYnuShiActivity.class, intent).setup().get();
        RecyclerView months = a.findViewById(R.id.month_recyclerview);
        // The list is waited on until it holds 6 months, so position 2 exists before it is
        // clicked.
        AppRunner.runUntil(() -> months.getAdapter() != null && months.getAdapter().getItemCount() == 6, 10);
        clickItem(months, 2);
        // The pay dialog is taken as the latest one and its pay button pressed; the prompt that
        // follows replaces it as the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_but).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.main_family_text8), ((TextView) prompt.findViewById(R.id.buy_dialog_text)).getText().toString());
        prompt.findViewById(R.id.buy_dialog_but01).performClick();
        // Confirming the prompt starts IntegrationActivity, and the familyMonths table stays
        // empty.
        assertEquals(IntegrationActivity.class.getName(), AppRunner.nextStarted(a, 5).getComponent().getClassName());
        assertTrue(Store.table("familyMonths").isEmpty());
    }

    @Test
    public void monthlyFortuneInputOpensTheMonthAndCreditsUnlockIt() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MonthShippingInput.class).putExtra("userString", ME);
        MonthShippingInput input = Robolectric.buildActivity(MonthShippingInput.class, in).setup().get();
        // The input screen turns the user string it was given into a new one for MonthShipping.
        input.findViewById(R.id.month_shipping_Measured).performClick();
        Intent next = AppRunner.nextStarted(input, 5);
        assertEquals(MonthShipping.class.getName(), next.getComponent().getClassName());
        String us = next.getStringExtra("userString");
        // The forwarded string zero-pads month and hour ("05", "08"); monthScore parses these the
        // same as "5" and "8".
        assertTrue(us, us.startsWith("Chen|男|公曆|1990|05|20|08|"));

        // The member logs in only now, after the input step, with 100 credits: one 99-credit month
        // leaves 1.
        String member = logIn(100);
        MonthShipping month = (MonthShipping) AppRunner.start(next);
        String score = String.valueOf(monthScore(us, YearMonth.now()));
        AppRunner.runUntil(() -> text(month, R.id.month_score).equals(score), 10);
        assertEquals(score, text(month, R.id.month_score));
        // The month's detail stays hidden until the month is unlocked.
        assertFalse(month.findViewById(R.id.month_layout1).isShown());
        // the month's solar term (節) is named, and the member's practice level is kept
        int m = YearMonth.now().getMonthValue();
        // Two characters per month: month m takes characters 2m−2 up to 2m, so for m = 3 it takes
        // characters 4 and 5.
        String term = "小寒立春驚蟄清明立夏芒種小暑立秋白露寒露立冬大雪".substring(2 * m - 2, 2 * m);
        assertEquals(YearMonth.now().atDay(1) + "—" + YearMonth.now().atEndOfMonth() + " " + term, text(month, R.id.user_Monte));
        assertEquals("初修", month.getSharedPreferences("ShareLoginTag", 0).getString("PracticeLevel", ""));

        month.findViewById(R.id.unlocked_but1).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        // The pick dialog lists months by calendar position, so this month is at index monthValue
        // − 1 (June at index 5).
        clickItem(pick.findViewById(R.id.month_recyclerview), YearMonth.now().getMonthValue() - 1);
        pick.findViewById(R.id.dialog_but).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertEquals("Unlock 1 month(s) for 99 credits?", ((TextView) buy.findViewById(R.id.buy_dialog_text)).getText().toString());
        buy.findViewById(R.id.buy_dialog_but01).performClick();
        // Unlocking shows the detail layout; once it is shown it must hold this month's score.
        AppRunner.runUntil(() -> month.findViewById(R.id.month_layout1).isShown(), 15);
        assertTrue(text(month, R.id.month_layout1).contains("Month score " + score));
        // After unlocking, the period text changes from the first-to-last date range to the plain
        // year-month.
        assertEquals(YearMonth.now() + " " + term, text(month, R.id.user_Monte));
        assertEquals("1", String.valueOf(Store.table("members").get(member).get("Credit")));
    }

    @Test
    public void aFriendAddedWithABirthDateCanBeEdited() throws Exception {
        String member = logIn(0);
        AddFriend add = Robolectric.buildActivity(AddFriend.class).setup().get();
        ((EditText) add.findViewById(R.id.user_name)).setText("Zhou");
        // The birth field opens a date dialog; confirming it with its defaults sets the field's
        // tag.
        add.findViewById(R.id.user_birth).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.que_ding_date_btn).performClick();
        add.findViewById(R.id.save_user).performClick();
        AppRunner.runUntil(add::isFinishing, 10);
        Map<String, Object> saved = Store.table("friends").find("Owner", member).get(0);
        // The tag holds everything after name and sex in the saved user string, so it is read back
        // instead of built by the test.
        String tag = (String) ((TextView) add.findViewById(R.id.user_birth)).getTag();
        assertEquals("Zhou|男|" + tag, saved.get("UserString"));

        // These extras open AddFriend on the saved friend instead of on an empty form; its name
        // loads asynchronously.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFriend.class).putExtra("type", 3)
                .putExtra("addType", 0).putExtra("UserId", Integer.parseInt((String) saved.get("Id")));
        AddFriend edit = Robolectric.buildActivity(AddFriend.class, intent).setup().get();
        EditText name = edit.findViewById(R.id.user_name);
        AppRunner.runUntil(() -> name.getText().toString().equals("Zhou"), 10);
        name.setText("Zhou Yu");
        edit.findViewById(R.id.save_user).performClick();
        // Saving the edit changes the stored Name, and the user string is rebuilt with the new
        // name in front of the same tag.
        AppRunner.runUntil(() -> "Zhou Yu".equals(Store.table("friends").get((String) saved.get("Id")).get("Name")), 10);
        assertEquals("Zhou Yu|男|" + tag, Store.table("friends").get((String) saved.get("Id")).get("UserString"));
    }

    /** The phone's contacts, as the contacts provider answers a query of its phone numbers. */
    public static class Contacts extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the columns the caller asks for, so each row below must have
            // exactly as many values as the projection has columns.
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            // Name and number first, then two numeric columns; the number has a space and a dash,
            // which the app must strip.
            c.addRow(new Object[] {"Zhang Wei", "138 1234-5678", 0L, 1L});
            // A five-digit number, which neither contacts screen lists: both expect only 2 of the
            // 3 rows.
            c.addRow(new Object[] {"Short Number", "12345", 0L, 2L});
            c.addRow(new Object[] {"Li Na", "13900001111", 0L, 3L});
            return c;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactsWithMobileNumbersCanBeAddedAsFriends() throws Exception {
        String member = logIn(0);
        // Registering under the contacts authority sends the screens' contact queries to the
        // Contacts class above.
        Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY);
        // The screens read contacts only when READ_CONTACTS is granted, so it is granted before
        // the activity starts.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        InviteContacts a = Robolectric.buildActivity(InviteContacts.class).setup().get();
        RecyclerView list = a.findViewById(R.id.addressBook_recyclerview);
        AppRunner.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 10);
        assertEquals(2, list.getAdapter().getItemCount());

        // Position 1 is Zhang Wei here, as the stored name shows; selecting the row and then
        // pressing add saves it.
        clickItem(list, 1);
        a.findViewById(R.id.add_friend_but).performClick();
        AppRunner.runUntil(() -> Store.table("friends").size() == 1, 10);
        Map<String, Object> f = Store.table("friends").find("Owner", member).get(0);
        assertEquals("Zhang Wei", f.get("Name"));
        // The stored mobile has the space and dash of "138 1234-5678" removed.
        assertEquals("13812345678", f.get("Mobile"));
    }

    @Test
    public void contactsChosenOnTheInvitePageAreAddedAsFriends() throws Exception {
        String member = logIn(0);
        Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        InviteFriends a = Robolectric.buildActivity(InviteFriends.class).setup().get();
        RecyclerView list = a.findViewById(R.id.friend_recyclerview);
        // runUntil returns whether the condition was met, so a list that never fills fails here
        // rather than later.
        assertTrue(AppRunner.runUntil(() -> list.getAdapter().getItemCount() == 2, 10));

        // nothing chosen: nothing is sent
        a.findViewById(R.id.add_friend_but).performClick();
        // Pressing add with nothing selected only shows this toast and sends nothing.
        assertEquals(a.getString(R.string.invite_friends_text2), ShadowToast.getTextOfLatestToast());
        // sorted by name: Li Na, Zhang Wei
        clickItem(list, 0);
        a.findViewById(R.id.add_friend_but).performClick();
        assertTrue(AppRunner.runUntil(() -> Store.table("friends").size() == 1, 10));
        Map<String, Object> f = Store.table("friends").find("Owner", member).get(0);
        assertEquals("Li Na", f.get("Name"));
        assertEquals("13900001111", f.get("Mobile"));
        // Contacts added from this page carry the invite_friends_text3 string in the Fr field.
        assertEquals(a.getString(R.string.invite_friends_text3), f.get("Fr"));
        // A result dialog then reports the count of friends invited.
        assertTrue(AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("1 friends invited"), 5));
    }

    /** The number of points a line chart holds, 0 when it has no data. */
    private static int points(LineChart chart) {
        // Only the first data set is counted, and a chart without line data counts as 0.
        return chart.getLineData() == null ? 0 : chart.getLineData().getDataSets().get(0).getEntryCount();
    }

    @Test
    public void aTrendCardRedrawsItsChartOnTheMainThread() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CurverChartView card = new CurverChartView(host);
        host.setContentView(card);
        LineChart chart = card.findViewById(R.id.car_chart);
        // the five points it shows before any data is given
        assertTrue(AppRunner.runUntil(() -> points(chart) == 5, 5));

        card.setData(new ArrayList<>(Arrays.asList(60f, 40f, 80f)));
        // Half a second on the test thread does not run work posted to the main looper, so nothing
        // changes during it.
        Thread.sleep(500);
        // the main looper has not run since, so the chart is unchanged
        assertEquals(5, points(chart));
        // Once runUntil lets the main looper run, the three new points replace the five defaults.
        assertTrue(AppRunner.runUntil(() -> points(chart) == 3, 5));
        // The middle value 40 sits at index 1, so the points keep the order of the list.
        assertEquals(40f, chart.getLineData().getDataSets().get(0).getEntryForIndex(1).getY(), 0f);
    }

    @Test
    public void aTrendCardTakesTheSameListAgainAndAListAfterNone() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CurverChartView card = new CurverChartView(host);
        host.setContentView(card);
        LineChart chart = card.findViewById(R.id.car_chart);
        List<Float> scores = new ArrayList<>(Arrays.asList(60f, 40f, 80f));
        card.setData(scores);
        // The same list object is changed and passed again; the card must still show 4 points and
        // not keep the earlier 3.
        scores.add(70f);
        card.setData(scores);
        assertEquals(4, scores.size());
        assertTrue(AppRunner.runUntil(() -> points(chart) == 4, 5));

        // Passing null clears the chart; points() reports 0 whether the data is gone or empty.
        card.setData(null);
        assertTrue(AppRunner.runUntil(() -> points(chart) == 0, 5));
        // The list given before the null is accepted again and draws all 4 points.
        card.setData(scores);
        assertTrue(AppRunner.runUntil(() -> points(chart) == 4, 5));
    }

    @Test
    public void dailyHubShowsTheUserAndAPersonChosenFromTheList() throws Exception {
        String member = logIn(0);
        // The hub's people list comes from yunShiFriends, whose keys are lower-case unlike the
        // friends table.
        Store.table("yunShiFriends").save(Json.map("Owner", member, "name", "Lin", "userString", FRIEND, "avatar", ""));
        YunShiActivity hub = Robolectric.buildActivity(YunShiActivity.class).setup().get();
        View root = hub.getWindow().getDecorView();
        String mine = "Chen's fortune on " + LocalDate.now() + " scores " + dayScore(ME, LocalDate.now());
        AppRunner.runUntil(() -> shown(root).contains(mine), 10);
        assertTrue(shown(root).contains(mine));
        // the chart's points labelled today and tomorrow (its second and third) are those days' scores
        LineChart chart = hub.findViewById(R.id.car_chart);
        // The chart's index 1 is today and index 2 is tomorrow, each equal to that day's dayScore
        // for ME.
        assertTrue(AppRunner.runUntil(() -> chart.getLineData().getDataSets().get(0).getEntryForIndex(1).getY()
                == dayScore(ME, LocalDate.now()), 10));
        assertEquals(dayScore(ME, LocalDate.now().plusDays(1)), (int) chart.getLineData().getDataSets().get(0).getEntryForIndex(2).getY());

        // The second tab switches the text to tomorrow's fortune.
        hub.findViewById(R.id.yunshi_type2).performClick();
        LocalDate day = LocalDate.now().plusDays(1);
        String myTomorrow = "Chen's fortune on " + day + " scores " + dayScore(ME, day);
        AppRunner.runUntil(() -> shown(root).contains(myTomorrow), 10);
        assertTrue(shown(root).contains(myTomorrow));

        RecyclerView people = hub.findViewById(R.id.user_recyclerview);
        // The list holds 3 items once Lin is loaded; position 1 is Lin.
        AppRunner.runUntil(() -> people.getAdapter().getItemCount() == 3, 10);
        clickItem(people, 1);
        assertEquals("Lin", text(hub, R.id.user_name));
        String hers = "Lin's fortune on " + day + " scores " + dayScore(FRIEND, day);
        // Choosing Lin keeps the tomorrow tab, so her tomorrow's score is shown next.
        AppRunner.runUntil(() -> shown(root).contains(hers), 10);
        assertTrue(shown(root).contains(hers));
    }

    @Test
    public void removingTheChosenPersonFromTheListGoesBackToTheUserAndTheMonthTabOpens() throws Exception {
        String member = logIn(0);
        Store.table("yunShiFriends").save(Json.map("Owner", member, "name", "Lin", "userString", FRIEND, "avatar", ""));
        YunShiActivity hub = Robolectric.buildActivity(YunShiActivity.class).setup().get();
        // The user's own name is read before anything is chosen, so the hub can be checked for
        // coming back to it.
        String mine = text(hub, R.id.user_name);
        RecyclerView people = hub.findViewById(R.id.user_recyclerview);
        AppRunner.runUntil(() -> people.getAdapter().getItemCount() == 3, 10);
        clickItem(people, 1);
        assertEquals("Lin", text(hub, R.id.user_name));

        // Lin's edit button in the list, remove, confirm
        clickItem(people, 1, R.id.user_edit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_remove).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.runUntil(() -> people.getAdapter().getItemCount() == 2, 10);
        assertTrue(Store.table("yunShiFriends").isEmpty());
        // Removing the chosen person drops the list from 3 to 2 items, empties the table and
        // brings the user back to the header.
        assertEquals(mine, text(hub, R.id.user_name));

        // The third tab shows the month score of the user, not of the removed person.
        hub.findViewById(R.id.yunshi_type3).performClick();
        String score = String.valueOf(monthScore(ME, YearMonth.now()));
        assertTrue(AppRunner.runUntil(() -> text(hub, R.id.month_score).equals(score), 10));
    }

    @Test
    public void aCouponIsCheckedAndHalvesTheMonthPrice() throws Exception {
        String member = logIn(100);
        // The intent already carries the coupon code HALF and its 0.5 rate, besides the stored
        // coupon.
        MonthShipping month = monthPageWithHalfCoupon(member, new Intent(RuntimeEnvironment.getApplication(), MonthShipping.class)
                .putExtra("userString", ME).putExtra("CouCode", "HALF").putExtra("CouMoney", 0.5f));

        month.findViewById(R.id.unlocked_but1).performClick();
        Dialog coupon = ShadowDialog.getLatestDialog();
        ((EditText) coupon.findViewById(R.id.coupon_input)).setText("NOPE");
        coupon.findViewById(R.id.close_but).performClick();
        AppRunner.runUntil(() -> month.getString(R.string.monthShipping_text8).equals(ShadowToast.getTextOfLatestToast()), 10);
        assertEquals(month.getString(R.string.monthShipping_text8), ShadowToast.getTextOfLatestToast());

        month.findViewById(R.id.unlocked_but1).performClick();
        // Closing the coupon dialog without typing now checks HALF, which is accepted and leads to
        // the month picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_but).performClick();
        payHalfForThisMonth(month, member);
        // Paying with the coupon marks it used in the coupons table.
        assertEquals(true, Store.table("coupons").find("CouCode", "HALF").get(0).get("IsUse"));

        // used now: the same coupon is refused
        month.findViewById(R.id.unlocked_but1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.close_but).performClick();
        // HALF is now used, so checking it again is refused with the monthShipping_text10 toast.
        assertTrue(AppRunner.runUntil(() -> month.getString(R.string.monthShipping_text10).equals(ShadowToast.getTextOfLatestToast()), 10));
    }

    @Test
    public void aCouponTypedOnTheMonthPageHalvesThePriceShownAndPaid() throws Exception {
        String member = logIn(100);
        MonthShipping month = monthPageWithHalfCoupon(member, new Intent(RuntimeEnvironment.getApplication(), MonthShipping.class)
                .putExtra("userString", ME));

        // Here the coupon is typed into the dialog opened by the promo-code button, with no coupon
        // in the intent.
        month.findViewById(R.id.use_promo_code).performClick();
        Dialog coupon = ShadowDialog.getLatestDialog();
        ((EditText) coupon.findViewById(R.id.coupon_input)).setText("HALF");
        coupon.findViewById(R.id.close_but).performClick();
        payHalfForThisMonth(month, member);
    }

    /** Gives the member an unused half-price month coupon HALF, then opens the month page and waits for its score. */
    private static MonthShipping monthPageWithHalfCoupon(String member, Intent intent) {
        // Coupon owners are stored as "m:" plus the member id. The coupon is valid for 30 more
        // days and halves the price.
        Store.table("coupons").save(Json.map("Owner", "m:" + member, "CouCode", "HALF", "CouName", "Half price",
                "Type", "month", "IsUse", false, "ValidDate", LocalDate.now().plusDays(30).toString(), "CouMoney", 0.5));
        MonthShipping month = Robolectric.buildActivity(MonthShipping.class, intent).setup().get();
        // Returns only once the score is shown, so callers start from a loaded page.
        AppRunner.runUntil(() -> text(month, R.id.month_score).equals(String.valueOf(monthScore(ME, YearMonth.now()))), 10);
        return month;
    }

    /** After an accepted coupon: picks this month, sees the halved price of 49 and pays it from 100 credits. */
    private static void payHalfForThisMonth(MonthShipping month, String member) {
        // Waits until the latest dialog is the month picker, which follows an accepted coupon.
        AppRunner.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.month_recyclerview) != null, 10);
        Dialog pick = ShadowDialog.getLatestDialog();
        clickItem(pick.findViewById(R.id.month_recyclerview), YearMonth.now().getMonthValue() - 1);
        pick.findViewById(R.id.dialog_but).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        // 99 halved is 49.5, and the price shown is 49.
        assertEquals("Unlock 1 month(s) for 49 credits?", ((TextView) buy.findViewById(R.id.buy_dialog_text)).getText().toString());
        buy.findViewById(R.id.buy_dialog_but01).performClick();
        AppRunner.runUntil(() -> month.findViewById(R.id.month_layout1).isShown(), 15);
        // 100 credits − 49 = 51, so the halved price shown is also the price paid.
        assertEquals("51", String.valueOf(Store.table("members").get(member).get("Credit")));
    }

    @Test
    public void threeMonthsCostTenPercentLessAndTooFewCreditsLeadToTopUp() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthShipping.class).putExtra("userString", ME);
        MonthShipping month = Robolectric.buildActivity(MonthShipping.class, intent).setup().get();
        AppRunner.runUntil(() -> text(month, R.id.month_score).equals(String.valueOf(monthScore(ME, YearMonth.now()))), 10);
        month.findViewById(R.id.unlocked_but1).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        // year is the year offset of the months picked so far; it starts at 0 for this year.
        int year = 0;
        for (int k = 0; k < 3; k++) {
            YearMonth m = YearMonth.now().plusMonths(k);
            // When the next month falls in the following year (e.g. November, December, then
            // January), the picker's year row at that offset is clicked before the month.
            if (m.getYear() - YearMonth.now().getYear() != year) {
                year = m.getYear() - YearMonth.now().getYear();
                clickItem(pick.findViewById(R.id.year_layout), year, R.id.year_but);
            }
            // Months are picked by calendar index, e.g. January at index 0 once the next year is
            // chosen.
            clickItem(pick.findViewById(R.id.month_recyclerview), m.getMonthValue() - 1);
        }
        pick.findViewById(R.id.dialog_but).performClick();
        Dialog topUp = ShadowDialog.getLatestDialog();
        // 3 × 99 = 297, 10% off: 267.
        assertEquals("You have 0 credits; unlocking 3 month(s) needs 267 credits. Top up?",
                ((TextView) topUp.findViewById(R.id.buy_dialog_text)).getText().toString());
        // Confirming the top-up prompt only opens IntegrationActivity.
        topUp.findViewById(R.id.buy_dialog_but01).performClick();
        assertEquals(IntegrationActivity.class.getName(), AppRunner.nextStarted(month, 5).getComponent().getClassName());
        // No credit-payment order was recorded, so nothing was charged.
        assertTrue(Store.table("orders").find("Method", "AndroidCreditPayMonthByMemberIdDevice201901").isEmpty());
    }
}
