/*
 * Builds the refresh layout's binding from an inflated tree, taking the progress bar by id. The
 * view with id mbBottomLay is handed to a new UiFragMailboxLayBindingImpl, so the list part gets a
 * binding of its own. No variables are bound here: setVariable stores nothing and executeBindings
 * only clears the dirty flags. Nothing here forwards clickAction into mbBottomLay, so callers set
 * it on that nested binding directly.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seldenor.BR;
import com.seldenor.R;

/**
 * Binding for ui_frag_mailbox_refresh_lay: the views come from their ids (index 0 is the root).
 */
public class UiFragMailboxRefreshLayBindingImpl extends UiFragMailboxRefreshLayBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mbProgressBar, 1);
        // the included bottom part; its binding is built from its root view below
        sViewsWithIds.put(R.id.mbBottomLay, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public UiFragMailboxRefreshLayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: 0 for the FrameLayout root, 1 for the progress bar and 2 for the
        // included list root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UiFragMailboxRefreshLayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nested binding is constructed while the arguments are evaluated, before the base
        // constructor runs, and it marks itself dirty and asks for its own rebind.
        super(bindingComponent, root, 0
            , new com.seldenor.databinding.UiFragMailboxLayBindingImpl(bindingComponent, (android.view.View) bindings[2])
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
        // Reports only this binding's flags; pending work in mbBottomLay is not counted.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
