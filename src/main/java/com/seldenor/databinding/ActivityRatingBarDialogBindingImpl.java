/*
 * Concrete binding for the rating bar dialog layout. mapBindings fills an eleven-slot array from
 * the root: slot 0 is the root RelativeLayout and slots 1 to 10 are the ids in sViewsWithIds. The
 * private constructor rearranges those slots into the superclass parameter order. A single
 * dirty-flag word is the only rebinding state: invalidateAll sets it, executeBindings clears it,
 * and no view is written from RatingViewModel.
 */
package com.seldenor.databinding;

import Util.SvgRatingBar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class ActivityRatingBarDialogBindingImpl extends ActivityRatingBarDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 follow insertion order here and must stay below the 11 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ratingUILoader, 1);
        sViewsWithIds.put(R.id.uiHolder, 2);
        sViewsWithIds.put(R.id.ratingbarHeader, 3);
        sViewsWithIds.put(R.id.ratingbarTitle, 4);
        sViewsWithIds.put(R.id.emojiIV, 5);
        sViewsWithIds.put(R.id.ratingBar, 6);
        sViewsWithIds.put(R.id.ratingBarholder, 7);
        sViewsWithIds.put(R.id.ratingSubmitLoader, 8);
        sViewsWithIds.put(R.id.button, 9);
        sViewsWithIds.put(R.id.ratingbarbottomTitle, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityRatingBarDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRatingBarDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, button is slot 9 but the first argument, and uiHolder, slot 2, is the last
        // argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (SvgRatingBar) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Slot 0 is the root; clearing its tag and calling setRootTag ties this binding to the
        // root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind is scheduled.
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
            // Flags start with every bit set, so this is true from construction until the first
            // executeBindings.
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
            // Only id 31 is handled; any other id returns false and leaves the model unchanged.
            setViewModel((com.seldenor.ui.ratingBar.RatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldenor.ui.ratingBar.RatingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes are never reported.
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
