/*
 * Binds the views of one screen to a NewBaziKuVM, using three of its LiveData values: page tab
 * index, search mode and search-empty. Each change sets a bit in mDirtyFlags: 0x1 pageTabIndex,
 * 0x2 isSearch, 0x4 isSearchEnpty, 0x8 a new view model, and 0x10 a full rebind. executeBindings
 * takes and clears the bits under a lock. It then recomputes only the groups whose mask (0x19,
 * 0x1a, 0x1c) is hit and pushes colors and visibilities onto the views. Four click callbacks flow
 * back through _internalCallbackOnClick into setPageTabIndex and setIsSearch on the same view
 * model.
 */
package com.talvirio.overseas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvirio.overseas.R;

import me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter;

/**
 * Implements the generated callback Listener so that each of the four OnClickListener instances
 * calls _internalCallbackOnClick with its own source id.
 */
public class ActivityNewBaziLibraryBindingImpl extends ActivityNewBaziLibraryBinding implements com.talvirio.overseas.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression are found by id and placed in slots 12 to 20.
        // Slots 0 to 11 hold the tagged views, which together fill the 21 slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll, 12);
        sViewsWithIds.put(R.id.ll_head, 13);
        sViewsWithIds.put(R.id.iv_back2, 14);
        sViewsWithIds.put(R.id.iv_add_btn, 15);
        sViewsWithIds.put(R.id.item_group_btn, 16);
        sViewsWithIds.put(R.id.tv_filter, 17);
        sViewsWithIds.put(R.id.iv_filter, 18);
        sViewsWithIds.put(R.id.et_search, 19);
        sViewsWithIds.put(R.id.vp, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shown only while isSearchEnpty holds true, otherwise GONE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * mboundView2 and mboundView5 get the text color for tab 0 and tab 1, and mboundView3 and
     * mboundView6 the matching markers, set to VISIBLE or INVISIBLE from pageTabIndex.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback74;
    /**
     * The number in each name does not match its source id. mCallback72 is id 1 on itemBaziku, 73
     * is id 2 on itemFriend, 74 is id 3 on searchLl, and 75 is id 4 on searchCancelTv.
     */
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback73;

    public ActivityNewBaziLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 21-slot array from the layout tags and
        // sViewsWithIds; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityNewBaziLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields. It matches localFieldId 0 to 2 in
        // onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[20]
            );
        // Clears the tags that mapBindings used to locate these views, now that they are held in
        // fields.
        this.itemBaziku.setTag(null);
        this.itemFriend.setTag(null);
        this.llSearch1.setTag(null);
        this.llSearch2.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.searchCancelTv.setTag(null);
        this.searchLl.setTag(null);
        // Stores this binding on the root view so that data binding can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback74 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 3);
        // The ids 1 to 4 given here pick the case in _internalCallbackOnClick.
        mCallback72 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 1);
        mCallback75 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 4);
        mCallback73 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x10 and schedules the first bind, which is
        // also the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to every mask in executeBindings, so the next pass recomputes every
                // group.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a new view model, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 26 is the view model variable id, the same id that setViewModel notifies. Any other id
        // returns false and changes nothing.
        boolean variableSet = true;
        if (26 == variableId) {
            setViewModel((com.talvirio.overseas.ui.newbazilibrary.NewBaziKuVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talvirio.overseas.ui.newbazilibrary.NewBaziKuVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three masks, so each LiveData is read again and registered
            // against the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class to schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageTabIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSearch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSearchEnpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageTabIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPageTabIndex, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the flag. Any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSearch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSearchEnpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSearchEnpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPageTabIndex = null;
        int viewModelIsSearchEnptyViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPageTabIndexGetValueInt0ViewTextColorJavaLangString352B1DViewTextColorJavaLangString999999 = null;
        int viewModelIsSearchViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSearch = null;
        java.lang.String viewModelPageTabIndexGetValueInt1ViewTextColorJavaLangString352B1DViewTextColorJavaLangString999999 = null;
        int viewModelPageTabIndexGetValueInt1ViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSearchEnpty = null;
        boolean viewModelPageTabIndexGetValueInt1 = false;
        int viewModelPageTabIndexGetValueInt0ViewVISIBLEViewINVISIBLE = 0;
        // The view model is read once into a local so that the whole pass works against one
        // instance, even if setViewModel runs meanwhile.
        com.talvirio.overseas.ui.newbazilibrary.NewBaziKuVM viewModel = mViewModel;
        int viewModelPageTabIndexGetValueInt01 = 0;
        java.lang.Integer viewModelPageTabIndexGetValue = null;
        boolean viewModelPageTabIndexGetValueInt0 = false;
        java.lang.Boolean viewModelIsSearchEnptyGetValue = null;
        boolean viewModelIsSearchEnptyGetValueInt0 = false;
        java.lang.Boolean viewModelIsSearchGetValue = null;
        boolean viewModelIsSearchGetValueInt0 = false;
        int viewModelIsSearchViewGONEViewVISIBLE2 = 0;

        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pageTabIndex
                    viewModelPageTabIndex = viewModel.pageTabIndex;
                }
                // Registering null, when the view model or its field is null, drops any observer
                // left in slot 0 from an earlier view model.
                updateLiveDataRegistration(0, viewModelPageTabIndex);

                if (viewModelPageTabIndex != null) {
                    // read viewModel.pageTabIndex.getValue()
                    viewModelPageTabIndexGetValue = viewModelPageTabIndex.getValue();
                }

                // safeUnbox turns a null value into 0, so an unset index styles tab 0 as selected.
                viewModelPageTabIndexGetValueInt01 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPageTabIndexGetValue);
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelPageTabIndexGetValueInt01 == (1)) {
                        // The higher bits set in these branches go only into the local copy and
                        // record which branch was taken; mDirtyFlags is not touched.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelPageTabIndexGetValueInt01 == (0)) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read (viewModel.pageTabIndex.getValue()) == (1)
                viewModelPageTabIndexGetValueInt1 = (viewModelPageTabIndexGetValueInt01) == (1);
                // read (viewModel.pageTabIndex.getValue()) == (0)
                viewModelPageTabIndexGetValueInt0 = (viewModelPageTabIndexGetValueInt01) == (0);
            // For example, index 1 gives tab 1 the color #352B1D with its marker VISIBLE, and tab
            // 0 the color #999999 with its marker INVISIBLE. An index of 2 leaves both tabs grey
            // with both markers INVISIBLE.
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelPageTabIndexGetValueInt1) {
                        viewModelPageTabIndexGetValueInt1ViewTextColorJavaLangString352B1DViewTextColorJavaLangString999999 = "#352B1D";
                        viewModelPageTabIndexGetValueInt1ViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
                }
                else {
                        viewModelPageTabIndexGetValueInt1ViewTextColorJavaLangString352B1DViewTextColorJavaLangString999999 = "#999999";
                        viewModelPageTabIndexGetValueInt1ViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelPageTabIndexGetValueInt0) {
                        viewModelPageTabIndexGetValueInt0ViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
                        viewModelPageTabIndexGetValueInt0ViewTextColorJavaLangString352B1DViewTextColorJavaLangString999999 = "#352B1D";
                }
                else {
                        viewModelPageTabIndexGetValueInt0ViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                        viewModelPageTabIndexGetValueInt0ViewTextColorJavaLangString352B1DViewTextColorJavaLangString999999 = "#999999";
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSearch
                    viewModelIsSearch = viewModel.isSearch;
                }
                // Slot 1 is re-registered on each recompute, so a replaced view model's isSearch
                // is no longer observed.
                updateLiveDataRegistration(1, viewModelIsSearch);

                if (viewModelIsSearch != null) {
                    // read viewModel.isSearch.getValue()
                    viewModelIsSearchGetValue = viewModelIsSearch.getValue();
                }

                // A null isSearch unboxes to false, which counts as not searching.
                viewModelIsSearchGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSearchGetValue);
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelIsSearchGetValueInt0) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
            }

                // read (viewModel.isSearch.getValue()) ? View.GONE : View.VISIBLE
                viewModelIsSearchViewGONEViewVISIBLE2 = ((viewModelIsSearchGetValueInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (viewModel.isSearch.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsSearchViewVISIBLEViewGONE = ((viewModelIsSearchGetValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSearchEnpty
                    viewModelIsSearchEnpty = viewModel.isSearchEnpty;
                }
                // Slot 2 follows the same rule as the other two: null clears the observer.
                updateLiveDataRegistration(2, viewModelIsSearchEnpty);

                if (viewModelIsSearchEnpty != null) {
                    // read viewModel.isSearchEnpty.getValue()
                    viewModelIsSearchEnptyGetValue = viewModelIsSearchEnpty.getValue();
                }

                // A null value unboxes to false, so mboundView11 stays GONE.
                viewModelIsSearchEnptyGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSearchEnptyGetValue);
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelIsSearchEnptyGetValueInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read (viewModel.isSearchEnpty.getValue()) ? View.VISIBLE : View.GONE
                if(viewModelIsSearchEnptyGetValueInt0) {
                            viewModelIsSearchEnptyViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                            viewModelIsSearchEnptyViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }

            // Listeners are set only on a full rebind, because the four callbacks are fixed for
            // the life of this binding.
            if ((dirtyFlags & 0x10L) != 0) {

            this.itemBaziku.setOnClickListener(mCallback72);
            this.itemFriend.setOnClickListener(mCallback73);
            this.searchCancelTv.setOnClickListener(mCallback75);
            this.searchLl.setOnClickListener(mCallback74);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // isSearch true hides llSearch1 and shows llSearch2; false does the reverse, so
            // exactly one of the two is visible.
            this.llSearch1.setVisibility(viewModelIsSearchViewGONEViewVISIBLE2);
            this.llSearch2.setVisibility(viewModelIsSearchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView11.setVisibility(viewModelIsSearchEnptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The color is passed as a string to the library's ViewAdapter.setTextColor.
            ViewAdapter.setTextColor(this.mboundView2, viewModelPageTabIndexGetValueInt0ViewTextColorJavaLangString352B1DViewTextColorJavaLangString999999);
            this.mboundView3.setVisibility(viewModelPageTabIndexGetValueInt0ViewVISIBLEViewINVISIBLE);
            ViewAdapter.setTextColor(this.mboundView5, viewModelPageTabIndexGetValueInt1ViewTextColorJavaLangString352B1DViewTextColorJavaLangString999999);
            this.mboundView6.setVisibility(viewModelPageTabIndexGetValueInt1ViewVISIBLEViewINVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.talvirio.overseas.ui.newbazilibrary.NewBaziKuVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null view model makes the click do nothing, and an id outside 1 to 4 falls through
        // with no effect.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 1, itemBaziku, selects tab 0.
                    viewModel.setPageTabIndex(0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 2, itemFriend, selects tab 1.
                    viewModel.setPageTabIndex(1);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 3, searchLl, turns search mode on. The resulting isSearch change
                    // reaches llSearch1 and llSearch2 through onFieldChange.
                    viewModel.setIsSearch(true);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 4, searchCancelTv, turns search mode off.
                    viewModel.setIsSearch(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
