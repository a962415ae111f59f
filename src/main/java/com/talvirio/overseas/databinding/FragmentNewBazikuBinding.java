/*
 * Abstract base for the library page binding. It keeps the two views the generated subclass passes
 * in and the NewBaziKuVM variable. Static factories create the binding for
 * R.layout.fragment_new_baziku, or attach it to an existing view, through ViewDataBinding. Storing
 * the view model is left to the subclass's setVm, and getVm returns whatever was last stored.
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ui.newbazilibrary.NewBaziKuVM;
import com.talvirio.overseas.widgets.LetterSideView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Views of R.layout.fragment_new_baziku: the library list with swipe menus and the letter index
 * beside it, plus the library view model.
 */
public abstract class FragmentNewBazikuBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView bazikuRv;

  @NonNull
  public final LetterSideView sideView;

  @Bindable
  protected NewBaziKuVM mVm;

  /**
   * The two views have different types, so a swapped argument order fails to compile instead of
   * mixing up the views.
   */
  protected FragmentNewBazikuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView bazikuRv, LetterSideView sideView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bazikuRv = bazikuRv;
    this.sideView = sideView;
  }

  public abstract void setVm(@Nullable NewBaziKuVM vm);

  @Nullable
  public NewBaziKuVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentNewBazikuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is returned unattached even when root is given; root then
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewBazikuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewBazikuBinding>inflateInternal(inflater, R.layout.fragment_new_baziku, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewBazikuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewBazikuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return ViewDataBinding.<FragmentNewBazikuBinding>inflateInternal(inflater, R.layout.fragment_new_baziku, null, false, component);
  }

  public static FragmentNewBazikuBinding bind(@NonNull View view) {
    // The view must come from fragment_new_baziku, because the layout id decides which binding
    // class is created or returned.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewBazikuBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewBazikuBinding)bind(component, view, R.layout.fragment_new_baziku);
  }
}
