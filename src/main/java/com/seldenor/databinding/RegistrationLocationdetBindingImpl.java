/*
 * Binds a location form to a RegisterController and a RegistrationSecondfrag. Six text inputs show
 * the controller's ObservableField strings, twelve views take their visibility from six boolean
 * flags on the controller, and text typed by the user is written back into the matching field.
 * Observers set by setContent and executeBindings only OR bits into mDirtyFlags and request a
 * rebind. A later executeBindings takes and clears those bits under the lock and refreshes just
 * the matching views. Text watchers and click listeners are attached only on the full pass that
 * invalidateAll starts, and four click callbacks forward to RegtwoAction on the clickaction.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldenor.R;
import com.seldenor.generated.callback.OnClickListener;
import com.seldenor.registration.RegisterController;
import com.seldenor.registration.RegistrationSecondfrag;

/**
 * Implements OnClickListener.Listener so the four OnClickListener instances built in the
 * constructor can call back into _internalCallbackOnClick, each with its own source id.
 */
public class RegistrationLocationdetBindingImpl extends RegistrationLocationdetBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so null is what mapBindings receives for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to slots 14 to 21 of the bindings
        // array; mapBindings fills slots 0 to 13 with the views this class binds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.locationtitle, 14);
        sViewsWithIds.put(R.id.errCountryTxt, 15);
        sViewsWithIds.put(R.id.errStateTxt, 16);
        sViewsWithIds.put(R.id.errStatefreeTxt, 17);
        sViewsWithIds.put(R.id.errCityTxt, 18);
        sViewsWithIds.put(R.id.errCityfreeTxt, 19);
        sViewsWithIds.put(R.id.errCitizenTxt, 20);
        sViewsWithIds.put(R.id.errResistatTxt, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These TextViews are held only here and have only their visibility bound, each sharing a flag
     * with one input field (see the visibility block in executeBindings).
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    // Inverse Binding Event Handlers
    private InverseBindingListener regCityFreeTxtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when regCityFreeTxt's text changes and copies that text into content.MemCityTxt;
        // with no content, or a null MemCityTxt, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of content.MemCityTxt
            //         is content.MemCityTxt.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(regCityFreeTxt);
            // content.MemCityTxt
            androidx.databinding.ObservableField<java.lang.String> contentMemCityTxt = null;
            // content
            com.seldenor.registration.RegisterController content = mContent;
            // content != null
            boolean contentJavaLangObjectNull = false;
            // content.MemCityTxt != null
            boolean contentMemCityTxtJavaLangObjectNotNull = false;



            // mContent was read once into a local, so the null check and the field read below use
            // the same controller even if setContent runs meanwhile.
            contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {


                contentMemCityTxt = content.MemCityTxt;

                contentMemCityTxtJavaLangObjectNotNull = (contentMemCityTxt) != (null);
                if (contentMemCityTxtJavaLangObjectNotNull) {




                    // Setting the field makes onChangeContentMemCityTxt mark bit 0x8 and request a
                    // rebind, which writes this text back to regCityFreeTxt in the 0x118 block of
                    // executeBindings.
                    contentMemCityTxt.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for regEtCitizen and content.MemCitizen, which is observed as local field 5
     * with dirty bit 0x20.
     */
    private InverseBindingListener regEtCitizenandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of content.MemCitizen
            //         is content.MemCitizen.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(regEtCitizen);
            // content.MemCitizen
            androidx.databinding.ObservableField<java.lang.String> contentMemCitizen = null;
            // content
            com.seldenor.registration.RegisterController content = mContent;
            // content != null
            boolean contentJavaLangObjectNull = false;
            // content.MemCitizen != null
            boolean contentMemCitizenJavaLangObjectNotNull = false;



            contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {


                contentMemCitizen = content.MemCitizen;

                contentMemCitizenJavaLangObjectNotNull = (contentMemCitizen) != (null);
                if (contentMemCitizenJavaLangObjectNotNull) {




                    contentMemCitizen.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for regEtCity and content.MemCity, which is observed as local field 6 with
     * dirty bit 0x40.
     */
    private InverseBindingListener regEtCityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of content.MemCity
            //         is content.MemCity.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(regEtCity);
            // content.MemCity
            androidx.databinding.ObservableField<java.lang.String> contentMemCity = null;
            // content
            com.seldenor.registration.RegisterController content = mContent;
            // content != null
            boolean contentJavaLangObjectNull = false;
            // content.MemCity != null
            boolean contentMemCityJavaLangObjectNotNull = false;



            contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {


                contentMemCity = content.MemCity;

                contentMemCityJavaLangObjectNotNull = (contentMemCity) != (null);
                if (contentMemCityJavaLangObjectNotNull) {




                    contentMemCity.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for regEtCountry and content.MemCountry, which is observed as local field 0
     * with dirty bit 0x1.
     */
    private InverseBindingListener regEtCountryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of content.MemCountry
            //         is content.MemCountry.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(regEtCountry);
            // content.MemCountry
            androidx.databinding.ObservableField<java.lang.String> contentMemCountry = null;
            // content
            com.seldenor.registration.RegisterController content = mContent;
            // content != null
            boolean contentJavaLangObjectNull = false;
            // content.MemCountry != null
            boolean contentMemCountryJavaLangObjectNotNull = false;



            contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {


                contentMemCountry = content.MemCountry;

                contentMemCountryJavaLangObjectNotNull = (contentMemCountry) != (null);
                if (contentMemCountryJavaLangObjectNotNull) {




                    contentMemCountry.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for regEtState and content.MemState, which is observed as local field 1 with
     * dirty bit 0x2.
     */
    private InverseBindingListener regEtStateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of content.MemState
            //         is content.MemState.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(regEtState);
            // content.MemState
            androidx.databinding.ObservableField<java.lang.String> contentMemState = null;
            // content
            com.seldenor.registration.RegisterController content = mContent;
            // content != null
            boolean contentJavaLangObjectNull = false;
            // content.MemState != null
            boolean contentMemStateJavaLangObjectNotNull = false;



            contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {


                contentMemState = content.MemState;

                contentMemStateJavaLangObjectNotNull = (contentMemState) != (null);
                if (contentMemStateJavaLangObjectNotNull) {




                    contentMemState.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for regStateFreeTxt and content.MemStateTxt, which is observed as local field 2
     * with dirty bit 0x4.
     */
    private InverseBindingListener regStateFreeTxtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of content.MemStateTxt
            //         is content.MemStateTxt.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(regStateFreeTxt);
            // content.MemStateTxt
            androidx.databinding.ObservableField<java.lang.String> contentMemStateTxt = null;
            // content
            com.seldenor.registration.RegisterController content = mContent;
            // content != null
            boolean contentJavaLangObjectNull = false;
            // content.MemStateTxt != null
            boolean contentMemStateTxtJavaLangObjectNotNull = false;



            contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {


                contentMemStateTxt = content.MemStateTxt;

                contentMemStateTxtJavaLangObjectNotNull = (contentMemStateTxt) != (null);
                if (contentMemStateTxtJavaLangObjectNotNull) {




                    contentMemStateTxt.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and returns a 22-slot array, indices 0 to 21, holding
     * the bound views and the id-mapped ones from sViewsWithIds.
     */
    public RegistrationLocationdetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private RegistrationLocationdetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of local observable ids, 0 to 6, that updateRegistration and
        // onFieldChange use; the views in the remaining arguments become the inherited fields such
        // as cityLabel, regEtCity and regResiStat.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.EditText) bindings[5]
            );
        // Each bound view's tag is reset to null once its slot has been taken from bindings, and
        // setRootTag then links the root view to this binding.
        this.cityLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.regCityFreeTxt.setTag(null);
        this.regEtCitizen.setTag(null);
        this.regEtCity.setTag(null);
        this.regEtCountry.setTag(null);
        this.regEtState.setTag(null);
        this.regResiStat.setTag(null);
        this.regStateFreeTxt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 1);
        // Source ids 1 to 4 pick the branch in _internalCallbackOnClick; executeBindings attaches
        // id 1 to regEtCountry, 2 to regEtState, 3 to regEtCity and 4 to regEtCitizen.
        mCallback62 = new OnClickListener(this, 4);
        mCallback60 = new OnClickListener(this, 2);
        mCallback61 = new OnClickListener(this, 3);
        // Starts with every binding pending, so the first executeBindings pass fills all views and
        // attaches the watchers and click listeners.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x100 instead of OR-ing, since 0x100 is part of every mask
     * tested in executeBindings and already covers any other pending bit; one pass then refreshes
     * every view and runs the 0x100-only block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The flag is set before requestRebind so the scheduled pass sees it.
        requestRebind();
    }

    /**
     * Bits in mDirtyFlags: 0x1 MemCountry, 0x2 MemState, 0x4 MemStateTxt, 0x8 MemCityTxt, 0x10
     * content, 0x20 MemCitizen, 0x40 MemCity, 0x80 clickaction, 0x100 everything. Any set bit
     * means a pass is owed; the field's initial -1L keeps this true until the constructor's
     * invalidateAll narrows it to 0x100.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 and 7 are the ids of the clickaction and content variables, matching the
        // notifyPropertyChanged calls in their setters; any other id returns false to say nothing
        // was applied, and a value of the wrong type fails its cast with ClassCastException.
        if (5 == variableId) {
            setClickaction((com.seldenor.registration.RegistrationSecondfrag) variable);
        }
        else if (7 == variableId) {
            setContent((com.seldenor.registration.RegisterController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickaction(@Nullable com.seldenor.registration.RegistrationSecondfrag Clickaction) {
        // Bit 0x80 is in no mask that executeBindings acts on, since clickaction is read at click
        // time in _internalCallbackOnClick; a new value applies from the next click on without
        // touching any view.
        this.mClickaction = Clickaction;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable com.seldenor.registration.RegisterController Content) {
        // Registers a listener on the new controller under local id 4, replacing the one on the
        // previous controller, so a whole-object notification from it reaches onChangeContent; bit
        // 0x10 then makes the next pass re-read every field and flag.
        updateRegistration(4, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each case turns it into that
        // slot's dirty bit, and a true result tells the base class to request a rebind. Ids
        // outside 0 to 6 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeContentMemCountry((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeContentMemState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeContentMemStateTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeContentMemCityTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeContent((com.seldenor.registration.RegisterController) object, fieldId);
            case 5 :
                return onChangeContentMemCitizen((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeContentMemCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentMemCountry(androidx.databinding.ObservableField<java.lang.String> contentMemCountry, int fieldId) {
        // fieldId 0 is the all-properties id that ObservableField reports when its value is set;
        // any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemState(androidx.databinding.ObservableField<java.lang.String> contentMemState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemStateTxt(androidx.databinding.ObservableField<java.lang.String> contentMemStateTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemCityTxt(androidx.databinding.ObservableField<java.lang.String> contentMemCityTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification from the controller counts, so its plain visibility flags
     * are re-read only after such a notification, after setContent or after invalidateAll.
     */
    private boolean onChangeContent(com.seldenor.registration.RegisterController content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemCitizen(androidx.databinding.ObservableField<java.lang.String> contentMemCitizen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemCity(androidx.databinding.ObservableField<java.lang.String> contentMemCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two halves: first, for each set bit, it reads controller values and re-registers
     * observers; then it writes only to the views whose masks match, so views tied to bits that
     * are not set keep their current state.
     */
    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock before any work, so a change that arrives
        // mid-pass sets fresh bits and brings another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentMemCityAndroidDatabindingCollectionsDynamicConverterDataBinderObservableHelperAndroidDatabindingCollectionsDynamicConverterDataBinderStringHelperGet = null;
        java.lang.String contentMemCountryAndroidDatabindingCollectionsDynamicConverterDataBinderObservableHelperAndroidDatabindingCollectionsDynamicConverterDataBinderStringHelperGet = null;
        int contentCityetvisViewGONEViewVISIBLE = 0;
        int contentCitytxtvisViewGONEViewVISIBLE = 0;
        boolean statetxtvis = false;
        boolean citytxtvis = false;
        boolean cityetvis = false;
        boolean citizenvis = false;
        boolean stateetvis = false;
        java.lang.String contentMemStateTxtAndroidDatabindingCollectionsDynamicConverterDataBinderObservableHelperAndroidDatabindingCollectionsDynamicConverterDataBinderStringHelperGet = null;
        RegisterController content = mContent;
        boolean resistatvis = false;
        int contentResistatvisViewGONEViewVISIBLE = 0;
        java.lang.String contentMemCitizenAndroidDatabindingCollectionsDynamicConverterDataBinderObservableHelperAndroidDatabindingCollectionsDynamicConverterDataBinderStringHelperGet = null;
        androidx.databinding.ObservableField<java.lang.String> contentMemCountry = null;
        int contentStateetvisViewGONEViewVISIBLE = 0;
        int contentStatetxtvisViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> contentMemCityTxt = null;
        java.lang.String contentMemCityTxtAndroidDatabindingCollectionsDynamicConverterDataBinderObservableHelperAndroidDatabindingCollectionsDynamicConverterDataBinderStringHelperGet = null;
        androidx.databinding.ObservableField<java.lang.String> contentMemCity = null;
        androidx.databinding.ObservableField<java.lang.String> contentMemState = null;
        androidx.databinding.ObservableField<java.lang.String> contentMemCitizen = null;
        androidx.databinding.ObservableField<java.lang.String> contentMemStateTxt = null;
        int contentCitizenvisViewGONEViewVISIBLE = 0;
        java.lang.String contentMemStateAndroidDatabindingCollectionsDynamicConverterDataBinderObservableHelperAndroidDatabindingCollectionsDynamicConverterDataBinderStringHelperGet = null;

        // 0x17f is every bit except 0x80, so a pass triggered only by setClickaction reads no
        // controller data.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Each block's mask is its own bit plus 0x10 and 0x100. Example: setContent marks
            // 0x10, so 0x111, 0x112, 0x114, 0x118, 0x110, 0x130 and 0x150 all match and everything
            // is re-read; a set on MemCity alone marks 0x40, and only the 0x150 block runs.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (content != null) {
                        // read content.MemCountry
                        contentMemCountry = content.MemCountry;
                    }
                    // Re-registers slot 0 on the field object content holds now, so a replaced
                    // ObservableField is observed and the old one is dropped; with no content,
                    // null is passed, the slot keeps no listener and the country text stays null.
                    updateRegistration(0, contentMemCountry);

                    if (contentMemCountry != null) {
                        // read content.MemCountry.get()
                        contentMemCountryAndroidDatabindingCollectionsDynamicConverterDataBinderObservableHelperAndroidDatabindingCollectionsDynamicConverterDataBinderStringHelperGet = contentMemCountry.get();
                    }
            }
            if ((dirtyFlags & 0x112L) != 0) {

                    if (content != null) {
                        // read content.MemState
                        contentMemState = content.MemState;
                    }
                    updateRegistration(1, contentMemState);

                    if (contentMemState != null) {
                        // read content.MemState.get()
                        contentMemStateAndroidDatabindingCollectionsDynamicConverterDataBinderObservableHelperAndroidDatabindingCollectionsDynamicConverterDataBinderStringHelperGet = contentMemState.get();
                    }
            }
            if ((dirtyFlags & 0x114L) != 0) {

                    if (content != null) {
                        // read content.MemStateTxt
                        contentMemStateTxt = content.MemStateTxt;
                    }
                    updateRegistration(2, contentMemStateTxt);

                    if (contentMemStateTxt != null) {
                        // read content.MemStateTxt.get()
                        contentMemStateTxtAndroidDatabindingCollectionsDynamicConverterDataBinderObservableHelperAndroidDatabindingCollectionsDynamicConverterDataBinderStringHelperGet = contentMemStateTxt.get();
                    }
            }
            if ((dirtyFlags & 0x118L) != 0) {

                    if (content != null) {
                        // read content.MemCityTxt
                        contentMemCityTxt = content.MemCityTxt;
                    }
                    updateRegistration(3, contentMemCityTxt);

                    if (contentMemCityTxt != null) {
                        // read content.MemCityTxt.get()
                        contentMemCityTxtAndroidDatabindingCollectionsDynamicConverterDataBinderObservableHelperAndroidDatabindingCollectionsDynamicConverterDataBinderStringHelperGet = contentMemCityTxt.get();
                    }
            }
            // The visibility flags are plain booleans read straight from content, so they refresh
            // only on bits 0x10 or 0x100; with no content every flag stays false and all twelve
            // views in the later 0x110 block become GONE.
            if ((dirtyFlags & 0x110L) != 0) {

                    if (content != null) {
                        // read content.cityetvis
                        cityetvis = content.cityetvis;
                        // read content.citytxtvis
                        citytxtvis = content.citytxtvis;
                        // read content.stateetvis
                        stateetvis = content.stateetvis;
                        // read content.resistatvis
                        resistatvis = content.resistatvis;
                        // read content.citizenvis
                        citizenvis = content.citizenvis;
                        // read content.statetxtvis
                        statetxtvis = content.statetxtvis;
                    }
                    // each visibility flag marks one of two dirty bits, depending on its value
                    if (cityetvis) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                    if (citytxtvis) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                    if (stateetvis) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                    if (resistatvis) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                    if (citizenvis) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                    if (statetxtvis) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }

                    // read content.cityetvis ? View.VISIBLE : View.GONE
                    contentCityetvisViewGONEViewVISIBLE = ((cityetvis) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read content.citytxtvis ? View.VISIBLE : View.GONE
                    contentCitytxtvisViewGONEViewVISIBLE = ((citytxtvis) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read content.stateetvis ? View.VISIBLE : View.GONE
                    contentStateetvisViewGONEViewVISIBLE = ((stateetvis) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read content.resistatvis ? View.VISIBLE : View.GONE
                    contentResistatvisViewGONEViewVISIBLE = ((resistatvis) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read content.citizenvis ? View.VISIBLE : View.GONE
                    contentCitizenvisViewGONEViewVISIBLE = ((citizenvis) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read content.statetxtvis ? View.VISIBLE : View.GONE
                    contentStatetxtvisViewGONEViewVISIBLE = ((statetxtvis) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // MemCitizen uses slot 5 and bit 0x20, and is re-read along with content or on a full
            // pass like the other fields.
            if ((dirtyFlags & 0x130L) != 0) {

                    if (content != null) {
                        // read content.MemCitizen
                        contentMemCitizen = content.MemCitizen;
                    }
                    updateRegistration(5, contentMemCitizen);

                    if (contentMemCitizen != null) {
                        // read content.MemCitizen.get()
                        contentMemCitizenAndroidDatabindingCollectionsDynamicConverterDataBinderObservableHelperAndroidDatabindingCollectionsDynamicConverterDataBinderStringHelperGet = contentMemCitizen.get();
                    }
            }
            // MemCity uses slot 6 and bit 0x40; a set on it alone reaches only this block and the
            // regEtCity setText below.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (content != null) {
                        // read content.MemCity
                        contentMemCity = content.MemCity;
                    }
                    updateRegistration(6, contentMemCity);

                    if (contentMemCity != null) {
                        // read content.MemCity.get()
                        contentMemCityAndroidDatabindingCollectionsDynamicConverterDataBinderObservableHelperAndroidDatabindingCollectionsDynamicConverterDataBinderStringHelperGet = contentMemCity.get();
                    }
            }
        }
        // Each flag drives a pair of views: citytxtvis drives cityLabel and regCityFreeTxt,
        // citizenvis mboundView10 and regEtCitizen, resistatvis mboundView12 and regResiStat,
        // stateetvis mboundView2 and regEtState, statetxtvis mboundView4 and regStateFreeTxt, and
        // cityetvis mboundView6 and regEtCity. For example, cityetvis false gives View.GONE to
        // both mboundView6 and regEtCity, taking them out of the layout.
        if ((dirtyFlags & 0x110L) != 0) {

            this.cityLabel.setVisibility(contentCitytxtvisViewGONEViewVISIBLE);
            this.mboundView10.setVisibility(contentCitizenvisViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(contentResistatvisViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(contentStateetvisViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(contentStatetxtvisViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(contentCityetvisViewGONEViewVISIBLE);
            this.regCityFreeTxt.setVisibility(contentCitytxtvisViewGONEViewVISIBLE);
            this.regEtCitizen.setVisibility(contentCitizenvisViewGONEViewVISIBLE);
            this.regEtCity.setVisibility(contentCityetvisViewGONEViewVISIBLE);
            this.regEtState.setVisibility(contentStateetvisViewGONEViewVISIBLE);
            this.regResiStat.setVisibility(contentResistatvisViewGONEViewVISIBLE);
            this.regStateFreeTxt.setVisibility(contentStatetxtvisViewGONEViewVISIBLE);
        }
        // When content or MemCityTxt is null, the value passed here is null and the field is left
        // with empty text.
        if ((dirtyFlags & 0x118L) != 0) {

            TextViewBindingAdapter.setText(this.regCityFreeTxt, contentMemCityTxtAndroidDatabindingCollectionsDynamicConverterDataBinderObservableHelperAndroidDatabindingCollectionsDynamicConverterDataBinderStringHelperGet);
        }
        // Runs only on a full pass, so watchers and click listeners are attached once per
        // invalidateAll. The four fields with click listeners also get text watchers, the two
        // free-text fields only watchers, and regResiStat neither. The three nulls leave the
        // inverse listener as the only callback each watcher runs.
        if ((dirtyFlags & 0x100L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.regCityFreeTxt, null, null, null, regCityFreeTxtandroidTextAttrChanged);
            this.regEtCitizen.setOnClickListener(mCallback62);
            TextViewBindingAdapter.setTextWatcher(this.regEtCitizen, null, null, null, regEtCitizenandroidTextAttrChanged);
            this.regEtCity.setOnClickListener(mCallback61);
            TextViewBindingAdapter.setTextWatcher(this.regEtCity, null, null, null, regEtCityandroidTextAttrChanged);
            this.regEtCountry.setOnClickListener(mCallback59);
            TextViewBindingAdapter.setTextWatcher(this.regEtCountry, null, null, null, regEtCountryandroidTextAttrChanged);
            this.regEtState.setOnClickListener(mCallback60);
            TextViewBindingAdapter.setTextWatcher(this.regEtState, null, null, null, regEtStateandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.regStateFreeTxt, null, null, null, regStateFreeTxtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            // Bits 0x130 mean MemCitizen changed, content changed, or a full pass.
            TextViewBindingAdapter.setText(this.regEtCitizen, contentMemCitizenAndroidDatabindingCollectionsDynamicConverterDataBinderObservableHelperAndroidDatabindingCollectionsDynamicConverterDataBinderStringHelperGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            TextViewBindingAdapter.setText(this.regEtCity, contentMemCityAndroidDatabindingCollectionsDynamicConverterDataBinderObservableHelperAndroidDatabindingCollectionsDynamicConverterDataBinderStringHelperGet);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // Bits 0x111 mean MemCountry changed, content changed, or a full pass.
            TextViewBindingAdapter.setText(this.regEtCountry, contentMemCountryAndroidDatabindingCollectionsDynamicConverterDataBinderObservableHelperAndroidDatabindingCollectionsDynamicConverterDataBinderStringHelperGet);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            TextViewBindingAdapter.setText(this.regEtState, contentMemStateAndroidDatabindingCollectionsDynamicConverterDataBinderObservableHelperAndroidDatabindingCollectionsDynamicConverterDataBinderStringHelperGet);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            TextViewBindingAdapter.setText(this.regStateFreeTxt, contentMemStateTxtAndroidDatabindingCollectionsDynamicConverterDataBinderObservableHelperAndroidDatabindingCollectionsDynamicConverterDataBinderStringHelperGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickaction != null
        boolean clickactionJavaLangObjectNull = false;
        // clickaction
        RegistrationSecondfrag clickaction = mClickaction;



        // sourceId is the number each OnClickListener was built with. All four cases make the same
        // call, passing the clicked view as its only argument, and a null clickaction means the
        // click does nothing.
        switch(sourceId) {
            case 1: {
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {


                    // clickaction was read once into a local on entry, so the null check and this
                    // call see the same object even if setClickaction runs meanwhile.
                    clickaction.RegtwoAction(callbackArg_0);
                }
                break;
            }
            case 4: {
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {


                    clickaction.RegtwoAction(callbackArg_0);
                }
                break;
            }
            case 2: {
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {


                    clickaction.RegtwoAction(callbackArg_0);
                }
                break;
            }
            case 3: {
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {


                    clickaction.RegtwoAction(callbackArg_0);
                }
                break;
            }
        }
    }
}
