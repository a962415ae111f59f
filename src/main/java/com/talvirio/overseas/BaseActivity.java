/*
 * Wraps every subclass screen in a shared frame: onCreate empties the window content, adds a
 * vertical LinearLayout holding the base_activity title bar, and lays a progress overlay on top.
 * The setContentView overrides then append the subclass layout into that same column, below the
 * title bar. The title widgets are looked up once in infoView and changed through the public
 * setters. showProgress and hideProgress share a counter, so the overlay stays up until every show
 * has been matched by a hide.
 */
package com.talvirio.overseas;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

public class BaseActivity extends FragmentActivity {
    private ImageView activity_return01, activity_return02, activity_edit01, activity_share;
    private RelativeLayout base_title_layout01;
    private TextView activity_title01, activity_text;
    private View progress;
    /**
     * Number of showProgress calls not yet matched by hideProgress; the overlay is hidden only
     * when this returns to zero.
     */
    private int progressIndex = 0;
    private int backgroundColor;
    /**
     * When true, tapping the overlay no longer dismisses it.
     */
    private boolean isCloseProgress = false;
    protected FirebaseAnalytics mFirebaseAnalytics;
    private LinearLayout parentLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subclasses must call super.onCreate before their own setContentView, because
        // parentLinearLayout is created here and the overrides add into it.
        super.onCreate(savedInstanceState);
        // Must come before any content is added, since window features can only be requested
        // before the decor is set up.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initContentView(R.layout.base_activity);
        // Starting title colour; upStatusBarBg later overwrites it with whatever colour it is
        // given.
        backgroundColor = ContextCompat.getColor(this, R.color.colorPrimary);
        if (null == mFirebaseAnalytics) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        infoView();
    }

    public int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.colorPrimary);
    }

    private void initContentView(int layoutResID) {
        ViewGroup content_view =  (ViewGroup) findViewById(android.R.id.content);
        // Anything already in the window content is dropped, so the base frame replaces it.
        content_view.removeAllViews();

        parentLinearLayout = new LinearLayout(this);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        content_view.addView(parentLinearLayout);

        // Attaching to the root makes the title bar layout the first child of the column, so
        // subclass content added later sits below it.
        LayoutInflater.from(this).inflate(layoutResID , parentLinearLayout, true);

        progress = LayoutInflater.from(this).inflate(R.layout.progress, null);
        // Added after the column, so it is drawn over both the title bar and the page.
        content_view.addView(progress);
        progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap-to-dismiss hides the overlay directly and leaves progressIndex unchanged.
                if (!isCloseProgress) {
                    setProgressVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void setContentView(int layoutResID) {
        // Appends to the column instead of replacing the window content, so two calls stack both
        // layouts.
        LayoutInflater.from(this).inflate(layoutResID , parentLinearLayout, true);
    }


    @Override
    public void setContentView(View view) {
        parentLinearLayout.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
		parentLinearLayout.addView(view, params);
    }

    /**
     * 绑定控件
     * */
    private void infoView(){
        base_title_layout01 = findViewById(R.id.base_title_layout01);
        base_title_layout01.setBackgroundColor(backgroundColor); // 设置标题背景颜色
        activity_title01 = findViewById(R.id.activity_title01);
        activity_return01 = findViewById(R.id.activity_return01);
        activity_share = findViewById(R.id.activity_share);
        activity_text = findViewById(R.id.activity_text);
        activity_edit01 = findViewById(R.id.activity_edit01);
        activity_return02 = findViewById(R.id.activity_return02);

        // Both back controls just finish the activity; this one is the x that setXShow makes
        // visible.
        activity_return02.setOnClickListener(v->{
            finish();
        });
        activity_return01.setOnClickListener(v->{
            finish();
        });
    }


    /**
     * 修改标题背景颜色
     * */
    private void setTitlebgColor(int rClor){
        if(base_title_layout01 != null) {
            base_title_layout01.setBackgroundColor(rClor);
            // Also recolours the status bar strip, so the title bar and status bar match.
            upStatusBarBg(rClor);
        }
    }

    /**
     * 控制x是否显示
     * */
    public void setXShow(){
        if (activity_return02 != null){
            activity_return02.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 显示标题
     * */
    public void setTitleVisibility(int visibility){
        if(base_title_layout01 != null) base_title_layout01.setVisibility(visibility);
    }

    /**
     * 分享按钮
     * */
    public void setShareButtonVisibility(int visibility){
        // Unlike the title setters, this has no null check, so the base layout must contain
        // activity_share.
        activity_share.setVisibility(visibility);
    }

    /**
     * 编辑按钮
     * */
    public void setEditButtonVisibility(int visibility){
        activity_edit01.setVisibility(visibility);
    }

    /**
     * 加载动画
     * */
    public void setProgressVisibility(int visibility){
        if(progress != null){
            progress.setVisibility(visibility);
        }
    }

    public void showProgress(){
        if (progress != null) {
            // Count starts at 0, so one showProgress gives 1 and one hideProgress gives 0.
            progressIndex++;
            progress.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress(){
        if (progress != null) {
            // Two showProgress calls followed by one hideProgress leave 1, and the overlay stays
            // visible; an extra hide is clamped back to 0.
            progressIndex--;
            if (progressIndex <= 0) {
                progressIndex = 0;
                progress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置text
     * */
    public void setTitleText(String content){
        if(activity_title01 != null) activity_title01.setText(content);
    }

    /**
     * 设置标题三合一
     * */
    public void setTitleContent(String title, int isEdit, int isShare){
        // isEdit and isShare are View visibility constants such as View.VISIBLE or View.GONE, not
        // booleans.
        setTitleText(title);
        setEditButtonVisibility(isEdit);
        setShareButtonVisibility(isShare);
    }


    /**
     * 设置标题三合一 - 修改背景色
     * */
    public void setTitleContent(String title, int isEdit, int isShare, int rClor){
        setTitleContent(title, isEdit, isShare);
        setTitlebgColor(rClor);
    }

    /**
     * 用于白色背景
     * **/
    public void setTitleBgByWhite(){
        // Dark text and a different arrow icon for use on a white title bar; the status bar strip
        // is not changed.
        activity_title01.setTextColor(ContextCompat.getColor(this, R.color.ViewBg13));
        activity_return01.setImageResource(R.mipmap.rj_arrow1);
        activity_return01.setScaleType(ImageView.ScaleType.CENTER);
        base_title_layout01.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        System.gc();
    }

    /**
     * 更新状态栏
     */
    public void upStatusBarBg(@ColorInt int color){
        // Below Lollipop this does nothing, including the title bar and backgroundColor updates.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = this.getWindow();
            //设置透明状态栏,由占位 View 充当状态栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View view = this.findViewById(R.id.view_holder);
            int statusBarHeight = getStatusBarHeight(window.getContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(color);
            backgroundColor = color;
            if(base_title_layout01 != null) base_title_layout01.setBackgroundColor(color);
        }
    }

    /**
     * 透明状态栏
     */
    public void upStatusBarBgTransparent(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 得到状态栏高度
     */
    private static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform dimension by name; if it is not found, the height stays 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * 固定字体大小
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A default Configuration, with font scale 1.0, is applied on every call, so the system
        // font size setting does not scale this app's text.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /*
    * 禁止关闭进度
    * */
    public void setIsCloseProgress(boolean isClose) {
        // Only affects tapping the overlay; showProgress and hideProgress still work as before.
        this.isCloseProgress = isClose;
    }
}
