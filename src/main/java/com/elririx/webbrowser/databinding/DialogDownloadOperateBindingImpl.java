/*
 * Connects the four text views of the download popup to a DownloadOperateViewModel through click
 * listeners. Setting the model or invalidating raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the object's lock. If the model bit or the
 * invalidate bit was set, it attaches one cached listener per view, and each listener forwards its
 * click to one model action. Listener objects are created once and reused, and only their model
 * reference changes between rebinds. A null model leaves every view with a null listener.
 */
package com.elririx.webbrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elririx.webbrowser.R;
import com.elririx.webbrowser.model.viewmodel.DownloadOperateViewModel;

/**
 * Each text of the download popup calls its view-model action: reDownload, copy, dele, closeDialog.
 */
public class DialogDownloadOperateBindingImpl extends DialogDownloadOperateBinding  {

    /**
     * Both are null, so mapBindings fills the five slots only from the layout's tagged views, with
     * no included layouts and no extra id lookups.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 4 are the option texts; executeBindings gives them the reDownload, copy, dele and
     * closeDialog listeners in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private OnClickListenerImpl mDownloadOperateViewModelReDownloadAndroidViewViewOnClickListener;
    /**
     * Like the reDownload listener above, this one is built on the first rebind that sees a
     * non-null model. It is kept for the binding's life, and later rebinds only swap its model.
     */
    private OnClickListenerImpl1 mDownloadOperateViewModelCopyAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mDownloadOperateViewModelDeleAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mDownloadOperateViewModelCloseDialogAndroidViewViewOnClickListener;

    public DialogDownloadOperateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: bindings[0] is the root LinearLayout and bindings[1] to bindings[4]
        // are the four texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogDownloadOperateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange never asks for a rebind.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate the view, leaving the view's tag
        // free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding so DataBindingUtil lookups on the root find it.
        setRootTag(root);
        // Replaces the all-ones start value with the invalidate bit and schedules the first pass.
        // The views therefore get their listeners, all null until a model arrives, without waiting
        // for a setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 1 alone already passes the 0x3 test in
                // executeBindings, so a pending model bit needs no keeping.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial all-ones one, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the variable id of downloadOperateViewModel
        if (24 == variableId) {
            setDownloadOperateViewModel((DownloadOperateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownloadOperateViewModel(@Nullable DownloadOperateViewModel DownloadOperateViewModel) {
        this.mDownloadOperateViewModel = DownloadOperateViewModel;
        synchronized(this) {
            // Bit 0 marks the model as changed. The OR keeps an invalidate bit that may already be
            // pending.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property are notified first. The rebind request then schedules
        // executeBindings instead of running it inline.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the same lock the writers use. A setter that runs
            // during this pass therefore leaves a fresh bit for the next pass instead of losing
            // it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadOperateViewModel downloadOperateViewModel = mDownloadOperateViewModel;
        android.view.View.OnClickListener downloadOperateViewModelReDownloadAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener downloadOperateViewModelCopyAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener downloadOperateViewModelDeleAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener downloadOperateViewModelCloseDialogAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits. For example, flags 0x1 after setDownloadOperateViewModel and flags
        // 0x2 after invalidateAll each rebuild all four listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the four locals stay null, so the views below lose their
                // listeners.
                if (downloadOperateViewModel != null) {
                    // read downloadOperateViewModel::reDownload
                    downloadOperateViewModelReDownloadAndroidViewViewOnClickListener = (((mDownloadOperateViewModelReDownloadAndroidViewViewOnClickListener == null) ? (mDownloadOperateViewModelReDownloadAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDownloadOperateViewModelReDownloadAndroidViewViewOnClickListener).setValue(downloadOperateViewModel));
                    // read downloadOperateViewModel::copy
                    downloadOperateViewModelCopyAndroidViewViewOnClickListener = (((mDownloadOperateViewModelCopyAndroidViewViewOnClickListener == null) ? (mDownloadOperateViewModelCopyAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDownloadOperateViewModelCopyAndroidViewViewOnClickListener).setValue(downloadOperateViewModel));
                    // read downloadOperateViewModel::dele
                    downloadOperateViewModelDeleAndroidViewViewOnClickListener = (((mDownloadOperateViewModelDeleAndroidViewViewOnClickListener == null) ? (mDownloadOperateViewModelDeleAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDownloadOperateViewModelDeleAndroidViewViewOnClickListener).setValue(downloadOperateViewModel));
                    // read downloadOperateViewModel::closeDialog
                    downloadOperateViewModelCloseDialogAndroidViewViewOnClickListener = (((mDownloadOperateViewModelCloseDialogAndroidViewViewOnClickListener == null) ? (mDownloadOperateViewModelCloseDialogAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mDownloadOperateViewModelCloseDialogAndroidViewViewOnClickListener).setValue(downloadOperateViewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The same mask guards the view updates, so the listeners are reassigned only on a
            // pass where a flag was set.
            this.mboundView1.setOnClickListener(downloadOperateViewModelReDownloadAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(downloadOperateViewModelCopyAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(downloadOperateViewModelDeleAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(downloadOperateViewModelCloseDialogAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards to. setValue rewrites it on every rebind with a
         * non-null model, so one instance follows model changes.
         */
        private DownloadOperateViewModel value;
        public OnClickListenerImpl setValue(DownloadOperateViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which removes the listener instead of attaching one with nothing
            // to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here. The listener is attached only when setValue returned this,
            // and setValue is called only with a non-null model.
            this.value.reDownload(arg0); 
        }
    }
    /**
     * Same pattern as the reDownload listener, forwarding to copy.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private DownloadOperateViewModel value;
        public OnClickListenerImpl1 setValue(DownloadOperateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.copy(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to dele.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private DownloadOperateViewModel value;
        public OnClickListenerImpl2 setValue(DownloadOperateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.dele(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to closeDialog.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private DownloadOperateViewModel value;
        public OnClickListenerImpl3 setValue(DownloadOperateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closeDialog(arg0); 
        }
    }
    // dirty flag
    // bit 0 (0x1L): downloadOperateViewModel, bit 1 (0x2L): invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
