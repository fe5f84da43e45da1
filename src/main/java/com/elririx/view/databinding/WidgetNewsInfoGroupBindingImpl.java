/*
 * Fills the news info widget from a DopamItemModel. The widget shows a hot icon when the model has
 * the "__HOT__" tag, a source line hidden when the source is empty, and a relative time from
 * TimeUtils.fromNow. setModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings copies
 * and clears them under the object lock, rewrites all model-driven views when either bit is set,
 * and applies the subtitle size to both text views only on a full invalidation.
 */
package com.elririx.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elririx.view.BR;
import com.elririx.view.component.dopamList.DopamItemModel;

public class WidgetNewsInfoGroupBindingImpl extends WidgetNewsInfoGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Bit 0x1 means the model was replaced and bit 0x2 means a full invalidation. -1 keeps the
     * binding pending until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public WidgetNewsInfoGroupBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetNewsInfoGroupBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // No observable slots are reserved, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 enables the text size step, so both text views get their size once per
                // full invalidation.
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
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((DopamItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 alone refreshes the icon, source and time but not the text sizes.
     */
    public void setModel(@Nullable DopamItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
        java.lang.String modelSource = null;
        int modelSourceIsEmptyVISIBLEGONE = 0;
        int modelHasTagHotVISIBLEGONE = 0;
        java.lang.String modelRelativeTime = null;
        boolean modelHasTagHot = false;
        com.elririx.view.component.dopamList.DopamItemModel model = mModel;
        int textViewAndroidTextSizeAndroidDimensionSubTitleTextSize = 0;
        boolean modelSourceIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, modelHasTagHot stays false and modelSource stays null, so the
                // icon and source line both end up GONE.
                if (model != null) {
                    // read model.hasTag("__HOT__")
                    modelHasTagHot = model.hasTag("__HOT__");
                    // read model.source
                    modelSource = model.getSource();
                }


                // read TimeUtils.fromNow(model)
                modelRelativeTime = com.elririx.view.utils.TimeUtils.fromNow(model);


                // read TextUtils.isEmpty(model.source)
                modelSourceIsEmpty = android.text.TextUtils.isEmpty(modelSource);
            // The 0x10/0x20 and 0x4/0x8 bits only record which branch was taken in the local copy;
            // nothing later in this pass reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelHasTagHot) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelSourceIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.hasTag("__HOT__") ? View.VISIBLE : View.GONE
                modelHasTagHotVISIBLEGONE = ((modelHasTagHot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read TextUtils.isEmpty(model.source) ? View.GONE : View.VISIBLE
                modelSourceIsEmptyVISIBLEGONE = ((modelSourceIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x2L) != 0) {



                // read DopamTextSizeUtils.INSTANCE.subTitleTextSize
                textViewAndroidTextSizeAndroidDimensionSubTitleTextSize = (int) com.elririx.view.utils.DopamTextSizeUtils.INSTANCE.getSubTitleTextSize();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility and text are written in the same pass so a hidden source line never keeps
            // a previous model's text.
            this.mboundView1.setVisibility(modelHasTagHotVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelSource);
            this.mboundView2.setVisibility(modelSourceIsEmptyVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelRelativeTime);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Both the source and time views share one subtitle size read once per full
            // invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView2, (float) textViewAndroidTextSizeAndroidDimensionSubTitleTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView3, (float) textViewAndroidTextSizeAndroidDimensionSubTitleTextSize);
        }
    }
}
