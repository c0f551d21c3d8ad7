/*
 * Binds a layout whose root LinearLayout holds two included sub-layouts and no variables of its
 * own. The verified-badge binding sits in binding slot 1 and the next-badges binding in slot 2.
 * Invalidation, the pending-bindings check, the lifecycle owner and execution are each passed on
 * to both child bindings. This binding's own dirty bits only record that a child changed or that a
 * full rebind is due.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class FragmentMobileBadgeBindingImpl extends FragmentMobileBadgeBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots cover the root and the two includes; setIncludes(0, ...) places both
        // includes inside the view at index 0, filling slots 1 and 2 with the given layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"badge_verified_view", "badge_next_set"},
            new int[] {1, 2},
            new int[] {R.layout.badge_verified_view, R.layout.badge_next_set});
        // No extra ids are mapped, so mapBindings fills only the root and the two include slots.
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    // bit 0: verifiedView, bit 1: cnslNextBadges, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public FragmentMobileBadgeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view into a 3-slot array, which the private constructor then
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMobileBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two child bindings that onFieldChange handles as
        // ids 0 and 1.
        super(bindingComponent, root, 2
            , (BadgeNextSetBinding) bindings[2]
            , (BadgeVerifiedViewBinding) bindings[1]
            );
        // Registering each child as a contained binding lets its changes reach onFieldChange here.
        setContainedBinding(this.cnslNextBadges);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate the root, before setRootTag stores
        // this binding on it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.verifiedView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, leaving only the full-rebind bit; executeBindings does not
            // test individual bits, so any non-zero value leads to a full pass.
            mDirtyFlags = 0x4L;
        }
        // Both children are invalidated too, because this binding has no views of its own to
        // refresh.
        verifiedView.invalidateAll();
        cnslNextBadges.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's own bits are set or if either child still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (verifiedView.hasPendingBindings()) {
            return true;
        }
        if (cnslNextBadges.hasPendingBindings()) {
            return true;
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
        // Local field 0 is verifiedView and 1 is cnslNextBadges; any other id returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVerifiedView((BadgeVerifiedViewBinding) object, fieldId);
            case 1 :
                return onChangeCnslNextBadges((BadgeNextSetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVerifiedView(BadgeVerifiedViewBinding VerifiedView, int fieldId) {
        // Only fieldId 0 sets a bit and returns true; other field ids on the child are ignored
        // here.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCnslNextBadges(BadgeNextSetBinding CnslNextBadges, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down keeps both included layouts observing with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.verifiedView.setLifecycleOwner(lifecycleOwner);
        this.cnslNextBadges.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised during the pass sets a
            // fresh bit for the next one.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings now, so both included layouts refresh in the same
        // pass as the parent.
        ViewDataBinding.executeBindingsOn(verifiedView);
        ViewDataBinding.executeBindingsOn(cnslNextBadges);
    }
}
