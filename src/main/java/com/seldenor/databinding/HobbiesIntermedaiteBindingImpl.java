/*
 * Binds hobbies_intermedaite to a HobbiesIntemediateViewModel. The constructor has mapBindings
 * fill a four-slot array from the root and three id-bearing views. setViewmodel, reached directly
 * or through setVariable with BR.viewmodel, stores the model, sets dirty bit 0x1, announces the
 * change and requests a rebind. executeBindings reads and clears mDirtyFlags under the lock. If
 * bit 0x1 or 0x2 was set, it gives closeBtn and SubmitBtn one shared listener that calls the
 * model's onClick, or clears both listeners when the model is null.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.BR;
import com.seldenor.R;

/**
 * Sets viewmodel and rebinds; the layout binds its buttons' clicks to viewmodel.onClick.
 */
public class HobbiesIntermedaiteBindingImpl extends HobbiesIntermedaiteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeBtn, 1);
        sViewsWithIds.put(R.id.hobbiesRecycleView, 2);
        sViewsWithIds.put(R.id.SubmitBtn, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HobbiesIntermedaiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HobbiesIntermedaiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, SubmitBtn, closeBtn, hobbiesRecycleView,
        // so the slots are taken as 3, 1, 2 rather than in slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the rebind-all bit and 0x1 the viewmodel bit; either one makes
            // executeBindings reset the click listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Example: setVariable(BR.viewmodel, model) stores it and returns true; any other id
        // returns false and changes nothing. A value of another type throws ClassCastException at
        // the cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.seldenor.viewmodel.adddetail.HobbiesIntemediateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.seldenor.viewmodel.adddetail.HobbiesIntemediateViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls in a row lead to one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside one lock means a setViewmodel arriving during a pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once means both buttons get a listener for the same model even if the
        // field changes mid-pass.
        final com.seldenor.viewmodel.adddetail.HobbiesIntemediateViewModel viewmodel = mViewmodel;
        // Example: after setViewmodel the copied flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listeners are set; a pass with flags 0 leaves them as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            // the layout binds these views' clicks to viewmodel.onClick(View)
            android.view.View.OnClickListener viewmodelClick = viewmodel == null ? null : viewmodel::onClick;
            // Setting a null listener removes any earlier one, so a cleared model no longer
            // receives clicks.
            this.closeBtn.setOnClickListener(viewmodelClick);
            this.SubmitBtn.setOnClickListener(viewmodelClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
