/*
 * Concrete binding for payment_assistance that finds its four views and binds nothing to them. The
 * constructor sets the dirty flag through invalidateAll, and executeBindings clears it.
 * hasPendingBindings therefore returns true only until the next executeBindings after a
 * construction or invalidateAll.
 */
package com.seldenor.databinding;

import android.view.View;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;

public class PaymentAssistanceBindingImpl extends PaymentAssistanceBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 3; slot 0 is the root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_contact, 1);
        sViewsWithIds.put(R.id.membership_toll_number, 2);
        sViewsWithIds.put(R.id.tv_chatnow, 3);
    }

    private long mDirtyFlags = -1L;

    public PaymentAssistanceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaymentAssistanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. paymentAssistance is slot 0 but is
        // passed third.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root's tag is cleared; the other views were found by id.
        this.paymentAssistance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag. Nothing depends on which bit is set.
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
        // There is nothing to bind, so clearing the flag completes the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
