/*
 * Holds the data for the hexagram picker. initData splits the 64 names in contents into eight
 * groups of eight and builds one ItemLiuYaoVM per palace title, in the order of titles. Row items
 * report a tap back through selectedIndex, a flat index into contents, and through itemData.
 */
package com.talvirio.overseas.mvvm.liuyao.vm;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.talvirio.overseas.R;

import java.util.Arrays;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ChooseGuaVM extends BaseViewModel {
    /**
     * Must hold titles.length * 8 entries in palace order, because initData gives row i the slice
     * from i*8 to i*8+7; for example, row 2 gets entries 16 to 23.
     */
    public static String[] contents = {
            "乾為天", "天風姤", "天山遁", "天地否", "風地觀", "山地剝", "火地晉", "火天大有",
            "兌為澤", "澤水困", "澤地萃", "澤山咸", "水山蹇", "地山謙", "雷山小過", "雷澤歸妹",
            "離為火", "火山旅", "火風鼎", "火水未濟", "山水蒙", "風水渙", "天水訟", "天火同人",
            "震為雷", "雷地豫", "雷水解", "雷風恒", "地風升", "水風井", "澤風大過", "澤雷隨",
            "巽為風", "風天小畜", "風火家人", "風雷益", "天雷無妄", "火雷噬嗑", "山雷頤", "山風蠱",
            "坎為水", "水澤節", "水雷屯", "水火既濟", "澤火革", "雷火豐", "地火明夷", "地水師",
            "艮為山", "山火賁", "山天大畜", "山澤損", "火澤睽", "天澤履", "風澤中孚", "風山漸",
            "坤為地", "地雷複", "地澤臨", "地天泰", "雷天大壯", "澤天夬", "水天需", "水地比"
    };
    public SingleLiveEvent<ItemLiuYaoVM> itemData = new SingleLiveEvent<>();
    /**
     * Flat index into contents of the tapped name, set by ItemLiuYaoVM's click commands before
     * itemData fires.
     */
    public SingleLiveEvent<Integer> selectedIndex = new SingleLiveEvent<>();
    public ObservableList<ItemLiuYaoVM> itemDataList = new ObservableArrayList<>();
    public ItemBinding<ItemLiuYaoVM> itemBinding = ItemBinding.of(26, R.layout.item_liu_yao_gua);

    public String[] titles = {"乾宮", "兌宮", "離宮", "震宮", "巽宮", "坎宮", "艮宮", "坤宮"};

    /**
     * Appends rows without clearing the list first, so a second call would add every row again.
     */
    public void initData() {
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            String[] e = Arrays.copyOfRange(contents, i * 8, i * 8 + 8);
            ItemLiuYaoVM itemViewModel = new ItemLiuYaoVM(ChooseGuaVM.this, Arrays.asList(e), title);
            this.itemDataList.add(itemViewModel);
            int index = this.itemDataList.indexOf(itemViewModel);
            System.out.println(index);
        }
    }

    public ChooseGuaVM(Application application) {
        super(application);
    }

}
