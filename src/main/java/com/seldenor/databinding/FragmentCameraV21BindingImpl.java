package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Concrete binding for fragment_camera_v21. mapBindings fills two slots: slot 0 is the root
 * RelativeLayout and slot 1 is the textureView id. The private constructor casts slot 1 to
 * AutoFitTextureView for the superclass. With no variables or observed fields, the only state is
 * the dirty flag that invalidateAll sets and executeBindings clears.
 */
public class FragmentCameraV21BindingImpl extends FragmentCameraV21Binding  {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with Ids
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 1 must match the slot cast to AutoFitTextureView below.
        sViewsWithIds.put(R.id.textureView, 1);
    }

    /**
     * -1L keeps the binding pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public FragmentCameraV21BindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 covers the root slot and the one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentCameraV21BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.quarofen.livenesscheck.camera.AutoFitTextureView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on root.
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
        // Returns true for any id, storing nothing.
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
            // No view is updated; clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
