/*
 * Maps the bottom_sheet_gallery tree into BottomSheetGalleryBinding's fields and tracks whether a
 * rebind is pending. Construction runs in a fixed order: map the views, cast them into the
 * superclass, clear the root tag, register the binding on the root, then invalidate. With no
 * variables, executeBindings only resets the flag.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class BottomSheetGalleryBindingImpl extends BottomSheetGalleryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ibUpBottom, 1);
        sViewsWithIds.put(R.id.nsvGallery, 2);
        sViewsWithIds.put(R.id.rvHorizontalGallery, 3);
        sViewsWithIds.put(R.id.rvGridGallery, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public BottomSheetGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the root plus the four ids, which cover slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomSheetGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rvGridGallery receives bindings[4] and rvHorizontalGallery receives bindings[3]. The
        // arguments follow the superclass parameter order, while the slots follow the id entries
        // above, so swapping them would hand each field the other list.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The LinearLayout root has no public field, so it is kept privately in order to clear its
        // tag.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty. requestRebind then schedules executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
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
            // Clearing the flag under the lock lets hasPendingBindings on another thread see
            // either the old value or 0, never a partial update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
