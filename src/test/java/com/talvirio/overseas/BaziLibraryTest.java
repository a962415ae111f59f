/*
 * Drives the bazi archive screens through Robolectric against StandInServer. Each test fills Store
 * tables before it opens a screen, then reads them back to check what the app sent. Helpers log a
 * member in, save records, and open the archive, waiting until its filter label is filled. They
 * read the archive's list through its adapter, or gather the visible text of a view tree. Tests
 * cover the login gate, group filter and search, lunar display, group editing, adding records, the
 * older addBazi library with its upload service, BaziService sync, and sort letters.
 */
package com.talvirio.overseas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talvirio.overseas.ben.SortModel;
import com.talvirio.overseas.db.BaziDBManage;
import com.talvirio.overseas.service.BaziService;
import com.talvirio.overseas.service.UPBaziService;
import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.ui.baziku.BaziNewDBActivity;
import com.talvirio.overseas.ui.baziku.addBazi;
import com.talvirio.overseas.ui.newbazilibrary.AddEightWordActivity;
import com.talvirio.overseas.ui.newbazilibrary.NewBaziLibraryActivity;
import com.talvirio.overseas.ui.newbazilibrary.WordMulAdapter;
import com.talvirio.overseas.ui.newbazilibrary.popup.EasyPopup;
import com.talvirio.overseas.ui.user.LoginActivity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import me.goldze.mvvmhabit.db.EightWord;
import stubserver.Json;
import stubserver.Registry;
import stubserver.StandInServer;
import stubserver.Store;

/** The bazi archive, its records and groups, the older library and its sync. */
@RunWith(PhoneRunner.class)
public class BaziLibraryTest {

    /**
     * Runs before every test, so each one starts with the server running and the handler registry
     * reset. A handler swapped in by one test, as in the app-id stamping test, then does not reach
     * the next.
     */
    @Before
    public void startServer() {
        StandInServer.start();
        Registry.reset();
    }

    /** Logs the member with this id in through the login screen. */
    static void logIn(String memberId) {
        // The email is built from the id, so two members with different ids never share an email;
        // every member logged in this way starts with Credit 0.
        AppRunner.logIn(Json.map("Id", memberId, "Email", "m" + memberId + "@example.com",
                "Password", "x", "Name", "Tester", "Credit", 0));
    }

    /**
     * Saves one archive record for a member. The name is the first '|' field of UserString and is
     * also used in AppId, so records with different names never share an AppId. GroupLogo is the
     * group number that the filter and group tests match against userstring_groups rows.
     */
    private static void record(String memberId, String name, int group) {
        Store.table("userstrings").save(Json.map("MemberId", memberId, "UserString", name + "|男|公歷|1990|05|06|12|0|否",
                "AppId", "a-" + name, "GroupLogo", group, "AddTime", "2024-01-02 10:00:00", "Type", "", "Note", "",
                "GongLiUserString", "1990-05-06 " + name));
    }

    /** All the text a view tree shows, each piece followed by a newline. */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so text inside a
        // hidden or gone section never reaches the result.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView, so text typed into fields is collected along with labels.
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** The names the archive's list holds, headers as their letter, in list order. */
    private static String listed(Activity a) {
        StringBuilder sb = new StringBuilder();
        // The list sits somewhere under the view with id vp; findRecycler passes over the
        // ViewPager2's own inner RecyclerView and returns the first RecyclerView nested below it.
        RecyclerView rv = findRecycler(a.findViewById(R.id.vp));
        // SwipeRecyclerView wraps the real adapter, so getOriginAdapter is needed to reach the
        // BaseQuickAdapter. With no list found the adapter is null, and the method returns an
        // empty string.
        RecyclerView.Adapter<?> adapter = rv instanceof SwipeRecyclerView ? ((SwipeRecyclerView) rv).getOriginAdapter()
                : rv == null ? null : rv.getAdapter();
        if (adapter instanceof BaseQuickAdapter) {
            for (Object o : ((BaseQuickAdapter<?, ?>) adapter).getData()) {
                EightWord w = (EightWord) o;
                // Header rows add their sort letter and other rows their name, so records Li and
                // Wang give "L,Li,W,Wang," with a trailing comma.
                sb.append(w.getItemType() == EightWord.type_header ? w.getSortLetters() : w.getName()).append(',');
            }
        }
        return sb.toString();
    }

    private static RecyclerView findRecycler(View view) {
        // ViewPager2 keeps its pages in an inner RecyclerView whose parent is the ViewPager2. That
        // one is not returned, but the loop below still descends into it, so the first other
        // RecyclerView found depth-first is the page's list.
        if (view instanceof RecyclerView && !(view.getParent() instanceof androidx.viewpager2.widget.ViewPager2)) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so asking for a field declared
        // in a superclass throws NoSuchFieldException.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static NewBaziLibraryActivity openArchive() {
        // setup runs create, start and resume. A non-empty filter label is taken as the sign that
        // the records have loaded, and the wait lasts up to 20 seconds.
        NewBaziLibraryActivity a = Robolectric.buildActivity(NewBaziLibraryActivity.class).setup().get();
        AppRunner.runUntil(() -> ((TextView) a.findViewById(R.id.tv_filter)).getText().length() > 0, 20);
        // The condition never holds, so this only lets queued work run for one more second; list
        // updates posted after the label is set then land before the test reads the list.
        AppRunner.runUntil(() -> false, 1);
        return a;
    }

    /** Opens the add screen's birth-date picker with the name typed. */
    static Dialog birthPicker(AddEightWordActivity add, String name) {
        // The input button's picker becomes the latest ShadowDialog, which is how it is found; the
        // caller still has to press its finish button.
        add.findViewById(R.id.input_btn).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.et_input)).setText(name);
        return picker;
    }

    @Test
    public void theArchiveTabAsksForALoginFirst() {
        MainCardActivity main = Robolectric.buildActivity(MainCardActivity.class).setup().get();
        main.findViewById(R.id.main_right_menu).performClick();
        // Logged out, the menu button starts LoginActivity instead of the archive.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // After login the same button on the same main screen starts the archive, so the login
        // state is checked at click time rather than when the screen was built.
        logIn("77");
        main.findViewById(R.id.main_right_menu).performClick();
        assertEquals(NewBaziLibraryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void archiveListsRecordsSortedByGroupAndSearched() throws Exception {
        logIn("77");
        // Only group 2 gets a name row; group 1 has none.
        Store.table("userstring_groups").save(Json.map("MemberId", "77", "GroupLogo", 2, "GroupName", "Family"));
        record("77", "Zhao", 1);
        record("77", "Li", 2);
        record("77", "Wang", 1);
        // Member 88's record must not be counted, so the label reads 3 rather than 4.
        record("88", "Other", 1);
        NewBaziLibraryActivity a = openArchive();
        // Rows are ordered by sort letter, with a header before each letter: L, W, Z.
        assertEquals("全部(3)", ((TextView) a.findViewById(R.id.tv_filter)).getText().toString());
        assertEquals("L,Li,W,Wang,Z,Zhao,", listed(a));

        a.findViewById(R.id.item_group_btn).performClick();
        // The filter popup is not in the activity's view tree, so it is reached through the
        // private filterPop field; its group rows load later, hence the wait for Family.
        View pop = ((EasyPopup) field(a, "filterPop")).getContentView();
        AppRunner.runUntil(() -> texts(pop).contains("Family"), 5);
        // The row label carries the group's record count, 1 here because only Li is in group 2.
        assertTrue(clickText(pop, "Family(1)"));
        assertEquals("Family(1)", ((TextView) a.findViewById(R.id.tv_filter)).getText().toString());
        assertEquals("L,Li,", listed(a));

        ((EditText) a.findViewById(R.id.et_search)).setText("Wa");
        // Searching "Wa" finds Wang, who is in group 1, although the Family filter showed only Li;
        // the search therefore runs over all the member's records, not just the chosen group.
        assertEquals("W,Wang,", listed(a));
    }

    @Test
    public void theArchiveSwitchedToTheLunarCalendarShowsTheLunarBirthDates() {
        logIn("77");
        // This record carries both a Gregorian and a lunar date string; rows show the Gregorian
        // one until the adapter is switched.
        Store.table("userstrings").save(Json.map("MemberId", "77", "UserString", "Zhao|男|公歷|1990|05|06|12|0|否",
                "AppId", "a-Zhao", "GroupLogo", 1, "AddTime", "2024-01-02 10:00:00", "Type", "", "Note", "",
                "GongLiUserString", "1990-05-06 12:00", "NongLiUserString", "庚午年四月十二 午時"));
        NewBaziLibraryActivity a = openArchive();
        RecyclerView rv = findRecycler(a.findViewById(R.id.vp));
        assertTrue(AppRunner.runUntil(() -> texts(rv).contains("1990-05-06 12:00"), 5));

        ((WordMulAdapter) ((SwipeRecyclerView) rv).getOriginAdapter()).setGregorian(false);
        // setGregorian(false) on the adapter inside the SwipeRecyclerView switches the rows to the
        // lunar string, and the assertion below also checks that the Gregorian string is gone.
        AppRunner.runUntil(() -> texts(rv).contains("庚午年四月十二 午時"), 5);
        assertTrue(texts(rv), texts(rv).contains("庚午年四月十二 午時") && !texts(rv).contains("1990-05-06 12:00"));
    }

    /** Clicks the first view (or its clickable parent row) whose text is exactly {@code text}. */
    static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            // List rows usually listen on the row, not the label, so the click goes to the nearest
            // ancestor that has a click listener; if none has one, the label itself is clicked.
            View v = root;
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            (v == null ? root : v).performClick();
            AppRunner.runUntil(() -> true, 1);
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The search is depth-first and stops at the first match, so a later view with the
                // same text is never clicked.
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void groupsAreAddedRenamedAndDeleted() throws Exception {
        logIn("77");
        Store.table("userstring_groups").save(Json.map("MemberId", "77", "GroupLogo", 2, "GroupName", "Family"));
        Store.table("userstring_groups").save(Json.map("MemberId", "77", "GroupLogo", 3, "GroupName", "Clients"));
        NewBaziLibraryActivity a = openArchive();
        a.findViewById(R.id.item_group_btn).performClick();
        // This label opens the group editor, which is held in the private mAnyBgDimPop field.
        clickText(((EasyPopup) field(a, "filterPop")).getContentView(), "自定義分組");
        View editor = ((EasyPopup) field(a, "mAnyBgDimPop")).getContentView();
        // The editor must lay out both rows, Family then Clients, before their views can be
        // edited.
        AppRunner.runUntil(() -> ((ViewGroup) editor.findViewById(R.id.rv)).getChildCount() == 2, 5);
        ViewGroup rows = editor.findViewById(R.id.rv);
        ((EditText) rows.getChildAt(0).findViewById(R.id.tv_name)).setText("Kin");
        // The first row has just been renamed to Kin; this deletes Clients through the second
        // row's iv, and tv_sure confirms the deletion.
        rows.getChildAt(1).findViewById(R.id.iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // Adds a third group, Work, through an input dialog.
        editor.findViewById(R.id.tv_add).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et)).setText("Work");
        input.findViewById(R.id.tv_sure).performClick();
        // The changes are sent only after tv_confirm and its confirmation dialog, so after the
        // wait the member's groups must be exactly Kin and Work, in that order.
        editor.findViewById(R.id.tv_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();

        AppRunner.runUntil(() -> Store.table("userstring_groups").find("GroupName", "Work").size() == 1, 10);
        StringBuilder names = new StringBuilder();
        for (Map<String, Object> g : Store.table("userstring_groups").find("MemberId", "77")) {
            names.append(g.get("GroupName")).append(',');
        }
        assertEquals("Kin,Work,", names.toString());
    }

    @Test
    public void aRecordAddedWithThePickerShowsInTheArchive() throws Exception {
        logIn("77");
        NewBaziLibraryActivity library = openArchive();
        library.findViewById(R.id.iv_add_btn).performClick();
        // The add screen is built from the Intent the archive started, so it receives whatever
        // extras the archive put on it.
        Intent next = shadowOf(library).getNextStartedActivity();
        AddEightWordActivity add = Robolectric.buildActivity(AddEightWordActivity.class, next).setup().get();
        birthPicker(add, "Chen").findViewById(R.id.tv_finish).performClick();
        // The test waits for nXishenTv to show text, the computed chart for the picked date,
        // before it saves.
        AppRunner.runUntil(() -> !texts(add.findViewById(R.id.nXishenTv)).trim().isEmpty(), 20);
        add.findViewById(R.id.save_w_btn).performClick();
        AppRunner.runUntil(add::isFinishing, 20);

        assertTrue(add.isFinishing());
        List<Map<String, Object>> saved = Store.table("userstrings").find("MemberId", "77");
        assertEquals(1, saved.size());
        assertTrue(String.valueOf(saved.get(0).get("UserString")).startsWith("Chen|"));
        // The archive and the add screen are built separately, so the result is handed to the
        // archive by hand; the archive then lists Chen under header C.
        shadowOf(library).receiveResult(next, Activity.RESULT_OK, add.getIntent());
        AppRunner.runUntil(() -> listed(library).contains("Chen"), 20);
        assertEquals("C,Chen,", listed(library));
    }

    @Test
    public void aRecordSavedInANewlyTypedGroupIsFiledInThatGroup() throws Exception {
        logIn("77");
        NewBaziLibraryActivity library = openArchive();
        library.findViewById(R.id.iv_add_btn).performClick();
        AddEightWordActivity add = Robolectric.buildActivity(AddEightWordActivity.class,
                shadowOf(library).getNextStartedActivity()).setup().get();
        birthPicker(add, "Chen").findViewById(R.id.tv_finish).performClick();
        AppRunner.runUntil(() -> !texts(add.findViewById(R.id.nXishenTv)).trim().isEmpty(), 20);
        add.findViewById(R.id.n_item_group).performClick();
        // The group dialog's custom button opens a second dialog, which becomes the latest one,
        // for typing a new group name.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_btn).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        ((EditText) custom.findViewById(R.id.et_custom)).setText("Work");
        custom.findViewById(R.id.btn_finish).performClick();
        add.findViewById(R.id.save_w_btn).performClick();
        AppRunner.runUntil(add::isFinishing, 20);

        assertTrue(add.isFinishing());
        List<Map<String, Object>> work = Store.table("userstring_groups").find("GroupName", "Work");
        assertEquals(1, work.size());
        List<Map<String, Object>> saved = Store.table("userstrings").find("MemberId", "77");
        assertEquals(1, saved.size());
        assertEquals("Work", saved.get(0).get("GroupName"));
        // The record's GroupLogo can come back as a floating number, for example 4.0. A trailing
        // ".0" is stripped so it compares equal to the group's own GroupLogo, 4.
        assertEquals(String.valueOf(work.get(0).get("GroupLogo")), String.valueOf(saved.get(0).get("GroupLogo")).replaceAll("\\.0$", ""));
    }

    @Test
    public void theOlderLibrarySavesLocallyAndUploads() {
        logIn("77");
        Context app = RuntimeEnvironment.getApplication();
        // The gender and calendar fields come from string resources, so the record string uses the
        // same localized text the app itself writes.
        Intent intent = new Intent(app, addBazi.class).putExtra("activityType", 1)
                .putExtra("nameInfo", "Sun|" + app.getString(R.string.male1) + "|" + app.getString(R.string.gongle) + "|1990|10|21|12|0|0");
        addBazi add = Robolectric.buildActivity(addBazi.class, intent).setup().get();
        // The second type button files the record under entry 1 of the biziku_type array, the type
        // queried below.
        add.findViewById(R.id.classification_but02).performClick();
        add.findViewById(R.id.classification_save).performClick();

        BaziDBManage db = new BaziDBManage(app);
        List<SortModel> rows = db.querySortModels("77", app.getResources().getStringArray(R.array.biziku_type)[1], 0, 10);
        db.closeDb();
        assertEquals(1, rows.size());
        // Saving starts UPBaziService instead of uploading inline. Robolectric only records the
        // start, so the test builds and runs the service itself.
        Intent upload = shadowOf(add).getNextStartedService();
        assertEquals(UPBaziService.class.getName(), upload.getComponent().getClassName());
        Robolectric.buildService(UPBaziService.class, upload).create().startCommand(0, 1);
        AppRunner.runUntil(() -> !Store.table("userstrings").find("MemberId", "77").isEmpty(), 10);
        // The uploaded UserString must equal the locally stored one character for character.
        assertEquals(rows.get(0).getUserString(), Store.table("userstrings").find("MemberId", "77").get(0).get("UserString"));

        BaziNewDBActivity list = Robolectric.buildActivity(BaziNewDBActivity.class).setup().get();
        AppRunner.runUntil(() -> texts(list.findViewById(R.id.bazi_db_listview)).contains("Sun"), 10);
        // The list screen opens on one type; switching to the second type's tab must still show
        // Sun.
        list.findViewById(R.id.classification_but02).performClick();
        AppRunner.runUntil(() -> texts(list.findViewById(R.id.bazi_db_listview)).contains("Sun"), 10);
        assertTrue(texts(list.findViewById(R.id.bazi_db_listview)).contains("Sun"));
    }

    @Test
    public void aLunarBirthDateConfirmedUnchangedInThePickerStaysLunar() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, addBazi.class).putExtra("activityType", 1)
                .putExtra("nameInfo", "Sun|" + app.getString(R.string.male1) + "|" + app.getString(R.string.nongli) + "|1990|10|21|12|0|0");
        addBazi add = Robolectric.buildActivity(addBazi.class, intent).setup().get();
        add.findViewById(R.id.bazi_birth).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.que_ding_date_btn).performClick();
        String tag = (String) add.findViewById(R.id.bazi_birth).getTag();
        assertTrue(tag, tag.startsWith(app.getString(R.string.nongli) + "|1990|10|21|12|"));
    }

    @Test
    public void baziServiceKeepsTheOlderLibraryInStepWithTheServer() {
        logIn("77");
        Context app = RuntimeEnvironment.getApplication();
        // A record that exists only on the phone, with an AppId the server does not hold.
        SortModel local = new SortModel();
        local.setName("Local");
        local.setUserString("Local|男|公历|1980|01|02|3|0|0");
        local.setMemberId("77");
        local.setAppId("local-1");
        local.setType("默认");
        local.setStatus(0);
        local.setRemark("");
        BaziDBManage db = new BaziDBManage(app);
        db.addSortModel(local);
        db.closeDb();
        // A record that exists only on the server, which the phone lacks.
        Store.table("userstrings").save(Json.map("MemberId", "77", "UserString", "Remote|女|公历|1985|03|04|5|0|0",
                "AppId", "remote-1", "Type", "默认", "Note", "", "AddTime", "2024-01-02 10:00:00", "LastUpdateTime", 1700000000L));

        Robolectric.buildService(BaziService.class, new Intent(app, BaziService.class)).create().startCommand(0, 1);
        // Each poll opens and closes its own BaziDBManage, so the database is not held open while
        // the service works.
        AppRunner.runUntil(() -> {
            BaziDBManage d = new BaziDBManage(app);
            boolean both = d.querySortModel("77", "Remote|女|公历|1985|03|04|5|0|0");
            d.closeDb();
            // Sync counts as done once the remote record is on the phone and the local record is
            // on the server exactly once.
            return both && Store.table("userstrings").find("AppId", "local-1").size() == 1;
        }, 20);

        assertEquals(1, Store.table("userstrings").find("AppId", "local-1").size());
        BaziDBManage check = new BaziDBManage(app);
        assertTrue(check.querySortModel("77", "Remote|女|公历|1985|03|04|5|0|0"));
        // The one-argument query is expected to be empty once both records are in step.
        assertTrue(check.querySortModels("77").isEmpty());
        check.closeDb();
    }

    @Test
    public void baziServiceStopsAskingForAppIdsWhenTheServerStampsNoMore() {
        logIn("77");
        Context app = RuntimeEnvironment.getApplication();
        // Both server records are saved with an empty AppId, which leads the service to call
        // UserStringUpdateAppId201604.
        for (String name : new String[]{"Remote", "Other"}) {
            Store.table("userstrings").save(Json.map("MemberId", "77", "UserString", name + "|女|公历|1985|03|04|5|0|0",
                    "AppId", "", "Type", "默认", "Note", "", "AddTime", "2024-01-02 10:00:00", "LastUpdateTime", 1700000000L));
        }
        // the server answers one entry fewer than the app ids it is sent
        AtomicInteger asked = new AtomicInteger();
        // The handler registered so far is kept, so the replacement can still compute the full
        // answer and then drop its last entry.
        Registry.Handler stamp = Registry.find("UserStringUpdateAppId201604");
        Registry.register("UserStringUpdateAppId201604", call -> {
            asked.incrementAndGet();
            List<?> answer = (List<?>) stamp.handle(call);
            return answer.subList(0, answer.size() - 1);
        });

        BaziService service = Robolectric.buildService(BaziService.class, new Intent(app, BaziService.class)).create().startCommand(0, 1).get();
        // Waits for the second call, then four more seconds with a condition that never holds,
        // giving a third call time to happen. asked staying at 2 together with isStoppedBySelf
        // shows the service gave up and stopped itself.
        AppRunner.runUntil(() -> asked.get() == 2, 20);
        AppRunner.runUntil(() -> false, 4);

        assertEquals(2, asked.get());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void sortLettersFollowTheNamesPinyin() {
        // Letters come from the name, the first '|' field of UserString. A Latin name gives its
        // upper-case initial, a Chinese name its pinyin initial, and a leading digit gives '#'.
        // setSortLetters is called again after each setUserString so the letter reflects the new
        // name.
        EightWord w = new EightWord();
        w.setUserString("Zhang|男|公历|1990|1|1|1|0|0");
        w.setSortLetters();
        assertEquals("Z", w.getSortLetters());
        w.setUserString("王五|男|公历|1990|1|1|1|0|0");
        w.setSortLetters();
        assertEquals("W", w.getSortLetters());
        w.setUserString("琪琪|女|公历|1990|1|1|1|0|0");
        w.setSortLetters();
        assertEquals("Q", w.getSortLetters());
        w.setUserString("3x|女|公历|1990|1|1|1|0|0");
        w.setSortLetters();
        assertEquals("#", w.getSortLetters());
    }
}
