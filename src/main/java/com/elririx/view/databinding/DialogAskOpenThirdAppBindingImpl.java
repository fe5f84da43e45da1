/*
 * Wires the dialog's two TextViews to the view model's closeDialog and sureOpen methods. Setting
 * the view model marks bit 0x1 and requests a rebind, and executeBindings then takes the dirty
 * bits. When 0x1 or 0x2 is set it points two reusable listener objects at the current model and
 * installs them. The listeners are created once and then only retargeted, and a null view model
 * clears both click listeners.
 */
package com.elririx.view.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elririx.view.BR;
import com.elririx.view.component.webwidget.AskOpenThirdAppViewModel;

/**
 * Bit 0x1 tracks the view model, 0x2 a full invalidate. Slot 1 is the cancel text (closeDialog),
 * slot 2 the open text (sureOpen).
 */
public class DialogAskOpenThirdAppBindingImpl extends DialogAskOpenThirdAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl closeDialogListener;
    /**
     * Created on the first rebind that has a view model, then reused; only their target changes.
     */
    private OnClickListenerImpl1 sureOpenListener;

    /**
     * All ones at first; the constructor's invalidateAll narrows it to 0x2, and executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public DialogAskOpenThirdAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogAskOpenThirdAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only BR.askOpenThirdAppViewModel is accepted; any other id returns false, telling the
        // caller this layout has no such variable.
        if (BR.askOpenThirdAppViewModel == variableId) {
            setAskOpenThirdAppViewModel((AskOpenThirdAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAskOpenThirdAppViewModel(@Nullable AskOpenThirdAppViewModel AskOpenThirdAppViewModel) {
        this.mAskOpenThirdAppViewModel = AskOpenThirdAppViewModel;
        // Set under the same lock executeBindings takes, so a change made during a pass is kept
        // for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.askOpenThirdAppViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AskOpenThirdAppViewModel askOpenThirdAppViewModel = mAskOpenThirdAppViewModel;
        android.view.View.OnClickListener askOpenThirdAppViewModelCloseDialog = null;
        android.view.View.OnClickListener askOpenThirdAppViewModelSureOpen = null;

        // 0x3 covers a new view model (0x1) and a full invalidate (0x2); right after construction
        // the flags are 0x2, so the listeners are installed on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model both listeners stay null, and setOnClickListener(null)
                // below removes the old handlers.
                if (askOpenThirdAppViewModel != null) {
                    // read askOpenThirdAppViewModel::closeDialog
                    askOpenThirdAppViewModelCloseDialog = (((closeDialogListener == null) ? (closeDialogListener = new OnClickListenerImpl()) : closeDialogListener).setValue(askOpenThirdAppViewModel));
                    // read askOpenThirdAppViewModel::sureOpen
                    askOpenThirdAppViewModelSureOpen = (((sureOpenListener == null) ? (sureOpenListener = new OnClickListenerImpl1()) : sureOpenListener).setValue(askOpenThirdAppViewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(askOpenThirdAppViewModelCloseDialog);
            this.mboundView2.setOnClickListener(askOpenThirdAppViewModelSureOpen);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AskOpenThirdAppViewModel value;
        /**
         * Returns null for a null model, so the view gets no listener rather than one with no
         * target.
         */
        public OnClickListenerImpl setValue(AskOpenThirdAppViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model from the latest setValue.
            this.value.closeDialog(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AskOpenThirdAppViewModel value;
        /**
         * Same pattern as OnClickListenerImpl, but it forwards to sureOpen.
         */
        public OnClickListenerImpl1 setValue(AskOpenThirdAppViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sureOpen(arg0);
        }
    }
}
