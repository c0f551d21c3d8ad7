/*
 * Binds the notification settings screen: it resolves the layout's views into typed fields, puts a
 * click listener on eleven views and sends every one of those clicks to a single settings handler
 * object. The constructor fills a 51-slot bindings array from view tags and the id table, passes
 * the typed views to the superclass, creates one callback for each source id from 1 to 11, and
 * then invalidates everything so that the first executeBindings pass attaches the listeners. The
 * only variable is that handler, set through setVariable or setSettingsnotify. Clicks read the
 * handler when they happen, so replacing it needs no rebind. Dirty bits, guarded by synchronizing
 * on this, record what still has to be rebound.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class ActivityNotificationSettingsBindingImpl extends ActivityNotificationSettingsBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the views that are found by id to their slot in the bindings array, filling slots 12 to
     * 50. Slots 0 to 11 hold the root and the tagged views that later receive listeners.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(com.seldenor.R.id.view0, 13);
        sViewsWithIds.put(com.seldenor.R.id.notification_progress, 14);
        sViewsWithIds.put(com.seldenor.R.id.notificaionScroll, 15);
        sViewsWithIds.put(com.seldenor.R.id.memberactivity, 16);
        sViewsWithIds.put(com.seldenor.R.id.memberactivitysub, 17);
        sViewsWithIds.put(com.seldenor.R.id.phoneViewnoti, 18);
        sViewsWithIds.put(com.seldenor.R.id.phoneViewnotisub, 19);
        sViewsWithIds.put(com.seldenor.R.id.view1, 20);
        sViewsWithIds.put(com.seldenor.R.id.reqViewnoti, 21);
        sViewsWithIds.put(com.seldenor.R.id.reqViewnotisub, 22);
        sViewsWithIds.put(com.seldenor.R.id.view2, 23);
        sViewsWithIds.put(com.seldenor.R.id.slViewnoti, 24);
        sViewsWithIds.put(com.seldenor.R.id.slViewnotisub, 25);
        sViewsWithIds.put(com.seldenor.R.id.view3, 26);
        sViewsWithIds.put(com.seldenor.R.id.chatViewnoti, 27);
        sViewsWithIds.put(com.seldenor.R.id.chatViewnotisub, 28);
        sViewsWithIds.put(com.seldenor.R.id.relative_proViewnoti, 29);
        sViewsWithIds.put(com.seldenor.R.id.view4, 30);
        sViewsWithIds.put(com.seldenor.R.id.proViewnoti, 31);
        sViewsWithIds.put(com.seldenor.R.id.proViewnotisub, 32);
        sViewsWithIds.put(com.seldenor.R.id.view5, 33);
        sViewsWithIds.put(com.seldenor.R.id.matches, 34);
        sViewsWithIds.put(com.seldenor.R.id.matchessub, 35);
        sViewsWithIds.put(com.seldenor.R.id.newmatchesnoti, 36);
        sViewsWithIds.put(com.seldenor.R.id.newmatchesnotisub, 37);
        sViewsWithIds.put(com.seldenor.R.id.view6, 38);
        sViewsWithIds.put(com.seldenor.R.id.d10noti, 39);
        sViewsWithIds.put(com.seldenor.R.id.d10notisub, 40);
        sViewsWithIds.put(com.seldenor.R.id.view7, 41);
        sViewsWithIds.put(com.seldenor.R.id.activitybase, 42);
        sViewsWithIds.put(com.seldenor.R.id.activitybasesub, 43);
        sViewsWithIds.put(com.seldenor.R.id.view8, 44);
        sViewsWithIds.put(com.seldenor.R.id.paymentlayout, 45);
        sViewsWithIds.put(com.seldenor.R.id.paymentheading, 46);
        sViewsWithIds.put(com.seldenor.R.id.paymentheadingsub, 47);
        sViewsWithIds.put(com.seldenor.R.id.paymentoffer, 48);
        sViewsWithIds.put(com.seldenor.R.id.paymentoffersub, 49);
        sViewsWithIds.put(com.seldenor.R.id.view9, 50);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback358;
    /**
     * The number in each field name is not the source id: mCallback351 carries id 1 and
     * mCallback361 carries id 11, so the id is the field number minus 350.
     */
    private final android.view.View.OnClickListener mCallback354;
    private final android.view.View.OnClickListener mCallback359;
    private final android.view.View.OnClickListener mCallback355;
    private final android.view.View.OnClickListener mCallback351;
    private final android.view.View.OnClickListener mCallback356;
    private final android.view.View.OnClickListener mCallback360;
    private final android.view.View.OnClickListener mCallback352;
    private final android.view.View.OnClickListener mCallback357;
    private final android.view.View.OnClickListener mCallback353;
    private final android.view.View.OnClickListener mCallback361;

    public ActivityNotificationSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 51 covers slots 0 to 50, and 50 is the highest index used in the id table and in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. None are tracked, which is why
        // onFieldChange always returns false. Each cast must match the view type in the layout, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[50]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.morealerts.setTag(null);
        this.otheralerts.setTag(null);
        this.toggleButtonActivitybase.setTag(null);
        this.toggleButtonChat.setTag(null);
        this.toggleButtonD10.setTag(null);
        this.toggleButtonNewmatches.setTag(null);
        this.toggleButtonPaymentoffer.setTag(null);
        this.toggleButtonPhoneNo.setTag(null);
        this.toggleButtonProfile.setTag(null);
        this.toggleButtonRequest.setTag(null);
        this.toggleButtonSlist.setTag(null);
        // Associates this binding with the root view so the binding can be looked up from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback358 = new com.seldenor.generated.callback.OnClickListener(this, 8);
        // Each source id must match a case in _internalCallbackOnClick. An id outside 1 to 11
        // falls to the default branch and the click is dropped.
        mCallback354 = new com.seldenor.generated.callback.OnClickListener(this, 4);
        mCallback359 = new com.seldenor.generated.callback.OnClickListener(this, 9);
        mCallback355 = new com.seldenor.generated.callback.OnClickListener(this, 5);
        mCallback351 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        mCallback356 = new com.seldenor.generated.callback.OnClickListener(this, 6);
        mCallback360 = new com.seldenor.generated.callback.OnClickListener(this, 10);
        mCallback352 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        mCallback357 = new com.seldenor.generated.callback.OnClickListener(this, 7);
        mCallback353 = new com.seldenor.generated.callback.OnClickListener(this, 3);
        mCallback361 = new com.seldenor.generated.callback.OnClickListener(this, 11);
        // Sets flag 0x2 and schedules a rebind. Without this call the views would have no click
        // listeners until something else invalidated the binding. It also replaces the all-ones
        // starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed: a full rebind covers everything, so a
                // pending 0x1 is discarded, and executeBindings only acts on 0x2 anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 on its own, even though executeBindings
            // does no work for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 is the id for settingsnotify and is also used in notifyPropertyChanged. Any other id
        // returns false, which tells the caller the variable does not belong to this layout.
        // Passing the wrong object type for id 23 throws a ClassCastException.
        if (23 == variableId) {
            setSettingsnotify((com.seldenor.settings.NotificationSettingsBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsnotify(com.seldenor.settings.NotificationSettingsBinding Settingsnotify) {
        // The field is written outside the lock. The click handler copies it into a local variable
        // before using it.
        this.mSettingsnotify = Settingsnotify;
        synchronized(this) {
            // Flag 0x1 marks the variable as changed, but executeBindings has no work tied to it,
            // because the listeners read the handler at click time.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 23 has changed.
        notifyPropertyChanged(23);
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
            // The flags are read and cleared together under the lock, so a flag set while binding
            // runs leads to a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation, so setting settingsnotify alone
        // (0x1) leaves them unchanged. For example, right after the constructor the flags are 0x2,
        // so the first pass attaches all eleven listeners.
        if ((dirtyFlags & 0x2L) != 0) {
                this.morealerts.setOnClickListener(mCallback356);
                this.otheralerts.setOnClickListener(mCallback360);
                this.toggleButtonActivitybase.setOnClickListener(mCallback359);
                this.toggleButtonChat.setOnClickListener(mCallback354);
                this.toggleButtonD10.setOnClickListener(mCallback358);
                this.toggleButtonNewmatches.setOnClickListener(mCallback357);
                this.toggleButtonPaymentoffer.setOnClickListener(mCallback361);
                this.toggleButtonPhoneNo.setOnClickListener(mCallback351);
                this.toggleButtonProfile.setOnClickListener(mCallback355);
                this.toggleButtonRequest.setOnClickListener(mCallback352);
                this.toggleButtonSlist.setOnClickListener(mCallback353);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // every toggle (source ids 1 to 11) is handled the same way
        switch (sourceId) {
            // Example: tapping toggleButtonChat fires mCallback354 with id 4, which ends up here
            // like every other id.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11: {
                // localize variables for thread safety
                // settingsnotify != null
                boolean settingsnotifyJavaLangObjectNull = false;
                // settingsnotify
                com.seldenor.settings.NotificationSettingsBinding settingsnotify = mSettingsnotify;

                // Reading mSettingsnotify once into a local keeps the null check and the call on
                // the same object, even if setSettingsnotify runs between them. When no handler is
                // set, the click is ignored.
                settingsnotifyJavaLangObjectNull = (settingsnotify) != (null);
                if (settingsnotifyJavaLangObjectNull) {
                    // The clicked view is passed so the handler can tell the eleven sources apart.
                    // The source id itself is not passed on.
                    settingsnotify.EnableNotification(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsnotify
        flag 1 (0x2L): null
    flag mapping end*/

}
