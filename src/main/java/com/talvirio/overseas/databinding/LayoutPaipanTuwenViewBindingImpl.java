/*
 * Shows the four pillars of vm.paipanLiveData's PaiPanResult, one column per pillar from year to
 * hour, and repaints them when that LiveData or vm.paiPanColorStr changes. The constructor
 * collects 17 views. Stems and branches sit at bindings 1..8; the hidden-stem and ten-god views
 * sit at 9..16 and reach this class through the superclass fields. All four kinds are gathered
 * into per-column arrays, so later code indexes every kind by the same column 0..3. Taps read the
 * result afresh through onCellClick. executeBindings redraws every cell from the current values
 * each time it runs.
 */
package com.talvirio.overseas.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.BR;

/**
 * Binding of layout_paipan_tuwen_view, the picture plate: for each pillar (year, month, day,
 * hour) its stem (mboundView1..4) and branch (mboundView5..8) in their element colours, the hidden
 * stems (zanggan*TvH) and their ten gods (shishen*Tv2H). A tap on a stem or branch asks vm for
 * its explanation.
 */
public class LayoutPaipanTuwenViewBindingImpl extends LayoutPaipanTuwenViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView[] tianGanViews = new android.widget.TextView[4];
    @NonNull
    private final android.widget.TextView[] diZhiViews = new android.widget.TextView[4];
    @NonNull
    private final android.widget.TextView[] zangGanViews;
    @NonNull
    private final android.widget.TextView[] shiShenViews;

    public LayoutPaipanTuwenViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutPaipanTuwenViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, paipanLiveData and paiPanColorStr. The
        // eight views at indices 9–16 are passed in the order of the superclass constructor, which
        // sets the zanggan* and shishen* fields used below.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Column i takes stem bindings[1 + i] and branch bindings[5 + i], so column 2 uses views 3
        // and 7.
        for (int i = 0; i < 4; i++) {
            tianGanViews[i] = (android.widget.TextView) bindings[1 + i];
            tianGanViews[i].setTag(null);
            diZhiViews[i] = (android.widget.TextView) bindings[5 + i];
            diZhiViews[i].setTag(null);
        }
        // These arrays can be built only after super() has filled the inherited fields; their
        // order must match the columns of the stem and branch arrays.
        zangGanViews = new android.widget.TextView[]{zangganNianzhuTvH, zangganYuezhuTvH, zangganRizhuTvH, zangganShizhuTvH};
        shiShenViews = new android.widget.TextView[]{shishenNianzhuTv2H, shishenYuezhuTv2H, shishenRizhuTv2H, shishenShizhuTv2H};
        for (int i = 0; i < 4; i++) {
            zangGanViews[i].setTag(null);
            shiShenViews[i].setTag(null);
            final int column = i;
            // The stem flag picks getTianGan or getDiZhi in onCellClick, and column picks the
            // entry.
            tianGanViews[i].setOnClickListener(v -> onCellClick(v, true, column));
            diZhiViews[i].setOnClickListener(v -> onCellClick(v, false, column));
        }
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every level of the result is checked again at tap time, so a tap made before data arrives
     * does nothing. A tap on the day branch (column 2) passes getDiZhi() entry 2, or null if the
     * list is shorter, to vm.paiPaiOnClick together with the tapped view.
     */
    private void onCellClick(View view, boolean stem, int column) {
        com.talvirio.overseas.PaiPanVM vm = mVm;
        if (vm == null || vm.paipanLiveData.getValue() == null || vm.paipanLiveData.getValue().getData() == null
                || vm.paipanLiveData.getValue().getData().getPaiPanResult() == null) {
            return;
        }
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO result = vm.paipanLiveData.getValue().getData().getPaiPanResult();
        java.util.List<String> list = stem ? result.getTianGan() : result.getDiZhi();
        if (list != null) {
            vm.paiPaiOnClick(view, getFromList(list, column));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 only marks that a full pass is pending; executeBindings does not test
                // individual bits.
                mDirtyFlags = 0x8L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.vm == variableId) {
            setVm((com.talvirio.overseas.PaiPanVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable com.talvirio.overseas.PaiPanVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 records the vm change before the rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (paipanLiveData) and local field 1 (paiPanColorStr) are observed;
        // other ids return false and cause no rebind.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All pending bits are cleared together, because the pass below always redraws all
            // four columns.
            mDirtyFlags = 0;
        }
        com.talvirio.overseas.PaiPanVM vm = mVm;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO result = null;
        java.util.HashMap<String, String> colors = null;
        if (vm != null) {
            // The LiveData are registered again on every pass so that observation follows the
            // current vm; with no vm the registrations are dropped.
            updateLiveDataRegistration(0, vm.paipanLiveData);
            updateLiveDataRegistration(1, vm.paiPanColorStr);
            com.talvirio.overseas.ben.PaiPanDataBean bean = vm.paipanLiveData.getValue();
            if (bean != null && bean.getData() != null) {
                result = bean.getData().getPaiPanResult();
            }
            colors = vm.paiPanColorStr.getValue();
        } else {
            updateLiveDataRegistration(0, null);
            updateLiveDataRegistration(1, null);
        }
        for (int i = 0; i < 4; i++) {
            // Each list is read on its own, so a short list blanks only its own cells, and a null
            // result blanks all four columns.
            String gan = result == null ? null : getFromList(result.getTianGan(), i);
            String zhi = result == null ? null : getFromList(result.getDiZhi(), i);
            String cangGan = result == null ? null : getFromList(result.getCangGan(), i);
            String cangGanShiShen = result == null ? null : getFromList(result.getCangGanShiShen(), i);
            setColoredText(tianGanViews[i], gan, colors);
            setColoredText(diZhiViews[i], zhi, colors);
            // With a vm, the hidden stems go through vm.getSpan; without one, the plain string is
            // shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(zangGanViews[i],
                    vm == null ? cangGan : vm.getSpan(cangGan));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(shiShenViews[i], cangGanShiShen);
        }
    }

    /**
     * The colour is looked up by the cell's own text, e.g. text "甲" takes colors.get("甲"). A text
     * with no entry, or a missing map, keeps the view's previous colour; null text empties the
     * view.
     */
    private static void setColoredText(android.widget.TextView view, String text, java.util.HashMap<String, String> colors) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(view, text);
        String color = (text == null || colors == null) ? null : colors.get(text);
        if (color != null) {
            view.setTextColor(Color.parseColor(color));
        }
    }
}
