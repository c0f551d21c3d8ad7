/*
 * Concrete binding for the ID badge screen. One scan of the inflated tree fills a 14-entry array
 * whose entries become the superclass fields, and the five included badge layouts are registered
 * as nested bindings. A long of dirty bits, locked on this, marks which child changed; the bit
 * order here is flag 0 for cnslProgressView and flag 2 for rejectedView. invalidateAll sets the
 * catch-all bit and resets every child, and executeBindings clears the bits and rebinds the
 * children in include order, doing nothing else itself.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.seldenor.BR;
import com.seldenor.R;

public class FragmentIdBadgeBindingImpl extends FragmentIdBadgeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 and 1 for the tagged NestedScrollView and LinearLayout, 2 to 6 for the
        // includes, and 7 to 13 for seven views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Here badge_rejected_view comes first, so slot 2 is rejectedView and slot 3 the loader,
        // unlike the education screen; the casts in the constructor must match this order.
        sIncludes.setIncludes(1, 
            new String[] {"badge_rejected_view", "badge_loader_view", "badge_pending_view", "badge_verified_view", "badge_next_set"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.badge_rejected_view, R.layout.badge_loader_view,
                R.layout.badge_pending_view, R.layout.badge_verified_view,
                R.layout.badge_next_set});
        // Each id gets a fixed slot that the constructor relies on, for example spinIdBadge at 11
        // is cast to TrustSpinner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBadgeTitle, 7);
        sViewsWithIds.put(R.id.cnslNotUpload, 8);
        sViewsWithIds.put(R.id.tvBadgeContent, 9);
        sViewsWithIds.put(R.id.flSpinView, 10);
        sViewsWithIds.put(R.id.spinIdBadge, 11);
        sViewsWithIds.put(R.id.ivDownArrow, 12);
        sViewsWithIds.put(R.id.tvBadgeLbl, 13);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentIdBadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array once, as an argument, before the final fields are assigned in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentIdBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is slot 6
        // (cnslNextBadges), then slot 8 (cnslNotUpload); 5 is the local field count behind
        // onFieldChange's cases.
        super(bindingComponent, root, 5
            , (com.seldenor.databinding.BadgeNextSetBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.seldenor.databinding.BadgeLoaderViewBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.seldenor.databinding.BadgePendingViewBinding) bindings[4]
            , (com.seldenor.databinding.BadgeRejectedViewBinding) bindings[2]
            , (com.seldenor.trustbadge.TrustSpinner) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.seldenor.databinding.BadgeVerifiedViewBinding) bindings[5]
            );
        // Makes this binding the child's container, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.cnslNextBadges);
        setContainedBinding(this.cnslProgressView);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.pendingView);
        setContainedBinding(this.rejectedView);
        setContainedBinding(this.verifiedView);
        // Tags root with this binding so bind() on the same view finds it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 5, the catch-all, replacing any earlier child bits; each child is
                // then invalidated on its own.
                mDirtyFlags = 0x20L;
        }
        rejectedView.invalidateAll();
        cnslProgressView.invalidateAll();
        pendingView.invalidateAll();
        verifiedView.invalidateAll();
        cnslNextBadges.invalidateAll();
        // Queued after the flags are set, so the scheduled pass sees the dirty state.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then the children in include order; the first child with
            // work ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rejectedView.hasPendingBindings()) {
            return true;
        }
        if (cnslProgressView.hasPendingBindings()) {
            return true;
        }
        if (pendingView.hasPendingBindings()) {
            return true;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Mapping here: 0 loader, 1 pending, 2 rejected, 3 verified, 4 next set. So a whole change
        // on rejectedView, case 2, sets 0x4, while the same change on the education screen sets
        // 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeCnslProgressView((com.seldenor.databinding.BadgeLoaderViewBinding) object, fieldId);
            case 1 :
                return onChangePendingView((com.seldenor.databinding.BadgePendingViewBinding) object, fieldId);
            case 2 :
                return onChangeRejectedView((com.seldenor.databinding.BadgeRejectedViewBinding) object, fieldId);
            case 3 :
                return onChangeVerifiedView((com.seldenor.databinding.BadgeVerifiedViewBinding) object, fieldId);
            case 4 :
                return onChangeCnslNextBadges((com.seldenor.databinding.BadgeNextSetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCnslProgressView(com.seldenor.databinding.BadgeLoaderViewBinding ViewDataBinding, int fieldId) {
        // Only BR._all, a whole-object change, marks the bit; single-property changes return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePendingView(com.seldenor.databinding.BadgePendingViewBinding ViewDataBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRejectedView(com.seldenor.databinding.BadgeRejectedViewBinding ViewDataBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifiedView(com.seldenor.databinding.BadgeVerifiedViewBinding ViewDataBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCnslNextBadges(com.seldenor.databinding.BadgeNextSetBinding ViewDataBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to each child so the nested layouts observe with this screen's
        // lifecycle.
        rejectedView.setLifecycleOwner(lifecycleOwner);
        cnslProgressView.setLifecycleOwner(lifecycleOwner);
        pendingView.setLifecycleOwner(lifecycleOwner);
        verifiedView.setLifecycleOwner(lifecycleOwner);
        cnslNextBadges.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared first, so a change reported while the children rebind sets a new bit for the
            // next pass rather than being erased.
            mDirtyFlags = 0;
        }
        // Runs each contained child's bindings within this parent's pass, in include order.
        executeBindingsOn(rejectedView);
        executeBindingsOn(cnslProgressView);
        executeBindingsOn(pendingView);
        executeBindingsOn(verifiedView);
        executeBindingsOn(cnslNextBadges);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cnslProgressView
        flag 1 (0x2L): pendingView
        flag 2 (0x4L): rejectedView
        flag 3 (0x8L): verifiedView
        flag 4 (0x10L): cnslNextBadges
        flag 5 (0x20L): null
    flag mapping end*/
}
