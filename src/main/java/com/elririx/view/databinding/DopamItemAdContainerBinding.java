/*
 * Abstract binding for dopam_item_ad_container that exposes no views and carries one bindable
 * variable, a DopamItemModel named model. getModel reads the protected field, and setModel is left
 * to the concrete binding to store the value, mark it dirty and rebind. The static inflate and
 * bind helpers use the default component with this layout's id.
 */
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
 * Base binding for dopam_item_ad_container (hand-written in the generated pattern; the wiring is in DopamItemAdContainerBindingImpl).
 */
public abstract class DopamItemAdContainerBinding extends ViewDataBinding {

    /**
     * Holds whatever setModel last stored, and is null until then.
     */
    @Bindable
    protected com.elririx.view.component.dopamList.DopamItemModel mModel;

    /**
     * _localFieldCount is passed through unchanged; the concrete binding decides how many
     * observables it watches.
     */
    protected DopamItemAdContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable com.elririx.view.component.dopamList.DopamItemModel model);

    @Nullable
    public com.elririx.view.component.dopamList.DopamItemModel getModel() {
        return mModel;
    }

    /**
     * With attachToRoot true the views are added to root, and the binding's root is still the
     * layout's own top view.
     */
    @NonNull
    public static DopamItemAdContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DopamItemAdContainerBinding>inflateInternal(inflater, R.layout.dopam_item_ad_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DopamItemAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DopamItemAdContainerBinding>inflateInternal(inflater, R.layout.dopam_item_ad_container, null, false, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DopamItemAdContainerBinding bind(@NonNull View view) {
        return (DopamItemAdContainerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dopam_item_ad_container);
    }
}
