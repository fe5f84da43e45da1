/*
 * Fills the source, time and watch-count text views from a DopamItemModel and gives all three the
 * subtitle text size. setModel or invalidateAll sets a dirty bit and asks for a rebind.
 * executeBindings later takes the bits under the lock, clears them, reads the model once and
 * writes only the views those bits cover. Text and visibility follow the model, while the text
 * size is read only on a full invalidate.
 */
package com.elririx.view.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elririx.view.BR;
import com.elririx.view.R;
import com.elririx.view.component.dopamList.DopamItemModel;
import com.elririx.view.utils.DopamTextSizeUtils;
import com.elririx.view.utils.NumberUtils;
import com.elririx.view.utils.TimeUtils;

/**
 * Bit 0x1 tracks the model, 0x2 a full invalidate (subtitle size). Source is GONE when empty; the
 * watch count shows only from 1000 up.
 */
public class WidgetVideoInfoGroupBindingImpl extends WidgetVideoInfoGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; mapBindings fills its four slots from the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public WidgetVideoInfoGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetVideoInfoGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not the field order: slot 1 is source, 2 comment, 3 datetime and 0 the
        // root LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.comment.setTag(null);
        this.datetime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.source.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending model bit is dropped. Yet 0x2 alone still
                // passes the 0x3 test in executeBindings, so the model views are redrawn along
                // with the text sizes.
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
            // A value that is neither null nor a DopamItemModel makes this cast throw
            // ClassCastException.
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
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that model changed; the views update later, on the
        // rebind.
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
            // Because the bits are cleared under the lock, a setModel that arrives during this
            // pass sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        DopamItemModel model = mModel;
        java.lang.String modelSource = null;
        java.lang.Long modelReadCount = null;
        java.lang.String modelTimeFromNow = null;
        java.lang.String sourceText = null;
        java.lang.String commentText = null;
        int sourceVisibility = 0;
        int commentVisibility = 0;
        int subTitleTextSize = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves source, count and time null, and the steps below still run
                // with those nulls.
                if (model != null) {
                    // read model.read_count
                    modelReadCount = model.getRead_count();
                    // read model.source
                    modelSource = model.getSource();
                    // read TimeUtils.fromNow(model)
                    modelTimeFromNow = TimeUtils.fromNow(model);
                }
                // safeUnbox turns a null count into 0, which is below 1000, so the count line is
                // hidden.
                long modelReadCountSafeUnbox = ViewDataBinding.safeUnbox(modelReadCount);
                // read source.getResources().getString(R.string.media_from, model.source)
                sourceText = this.source.getResources().getString(R.string.media_from, modelSource);
                // TextUtils.isEmpty is true for null as well as for zero length, so a null model
                // also hides the source line.
                sourceVisibility = ((android.text.TextUtils.isEmpty(modelSource)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read comment.getResources().getString(R.string.watching_times, NumberUtils.abbreviate(read_count))
                commentText = this.comment.getResources().getString(R.string.watching_times, NumberUtils.abbreviate(modelReadCountSafeUnbox));
                // The comment text is set even when hidden, so it is already current if a later
                // model makes the line visible.
                commentVisibility = ((modelReadCountSafeUnbox >= 1000L) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The size is read on a full invalidate only, so a change in scaled density shows up only
        // after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
                // read DopamTextSizeUtils.INSTANCE.getSubTitleTextSize()
                subTitleTextSize = DopamTextSizeUtils.INSTANCE.getSubTitleTextSize();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Text and visibility are written whenever the model bit or the full-invalidate bit is
            // set, including when the model is null.
            TextViewBindingAdapter.setText(this.comment, commentText);
            this.comment.setVisibility(commentVisibility);
            TextViewBindingAdapter.setText(this.datetime, modelTimeFromNow);
            TextViewBindingAdapter.setText(this.source, sourceText);
            this.source.setVisibility(sourceVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextSize(this.comment, (float) subTitleTextSize);
            TextViewBindingAdapter.setTextSize(this.datetime, (float) subTitleTextSize);
            TextViewBindingAdapter.setTextSize(this.source, (float) subTitleTextSize);
        }
    }
}
