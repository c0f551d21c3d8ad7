/*
 * Wraps an inflated layout with a RelativeLayout root and two clickable buttons, and routes their
 * clicks to the attached TrustFullScreenImageViewModel. The constructor maps views into a
 * five-slot array, creates one listener per button with source ids 1 and 2, and calls
 * invalidateAll so that the first executeBindings attaches them. Each click goes through
 * _internalCallbackOnClick, which reads the current view model at click time, so replacing the
 * model needs no listener rebinding.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;

public class ActivityFullScreenImageBindingImpl extends ActivityFullScreenImageBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 3 and 4 of the five-slot array; the constructor takes the root and
        // both buttons from slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPreview, 3);
        sViewsWithIds.put(R.id.view_title, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    // listeners
    private final View.OnClickListener mCallback324;
    private final View.OnClickListener mCallback323;

    /**
     * Bit 0x2 means the click listeners must be attached and bit 0x1 means the view model changed;
     * all bits start set until invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityFullScreenImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFullScreenImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.backClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback324 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        // The source id given here picks the case in _internalCallbackOnClick: 1 for backClose, 2
        // for the ImageButton in slot 2.
        mCallback323 = new com.seldenor.generated.callback.OnClickListener(this, 1);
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
        if (31 == variableId) {
            setViewModel((com.seldenor.trustbadge.TrustFullScreenImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldenor.trustbadge.TrustFullScreenImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: right after construction the flags are 0x2, so this makes 0x3; a later call
            // on its own gives 0x1.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so flags of 0x1 from setViewModel alone skip this block and
        // keep the listeners already attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backClose.setOnClickListener(mCallback323);
            this.mboundView2.setOnClickListener(mCallback324);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ViewModel
        com.seldenor.trustbadge.TrustFullScreenImageViewModel ViewModel = mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // Case 1 is backClose and case 2 is the slot-2 ImageButton; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                // With no view model attached, a click is silently ignored.
                if (ViewModelJavaLangObjectNull) {



                    ViewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    ViewModel.onUploadClick();
                }
                break;
            }
        }
    }
}
