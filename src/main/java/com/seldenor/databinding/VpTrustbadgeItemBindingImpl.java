/*
 * Shows one TRUSTBADGEITEM in the vp_trustbadge_item layout. Its LABEL appears as HTML in two text
 * views, its VALUE as HTML in a third, and its IMAGE goes through
 * ContextualData.loadImageResource. setTrustBadgeResult stores the item and sets a dirty bit.
 * executeBindings later reads the flags under a lock, reads the item once, converts the strings
 * with Html.fromHtml and pushes them to the views. The constructor's invalidateAll forces a full
 * pass from the start.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.model.api.entity.TRUSTBADGEITEM;
import com.seldenor.viewmodel.viewProfile.TrustBadgeItemModel;

import androidx.databinding.DataBindingComponent;

public class VpTrustbadgeItemBindingImpl extends VpTrustbadgeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5, 6 and 7 are placed by id for vpTrustView, vpTrustBadgeCardView and vpTrustViewEnd;
     * slots 0 to 4 come from tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vpTrustView, 5);
        sViewsWithIds.put(R.id.vpTrustBadgeCardView, 6);
        sViewsWithIds.put(R.id.vpTrustViewEnd, 7);
    }
    /**
     * The root view from slot 0; it has no expression and is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VpTrustbadgeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VpTrustbadgeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the superclass parameters: 4 is vpGetBadgeTxt, 6 the card, 1 the
        // image, 2 the badge text, 3 the value text, and 5 and 7 the two plain Views. A type
        // mismatch at any slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vpGetBadgeTxt.setTag(null);
        this.vpTrustBadgeImage.setTag(null);
        this.vpTrustBadgeTxt.setTag(null);
        this.vpTrustBadgeValueTxt.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first executeBindings fills every view, even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Variable id 29 sets the badge item and id 32 the view model; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setTrustBadgeResult((TRUSTBADGEITEM) variable);
        }
        else if (32 == variableId) {
            setViewmodel((TrustBadgeItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies id 29 before requesting a rebind, so observers of the property see
     * the change.
     */
    @Override
    public void setTrustBadgeResult(@Nullable TRUSTBADGEITEM TrustBadgeResult) {
        this.mTrustBadgeResult = TrustBadgeResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads it, so no view changes.
     */
    @Override
    public void setViewmodel(@Nullable TrustBadgeItemModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set during the pass wait for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned vpTrustBadgeValueTxtVpTrustBadgeandroidTextFromHtmlVpTrustBadgeValueTxt = null;
        android.text.Spanned androidTextHtmlFromHtmlVpTrustBadgeLABEL = null;
        int androidxDatabindingViewDataBindingSafeUnboxVpTrustBadgeImage = 0;
        java.lang.String vpTrustBadgeValueTxtVpTrustBadgeVALUE = null;
        // The field is read once here so every view in this pass reflects the same item.
        com.seldenor.model.api.entity.TRUSTBADGEITEM vpTrustBadge = mTrustBadgeResult;
        java.lang.String vpTrustBadgeLABEL = null;

        // Mask 0x5 covers bit 0x1 (new item) and bit 0x4 (full rebind). Example: after
        // setTrustBadgeResult the flags are 0x1, and 0x1 & 0x5 is 1, so the views are refreshed;
        // after invalidateAll they are 0x4, and the result is also non-zero.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, label and value stay null and the image stays 0, and those
                // values are still passed on below.
                if (vpTrustBadge != null) {
                    // read vpTrustBadge.IMAGE
                    androidxDatabindingViewDataBindingSafeUnboxVpTrustBadgeImage = vpTrustBadge.getIMAGE();
                    // read vpTrustBadge.LABEL
                    vpTrustBadgeLABEL = vpTrustBadge.getLABEL();
                    // read vpTrustBadge.VALUE
                    vpTrustBadgeValueTxtVpTrustBadgeVALUE = vpTrustBadge.getVALUE();
                }


                // read android.text.Html.fromHtml(vpTrustBadge.LABEL)
                androidTextHtmlFromHtmlVpTrustBadgeLABEL = android.text.Html.fromHtml(vpTrustBadgeLABEL);
                // read android.text.Html.fromHtml(vpTrustBadge.VALUE)
                vpTrustBadgeValueTxtVpTrustBadgeandroidTextFromHtmlVpTrustBadgeValueTxt = android.text.Html.fromHtml(vpTrustBadgeValueTxtVpTrustBadgeVALUE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The same converted LABEL is set on both vpGetBadgeTxt and vpTrustBadgeTxt.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vpGetBadgeTxt, androidTextHtmlFromHtmlVpTrustBadgeLABEL);
            com.seldenor.ContextualData.loadImageResource(this.vpTrustBadgeImage, androidxDatabindingViewDataBindingSafeUnboxVpTrustBadgeImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vpTrustBadgeTxt, androidTextHtmlFromHtmlVpTrustBadgeLABEL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vpTrustBadgeValueTxt, vpTrustBadgeValueTxtVpTrustBadgeandroidTextFromHtmlVpTrustBadgeValueTxt);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
