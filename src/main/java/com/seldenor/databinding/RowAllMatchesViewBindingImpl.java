/*
 * Builds the row's binding: mapBindings collects the root and the views that have ids into an
 * array. The constructor hands slots 1 to 5 of that array to the base constructor and keeps slot 0
 * as the root. Rebinding only clears a dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings resets it.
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
public class RowAllMatchesViewBindingImpl extends RowAllMatchesViewBinding  {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with Ids
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.tv_title, 1);
        // Each entry maps a view id to its slot in the bindings array; the slots run from 1 to 5,
        // so the array of 6 leaves slot 0 for the root.
        sViewsWithIds.put(R.id.see_all_matches_rl, 2);
        sViewsWithIds.put(R.id.see_matches, 3);
        sViewsWithIds.put(R.id.preference_to_view_more_rl, 4);
        sViewsWithIds.put(R.id.view_extended_matches, 5);
    }

    /**
     * All bits are set, so the binding counts as pending from the start; the constructor's
     * invalidateAll then narrows the flags to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public RowAllMatchesViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count, the root plus the five registered ids; adding an id needs both a
        // new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RowAllMatchesViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is bound.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the same view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same lock as hasPendingBindings and executeBindings, so the flag is read and
        // written consistently across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every id as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole rebind;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
