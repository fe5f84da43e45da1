/*
 * Binds the large-image ad item. It loads the model's first image URL into an image view, sets the
 * title text and shared title size and passes the model to the included ad-info group binding. No
 * observable is watched, so the views change only through setModel or invalidateAll. Each of these
 * marks a bit in mDirtyFlags and requests a rebind, and executeBindings then applies the marked
 * updates and runs the included binding.
 */
package com.elririx.webbrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.elririx.view.component.dopamList.DopamItemModel;
import com.elririx.view.databindadatper.BindingAdapters;
import com.elririx.view.utils.DopamTextSizeUtils;
import com.elririx.webbrowser.R;
import com.elririx.webbrowser.ui.view.DopamListTitleTextView;

public class CustomizedDopamItemAdLargeImageBindingImpl extends CustomizedDopamItemAdLargeImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 to 3 are tagged views and 4 is the included ad-info group placed inside
        // the view at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"widget_dopam_item_ad_info_group"},
            new int[] {4},
            new int[] {R.layout.widget_dopam_item_ad_info_group});
        // No views are looked up by id alone here, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final WidgetDopamItemAdInfoGroupBinding mboundView11;
    @NonNull
    private final ImageView mboundView3;

    public CustomizedDopamItemAdLargeImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomizedDopamItemAdLargeImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable field is registered, so the title color is never
        // bound here.
        super(bindingComponent, root, 0
            , (DopamListTitleTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (WidgetDopamItemAdInfoGroupBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        // The image view is kept in a private field, since the parent binding passes only tvTitle
        // to the base class.
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 passes both the 0x3 and the 0x2 checks in executeBindings, so a full
                // invalidation also reloads the text size.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id of "model"
        if (8 == variableId) {
            // Id 8 is the only variable this layout accepts; any other id returns false and
            // changes nothing.
            setModel((DopamItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable DopamItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 refreshes the image, title and included model but not the text size.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setModel call during binding
            // marks work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DopamItemModel model = mModel;
        String androidStringModelGetImageUrl0 = null;
        int titleTextSize = 0;
        String androidStringModelTitle = null;

        // Example: after setModel, dirtyFlags is 0x1; 0x1 & 0x3 is nonzero, so URL and title are
        // read, while 0x1 & 0x2 is zero, so the size stays as it was.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the URL and title null, and these nulls are passed on to the
                // adapters.
                if (model != null) {
                    // read model.getImageUrl(0)
                    androidStringModelGetImageUrl0 = model.getImageUrl(0);
                    // read model.title
                    androidStringModelTitle = model.getTitle();
                }
        }
        // Read only when bit 0x2 is set, which only invalidateAll does.
        if ((dirtyFlags & 0x2L) != 0) {
                // read DopamTextSizeUtils.INSTANCE.getTitleTextSize()
                titleTextSize = DopamTextSizeUtils.INSTANCE.getTitleTextSize();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView11.setModel(model);
            // The image view receives the model's first image URL.
            BindingAdapters.bindImageView(this.mboundView3, androidStringModelGetImageUrl0);
            TextViewBindingAdapter.setText(this.tvTitle, androidStringModelTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextSize(this.tvTitle, titleTextSize);
        }
        // The included binding runs after receiving the model above, so it shows the same item.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    // bit 0 (0x1L): model, bit 1 (0x2L): title text size
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
