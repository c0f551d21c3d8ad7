/*
 * Builds the tab screen's binding from an inflated tree and points seven views' clicks at a
 * MailBoxTabFragment: the five card texts, mbChatIcon and mbSearchIcon. Construction maps the tree
 * into 21 slots by id, passes them to the base constructor, marks everything dirty and requests a
 * rebind. setClickAction, also reached via setVariable, stores the fragment and sets bit 0x1.
 * executeBindings reads and clears the bits under the object's lock. If 0x1 or 0x2 was set, it
 * installs one shared listener, or removes it for a null fragment.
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
 * Binding for ui_frag_tab_mailbox_lay: the views come from their ids (index 0 is the root). Setting clickAction routes taps on the clickable views to its onClick, as the layout's
 * android:onClick="@{clickAction::onClick}" did.
 */
public class UiFragTabMailboxLayBindingImpl extends UiFragTabMailboxLayBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 20 come from this table, giving the array size of 21 below.
        sViewsWithIds.put(R.id.mbTopLay, 1);
        sViewsWithIds.put(R.id.rlRegPrime, 2);
        sViewsWithIds.put(R.id.ivPrimeBg, 3);
        sViewsWithIds.put(R.id.tvRegularUnSelect, 4);
        sViewsWithIds.put(R.id.ivRegUnSelect, 5);
        sViewsWithIds.put(R.id.rlRegularSelected, 6);
        sViewsWithIds.put(R.id.tvPrimeUnselect, 7);
        sViewsWithIds.put(R.id.ivPrimeUnSelect, 8);
        sViewsWithIds.put(R.id.rlPrimeSelected, 9);
        sViewsWithIds.put(R.id.mbSearchIcon, 10);
        sViewsWithIds.put(R.id.mbChatIcon, 11);
        sViewsWithIds.put(R.id.mbChatDotIcon, 12);
        sViewsWithIds.put(R.id.mbButtonHorizontalLay, 13);
        sViewsWithIds.put(R.id.pendingCardTxt, 14);
        sViewsWithIds.put(R.id.acceptedCardTxt, 15);
        sViewsWithIds.put(R.id.declineCardTxt, 16);
        sViewsWithIds.put(R.id.sentCardTxt, 17);
        sViewsWithIds.put(R.id.filterCardTxt, 18);
        sViewsWithIds.put(R.id.llFrameContainer, 19);
        sViewsWithIds.put(R.id.mbContainerLay, 20);
    }

    public UiFragTabMailboxLayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private UiFragTabMailboxLayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters: acceptedCardTxt comes first, so
        // bindings[15]. mbTabParent, the root, is the thirteenth argument, bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.HorizontalScrollView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag mapBindings read on the root; setRootTag then records this binding on the
        // root view.
        this.mbTabParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, with no effect on the result since
                // executeBindings tests both bits together.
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
        // Only the clickAction id is accepted and other ids return false. A value of another type
        // fails the cast with ClassCastException.
        if (BR.clickAction == variableId) {
            setClickAction((com.seldenor.view.mailbox.MailBoxTabFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickAction(@Nullable com.seldenor.view.mailbox.MailBoxTabFragment clickAction) {
        // The field is written outside the lock; executeBindings reads it once, so all seven views
        // get the same listener.
        this.mClickAction = clickAction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change now, while the listeners change only when the requested
        // rebind runs executeBindings.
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
        synchronized(this) {
            // Reading and clearing together under the lock keeps a bit set meanwhile from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.seldenor.view.mailbox.MailBoxTabFragment clickAction = mClickAction;
        // Example: the constructor leaves 0x2, setClickAction makes it 0x3, and 0x3 & 0x3 is 3, so
        // the block runs. A second pass with no new calls sees 0 and skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            // One method reference is shared, so every view calls the same onClick, which tells
            // taps apart only by the View it is given.
            View.OnClickListener listener = clickAction == null ? null : clickAction::onClick;
            this.pendingCardTxt.setOnClickListener(listener);
            this.acceptedCardTxt.setOnClickListener(listener);
            this.declineCardTxt.setOnClickListener(listener);
            this.sentCardTxt.setOnClickListener(listener);
            this.filterCardTxt.setOnClickListener(listener);
            this.mbChatIcon.setOnClickListener(listener);
            this.mbSearchIcon.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
