/*
 * Finds the eight views of dash_viewed_my_profile in one pass and keeps a dirty flag with no data
 * behind it. sViewsWithIds gives seven view ids slots 1 to 7 in the array that mapBindings fills,
 * and slot 0 is the root LinearLayout. The constructor feeds these slots to the parent, registers
 * the binding on the root and calls invalidateAll. executeBindings just clears the flag.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;

public class DashViewedMyProfileBindingImpl extends DashViewedMyProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings is asked for 8 slots: the 7 ids here plus the root at index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_content_parent, 1);
        sViewsWithIds.put(R.id.ivProfilePic, 2);
        sViewsWithIds.put(R.id.toolbar_bg, 3);
        sViewsWithIds.put(R.id.view_All, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvmore, 6);
        sViewsWithIds.put(R.id.tvProfDetails, 7);
    }

    public DashViewedMyProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DashViewedMyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in its parameter order. For example, ivProfilePic comes from slot
        // 2, profileContentParent from slot 1 and tvProfDetails from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        // dashMatchesParent is the root itself, so its tag is cleared before setRootTag stores
        // this binding on it.
        this.dashMatchesParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 1 overwrites the all-ones initial value set
                // during field setup.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run the pending bindings later, which reaches executeBindings.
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
        // Reports success for any id and value without keeping either, since no field here holds
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were declared to the parent, so no change is ever handled and the
        // result is false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; none of the eight views is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
