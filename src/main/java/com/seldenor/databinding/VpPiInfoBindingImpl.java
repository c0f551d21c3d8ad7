/*
 * Implements the vp_pi_info binding, putting the LinearLayout root in slot 0, vpRMContact in slot
 * 1 and vpViewHoroscope in slot 2. Two dirty bits are kept: 0x1 marks a newly set piviewModel and
 * 0x2 marks a full invalidation. A model arrives through setVariable or setPiviewModel, which
 * stores it, raises bit 0x1, announces the property and requests a rebind. executeBindings then
 * clears every bit.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.BR;
import com.seldenor.R;

/**
 * Sets piviewModel and rebinds; the layout has no expressions that read it.
 */
public class VpPiInfoBindingImpl extends VpPiInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpRMContact, 1);
        sViewsWithIds.put(R.id.vpViewHoroscope, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VpPiInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root and the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VpPiInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.piviewModel is accepted, and any other id returns false with nothing changed; a
        // value of another type fails the cast with ClassCastException.
        if (BR.piviewModel == variableId) {
            setPiviewModel((com.seldenor.viewmodel.viewProfile.ViewProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPiviewModel(@Nullable com.seldenor.viewmodel.viewProfile.ViewProfileViewModel piviewModel) {
        this.mPiviewModel = piviewModel;
        synchronized(this) {
            // OR keeps a pending 0x2: right after construction the flags are 0x2, and setting a
            // model makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.piviewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears both bits at once; the stored model stays, and only the pending mark goes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
