/*
 * Robolectric tests of the almanac, hour, month calendar, diary, auspicious-day and date-picker
 * screens. Expected values come from the bundled almanac database R.raw.wannianli20190404, which
 * almanacQuery copies to a cache file and queries read-only. shown() collects the text a screen
 * displays so it can be compared with those values. Several tests compute today's date with
 * Calendar or LocalDate, so their expectations move with the clock. Diary and download services
 * are recorded but not run by Robolectric, so the tests build them by hand with
 * Robolectric.buildService.
 */
package com.talvirio.overseas;

import static com.talvirio.overseas.BaziLibraryTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.talvirio.overseas.ben.HuangLiBean;
import com.talvirio.overseas.ben.UsingBean;
import com.talvirio.overseas.db.HuangLiDBManage;
import com.talvirio.overseas.service.DiaryServer;
import com.talvirio.overseas.service.SaveDiaryService;
import com.talvirio.overseas.ui.calendar.CalendarActivity;
import com.talvirio.overseas.ui.calendar.DiaryActivity;
import com.talvirio.overseas.ui.calendar.DiaryListActivity;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.ui.huangli.HourMainActivity;
import com.talvirio.overseas.ui.huangli.HuangLiActivity;
import com.talvirio.overseas.ui.huangli.HuangLiXianDaiWen;
import com.talvirio.overseas.ui.zeji.ZeJi;
import com.talvirio.overseas.ui.zeji.ZeJiDetail;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.yanzhenjie.recyclerview.SwipeMenuView;

import androidx.lifecycle.ViewModelProvider;

import com.talvirio.overseas.common.CalendarDealer;
import com.talvirio.overseas.common.ShowCalendarDialog;
import com.talvirio.overseas.common.SolarTerms;
import com.talvirio.overseas.ui.newbazilibrary.AddEightWordActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.Registry;
import stubserver.StandInServer;
import stubserver.Store;

/** Almanac, hours, month calendar, diary, auspicious days and the date pickers. */
@RunWith(PhoneRunner.class)
public class AlmanacCalendarTest {

    /**
     * Runs before every test, so the diary and auspicious-day screens always find the server
     * running and the Registry reset.
     */
    @Before
    public void startServer() {
        StandInServer.start();
        Registry.reset();
    }

    /** A column of the almanac data's row for a date (riqi yyyyMMdd), read from R.raw.wannianli20190404 itself. */
    private static String almanac(int riqi, String column) throws Exception {
        // riqi is the date as an int, for example 7 Sep 2026 gives 20260907. The column name is
        // joined into the SQL text, while the date is bound as a parameter.
        return almanacQuery("select " + column + " from wan_nian_li_new where riqi = ?", "" + riqi);
    }

    private static String almanacQuery(String sql, String... args) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // SQLiteDatabase opens files by path, not from a stream, so every call copies the raw
        // resource over the same cache file before opening it.
        File copy = new File(app.getCacheDir(), "almanac-check.db");
        try (InputStream in = app.getResources().openRawResource(R.raw.wannianli20190404);
             FileOutputStream out = new FileOutputStream(copy)) {
            in.transferTo(out);
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery(sql, args)) {
            // Returns the first column of the first row, or null when no row matches, which
            // callers use to tell that a date is missing.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static String shown(Activity a) {
        // BaziLibraryTest.texts gathers all text in the window's view tree. Assertions below
        // expect entries separated by newlines, such as "5\n清明".
        return texts(a.getWindow().getDecorView());
    }

    @Test
    public void almanacShowsTodayAndOpensItsModernWording() throws Exception {
        Calendar now = Calendar.getInstance();
        // For example 2026-09-07 gives 2026*10000 + 9*100 + 7 = 20260907.
        int riqi = now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
        String dayYi = almanac(riqi, "yi");
        assertNotNull("R.raw.wannianli20190404 has no row for today, " + riqi, dayYi);
        // the almanac cuts a long list to its first four words
        String[] words = dayYi.split(" ");
        // Six words keep the first four; a list of four or fewer is kept whole.
        String yi = String.join(" ", Arrays.copyOf(words, Math.min(words.length, 4)));
        HuangLiActivity a = Robolectric.buildActivity(HuangLiActivity.class).setup().get();
        AppRunner.runUntil(() -> shown(a).contains(yi), 10);
        assertTrue(shown(a), shown(a).contains(yi));
        assertTrue("the day's clash reads 沖", shown(a).contains(" 沖"));

        // the date picker switched to the lunar calendar lists this year's lunar months, leap or not
        a.findViewById(R.id.mani_title_name).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // After switching to lunar, the month at the picker's max value must read 臘月, whether or
        // not a leap month adds an entry that year.
        picker.findViewById(R.id.datepicker_nongli).performClick();
        NumberPicker months = picker.findViewById(R.id.month_pick);
        assertEquals("臘月", months.getDisplayedValues()[months.getMaxValue()]);
        picker.dismiss();

        a.findViewById(R.id.huang_li_chaKanXianDaiWen).performClick();
        // The click starts HuangLiXianDaiWen with "gongLi" as year-month-day without zero padding,
        // for example 2026-9-7.
        Intent next = AppRunner.nextStarted(a, 5);
        assertEquals(HuangLiXianDaiWen.class.getName(), next.getComponent().getClassName());
        assertEquals(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH),
                next.getStringExtra("gongLi"));
    }

    @Test
    public void modernWordingAndHoursShowTheChosenDay() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HuangLiXianDaiWen.class).putExtra("gongLi", "2026-9-7");
        // The modern wording screen must show exactly the almanac's yi and ji columns for the date
        // passed in gongLi.
        HuangLiXianDaiWen w = Robolectric.buildActivity(HuangLiXianDaiWen.class, intent).setup().get();
        AppRunner.runUntil(() -> ((TextView) w.findViewById(R.id.xian_dai_wen_yi)).getText().length() > 0, 10);
        assertEquals(almanac(20260907, "yi"), ((TextView) w.findViewById(R.id.xian_dai_wen_yi)).getText().toString());
        assertEquals(almanac(20260907, "ji"), ((TextView) w.findViewById(R.id.xian_dai_wen_ji)).getText().toString());
        assertTrue(((TextView) w.findViewById(R.id.xian_dai_wen_nongli)).getText().toString().endsWith("七月廿六"));

        Intent hours = new Intent(RuntimeEnvironment.getApplication(), HourMainActivity.class).putExtra("gongLi", "2026-9-7");
        HourMainActivity h = Robolectric.buildActivity(HourMainActivity.class, hours).setup().get();
        AppRunner.runUntil(() -> shown(h).contains("時"), 10);
        // getHour maps the clock hour to a two-hour period index that must equal the pager's
        // current page. For example, period 6 is 午時, labelled (6*2+23)%24 = 11 to (6*2+1)%24 = 13,
        // that is (11:00 - 13:00). Period 0 gives 子時 (23:00 - 01:00).
        int period = CalendarDealer.getHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        assertEquals(period, ((ViewPager) h.findViewById(R.id.hour_viewPager)).getCurrentItem());
        // the page of the current period is always laid out, whatever the hour
        assertTrue(shown(h).contains("子丑寅卯辰巳午未申酉戌亥".charAt(period) + "時")
                && shown(h).contains(String.format("（%02d:00 - %02d:00）", (period * 2 + 23) % 24, (period * 2 + 1) % 24)));
    }

    /** The day grid of the month the calendar shows. */
    private static GridView monthGrid(CalendarActivity c) {
        // The pager adapter's public map holds the page fragments by position, so this helper
        // reads the grid of the currently shown month.
        ViewPager pager = c.findViewById(R.id.calendar_pager);
        return ((com.talvirio.overseas.adapter.CalendarPagerAdapter) pager.getAdapter()).map
                .get(pager.getCurrentItem()).getView().findViewById(R.id.calendar_gridview);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, where a month fits
    public void monthCalendarShowsLunarDaysAndSolarTermsOfTheChosenMonth() throws Exception {
        CalendarActivity c = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        TextView title = c.findViewById(R.id.mani_title_name);
        AppRunner.runUntil(() -> title.getText().length() > 0, 5);

        // today's cell: its date and lunar day, white, stand in the view that the adapter paints red
        GridView thisMonth = monthGrid(c);
        Calendar now = Calendar.getInstance();
        String todayDate = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH);
        int today = 0;
        // Scans adapter items until one's gongli matches today's unpadded date. If today were
        // absent, the scan would run past the last item and fail.
        while (!todayDate.equals(((HuangLiBean) thisMonth.getAdapter().getItem(today)).getGongli())) {
            today++;
        }
        // GridView keeps children only for visible items, so the adapter position is offset by the
        // first visible position.
        View cell = thisMonth.getChildAt(today - thisMonth.getFirstVisiblePosition());
        View red = cell.findViewById(R.id.calender_item_bg);
        assertEquals(R.drawable.bg_search_normal6, shadowOf(red.getBackground()).getCreatedFromResId());
        for (int id : new int[] {R.id.tvtext01, R.id.tvtext02}) {
            TextView text = cell.findViewById(id);
            assertTrue(text.getText().length() > 0 && text.getParent() == red && text.getCurrentTextColor() == android.graphics.Color.WHITE);
        }
        title.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.year_pick)).setValue(2027 - 1970);
        NumberPicker month = picker.findViewById(R.id.month_pick);
        month.setValue(3);
        // setValue does not notify the scroll listener, so the picker's private listener is
        // fetched by reflection and told scrolling went idle, as after a real fling.
        NumberPicker.OnScrollListener scroll = (NumberPicker.OnScrollListener) BaziLibraryTest.field(month, "mOnScrollListener");
        scroll.onScrollStateChange(month, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE);
        picker.findViewById(R.id.datepicker_but02).performClick();
        // The title uses year年month月 with a two-digit month once the new month is applied.
        AppRunner.runUntil(() -> title.getText().toString().equals("2027年04月"), 10);

        assertEquals("2027年04月", title.getText().toString());
        String days = shown(c);
        assertTrue(days.contains("5\n清明") && days.contains("20\n穀雨") && days.contains("7\n三月") && days.contains("8\n初二"));

        // a week a row; a tap on the 30th (2027-04-01 is a Thursday: cell 4 + 29) picks it
        GridView grid = monthGrid(c);
        assertEquals(7, grid.getNumColumns());
        View day30 = grid.getChildAt(33 - grid.getFirstVisiblePosition());
        View window = c.getWindow().getDecorView();
        // Drawing the whole window on an offscreen bitmap each round advances the pager's scroll,
        // until the 30th's cell lies entirely inside the window horizontally.
        android.graphics.Canvas frame = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        int[] at = new int[2];
        assertTrue(AppRunner.runUntil(() -> { // frames drawn while the pager scrolls to the month
            window.draw(frame);
            day30.getLocationInWindow(at);
            return at[0] >= 0 && at[0] + day30.getWidth() <= window.getWidth();
        }, 5));
        long t = android.os.SystemClock.uptimeMillis();
        // The event time t + 50*action puts DOWN at t and UP 50 ms later, a tap rather than a long
        // press, at the centre of the cell in window coordinates.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * action, action,
                    at[0] + day30.getWidth() / 2f, at[1] + day30.getHeight() / 2f, 0));
        }
        // CalendarActivity.selectDay is a static field the grid's tap handler sets to the picked
        // day of the month.
        assertTrue(AppRunner.runUntil(() -> CalendarActivity.selectDay == 30, 5));
    }

    /** Clicks the first item of the row's swipe menu (the delete the row offers when swiped). */
    private static void swipeMenuItem(View row) {
        // Searches depth-first and clicks the first child of every SwipeMenuView it finds beneath
        // the row.
        if (row instanceof SwipeMenuView && ((ViewGroup) row).getChildCount() > 0) {
            ((ViewGroup) row).getChildAt(0).performClick();
        } else if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                swipeMenuItem(((ViewGroup) row).getChildAt(i));
            }
        }
    }

    @Test
    public void aDiaryIsWrittenSavedListedAndDeleted() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String today = TimeUtil.getToDate();
        java.time.LocalDate now = java.time.LocalDate.now();
        String gongli = now.getYear() + "-" + now.getMonthValue() + "-" + now.getDayOfMonth();
        DiaryActivity write = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        // Waits until the diary screen has asked the server for DiaryContentGet, then idles a
        // moment so its answer is applied before text is typed.
        assertTrue(AppRunner.runUntil(() -> StandInServer.log().toString().contains("http:DiaryContentGet"), 10));
        AppRunner.runUntil(() -> false, 1);

        ((EditText) write.findViewById(R.id.diray_input)).setText("Walked by the river");
        // Leaving through activity_return finishes the screen and starts SaveDiaryService, which
        // Robolectric only records. The next lines therefore take the intent and run the service
        // by hand.
        write.findViewById(R.id.activity_return).performClick();
        assertTrue(write.isFinishing());
        Intent save = shadowOf(app).getNextStartedService();
        assertEquals(SaveDiaryService.class.getName(), save.getComponent().getClassName());
        // startCommand runs onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(SaveDiaryService.class, save).create().startCommand(0, 1);
        assertTrue(AppRunner.runUntil(() -> app.getString(R.string.gua_result_text1).equals(ShadowToast.getTextOfLatestToast()), 10));
        assertEquals(1, Store.table("diaries").size());
        assertEquals("Walked by the river", Store.table("diaries").list().get(0).get("Content"));
        assertEquals(today, Store.table("diaries").list().get(0).get("Date"));
        // Besides the server row, the diary is written into the local almanac database under the
        // unpadded date key.
        assertEquals("Walked by the river", new HuangLiDBManage(app).queryHuangLiBean(gongli).getDiaryText());

        DiaryListActivity list = Robolectric.buildActivity(DiaryListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.my_recyelerView);
        assertTrue(AppRunner.runUntil(() -> shown(list).contains("Walked by the river"), 10));
        // Deleting goes through the swipe menu and then the confirmation dialog. The test expects
        // the server table to be empty, the row gone and the local IsWrite flag reset to 0.
        swipeMenuItem(rows.findViewHolderForAdapterPosition(0).itemView);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.runUntil(() -> Store.table("diaries").isEmpty() && !shown(list).contains("Walked by the river"), 10));
        assertEquals(0, new HuangLiDBManage(app).queryHuangLiBean(gongli).getIsWrite());
    }

    @Test
    public void aMembersDiariesAreDownloadedIntoTheCalendarOnStart() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The diary's Owner is "m:" plus the member id, which ties the row to the signed-in
        // member.
        String id = MainTabsAndRoutesTest.logIn();
        Store.table("diaries").save(Json.map("Owner", "m:" + id, "Date", "2026-10-08", "Content", "Autumn walk",
                "IsWrite", true, "Mood", 2));
        MainScreenTest.main();
        Intent started;
        // Drains the services the main screen started until DiaryServer turns up. started becomes
        // null if none is found, and the assertion after the loop catches that.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !DiaryServer.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull(started);

        Robolectric.buildService(DiaryServer.class, started).create().startCommand(0, 1);

        // The row is stored with a padded date ("2026-10-08"), but the local almanac database is
        // keyed without padding ("2026-10-8").
        assertTrue(AppRunner.runUntil(() -> "Autumn walk".equals(new HuangLiDBManage(app).queryHuangLiBean("2026-10-8").getDiaryText()), 10));
        HuangLiBean day = new HuangLiDBManage(app).queryHuangLiBean("2026-10-8");
        assertEquals(2, day.getMood());
        assertEquals(1, day.getIsWrite());
        assertEquals(Integer.parseInt((String) Store.table("diaries").list().get(0).get("Id")), day.getDiaryId());
        // The download sets the upDiaryServer_V365 preference once it has finished.
        assertTrue(com.talvirio.overseas.common.SharedPreferencesUtil.getBoolean(app, "upDiaryServer_V365", false));
    }

    @Test
    public void auspiciousDaysListAndOneDaysDetail() throws Exception {
        // Presets the start date the ZeJi screen reads from the zeji_rili preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("zeji_rili", Context.MODE_PRIVATE).edit()
                .putString("rili", "2026-9-1").commit();
        ZeJi z = Robolectric.buildActivity(ZeJi.class).setup().get();
        AppRunner.runUntil(() -> shown(z).contains("2026-9-1"), 10);
        // The expected count is the days from 1 to 8 Sep 2026 whose yi column contains the
        // selected type, matched with LIKE %type%.
        String expected = almanacQuery("select count(*) from wan_nian_li_new where yi like ? and riqi >= 20260901 and riqi <= 20260908",
                "%" + ((TextView) z.findViewById(R.id.zeji_type)).getText() + "%");
        assertEquals(expected, ((TextView) z.findViewById(R.id.zeji_number)).getText().toString());
        ListView days = z.findViewById(R.id.zeji_listview);
        shadowOf(days).performItemClick(0);
        Intent next = AppRunner.nextStarted(z, 5);
        assertEquals(ZeJiDetail.class.getName(), next.getComponent().getClassName());
        ZeJiDetail detail = Robolectric.buildActivity(ZeJiDetail.class, next).setup().get();
        // The first listed match starts the detail screen for 2026-9-3, with its lunar date and a
        // yi list containing the type.
        assertEquals("2026-9-3", ((TextView) detail.findViewById(R.id.ziji_detail_gengli)).getText().toString());
        assertEquals("農曆七月廿二", ((TextView) detail.findViewById(R.id.ziji_detail_lengli)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.ziji_detail_yi)).getText().toString().contains(
                ((TextView) z.findViewById(R.id.zeji_type)).getText()));

        // the start-date picker opens on today (its year list reaches this year) and sets it
        z.findViewById(R.id.zeji_day).performClick();
        View dates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
        // The date picker is a PopupWindow. The test waits for it to be laid out and draws it once
        // onto a bitmap before clicking confirm, which sets zeji_day to today's unpadded date.
        AppRunner.runUntil(() -> dates.getWidth() > 0, 2);
        dates.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(dates.getWidth(), dates.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
        dates.findViewById(R.id.dialog_date_btn).performClick();
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DATE),
                ((TextView) z.findViewById(R.id.zeji_day)).getText().toString());
    }

    @Test
    public void theBirthDatePickerConvertsASolarDateToTheLunarCalendar() {
        AddEightWordActivity add = Robolectric.buildActivity(AddEightWordActivity.class).setup().get();
        // birthPicker from BaziLibraryTest opens the birth-date picker with the given name.
        // Switching to lunar and finishing converts the picker's solar date.
        Dialog picker = BaziLibraryTest.birthPicker(add, "Chen");
        picker.findViewById(R.id.nong_btn).performClick();
        picker.findViewById(R.id.tv_finish).performClick();

        // intentUserString joins name, sex, calendar, year, month, day and hour with "|". Solar
        // 1990-10-21 becomes lunar 1990-09-04, matching solarToLunar(1990, 10, 21) below.
        String userString = new ViewModelProvider(add).get(PaiPanVM.class).intentUserString.getValue();
        assertTrue(userString, userString.startsWith("Chen|男|農曆|1990|09|04|12|"));
    }

    @Test
    public void aDateKeepsItsDayAcrossTheFourPillarTab() {
        AddEightWordActivity add = Robolectric.buildActivity(AddEightWordActivity.class).setup().get();
        Dialog picker = BaziLibraryTest.birthPicker(add, "Chen");
        // solar 1990-10-21 there and back: the wheels stay on 1990 (row 89), October and the 21st
        picker.findViewById(R.id.sizhu_btn).performClick();
        picker.findViewById(R.id.gong_btn).performClick();
        // Wheel indexes are zero-based: year row 89 for 1990 means the year wheel starts at 1901,
        // month 9 is October and day 20 is the 21st.
        assertEquals(Arrays.asList(89, 9, 20), Arrays.asList(((WheelView) picker.findViewById(R.id.year)).getCurrentItem(),
                ((WheelView) picker.findViewById(R.id.month)).getCurrentItem(), ((WheelView) picker.findViewById(R.id.day)).getCurrentItem()));
        // then lunar 1990-09-04 there and back
        for (int tab : new int[] {R.id.nong_btn, R.id.sizhu_btn, R.id.nong_btn}) {
            picker.findViewById(tab).performClick();
        }
        picker.findViewById(R.id.tv_finish).performClick();

        String userString = new ViewModelProvider(add).get(PaiPanVM.class).intentUserString.getValue();
        assertTrue(userString, userString.startsWith("Chen|男|農曆|1990|09|04|12|"));
    }

    @Test
    public void lunarDatesAndSolarTermsFollowTheCalendarRules() {
        // solarToLunar returns year, month, day and a leap flag. 2020-01-25 is lunar new year, and
        // 2023-03-22 is day 1 of the leap second month (flag 1). lunarToSolar's boolean picks the
        // leap month: leap 2/1 gives 3-22, plain 2/1 gives 2-20.
        assertArrayEquals(new int[] {2020, 1, 1, 0}, CalendarDealer.solarToLunar(2020, 1, 25));
        assertArrayEquals(new int[] {2023, 2, 1, 1}, CalendarDealer.solarToLunar(2023, 3, 22));
        assertArrayEquals(new int[] {1990, 9, 4, 0}, CalendarDealer.solarToLunar(1990, 10, 21));
        assertArrayEquals(new int[] {2023, 3, 22}, CalendarDealer.lunarToSolar(2023, 2, 1, true));
        assertArrayEquals(new int[] {2023, 2, 20}, CalendarDealer.lunarToSolar(2023, 2, 1, false));
        // termOnDay returns an index into TERM_NAMES, or -1 on a day no solar term begins, so 22
        // Dec 2026 is 冬至 and the 21st has none.
        assertEquals(4, SolarTerms.getSolarTermNum(2024, "LICHUN"));
        assertEquals("冬至", SolarTerms.TERM_NAMES[SolarTerms.termOnDay(2026, 12, 22)]);
        assertEquals(-1, SolarTerms.termOnDay(2026, 12, 21));
    }

    @Test
    public void theWheelPickerOpensOnTodayForALayoutTypeOtherThanOne() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Layout type 2 with an empty callback only opens the wheel dialog. Its year wheel starts
        // at 1900, so today's year sits at row year - 1900.
        new ShowCalendarDialog(host).getTime(host, 2, new ShowCalendarDialog.ICallback() {
            public void getTimeStr(UsingBean using) {
            }

            public void canel() {
            }
        }, false);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1900, ((WheelView) picker.findViewById(R.id.year)).getCurrentItem());
    }
}
