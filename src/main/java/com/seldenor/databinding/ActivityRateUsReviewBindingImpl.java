/*
 * Concrete binding for the rate-us review layout. mapBindings fills an eight-slot array from the
 * root: slot 0 is the root RelativeLayout and slots 1 to 7 are the views listed in sViewsWithIds.
 * The private constructor reorders those slots into the superclass parameters. Pending work is one
 * dirty-flag word: the constructor ends with invalidateAll, and executeBindings clears the word
 * without touching any view.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class ActivityRateUsReviewBindingImpl extends ActivityRateUsReviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order the ids are added here, 1 through 7, and each must stay below the
        // 8 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emojiIV, 1);
        sViewsWithIds.put(R.id.emojiShadowIV, 2);
        sViewsWithIds.put(R.id.ratingbarHeader, 3);
        sViewsWithIds.put(R.id.ratingbarbottomTitle, 4);
        sViewsWithIds.put(R.id.yesbutton, 5);
        sViewsWithIds.put(R.id.notNowbutton, 6);
        sViewsWithIds.put(R.id.feedbackemptyView, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityRateUsReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRateUsReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to parameter: emojiIV 1, emojiShadowIV 2, feedbackemptyView 7, notNowbutton 6,
        // ratingbarHeader 3, ratingbarbottomTitle 4, yesbutton 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is nonzero, so hasPendingBindings reports true until the scheduled
                // rebind runs executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            // Only id 31 is accepted, and a value that is not of this type throws
            // ClassCastException.
            setViewModel((com.seldenor.ui.ratingBar.RatingBarDialogActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldenor.ui.ratingBar.RatingBarDialogActivity ViewModel) {
        // Only stores the model; no dirty flag or rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags to zero is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
