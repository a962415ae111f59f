package com.talvirio.overseas;

import static com.talvirio.overseas.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.ben.RenjiBean;
import com.talvirio.overseas.db.NameDBManage;
import com.talvirio.overseas.ui.minghancesuan.CemingRecordActivity;
import com.talvirio.overseas.ui.minghancesuan.CompanyResult;
import com.talvirio.overseas.ui.minghancesuan.MinghaoCollectActivity;
import com.talvirio.overseas.ui.minghancesuan.MinghaoCollectFragment;
import com.talvirio.overseas.ui.minghancesuan.NameActivity;
import com.talvirio.overseas.ui.minghancesuan.NewNameResultActivity;
import com.talvirio.overseas.ui.minghancesuan.NumberResult;
import com.talvirio.overseas.ui.minghancesuan.PlateResult;
import com.talvirio.overseas.ui.mingge.FriendChooseActivity;
import com.talvirio.overseas.ui.mingge.ManualAddFriendActivity;
import com.talvirio.overseas.ui.mingge.MingGeIntroduction;
import com.talvirio.overseas.ui.mingge.MinggeChooseActivity;
import com.talvirio.overseas.ui.mingge.NewMingGeActviity;
import com.talvirio.overseas.ui.user.LoginActivity;

import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.Registry;
import stubserver.StandInServer;
import stubserver.Store;

/** The name, phone, plate and company tests, their history and saved results, relationships. */
@RunWith(PhoneRunner.class)
public class NamesAndRelationsTest {

    private static final String WANG = "Wang|男|公歷|1990|05|20|8|0|否"; // 1990: 庚, metal
    private static final String LI = "Li|女|公歷|1986|03|02|10|0|否";    // 1986: 丙, fire
    private static final String ZHOU = "Zhou|男|公歷|1988|07|07|6|0|否";  // 1988: 戊, earth

    @Before
    public void startServer() {
        StandInServer.start();
        Registry.reset();
    }

    /** All the visible text of a view tree. */
    private static String texts(View view) {
        // An invisible view, and its whole subtree, adds nothing. So text inside a hidden or gone
        // group is left out even if its own children are visible.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Depth-first order: a view's own text, followed by a newline, comes before the text of
        // its children.
        StringBuilder sb = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Opens the input screen on a tab, types into a field, presses the test button: the result screen. */
    private static Activity runTest(int tab, int field, String input, int button, Class<?> result) throws Exception {
        NameActivity input0 = Robolectric.buildActivity(NameActivity.class).setup().get();
        input0.findViewById(tab).performClick();
        ((EditText) input0.findViewById(field)).setText(input);
        input0.findViewById(button).performClick();
        Intent next = shadowOf(input0).getNextStartedActivity();
        assertEquals(result.getName(), next.getComponent().getClassName());
        return AppRunner.start(next);
    }

    @Test
    public void nameTestShowsTheCharactersAndTheirGrids() throws Exception {
        NameActivity input = Robolectric.buildActivity(NameActivity.class).setup().get();
        ((EditText) input.findViewById(R.id.et_xing)).setText("李");
        ((EditText) input.findViewById(R.id.et_ming)).setText("明");
        input.findViewById(R.id.btn_test_name).performClick();
        Intent next = shadowOf(input).getNextStartedActivity();
        assertEquals(NewNameResultActivity.class.getName(), next.getComponent().getClassName());
        Activity result = AppRunner.start(next);
        assertTrue(AppRunner.runUntil(() -> text(result, R.id.name_result_name02).length() > 0, 20));
        assertEquals("李", text(result, R.id.name_result_name01));
        assertEquals("明", text(result, R.id.name_result_name02));
        // the total grid is the sum of the strokes shown for the two characters
        int total = Integer.parseInt(text(result, R.id.name_result_simple_stroke01))
                + Integer.parseInt(text(result, R.id.name_result_simple_stroke02));
        // The title that ends with the total is checked against the sum of the two stroke counts
        // shown, so the figure is cross-checked rather than fixed.
        assertTrue(text(result, R.id.name_result_title_text05).endsWith(String.valueOf(total)));
    }

    @Test
    public void nameTestRefusesNamesItCannotShow() {
        NameActivity input = Robolectric.buildActivity(NameActivity.class).setup().get();
        ((EditText) input.findViewById(R.id.et_xing)).setText("Li");
        ((EditText) input.findViewById(R.id.et_ming)).setText("Ming");
        input.findViewById(R.id.btn_test_name).performClick();
        assertNull(shadowOf(input).getNextStartedActivity());
        assertEquals(input.getString(R.string.name_input_text2), ShadowToast.getTextOfLatestToast());
        assertTrue(new NameDBManage(input).queryRecordData().isEmpty());
    }

    @Test
    public void phoneTestShowsTheNumberItsScoreAndItsLines() throws Exception {
        // Shares the runTest steps: the phone tab, field and button, with NumberResult as the
        // expected next screen.
        Activity result = runTest(R.id.tv_tab_phone, R.id.et_phone, "13812345678", R.id.btn_test_phone, NumberResult.class);
        assertTrue(AppRunner.runUntil(() -> text(result, R.id.number_result_score).length() > 0, 20));
        assertEquals("13812345678", text(result, R.id.number_result_number));
        // the server's "a|b" comes out as lines; 5678 is number 78 by the 80-remainder rule
        assertTrue(text(result, R.id.number_result_ydzy).endsWith("\nNumber 78"));
    }

    @Test
    public void plateTestShowsThePlateAndItsScore() throws Exception {
        Activity result = runTest(R.id.tv_tab_plate, R.id.et_plate_number, "a1234", R.id.btn_test_plate, PlateResult.class);
        assertTrue(AppRunner.runUntil(() -> text(result, R.id.number_result_score).length() > 0, 20));
        // The lower-case input comes back as "A1234", so the plate is shown upper-cased, possibly
        // after a prefix, hence endsWith.
        assertTrue(text(result, R.id.plate_result_number).endsWith("A1234"));
        assertTrue(Integer.parseInt(text(result, R.id.number_result_score)) > 0);
    }

    @Test
    public void companyTestShowsTheNameAndItsElement() throws Exception {
        Activity result = runTest(R.id.tv_tab_company, R.id.et_company, "華光科技", R.id.btn_test_company, CompanyResult.class);
        assertTrue(AppRunner.runUntil(() -> text(result, R.id.company_result_score).length() > 0, 20));
        assertEquals("華光科技", text(result, R.id.company_result_name));
        // the element named by the server picks its icon; the verdict is indented
        assertNotNull(((TextView) result.findViewById(R.id.company_result_wx)).getCompoundDrawables()[2]);
        assertTrue(text(result, R.id.company_result_zy).matches(" {8}[吉凶]"));
    }

    @Test
    public void historyListsEachTestRun() throws Exception {
        // Two tests of different kinds should each add one row to the history.
        runTest(R.id.tv_tab_phone, R.id.et_phone, "13812345678", R.id.btn_test_phone, NumberResult.class);
        runTest(R.id.tv_tab_company, R.id.et_company, "華光科技", R.id.btn_test_company, CompanyResult.class);
        NameActivity input = Robolectric.buildActivity(NameActivity.class).setup().get();
        input.findViewById(R.id.tv_history).performClick();
        Activity history = AppRunner.start(shadowOf(input).getNextStartedActivity());
        assertEquals(CemingRecordActivity.class, history.getClass());
        // The result of this wait is ignored on purpose. The asserts below pass the shown text as
        // their message, so a failure prints what the history actually listed.
        AppRunner.runUntil(() -> texts(history.getWindow().getDecorView()).contains("華光科技"), 10);
        String shown = texts(history.getWindow().getDecorView());
        // Each history row pairs a label resource and the tested value with a full-width colon.
        assertTrue(shown, shown.contains(history.getString(R.string.phone_number) + "：13812345678"));
        assertTrue(shown, shown.contains(history.getString(R.string.Company_Name) + "：華光科技"));
    }

    @Test
    public void aSavedPhoneResultIsListedUnderSavedResults() throws Exception {
        Activity result = runTest(R.id.tv_tab_phone, R.id.et_phone, "13812345678", R.id.btn_test_phone, NumberResult.class);
        assertTrue(AppRunner.runUntil(() -> text(result, R.id.number_result_score).length() > 0, 20));
        // On a phone result, activity_share saves the result, which is what the saved-results
        // screen then lists.
        result.findViewById(R.id.activity_share).performClick();
        MinghaoCollectActivity saved = Robolectric.buildActivity(MinghaoCollectActivity.class).setup().get();
        // tv_record03 switches the saved-results screen to the phone page.
        saved.findViewById(R.id.tv_record03).performClick();
        assertTrue(AppRunner.runUntil(() -> texts(saved.getWindow().getDecorView()).contains("13812345678"), 10));

        // a page that is shown before its view exists (as a pager opening on it does) lists them too
        Fragment phones = MinghaoCollectFragment.newInstance(3);
        // The page is marked visible before it is added and has no view yet. The assert then
        // checks that the list is still filled once the view is created.
        phones.setUserVisibleHint(true);
        saved.getSupportFragmentManager().beginTransaction().add(phones, null).commitNow();
        assertEquals(1, ((ListView) phones.getView().findViewById(R.id.listview)).getAdapter().getCount());
    }

    // ---- relationships ---------------------------------------------------------------------------

    private static void logIn(String memberId) {
        // A fixed Id makes the logged-in member 88, which is the Owner used for the relations and
        // friends rows the chart tests store.
        AppRunner.logIn(Json.map("Id", memberId, "Email", "m" + memberId + "@example.com",
                "Password", "x", "Name", "Me", "Userstring", "Me|男|公歷|1988|01|01|0|0|否", "Credit", 0));
        // the drawing hint has been dismissed three times before
        RuntimeEnvironment.getApplication().getSharedPreferences("User_data", 0).edit()
                .putInt("firstEnterRenjiTime", 3).commit();
    }

    /** The centre of a slot's circle, in the chart's own coordinates. */
    private static float[] centre(View chart, int image, int circle) {
        View slot = chart.findViewById(image), bg = chart.findViewById(circle);
        // Adds the slot's offset in the chart to the circle's offset in the slot, plus half the
        // circle's size. This holds only while the circle is a direct child of the slot, and the
        // slot of the chart. Example: slot left 100, circle left 20, width 80 gives x = 160.
        return new float[]{slot.getLeft() + bg.getLeft() + bg.getWidth() / 2f, slot.getTop() + bg.getTop() + bg.getHeight() / 2f};
    }

    private static void touch(View view, int action, float[] at) {
        long t = SystemClock.uptimeMillis();
        // Both the down time and the event time are set to now, with no meta state. A DOWN then UP
        // at one point acts as a tap, and at two points as a drawn line.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0], at[1], 0));
    }

    private static MinggeChooseActivity openChart() {
        MinggeChooseActivity chart = Robolectric.buildActivity(MinggeChooseActivity.class).setup().get();
        View lianxian = chart.findViewById(R.id.lianxian);
        // Measuring and laying out the chart at an exact 1080 by 1500 gives every slot a known
        // position. Without it, centre could return the same point for every slot.
        lianxian.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        lianxian.layout(0, 0, 1080, 1500);
        return chart;
    }

    /** The result screen as the chart opens it for two saved people (MinggeChooseActivity.goToDetail). */
    private static Activity openRelationship(String other, String otherName) throws Exception {
        // Logs in before the screen starts, as the chart does for a member. The two profiles,
        // names, ids 3 and 4 and empty image addresses are passed as extras.
        logIn("88");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMingGeActviity.class)
                .putExtra(NewMingGeActviity.USERSTRING, WANG).putExtra(NewMingGeActviity.OTHER_USERSTRING, other)
                .putExtra(NewMingGeActviity.USER_NAME, "Wang").putExtra(NewMingGeActviity.OTHER_USER_NAME, otherName)
                .putExtra(NewMingGeActviity.USER_ID, 3).putExtra(NewMingGeActviity.USER_OTHER_ID, 4)
                .putExtra(NewMingGeActviity.USER_URL, "").putExtra(NewMingGeActviity.USER_OTHER_URL, "");
        Activity result = AppRunner.start(intent);
        // Both the star text and the influence text come from the server reply, so the screen
        // counts as ready only once both are filled.
        assertTrue(AppRunner.runUntil(() -> text(result, R.id.tv_jixing).length() > 0
                && text(result, R.id.tv_influence).length() > 0, 20));
        return result;
    }

    @Test
    public void twoPeoplesRelationshipShowsItsStarsAndHelperStar() throws Exception {
        Activity result = openRelationship(LI, "Li");
        assertTrue(text(result, R.id.tv_title).contains("Li") && text(result, R.id.tv_title).contains("Wang"));
        // fire (Li) holds back metal (Wang): a bad relationship of 4, four bad stars, no helper star
        assertEquals(result.getString(R.string.mingge_result_text3) + " 4", text(result, R.id.tv_influence));
        // The bad relationship of 4 should show one star image per point, four children in the
        // star row, and show the suggestion text.
        assertEquals(4, ((ViewGroup) result.findViewById(R.id.ming_ge_image02_layout)).getChildCount());
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_suggest).getVisibility());
        assertEquals(result.getString(R.string.mingge_result_text25), text(result, R.id.tv_jixing));
        // The year title uses the device's current calendar year, so the expected text is built at
        // run time rather than fixed.
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + " luck", text(result, R.id.tv_year_title));
    }

    @Test
    public void anElementThatFeedsYoursMakesAHeavenBenefactor() throws Exception {
        // earth (1988, 戊) feeds metal (Wang): good relationship of 5 and the 天贵人 helper star
        Activity result = openRelationship("Zhou|男|公歷|1988|07|07|6|0|否", "Zhou");
        assertEquals(result.getString(R.string.mingge_result_text4) + " 5", text(result, R.id.tv_influence));
        assertEquals(5, ((ViewGroup) result.findViewById(R.id.ming_ge_image02_layout)).getChildCount());
        assertEquals(View.GONE, result.findViewById(R.id.tv_suggest).getVisibility());
        assertEquals(result.getString(R.string.mingge_result_text16), text(result, R.id.tv_guiren));
        assertEquals(result.getString(R.string.mingge_result_text17), text(result, R.id.tv_jixing));
        // The content text starts with the other person's name in curly quotes.
        assertTrue(text(result, R.id.tv_content).startsWith("“Zhou”"));
    }

    @Test
    public void addingSomeoneByHandHandsTheirBirthDataBackToTheChart() throws Exception {
        logIn("88");
        MinggeChooseActivity chart = openChart();
        View lianxian = chart.findViewById(R.id.lianxian);
        // The first slot is empty here, so a tap on it opens the add dialog rather than the person
        // dialog.
        float[] at = centre(lianxian, R.id.image1, R.id.user_iconbg1);
        touch(lianxian, MotionEvent.ACTION_DOWN, at);
        touch(lianxian, MotionEvent.ACTION_UP, at);
        // tv_add picks entering a person by hand, which is expected to start
        // ManualAddFriendActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add).performClick();
        Intent next = shadowOf(chart).getNextStartedActivity();
        assertEquals(ManualAddFriendActivity.class.getName(), next.getComponent().getClassName());
        Activity add = AppRunner.start(next);
        ((EditText) add.findViewById(R.id.user_name)).setText("Zhao");
        add.findViewById(R.id.user_birth).performClick();
        // Confirming the date picker without changes stores the chosen birth data as the tag of
        // the birth field. The saved profile is checked against that tag.
        ShadowDialog.getLatestDialog().findViewById(R.id.que_ding_date_btn).performClick();
        Object birth = add.findViewById(R.id.user_birth).getTag();
        add.findViewById(R.id.save_user).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        RenjiBean person = (RenjiBean) shadowOf(add).getResultIntent().getSerializableExtra("data");
        // No sex is chosen on the screen, and the profile still carries 男 after the name.
        assertEquals("Zhao|男|" + birth, person.bazi);
    }

    @Test
    public void aFriendWithoutBirthDataIsCompletedByHandBeforeJoiningTheChart() throws Exception {
        logIn("88");
        // The friend has an empty UserString, so there is no birth data to use.
        Store.table("friends").save(Json.map("Owner", "88", "Name", "Zhou", "Sex", "男", "UserString", "",
                "Avatar", "", "IsStar", false, "Type", "", "Added", "2026-01-01"));
        MinggeChooseActivity chart = openChart();
        tap(chart.findViewById(R.id.lianxian), R.id.image3, R.id.user_iconbg3);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_friend).performClick();
        FriendChooseActivity friends = (FriendChooseActivity) AppRunner.start(shadowOf(chart).getNextStartedActivity());
        RecyclerView list = friends.findViewById(R.id.addressBook_recyclerview);
        assertTrue(AppRunner.runUntil(() -> list.getAdapter().getItemCount() == 1, 10));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Confirming a friend without birth data starts the manual screen to complete it instead
        // of returning the friend at once.
        friends.findViewById(R.id.activity_text).performClick();
        Intent complete = shadowOf(friends).getNextStartedActivity();
        assertEquals(ManualAddFriendActivity.class.getName(), complete.getComponent().getClassName());
        Activity add = AppRunner.start(complete);
        add.findViewById(R.id.user_birth).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.que_ding_date_btn).performClick();
        add.findViewById(R.id.save_user).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        RenjiBean person = (RenjiBean) shadowOf(add).getResultIntent().getSerializableExtra("data");
        // Name and sex come from the stored friend. Only the birth part comes from the completion
        // screen's picker.
        assertEquals("Zhou|男|" + add.findViewById(R.id.user_birth).getTag(), person.bazi);
    }

    private static void tap(View lianxian, int image, int circle) {
        float[] at = centre(lianxian, image, circle);
        touch(lianxian, MotionEvent.ACTION_DOWN, at);
        touch(lianxian, MotionEvent.ACTION_UP, at);
    }

    private static String slotName(View lianxian, int name) {
        return ((TextView) lianxian.findViewById(name)).getText().toString();
    }

    @Test
    public void theChartListsAddsEditsAndDeletesTheOwnersPeople() throws Exception {
        logIn("88");
        // A relation stored at Position 1 fills the first slot, shown by image1 and tv_user_icon1.
        // Its store Id is kept for the edit and delete checks below.
        String li = Store.table("relations").save(Json.map("Owner", "88", "Position", 1, "Avatar", "", "UserString", LI,
                "GuiRenType", "", "AddTime", "2026-12-01 09:00:00")).get("Id").toString();
        Store.table("friends").save(Json.map("Owner", "88", "Name", "Zhou", "Sex", "男", "UserString", ZHOU,
                "Avatar", "", "IsStar", false, "Type", "", "Added", "2026-01-01"));
        MinggeChooseActivity chart = openChart();
        View lianxian = chart.findViewById(R.id.lianxian);
        assertTrue(AppRunner.runUntil(() -> "Li".equals(slotName(lianxian, R.id.tv_user_icon1)), 10));

        // add: the empty second slot, a friend from the friend list
        tap(lianxian, R.id.image3, R.id.user_iconbg3);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_friend).performClick();
        Intent pickFriend = shadowOf(chart).getNextStartedActivity();
        FriendChooseActivity friends = (FriendChooseActivity) AppRunner.start(pickFriend);
        RecyclerView list = friends.findViewById(R.id.addressBook_recyclerview);
        assertTrue(AppRunner.runUntil(() -> list.getAdapter().getItemCount() == 1, 10));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        friends.findViewById(R.id.activity_text).performClick();
        // The friend screen runs as a separate activity here, so its result code and Intent are
        // handed to the chart by hand. The chart then saves the relation.
        shadowOf(chart).receiveResult(pickFriend, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        assertTrue(AppRunner.runUntil(() -> "Zhou".equals(slotName(lianxian, R.id.tv_user_icon3)), 10));
        assertEquals(ZHOU, Store.table("relations").find("Position", 2).get(0).get("UserString"));

        // edit: the first slot's name, by hand
        tap(lianxian, R.id.image1, R.id.user_iconbg1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
        Intent editByHand = shadowOf(chart).getNextStartedActivity();
        Activity edit = AppRunner.start(editByHand);
        ((EditText) edit.findViewById(R.id.user_name)).setText("Lily");
        edit.findViewById(R.id.save_user).performClick();
        shadowOf(chart).receiveResult(editByHand, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(AppRunner.runUntil(() -> "Lily".equals(slotName(lianxian, R.id.tv_user_icon1)), 10));
        // Worked example: LI with "Li|" replaced is "Lily|女|公歷|1986|03|02|10|0|否", so only the
        // name part of the stored profile changes.
        assertEquals(LI.replace("Li|", "Lily|"), Store.table("relations").get(li).get("UserString"));

        // delete: the first slot again, confirmed
        tap(lianxian, R.id.image1, R.id.user_iconbg1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // Deleting needs the confirm dialog's yes button. After it, the stored row is gone and the
        // slot's name view is hidden.
        ShadowDialog.getLatestDialog().findViewById(R.id.self_dialog_yes).performClick();
        assertTrue(AppRunner.runUntil(() -> Store.table("relations").get(li) == null, 10));
        assertTrue(AppRunner.runUntil(() -> lianxian.findViewById(R.id.tv_user_icon1).getVisibility() == View.GONE, 10));
    }

    @Test
    public void drawingALineFromAPersonToYouOpensYourRelationship() throws Exception {
        logIn("88");
        Store.table("relations").save(Json.map("Owner", "88", "Position", 1, "Avatar", "", "UserString", LI,
                "GuiRenType", "", "AddTime", "2026-12-01 09:00:00"));
        MinggeChooseActivity chart = openChart();
        View lianxian = chart.findViewById(R.id.lianxian);
        assertTrue(AppRunner.runUntil(() -> "Li".equals(slotName(lianxian, R.id.tv_user_icon1)), 10));

        // DOWN on the first slot and UP on image9 draws a line from that person to the member's
        // own slot. Image9 is the member, going by the Intent checked below.
        touch(lianxian, MotionEvent.ACTION_DOWN, centre(lianxian, R.id.image1, R.id.user_iconbg1));
        touch(lianxian, MotionEvent.ACTION_UP, centre(lianxian, R.id.image9, R.id.user_iconbg9));

        // The wait is longer here, 15, than for the other started screens in this file.
        Intent next = AppRunner.nextStarted(chart, 15);
        assertEquals(NewMingGeActviity.class.getName(), next.getComponent().getClassName());
        assertEquals(LI, next.getStringExtra(NewMingGeActviity.USERSTRING));
        assertEquals("Me", next.getStringExtra(NewMingGeActviity.OTHER_USER_NAME));
        Activity result = AppRunner.start(next);
        // fire (Li, 1986) feeds earth (Me, 1988): good, 2
        assertTrue(AppRunner.runUntil(() -> text(result, R.id.tv_influence).length() > 0, 20));
        assertEquals(result.getString(R.string.mingge_result_text4) + " 2", text(result, R.id.tv_influence));
    }

    @Test
    public void anEmptyFriendListSaysSo() {
        logIn("88");
        FriendChooseActivity friends = Robolectric.buildActivity(FriendChooseActivity.class).setup().get();
        // Waits first for the friend-list call to reach the server. Checking the empty tips right
        // away could pass before the reply is handled.
        assertTrue(AppRunner.runUntil(() -> StandInServer.log().toString().contains("http:MemberFriendList"), 10));
        assertTrue(AppRunner.runUntil(() -> friends.findViewById(R.id.tv_tips).getVisibility() == View.VISIBLE, 5));
        // With no friends, the confirm action is hidden and the tips are shown.
        assertEquals(View.GONE, friends.findViewById(R.id.activity_text).getVisibility());
    }

    @Test
    public void theChartAsksForALoginBeforeAddingSomeone() throws Exception {
        // No login here, so tapping a slot shows an AlertDialog asking to log in rather than the
        // slot dialog. Its positive button opens the login screen.
        MinggeChooseActivity chart = openChart();
        View lianxian = chart.findViewById(R.id.lianxian);
        float[] at = centre(lianxian, R.id.image1, R.id.user_iconbg1);
        touch(lianxian, MotionEvent.ACTION_DOWN, at);
        touch(lianxian, MotionEvent.ACTION_UP, at);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(ask);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), AppRunner.nextStarted(chart, 5).getComponent().getClassName());
    }

    @Test
    public void theChartsTitleBarOpensTheIntroduction() throws Exception {
        MinggeChooseActivity chart = openChart();
        chart.findViewById(R.id.activity_share).performClick();
        Intent next = shadowOf(chart).getNextStartedActivity();
        assertEquals(MingGeIntroduction.class.getName(), next.getComponent().getClassName());
        Activity intro = AppRunner.start(next);
        String[] steps = intro.getResources().getStringArray(R.array.mingge_intro_steps);
        String shown = text(intro, R.id.tv_intro_steps);
        // The intro numbers each steps resource entry from 1 and joins the entries with newlines.
        // So the text starts with "1. " and the first step, and ends with the last step's number
        // and text.
        assertTrue(shown, shown.startsWith("1. " + steps[0] + "\n") && shown.endsWith(steps.length + ". " + steps[steps.length - 1]));
        intro.findViewById(R.id.activity_return01).performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void addingSomeoneByHandWithAPhotoUploadsItAndSavesItsAddress() throws Exception {
        logIn("88");
        MinggeChooseActivity chart = openChart();
        tap(chart.findViewById(R.id.lianxian), R.id.image1, R.id.user_iconbg1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add).performClick();
        Intent byHand = shadowOf(chart).getNextStartedActivity();
        Activity add = AppRunner.start(byHand);
        ((EditText) add.findViewById(R.id.user_name)).setText("Zhao");
        add.findViewById(R.id.user_birth).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.que_ding_date_btn).performClick();

        // the photo: from the album (storage allowed), the picked image, then the crop app's 200x200 file
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        add.findViewById(R.id.user_icon2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_second).performClick();
        Intent album = shadowOf(add).getNextStartedActivity();
        // Feeds back a picked album image. The screen answers by starting a crop request.
        shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(add).getNextStartedActivity();
        // The crop request names its output file in EXTRA_OUTPUT. The test writes a 200 by 200
        // JPEG there, at quality 90, before reporting that the crop succeeded.
        try (FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(add).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The Manual_add_friend toast shows once the cropped image has been uploaded. The uploaded
        // file's stored name is then read from the avatars table.
        assertTrue(AppRunner.runUntil(() -> add.getString(R.string.Manual_add_friend).equals(ShadowToast.getTextOfLatestToast()), 20));
        Object image = Store.table("avatars").list().get(0).get("Name");

        add.findViewById(R.id.save_user).performClick();
        shadowOf(chart).receiveResult(byHand, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertTrue(AppRunner.runUntil(() -> !Store.table("relations").find("Position", 1).isEmpty(), 10));
        Map<String, Object> saved = Store.table("relations").find("Position", 1).get(0);
        // The saved relation's Avatar is the image base address followed by the uploaded file
        // name, so the upload's address is kept with the person.
        assertEquals("http://wap.app.example/images/user/" + image, saved.get("Avatar"));
        assertTrue(String.valueOf(saved.get("UserString")).startsWith("Zhao|"));
    }
}
