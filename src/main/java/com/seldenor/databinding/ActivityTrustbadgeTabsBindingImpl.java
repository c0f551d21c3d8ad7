/*
 * Concrete binding for the tab layout that maps nine slots and passes eight typed views to the
 * parent, including a plain View used as a divider. It accepts a BadgeTabsViewModel through
 * variable id 31 but binds no expressions. executeBindings therefore only clears the dirty word
 * that invalidateAll set.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;

public class ActivityTrustbadgeTabsBindingImpl extends ActivityTrustbadgeTabsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eight ids fill slots 1 to 8 and the root takes slot 0, so mapBindings receives 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cnslHeader, 1);
        sViewsWithIds.put(R.id.ivTopImage, 2);
        sViewsWithIds.put(R.id.tvTrustTopLbl, 3);
        sViewsWithIds.put(R.id.ivIntermediateClose, 4);
        sViewsWithIds.put(R.id.tlTrustTabs, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.vpTrustBadge, 7);
        sViewsWithIds.put(R.id.pbLoader, 8);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTrustbadgeTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTrustbadgeTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants cnslHeader first, so slot 1 leads; the other slots follow the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2, and executeBindings then clears the whole word regardless of
                // which bits are set.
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
        // Id 31 is routed to setViewModel. Any other id returns false, and a value of the wrong
        // type throws ClassCastException.
        if (31 == variableId) {
            setViewModel((com.seldenor.viewmodel.trustbadge.BadgeTabsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.seldenor.viewmodel.trustbadge.BadgeTabsViewModel ViewModel) {
        // Only the reference is stored. No flag is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass has no view work, so clearing the flags is what makes hasPendingBindings return
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
