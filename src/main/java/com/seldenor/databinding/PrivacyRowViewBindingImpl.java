/*
 * Builds the privacy_row_view binding by collecting the tree into a six-slot array. Slot 0 is the
 * root RelativeLayout, kept privately as mboundView0, and slots 1 to 5 are found through the id
 * table set up at class load. The slots are passed to the parent in its parameter order, which
 * differs from slot order. With no variables and no observed fields, the single dirty bit only
 * marks that the first pass is pending, and executeBindings just resets it so hasPendingBindings
 * turns false.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class PrivacyRowViewBindingImpl extends PrivacyRowViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.secure_connect, 1);
        sViewsWithIds.put(R.id.tvPrivacyTitle, 2);
        sViewsWithIds.put(R.id.recommentTxt, 3);
        sViewsWithIds.put(R.id.tvPrivacyDesc, 4);
        sViewsWithIds.put(R.id.ivSelected, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PrivacyRowViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PrivacyRowViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: the parent's first parameter, ivSelected, comes from slot 5,
        // and its third, secureConnect, from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-ones starting value of mDirtyFlags, so after construction only 0x1 is
        // pending until the first pass zeroes it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
