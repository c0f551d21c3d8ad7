/*
 * Builds the try-again screen binding from an inflated tree and holds a NotesViewModel variable.
 * mapBindings fills an eight-slot array: the root LinearLayout at 0 is kept privately, and seven
 * id-mapped views are passed to the base constructor. Setting the viewmodel, directly or through
 * setVariable with BR.viewmodel, stores it, sets dirty bit 0, notifies observers and schedules a
 * rebind. executeBindings then only clears the flags.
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
 * Sets viewmodel and rebinds; the layout has no expressions that read it.
 */
public class TryAgainScreenNewBindingImpl extends TryAgainScreenNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 follow the order of these puts, so tryagain is slot 6; slot 0 is the tagged
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_img, 1);
        sViewsWithIds.put(R.id.try_again_layout, 2);
        sViewsWithIds.put(R.id.try_again_text_view1, 3);
        sViewsWithIds.put(R.id.try_again_text_view2, 4);
        sViewsWithIds.put(R.id.try_again_window, 5);
        sViewsWithIds.put(R.id.tryagain, 6);
        sViewsWithIds.put(R.id.whoViewed, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TryAgainScreenNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TryAgainScreenNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 means invalidate all; bit 0 belongs to the viewmodel variable.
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
        // Any other id leaves the binding unchanged and returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.seldenor.viewmodel.notes.NotesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.seldenor.viewmodel.notes.NotesViewModel viewmodel) {
        // Null is accepted and stored as is.
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewmodel property changed.
        notifyPropertyChanged(BR.viewmodel);
        // Schedules executePendingBindings instead of binding right away, so several changes made
        // in a row are handled in one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears both bits, so hasPendingBindings is false until the next set or invalidate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
