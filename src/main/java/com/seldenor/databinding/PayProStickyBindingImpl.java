/*
 * Binds pay_pro_sticky so that taps on the footer text and on the root layout both reach the
 * ViewProfileViewModel given to setStickyviewModel. The constructor creates two listeners once,
 * and executeBindings attaches them on the first pass and after invalidateAll. Each tap enters
 * _internalCallbackOnClick with its listener's source id. It is then forwarded, together with the
 * tapped view, to whichever model is current at that moment.
 */
package com.seldenor.databinding;

import android.view.View;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;

public class PayProStickyBindingImpl extends PayProStickyBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without bindings are mapped by id. Slot 1, upgradeNewFooter, is left out of
        // this map and is found through its tag instead. Slot 0 is the root layout.
        sViewsWithIds.put(R.id.payment_promo_bottom, 2);
        sViewsWithIds.put(R.id.left_menu_user_status_m, 3);
        sViewsWithIds.put(R.id.left_menu_user_status_f, 4);
    }
    /**
     * Source id 1; executeBindings attaches it to the root layout vpVsmAlreadyPaidUser.
     */
    private final android.view.View.OnClickListener mCallback349;
    /**
     * Source id 2; executeBindings attaches it to upgradeNewFooter.
     */
    private final android.view.View.OnClickListener mCallback350;

    /**
     * Bit 0x1 marks a new model and 0x2 marks a full rebind. Starting at -1 keeps bindings pending
     * until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public PayProStickyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at index 0, the footer at 1, and the three id-mapped views at 2 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PayProStickyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags on the two views that take click listeners, now that they have been
        // located.
        this.upgradeNewFooter.setTag(null);
        this.vpVsmAlreadyPaidUser.setTag(null);
        setRootTag(root);
        // listeners
        mCallback349 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        mCallback350 = new com.seldenor.generated.callback.OnClickListener(this, 2);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 24 is accepted, and its value must be a ViewProfileViewModel or the cast throws
        // ClassCastException. Every other id returns false.
        if (24 == variableId) {
            setStickyviewModel((com.seldenor.viewmodel.viewProfile.ViewProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStickyviewModel(com.seldenor.viewmodel.viewProfile.ViewProfileViewModel StickyviewModel) {
        this.mStickyviewModel = StickyviewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, and setStickyviewModel makes them 0x3, so
        // both listeners are set. A later model change alone gives 0x1 and skips this block. The
        // listeners still work, because the callback reads mStickyviewModel on each tap.
        if ((dirtyFlags & 0x2L) != 0) {
            this.upgradeNewFooter.setOnClickListener(mCallback350);
            this.vpVsmAlreadyPaidUser.setOnClickListener(mCallback349);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean stickyviewModelJavaLangObjectNull = false;
        boolean stickyviewModelJavaLangObjectNull1 = false;
        com.seldenor.viewmodel.viewProfile.ViewProfileViewModel stickyviewModel = mStickyviewModel;
        // Both cases call the same onClick, and the model can tell the taps apart by the view it
        // receives. A null model makes the tap do nothing. A sourceId other than 1 or 2 matches no
        // case and nothing happens.
        switch(sourceId) {
            case 1: {
                stickyviewModelJavaLangObjectNull = (stickyviewModel) != (null);
                if (stickyviewModelJavaLangObjectNull) {
                    stickyviewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                stickyviewModelJavaLangObjectNull1 = (stickyviewModel) != (null);
                if (stickyviewModelJavaLangObjectNull1) {
                    stickyviewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
