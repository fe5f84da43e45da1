package com.elririx.view.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elririx.view.BR;
import com.elririx.view.R;
import com.elririx.view.component.dopamList.DopamItemModel;
import com.elririx.view.databindadatper.BindingAdapters;
import com.elririx.view.utils.DopamTextSizeUtils;

/**
 * Bit 0x1 tracks model.isClicked, 0x2 the model, 0x4 a full invalidate (title text size); 0x8/0x10
 * record the branch of the read/unread title colour. The included widget_video_info_group gets the same model.
 */
public class DopamItemVideoBindingImpl extends DopamItemVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"widget_video_info_group"},
            new int[] {3},
            new int[] {R.layout.widget_video_info_group});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DopamItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DopamItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the model's isClicked observable, registered in slot 0.
        super(bindingComponent, root, 1
            , (WidgetVideoInfoGroupBinding) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivImage.setTag(null);
        this.tvTitle.setTag(null);
        setContainedBinding(this.infoGroup);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        infoGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoGroup.hasPendingBindings()) {
            return true;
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

    public void setModel(@Nullable DopamItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        infoGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsClicked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsClicked(ObservableBoolean ModelIsClicked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
        DopamItemModel model = mModel;
        int modelIsClickedTitleColor = 0;
        int titleTextSize = 0;
        java.lang.String modelTitle = null;
        java.lang.String modelGetImageUrl0 = null;
        boolean modelIsClickedGet = false;
        ObservableBoolean modelIsClicked = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.getImageUrl(0)
                    modelGetImageUrl0 = model.getImageUrl(0);
                }
            }
                if (model != null) {
                    // read model.isClicked
                    modelIsClicked = model.isClicked();
                }
                updateRegistration(0, modelIsClicked);
                if (modelIsClicked != null) {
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
                // read model.isClicked.get() ? @color/dopamTitleRead : @color/dopamTitleUnread
                modelIsClickedTitleColor = getColorFromResource(this.tvTitle, modelIsClickedGet ? R.color.dopamTitleRead : R.color.dopamTitleUnread);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // read DopamTextSizeUtils.INSTANCE.getTitleTextSize()
                titleTextSize = DopamTextSizeUtils.INSTANCE.getTitleTextSize();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindImageView(this.ivImage, modelGetImageUrl0);
            this.infoGroup.setModel(model);
            TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.tvTitle.setTextColor(modelIsClickedTitleColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextSize(this.tvTitle, (float) titleTextSize);
        }
        executeBindingsOn(infoGroup);
    }
}
