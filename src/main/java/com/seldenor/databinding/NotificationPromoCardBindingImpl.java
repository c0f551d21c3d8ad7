/*
 * Binds a one-view layout whose root image, the promo banner, passes taps to a
 * NotificationUtil.ItemClickHandler. setHandle stores the handler and sets a dirty bit.
 * executeBindings runs after requestRebind and attaches one shared click listener on the first
 * pass and after invalidateAll. Each tap reaches _internalCallbackOnClick, which reads the handler
 * set at that moment, so changing the handler does not require attaching the listener again.
 */
package com.seldenor.databinding;

import android.view.View;

import com.seldenor.notification.NotificationUtil;

import androidx.databinding.DataBindingComponent;

public class NotificationPromoCardBindingImpl extends NotificationPromoCardBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor with source id 1; its clicks come back to
     * _internalCallbackOnClick on this binding.
     */
    private final android.view.View.OnClickListener mCallback296;

    /**
     * Bit 0x1 marks a new handler and 0x2 marks a full rebind. Starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public NotificationPromoCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is enough because the banner is the layout root: it lands at index 0, so no id
        // map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NotificationPromoCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.ivPromoBanner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback296 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than ORing into them, so a pending 0x1
                // is dropped. That does no harm because the listener reads mHandle on each tap.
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
        // Only variable id 14 is accepted, and its value must be an ItemClickHandler or the cast
        // throws ClassCastException. Any other id returns false.
        if (14 == variableId) {
            setHandle((NotificationUtil.ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandle(NotificationUtil.ItemClickHandler Handle) {
        this.mHandle = Handle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
        // Example: the constructor leaves 0x2 and setHandle makes it 0x3, so the listener is
        // attached. A later setHandle leaves only 0x1, so this block is skipped and the listener
        // already in place uses the new handler.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivPromoBanner.setOnClickListener(mCallback296);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean handleJavaLangObjectNull = false;
        NotificationUtil.ItemClickHandler handle = mHandle;
        // A tap before setHandle, or after setHandle(null), does nothing. sourceId is not checked
        // because only one listener leads here.
        handleJavaLangObjectNull = (handle) != (null);
        if (handleJavaLangObjectNull) {
            handle.onItemClick(callbackArg_0);
        }
    }
}
