/*
 * Binds one DopamItemModel to a text-only list row: a title plus an included news-info group.
 * setModel records 0x2, the model's isClicked observable records 0x1 when it changes, and
 * invalidateAll records 0x4, and each of them requests a rebind. executeBindings takes and clears
 * the bits, then sets the title text and the group's model on 0x2 or 0x4, the title color on any
 * bit, and the title size on 0x4 only. The included group binding is invalidated, checked, given
 * the lifecycle owner and executed together with this binding.
 */
package com.elririx.webbrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elririx.webbrowser.R;

public class CustomizedDopamItemTextBindingImpl extends CustomizedDopamItemTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills four slots. Slot 0 is the root, 1 the inner LinearLayout, 2 the title,
        // and 3 the included widget_dopam_item_news_info_group found inside view 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"widget_dopam_item_news_info_group"},
            new int[] {3},
            new int[] {com.elririx.webbrowser.R.layout.widget_dopam_item_news_info_group});
        // Every view used here is reached through the tag-based slots, so no id table is passed to
        // mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.elririx.webbrowser.databinding.WidgetDopamItemNewsInfoGroupBinding mboundView11;

    public CustomizedDopamItemTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must cover slots 0 to 3, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomizedDopamItemTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives observable slot 0, which executeBindings uses to watch
        // model.isClicked.
        super(bindingComponent, root, 1
            , (com.elririx.webbrowser.ui.view.DopamListTitleTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.elririx.webbrowser.databinding.WidgetDopamItemNewsInfoGroupBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The initial full invalidation makes the first pass set the title text, color and size,
        // and also update the included group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing loses nothing, because 0x4 satisfies every mask
                // executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        // Cascades the invalidation so the included group rebinds in the same pass.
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
        // Pending work in the included group makes this binding report pending too.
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
            // Other variable ids are ignored and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.elririx.view.component.dopamList.DopamItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 refreshes the title text, the group's model and the color, but it leaves the
            // text size as it is.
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
                // Slot 0 is the isClicked observable registered in executeBindings. No other slot
                // triggers a rebind.
                return onChangeModelIsClicked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsClicked(androidx.databinding.ObservableBoolean ModelIsClicked, int fieldId) {
        switch (fieldId) {
            // 0: the whole observable changed
            case 0: {
                // A whole-observable change sets 0x1 and returns true to request a rebind. Because
                // 0x1 & 0x6 = 0, only the color is reapplied.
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
        // Clearing the flags inside the same lock as the read means a change made during the pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetTitle = null;
        int textSize = 0;
        com.elririx.view.component.dopamList.DopamItemModel model = mModel;
        androidx.databinding.ObservableBoolean modelIsClicked = null;
        boolean modelIsClickedGet = false;
        int textColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if (((dirtyFlags & 0x6L) != 0) && (model != null)) {
                    // read model.title
                    modelGetTitle = model.getTitle();
            }


                // read model.isClicked
                modelIsClicked = (model != null) ? model.isClicked() : null;
                // Observes the current model's isClicked in slot 0, replacing any earlier
                // registration. With a null model, no observable is registered.
                updateRegistration(0, modelIsClicked);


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
                // A clicked item gets colorNewsHasRead and any other state gets textColorPrimary.
                // That includes a null model, where the click state stays false.
                if (modelIsClickedGet) {
                    textColor = getColorFromResource(this.tvTitle, R.color.colorNewsHasRead);
                } else {
                    textColor = getColorFromResource(this.tvTitle, R.color.textColorPrimary);
                }
        }

        // The title size comes from DopamTextSizeUtils only on a full invalidation (0x4).
        if ((dirtyFlags & 0x4L) != 0) {

                // read DopamTextSizeUtils.getTitleTextSize()
                textSize = com.elririx.view.utils.DopamTextSizeUtils.INSTANCE.getTitleTextSize();
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model, both the group's model and the title text set here are null.
            this.mboundView11.setModel(model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelGetTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvTitle.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvTitle, textSize);
        }
        // Runs the included group's bindings after it received the model above, so the group
        // updates in this same pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
