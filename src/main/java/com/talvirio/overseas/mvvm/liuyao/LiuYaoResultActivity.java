/*
 * Shows the result screen for a six-line reading, backed by LiuYaoResultVM. initData reads either
 * a serialized request or a collect id from the launching intent, copies it into the view model
 * and then asks the view model to load the result. initViewObservable wires three view-model
 * events to the UI: a confirmation dialog for deleting a remark, a share handler, and a
 * description dialog for a tapped item. While the screen is alive it registers itself in a static
 * field of the application class, which onDestroy clears, and it reports page start and end to
 * analytics in onResume and onPause.
 */
package com.talvirio.overseas.mvvm.liuyao;

import android.os.Bundle;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.databinding.ActivityLiuYaoResultBinding;
import com.talvirio.overseas.mvvm.liuyao.vm.ItemRemarkVM;
import com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoResultVM;
import com.talvirio.overseas.utils.DialogUtil;
import com.talvirio.overseas.utils.MyBarUtils;
import com.talvirio.overseas.widgets.CommonDialog;
import com.talvirio.overseas.widgets.dialog.LiuYaoDescDialog;

import me.goldze.mvvmhabit.base.MvvmActivity;
import me.goldze.mvvmhabit.pojo.LiuYaoRequestVo;
import me.goldze.mvvmhabit.pojo.LiuYaoResultVo;

public class LiuYaoResultActivity extends MvvmActivity<ActivityLiuYaoResultBinding, LiuYaoResultVM> {
    /**
     * Builds launch extras for a fresh request. initData detects this case by the "requestVo" key,
     * so the key here must match the one read there.
     */
    public static Bundle getBundle(LiuYaoRequestVo requestVo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("requestVo", requestVo);
        return bundle;
    }

    /**
     * Builds launch extras for reopening a saved entry by id, as ItemHistoryVM does. initData
     * reads it back under the "collectId" key.
     */
    public static Bundle getBundle(int collectId) {
        Bundle bundle = new Bundle();
        bundle.putInt("collectId", collectId);
        return bundle;
    }

    @Override
    public void initData() {
        super.initData();
        // This static reference stays set until onDestroy nulls it, so other code can reach the
        // live result screen through it.
        SelnoVioApplication.liuYaoResultActivity = this;

        MobclickAgent.onEvent(this, "439_24_002");
        MyBarUtils.translate(this);
        // Offsets the title bar by 44dp, converted to pixels for the current screen density.
        MyBarUtils.setMargiTop(binding.rlTitle, ConvertUtils.dp2px(44));

        // Either extra may be absent. If both are present, the request's own collect id wins,
        // because the second block runs later and overwrites the value.
        if (getIntent().hasExtra("collectId")) {
            viewModel.collectId.set(getIntent().getIntExtra("collectId", 0));
        }
        if (getIntent().hasExtra("requestVo")) {
            viewModel.requestVo = (LiuYaoRequestVo) getIntent().getExtras().getSerializable("requestVo");
            viewModel.collectId.set(viewModel.requestVo.getCollectId());
            // showCollect is set only on the fresh-request path, never when the screen is reopened
            // by id alone.
            viewModel.showCollect.set(true);
        }
        // Called last so that requestVo and collectId are already in place before loading starts.
        viewModel.getLiuYaoResult();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each ItemRemarkVM posted by a remark's click command opens a confirmation dialog. Only
        // the confirm button calls delLiuYaoRemark; cancel does nothing.
        viewModel.itemData.observe(this, new Observer<ItemRemarkVM>() {
            @Override
            public void onChanged(ItemRemarkVM itemRemarkVM) {
                SpannableStringBuilder stringBuilder = new SpanUtils()
                        .append("是否确认删除批注？")
                        .append("").create();
                new DialogUtil().showCommon(LiuYaoResultActivity.this, "温馨提示", "取消", "确认",
                        stringBuilder, new CommonDialog.DialogCallBack() {
                            @Override
                            public void onSure() {
                                viewModel.delLiuYaoRemark(itemRemarkVM);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

        viewModel.showShareDialog.observe(this, integer -> showShareDialog());
        viewModel.guaClickItem.observe(this, item -> showGuaWayDialog(item));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SelnoVioApplication.liuYaoResultActivity = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("六爻排盘-结果页"); //页面统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("六爻排盘-结果页"); //页面统计
    }

    private void showShareDialog() {
    }

    /**
     * A null item is ignored. Otherwise the item's title and description are shown in a
     * LiuYaoDescDialog.
     */
    private void showGuaWayDialog(LiuYaoResultVo.PopUpsInfoListVo item) {
        if (item == null) return;
        LiuYaoDescDialog liuYaoDescDialog = new LiuYaoDescDialog(this);
        liuYaoDescDialog
                .setTitle(item.getTitle())
                .setDesc(item.getDescn()).build().show();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_liu_yao_result;
    }

    /**
     * Binding variable id for the view model; the item bindings in the view models use the same
     * value, 26.
     */
    @Override
    public int initVariableId() {
        return 26;
    }

    @Override
    public String setName() {
        return "易奇六爻排盤";
    }
}
