/*
 * Connects the video trimming layout to its typed fields without any bound variables or
 * expressions. mapBindings fills nineteen slots: slot 0 is the root LinearLayout, and slots 1 to
 * 18 come from the id table. The constructor casts each slot into the matching superclass
 * parameter. There are no views to update, so a binding pass only clears the dirty flag.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;

public class ActivityVideoTrimBindingImpl extends ActivityVideoTrimBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor reads back. A slot number must agree with the
        // cast there, so changing one without the other hands the wrong view to a field.
        sViewsWithIds.put(R.id.trimLayout, 1);
        sViewsWithIds.put(R.id.trimBtn, 2);
        sViewsWithIds.put(R.id.videoViewWrapper, 3);
        sViewsWithIds.put(R.id.exoPlayer, 4);
        sViewsWithIds.put(R.id.playBtn, 5);
        sViewsWithIds.put(R.id.trimDurAndSizeTxt, 6);
        sViewsWithIds.put(R.id.trimDurRangeTxt, 7);
        sViewsWithIds.put(R.id.timelineView, 8);
        sViewsWithIds.put(R.id.llActions, 9);
        sViewsWithIds.put(R.id.ivGallery, 10);
        sViewsWithIds.put(R.id.ivUpload, 11);
        sViewsWithIds.put(R.id.ivRecord, 12);
        sViewsWithIds.put(R.id.pbLoader, 13);
        sViewsWithIds.put(R.id.successLayout, 14);
        sViewsWithIds.put(R.id.ivClose, 15);
        sViewsWithIds.put(R.id.ivPlay, 16);
        sViewsWithIds.put(R.id.tvContent1, 17);
        sViewsWithIds.put(R.id.tvContent2, 18);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts fully set, so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityVideoTrimBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is one more than the highest slot in the id table (18), leaving room for the root at
        // slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityVideoTrimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (org.telegram.messenger.CustomVideoTimelinePlayView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared, then setRootTag associates this binding with the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing to bind selectively.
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
        // No variables are declared, so the id is ignored, nothing is stored, and the result is
        // true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and there is no change
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with the locked read in hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
