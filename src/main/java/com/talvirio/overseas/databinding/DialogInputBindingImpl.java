/*
 * Implements the dialog_input binding. A static table gives each of the 31 view ids a slot,
 * mapBindings walks the inflated tree and collects the matching views into an array of 32, and the
 * constructor casts each slot into the parent's fields. The root RelativeLayout takes slot 0 and
 * is kept in a private field. The layout defines no variables or expressions, so the dirty flag
 * only marks whether a rebind is pending, and a rebind only clears it.
 */
package com.talvirio.overseas.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.R;

@SuppressWarnings("unchecked")
public class DialogInputBindingImpl extends DialogInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings only looks for the ids listed below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are positions in the bindings array; they must stay unique and below the
        // size passed to mapBindings.
        sViewsWithIds.put(R.id.input_layout, 1);
        sViewsWithIds.put(R.id.ll_header, 2);
        sViewsWithIds.put(R.id.baizipaipan_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.bazi_start, 5);
        sViewsWithIds.put(R.id.input_return, 6);
        sViewsWithIds.put(R.id.bazi_name_label, 7);
        sViewsWithIds.put(R.id.bazi_name_input, 8);
        sViewsWithIds.put(R.id.iv_to_bazi, 9);
        sViewsWithIds.put(R.id.bazi_gender_label, 10);
        sViewsWithIds.put(R.id.bazi_gender_group, 11);
        sViewsWithIds.put(R.id.bazi_gender_boy, 12);
        sViewsWithIds.put(R.id.bazi_gender_girl, 13);
        sViewsWithIds.put(R.id.bazi_birth_label, 14);
        sViewsWithIds.put(R.id.bazi_birth_tip, 15);
        sViewsWithIds.put(R.id.calendar_linear, 16);
        sViewsWithIds.put(R.id.sl_gongli, 17);
        sViewsWithIds.put(R.id.gongli_radio, 18);
        sViewsWithIds.put(R.id.sl_nongli, 19);
        sViewsWithIds.put(R.id.nongli_radio, 20);
        sViewsWithIds.put(R.id.leap_checkbox, 21);
        sViewsWithIds.put(R.id.tv_current_time, 22);
        sViewsWithIds.put(R.id.num_pick_linear, 23);
        sViewsWithIds.put(R.id.year_pick, 24);
        sViewsWithIds.put(R.id.month_pick, 25);
        sViewsWithIds.put(R.id.day_pick, 26);
        sViewsWithIds.put(R.id.hour_pick, 27);
        sViewsWithIds.put(R.id.ll_bottom, 28);
        sViewsWithIds.put(R.id.tv_bottom_cancel, 29);
        sViewsWithIds.put(R.id.tv_bottom_confrim, 30);
        // The highest slot is 31, so the array needs 32 entries: 31 ids plus the root at 0.
        sViewsWithIds.put(R.id.input_view, 31);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private DialogInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are in the parent's parameter order, not slot order: the first argument,
        // baizipaipanTitle, is slot 3, and the last, yearPick, is slot 24 from R.id.year_pick. A
        // view whose type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (com.talvirio.overseas.ui.widget.NumPicker) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (com.talvirio.overseas.ui.widget.NumPicker) bindings[27]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[31]
            , (com.lihang.ShadowLayout) bindings[9]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[2]
            , (com.talvirio.overseas.ui.widget.NumPicker) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (com.lihang.ShadowLayout) bindings[17]
            , (com.lihang.ShadowLayout) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (com.talvirio.overseas.ui.widget.NumPicker) bindings[24]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag marks root as belonging to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is replaced by 0x1 and one
        // rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is pending; after construction this stays true until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
          // The layout declares no variables; both arguments are ignored and true is returned for
          // any id.
          return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so no field change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag under the lock is the
            // whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
