/*
 * Wires the view-profile screen's layout to one ViewProfileViewModel and to thirteen included
 * sub-layouts, each with its own binding. The static tables tell mapBindings which of 35 array
 * slots each include and each id'd view lands in. The constructor casts those slots into the
 * superclass fields, links the includes, and marks everything dirty. setViewModel, invalidateAll
 * and the child-change callbacks set bits in mDirtyFlags. executeBindings takes and clears those
 * bits under the lock, passes the view model to eight includes when bit 13 or 14 is set, and then
 * runs the pending bindings of all thirteen children.
 */
package com.seldenor.databinding;

import de.hdodenhof.circleimageview.CircleImageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class FragmentViewprofileBindingImpl extends FragmentViewprofileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 35 is the total slot count and must equal the size passed to mapBindings in the public
        // constructor, or slot indexes below would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // The first argument is the slot of the parent that holds the includes. The three arrays
        // give tag, target slot and layout, and must stay the same length and in step. Slot 0
        // holds one include at slot 5, slot 1 holds seven at slots 6 to 12, slot 2 holds one at
        // 17, and slot 3 holds four at 13 to 16.
        sIncludes.setIncludes(0, 
            new String[] {"vp_photo_header"},
            new int[] {5},
            new int[] {R.layout.vp_photo_header});
        sIncludes.setIncludes(1, 
            new String[] {"vp_header_new", "vp_pi_info", "vp_dicsover_layout", "vp_pp_info_new", "vp_prfmaylike_layout", "vp_banner_layout", "vp_mav_layout"},
            new int[] {6, 7, 8, 9, 10, 11, 12},
            new int[] {R.layout.vp_header_new,
                R.layout.vp_pi_info, R.layout.vp_dicsover_layout, R.layout.vp_pp_info_new, R.layout.vp_prfmaylike_layout,
                R.layout.vp_banner_layout, R.layout.vp_mav_layout});
        sIncludes.setIncludes(2, 
            new String[] {"ei_accept_undo"},
            new int[] {17},
            new int[] {R.layout.ei_accept_undo});
        sIncludes.setIncludes(3, 
            new String[] {"viewprofile_promo", "vp_sup_eipm_lay", "vp_sup_unblk_lay", "pay_pro_sticky"},
            new int[] {13, 14, 15, 16},
            new int[] {R.layout.viewprofile_promo,
                R.layout.vp_sup_eipm_lay, R.layout.vp_sup_unblk_lay, R.layout.pay_pro_sticky});
        // Views that have an id but no expressions are found by id and placed at slot 4 and slots
        // 18 to 34. Slots 5 to 17 belong to includes, so no id here may reuse them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldenor.R.id.vp_ProgressBar, 4);
        sViewsWithIds.put(R.id.vpScroll, 18);
        sViewsWithIds.put(R.id.vp_vsm_already_paid_user, 19);
        sViewsWithIds.put(R.id.stroke, 20);
        sViewsWithIds.put(R.id.left_menu_user_status, 21);
        sViewsWithIds.put(R.id.upgrade_new_footer, 22);
        sViewsWithIds.put(R.id.vp_vsm_already_paid_user1, 23);
        sViewsWithIds.put(R.id.vp_vsm_already_paid_user1_child1, 24);
        sViewsWithIds.put(com.seldenor.R.id.accpt_mem_img, 25);
        sViewsWithIds.put(R.id.accpt_mem_viewprofile_text, 26);
        sViewsWithIds.put(R.id.vp_vsm_already_paid_user1_child2, 27);
        sViewsWithIds.put(R.id.mail_or_upgrade_text, 28);
        sViewsWithIds.put(R.id.sendmail_or_upgrade, 29);
        sViewsWithIds.put(R.id.vp_border_Layout, 30);
        sViewsWithIds.put(R.id.vp_error_screen, 31);
        sViewsWithIds.put(com.seldenor.R.id.vp_err_msg, 32);
        sViewsWithIds.put(com.seldenor.R.id.vp_err_tap_msg, 33);
        sViewsWithIds.put(R.id.scrollToTopFAB, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView1 to mboundView3 are the containers at slots 1 to 3 that hold the includes; they
     * get no public field, and are kept only so their tags can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public FragmentViewprofileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns an array in which each view
        // or include binding sits at the slot the two static tables give it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentViewprofileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the local field count, one for each include, matching the localFieldId cases 0 to
        // 12 in onFieldChange. Each argument is cast by slot in the superclass constructor's
        // parameter order, so a layout change that puts another view type in a slot fails here
        // with ClassCastException.
        super(bindingComponent, root, 13
            , (CircleImageView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[21]
            , (TextView) bindings[28]
            , (ImageView) bindings[34]
            , (TextView) bindings[29]
            , (android.view.View) bindings[20]
            , (AppCompatTextView) bindings[22]
            , (com.seldenor.databinding.VpBannerLayoutBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.seldenor.databinding.VpDicsoverLayoutBinding) bindings[8]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (com.seldenor.databinding.VpHeaderNewBinding) bindings[6]
            , (com.seldenor.databinding.VpMavLayoutBinding) bindings[12]
            , (com.seldenor.databinding.VpPiInfoBinding) bindings[7]
            , (com.seldenor.databinding.VpPrfmaylikeLayoutBinding) bindings[10]
            , (com.seldenor.databinding.VpPpInfoNewBinding) bindings[9]
            , (com.seldenor.databinding.VpPhotoHeaderBinding) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (com.seldenor.databinding.PayProStickyBinding) bindings[16]
            , (com.seldenor.databinding.EiAcceptUndoBinding) bindings[17]
            , (com.seldenor.databinding.ViewprofilePromoBinding) bindings[13]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (com.seldenor.databinding.VpSupUnblkLayBinding) bindings[15]
            , (com.seldenor.databinding.VpSupEipmLayBinding) bindings[14]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The tag was the marker mapBindings used to find this view; clearing it leaves the view
        // with no tag.
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // setContainedBinding makes each include report to this binding, so a rebind the child
        // asks for is carried out by this parent's pass.
        setContainedBinding(this.vpBannerLayout);
        this.vpCoordinateLayout.setTag(null);
        setContainedBinding(this.vpDiscoverLayout);
        setContainedBinding(this.vpHeaderLayout);
        setContainedBinding(this.vpMAVLayout);
        setContainedBinding(this.vpPIinfo);
        setContainedBinding(this.vpPMLLayout);
        setContainedBinding(this.vpPPinfo);
        setContainedBinding(this.vpPhotoLayout);
        setContainedBinding(this.vpSubiconsContainerPaymen);
        setContainedBinding(this.vpToastLayout);
        setContainedBinding(this.vpViewProfilePromo);
        setContainedBinding(this.vpsupUnblckLayout);
        setContainedBinding(this.vpsupeimpLayout);
        // Storing this binding on the root lets DataBindingUtil.getBinding(root) return it later.
        setRootTag(root);
        // Sets the "everything" bit and schedules the first pass, so the includes get their view
        // model even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 14 alone is enough, because executeBindings'
                // 0x6000 mask catches it and every child is invalidated next.
                mDirtyFlags = 0x4000L;
        }
        vpPhotoLayout.invalidateAll();
        vpHeaderLayout.invalidateAll();
        vpPIinfo.invalidateAll();
        vpDiscoverLayout.invalidateAll();
        vpPPinfo.invalidateAll();
        vpPMLLayout.invalidateAll();
        vpBannerLayout.invalidateAll();
        vpMAVLayout.invalidateAll();
        vpViewProfilePromo.invalidateAll();
        vpsupeimpLayout.invalidateAll();
        vpsupUnblckLayout.invalidateAll();
        vpSubiconsContainerPaymen.invalidateAll();
        vpToastLayout.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock. Then each include is asked in turn, and
            // the first true wins; false means all fourteen sources are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vpPhotoLayout.hasPendingBindings()) {
            return true;
        }
        if (vpHeaderLayout.hasPendingBindings()) {
            return true;
        }
        if (vpPIinfo.hasPendingBindings()) {
            return true;
        }
        if (vpDiscoverLayout.hasPendingBindings()) {
            return true;
        }
        if (vpPPinfo.hasPendingBindings()) {
            return true;
        }
        if (vpPMLLayout.hasPendingBindings()) {
            return true;
        }
        if (vpBannerLayout.hasPendingBindings()) {
            return true;
        }
        if (vpMAVLayout.hasPendingBindings()) {
            return true;
        }
        if (vpViewProfilePromo.hasPendingBindings()) {
            return true;
        }
        if (vpsupeimpLayout.hasPendingBindings()) {
            return true;
        }
        if (vpsupUnblckLayout.hasPendingBindings()) {
            return true;
        }
        if (vpSubiconsContainerPaymen.hasPendingBindings()) {
            return true;
        }
        if (vpToastLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the variable id that setViewModel also reports through notifyPropertyChanged. Any
        // other id returns false so the caller knows nothing was set. A value of the wrong type
        // throws ClassCastException in the cast.
        if (31 == variableId) {
            setViewModel((com.seldenor.viewmodel.viewProfile.ViewProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldenor.viewmodel.viewProfile.ViewProfileViewModel ViewModel) {
        // Null is accepted and is passed down to the includes on the next pass as it is.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 13 is one of the two bits that executeBindings checks before pushing the view
            // model to the includes.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so LiveData in any include observes with this
        // fragment's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        vpPhotoLayout.setLifecycleOwner(lifecycleOwner);
        vpHeaderLayout.setLifecycleOwner(lifecycleOwner);
        vpPIinfo.setLifecycleOwner(lifecycleOwner);
        vpDiscoverLayout.setLifecycleOwner(lifecycleOwner);
        vpPPinfo.setLifecycleOwner(lifecycleOwner);
        vpPMLLayout.setLifecycleOwner(lifecycleOwner);
        vpBannerLayout.setLifecycleOwner(lifecycleOwner);
        vpMAVLayout.setLifecycleOwner(lifecycleOwner);
        vpViewProfilePromo.setLifecycleOwner(lifecycleOwner);
        vpsupeimpLayout.setLifecycleOwner(lifecycleOwner);
        vpsupUnblckLayout.setLifecycleOwner(lifecycleOwner);
        vpSubiconsContainerPaymen.setLifecycleOwner(lifecycleOwner);
        vpToastLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include by the flag mapping at the end of the class. A true
        // result means a bit was set and a rebind is needed. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVpViewProfilePromo((com.seldenor.databinding.ViewprofilePromoBinding) object, fieldId);
            case 1 :
                return onChangeVpBannerLayout((com.seldenor.databinding.VpBannerLayoutBinding) object, fieldId);
            case 2 :
                return onChangeVpPIinfo((com.seldenor.databinding.VpPiInfoBinding) object, fieldId);
            case 3 :
                return onChangeVpPhotoLayout((com.seldenor.databinding.VpPhotoHeaderBinding) object, fieldId);
            case 4 :
                return onChangeVpsupUnblckLayout((com.seldenor.databinding.VpSupUnblkLayBinding) object, fieldId);
            case 5 :
                return onChangeVpPMLLayout((com.seldenor.databinding.VpPrfmaylikeLayoutBinding) object, fieldId);
            case 6 :
                return onChangeVpMAVLayout((com.seldenor.databinding.VpMavLayoutBinding) object, fieldId);
            case 7 :
                return onChangeVpDiscoverLayout((com.seldenor.databinding.VpDicsoverLayoutBinding) object, fieldId);
            case 8 :
                return onChangeVpToastLayout((com.seldenor.databinding.EiAcceptUndoBinding) object, fieldId);
            case 9 :
                return onChangeVpPPinfo((com.seldenor.databinding.VpPpInfoNewBinding) object, fieldId);
            case 10 :
                return onChangeVpSubiconsContainerPaymen((com.seldenor.databinding.PayProStickyBinding) object, fieldId);
            case 11 :
                return onChangeVpsupeimpLayout((com.seldenor.databinding.VpSupEipmLayBinding) object, fieldId);
            case 12 :
                return onChangeVpHeaderLayout((com.seldenor.databinding.VpHeaderNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVpViewProfilePromo(com.seldenor.databinding.ViewprofilePromoBinding VpViewProfilePromo, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks bit 0; any other property id returns
        // false and no rebind follows. Every method below follows this pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVpBannerLayout(com.seldenor.databinding.VpBannerLayoutBinding VpBannerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVpPIinfo(com.seldenor.databinding.VpPiInfoBinding VpPIinfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVpPhotoLayout(com.seldenor.databinding.VpPhotoHeaderBinding VpPhotoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVpsupUnblckLayout(com.seldenor.databinding.VpSupUnblkLayBinding VpsupUnblckLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVpPMLLayout(com.seldenor.databinding.VpPrfmaylikeLayoutBinding VpPMLLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVpMAVLayout(com.seldenor.databinding.VpMavLayoutBinding VpMAVLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVpDiscoverLayout(com.seldenor.databinding.VpDicsoverLayoutBinding VpDiscoverLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVpToastLayout(com.seldenor.databinding.EiAcceptUndoBinding VpToastLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVpPPinfo(com.seldenor.databinding.VpPpInfoNewBinding VpPPinfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVpSubiconsContainerPaymen(com.seldenor.databinding.PayProStickyBinding VpSubiconsContainerPaymen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVpsupeimpLayout(com.seldenor.databinding.VpSupEipmLayBinding VpsupeimpLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVpHeaderLayout(com.seldenor.databinding.VpHeaderNewBinding VpHeaderLayout, int fieldId) {
        // The bits in these methods follow bit n = 1 << localFieldId, so here id 12 gives 0x1000;
        // adding an include means choosing the next free bit below the view model's 0x2000.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under one lock, so a change made during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldenor.viewmodel.viewProfile.ViewProfileViewModel viewModel = mViewModel;
        // 0x6000 is bit 13 (setViewModel) together with bit 14 (invalidateAll). With 0x2000 the
        // test passes and the view model is pushed. With only 0x8 from a photo-header change, 0x8
        // & 0x6000 is 0, so no push happens but the children below still run. The photo, discover,
        // PPinfo, PML and MAV includes are not given the view model here.
        if ((dirtyFlags & 0x6000L) != 0) {
                this.vpBannerLayout.setBannerModel(viewModel);
                this.vpHeaderLayout.setPiheaderModel(viewModel);
                this.vpPIinfo.setPiviewModel(viewModel);
                this.vpSubiconsContainerPaymen.setStickyviewModel(viewModel);
                this.vpToastLayout.setEiviewModel(viewModel);
                this.vpViewProfilePromo.setPromoviewModel(viewModel);
                this.vpsupUnblckLayout.setSubunblkviewModel(viewModel);
                this.vpsupeimpLayout.setSubeiviewModel(viewModel);
        }
        // Runs each include's pending bindings now, in this order, so the whole screen is up to
        // date when this method returns.
        executeBindingsOn(vpPhotoLayout);
        executeBindingsOn(vpHeaderLayout);
        executeBindingsOn(vpPIinfo);
        executeBindingsOn(vpDiscoverLayout);
        executeBindingsOn(vpPPinfo);
        executeBindingsOn(vpPMLLayout);
        executeBindingsOn(vpBannerLayout);
        executeBindingsOn(vpMAVLayout);
        executeBindingsOn(vpViewProfilePromo);
        executeBindingsOn(vpsupeimpLayout);
        executeBindingsOn(vpsupUnblckLayout);
        executeBindingsOn(vpSubiconsContainerPaymen);
        executeBindingsOn(vpToastLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vpViewProfilePromo
        flag 1 (0x2L): vpBannerLayout
        flag 2 (0x4L): vpPIinfo
        flag 3 (0x8L): vpPhotoLayout
        flag 4 (0x10L): vpsupUnblckLayout
        flag 5 (0x20L): vpPMLLayout
        flag 6 (0x40L): vpMAVLayout
        flag 7 (0x80L): vpDiscoverLayout
        flag 8 (0x100L): vpToastLayout
        flag 9 (0x200L): vpPPinfo
        flag 10 (0x400L): vpSubiconsContainerPaymen
        flag 11 (0x800L): vpsupeimpLayout
        flag 12 (0x1000L): vpHeaderLayout
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
