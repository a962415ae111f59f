/*
 * Concrete binding that keeps the title text, the back button and a two-column RecyclerView in
 * step with a ChooseGuaVM. Each change sets a bit in mDirtyFlags: 0x1 for the view model's title,
 * 0x2 for its item list (both watched through local field slots 0 and 1), 0x4 for a new view
 * model, and 0x8 for the first pass. executeBindings takes and clears these bits under the lock
 * and refreshes only the views tied to them. An inverse listener writes edits of the title text
 * back into viewModel.title.
 */
package com.talvirio.overseas.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.mvvm.liuyao.vm.ChooseGuaVM;
import com.talvirio.overseas.mvvm.liuyao.vm.ItemLiuYaoVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityChooseGuaBindingImpl extends ActivityChooseGuaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. rl_title is placed by id into slot 4 of the bindings
        // array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 4);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvTitleandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of tvTitle, because executeBindings attaches it as a text
        // watcher during setup. It stores the new string into viewModel.title and does nothing if
        // the view model or its title field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.title.get()
            //         is viewModel.title.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTitle);
            // viewModel
            ChooseGuaVM viewModel = mViewModel;
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel.title
            ObservableField<String> viewModelTitle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTitle = viewModel.title;

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    // Calling set notifies observers, so flag 0x1 is raised and the text is bound
                    // again. TextViewBindingAdapter.setText skips text equal to what is already
                    // shown, which keeps this from looping.
                    viewModelTitle.set(callbackArg_0);
                }
            }
        }
    };


    public ActivityChooseGuaBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills five slots: 0 is the root RelativeLayout, 1 is tvTitle, 2 is ivBack, 3
        // is the RecyclerView and 4 is rlTitle, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private ActivityChooseGuaBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 2 is the number of observable local fields: title in slot 0 and itemDataList in slot 1.
        super(bindingComponent, root, 2
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[1]
        );
        this.ivBack.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        // Once the view tags are cleared, the root is linked to this binding and invalidateAll
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, keeping only the setup bit. Every mask tested in
            // executeBindings includes 0x8, so the result is still a full rebind.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the id this binding uses for viewModel, the same id setViewModel notifies. Any
        // other id leaves the binding unchanged and returns false.
        if (26 == variableId) {
            setViewModel((ChooseGuaVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChooseGuaVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass re-read title, itemBinding, itemDataList and onBackClick
            // from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers follow the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelItemDataList((ObservableList<ItemLiuYaoVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // fieldId 0 means the whole observable changed. Any other id is ignored and returns false,
        // so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemDataList(ObservableList<ItemLiuYaoVM> ViewModelItemDataList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a change that arrives
            // during binding sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        ObservableList<ItemLiuYaoVM> viewModelItemDataList = null;
        ObservableField<String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        ItemBinding<ItemLiuYaoVM> viewModelItemBinding = null;
        BindingCommand viewModelOnBackClick = null;
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd covers title, view model and setup. For example, a title change alone (0x1)
                // runs only this branch and the final setText.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (mViewModel != null) {
                                // read viewModel.title
                                viewModelTitle = mViewModel.title;
                        }
                        // Moves slot 0's listener onto the current title field and drops it from
                        // any older one. A null value simply unregisters.
                        updateRegistration(0, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // 0xe covers item list, view model and setup.
                if ((dirtyFlags & 0xeL) != 0) {



                        if (mViewModel != null) {
                                // read viewModel.itemBinding
                                viewModelItemBinding = mViewModel.itemBinding;
                                // read viewModel.itemDataList
                                viewModelItemDataList = mViewModel.itemDataList;
                        }
                        // Moves slot 1's listener onto the current list, so item changes raise
                        // 0x2.
                        updateRegistration(1, viewModelItemDataList);
                }
                if ((dirtyFlags & 0xcL) != 0) {



                        if (mViewModel != null) {
                                // read viewModel.onBackClick
                                viewModelOnBackClick = mViewModel.onBackClick;
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The back command is rebound only for a new view model or on setup.
            ViewAdapter.onClickCommand(this.ivBack, viewModelOnBackClick, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Setup-only work: a grid layout manager with two columns, plus the text watcher that
            // feeds tvTitleandroidTextAttrChanged.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView3, LayoutManagers.grid(2));
            TextViewBindingAdapter.setTextWatcher(this.tvTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // itemBinding and itemDataList are passed together, so the adapter is reset whenever
            // either the list or the view model changes.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelItemBinding, viewModelItemDataList, null, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // viewModelTitleGet stays null when there is no view model or title field, so the text
            // is set to null.
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.itemDataList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
