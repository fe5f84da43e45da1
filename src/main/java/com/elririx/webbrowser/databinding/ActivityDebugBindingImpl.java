/*
 * Fills thirteen text views on the debug screen with labelled values read from a DebugViewModel.
 * Setting the view model or invalidating sets a dirty bit under the object lock and requests a
 * rebind. executeBindings later takes and clears the bits in one step and, when a view model is
 * present, rewrites all thirteen labels at once. No observable fields are registered, so changes
 * inside the view model reach the screen only when the view model is set again or the binding is
 * invalidated.
 */
package com.elririx.webbrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elririx.webbrowser.R;
import com.elririx.webbrowser.model.viewmodel.DebugViewModel;

/**
 * Dirty bits: 0x1 viewModel, 0x2 invalidate all. Slots 1..13 each show one labelled value.
 */
public class ActivityDebugBindingImpl extends ActivityDebugBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no expression, so it takes slot 14, right after the thirteen
        // bound text views in slots 1 to 13.
        sViewsWithIds.put(R.id.toolbar, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Index i holds binding slot i + 1; this order must match the texts array in executeBindings,
     * or labels land on the wrong views.
     */
    @NonNull
    private final android.widget.TextView[] mboundViews = new android.widget.TextView[13];

    /**
     * Starts with every bit set so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityDebugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDebugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        for (int i = 0; i < 13; i++) {
            this.mboundViews[i] = (android.widget.TextView) bindings[i + 1];
            this.mboundViews[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other variable id yields false so the caller can tell the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 7 is the variable id of "viewModel"
        if (7 == variableId) {
            setViewModel((DebugViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DebugViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DebugViewModel viewModel = mViewModel;
        // Either bit in 0x3 triggers a full refresh; with a null view model nothing is written and
        // the views keep their earlier text.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // A null reference from a getter concatenates as the word null, so a null channel
            // shows as "channel: null".
            java.lang.String[] texts = new java.lang.String[] {
                ("versionCode: ") + (viewModel.getVersionCode()),
                ("channel: ") + (viewModel.getChannel()),
                ("oaid: ") + (viewModel.getOaid()),
                ("imei: ") + (viewModel.getImei()),
                ("uuid: ") + (viewModel.getUuid()),
                ("city: ") + (viewModel.getAddress()),
                ("ssid: ") + (viewModel.getSsid()),
                ("umeng test device: ") + (viewModel.getUmengTestDeviceInfo()),
                ("umeng settings version: ") + (viewModel.getUMengSettingsNowVersion()),
                ("news configs: ") + (viewModel.getNewsProviderJson()),
                ("app settings: ") + (viewModel.getAppSettingsProviderJson()),
                ("dopam server: ") + (viewModel.getDopamIsDebug()),
                ("baidu cpu app id: ") + (viewModel.getBaiduAppId())
            };
            for (int i = 0; i < 13; i++) {
                TextViewBindingAdapter.setText(this.mboundViews[i], texts[i]);
            }
        }
    }
}
