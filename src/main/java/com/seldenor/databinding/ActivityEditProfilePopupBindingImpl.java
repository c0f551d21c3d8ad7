/*
 * Concrete binding for activity_edit_profile_popup. A static table maps seven view ids to slots in
 * an eight-element array, mapBindings fills that array by walking the root view, and the private
 * constructor hands the slots to the parent's fields. Slot 0 is the root layout, exposed as
 * relativeparent. There are no variables or expressions, so the dirty flag only records whether a
 * rebind is pending, and executeBindings just clears it.
 */
package com.seldenor.databinding;

import android.view.View;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;

public class ActivityEditProfilePopupBindingImpl extends ActivityEditProfilePopupBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the array slot that mapBindings stores the matching view in. Slot 0 is
        // taken by the root, so numbering starts at 1.
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.tvMsg, 4);
        sViewsWithIds.put(R.id.tvok, 5);
        sViewsWithIds.put(R.id.tvcondition, 6);
        sViewsWithIds.put(R.id.tvoffers, 7);
    }

    public ActivityEditProfilePopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 8 is one root slot plus the seven ids above, so it must cover the highest
        // slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfilePopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the plain tag the root layout carried for binding lookup. setRootTag then records
        // this binding on the root so the binding can be found from the view later.
        this.relativeparent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, which queues one full pass. requestRebind schedules
                // executeBindings.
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
            // Nothing is bound, so this only clears the flag, and hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
