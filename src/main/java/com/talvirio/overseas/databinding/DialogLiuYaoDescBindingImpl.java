/*
 * Binds the dialog_liu_yao_desc layout. The public constructor collects five views from the
 * inflated tree, and the private one passes four of them to DialogLiuYaoDescBinding and keeps the
 * outer root. It then queues a first binding pass. The dirty flag is read and written only while
 * synchronized on the binding.
 */
package com.talvirio.overseas.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.R;

/**
 * dialog_liu_yao_desc has no variables, so a binding pass only clears the dirty flag.
 */
public class DialogLiuYaoDescBindingImpl extends DialogLiuYaoDescBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_root in slot 1 is a nested LinearLayout, distinct from the outer root in slot 0 that
        // mboundView0 holds.
        sViewsWithIds.put(R.id.ll_root, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogLiuYaoDescBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 is the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogLiuYaoDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order the base constructor declares them: ivClose (3), llRoot
        // (1), tvDesc (4), tvTitle (2).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the inflater's layout tag on the outer root before setRootTag links the root to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts dirty, so the first frame after construction runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists. requestRebind schedules the pass that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Holding the same lock as executeBindings means the check sees either the set or the
            // cleared value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass just clears the flag, leaving hasPendingBindings false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
        // No expressions to evaluate.
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
