/*
 * Connects the nine menu texts of the operate popup to a DialogOperateViewModel. The binding keeps
 * the views and their listeners in parallel arrays indexed 0 to 8. Setting the model or
 * invalidating raises a dirty bit and requests a rebind. executeBindings then loops over all nine
 * indices, giving each view the cached listener for its index, or null when there is no model.
 * Each listener keeps its index and uses it to pick which model action its click calls.
 */
package com.elririx.webbrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elririx.webbrowser.model.viewmodel.DialogOperateViewModel;

/**
 * Dirty bits: 0x1 dialogOperateViewModel, 0x2 invalidate all. Slots 1..9 are the menu items, in
 * the order of OnClickListenerImpl's switch.
 */
public class DialogOperateExtraBindingImpl extends DialogOperateExtraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, like sIncludes, so mapBindings fills its ten slots only from the layout's tagged
     * views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundViews[i] holds bindings[i + 1]. Its index matches the listener index and the switch
     * case that runs on click.
     */
    @NonNull
    private final android.widget.TextView[] mboundViews = new android.widget.TextView[9];
    // listeners
    private final OnClickListenerImpl[] mDialogOperateViewModelListeners = new OnClickListenerImpl[9];

    /**
     * All bits set, so hasPendingBindings reports true until the first pass. The constructor's
     * invalidateAll replaces this value with 0x2 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public DialogOperateExtraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root LinearLayout plus the nine menu texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogOperateExtraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        for (int i = 0; i < 9; i++) {
            // For example, i = 0 takes bindings[1] and i = 8 takes bindings[9]. Every slot is
            // tag-cleared like the root.
            this.mboundViews[i] = (android.widget.TextView) bindings[i + 1];
            this.mboundViews[i].setTag(null);
        }
        setRootTag(root);
        // Schedules the first pass so every menu text gets a listener, null until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning bit 1 alone is enough because it passes the 0x3 test in
                // executeBindings.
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
        // 21 is the variable id of "dialogOperateViewModel"
        if (21 == variableId) {
            // Any other id leaves the binding unchanged and returns false.
            setDialogOperateViewModel((DialogOperateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, raises bit 0 under the lock, notifies observers of property 21 and
     * schedules a rebind. The OR keeps a pending invalidate bit.
     */
    public void setDialogOperateViewModel(@Nullable DialogOperateViewModel DialogOperateViewModel) {
        this.mDialogOperateViewModel = DialogOperateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the writers' lock, so a setter racing this pass
            // leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogOperateViewModel dialogOperateViewModel = mDialogOperateViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // The loop index picks the view, the cached listener and that listener's switch case.
            // For example, i = 4 binds mboundViews[4], which is bindings[5], to flushFeed.
            for (int i = 0; i < 9; i++) {
                android.view.View.OnClickListener listener = null;
                if (dialogOperateViewModel != null) {
                    if (mDialogOperateViewModelListeners[i] == null) {
                        // Created once per index on the first pass with a model. The index is
                        // fixed at construction, so later passes only swap the model.
                        mDialogOperateViewModelListeners[i] = new OnClickListenerImpl(i);
                    }
                    listener = mDialogOperateViewModelListeners[i].setValue(dialogOperateViewModel);
                }
                // With a null model each view gets a null listener and clicks do nothing.
                this.mboundViews[i].setOnClickListener(listener);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Index 0 to 8 assigned by the rebind loop; it selects the model action in onClick.
         */
        private final int which;
        private DialogOperateViewModel value;
        OnClickListenerImpl(int which) {
            this.which = which;
        }
        public OnClickListenerImpl setValue(DialogOperateViewModel value) {
            this.value = value;
            // Null for a null model, so the caller's setOnClickListener clears the view's listener
            // instead of attaching one with no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only indices 0 to 8 occur because the loop stops at 9. Index 8, the last menu text,
            // falls to the default branch and closes the dialog.
            switch (which) {
                case 0: this.value.addBookMark(arg0); break;
                case 1: this.value.bookMarkManager(arg0); break;
                case 2: this.value.webHistory(arg0); break;
                case 3: this.value.downLoadHistory(arg0); break;
                case 4: this.value.flushFeed(arg0); break;
                case 5: this.value.feedBack(arg0); break;
                case 6: this.value.aboutUs(arg0); break;
                case 7: this.value.exit(arg0); break;
                default: this.value.closeDialog(arg0);
            }
        }
    }
}
