/*
 * Abstract binding for the activity_new_bazi_library layout. It holds final references to the
 * layout's views and the bindable NewBaziKuVM, and leaves setViewModel to a concrete subclass. Its
 * static inflate and bind factories all pass the layout id to ViewDataBinding. The overloads
 * without a component use DataBindingUtil's default component.
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.viewpager2.widget.ViewPager2;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ui.newbazilibrary.NewBaziKuVM;

public abstract class ActivityNewBaziLibraryBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and read by getViewModel; it stays null until a view
     * model is set.
     */
    @Bindable
    protected NewBaziKuVM mViewModel;
    public final EditText etSearch;
    public final LinearLayout itemBaziku;
    public final LinearLayout itemFriend;
    public final LinearLayout itemGroupBtn;
    public final ImageButton ivAddBtn;
    public final ImageButton ivBack2;
    public final ImageView ivFilter;
    public final LinearLayout ll;
    public final LinearLayout llHead;
    public final LinearLayout llSearch1;
    public final LinearLayout llSearch2;
    public final TextView searchCancelTv;
    public final LinearLayout searchLl;
    public final TextView tvFilter;
    public final ViewPager2 vp;

    /**
     * _localFieldCount is the number of observable fields the concrete subclass tracks. The view
     * arguments fill the public fields once and are never reassigned.
     */
    protected ActivityNewBaziLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, LinearLayout itemBaziku, LinearLayout itemFriend, LinearLayout itemGroupBtn, ImageButton ivAddBtn, ImageButton ivBack2, ImageView ivFilter, LinearLayout ll, LinearLayout llHead, LinearLayout llSearch1, LinearLayout llSearch2, TextView searchCancelTv, LinearLayout searchLl, TextView tvFilter, ViewPager2 vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.itemBaziku = itemBaziku;
        this.itemFriend = itemFriend;
        this.itemGroupBtn = itemGroupBtn;
        this.ivAddBtn = ivAddBtn;
        this.ivBack2 = ivBack2;
        this.ivFilter = ivFilter;
        this.ll = ll;
        this.llHead = llHead;
        this.llSearch1 = llSearch1;
        this.llSearch2 = llSearch2;
        this.searchCancelTv = searchCancelTv;
        this.searchLl = searchLl;
        this.tvFilter = tvFilter;
        this.vp = vp;
    }
    public abstract void setViewModel(@Nullable NewBaziKuVM viewModel);
    @Nullable
    public NewBaziKuVM getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityNewBaziLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component. With attachToRoot true the inflated layout is added to
        // root, otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewBaziLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_new_bazi_library and returns its binding, cast to this type.
        return androidx.databinding.ViewDataBinding.<ActivityNewBaziLibraryBinding>inflateInternal(inflater, R.layout.activity_new_bazi_library, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNewBaziLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout parameters from a container are applied.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewBaziLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument form with a null parent and no attaching.
        return androidx.databinding.ViewDataBinding.<ActivityNewBaziLibraryBinding>inflateInternal(inflater, R.layout.activity_new_bazi_library, null, false, component);
    }
    public static ActivityNewBaziLibraryBinding bind(@NonNull View view) {
        // For a view that was already inflated from activity_new_bazi_library, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewBaziLibraryBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class for the view, and the result is cast to this type.
        return (ActivityNewBaziLibraryBinding)bind(component, view, R.layout.activity_new_bazi_library);
    }
}
