/*
 * Gives typed, non-null access to the views of the fragment_new_paipan_2 layout and holds the
 * PaiPanVM that the layout binds to. Callers get an instance through one of the static inflate or
 * bind factories, and every factory passes R.layout.fragment_new_paipan_2 to ViewDataBinding. The
 * subclass that ViewDataBinding returns fills the view fields through the protected constructor
 * and implements setViewModel. After construction the view fields stay fixed for the life of the
 * binding, while the view model can be replaced at any time.
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.PaiPanVM;
import com.talvirio.overseas.R;

public abstract class FragmentNewPaipan2Binding extends ViewDataBinding {
  @NonNull
  public final TextView DiZhiRelationTv;

  @NonNull
  public final TextView GanZhiCooperateStrTv;

  @NonNull
  public final TextView TianGanRelationTv;

  @NonNull
  public final TextView areaAndTaiyangTv;

  @NonNull
  public final LinearLayout areaLayout1;

  @NonNull
  public final LinearLayout areaLayout2;

  @NonNull
  public final TextView constellationTv;

  @NonNull
  public final TextView ganzhiTushiBtn;

  /**
   * hengpanItem, shupanItem, tuwenItem and xipanItem follow one pattern: a LinearLayout container
   * plus an Indicator TextView and a plain TextView that share its name stem.
   */
  @NonNull
  public final LinearLayout hengpanItem;

  @NonNull
  public final TextView hengpanItemIndicator;

  @NonNull
  public final TextView hengpanItemTv;

  @NonNull
  public final TextView jieqiTv;

  @NonNull
  public final TextView liuDateTimeTv;

  /**
   * The binding only holds this reference; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView liuriRv;

  @NonNull
  public final TextView mingguanTv;

  @NonNull
  public final TextView openLiuriLiunianTv;

  @NonNull
  public final TextView qiyunStartTv;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView shenxiaoTv;

  @NonNull
  public final LinearLayout shupanItem;

  @NonNull
  public final TextView shupanItemIndicator;

  @NonNull
  public final TextView shupanItemTv;

  /**
   * Typed as the platform android.widget.Switch, so listeners attached to it use that class's API.
   */
  @NonNull
  public final Switch swithBtn;

  @NonNull
  public final TextView taiyuanTv;

  @NonNull
  public final LinearLayout tuwenItem;

  @NonNull
  public final TextView tuwenItemIndicator;

  @NonNull
  public final TextView tuwenItemTv;

  @NonNull
  public final LinearLayout xipanItem;

  @NonNull
  public final TextView xipanItemIndicator;

  @NonNull
  public final TextView xipanItemTv;

  @Bindable
  protected PaiPanVM mViewModel;

  /**
   * Each view arrives already looked up from the inflated layout, in a fixed order that the
   * subclass must match argument for argument; _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected FragmentNewPaipan2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView DiZhiRelationTv, TextView GanZhiCooperateStrTv, TextView TianGanRelationTv,
      TextView areaAndTaiyangTv, LinearLayout areaLayout1, LinearLayout areaLayout2,
      TextView constellationTv, TextView ganzhiTushiBtn, LinearLayout hengpanItem,
      TextView hengpanItemIndicator, TextView hengpanItemTv, TextView jieqiTv,
      TextView liuDateTimeTv, RecyclerView liuriRv, TextView mingguanTv,
      TextView openLiuriLiunianTv, TextView qiyunStartTv, NestedScrollView scrollview,
      TextView shenxiaoTv, LinearLayout shupanItem, TextView shupanItemIndicator,
      TextView shupanItemTv, Switch swithBtn, TextView taiyuanTv, LinearLayout tuwenItem,
      TextView tuwenItemIndicator, TextView tuwenItemTv, LinearLayout xipanItem,
      TextView xipanItemIndicator, TextView xipanItemTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DiZhiRelationTv = DiZhiRelationTv;
    this.GanZhiCooperateStrTv = GanZhiCooperateStrTv;
    this.TianGanRelationTv = TianGanRelationTv;
    this.areaAndTaiyangTv = areaAndTaiyangTv;
    this.areaLayout1 = areaLayout1;
    this.areaLayout2 = areaLayout2;
    this.constellationTv = constellationTv;
    this.ganzhiTushiBtn = ganzhiTushiBtn;
    this.hengpanItem = hengpanItem;
    this.hengpanItemIndicator = hengpanItemIndicator;
    this.hengpanItemTv = hengpanItemTv;
    this.jieqiTv = jieqiTv;
    this.liuDateTimeTv = liuDateTimeTv;
    this.liuriRv = liuriRv;
    this.mingguanTv = mingguanTv;
    this.openLiuriLiunianTv = openLiuriLiunianTv;
    this.qiyunStartTv = qiyunStartTv;
    this.scrollview = scrollview;
    this.shenxiaoTv = shenxiaoTv;
    this.shupanItem = shupanItem;
    this.shupanItemIndicator = shupanItemIndicator;
    this.shupanItemTv = shupanItemTv;
    this.swithBtn = swithBtn;
    this.taiyuanTv = taiyuanTv;
    this.tuwenItem = tuwenItem;
    this.tuwenItemIndicator = tuwenItemIndicator;
    this.tuwenItemTv = tuwenItemTv;
    this.xipanItem = xipanItem;
    this.xipanItemIndicator = xipanItemIndicator;
    this.xipanItemTv = xipanItemTv;
  }

  public abstract void setViewModel(@Nullable PaiPanVM viewModel);

  @Nullable
  public PaiPanVM getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static FragmentNewPaipan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default DataBindingComponent from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPaipan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it, cast to this type.
    return ViewDataBinding.<FragmentNewPaipan2Binding>inflateInternal(inflater, R.layout.fragment_new_paipan_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewPaipan2Binding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent view, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPaipan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the inflated layout is not attached to any parent.
    return ViewDataBinding.<FragmentNewPaipan2Binding>inflateInternal(inflater, R.layout.fragment_new_paipan_2, null, false, component);
  }

  @NonNull
  public static FragmentNewPaipan2Binding bind(@NonNull View view) {
    // For a view already inflated from fragment_new_paipan_2; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPaipan2Binding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind finds or creates the binding for view against the given
    // layout id; the cast holds only because that id is this class's layout.
    return (FragmentNewPaipan2Binding)bind(component, view, R.layout.fragment_new_paipan_2);
  }
}
