/*
 * Maps the camera_view tree into the twelve fields of CameraViewBinding and tracks whether a
 * rebind is pending. The ConstraintLayout root has no public field, so it is kept privately. The
 * constructor casts the views, clears the root tag, registers the binding on the root and
 * invalidates, in that order. With no variables, executeBindings only resets the dirty flag.
 */
package com.seldenor.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class CameraViewBindingImpl extends CameraViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wrap_view, 1);
        sViewsWithIds.put(R.id.btn_flash, 2);
        sViewsWithIds.put(R.id.btn_filter, 3);
        sViewsWithIds.put(R.id.btn_image_capture, 4);
        sViewsWithIds.put(R.id.tvTimer, 5);
        sViewsWithIds.put(R.id.seekTimer, 6);
        sViewsWithIds.put(R.id.tvInfo, 7);
        sViewsWithIds.put(R.id.ivBack, 8);
        sViewsWithIds.put(R.id.llActions, 9);
        sViewsWithIds.put(R.id.ivGallery, 10);
        sViewsWithIds.put(R.id.ivRecord, 11);
        sViewsWithIds.put(R.id.ivSwitchCamera, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CameraViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the root plus twelve ids, which fill slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CameraViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order. bindings[3] (btn_filter) comes
        // first, cast to Button, and bindings[1] (wrap_view) comes last, cast to
        // PortraitFrameLayout. Moving a line would put a view into the wrong field or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.SeekBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.seldenor.videoprofile.cameralib.PortraitFrameLayout) bindings[1]
            );
        // Slot 0 holds the root. It is kept only so its tag can be cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending. requestRebind below schedules
                // executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Takes any id, ignores the value and returns true.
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
            // Zeroing the flag is the whole rebind, since nothing here depends on variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
