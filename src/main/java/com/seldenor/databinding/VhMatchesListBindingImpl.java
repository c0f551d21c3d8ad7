/*
 * Maps the vh_matches_list view tree into 38 slots and passes 37 of them to the base class,
 * keeping the ConstraintLayout root in slot 0. The static sViewsWithIds table is built once per
 * class load and tells mapBindings which slot each view with an id goes into. The private
 * constructor then reads the slots out of numeric order to match the base constructor's field-name
 * order. The layout has no variables or watched fields, so binding work reduces to setting and
 * clearing mDirtyFlags under synchronized(this).
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class VhMatchesListBindingImpl extends VhMatchesListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its slot. Slots run from 1 to 37 with none repeated, so
        // the highest plus one equals the 38 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lvMODContainer, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.modBottomLine, 3);
        sViewsWithIds.put(R.id.cnslProfileDetails, 4);
        sViewsWithIds.put(R.id.lvImgProfPic, 5);
        sViewsWithIds.put(R.id.lvImgReload, 6);
        sViewsWithIds.put(R.id.lvTxtBlur, 7);
        sViewsWithIds.put(R.id.lvTxtRequestPhoto, 8);
        sViewsWithIds.put(R.id.lvTxtPhotoCount, 9);
        sViewsWithIds.put(R.id.lvTxtProfName, 10);
        sViewsWithIds.put(R.id.lvTxtProfDetails, 11);
        sViewsWithIds.put(R.id.lvTxtPremiumTag, 12);
        sViewsWithIds.put(R.id.lvTxtVerifyTag, 13);
        sViewsWithIds.put(R.id.lvTxtHoroTag, 14);
        sViewsWithIds.put(R.id.lvTxtHoroPercent, 15);
        sViewsWithIds.put(R.id.lvTxtMutualTag, 16);
        sViewsWithIds.put(R.id.lvTxtRecentJoinedTag, 17);
        sViewsWithIds.put(R.id.lvTxtTimeStamp, 18);
        sViewsWithIds.put(R.id.lvTxtLike, 19);
        sViewsWithIds.put(R.id.lvTxtShortlist, 20);
        sViewsWithIds.put(R.id.llAction, 21);
        sViewsWithIds.put(R.id.lvTxtAction, 22);
        sViewsWithIds.put(R.id.ivActionIcon, 23);
        sViewsWithIds.put(R.id.lvImgSendEI, 24);
        sViewsWithIds.put(R.id.lvImgSkip, 25);
        sViewsWithIds.put(R.id.lvImgPaidSkip, 26);
        sViewsWithIds.put(R.id.lvImgChat, 27);
        sViewsWithIds.put(R.id.lvImgCallPromo, 28);
        sViewsWithIds.put(R.id.lvImgMsgPromo, 29);
        sViewsWithIds.put(R.id.chatDivider, 30);
        sViewsWithIds.put(R.id.cnslActionCompleted, 31);
        sViewsWithIds.put(R.id.lvTxtActionCompleted, 32);
        sViewsWithIds.put(R.id.matchDivider, 33);
        sViewsWithIds.put(R.id.cnslSimilarView, 34);
        sViewsWithIds.put(R.id.tvSimilarTitle, 35);
        sViewsWithIds.put(R.id.pbSimilarProfiles, 36);
        sViewsWithIds.put(R.id.rvSimilarProfiles, 37);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VhMatchesListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must exceed every slot number in sViewsWithIds. Here 38 covers root slot 0
        // plus the 37 entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private VhMatchesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, so slot numbers jump around. Worked example:
        // R.id.lvImgProfPic is put at slot 5, so bindings[5] is the eleventh argument, after
        // chatDivider (30), cnslActionCompleted (31), cnslProfileDetails (4) and the rest, and it
        // lands in the lvImgProfPic field. A cast throws ClassCastException if the view at that id
        // has a different type.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[3]
            , (android.widget.ProgressBar) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is not in sViewsWithIds. Its tag is cleared here, and setRootTag then stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initializer with 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId is reported as set and nothing is stored, because the layout declares
        // no variables.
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
            // The only effect of a rebind is this reset, after which hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
