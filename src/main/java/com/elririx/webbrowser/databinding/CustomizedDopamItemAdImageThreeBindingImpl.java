/*
 * Fills the three-image ad item. It loads the model's image URLs 0, 1 and 2 into ivImage1 to
 * ivImage3, sets the title text, colors the title by the model's isClicked flag, applies the
 * shared title size and passes the model to the included ad-info group binding. Setters and the
 * isClicked listener only mark bits in mDirtyFlags and request a rebind. executeBindings then
 * consumes the bits and updates only the matching views, and finally runs the included binding.
 */
package com.elririx.webbrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elririx.view.databindadatper.BindingAdapters;
import com.elririx.view.utils.DopamTextSizeUtils;
import com.elririx.webbrowser.R;

public class CustomizedDopamItemAdImageThreeBindingImpl extends CustomizedDopamItemAdImageThreeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 to 5 are tagged views, 6 is the included ad-info group inside the view at
        // index 1, and 7 is the image list layout found by its id. The constructor below casts
        // from these indexes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"widget_dopam_item_ad_info_group"},
            new int[] {6},
            new int[] {R.layout.widget_dopam_item_ad_info_group});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_image_list_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.elririx.webbrowser.databinding.WidgetDopamItemAdInfoGroupBinding mboundView11;

    public CustomizedDopamItemAdImageThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CustomizedDopamItemAdImageThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is listener slot 0, used for the model's isClicked observable.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.elririx.webbrowser.ui.view.DopamListTitleTextView) bindings[2]
            );
        // Removes the binding marker tags left on the views that mapBindings located.
        this.ivImage1.setTag(null);
        this.ivImage2.setTag(null);
        this.ivImage3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.elririx.webbrowser.databinding.WidgetDopamItemAdInfoGroupBinding) bindings[6];
        // Contained status sends the included binding's rebind requests through this binding.
        setContainedBinding(this.mboundView11);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside every mask tested in executeBindings, so this one bit
                // refreshes the three images, title, color and text size.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while this binding or the included ad-info binding still has work to run.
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
            // Unknown variable ids leave everything unchanged and return false.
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
            // Bit 0x2 covers everything that depends on the model object: images, title, included
            // model and the isClicked listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists here; it carries the isClicked observable registered in
                // executeBindings.
                return onChangeModelIsClicked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsClicked(androidx.databinding.ObservableBoolean ModelIsClicked, int fieldId) {
        // fieldId 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // A change to isClicked sets bit 0x1, which passes only the 0x7 checks, so
                    // only the title color is recomputed on the next pass.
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
            // Snapshot and clear happen under the lock shared with the setters, so bits set during
            // binding wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elririx.view.component.dopamList.DopamItemModel model = mModel;
        int modelTextColorId = 0;
        java.lang.String androidStringModelGetImageUrl2 = null;
        java.lang.String androidStringModelGetImageUrl0 = null;
        int titleTextSize = 0;
        java.lang.String androidStringModelTitle = null;
        java.lang.String androidStringModelGetImageUrl1 = null;
        boolean modelIsClickedGet = false;
        androidx.databinding.ObservableBoolean modelIsClicked = null;

        // Example: when only isClicked flips from false to true, dirtyFlags is 0x1. The 0x6 block
        // is skipped, the color becomes colorNewsHasRead, and the images and title text stay as
        // they were.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                // Images are fetched by position 0, 1 and 2; with a null model all three URLs and
                // the title stay null.
                if (model != null) {
                    // read model.getImageUrl(2)
                    androidStringModelGetImageUrl2 = model.getImageUrl(2);
                    // read model.getImageUrl(0)
                    androidStringModelGetImageUrl0 = model.getImageUrl(0);
                    // read model.title
                    androidStringModelTitle = model.getTitle();
                    // read model.getImageUrl(1)
                    androidStringModelGetImageUrl1 = model.getImageUrl(1);
                }
            }

                if (model != null) {
                    // read model.isClicked
                    modelIsClicked = model.isClicked();
                }
                // Listens to the current model's isClicked, so replacing the model stops color
                // updates from the old one.
                updateRegistration(0, modelIsClicked);


                // A missing observable counts as not clicked, giving textColorPrimary.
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
        if ((dirtyFlags & 0x4L) != 0) {
                // read DopamTextSizeUtils.INSTANCE.getTitleTextSize()
                titleTextSize = DopamTextSizeUtils.INSTANCE.getTitleTextSize();
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // URL 0 goes to ivImage1, URL 1 to ivImage2 and URL 2 to ivImage3.
            BindingAdapters.bindImageView(this.ivImage1, androidStringModelGetImageUrl0);
            BindingAdapters.bindImageView(this.ivImage2, androidStringModelGetImageUrl1);
            BindingAdapters.bindImageView(this.ivImage3, androidStringModelGetImageUrl2);
            this.mboundView11.setModel(model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, androidStringModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvTitle.setTextColor(modelTextColorId);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvTitle, titleTextSize);
        }
        // Executes the included binding after its model was updated above.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    // bit 0 (0x1L): model.isClicked, bit 1 (0x2L): model, bit 2 (0x4L): title text size,
    // bits 3-4 (0x8L/0x10L): branch of the title color
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
