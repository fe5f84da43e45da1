/*
 * Fills the ad info widget's text view from a DopamItemModel. The text view shows the model's
 * source and is hidden when that source is null or empty. setModel sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears these bits under the object
 * lock, then writes the text and visibility when either bit is set. It applies the shared subtitle
 * text size only on a full invalidation.
 */
package com.elririx.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elririx.view.BR;
import com.elririx.view.R;
import com.elririx.view.component.dopamList.DopamItemModel;

public class WidgetAdInfoGroupBindingImpl extends WidgetAdInfoGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the icon has an id, at slot 2; the root at slot 0 and the text view at slot 1 are
        // found through their layout tags.
        sViewsWithIds.put(R.id.iv_icon, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Bit 0x1 means the model was replaced and bit 0x2 means a full invalidation. The initial -1
     * counts as pending until invalidateAll runs from the constructor.
     */
    private long mDirtyFlags = -1L;

    public WidgetAdInfoGroupBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WidgetAdInfoGroupBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A field count of 0 means no observables are watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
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
                // Only 0x2 also enables the text size step, so a full invalidation is the only way
                // the size is re-read.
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
     * Setting only 0x1 refreshes the text and visibility but leaves the text size as it is.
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
        boolean modelSourceIsEmpty = false;
        com.elririx.view.component.dopamList.DopamItemModel model = mModel;
        int textViewAndroidTextSizeAndroidDimensionSubTitleTextSize = 0;

        // Mask 0x3 covers both the model bit and the full invalidation bit, so either one
        // refreshes the source text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.source
                    modelSource = model.getSource();
                }


                // read TextUtils.isEmpty(model.source)
                modelSourceIsEmpty = android.text.TextUtils.isEmpty(modelSource);
            // The 0x4 and 0x8 bits only mark the chosen branch in the local copy; nothing later in
            // this pass reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelSourceIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(model.source) ? View.GONE : View.VISIBLE
                modelSourceIsEmptyVISIBLEGONE = ((modelSourceIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x2L) != 0) {



                // read DopamTextSizeUtils.INSTANCE.subTitleTextSize
                textViewAndroidTextSizeAndroidDimensionSubTitleTextSize = (int) com.elririx.view.utils.DopamTextSizeUtils.INSTANCE.getSubTitleTextSize();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Text and visibility are written together so a hidden view never keeps text from an
            // earlier model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelSource);
            this.mboundView1.setVisibility(modelSourceIsEmptyVISIBLEGONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView1, (float) textViewAndroidTextSizeAndroidDimensionSubTitleTextSize);
        }
    }
}
