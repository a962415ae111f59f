/*
 * Abstract data-binding base for the activity_liuyao_history layout. It exposes the back button, a
 * SmartRefreshLayout, the title bar and its TextView as final fields, and holds the
 * LiuYaoHistoryVM that is bound. A concrete subclass implements setViewModel and the refresh of
 * those views. The static factories inflate or bind this layout through ViewDataBinding, falling
 * back to DataBindingUtil's default component when none is given.
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvirio.overseas.R;
import com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHistoryVM;

public abstract class ActivityLiuyaoHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * refreshLayout is public and final, so code outside the binding can work with the
   * SmartRefreshLayout directly.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until setViewModel runs in the subclass, so callers of getViewModel must handle
   * null.
   */
  @Bindable
  protected LiuYaoHistoryVM mViewModel;

  /**
   * The caller supplies the views already found in the inflated hierarchy, along with the number
   * of observable fields it will watch.
   */
  protected ActivityLiuyaoHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, SmartRefreshLayout refreshLayout,
      RelativeLayout rlTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable LiuYaoHistoryVM viewModel);

  @Nullable
  public LiuYaoHistoryVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLiuyaoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that adds the default component and forwards to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiuyaoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a non-null root and attachToRoot false, root only provides layout parameters and the
    // view is not added to it.
    return ViewDataBinding.<ActivityLiuyaoHistoryBinding>inflateInternal(inflater, R.layout.activity_liuyao_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLiuyaoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from a container are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiuyaoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityLiuyaoHistoryBinding>inflateInternal(inflater, R.layout.activity_liuyao_history, null, false, bindingComponent);
  }

  public static ActivityLiuyaoHistoryBinding bind(@NonNull View view) {
    // Attaches this binding to a view inflated earlier.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiuyaoHistoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view coming from activity_liuyao_history.
    return (ActivityLiuyaoHistoryBinding)bind(bindingComponent, view, R.layout.activity_liuyao_history);
  }
}
