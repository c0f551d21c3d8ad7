/*
 * Builds the concrete binding for activity_payment_options. The public constructor has mapBindings
 * walk the inflated tree once and drop each id-bearing view into a 52-slot array. The private
 * constructor then casts those slots into the parent's typed fields and keeps the root
 * DrawerLayout from slot 0. A dirty-flag word records whether a rebind is pending: invalidateAll
 * sets it and schedules a pass, and executeBindings only clears it. setVariable, onFieldChange and
 * setLifecycleOwner add nothing of their own.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.seldenor.R;

/**
 * Binding for the activity_payment_options layout. The payment-options screen: package summary, add-on, each way to pay with its form frame, and the right drawer for lists. It binds no expressions: the screen sets the views
 * itself, so executeBindings has nothing of its own to apply.
 */
public class ActivityPaymentOptionsBindingImpl extends ActivityPaymentOptionsBinding {

    /**
     * Null because no included binding layouts are mapped, so mapBindings creates no nested
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Static, so the id-to-slot table is built once when the class loads and shared by every
     * instance.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, which the constructor casts by.
        sViewsWithIds.put(R.id.activ_prof_highlight, 1);
        sViewsWithIds.put(R.id.activate_txt, 2);
        sViewsWithIds.put(R.id.addon_amt, 3);
        sViewsWithIds.put(R.id.addon_packagesdisp, 4);
        sViewsWithIds.put(R.id.arrow_credit, 5);
        sViewsWithIds.put(R.id.arrow_doorstep, 6);
        sViewsWithIds.put(R.id.arrow_doorstep_nri, 7);
        sViewsWithIds.put(R.id.arrow_netbank, 8);
        sViewsWithIds.put(R.id.arrow_nri_credit, 9);
        sViewsWithIds.put(R.id.arrow_nri_discover, 10);
        sViewsWithIds.put(R.id.benifit_cont, 11);
        sViewsWithIds.put(R.id.credit_nri_divider, 12);
        sViewsWithIds.put(R.id.discover_nri_divider, 13);
        sViewsWithIds.put(R.id.door_nri_divider, 14);
        sViewsWithIds.put(R.id.final_amt, 15);
        sViewsWithIds.put(R.id.frame_door_divider, 16);
        sViewsWithIds.put(R.id.frame_rtgs_divider, 17);
        sViewsWithIds.put(R.id.know_more, 18);
        sViewsWithIds.put(R.id.ll_my_payment, 19);
        sViewsWithIds.put(R.id.mobile_count_txt, 20);
        sViewsWithIds.put(R.id.net_bank_btm_txt, 21);
        sViewsWithIds.put(R.id.netbak_divider, 22);
        sViewsWithIds.put(R.id.nri_debit_credit, 23);
        sViewsWithIds.put(R.id.nri_debit_credit_layout, 24);
        sViewsWithIds.put(R.id.nri_discover_amex, 25);
        sViewsWithIds.put(R.id.nri_discover_amex_layout, 26);
        sViewsWithIds.put(R.id.nri_paypal_layout, 27);
        sViewsWithIds.put(R.id.other_payment_options, 28);
        sViewsWithIds.put(R.id.pay_branch_divider, 29);
        sViewsWithIds.put(R.id.pay_card_frame_divider, 30);
        sViewsWithIds.put(R.id.pkg_benifit_divider, 31);
        sViewsWithIds.put(R.id.pkg_summary, 32);
        sViewsWithIds.put(R.id.price_actual, 33);
        sViewsWithIds.put(R.id.price_offer, 34);
        sViewsWithIds.put(R.id.razor_pay_cont, 35);
        sViewsWithIds.put(R.id.scroll_view, 36);
        sViewsWithIds.put(R.id.toi_header, 37);
        sViewsWithIds.put(R.id.toi_heading, 38);
        sViewsWithIds.put(R.id.toi_price, 39);
        sViewsWithIds.put(R.id.upgrade_bank_transfer_layout, 40);
        sViewsWithIds.put(R.id.upgrade_branch_locat_txt_view_layout, 41);
        sViewsWithIds.put(R.id.upgrade_crdt_card_txt_view_layout, 42);
        sViewsWithIds.put(R.id.upgrade_door_stp_txt_view, 43);
        sViewsWithIds.put(R.id.upgrade_door_stp_txt_view_layout, 44);
        sViewsWithIds.put(R.id.upgrade_door_stp_txt_view_layout_nri, 45);
        sViewsWithIds.put(R.id.upgrade_door_stp_txt_view_nri, 46);
        sViewsWithIds.put(R.id.upgrade_net_bnk_txt_view_layout, 47);
        sViewsWithIds.put(R.id.upgrade_paytm_txt_view_layout, 48);
        sViewsWithIds.put(R.id.upgrade_pkg_name, 49);
        sViewsWithIds.put(R.id.upgrade_rtgs_neft_txt_view_layout, 50);
        // The last entry. Slot numbers 1 to 51 must match the indices the private constructor
        // reads, or views land in the wrong fields.
        sViewsWithIds.put(R.id.upi_divider, 51);
    }
    // views
    private final androidx.drawerlayout.widget.DrawerLayout mboundView0;

    /**
     * The public constructor does the tree walk and hands the filled array to the private one,
     * because the array must exist before super(...) can receive the cast views.
     */
    public ActivityPaymentOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields since nothing observable is bound. Each cast must match both the
        // parent's parameter order and the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.ScrollView) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.LinearLayout) bindings[50]
            , (android.view.View) bindings[51]
            );
        // Slot 0 holds the root, and the cast assumes the layout's top-level view is a
        // DrawerLayout.
        this.mboundView0 = (androidx.drawerlayout.widget.DrawerLayout) bindings[0];
        // Clears the plain tag that marked the root for mapBindings. setRootTag then records this
        // binding on the root so DataBindingUtil can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, so hasPendingBindings
        // reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x1 is the only bit this binding uses, and assigning
                // also drops the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them, so a reader on another thread sees a consistent value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, telling the caller the variable was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables.
        return false;
    }

    /**
     * Delegates unchanged. With no bound expressions, the owner has nothing here to observe.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No local fields are registered (the count is 0), so false simply reports that no rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the scheduled rebind. Clearing the flags is its entire work, and afterward
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
