/*
 * Binds the social badge layout, whose root LinearLayout directly hosts two included badge
 * layouts, and resolves four id-tagged views from seven slots. Besides passing invalidation,
 * lifecycle owner, pending checks and execution on to the two children, it accepts one variable, a
 * SocialBadgeViewModel, through setVariable or setViewModel. A dirty-flag long under the instance
 * lock records which child reported a change.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.viewmodel.trustbadge.SocialBadgeViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class FragmentSocialBadgeBindingImpl extends FragmentSocialBadgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots. The includes hang off slot 0, the root itself, and not off an
        // inner container, taking slots 1 and 2. The two included layouts are paired with their
        // slots by position.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"badge_verified_view", "badge_next_set"},
            new int[] {1, 2},
            new int[] {R.layout.badge_verified_view, R.layout.badge_next_set});
        sViewsWithIds = new SparseIntArray();
        // The id-tagged views take slots 3 to 6. Each value is the index the private constructor
        // later reads.
        sViewsWithIds.put(R.id.cnslSocial, 3);
        sViewsWithIds.put(R.id.tvBadgeContent, 4);
        sViewsWithIds.put(R.id.ivFbLogo, 5);
        sViewsWithIds.put(R.id.tvFacebook, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSocialBadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of seven entries. Slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSocialBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per nested binding, matching the two
        // onFieldChange cases.
        super(bindingComponent, root, 2
            , (com.seldenor.databinding.BadgeNextSetBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.seldenor.databinding.BadgeVerifiedViewBinding) bindings[1]
            );
        // Registers the child so that its rebinds run through this binding.
        setContainedBinding(this.cnslNextBadges);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag that mapBindings matched on the root layout.
        this.mboundView0.setTag(null);
        setContainedBinding(this.verifiedView);
        setRootTag(root);
        // Called last because it touches verifiedView and cnslNextBadges, which are assigned only
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces any child bits. A nonzero value is all hasPendingBindings
                // needs.
                mDirtyFlags = 0x8L;
        }
        verifiedView.invalidateAll();
        cnslNextBadges.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true if this binding's flags are nonzero, and otherwise stops at the first child
        // that has pending work.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 31 is accepted. Its value is cast to SocialBadgeViewModel, so an object of
        // another type throws ClassCastException. Every other id returns false.
        if (31 == variableId) {
            setViewModel((SocialBadgeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SocialBadgeViewModel ViewModel) {
        // Only stores the model for getViewModel. It sets no dirty flag and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner goes to the parent, then to both nested bindings.
        super.setLifecycleOwner(lifecycleOwner);
        verifiedView.setLifecycleOwner(lifecycleOwner);
        cnslNextBadges.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 maps to verifiedView and bit 0x1, and case 1 maps to cnslNextBadges and bit 0x2.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVerifiedView((com.seldenor.databinding.BadgeVerifiedViewBinding) object, fieldId);
            case 1 :
                return onChangeCnslNextBadges((com.seldenor.databinding.BadgeNextSetBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 and returns true only when the child reports fieldId 0. Other ids leave the flags
     * as they are.
     */
    private boolean onChangeVerifiedView(com.seldenor.databinding.BadgeVerifiedViewBinding ViewBinding, int fieldId) {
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
    private boolean onChangeCnslNextBadges(com.seldenor.databinding.BadgeNextSetBinding ViewBinding, int fieldId) {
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

    @Override
    public void executeBindings() {
        // Flags are reset before the two children run their own bindings. No bit is inspected
        // here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(verifiedView);
        executeBindingsOn(cnslNextBadges);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): verifiedView
        flag 1 (0x2L): cnslNextBadges
        flag 3 (0x8L): null
    flag mapping end*/
}
