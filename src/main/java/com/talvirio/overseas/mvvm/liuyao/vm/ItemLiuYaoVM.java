/*
 * One row of the hexagram picker: a palace title and its eight names. Each of the eight click
 * commands turns its column into a flat index into ChooseGuaVM.contents by way of getPosition. It
 * publishes that index on selectedIndex first and then posts the row on itemData, so observers of
 * itemData can already read the index.
 */
package com.talvirio.overseas.mvvm.liuyao.vm;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import java.util.List;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ItemLiuYaoVM extends ItemViewModel<ChooseGuaVM> {
    public ObservableList<String> entity = new ObservableArrayList<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<Integer> selectedIndex = new ObservableField<>();
    /**
     * itemClick1 through itemClick8 add offsets 0 through 7 to the row's base index. For example,
     * itemClick3 on row 2 gives 16 + 2 = 18.
     */
    public BindingCommand itemClick1 = new BindingCommand(() -> {
        viewModel.selectedIndex.setValue(getPosition() + 0);
        viewModel.itemData.setValue(this);
    });
    public BindingCommand itemClick2 = new BindingCommand(() -> {
        viewModel.selectedIndex.setValue(getPosition() + 1);
        viewModel.itemData.setValue(this);
    });
    public BindingCommand itemClick3 = new BindingCommand(() -> {
        viewModel.selectedIndex.setValue(getPosition() + 2);
        viewModel.itemData.setValue(this);
    });
    public BindingCommand itemClick4 = new BindingCommand(() -> {
        viewModel.selectedIndex.setValue(getPosition() + 3);
        viewModel.itemData.setValue(this);
    });
    public BindingCommand itemClick5 = new BindingCommand(() -> {
        viewModel.selectedIndex.setValue(getPosition() + 4);
        viewModel.itemData.setValue(this);
    });
    public BindingCommand itemClick6 = new BindingCommand(() -> {
        viewModel.selectedIndex.setValue(getPosition() + 5);
        viewModel.itemData.setValue(this);
    });
    public BindingCommand itemClick7 = new BindingCommand(() -> {
        viewModel.selectedIndex.setValue(getPosition() + 6);
        viewModel.itemData.setValue(this);
    });
    public BindingCommand itemClick8 = new BindingCommand(() -> {
        viewModel.selectedIndex.setValue(getPosition() + 7);
        viewModel.itemData.setValue(this);
    });

    /**
     * Row index times eight, which is the flat index of the row's first name; row 3 gives 24. If
     * the row is not in the list, indexOf returns -1 and this gives -8.
     */
    public int getPosition() {
        return viewModel.itemDataList.indexOf(this) * 8;
    }

    public ItemLiuYaoVM(ChooseGuaVM viewModel, List<String> entity, String title) {
        super(viewModel);
        this.title.set(title);
        // Copies the names into the observable list so the layout can bind to them.
        this.entity.addAll(entity);
    }

    private void init() {

    }
}
