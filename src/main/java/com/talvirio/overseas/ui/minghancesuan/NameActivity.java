/*
 * Collects input for four tests in a tabbed form and validates it. Each accepted test is stored in
 * the history and in the matching favourites table through one NameDBManage that lives as long as
 * the activity, and then the result screen starts. initView must run before fillFromIntent, which
 * uses the views it found. selectTab keeps exactly one tab highlighted and only its panel visible.
 * The birth field keeps readable text for display and a raw value in its tag, which is what
 * testName stores. The plate parts come from picker dialogs that share one dialog field.
 */
package com.talvirio.overseas.ui.minghancesuan;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.MyPagerAdapter;
import com.talvirio.overseas.adapter.PlateAdapter;
import com.talvirio.overseas.common.MyDate;
import com.talvirio.overseas.common.ShowCalendarDialog;
import com.talvirio.overseas.db.NameDBManage;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.ViewUtls;

import java.util.ArrayList;

/**
 * 名号测算输入页: one screen with four tests, told apart by the same type ids the history and the
 * saved results use (1 personal name, 2 company name, 3 phone number, 4 car plate; tab index is
 * type - 1). Each test writes its history record (NameDBManage.addRecordData, in the '#'-separated
 * layout CemingRecordActivity reads back) and opens its result screen with that screen's extras.
 *
 * Extras: "nameInfo" a user string name|sex|calendar|year|month|day|hour|minute|leap that fills the
 * name test; "openType" the tab to show (2 = phone) with "Mobile" the number to fill in.
 */
public class NameActivity extends BaseActivity implements View.OnClickListener {

    public static final String NAME_INFO = "nameInfo";
    public static final String MOBILE = "Mobile";
    public static final String OPEN_TYPE = "openType";

    /**
     * Tab indexes address both the tabs and the panels arrays; openType values outside 0..3 fall
     * back to TAB_NAME.
     */
    public static final int TAB_NAME = 0;
    public static final int TAB_COMPANY = 1;
    public static final int TAB_PHONE = 2;
    public static final int TAB_PLATE = 3;

    /**
     * Parallel arrays in tab order: selectTab relies on their equal length and matching indexes.
     */
    private TextView[] tabs;
    private View[] panels;
    private int currentTab = TAB_NAME;

    private EditText etXing;
    private EditText etMing;
    private RadioButton rbMale;
    private RadioButton rbFemale;
    /**
     * The shown text is for reading only. The tag holds the raw birth value that goes into the
     * history record and the result extras.
     */
    private TextView tvBirth;

    private EditText etCompany;
    private EditText etPhone;

    private TextView tvPlateArea;
    private TextView tvPlateLetter;
    private EditText etPlateNumber;

    /**
     * The picker currently open. Grid taps dismiss it through this field, and each showPlateDialog
     * call replaces it.
     */
    private AlertDialog plateDialog;
    /**
     * Opened in onCreate and closed in onDestroy; every test writes through it.
     */
    private NameDBManage nameDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);
        MobclickAgent.onEvent(this, "OPenMhcs");
        setTitleText(getString(R.string.name_estimate));
        nameDB = new NameDBManage(this);
        initView();
        // Needs the views found by initView, and it also chooses the starting tab, so panel
        // visibility is settled only after this call.
        fillFromIntent(getIntent());
        setProgressVisibility(View.GONE);
    }

    private void initView() {
        ViewUtls.find(this, R.id.activity_return01).setOnClickListener(this);
        ViewUtls.find(this, R.id.activity_share).setVisibility(View.GONE);
        ViewUtls.find(this, R.id.activity_edit01).setVisibility(View.GONE);

        tabs = new TextView[]{ViewUtls.<TextView>find(this, R.id.tv_tab_name),
                ViewUtls.<TextView>find(this, R.id.tv_tab_company),
                ViewUtls.<TextView>find(this, R.id.tv_tab_phone),
                ViewUtls.<TextView>find(this, R.id.tv_tab_plate)};
        panels = new View[]{ViewUtls.find(this, R.id.ll_name),
                ViewUtls.find(this, R.id.ll_company),
                ViewUtls.find(this, R.id.ll_phone),
                ViewUtls.find(this, R.id.ll_plate)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }

        etXing = ViewUtls.find(this, R.id.et_xing);
        etMing = ViewUtls.find(this, R.id.et_ming);
        rbMale = ViewUtls.find(this, R.id.rb_male);
        rbFemale = ViewUtls.find(this, R.id.rb_female);
        tvBirth = ViewUtls.find(this, R.id.tv_birth);
        // Starts at the current time, with display text and the tag value set together so the two
        // agree.
        tvBirth.setText(MyDate.getStringNowNianYueRiShi(this));
        tvBirth.setTag(MyDate.getTimeForServer(this));
        tvBirth.setOnClickListener(this);

        etCompany = ViewUtls.find(this, R.id.et_company);
        etPhone = ViewUtls.find(this, R.id.et_phone);

        tvPlateArea = ViewUtls.find(this, R.id.tv_plate_area);
        tvPlateLetter = ViewUtls.find(this, R.id.tv_plate_letter);
        etPlateNumber = ViewUtls.find(this, R.id.et_plate_number);
        // Both plate parts start at the first entry of the lists the picker offers, so the plate
        // test never sees an empty area or letter.
        tvPlateArea.setText(getResources().getStringArray(R.array.province_array)[0]);
        tvPlateLetter.setText(PlateResult.plate2[0]);
        tvPlateArea.setOnClickListener(this);
        tvPlateLetter.setOnClickListener(this);

        ViewUtls.find(this, R.id.btn_test_name).setOnClickListener(this);
        ViewUtls.find(this, R.id.btn_test_company).setOnClickListener(this);
        ViewUtls.find(this, R.id.btn_test_phone).setOnClickListener(this);
        ViewUtls.find(this, R.id.btn_test_plate).setOnClickListener(this);
        ViewUtls.find(this, R.id.tv_history).setOnClickListener(this);
        ViewUtls.find(this, R.id.tv_collect).setOnClickListener(this);
    }

    /**
     * Fills the name test from a user string and picks the tab openType names.
     */
    private void fillFromIntent(Intent intent) {
        String nameInfo = intent.getStringExtra(NAME_INFO);
        // An empty string or "anyType{}" counts as no data. Fewer than nine '|' fields are
        // ignored, so a short string never indexes past the array.
        if (nameInfo != null && !nameInfo.equals("") && !nameInfo.equals("anyType{}")) {
            String[] info = nameInfo.split("\\|");
            if (info.length >= 9) {
                String name = info[0];
                // The first character is taken as the surname, the rest as the given name.
                if (name.length() > 1) {
                    // A one-character name fills neither field.
                    etXing.setText(name.substring(0, 1));
                    etMing.setText(name.substring(1));
                }
                // Any sex value other than the Female1 string selects male.
                if (info[1].equals(getString(R.string.Female1))) {
                    rbFemale.setChecked(true);
                } else {
                    rbMale.setChecked(true);
                }
                // Fields 2 to 8 are rejoined unchanged, e.g. "name|sex|公历|1990|05|12|8|0|否" keeps
                // "公历|1990|05|12|8|0|否" as the tag that birthText formats.
                String tag = info[2] + "|" + info[3] + "|" + info[4] + "|" + info[5] + "|" + info[6]
                        + "|" + info[7] + "|" + info[8];
                tvBirth.setTag(tag);
                tvBirth.setText(birthText(tag));
            }
        }
        String mobile = intent.getStringExtra(MOBILE);
        // Only "anyType{}" is filtered here; an empty number is set as it is.
        if (mobile != null && !mobile.equals("anyType{}")) {
            etPhone.setText(mobile);
        }
        int openType = intent.getIntExtra(OPEN_TYPE, TAB_NAME);
        // Out-of-range values such as 7 or -1 open the name tab.
        selectTab(openType >= TAB_NAME && openType <= TAB_PLATE ? openType : TAB_NAME);
    }

    /**
     * "公历|1990|05|12|8|0|否" gives "公历1990年05月12日辰时", as ShowCalendarDialog writes it.
     */
    private String birthText(String tag) {
        // Field 4 is an index into hehun_dizhis, not a clock hour: "8" picks entry 8. A value
        // outside the array, a non-number, or fewer than five fields throws.
        String[] strs = tag.split("\\|");
        String[] dizhis = getResources().getStringArray(R.array.hehun_dizhis);
        return strs[0] + strs[1] + getString(R.string.year) + strs[2] + getString(R.string.month1)
                + strs[3] + getString(R.string.day) + dizhis[Integer.parseInt(strs[4])]
                + getString(R.string.time);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void selectTab(int index) {
        currentTab = index;
        // One pass sets all four tabs. Background resource 0 clears the drawable of every
        // unselected tab.
        for (int i = 0; i < tabs.length; i++) {
            boolean on = i == index;
            tabs[i].setTextColor(on ? Color.parseColor("#58260b") : Color.parseColor("#3d3d3d"));
            tabs[i].setBackgroundResource(on ? R.drawable.oval_cesuan_name : 0);
            panels[i].setVisibility(on ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_return01:
                onBackPressed();
                break;
            case R.id.tv_tab_name:
                selectTab(TAB_NAME);
                break;
            case R.id.tv_tab_company:
                selectTab(TAB_COMPANY);
                break;
            case R.id.tv_tab_phone:
                selectTab(TAB_PHONE);
                break;
            case R.id.tv_tab_plate:
                selectTab(TAB_PLATE);
                break;
            case R.id.tv_birth:
                // tvBirth itself is handed to the dialog. testName reads whatever tag the view
                // holds when the test button is pressed.
                new ShowCalendarDialog(this).initView(this, tvBirth, null, false);
                break;
            case R.id.tv_plate_area:
                // The argument is the pager page to open first: 0 for areas, 1 for letters. Both
                // pages are always built, so the user can swipe to the other.
                showPlateDialog(0);
                break;
            case R.id.tv_plate_letter:
                showPlateDialog(1);
                break;
            case R.id.btn_test_name:
                testName();
                break;
            case R.id.btn_test_company:
                testCompany();
                break;
            case R.id.btn_test_phone:
                testPhone();
                break;
            case R.id.btn_test_plate:
                testPlate();
                break;
            case R.id.tv_history:
                open(new Intent(this, CemingRecordActivity.class));
                break;
            case R.id.tv_collect:
                open(new Intent(this, MinghaoCollectActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Validates the name, records the history and the favourite, then opens the name result. The
     * history record joins surname, given name, sex and birth tag with '#', e.g.
     * "王#小明#男#公历|1990|05|12|8|0|否".
     */
    private void testName() {
        String xing = etXing.getText().toString().trim();
        String ming = etMing.getText().toString().trim();
        // Input made only of spaces trims to empty and is rejected here.
        if (TextUtils.isEmpty(xing) || TextUtils.isEmpty(ming)) {
            ToastUtil.showShortToast(getString(R.string.name_input_text1));
            return;
        }
        // The result screen has four character slots.
        if ((xing + ming).length() > 4 || !isChinese(xing + ming)) {
            ToastUtil.showShortToast(getString(R.string.name_input_text2));
            return;
        }
        String sex = rbFemale.isChecked() ? getString(R.string.Female1) : getString(R.string.male1);
        String birth = tvBirth.getTag().toString();
        nameDB.addRecordData(xing + "#" + ming + "#" + sex + "#" + birth, "1");
        nameDB.addName(xing + ming);

        Intent intent = new Intent(this, NewNameResultActivity.class);
        intent.putExtra(NewNameResultActivity.XING, xing);
        intent.putExtra(NewNameResultActivity.MING, ming);
        intent.putExtra(NewNameResultActivity.SEX, sex);
        // USER_INFO rebuilds the same name|sex|birth-fields layout that the nameInfo extra uses,
        // with the full name as the first field.
        intent.putExtra(NewNameResultActivity.USER_INFO, xing + ming + "|" + sex + "|" + birth);
        open(intent);
    }

    private void testCompany() {
        String company = etCompany.getText().toString().trim();
        if (TextUtils.isEmpty(company)) {
            ToastUtil.showShortToast(getString(R.string.name_input_text3));
            return;
        }
        // Type ids are passed as strings and follow the class's numbering: 2 company, 3 phone, 4
        // plate.
        nameDB.addRecordData(company, "2");
        nameDB.addCompany(company);
        Intent intent = new Intent(this, CompanyResult.class);
        intent.putExtra("company_name", company);
        open(intent);
    }

    private void testPhone() {
        String phone = etPhone.getText().toString().trim();
        // Needs at least four characters, all digits: "5551234" passes, while "555-1234" and "123"
        // fail.
        if (!phone.matches("\\d{4,}")) {
            ToastUtil.showShortToast(getString(R.string.name_input_text4));
            return;
        }
        nameDB.addRecordData(phone, "3");
        nameDB.addNumber(phone);
        Intent intent = new Intent(this, NumberResult.class);
        intent.putExtra("phone_number", phone);
        open(intent);
    }

    private void testPlate() {
        String area = tvPlateArea.getText().toString();
        String letter = tvPlateLetter.getText().toString();
        // Upper-casing lets lowercase input pass the check below, e.g. "ab123" becomes "AB123".
        // The check wants exactly five letters or digits with at least one digit: "AB123" passes,
        // "ABCDE" and "AB12" fail.
        String number = etPlateNumber.getText().toString().trim().toUpperCase();
        // PlateResult reads only the digits of the last part.
        if (!number.matches("[0-9A-Z]{5}") || !number.matches(".*\\d.*")) {
            ToastUtil.showShortToast(getString(R.string.name_input_text5));
            return;
        }
        // The plate history record is area#letter#number, while the favourite receives the three
        // parts separately.
        nameDB.addRecordData(area + "#" + letter + "#" + number, "4");
        nameDB.addPlate(area, letter, number);
        Intent intent = new Intent(this, PlateResult.class);
        intent.putExtra("plate_text01", area);
        intent.putExtra("plate_text02", letter);
        intent.putExtra("plate_text03", number);
        open(intent);
    }

    /**
     * Every char must be in the Han script; an empty string returns true, but testName rejects
     * empties before calling. Chars are checked one UTF-16 unit at a time, so a character stored
     * as a surrogate pair is rejected, and the length limit in testName also counts UTF-16 units.
     */
    private static boolean isChinese(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (Character.UnicodeScript.of(s.charAt(i)) != Character.UnicodeScript.HAN) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every screen started from here uses the same opening transition.
     */
    private void open(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
    }

    /**
     * Plate picker: page 0 the province abbreviations, page 1 the letters A to Z; a tap on a cell
     * fills the matching part and closes the picker.
     */
    private void showPlateDialog(int page) {
        LayoutInflater inflater = getLayoutInflater();
        View popView = inflater.inflate(R.layout.name_plate_dialog, null);
        ViewPager viewPager = (ViewPager) popView.findViewById(R.id.name_plate_pager);
        View view1 = inflater.inflate(R.layout.name_plate_popupwindow, null);
        View view2 = inflater.inflate(R.layout.name_plate_popupwindow, null);
        ArrayList<View> listView = new ArrayList<View>();
        listView.add(view1);
        listView.add(view2);
        setPlateView(view1, getResources().getStringArray(R.array.province_array), tvPlateArea, true);
        // Only the area page shows its caption. The letter page hides it with INVISIBLE, which
        // keeps its space so both pages lay out alike.
        setPlateView(view2, PlateResult.plate2, tvPlateLetter, false);
        viewPager.setAdapter(new MyPagerAdapter(listView));
        viewPager.setCurrentItem(page);
        // A fresh dialog is created on every call, and the field is overwritten, so a grid tap
        // dismisses the latest one.
        plateDialog = new AlertDialog.Builder(this).setView(popView).create();
        plateDialog.show();
    }

    private void setPlateView(View v, final String[] items, final TextView target, boolean showCaption) {
        GridView plateGrid = (GridView) v.findViewById(R.id.name_plate_popu_grid);
        TextView plateText = (TextView) v.findViewById(R.id.name_plate_popu_text);
        plateText.setVisibility(showCaption ? View.VISIBLE : View.INVISIBLE);
        plateGrid.setAdapter(new PlateAdapter(this, items));
        plateGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same array given to PlateAdapter, so the tapped cell and
                // the text written agree.
                target.setText(items[position]);
                if (plateDialog != null) {
                    plateDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one in onPause so Umeng can pair the page start with its
        // end.
        MobclickAgent.onPageStart("名号测算-输入页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("名号测算-输入页");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The null check and reset keep a second call from closing the database twice.
        if (nameDB != null) {
            nameDB.closeDb();
            nameDB = null;
        }
        super.onDestroy();
    }
}
