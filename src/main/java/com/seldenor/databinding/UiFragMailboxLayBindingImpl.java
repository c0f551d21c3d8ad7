/*
 * Binds the mailbox list layout's views to fields and points the clicks of four of them at a
 * MailBoxFragment: mbBackIcon, mbSelectAllTxt, mbDeleteTxt and mbMarkRead. The constructor maps
 * the inflated tree into an array by id, passes the entries to the base constructor, then marks
 * everything dirty and asks for a rebind. setClickAction, also reached through setVariable, stores
 * the fragment and sets a dirty bit. executeBindings later reads and clears the bits under the
 * object's lock, then installs or clears the listeners.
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
 * Binding for ui_frag_mailbox_lay: the views come from their ids (index 0 is the root). Setting clickAction routes taps on the clickable views to its onClick, as the layout's
 * android:onClick="@{clickAction::onClick}" did.
 */
public class UiFragMailboxLayBindingImpl extends UiFragMailboxLayBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 16, which is why mapBindings below is given an array size of 17.
        sViewsWithIds.put(R.id.mbListHeader, 1);
        sViewsWithIds.put(R.id.mbCountTxt, 2);
        sViewsWithIds.put(R.id.mbFilterImg, 3);
        sViewsWithIds.put(R.id.mbFilterDotImg, 4);
        sViewsWithIds.put(R.id.mbSelectItemLay, 5);
        sViewsWithIds.put(R.id.mbBackIcon, 6);
        sViewsWithIds.put(R.id.mbSelectCountTxt, 7);
        sViewsWithIds.put(R.id.mbSelectAllTxt, 8);
        sViewsWithIds.put(R.id.mbMarkRead, 9);
        sViewsWithIds.put(R.id.mbDeleteTxt, 10);
        sViewsWithIds.put(R.id.mbChipHorizontalLay, 11);
        sViewsWithIds.put(R.id.mbChipRecyclerView, 12);
        sViewsWithIds.put(R.id.mbTryAgainLay, 13);
        sViewsWithIds.put(R.id.mbErrorTxt, 14);
        sViewsWithIds.put(R.id.mbTryAgainBtn, 15);
        sViewsWithIds.put(R.id.mbRecyclerView, 16);
    }

    public UiFragMailboxLayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private UiFragMailboxLayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the second is
        // bindings[6], the mbBackIcon view. A slot holding another view type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            );
        this.cnslMailboxParent.setTag(null);
        setRootTag(root);
        // Field initialisation set every flag bit, so this call cuts them to the single 0x2 bit
        // and requests the first bind.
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
        if (BR.clickAction == variableId) {
            setClickAction((com.seldenor.view.mailbox.MailBoxFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickAction(@Nullable com.seldenor.view.mailbox.MailBoxFragment clickAction) {
        this.mClickAction = clickAction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind does not bind at once; the listeners change only when executeBindings
        // runs.
        notifyPropertyChanged(BR.clickAction);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked block keeps a bit set by another thread from being
        // lost between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.seldenor.view.mailbox.MailBoxFragment clickAction = mClickAction;
        // 0x3 covers both bits: flags are 0x2 after the constructor and 0x3 after a later
        // setClickAction, and either value passes. A run that finds 0 leaves the listeners as they
        // are.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null fragment gives a null listener, which removes click handling from all four
            // views.
            View.OnClickListener listener = clickAction == null ? null : clickAction::onClick;
            this.mbBackIcon.setOnClickListener(listener);
            this.mbSelectAllTxt.setOnClickListener(listener);
            this.mbDeleteTxt.setOnClickListener(listener);
            this.mbMarkRead.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
