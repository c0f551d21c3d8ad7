/*
 * Concrete binding for activity_enable_more_alerts that routes clicks on its six radio buttons to
 * the layout variable. mapBindings fills a 23-slot array. Slot 0 is the root, slots 1 to 6 are the
 * radio buttons, which are found through their tags because they are not in the id table, and
 * slots 7 to 22 come from the id table. Six click listeners, each carrying a source id from 1 to
 * 6, call back into _internalCallbackOnClick, which reads the variable at click time. Bit 0x1
 * marks the variable and bit 0x2 a full rebind, and executeBindings attaches the listeners only on
 * a full rebind.
 */
package com.seldenor.databinding;

import android.view.View;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;

public class ActivityEnableMoreAlertsBindingImpl extends ActivityEnableMoreAlertsBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These fill slots 7 to 22. Slots 1 to 6 belong to the radio buttons and slot 0 to the
        // root, so no id here may reuse those numbers.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(com.seldenor.R.id.view0, 8);
        sViewsWithIds.put(com.seldenor.R.id.morealerthead, 9);
        sViewsWithIds.put(com.seldenor.R.id.EITitle, 10);
        sViewsWithIds.put(com.seldenor.R.id.EITitleSub, 11);
        sViewsWithIds.put(com.seldenor.R.id.EITypeGroup, 12);
        sViewsWithIds.put(com.seldenor.R.id.view1, 13);
        sViewsWithIds.put(com.seldenor.R.id.PmTitle, 14);
        sViewsWithIds.put(com.seldenor.R.id.PmTitleSub, 15);
        sViewsWithIds.put(com.seldenor.R.id.PMTypeGroup, 16);
        sViewsWithIds.put(com.seldenor.R.id.relative_ins_notification, 17);
        sViewsWithIds.put(com.seldenor.R.id.view3, 18);
        sViewsWithIds.put(com.seldenor.R.id.instTitle, 19);
        sViewsWithIds.put(com.seldenor.R.id.insTitleSub, 20);
        sViewsWithIds.put(com.seldenor.R.id.instypeGroup, 21);
        sViewsWithIds.put(com.seldenor.R.id.view2, 22);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback77;
    /**
     * Each listener wraps this binding together with a fixed source id that comes back to
     * _internalCallbackOnClick: mCallback72 carries 1 (EIInstant), 73 carries 2 (EIClub), 74
     * carries 3 (PmInstant), 75 carries 4 (PmClub), 76 carries 5 (instInstant) and 77 carries 6
     * (instClub).
     */
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback73;

    public ActivityEnableMoreAlertsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twenty-three slots: the root, six radio buttons and the sixteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityEnableMoreAlertsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order. For example, EIClub takes slot 2
        // while EIInstant, declared after it, takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[18]
            );
        // The six radio buttons and the root held tags that mapBindings used to place them in the
        // array. The tags are cleared once the views are placed, so getTag on these views returns
        // null afterwards.
        this.EIClub.setTag(null);
        this.EIInstant.setTag(null);
        this.PmClub.setTag(null);
        this.PmInstant.setTag(null);
        this.instClub.setTag(null);
        this.instInstant.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new com.seldenor.generated.callback.OnClickListener(this, 6);
        mCallback74 = new com.seldenor.generated.callback.OnClickListener(this, 3);
        mCallback72 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        mCallback76 = new com.seldenor.generated.callback.OnClickListener(this, 5);
        mCallback75 = new com.seldenor.generated.callback.OnClickListener(this, 4);
        mCallback73 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        // Runs last so that the first executeBindings sees bit 0x2 and attaches the listeners
        // created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It overwrites any pending 0x1, which loses nothing
                // because executeBindings never reads the variable bit.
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
        // Variable id 1 is the only one this layout accepts, and any other id returns false with
        // nothing changed. The cast throws ClassCastException when an object of another type is
        // passed for id 1.
        if (1 == variableId) {
            setEnableMoreAlertNotify((com.seldenor.settings.EnableMoreAlertsBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnableMoreAlertNotify(com.seldenor.settings.EnableMoreAlertsBinding EnableMoreAlertNotify) {
        // Sets bit 0x1 and requests a rebind, but executeBindings acts only on 0x2, so no view is
        // touched. The new value still reaches the buttons because the click handler reads this
        // field at click time.
        this.mEnableMoreAlertNotify = EnableMoreAlertNotify;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the variable id that setVariable checks, so observers of this
        // binding learn of the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change made during this pass sets
        // fresh bits and queues another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after construction the flags are 0x2, so the listeners are attached. A
        // later setEnableMoreAlertNotify leaves only 0x1, the test fails and nothing is
        // re-attached.
        if ((dirtyFlags & 0x2L) != 0) {

            // Pairs each button with its source id: EIClub 2, EIInstant 1, PmClub 4, PmInstant 3,
            // instClub 6 and instInstant 5.
            this.EIClub.setOnClickListener(mCallback73);
            this.EIInstant.setOnClickListener(mCallback72);
            this.PmClub.setOnClickListener(mCallback75);
            this.PmInstant.setOnClickListener(mCallback74);
            this.instClub.setOnClickListener(mCallback77);
            this.instInstant.setOnClickListener(mCallback76);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case follows the same path: read the variable now, do nothing if it is null, and
        // otherwise pass the clicked view to ChangeEIPMNotification. That view is the only
        // argument, so it is the handler's only way to know which of the six buttons was pressed.
        switch(sourceId) {
            case 1: {
                // Read once into a local so the null check and the call use the same reference
                // even if the setter runs in between.
                com.seldenor.settings.EnableMoreAlertsBinding enableMoreAlertNotify = mEnableMoreAlertNotify;
                // enableMoreAlertNotify != null
                boolean enableMoreAlertNotifyJavaLangObjectNull = false;



                enableMoreAlertNotifyJavaLangObjectNull = (enableMoreAlertNotify) != (null);
                // A click before the variable is set, or after it is set to null, is ignored.
                if (enableMoreAlertNotifyJavaLangObjectNull) {



                    enableMoreAlertNotify.ChangeEIPMNotification(callbackArg_0);
                }
                break;
            }
            // Source 2, EIClub, takes the same path as case 1.
            case 2: {
                com.seldenor.settings.EnableMoreAlertsBinding enableMoreAlertNotify = mEnableMoreAlertNotify;
                // enableMoreAlertNotify != null
                boolean enableMoreAlertNotifyJavaLangObjectNull = false;



                enableMoreAlertNotifyJavaLangObjectNull = (enableMoreAlertNotify) != (null);
                if (enableMoreAlertNotifyJavaLangObjectNull) {



                    enableMoreAlertNotify.ChangeEIPMNotification(callbackArg_0);
                }
                break;
            }
            // Source 3, PmInstant, takes the same path as case 1.
            case 3: {
                com.seldenor.settings.EnableMoreAlertsBinding enableMoreAlertNotify = mEnableMoreAlertNotify;
                // enableMoreAlertNotify != null
                boolean enableMoreAlertNotifyJavaLangObjectNull = false;



                enableMoreAlertNotifyJavaLangObjectNull = (enableMoreAlertNotify) != (null);
                if (enableMoreAlertNotifyJavaLangObjectNull) {



                    enableMoreAlertNotify.ChangeEIPMNotification(callbackArg_0);
                }
                break;
            }
            // Source 4, PmClub, takes the same path as case 1.
            case 4: {
                com.seldenor.settings.EnableMoreAlertsBinding enableMoreAlertNotify = mEnableMoreAlertNotify;
                // enableMoreAlertNotify != null
                boolean enableMoreAlertNotifyJavaLangObjectNull = false;



                enableMoreAlertNotifyJavaLangObjectNull = (enableMoreAlertNotify) != (null);
                if (enableMoreAlertNotifyJavaLangObjectNull) {



                    enableMoreAlertNotify.ChangeEIPMNotification(callbackArg_0);
                }
                break;
            }
            // Source 5, instInstant, takes the same path as case 1.
            case 5: {
                com.seldenor.settings.EnableMoreAlertsBinding enableMoreAlertNotify = mEnableMoreAlertNotify;
                // enableMoreAlertNotify != null
                boolean enableMoreAlertNotifyJavaLangObjectNull = false;



                enableMoreAlertNotifyJavaLangObjectNull = (enableMoreAlertNotify) != (null);
                if (enableMoreAlertNotifyJavaLangObjectNull) {



                    enableMoreAlertNotify.ChangeEIPMNotification(callbackArg_0);
                }
                break;
            }
            // Source 6, instClub, takes the same path as case 1.
            case 6: {
                com.seldenor.settings.EnableMoreAlertsBinding enableMoreAlertNotify = mEnableMoreAlertNotify;
                // enableMoreAlertNotify != null
                boolean enableMoreAlertNotifyJavaLangObjectNull = false;



                enableMoreAlertNotifyJavaLangObjectNull = (enableMoreAlertNotify) != (null);
                if (enableMoreAlertNotifyJavaLangObjectNull) {



                    enableMoreAlertNotify.ChangeEIPMNotification(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enableMoreAlertNotify
        flag 1 (0x2L): null
    flag mapping end*/
}
