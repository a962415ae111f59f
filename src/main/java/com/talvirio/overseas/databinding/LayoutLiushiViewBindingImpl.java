/*
 * Binds twelve hour cells to the PaiPanVM set through setVm or setVariable. The constructor wires
 * the root and cells 1..12 and gives each cell a click listener that writes its index into
 * vm.liushiSelectIndex. That LiveData is one of the three registered in executeBindings, so a tap
 * comes back through onFieldChange. onFieldChange sets a dirty bit and asks for a rebind, and
 * executeBindings then redraws every cell. Dirty bits only gate whether a pass is pending: each
 * pass reads the current values of all three LiveData and repaints everything.
 */
package com.talvirio.overseas.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.BR;

/**
 * Binding of layout_liushi_view: the twelve hours of the selected day (vm.liushiLiveDataList),
 * each TextView mboundView1..12 showing the hour, its stem-branch and ten gods; the selected hour
 * (vm.liushiSelectIndex) in lsColors[0], the others in lsColors[1]. A tap selects that hour.
 */
public class LayoutLiushiViewBindingImpl extends LayoutLiushiViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * With twelve hour views plus the root, mapBindings collects HOURS + 1 = 13 views: bindings[0]
     * is the LinearLayout and bindings[1..12] are the hours in order.
     */
    private static final int HOURS = 12;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView[] mboundViews = new android.widget.TextView[HOURS];

    public LayoutLiushiViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, HOURS + 1, sIncludes, sViewsWithIds));
    }
    private LayoutLiushiViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields; ids 0, 1 and 2 are the ones
        // executeBindings registers and onFieldChange accepts.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        for (int i = 0; i < HOURS; i++) {
            // Each listener captures its own index and reads mVm only when tapped, so a vm set
            // after construction is used, and a tap with no vm does nothing.
            final int index = i;
            mboundViews[i] = (android.widget.TextView) bindings[i + 1];
            mboundViews[i].setTag(null);
            mboundViews[i].setOnClickListener(v -> {
                com.talvirio.overseas.PaiPanVM vm = mVm;
                if (vm != null) {
                    vm.liushiSelectIndex.setValue(index);
                }
            });
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true; executeBindings redraws
                // everything whichever bit is set.
                mDirtyFlags = 0x10L;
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
            // Bit 0x8 records the vm change; the rebind then registers the new vm's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData updates report field id BR._all. Only ids 0–2 mark a bit, e.g. a change of
        // liushiSelectIndex (id 1) sets 0x2, and returning true lets the base class schedule the
        // rebind.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during the pass
        // sets a new bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvirio.overseas.PaiPanVM vm = mVm;
        java.util.List<com.talvirio.overseas.ben.LiuRiAndLiuShiBean> hours = null;
        Integer selected = null;
        java.util.List<java.lang.String> colors = null;
        if (vm != null) {
            // Registering on every pass keeps the observers on the current vm; with no vm the
            // registrations are dropped, so a former vm's updates stop arriving.
            updateLiveDataRegistration(0, vm.liushiLiveDataList);
            updateLiveDataRegistration(1, vm.liushiSelectIndex);
            updateLiveDataRegistration(2, vm.lsColors);
            hours = vm.liushiLiveDataList.getValue();
            selected = vm.liushiSelectIndex.getValue();
            colors = vm.lsColors.getValue();
        } else {
            updateLiveDataRegistration(0, null);
            updateLiveDataRegistration(1, null);
            updateLiveDataRegistration(2, null);
        }
        // getFromList gives null for a null list or a missing index, so an absent colour leaves a
        // cell's text colour as it was.
        String selectedColor = getFromList(colors, 0);
        String otherColor = getFromList(colors, 1);
        for (int i = 0; i < HOURS; i++) {
            com.talvirio.overseas.ben.LiuRiAndLiuShiBean hour = getFromList(hours, i);
            // With a shorter list, e.g. 10 hours, cells 10 and 11 are emptied, but their colour
            // and selected state are not touched.
            if (hour == null) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundViews[i], null);
                continue;
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundViews[i],
                    hour.getDate() + "\n" + hour.getGanzhi() + "\n" + hour.getShishen());
            // The Integer is unboxed for the comparison. With selected 3, cell 3 gets colors[0]
            // and setSelected(true), and every other cell gets colors[1].
            String color = (selected != null && selected == i) ? selectedColor : otherColor;
            if (color != null) {
                mboundViews[i].setTextColor(Color.parseColor(color));
            }
            mboundViews[i].setSelected(selected != null && selected == i);
        }
    }
}
