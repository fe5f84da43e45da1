/*
 * Keeps the footer buttons in step with an OperateViewModel and a WebViewModel through a dirty-bit
 * mask. Setting either model, or a change in one of three registered observables, sets a bit and
 * requests a rebind. executeBindings snapshots and clears the mask, then updates only the affected
 * parts: five click listeners that forward to the operate model, the tab count text, and the
 * enabled state of back and forward. The listener wrappers are cached in an array and retargeted
 * on each model change rather than recreated.
 */
package com.elririx.webbrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elririx.webbrowser.model.viewmodel.OperateViewModel;
import com.elririx.webbrowser.model.viewmodel.WebViewModel;

/**
 * Dirty bits: 0x1 webViewModel.canGoBack, 0x2 webViewModel.canGoForward, 0x4
 * operateViewModel.tagNum, 0x8 operateViewModel, 0x10 webViewModel, 0x20 invalidate all.
 */
public class ActivityMainFooterBindingImpl extends ActivityMainFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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
    // listeners: goBack, goForward, goHome, showOrHiddenTagViewGroup, showOperate
    private final OnClickListenerImpl[] mOperateViewModelListeners = new OnClickListenerImpl[5];

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the
     * invalidate-all bit 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 is canGoBack, 1 is canGoForward and 2 is tagNum.
        super(bindingComponent, root, 3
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because every mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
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
        // 20 operateViewModel, 15 webViewModel
        if (20 == variableId) {
            setOperateViewModel((OperateViewModel) variable);
        }
        else if (15 == variableId) {
            setWebViewModel((WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOperateViewModel(@Nullable OperateViewModel OperateViewModel) {
        this.mOperateViewModel = OperateViewModel;
        synchronized(this) {
            // Bit 0x8 reruns the listener block (mask 0x28) and the tab count (mask 0x2c).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setWebViewModel(@Nullable WebViewModel WebViewModel) {
        this.mWebViewModel = WebViewModel;
        synchronized(this) {
            // Bit 0x10 reruns back enablement (mask 0x31) and forward enablement (mask 0x32).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 for slots 0 to 2 is handled; anything else returns false.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        // local fields 0..2 map to dirty bits 0x1, 0x2, 0x4
        synchronized(this) {
                // A tab count change arrives as slot 2 and sets 1L << 2 = 0x4, which the 0x2c mask
                // picks up.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OperateViewModel operateViewModel = mOperateViewModel;
        WebViewModel webViewModel = mWebViewModel;
        boolean webViewModelCanGoBackGet = false;
        boolean webViewModelCanGoForwardGet = false;
        int operateViewModelTagNumGet = 0;
        // Allocated on every pass. When the listener block is skipped, its entries stay null but
        // are never read, because the same 0x28 mask guards both the fill and the use.
        android.view.View.OnClickListener[] listeners = new android.view.View.OnClickListener[5];

        if ((dirtyFlags & 0x28L) != 0) {
                if (operateViewModel != null) {
                    // With a null operate model the loop is skipped, all five entries stay null,
                    // and every button loses its click listener.
                    for (int i = 0; i < 5; i++) {
                        if (mOperateViewModelListeners[i] == null) {
                            mOperateViewModelListeners[i] = new OnClickListenerImpl(i);
                        }
                        listeners[i] = mOperateViewModelListeners[i].setValue(operateViewModel);
                    }
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                ObservableInt operateViewModelTagNum = null;
                if (operateViewModel != null) {
                    operateViewModelTagNum = operateViewModel.getTagNum();
                }
                updateRegistration(2, operateViewModelTagNum);
                if (operateViewModelTagNum != null) {
                    operateViewModelTagNumGet = operateViewModelTagNum.get();
                }
        }
        // With no web model the flag stays false, so the back button is disabled.
        if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean webViewModelCanGoBack = null;
                if (webViewModel != null) {
                    webViewModelCanGoBack = webViewModel.getCanGoBack();
                }
                updateRegistration(0, webViewModelCanGoBack);
                if (webViewModelCanGoBack != null) {
                    webViewModelCanGoBackGet = webViewModelCanGoBack.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean webViewModelCanGoForward = null;
                if (webViewModel != null) {
                    webViewModelCanGoForward = webViewModel.getCanGoForward();
                }
                updateRegistration(1, webViewModelCanGoForward);
                if (webViewModelCanGoForward != null) {
                    webViewModelCanGoForwardGet = webViewModelCanGoForward.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView1.setOnClickListener(listeners[0]);
            this.mboundView2.setOnClickListener(listeners[1]);
            this.mboundView3.setOnClickListener(listeners[2]);
            this.mboundView4.setOnClickListener(listeners[3]);
            this.mboundView5.setOnClickListener(listeners[4]);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // The count is shown as decimal text, so tagNum 3 becomes "3"; with no operate model
            // it shows "0".
            TextViewBindingAdapter.setText(this.mboundView4, java.lang.String.valueOf(operateViewModelTagNumGet));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView1.setEnabled(webViewModelCanGoBackGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView2.setEnabled(webViewModelCanGoForwardGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * which picks the target: 0 calls goBack, 1 goForward, 2 goHome, 3
         * showOrHiddenTagViewGroup, and any other value showOperate.
         */
        private final int which;
        private OperateViewModel value;
        OnClickListenerImpl(int which) {
            this.which = which;
        }
        public OnClickListenerImpl setValue(OperateViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view is left without a click listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            switch (which) {
                case 0: this.value.goBack(arg0); break;
                case 1: this.value.goForward(arg0); break;
                case 2: this.value.goHome(arg0); break;
                case 3: this.value.showOrHiddenTagViewGroup(arg0); break;
                default: this.value.showOperate(arg0);
            }
        }
    }
}
