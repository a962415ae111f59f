/*
 * Lets the user switch between two categories, each shown by a FoFragmet (types 0 and 1) in the
 * fo_content container, using two buttons. The int array from the FO_ID_ARRAY extra is passed
 * unchanged to each fragment. Fragments are added with the tags "fragment01" and "fragment02".
 * Switching hides the current one (mContent) and shows or adds the other, so each keeps its state
 * once created. On a fresh start only the first fragment is created; the second is made on its
 * first selection. After recreation, the tagged fragments are found again instead of being
 * rebuilt.
 */
package com.talvirio.overseas.ui.qifufo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;

/**
 * 供奉佛界面
 */

public class FoActivity extends BaseActivity implements View.OnClickListener {

    public final static String TYPE = "type";
    public static final String POSTION = "postion";
    public static final String FO_ID_ARRAY = "foIdArray";
    private Button fo_type01, fo_type02;// 选择模式
    /**
     * 0 means the first button is selected and 1 the second; onClick compares against it so a
     * repeated tap on the current button does nothing.
     */
    private int selectPage = 0;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    /**
     * mContent is the fragment currently shown; switchContent hides it before showing the next
     * one, so it must always point at an added fragment.
     */
    private Fragment fragment01, fragment02, mContent;
    private int[] foIdArray;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this,"OpenFoActivity");
        this.setContentView(R.layout.fo_activity);
        setTitleContent(getString(R.string.gongfengFo_text1), View.GONE, View.GONE);
        // Read before initContent, because every fragment created afterwards receives this array
        // in its arguments.
        foIdArray = getIntent().getIntArrayExtra(FO_ID_ARRAY);
        viewInfo();
        initContent();
        setProgressVisibility(View.GONE);
    }

    private void initContent() {
        manager = getSupportFragmentManager();
        // After recreation the restored fragments are reused and the visible one stays current.
        fragment01 = manager.findFragmentByTag("fragment01");
        fragment02 = manager.findFragmentByTag("fragment02");
        // mContent is set to fragment01 first so that, when fragment02 was the visible one,
        // setContontView(1) hides fragment01, shows the already added fragment02 and restyles the
        // buttons to match.
        if (fragment01 != null) {
            mContent = fragment01;
            if (fragment02 != null && !fragment02.isHidden()) {
                selectPage = 1;
                setContontView(1);
            }
            // Returning here keeps a second fragment01 from being added on top of the restored
            // one.
            return;
        }
        fragment01 = FoFragmet.newInstance(0, foIdArray);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fo_content, fragment01, "fragment01").show(fragment01);
        mContent = fragment01;
        transaction.commit();
    }

    private void viewInfo() {
        ImageView returnBUt = (ImageView) this.findViewById(R.id.activity_return01);
        fo_type01 = (Button) this.findViewById(R.id.fo_type01);
        fo_type02 = (Button) this.findViewById(R.id.fo_type02);
        returnBUt.setOnClickListener(this);
        fo_type01.setOnClickListener(this);
        fo_type02.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.activity_return01:
                onBackPressed();
                break;
            case R.id.fo_type01:
                if (selectPage != 0) {
                    selectPage = 0;
                    setContontView(0);
                }
                break;
            case R.id.fo_type02:
                if (selectPage != 1) {
                    selectPage = 1;
                    setContontView(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * modle 0 selects the first category and 1 the second. The selected button gets
     * bg_search_normal11 with Text01 text, the other a flat exit01 background with Text13 text.
     * The fragment is created if it does not exist yet.
     */
    private void setContontView(int modle) {
        transaction = manager.beginTransaction();
        int color = ContextCompat.getColor(FoActivity.this, R.color.Text01);
        int colorNormal = ContextCompat.getColor(FoActivity.this, R.color.Text13);
        switch (modle) {
            case 0:
                MobclickAgent.onEvent(this, "OpenFoType01");
                fo_type01.setBackgroundResource(R.drawable.bg_search_normal11);
                fo_type01.setTextColor(color);
                fo_type02.setBackgroundColor(ContextCompat.getColor(FoActivity.this, R.color.exit01));
                fo_type02.setTextColor(colorNormal);
                if (fragment01 == null) {
                    fragment01 = FoFragmet.newInstance(0, foIdArray);
                }
                switchContent(fragment01, "fragment01");
                break;
            case 1:
                MobclickAgent.onEvent(this, "OpenFoType02");
                fo_type02.setBackgroundResource(R.drawable.bg_search_normal11);
                fo_type02.setTextColor(color);
                fo_type01.setBackgroundColor(ContextCompat.getColor(FoActivity.this, R.color.exit01));
                fo_type01.setTextColor(colorNormal);
                if (fragment02 == null) {
                    fragment02 = FoFragmet.newInstance(1, foIdArray);
                }
                switchContent(fragment02, "fragment02");
                break;
        }
    }

    /**
     * Does nothing when to is already shown. On the first tap of the second button, fragment02 is
     * not yet added, so fragment01 is hidden and fragment02 is added with its tag; later switches
     * only hide and show. The tag is what initContent looks up after recreation.
     */
    public void switchContent(Fragment to, String tag) {
        if (mContent != to) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(mContent).add(R.id.fo_content, to, tag).commit();
            } else {
                transaction.hide(mContent).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
            // Updated after the commit so the next switch hides the fragment that is now visible.
            mContent = to;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OpenFoActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OpenFoActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after the base back handling so the screen leaves with the slide-right
        // animation.
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        finish();
    }
}
