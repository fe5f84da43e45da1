/*
 * Binds a fragment layout to a DopamVideoFragmentViewModel; the layout holds a list component, an
 * image button and a root frame. Setters and observable callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the object lock and
 * applies the model's state to the button. The button's visibility follows the model's
 * isShowFloatingBtn observable. Its clicks go to the model's reFlush through one reused
 * OnClickListenerImpl.
 */
package com.elririx.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elririx.view.BR;
import com.elririx.view.R;
import com.elririx.view.ui.fragment.model.DopamVideoFragmentViewModel;

public class FragmentDopamListBindingImpl extends FragmentDopamListBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the list component's view id to slot 2 of the bindings array; the views in slots 0 and
     * 1 are found through their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dopam_recycle_view_layout, 2);
    }

    // listeners
    private OnClickListenerImpl reFlushListener;

    /**
     * Bit 0x1 means the isShowFloatingBtn observable changed, 0x4 means the view model was
     * replaced and 0x8 means a full invalidation. Starting at -1 marks every bit dirty until
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public FragmentDopamListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 3 views that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDopamListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The count of 1 reserves one observable slot, index 0, which is used for
        // isShowFloatingBtn in executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (com.elririx.view.component.dopamList.DopamRecycleViewLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the tag once the view has been collected into the bindings array.
        this.floatingBtn.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the button is set up even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in both masks that executeBindings tests (0xd and 0xc), so a
                // full invalidation rewrites both the listener and the visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any dirty bit is set, until executeBindings clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the id was not accepted.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((android.view.View) variable);
        }
        else if (BR.dopamVideoFragmentViewModel == variableId) {
            setDopamVideoFragmentViewModel((DopamVideoFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }
    /**
     * Marks bit 0x4, which makes the next pass rebuild the click listener and re-read the
     * observable from the new model, or from null.
     */
    public void setDopamVideoFragmentViewModel(@Nullable DopamVideoFragmentViewModel DopamVideoFragmentViewModel) {
        this.mDopamVideoFragmentViewModel = DopamVideoFragmentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dopamVideoFragmentViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDopamVideoFragmentViewModelIsShowFloatingBtn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDopamVideoFragmentViewModelIsShowFloatingBtn(androidx.databinding.ObservableBoolean DopamVideoFragmentViewModelIsShowFloatingBtn, int fieldId) {
        // ObservableBoolean reports its changes with BR._all. Setting 0x1 here makes only the
        // visibility update, because 0x1 is in mask 0xd but not in 0xc.
        if (fieldId == BR._all) {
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
        // Copying and clearing the flags under the lock lets changes made during this pass set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dopamVideoFragmentViewModelIsShowFloatingBtnViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean dopamVideoFragmentViewModelIsShowFloatingBtn = null;
        android.view.View.OnClickListener androidxDatabindingViewDataBindingSafeUnboxDopamVideoFragmentViewModelReFlushAndroidxDatabindingViewDataBindingComponentNullSafe = null;
        com.elririx.view.ui.fragment.model.DopamVideoFragmentViewModel dopamVideoFragmentViewModel = mDopamVideoFragmentViewModel;
        boolean dopamVideoFragmentViewModelIsShowFloatingBtnGetBoolean = false;

        // Example: a pass with only 0x1 set enters this block (0x1 & 0xd is nonzero) but skips the
        // listener step (0x1 & 0xc is 0), so the existing click listener stays in place.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {
                if (dopamVideoFragmentViewModel != null) {
                    // read dopamVideoFragmentViewModel::reFlush
                    if (reFlushListener == null) {
                        reFlushListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same listener instance each time, so a new model reuses
                    // the listener object and only its target changes.
                    androidxDatabindingViewDataBindingSafeUnboxDopamVideoFragmentViewModelReFlushAndroidxDatabindingViewDataBindingComponentNullSafe = reFlushListener.setValue(dopamVideoFragmentViewModel);
                }
            }

                if (dopamVideoFragmentViewModel != null) {
                    // read dopamVideoFragmentViewModel.isShowFloatingBtn()
                    dopamVideoFragmentViewModelIsShowFloatingBtn = dopamVideoFragmentViewModel.isShowFloatingBtn();
                }
                // Moves observable slot 0 to the model's current isShowFloatingBtn, so later
                // changes come back through onFieldChange. A null model passes null here.
                updateRegistration(0, dopamVideoFragmentViewModelIsShowFloatingBtn);


                if (dopamVideoFragmentViewModelIsShowFloatingBtn != null) {
                    // read dopamVideoFragmentViewModel.isShowFloatingBtn().get()
                    dopamVideoFragmentViewModelIsShowFloatingBtnGetBoolean = dopamVideoFragmentViewModelIsShowFloatingBtn.get();
                }
            // The 0x10 and 0x20 bits go only into the local copy, after mDirtyFlags was already
            // cleared, so they never carry into a later pass.
            if((dirtyFlags & 0xdL) != 0) {
                if(dopamVideoFragmentViewModelIsShowFloatingBtnGetBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read dopamVideoFragmentViewModelIsShowFloatingBtnGetBoolean ? View.VISIBLE : View.GONE
                dopamVideoFragmentViewModelIsShowFloatingBtnViewVISIBLEViewGONE = ((dopamVideoFragmentViewModelIsShowFloatingBtnGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With a null view model the listener variable is still null here, which removes any click
        // handler from the button.
        if ((dirtyFlags & 0xcL) != 0) {
            this.floatingBtn.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxDopamVideoFragmentViewModelReFlushAndroidxDatabindingViewDataBindingComponentNullSafe);
        }
        // Visibility is GONE unless the observable exists and holds true. A null model or a null
        // observable both hide the button.
        if ((dirtyFlags & 0xdL) != 0) {
            this.floatingBtn.setVisibility(dopamVideoFragmentViewModelIsShowFloatingBtnViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model the button forwards to; setValue replaces it on every pass that rebuilds
         * the listener.
         */
        private DopamVideoFragmentViewModel value;
        public OnClickListenerImpl setValue(DopamVideoFragmentViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller attach no listener rather than one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.reFlush(view); 
        }
    }
}
