/*
 * Implements AdapMailboxIdentityBadgeBinding by mapping the root row and the identityBadgeTime
 * text view into a two-slot array. setVariable routes BR.rowData to setRowData, which stores the
 * record. Each pass takes and clears the dirty flags under this object's lock and writes nothing
 * to the views.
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
 * Binding for adap_mailbox_identity_badge: the views come from their ids (index 0 is the root).
 */
public class AdapMailboxIdentityBadgeBindingImpl extends AdapMailboxIdentityBadgeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // identityBadgeTime takes slot 1. Slot 0 is the root, so mapBindings is given 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.identityBadgeTime, 1);
    }

    public AdapMailboxIdentityBadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[1] is cast to the TextView, and bindings[0], the root, to the LinearLayout field
     * identityParentRow.
     */
    private AdapMailboxIdentityBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the layout tag that mapBindings read; setRootTag then stores this binding on the
        // root.
        this.identityParentRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the bit 0x2 and schedules a pass; hasPendingBindings stays true until that
                // pass runs.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.rowData is handled; any other id returns false. An object that is not a
        // MailBoxRecord throws ClassCastException at the cast.
        if (BR.rowData == variableId) {
            setRowData((com.seldenor.model.api.entity.MailBoxRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRowData(@Nullable com.seldenor.model.api.entity.MailBoxRecord rowData) {
        // Stores the record for getRowData; no flag is set and no rebind is requested.
        this.mRowData = rowData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, which leaves hasPendingBindings false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
