/*
 * Keeps the search bar in step with a SearchViewModel. It writes the query into edSearch, routes
 * editor, text-change and click events to model methods, and shows or hides three text views from
 * two observable booleans. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears those bits under the lock and
 * updates only the views whose bits are set. Text typed into edSearch flows back through
 * edSearchandroidTextAttrChanged into setSearchStr, which makes the field two-way.
 */
package com.elririx.webbrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elririx.webbrowser.model.viewmodel.SearchViewModel;

/**
 * Dirty bits: 0x1 searchViewModel.showSearchBtn, 0x2 searchViewModel.searchEditHashFocus, 0x4 the
 * variable, 0x8 invalidate all. The edit text is two-way bound to searchViewModel.searchStr.
 */
public class ActivityMainSearchBindingImpl extends ActivityMainSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private OnClickListenerImpl mDeleteByBtnListener;
    private OnClickListenerImpl mStartSearchListener;
    private OnClickListenerImpl mDeleteSearchStrListener;
    private OnEditorActionListenerImpl mOnEditorActionListener;
    private AfterTextChangedImpl mSearchEdTextChangedListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of searchViewModel.searchStr
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edSearch);
            SearchViewModel searchViewModel = mSearchViewModel;
            if (searchViewModel != null) {
                searchViewModel.setSearchStr(callbackArg_0);
            }
        }
    };

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x8 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are found by their binding tags: the root layout at 0, edSearch at 1 and
        // three text views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observables are tracked: showSearchBtn under id 0 and searchEditHashFocus
        // under id 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            );
        // Clearing each tag removes the layout marker that mapBindings used to locate the view.
        this.edSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass pushes state to the views even if
        // setSearchViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Only schedules the update; the views change later, inside executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including an invalidate-all that has not run yet, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the variable id of "searchViewModel"
        if (23 == variableId) {
            setSearchViewModel((SearchViewModel) variable);
        }
        else {
            // Any id other than 23 is ignored and reported as false, so the caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchViewModel(@Nullable SearchViewModel SearchViewModel) {
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc, 0xd and 0xe masks, so a new model makes the next pass
            // rebind the text, every listener and both visibility groups.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (field id 0) of an observed boolean are handled; any other
        // field id is reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        // Returning true for local id 0 or 1 lets the base class schedule a rebind; an unknown id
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy is taken and the flags zeroed under the lock, so a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel searchViewModel = mSearchViewModel;
        java.lang.String searchViewModelSearchStr = null;
        boolean searchViewModelShowSearchBtnGet = false;
        boolean searchViewModelSearchEditHashFocusGet = false;
        android.view.View.OnClickListener deleteByBtnListener = null;
        android.view.View.OnClickListener startSearchListener = null;
        android.view.View.OnClickListener deleteSearchStrListener = null;
        android.widget.TextView.OnEditorActionListener onEditorActionListener = null;
        TextViewBindingAdapter.AfterTextChanged searchEdTextChangedListener = null;

        // 0xc is 0x4 or 0x8, meaning the model was replaced or everything was invalidated. With a
        // null model the text and all listeners stay null, which clears the text and detaches the
        // listeners.
        if ((dirtyFlags & 0xcL) != 0) {
                if (searchViewModel != null) {
                    searchViewModelSearchStr = searchViewModel.getSearchStr();
                    // Each listener object is created once and reused; setValue only re-points it
                    // at the current model.
                    if (mDeleteByBtnListener == null) {
                        mDeleteByBtnListener = new OnClickListenerImpl(0);
                    }
                    deleteByBtnListener = mDeleteByBtnListener.setValue(searchViewModel);
                    if (mStartSearchListener == null) {
                        mStartSearchListener = new OnClickListenerImpl(1);
                    }
                    startSearchListener = mStartSearchListener.setValue(searchViewModel);
                    if (mDeleteSearchStrListener == null) {
                        mDeleteSearchStrListener = new OnClickListenerImpl(2);
                    }
                    deleteSearchStrListener = mDeleteSearchStrListener.setValue(searchViewModel);
                    if (mOnEditorActionListener == null) {
                        mOnEditorActionListener = new OnEditorActionListenerImpl();
                    }
                    onEditorActionListener = mOnEditorActionListener.setValue(searchViewModel);
                    if (mSearchEdTextChangedListener == null) {
                        mSearchEdTextChangedListener = new AfterTextChangedImpl();
                    }
                    searchEdTextChangedListener = mSearchEdTextChangedListener.setValue(searchViewModel);
                }
        }
        // 0xd joins showSearchBtn (0x1) with 0x4 and 0x8. For example, a showSearchBtn callback
        // leaves dirtyFlags at 0x1, which passes 0xd but fails 0xc and 0xe, so only the two button
        // views are touched.
        if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean searchViewModelShowSearchBtn = null;
                if (searchViewModel != null) {
                    searchViewModelShowSearchBtn = searchViewModel.getShowSearchBtn();
                }
                // Moves the id-0 observer onto the current boolean; a null argument just drops the
                // earlier registration.
                updateRegistration(0, searchViewModelShowSearchBtn);
                if (searchViewModelShowSearchBtn != null) {
                    searchViewModelShowSearchBtnGet = searchViewModelShowSearchBtn.get();
                }
        }
        // 0xe joins searchEditHashFocus (0x2) with the model bit 0x4 and the invalidate bit 0x8.
        if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean searchViewModelSearchEditHashFocus = null;
                if (searchViewModel != null) {
                    searchViewModelSearchEditHashFocus = searchViewModel.getSearchEditHashFocus();
                }
                updateRegistration(1, searchViewModelSearchEditHashFocus);
                if (searchViewModelSearchEditHashFocus != null) {
                    searchViewModelSearchEditHashFocusGet = searchViewModelSearchEditHashFocus.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.edSearch, searchViewModelSearchStr);
            this.edSearch.setOnEditorActionListener(onEditorActionListener);
            // Only the after-text callback and the inverse listener are installed; the
            // before-change and on-change callbacks are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.edSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, searchEdTextChangedListener, edSearchandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(deleteByBtnListener);
            this.mboundView3.setOnClickListener(startSearchListener);
            this.mboundView4.setOnClickListener(deleteSearchStrListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both views follow showSearchBtn together; a missing model or observable reads as
            // false and hides them.
            this.mboundView2.setVisibility(searchViewModelShowSearchBtnGet ? View.VISIBLE : View.GONE);
            this.mboundView3.setVisibility(searchViewModelShowSearchBtnGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The delete view is visible only while searchEditHashFocus is true.
            this.mboundView4.setVisibility(searchViewModelSearchEditHashFocusGet ? View.VISIBLE : View.GONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * which chooses the model method: 0 calls deleteSearchStrByDeleteBtn, 1 calls startSearch,
         * and any other value calls deleteSearchStr.
         */
        private final int which;
        private SearchViewModel value;
        OnClickListenerImpl(int which) {
            this.which = which;
        }
        public OnClickListenerImpl setValue(SearchViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller install no listener instead of a
            // stub with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            switch (which) {
                case 0: this.value.deleteSearchStrByDeleteBtn(arg0); break;
                case 1: this.value.startSearch(arg0); break;
                default: this.value.deleteSearchStr(arg0);
            }
        }
    }
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        private SearchViewModel value;
        public OnEditorActionListenerImpl setValue(SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            // Returns the model's own result, so the model decides whether the editor action is
            // consumed.
            return this.value.onEditorAction(arg0, arg1, arg2);
        }
    }
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
        private SearchViewModel value;
        public AfterTextChangedImpl setValue(SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Runs in addition to the inverse listener, which separately copies the text into
            // searchStr.
            this.value.searchEdTextChanged(arg0);
        }
    }
}
