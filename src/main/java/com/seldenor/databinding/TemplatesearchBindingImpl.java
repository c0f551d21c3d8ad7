/*
 * Connects a templatesearch view tree to the fields of TemplatesearchBinding. mapBindings fills 8
 * slots with no includes: slot 0 is the root and slots 1 to 7 come from sViewsWithIds. The private
 * constructor casts each slot into superclass parameter order. A synchronized dirty-flag long
 * signals a pending rebind; since the layout declares no variables, executeBindings has nothing to
 * evaluate and just clears it.
 */
package com.seldenor.databinding;

import android.view.View;

public class TemplatesearchBindingImpl extends TemplatesearchBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here decide which cast applies, so changing one requires matching the
        // index in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldenor.R.id.lvTxtViewed, 1);
        sViewsWithIds.put(com.seldenor.R.id.ivMore, 2);
        sViewsWithIds.put(com.seldenor.R.id.cnslMatchesHeader, 3);
        sViewsWithIds.put(com.seldenor.R.id.ivDivider, 4);
        sViewsWithIds.put(com.seldenor.R.id.tvMatchesTitle1, 5);
        sViewsWithIds.put(com.seldenor.R.id.discoverMatchesLoader, 6);
        sViewsWithIds.put(com.seldenor.R.id.lvImgSortRefine, 7);
    }

    public TemplatesearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 equals the root slot plus the seven ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TemplatesearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.seldenor.dashboard.loadingdots.AnimatedDotsView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.searchView.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, this sets the full-rebind bit and asks for a
        // rebind.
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
        // The switch is empty because the local field count is 0, so this method always returns
        // false.
        switch (localFieldId) {
        }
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
}
