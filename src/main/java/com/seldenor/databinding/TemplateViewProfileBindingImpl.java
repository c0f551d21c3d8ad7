/*
 * Locates the views of a template_view_profile tree and hands them to TemplateViewProfileBinding.
 * mapBindings walks the root into 6 slots: slot 0 is the root LinearLayout, slots 1 to 5 come from
 * the id table in sViewsWithIds, and there are no included layouts. No variables or observed
 * fields exist, so the dirty flag tracks only whether a full rebind is due. invalidateAll sets
 * that flag, executeBindings clears it, and hasPendingBindings tests it for zero.
 */
package com.seldenor.databinding;

import android.view.View;

public class TemplateViewProfileBindingImpl extends TemplateViewProfileBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldenor.R.id.temp_vp_profileImg, 1);
        sViewsWithIds.put(com.seldenor.R.id.vpTxtChat, 2);
        sViewsWithIds.put(com.seldenor.R.id.vpVerifiedTxt, 3);
        sViewsWithIds.put(com.seldenor.R.id.vpNameTxt, 4);
        sViewsWithIds.put(com.seldenor.R.id.vpIdTxt, 5);
    }

    public TemplateViewProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the number of slots: the root plus the five ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TemplateViewProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. Arguments follow parameter order, so slot
        // 5 (vpIdTxt) comes before slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.viewParent.setTag(null);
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
