/*
 * Concrete binding for the education badge screen. The constructor walks the inflated tree once,
 * puts each found view into an 11-entry array, hands those entries to the superclass fields, and
 * registers the five included badge layouts as nested bindings. A single long of dirty bits,
 * guarded by synchronizing on this, records which nested binding changed. invalidateAll sets the
 * catch-all bit and forwards to every child, and executeBindings clears the bits and rebinds each
 * child in turn, doing no other work of its own.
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

public class FragmentEducationBadgeBindingImpl extends FragmentEducationBadgeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 and 1 for the two tagged container views, 2 to 6 for the included
        // layouts, and 7 to 10 for the views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The includes sit inside slot 1, the LinearLayout; position i lines up across the three
        // arrays, so badge_loader_view lands in slot 2 and badge_next_set in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"badge_loader_view", "badge_pending_view", "badge_rejected_view", "badge_verified_view", "badge_next_set"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.badge_loader_view, R.layout.badge_pending_view,
                R.layout.badge_rejected_view, R.layout.badge_verified_view,
                R.layout.badge_next_set});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cnslEducation, 7);
        sViewsWithIds.put(R.id.tvBadgeContent, 8);
        sViewsWithIds.put(R.id.tvGallery, 9);
        sViewsWithIds.put(R.id.tvTakePic, 10);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentEducationBadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and returns the filled 11-slot array, which the private
        // constructor unpacks; the array is built as an argument because the fields it feeds are
        // final.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEducationBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, matching onFieldChange's cases 0 to 4; each slot is cast
        // to the type its include or id promised, for example slot 2 becomes cnslProgressView.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.seldenor.databinding.BadgeNextSetBinding) bindings[6]
            , (com.seldenor.databinding.BadgeLoaderViewBinding) bindings[2]
            , (com.seldenor.databinding.BadgePendingViewBinding) bindings[3]
            , (com.seldenor.databinding.BadgeRejectedViewBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.seldenor.databinding.BadgeVerifiedViewBinding) bindings[5]
            );
        // Makes this binding the child's container, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.cnslNextBadges);
        setContainedBinding(this.cnslProgressView);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag mapBindings used to locate this view, so the view no longer carries that
        // marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.pendingView);
        setContainedBinding(this.rejectedView);
        setContainedBinding(this.verifiedView);
        // Tags the root with this binding so a later bind() on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the catch-all bit, not any single child's bit; on its own it
                // keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x20L;
        }
        cnslProgressView.invalidateAll();
        pendingView.invalidateAll();
        rejectedView.invalidateAll();
        verifiedView.invalidateAll();
        cnslNextBadges.invalidateAll();
        // Schedules executeBindings rather than running it now, and comes after the flag is set so
        // the scheduled pass sees the dirty state.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock, then each child in include order,
            // stopping at the first one that has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cnslProgressView.hasPendingBindings()) {
            return true;
        }
        if (pendingView.hasPendingBindings()) {
            return true;
        }
        if (rejectedView.hasPendingBindings()) {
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
        // localFieldId follows the flag mapping below, 0 for pendingView up to 4 for
        // cnslNextBadges; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePendingView((com.seldenor.databinding.BadgePendingViewBinding) object, fieldId);
            case 1 :
                return onChangeRejectedView((com.seldenor.databinding.BadgeRejectedViewBinding) object, fieldId);
            case 2 :
                return onChangeVerifiedView((com.seldenor.databinding.BadgeVerifiedViewBinding) object, fieldId);
            case 3 :
                return onChangeCnslProgressView((com.seldenor.databinding.BadgeLoaderViewBinding) object, fieldId);
            case 4 :
                return onChangeCnslNextBadges((com.seldenor.databinding.BadgeNextSetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePendingView(com.seldenor.databinding.BadgePendingViewBinding ViewDataBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; a change to a single property of the
        // child returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRejectedView(com.seldenor.databinding.BadgeRejectedViewBinding ViewDataBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifiedView(com.seldenor.databinding.BadgeVerifiedViewBinding ViewDataBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCnslProgressView(com.seldenor.databinding.BadgeLoaderViewBinding ViewDataBinding, int fieldId) {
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
        // Passes the same owner down so the nested layouts observe with this screen's lifecycle.
        cnslProgressView.setLifecycleOwner(lifecycleOwner);
        pendingView.setLifecycleOwner(lifecycleOwner);
        rejectedView.setLifecycleOwner(lifecycleOwner);
        verifiedView.setLifecycleOwner(lifecycleOwner);
        cnslNextBadges.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported while they rebind
            // sets a fresh bit for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs each contained child's bindings from within this parent's pass, in include order.
        executeBindingsOn(cnslProgressView);
        executeBindingsOn(pendingView);
        executeBindingsOn(rejectedView);
        executeBindingsOn(verifiedView);
        executeBindingsOn(cnslNextBadges);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pendingView
        flag 1 (0x2L): rejectedView
        flag 2 (0x4L): verifiedView
        flag 3 (0x8L): cnslProgressView
        flag 4 (0x10L): cnslNextBadges
        flag 5 (0x20L): null
    flag mapping end*/
}
