/*
 * Fills the four TemplatePaymentBinding fields from a template_payment view tree and keeps a dirty
 * flag for rebinds. The public constructor runs mapBindings over 4 slots with no includes, taking
 * slot 0 as the root LinearLayout and finding slots 1 to 3 by id through sViewsWithIds. The
 * private constructor passes the slots to the superclass. With no variables or observed fields,
 * invalidateAll sets the single full-rebind bit and executeBindings clears it.
 */
package com.seldenor.databinding;

import android.view.View;

public class TemplatePaymentBindingImpl extends TemplatePaymentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldenor.R.id.lvTxtMatchesCount, 1);
        sViewsWithIds.put(com.seldenor.R.id.lvTxtYetToView, 2);
        sViewsWithIds.put(com.seldenor.R.id.lvTxtViewed, 3);
    }

    public TemplatePaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TemplatePaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass parameter order, so slot 3 (lvTxtViewed) precedes
        // slot 2 (lvTxtYetToView).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.payment.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is requested only after every field is assigned.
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
        // With no variables declared, any id is reported as set.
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
