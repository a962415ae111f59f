/*
 * Declares the abstract binding for dialog_liu_yao_title, holding its five id'd views as public
 * final fields set once by the protected constructor. Its static factories either inflate the
 * layout or bind to an already inflated view. The non-deprecated overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * ViewDataBinding with R.layout.dialog_liu_yao_title. The object returned is always the generated
 * subclass.
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lihang.ShadowLayout;
import com.talvirio.overseas.R;

/**
 * Holds the views of dialog_liu_yao_title that have ids: the question input, its counter, the suggestion grid and the submit button.
 */
public abstract class DialogLiuYaoTitleBinding extends ViewDataBinding {
    /**
     * This is the question text field, whose length the counter view sits beside.
     */
    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivClose;

    /**
     * This is the suggestion list. Its adapter and layout manager must be set by the caller,
     * because the binding sets neither.
     */
    @NonNull
    public final RecyclerView rv;

    /**
     * The field is typed as ShadowLayout, so the submit control is the shadow container itself.
     */
    @NonNull
    public final ShadowLayout slSubmit;

    /**
     * This is the text view that shows the input count. Nothing in the binding updates it.
     */
    @NonNull
    public final TextView tvInputNumber;

    /**
     * The generated subclass passes views in this order. The fields are final, so they stay fixed
     * for the binding's life.
     */
    protected DialogLiuYaoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInput, ImageView ivClose, RecyclerView rv, ShadowLayout slSubmit, TextView tvInputNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.ivClose = ivClose;
        this.rv = rv;
        this.slSubmit = slSubmit;
        this.tvInputNumber = tvInputNumber;
    }

    @NonNull
    public static DialogLiuYaoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added to root. With false, root only supplies the
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLiuYaoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id and returns the binding created for that layout.
        return ViewDataBinding.<DialogLiuYaoTitleBinding>inflateInternal(inflater, R.layout.dialog_liu_yao_title, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLiuYaoTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the view is inflated detached, so the caller must add the returned
        // root, for example as a dialog's content view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLiuYaoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means no parent and no layout params from one.
        return ViewDataBinding.<DialogLiuYaoTitleBinding>inflateInternal(inflater, R.layout.dialog_liu_yao_title, null, false, component);
    }

    public static DialogLiuYaoTitleBinding bind(@NonNull View view) {
        // For a view that is already inflated, such as a dialog's content view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLiuYaoTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of this layout, since bind returns the binding
        // registered for that layout id.
        return (DialogLiuYaoTitleBinding) bind(component, view, R.layout.dialog_liu_yao_title);
    }
}
