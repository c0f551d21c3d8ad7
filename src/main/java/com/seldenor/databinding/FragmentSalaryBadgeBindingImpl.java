/*
 * Binds the salary badge layout to five nested badge bindings and four id-tagged views, resolved
 * from eleven view slots. Construction maps the tree with the static tables, passes the views to
 * the parent, registers the children and then invalidates everything. Later calls only pass
 * invalidation, lifecycle owner, pending checks and execution on to the children. A dirty-flag
 * long guarded by the instance lock marks which child changed.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class FragmentSalaryBadgeBindingImpl extends FragmentSalaryBadgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots in all. Slot 1 holds five included layouts at slots 2 to 6. Tag,
        // slot and layout resource are matched by position across the three arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"badge_loader_view", "badge_pending_view", "badge_rejected_view", "badge_verified_view", "badge_next_set"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.badge_loader_view, R.layout.badge_pending_view,
                R.layout.badge_rejected_view, R.layout.badge_verified_view, R.layout.badge_next_set});
        sViewsWithIds = new SparseIntArray();
        // The four id-tagged views take slots 7 to 10. Changing a number here means changing the
        // matching index in the private constructor.
        sViewsWithIds.put(R.id.cnslSalary, 7);
        sViewsWithIds.put(R.id.tvBadgeContent, 8);
        sViewsWithIds.put(R.id.tvGallery, 9);
        sViewsWithIds.put(R.id.tvTakePic, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentSalaryBadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The eleven must equal the slot count given to IncludedLayouts. Otherwise mapBindings
        // would fill an array that does not match the indices read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSalaryBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 counts the observed local fields, one per child binding, matching the five cases
        // in onFieldChange. The casts follow the parent constructor's order: next-set, loader, the
        // ConstraintLayout, pending, rejected, three text views and verified.
        super(bindingComponent, root, 5
            , (com.seldenor.databinding.BadgeNextSetBinding) bindings[6]
            , (com.seldenor.databinding.BadgeLoaderViewBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.seldenor.databinding.BadgePendingViewBinding) bindings[3]
            , (com.seldenor.databinding.BadgeRejectedViewBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.seldenor.databinding.BadgeVerifiedViewBinding) bindings[5]
            );
        // Marks each nested binding as contained by this one, so the child's rebinds run through
        // this binding.
        setContainedBinding(this.cnslNextBadges);
        setContainedBinding(this.cnslProgressView);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's marker tag has been consumed by mapBindings, so it is cleared here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.pendingView);
        setContainedBinding(this.rejectedView);
        setContainedBinding(this.verifiedView);
        // Attaching this binding to the root view lets DataBindingUtil-style bind lookups return
        // it later.
        setRootTag(root);
        // This runs after all five child fields are assigned, because invalidateAll dereferences
        // each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 (flag 5) overwrites earlier child bits. The exact bit only
                // matters in that it makes the value nonzero.
                mDirtyFlags = 0x20L;
        }
        cnslProgressView.invalidateAll();
        pendingView.invalidateAll();
        rejectedView.invalidateAll();
        verifiedView.invalidateAll();
        cnslNextBadges.invalidateAll();
        // Queues executeBindings, which clears the flags and runs each child in declared order.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first source with pending work: first this binding's own flags under
        // the lock, then each child in turn.
        synchronized(this) {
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
        // No variable is declared for this layout, yet every id is accepted and reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The parent receives the owner before the five children do.
        super.setLifecycleOwner(lifecycleOwner);
        cnslProgressView.setLifecycleOwner(lifecycleOwner);
        pendingView.setLifecycleOwner(lifecycleOwner);
        rejectedView.setLifecycleOwner(lifecycleOwner);
        verifiedView.setLifecycleOwner(lifecycleOwner);
        cnslNextBadges.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases run from 0 to 4. Each case casts the observed object to the expected child
        // type and sets one bit, for example case 3 with a loader binding sets 0x8. Unknown ids
        // return false.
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
    /**
     * A change counts only when the child reports fieldId 0. That sets 0x1 and returns true. Every
     * other fieldId is ignored and returns false.
     */
    private boolean onChangePendingView(com.seldenor.databinding.BadgePendingViewBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRejectedView(com.seldenor.databinding.BadgeRejectedViewBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVerifiedView(com.seldenor.databinding.BadgeVerifiedViewBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCnslProgressView(com.seldenor.databinding.BadgeLoaderViewBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCnslNextBadges(com.seldenor.databinding.BadgeNextSetBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing first means a child change that arrives while the children run sets a fresh
            // bit. That bit then shows up in the next hasPendingBindings check.
            mDirtyFlags = 0;
        }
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
