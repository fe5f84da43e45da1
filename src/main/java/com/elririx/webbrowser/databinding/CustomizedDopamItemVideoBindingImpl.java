/*
 * Turns a DopamItemModel into the video list item: it sets the title text and colour, loads the
 * cover image from the model's first image url, and hands the model on to the included info-group
 * binding. setModel, invalidateAll and any change of the model's isClicked observable each set a
 * dirty bit and request a rebind. executeBindings then reads only what those bits need, applies
 * it, and finishes by running the nested binding. The title colour follows isClicked, so toggling
 * that observable recolours the title without touching the image or the text.
 */
package com.elririx.webbrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elririx.view.databindadatper.BindingAdapters;
import com.elririx.view.utils.DopamTextSizeUtils;
import com.elririx.webbrowser.R;

/**
 * Bindings for the video item: title, cover image and the nested video info group binding.
 */
public class CustomizedDopamItemVideoBindingImpl extends CustomizedDopamItemVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 and 1 are the two linear layouts, 2 the title, 3 the cover image, 4
        // the included info group.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Marks the view in slot 1 as the parent of the included layout, whose binding goes into
        // slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"widget_dopam_item_video_info_group"},
            new int[] {4},
            new int[] {R.layout.widget_dopam_item_video_info_group});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.elririx.webbrowser.databinding.WidgetDopamItemVideoInfoGroupBinding mboundView11;

    public CustomizedDopamItemVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills all five slots, including the included layout's binding
        // in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomizedDopamItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the model's isClicked observable once executeBindings
        // registers it.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.elririx.webbrowser.ui.view.DopamListTitleTextView) bindings[2]
            );
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.elririx.webbrowser.databinding.WidgetDopamItemVideoInfoGroupBinding) bindings[4];
        // Marks the included binding as contained in this one, so that its rebind requests go
        // through this binding.
        setContainedBinding(this.mboundView11);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means everything: every branch in executeBindings tests a mask that contains
                // it, so a full pass re-reads the model, the colour and the text size.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, because its pass runs from here through
        // executeBindingsOn.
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
        // Pending work in the included binding also counts as pending here.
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
            setModel((com.elririx.view.component.dopamList.DopamItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.elririx.view.component.dopamList.DopamItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 triggers a re-read of the title and image url and passes the model on; because
            // the 0x7 mask covers it too, the colour and the isClicked registration are redone as
            // well.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 8, then schedules executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding uses the same lifecycle owner as this one.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 matches the slot used in updateRegistration(0, ...) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsClicked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsClicked(androidx.databinding.ObservableBoolean ModelIsClicked, int fieldId) {
        // fieldId 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 limits the next pass to the colour branch; returning true tells the
                    // library that this change needs a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elririx.view.component.dopamList.DopamItemModel model = mModel;
        int modelTextColorId = 0;
        int titleTextSize = 0;
        java.lang.String androidStringModelTitle = null;
        java.lang.String androidStringModelGetImageUrl0 = null;
        boolean modelIsClickedGet = false;
        androidx.databinding.ObservableBoolean modelIsClicked = null;

        // Example: if only isClicked flips, dirtyFlags is 0x1; 0x1 & 0x7 is nonzero, so the colour
        // is recomputed, while 0x1 & 0x6 and 0x1 & 0x4 are zero, so the title, the image, the
        // nested model and the text size stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                // With a null model, title and url stay null, so the title text is cleared and
                // null is passed to bindImageView.
                if (model != null) {
                    // read model.title
                    androidStringModelTitle = model.getTitle();
                    // read model.getImageUrl(0)
                    androidStringModelGetImageUrl0 = model.getImageUrl(0);
                }
            }

                if (model != null) {
                    // read model.isClicked
                    modelIsClicked = model.isClicked();
                }
                // Registering slot 0 on every pass moves the watch to the current model's
                // observable; passing null for a null model stops watching the old one.
                updateRegistration(0, modelIsClicked);


                // A missing observable counts as not clicked, which selects textColorPrimary.
                if (modelIsClicked != null) {
                    // read model.isClicked.get()
                    modelIsClickedGet = modelIsClicked.get();
                }


                // read model.isClicked.get() ? @color/colorNewsHasRead : @color/textColorPrimary
                modelTextColorId = ((modelIsClickedGet) ? (R.color.colorNewsHasRead) : (R.color.textColorPrimary));
            if((dirtyFlags & 0x7L) != 0) {
                if(modelIsClickedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read getColorFromResource(tvTitle, modelTextColorId)
                modelTextColorId = getColorFromResource(tvTitle, modelTextColorId);
        }
        // Text size is read only on a full invalidation, so a new model alone keeps the current
        // size.
        if ((dirtyFlags & 0x4L) != 0) {
                // read DopamTextSizeUtils.INSTANCE.getTitleTextSize()
                titleTextSize = DopamTextSizeUtils.INSTANCE.getTitleTextSize();
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.bindImageView(this.ivImage, androidStringModelGetImageUrl0);
            // The included binding gets the same model object; its own pass runs at the end
            // through executeBindingsOn.
            this.mboundView11.setModel(model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, androidStringModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // By this point modelTextColorId holds a resolved colour value, not the resource id it
            // started as.
            this.tvTitle.setTextColor(modelTextColorId);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvTitle, titleTextSize);
        }
        // Runs the included binding's pending bindings in this same pass, after this binding's own
        // views are set.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    // bit 0 (0x1L): model.isClicked, bit 1 (0x2L): model, bit 2 (0x4L): title text size,
    // bits 3-4 (0x8L/0x10L): branch of the title color
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
