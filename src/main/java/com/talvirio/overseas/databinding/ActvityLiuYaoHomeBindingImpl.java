/*
 * Binds the LiuYao home screen layout to a LiuYaoHomeVM. It maps the inflated views and six
 * included item bindings, follows the view model's observable fields, and pushes their values into
 * texts, visibilities and click commands. Changes are recorded as bits in mDirtyFlags by
 * invalidateAll, setViewModel and the onChange handlers. executeBindings then takes and clears
 * those bits, re-reads only the fields whose bits are set, updates the matching views and finally
 * runs the included bindings. The title text view is two-way, and its edits flow back into
 * viewModel.title through tvTitleandroidTextAttrChanged.
 */
package com.talvirio.overseas.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lihang.ShadowLayout;
import com.talvirio.overseas.R;
import com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHomeVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActvityLiuYaoHomeBindingImpl extends ActvityLiuYaoHomeBinding {

    /**
     * Describes the includes placed under the view in binding slot 4: six item layouts that land
     * in slots 15 to 20. The 22 matches the total number of binding slots passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(4,
            new String[]{"item_liu_yao_manual", "item_liu_yao_specify", "item_liu_yao_coin", "item_liu_yao_date", "item_liu_yao_word", "item_liu_yao_name"},
            new int[]{15, 16, 17, 18, 19, 20},
            new int[]{R.layout.item_liu_yao_manual, R.layout.item_liu_yao_specify, R.layout.item_liu_yao_coin,
                R.layout.item_liu_yao_date, R.layout.item_liu_yao_word, R.layout.item_liu_yao_name});
        // rl_title has an id but no binding expression, so it is mapped to its own slot 21 and
        // handed to the superclass as the RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 21);
    }
    /**
     * Views with binding expressions but no id are held by their slot index, so mboundView5 is the
     * view found in slot 5.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final ShadowLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * These four includes (manual, specify, date, name) are kept privately, while the word and
     * coin includes are exposed by the superclass as itemWord and llCoin.
     */
    @NonNull
    private final ItemLiuYaoManualBinding mboundView41;
    @NonNull
    private final ItemLiuYaoSpecifyBinding mboundView42;
    @NonNull
    private final ItemLiuYaoDateBinding mboundView43;
    @NonNull
    private final ItemLiuYaoNameBinding mboundView44;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvTitleandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when tvTitle's text changes and copies the current text into viewModel.title. If
        // the view model or its title field is null, the edit is dropped. Setting title fires
        // onChangeViewModelTitle, which sets bit 0x8, so the next pass writes the same text back
        // to the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.title.get()
            //         is viewModel.title.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTitle);
            // localize variables for thread safety
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.title
            ObservableField viewModelTitle = null;
            // viewModel
            LiuYaoHomeVM viewModel = mViewModel;

            // mViewModel is read once into a local, so a setViewModel call from elsewhere cannot
            // swap the model between the null check and the set.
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
     * mapBindings walks the view tree under root and fills a 22-slot array, using the layout's
     * binding tags, sIncludes and sViewsWithIds. The private constructor then casts each slot to
     * its view type.
     */
    public ActvityLiuYaoHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActvityLiuYaoHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields this binding tracks, matching local ids 0 to
        // 9 in onFieldChange.
        super(bindingComponent, root, 10
            , (ItemLiuYaoWordBinding) bindings[19]
            , (ImageView) bindings[2]
            , (ItemLiuYaoCoinBinding) bindings[17]
            , (RelativeLayout) bindings[21]
            , (TextView) bindings[1]
            );
        // Links the included binding to this one so that it is driven from this binding's rebinds.
        setContainedBinding(this.itemWord);
        // Clears the binding tag that mapBindings used to locate the view, so the tag is not read
        // again.
        this.ivBack.setTag(null);
        setContainedBinding(this.llCoin);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ShadowLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (ItemLiuYaoManualBinding) bindings[15];
        setContainedBinding(this.mboundView41);
        this.mboundView42 = (ItemLiuYaoSpecifyBinding) bindings[16];
        setContainedBinding(this.mboundView42);
        this.mboundView43 = (ItemLiuYaoDateBinding) bindings[18];
        setContainedBinding(this.mboundView43);
        this.mboundView44 = (ItemLiuYaoNameBinding) bindings[20];
        setContainedBinding(this.mboundView44);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are filled before any
        // variable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 is the full-rebind flag. Every mask tested in executeBindings contains
                // it, so all branches run, and it alone attaches the title text watcher. Assigning
                // it instead of OR-ing is enough because it already covers all other bits.
                mDirtyFlags = 0x800L;
        }
        // Each include is invalidated as well, because the parent only refreshes its own views.
        mboundView41.invalidateAll();
        mboundView42.invalidateAll();
        llCoin.invalidateAll();
        mboundView43.invalidateAll();
        itemWord.invalidateAll();
        mboundView44.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or any of the six includes does. Its own
     * flags are checked under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView42.hasPendingBindings()) {
            return true;
        }
        if (llCoin.hasPendingBindings()) {
            return true;
        }
        if (mboundView43.hasPendingBindings()) {
            return true;
        }
        if (itemWord.hasPendingBindings()) {
            return true;
        }
        if (mboundView44.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than the view model's, so callers can tell the variable is
     * not part of this layout. A non-LiuYaoHomeVM value passed with that id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the id of the viewModel variable
        if (26 == variableId) {
            setViewModel((LiuYaoHomeVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x400 is part of every dependent mask, so the next pass re-reads every field from the
     * new model. A null model is accepted: texts then become null, int fields unbox to 0, and
     * every guaWay panel is hidden.
     */
    @Override
    public void setViewModel(@Nullable LiuYaoHomeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Forwards the owner to each include so they all observe lifecycle-aware data under the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView42.setLifecycleOwner(lifecycleOwner);
        llCoin.setLifecycleOwner(lifecycleOwner);
        mboundView43.setLifecycleOwner(lifecycleOwner);
        itemWord.setLifecycleOwner(lifecycleOwner);
        mboundView44.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings, and id N sets dirty
     * bit 1 << N, so id 6 (guaWay) sets 0x40. Returning true tells the base class that a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentDateStr((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemWord((ItemLiuYaoWordBinding) object, fieldId);
            case 2 :
                return onChangeViewModelDateType((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelChooseDateStr((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeLlCoin((ItemLiuYaoCoinBinding) object, fieldId);
            case 6 :
                return onChangeViewModelGuaWay((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelGuaWayStr((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelGuaTitle((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelRemarkStr((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed, which is what ObservableField.set reports.
     * Other field ids are ignored and return false, so no rebind is requested.
     */
    private boolean onChangeViewModelCurrentDateStr(ObservableField<String> ViewModelCurrentDateStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemWord(ItemLiuYaoWordBinding ItemWord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 belongs to mask 0xc15, so a dateType change re-evaluates the date text and may
     * switch its source between currentDateStr and chooseDateStr.
     */
    private boolean onChangeViewModelDateType(ObservableField<Integer> ViewModelDateType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * title is a raw ObservableField, so its value is an Object that is later cast to CharSequence
     * for setText.
     */
    private boolean onChangeViewModelTitle(ObservableField ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChooseDateStr(ObservableField<String> ViewModelChooseDateStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlCoin(ItemLiuYaoCoinBinding LlCoin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGuaWay(ObservableField<Integer> ViewModelGuaWay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGuaWayStr(ObservableField<String> ViewModelGuaWayStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGuaTitle(ObservableField<String> ViewModelGuaTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarkStr(ObservableField<String> ViewModelRemarkStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock. A change that arrives during this pass
     * therefore sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or a field is null: null texts,
        // 0 for int fields and false for every visibility check.
        String viewModelCurrentDateStrGet = null;
        ObservableField<Integer> viewModelDateType = null;
        int viewModelDateTypeGet = 0;
        boolean viewModelDateTypeGetJavaLangInteger0 = false;
        Object viewModelTitleGet = null;
        ObservableField<String> viewModelChooseDateStr = null;
        String viewModelChooseDateStrGet = null;
        ObservableField<String> viewModelCurrentDateStr = null;
        String viewModelDateStr = null;
        ObservableField<Integer> viewModelGuaWay = null;
        boolean viewModelGuaWayGetJavaLangInteger1 = false;
        boolean viewModelGuaWayGetJavaLangInteger2 = false;
        boolean viewModelGuaWayGetJavaLangInteger3 = false;
        boolean viewModelGuaWayGetJavaLangInteger4 = false;
        boolean viewModelGuaWayGetJavaLangInteger5 = false;
        boolean viewModelGuaWayGetJavaLangInteger6 = false;
        boolean viewModelGuaWayGetJavaLangInteger7 = false;
        int viewModelGuaWayGet = 0;
        ObservableField<String> viewModelGuaWayStr = null;
        String viewModelGuaWayStrGet = null;
        ObservableField<String> viewModelGuaTitle = null;
        String viewModelGuaTitleGet = null;
        ObservableField<String> viewModelRemarkStr = null;
        String viewModelRemarkStrGet = null;
        BindingCommand viewModelChooseDateClick = null;
        BindingCommand viewModelChooseTitleClick = null;
        BindingCommand viewModelChooseGuaWay = null;
        BindingCommand viewModelCurrentDateClick = null;
        BindingCommand viewModelOnBackClick = null;
        BindingCommand viewModelCollectClick = null;
        BindingCommand viewModelSubmitGua = null;
        LiuYaoHomeVM viewModel = mViewModel;
        ObservableField viewModelTitle = null;

        // 0xfdd is the union of all masks read inside this block. Bits 0x2 (itemWord) and 0x20
        // (llCoin) are not part of it, so changes to those alone skip every read here.
        if ((dirtyFlags & 0xfddL) != 0) {

            // The click commands are plain fields rather than observables, so they are re-read
            // only when the view model changes (0x400) or on a full rebind (0x800).
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read the click commands of viewModel
                        viewModelChooseDateClick = viewModel.chooseDateClick;
                        viewModelChooseTitleClick = viewModel.chooseTitleClick;
                        viewModelChooseGuaWay = viewModel.chooseGuaWay;
                        viewModelCurrentDateClick = viewModel.currentDateClick;
                        viewModelOnBackClick = viewModel.onBackClick;
                        viewModelCollectClick = viewModel.collectClick;
                        viewModelSubmitGua = viewModel.submitGua;
                    }
            }
            // 0xc15 combines currentDateStr (0x1), dateType (0x4) and chooseDateStr (0x10) with
            // the view-model and full-rebind bits.
            if ((dirtyFlags & 0xc15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateType
                        viewModelDateType = viewModel.dateType;
                    }
                    // Subscribes to the current dateType field under local id 2 and replaces
                    // whatever was registered at that id before, so a swapped-out field stops
                    // driving rebinds.
                    updateRegistration(2, viewModelDateType);


                    // read viewModel.dateType.get()
                    viewModelDateTypeGet = ViewDataBinding.safeUnbox(viewModelDateType != null ? viewModelDateType.get() : null);


                    // read ViewModelDateType==0 ? ViewModelCurrentDateStr : ViewModelChooseDateStr
                    viewModelDateTypeGetJavaLangInteger0 = ((viewModelDateTypeGet)) == ((0));
                // Records in the local copy which side of the dateType condition was taken, as
                // flags 12 and 13.
                if((dirtyFlags & 0xc15L) != 0) {
                    if(viewModelDateTypeGetJavaLangInteger0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Only the chosen side is registered and read. A null or 0 dateType unboxes to 0
                // and takes currentDateStr, while a dateType of 2 reads chooseDateStr instead.
                if(viewModelDateTypeGetJavaLangInteger0) {
                        if (viewModel != null) {
                            // read viewModel.currentDateStr
                            viewModelCurrentDateStr = viewModel.currentDateStr;
                        }
                        updateRegistration(0, viewModelCurrentDateStr);


                        if (viewModelCurrentDateStr != null) {
                            // read viewModel.currentDateStr.get()
                            viewModelCurrentDateStrGet = viewModelCurrentDateStr.get();
                        }
                }
                else {
                        if (viewModel != null) {
                            // read viewModel.chooseDateStr
                            viewModelChooseDateStr = viewModel.chooseDateStr;
                        }
                        updateRegistration(4, viewModelChooseDateStr);


                        if (viewModelChooseDateStr != null) {
                            // read viewModel.chooseDateStr.get()
                            viewModelChooseDateStrGet = viewModelChooseDateStr.get();
                        }
                }
            }
            // 0xc08 re-reads the title when bit 0x8 is set or the model changes.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // guaWay picks one input panel through flags 1 to 7. For example, a guaWay of 3 makes
            // only llCoin visible. A value of 0, a value above 7 or a null field leaves every
            // panel hidden.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.guaWay
                        viewModelGuaWay = viewModel.guaWay;
                    }
                    updateRegistration(6, viewModelGuaWay);


                    // read viewModel.guaWay.get()
                    viewModelGuaWayGet = ViewDataBinding.safeUnbox(viewModelGuaWay != null ? viewModelGuaWay.get() : null);


                    // read ViewModelGuaWay.get()==3
                    viewModelGuaWayGetJavaLangInteger3 = ((viewModelGuaWayGet)) == ((3));
                    // read ViewModelGuaWay.get()==7
                    viewModelGuaWayGetJavaLangInteger7 = ((viewModelGuaWayGet)) == ((7));
                    // read ViewModelGuaWay.get()==6
                    viewModelGuaWayGetJavaLangInteger6 = ((viewModelGuaWayGet)) == ((6));
                    // read ViewModelGuaWay.get()==2
                    viewModelGuaWayGetJavaLangInteger2 = ((viewModelGuaWayGet)) == ((2));
                    // read ViewModelGuaWay.get()==5
                    viewModelGuaWayGetJavaLangInteger5 = ((viewModelGuaWayGet)) == ((5));
                    // read ViewModelGuaWay.get()==1
                    viewModelGuaWayGetJavaLangInteger1 = ((viewModelGuaWayGet)) == ((1));
                    // read ViewModelGuaWay.get()==4
                    viewModelGuaWayGetJavaLangInteger4 = ((viewModelGuaWayGet)) == ((4));
            }
            // 0xc80 limits this read to guaWayStr changes (0x80) or a model or full rebind.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.guaWayStr
                        viewModelGuaWayStr = viewModel.guaWayStr;
                    }
                    updateRegistration(7, viewModelGuaWayStr);


                    if (viewModelGuaWayStr != null) {
                        // read viewModel.guaWayStr.get()
                        viewModelGuaWayStrGet = viewModelGuaWayStr.get();
                    }
            }
            // 0xd00 limits this read to guaTitle changes (0x100) or a model or full rebind.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.guaTitle
                        viewModelGuaTitle = viewModel.guaTitle;
                    }
                    updateRegistration(8, viewModelGuaTitle);


                    if (viewModelGuaTitle != null) {
                        // read viewModel.guaTitle.get()
                        viewModelGuaTitleGet = viewModelGuaTitle.get();
                    }
            }
            // 0xe00 limits this read to remarkStr changes (0x200) or a model or full rebind.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remarkStr
                        viewModelRemarkStr = viewModel.remarkStr;
                    }
                    updateRegistration(9, viewModelRemarkStr);


                    if (viewModelRemarkStr != null) {
                        // read viewModel.remarkStr.get()
                        viewModelRemarkStrGet = viewModelRemarkStr.get();
                    }
            }
        }
        // Picks the date text from whichever string the branch above read, so mboundView6 shows a
        // single value chosen by dateType.
        if ((dirtyFlags & 0xc15L) != 0) {

                if(viewModelDateTypeGetJavaLangInteger0) {
                        // read (ViewModelDateType==0 ? ViewModelCurrentDateStr : ViewModelChooseDateStr)
                        viewModelDateStr = viewModelCurrentDateStrGet;
                }
                else {
                        // read (ViewModelDateType==0 ? ViewModelCurrentDateStr : ViewModelChooseDateStr)
                        viewModelDateStr = viewModelChooseDateStrGet;
                }
        }

        // The same view model is pushed into all six includes so that their own expressions read
        // the same state. The back, submit, collect, title, date and gua-way views get their click
        // commands.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.itemWord.setViewModel(viewModel);
            ViewAdapter.onClickCommand(this.ivBack, viewModelOnBackClick, false);
            this.llCoin.setViewModel(viewModel);
            ViewAdapter.onClickCommand(this.mboundView12, viewModelSubmitGua, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelCollectClick, false);
            this.mboundView41.setViewModel(viewModel);
            this.mboundView42.setViewModel(viewModel);
            this.mboundView43.setViewModel(viewModel);
            this.mboundView44.setViewModel(viewModel);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelChooseTitleClick, false);
            ViewAdapter.onClickCommand(this.mboundView7, viewModelChooseDateClick, false);
            ViewAdapter.onClickCommand(this.mboundView8, viewModelCurrentDateClick, false);
            ViewAdapter.onClickCommand(this.mboundView9, viewModelChooseGuaWay, false);
        }
        // Maps guaWay values to views: 1 shows manual, 2 shows specify together with mboundView14,
        // 3 shows coin, 4 shows mboundView11, 5 shows date, 6 shows word and 7 shows name.
        if ((dirtyFlags & 0xc40L) != 0) {

            ViewAdapter.isVisible(this.itemWord.getRoot(), viewModelGuaWayGetJavaLangInteger6);
            ViewAdapter.isVisible(this.llCoin.getRoot(), viewModelGuaWayGetJavaLangInteger3);
            ViewAdapter.isVisible(this.mboundView11, viewModelGuaWayGetJavaLangInteger4);
            ViewAdapter.isVisible(this.mboundView14, viewModelGuaWayGetJavaLangInteger2);
            ViewAdapter.isVisible(this.mboundView41.getRoot(), viewModelGuaWayGetJavaLangInteger1);
            ViewAdapter.isVisible(this.mboundView42.getRoot(), viewModelGuaWayGetJavaLangInteger2);
            ViewAdapter.isVisible(this.mboundView43.getRoot(), viewModelGuaWayGetJavaLangInteger5);
            ViewAdapter.isVisible(this.mboundView44.getRoot(), viewModelGuaWayGetJavaLangInteger7);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, viewModelGuaWayStrGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, viewModelRemarkStrGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelGuaTitleGet);
        }
        if ((dirtyFlags & 0xc15L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, viewModelDateStr);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The raw title value is cast to CharSequence, so a non-text value stored in title
            // would throw here.
            TextViewBindingAdapter.setText(this.tvTitle, (CharSequence) viewModelTitleGet);
        }
        // The watcher is attached only on a full rebind. Replacing the view model does not need a
        // new watcher, because the listener reads mViewModel at the moment the text changes.
        if ((dirtyFlags & 0x800L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.tvTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvTitleandroidTextAttrChanged);
        }
        // The includes run after this binding has given them their view model and visibility, so
        // they bind against the current model in the same pass.
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView42);
        executeBindingsOn(llCoin);
        executeBindingsOn(mboundView43);
        executeBindingsOn(itemWord);
        executeBindingsOn(mboundView44);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentDateStr
        flag 1 (0x2L): itemWord
        flag 2 (0x4L): viewModel.dateType
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.chooseDateStr
        flag 5 (0x20L): llCoin
        flag 6 (0x40L): viewModel.guaWay
        flag 7 (0x80L): viewModel.guaWayStr
        flag 8 (0x100L): viewModel.guaTitle
        flag 9 (0x200L): viewModel.remarkStr
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.dateType != 0
        flag 13 (0x2000L): viewModel.dateType == 0
    flag mapping end*/
}
