/*
 * Hooks the dialog's two text views up to click handlers on AskThirdAppOpenViewModel. Setting the
 * view model marks a dirty bit and requests a rebind. executeBindings then points two cached
 * listener objects at the current view model and installs them, or clears both listeners when the
 * view model is null. Nothing is observed, so only the setter and invalidateAll lead to rebinding.
 */
package com.elririx.webbrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elririx.webbrowser.R;
import com.elririx.webbrowser.model.viewmodel.AskThirdAppOpenViewModel;

/**
 * Cancel calls closeDialog, open calls sureOpen.
 */
public class DialogAskThirdAppOpenBindingImpl extends DialogAskThirdAppOpenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views, so no id table is needed; all three views come through
        // binding slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mAskThirdAppOpenViewModelCloseDialogAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mAskThirdAppOpenViewModelSureOpenAndroidViewViewOnClickListener;

    public DialogAskThirdAppOpenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root FrameLayout, and 1 and 2 are the two clickable text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogAskThirdAppOpenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the view model is not observed, so changes inside it never reach the
        // views on their own.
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
                // 0x2 passes the 0x3 test, so a full pass rebuilds both listeners.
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
        // 18 is the variable id of askThirdAppOpenViewModel
        if (18 == variableId) {
            setAskThirdAppOpenViewModel((AskThirdAppOpenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAskThirdAppOpenViewModel(@Nullable AskThirdAppOpenViewModel AskThirdAppOpenViewModel) {
        this.mAskThirdAppOpenViewModel = AskThirdAppOpenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 18, then schedules executeBindings; the listeners change
        // only during that pass.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered in this binding, so there is no field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AskThirdAppOpenViewModel askThirdAppOpenViewModel = mAskThirdAppOpenViewModel;
        android.view.View.OnClickListener askThirdAppOpenViewModelCloseDialogAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener askThirdAppOpenViewModelSureOpenAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, both listeners stay null, so the setOnClickListener
                // calls below remove any earlier handlers.
                if (askThirdAppOpenViewModel != null) {
                    // read askThirdAppOpenViewModel::closeDialog
                    askThirdAppOpenViewModelCloseDialogAndroidViewViewOnClickListener = (((mAskThirdAppOpenViewModelCloseDialogAndroidViewViewOnClickListener == null) ? (mAskThirdAppOpenViewModelCloseDialogAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAskThirdAppOpenViewModelCloseDialogAndroidViewViewOnClickListener).setValue(askThirdAppOpenViewModel));
                    // read askThirdAppOpenViewModel::sureOpen
                    askThirdAppOpenViewModelSureOpenAndroidViewViewOnClickListener = (((mAskThirdAppOpenViewModelSureOpenAndroidViewViewOnClickListener == null) ? (mAskThirdAppOpenViewModelSureOpenAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mAskThirdAppOpenViewModelSureOpenAndroidViewViewOnClickListener).setValue(askThirdAppOpenViewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Text view 1 gets the closeDialog listener and text view 2 gets the sureOpen one.
            this.mboundView1.setOnClickListener(askThirdAppOpenViewModelCloseDialogAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(askThirdAppOpenViewModelSureOpenAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AskThirdAppOpenViewModel value;
        /**
         * Returns null for a null value, so the caller installs no listener rather than one with
         * nothing to call.
         */
        public OnClickListenerImpl setValue(AskThirdAppOpenViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view straight to the view model.
            this.value.closeDialog(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AskThirdAppOpenViewModel value;
        public OnClickListenerImpl1 setValue(AskThirdAppOpenViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as the listener above, delegating to sureOpen with the clicked view.
            this.value.sureOpen(arg0); 
        }
    }
    // dirty flag
    // bit 0 (0x1L): askThirdAppOpenViewModel, bit 1 (0x2L): invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
