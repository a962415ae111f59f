/*
 * Shows the wish-success screen for an order. The bag image chosen from brandId rises into place,
 * then a plaque with the brand's name slides down and shrinks, a glow starts pulsing, and a
 * success overlay appears. The sequence starts from onWindowFocusChanged once layout positions are
 * known. Its end triggers myHadler, which moves showType from 0 to 1 and shows the overlay. The
 * return, close and success icons and the back key in onKeyDown open FillwishDetailsActivity with
 * the same payno and finish. onBackPressed first only dismisses a visible overlay, and onDestroy
 * stops the endless glow and drops any pending overlay message.
 */
package com.talvirio.overseas.ui.luckybag;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.LightView;
import com.talvirio.overseas.utils.LuckyBagUtils;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.ViewUtls;

/**
 * 我的福包加愿成功
 */

public class FillwishAdminActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Keys match those FillwishActivity writes; brandId defaults to 0 when absent.
     */
    public static final String PAYNO = "payno";
    public static final String BRAND_ID = "brandId";

    private String payno;
    private int brandId;

    private LightView shingstar;
    private RelativeLayout pai_icon_view;
    private RelativeLayout success_layou;
    private ImageView bag_icon;
    private ImageView bag_head_icon;
    private ImageView bag_guang;
    private ImageView close_icon;
    private ImageView pai_icon;
    private ImageView success_icon;
    private TextView pai_name;


    /**
     * Set to 1 only by myHadler and to 9 only by onBackPressed; the animation is started only
     * while it is still 0.
     */
    private int showType;//0 动画 1成功页面 9页面关闭

    private AnimatorSet animatorSet;

    /**
     * Receives the delayed what == 1 message sent when the plaque's scale ends, then shows the
     * overlay and records that for onBackPressed.
     */
    Handler myHadler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                showType = 1;
                success_layou.setVisibility(View.VISIBLE);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fillwish_admin);
        MobclickAgent.onEvent(this, "Open_FillwishAdminActivity");

        int colorId = ContextCompat.getColor(this, R.color.bg18);
        setTitleContent(getString(R.string.input_fillwish_text1),View.GONE,View.GONE,colorId);
        payno = getIntent().getStringExtra(PAYNO);
        brandId = getIntent().getIntExtra(BRAND_ID,0);

        viewInfo();

        setProgressVisibility(View.GONE);
    }

    private void viewInfo() {
        try {
            ImageView back_but = ViewUtls.find(this, R.id.activity_return01);
            bag_icon = ViewUtls.find(this, R.id.bag_icon);
            pai_name = ViewUtls.find(this, R.id.pai_name);
            bag_head_icon = ViewUtls.find(this, R.id.bag_head_icon);
            bag_guang = ViewUtls.find(this, R.id.bag_guang);
            close_icon = ViewUtls.find(this, R.id.close_icon);
            pai_icon_view = ViewUtls.find(this, R.id.pai_icon_view);
            pai_icon = ViewUtls.find(this, R.id.pai_icon);
            bag_icon = ViewUtls.find(this, R.id.bag_icon);

            success_layou = ViewUtls.find(this, R.id.success_layou);
            success_icon = ViewUtls.find(this, R.id.success_icon);
            shingstar = ViewUtls.find(this, R.id.shingstar);

            // The bag image is set for every brandId, including 0; the plaque below is filled only
            // for positive ids.
            bag_icon.setImageResource(LuckyBagUtils.getBagIcon(brandId));

            success_icon.setOnClickListener(this);
            success_layou.setOnClickListener(this);
            back_but.setOnClickListener(this);
            close_icon.setOnClickListener(this);
            if (brandId > 0) {
                int pai_icon_id = LuckyBagUtils.getPaiBg(brandId);
                String pai_name_text = LuckyBagUtils.getPaiName(this, brandId);
                pai_icon.setBackgroundResource(pai_icon_id);
                // A null name from LuckyBagUtils falls back to fixed text.
                if (pai_name_text == null) {
                    pai_name.setText("福 袋");
                }else {
                    pai_name.setText(pai_name_text);
                }
            }
        }catch (Exception e){
            // Any failure while binding views is only logged, and the screen stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // All three exits go forward to the details screen instead of back, and finish() keeps
        // this screen out of the back stack.
        switch (v.getId()){
            case R.id.activity_return01://退出
            case R.id.close_icon://退出
            case R.id.success_icon://退出
                Intent n_Intent = new Intent(this, FillwishDetailsActivity.class);
                n_Intent.putExtra("payno",payno);
                startActivity(n_Intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                finish();
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on the first focus change while showType is 0; later focus changes leave the
        // running animation alone. Starting here rather than in onCreate means getY() reflects
        // the laid-out position.
        if (showType == 0 && animatorSet == null){
            startAdmin();
        }
    }

    /**
     * Builds one AnimatorSet with three phases. From 0 to 1000 ms the bag and its head move up
     * 360dp to their laid-out Y while scaling from 2 to 1. From 1000 to 2000 ms the plaque moves
     * to a translationY of 160dp and scales from 1 to 0.6. After that the glow alpha pulses
     * between 1 and 0.1 forever. The plaque's scaleY end also posts the overlay message with a
     * 1000 ms delay, so the overlay appears about 3000 ms after start.
     */
    private void startAdmin(){
        int dimen = UnitConverterUtils.dip2px(this,360);


        // Start and end come from a single getY() read, so the bag ends exactly at its laid-out
        // position.
        ObjectAnimator bag_icon_y = ObjectAnimator.ofFloat(bag_icon, "Y", new float[]{bag_icon.getY()+dimen, bag_icon.getY()});
        ObjectAnimator bag_head_icon_y = ObjectAnimator.ofFloat(bag_head_icon, "Y", new float[]{bag_head_icon.getY()+dimen, bag_head_icon.getY()});
        bag_icon_y.setDuration(1000);
        bag_head_icon_y.setDuration(1000);
        ObjectAnimator bag_icon_scaleX = ObjectAnimator.ofFloat(bag_icon, "scaleX", new float[]{2,1});
        ObjectAnimator bag_icon_scaleY = ObjectAnimator.ofFloat(bag_icon, "scaleY", new float[]{2,1});
        ObjectAnimator bag_head_icon_scaleX = ObjectAnimator.ofFloat(bag_head_icon, "scaleX", new float[]{2,1});
        ObjectAnimator bag_head_icon_scaleY = ObjectAnimator.ofFloat(bag_head_icon, "scaleY", new float[]{2,1});
        bag_icon_scaleX.setDuration(1000);
        bag_icon_scaleY.setDuration(1000);
        bag_head_icon_scaleX.setDuration(1000);
        bag_head_icon_scaleY.setDuration(1000);

        int dimenPai = UnitConverterUtils.dip2px(this,160);
        // With a single value the animator starts from the view's current translationY and ends at
        // 160dp.
        ObjectAnimator pai_icon_view_py = ObjectAnimator.ofFloat(pai_icon_view, "translationY", new float[]{dimenPai});
        pai_icon_view_py.setDuration(1000);
        ObjectAnimator pai_icon_view_scaleX = ObjectAnimator.ofFloat(pai_icon_view, "scaleX", new float[]{1,0.6f});
        ObjectAnimator pai_icon_view_scaleY = ObjectAnimator.ofFloat(pai_icon_view, "scaleY", new float[]{1,0.6f});
        pai_icon_view_scaleX.setDuration(1000);
        pai_icon_view_scaleY.setDuration(1000);
        // Only scaleY carries the listener; the three plaque animators share the same 1000 ms
        // duration, so its end marks the end of the plaque phase.
        pai_icon_view_scaleY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                myHadler.sendEmptyMessageDelayed(1,1000);
            }
        });

        ObjectAnimator bag_guang_blink = ObjectAnimator.ofFloat(bag_guang, "alpha", new float[]{1, 0.1f});
        bag_guang_blink.setDuration(1000);
        // INFINITE with REVERSE fades from 1 to 0.1 and back, so the set never finishes on its
        // own, which is why onDestroy cancels it.
        bag_guang_blink.setRepeatCount(ValueAnimator.INFINITE);
        bag_guang_blink.setRepeatMode(ValueAnimator.REVERSE);

        animatorSet = new AnimatorSet();
        animatorSet.play(bag_head_icon_y).with(bag_icon_y).with(bag_icon_scaleX).with(bag_icon_scaleY).with(bag_head_icon_scaleX).with(bag_head_icon_scaleY);

        // Chaining after bag_head_icon_y starts the plaque once the first group, all 1000 ms long,
        // has ended.
        animatorSet.play(pai_icon_view_py).after(bag_head_icon_y);
        animatorSet.play(pai_icon_view_py).with(pai_icon_view_scaleX).with(pai_icon_view_scaleY);

        // The glow starts after the plaque scale, at the same moment the delayed overlay message
        // is sent.
        animatorSet.play(bag_guang_blink).after(pai_icon_view_scaleY);

        animatorSet.start();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the details screen like the exit icons, and the event is still
        // passed to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent n_Intent = new Intent(this, FillwishDetailsActivity.class);
            n_Intent.putExtra("payno",payno);
            startActivity(n_Intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Open_FillwishAdminActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Open_FillwishAdminActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the infinite glow, and removing messages keeps a pending what == 1 from
        // showing the overlay after destroy.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        myHadler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the overlay is shown, a back press only hides it; a later call, with showType 9,
        // falls through to finish().
        if (showType == 1){
            showType = 9;
            success_layou.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        finish();
    }
}
