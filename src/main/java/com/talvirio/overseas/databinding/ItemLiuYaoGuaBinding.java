/*
 * Declares the typed binding for the item_liu_yao_gua layout: it exposes the title TextView and
 * holds the ItemLiuYaoVM that the concrete subclass renders. The static inflate and bind methods
 * create or attach the binding, and each one casts the result of the ViewDataBinding helpers to
 * this type.
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.R;
import com.talvirio.overseas.mvvm.liuyao.vm.ItemLiuYaoVM;

public abstract class ItemLiuYaoGuaBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    /**
     * Subclasses assign this in setViewModel, and executeBindings reads it.
     */
    @Bindable
    protected ItemLiuYaoVM mViewModel;

    protected ItemLiuYaoGuaBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable ItemLiuYaoVM viewModel);

    @Nullable
    public ItemLiuYaoVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemLiuYaoGuaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLiuYaoGuaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ItemLiuYaoGuaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_liu_yao_gua, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLiuYaoGuaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the root view to a
        // parent itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLiuYaoGuaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ItemLiuYaoGuaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_liu_yao_gua, null, false, bindingComponent);
    }

    @NonNull
    public static ItemLiuYaoGuaBinding bind(@NonNull View view) {
        // The view should be the root of an inflated item_liu_yao_gua layout, because the lookup
        // is keyed on that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLiuYaoGuaBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemLiuYaoGuaBinding)bind(bindingComponent, view, R.layout.item_liu_yao_gua);
    }
}
