/*
 * Fills VhOccupationMultiSelectBinding from the inflated vh_occupation_multi_select tree by id.
 * mapBindings builds six slots: the root RelativeLayout at 0 and five id-bearing views at 1 to 5.
 * They are passed to the base in slot order, because these ids are listed in the same order as the
 * base's parameters. The dirty-flag methods share mDirtyFlags under the instance lock.
 * invalidateAll in the constructor leaves one rebind pending, and executeBindings clears it.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/** Binds the views of VhOccupationMultiSelectBinding by their ids (slot 0 is the root); the layout has no binding expressions. */
public class VhOccupationMultiSelectBindingImpl extends VhOccupationMultiSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids use snake_case resource names while the fields are camelCase; for example
        // R.id.cb_occu_name fills slot 2, which becomes cbOccuName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_occu_header_text, 1);
        sViewsWithIds.put(R.id.cb_occu_name, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.ib_edit, 4);
        sViewsWithIds.put(R.id.tv_matches_count, 5);
    }

    /**
     * Root RelativeLayout from slot 0, held here because the base has no root field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VhOccupationMultiSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one more than the highest slot (5), so bindings[5] is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VhOccupationMultiSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the base parameters one to one, so slot 1 goes first and slot 5 last.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks one rebind pending so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; any non-zero value means pending.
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
        // Returns false for every id, reporting that no variable was taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view property is set from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
