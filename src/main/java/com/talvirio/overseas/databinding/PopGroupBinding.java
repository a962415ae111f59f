/*
 * Gives typed access to the list and the three action TextViews of R.layout.pop_group. This
 * binding has no model variable, so it only locates views, and callers set text, adapters and
 * click handlers on the fields themselves. The inflate overloads create the layout and bind wraps
 * an existing one; ViewDataBinding hands the concrete subclass the views it finds, in constructor
 * order.
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.R;
import com.talvirio.overseas.widgets.MaxHeightRecyclerView;

public abstract class PopGroupBinding extends ViewDataBinding {
  /**
   * The list is a MaxHeightRecyclerView, so its height is governed by that widget rather than by a
   * plain RecyclerView.
   */
  @NonNull
  public final MaxHeightRecyclerView rv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Arguments are stored by position. PopGroupBindingImpl passes them from fixed slots of its
   * mapped view array.
   */
  protected PopGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaxHeightRecyclerView rv, TextView tvAdd, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static PopGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root gives only layout params and the view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopGroupBinding>inflateInternal(inflater, R.layout.pop_group, root, attachToRoot, component);
  }

  @NonNull
  public static PopGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach binding.getRoot() to a container.
    return ViewDataBinding.<PopGroupBinding>inflateInternal(inflater, R.layout.pop_group, null, false, component);
  }

  public static PopGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from R.layout.pop_group for this cast to succeed.
    return (PopGroupBinding)bind(component, view, R.layout.pop_group);
  }
}
