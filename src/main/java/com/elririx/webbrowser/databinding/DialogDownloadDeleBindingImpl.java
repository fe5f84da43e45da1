/*
 * Binds a delete dialog, made of a check box and two clickable texts, to a
 * DialogDownloadDeleViewModel. Unlike a binding with no observed fields, it watches one value: the
 * ObservableBoolean from getSureDelFile is registered as local field 0. When that value changes,
 * onFieldChange sets bit 0 and the next pass refreshes only the check state. Setting a new model
 * or invalidating all also rebuilds the three click listeners, which forward to changeCheck,
 * closeDialog and deleSure. No inverse listener is installed, so the box's checked state is not
 * written back to sureDelFile by this binding.
 */
package com.elririx.webbrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.elririx.webbrowser.model.viewmodel.DialogDownloadDeleViewModel;

/**
 * The check box shows dialogDownloadDeleViewModel.sureDelFile and toggles it through changeCheck;
 * cancel calls closeDialog, delete calls deleSure.
 */
public class DialogDownloadDeleBindingImpl extends DialogDownloadDeleBinding  {

    /**
     * There are no included layouts and no id lookups, so the four bound views are found by their
     * tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Check box: shows sureDelFile and sends its clicks to changeCheck.
     */
    @NonNull
    private final android.widget.CheckBox mboundView1;
    /**
     * Cancel text; its click goes to closeDialog.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Delete text; its click goes to deleSure.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnClickListenerImpl mDialogDownloadDeleViewModelChangeCheckAndroidViewViewOnClickListener;
    /**
     * The listeners are created on the first bind that has a model and are reused afterwards; only
     * their target model changes.
     */
    private OnClickListenerImpl1 mDialogDownloadDeleViewModelCloseDialogAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mDialogDownloadDeleViewModelDeleSureAndroidViewViewOnClickListener;

    public DialogDownloadDeleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root frame at 0 and the three bound children at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogDownloadDeleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: dialogDownloadDeleViewModel.sureDelFile, registered in slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also makes the first registration of sureDelFile.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It lies inside both masks that executeBindings
                // tests, 0x7 and 0x6, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the variable id of dialogDownloadDeleViewModel
        if (11 == variableId) {
            // The cast is unchecked, so an object of the wrong type throws ClassCastException.
            setDialogDownloadDeleViewModel((DialogDownloadDeleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogDownloadDeleViewModel(@Nullable DialogDownloadDeleViewModel DialogDownloadDeleViewModel) {
        this.mDialogDownloadDeleViewModel = DialogDownloadDeleViewModel;
        synchronized(this) {
            // Uses bit 1, not bit 0, because bit 0 is kept for changes inside sureDelFile.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot returns false, so no rebind is asked
        // for.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogDownloadDeleViewModelSureDelFile((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogDownloadDeleViewModelSureDelFile(ObservableBoolean DialogDownloadDeleViewModelSureDelFile, int fieldId) {
        // fieldId 0 (BR._all) means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only bit 0. Only the check state depends on it, so the listeners are
                    // not rebuilt. Returning true tells the library to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Notifications for a specific property id are ignored. ObservableBoolean.set reports its
        // change with id 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the observable and the listeners come from the same model.
        DialogDownloadDeleViewModel dialogDownloadDeleViewModel = mDialogDownloadDeleViewModel;
        ObservableBoolean dialogDownloadDeleViewModelSureDelFile = null;
        // Defaults to false, so a missing model or a null observable shows the box unchecked.
        boolean dialogDownloadDeleViewModelSureDelFileGet = false;
        android.view.View.OnClickListener dialogDownloadDeleViewModelChangeCheckAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dialogDownloadDeleViewModelCloseDialogAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dialogDownloadDeleViewModelDeleSureAndroidViewViewOnClickListener = null;

        // Any of the three bits means sureDelFile must be read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (dialogDownloadDeleViewModel != null) {
                    // read dialogDownloadDeleViewModel.sureDelFile
                    dialogDownloadDeleViewModelSureDelFile = dialogDownloadDeleViewModel.getSureDelFile();
                }
                // Moves the watch in slot 0 to the current observable, or drops it when that is
                // null. This runs even with a null model, so the previous model's flag stops
                // triggering rebinds.
                updateRegistration(0, dialogDownloadDeleViewModelSureDelFile);


                if (dialogDownloadDeleViewModelSureDelFile != null) {
                    // read dialogDownloadDeleViewModel.sureDelFile.get()
                    dialogDownloadDeleViewModelSureDelFileGet = dialogDownloadDeleViewModelSureDelFile.get();
                }
            // The listeners depend only on the model. A change to sureDelFile alone gives
            // dirtyFlags 0x1, and 0x1 & 0x6 is 0, so this block is skipped.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (dialogDownloadDeleViewModel != null) {
                        // read dialogDownloadDeleViewModel::changeCheck
                        dialogDownloadDeleViewModelChangeCheckAndroidViewViewOnClickListener = (((mDialogDownloadDeleViewModelChangeCheckAndroidViewViewOnClickListener == null) ? (mDialogDownloadDeleViewModelChangeCheckAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogDownloadDeleViewModelChangeCheckAndroidViewViewOnClickListener).setValue(dialogDownloadDeleViewModel));
                        // read dialogDownloadDeleViewModel::closeDialog
                        dialogDownloadDeleViewModelCloseDialogAndroidViewViewOnClickListener = (((mDialogDownloadDeleViewModelCloseDialogAndroidViewViewOnClickListener == null) ? (mDialogDownloadDeleViewModelCloseDialogAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDialogDownloadDeleViewModelCloseDialogAndroidViewViewOnClickListener).setValue(dialogDownloadDeleViewModel));
                        // read dialogDownloadDeleViewModel::deleSure
                        dialogDownloadDeleViewModelDeleSureAndroidViewViewOnClickListener = (((mDialogDownloadDeleViewModelDeleSureAndroidViewViewOnClickListener == null) ? (mDialogDownloadDeleViewModelDeleSureAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDialogDownloadDeleViewModelDeleSureAndroidViewViewOnClickListener).setValue(dialogDownloadDeleViewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes the box only when the state differs
            // from the one shown.
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, dialogDownloadDeleViewModelSureDelFileGet);
        }
        // Example: with dirtyFlags 0x1, the box was updated above, and these three listeners stay
        // attached as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            // A click on the box toggles it as a CompoundButton does and also calls changeCheck.
            // On the next rebind, setChecked shows sureDelFile again.
            this.mboundView1.setOnClickListener(dialogDownloadDeleViewModelChangeCheckAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(dialogDownloadDeleViewModelCloseDialogAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(dialogDownloadDeleViewModelDeleSureAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DialogDownloadDeleViewModel value;
        public OnClickListenerImpl setValue(DialogDownloadDeleViewModel value) {
            this.value = value;
            // Returns null for a null model, so no listener with a missing target would be
            // attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null model, so value is set when this
            // runs. The click goes to changeCheck.
            this.value.changeCheck(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private DialogDownloadDeleViewModel value;
        public OnClickListenerImpl1 setValue(DialogDownloadDeleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to closeDialog on the current model.
            this.value.closeDialog(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private DialogDownloadDeleViewModel value;
        public OnClickListenerImpl2 setValue(DialogDownloadDeleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to deleSure on the current model.
            this.value.deleSure(arg0); 
        }
    }
    // dirty flag
    // bit 0 (0x1L): dialogDownloadDeleViewModel.sureDelFile, bit 1 (0x2L): dialogDownloadDeleViewModel,
    // bit 2 (0x4L): invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
