/*
 * Abstract base for the notes page binding. It stores 35 view references handed in by a generated
 * subclass and offers static factories that either inflate R.layout.fragment_bazi_note or attach
 * to a view that is already inflated. Both the inflate and the bind paths go through
 * ViewDataBinding, which creates the concrete binding for that layout id. A view model given later
 * to setViewModel lands in mViewModel and is read back by getViewModel.
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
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

/**
 * Binding of R.layout.fragment_bazi_note, the notes page of a chart: the views with ids, in the order the
 * generated subclass passes them, and the PaiPanVM variable "viewModel".
 */
public abstract class FragmentBaziNoteBinding extends ViewDataBinding {
  @NonNull
  public final TextView diquTag;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final TextView etTextCount;

  @NonNull
  public final TextView fenzhuTag;

  /**
   * Typed as RelativeLayout rather than a button, so code that casts it to Button fails at
   * runtime. The other Btn fields except saveBtn follow the same pattern.
   */
  @NonNull
  public final RelativeLayout gejuBtn;

  @NonNull
  public final TextView gejuTag;

  @NonNull
  public final RelativeLayout hunyinBtn;

  @NonNull
  public final TextView hunyinTag;

  /**
   * Only the RecyclerView is held here; no adapter or layout manager is set in this class, so
   * whoever uses the binding must supply them.
   */
  @NonNull
  public final RecyclerView imgAddRv;

  @NonNull
  public final TextView imgSizeCountTv;

  @NonNull
  public final RelativeLayout jinjiBtn;

  @NonNull
  public final TextView jinjiTag;

  @NonNull
  public final TextView nAreaTv;

  @NonNull
  public final TextView nChoushenTv;

  @NonNull
  public final TextView nGejuTv;

  @NonNull
  public final TextView nHunyinTv;

  @NonNull
  public final RelativeLayout nItemArea;

  @NonNull
  public final RelativeLayout nItemGroup;

  @NonNull
  public final RelativeLayout nItemXiyong;

  @NonNull
  public final TextView nJinjiTv;

  @NonNull
  public final TextView nJishenTv;

  @NonNull
  public final TextView nWangsuaiTv;

  @NonNull
  public final TextView nXianshenTv;

  @NonNull
  public final TextView nXishenTv;

  @NonNull
  public final TextView nXueliTv;

  @NonNull
  public final TextView nYongshenTv;

  @NonNull
  public final TextView nZhiyeTv;

  /**
   * Unlike the other Btn fields, saveBtn is a TextView.
   */
  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final RelativeLayout wangshuaiBtn;

  @NonNull
  public final TextView wangshuaiTag;

  @NonNull
  public final RelativeLayout xueliBtn;

  @NonNull
  public final TextView xueliTag;

  @NonNull
  public final RelativeLayout zhiyeBtn;

  @NonNull
  public final TextView zhiyeTag;

  @Bindable
  protected PaiPanVM mViewModel;

  /**
   * The parameter order is the contract with the subclass, which passes views by position. Many
   * parameters share the TextView type, so two swapped arguments still compile and only show up as
   * the wrong view at runtime.
   */
  protected FragmentBaziNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView diquTag,
      EditText etNote,
      TextView etTextCount,
      TextView fenzhuTag,
      RelativeLayout gejuBtn,
      TextView gejuTag,
      RelativeLayout hunyinBtn,
      TextView hunyinTag,
      RecyclerView imgAddRv,
      TextView imgSizeCountTv,
      RelativeLayout jinjiBtn,
      TextView jinjiTag,
      TextView nAreaTv,
      TextView nChoushenTv,
      TextView nGejuTv,
      TextView nHunyinTv,
      RelativeLayout nItemArea,
      RelativeLayout nItemGroup,
      RelativeLayout nItemXiyong,
      TextView nJinjiTv,
      TextView nJishenTv,
      TextView nWangsuaiTv,
      TextView nXianshenTv,
      TextView nXishenTv,
      TextView nXueliTv,
      TextView nYongshenTv,
      TextView nZhiyeTv,
      TextView saveBtn,
      NestedScrollView scrollview,
      RelativeLayout wangshuaiBtn,
      TextView wangshuaiTag,
      RelativeLayout xueliBtn,
      TextView xueliTag,
      RelativeLayout zhiyeBtn,
      TextView zhiyeTag) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass chooses the
    // number.
    super(_bindingComponent, _root, _localFieldCount);
    this.diquTag = diquTag;
    this.etNote = etNote;
    this.etTextCount = etTextCount;
    this.fenzhuTag = fenzhuTag;
    this.gejuBtn = gejuBtn;
    this.gejuTag = gejuTag;
    this.hunyinBtn = hunyinBtn;
    this.hunyinTag = hunyinTag;
    this.imgAddRv = imgAddRv;
    this.imgSizeCountTv = imgSizeCountTv;
    this.jinjiBtn = jinjiBtn;
    this.jinjiTag = jinjiTag;
    this.nAreaTv = nAreaTv;
    this.nChoushenTv = nChoushenTv;
    this.nGejuTv = nGejuTv;
    this.nHunyinTv = nHunyinTv;
    this.nItemArea = nItemArea;
    this.nItemGroup = nItemGroup;
    this.nItemXiyong = nItemXiyong;
    this.nJinjiTv = nJinjiTv;
    this.nJishenTv = nJishenTv;
    this.nWangsuaiTv = nWangsuaiTv;
    this.nXianshenTv = nXianshenTv;
    this.nXishenTv = nXishenTv;
    this.nXueliTv = nXueliTv;
    this.nYongshenTv = nYongshenTv;
    this.nZhiyeTv = nZhiyeTv;
    this.saveBtn = saveBtn;
    this.scrollview = scrollview;
    this.wangshuaiBtn = wangshuaiBtn;
    this.wangshuaiTag = wangshuaiTag;
    this.xueliBtn = xueliBtn;
    this.xueliTag = xueliTag;
    this.zhiyeBtn = zhiyeBtn;
    this.zhiyeTag = zhiyeTag;
  }

  /**
   * Implemented by the generated subclass, which decides what else setting the view model triggers
   * besides storing it.
   */
  public abstract void setViewModel(@Nullable PaiPanVM viewModel);

  @Nullable
  public PaiPanVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBaziNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one. With
    // attachToRoot true, the inflated view is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaziNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it; the type
    // argument only fixes the declared return type.
    return ViewDataBinding.<FragmentBaziNoteBinding>inflateInternal(inflater, R.layout.fragment_bazi_note, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaziNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so LayoutInflater cannot turn the root's layout_ attributes into
    // layout params until a parent is given later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaziNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBaziNoteBinding>inflateInternal(inflater, R.layout.fragment_bazi_note, null, false, component);
  }

  public static FragmentBaziNoteBinding bind(@NonNull View view) {
    // Meant for a view already inflated from fragment_bazi_note, for example by a fragment's own
    // inflater. If the view already carries a binding, DataBindingUtil returns that binding
    // instead of creating another.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaziNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created, so the view must be the root of this
    // layout for the cast to hold.
    return (FragmentBaziNoteBinding)bind(component, view, R.layout.fragment_bazi_note);
  }
}
