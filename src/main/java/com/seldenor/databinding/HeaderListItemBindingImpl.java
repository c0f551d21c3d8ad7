/*
 * Binds the header_list_item layout, which declares no variables. The constructor has mapBindings
 * fill an eleven-slot array from the root and ten id-bearing views, then passes slots 1 to 10 to
 * the base class in order. mDirtyFlags turns dirty in invalidateAll and returns to zero in
 * executeBindings, which sets nothing on any view.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * The views of header_list_item by id.
 */
public class HeaderListItemBindingImpl extends HeaderListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The values are array slots for mapBindings; slot 0 is the root, so the ids start at 1.
        // R.id.Videopromo (slot 1) and R.id.videopromolay (slot 10) are separate ids with separate
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Videopromo, 1);
        sViewsWithIds.put(R.id.acceptpaidpromo, 2);
        sViewsWithIds.put(R.id.bannerimg, 3);
        sViewsWithIds.put(R.id.bannertext, 4);
        sViewsWithIds.put(R.id.headerListItem, 5);
        sViewsWithIds.put(R.id.headertitle, 6);
        sViewsWithIds.put(R.id.layoru, 7);
        sViewsWithIds.put(R.id.upgrade_button, 8);
        sViewsWithIds.put(R.id.upgradetxt, 9);
        sViewsWithIds.put(R.id.videopromolay, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HeaderListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable field is tracked, which is why onFieldChange below
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag drops the marker mapBindings used to find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, since there are no variables or observed fields to
                // give bits of their own.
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
        boolean variableSet = true;
        // Every variable id is refused, so a setVariable call reports false and changes nothing.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because there are no local fields; every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is all a pass does: no view here takes a bound expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
