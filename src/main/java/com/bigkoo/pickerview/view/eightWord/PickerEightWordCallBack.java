/*
 * Listener for the picker dialog; the dialog calls only onPicker, passing the confirmed bean.
 */
package com.bigkoo.pickerview.view.eightWord;

import java.util.List;

public interface PickerEightWordCallBack {

    /**
     * 选择时间回调
     */
    void onPicker(PickerEightWordVo chooseResultBean);

    /**
     * 跳八字库回调
     */
    void toEightWordLib();

    List<String> getGregorian(String eightWord);
}
