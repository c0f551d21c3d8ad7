/*
 * Wires a fixed view tree of twelve id-bearing views under a LinearLayout root to typed
 * references. The constructor maps the inflated tree into a thirteen-slot array, passes twelve of
 * those views to the parent binding, tags the root and requests a first pass. No variables or
 * observables are bound, so setVariable, onFieldChange and executeBindings do no view work. The
 * only state is a dirty-flag word: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the object's lock.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;

public class ActivityTrustBadgeInputBindingImpl extends ActivityTrustBadgeInputBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each resource id maps to its slot in the bindings array. Slot 0 is left for the root, so
        // twelve ids plus the root give the 13 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ibBack, 1);
        sViewsWithIds.put(R.id.tvDocTitle, 2);
        sViewsWithIds.put(R.id.txtInIdNumber, 3);
        sViewsWithIds.put(R.id.etIdNumber, 4);
        sViewsWithIds.put(R.id.tvVerify, 5);
        sViewsWithIds.put(R.id.tvIdContent, 6);
        sViewsWithIds.put(R.id.rlTakePhoto, 7);
        sViewsWithIds.put(R.id.ivTakePhoto, 8);
        sViewsWithIds.put(R.id.rlGallery, 9);
        sViewsWithIds.put(R.id.ivGallery, 10);
        sViewsWithIds.put(R.id.rlUploadPdf, 11);
        sViewsWithIds.put(R.id.ivUploadPdf, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityTrustBadgeInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's views and fills a 13-element array using sViewsWithIds. It
        // finds no included layouts because sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityTrustBadgeInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each cast must match the view type in that
        // slot or a ClassCastException is thrown here. Arguments follow the parent constructor's
        // order, not slot order; for example, slot 4 comes first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties this binding to the root view so a later bind on the same view can find
        // it.
        setRootTag(root);
        // Marks everything dirty and schedules a rebind so executeBindings runs before the first
        // frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used here. Assigning rather than OR-ing replaces whatever flags
                // were set before.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is taken under the same lock as the writers, so a concurrent invalidateAll
            // is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This returns true for any id and any value, although nothing is stored.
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
            // With no expressions to evaluate, the pass only clears the flags so that
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
