/*
 * Fills DashSlot07Binding's 23 fields from the views of dash_slot07 and keeps the root
 * LinearLayout privately. The id table assigns slots 1 to 23, and mapBindings puts each found view
 * plus the root at slot 0 into a 24-entry array. The private constructor casts each slot to the
 * argument the base constructor expects. As the layout binds no data, the dirty-flag word only
 * records whether invalidateAll has run since the last executeBindings.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class DashSlot07BindingImpl extends DashSlot07Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are numbered in the order listed, which differs from the base constructor's name
        // order, so each index here has to match the one read below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.promoOverAllLayout, 2);
        sViewsWithIds.put(R.id.promoLayout, 3);
        sViewsWithIds.put(R.id.promoImage, 4);
        sViewsWithIds.put(R.id.promoTitle, 5);
        sViewsWithIds.put(R.id.promoMsg, 6);
        sViewsWithIds.put(R.id.promoBtn, 7);
        sViewsWithIds.put(R.id.renewImage, 8);
        sViewsWithIds.put(R.id.accetptedView, 9);
        sViewsWithIds.put(R.id.paymentPromoContainer, 10);
        sViewsWithIds.put(R.id.otherImage, 11);
        sViewsWithIds.put(R.id.promoOfferHeading, 12);
        sViewsWithIds.put(R.id.promoOffer, 13);
        sViewsWithIds.put(R.id.promoOfferSubContent, 14);
        sViewsWithIds.put(R.id.promoOfferBtmTxt, 15);
        sViewsWithIds.put(R.id.promoOfferCta, 16);
        sViewsWithIds.put(R.id.successStoryContainer, 17);
        sViewsWithIds.put(R.id.storyLayout, 18);
        sViewsWithIds.put(R.id.storyImage, 19);
        sViewsWithIds.put(R.id.successImage1, 20);
        sViewsWithIds.put(R.id.successImage2, 21);
        sViewsWithIds.put(R.id.successpromoTitle, 22);
        sViewsWithIds.put(R.id.successpromoBtn, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DashSlot07BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root at 0 plus the 23 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private DashSlot07BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's name order: accetptedView reads slot 9, layout
        // slot 1, otherImage slot 11, and so on.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            );
        // The root is not one of the 23 fields, so it is kept here from slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set the flags to all ones; this narrows them to 0x1 and
        // requests the first pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set; no variable is kept.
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
            // Only clears the flags; none of the views is written to.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
