package com.talvirio.overseas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.talvirio.overseas.common.Payment;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.databinding.LayoutDayunViewBinding;
import com.talvirio.overseas.databinding.LayoutLiunian80ViewBinding;
import com.talvirio.overseas.databinding.LayoutLiunianViewBinding;
import com.talvirio.overseas.databinding.LayoutPaipanHengpanViewBinding;
import com.talvirio.overseas.databinding.LayoutPaipanXipanViewBinding;
import com.talvirio.overseas.http.bean.Pub;
import com.talvirio.overseas.service.PlayingMusicServices;
import com.talvirio.overseas.ui.Launch;
import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.ui.NewBaZiPaiPanActivity;
import com.talvirio.overseas.ui.paipan.BazipaipanResult;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.utils.CalendarUtil;
import com.talvirio.overseas.widgets.dialog.RelationDialog;
import com.talvirio.overseas.widgets.dialog.RelationView;

import java.lang.reflect.Field;
import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Registry;
import stubserver.StandInServer;
import stubserver.Store;

/** The bazi chart screen with its plates and notes, the classic chart, the popups. */
@RunWith(PhoneRunner.class)
public class PaiPanTest {

    /**
     * Pipe-separated birth record passed as the nameInfo extra. Its name and sex fields appear on
     * screen as one "name sex" text, and its date and time chart a birth at 1990-10-21 12:00. The
     * notes test expects it to be saved back unchanged as UserString.
     */
    private static final String RECORD = "小易|男|公歷|1990|10|21|12|0|否";
    /** Titles of the explanations the app asked for, in order. */
    private final List<String> titles = Collections.synchronizedList(new ArrayList<>());
    /** The shouDong values the chart requests sent. */
    private final List<String> shouDongs = Collections.synchronizedList(new ArrayList<>());

    /**
     * Each test gets a fresh server and registry. Each default handler is looked up before
     * register replaces it, so the wrapper can record the call and then delegate to the original.
     * The lists are synchronized wrappers, so additions from the handlers and reads by the test go
     * through one lock.
     */
    @Before
    public void startServer() {
        StandInServer.start();
        Registry.reset();
        Registry.Handler pop = Registry.find("GetPaiPanPopContentByTitle");
        Registry.register("GetPaiPanPopContentByTitle", call -> {
            titles.add(call.get("title"));
            return pop.handle(call);
        });
        Registry.Handler chart = Registry.find("GetBaZiBaseByShouDongDeviceForAndroid202305");
        Registry.register("GetBaZiBaseByShouDongDeviceForAndroid202305", call -> {
            // The empty default means a request without a shouDong parameter still adds an entry,
            // so shouDongs.size() counts every chart request.
            shouDongs.add(call.get("shouDong", ""));
            return chart.handle(call);
        });
        // Clears the user string held by Pub, so a login from one test does not carry into the
        // next.
        Pub.setApplicationUserString(null, null);
    }

    /** The root view of the first binding of that type under view. */
    static View bindingRoot(View view, Class<?> type) {
        // getBinding gives null for a view with no binding, and isInstance(null) is false, so
        // plain views fall through to the child search.
        ViewDataBinding b = DataBindingUtil.getBinding(view);
        if (type.isInstance(b)) {
            return view;
        }
        // Depth-first and pre-order: a matching view wins over its descendants, and earlier
        // children win over later ones. The result is null when nothing in the tree matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = bindingRoot(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects views with click listeners in pre-order, parent before children and children by
     * index, into out, and returns that same list. Tests rely on this order when they tap get(0)
     * as the first decade or year cell.
     */
    static List<View> clickables(View view, List<View> out) {
        if (view.hasOnClickListeners()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickables(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    static String texts(View v) {
        return BaziLibraryTest.texts(v);
    }

    private static NewBaZiPaiPanActivity chart(Intent intent) {
        // setup() runs the activity through create, start and resume. The chart is ready once the
        // Gregorian date text is non-empty, which can take up to the limit of 20.
        NewBaZiPaiPanActivity a = Robolectric.buildActivity(NewBaZiPaiPanActivity.class, intent).setup().get();
        assertTrue(AppRunner.runUntil(() -> ((TextView) a.findViewById(R.id.gongli_tv)).getText().length() > 0, 20));
        // A condition that never holds makes runUntil run the loop for its whole limit, so work
        // posted after the date appears has time to finish.
        AppRunner.runUntil(() -> false, 1);
        return a;
    }

    private View plate(Activity a, Class<?> type) {
        // Searches the whole window, because the plates sit inside the activity's layout at
        // different depths.
        return bindingRoot(a.getWindow().getDecorView(), type);
    }

    /** Charts a birth from the home tab: a name, the date through the wheels, a sex, then Chart. */
    private static NewBaZiPaiPanActivity chartFromHome(MainCardActivity main, String name, boolean male, int year,
            int month, int day, int hour) {
        // The name, date picker, sex and chart button all belong to the home tab's fragment view,
        // which MainScreenTest.shown returns for "fragment02".
        View home = MainScreenTest.shown(main, "fragment02").getView();
        ((EditText) home.findViewById(R.id.name_et)).setText(name);
        home.findViewById(R.id.user_string_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The year wheel starts at 1901, so 1990 is row 89. Month and day rows are zero-based. The
        // hour wheel has one extra row before hour 0, so hour 12 is row 13.
        turn(picker.findViewById(R.id.year), year - 1901);
        turn(picker.findViewById(R.id.month), month - 1);
        turn(picker.findViewById(R.id.day), day - 1);
        turn(picker.findViewById(R.id.hour), hour + 1);
        picker.findViewById(R.id.tv_finish).performClick();
        home.findViewById(male ? R.id.sex_man_item : R.id.sex_woman_item).performClick();
        home.findViewById(R.id.btn_paipan).performClick();
        // The chart button starts the chart activity; nextStarted picks up that intent and chart()
        // builds and waits for it.
        return chart(AppRunner.nextStarted(main, 5));
    }

    /** The texts of the views, each followed by " | ". */
    private static String shown(Activity a, int... ids) {
        // For two ids showing "a" and "b", the result is "a | b | ", so an assertion also fixes
        // the order of the texts.
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(((TextView) a.findViewById(id)).getText()).append(" | ");
        }
        return sb.toString();
    }

    /** Whether the views stand in one row, each to the right of the one before. */
    private static boolean inOneRow(Activity a, int... ids) {
        // first keeps the window position of the first view, and x keeps the left edge of the view
        // before.
        int[] first = null;
        int x = Integer.MIN_VALUE;
        for (int id : ids) {
            int[] at = new int[2];
            a.findViewById(id).getLocationInWindow(at);
            // && binds tighter than ||. A view fails when its top differs from the first view's
            // top, or when its left edge is not strictly right of the previous one.
            // Integer.MIN_VALUE lets the first view pass the x test.
            if (first != null && at[1] != first[1] || at[0] <= x) {
                return false;
            }
            // The first view's position is kept for the row comparison, while x moves on with each
            // view.
            first = first == null ? at : first;
            x = at[0];
        }
        return true;
    }

    /** The stars of the four pillars, the stem and branch relations, the sun sign. */
    private static final int[] READINGS = {R.id.nianzhu_shen_tv, R.id.yuezhu_shen_tv, R.id.rizhu_shen_tv, R.id.shizhu_shen_tv,
            R.id.TianGanRelation_tv, R.id.DiZhiRelation_tv, R.id.GanZhiCooperateStr_tv, R.id.constellation_tv};

    @Test
    public void theHomeTabChartsEachBirthAndTapsSwitchPlatesAndDecades() throws Exception {
        // A view intent for the app's launch link, targeting PaiPan, must route straight to the
        // chart activity.
        Launch link = Robolectric.buildActivity(Launch.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("overseas://com.talvirio.overseas/launch?type=app&target=PaiPan"))).setup().get();
        assertEquals(NewBaZiPaiPanActivity.class.getName(), shadowOf(link).getNextStartedActivity().getComponent().getClassName());
        Launch launch = Robolectric.buildActivity(Launch.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // A plain main launch then goes to the main card screen, which charts births from its home
        // tab.
        MainCardActivity main = (MainCardActivity) AppRunner.start(AppRunner.nextStarted(launch, 20));
        NewBaZiPaiPanActivity a = chartFromHome(main, "小易", true, 1990, 10, 21, 12);

        assertEquals("小易 男", ((TextView) a.findViewById(R.id.name_sex_tv)).getText().toString());
        View heng = plate(a, LayoutPaipanHengpanViewBinding.class);
        assertTrue(heng.isShown());
        // The stems of the year, month, day and hour pillars come first, followed by their
        // branches, each on its own line.
        assertTrue(texts(heng), texts(heng).contains("庚\n丙\n己\n庚\n午\n戌\n未\n午\n"));
        // the hidden stems of the four branches and their ten gods, one column a pillar
        assertTrue(inOneRow(a, R.id.zanggan_nianzhu_tv_h, R.id.zanggan_yuezhu_tv_h, R.id.zanggan_rizhu_tv_h,
                R.id.zanggan_shizhu_tv_h));
        assertTrue(inOneRow(a, R.id.shishen_nianzhu_tv2_h, R.id.shishen_yuezhu_tv2_h, R.id.shishen_rizhu_tv2_h,
                R.id.shishen_shizhu_tv2_h));
        // The month branch 戌 holds 戊辛丁. Against the day master 己 these are 劫財, 食神 and 偏印.
        assertEquals("戊辛丁 | 劫財 食神 偏印 | ", shown(a, R.id.zanggan_yuezhu_tv_h, R.id.shishen_yuezhu_tv2_h));
        // 庚 丙 己 庚 / 午 戌 未 午: 祿 of 己 in 午, 華蓋 of 午 in 戌, 天乙 of 庚 and 羊刃 of 己 in 未, 將星 of 午 in 午;
        // no stem joins or clashes; born 21 October, between 秋分 and 霜降
        assertEquals("祿神 | 華蓋 | 天乙貴人、羊刃 | 祿神、將星 | - | 午午自刑、戌未刑 | "
                + "午戌半合火、午未合土、戌午半合火、未午合土 | 天秤 | ", shown(a, READINGS));
        // Kept so the second chart can be checked to give a different year score.
        int score = Integer.parseInt(((TextView) a.findViewById(R.id.liunian_score_tv)).getText().toString());
        // the five reading buttons and back: each a placeholder of its own colour with its word on it
        Set<Integer> colours = new HashSet<>();
        for (int id : new int[]{R.id.bazi_button_item01, R.id.bazi_button_item02, R.id.bazi_button_item03,
                R.id.bazi_button_item04, R.id.bazi_button_item05, R.id.back_iv}) {
            // The top-left pixel is taken as the background. Adding it to colours fails on a
            // repeat, so the six backgrounds must all differ.
            Bitmap image = ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
            int background = image.getPixel(0, 0);
            assertTrue(colours.add(background));
            int[] row = new int[image.getWidth()];
            // Reads the middle pixel row, which must contain at least one non-background pixel:
            // the word drawn on the image.
            image.getPixels(row, 0, image.getWidth(), 0, image.getHeight() / 2, image.getWidth(), 1);
            assertTrue(Arrays.stream(row).anyMatch(p -> p != background));
        }
        View dayun = plate(a, LayoutDayunViewBinding.class);
        // The first decade starts in 1996, at age 7, with the pillar 丁亥.
        assertTrue(texts(dayun), texts(dayun).startsWith("1996\n7歲\n丁亥\n"));

        // the decade and year of today are selected
        String thisYear = String.valueOf(java.time.Year.now().getValue());
        assertTrue(texts(plate(a, LayoutLiunianViewBinding.class)).contains(thisYear + "\n"));

        // The first clickable of the decade plate is the 1996 decade. Selecting it refills the
        // year plate from 1996, which is 丙子.
        clickables(dayun, new ArrayList<>()).get(0).performClick();
        AppRunner.runUntil(() -> false, 1);
        assertTrue(texts(plate(a, LayoutLiunianViewBinding.class)).startsWith("1996\n"));
        assertTrue(texts(plate(a, LayoutLiunianViewBinding.class)).contains("丙子"));

        // Switching to the vertical plate hides the horizontal one. The new plate then lists the
        // four pillars and the selected decade and year.
        a.findViewById(R.id.xipan_item).performClick();
        AppRunner.runUntil(() -> false, 1);
        View xi = plate(a, LayoutPaipanXipanViewBinding.class);
        assertTrue(xi.isShown());
        assertFalse(heng.isShown());
        // the pillars, then the selected decade 丁亥 and year 丙子
        assertTrue(texts(xi), texts(xi).contains("庚\n丙\n己\n庚\n丁\n丙\n"));
        assertTrue(texts(xi), texts(xi).contains("午\n戌\n未\n午\n亥\n子\n"));
        // After the switch, the chart's plate state is stored as index 0 in the PAI_PAN_DATA
        // preferences.
        assertEquals(0, a.getSharedPreferences("PAI_PAN_DATA", 0).getInt("paipanStateIndex", -1));

        // Charting a second birth from the same main screen gives a woman's record with its own
        // stars and relations.
        NewBaZiPaiPanActivity b = chartFromHome(main, "Lin", false, 2001, 8, 9, 15);
        assertEquals("Lin 女", ((TextView) b.findViewById(R.id.name_sex_tv)).getText().toString());
        // 辛 丙 甲 壬 / 巳 申 辰 申: 文昌 of 甲 in 巳, 劫煞 of 辰 in 巳, 亡神 and 孤辰 of 巳 in 申, 寡宿 of 巳 in 辰
        assertEquals("文昌貴人、劫煞 | 亡神、孤辰 | 寡宿 | 亡神、孤辰 | 辛丙合水、丙壬沖 | 巳申刑、巳申刑 | "
                + "巳申合水、巳申合水 | 獅子 | ", shown(b, READINGS));
        // Different pillars give a different year score from the first chart.
        assertNotEquals(score, Integer.parseInt(((TextView) b.findViewById(R.id.liunian_score_tv)).getText().toString()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aChartWithFewerDecadesAndYearsLeavesTheirRowsEmpty() {
        // five decades from 1996, the first with six years
        Registry.Handler full = Registry.find("GetBaZiBaseByShouDongDeviceForAndroid202305");
        // Trims the real answer before the app sees it: only the first five decades are kept, and
        // years 6 to 9 of the first decade's SubList are removed. subList(6, 10) needs at least
        // ten years in that list.
        Registry.register("GetBaZiBaseByShouDongDeviceForAndroid202305", call -> {
            Map<String, Object> answer = (Map<String, Object>) full.handle(call);
            List<Object> decades = (List<Object>) ((Map<String, Object>) answer.get("Data")).get("DaYunList");
            decades.subList(5, decades.size()).clear();
            ((List<Object>) ((Map<String, Object>) decades.get(0)).get("SubList")).subList(6, 10).clear();
            return answer;
        });
        NewBaZiPaiPanActivity a = chart(new Intent().putExtra("nameInfo", RECORD));
        View dayun = plate(a, LayoutDayunViewBinding.class);
        // Five decades from 1996 end with 2036; a sixth would start in 2046.
        assertTrue(texts(dayun), texts(dayun).contains("2036\n") && !texts(dayun).contains("2046\n"));

        // A year cell is tapped, then the first decade. After the loop runs, the year plate holds
        // only the six remaining years, 1996 to 2001.
        clickables(plate(a, LayoutLiunianViewBinding.class), new ArrayList<>()).get(0).performClick();
        clickables(dayun, new ArrayList<>()).get(0).performClick();
        AppRunner.runUntil(() -> false, 1);
        String years = texts(plate(a, LayoutLiunianViewBinding.class));
        assertTrue(years, years.startsWith("1996\n") && years.contains("2001\n") && !years.contains("2002\n"));
    }

    @Test
    public void aRecreatedChartScreenShowsItsNotesTheChartAndTheSwitchToTheEightyYears() {
        ActivityController<NewBaZiPaiPanActivity> controller = Robolectric.buildActivity(NewBaZiPaiPanActivity.class,
                new Intent().putExtra("nameInfo", RECORD)).setup();
        // The first instance must finish loading before recreate, so the data is in place when the
        // activity is rebuilt.
        assertTrue(AppRunner.runUntil(() -> ((TextView) controller.get().findViewById(R.id.gongli_tv)).getText().length() > 0, 20));

        controller.recreate();
        NewBaZiPaiPanActivity a = controller.get();
        // After recreate, the sun sign text is the sign that the rebuilt screen has its chart
        // again.
        assertTrue(AppRunner.runUntil(() -> "天秤".contentEquals(((TextView) a.findViewById(R.id.constellation_tv)).getText()), 20));
        ((Switch) a.findViewById(R.id.swith_btn)).setChecked(true);
        AppRunner.runUntil(() -> false, 1);
        assertTrue(plate(a, LayoutLiunian80ViewBinding.class).isShown());
        assertFalse(plate(a, LayoutLiunianViewBinding.class).isShown());

        a.findViewById(R.id.memo_tab).performClick();
        // The notes tab's views are added on demand, so save_btn is looked up until it exists.
        assertTrue(AppRunner.runUntil(() -> a.findViewById(R.id.save_btn) != null, 5));
        assertEquals("保存八字", ((TextView) a.findViewById(R.id.save_btn)).getText().toString());
    }

    @Test
    public void eachXipanCellAsksForWhatItShowsLikeTheOtherPlates() {
        NewBaZiPaiPanActivity a = chart(new Intent().putExtra("nameInfo", RECORD));
        a.findViewById(R.id.xipan_item).performClick();
        AppRunner.runUntil(() -> false, 1);
        List<View> parts = new ArrayList<>();
        int asked = 0;
        // Cells with text must ask for exactly that text as the popup title. Empty cells are set
        // aside, since they sit over a hidden-stem text and ask for its parts.
        for (View cell : clickables(plate(a, LayoutPaipanXipanViewBinding.class), new ArrayList<>())) {
            String shown = ((TextView) cell).getText().toString();
            if (shown.isEmpty()) {
                parts.add(cell);
                continue;
            }
            // before marks where the new titles start, so titles.get(before) is the first request
            // caused by this tap.
            int before = titles.size();
            cell.performClick();
            assertTrue(shown, AppRunner.runUntil(() -> titles.size() > before, 5));
            assertEquals(shown, titles.get(before));
            asked++;
        }
        // At least 30 cells with text must each have produced their own request.
        assertTrue(asked >= 30);
        // the cells over a hidden-stem text ask for one stem or one ten god each
        int before = titles.size();
        parts.forEach(View::performClick);
        // No condition is checked here, so the loop runs its full limit to let every tap's request
        // arrive.
        AppRunner.runUntil(() -> false, 3);
        assertTrue(titles.size() - before >= 30);
        for (String title : titles.subList(before, titles.size())) {
            // Each such title is a single heavenly stem or one of the ten ten-god names.
            assertTrue(title, title.matches("[甲乙丙丁戊己庚辛壬癸]|比肩|劫財|食神|傷官|偏財|正財|七殺|正官|偏印|正印"));
        }
    }

    /** The text of the explanation popup that opens, with that title; the popup is then closed. */
    private static String explanation(String title) {
        // Waits for a dialog that is open. The title must match, and the body text is read before
        // the finish button closes the popup.
        assertTrue(AppRunner.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) popup.findViewById(R.id.title_tv)).getText().toString());
        String text = ((TextView) popup.findViewById(R.id.html_text_tv)).getText().toString();
        popup.findViewById(R.id.finish_btn).performClick();
        assertFalse(popup.isShowing());
        return text;
    }

    @Test
    public void tappingAStemAStarOrTheDayMasterShowsItsExplanation() {
        NewBaZiPaiPanActivity a = chart(new Intent().putExtra("nameInfo", RECORD));
        View heng = plate(a, LayoutPaipanHengpanViewBinding.class);
        View dayStem = null, dayMaster = null;
        int stems = 0;
        // Counts clickable views showing 己 and keeps only the first one, which in tree order is
        // the day stem. dayMaster ends as the last view showing 元男.
        for (View v : clickables(heng, new ArrayList<>())) {
            if ("己".contentEquals(((TextView) v).getText()) && ++stems == 1) {
                dayStem = v;
            }
            dayMaster = "元男".contentEquals(((TextView) v).getText()) ? v : dayMaster;
        }
        dayStem.performClick();
        assertTrue(explanation("己").contains("陰土"));

        // the day pillar's stars 天乙貴人、羊刃: a tap on its first, then on the day master 元男
        TextView stars = a.findViewById(R.id.rizhu_shen_tv);
        ((Spanned) stars.getText()).getSpans(0, stars.length(), ClickableSpan.class)[0].onClick(stars);
        assertTrue(explanation("天乙貴人").contains("逢凶化吉"));
        dayMaster.performClick();
        assertTrue(explanation("元男").contains("命主本人"));
    }

    @Test
    public void aManualXiYongIsSentAndTheChartComesBackWithIt() {
        NewBaZiPaiPanActivity a = chart(new Intent().putExtra("nameInfo", RECORD));
        // The xi and yong shown before the change; a swap must show them the other way round.
        String xi = ((TextView) a.findViewById(R.id.xishen_tv)).getText().toString();
        String yong = ((TextView) a.findViewById(R.id.yongshen_tv)).getText().toString();

        a.findViewById(R.id.shouDong_update_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // tv_1 and tv_2 show the dialog's current picks. Picking the second into the first slot
        // and the first into the second swaps them.
        String first = ((TextView) dialog.findViewById(R.id.tv_1)).getText().toString();
        String second = ((TextView) dialog.findViewById(R.id.tv_2)).getText().toString();
        pick(dialog.findViewById(R.id.rl_1), second);
        pick(dialog.findViewById(R.id.rl_2), first);
        // before marks the count of chart requests, so the request sent by confirm is at index
        // before.
        int before = shouDongs.size();
        dialog.findViewById(R.id.bazi_dialog_but).performClick();

        // Done once a new request has gone out and the xi text shows the old yong. The yong text
        // must then show the old xi.
        assertTrue(AppRunner.runUntil(() -> shouDongs.size() > before
                && yong.equals(((TextView) a.findViewById(R.id.xishen_tv)).getText().toString()), 15));
        assertEquals(xi, ((TextView) a.findViewById(R.id.yongshen_tv)).getText().toString());
        // The sent shouDong value starts with 喜 followed by the new xi, which is the old yong, and
        // then "(".
        assertTrue(shouDongs.get(before), shouDongs.get(before).startsWith("喜" + yong + "(") );
        assertFalse(dialog.isShowing());
    }

    /** Taps a slot of the xi-yong dialog and picks text from its drop-down list. */
    private static void pick(View slot, String text) {
        slot.performClick();
        // The slot's drop-down is the latest popup window of the application, and its items are
        // matched to text with equals.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i))) {
                // The view argument is null, and the row position doubles as the id.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Fails with the missing text when the list does not offer it.
        throw new AssertionError(text + " is not offered");
    }

    @Test
    public void notesAreSavedBehindTheLogin() {
        // openType 1 opens the screen with the save button. Without a login, saving opens the
        // login screen and stores nothing for member 61.
        NewBaZiPaiPanActivity a = chart(new Intent().putExtra("nameInfo", RECORD).putExtra("openType", 1));
        a.findViewById(R.id.save_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Store.table("userstrings").find("MemberId", "61").isEmpty());

        // After logging in as member 61, the screen is opened again, so it loads with that
        // member's data.
        BaziLibraryTest.logIn("61");
        // opened again, with the member's groups; the note goes into a group typed in
        a = chart(new Intent().putExtra("nameInfo", RECORD).putExtra("openType", 1));
        ((EditText) a.findViewById(R.id.et_note)).setText("Met at the fair");
        a.findViewById(R.id.hunyin_btn).performClick();
        choose("已婚");
        a.findViewById(R.id.n_item_group).performClick();
        // The group dialog's custom button switches to a text field, and finish takes the typed
        // name as the group.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_btn).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_custom)).setText("Fair");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_finish).performClick();
        a.findViewById(R.id.save_btn).performClick();

        // The save is done once a row for the member appears, within a limit of 15.
        assertTrue(AppRunner.runUntil(() -> !Store.table("userstrings").find("MemberId", "61").isEmpty(), 15));
        Map<String, Object> saved = Store.table("userstrings").find("MemberId", "61").get(0);
        assertEquals(RECORD, saved.get("UserString"));
        assertEquals("Met at the fair", saved.get("Note"));
        assertEquals("已婚", saved.get("MarriageStatus"));
        assertEquals("Fair", saved.get("GroupName"));
        // The eight stems and branches are joined by "||" in the order year, month, day, hour,
        // stems first.
        assertEquals("庚||丙||己||庚||午||戌||未||午", saved.get("GanZhi"));
        // the whole group list went with it, "全部" among it: only the new group is added
        List<Object> groups = new ArrayList<>();
        Store.table("userstring_groups").find("MemberId", "61").forEach(g -> groups.add(g.get("GroupName")));
        assertEquals("[Fair]", groups.toString());
    }

    /** Picks an item of the open NoteInfoSelectDialog's grid. */
    private static void choose(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Runs the loop first so the dialog's grid has its items before they are searched.
        AppRunner.runUntil(() -> false, 1);
        for (View v : clickables(dialog.getWindow().getDecorView(), new ArrayList<>())) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                v.performClick();
                AppRunner.runUntil(() -> false, 1);
                return;
            }
        }
        // Fails with the wanted text followed by every text in the dialog, to show what was
        // offered.
        throw new AssertionError(text + ": " + texts(dialog.getWindow().getDecorView()));
    }

    @Test
    public void theClassicChartShowsTheRecordAndPlaysItsVoice() {
        // The voice address is read from preferences, so it is set before the activity starts.
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "PaiPanBottomVoice", "https://www.example/voice.mp3");
        BazipaipanResult r = Robolectric.buildActivity(BazipaipanResult.class,
                new Intent().putExtra("nameInfo", RECORD)).setup().get();

        // The name view may not exist until the result layout is in place, so it is checked for
        // null before its text.
        assertTrue(AppRunner.runUntil(() -> r.findViewById(R.id.bazipaipan_result_name) != null
                && "小易".contentEquals(((TextView) r.findViewById(R.id.bazipaipan_result_name)).getText()), 20));
        assertTrue(((TextView) r.findViewById(R.id.bazipaipan_result_gongli_value)).getText().toString().startsWith("1990年10月21日"));
        r.findViewById(R.id.voice_but).performClick();

        // Tapping the voice button starts the music service with the PLAT_MUSIC type extra.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayingMusicServices.class.getName(), service.getComponent().getClassName());
        assertEquals(BazipaipanResult.PLAT_MUSIC, service.getIntExtra("type", 0));
    }

    @Test
    public void dayPillarsAndTenGods() {
        // Pure calendar checks: day pillars of two dates, ten-god short names for stem pairs, and
        // the day's twelve hour pillars with their ten gods.
        assertEquals("戊午", CalendarUtil.getLiuRiJiaZi(2000, 1, 1));
        assertEquals("甲子", CalendarUtil.getLiuRiJiaZi(1949, 10, 1));
        assertEquals("殺", CalendarUtil.getShishenGan("甲", "庚"));
        assertEquals("比", CalendarUtil.getShishenGan("甲", "甲"));
        assertEquals(12, CalendarUtil.getRiShangQiShi("己", "甲").size());
        assertEquals("甲子", CalendarUtil.getRiShangQiShi("己", "甲").get(0).getGanzhi());
        assertEquals("官才", CalendarUtil.getRiShangQiShi("己", "甲").get(0).getShishen());
    }

    /** The x label and score of each of the chart's points. */
    private static String yearScores(BazipaipanResult r) {
        // The x labels come from the axis formatter at each point's index, and scores are the y
        // values cut to int. The result is pairs such as "2020:85" separated by single spaces.
        LineChart chart = r.findViewById(R.id.car_chart);
        XAxis x = chart.getXAxis();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chart.getData().getDataSetByIndex(0).getEntryCount(); i++) {
            sb.append(x.getValueFormatter().getFormattedValue(i, x)).append(':')
                    .append((int) chart.getData().getDataSetByIndex(0).getEntryForIndex(i).getY()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void theDecadePickerOfTheClassicChartOpensAfterACreditPurchase() throws Exception {
        // The member starts with 500 credits; after the purchase 301 remain, so unlocking costs
        // 199.
        String member = AccountsCreditsTest.member(500);
        BazipaipanResult r = Robolectric.buildActivity(BazipaipanResult.class, new Intent().putExtra("nameInfo", RECORD)).setup().get();
        RecyclerView decades = r.findViewById(R.id.recyclerview);
        AppRunner.runUntil(() -> "小易".contentEquals(((TextView) r.findViewById(R.id.bazipaipan_result_name)).getText()), 20);
        // behind the gate: the unlock offer, no decades
        assertEquals(View.VISIBLE, r.findViewById(R.id.unlock_but).getVisibility());
        // Until the unlock, the decade list is gone and only the unlock offer shows.
        assertEquals(View.GONE, decades.getVisibility());

        r.findViewById(R.id.unlock_but).performClick();
        // Closing the offer dialog leads to the payment screen, which nextStarted picks up.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_but).performClick();
        Activity pay = AppRunner.start(AppRunner.nextStarted(r, 5));
        assertTrue(pay instanceof Payment);
        pay.findViewById(R.id.pay_but).performClick();
        // After payment the list appears with eight decades, 1996 through 2066.
        assertTrue(AppRunner.runUntil(() -> decades.getVisibility() == View.VISIBLE && decades.getAdapter().getItemCount() == 8, 20));
        assertEquals("301", AccountsCreditsTest.credit(member));

        // the decades from 1996, this year's one marked and charted year by year
        int now = (Year.now().getValue() - 1996) / 10;
        decades.scrollToPosition(now);
        // Measures and lays the list out at 1080 by 200 on each pass until a holder is bound at
        // that position.
        AppRunner.runUntil(() -> {
            decades.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            decades.layout(0, 0, 1080, 200);
            return decades.findViewHolderForAdapterPosition(now) != null;
        }, 5);
        TextView current = decades.findViewHolderForAdapterPosition(now).itemView.findViewById(R.id.year_text);
        // The label spans ten years, for example index 2 gives 2016-2025. The current decade is
        // marked with white text, and its years lead the chart.
        assertEquals((1996 + 10 * now) + "-" + (2005 + 10 * now), current.getText().toString());
        assertEquals(ContextCompat.getColor(r, R.color.white), current.getCurrentTextColor());
        assertTrue(yearScores(r), yearScores(r).startsWith((1996 + 10 * now) + ":"));
        // 2016-2025: 2020 庚子 is 60 + 20 (喜金) + 15 (用水) - 10 (子 clashes with the birth year's 午)
        YunShiTest.clickItem(decades, 2, R.id.year_text);
        assertTrue(AppRunner.runUntil(() -> yearScores(r).startsWith("2016:"), 20));
        // Ten points: 2016, three years, 2020 at 85, four years, then 2025.
        assertTrue(yearScores(r), yearScores(r).matches("2016:\\d+( \\d+:\\d+){3} 2020:85( \\d+:\\d+){4} 2025:\\d+"));
    }

    /** Turns a wheel of the open picker to a row, by taps on the rows above or below its band. */
    private static void turn(WheelView wheel, int row) {
        // Taps need the wheel's real height, so it waits for layout first.
        AppRunner.runUntil(() -> wheel.getHeight() > 0, 5);
        while (wheel.getCurrentItem() != row) {
            int from = wheel.getCurrentItem();
            // The wheel is treated as showing seven rows, so a tap at the centre plus rows times
            // height/7 hits a row up to three above or below. Clamping to ±3 keeps the tap inside
            // the wheel.
            int rows = Math.max(-3, Math.min(3, row - from));
            // For a 700-pixel wheel and a target 40 rows down, rows is 3 and y is 350 + 300 = 650.
            // The loop repeats until the current item equals the target row.
            float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 7f;
            long t = SystemClock.uptimeMillis();
            // Down and up share one time and one position, so the wheel reads a tap on that row
            // rather than a drag.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
            // Fails if a tap does not move the wheel, which would otherwise loop forever.
            assertTrue(AppRunner.runUntil(() -> wheel.getCurrentItem() != from, 5));
        }
    }

    @Test
    public void aPlaceWithTrueSolarTimeRechartsTheDayAndHour() {
        NewBaZiPaiPanActivity a = chart(new Intent().putExtra("nameInfo", RECORD));
        a.findViewById(R.id.area_layout1).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView cities = picker.findViewById(R.id.options2);
        // 烏魯木齊 (87.62°E) on 21 October: 12:00 - 129.5 min + 15.9 min (equation of time) = 10:06, 巳 hour
        turn(picker.findViewById(R.id.options1), 6);
        assertTrue(AppRunner.runUntil(() -> "烏魯木齊市".equals(cities.getAdapter().getItem(0).toString()), 5));
        ((CheckBox) picker.findViewById(R.id.cb)).setChecked(true);
        picker.findViewById(R.id.tv_confirm).performClick();

        assertFalse(picker.isShowing());
        // Only the hour pillar changes, 庚午 to 己巳; the year, month and day stay.
        assertTrue(AppRunner.runUntil(() -> texts(plate(a, LayoutPaipanHengpanViewBinding.class)).contains("庚\n丙\n己\n己\n午\n戌\n未\n巳\n"), 15));
        // The place line lists province, city and district, followed by 真太陽時.
        assertEquals("新疆維吾爾自治區,烏魯木齊市,天山區 真太陽時", ((TextView) a.findViewById(R.id.area_and_taiyang_tv)).getText().toString());
    }

    @Test
    public void theRelationPopupDrawsTheBranchRelationsOfThePillars() throws Exception {
        NewBaZiPaiPanActivity a = chart(new Intent().putExtra("nameInfo", RECORD));
        a.findViewById(R.id.ganzhi_tushi_btn).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // The relation button opens a RelationDialog.
        assertTrue(popup instanceof RelationDialog && popup.isShowing());

        // 庚 丙 己 庚: no stem joins or clashes; 午 戌 未 午: 午戌 half trine, 午未 six-harmony, 午午 self-punishment, 戌未 punishment
        assertEquals(View.GONE, popup.findViewById(R.id.tv_tian_gan_title).getVisibility());
        assertEquals("午戌未午", ((TextView) popup.findViewById(R.id.tv_di_zhi_1)).getText().toString()
                + ((TextView) popup.findViewById(R.id.tv_di_zhi_2)).getText() + ((TextView) popup.findViewById(R.id.tv_di_zhi_3)).getText()
                + ((TextView) popup.findViewById(R.id.tv_di_zhi_4)).getText());
        ViewGroup rows = popup.findViewById(R.id.ll_add_di_zhi);
        // Each row's label is read from RelationView's private relationStr field by reflection.
        Field label = RelationView.class.getDeclaredField("relationStr");
        label.setAccessible(true);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            labels.add((String) label.get(rows.getChildAt(i)));
        }
        // Both 午 branches pair with 戌 and with 未, so half trine and six-harmony each appear twice.
        assertEquals("[半合, 六合, 自刑, 刑, 半合, 六合]", labels.toString());
        popup.findViewById(R.id.iv_close).performClick();
        assertFalse(popup.isShowing());
    }
}
