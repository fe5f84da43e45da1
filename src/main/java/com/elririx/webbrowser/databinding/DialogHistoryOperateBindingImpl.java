/*
 * Connects the four text views of the history popup to a HistoryMarkOperateViewModel through click
 * listeners. The setter and invalidateAll raise bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those flags under the object's lock. When the model bit
 * or the invalidate bit is set, each view receives a cached listener that forwards its click to
 * one model action, with only the model reference changing between passes. A null model leaves all
 * four views without listeners.
 */
package com.elririx.webbrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elririx.webbrowser.R;
import com.elririx.webbrowser.model.viewmodel.HistoryMarkOperateViewModel;

/**
 * Each text of the history popup calls its view-model action: open, copy, dele, closeDialog.
 */
public class DialogHistoryOperateBindingImpl extends DialogHistoryOperateBinding  {

    /**
     * Both null, so mapBindings fills its five slots only from the layout's tagged views.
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
     * Slots 1 to 4 are the option texts; executeBindings gives them the open, copy, dele and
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
    private OnClickListenerImpl mHistoryMarkOperateViewModelOpenAndroidViewViewOnClickListener;
    /**
     * As with the open listener above, this is created on the first rebind that has a non-null
     * model. It is then reused, and only its model is replaced.
     */
    private OnClickListenerImpl1 mHistoryMarkOperateViewModelCopyAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHistoryMarkOperateViewModelDeleAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHistoryMarkOperateViewModelCloseDialogAndroidViewViewOnClickListener;

    public DialogHistoryOperateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: bindings[0] is the root LinearLayout and bindings[1] to bindings[4] are the
        // four texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogHistoryOperateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing observable is watched, so onFieldChange never requests
        // a rebind.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding so DataBindingUtil lookups on the root return it.
        setRootTag(root);
        // Swaps the all-ones start value for the invalidate bit and schedules the first pass. The
        // texts get their null listeners even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because bit 1 alone passes the 0x3 test, so a
                // pending model bit does not need to survive.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial all-ones one, means executeBindings has
            // work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the variable id of historyMarkOperateViewModel
        if (27 == variableId) {
            setHistoryMarkOperateViewModel((HistoryMarkOperateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryMarkOperateViewModel(@Nullable HistoryMarkOperateViewModel HistoryMarkOperateViewModel) {
        this.mHistoryMarkOperateViewModel = HistoryMarkOperateViewModel;
        synchronized(this) {
            // Bit 0 records the model change. The OR keeps a pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property hear of the change before the rebind is scheduled;
        // the views update on that later pass.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the writers' lock means a setter racing this pass leaves
            // a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryMarkOperateViewModel historyMarkOperateViewModel = mHistoryMarkOperateViewModel;
        android.view.View.OnClickListener historyMarkOperateViewModelOpenAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener historyMarkOperateViewModelCopyAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener historyMarkOperateViewModelDeleAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener historyMarkOperateViewModelCloseDialogAndroidViewViewOnClickListener = null;

        // 0x3 covers the model bit and the invalidate bit. For example, flags 0x1 after
        // setHistoryMarkOperateViewModel and flags 0x2 after invalidateAll both rebuild all four
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model keeps all four locals null, so the views are stripped of listeners
                // below.
                if (historyMarkOperateViewModel != null) {
                    // read historyMarkOperateViewModel::open
                    historyMarkOperateViewModelOpenAndroidViewViewOnClickListener = (((mHistoryMarkOperateViewModelOpenAndroidViewViewOnClickListener == null) ? (mHistoryMarkOperateViewModelOpenAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHistoryMarkOperateViewModelOpenAndroidViewViewOnClickListener).setValue(historyMarkOperateViewModel));
                    // read historyMarkOperateViewModel::copy
                    historyMarkOperateViewModelCopyAndroidViewViewOnClickListener = (((mHistoryMarkOperateViewModelCopyAndroidViewViewOnClickListener == null) ? (mHistoryMarkOperateViewModelCopyAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHistoryMarkOperateViewModelCopyAndroidViewViewOnClickListener).setValue(historyMarkOperateViewModel));
                    // read historyMarkOperateViewModel::dele
                    historyMarkOperateViewModelDeleAndroidViewViewOnClickListener = (((mHistoryMarkOperateViewModelDeleAndroidViewViewOnClickListener == null) ? (mHistoryMarkOperateViewModelDeleAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHistoryMarkOperateViewModelDeleAndroidViewViewOnClickListener).setValue(historyMarkOperateViewModel));
                    // read historyMarkOperateViewModel::closeDialog
                    historyMarkOperateViewModelCloseDialogAndroidViewViewOnClickListener = (((mHistoryMarkOperateViewModelCloseDialogAndroidViewViewOnClickListener == null) ? (mHistoryMarkOperateViewModelCloseDialogAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHistoryMarkOperateViewModelCloseDialogAndroidViewViewOnClickListener).setValue(historyMarkOperateViewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Guarded by the same mask as above, so the views are touched only on passes with a
            // set flag.
            this.mboundView1.setOnClickListener(historyMarkOperateViewModelOpenAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(historyMarkOperateViewModelCopyAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(historyMarkOperateViewModelDeleAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(historyMarkOperateViewModelCloseDialogAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards to. Each rebind with a non-null model rewrites it, so
         * the one cached instance tracks model changes.
         */
        private HistoryMarkOperateViewModel value;
        public OnClickListenerImpl setValue(HistoryMarkOperateViewModel value) {
            this.value = value;
            // A null model yields null, which the caller hands to setOnClickListener to clear the
            // view's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here. The listener is attached only after setValue returned this,
            // and setValue is called only with a non-null model.
            this.value.open(arg0); 
        }
    }
    /**
     * Same pattern as the open listener, forwarding to copy.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private HistoryMarkOperateViewModel value;
        public OnClickListenerImpl1 setValue(HistoryMarkOperateViewModel value) {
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
        private HistoryMarkOperateViewModel value;
        public OnClickListenerImpl2 setValue(HistoryMarkOperateViewModel value) {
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
        private HistoryMarkOperateViewModel value;
        public OnClickListenerImpl3 setValue(HistoryMarkOperateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closeDialog(arg0); 
        }
    }
    // dirty flag
    // bit 0 (0x1L): historyMarkOperateViewModel, bit 1 (0x2L): invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
