/*
 * Declares the binding for the dialog_choose_gua_way layout, exposing its close icon, seven option
 * text views and title as final fields. The static inflate and bind methods build an instance
 * through the data binding library for this layout id, and the concrete subclass fills in the
 * fields.
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.R;

public abstract class DialogChooseGuaWayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tv6;
    @NonNull
    public final TextView tv7;
    @NonNull
    public final TextView tvTitle;
    /**
     * Receives the views already located by the concrete binding; _localFieldCount is the number
     * of observables that subclass tracks.
     */
    protected DialogChooseGuaWayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose
        , TextView tv1
        , TextView tv2
        , TextView tv3
        , TextView tv4
        , TextView tv5
        , TextView tv6
        , TextView tv7
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tvTitle = tvTitle;
    }
    //static methods for inflate
    @NonNull
    public static DialogChooseGuaWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogChooseGuaWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogChooseGuaWayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_choose_gua_way, root, attachToRoot, component);
    }
    @NonNull
    public static DialogChooseGuaWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogChooseGuaWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller decides where the root view
        // goes.
        return (DialogChooseGuaWayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_choose_gua_way, null, false, component);
    }
    /**
     * Binds to an already inflated view of this layout instead of inflating a new one.
     */
    public static DialogChooseGuaWayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogChooseGuaWayBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogChooseGuaWayBinding)bind(component, view, R.layout.dialog_choose_gua_way);
    }
}
