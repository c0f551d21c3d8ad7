/*
 * Concrete binding for vp_header_new that owns two included bindings and forwards work to them.
 * One dirty word holds 0x1 and 0x2 for changes reported by the included bindings, 0x4 for a new
 * piheaderModel and 0x8 for a full invalidation. invalidateAll, setLifecycleOwner and
 * hasPendingBindings each reach both children. executeBindings clears this binding's flags, then
 * runs any pending bindings of the children.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.seldenor.BR;
import com.seldenor.R;

/**
 * Sets piheaderModel and rebinds; the layout has no expressions that read it.
 * Included layouts (vp_secsubicons, vp_similarprf_layout) are bound by mapBindings and rebound with this one.
 */
public class VpHeaderNewBindingImpl extends VpHeaderNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The includes sit inside view 0, the root; slots 1 and 2 receive the bindings for the
        // vp_secsubicons and vp_similarprf_layout tags.
        sIncludes.setIncludes(0,
            new String[] {"vp_secsubicons", "vp_similarprf_layout"},
            new int[] {1, 2},
            new int[] {R.layout.vp_secsubicons, R.layout.vp_similarprf_layout});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VpHeaderNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3 gives slot 0 to the root and slots 1 and 2 to the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VpHeaderNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves field ids 0 and 1 for the two included bindings, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.seldenor.databinding.VpSecsubiconsBinding) bindings[1]
            , (com.seldenor.databinding.VpSimilarprfLayoutBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each child as contained in this binding, so their rebinds are driven from
        // here.
        setContainedBinding(this.vpSecsubicons);
        setContainedBinding(this.vpSimilarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        vpSecsubicons.invalidateAll();
        vpSimilarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding.
        if (vpSecsubicons.hasPendingBindings()) {
            return true;
        }
        if (vpSimilarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.piheaderModel == variableId) {
            setPiheaderModel((com.seldenor.viewmodel.viewProfile.ViewProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPiheaderModel(@Nullable com.seldenor.viewmodel.viewProfile.ViewProfileViewModel piheaderModel) {
        this.mPiheaderModel = piheaderModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.piheaderModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included bindings observe with the same lifecycle as this one.
        vpSecsubicons.setLifecycleOwner(lifecycleOwner);
        vpSimilarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0 to 1 are the included bindings
        if (localFieldId < 2 && fieldId == BR._all) {
            // For example, a change reported by vpSimilarLayout (field 1) sets 1L << 1 = 0x2.
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Other field ids, or a specific property rather than BR._all, are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The children run after the flags are cleared, vpSecsubicons first.
        executeBindingsOn(vpSecsubicons);
        executeBindingsOn(vpSimilarLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
