/*
 * One remark row on the result screen. Clicking it posts the row on LiuYaoResultVM's itemData; the
 * result activity answers with a delete confirmation whose confirm button calls delLiuYaoRemark
 * for this row.
 */
package com.talvirio.overseas.mvvm.liuyao.vm;

import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.pojo.LiuYaoResultVo;

public class ItemRemarkVM extends ItemViewModel<LiuYaoResultVM> {
    public ObservableField<LiuYaoResultVo.RemarkVo> entity = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<Integer> selectedIndex = new ObservableField<>();

    public BindingCommand itemClick1 = new BindingCommand(() -> viewModel.itemData.setValue(this));

    /**
     * Position in the parent list, or -1 if the row is absent.
     */
    public int getPosition() {
        return viewModel.itemDataList.indexOf(this);
    }

    public ItemRemarkVM(LiuYaoResultVM viewModel, LiuYaoResultVo.RemarkVo entity) {
        super(viewModel);
        this.entity.set(entity);
    }
}
