/*
 * Resolves the promo layout's ten views into the base class fields and routes clicks on close and
 * tvfmcnctav to the view model. The constructor maps the views, stores itself as the root's tag
 * and calls invalidateAll, which schedules the first executeBindings pass. setViewModel only
 * stores the model and marks bit 0x1. Each callback reads mViewModel when a click arrives, so
 * replacing the model needs no listener change. mDirtyFlags is read and written only while holding
 * this object's monitor.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * The activity_contextual_promo layout's binding: views by their slots (ids in sViewsWithIds, bound views by their
 * binding_N tags), variables applied in executeBindings.
 */
public class ActivityContextualPromoBindingImpl extends ActivityContextualPromoBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0, the root, has no entry and is
     * taken from the root view itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.im_profile, 2);
        sViewsWithIds.put(R.id.listview, 3);
        sViewsWithIds.put(R.id.parent, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.tv_conetnt, 6);
        sViewsWithIds.put(R.id.tv_heading, 7);
        sViewsWithIds.put(R.id.tvfmcnctav, 8);
        sViewsWithIds.put(R.id.tvoffers, 9);
    }
    /**
     * Each callback is a generated OnClickListener that forwards to _internalCallbackOnClick with
     * its source id: 1 for this one and 2 for the next.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ActivityContextualPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus the nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityContextualPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // mapBindings has already used the root's tag, so the tag is cleared here. setRootTag then
        // stores this binding on the root view.
        this.relativeparent.setTag(null);
        setRootTag(root);
        mCallback1 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 is 0x1 | 0x2, so the first pass sees the view-model bit and the listener bit
                // together.
                mDirtyFlags = 0x3L;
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
        // Only the viewModel id is accepted. Any other id returns false and changes nothing. A
        // value of another type throws ClassCastException on the cast.
        if (com.seldenor.BR.viewModel == variableId) {
            setViewModel((com.seldenor.contextual_promo.ContextualPromoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldenor.contextual_promo.ContextualPromoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that viewModel changed before the rebind is scheduled.
        // That pass finds only 0x1 set and attaches nothing.
        notifyPropertyChanged(com.seldenor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A setViewModel that arrives during
            // the pass sets a fresh bit and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x2 (set by invalidateAll only) attaches the click listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.close.setOnClickListener(mCallback1);
            this.tvfmcnctav.setOnClickListener(mCallback2);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is close (mCallback1) and 2 is tvfmcnctav (mCallback2). Both pass the clicked
        // view to onClick, and a click made while no view model is set is dropped.
        switch(sourceId) {
            case 1: {
                com.seldenor.contextual_promo.ContextualPromoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.seldenor.contextual_promo.ContextualPromoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
