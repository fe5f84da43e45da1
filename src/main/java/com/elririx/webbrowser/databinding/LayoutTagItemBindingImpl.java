/*
 * Writes one TagViewModel into a four-view row: the root, two images and a title. setTagViewModel
 * sets bit 0x1 and queues a rebind. executeBindings reads the icon bitmaps, title, title colour
 * and two listeners from the model, then writes them all in one batch. Nothing inside the model is
 * observed, so new values appear only when the model is set again or the binding is invalidated.
 * The two OnClickListenerImpl instances are reused across rebinds and forward to selectTag or
 * deleTag.
 */
package com.elririx.webbrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elririx.webbrowser.model.viewmodel.TagViewModel;

/**
 * Dirty bits: 0x1 tagViewModel, 0x2 invalidate all. The row selects the tab, slot 3 deletes it.
 */
public class LayoutTagItemBindingImpl extends LayoutTagItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view has an id. All four views are found by their binding tags and placed
     * into slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private OnClickListenerImpl mSelectTagListener;
    /**
     * Both listeners are created on first use and then kept. Each rebind only changes the model
     * they call.
     */
    private OnClickListenerImpl mDeleTagListener;

    /**
     * Starts with every bit set, so the first executeBindings writes the whole row.
     */
    private long mDirtyFlags = -1L;

    public LayoutTagItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutTagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never has work to
        // do.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask in executeBindings, so a full invalidation
                // rewrites every view.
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
        // Ids other than 13 return false, signalling that this layout has no such variable.
        boolean variableSet = true;
        // 13 is the variable id of "tagViewModel"
        if (13 == variableId) {
            setTagViewModel((TagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTagViewModel(@Nullable TagViewModel TagViewModel) {
        this.mTagViewModel = TagViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about property 13, then schedules the rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock first, so a setTagViewModel during the
        // write pass sets a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagViewModel tagViewModel = mTagViewModel;
        android.graphics.Bitmap tagViewModelImgTagIconId = null;
        android.graphics.Bitmap tagViewModelImgDeleteIconId = null;
        java.lang.String tagViewModelTvTagTitle = null;
        int tagViewModelTvTagTitleColor = 0;
        android.view.View.OnClickListener selectTagListener = null;
        android.view.View.OnClickListener deleTagListener = null;

        // 0x3 covers a new tagViewModel (0x1) and a full invalidation (0x2). Either one rewrites
        // all six view properties together.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every value keeps its default: no images, null text, colour 0
                // (fully transparent), and no click listeners.
                if (tagViewModel != null) {
                    tagViewModelImgTagIconId = tagViewModel.getImgTagIconId();
                    tagViewModelImgDeleteIconId = tagViewModel.getImgDeleteIconId();
                    tagViewModelTvTagTitle = tagViewModel.getTvTagTitle();
                    tagViewModelTvTagTitleColor = tagViewModel.getTvTagTitleColor();
                    if (mSelectTagListener == null) {
                        mSelectTagListener = new OnClickListenerImpl(0);
                    }
                    selectTagListener = mSelectTagListener.setValue(tagViewModel);
                    if (mDeleTagListener == null) {
                        mDeleTagListener = new OnClickListenerImpl(1);
                    }
                    deleTagListener = mDeleTagListener.setValue(tagViewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(selectTagListener);
            // setImageBitmap with null clears the image.
            this.mboundView1.setImageBitmap(tagViewModelImgTagIconId);
            TextViewBindingAdapter.setText(this.mboundView2, tagViewModelTvTagTitle);
            // setTextColor takes a packed ARGB int, so getTvTagTitleColor must return a colour
            // value, not a resource id.
            this.mboundView2.setTextColor(tagViewModelTvTagTitleColor);
            this.mboundView3.setImageBitmap(tagViewModelImgDeleteIconId);
            this.mboundView3.setOnClickListener(deleTagListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private final int which;
        private TagViewModel value;
        OnClickListenerImpl(int which) {
            this.which = which;
        }
        public OnClickListenerImpl setValue(TagViewModel value) {
            this.value = value;
            // Returns null for a null model, so a listener placed on a view always has a model to
            // call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // which is fixed at construction. 0 calls selectTag and any other value calls deleTag,
            // each with the clicked view.
            if (which == 0) {
                this.value.selectTag(arg0);
            } else {
                this.value.deleTag(arg0);
            }
        }
    }
}
