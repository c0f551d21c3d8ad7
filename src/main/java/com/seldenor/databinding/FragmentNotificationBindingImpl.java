/*
 * Binds one notification row. Fields of the notification item drive the message text, avatar, type
 * icon, background colour and the visibility of the two action buttons. Four views share the one
 * click handler through numbered OnClickListener wrappers that call back into
 * _internalCallbackOnClick. Setters OR a bit into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those flags under the lock, recomputes view state when the item
 * or the full-rebind bit is set, and attaches click listeners only on a full rebind.
 */
package com.seldenor.databinding;

import de.hdodenhof.circleimageview.CircleImageView;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.generated.callback.OnClickListener;
import com.seldenor.notification.NotificationUtil;

import androidx.databinding.DataBindingComponent;

public class FragmentNotificationBindingImpl extends FragmentNotificationBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have ids but no bindings, so they get fixed slots 7 to 9 after the
        // seven bound views at 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prof_picbg, 7);
        sViewsWithIds.put(R.id.msg_time, 8);
        sViewsWithIds.put(R.id.default_cta, 9);
    }
    /**
     * The number given to each OnClickListener comes back as sourceId: 1 itemView, 2 prefProfImg,
     * 3 secondaryAction, 4 primaryAction.
     */
    private final View.OnClickListener mCallback243;
    private final View.OnClickListener mCallback241;
    private final View.OnClickListener mCallback244;
    private final View.OnClickListener mCallback242;

    public FragmentNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: seven tagged views plus the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (CircleImageView) bindings[1]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[5]
            );
        this.ctaAction.setTag(null);
        this.itemView.setTag(null);
        this.message.setTag(null);
        this.notifyPic.setTag(null);
        this.prefProfImg.setTag(null);
        this.primaryAction.setTag(null);
        this.secondaryAction.setTag(null);
        setRootTag(root);
        // Each wrapper is created once and reused across rebinds, forwarding clicks to this
        // binding with its own id.
        mCallback243 = new OnClickListener(this, 3);
        mCallback241 = new OnClickListener(this, 1);
        mCallback244 = new OnClickListener(this, 4);
        mCallback242 = new OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings computes view state and also
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone is enough here because both masks used in executeBindings, 0x6 and 0x4,
            // include it.
            mDirtyFlags = 0x4L;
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
        // Ids 14 and 32 select the handler and the item; any other id returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (14 == variableId) {
            setHandle((NotificationUtil.ItemClickHandler) variable);
        }
        else if (32 == variableId) {
            setViewmodel((NotificationUtil.NotificationItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandle(NotificationUtil.ItemClickHandler Handle) {
        // Bit 0 is outside both masks tested in executeBindings, so this alone changes no view;
        // clicks read mHandle when they happen, so the new handler still takes effect right away.
        this.mHandle = Handle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(NotificationUtil.NotificationItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 1 falls inside mask 0x6, so the next pass recomputes all the item-driven view
            // state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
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
            // Taking a snapshot and clearing under the lock means setter calls made during the
            // pass set bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationUtil.NotificationItem viewmodel = mViewmodel;
        String viewmodelContent = null;
        String viewmodelPhotoUrl = null;
        int viewmodelType = 0;
        int viewmodelReadstatus = 0;
        int viewmodelSecondaryCta = 0;
        int viewmodelPrimaryCta = 0;
        boolean viewmodelReadstatusInt0 = false;
        boolean viewmodelSecondaryCtaNot0 = false;
        boolean viewmodelPrimaryCtaNot0 = false;
        boolean viewmodelAnyCtaNot0 = false;
        int itemViewBackgroundColor = 0;
        int primaryActionVisibility = 0;
        int secondaryActionVisibility = 0;
        int ctaActionVisibility = 0;

        // 0x6 covers bit 1 (item changed) and bit 2 (full rebind).
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item the defaults stand: READSTATUS 0 takes the unread colour, both CTAs
            // 0 hide both actions and the CTA row, and the message is set to null.
            if (viewmodel != null) {
                viewmodelContent = viewmodel.CONTENT;
                viewmodelPhotoUrl = viewmodel.PHOTOURL;
                viewmodelType = viewmodel.TYPE;
                viewmodelReadstatus = viewmodel.READSTATUS;
                viewmodelSecondaryCta = viewmodel.SECONDARY_CTA;
                viewmodelPrimaryCta = viewmodel.PRIMARY_CTA;
            }

            viewmodelReadstatusInt0 = viewmodelReadstatus == 0;
            viewmodelSecondaryCtaNot0 = viewmodelSecondaryCta != 0;
            viewmodelPrimaryCtaNot0 = viewmodelPrimaryCta != 0;

            if((dirtyFlags & 0x6L) != 0) {
                if(viewmodelReadstatusInt0) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewmodelSecondaryCtaNot0) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewmodelPrimaryCtaNot0) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
            }

            // unread notifications get a highlighted background
            itemViewBackgroundColor = getColorFromResource(itemView, viewmodelReadstatusInt0 ? R.color.mailbox_unread : R.color.white);
            // Example: SECONDARY_CTA 0 and PRIMARY_CTA 5 give secondary GONE and primary VISIBLE,
            // so the row below is VISIBLE too.
            secondaryActionVisibility = viewmodelSecondaryCtaNot0 ? View.VISIBLE : View.GONE;
            primaryActionVisibility = viewmodelPrimaryCtaNot0 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // the CTA row is shown when either action is present
            viewmodelAnyCtaNot0 = viewmodelPrimaryCtaNot0 || viewmodelSecondaryCtaNot0;
            if((dirtyFlags & 0x6L) != 0) {
                if(viewmodelAnyCtaNot0) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Only when both CTA values are 0 is the whole action row GONE.
            ctaActionVisibility = viewmodelAnyCtaNot0 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.ctaAction.setVisibility(ctaActionVisibility);
            // A new ColorDrawable is built each pass from the colour resolved above.
            this.itemView.setBackground(new ColorDrawable(itemViewBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewmodelContent);
            // The type icon depends on both TYPE and PRIMARY_CTA, so either value changing affects
            // it.
            NotificationUtil.CustomSetter.setNotifyimg(this.notifyPic, viewmodelType, viewmodelPrimaryCta);
            NotificationUtil.CustomSetter.setImgSrc(this.prefProfImg, viewmodelPhotoUrl, viewmodelType);
            this.primaryAction.setVisibility(primaryActionVisibility);
            NotificationUtil.CustomSetter.setPrimaryimg(this.primaryAction, viewmodelPrimaryCta);
            this.secondaryAction.setVisibility(secondaryActionVisibility);
            NotificationUtil.CustomSetter.setsecondaryimg(this.secondaryAction, viewmodelSecondaryCta);
        }
        // Listeners are fixed objects, so they are attached only on a full rebind, not on each
        // item change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemView.setOnClickListener(mCallback241);
            this.prefProfImg.setOnClickListener(mCallback242);
            this.primaryAction.setOnClickListener(mCallback244);
            this.secondaryAction.setOnClickListener(mCallback243);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean handleJavaLangObjectNull = false;
        // mHandle is read when the click happens, not when binding runs, so a handler set after
        // the last pass is still used.
        NotificationUtil.ItemClickHandler handle = mHandle;

        // All four sources make the same onItemClick call with the clicked view, so the handler
        // must tell them apart by that view.
        switch(sourceId) {
            case 1: {
                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {
                    handle.onItemClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {
                    handle.onItemClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {
                    handle.onItemClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {
                    handle.onItemClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // bit 0: handle, bit 1: viewmodel, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
