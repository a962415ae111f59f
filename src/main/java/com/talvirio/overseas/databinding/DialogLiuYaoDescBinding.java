/*
 * Declares the abstract binding for dialog_liu_yao_desc, exposing its id'd views as public final
 * fields set once by the protected constructor. The static factories either inflate the layout or
 * bind to an already inflated view. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * ViewDataBinding with R.layout.dialog_liu_yao_desc. Each returns the generated subclass.
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvirio.overseas.R;

/**
 * Holds the views of dialog_liu_yao_desc that have ids: the explanation of a tapped part of the chart.
 */
public abstract class DialogLiuYaoDescBinding extends ViewDataBinding {
    /**
     * This is the close icon, separate from the title and text views.
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * This is the nested container with the ll_root id, not the binding's outer root view.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * The generated subclass calls this with views already found in the inflated tree.
     * _localFieldCount is how many observable fields it tracks.
     */
    protected DialogLiuYaoDescBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, LinearLayout llRoot, TextView tvDesc, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.llRoot = llRoot;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogLiuYaoDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added to root. With false, root only supplies the
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLiuYaoDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id and returns the binding created for that layout.
        return ViewDataBinding.<DialogLiuYaoDescBinding>inflateInternal(inflater, R.layout.dialog_liu_yao_desc, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLiuYaoDescBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the view is inflated detached, so the caller must add the returned
        // root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLiuYaoDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means no parent and no layout params from one.
        return ViewDataBinding.<DialogLiuYaoDescBinding>inflateInternal(inflater, R.layout.dialog_liu_yao_desc, null, false, component);
    }

    public static DialogLiuYaoDescBinding bind(@NonNull View view) {
        // For a view that is already inflated. The cast in the overload relies on the view being
        // this layout's root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLiuYaoDescBinding bind(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding for this layout id on the view, and the cast assumes it
        // matches.
        return (DialogLiuYaoDescBinding) bind(component, view, R.layout.dialog_liu_yao_desc);
    }
}
