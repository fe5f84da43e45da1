/*
 * Binds a tab count and two click handlers in the dialog_tags layout. Setting operateViewModel or
 * dialogTagsViewModel sets its dirty bit and schedules a rebind. executeBindings then snapshots
 * and clears the bits, reads the models, and writes only the views whose inputs changed. The count
 * is an ObservableInt watched through local field 0, so onFieldChange marks bit 0x1 again whenever
 * it changes. The clicks go through two reusable OnClickListenerImpl instances that forward to the
 * dialogTagsViewModel seen at the last rebind.
 */
package com.elririx.webbrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elririx.webbrowser.R;
import com.elririx.webbrowser.model.viewmodel.DialogTagsViewModel;
import com.elririx.webbrowser.model.viewmodel.OperateViewModel;
import com.elririx.webbrowser.model.viewmodel.WebViewModel;

/**
 * Dirty bits: 0x1 operateViewModel.tagNum, 0x2 operateViewModel, 0x4 dialogTagsViewModel, 0x8
 * invalidate all. webViewModel is stored only; no expression reads it.
 */
public class DialogTagsBindingImpl extends DialogTagsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only ll_tag_root has an id, and it takes slot 4. Slot 0 is the root and slots 1 to 3 are
        // found by their binding tags, hence the 5 slots passed to mapBindings.
        sViewsWithIds.put(R.id.ll_tag_root, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnClickListenerImpl mOpenNewTagListener;
    /**
     * Both listeners are created on first use and then kept. Each rebind only swaps the model they
     * call into.
     */
    private OnClickListenerImpl mHiddenTagsDialogListener;

    /**
     * Starts with every bit set, so the first executeBindings writes the text and both listeners.
     */
    private long mDirtyFlags = -1L;

    public DialogTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the tagNum observer.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in both masks in executeBindings, so a full invalidation
                // rewrites the count and both listeners.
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
        // Any id other than the three checked returns false, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        // 20 operateViewModel, 15 webViewModel, 14 dialogTagsViewModel
        if (20 == variableId) {
            setOperateViewModel((OperateViewModel) variable);
        }
        else if (15 == variableId) {
            setWebViewModel((WebViewModel) variable);
        }
        else if (14 == variableId) {
            setDialogTagsViewModel((DialogTagsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOperateViewModel(@Nullable OperateViewModel OperateViewModel) {
        this.mOperateViewModel = OperateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 20 changed, before the rebind is
        // queued.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setWebViewModel(@Nullable WebViewModel WebViewModel) {
        // No dirty bit is set here, so this setter alone never triggers executeBindings.
        this.mWebViewModel = WebViewModel;
    }
    public void setDialogTagsViewModel(@Nullable DialogTagsViewModel DialogTagsViewModel) {
        this.mDialogTagsViewModel = DialogTagsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the tagNum registration. Field id 0 means the whole observable changed,
        // which is what ObservableInt.set reports. Returning true lets the base class schedule the
        // rebind.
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
        // The flags are copied and cleared under the lock before any model is read. A change that
        // arrives while views are being written then sets fresh bits and causes another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OperateViewModel operateViewModel = mOperateViewModel;
        DialogTagsViewModel dialogTagsViewModel = mDialogTagsViewModel;
        int operateViewModelTagNumGet = 0;
        android.view.View.OnClickListener openNewTagListener = null;
        android.view.View.OnClickListener hiddenTagsDialogListener = null;

        // 0xb is bits 0x1, 0x2 and 0x8. The count is re-read when tagNum fires, when
        // operateViewModel is replaced, or on a full invalidation.
        if ((dirtyFlags & 0xbL) != 0) {
                ObservableInt operateViewModelTagNum = null;
                if (operateViewModel != null) {
                    operateViewModelTagNum = operateViewModel.getTagNum();
                }
                // Moves the field-0 observer to the current ObservableInt. If the model or its
                // tagNum is null, the observer is dropped and the count stays 0.
                updateRegistration(0, operateViewModelTagNum);
                if (operateViewModelTagNum != null) {
                    operateViewModelTagNumGet = operateViewModelTagNum.get();
                }
        }
        // 0xc is 0x4 plus 0x8. If dialogTagsViewModel is null, both listeners stay null and the
        // views get no click handler.
        if ((dirtyFlags & 0xcL) != 0) {
                if (dialogTagsViewModel != null) {
                    if (mOpenNewTagListener == null) {
                        mOpenNewTagListener = new OnClickListenerImpl(0);
                    }
                    openNewTagListener = mOpenNewTagListener.setValue(dialogTagsViewModel);
                    if (mHiddenTagsDialogListener == null) {
                        mHiddenTagsDialogListener = new OnClickListenerImpl(1);
                    }
                    hiddenTagsDialogListener = mHiddenTagsDialogListener.setValue(dialogTagsViewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // For example, tagNum holding 3 sets the text to "3", and a missing model sets it to
            // "0".
            TextViewBindingAdapter.setText(this.mboundView1, java.lang.String.valueOf(operateViewModelTagNumGet));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setOnClickListener(openNewTagListener);
            this.mboundView3.setOnClickListener(hiddenTagsDialogListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private final int which;
        private DialogTagsViewModel value;
        OnClickListenerImpl(int which) {
            this.which = which;
        }
        public OnClickListenerImpl setValue(DialogTagsViewModel value) {
            this.value = value;
            // Returns null for a null model, so any listener handed to a view always has a model
            // to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // which is fixed when the listener is created. 0 calls openNewTag and any other value
            // calls hiddenTagsDialog, each passing the clicked view.
            if (which == 0) {
                this.value.openNewTag(arg0);
            } else {
                this.value.hiddenTagsDialog(arg0);
            }
        }
    }
}
