/*
 * Gives the remark item layout a typed handle. It holds the ItemRemarkVM and offers static calls
 * that inflate R.layout.item_liu_yao_remark or wrap an already inflated view of it; the subclass
 * reacts to changes.
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvirio.overseas.R;
import com.talvirio.overseas.mvvm.liuyao.vm.ItemRemarkVM;

/**
 * Base type for item_liu_yao_remark: one saved remark on the result screen. It holds the ItemRemarkVM variable.
 */
public abstract class ItemLiuYaoRemarkBinding extends ViewDataBinding {
    /**
     * The subclass's setViewModel writes this field and marks the views dirty; a plain write to
     * the field schedules no refresh.
     */
    @Bindable
    protected ItemRemarkVM mViewModel;

    protected ItemLiuYaoRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store the model and request a rebind; null is accepted as well as a
     * model.
     */
    public abstract void setViewModel(@Nullable ItemRemarkVM viewModel);

    @Nullable
    public ItemRemarkVM getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the app-wide default component; when attachToRoot is true, the inflated root is also
     * added to root.
     */
    @NonNull
    public static ItemLiuYaoRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiuYaoRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLiuYaoRemarkBinding>inflateInternal(inflater, R.layout.item_liu_yao_remark, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLiuYaoRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiuYaoRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root to a parent itself.
        return ViewDataBinding.<ItemLiuYaoRemarkBinding>inflateInternal(inflater, R.layout.item_liu_yao_remark, null, false, component);
    }

    public static ItemLiuYaoRemarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLiuYaoRemarkBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be a root of item_liu_yao_remark, because the lookup is keyed by that
        // layout id and the result is cast to this type.
        return (ItemLiuYaoRemarkBinding) bind(component, view, R.layout.item_liu_yao_remark);
    }
}
