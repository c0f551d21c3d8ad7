/*
 * Concrete binding for the badge screen that maps seven views and routes clicks on the back image
 * to the view model's onBackClick. Two dirty bits exist: setViewModel ORs in 0x1, and
 * invalidateAll assigns 0x2. executeBindings snapshots and clears the flags under the lock, and
 * attaches the click listener only when 0x2 was set. The listener reads mViewModel when the click
 * happens, so a model set after the binding pass is still used.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;

public class ActivityTrustBadgeScreenBindingImpl extends ActivityTrustBadgeScreenBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no id entry. mapBindings fills it from the view's binding tag, which the
        // constructor then clears on mBackImag.
        sViewsWithIds.put(R.id.pbLoader, 2);
        sViewsWithIds.put(R.id.llPageContainer, 3);
        sViewsWithIds.put(R.id.badge_level_img, 4);
        sViewsWithIds.put(R.id.tvBadgeTitle, 5);
        sViewsWithIds.put(R.id.badges_recyclerview, 6);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.view.View.OnClickListener mCallback304;

    public ActivityTrustBadgeScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root in slot 0, the back image in slot 1 and five views with ids in
        // slots 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTrustBadgeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mBackImag.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The listener calls back _internalCallbackOnClick with source id 1. It is built after the
        // super call so that this binding is fully set up before it is captured.
        mCallback304 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1. executeBindings tests only 0x2, so no work
                // is lost.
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
        // Variable id 31 goes to setViewModel. Any other id returns false to tell the caller the
        // variable was not accepted. A value of the wrong type throws ClassCastException.
        if (31 == variableId) {
            setViewModel((com.seldenor.trustbadge.TrustBadgesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.seldenor.trustbadge.TrustBadgesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 31 changed, then schedules a rebind.
        notifyPropertyChanged(31);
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
            // Flags are copied and zeroed in one locked step, so flags raised while the rest of
            // the pass runs trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // only a full rebind attaches the back click listener
        if ((dirtyFlags & 0x2L) != 0) {
            this.mBackImag.setOnClickListener(mCallback304);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.seldenor.trustbadge.TrustBadgesViewModel viewModel = mViewModel;



        // If the back image is tapped before any setViewModel call, viewModel is null and the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
