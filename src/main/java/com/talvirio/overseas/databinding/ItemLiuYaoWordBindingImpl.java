/*
 * Keeps etWord and the model's wordGuaInput field in step both ways. From model to view: a change
 * of wordGuaInput (bit 0), a new model (bit 1) or a full rebind (bit 2) makes executeBindings read
 * the field and set the text. From view to model: a text watcher attached on the first full rebind
 * calls etWordandroidTextAttrChanged. That listener writes the typed text into whatever
 * wordGuaInput the current model holds, which in turn sets bit 0 and leads back to setText.
 */
package com.talvirio.overseas.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHomeVM;

/**
 * Binds a LiuYaoHomeVM onto item_liu_yao_word: etWord shows viewModel.wordGuaInput and writes what
 * the user types back into it (two-way).
 */
public class ItemLiuYaoWordBindingImpl extends ItemLiuYaoWordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etWordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text edit and reads mViewModel at that moment, so after setViewModel the
        // typing goes into the new model's field.
        @Override
        public void onChange() {
            // Inverse of viewModel.wordGuaInput.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etWord);
            LiuYaoHomeVM viewModel = mViewModel;
            // With no model, or a model whose field is null, the typed text is dropped and nothing
            // is written.
            if (viewModel != null) {
                ObservableField<String> viewModelWordGuaInput = viewModel.wordGuaInput;
                if (viewModelWordGuaInput != null) {
                    // Setting the field notifies slot 0 and schedules a rebind.
                    // TextViewBindingAdapter.setText skips text equal to what is already shown, so
                    // the edit is not written back into the EditText.
                    viewModelWordGuaInput.set(callbackArg_0);
                }
            }
        }
    };

    public ItemLiuYaoWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 sizes the bindings array: index 0 is the root row, and index 1 is the EditText
        // passed up as etWord.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLiuYaoWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 wordGuaInput.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            );
        // etWord is assigned by the superclass constructor, so it is already set here.
        this.etWord.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the only bit that attaches the watcher, so this must run once before
                // typing reaches the model; the constructor does that.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 26: viewModel variable id
        if (26 == variableId) {
            setViewModel((LiuYaoHomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiuYaoHomeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model sets bit 1, which re-reads wordGuaInput and re-points slot 0 but leaves
            // the watcher as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the whole-value notice (field id 0) from wordGuaInput in slot 0 marks the text
        // dirty.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiuYaoHomeVM viewModel = mViewModel;
        ObservableField<String> viewModelWordGuaInput = null;
        String viewModelWordGuaInputGet = null;

        // Example: a new model arrives, so dirtyFlags is 0x2. Since 0x2 & 0x7 is nonzero, the text
        // is redrawn from the new field; 0x2 & 0x4 is 0, so the watcher is not attached again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.wordGuaInput
                viewModelWordGuaInput = viewModel.wordGuaInput;
            }
            // Registering a null field clears slot 0, so changes to a former model's field stop
            // arriving.
            updateRegistration(0, viewModelWordGuaInput);
            if (viewModelWordGuaInput != null) {
                viewModelWordGuaInputGet = viewModelWordGuaInput.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.etWord, viewModelWordGuaInputGet);
        }
        // The watcher is attached only on a full rebind; the listener never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etWord, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etWordandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.wordGuaInput
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
