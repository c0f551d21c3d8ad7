/*
 * Fills ActivityNotesBinding for the notes layout. mapBindings sorts the tree into seven slots,
 * and the toolbar and try-again layouts are included inside the LinearLayout at slot 1. Both
 * included bindings are linked as children, and invalidation, pending checks, the lifecycle owner
 * and binding execution are each forwarded to the two of them. A synchronized long of dirty bits
 * tracks work: 0x1 for the try-again binding, 0x2 for the toolbar and 0x8 for a full invalidation.
 * The NotesViewModel is stored, but no binding step here reads it.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldenor.R;
import com.seldenor.viewmodel.notes.NotesViewModel;

public class ActivityNotesBindingImpl extends ActivityNotesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The includes sit under slot 1 rather than the root, so their bindings land in slots 2
        // and 3, and the ids fill slots 4 to 6, matching the constructor's casts.
        sIncludes.setIncludes(1, new String[]{"my_toolbar_new", "try_again_screen_new"},
            new int[]{2, 3},
            new int[]{R.layout.my_toolbar_new, R.layout.try_again_screen_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notes_progress, 4);
        sViewsWithIds.put(R.id.notes_swipe_container, 5);
        sViewsWithIds.put(R.id.notes_list, 6);
    }
    // views
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;

    public ActivityNotesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives field 0 to tryagainCont and field 1 to toolbar, as
        // onFieldChange expects.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (com.seldenor.databinding.MyToolbarNewBinding) bindings[2]
            , (com.seldenor.databinding.TryAgainScreenNewBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links each included binding, so a rebind it requests runs through this binding.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.tryagainCont);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 stays apart from the per-child bits 0x1 and 0x2 set in the change handlers,
                // and any nonzero value counts as pending.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        tryagainCont.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock first, and then each child outside it; pending work
        // in any one of them returns true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (tryagainCont.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves mViewmodel as it was.
        if (32 == variableId) {
            setViewmodel((com.seldenor.viewmodel.notes.NotesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.seldenor.viewmodel.notes.NotesViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        tryagainCont.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the try-again binding and 1 is the toolbar; an unknown id returns
        // false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeTryagainCont((com.seldenor.databinding.TryAgainScreenNewBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.seldenor.databinding.MyToolbarNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTryagainCont(com.seldenor.databinding.TryAgainScreenNewBinding TryagainCont, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.seldenor.databinding.MyToolbarNewBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change arriving during their execution sets a
            // new bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(tryagainCont);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
