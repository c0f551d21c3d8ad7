/*
 * Concrete binding for the badge full-screen image layout. It has no variables and no observed
 * fields, so it only locates the six views that have ids plus the root RelativeLayout, and its
 * rebind pass just clears the dirty flags.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class ActivityBadgeFullScreenImageBindingImpl extends ActivityBadgeFullScreenImageBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps the six ids to slots 1 to 6 of the array from mapBindings; slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivLayer, 1);
    sViewsWithIds.put(R.id.ivPhoto, 2);
    sViewsWithIds.put(R.id.rlBottom, 3);
    sViewsWithIds.put(R.id.tvTakePic, 4);
    sViewsWithIds.put(R.id.tvUpload, 5);
    sViewsWithIds.put(R.id.ibBack, 6);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityBadgeFullScreenImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 7 slots: the root at 0 plus the six ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityBadgeFullScreenImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields, since nothing in this layout is observed. The slot indexes must match
    // sViewsWithIds; for example, ibBack comes from slot 6 and is passed first because the base
    // constructor takes it first.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because executeBindings has nothing to bind. It keeps
        // hasPendingBindings true until that pass runs.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {

    // No variables exist, so nothing is stored whatever the id.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never requests a rebind, because no field is ever registered.
    return false;
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
