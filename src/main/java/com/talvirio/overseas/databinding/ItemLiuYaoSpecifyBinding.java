/*
 * Typed handle for the specify layout. It keeps the LiuYaoHomeVM that the subclass binds and
 * offers static calls to inflate R.layout.item_liu_yao_specify or wrap an already inflated view of
 * it.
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
import com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHomeVM;

/**
 * Base type for item_liu_yao_specify: the specify way of casting (four buttons, one per line kind, and the six lines chosen so far). It holds the LiuYaoHomeVM variable.
 */
public abstract class ItemLiuYaoSpecifyBinding extends ViewDataBinding {
    /**
     * Set through the subclass's setViewModel, which also marks the bindings dirty; a direct write
     * to this field does not refresh the views.
     */
    @Bindable
    protected LiuYaoHomeVM mViewModel;

    /**
     * _localFieldCount tells the base class how many observables the subclass can watch at once.
     */
    protected ItemLiuYaoSpecifyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Takes null as well as a model.
     */
    public abstract void setViewModel(@Nullable LiuYaoHomeVM viewModel);

    @Nullable
    public LiuYaoHomeVM getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with the app-wide default component; root supplies layout params, and the view is
     * added to root only when attachToRoot is true.
     */
    @NonNull
    public static ItemLiuYaoSpecifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiuYaoSpecifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLiuYaoSpecifyBinding>inflateInternal(inflater, R.layout.item_liu_yao_specify, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLiuYaoSpecifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiuYaoSpecifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must add the returned root to a parent itself.
        return ViewDataBinding.<ItemLiuYaoSpecifyBinding>inflateInternal(inflater, R.layout.item_liu_yao_specify, null, false, component);
    }

    /**
     * For a view already inflated from item_liu_yao_specify; the lookup uses that layout id.
     */
    public static ItemLiuYaoSpecifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLiuYaoSpecifyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLiuYaoSpecifyBinding) bind(component, view, R.layout.item_liu_yao_specify);
    }
}
