/*
 * Maps the adap_mb_pending_header views into the base binding's fields; there are no variables, so
 * the bind pass writes no view. mapBindings fills a 3-slot array from sViewsWithIds, with the root
 * in slot 0. The private constructor passes slots 2, 1 and 0 in the base's parameter order.
 * mDirtyFlags, guarded by the object's lock, only records whether a pass is due.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seldenor.BR;
import com.seldenor.R;

/**
 * Binding for adap_mb_pending_header: the views come from their ids (index 0 is the root).
 */
public class AdapMbPendingHeaderBindingImpl extends AdapMbPendingHeaderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are used; with the root in slot 0, this is why mapBindings is given a
        // length of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mbHighlighterImg, 1);
        sViewsWithIds.put(R.id.contentHeader, 2);
    }

    public AdapMbPendingHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapMbPendingHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.penidngHeaderLay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only bit the class sets, and it replaces the all-ones value left by
                // the field initializer.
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
        // Returns true for every id and value, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
