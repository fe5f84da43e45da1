/*
 * Each of the model's four observables owns one dirty bit, and the model variable and
 * invalidate-all own two more. A change ORs its bit into mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the flags, re-registers and reads only the observables
 * whose masks match, then writes only the matching views. For example, a progress update touches
 * just the progress text. A new model or an invalidate sets bits that fall inside every mask, so
 * the whole row refreshes.
 */
package com.elririx.webbrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elririx.webbrowser.model.viewmodel.DownloadItemViewModel;

/**
 * One download row: name, status and progress texts follow the view model's observable fields,
 * the spinner follows showProcess, and the button calls operation.
 */
public class AdapterDownloadItemBindingImpl extends AdapterDownloadItemBinding  {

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
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private OnClickListenerImpl mViewModelOperationAndroidViewViewOnClickListener;

    public AdapterDownloadItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped by tag: the root layout at 0, three texts at 1 to 3, the progress
        // bar at 4 and the button text at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterDownloadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: showProcess (0), statusStr (1), name (2), progressStr (3).
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The first pass fills every view even before a model is set; with no model the spinner is
        // hidden and the button gets no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 7 is the variable id of viewModel
        if (7 == variableId) {
            setViewModel((DownloadItemViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DownloadItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies inside every mask from 0x30 to 0x3f, so a new model refreshes all three
            // texts, the spinner and the click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 (BR._all) means the whole observable changed
        if (fieldId != 0) {
            return false;
        }
        // Returning true for ids 0 to 3 lets the base class schedule a rebind; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 2 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            case 3 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy is taken and the flags cleared under the lock, so bits set while this pass runs
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadItemViewModel viewModel = mViewModel;
        ObservableBoolean viewModelShowProcess = null;
        boolean viewModelShowProcessGet = false;
        int viewModelShowProcessViewVISIBLEViewGONE = 0;
        ObservableField<java.lang.String> viewModelStatusStr = null;
        java.lang.String viewModelStatusStrGet = null;
        ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        ObservableField<java.lang.String> viewModelProgressStr = null;
        java.lang.String viewModelProgressStrGet = null;
        android.view.View.OnClickListener viewModelOperationAndroidViewViewOnClickListener = null;

        // 0x3f covers all six bits, so an empty snapshot skips every read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is showProcess (0x1), the model (0x10) or invalidate-all (0x20). For example, a
            // showProcess callback leaves 0x1, which matches 0x31 but not 0x32, 0x34, 0x38 or
            // 0x30, so only the spinner is recomputed.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProcess
                        viewModelShowProcess = viewModel.getShowProcess();
                    }
                    // Moves the id-0 observer to the current model's observable, dropping the
                    // previous one; a null argument only unregisters.
                    updateRegistration(0, viewModelShowProcess);


                    if (viewModelShowProcess != null) {
                        // read viewModel.showProcess.get()
                        viewModelShowProcessGet = viewModelShowProcess.get();
                    }
                // The branch is recorded only in the local copy, as 0x80 when shown and 0x40 when
                // hidden; mDirtyFlags is not affected.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelShowProcessGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.showProcess.get() ? View.VISIBLE : View.GONE
                    viewModelShowProcessViewVISIBLEViewGONE = ((viewModelShowProcessGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x32 pairs statusStr (0x2) with the model and invalidate bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusStr
                        viewModelStatusStr = viewModel.getStatusStr();
                    }
                    updateRegistration(1, viewModelStatusStr);


                    if (viewModelStatusStr != null) {
                        // read viewModel.statusStr.get()
                        viewModelStatusStrGet = viewModelStatusStr.get();
                    }
            }
            // 0x34 pairs name (0x4) with the model and invalidate bits.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateRegistration(2, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // 0x38 pairs progressStr (0x8) with the model and invalidate bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressStr
                        viewModelProgressStr = viewModel.getProgressStr();
                    }
                    updateRegistration(3, viewModelProgressStr);


                    if (viewModelProgressStr != null) {
                        // read viewModel.progressStr.get()
                        viewModelProgressStrGet = viewModelProgressStr.get();
                    }
            }
            // The listener depends only on which model is bound, so only the model bit or
            // invalidate-all refreshes it.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::operation
                        viewModelOperationAndroidViewViewOnClickListener = (((mViewModelOperationAndroidViewViewOnClickListener == null) ? (mViewModelOperationAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOperationAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // mboundView1 shows the name, mboundView2 the status and mboundView3 the progress; a
            // value left null by a missing model or field is passed on as is.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelStatusStrGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelProgressStrGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A missing model or observable reads as false, so the spinner is GONE.
            this.mboundView4.setVisibility(viewModelShowProcessViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The one stub is created lazily and reused; for a null model setValue returns null,
            // which removes the button's listener.
            this.mboundView5.setOnClickListener(viewModelOperationAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DownloadItemViewModel value;
        public OnClickListenerImpl setValue(DownloadItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click reaches operation on the model bound at the most recent rebind.
            this.value.operation(arg0); 
        }
    }
    // dirty flag
    // bits 0-3 (0x1L-0x8L): viewModel.showProcess, .statusStr, .name, .progressStr;
    // bit 4 (0x10L): viewModel, bit 5 (0x20L): invalidate all, bits 6-7 (0x40L/0x80L): branch of the spinner visibility
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
