/*
 * Gives typed access to eight TextViews of R.layout.layout_paipan_tuwen_view and holds a bindable
 * PaiPanVM. The inflate overloads create the layout, and bind wraps a view already inflated from
 * it. In both cases ViewDataBinding builds the concrete subclass and passes the located views into
 * the protected constructor. The model goes in through setVm, whose body is in a subclass, and
 * comes out through getVm.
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

import com.talvirio.overseas.PaiPanVM;
import com.talvirio.overseas.R;

/**
 * Has two families of four TextViews, shishen…Tv2H and zanggan…TvH, for the suffixes Nianzhu,
 * Rizhu, Shizhu and Yuezhu. The field names match the ones in LayoutPaipanHengpanViewBinding, but
 * each binding holds views from its own inflated tree.
 */
public abstract class LayoutPaipanTuwenViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView shishenNianzhuTv2H;

  @NonNull
  public final TextView shishenRizhuTv2H;

  @NonNull
  public final TextView shishenShizhuTv2H;

  @NonNull
  public final TextView shishenYuezhuTv2H;

  @NonNull
  public final TextView zangganNianzhuTvH;

  @NonNull
  public final TextView zangganRizhuTvH;

  @NonNull
  public final TextView zangganShizhuTvH;

  @NonNull
  public final TextView zangganYuezhuTvH;

  @Bindable
  protected PaiPanVM mVm;

  /**
   * Views are matched to fields only by argument position, so the caller must pass them in this
   * exact order.
   */
  protected LayoutPaipanTuwenViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView shishenNianzhuTv2H, TextView shishenRizhuTv2H,
      TextView shishenShizhuTv2H, TextView shishenYuezhuTv2H, TextView zangganNianzhuTvH,
      TextView zangganRizhuTvH, TextView zangganShizhuTvH, TextView zangganYuezhuTvH) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shishenNianzhuTv2H = shishenNianzhuTv2H;
    this.shishenRizhuTv2H = shishenRizhuTv2H;
    this.shishenShizhuTv2H = shishenShizhuTv2H;
    this.shishenYuezhuTv2H = shishenYuezhuTv2H;
    this.zangganNianzhuTvH = zangganNianzhuTvH;
    this.zangganRizhuTvH = zangganRizhuTvH;
    this.zangganShizhuTvH = zangganShizhuTvH;
    this.zangganYuezhuTvH = zangganYuezhuTvH;
  }

  /**
   * null is accepted per the annotation. The subclass decides how the model is stored and rebound.
   */
  public abstract void setVm(@Nullable PaiPanVM vm);

  @Nullable
  public PaiPanVM getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutPaipanTuwenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaipanTuwenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The default component is used when callers take the non-deprecated overload with three
    // arguments.
    return ViewDataBinding.<LayoutPaipanTuwenViewBinding>inflateInternal(inflater, R.layout.layout_paipan_tuwen_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPaipanTuwenViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaipanTuwenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the layout with no parent. The caller must add binding.getRoot() to a container
    // itself.
    return ViewDataBinding.<LayoutPaipanTuwenViewBinding>inflateInternal(inflater, R.layout.layout_paipan_tuwen_view, null, false, component);
  }

  public static LayoutPaipanTuwenViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaipanTuwenViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from layout_paipan_tuwen_view.
    return (LayoutPaipanTuwenViewBinding)bind(component, view, R.layout.layout_paipan_tuwen_view);
  }
}
