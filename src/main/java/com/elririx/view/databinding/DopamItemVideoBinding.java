package com.elririx.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elririx.view.R;

/**
 * Base binding for dopam_item_video (hand-written in the generated pattern; the wiring is in DopamItemVideoBindingImpl).
 */
public abstract class DopamItemVideoBinding extends ViewDataBinding {

    @NonNull
    public final WidgetVideoInfoGroupBinding infoGroup;

    @NonNull
    public final android.widget.ImageView ivImage;

    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected com.elririx.view.component.dopamList.DopamItemModel mModel;

    protected DopamItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, WidgetVideoInfoGroupBinding infoGroup, android.widget.ImageView ivImage, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoGroup = infoGroup;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
    }

    public abstract void setModel(@Nullable com.elririx.view.component.dopamList.DopamItemModel model);

    @Nullable
    public com.elririx.view.component.dopamList.DopamItemModel getModel() {
        return mModel;
    }

    @NonNull
    public static DopamItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DopamItemVideoBinding>inflateInternal(inflater, R.layout.dopam_item_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DopamItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DopamItemVideoBinding>inflateInternal(inflater, R.layout.dopam_item_video, null, false, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DopamItemVideoBinding bind(@NonNull View view) {
        return (DopamItemVideoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dopam_item_video);
    }
}
