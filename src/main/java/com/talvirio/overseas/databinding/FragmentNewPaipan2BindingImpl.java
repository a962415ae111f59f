/*
 * mapBindings fills 45 slots: views without ids that the binding touches (0-8), included bindings
 * and their containers (9-21), and views with ids (22-44). The constructor passes the named views
 * to the base, keeps the containers and includes, and wires the tab and toggle clicks to write
 * into PaiPanVM. executeBindings reads seven LiveData fields and registers them so that a change
 * reaches onFieldChange and schedules another pass. It then sets visibility and text, pushes the
 * view model into each include as BR.vm, and runs their bindings. The includes array is the single
 * list that every invalidate, pending check, lifecycle and bind step walks.
 */
package com.talvirio.overseas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.BR;
import com.talvirio.overseas.R;

/**
 * Binding of fragment_new_paipan_2, the chart page. It holds the four plates (xipan, hengpan,
 * shupan, tuwen; included layouts in the container mboundView8) and shows the one that
 * viewModel.paipanStateIndex names (0-3), the tabs setting it; the decade and year rows
 * (container 13) or the eighty-year list (container 16) as viewModel.swithState is off or on; the
 * months (container 18); the day/hour block (container 20) while viewModel.isOpenLiuRiLiuShi is
 * on, with the selected day's dates; and the place used for true solar time.
 */
public class FragmentNewPaipan2BindingImpl extends FragmentNewPaipan2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 45 is the size of the whole slot array. Each setIncludes call names a container
        // slot, the include tags inside it, the slots they take and their layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(8,
            new String[] {"layout_paipan_xipan_view", "layout_paipan_hengpan_view", "layout_paipan_shupan_view", "layout_paipan_tuwen_view"},
            new int[] {9, 10, 11, 12},
            new int[] {R.layout.layout_paipan_xipan_view, R.layout.layout_paipan_hengpan_view, R.layout.layout_paipan_shupan_view, R.layout.layout_paipan_tuwen_view});
        sIncludes.setIncludes(13,
            new String[] {"layout_dayun_view", "layout_liunian_view"},
            new int[] {14, 15},
            new int[] {R.layout.layout_dayun_view, R.layout.layout_liunian_view});
        sIncludes.setIncludes(16,
            new String[] {"layout_liunian_80_view"},
            new int[] {17},
            new int[] {R.layout.layout_liunian_80_view});
        sIncludes.setIncludes(18,
            new String[] {"layout_liuyue_view"},
            new int[] {19},
            new int[] {R.layout.layout_liuyue_view});
        sIncludes.setIncludes(20,
            new String[] {"layout_liushi_view"},
            new int[] {21},
            new int[] {R.layout.layout_liushi_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 22);
        sViewsWithIds.put(R.id.xipan_item_tv, 23);
        sViewsWithIds.put(R.id.xipan_item_indicator, 24);
        sViewsWithIds.put(R.id.hengpan_item_tv, 25);
        sViewsWithIds.put(R.id.hengpan_item_indicator, 26);
        sViewsWithIds.put(R.id.shupan_item_tv, 27);
        sViewsWithIds.put(R.id.shupan_item_indicator, 28);
        sViewsWithIds.put(R.id.tuwen_item_tv, 29);
        sViewsWithIds.put(R.id.tuwen_item_indicator, 30);
        sViewsWithIds.put(R.id.area_layout1, 31);
        sViewsWithIds.put(R.id.area_layout2, 32);
        sViewsWithIds.put(R.id.ganzhi_tushi_btn, 33);
        sViewsWithIds.put(R.id.TianGanRelation_tv, 34);
        sViewsWithIds.put(R.id.DiZhiRelation_tv, 35);
        sViewsWithIds.put(R.id.GanZhiCooperateStr_tv, 36);
        sViewsWithIds.put(R.id.qiyun_start_tv, 37);
        sViewsWithIds.put(R.id.jieqi_tv, 38);
        sViewsWithIds.put(R.id.mingguan_tv, 39);
        sViewsWithIds.put(R.id.taiyuan_tv, 40);
        sViewsWithIds.put(R.id.shenxiao_tv, 41);
        sViewsWithIds.put(R.id.constellation_tv, 42);
        sViewsWithIds.put(R.id.swith_btn, 43);
        sViewsWithIds.put(R.id.liuri_rv, 44);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @Nullable
    private final LayoutPaipanXipanViewBinding mboundView9;
    @Nullable
    private final LayoutPaipanHengpanViewBinding mboundView10;
    @Nullable
    private final LayoutPaipanShupanViewBinding mboundView11;
    @Nullable
    private final LayoutPaipanTuwenViewBinding mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @Nullable
    private final LayoutDayunViewBinding mboundView14;
    @Nullable
    private final LayoutLiunianViewBinding mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @Nullable
    private final LayoutLiunian80ViewBinding mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @Nullable
    private final LayoutLiuyueViewBinding mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @Nullable
    private final LayoutLiushiViewBinding mboundView21;
    private final ViewDataBinding[] includes;

    public FragmentNewPaipan2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the highest slot, 44, plus one, and must agree with the sizes used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentNewPaipan2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed-field slots the base allocates; executeBindings registers
        // LiveData in slots 0-6.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[37]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Switch) bindings[43]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tags mapBindings used to locate these views that have no ids.
        this.areaAndTaiyangTv.setTag(null);
        this.hengpanItem.setTag(null);
        this.liuDateTimeTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LayoutPaipanXipanViewBinding) bindings[9];
        // setContainedBinding ties the include to this binding, so the include's rebinds are
        // driven by this binding's passes.
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (LayoutPaipanHengpanViewBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (LayoutPaipanShupanViewBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (LayoutPaipanTuwenViewBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LayoutDayunViewBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (LayoutLiunianViewBinding) bindings[15];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LayoutLiunian80ViewBinding) bindings[17];
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LayoutLiuyueViewBinding) bindings[19];
        setContainedBinding(this.mboundView19);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (LayoutLiushiViewBinding) bindings[21];
        setContainedBinding(this.mboundView21);
        // Every include appears here once. invalidateAll, hasPendingBindings, setLifecycleOwner
        // and executeBindings all iterate this array, so an include left out would be skipped by
        // all four.
        this.includes = new ViewDataBinding[] {mboundView9, mboundView10, mboundView11, mboundView12,
                mboundView14, mboundView15, mboundView17, mboundView19, mboundView21};
        this.openLiuriLiunianTv.setTag(null);
        this.shupanItem.setTag(null);
        this.tuwenItem.setTag(null);
        this.xipanItem.setTag(null);
        // The tabs choose the plate; the toggle opens or closes the day/hour block.
        this.xipanItem.setOnClickListener(v -> setPlate(0));
        this.hengpanItem.setOnClickListener(v -> setPlate(1));
        this.shupanItem.setOnClickListener(v -> setPlate(2));
        this.tuwenItem.setOnClickListener(v -> setPlate(3));
        // The toggle treats a null value as false, so the first tap on a fresh model sets it to
        // true. While no view model is set, the tap does nothing.
        this.openLiuriLiunianTv.setOnClickListener(v -> {
            com.talvirio.overseas.PaiPanVM viewModel = mViewModel;
            if (viewModel != null) {
                // setValue must be called on the main thread, which is where click listeners run.
                viewModel.isOpenLiuRiLiuShi.setValue(!Boolean.TRUE.equals(viewModel.isOpenLiuRiLiuShi.getValue()));
            }
        });
        setRootTag(root);
        // Called last because invalidateAll walks includes, which has to be assigned first.
        invalidateAll();
    }

    /**
     * Writes the tab's index into paipanStateIndex. The LiveData change then triggers a pass that
     * shows that plate, provided a lifecycle owner is set. With no view model the tap does
     * nothing.
     */
    private void setPlate(int index) {
        com.talvirio.overseas.PaiPanVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.paipanStateIndex.setValue(index);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 marks a full rebind. The includes are invalidated too, so a full pass
                // redraws them as well.
                mDirtyFlags = 0x200L;
        }
        // Null entries are skipped because the include bindings are declared @Nullable.
        for (ViewDataBinding include : includes) {
            if (include != null) {
                include.invalidateAll();
            }
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here, so a caller waiting for idle waits
        // for the includes as well.
        for (ViewDataBinding include : includes) {
            if (include != null && include.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is handled here; the includes receive their BR.vm from
        // executeBindings.
        if (BR.viewModel == variableId) {
            setViewModel((com.talvirio.overseas.PaiPanVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.talvirio.overseas.PaiPanVM ViewModel) {
        // The model is assigned before the flag and the notification, so listeners and the next
        // pass already see the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData registered inside the includes be observed under the
        // same lifecycle.
        for (ViewDataBinding include : includes) {
            if (include != null) {
                include.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes arrive with BR._all as fieldId. For example, a change in swithState
        // (slot 1) sets bit 0x2 and returns true, and the base class then schedules a rebind.
        // Other ids, and slots outside 0-7, are ignored.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 7) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Every pass recomputes all views regardless of which bits are set; the flags only decide
        // whether a pass is pending. Clearing first means a change that arrives mid-pass marks the
        // binding dirty again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Reading mViewModel once into a local keeps the whole pass on one object, even if
        // setViewModel runs meanwhile.
        com.talvirio.overseas.PaiPanVM viewModel = mViewModel;
        Integer plate = null;
        Boolean swith = null;
        Boolean open = null;
        String solarTime = null;
        Boolean useSolarTime = null;
        String gongli = null;
        String nongli = null;
        if (viewModel != null) {
            // These slot numbers are the localFieldId that onFieldChange later receives. Without a
            // lifecycle owner, LiveData registered here is not observed, so changes do not trigger
            // passes.
            updateLiveDataRegistration(0, viewModel.paipanStateIndex);
            updateLiveDataRegistration(1, viewModel.swithState);
            updateLiveDataRegistration(2, viewModel.isOpenLiuRiLiuShi);
            updateLiveDataRegistration(3, viewModel.solarTimeStr);
            updateLiveDataRegistration(4, viewModel.isUseSolarTime);
            updateLiveDataRegistration(5, viewModel.selectGongliStr);
            updateLiveDataRegistration(6, viewModel.selectNongliStr);
            plate = viewModel.paipanStateIndex.getValue();
            swith = viewModel.swithState.getValue();
            open = viewModel.isOpenLiuRiLiuShi.getValue();
            solarTime = viewModel.solarTimeStr.getValue();
            useSolarTime = viewModel.isUseSolarTime.getValue();
            gongli = viewModel.selectGongliStr.getValue();
            nongli = viewModel.selectNongliStr.getValue();
        } else {
            // With no view model, all seven registrations are dropped, so LiveData from an earlier
            // model no longer triggers passes.
            for (int i = 0; i < 7; i++) {
                updateLiveDataRegistration(i, null);
            }
        }
        // A null index, whether from no view model or an unset value, shows the plate at index 1.
        // For example, plate 3 shows only mboundView12 and hides 9-11.
        int plateIndex = plate == null ? 1 : plate;
        // Boolean.TRUE.equals treats null as false, so a missing switch value shows container 13
        // and hides 16.
        boolean showEighty = Boolean.TRUE.equals(swith);
        boolean showDays = Boolean.TRUE.equals(open);

        showInclude(mboundView9, plateIndex == 0);
        showInclude(mboundView10, plateIndex == 1);
        showInclude(mboundView11, plateIndex == 2);
        showInclude(mboundView12, plateIndex == 3);
        this.mboundView13.setVisibility(showEighty ? View.GONE : View.VISIBLE);
        this.mboundView16.setVisibility(showEighty ? View.VISIBLE : View.GONE);
        this.mboundView20.setVisibility(showDays ? View.VISIBLE : View.GONE);
        // The label alternates between two fixed strings: one while the day/hour block is open,
        // the other while it is closed.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openLiuriLiunianTv,
                showDays ? "收起流日流時" : "展開流日流時");
        // A null solarTime shows the first fixed string. The suffix is the true-solar-time one
        // only when useSolarTime is TRUE; null or false selects the other suffix.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaAndTaiyangTv,
                (solarTime == null ? "未知" : solarTime) + (Boolean.TRUE.equals(useSolarTime) ? " 真太陽時" : " 平太陽時"));
        // A null gongli clears the text even when nongli is set. With gongli "A" and nongli "B"
        // the text is "A  B", with two spaces; with nongli null it is just "A".
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liuDateTimeTv,
                gongli == null ? null : gongli + (nongli == null ? "" : "  " + nongli));

        // Every include, hidden ones too, receives the model as BR.vm. An include without that
        // variable returns false from setVariable, and that result is ignored here.
        for (ViewDataBinding include : includes) {
            if (include != null) {
                include.setVariable(BR.vm, viewModel);
            }
        }
        // Runs after the variables are set, so each include binds the new model in this same pass
        // and its views are current when this method returns.
        for (ViewDataBinding include : includes) {
            if (include != null) {
                executeBindingsOn(include);
            }
        }
    }

    /**
     * Hides or shows an include through its root view; a null include is ignored.
     */
    private static void showInclude(@Nullable ViewDataBinding include, boolean visible) {
        if (include != null) {
            include.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
