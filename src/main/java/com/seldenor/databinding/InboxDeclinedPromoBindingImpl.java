/*
 * Concrete binding that looks up firstTxt and the photo button, passes them to
 * InboxDeclinedPromoBinding, and keeps the root LinearLayout in a private field. Pending work is
 * one dirty flag: the constructor sets it through invalidateAll, hasPendingBindings reports it,
 * and executeBindings clears it without touching any view.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.seldenor.R;

public class InboxDeclinedPromoBindingImpl extends InboxDeclinedPromoBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 0 is the root, so these two ids fill indexes 1 and 2, and mapBindings is asked for
        // 3 slots.
        sViewsWithIds.put(R.id.firstTxt, 1);
        sViewsWithIds.put(R.id.promo_btn_photo, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public InboxDeclinedPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InboxDeclinedPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // The base class has no field for the root, so it is kept here. Its tag is cleared before
        // setRootTag records this binding on the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every call reports true whatever the id.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
