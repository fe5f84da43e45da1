/*
 * Gives the dialog_splash_policy_reminder layout a typed holder with four TextView handles,
 * tvTitle among them, and no bindable variables. Each inflate and bind overload resolves to
 * ViewDataBinding with R.layout.dialog_splash_policy_reminder. Overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and forward to the deprecated overload with the same
 * shape. A concrete subclass supplies the looked-up views through the protected constructor.
 */
package com.elririx.webbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elririx.webbrowser.R;

/**
 * Binding for the second privacy dialog shown after a refusal.
 */
public abstract class DialogSplashPolicyReminderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses call this, passing views already found in the inflated tree. _localFieldCount
   * tells the base class how many observed fields to track.
   */
  protected DialogSplashPolicyReminderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvExit, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvExit = tvExit;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSplashPolicyReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The three-argument form differs from the four-argument one only by using the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSplashPolicyReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSplashPolicyReminderBinding>inflateInternal(inflater, R.layout.dialog_splash_policy_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSplashPolicyReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSplashPolicyReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view is detached, and the caller is
    // responsible for placing it in a window or container.
    return ViewDataBinding.<DialogSplashPolicyReminderBinding>inflateInternal(inflater, R.layout.dialog_splash_policy_reminder, null, false, component);
  }

  public static DialogSplashPolicyReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSplashPolicyReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.dialog_splash_policy_reminder resolving to a binding of this
    // type.
    return (DialogSplashPolicyReminderBinding)bind(component, view, R.layout.dialog_splash_policy_reminder);
  }
}
