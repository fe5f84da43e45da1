/*
 * Binds a bookmark dialog to a DialogBookMarkViewModel. The dialog is a frame holding a heading
 * text, two edit fields and two clickable texts. setDialogBookMarkViewModel or invalidateAll sets
 * a dirty bit and asks for a rebind. executeBindings then takes and clears the bits under the
 * lock, reads dialoTitle, title and url from the model into the views, and wires the cancel and
 * confirm clicks. Text typed into the two fields goes the other way through the two inverse
 * listeners, which call the model setters directly. The model's own fields are not observed, so
 * values the model changes after binding appear only on the next rebind.
 */
package com.elririx.webbrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elririx.webbrowser.model.viewmodel.DialogBookMarkViewModel;

/**
 * The two EditTexts are two-way: each edit is written back to dialogBookMarkViewModel.title / url,
 * which bookMarkSure stores.
 */
public class DialogBookMarkBindingImpl extends DialogBookMarkBinding  {

    /**
     * There are no included layouts and no views looked up by id, so mapBindings finds every bound
     * view by its tag, giving slots 0 to 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Heading text, filled one-way from dialoTitle.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Title field, read from title and written back through mboundView2androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * Url field, read from url and written back through mboundView3androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * Cancel text; its click goes to closeDialog.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Confirm text; its click goes to bookMarkSure.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private OnClickListenerImpl mDialogBookMarkViewModelCloseDialogAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first bind that has a non-null model and is reused
     * afterwards; setValue only swaps the model it points at.
     */
    private OnClickListenerImpl1 mDialogBookMarkViewModelBookMarkSureAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change once executeBindings has installed the watcher, and passes the
        // field's current text to setTitle. With no model bound, the edit is dropped. No rebind
        // follows, because this binding does not watch title.
        @Override
        public void onChange() {
            // Inverse of dialogBookMarkViewModel.title
            //         is dialogBookMarkViewModel.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // The model field is read once into a local, so the null check and the call below use
            // the same model.
            DialogBookMarkViewModel dialogBookMarkViewModel = mDialogBookMarkViewModel;
            if (dialogBookMarkViewModel != null) {
                dialogBookMarkViewModel.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Works like the title listener, but for the url field and setUrl.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialogBookMarkViewModel.url
            //         is dialogBookMarkViewModel.setUrl((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            DialogBookMarkViewModel dialogBookMarkViewModel = mDialogBookMarkViewModel;
            if (dialogBookMarkViewModel != null) {
                dialogBookMarkViewModel.setUrl(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Entry point for inflate and bind: mapBindings walks the root and collects the six tagged
     * views into an array indexed by tag number.
     */
    public DialogBookMarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogBookMarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing in this layout is observed, so onFieldChange has nothing
        // to report.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each captured view's binding tag is cleared, because the binding now holds the view
        // directly.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Marks the root as belonging to this binding, so a later bind on the same root finds it.
        setRootTag(root);
        // Schedules the first full bind; the views stay empty until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, because 0x2 alone already makes
                // executeBindings redo everything: each branch there tests 0x3 or 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the variable id of dialogBookMarkViewModel
        if (25 == variableId) {
            // The cast is unchecked, so a value of another type throws ClassCastException instead
            // of returning false.
            setDialogBookMarkViewModel((DialogBookMarkViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogBookMarkViewModel(@Nullable DialogBookMarkViewModel DialogBookMarkViewModel) {
        // The field is written before the dirty bit is set, so the next executeBindings sees the
        // new model. Null is accepted, and the next bind then clears the texts and the clicks.
        this.mDialogBookMarkViewModel = DialogBookMarkViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, not of the model, that the variable changed.
        notifyPropertyChanged(25);
        // Asks for a deferred executeBindings instead of updating the views now, so several setter
        // calls made before it runs share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared in one locked step, so a change flagged while the views
        // are updating causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null. With a null model they stay null, so setText clears the
        // texts and setOnClickListener(null) removes the clicks.
        DialogBookMarkViewModel dialogBookMarkViewModel = mDialogBookMarkViewModel;
        java.lang.String dialogBookMarkViewModelDialoTitle = null;
        java.lang.String dialogBookMarkViewModelTitle = null;
        java.lang.String dialogBookMarkViewModelUrl = null;
        android.view.View.OnClickListener dialogBookMarkViewModelCloseDialogAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dialogBookMarkViewModelBookMarkSureAndroidViewViewOnClickListener = null;

        // Bits 0 and 1 both cover everything read from the model, so setting the model and
        // invalidating all do the same work here.
        if ((dirtyFlags & 0x3L) != 0) {

                if (dialogBookMarkViewModel != null) {
                    // read dialogBookMarkViewModel.dialoTitle
                    dialogBookMarkViewModelDialoTitle = dialogBookMarkViewModel.getDialoTitle();
                    // read dialogBookMarkViewModel.title
                    dialogBookMarkViewModelTitle = dialogBookMarkViewModel.getTitle();
                    // read dialogBookMarkViewModel.url
                    dialogBookMarkViewModelUrl = dialogBookMarkViewModel.getUrl();
                    // read dialogBookMarkViewModel::closeDialog
                    dialogBookMarkViewModelCloseDialogAndroidViewViewOnClickListener = (((mDialogBookMarkViewModelCloseDialogAndroidViewViewOnClickListener == null) ? (mDialogBookMarkViewModelCloseDialogAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogBookMarkViewModelCloseDialogAndroidViewViewOnClickListener).setValue(dialogBookMarkViewModel));
                    // read dialogBookMarkViewModel::bookMarkSure
                    dialogBookMarkViewModelBookMarkSureAndroidViewViewOnClickListener = (((mDialogBookMarkViewModelBookMarkSureAndroidViewViewOnClickListener == null) ? (mDialogBookMarkViewModelBookMarkSureAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDialogBookMarkViewModelBookMarkSureAndroidViewViewOnClickListener).setValue(dialogBookMarkViewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // a rebind does not needlessly fire the inverse watcher.
            TextViewBindingAdapter.setText(this.mboundView1, dialogBookMarkViewModelDialoTitle);
            TextViewBindingAdapter.setText(this.mboundView2, dialogBookMarkViewModelTitle);
            TextViewBindingAdapter.setText(this.mboundView3, dialogBookMarkViewModelUrl);
            this.mboundView4.setOnClickListener(dialogBookMarkViewModelCloseDialogAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(dialogBookMarkViewModelBookMarkSureAndroidViewViewOnClickListener);
        }
        // The watchers are installed only when bit 1 is set, which is the constructor's
        // invalidateAll. Setting a new model alone sets bit 0 and leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            // The three per-stage callbacks are null, so only the last argument, the inverse
            // listener, reacts to edits.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DialogBookMarkViewModel value;
        public OnClickListenerImpl setValue(DialogBookMarkViewModel value) {
            this.value = value;
            // Returning null for a null model gives the caller null to pass to setOnClickListener,
            // instead of a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to closeDialog on the model that was last set.
            this.value.closeDialog(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private DialogBookMarkViewModel value;
        public OnClickListenerImpl1 setValue(DialogBookMarkViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to bookMarkSure on the model that was last set.
            this.value.bookMarkSure(arg0); 
        }
    }
    // dirty flag
    // bit 0 (0x1L): dialogBookMarkViewModel, bit 1 (0x2L): invalidate all (also installs the text watchers)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
