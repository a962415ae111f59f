/*
 * Gives typed access to the views of R.layout.layout_paipan_hengpan_view and to a bindable
 * PaiPanVM. The static inflate overloads inflate that layout, and bind attaches to one already
 * inflated; both go through ViewDataBinding, which creates the concrete subclass and passes the
 * views it found into the protected constructor. Callers then hand a model to setVm, whose body
 * lives in a subclass, and read it back with getVm. The view fields are final and set once, so
 * they stay tied to the tree they were found in.
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.PaiPanVM;
import com.talvirio.overseas.R;

/**
 * Holds 32 TextViews and the container llPaipanH. The TextViews form seven name families
 * (changsheng, dizhi, kongmang, nayin, shishen, tiangan, zanggan), each repeated for the suffixes
 * Nianzhu, Rizhu, Shizhu and Yuezhu; shishen has a second Tv2H set, so it has eight.
 */
public abstract class LayoutPaipanHengpanViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView changshengNianzhuTvH;

  @NonNull
  public final TextView changshengRizhuTvH;

  @NonNull
  public final TextView changshengShizhuTvH;

  @NonNull
  public final TextView changshengYuezhuTvH;

  @NonNull
  public final TextView dizhiNianzhuTvH;

  @NonNull
  public final TextView dizhiRizhuTvH;

  @NonNull
  public final TextView dizhiShizhuTvH;

  @NonNull
  public final TextView dizhiYuezhuTvH;

  @NonNull
  public final TextView kongmangNianzhuTvH;

  @NonNull
  public final TextView kongmangRizhuTvH;

  @NonNull
  public final TextView kongmangShizhuTvH;

  @NonNull
  public final TextView kongmangYuezhuTvH;

  @NonNull
  public final LinearLayout llPaipanH;

  @NonNull
  public final TextView nayinNianzhuTvH;

  @NonNull
  public final TextView nayinRizhuTvH;

  @NonNull
  public final TextView nayinShizhuTvH;

  @NonNull
  public final TextView nayinYuezhuTvH;

  @NonNull
  public final TextView shishenNianzhuTv2H;

  @NonNull
  public final TextView shishenNianzhuTvH;

  @NonNull
  public final TextView shishenRizhuTv2H;

  @NonNull
  public final TextView shishenRizhuTvH;

  @NonNull
  public final TextView shishenShizhuTv2H;

  @NonNull
  public final TextView shishenShizhuTvH;

  @NonNull
  public final TextView shishenYuezhuTv2H;

  @NonNull
  public final TextView shishenYuezhuTvH;

  @NonNull
  public final TextView tianganNianzhuTvH;

  @NonNull
  public final TextView tianganRizhuTvH;

  @NonNull
  public final TextView tianganShizhuTvH;

  @NonNull
  public final TextView tianganYuezhuTvH;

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
   * Arguments are assigned by position. Two views of the same type swapped in the call would still
   * compile but point a field at the wrong view. _localFieldCount is how many observable fields
   * the binding tracks.
   */
  protected LayoutPaipanHengpanViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changshengNianzhuTvH, TextView changshengRizhuTvH, TextView changshengShizhuTvH,
      TextView changshengYuezhuTvH, TextView dizhiNianzhuTvH, TextView dizhiRizhuTvH,
      TextView dizhiShizhuTvH, TextView dizhiYuezhuTvH, TextView kongmangNianzhuTvH,
      TextView kongmangRizhuTvH, TextView kongmangShizhuTvH, TextView kongmangYuezhuTvH,
      LinearLayout llPaipanH, TextView nayinNianzhuTvH, TextView nayinRizhuTvH,
      TextView nayinShizhuTvH, TextView nayinYuezhuTvH, TextView shishenNianzhuTv2H,
      TextView shishenNianzhuTvH, TextView shishenRizhuTv2H, TextView shishenRizhuTvH,
      TextView shishenShizhuTv2H, TextView shishenShizhuTvH, TextView shishenYuezhuTv2H,
      TextView shishenYuezhuTvH, TextView tianganNianzhuTvH, TextView tianganRizhuTvH,
      TextView tianganShizhuTvH, TextView tianganYuezhuTvH, TextView zangganNianzhuTvH,
      TextView zangganRizhuTvH, TextView zangganShizhuTvH, TextView zangganYuezhuTvH) {
    // The parent must record the root and its field count before the views below are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.changshengNianzhuTvH = changshengNianzhuTvH;
    this.changshengRizhuTvH = changshengRizhuTvH;
    this.changshengShizhuTvH = changshengShizhuTvH;
    this.changshengYuezhuTvH = changshengYuezhuTvH;
    this.dizhiNianzhuTvH = dizhiNianzhuTvH;
    this.dizhiRizhuTvH = dizhiRizhuTvH;
    this.dizhiShizhuTvH = dizhiShizhuTvH;
    this.dizhiYuezhuTvH = dizhiYuezhuTvH;
    this.kongmangNianzhuTvH = kongmangNianzhuTvH;
    this.kongmangRizhuTvH = kongmangRizhuTvH;
    this.kongmangShizhuTvH = kongmangShizhuTvH;
    this.kongmangYuezhuTvH = kongmangYuezhuTvH;
    this.llPaipanH = llPaipanH;
    this.nayinNianzhuTvH = nayinNianzhuTvH;
    this.nayinRizhuTvH = nayinRizhuTvH;
    this.nayinShizhuTvH = nayinShizhuTvH;
    this.nayinYuezhuTvH = nayinYuezhuTvH;
    this.shishenNianzhuTv2H = shishenNianzhuTv2H;
    this.shishenNianzhuTvH = shishenNianzhuTvH;
    this.shishenRizhuTv2H = shishenRizhuTv2H;
    this.shishenRizhuTvH = shishenRizhuTvH;
    this.shishenShizhuTv2H = shishenShizhuTv2H;
    this.shishenShizhuTvH = shishenShizhuTvH;
    this.shishenYuezhuTv2H = shishenYuezhuTv2H;
    this.shishenYuezhuTvH = shishenYuezhuTvH;
    this.tianganNianzhuTvH = tianganNianzhuTvH;
    this.tianganRizhuTvH = tianganRizhuTvH;
    this.tianganShizhuTvH = tianganShizhuTvH;
    this.tianganYuezhuTvH = tianganYuezhuTvH;
    this.zangganNianzhuTvH = zangganNianzhuTvH;
    this.zangganRizhuTvH = zangganRizhuTvH;
    this.zangganShizhuTvH = zangganShizhuTvH;
    this.zangganYuezhuTvH = zangganYuezhuTvH;
  }

  /**
   * null is allowed by the annotation. Storing the model and scheduling a rebind happen in the
   * concrete subclass.
   */
  public abstract void setVm(@Nullable PaiPanVM vm);

  /**
   * Returns mVm as it is, which is null before any model has been stored.
   */
  @Nullable
  public PaiPanVM getVm() {
    return mVm;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot false, root only supplies
   * layout params and the new view is not added to it.
   */
  @NonNull
  public static LayoutPaipanHengpanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates layout_paipan_hengpan_view and returns the binding made for it, cast
   * to this type.
   */
  @NonNull
  @Deprecated
  public static LayoutPaipanHengpanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPaipanHengpanViewBinding>inflateInternal(inflater, R.layout.layout_paipan_hengpan_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPaipanHengpanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaipanHengpanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false yields a detached view with no parent layout params.
    return ViewDataBinding.<LayoutPaipanHengpanViewBinding>inflateInternal(inflater, R.layout.layout_paipan_hengpan_view, null, false, component);
  }

  public static LayoutPaipanHengpanViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaipanHengpanViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from layout_paipan_hengpan_view, or the lookup will not
    // yield a binding of this type.
    return (LayoutPaipanHengpanViewBinding)bind(component, view, R.layout.layout_paipan_hengpan_view);
  }
}
