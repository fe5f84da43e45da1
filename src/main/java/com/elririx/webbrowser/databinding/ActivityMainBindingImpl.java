/*
 * Drives the main screen from five view models: it switches between the home area and the browser
 * area, shows or hides the two background views and the top tab bar, and passes view models down
 * to three included bindings. Setters and the three observed booleans set dirty bits under the
 * object lock and request a rebind. executeBindings takes and clears the bits, reads only the
 * values whose bits are set, applies them to the views and then runs the pending bindings of the
 * includes. Invalidation, pending-binding checks and the lifecycle owner are all forwarded to the
 * three child bindings.
 */
package com.elririx.webbrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.elririx.webbrowser.R;
import com.elririx.webbrowser.model.viewmodel.FeedViewModel;
import com.elririx.webbrowser.model.viewmodel.MainViewModel;
import com.elririx.webbrowser.model.viewmodel.OperateViewModel;
import com.elririx.webbrowser.model.viewmodel.SearchViewModel;
import com.elririx.webbrowser.model.viewmodel.WebViewModel;

/**
 * Dirty bits: 0x1 mainViewModel.isHomePage, 0x2 searchViewModel.searchMask, 0x4
 * searchViewModel.topSearchMask, 0x8..0x80 the five variables, 0x100 invalidate all.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 14 binding slots; each setIncludes call names the view index that hosts an
        // include and the slot its binding lands in, e.g. the view at index 2 hosts
        // activity_main_search, whose binding goes to slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"activity_main_footer"},
            new int[] {9},
            new int[] {R.layout.activity_main_footer});
        sIncludes.setIncludes(2,
            new String[] {"activity_main_search"},
            new int[] {7},
            new int[] {R.layout.activity_main_search});
        sIncludes.setIncludes(5,
            new String[] {"activity_main_browser_top"},
            new int[] {8},
            new int[] {R.layout.activity_main_browser_top});
        // Id-only views take the last slots, 10 to 13, after the expression-bound views and the
        // include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 10);
        sViewsWithIds.put(R.id.extra_tab_bar, 11);
        sViewsWithIds.put(R.id.feed_group_layout, 12);
        sViewsWithIds.put(R.id.web_group_layout, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    private OnClickListenerImpl mDeleteSearchStrListener;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x100.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slot 0 isHomePage, 1 searchMask, 2 topSearchMask; slots 4 and 6 are
        // the two background views and 3 the top tab bar.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            , (com.elririx.webbrowser.databinding.ActivityMainBrowserTopBinding) bindings[8]
            , (com.elririx.webbrowser.databinding.ActivityMainFooterBinding) bindings[9]
            , (com.elririx.webbrowser.databinding.ActivityMainSearchBinding) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            );
        this.backgroundEdit.setTag(null);
        this.backgroundTopEdit.setTag(null);
        // Makes each included binding a child of this one, so a rebind request from an include is
        // routed to this binding.
        setContainedBinding(this.includeBrowserTop);
        setContainedBinding(this.includeFooter);
        setContainedBinding(this.includeSearch);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.topTabBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Children are invalidated too, so a full refresh also redraws the included layouts.
        includeSearch.invalidateAll();
        includeBrowserTop.invalidateAll();
        includeFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts, because the includes are executed from this
        // binding's executeBindings.
        if (includeSearch.hasPendingBindings()) {
            return true;
        }
        if (includeBrowserTop.hasPendingBindings()) {
            return true;
        }
        if (includeFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ids as in com.chad.library.BR: 17 mainViewModel, 15 webViewModel, 20 operateViewModel,
        // 23 searchViewModel, 12 feedViewModel
        if (17 == variableId) {
            setMainViewModel((MainViewModel) variable);
        }
        else if (15 == variableId) {
            setWebViewModel((WebViewModel) variable);
        }
        else if (20 == variableId) {
            setOperateViewModel((OperateViewModel) variable);
        }
        else if (23 == variableId) {
            setSearchViewModel((SearchViewModel) variable);
        }
        else if (12 == variableId) {
            setFeedViewModel((FeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in the 0x109 mask, so the home/browser switch re-reads isHomePage from the new
     * view model.
     */
    public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setWebViewModel(@Nullable WebViewModel WebViewModel) {
        this.mWebViewModel = WebViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setOperateViewModel(@Nullable OperateViewModel OperateViewModel) {
        this.mOperateViewModel = OperateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x40 appears in four masks: the click listener and include forwarding (0x140) and both
     * background visibilities (0x142, 0x144).
     */
    public void setSearchViewModel(@Nullable SearchViewModel SearchViewModel) {
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * The tab bar flag is a plain boolean, so it is re-read only when this setter runs again or
     * everything is invalidated.
     */
    public void setFeedViewModel(@Nullable FeedViewModel FeedViewModel) {
        this.mFeedViewModel = FeedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included bindings observe with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        includeSearch.setLifecycleOwner(lifecycleOwner);
        includeBrowserTop.setLifecycleOwner(lifecycleOwner);
        includeFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 (BR._all) is the whole observable changing
        if (fieldId != 0) {
            return false;
        }
        // Local field slots map one to one onto dirty bits: 0 to 0x1, 1 to 0x2, 2 to 0x4;
        // returning true requests a rebind.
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
        MainViewModel mainViewModel = mMainViewModel;
        WebViewModel webViewModel = mWebViewModel;
        OperateViewModel operateViewModel = mOperateViewModel;
        SearchViewModel searchViewModel = mSearchViewModel;
        FeedViewModel feedViewModel = mFeedViewModel;
        boolean mainViewModelIsHomePageGet = false;
        boolean searchViewModelSearchMaskGet = false;
        boolean searchViewModelTopSearchMaskGet = false;
        boolean feedViewModelIsShowTopTabBar = false;
        android.view.View.OnClickListener deleteSearchStrListener = null;

        // 0x109 covers an isHomePage change, a replaced main view model or a full invalidation;
        // flags of 0x8 alone still take this branch.
        if ((dirtyFlags & 0x109L) != 0) {
                ObservableBoolean mainViewModelIsHomePage = null;
                if (mainViewModel != null) {
                    // read mainViewModel.isHomePage
                    mainViewModelIsHomePage = mainViewModel.isHomePage();
                }
                // Re-points slot 0 at the current observable; with null the listener is dropped,
                // the flag stays false and the browser area at index 5 shows.
                updateRegistration(0, mainViewModelIsHomePage);
                if (mainViewModelIsHomePage != null) {
                    mainViewModelIsHomePageGet = mainViewModelIsHomePage.get();
                }
        }
        if ((dirtyFlags & 0x142L) != 0) {
                ObservableBoolean searchViewModelSearchMask = null;
                if (searchViewModel != null) {
                    searchViewModelSearchMask = searchViewModel.getSearchMask();
                }
                // Same pattern for searchMask in slot 1, and topSearchMask below in slot 2; a
                // missing search view model leaves both flags false and both background views
                // hidden.
                updateRegistration(1, searchViewModelSearchMask);
                if (searchViewModelSearchMask != null) {
                    searchViewModelSearchMaskGet = searchViewModelSearchMask.get();
                }
        }
        if ((dirtyFlags & 0x144L) != 0) {
                ObservableBoolean searchViewModelTopSearchMask = null;
                if (searchViewModel != null) {
                    searchViewModelTopSearchMask = searchViewModel.getTopSearchMask();
                }
                updateRegistration(2, searchViewModelTopSearchMask);
                if (searchViewModelTopSearchMask != null) {
                    searchViewModelTopSearchMaskGet = searchViewModelTopSearchMask.get();
                }
        }
        if ((dirtyFlags & 0x140L) != 0) {
                // With no search view model the listener variable stays null, so both background
                // views lose their click handling.
                if (searchViewModel != null) {
                    // The listener object is created once and reused; each pass only retargets it
                    // at the current view model.
                    if (mDeleteSearchStrListener == null) {
                        mDeleteSearchStrListener = new OnClickListenerImpl();
                    }
                    deleteSearchStrListener = mDeleteSearchStrListener.setValue(searchViewModel);
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {
                if (feedViewModel != null) {
                    feedViewModelIsShowTopTabBar = feedViewModel.isShowTopTabBar();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x140L) != 0) {
            // Both background views share the listener, so a click on either calls deleteSearchStr
            // on the search view model.
            this.backgroundEdit.setOnClickListener(deleteSearchStrListener);
            this.backgroundTopEdit.setOnClickListener(deleteSearchStrListener);
            this.includeBrowserTop.setSearchViewModel(searchViewModel);
            this.includeSearch.setSearchViewModel(searchViewModel);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            this.backgroundEdit.setVisibility(searchViewModelSearchMaskGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            this.backgroundTopEdit.setVisibility(searchViewModelTopSearchMaskGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // Both web-facing includes get the same web view model; these assignments mark the
            // children dirty and take effect when the includes execute below.
            this.includeBrowserTop.setWebViewModel(webViewModel);
            this.includeFooter.setWebViewModel(webViewModel);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.includeFooter.setOperateViewModel(operateViewModel);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // home page: search bar and feed; otherwise: browser top bar and web tabs
            this.mboundView1.setVisibility(mainViewModelIsHomePageGet ? View.VISIBLE : View.GONE);
            // The two visibilities are set together with opposite values, so exactly one of the
            // two areas shows.
            this.mboundView5.setVisibility(mainViewModelIsHomePageGet ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.topTabBar.setVisibility(feedViewModelIsShowTopTabBar ? View.VISIBLE : View.GONE);
        }
        // Children run after this binding's own values are set, so they see the view models passed
        // to them in this same pass.
        executeBindingsOn(includeSearch);
        executeBindingsOn(includeBrowserTop);
        executeBindingsOn(includeFooter);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SearchViewModel value;
        public OnClickListenerImpl setValue(SearchViewModel value) {
            this.value = value;
            // Returns null rather than itself for a null view model, so a caller never installs a
            // listener without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to deleteSearchStr on the view model given by the last
            // setValue call.
            this.value.deleteSearchStr(arg0);
        }
    }
}
