/*
 * Drives a pull-to-refresh header from a RefreshHeaderView.ViewModel: icon visibility, the icon
 * animation and a status string all follow the view model's state. The view model itself is
 * observed in slot 0. setViewModel registers it, and notifications with BR._all or BR.state set
 * dirty bits that schedule a rebind. executeBindings reads state once and derives every view value
 * from it. A null view model is treated like a state that is neither refreshing nor complete.
 */
package com.elririx.view.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elririx.view.BR;
import com.elririx.view.R;
import com.elririx.view.component.dopamList.RefreshHeaderView;
import com.elririx.view.databindadatper.BindingAdapters;

/**
 * Bit 0x1 tracks the view model (registered as local field 0), 0x2 viewModel.state, 0x4 a full
 * invalidate. The arrow shows unless refreshing; the animated icon shows and plays while refreshing.
 */
public class WidgetRefreshHeaderBindingImpl extends WidgetRefreshHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view carries a binding tag, so none needs a lookup by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public WidgetRefreshHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root ConstraintLayout at 0, the two icons at 1 and 2, and the text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetRefreshHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the marker tags on all four bound views before the binding takes over the root
        // tag.
        this.refreshIcon.setTag(null);
        this.refreshingIcon.setTag(null);
        this.relativeLayout3.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit 0x4, so the first pass shows the pull state even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((RefreshHeaderView.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RefreshHeaderView.ViewModel ViewModel) {
        // Replaces any earlier view model in slot 0, so only the current one can trigger rebinds;
        // null just unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RefreshHeaderView.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RefreshHeaderView.ViewModel ViewModel, int fieldId) {
        // BR._all and BR.state lead to the same full re-read, since executeBindings tests 0x7.
        // Other property ids return false, so changes to unrelated properties do not rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.state) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are cleared. A setViewModel call that arrives later sets bits
        // again and schedules another pass.
        RefreshHeaderView.ViewModel viewModel = mViewModel;
        RefreshHeaderView.ViewModel.State viewModelState = null;
        boolean viewModelStateRefreshing = false;
        int refreshIconVisibility = 0;
        int refreshingIconVisibility = 0;
        java.lang.String textViewText = null;

        // Example: state REFRESHING gives the arrow GONE, the animated icon VISIBLE, the animation
        // on and the refreshing string. State COMPLETE gives the arrow VISIBLE, the icon GONE and
        // the complete string. Any other state, or null, shows the pull string.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // read viewModel.state == State.REFRESHING
                viewModelStateRefreshing = viewModelState == RefreshHeaderView.ViewModel.State.REFRESHING;
                refreshIconVisibility = ((viewModelStateRefreshing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                refreshingIconVisibility = ((viewModelStateRefreshing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state == REFRESHING ? @string/refresh_header_refreshing : state == COMPLETE ? @string/refresh_header_complete : @string/refresh_header_pull
                textViewText = this.textView.getResources().getString(viewModelStateRefreshing ? R.string.refresh_header_refreshing
                        : viewModelState == RefreshHeaderView.ViewModel.State.COMPLETE ? R.string.refresh_header_complete : R.string.refresh_header_pull);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.refreshIcon.setVisibility(refreshIconVisibility);
            this.refreshingIcon.setVisibility(refreshingIconVisibility);
            // Receives the same boolean as the visibility, so every rebind outside REFRESHING
            // calls it with false.
            BindingAdapters.playAnimation(this.refreshingIcon, viewModelStateRefreshing);
            TextViewBindingAdapter.setText(this.textView, textViewText);
        }
    }
}
