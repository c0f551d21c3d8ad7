/*
 * Turns an inflated adap_mailbox_row tree into the view fields of its base binding and tracks
 * whether a rebind is due. The public constructor has mapBindings put each view whose id
 * sViewsWithIds lists into a fixed slot of a 27-slot array, with the root in slot 0. The private
 * constructor then casts those slots into the base constructor's order. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's own lock.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seldenor.BR;
import com.seldenor.R;

/**
 * Binding for adap_mailbox_row: the views come from their ids (index 0 is the root).
 */
public class AdapMailboxRowBindingImpl extends AdapMailboxRowBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 26 with none repeated; slot 0 is the root, which the private
        // constructor reads as bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mbChildParentLay, 1);
        sViewsWithIds.put(R.id.mbProfileImage, 2);
        sViewsWithIds.put(R.id.mbContentLay, 3);
        sViewsWithIds.put(R.id.mbNameTxt, 4);
        sViewsWithIds.put(R.id.mbMatriIDTxt, 5);
        sViewsWithIds.put(R.id.mbVerifyTag, 6);
        sViewsWithIds.put(R.id.mbSecondTag, 7);
        sViewsWithIds.put(R.id.tvPrimeLbl, 8);
        sViewsWithIds.put(R.id.mbBlockDelTxt, 9);
        sViewsWithIds.put(R.id.mbComHeadingTxt, 10);
        sViewsWithIds.put(R.id.mbMessageTxt, 11);
        sViewsWithIds.put(R.id.mbMoreConTxt, 12);
        sViewsWithIds.put(R.id.mbSeenImg, 13);
        sViewsWithIds.put(R.id.mbSeenTxt, 14);
        sViewsWithIds.put(R.id.mbDateSepartorLine, 15);
        sViewsWithIds.put(R.id.mbDateTxt, 16);
        sViewsWithIds.put(R.id.mbBottomBtnLay, 17);
        sViewsWithIds.put(R.id.mbPrimaryAction, 18);
        sViewsWithIds.put(R.id.mbPendingPrimaryAction, 19);
        sViewsWithIds.put(R.id.mbSecondaryAction, 20);
        sViewsWithIds.put(R.id.mbPendingSecondaryAction, 21);
        sViewsWithIds.put(R.id.mbUnBlock, 22);
        sViewsWithIds.put(R.id.cnslRMView, 23);
        sViewsWithIds.put(R.id.ivAssistedLogo, 24);
        sViewsWithIds.put(R.id.tvAssistedTitle, 25);
        sViewsWithIds.put(R.id.tvRMContact, 26);
    }

    public AdapMailboxRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array length: one slot for the root plus one for each of the 26 ids mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private AdapMailboxRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so the first
        // argument is slot 23, the view with id cnslRMView. A view of another type in any slot
        // throws ClassCastException here, and the 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the root's plain tag once mapping is done; setRootTag then attaches this binding
        // to root.
        this.mbParentLay.setTag(null);
        setRootTag(root);
        // By this point the field initializer has already set mDirtyFlags to all ones, so the
        // flags end at 0x2 and a first rebind is requested.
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
        // Only the itemBinding id is handled; any other id changes nothing and returns false. A
        // non-null value that is not a MailBoxRecord throws ClassCastException on the cast.
        if (BR.itemBinding == variableId) {
            setItemBinding((com.seldenor.model.api.entity.MailBoxRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemBinding(@Nullable com.seldenor.model.api.entity.MailBoxRecord itemBinding) {
        // Stores the record and nothing else: no dirty bit is set and no rebind is requested.
        this.mItemBinding = itemBinding;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the base was given 0 local fields to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a concurrent invalidateAll lands either before
        // the copy or after the reset; hasPendingBindings then returns false until the next
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
