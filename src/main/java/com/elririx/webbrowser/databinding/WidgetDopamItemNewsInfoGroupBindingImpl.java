/*
 * Binds a DopamItemModel to a news row. The row has an image view shown only when the model
 * carries the "__HOT__" tag, a source subtitle hidden when the source is empty, and a second
 * subtitle holding the text from TimeUtils.fromNow. setModel or setVariable store the model, set
 * dirty bit 0x1 and request a rebind, while invalidateAll sets bit 0x2 instead. executeBindings
 * snapshots and clears the bits, then computes each value from the model when either bit is set.
 * It reapplies the shared subtitle text size to both text views only when 0x2 is set.
 */
package com.elririx.webbrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elririx.view.utils.DopamTextSizeUtils;

public class WidgetDopamItemNewsInfoGroupBindingImpl extends WidgetDopamItemNewsInfoGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; mapBindings fills all four slots without an id table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.elririx.webbrowser.ui.view.DopamListSubTitleTextView mboundView2;
    @NonNull
    private final com.elririx.webbrowser.ui.view.DopamListSubTitleTextView mboundView3;

    public WidgetDopamItemNewsInfoGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are collected, matching the casts below: 0 is the root LinearLayout, 1 the
        // image view, and 2 and 3 the subtitle views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetDopamItemNewsInfoGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.elririx.webbrowser.ui.view.DopamListSubTitleTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.elririx.webbrowser.ui.view.DopamListSubTitleTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The constructor ends by scheduling a full refresh, so the row gets its text size before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value or a pending 0x1 with just 0x2. Because 0x2
                // still falls inside the 0x3 mask, model values are rebuilt as well.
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
        // Id 8 is the only variable accepted; any other id returns false and changes nothing. A
        // value of another type makes the cast throw ClassCastException.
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
            // Setting only 0x1 keeps the text size untouched when the model is swapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock keeps a concurrent setModel from being
            // lost, because its bit is set again and it requests another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.elririx.view.component.dopamList.DopamItemModel Model = mModel;
        int dopamTextSizeUtilsINSTANCEGetSubTitleTextSize = 0;
        int modelTagSHOTTokenMboundView1ViewVISIBLEMboundView1ViewGONE = 0;
        java.lang.String modelSource = null;
        java.lang.String modelDateTimeFormatTimeFromNowModel = null;
        int modelSourceTextUtilsIsEmptyModelSourceViewGONEViewVISIBLE = 0;
        boolean modelTagSHOTToken = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves modelTagSHOTToken false, so the image view ends up GONE.
            if (Model != null) {
                // read model.hasTag(__HOT__)
                modelTagSHOTToken = Model.hasTag("__HOT__");
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelTagSHOTToken) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read model.hasTag(__HOT__) ? View.VISIBLE : View.GONE
            modelTagSHOTTokenMboundView1ViewVISIBLEMboundView1ViewGONE = ((modelTagSHOTToken) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Source visibility and date text are derived in this block. A null or empty
                // source hides mboundView2, while TimeUtils.fromNow is called with the model even
                // when it is null.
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
                modelSourceTextUtilsIsEmptyModelSourceViewGONEViewVISIBLE = ((modelSourceTextUtilsIsEmptyModelSource) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TimeUtils.fromNow(model)
                modelDateTimeFormatTimeFromNowModel = com.elririx.view.utils.TimeUtils.fromNow(Model);
        }
        // The subtitle size is fetched once and shared by both text views. After setModel alone
        // the flags are 0x1, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

                    // read DopamTextSizeUtils.INSTANCE.getSubTitleTextSize()
                    dopamTextSizeUtilsINSTANCEGetSubTitleTextSize = DopamTextSizeUtils.INSTANCE.getSubTitleTextSize();
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the visibility of the image view is set here: VISIBLE for a model tagged
            // "__HOT__", otherwise GONE.
            this.mboundView1.setVisibility(modelTagSHOTTokenMboundView1ViewVISIBLEMboundView1ViewGONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A missing source gives mboundView2 null text and GONE, and mboundView3 receives the
            // fromNow result whenever this block runs.
            TextViewBindingAdapter.setText(this.mboundView2, modelSource);
            this.mboundView2.setVisibility(modelSourceTextUtilsIsEmptyModelSourceViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView3, modelDateTimeFormatTimeFromNowModel);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextSize(this.mboundView2, (float) dopamTextSizeUtilsINSTANCEGetSubTitleTextSize);
            TextViewBindingAdapter.setTextSize(this.mboundView3, (float) dopamTextSizeUtilsINSTANCEGetSubTitleTextSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
