/*
 * Binds one DopamItemModel to a list row that shows a single image, a title and an included
 * news-info group. Three events record a bit in mDirtyFlags and ask for a rebind: setting the
 * model gives 0x2, the model's isClicked observable changing gives 0x1, and a full invalidation
 * gives 0x4. executeBindings then takes and clears those bits and refreshes only the views that
 * depend on them. The included group binding gets the same model, and it is invalidated, checked
 * for pending work, given the lifecycle owner and executed together with this binding.
 */
package com.elririx.webbrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elririx.webbrowser.R;

public class CustomizedDopamItemImageOneBindingImpl extends CustomizedDopamItemImageOneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills six slots. Slot 0 is the root, 1 the inner LinearLayout, 2 the title,
        // 3 the image, 4 the included widget_dopam_item_news_info_group found inside view 1, and 5
        // the layout_main view, found by its id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"widget_dopam_item_news_info_group"},
            new int[] {4},
            new int[] {com.elririx.webbrowser.R.layout.widget_dopam_item_news_info_group});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elririx.webbrowser.R.id.layout_main, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.elririx.webbrowser.databinding.WidgetDopamItemNewsInfoGroupBinding mboundView11;

    public CustomizedDopamItemImageOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must cover every index read in the private constructor, which uses slots 0
        // to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomizedDopamItemImageOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which executeBindings uses to watch
        // model.isClicked.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.elririx.webbrowser.ui.view.DopamListTitleTextView) bindings[2]
            );
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.elririx.webbrowser.databinding.WidgetDopamItemNewsInfoGroupBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation makes the first binding pass set every view, including
        // the title text size.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending 0x1 or 0x2 bit without losing work, because
                // 0x4 passes every mask that executeBindings tests (0x7, 0x6 and 0x4).
                mDirtyFlags = 0x4L;
        }
        // Cascades the invalidation to the included group so that both bindings rebind in the same
        // pass.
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
        // Pending work in the included group also counts, even when this binding's own flags are
        // clear.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8: variable id of "model"
        if (8 == variableId) {
            // A non-null variable that is not a DopamItemModel makes this cast throw
            // ClassCastException.
            setModel((com.elririx.view.component.dopamList.DopamItemModel) variable);
        }
        else {
            // Any other variable id is ignored and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.elririx.view.component.dopamList.DopamItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 makes executeBindings refresh the image, the title text, the included model
            // and the title color, but not the text size.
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
                // Slot 0 holds the isClicked observable registered in executeBindings. Changes
                // reported for any other slot return false and trigger no rebind.
                return onChangeModelIsClicked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsClicked(androidx.databinding.ObservableBoolean ModelIsClicked, int fieldId) {
        switch (fieldId) {
            // 0: the whole observable changed
            case 0: {
                // A whole-observable change sets 0x1, and returning true asks for a rebind. In
                // that pass 0x1 & 0x6 is 0, so only the title color is updated.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being set marks a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetImageUrlAndroidxDatabindingViewDataBindingSafeUnboxInt0 = null;
        java.lang.String modelGetTitle = null;
        com.elririx.view.component.dopamList.DopamItemModel model = mModel;
        androidx.databinding.ObservableBoolean modelIsClicked = null;
        int textSize = 0;
        boolean modelIsClickedGet = false;
        int textColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: with flags 0x1 (only isClicked changed), 0x1 & 0x6 = 0, so the image URL
            // and title are not re-read and the block that applies them is skipped as well.
            if (((dirtyFlags & 0x6L) != 0) && (model != null)) {
                    // read model.imageUrl[AndroidxDatabindingViewDataBindingSafeUnboxInt0]
                    modelGetImageUrlAndroidxDatabindingViewDataBindingSafeUnboxInt0 = model.getImageUrl(0);
                    // read model.title
                    modelGetTitle = model.getTitle();
            }


                // read model.isClicked
                modelIsClicked = (model != null) ? model.isClicked() : null;
                // Observes the current model's isClicked in slot 0 in place of the earlier
                // registration, so a later flip reaches onFieldChange. With a null model, no
                // observable is registered.
                updateRegistration(0, modelIsClicked);


                // A null model or a null isClicked leaves modelIsClickedGet false, so the title
                // falls back to textColorPrimary.
                if (modelIsClicked != null) {
                    // read model.isClicked.get()
                    modelIsClickedGet = modelIsClicked.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelIsClickedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // A true click state selects colorNewsHasRead and a false one selects
                // textColorPrimary. Either color is resolved through tvTitle's context.
                if (modelIsClickedGet) {
                    textColor = getColorFromResource(this.tvTitle, R.color.colorNewsHasRead);
                } else {
                    textColor = getColorFromResource(this.tvTitle, R.color.textColorPrimary);
                }
        }

        // The text size is read only on a full invalidation (0x4). It is not re-read when only the
        // model or its click state changes.
        if ((dirtyFlags & 0x4L) != 0) {

                // read DopamTextSizeUtils.getTitleTextSize()
                textSize = com.elririx.view.utils.DopamTextSizeUtils.INSTANCE.getTitleTextSize();
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model, both the image URL passed here and the title set below are null.
            com.elririx.view.databindadatper.BindingAdapters.bindImageView(this.ivImage, modelGetImageUrlAndroidxDatabindingViewDataBindingSafeUnboxInt0);
            this.mboundView11.setModel(model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelGetTitle);
        }
        // The color is applied on any of the three bits. It is the only view property refreshed
        // when isClicked alone changes.
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvTitle.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvTitle, textSize);
        }
        // Runs the included group's pending bindings after it received the model above, so the
        // group updates in this same pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
