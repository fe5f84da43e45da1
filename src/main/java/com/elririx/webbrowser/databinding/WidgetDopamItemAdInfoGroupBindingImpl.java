/*
 * Binds a DopamItemModel to a row holding a LinearLayout, an icon and one subtitle view, showing
 * the model's source text and hiding that view when the source is empty. Callers pass the model
 * through setModel or setVariable, which set a dirty bit and request a rebind. executeBindings
 * later reads those bits to decide which view properties to rewrite. Bit 0x1 means the model
 * changed, and bit 0x2 means a full refresh. Only a full refresh also reapplies the subtitle text
 * size.
 */
package com.elririx.webbrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elririx.view.utils.DopamTextSizeUtils;
import com.elririx.webbrowser.R;

public class WidgetDopamItemAdInfoGroupBindingImpl extends WidgetDopamItemAdInfoGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.iv_icon to slot 2 of the bindings array, so mapBindings puts the icon view there
     * and the constructor can hand it to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_icon, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.elririx.webbrowser.ui.view.DopamListSubTitleTextView mboundView1;

    public WidgetDopamItemAdInfoGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are collected, matching the casts below: slot 0 is the root LinearLayout,
        // slot 1 the subtitle view and slot 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WidgetDopamItemAdInfoGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.elririx.webbrowser.ui.view.DopamListSubTitleTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Ending with invalidateAll schedules a first full binding, so the text size and source
        // are applied once the views are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit, including the all-ones start value, with 0x2. Since
                // 0x2 lies inside the 0x3 mask used in executeBindings, a full refresh recomputes
                // the model-derived values as well as the text size.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 8 is accepted; any other id changes nothing and returns false. A value
        // of another type makes the cast throw ClassCastException.
        boolean variableSet = true;
        // variable id of model
        if (8 == variableId) {
            setModel((com.elririx.view.component.dopamList.DopamItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.elririx.view.component.dopamList.DopamItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only bit 0x1 is set, so a new model refreshes the text and visibility but leaves the
            // text size as last applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a setModel that arrives during
            // this pass sets its bit again and gets its own rebind, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.elririx.view.component.dopamList.DopamItemModel Model = mModel;

        java.lang.String modelSource = null;
        int modelSourceViewGONEViewVISIBLE = 0;
        int dopamTextSizeUtilsINSTANCEGetSubTitleTextSize = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, modelSource stays null, TextUtils.isEmpty returns true, and the
            // subtitle gets null text and GONE.
            if (Model != null) {
                // read model.source
                modelSource = Model.getSource();
            }


            // read TextUtils.isEmpty(model.source)
            boolean modelSourceTextUtilsIsEmptyModelSource = android.text.TextUtils.isEmpty(modelSource);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelSourceTextUtilsIsEmptyModelSource) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read TextUtils.isEmpty(model.source) ? View.GONE : View.VISIBLE
            modelSourceViewGONEViewVISIBLE = ((modelSourceTextUtilsIsEmptyModelSource) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The text size is read only on a full refresh. For example, flags of 0x1 from setModel
        // fail this test, while 0x2 passes both this test and the 0x3 test.
        if ((dirtyFlags & 0x2L) != 0) {

            // read DopamTextSizeUtils.INSTANCE.getSubTitleTextSize()
            dopamTextSizeUtilsINSTANCEGetSubTitleTextSize = DopamTextSizeUtils.INSTANCE.getSubTitleTextSize();
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelSource);
            this.mboundView1.setVisibility(modelSourceViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextSize(this.mboundView1, (float) dopamTextSizeUtilsINSTANCEGetSubTitleTextSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
