/*
 * Declares the typed binding for the item_liu_yao_history layout. It holds an ItemHistoryVM that a
 * concrete subclass applies through setViewModel. This layer exposes no individual views. The
 * static inflate and bind methods create or attach the binding by casting the ViewDataBinding
 * helpers' results to this type.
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
import com.talvirio.overseas.mvvm.liuyao.vm.ItemHistoryVM;

public abstract class ItemLiuYaoHistoryBinding extends ViewDataBinding {
    /**
     * Set by the subclass in setViewModel and returned as is by getViewModel, so it is null until
     * a view model is set.
     */
    @Bindable
    protected ItemHistoryVM mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected ItemLiuYaoHistoryBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ItemHistoryVM viewModel);

    @Nullable
    public ItemHistoryVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemLiuYaoHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component to the four-argument variant.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLiuYaoHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ItemLiuYaoHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_liu_yao_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLiuYaoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLiuYaoHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller adds the returned root to a
        // container.
        return (ItemLiuYaoHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_liu_yao_history, null, false, bindingComponent);
    }

    @NonNull
    public static ItemLiuYaoHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLiuYaoHistoryBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view should be the root of an inflated item_liu_yao_history layout, because the
        // lookup uses that layout id.
        return (ItemLiuYaoHistoryBinding)bind(bindingComponent, view, R.layout.item_liu_yao_history);
    }
}
