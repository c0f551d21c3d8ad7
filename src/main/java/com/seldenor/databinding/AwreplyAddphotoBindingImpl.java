/*
 * Fills the awreply_addphoto binding with its views and keeps a dirty flag, but binds no data:
 * there are no variables or expressions, so executeBindings only clears the flag. The constructor
 * finds the views through mapBindings, hands them to the base class, clears the root tag and calls
 * invalidateAll, which sets 0x1 and requests a rebind.
 */
package com.seldenor.databinding;

import de.hdodenhof.circleimageview.CircleImageView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;

public class AwreplyAddphotoBindingImpl extends AwreplyAddphotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are found by id; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.mem_image_photo, 1);
        sViewsWithIds.put(R.id.promo_txt1, 2);
        sViewsWithIds.put(R.id.promo_photo_btn, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AwreplyAddphotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AwreplyAddphotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes photo, button, text in that order, so slots 1, 3 and 2 are
        // passed in that order.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // The root has no field in the base class, so it is held here.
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
        // Returns true for any id and value without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, and it makes hasPendingBindings return false
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
