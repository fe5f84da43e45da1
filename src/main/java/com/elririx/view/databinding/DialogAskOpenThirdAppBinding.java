/*
 * Abstract binding for dialog_ask_open_third_app that exposes no views and carries one bindable
 * variable, an AskOpenThirdAppViewModel. The getter reads the protected field, and the setter is
 * abstract so the concrete binding can mark it dirty and schedule a rebind. The static inflate and
 * bind helpers route through the default component with this layout's id.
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
 * Base binding for dialog_ask_open_third_app (hand-written in the generated pattern; the wiring is in DialogAskOpenThirdAppBindingImpl).
 */
public abstract class DialogAskOpenThirdAppBinding extends ViewDataBinding {

    /**
     * Null until the concrete setter stores a model; it is the target of the dialog's click
     * handlers.
     */
    @Bindable
    protected com.elririx.view.component.webwidget.AskOpenThirdAppViewModel mAskOpenThirdAppViewModel;

    /**
     * No views are passed up, because every view this layout binds is kept privately by the
     * concrete binding.
     */
    protected DialogAskOpenThirdAppBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Writing the field directly would skip the dirty bit, so the click handlers would keep their
     * old target.
     */
    public abstract void setAskOpenThirdAppViewModel(@Nullable com.elririx.view.component.webwidget.AskOpenThirdAppViewModel askOpenThirdAppViewModel);

    @Nullable
    public com.elririx.view.component.webwidget.AskOpenThirdAppViewModel getAskOpenThirdAppViewModel() {
        return mAskOpenThirdAppViewModel;
    }

    @NonNull
    public static DialogAskOpenThirdAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false root only supplies layout params, and the dialog's views are not
        // added to it.
        return ViewDataBinding.<DialogAskOpenThirdAppBinding>inflateInternal(inflater, R.layout.dialog_ask_open_third_app, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAskOpenThirdAppBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogAskOpenThirdAppBinding>inflateInternal(inflater, R.layout.dialog_ask_open_third_app, null, false, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAskOpenThirdAppBinding bind(@NonNull View view) {
        return (DialogAskOpenThirdAppBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_ask_open_third_app);
    }
}
