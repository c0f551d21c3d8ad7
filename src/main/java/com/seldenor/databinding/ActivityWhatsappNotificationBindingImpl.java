/*
 * Maps the inflated view tree into fixed slots, then keeps the click listeners of five views in
 * step with the view model. Its state is one dirty-flag word guarded by this object's lock: bit
 * 0x1 marks a new view model and bit 0x2 a full invalidation. setViewModel and invalidateAll each
 * set a bit and request a rebind. executeBindings later takes and clears the flags; if either bit
 * was set, it installs viewModel::onClick on those views, or null when no model is set.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.BR;
import com.seldenor.R;

/**
 * Sets viewModel and rebinds; the layout binds its buttons' clicks to viewModel.onClick.
 */
public class ActivityWhatsappNotificationBindingImpl extends ActivityWhatsappNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 13. Slot 0 is the root LinearLayout, so mapBindings is asked
        // for 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.whatsapp_closeicon, 1);
        sViewsWithIds.put(R.id.whatsapp_layout, 2);
        sViewsWithIds.put(R.id.whatsapp_tile_txt, 3);
        sViewsWithIds.put(R.id.whatsapp_subtile_txt, 4);
        sViewsWithIds.put(R.id.country_code_txt, 5);
        sViewsWithIds.put(R.id.whatsapp_no_txt, 6);
        sViewsWithIds.put(R.id.get_notify_text, 7);
        sViewsWithIds.put(R.id.use_other_no_text, 8);
        sViewsWithIds.put(R.id.new_no_layout, 9);
        sViewsWithIds.put(R.id.otp_layout, 10);
        sViewsWithIds.put(R.id.whatsapp_otp_txt, 11);
        sViewsWithIds.put(R.id.resend_pin_layout, 12);
        sViewsWithIds.put(R.id.whatapp_resend_otp, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWhatsappNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast picks the slot its id was given above. For example, country_code_txt is slot 5, so
     * countryCodeTxt receives bindings[5].
     */
    private ActivityWhatsappNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root has no public field in the base class, so this class keeps it privately.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after the field assignments, because the pass it schedules reads the views.
        // The first pass therefore runs even before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, which drops a pending 0x1. Both bits lead to the same
            // work in executeBindings, so no update is lost.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout. The cast throws ClassCastException for an
        // object of another type.
        if (BR.viewModel == variableId) {
            setViewModel((com.seldenor.viewmodel.whatsapp.WhatsappViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldenor.viewmodel.whatsapp.WhatsappViewModel viewModel) {
        // The field is written before the flag is set, so the pass that the flag triggers reads
        // the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered for BR.viewModel that the property changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings. Several calls before the pass runs still lead to a single
        // pass, because requestRebind returns early while a rebind is pending.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to super is 0, so
        // no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setViewModel that races with this pass
            // sets a fresh bit and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all five listeners come from the same model even if the field changes
        // during the pass.
        final com.seldenor.viewmodel.whatsapp.WhatsappViewModel viewModel = mViewModel;
        // 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the
        // listeners are set, to null if no model exists yet; a later setViewModel sets 0x1 and
        // they are set again.
        if ((dirtyFlags & 0x3L) != 0) {
            // the layout binds these views' clicks to viewModel.onClick(View)
            android.view.View.OnClickListener viewModelClick = viewModel == null ? null : viewModel::onClick;
            // Any call to setOnClickListener with a non-null listener also makes the view
            // clickable.
            this.getNotifyText.setOnClickListener(viewModelClick);
            this.useOtherNoText.setOnClickListener(viewModelClick);
            this.countryCodeTxt.setOnClickListener(viewModelClick);
            this.whatsappCloseicon.setOnClickListener(viewModelClick);
            this.whatappResendOtp.setOnClickListener(viewModelClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
