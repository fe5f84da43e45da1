/*
 * Binds a popup of five clickable texts inside a LinearLayout to a DialogBookMarkOperateViewModel.
 * Nothing from the model is displayed; the only output is one click listener per text. Each
 * listener is a small class that holds the model and forwards the clicked view to one action.
 * setDialogBookMarkOperateViewModel or invalidateAll marks the binding dirty and requests a
 * rebind. executeBindings then creates or reuses the five listeners, points them at the current
 * model and attaches them. With a null model, every text loses its listener.
 */
package com.elririx.webbrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elririx.webbrowser.R;
import com.elririx.webbrowser.model.viewmodel.DialogBookMarkOperateViewModel;

/**
 * Each text of the bookmark popup calls its view-model action: open, edit, copy, dele, closeDialog.
 */
public class DialogBookMarkOperateBindingImpl extends DialogBookMarkOperateBinding  {

    /**
     * There are no included layouts and sViewsWithIds stays null, so every bound view is found by
     * its tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigned in a static block, but the value is the same null as an inline assignment.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Texts 1 to 5 map in order to open, edit, copy, dele and closeDialog, as executeBindings
     * shows.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private OnClickListenerImpl mDialogBookMarkOperateViewModelOpenAndroidViewViewOnClickListener;
    /**
     * Each field caches the listener for one action. It is created lazily on the first bind that
     * has a model and is kept for the life of the binding.
     */
    private OnClickListenerImpl1 mDialogBookMarkOperateViewModelEditAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mDialogBookMarkOperateViewModelCopyAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mDialogBookMarkOperateViewModelDeleAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mDialogBookMarkOperateViewModelCloseDialogAndroidViewViewOnClickListener;

    public DialogBookMarkOperateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five texts at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogBookMarkOperateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: the model is not observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first bind; until it runs, no text reacts to clicks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone triggers a full pass, because executeBindings tests the mask 0x3,
                // which includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the variable id of dialogBookMarkOperateViewModel
        if (26 == variableId) {
            // The cast is unchecked, so an object of another type throws ClassCastException
            // instead of being ignored.
            setDialogBookMarkOperateViewModel((DialogBookMarkOperateViewModel) variable);
        }
        else {
            // An unknown id leaves the binding untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogBookMarkOperateViewModel(@Nullable DialogBookMarkOperateViewModel DialogBookMarkOperateViewModel) {
        // Null is accepted; the next bind then detaches all five listeners.
        this.mDialogBookMarkOperateViewModel = DialogBookMarkOperateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding; observers of the model itself are not involved.
        notifyPropertyChanged(26);
        // Defers the view update to executeBindings, so repeated setter calls before it runs are
        // handled in one pass.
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
            // The bits are read and reset under the same lock, so a change flagged during the
            // update is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all five listeners below point at the same model.
        DialogBookMarkOperateViewModel dialogBookMarkOperateViewModel = mDialogBookMarkOperateViewModel;
        android.view.View.OnClickListener dialogBookMarkOperateViewModelOpenAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dialogBookMarkOperateViewModelEditAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dialogBookMarkOperateViewModelCopyAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dialogBookMarkOperateViewModelDeleAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dialogBookMarkOperateViewModelCloseDialogAndroidViewViewOnClickListener = null;

        // Either bit means the listeners must be refreshed; there is no partial case in this
        // layout.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each ternary creates its listener only the first time and then reuses it,
                // changing only its target through setValue.
                if (dialogBookMarkOperateViewModel != null) {
                    // read dialogBookMarkOperateViewModel::open
                    dialogBookMarkOperateViewModelOpenAndroidViewViewOnClickListener = (((mDialogBookMarkOperateViewModelOpenAndroidViewViewOnClickListener == null) ? (mDialogBookMarkOperateViewModelOpenAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogBookMarkOperateViewModelOpenAndroidViewViewOnClickListener).setValue(dialogBookMarkOperateViewModel));
                    // read dialogBookMarkOperateViewModel::edit
                    dialogBookMarkOperateViewModelEditAndroidViewViewOnClickListener = (((mDialogBookMarkOperateViewModelEditAndroidViewViewOnClickListener == null) ? (mDialogBookMarkOperateViewModelEditAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDialogBookMarkOperateViewModelEditAndroidViewViewOnClickListener).setValue(dialogBookMarkOperateViewModel));
                    // read dialogBookMarkOperateViewModel::copy
                    dialogBookMarkOperateViewModelCopyAndroidViewViewOnClickListener = (((mDialogBookMarkOperateViewModelCopyAndroidViewViewOnClickListener == null) ? (mDialogBookMarkOperateViewModelCopyAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDialogBookMarkOperateViewModelCopyAndroidViewViewOnClickListener).setValue(dialogBookMarkOperateViewModel));
                    // read dialogBookMarkOperateViewModel::dele
                    dialogBookMarkOperateViewModelDeleAndroidViewViewOnClickListener = (((mDialogBookMarkOperateViewModelDeleAndroidViewViewOnClickListener == null) ? (mDialogBookMarkOperateViewModelDeleAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mDialogBookMarkOperateViewModelDeleAndroidViewViewOnClickListener).setValue(dialogBookMarkOperateViewModel));
                    // read dialogBookMarkOperateViewModel::closeDialog
                    dialogBookMarkOperateViewModelCloseDialogAndroidViewViewOnClickListener = (((mDialogBookMarkOperateViewModelCloseDialogAndroidViewViewOnClickListener == null) ? (mDialogBookMarkOperateViewModelCloseDialogAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mDialogBookMarkOperateViewModelCloseDialogAndroidViewViewOnClickListener).setValue(dialogBookMarkOperateViewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The locals stay null when the model is null, so these calls then remove the clicks.
            this.mboundView1.setOnClickListener(dialogBookMarkOperateViewModelOpenAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(dialogBookMarkOperateViewModelEditAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(dialogBookMarkOperateViewModelCopyAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(dialogBookMarkOperateViewModelDeleAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(dialogBookMarkOperateViewModelCloseDialogAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DialogBookMarkOperateViewModel value;
        public OnClickListenerImpl setValue(DialogBookMarkOperateViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller would attach nothing instead of a
            // listener without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings attaches a listener only after setValue received a non-null model,
            // so value is set when this runs. The click goes to open.
            this.value.open(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private DialogBookMarkOperateViewModel value;
        public OnClickListenerImpl1 setValue(DialogBookMarkOperateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to edit on the current model.
            this.value.edit(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private DialogBookMarkOperateViewModel value;
        public OnClickListenerImpl2 setValue(DialogBookMarkOperateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to copy on the current model.
            this.value.copy(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private DialogBookMarkOperateViewModel value;
        public OnClickListenerImpl3 setValue(DialogBookMarkOperateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to dele on the current model.
            this.value.dele(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private DialogBookMarkOperateViewModel value;
        public OnClickListenerImpl4 setValue(DialogBookMarkOperateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to closeDialog on the current model.
            this.value.closeDialog(arg0); 
        }
    }
    // dirty flag
    // bit 0 (0x1L): dialogBookMarkOperateViewModel, bit 1 (0x2L): invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
