/*
 * Keeps the empty-list hint in step with the view model's observable flag. Setting the view model
 * or calling invalidateAll sets a dirty bit and requests a rebind. executeBindings then reads
 * bookMarkIsEmpty, registers this binding on that ObservableBoolean in slot 0 and sets the hint's
 * visibility. When the flag later changes, onFieldChange marks 0x1 and returns true, which brings
 * another rebind without the view model being set again.
 */
package com.elririx.webbrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elririx.webbrowser.R;
import com.elririx.webbrowser.model.viewmodel.BookMarkListViewModel;

/**
 * Shows the empty hint while bookMarkListViewModel.bookMarkIsEmpty is true; the toolbar and list are only looked up by id.
 */
public class ActivityBookMarkListBindingImpl extends ActivityBookMarkListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by id, slot 0 is the root and slot 1 the hint text, which is why
        // mapBindings is asked for four slots.
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityBookMarkListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBookMarkListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: bookMarkListViewModel.bookMarkIsEmpty, registered in slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // The root and the hint are kept only here, since the superclass exposes just the list and
        // the toolbar.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which the 0x7 tests in executeBindings still
                // match, so everything is recomputed.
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
        // 28 is the variable id of bookMarkListViewModel
        if (28 == variableId) {
            setBookMarkListViewModel((BookMarkListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookMarkListViewModel(@Nullable BookMarkListViewModel BookMarkListViewModel) {
        this.mBookMarkListViewModel = BookMarkListViewModel;
        synchronized(this) {
            // Bit 0x2 alone is enough for a full pass, because executeBindings tests the whole 0x7
            // mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because slot 0 is registered only with bookMarkIsEmpty.
                return onChangeBookMarkListViewModelBookMarkIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookMarkListViewModelBookMarkIsEmpty(androidx.databinding.ObservableBoolean BookMarkListViewModelBookMarkIsEmpty, int fieldId) {
        // fieldId 0 (BR._all) means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes reported under a single property id are ignored; ObservableBoolean reports a set
        // through id 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the bits are cleared under the lock, a flag change that arrives during this
            // pass marks a new bit and schedules its own rebind.
            mDirtyFlags = 0;
        }
        BookMarkListViewModel bookMarkListViewModel = mBookMarkListViewModel;
        androidx.databinding.ObservableBoolean bookMarkListViewModelBookMarkIsEmpty = null;
        boolean bookMarkListViewModelBookMarkIsEmptyGet = false;
        int bookMarkListViewModelBookMarkIsEmptyViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (bookMarkListViewModel != null) {
                    // read bookMarkListViewModel.bookMarkIsEmpty
                    bookMarkListViewModelBookMarkIsEmpty = bookMarkListViewModel.getBookMarkIsEmpty();
                }
                // Runs even when the observable is null, so the listener on a previous view
                // model's flag is removed. Without it, the hint could follow a view model no
                // longer shown.
                updateRegistration(0, bookMarkListViewModelBookMarkIsEmpty);


                // A null view model or a null observable leaves the flag false, so the hint ends
                // up GONE.
                if (bookMarkListViewModelBookMarkIsEmpty != null) {
                    // read bookMarkListViewModel.bookMarkIsEmpty.get()
                    bookMarkListViewModelBookMarkIsEmptyGet = bookMarkListViewModelBookMarkIsEmpty.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(bookMarkListViewModelBookMarkIsEmptyGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read bookMarkListViewModel.bookMarkIsEmpty.get() ? View.VISIBLE : View.GONE
                bookMarkListViewModelBookMarkIsEmptyViewVISIBLEViewGONE = ((bookMarkListViewModelBookMarkIsEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: an empty list gives true and VISIBLE. Once the flag is set to false, bit
            // 0x1 brings this line round again with GONE.
            this.mboundView1.setVisibility(bookMarkListViewModelBookMarkIsEmptyViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    // bit 0 (0x1L): bookMarkListViewModel.bookMarkIsEmpty, bit 1 (0x2L): bookMarkListViewModel, bit 2 (0x4L): invalidate all,
    // bits 3-4 (0x8L/0x10L): branch of the visibility
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
