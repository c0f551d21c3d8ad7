/*
 * Binds the notification list footer so that clicks on its root view reach the handler variable.
 * The binding has no view model; its only view state is the click listener on footerView, attached
 * during a full rebind. setHandler sets bit 0 and requests a rebind. The click callback reads the
 * handler at click time, so changing it needs no listener change.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.generated.callback.OnClickListener;
import com.seldenor.notification.NotificationUtil;

import androidx.databinding.DataBindingComponent;

public class FragmentNotificationFooterBindingImpl extends FragmentNotificationFooterBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The progress bar and text view are id-only slots 1 and 2; only the root at slot 0 is
        // bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_more, 1);
        sViewsWithIds.put(R.id.view_more, 2);
    }
    private final View.OnClickListener mCallback42;

    public FragmentNotificationFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the bound root plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ProgressBar) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the marker tag used to locate the root during mapping, before setRootTag stores
        // this binding.
        this.footerView.setTag(null);
        setRootTag(root);
        // A single wrapper with id 1; _internalCallbackOnClick ignores the id because only one
        // view is wired.
        mCallback42 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the full-rebind bit, the only bit executeBindings tests.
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
        // Only variable id 15 is accepted; other ids return false, and a value of the wrong type
        // throws at the cast.
        if (15 == variableId) {
            setHandler((NotificationUtil.ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(NotificationUtil.ItemClickHandler Handler) {
        // Bit 0 is never tested by executeBindings, so this changes no view; the next click simply
        // reads the new handler.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // Taking the flags and clearing them under the lock leaves any change made during the
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full rebind, since it is the same object every time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.footerView.setOnClickListener(mCallback42);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean handlerJavaLangObjectNull = false;
        NotificationUtil.ItemClickHandler handler = mHandler;

        // A null handler makes a click do nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onItemClick(callbackArg_0);
        }
    }
    // bit 0: handler, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
