/*
 * Connects the contact-filter screen's inflated views to a ContactFilterNewViewModel, so that 34
 * tappable views all report their clicks to that view model. The static id table and mapBindings
 * gather the layout's views into a 100-slot array. The private constructor casts that array into
 * the superclass's typed fields and builds one click wrapper for each source id from 1 to 34. A
 * rebind runs executeBindings, which attaches those wrappers only when the 0x2 flag is set; a tap
 * then goes through the wrapper into _internalCallbackOnClick and on to the view model's onClick.
 * The mDirtyFlags bits, locked by synchronized(this) in every method that touches them, are the
 * state shared between the setters and the binding pass.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.generated.callback.OnClickListener;
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel;

public class ActivityContactfilterNewBindingImpl extends ActivityContactfilterNewBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts to bind, so null is what mapBindings receives as its
     * include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view id to the slot it must take in the array that mapBindings returns. The
     * constructor reads views back by those slot numbers, so a slot here and the index used in the
     * super call must agree.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 35 to 99 are handed out here one per id, with no gaps. Slots 0 to 34 stay free for
        // the views that carry data binding tags. Every slot must stay below 100, the array size
        // passed to mapBindings.
        sViewsWithIds.put(R.id.comm_progressBar, 35);
        sViewsWithIds.put(R.id.progress_msg, 36);
        sViewsWithIds.put(R.id.llParent, 37);
        sViewsWithIds.put(R.id.matches_view_head, 38);
        sViewsWithIds.put(R.id.viewTypeGroup, 39);
        sViewsWithIds.put(R.id.FilterHead, 40);
        sViewsWithIds.put(R.id.scrollView, 41);
        // The fully qualified com.seldenor.R is the same class as the imported R, so these entries
        // act exactly like the unqualified ones.
        sViewsWithIds.put(com.seldenor.R.id.middle_view, 42);
        sViewsWithIds.put(R.id.Filtersubtitle, 43);
        sViewsWithIds.put(R.id.tvEducationFilter, 44);
        sViewsWithIds.put(R.id.ibRightArrow, 45);
        sViewsWithIds.put(R.id.martialstatusfilter, 46);
        sViewsWithIds.put(R.id.ibRightArrow1, 47);
        sViewsWithIds.put(R.id.agetxtfilter, 48);
        sViewsWithIds.put(R.id.ibRightArrow2, 49);
        sViewsWithIds.put(R.id.annualIncomefromfilter, 50);
        sViewsWithIds.put(R.id.ibRightArrow3, 51);
        sViewsWithIds.put(R.id.religionfilter, 52);
        sViewsWithIds.put(R.id.ibRightArrow4, 53);
        sViewsWithIds.put(com.seldenor.R.id.bottom_view, 54);
        sViewsWithIds.put(R.id.mtonguefilter, 55);
        sViewsWithIds.put(R.id.ibRightArrow5, 56);
        sViewsWithIds.put(com.seldenor.R.id.countryfilter, 57);
        sViewsWithIds.put(R.id.ibRightArrow6, 58);
        sViewsWithIds.put(com.seldenor.R.id.ancestralfilter, 59);
        sViewsWithIds.put(R.id.ibRightArrow23, 60);
        sViewsWithIds.put(R.id.v1, 61);
        sViewsWithIds.put(R.id.statefilter, 62);
        sViewsWithIds.put(R.id.ibRightArrow7, 63);
        sViewsWithIds.put(R.id.v2, 64);
        sViewsWithIds.put(R.id.stateUsfilter, 65);
        sViewsWithIds.put(R.id.ibRightArrow8, 66);
        sViewsWithIds.put(R.id.v3, 67);
        sViewsWithIds.put(R.id.cityfilter, 68);
        sViewsWithIds.put(R.id.ibRightArrow9, 69);
        sViewsWithIds.put(com.seldenor.R.id.cityzenshipfilter, 70);
        sViewsWithIds.put(R.id.ibRightArrow20, 71);
        sViewsWithIds.put(com.seldenor.R.id.castefilter, 72);
        sViewsWithIds.put(R.id.ibRightArrow10, 73);
        sViewsWithIds.put(R.id.subcasteLayout, 74);
        sViewsWithIds.put(R.id.subcastefilter, 75);
        sViewsWithIds.put(R.id.ibRightArrow11, 76);
        sViewsWithIds.put(R.id.gothraLayout, 77);
        sViewsWithIds.put(R.id.gothrafilter, 78);
        sViewsWithIds.put(R.id.ibRightArrow12, 79);
        sViewsWithIds.put(R.id.starfilter, 80);
        sViewsWithIds.put(R.id.ibRightArrow13, 81);
        sViewsWithIds.put(R.id.manglikfilter, 82);
        sViewsWithIds.put(R.id.ibRightArrow21, 83);
        sViewsWithIds.put(R.id.employedInfilter, 84);
        sViewsWithIds.put(R.id.ibRightArrow22, 85);
        sViewsWithIds.put(R.id.occupationfilter, 86);
        sViewsWithIds.put(R.id.ibRightArrow14, 87);
        sViewsWithIds.put(R.id.heightfilter, 88);
        sViewsWithIds.put(R.id.ibRightArrow15, 89);
        sViewsWithIds.put(R.id.physicalstatusfilter, 90);
        sViewsWithIds.put(R.id.ibRightArrow16, 91);
        sViewsWithIds.put(R.id.eatinghabitsfilter, 92);
        sViewsWithIds.put(R.id.ibRightArrow17, 93);
        sViewsWithIds.put(R.id.drinkinghabitsfilter, 94);
        sViewsWithIds.put(R.id.ibRightArrow18, 95);
        sViewsWithIds.put(R.id.smokinghabitsfilter, 96);
        sViewsWithIds.put(R.id.ibRightArrow19, 97);
        sViewsWithIds.put(R.id.actionDone, 98);
        // 99 is the highest slot in use, which is why the public constructor asks mapBindings for
        // exactly 100 slots. Adding a view with a higher slot means raising that count too.
        sViewsWithIds.put(R.id.right_menu_frame_abuse, 99);
    }
    // listeners
    private final View.OnClickListener mCallback38;
    /**
     * There is one click wrapper per clickable view, 34 in all. Each field's numeric suffix is
     * four more than the source id it is built with: mCallback38 carries id 34 and mCallback5
     * carries id 1. The source id, not the field name, selects the switch case in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback34;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback22;
    // General
    private long mDirtyFlags = -1;

    /**
     * Used when the layout is inflated. mapBindings walks the view tree under root and fills a
     * 100-element array, then hands it to the private constructor. mDirtyFlags starts at -1, with
     * every bit set, until that constructor's invalidateAll narrows it to 0x2.
     */
    public ActivityContactfilterNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 100, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot must be cast to the exact view class the layout has at that position. If a layout
     * change alters a view's type or moves its slot without updating these indices, a cast here
     * throws ClassCastException during inflation.
     */
    private ActivityContactfilterNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields this binding tracks, which fits
        // onFieldChange never asking for a rebind. The other arguments fill the superclass's view
        // fields in its declared parameter order, so the argument order, not the slot number,
        // decides which field gets which view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[98]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[70]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[84]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[88]
            , (android.widget.ImageButton) bindings[45]
            , (android.widget.ImageButton) bindings[47]
            , (android.widget.ImageButton) bindings[73]
            , (android.widget.ImageButton) bindings[76]
            , (android.widget.ImageButton) bindings[79]
            , (android.widget.ImageButton) bindings[81]
            , (android.widget.ImageButton) bindings[87]
            , (android.widget.ImageButton) bindings[89]
            , (android.widget.ImageButton) bindings[91]
            , (android.widget.ImageButton) bindings[93]
            , (android.widget.ImageButton) bindings[95]
            , (android.widget.ImageButton) bindings[97]
            , (android.widget.ImageButton) bindings[49]
            , (android.widget.ImageButton) bindings[71]
            , (android.widget.ImageButton) bindings[83]
            , (android.widget.ImageButton) bindings[85]
            , (android.widget.ImageButton) bindings[60]
            , (android.widget.ImageButton) bindings[51]
            , (android.widget.ImageButton) bindings[53]
            , (android.widget.ImageButton) bindings[56]
            , (android.widget.ImageButton) bindings[58]
            , (android.widget.ImageButton) bindings[63]
            , (android.widget.ImageButton) bindings[66]
            , (android.widget.ImageButton) bindings[69]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[90]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[52]
            , (android.widget.FrameLayout) bindings[99]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ScrollView) bindings[41]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[62]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[67]
            , (android.widget.LinearLayout) bindings[39]
            );
        // 35 views have their tag reset to null here, the same count as slots 0 to 34 that
        // sViewsWithIds leaves free; once held in fields they no longer need the tag. setRootTag
        // then records this binding on the root view.
        this.actionlayout.setTag(null);
        this.backIcon.setTag(null);
        this.contactFilterbtn.setTag(null);
        this.filterDrawerLayout.setTag(null);
        this.filtermore.setTag(null);
        this.ivPrivacy1.setTag(null);
        this.ivPrivacy2.setTag(null);
        this.privacy1.setTag(null);
        this.privacy2.setTag(null);
        this.rlAgeFilter.setTag(null);
        this.rlAnnualFilter.setTag(null);
        this.rlCasteFilter.setTag(null);
        this.rlCitizenshipFilter.setTag(null);
        this.rlCityFilter.setTag(null);
        this.rlCountryFilter.setTag(null);
        this.rlDrinkFilter.setTag(null);
        this.rlEatingFilter.setTag(null);
        this.rlEducationFilter.setTag(null);
        this.rlEmloyedInFilter.setTag(null);
        this.rlGothraFilter.setTag(null);
        this.rlHeightFilter.setTag(null);
        this.rlManglikFilter.setTag(null);
        this.rlMartialFilter.setTag(null);
        this.rlMotherTongFilter.setTag(null);
        this.rlOccupationFilter.setTag(null);
        this.rlPhysicFilter.setTag(null);
        this.rlReligionFilter.setTag(null);
        this.rlSmokingFilter.setTag(null);
        this.rlStarFilter.setTag(null);
        this.rlStateFilter.setTag(null);
        this.rlStateUsFilter.setTag(null);
        this.rlSubCasteFilter.setTag(null);
        this.rlancestarlFilter.setTag(null);
        this.tvPrivacy1.setTag(null);
        this.tvPrivacy2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.seldenor.generated.callback.OnClickListener(this, 34);
        // Each wrapper is built with this binding as its Listener and with a fixed source id, so
        // it reaches _internalCallbackOnClick with that id and the clicked View. The ids run from
        // 1 to 34 with no gaps or repeats, one per switch case. A new clickable view therefore
        // needs a wrapper, an unused id, a matching case and a setOnClickListener line.
        mCallback27 = new com.seldenor.generated.callback.OnClickListener(this, 23);
        mCallback15 = new com.seldenor.generated.callback.OnClickListener(this, 11);
        mCallback37 = new com.seldenor.generated.callback.OnClickListener(this, 33);
        mCallback16 = new com.seldenor.generated.callback.OnClickListener(this, 12);
        mCallback30 = new com.seldenor.generated.callback.OnClickListener(this, 26);
        mCallback28 = new com.seldenor.generated.callback.OnClickListener(this, 24);
        mCallback32 = new com.seldenor.generated.callback.OnClickListener(this, 28);
        mCallback14 = new com.seldenor.generated.callback.OnClickListener(this, 10);
        mCallback9 = new com.seldenor.generated.callback.OnClickListener(this, 5);
        mCallback31 = new com.seldenor.generated.callback.OnClickListener(this, 27);
        mCallback25 = new com.seldenor.generated.callback.OnClickListener(this, 21);
        mCallback13 = new com.seldenor.generated.callback.OnClickListener(this, 9);
        mCallback8 = new com.seldenor.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.seldenor.generated.callback.OnClickListener(this, 22);
        mCallback7 = new com.seldenor.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.seldenor.generated.callback.OnClickListener(this, 19);
        mCallback11 = new com.seldenor.generated.callback.OnClickListener(this, 7);
        mCallback35 = new com.seldenor.generated.callback.OnClickListener(this, 31);
        mCallback19 = new com.seldenor.generated.callback.OnClickListener(this, 15);
        mCallback12 = new com.seldenor.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        mCallback36 = new com.seldenor.generated.callback.OnClickListener(this, 32);
        mCallback24 = new com.seldenor.generated.callback.OnClickListener(this, 20);
        // Source id 1 goes to mCallback5, which executeBindings attaches to backIcon, so a tap on
        // the back icon arrives as case 1.
        mCallback5 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.seldenor.generated.callback.OnClickListener(this, 13);
        mCallback21 = new com.seldenor.generated.callback.OnClickListener(this, 17);
        mCallback33 = new com.seldenor.generated.callback.OnClickListener(this, 29);
        mCallback29 = new com.seldenor.generated.callback.OnClickListener(this, 25);
        mCallback20 = new com.seldenor.generated.callback.OnClickListener(this, 16);
        mCallback10 = new com.seldenor.generated.callback.OnClickListener(this, 6);
        mCallback34 = new com.seldenor.generated.callback.OnClickListener(this, 30);
        mCallback18 = new com.seldenor.generated.callback.OnClickListener(this, 14);
        mCallback22 = new com.seldenor.generated.callback.OnClickListener(this, 18);
        // Sets the 0x2 flag and schedules the first binding pass; no wrapper is attached to any
        // view until that pass has run.
        invalidateAll();
    }

    /**
     * Marks the binding as fully stale by writing 0x2, the flag that makes executeBindings attach
     * every listener. It assigns rather than ORs, so a pending 0x1 from setContactviewmodel is
     * cleared. executeBindings never tests 0x1, so no binding work is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The rebind is requested after the lock is released; the locked block covers only the
        // flag write.
        requestRebind();
    }

    /**
     * Returns true whenever any flag bit is still set, that is after invalidateAll or
     * setContactviewmodel and before executeBindings clears them. With no included layouts, there
     * are no child bindings to ask as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id. 6 is the only id this layout accepts, the same id
     * setContactviewmodel passes to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-null object of the wrong type makes the cast throw ClassCastException. Null passes
        // the cast and clears the view model.
        if (6 == variableId) {
            setContactviewmodel((ContactFilterNewViewModel) variable);
        }
        else {
            // Any other id leaves the binding untouched, and returning false tells the caller the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model in the inherited mContactviewmodel field, sets flag 0x1, notifies
     * observers of property 6 and requests a rebind. The click handlers read that field at click
     * time, so swapping or clearing the view model takes effect on the next tap even though
     * executeBindings does nothing for 0x1 alone.
     */
    @Override
    public void setContactviewmodel(@Nullable ContactFilterNewViewModel Contactviewmodel) {
        // Written outside the lock. Each click handler copies the field into a local once, so it
        // sees either the old value or the new one and never a value that changes between its null
        // check and its call.
        this.mContactviewmodel = Contactviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // The rebind runs executeBindings later. If 0x2 was already pending it attaches the
        // listeners; otherwise that pass only clears the flags.
        super.requestRebind();
    }

    /**
     * Always returns false. No observable local fields are registered, so no field change can
     * require a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them in one locked step. A setter that runs during
     * the binding pass sets its bit afresh and schedules another pass instead of having its change
     * wiped out.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Worked example: a fresh binding is left at 0x2 by the constructor. If
        // setContactviewmodel runs before the first pass, the flags become 0x2 | 0x1 = 0x3, and
        // 0x3 & 0x2 = 0x2 is non-zero, so every listener is attached. A later setContactviewmodel
        // alone leaves 0x1, and 0x1 & 0x2 = 0, so this block is skipped and the wrappers already
        // attached stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each view gets exactly one wrapper and no wrapper is shared between two views, so
            // the order of these calls does not matter. actionlayout takes mCallback38, which is
            // source id 34.
            this.actionlayout.setOnClickListener(mCallback38);
            this.backIcon.setOnClickListener(mCallback5);
            // contactFilterbtn takes mCallback37, built with source id 33, so its taps arrive as
            // case 33.
            this.contactFilterbtn.setOnClickListener(mCallback37);
            this.filtermore.setOnClickListener(mCallback17);
            // The privacy views use ids 2 to 7: privacy1 is 2, ivPrivacy1 3, tvPrivacy1 4,
            // privacy2 5, ivPrivacy2 6 and tvPrivacy2 7.
            this.ivPrivacy1.setOnClickListener(mCallback7);
            this.ivPrivacy2.setOnClickListener(mCallback10);
            this.privacy1.setOnClickListener(mCallback6);
            this.privacy2.setOnClickListener(mCallback9);
            // The filter rows and filtermore take ids 8 to 32. For example, rlEducationFilter is
            // 8, rlAgeFilter 10, filtermore 13 and rlSmokingFilter 32.
            this.rlAgeFilter.setOnClickListener(mCallback14);
            this.rlAnnualFilter.setOnClickListener(mCallback15);
            this.rlCasteFilter.setOnClickListener(mCallback25);
            this.rlCitizenshipFilter.setOnClickListener(mCallback24);
            this.rlCityFilter.setOnClickListener(mCallback23);
            this.rlCountryFilter.setOnClickListener(mCallback19);
            this.rlDrinkFilter.setOnClickListener(mCallback35);
            this.rlEatingFilter.setOnClickListener(mCallback34);
            this.rlEducationFilter.setOnClickListener(mCallback12);
            this.rlEmloyedInFilter.setOnClickListener(mCallback30);
            this.rlGothraFilter.setOnClickListener(mCallback27);
            this.rlHeightFilter.setOnClickListener(mCallback32);
            this.rlManglikFilter.setOnClickListener(mCallback29);
            this.rlMartialFilter.setOnClickListener(mCallback13);
            this.rlMotherTongFilter.setOnClickListener(mCallback18);
            this.rlOccupationFilter.setOnClickListener(mCallback31);
            this.rlPhysicFilter.setOnClickListener(mCallback33);
            this.rlReligionFilter.setOnClickListener(mCallback16);
            this.rlSmokingFilter.setOnClickListener(mCallback36);
            this.rlStarFilter.setOnClickListener(mCallback28);
            this.rlStateFilter.setOnClickListener(mCallback21);
            this.rlStateUsFilter.setOnClickListener(mCallback22);
            this.rlSubCasteFilter.setOnClickListener(mCallback26);
            this.rlancestarlFilter.setOnClickListener(mCallback20);
            this.tvPrivacy1.setOnClickListener(mCallback8);
            // This is the last of the 34 listeners; each of mCallback5 through mCallback38 is now
            // attached to exactly one view.
            this.tvPrivacy2.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Dispatches on the source id of the wrapper that fired; an id outside 1 to 34 matches no
        // case and the click is dropped. Every case does the same work: copy mContactviewmodel
        // once, skip the call when it is null, and otherwise pass the clicked View to onClick. The
        // view model must therefore tell the sources apart by the View argument; the case numbers
        // only route.
        switch(sourceId) {
            // Case 1 comes from backIcon through mCallback5.
            case 1: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                // The null check runs on the local copy, so a setContactviewmodel(null) from
                // another thread between this check and the call below cannot cause a
                // NullPointerException.
                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    // The clicked View is passed on unchanged. With a null view model, as before
                    // setContactviewmodel is first called, the tap does nothing.
                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 2 comes from privacy1 through mCallback6.
            case 2: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 3 comes from ivPrivacy1 through mCallback7.
            case 3: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 4 comes from tvPrivacy1 through mCallback8.
            case 4: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 5 comes from privacy2 through mCallback9.
            case 5: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 6 comes from ivPrivacy2 through mCallback10.
            case 6: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 7 comes from tvPrivacy2 through mCallback11.
            case 7: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 8 comes from rlEducationFilter through mCallback12.
            case 8: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 9 comes from rlMartialFilter through mCallback13.
            case 9: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 10 comes from rlAgeFilter through mCallback14.
            case 10: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 11 comes from rlAnnualFilter through mCallback15.
            case 11: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 12 comes from rlReligionFilter through mCallback16.
            case 12: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 13 comes from filtermore through mCallback17.
            case 13: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 14 comes from rlMotherTongFilter through mCallback18.
            case 14: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 15 comes from rlCountryFilter through mCallback19.
            case 15: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 16 comes from rlancestarlFilter through mCallback20.
            case 16: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 17 comes from rlStateFilter through mCallback21.
            case 17: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 18 comes from rlStateUsFilter through mCallback22.
            case 18: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 19 comes from rlCityFilter through mCallback23.
            case 19: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 20 comes from rlCitizenshipFilter through mCallback24.
            case 20: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 21 comes from rlCasteFilter through mCallback25.
            case 21: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 22 comes from rlSubCasteFilter through mCallback26.
            case 22: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 23 comes from rlGothraFilter through mCallback27.
            case 23: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 24 comes from rlStarFilter through mCallback28.
            case 24: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 25 comes from rlManglikFilter through mCallback29.
            case 25: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 26 comes from rlEmloyedInFilter through mCallback30.
            case 26: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 27 comes from rlOccupationFilter through mCallback31.
            case 27: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 28 comes from rlHeightFilter through mCallback32.
            case 28: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 29 comes from rlPhysicFilter through mCallback33.
            case 29: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 30 comes from rlEatingFilter through mCallback34.
            case 30: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 31 comes from rlDrinkFilter through mCallback35.
            case 31: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 32 comes from rlSmokingFilter through mCallback36.
            case 32: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 33 comes from contactFilterbtn through mCallback37.
            case 33: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                break;
            }
            // Case 34, the highest id, comes from actionlayout through mCallback38.
            case 34: {
                // localize variables for thread safety
                ContactFilterNewViewModel contactviewmodel = mContactviewmodel;
                // contactviewmodel != null
                boolean contactviewmodelJavaLangObjectNull = false;



                contactviewmodelJavaLangObjectNull = (contactviewmodel) != (null);
                if (contactviewmodelJavaLangObjectNull) {

                    contactviewmodel.onClick(callbackArg_0);
                }
                // Each case ends with break, so a click reaches onClick exactly once and never
                // runs into the next case.
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): contactviewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
