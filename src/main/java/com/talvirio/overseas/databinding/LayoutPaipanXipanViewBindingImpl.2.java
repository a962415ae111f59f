package com.talvirio.overseas.databinding;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.talvirio.overseas.PaiPanVM;
import com.talvirio.overseas.ben.PaiPanDataBean;
import com.talvirio.overseas.generated.callback.OnClickListener;

import java.util.HashMap;

/*
 * Dirty-flag bookkeeping, the view-model setter, and the change callbacks that map observed
 * live data fields onto those flags.
 */
public class LayoutPaipanXipanViewBindingImpl extends LayoutPaipanXipanViewBinding implements OnClickListener.Listener {

    /**
     * Every bit starts set, so the first rebind refreshes everything. Bits 0x1 to 0x20 track the
     * six observed fields, 0x40 the vm, and 0x80 invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private long mDirtyFlags_1 = -1L;

    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending field bits are replaced by the
                // single 0x80 bit, and the second word is cleared.
                mDirtyFlags = 0x80L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // A rebind is pending if any bit is set in either word.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the generated id of the "vm" variable
        if (27 == variableId) {
            // A variable of another type fails here with ClassCastException instead of returning
            // false.
            setVm((PaiPanVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable PaiPanVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The flag is set under the lock before the rebind is requested, so the pass that runs
            // sees it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n maps to dirty bit 1 << n; for example, 3 maps to 0x8. Unknown ids
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPaiPanColorStr((MutableLiveData<HashMap<String, String>>) object, fieldId);
            case 1 :
                return onChangeVmIsTaimingshenTag((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmLiuNianSelectIndex((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeVmDaYunSelectIndex((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeVmLiuyueSelectIndex((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeVmPaipanLiveData((MutableLiveData<PaiPanDataBean>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means "all properties changed"
    private boolean onChangeVmPaiPanColorStr(MutableLiveData<HashMap<String, String>> VmPaiPanColorStr, int fieldId) {
        // Other field ids are ignored and return false, so nothing is marked dirty for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsTaimingshenTag(MutableLiveData<Boolean> VmIsTaimingshenTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLiuNianSelectIndex(MutableLiveData<Integer> VmLiuNianSelectIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDaYunSelectIndex(MutableLiveData<Integer> VmDaYunSelectIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLiuyueSelectIndex(MutableLiveData<Integer> VmLiuyueSelectIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPaipanLiveData(MutableLiveData<PaiPanDataBean> VmPaipanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
