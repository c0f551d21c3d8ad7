/*
 * Fills the toolbar promo binding's view fields from an inflated hierarchy and tracks whether a
 * rebind is pending. The public constructor runs mapBindings over the root. That call puts each
 * view whose id appears in sViewsWithIds at that id's slot of a 15-element array, with the root at
 * slot 0. The private constructor casts those slots into the superclass fields. With no variables
 * or observable fields, invalidateAll, executeBindings and hasPendingBindings only set and clear
 * one dirty flag.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldenor.R;

public class ToolbarPromoDashboardBindingImpl extends ToolbarPromoDashboardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers index the bindings array: db_promo_add_image maps to 4, and bindings[4]
        // becomes the first view argument, dbPromoAddImage. Slot 0 is reserved for the root, so 14
        // ids plus the root give the size 15 passed to mapBindings.
        sViewsWithIds.put(R.id.db_promo_image_parent_relative, 1);
        sViewsWithIds.put(R.id.db_promo_user_user_image, 2);
        sViewsWithIds.put(R.id.db_promo_add_linear, 3);
        sViewsWithIds.put(R.id.db_promo_add_image, 4);
        sViewsWithIds.put(R.id.db_promo_hamber_image_parent, 5);
        sViewsWithIds.put(R.id.db_promo_hamber_image, 6);
        sViewsWithIds.put(R.id.db_promo_promo_cnt_tv, 7);
        sViewsWithIds.put(R.id.db_promo_user_name_linear, 8);
        sViewsWithIds.put(R.id.db_promo_user_iv, 9);
        sViewsWithIds.put(R.id.db_promo_user_name_tv, 10);
        sViewsWithIds.put(R.id.db_promo_upgrade_linear, 11);
        sViewsWithIds.put(R.id.db_promo_upgrade_tv, 12);
        sViewsWithIds.put(R.id.db_promo_trust_tv, 13);
        sViewsWithIds.put(R.id.db_promo_upgrade_pending_tv, 14);
    }

    public ToolbarPromoDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ToolbarPromoDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; a wrong
        // slot here would either throw ClassCastException or wire a field to the wrong view of the
        // same type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag stores this binding on the root, where a later
        // bind or DataBindingUtil.getBinding on that view finds it.
        this.promoSlot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because nothing varies; executeBindings clears it, so
                // hasPendingBindings reads true only between an invalidate and the next rebind
                // pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every variable id and value returns true.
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
