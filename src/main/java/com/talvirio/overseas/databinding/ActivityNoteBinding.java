/*
 * Holds typed references to the views of the activity_note layout and a bindable PaiPanVM. The
 * static inflate and bind methods create a binding through ViewDataBinding's inflateInternal and
 * bind, using R.layout.activity_note, and cast the result to this type. A concrete subclass
 * supplies setViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.talvirio.overseas.PaiPanVM;
import com.talvirio.overseas.R;

/**
 * All view fields are final and are set once, in the order the subclass constructor passes them.
 */
public abstract class ActivityNoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView editInputBtn;

  @NonNull
  public final ShadowLayout gejuBtn;

  @NonNull
  public final ShadowLayout hunyinBtn;

  @NonNull
  public final RecyclerView imgAddRv;

  @NonNull
  public final TextView imgSizeCountTv;

  @NonNull
  public final ShadowLayout inputBtn;

  @NonNull
  public final ShadowLayout jinjiBtn;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView nChoushenTv;

  @NonNull
  public final ShadowLayout nItemArea;

  @NonNull
  public final ShadowLayout nItemGroup;

  @NonNull
  public final TextView nItemXiyong;

  @NonNull
  public final TextView nJishenTv;

  @NonNull
  public final TextView nXianshenTv;

  @NonNull
  public final TextView nXishenTv;

  @NonNull
  public final TextView nYongshenTv;

  @NonNull
  public final ShadowLayout saveWBtn;

  @NonNull
  public final ShadowLayout wangshuaiBtn;

  @NonNull
  public final ShadowLayout xueliBtn;

  @NonNull
  public final ShadowLayout zhiyeBtn;

  /**
   * Set only through the subclass's setViewModel, so getViewModel returns null until a view model
   * is bound.
   */
  @Bindable
  protected PaiPanVM mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and is passed straight
   * to ViewDataBinding.
   */
  protected ActivityNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, ImageView editInputBtn, ShadowLayout gejuBtn, ShadowLayout hunyinBtn,
      RecyclerView imgAddRv, TextView imgSizeCountTv, ShadowLayout inputBtn, ShadowLayout jinjiBtn,
      LinearLayout ll, TextView nChoushenTv, ShadowLayout nItemArea, ShadowLayout nItemGroup,
      TextView nItemXiyong, TextView nJishenTv, TextView nXianshenTv, TextView nXishenTv,
      TextView nYongshenTv, ShadowLayout saveWBtn, ShadowLayout wangshuaiBtn,
      ShadowLayout xueliBtn, ShadowLayout zhiyeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.editInputBtn = editInputBtn;
    this.gejuBtn = gejuBtn;
    this.hunyinBtn = hunyinBtn;
    this.imgAddRv = imgAddRv;
    this.imgSizeCountTv = imgSizeCountTv;
    this.inputBtn = inputBtn;
    this.jinjiBtn = jinjiBtn;
    this.ll = ll;
    this.nChoushenTv = nChoushenTv;
    this.nItemArea = nItemArea;
    this.nItemGroup = nItemGroup;
    this.nItemXiyong = nItemXiyong;
    this.nJishenTv = nJishenTv;
    this.nXianshenTv = nXianshenTv;
    this.nXishenTv = nXishenTv;
    this.nYongshenTv = nYongshenTv;
    this.saveWBtn = saveWBtn;
    this.wangshuaiBtn = wangshuaiBtn;
    this.xueliBtn = xueliBtn;
    this.zhiyeBtn = zhiyeBtn;
  }

  public PaiPanVM getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PaiPanVM viewModel);

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_note into root, or attaches it there when attachToRoot is
    // true, and returns its binding.
    return (ActivityNoteBinding)inflateInternal(inflater, R.layout.activity_note, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the caller must add the returned root view to
    // a parent.
    return (ActivityNoteBinding)inflateInternal(inflater, R.layout.activity_note, null, false, component);
  }

  public static ActivityNoteBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_note.
    return (ActivityNoteBinding)bind(component, view, R.layout.activity_note);
  }
}
