/*
 * Concrete binding for en_ei_accept_undo that maps its views once and evaluates nothing. The
 * constructor fills a seven-slot array through mapBindings, hands slots 1 to 6 to the parent in
 * the parent's parameter order, and keeps the root FrameLayout from slot 0. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Binding for en_ei_accept_undo. It has no expressions of its own: the enlarge-photo binding
 * that includes it wires the undo buttons to its view model.
 */
public class EnEiAcceptUndoBindingImpl extends EnEiAcceptUndoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each key must equal an id in the layout. An id that mapBindings does not find leaves its
        // slot null, and that null then reaches a @NonNull field.
        sViewsWithIds.put(R.id.ei_accept_undo, 1);
        sViewsWithIds.put(R.id.my_ei_result, 2);
        sViewsWithIds.put(R.id.toast_divider, 3);
        sViewsWithIds.put(R.id.my_ei_undo, 4);
        sViewsWithIds.put(R.id.my_pm_undo, 5);
        sViewsWithIds.put(R.id.ViewUndo, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public EnEiAcceptUndoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EnEiAcceptUndoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[6] (ViewUndo) is passed first and bindings[3] (toast_divider) last, following
        // the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        // The root is cast to FrameLayout, so changing the layout's root element to another type
        // makes this cast throw.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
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
        // Every id is refused, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags; the pass has no views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
