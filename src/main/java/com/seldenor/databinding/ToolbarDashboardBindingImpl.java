/*
 * Maps a toolbar_dashboard view tree into ToolbarDashboardBinding's nine fields. The public
 * constructor asks mapBindings for 9 slots with no includes: slot 0 is the root FrameLayout and
 * slots 1 to 8 are found by id through sViewsWithIds. The private constructor reorders the slots
 * into superclass parameter order, clears the root tag, tags the root with this binding and calls
 * invalidateAll. The dirty flag tracks only a full rebind, because there are no variables or
 * observed fields.
 */
package com.seldenor.databinding;

import android.view.View;

public class ToolbarDashboardBindingImpl extends ToolbarDashboardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldenor.R.id.userDetail, 1);
        sViewsWithIds.put(com.seldenor.R.id.framiamge, 2);
        sViewsWithIds.put(com.seldenor.R.id.headerImg, 3);
        sViewsWithIds.put(com.seldenor.R.id.paidcrown, 4);
        sViewsWithIds.put(com.seldenor.R.id.welcomeTxt, 5);
        sViewsWithIds.put(com.seldenor.R.id.nameTxt, 6);
        sViewsWithIds.put(com.seldenor.R.id.img_menu, 7);
        sViewsWithIds.put(com.seldenor.R.id.redDotIcon, 8);
    }

    public ToolbarDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the root slot plus the eight ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ToolbarDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parameters, not the slots: framiamge, slot 2, comes first, and
        // toolHide, slot 0, comes seventh.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.toolHide.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the lone full-rebind bit, and assignment replaces the all-ones starting
                // value.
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
            // No variables are declared, so any id is reported as set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
