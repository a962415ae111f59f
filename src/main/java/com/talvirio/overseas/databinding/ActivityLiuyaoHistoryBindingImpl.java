/*
 * Connects a LiuYaoHistoryVM to the history screen. It binds the title text both ways, wires the
 * back-button, refresh and load-more commands, reflects the refreshing state, fills the
 * RecyclerView from the item list, and switches two containers depending on whether that list is
 * empty. setViewModel, onFieldChange and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and pushes only the
 * affected values to the views. Input bits are 0x1 refreshing, 0x2 title, 0x4 item list, 0x8 view
 * model and 0x10 full refresh. Observer slots 0, 1 and 2 match the cases in onFieldChange.
 */
package com.talvirio.overseas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvirio.overseas.R;

public class ActivityLiuyaoHistoryBindingImpl extends ActivityLiuyaoHistoryBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rl_title has an id but no binding expression, so it is mapped by id into slot 7 of the
        // bindings array rather than found by a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title.get()
            //         is viewModel.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTitle);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHistoryVM viewModel = mViewModel;
            // viewModel.title
            androidx.databinding.ObservableField viewModelTitle = null;
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTitle = viewModel.title;

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    viewModelTitle.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityLiuyaoHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 8 views: slots 0 to 6 from tagged views
        // in the layout, slot 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLiuyaoHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding tracks (refreshing, title, item list),
        // matching local field ids 0 to 2; array slots 2, 4, 7 and 1 become the base class's
        // ivBack, refreshLayout, rlTitle and tvTitle.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that mapBindings used to locate each bound view, leaving the tag free for
        // app code.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full bind; without it the views keep the layout's static values
        // until some field changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x10 alone is enough because every group mask in
                // executeBindings contains it, e.g. 0x10 & 0x1c is nonzero, so all values are
                // re-read.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has been recorded but executeBindings has not yet
            // applied it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false so the caller knows the variable is not part of this layout.
        if (26 == variableId) {
            setViewModel((com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHistoryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHistoryVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is contained in every group mask (0x1c, 0x18, 0x19, 0x1a), so a new view model
            // makes the next pass re-read every property and move every observer to the new
            // fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; an unknown slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelItemDataList((androidx.databinding.ObservableList<com.talvirio.overseas.mvvm.liuyao.vm.ItemHistoryVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        // Only a whole-field change (BR._all) marks the refreshing bit; returning true asks the
        // base class to rebind, while any other field id is ignored.
        if (fieldId == com.talvirio.overseas.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField ViewModelTitle, int fieldId) {
        // Same pattern for the title field, marking bit 0x2.
        if (fieldId == com.talvirio.overseas.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemDataList(androidx.databinding.ObservableList<com.talvirio.overseas.mvvm.liuyao.vm.ItemHistoryVM> ViewModelItemDataList, int fieldId) {
        // Same pattern for the item list, marking bit 0x4; any change to the list reaches here as
        // a whole-list change.
        if (fieldId == com.talvirio.overseas.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model is null: count 0,
        // refreshing false, null commands, list and title.
        int viewModelItemDataListViewVISIBLEViewGONE = 0;
        int viewModelIndexListCount = 0;
        boolean viewModelItemDataListViewVISIBLE = false;
        java.lang.Object viewModelTitleGet = null;
        boolean viewModelRefreshingGet = false;
        androidx.databinding.ObservableList<com.talvirio.overseas.mvvm.liuyao.vm.ItemHistoryVM> viewModelItemDataList = null;
        boolean viewModelItemDataListViewGONE = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRefreshing = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnBackClick = null;
        com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHistoryVM viewModel = mViewModel;
        int viewModelIndexListCountViewVISIBLEViewGONE = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableField viewModelTitle = null;

        // 0x1f covers all five input bits; the reads below run only if at least one of them is
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1c means the list changed (0x4), the view model changed (0x8) or a full refresh
            // (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.itemDataList
                        viewModelItemDataList = viewModel.itemDataList;
                    }
                    // Observes the list in slot 2 so later changes reach
                    // onChangeViewModelItemDataList; passing null drops any previous observer.
                    updateRegistration(2, viewModelItemDataList);


                    if (viewModelItemDataList != null) {
                        // read viewModel.itemDataList.size()
                        viewModelIndexListCount = viewModelItemDataList.size();
                    }


                    // read viewModel.itemDataList.size() == 0
                    viewModelItemDataListViewGONE = (viewModelIndexListCount) == (0);
                    // read viewModel.itemDataList.size() > 0
                    viewModelItemDataListViewVISIBLE = (viewModelIndexListCount) > (0);
                // Bits 0x20 to 0x100 only record in the local copy which visibility branch was
                // taken; they are never written back to mDirtyFlags. With 0 items mboundView6 is
                // VISIBLE and mboundView3 GONE; with 3 items it is the reverse, and a null view
                // model counts as 0.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelItemDataListViewGONE) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelItemDataListViewVISIBLE) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                        // read viewModel.itemDataList.size() == 0 ? View.VISIBLE : View.GONE
                        viewModelIndexListCountViewVISIBLEViewGONE = viewModelItemDataListViewGONE ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read viewModel.itemDataList.size() > 0 ? View.VISIBLE : View.GONE
                        viewModelItemDataListViewVISIBLEViewGONE = viewModelItemDataListViewVISIBLE ? android.view.View.VISIBLE : android.view.View.GONE;
                }

            // The commands are plain fields with no observer, so they are re-read only when the
            // view model is replaced or on a full refresh (0x18).
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                        // read viewModel.onBackClick
                        viewModelOnBackClick = viewModel.onBackClick;
                    }


            }
            // 0x19 means refreshing changed, the view model changed or a full refresh; safeUnbox
            // turns a null Boolean into false.
            if ((dirtyFlags & 0x19L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.refreshing;
                    }
                    updateRegistration(0, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.get()
                        viewModelRefreshingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshing.get());
                    }
            }
            // 0x1a covers a title change, a new view model or a full refresh; the title field is
            // untyped, so get returns a plain Object.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null view model these pass null commands, so clicks, refresh and load-more
            // are bound to nothing.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelOnBackClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.swiperefresh.ViewAdapter.onOnLoadMoreCommand(this.refreshLayout, viewModelOnLoadMoreCommand);
            me.goldze.mvvmhabit.binding.viewadapter.swiperefresh.ViewAdapter.onRefreshCommand(this.refreshLayout, viewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView3.setVisibility(viewModelItemDataListViewVISIBLEViewGONE);
            // Gives the RecyclerView the view model's item layout binding and its observable list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, viewModelItemBinding, viewModelItemDataList, null, null, null, null);
            this.mboundView6.setVisibility(viewModelIndexListCountViewVISIBLEViewGONE);
        }
        // Runs only on a full refresh: a linear layout manager, no item animator, and the text
        // watcher that feeds tvTitleandroidTextAttrChanged.
        if ((dirtyFlags & 0x10L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setItemAnimator(this.mboundView5, null);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView5, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Pushes the boolean refreshing state through the boolean overload of
            // onRefreshCommand.
            me.goldze.mvvmhabit.binding.viewadapter.swiperefresh.ViewAdapter.onRefreshCommand(this.refreshLayout, viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The untyped title value is cast to CharSequence before it is set on tvTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, (java.lang.CharSequence) viewModelTitleGet);
        }
    }
}
