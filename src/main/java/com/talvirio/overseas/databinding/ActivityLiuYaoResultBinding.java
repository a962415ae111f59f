/*
 * Abstract data-binding base for the activity_liu_yao_result layout. It keeps final references to
 * five views, including the llContent container, along with the LiuYaoResultVM that is bound. A
 * subclass implements setViewModel and the actual rebinding. The inflate and bind factories differ
 * only in the parent, attach flag and component they pass to ViewDataBinding with this layout id.
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.R;
import com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoResultVM;

public abstract class ActivityLiuYaoResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until the subclass's setViewModel stores a value, and returned unchanged by getViewModel.
   */
  @Bindable
  protected LiuYaoResultVM mViewModel;

  /**
   * The views arrive from the subclass after it has mapped the inflated layout. _localFieldCount
   * is how many observable fields the subclass tracks.
   */
  protected ActivityLiuYaoResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivApp, ImageView ivBack, LinearLayout llContent,
      RelativeLayout rlTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivApp = ivApp;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable LiuYaoResultVM viewModel);

  @Nullable
  public LiuYaoResultVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLiuYaoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiuYaoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The generic call fixes the return type, so no cast is needed here, unlike bind.
    return ViewDataBinding.<ActivityLiuYaoResultBinding>inflateInternal(inflater, R.layout.activity_liu_yao_result, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLiuYaoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiuYaoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityLiuYaoResultBinding>inflateInternal(inflater, R.layout.activity_liu_yao_result, null, false, bindingComponent);
  }

  /**
   * Binds a view that already exists instead of inflating a new one.
   */
  public static ActivityLiuYaoResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiuYaoResultBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from activity_liu_yao_result.
    return (ActivityLiuYaoResultBinding)bind(bindingComponent, view, R.layout.activity_liu_yao_result);
  }
}
