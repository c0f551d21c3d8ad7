/*
 * Wires the not-verified trust badge binding to its inflated views and keeps a dirty flag for the
 * rebind cycle. mapBindings walks the root once, using sViewsWithIds to place each id-bearing view
 * in a 15-slot array, with the CardView root at slot 0. The private constructor casts slots into
 * the superclass fields and keeps the root in mboundView0. No expressions are bound, so
 * executeBindings only clears the flag that invalidateAll set.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldenor.R;

public class TrustBadgeNotVerifiedLayBindingImpl extends TrustBadgeNotVerifiedLayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array: tvInfoText goes to 5, and bindings[5] is
        // the last argument to the superclass constructor. Fourteen ids plus the root at slot 0
        // account for the size 15.
        sViewsWithIds.put(R.id.badgeRowParent, 1);
        sViewsWithIds.put(R.id.ivVerified, 2);
        sViewsWithIds.put(R.id.title_badge, 3);
        sViewsWithIds.put(R.id.title_desc, 4);
        sViewsWithIds.put(R.id.tvInfoText, 5);
        sViewsWithIds.put(R.id.tvContent1Parent, 6);
        sViewsWithIds.put(R.id.tvContentImg1, 7);
        sViewsWithIds.put(R.id.tvContent1, 8);
        sViewsWithIds.put(R.id.tvContent2Parent, 9);
        sViewsWithIds.put(R.id.tvContentImg2, 10);
        sViewsWithIds.put(R.id.tvContent2, 11);
        sViewsWithIds.put(R.id.tvDoc1, 12);
        sViewsWithIds.put(R.id.tvDoc2, 13);
        sViewsWithIds.put(R.id.tvDoc3, 14);
    }
    /**
     * The root card is held here rather than in a public field, because the superclass declares
     * fields only for the children.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public TrustBadgeNotVerifiedLayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TrustBadgeNotVerifiedLayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters; for example tvContent1 takes slot 8
        // while its parent tvContent1Parent takes slot 6.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on it so later lookups
        // of the binding for this view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit; requestRebind then schedules executeBindings, which
                // clears the bit.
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so this always returns false.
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
