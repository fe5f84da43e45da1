/*
 * Keeps tvWebSource showing the text held in the bound util's sourceText observable. Setting the
 * util, or a change notification from sourceText, sets a dirty bit and schedules a rebind.
 * executeBindings then reads the current util and re-registers slot 0 on its sourceText, which
 * drops any previous observable. It writes the string to the view, or null when the util or its
 * field is null. Dirty bits change only under the instance lock.
 */
package com.elririx.view.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elririx.view.BR;
import com.elririx.view.R;
import com.elririx.view.component.web.NormalWebWidgetUtil;

/**
 * Bit 0x1 tracks normalWebWidgetUtil.sourceText, 0x2 the util, 0x4 a full invalidate.
 */
public class WidgetNormalWebBindingImpl extends WidgetNormalWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The text view, slot 1, has no entry here; mapBindings finds it through its binding tag
        // because it carries an expression.
        sViewsWithIds.put(R.id.smart_refresh_layout, 2);
        sViewsWithIds.put(R.id.web_progress, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public WidgetNormalWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, text view, refresh layout and progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetNormalWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the util's sourceText observable, registered in slot 0.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.elririx.view.component.webwidget.WebProgress) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the marker tags on the views that mapBindings found by tag.
        this.tvWebSource.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first rebind runs the text update even with no util, writing null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set the util by BR id. Any other id is reported as not handled and the
        // value is ignored.
        boolean variableSet = true;
        if (BR.normalWebWidgetUtil == variableId) {
            // Throws ClassCastException if the value is not a NormalWebWidgetUtil.
            setNormalWebWidgetUtil((NormalWebWidgetUtil) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNormalWebWidgetUtil(@Nullable NormalWebWidgetUtil NormalWebWidgetUtil) {
        // Stored before the bit is set, so the rebind reads the new util. Observation of its
        // sourceText starts only in that rebind's updateRegistration.
        this.mNormalWebWidgetUtil = NormalWebWidgetUtil;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding, which is itself observable, that its own util property
        // changed.
        notifyPropertyChanged(BR.normalWebWidgetUtil);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. Other ids return false, and returning false means
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeNormalWebWidgetUtilSourceText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNormalWebWidgetUtilSourceText(ObservableField<java.lang.String> NormalWebWidgetUtilSourceText, int fieldId) {
        // Only a whole-object change counts. ObservableField.set notifies with BR._all, so each
        // new sourceText value sets 0x1, and returning true lets the base class request a rebind.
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
            // Copy and clear under the lock. A change that arrives while the views are being
            // updated then marks a fresh dirty state and triggers another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NormalWebWidgetUtil normalWebWidgetUtil = mNormalWebWidgetUtil;
        ObservableField<java.lang.String> normalWebWidgetUtilSourceText = null;
        java.lang.String normalWebWidgetUtilSourceTextGet = null;

        // 0x7 covers all three bits, so any change re-reads the whole chain. Example: flags 0x1
        // from a sourceText change re-register the same observable, which keeps its existing
        // listener.
        if ((dirtyFlags & 0x7L) != 0) {
                if (normalWebWidgetUtil != null) {
                    // read normalWebWidgetUtil.sourceText
                    normalWebWidgetUtilSourceText = normalWebWidgetUtil.getSourceText();
                }
                // Runs even with null. Passing null unregisters slot 0, so a cleared or replaced
                // util stops triggering rebinds.
                updateRegistration(0, normalWebWidgetUtilSourceText);
                if (normalWebWidgetUtilSourceText != null) {
                    // read normalWebWidgetUtil.sourceText.get()
                    normalWebWidgetUtilSourceTextGet = normalWebWidgetUtilSourceText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null string leaves the text view empty.
            TextViewBindingAdapter.setText(this.tvWebSource, normalWebWidgetUtilSourceTextGet);
        }
    }
}
