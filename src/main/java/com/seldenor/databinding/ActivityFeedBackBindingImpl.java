/*
 * Wraps an inflated layout with a RelativeLayout root, locating six id-bearing child views and
 * passing them to the superclass in its constructor's parameter order. A FeedBackActivity can be
 * attached, but executeBindings writes nothing to the views and only clears the dirty flags that
 * hasPendingBindings reports.
 */
package com.seldenor.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.ui.FeedBackActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the seven-entry array from mapBindings is the root, so these ids fill slots 1
        // to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ratingbarHeader, 1);
        sViewsWithIds.put(R.id.ratingbarTitle, 2);
        sViewsWithIds.put(R.id.feedbackTIP, 3);
        sViewsWithIds.put(R.id.feedbackIp, 4);
        sViewsWithIds.put(R.id.feedBackSubmitbutton, 5);
        sViewsWithIds.put(R.id.feedbackemptyView, 6);
    }
    // views
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2, which leaves
     * bindings pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityFeedBackBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 5, holding
        // R.id.feedBackSubmitbutton, comes first.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (View) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 31 is accepted, and its value is cast to FeedBackActivity; any other id returns
        // false and leaves the binding unchanged.
        if (31 == variableId) {
            setViewModel((FeedBackActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedBackActivity ViewModel) {
        // Stores the reference only, with no dirty bit and no rebind, because executeBindings
        // reads nothing from it.
        this.mViewModel = ViewModel;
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
}
