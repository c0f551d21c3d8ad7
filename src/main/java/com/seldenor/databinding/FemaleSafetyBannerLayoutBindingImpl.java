package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Concrete binding for female_safety_banner_layout. mapBindings fills two slots: slot 0 is the
 * root ConstraintLayout and slot 1 is the iv_femalesafety image. The private constructor casts
 * these into the superclass field and mboundView0. The layout has no variables or observed fields,
 * so invalidateAll and executeBindings only set and clear the pending flag.
 */
public class FemaleSafetyBannerLayoutBindingImpl extends FemaleSafetyBannerLayoutBinding  {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with Ids
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 must match the index cast to ImageView in the constructor.
        sViewsWithIds.put(R.id.iv_femalesafety, 1);
    }

    /**
     * -1L marks the binding as pending from creation until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public FemaleSafetyBannerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 2 covers the root slot and the one id in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FemaleSafetyBannerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, and setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id, even though nothing is stored.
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
            // Nothing is bound to the views; zeroing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
