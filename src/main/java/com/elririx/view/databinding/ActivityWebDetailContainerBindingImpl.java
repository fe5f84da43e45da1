/*
 * Concrete binding for the web detail container: it sets the title TextView from pageTitle and
 * shows the close ImageView only while the view model's showRightDeleteImg is true. Setters and
 * the observable callback only set bits under the lock and request a rebind; executeBindings takes
 * and clears the bits in one step and updates just the views whose bits are set. The observable is
 * watched as local field 0 and re-registered on each pass, so a new view model moves the listener
 * to its own ObservableBoolean.
 */
package com.elririx.view.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elririx.view.BR;
import com.elririx.view.R;
import com.elririx.view.ui.activity.model.WebDetailViewModel;

/**
 * Bit 0x1 tracks webDetailViewModel.showRightDeleteImg, 0x2 pageTitle, 0x4 the view model, 0x8 a
 * full invalidate; 0x10/0x20 record the branch of the close image visibility.
 */
public class ActivityWebDetailContainerBindingImpl extends ActivityWebDetailContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.root_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * All bits set until the constructor's invalidateAll replaces it with 0x8; any non-zero value
     * means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebDetailContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWebDetailContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: slot 0, showRightDeleteImg, which matches the switch in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags used to find the bound views leaves those tags free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (BR.pageTitle == variableId) {
            setPageTitle((java.lang.String) variable);
        }
        else if (BR.webDetailViewModel == variableId) {
            setWebDetailViewModel((WebDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only marks 0x2, notifies listeners and schedules a rebind; the text itself changes in
     * executeBindings.
     */
    public void setPageTitle(@Nullable java.lang.String PageTitle) {
        this.mPageTitle = PageTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageTitle);
        super.requestRebind();
    }
    public void setWebDetailViewModel(@Nullable WebDetailViewModel WebDetailViewModel) {
        this.mWebDetailViewModel = WebDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.webDetailViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWebDetailViewModelShowRightDeleteImg((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWebDetailViewModelShowRightDeleteImg(ObservableBoolean WebDetailViewModelShowRightDeleteImg, int fieldId) {
        // Only a whole-object change (BR._all) marks 0x1, and returning true asks for a rebind.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a setter during this pass stay for
            // the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pageTitle = mPageTitle;
        WebDetailViewModel webDetailViewModel = mWebDetailViewModel;
        ObservableBoolean webDetailViewModelShowRightDeleteImg = null;
        boolean webDetailViewModelShowRightDeleteImgGet = false;
        int webDetailViewModelShowRightDeleteImgViewVISIBLEViewGONE = 0;

        // 0xd is 0x1 | 0x4 | 0x8: any reason the close image visibility may have changed.
        if ((dirtyFlags & 0xdL) != 0) {
                // With a null view model the observable stays null and the flag stays false, so
                // the image ends up GONE.
                if (webDetailViewModel != null) {
                    // read webDetailViewModel.showRightDeleteImg
                    webDetailViewModelShowRightDeleteImg = webDetailViewModel.getShowRightDeleteImg();
                }
                // Registering slot 0 to the current observable drops the listener on any earlier
                // one, so the old model's flag no longer dirties this binding.
                updateRegistration(0, webDetailViewModelShowRightDeleteImg);
                if (webDetailViewModelShowRightDeleteImg != null) {
                    webDetailViewModelShowRightDeleteImgGet = webDetailViewModelShowRightDeleteImg.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(webDetailViewModelShowRightDeleteImgGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read webDetailViewModel.showRightDeleteImg.get() ? View.VISIBLE : View.GONE
                webDetailViewModelShowRightDeleteImgViewVISIBLEViewGONE = ((webDetailViewModelShowRightDeleteImgGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa is 0x2 | 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs for a title change or a full invalidate; a change to the observable alone (0x1)
            // leaves the text untouched.
            TextViewBindingAdapter.setText(this.mboundView1, pageTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // For example, setWebDetailViewModel sets 0x4: if showRightDeleteImg is true the image
            // becomes VISIBLE, and if it is false or there is no model the image is GONE.
            this.mboundView2.setVisibility(webDetailViewModelShowRightDeleteImgViewVISIBLEViewGONE);
        }
    }
}
