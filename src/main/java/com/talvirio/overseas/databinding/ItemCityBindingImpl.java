/*
 * Concrete ItemCityBinding that maps the item_city view tree onto its fields and tracks rebind
 * state in one dirty-flag word. Construction runs mapBindings over the root, passes the resulting
 * array to the parent constructor, tags the root and marks everything dirty. The four variable
 * setters only store their values, and executeBindings only clears the flags, so setting a
 * variable never updates any view here.
 */
package com.talvirio.overseas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.R;

import me.goldze.mvvmhabit.db.EightWord;

public class ItemCityBindingImpl extends ItemCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 has no id entry and holds the
     * root, which is cast to LinearLayout as ll.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_batch, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_eight_word, 3);
        sViewsWithIds.put(R.id.tv_remark, 4);
        sViewsWithIds.put(R.id.ll_birh, 5);
        sViewsWithIds.put(R.id.tv_remind, 6);
        sViewsWithIds.put(R.id.tv_remind_day, 7);
        sViewsWithIds.put(R.id.ll_ganzhi, 8);
        sViewsWithIds.put(R.id.tv_ganzhi, 9);
        sViewsWithIds.put(R.id.sl_add_member, 10);
        sViewsWithIds.put(R.id.bir_day_tv, 11);
    }

    public ItemCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root in slot 0 plus the eleven id-mapped views in slots 1 to
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (com.lihang.ShadowLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag on the root layout view; setRootTag then stores this binding on root so a
        // later bind(view) on it returns the same object.
        this.ll.setTag(null);
        setRootTag(root);
        // Field initialisers run after super returns, so mDirtyFlags is all ones at this point;
        // invalidateAll narrows it to 0x10 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the word to 0.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 21, 9, 20 and 26 go to showBitrh, isGregorian, showAddMember and viewModel; any
        // other id returns false so the caller knows this layout has no such variable.
        if (21 == variableId) {
            setShowBitrh((Boolean) variable);
        }
        else if (9 == variableId) {
            setIsGregorian((Boolean) variable);
        }
        else if (20 == variableId) {
            setShowAddMember((Boolean) variable);
        }
        else if (26 == variableId) {
            setViewModel((EightWord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowBitrh(@Nullable Boolean ShowBitrh) {
        // Stores the value only; no dirty bit is set and no rebind is requested, and the other
        // three setters behave the same way.
        this.mShowBitrh = ShowBitrh;
    }
    @Override
    public void setIsGregorian(@Nullable Boolean IsGregorian) {
        this.mIsGregorian = IsGregorian;
    }
    @Override
    public void setShowAddMember(@Nullable Boolean ShowAddMember) {
        this.mShowAddMember = ShowAddMember;
    }
    @Override
    public void setViewModel(@Nullable EightWord ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the pending state; no view is written here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones so the binding counts as pending from the moment the fields are
     * initialised.
     */
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
