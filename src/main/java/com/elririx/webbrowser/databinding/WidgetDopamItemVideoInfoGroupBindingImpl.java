/*
 * Binds a DopamItemModel to a video row of three subtitle views (comment, datetime and source)
 * inside a LinearLayout. The comment view shows the abbreviated read count formatted with
 * watching_times, and is visible only at 1000 reads or more. The source view shows the source
 * formatted with media_from and is hidden when the source is empty. The datetime view shows
 * TimeUtils.fromNow of the model. Dirty bit 0x1, set by setModel, recomputes these texts and
 * visibilities, while bit 0x2 from invalidateAll also reapplies the shared subtitle text size to
 * comment and source.
 */
package com.elririx.webbrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elririx.view.utils.DopamTextSizeUtils;
import com.elririx.view.utils.NumberUtils;
import com.elririx.view.utils.TimeUtils;
import com.elririx.webbrowser.R;

public class WidgetDopamItemVideoInfoGroupBindingImpl extends WidgetDopamItemVideoInfoGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WidgetDopamItemVideoInfoGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are collected. Slot 0 is the root LinearLayout, and slots 1 to 3 are subtitle
        // views passed to the superclass constructor in the order 2, 3, 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetDopamItemVideoInfoGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elririx.webbrowser.ui.view.DopamListSubTitleTextView) bindings[2]
            , (com.elririx.webbrowser.ui.view.DopamListSubTitleTextView) bindings[3]
            , (com.elririx.webbrowser.ui.view.DopamListSubTitleTextView) bindings[1]
            );
        // The subtitle views are reached through the comment, datetime and source fields, so their
        // tags are cleared through those fields rather than through the array.
        this.comment.setTag(null);
        this.datetime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.source.setTag(null);
        setRootTag(root);
        // Scheduling a full refresh here applies the text size even before a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to 0x2 drops the all-ones start value. Since 0x2 lies in the 0x3 mask,
                // a full refresh also recomputes every model-derived text.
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
        // Only id 8 sets anything; other ids return false. A value of another type makes the cast
        // throw ClassCastException.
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
            // Only 0x1 is set, so a model swap refreshes texts and visibilities but not the text
            // size.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The lock makes the read and the clear one step, so a change arriving mid-pass sets
            // its bit again and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.elririx.view.component.dopamList.DopamItemModel Model = mModel;
        java.lang.String modelSource = null;
        int commentViewVISIBLEViewGONE = 0;
        int dopamTextSizeUtilsINSTANCEGetSubTitleTextSize = 0;
        java.lang.String modelTimeFromNowModel = null;
        int sourceViewGONEViewVISIBLE = 0;
        // Kept as a Long so that a missing count stays null until safeUnbox turns it into 0.
        java.lang.Long modelReadCount = null;
        java.lang.String sourceResourcesGetStringRStringMediaFromModelSource = null;
        java.lang.String commentResourcesGetStringRStringWatchingTimesModelReadCountAbbreviate = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, read_count and source stay null. The count then unboxes to 0,
            // which hides the comment, and the empty source hides the source view.
            if (Model != null) {
                // read model.read_count
                modelReadCount = Model.getRead_count();
                // read model.source
                modelSource = Model.getSource();
            }
            // read TimeUtils.fromNow(model)
            modelTimeFromNowModel = TimeUtils.fromNow(Model);


                // read ViewDataBinding.safeUnbox(model.read_count)
                long modelReadCountSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelReadCount);
                // read source.getResources().getString(R.string.media_from, model.source)
                sourceResourcesGetStringRStringMediaFromModelSource = this.source.getResources().getString(R.string.media_from, modelSource);


                // read TextUtils.isEmpty(model.source)
                boolean modelSourceTextUtilsIsEmptyModelSource = android.text.TextUtils.isEmpty(modelSource);
            // media_from is formatted even for an empty source. The empty case only switches the
            // view to GONE, so its text is still set but not shown.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelSourceTextUtilsIsEmptyModelSource) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read NumberUtils.abbreviate(ViewDataBinding.safeUnbox(model.read_count))
                java.lang.String modelReadCountAbbreviate = NumberUtils.abbreviate(modelReadCountSafeUnbox);
                // read ViewDataBinding.safeUnbox(model.read_count) >= 1000L
                boolean modelReadCountSafeUnboxAtLeast1000L = ((modelReadCountSafeUnbox) >= (1000L));
                // read TextUtils.isEmpty(model.source) ? View.GONE : View.VISIBLE
                sourceViewGONEViewVISIBLE = ((modelSourceTextUtilsIsEmptyModelSource) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // The threshold is inclusive: a read_count of 999 gives GONE and 1000 gives VISIBLE.
            // watching_times is formatted with NumberUtils.abbreviate of the same unboxed count,
            // so a null count is formatted as 0.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelReadCountSafeUnboxAtLeast1000L) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read comment.getResources().getString(R.string.watching_times, abbreviated read count)
                commentResourcesGetStringRStringWatchingTimesModelReadCountAbbreviate = this.comment.getResources().getString(R.string.watching_times, modelReadCountAbbreviate);
                // read ViewDataBinding.safeUnbox(model.read_count) >= 1000L ? View.VISIBLE : View.GONE
                commentViewVISIBLEViewGONE = ((modelReadCountSafeUnboxAtLeast1000L) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The size is read only on a full refresh and is applied to comment and source; datetime
        // is not resized here.
        if ((dirtyFlags & 0x2L) != 0) {

                    // read DopamTextSizeUtils.INSTANCE.getSubTitleTextSize()
                    dopamTextSizeUtilsINSTANCEGetSubTitleTextSize = DopamTextSizeUtils.INSTANCE.getSubTitleTextSize();
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts come from the one model snapshot taken above, so they stay
            // consistent within a pass.
            TextViewBindingAdapter.setText(this.comment, commentResourcesGetStringRStringWatchingTimesModelReadCountAbbreviate);
            this.comment.setVisibility(commentViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.datetime, modelTimeFromNowModel);
            TextViewBindingAdapter.setText(this.source, sourceResourcesGetStringRStringMediaFromModelSource);
            this.source.setVisibility(sourceViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextSize(this.comment, (float) dopamTextSizeUtilsINSTANCEGetSubTitleTextSize);
            TextViewBindingAdapter.setTextSize(this.source, (float) dopamTextSizeUtilsINSTANCEGetSubTitleTextSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
