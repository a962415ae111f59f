/*
 * One row of the saved-history list, wrapping one collect entry. itemClick opens
 * LiuYaoResultActivity using the entry's collect id, while itemClick1 hands the row itself to the
 * parent's itemData event.
 */
package com.talvirio.overseas.mvvm.liuyao.vm;

import androidx.databinding.ObservableField;

import com.talvirio.overseas.mvvm.liuyao.LiuYaoResultActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.pojo.LiuYaoCollectVo;

public class ItemHistoryVM extends ItemViewModel<LiuYaoHistoryVM> {
    public ObservableField<LiuYaoCollectVo.CollectList> entity = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<Integer> selectedIndex = new ObservableField<>();

    /**
     * Reads entity when clicked, so entity must hold a non-null entry by then.
     */
    public BindingCommand itemClick = new BindingCommand(() -> viewModel.startActivity(LiuYaoResultActivity.class, LiuYaoResultActivity.getBundle(this.entity.get().getCollectId())));
    public BindingCommand itemClick1 = new BindingCommand(() -> viewModel.itemData.setValue(this));

    /**
     * Position in the parent's list, or -1 once the row has been removed.
     */
    public int getPosition() {
        return viewModel.itemDataList.indexOf(this);
    }

    public ItemHistoryVM(LiuYaoHistoryVM viewModel, LiuYaoCollectVo.CollectList entity) {
        super(viewModel);
        this.entity.set(entity);
    }

    private void init() {

    }
}
