/*
 * Screen for choosing a hexagram. It places the title bar under a translucent status bar and asks
 * its view model to load data. When the view model publishes a selected index, it broadcasts that
 * index on the default EventBus and closes.
 */
package com.talvirio.overseas.mvvm.liuyao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ConvertUtils;
import com.talvirio.overseas.R;
import com.talvirio.overseas.base.EventMessage;
import com.talvirio.overseas.databinding.ActivityChooseGuaBinding;
import com.talvirio.overseas.mvvm.liuyao.vm.ChooseGuaVM;
import com.talvirio.overseas.utils.MyBarUtils;

import me.goldze.mvvmhabit.base.MvvmActivity;

import org.greenrobot.eventbus.EventBus;

public class ChooseGuaActivity extends MvvmActivity<ActivityChooseGuaBinding, ChooseGuaVM> {
    /**
     * Starts as true and is overwritten in initData from the isFirst intent extra; start does not
     * set that extra, so launching through start leaves it true.
     */
    boolean isFirst = true;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChooseGuaActivity.class));
    }

    /**
     * isFirst 是否首次进入
     */
    public void getBundle( boolean isFirst) {
        Bundle bundles = new Bundle();
        bundles.putBoolean("isFirst",isFirst);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_choose_gua;
    }

    @Override
    public int initVariableId() {
        return 26;
    }

    @Override
    public String setName() {
        return "請選擇卦象";
    }

    @Override
    public void initData() {
        super.initData();
        MyBarUtils.translate(this);
        // Sets the title bar's top margin, through setMargiTop, to 44dp converted to pixels, after
        // the previous line makes the status bar translucent.
        MyBarUtils.setMargiTop(binding.rlTitle, ConvertUtils.dp2px(44));
        viewModel.initData();
        isFirst = getIntent().getBooleanExtra("isFirst",true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each selection becomes an EventMessage with code 19 and the index as a decimal string,
        // e.g. index 3 is sent as "3", and the activity then finishes.
        viewModel.selectedIndex.observe(this, (index) -> {
            EventMessage message = new EventMessage(19,index+"");
            EventBus.getDefault().post(message);
            finish();
        });
    }
}
