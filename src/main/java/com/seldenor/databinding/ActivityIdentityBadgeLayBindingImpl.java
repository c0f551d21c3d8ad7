/*
 * Wraps an inflated layout with a ConstraintLayout root and forwards clicks on four views to the
 * attached IdentityBadgeViewModel. The constructor maps twelve slots, creates four listeners with
 * source ids 1 to 4, and calls invalidateAll so that the first executeBindings attaches them.
 * Every click ends in the view model's onClick with the clicked view, so the view model, not this
 * class, tells the four sources apart; with no view model set, clicks do nothing.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;

public class ActivityIdentityBadgeLayBindingImpl extends ActivityIdentityBadgeLayBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 5 to 11 of the twelve-slot array; slot 0 is the root and slots 1 to
        // 4 are the four clickable views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.identity_img, 5);
        sViewsWithIds.put(R.id.identity_info_txt, 6);
        sViewsWithIds.put(R.id.title_badge, 7);
        sViewsWithIds.put(R.id.age_name_dob_txt, 8);
        sViewsWithIds.put(R.id.badge_upload_info_txt, 9);
        sViewsWithIds.put(R.id.tvContentImg1, 10);
        sViewsWithIds.put(R.id.tvContent1, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback56;
    private final View.OnClickListener mCallback54;
    private final View.OnClickListener mCallback55;
    private final View.OnClickListener mCallback53;

    /**
     * Bit 0x2 requests attaching the listeners and bit 0x1 records a new view model; all bits
     * start set until invalidateAll leaves just 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityIdentityBadgeLayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityIdentityBadgeLayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots are taken out of order: slot 8
        // comes first, then slot 4 for arrowImg and slot 1 for closeImg.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.arrowImg.setTag(null);
        this.chooseDocumentTxt.setTag(null);
        this.closeImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewBadgesTxt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new com.seldenor.generated.callback.OnClickListener(this, 4);
        // Source ids map to views in executeBindings: 1 is closeImg, 2 is chooseDocumentTxt, 3 is
        // viewBadgesTxt and 4 is arrowImg.
        mCallback54 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        mCallback55 = new com.seldenor.generated.callback.OnClickListener(this, 3);
        mCallback53 = new com.seldenor.generated.callback.OnClickListener(this, 1);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 32 is accepted, and its value is cast to IdentityBadgeViewModel; any
        // other id returns false and changes nothing.
        if (32 == variableId) {
            setViewmodel((com.seldenor.viewmodel.identitybadge.IdentityBadgeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.seldenor.viewmodel.identitybadge.IdentityBadgeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Sets 0x1 without 0x2, so the rebind this triggers does not reattach listeners, which
            // read the field at click time anyway.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property observers that binding property 32 changed.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction (0x2) and one setViewmodel (0x1) the flags are 0x3, and 0x3
        // & 0x2 = 0x2, so all four listeners are attached; a later setViewmodel alone gives 0x1
        // and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.arrowImg.setOnClickListener(mCallback56);
            this.chooseDocumentTxt.setOnClickListener(mCallback54);
            this.closeImg.setOnClickListener(mCallback53);
            this.viewBadgesTxt.setOnClickListener(mCallback55);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Viewmodel
        com.seldenor.viewmodel.identitybadge.IdentityBadgeViewModel Viewmodel = mViewmodel;
        // Viewmodel != null
        boolean ViewmodelJavaLangObjectNull = false;



        // Each case repeats the same null check and call, so every source id reaches onClick the
        // same way; an id outside 1 to 4 has no effect.
        switch(sourceId) {
            case 1: {
                // Viewmodel != null
                ViewmodelJavaLangObjectNull = (Viewmodel) != (null);
                if (ViewmodelJavaLangObjectNull) {



                    Viewmodel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // Viewmodel != null
                ViewmodelJavaLangObjectNull = (Viewmodel) != (null);
                if (ViewmodelJavaLangObjectNull) {



                    Viewmodel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // Viewmodel != null
                ViewmodelJavaLangObjectNull = (Viewmodel) != (null);
                if (ViewmodelJavaLangObjectNull) {



                    Viewmodel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // Viewmodel != null
                ViewmodelJavaLangObjectNull = (Viewmodel) != (null);
                if (ViewmodelJavaLangObjectNull) {



                    Viewmodel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
