/*
 * Keeps the web-mode top bar in step with a SearchViewModel and a WebViewModel by tracking what
 * changed in a bit mask and rewriting only the affected view properties. Setting a model, or a
 * change in one of four registered observables, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the mask, reads each needed value, re-registers the
 * observables and writes to the views. Text typed into the address field flows back into the
 * search model through an inverse listener. The click handlers forward to the search, clear and
 * reload methods on that same search model.
 */
package com.elririx.webbrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elririx.webbrowser.model.viewmodel.SearchViewModel;
import com.elririx.webbrowser.model.viewmodel.WebViewModel;

/**
 * Dirty bits: 0x1 searchViewModel.showSearchBtn, 0x2 searchViewModel.searchTopEditHashFocus, 0x4
 * webViewModel.faviconBit, 0x8 webViewModel.pageTitle, 0x10 searchViewModel, 0x20 webViewModel,
 * 0x40 invalidate all. The edit text is two-way bound to searchViewModel.searchStrBrowserTop.
 */
public class ActivityMainBrowserTopBindingImpl extends ActivityMainBrowserTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private OnClickListenerImpl mStartSearchListener;
    private OnClickListenerImpl mDeleteSearchStrListener;
    private OnClickListenerImpl mReloadListener;
    private ActivityMainSearchBindingImpl.OnEditorActionListenerImpl mOnEditorActionListener;
    private ActivityMainSearchBindingImpl.AfterTextChangedImpl mSearchEdTextChangedListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of searchViewModel.searchStrBrowserTop
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edSearch);
            SearchViewModel searchViewModel = mSearchViewModel;
            if (searchViewModel != null) {
                searchViewModel.setSearchStrBrowserTop(callbackArg_0);
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the single
     * invalidate-all bit 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBrowserTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's six views, indices 0 to 5, into an array; no included layouts or
        // id-only views are declared, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBrowserTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching registrations 0 to 3 in executeBindings;
        // index 2 of the mapped array is the address EditText.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[2]
            );
        this.edSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every view receives its initial values, listeners and
        // observable registrations.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: every block in executeBindings has 0x40 in its mask
                // (0x50, 0x51, 0x52, 0x64, 0x68), so this one bit reruns them all.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending invalidate-all, counts as unfinished work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 searchViewModel, 15 webViewModel
        if (23 == variableId) {
            setSearchViewModel((SearchViewModel) variable);
        }
        else if (15 == variableId) {
            setWebViewModel((WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchViewModel(@Nullable SearchViewModel SearchViewModel) {
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            // Bit 0x10 reruns every block that depends on the search model: text and listeners
            // (mask 0x50), the search button (0x51) and the focus-driven buttons (0x52).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setWebViewModel(@Nullable WebViewModel WebViewModel) {
        this.mWebViewModel = WebViewModel;
        synchronized(this) {
            // Bit 0x20 reruns the favicon block (mask 0x64) and the page-title hint block (mask
            // 0x68).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 3 with fieldId 0 are handled; any other notification returns false and
        // records no work.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        // local fields 0..3 map to dirty bits 0x1, 0x2, 0x4, 0x8
        synchronized(this) {
                // The slot number is the bit position: a favicon change arrives as localFieldId 2
                // and sets 1L << 2 = 0x4, which the 0x64 mask picks up.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives while views are
            // being written sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel searchViewModel = mSearchViewModel;
        WebViewModel webViewModel = mWebViewModel;
        java.lang.String searchViewModelSearchStrBrowserTop = null;
        boolean searchViewModelShowSearchBtnGet = false;
        boolean searchViewModelSearchTopEditHashFocusGet = false;
        android.graphics.Bitmap webViewModelFaviconBitGet = null;
        java.lang.String webViewModelPageTitleGet = null;
        android.view.View.OnClickListener startSearchListener = null;
        android.view.View.OnClickListener deleteSearchStrListener = null;
        android.view.View.OnClickListener reloadListener = null;
        android.widget.TextView.OnEditorActionListener onEditorActionListener = null;
        TextViewBindingAdapter.AfterTextChanged searchEdTextChangedListener = null;

        // Mask 0x50 means invalidate-all or a new search model. The listener wrappers are created
        // once and reused, and only their target model is swapped through setValue.
        if ((dirtyFlags & 0x50L) != 0) {
                if (searchViewModel != null) {
                    searchViewModelSearchStrBrowserTop = searchViewModel.getSearchStrBrowserTop();
                    if (mStartSearchListener == null) {
                        mStartSearchListener = new OnClickListenerImpl(0);
                    }
                    startSearchListener = mStartSearchListener.setValue(searchViewModel);
                    if (mDeleteSearchStrListener == null) {
                        mDeleteSearchStrListener = new OnClickListenerImpl(1);
                    }
                    deleteSearchStrListener = mDeleteSearchStrListener.setValue(searchViewModel);
                    if (mReloadListener == null) {
                        mReloadListener = new OnClickListenerImpl(2);
                    }
                    // The reload button also forwards to the search model, not to the web model.
                    reloadListener = mReloadListener.setValue(searchViewModel);
                    if (mOnEditorActionListener == null) {
                        mOnEditorActionListener = new ActivityMainSearchBindingImpl.OnEditorActionListenerImpl();
                    }
                    onEditorActionListener = mOnEditorActionListener.setValue(searchViewModel);
                    if (mSearchEdTextChangedListener == null) {
                        mSearchEdTextChangedListener = new ActivityMainSearchBindingImpl.AfterTextChangedImpl();
                    }
                    searchEdTextChangedListener = mSearchEdTextChangedListener.setValue(searchViewModel);
                }
        }
        // updateRegistration runs every time this block runs, so slot 0 follows the current
        // model's observable. With a null model the slot gets null, the flag stays false and the
        // search button becomes GONE.
        if ((dirtyFlags & 0x51L) != 0) {
                ObservableBoolean searchViewModelShowSearchBtn = null;
                if (searchViewModel != null) {
                    searchViewModelShowSearchBtn = searchViewModel.getShowSearchBtn();
                }
                updateRegistration(0, searchViewModelShowSearchBtn);
                if (searchViewModelShowSearchBtn != null) {
                    searchViewModelShowSearchBtnGet = searchViewModelShowSearchBtn.get();
                }
        }
        if ((dirtyFlags & 0x52L) != 0) {
                ObservableBoolean searchViewModelSearchTopEditHashFocus = null;
                if (searchViewModel != null) {
                    searchViewModelSearchTopEditHashFocus = searchViewModel.getSearchTopEditHashFocus();
                }
                updateRegistration(1, searchViewModelSearchTopEditHashFocus);
                if (searchViewModelSearchTopEditHashFocus != null) {
                    searchViewModelSearchTopEditHashFocusGet = searchViewModelSearchTopEditHashFocus.get();
                }
        }
        // Slot 2 follows the same pattern: mask 0x64 covers invalidate-all, a new web model (0x20)
        // or a favicon change (0x4), and a missing model or field leaves the bitmap null.
        if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<android.graphics.Bitmap> webViewModelFaviconBit = null;
                if (webViewModel != null) {
                    webViewModelFaviconBit = webViewModel.getFaviconBit();
                }
                updateRegistration(2, webViewModelFaviconBit);
                if (webViewModelFaviconBit != null) {
                    webViewModelFaviconBitGet = webViewModelFaviconBit.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<java.lang.String> webViewModelPageTitle = null;
                if (webViewModel != null) {
                    webViewModelPageTitle = webViewModel.getPageTitle();
                }
                updateRegistration(3, webViewModelPageTitle);
                if (webViewModelPageTitle != null) {
                    webViewModelPageTitleGet = webViewModelPageTitle.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {
            // With a null search model every local here is still null, so the text and all five
            // listeners are cleared together.
            TextViewBindingAdapter.setText(this.edSearch, searchViewModelSearchStrBrowserTop);
            this.edSearch.setOnEditorActionListener(onEditorActionListener);
            // The after-text-changed callback and the inverse listener share one watcher, and the
            // before and on-change hooks are left unset.
            TextViewBindingAdapter.setTextWatcher(this.edSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, searchEdTextChangedListener, edSearchandroidTextAttrChanged);
            this.mboundView3.setOnClickListener(startSearchListener);
            this.mboundView4.setOnClickListener(deleteSearchStrListener);
            this.mboundView5.setOnClickListener(reloadListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.mboundView3.setVisibility(searchViewModelShowSearchBtnGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // The two buttons are mutually exclusive: while the field has focus the clear button
            // shows and reload is hidden, otherwise the reverse.
            this.mboundView4.setVisibility(searchViewModelSearchTopEditHashFocusGet ? View.VISIBLE : View.GONE);
            this.mboundView5.setVisibility(searchViewModelSearchTopEditHashFocusGet ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView1.setImageBitmap(webViewModelFaviconBitGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The page title goes in as the hint, so it is visible only while the field's text is
            // empty.
            this.edSearch.setHint(webViewModelPageTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * which selects the target method: 0 calls startSearch, 1 calls deleteSearchStr, and any
         * other value calls reload.
         */
        private final int which;
        private SearchViewModel value;
        OnClickListenerImpl(int which) {
            this.which = which;
        }
        /**
         * Returns null for a null model, so the view gets no click listener instead of one with
         * nothing to call.
         */
        public OnClickListenerImpl setValue(SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            switch (which) {
                case 0: this.value.startSearch(arg0); break;
                case 1: this.value.deleteSearchStr(arg0); break;
                default: this.value.reload(arg0);
            }
        }
    }
}
