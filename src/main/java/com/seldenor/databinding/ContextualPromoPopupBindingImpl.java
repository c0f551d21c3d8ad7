/*
 * Drives the popup's views from two variables, each with its own dirty bit: setAction raises 0x1,
 * setContextual raises 0x2, and invalidateAll raises 0x7, adding 0x4 for attaching the click
 * listener. Each setter stores its value, raises its bit, notifies property listeners and requests
 * a rebind. executeBindings later takes and clears the bits under the lock and redraws only from
 * the ContextualData. The handler is never applied to a view: clicks on contextualAction reach
 * _internalCallbackOnClick through mCallback1, which reads mAction at that moment.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * The contextual_promo_popup layout's binding: views by their slots (ids in sViewsWithIds, bound views by their
 * binding_N tags), variables applied in executeBindings.
 */
public class ContextualPromoPopupBindingImpl extends ContextualPromoPopupBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the four containers in slots 9 to 12 are looked up by id, and the casts in the
        // private constructor depend on these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.other_view, 9);
        sViewsWithIds.put(R.id.recent_wvmp_view, 10);
        sViewsWithIds.put(R.id.recent_wvmp_view1, 11);
        sViewsWithIds.put(R.id.two_images, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;

    public ContextualPromoPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 and the twelve views passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ContextualPromoPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is the value _internalCallbackOnClick switches on, and the listener is built
        // before invalidateAll so it exists when the first pass attaches it.
        mCallback1 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x7 sets the action, data and listener bits together, and since only
                // invalidateAll raises 0x4, the listener is attached on the first pass and on
                // later full invalidations.
                mDirtyFlags = 0x7L;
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
        // Unknown ids return false, and a value of the wrong type for a known id throws
        // ClassCastException from the cast.
        if (com.seldenor.BR.action == variableId) {
            setAction((com.seldenor.ContextualPromotions) variable);
        }
        else if (com.seldenor.BR.contextual == variableId) {
            setContextual((com.seldenor.ContextualData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAction(@Nullable com.seldenor.ContextualPromotions Action) {
        // Raising 0x1 alone makes executeBindings touch no view because no binding reads mAction,
        // but the pass still runs and clears the bit.
        this.mAction = Action;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.seldenor.BR.action);
        super.requestRebind();
    }

    @Override
    public void setContextual(@Nullable com.seldenor.ContextualData Contextual) {
        // Apart from invalidateAll's 0x7, bit 0x2 is the only bit that refreshes the images and
        // texts.
        this.mContextual = Contextual;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.seldenor.BR.contextual);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (local field count 0), so field changes never dirty
        // this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x4 (set by invalidateAll only) attaches the click listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once rather than on every pass; a later setAction needs no reattach because
            // the callback reads mAction on each click.
            this.contextualAction.setOnClickListener(mCallback1);
        }
        com.seldenor.ContextualData contextual = mContextual;
        // A null ContextualData skips the whole block, so the popup keeps what it last showed; for
        // example, setContextual(null) after a full pass leaves the old name and pictures in
        // place.
        if ((dirtyFlags & 0x2L) != 0 && contextual != null) {
            // Unlike the member pictures below, icnOthers has no null check, so loadImageResource
            // receives whatever getContextualImage() returns.
            com.seldenor.ContextualData.loadImageResource(this.icnOthers, contextual.getContextualImage());
            // Each picture loads only when its source is non-null, so new data whose
            // getContextualMemberImageOld() is null keeps the earlier old-photo image instead of
            // clearing it.
            if (contextual.getContextualMemberImage() != null) {
                com.seldenor.ContextualData.loadImagehttp(this.contextualMemberImage, contextual.getContextualMemberImage());
            }
            if (contextual.getContextualMemberImageOld() != null) {
                com.seldenor.ContextualData.setImageUrl(this.contextualOldImage, contextual.getContextualMemberImageOld());
            }
            if (contextual.getContextualMemberImageOne() != null) {
                com.seldenor.ContextualData.setImageUrl(this.icnMem3, contextual.getContextualMemberImageOne());
            }
            if (contextual.getContextualMemberImageTwo() != null) {
                com.seldenor.ContextualData.setImageUrl(this.icnMem4, contextual.getContextualMemberImageTwo());
            }
            // The name and promo content go through fromAppHtml, while the button label below is
            // set as given.
            this.contextualName.setText(com.seldenor.common.Constants.fromAppHtml(contextual.getContextualMemberName()));
            this.contextualContent.setText(com.seldenor.common.Constants.fromAppHtml(contextual.getContextualPromoContent()));
            this.contextualAction.setText(contextual.getContextualAction());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Read at click time: a null handler drops the click, and a handler set after
                // binding is used without another pass.
                com.seldenor.ContextualPromotions action = mAction;
                if (action != null) {
                    // The clicked view, contextualAction, is passed on to openPayment.
                    action.openPayment(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
