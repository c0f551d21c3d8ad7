/*
 * Maps the footer's view tree into five slots: a FrameLayout root plus four views with ids. It
 * passes slots 1 to 4 to the base constructor in that order. The layout has no variables and no
 * watched fields, so the only state kept is mDirtyFlags, read and written under synchronized(this)
 * to report whether a rebind is pending.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Binding with no variables or expressions; it only caches the views with ids and the root.
 */
public class VhMatchesFooterBindingImpl extends VhMatchesFooterBinding  {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with Ids
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.cnsl_footer_parent, 1);
        sViewsWithIds.put(R.id.cnsl_loader, 2);
        sViewsWithIds.put(R.id.lv_txt_loading, 3);
        sViewsWithIds.put(R.id.lv_txt_tap_to_retry, 4);
    }

    /**
     * -1L sets every bit, so a binding is pending from the start. The constructor's invalidateAll
     * narrows this to 1 right after the initializer runs.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout mboundView0;

    public VhMatchesFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 for the root and slots 1 to 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VhMatchesFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the tag on the root before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, whether the initial -1 or the 1 set by invalidateAll, means
            // executeBindings has not yet reset it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
