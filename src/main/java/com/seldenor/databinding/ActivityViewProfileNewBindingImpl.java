/*
 * Maps the profile viewer layout into five slots and passes them to the superclass. Slot 0, the
 * root, doubles as vpCoordinatorLayout, so no separate root field is kept. No variables or
 * expressions are bound, so executeBindings only clears the dirty flag.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;

public class ActivityViewProfileNewBindingImpl extends ActivityViewProfileNewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 come from this table; together with the root at 0 they fill the five slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.close_activity, 1);
        sViewsWithIds.put(R.id.vpViewpager, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
    }
    private long mDirtyFlags = -1L;

    public ActivityViewProfileNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityViewProfileNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.seldenor.search.WrapContentViewPager) bindings[2]
            );
        // The root's tag is cleared through vpCoordinatorLayout because it is the same view;
        // setRootTag then ties this binding to it.
        this.vpCoordinatorLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared; every id is ignored and reported as true.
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
            // There is nothing to apply, so a pass just clears the pending state seen by
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
