/*
 * Binds the photo badge screen's layout to six nested badge bindings and four id-tagged views, all
 * resolved from one array of twelve view slots. The static tables tell mapBindings which slot
 * holds which view, and the constructor passes the results up to the parent. This binding has no
 * data variables of its own. Its work is to pass invalidation, lifecycle owner, pending-state
 * queries and binding execution on to its six children. One long of dirty flags, read and written
 * under the instance lock, records which child reported a change.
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

public class FragmentPhotoBadgeBindingImpl extends FragmentPhotoBadgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The twelve slots cover every view this binding resolves. Slot 1 hosts six included
        // layouts at slots 2 to 7. The three arrays pair a tag, a slot and a layout resource by
        // position, so they must stay the same length and order. badge_rejected_view is included
        // twice, at slots 2 and 5, which gives two separate bindings of the same type.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"badge_rejected_view", "badge_loader_view", "badge_pending_view", "badge_rejected_view", "badge_verified_view", "badge_next_set"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.badge_rejected_view, R.layout.badge_loader_view, R.layout.badge_pending_view,
                R.layout.badge_rejected_view, R.layout.badge_verified_view, R.layout.badge_next_set});
        sViewsWithIds = new SparseIntArray();
        // The id-tagged views take slots 8 to 11, after the include slots. These numbers must
        // match the indices the private constructor reads from the bindings array.
        sViewsWithIds.put(R.id.cnslPhoto, 8);
        sViewsWithIds.put(R.id.tvBadgeContent, 9);
        sViewsWithIds.put(R.id.tvAddPhoto, 10);
        sViewsWithIds.put(R.id.tvTakeSelfie, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentPhotoBadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of twelve entries using both
        // static tables. Slot 0 is the root NestedScrollView and slot 1 is the LinearLayout that
        // hosts the includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local fields this binding observes, one for each child binding,
        // matching the six cases in onFieldChange. The casts must follow the parent constructor's
        // parameter order, so reordering either side silently swaps views.
        super(bindingComponent, root, 6
            , (com.seldenor.databinding.BadgeRejectedViewBinding) bindings[2]
            , (com.seldenor.databinding.BadgeNextSetBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.seldenor.databinding.BadgeLoaderViewBinding) bindings[3]
            , (com.seldenor.databinding.BadgePendingViewBinding) bindings[4]
            , (com.seldenor.databinding.BadgeRejectedViewBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.seldenor.databinding.BadgeVerifiedViewBinding) bindings[6]
            );
        // Registering each child as contained ties it to this binding, so the child's own rebinds
        // are driven through this binding's executeBindings.
        setContainedBinding(this.addPhotoView);
        setContainedBinding(this.cnslNextBadges);
        setContainedBinding(this.cnslProgressView);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view. This leaves
        // the view's tag free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.pendingView);
        setContainedBinding(this.rejectedView);
        setContainedBinding(this.verifiedView);
        // Storing this binding on the root lets a later bind call on the same view find the
        // existing binding instead of mapping the tree again.
        setRootTag(root);
        // This call must come last: it dereferences all six child fields, which are only set once
        // the super call and the assignments above have run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 (flag 6) replaces any child bits instead of adding to them. Any
                // nonzero value is enough for hasPendingBindings to report true.
                mDirtyFlags = 0x40L;
        }
        addPhotoView.invalidateAll();
        cnslProgressView.invalidateAll();
        pendingView.invalidateAll();
        rejectedView.invalidateAll();
        verifiedView.invalidateAll();
        cnslNextBadges.invalidateAll();
        // Schedules executeBindings. At that point the flags are cleared and every child runs its
        // own bindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock, and each child is then asked
            // outside it. The method returns true at the first child that has work pending, so
            // later children are not queried.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addPhotoView.hasPendingBindings()) {
            return true;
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
        // Accepts every variable id and stores nothing, so callers always get true back.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The parent is updated first, then each child, so every nested binding observes the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        addPhotoView.setLifecycleOwner(lifecycleOwner);
        cnslProgressView.setLifecycleOwner(lifecycleOwner);
        pendingView.setLifecycleOwner(lifecycleOwner);
        rejectedView.setLifecycleOwner(lifecycleOwner);
        verifiedView.setLifecycleOwner(lifecycleOwner);
        cnslNextBadges.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId from 0 to 5 picks one child and one flag bit. For example, case 1
        // casts to BadgeRejectedViewBinding and sets 0x2. Any id outside that range returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePendingView((com.seldenor.databinding.BadgePendingViewBinding) object, fieldId);
            case 1 :
                return onChangeAddPhotoView((com.seldenor.databinding.BadgeRejectedViewBinding) object, fieldId);
            case 2 :
                return onChangeRejectedView((com.seldenor.databinding.BadgeRejectedViewBinding) object, fieldId);
            case 3 :
                return onChangeVerifiedView((com.seldenor.databinding.BadgeVerifiedViewBinding) object, fieldId);
            case 4 :
                return onChangeCnslProgressView((com.seldenor.databinding.BadgeLoaderViewBinding) object, fieldId);
            case 5 :
                return onChangeCnslNextBadges((com.seldenor.databinding.BadgeNextSetBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 from the child counts as a change. It ORs 0x1 into the flags and returns true
     * to signal that a rebind is needed. Any other fieldId leaves the flags untouched and returns
     * false.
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
    private boolean onChangeAddPhotoView(com.seldenor.databinding.BadgeRejectedViewBinding ViewBinding, int fieldId) {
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
    private boolean onChangeRejectedView(com.seldenor.databinding.BadgeRejectedViewBinding ViewBinding, int fieldId) {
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
    private boolean onChangeVerifiedView(com.seldenor.databinding.BadgeVerifiedViewBinding ViewBinding, int fieldId) {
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
    private boolean onChangeCnslProgressView(com.seldenor.databinding.BadgeLoaderViewBinding ViewBinding, int fieldId) {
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
    private boolean onChangeCnslNextBadges(com.seldenor.databinding.BadgeNextSetBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // All flags are cleared before the children run, and no individual bit is read here.
            // The flags therefore only feed hasPendingBindings, and each child does its own work
            // through executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(addPhotoView);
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
        flag 1 (0x2L): addPhotoView
        flag 2 (0x4L): rejectedView
        flag 3 (0x8L): verifiedView
        flag 4 (0x10L): cnslProgressView
        flag 5 (0x20L): cnslNextBadges
        flag 6 (0x40L): null
    flag mapping end*/
}
