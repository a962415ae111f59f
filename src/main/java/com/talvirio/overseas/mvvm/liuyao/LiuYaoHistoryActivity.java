/*
 * Lists the user's saved hexagram records. start opens it only for a logged-in user and otherwise
 * sends them to login. The view model loads the list in initData, and each delete request it
 * publishes is confirmed in a dialog before the view model removes that record. Page start and end
 * are reported to the analytics SDK in onResume and onPause.
 */
package com.talvirio.overseas.mvvm.liuyao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.databinding.ActivityLiuyaoHistoryBinding;
import com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHistoryVM;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.utils.DialogUtil;
import com.talvirio.overseas.utils.MyBarUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.widgets.CommonDialog;

import me.goldze.mvvmhabit.base.MvvmActivity;

public class LiuYaoHistoryActivity extends MvvmActivity<ActivityLiuyaoHistoryBinding, LiuYaoHistoryVM> {

    public static void start(Context context){
        // A null context does nothing, since both branches need it to launch an activity.
        if (context ==null){
            return;
        }
        if (UserUtils.isLanded(context)) {
            Intent intent = new Intent(context, LiuYaoHistoryActivity.class);
            context.startActivity(intent);
        } else {
            // Not logged in: opens LoginActivity with type 2 and then applies a slide transition,
            // which casts the context to Activity.
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("type", 2);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_liuyao_history;
    }

    @Override
    public int initVariableId() {
        return 26;
    }

    @Override
    public String setName() {
        return "爻卦收藏";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same page name as onPageEnd in onPause so the analytics SDK can pair the two
        // calls into one page visit.
        MobclickAgent.onPageStart("六爻排盘-收藏页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("六爻排盘-收藏页");
    }

    @Override
    public void initData() {
        super.initData();
        // Records a custom analytics event each time initData runs, before the list is requested.
        MobclickAgent.onEvent(this,"439_24_006");
        MyBarUtils.translate(this);
        MyBarUtils.setMargiTop(binding.rlTitle, ConvertUtils.dp2px(44));
        // The list is requested once here; the view model holds the loaded records.
        viewModel.getLiuYaoCollectList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each item the view model posts is taken as a delete request. The confirm button passes
        // that same item to delLiuYaoCollect, and cancel leaves it untouched.
        viewModel.itemData.observe(this, (itemHistoryVM) -> {
            // Builds the dialog body as a two-line message warning that any annotations on the
            // record are deleted too.
            SpannableStringBuilder spannableStringBuilder = new SpanUtils().append("是否確定删除該卦文？\n若有記錄批註也將會被删除哦").append("").create();
            new DialogUtil().showCommon(LiuYaoHistoryActivity.this, "溫馨提示", "取消",
                    "確認", spannableStringBuilder, new CommonDialog.DialogCallBack() {
                        @Override
                        public void onSure() {
                            viewModel.delLiuYaoCollect(itemHistoryVM);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        });
    }
}
