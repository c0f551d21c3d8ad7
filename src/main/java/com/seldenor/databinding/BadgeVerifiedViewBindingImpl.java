/*
 * Connects the views of the badge_verified_view layout to the fields of BadgeVerifiedViewBinding.
 * The public constructor maps the tree into an array. The private constructor casts the slots into
 * the superclass fields, then requests a first rebind. The ConstraintLayout root is itself a
 * public field, so no separate root field is kept. With no variables to bind, executeBindings only
 * clears the dirty flag.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class BadgeVerifiedViewBindingImpl extends BadgeVerifiedViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivVerified, 1);
        sViewsWithIds.put(R.id.tvVerifiedContent, 2);
    }

    public BadgeVerifiedViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses 3 slots, set by the entries above: the root at 0, ivVerified at 1 and
        // tvVerifiedContent at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BadgeVerifiedViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the root's tag after mapping. setRootTag then records this binding on the root so
        // it can be looked up from the view.
        this.cnslVerifiedView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it
                // to 0.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
