/*
 * Concrete binding for fb_view_profile_lay. mapBindings fills a 21-slot array in which slot 0 is
 * the root RelativeLayout and slots 1 to 20 are the views listed in sViewsWithIds. The private
 * constructor casts each slot into the matching superclass field. The action variable is accepted
 * and stored, but executeBindings writes nothing to the views, so the dirty flags only track
 * whether a rebind is pending.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.newviewprofile.ViewFacebookProfile;

public class FbViewProfileLayBindingImpl extends FbViewProfileLayBinding  {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with Ids
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices must match the casts below: start_progress at 1 becomes the ProgressBar
        // startProgress, and photos_recycler_view at 20 becomes the RecyclerView
        // photosRecyclerView.
        sViewsWithIds.put(R.id.start_progress, 1);
        sViewsWithIds.put(R.id.view_lay, 2);
        sViewsWithIds.put(R.id.back_arrow, 3);
        sViewsWithIds.put(R.id.profile_img_lay, 4);
        sViewsWithIds.put(R.id.user_image, 5);
        sViewsWithIds.put(R.id.edit_profile_img, 6);
        sViewsWithIds.put(R.id.fb_name_txt, 7);
        sViewsWithIds.put(R.id.name_txt, 8);
        sViewsWithIds.put(R.id.name_value_txt, 9);
        sViewsWithIds.put(R.id.dob_txt, 10);
        sViewsWithIds.put(R.id.dob_value, 11);
        sViewsWithIds.put(R.id.gender_txt, 12);
        sViewsWithIds.put(R.id.gender_value_txt, 13);
        sViewsWithIds.put(R.id.location_txt, 14);
        sViewsWithIds.put(R.id.location_val_txt, 15);
        sViewsWithIds.put(R.id.hometown_txt, 16);
        sViewsWithIds.put(R.id.home_val_txt, 17);
        sViewsWithIds.put(R.id.email_txt, 18);
        sViewsWithIds.put(R.id.email_val_txt, 19);
        sViewsWithIds.put(R.id.photos_recycler_view, 20);
    }

    /**
     * All bits are set at creation; the constructor's invalidateAll then narrows the value to
     * 0x2L.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root view has no superclass field, so it is kept here.
     */
    private final RelativeLayout mboundView0;

    public FbViewProfileLayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is the root slot plus the twenty ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FbViewProfileLayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag on the root RelativeLayout before setRootTag attaches this binding
        // to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // zeroes it.
                mDirtyFlags = 0x2L;
        }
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
        // Starts true and is cleared only for unknown ids, so the caller can tell whether this
        // layout accepts the variable.
        boolean variableSet = true;
        // 2 is the id of the "action" variable
        if (2 == variableId) {
            // The cast throws ClassCastException for an object that is not a ViewFacebookProfile;
            // null passes and clears the action.
            setAction((ViewFacebookProfile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAction(ViewFacebookProfile Action) {
        // Only stores the reference; no dirty bit is set and requestRebind is not called, so the
        // views are not refreshed by this call.
        this.mAction = Action;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor passes a localFieldCount of 0 and no observable is
        // tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Applies nothing to the views; it only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
}
