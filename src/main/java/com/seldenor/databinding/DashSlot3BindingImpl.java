/*
 * Finds the dash_slot3 views in one pass and tracks one dirty flag that has no data behind it.
 * sViewsWithIds gives each view id a slot in the array that mapBindings fills, with the root in
 * slot 0. The private constructor passes those slots to the parent, ties the binding to the root
 * and calls invalidateAll. executeBindings only clears the flag and writes no view.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;

public class DashSlot3BindingImpl extends DashSlot3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four ids fill slots 1 to 4, so mapBindings is asked for 5 entries, with the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slot3_icon, 1);
        sViewsWithIds.put(R.id.slot3_title, 2);
        sViewsWithIds.put(R.id.slot3_content, 3);
        sViewsWithIds.put(R.id.slot3_loading, 4);
    }

    public DashSlot3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DashSlot3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot3Content is slot 3
        // and slot3Icon is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.seldenor.dashboard.loadingdots.AnimatedDotsView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root's tag is cleared before setRootTag links this binding to the root view.
        this.discoverCont.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 1, so hasPendingBindings reports true
                // until executeBindings runs.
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
        // Returns true for every id and value; no field here holds a variable, so nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the count passed up is 0), so this returns false for any input.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock invalidateAll takes, which ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
