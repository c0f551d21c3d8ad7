/*
 * Binds the enlarge-photo item layout to a typed view holder. mapBindings walks the root and fills
 * a six-slot array: slot 0 is the root ConstraintLayout and slots 1 to 5 are the views keyed by id
 * in sViewsWithIds. The private constructor casts those slots into the superclass fields. The
 * layout declares no variables, so executeBindings only clears the flag that invalidateAll sets.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class EnlargePhotoItemBindingImpl extends EnlargePhotoItemBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with Ids
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is a slot index in the bindings array, so it must match the constructor's
        // casts; for example, gender_content at 3 is cast to a TextView.
        sViewsWithIds.put(R.id.blurImage, 1);
        sViewsWithIds.put(R.id.photoviewerContainer, 2);
        sViewsWithIds.put(R.id.gender_content, 3);
        sViewsWithIds.put(R.id.upgrade_btn, 4);
        sViewsWithIds.put(R.id.subContent, 5);
    }

    /**
     * Starting at -1L sets every bit, so the binding counts as pending until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public EnlargePhotoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EnlargePhotoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the plain tag on the root layout; setRootTag then attaches this binding to the
        // root view.
        this.photoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Reports true for every id, including ones this layout does not know.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; zeroing the flags is what makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
}
