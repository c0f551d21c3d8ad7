/*
 * Implements the vp_pp_info_new binding, which owns a nested vp_pp_header binding that mapBindings
 * creates from the include table. The nested binding is local field 0, so a change it reports with
 * BR._all sets dirty bit 0x1 here, while invalidateAll uses bit 0x2. Invalidation, the pending
 * check, the lifecycle owner and execution are all passed down to the header as well.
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
 * Included layouts (vp_pp_header) are bound by mapBindings and rebound with this one.
 */
public class VpPpInfoNewBindingImpl extends VpPpInfoNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The array has 2 slots; the view in slot 0, the root, holds one include named
        // vp_pp_header, and that include's binding goes to slot 1.
        sIncludes.setIncludes(0,
            new String[] {"vp_pp_header"},
            new int[] {1},
            new int[] {R.layout.vp_pp_header});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VpPpInfoNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private VpPpInfoNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.seldenor.databinding.VpPpHeaderBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the header as a child so its changes reach onFieldChange; this must run after
        // super has stored vpPPheaderLayout.
        setContainedBinding(this.vpPPheaderLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // A full invalidation here also rebinds the included header.
        vpPPheaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported even when this binding is clean but the header still has bits
        // set.
        if (vpPPheaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vpPPheaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0 to 0 are the included bindings
        if (localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                // Example: the header reports localFieldId 0, so 1L << 0 sets bit 0x1; any fieldId
                // other than BR._all returns false.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the header is executed even when this binding had
        // nothing of its own to do.
        executeBindingsOn(vpPPheaderLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
