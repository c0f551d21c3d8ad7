/*
 * Connects the tab view binding to its inflated LinearLayout and children and tracks a
 * pending-rebind flag. mapBindings places the root at slot 0 and the three id-bearing views at
 * slots 1 to 3. The private constructor casts these slots into the superclass fields and keeps the
 * root in mboundView0. With no variables, a rebind only clears the flag.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldenor.R;

public class TrustBadgeTabViewBindingImpl extends TrustBadgeTabViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers index the bindings array: tvTabTitle is at 1, tvTabTitleSelected at 2 and
        // ivVerifiedStatus at 3, so three ids plus the root give the size 4.
        sViewsWithIds.put(R.id.tvTabTitle, 1);
        sViewsWithIds.put(R.id.tvTabTitleSelected, 2);
        sViewsWithIds.put(R.id.ivVerifiedStatus, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TrustBadgeTabViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TrustBadgeTabViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the icon first, so bindings[3] leads even though it is the last
        // slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root for later
        // lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one dirty bit; hasPendingBindings stays true until the scheduled
                // executeBindings resets it to 0.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
