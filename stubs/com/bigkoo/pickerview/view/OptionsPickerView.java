/*
 * Stand-in for Android-PickerView's OptionsPickerView: a bottom dialog with up to three linked
 * wheels (the second lists the children of the row chosen on the first, the third those of the
 * first two). returnData() hands the chosen indexes to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final View rootView;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private int option1;
    private int option2;
    private int option3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        option1 = builder.option1;
        option2 = builder.option2;
        option3 = builder.option3;
        // This stub always shows the picker in a Dialog at the bottom of the window. By default
        // the library adds the picker to the activity's decor view and uses a dialog only in
        // dialog mode.
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int layout = builder.layoutRes != 0 ? builder.layoutRes : R.layout.pickerview_options;
        rootView = LayoutInflater.from(builder.context).inflate(layout, null);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView title = rootView.findViewById(R.id.tvTitle);
        if (title != null && builder.titleText != null) {
            title.setText(builder.titleText);
        }
        wheel1 = setUpWheel(R.id.options1);
        wheel2 = setUpWheel(R.id.options2);
        wheel3 = setUpWheel(R.id.options3);
        if (builder.layoutRes == 0) {
            View submit = rootView.findViewById(R.id.btnSubmit);
            View cancel = rootView.findViewById(R.id.btnCancel);
            submit.setOnClickListener(v -> {
                returnData(v);
                dismiss();
            });
            cancel.setOnClickListener(v -> dismiss());
        } else if (builder.customListener != null) {
            builder.customListener.customLayout(rootView);
        }
        if (wheel1 != null) {
            wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    option1 = index;
                    if (builder.restoreItem) {
                        option2 = 0;
                        option3 = 0;
                    }
                    refreshWheel2();
                }
            });
        }
        if (wheel2 != null) {
            wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    option2 = index;
                    if (builder.restoreItem) {
                        option3 = 0;
                    }
                    refreshWheel3();
                }
            });
        }
        if (wheel3 != null) {
            wheel3.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    option3 = index;
                }
            });
        }
    }

    private WheelView setUpWheel(int id) {
        WheelView wheel = rootView.findViewById(id);
        if (wheel != null) {
            wheel.setCyclic(false);
            wheel.setDividerColor(builder.dividerColor);
            wheel.setTextColorCenter(builder.textColorCenter);
            wheel.setTextColorOut(builder.textColorOut);
            wheel.setTextSize(builder.contentTextSize);
        }
        return wheel;
    }

    /** The wheels' rows: the second and third lists are indexed by the rows before them. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        if (wheel1 != null) {
            wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items == null ? new ArrayList<T>() : options1Items));
            option1 = clamp(option1, options1Items);
            wheel1.setCurrentItem(option1);
        }
        if (wheel2 != null) {
            wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        }
        if (wheel3 != null) {
            wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        }
        refreshWheel2();
    }

    private void refreshWheel2() {
        List<T> rows = childList(options2Items, option1);
        option2 = clamp(option2, rows);
        if (wheel2 != null) {
            wheel2.setAdapter(new ArrayWheelAdapter<>(rows));
            wheel2.setCurrentItem(option2);
        }
        refreshWheel3();
    }

    private void refreshWheel3() {
        List<T> rows = childList(childList(options3Items, option1), option2);
        option3 = clamp(option3, rows);
        if (wheel3 != null) {
            wheel3.setAdapter(new ArrayWheelAdapter<>(rows));
            wheel3.setCurrentItem(option3);
        }
    }

    private static <E> List<E> childList(List<List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return new ArrayList<>();
        }
        return lists.get(index);
    }

    private static int clamp(int index, List<?> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(list.size() - 1, index));
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        if (options1Items != null) {
            this.option1 = clamp(option1, options1Items);
            if (wheel1 != null) {
                wheel1.setCurrentItem(this.option1);
            }
            refreshWheel2();
        }
    }

    /** Hands the indexes now on the wheels to the OnOptionsSelectListener. */
    public void returnData() {
        returnData(null);
    }

    private void returnData(View clicked) {
        if (wheel1 != null) {
            option1 = wheel1.getCurrentItem();
        }
        if (wheel2 != null) {
            option2 = wheel2.getCurrentItem();
        }
        if (wheel3 != null) {
            option3 = wheel3.getCurrentItem();
        }
        if (builder.optionsSelectListener != null) {
            builder.optionsSelectListener.onOptionsSelect(option1, option2, option3, clicked);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Closes the dialog at once, whereas the library plays an exit animation before it removes
        // the picker.
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
