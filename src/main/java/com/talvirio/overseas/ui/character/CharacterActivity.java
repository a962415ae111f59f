/*
 * Shows a rotating tag cloud of planet entries built from three string-array resources, opens a
 * popup with a planet's details when one is tapped, and collects birth data through an input
 * dialog before opening the analysis screen. onCreate calls viewInfo, which builds the planet list
 * and parses a stored pipe-delimited user string into a UsingBean that is handed to the dialog.
 * The dialog reports back through complete, which joins name, sex and info with "|" and passes the
 * result as the "userInfo" extra. Auto-scroll of the cloud stops while a popup is open and resumes
 * when it closes.
 */
package com.talvirio.overseas.ui.character;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.moxun.tagcloudlib.view.TagCloudView;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.TextTagsAdapter;
import com.talvirio.overseas.ben.Planet;
import com.talvirio.overseas.ben.UsingBean;
import com.talvirio.overseas.common.CharacterInputDialog;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;

import java.util.ArrayList;
import java.util.List;

public class CharacterActivity extends BaseActivity implements TextTagsAdapter.TagsAdapterInterface, View.OnClickListener, CharacterInputDialog.CharacterInputDialogInterface {
    private String[] names;
    private String[] contents;
    private String[] propertys;
    private int showType = 0;
    TagCloudView tagCloudView;
    private Button character_but;
    private String userName;
    private UsingBean bean;

    /**
     * Forty entries that repeat the same five planet images in order; viewInfo looks up icons[i]
     * for each name, so the names array can hold at most 40 items before an
     * ArrayIndexOutOfBoundsException.
     */
    private int[] icons = {
            R.mipmap.planet_jin, R.mipmap.planet_mu, R.mipmap.planet_shu, R.mipmap.planet_ho, R.mipmap.planet_tu,
            R.mipmap.planet_jin, R.mipmap.planet_mu, R.mipmap.planet_shu, R.mipmap.planet_ho, R.mipmap.planet_tu,
            R.mipmap.planet_jin, R.mipmap.planet_mu, R.mipmap.planet_shu, R.mipmap.planet_ho, R.mipmap.planet_tu,
            R.mipmap.planet_jin, R.mipmap.planet_mu, R.mipmap.planet_shu, R.mipmap.planet_ho, R.mipmap.planet_tu,
            R.mipmap.planet_jin, R.mipmap.planet_mu, R.mipmap.planet_shu, R.mipmap.planet_ho, R.mipmap.planet_tu,
            R.mipmap.planet_jin, R.mipmap.planet_mu, R.mipmap.planet_shu, R.mipmap.planet_ho, R.mipmap.planet_tu,
            R.mipmap.planet_jin, R.mipmap.planet_mu, R.mipmap.planet_shu, R.mipmap.planet_ho, R.mipmap.planet_tu,
            R.mipmap.planet_jin, R.mipmap.planet_mu, R.mipmap.planet_shu, R.mipmap.planet_ho, R.mipmap.planet_tu
    };

    /**
     * Filled once in viewInfo; its order matches the adapter's, so the position given to
     * onClick(View, int) picks the tapped planet.
     */
    private List<Planet> planets = new ArrayList<Planet>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character);
        MobclickAgent.onEvent(this, "Open_Character");
        setTitleContent(getString(R.string.character), View.GONE, View.GONE);
        viewInfo();
        setProgressVisibility(View.GONE);
    }

    private void viewInfo() {
        names = getResources().getStringArray(R.array.characteer_array1);
        contents = getResources().getStringArray(R.array.characteer_array2);
        propertys = getResources().getStringArray(R.array.characteer_array3);
        ImageView imageView = (ImageView) ViewUtls.find(this, R.id.activity_return01);
        imageView.setOnClickListener(this);
        character_but = (Button) ViewUtls.find(this, R.id.character_but);

        // The three arrays are parallel: index i of names, propertys and contents describe the
        // same planet, so the other two must be at least as long as names.
        for (int i = 0; i < names.length; i++) {
            Planet planet = new Planet();
            planet.setName(names[i]);
            planet.setImage(icons[i]);
            planet.setProperty(propertys[i]);
            planet.setContent(contents[i]);
            planets.add(planet);
        }
        tagCloudView = (TagCloudView) findViewById(R.id.tag_cloud);
        TextTagsAdapter adapter = new TextTagsAdapter(this, planets, this);
        tagCloudView.setAdapter(adapter);
        character_but.setOnClickListener(this);
        String userstring;
        // A logged-in user supplies both the stored string and the display name; otherwise the
        // string saved under "CharacterUserString" is used with a default name from resources.
        if (UserUtils.isLanded(this)) {
            userstring = UserUtils.getUserstring(this);
            userName = UserUtils.getUserName(this);
        } else {
            userstring = SharedPreferencesUtil.getString(this, "CharacterUserString");
            userName = getString(R.string.xiaoYi);
        }
        // With no stored string, bean stays null and the input dialog is created with null.
        if (userstring != null && !userstring.equals("") ) {
            // Fields are read by position: 0 name, 1 sex, 2 calendar type, 3 year, 4 month, 5 day,
            // 6 hour, 8 leap marker; field 7 is never read. At least nine fields are needed, and
            // String.split drops trailing empty fields, so a string ending in "||" can come up
            // short and ss[8] throws.
            String[] ss = userstring.split("\\|");
            String myname = ss[0].toString();// 姓名
            String sex = ss[1].toString();// 性别
            String cal = ss[2];// 日历类型--阴历阳历
            String myyear = ss[3];// 年
            String myyear_jp = getString(R.string.year);
            String mymonth = ss[4];// 月
            String mymonth_jp = getString(R.string.month1);
            String myday = ss[5];// 日
            String myday_jp = getString(R.string.day);
            // Fields 3 to 6 go through Integer.parseInt, so any non-numeric value there throws
            // NumberFormatException and onCreate fails.
            String myhour_jp = Constant.getShiChen(this, Integer.parseInt(ss[6])) + getString(R.string.time);
            bean = new UsingBean(this);
            bean.setSex(sex);
            bean.setYear(Integer.parseInt(ss[3]));
            bean.setMonth(Integer.parseInt(ss[4]));
            bean.setDay(Integer.parseInt(ss[5]));
            bean.setHour(Integer.parseInt(ss[6]));
            // Leap is true for any field-8 value other than the localized R.string.cancel text, so
            // the result depends on the current language's resource.
            bean.setLeap(!getString(R.string.cancel).equals(ss[8]));
            bean.setCal(cal);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_return01:
                onBackPressed();
                break;
            case R.id.character_but:
                MobclickAgent.onEvent(this, "character_start");
                // Passes the bean parsed in viewInfo, or null when nothing was stored, so the
                // dialog can prefill earlier input.
                CharacterInputDialog inputDialog = new CharacterInputDialog(this, bean, CharacterActivity.this);
                inputDialog.show();
                break;
        }
    }

    @Override
    public void complete(Dialog mDialog, String sex, String info) {
        // Null or empty info leaves the dialog open and only shows the select-birthday toast.
        if (info != null && info.length() > 0) {
            // Prefixes the dialog output with name and sex; for name "Li", sex "m" and info "X"
            // the extra is "Li|m|X".
            String userInfo = userName +"|"+ sex +"|"+ info;
            Intent intent = new Intent(CharacterActivity.this, CharacterAnalyze.class);
            intent.putExtra("userInfo",userInfo);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            mDialog.dismiss();
        } else {
            Toast.makeText(this, getString(R.string.select_birthday), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view, int position) {
        // Mode 0 stops the cloud so the tapped tag stays under the popup; the dismiss listener
        // sets it back to 1.
        tagCloudView.setAutoScrollMode(0);
        MobclickAgent.onEvent(this, "character_planet");
        showPopupWindow(view, planets.get(position));
    }

    /**
     * description：行星介绍展示
     */
    private void showPopupWindow(View anchorView, Planet mPlanet) {
        // Inflated without a parent, so the popup's own width and height decide its size.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.character_popup, null, false);
        ImageView icon = (ImageView) ViewUtls.find(contentView, R.id.icon);
        TextView name = (TextView) ViewUtls.find(contentView, R.id.name);
        TextView property = (TextView) ViewUtls.find(contentView, R.id.property);
        TextView content = (TextView) ViewUtls.find(contentView, R.id.content);
        icon.setBackgroundResource(mPlanet.getImage());
        name.setText(mPlanet.getName());
        property.setText(mPlanet.getProperty());
        content.setText(mPlanet.getContent()+"");

        // The last argument makes the popup focusable, which together with the background below
        // lets it receive the back key.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置可以返回键取消
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        int offsetX = anchorView.getWidth() / 2;// 相对于点击view X轴的偏移
        int contentWidth = UnitConverterUtils.dip2px(this, 83.0F);
        int dp10 = UnitConverterUtils.dip2px(this, 10.0F);

        int offsetY = dp10;// 相对于点击view Y轴的偏移
        // Overwrites the width-based offset set above: the popup starts 83dp minus 10dp to the
        // left of the anchor's left edge and 10dp below it. At density 2.0 that is 166 - 20 = -146
        // px across and 20 px down.
        offsetX = -(contentWidth - dp10);
        offsetY = dp10;

        popupWindow.showAsDropDown(anchorView, offsetX, offsetY);
        // Registered after showing; it only runs on dismissal, so the cloud resumes auto-scroll
        // whichever way the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //添加pop窗口关闭事件
            @Override
            public void onDismiss() {
                tagCloudView.setAutoScrollMode(1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name matches the "Open_Character" event logged in onCreate, and onPause ends
        // the same page.
        MobclickAgent.onPageStart("Open_Character");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Open_Character");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the right-side slide animation replaces the default one when the
        // screen closes.
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        this.finish();
    }
}
