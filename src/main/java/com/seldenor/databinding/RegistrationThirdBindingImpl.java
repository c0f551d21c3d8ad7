/*
 * Binds the views of a registration form to a RegisterController model and to a
 * RegistrationThirdfrag click handler, which arrive through setVariable or their setters. Changes
 * come in through onFieldChange, which sets bits in a shared dirty mask. They go out through
 * executeBindings, which copies and clears that mask, rereads only the values whose bits are set,
 * and pushes them into view text and visibility. Text typed into the fields flows back through
 * text watchers to the InverseBindingListener fields, which write it into the model's
 * ObservableField members. Clicks on thirteen views pass through numbered callbacks into
 * _internalCallbackOnClick, which reads the click handler at the moment of the click.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged;
import androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged;
import androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged;

import com.seldenor.R;

/**
 * Implements the click listener contract so that each numbered callback object can route a click
 * back here along with its number. The view fields it fills are inherited from
 * RegistrationThirdBinding and are assigned through the super constructor call.
 */
public class RegistrationThirdBindingImpl extends RegistrationThirdBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout includes no other layouts whose bindings would have to be
     * built alongside this one.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that has an id but no binding expression to its slot in
     * the bindings array, so mapBindings can find these views by id. These slots run from 22 to
     * 43, after slots 0 to 21, which hold the views that carry binding expressions and are found
     * through the tags that the constructor later clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reg_complete_scroll, 22);
        sViewsWithIds.put(R.id.regsitration_complete, 23);
        sViewsWithIds.put(R.id.regcompletetoptxt, 24);
        sViewsWithIds.put(R.id.errHeightTxt, 25);
        sViewsWithIds.put(R.id.regPhysicalStatus, 26);
        sViewsWithIds.put(R.id.errPhysicalTxt, 27);
        sViewsWithIds.put(R.id.errEducationTxt, 28);
        sViewsWithIds.put(R.id.errEducationFreeTxt, 29);
        sViewsWithIds.put(R.id.errEmployedinTxt, 30);
        sViewsWithIds.put(R.id.errOccupationTxt, 31);
        sViewsWithIds.put(R.id.curr_label, 32);
        sViewsWithIds.put(R.id.errannualIncome, 33);
        sViewsWithIds.put(R.id.regFamilyStat, 34);
        sViewsWithIds.put(R.id.errFamilyStatTxt, 35);
        sViewsWithIds.put(R.id.regFamilytyp, 36);
        sViewsWithIds.put(R.id.errFamilytypTxt, 37);
        sViewsWithIds.put(R.id.regFamilyVal, 38);
        sViewsWithIds.put(R.id.errFamilyValTxt, 39);
        sViewsWithIds.put(R.id.errAncestrialTxt, 40);
        sViewsWithIds.put(R.id.errAncestrialfreeTxt, 41);
        sViewsWithIds.put(R.id.descriptionCount, 42);
        sViewsWithIds.put(R.id.errAboutmeTxt, 43);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views that carry binding expressions but have no field in the superclass, so they are
     * reached only through array slots 14, 16 and 3 and are kept here. executeBindings only ever
     * changes their visibility.
     */
    private final android.widget.TextView mboundView14;
    private final android.widget.TextView mboundView16;
    private final android.widget.TextView mboundView3;
    // click listeners, one per callback id
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Each mCallbackN is created in the constructor with the number N and passes that number back
     * to _internalCallbackOnClick, which uses it to choose the action. The field names carry the
     * same number so the pairing stays visible.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;

    /**
     * Collects the layout's views into a 44-slot array and hands that array to the private
     * constructor, which does the real setup.
     */
    public RegistrationThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 44 is one more than the highest slot, 43, used in sViewsWithIds and in the constructor.
        // The array size and those slot numbers have to change together whenever the layout gains
        // or loses views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Assigns every slot of the bindings array to a typed field, clears the lookup tags, creates
     * the click callbacks and requests the first full bind.
     */
    private RegistrationThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local field ids, 0 to 12, that updateRegistration and onFieldChange
        // use to watch observable values. The casts that follow must stay in the exact order of
        // the superclass constructor's parameters. Each slot index must also match the view's real
        // type in the layout, or the cast throws ClassCastException during inflation.
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ScrollView) bindings[22]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Spinner) bindings[34]
            , (android.widget.Spinner) bindings[38]
            , (android.widget.RadioGroup) bindings[36]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.Spinner) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            );
        // Clears the tags that mapBindings used to find the views with binding expressions, so
        // those marker values do not stay on the views once they have been located.
        this.aboutYou.setTag(null);
        this.currencyConvert.setTag(null);
        this.incomeLay.setTag(null);
        // The root RelativeLayout sits in slot 0 and has no field in the superclass, so it is kept
        // in a field of this class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.needHelp.setTag(null);
        this.regAncestrialTxt.setTag(null);
        this.regEducationFreeTxt.setTag(null);
        this.regEmployedin.setTag(null);
        this.regEtAboutme.setTag(null);
        this.regEtAncestrial.setTag(null);
        this.regEtCcode.setTag(null);
        this.regEtEducation.setTag(null);
        this.regEtHeight.setTag(null);
        this.regEtIncome.setTag(null);
        this.regEtIncomeRI.setTag(null);
        this.regEtOccupation.setTag(null);
        this.regJointfam.setTag(null);
        this.regNuclearfam.setTag(null);
        this.regSubmitThree.setTag(null);
        // Tags the root view with this binding, so the library can return this existing binding
        // for the view instead of building a new one.
        setRootTag(root);
        // listeners
        mCallback2 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        // Callback numbers 1 to 13 are created in no particular order. Only the number passed in
        // matters, because executeBindings attaches each callback to a view and
        // _internalCallbackOnClick dispatches on that number.
        mCallback12 = new com.seldenor.generated.callback.OnClickListener(this, 12);
        mCallback6 = new com.seldenor.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.seldenor.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.seldenor.generated.callback.OnClickListener(this, 10);
        mCallback1 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.seldenor.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.seldenor.generated.callback.OnClickListener(this, 9);
        mCallback11 = new com.seldenor.generated.callback.OnClickListener(this, 11);
        mCallback3 = new com.seldenor.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.seldenor.generated.callback.OnClickListener(this, 13);
        mCallback4 = new com.seldenor.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.seldenor.generated.callback.OnClickListener(this, 7);
        // Marks everything dirty so that the first executeBindings pass sets text, visibility,
        // listeners and text watchers from the current state, even if no variable has been set
        // yet.
        invalidateAll();
    }

    /**
     * Replaces the whole dirty mask with bit 14 alone. Every mask tested in executeBindings
     * includes 0x4000, so the next pass redoes every binding, including the one-time setup of
     * listeners and text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags is shared with the setters and the onFieldChange handlers, which may
                // run on other threads, so every read or write of it takes this object's lock. Its
                // field initializer of all ones is overwritten here during construction.
                mDirtyFlags = 0x4000L;
        }
        // Schedules an executeBindings pass instead of running one now. Several changes recorded
        // before that pass all end up in the same mask and are handled together.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, from the moment a change is recorded until
     * executeBindings takes and clears the mask.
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
     * Dispatches on the variable id: 5 sets the click handler and 7 sets the model. Any other id
     * returns false, telling the caller that this layout has no such variable. A value of the
     * wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setClickaction((com.seldenor.registration.RegistrationThirdfrag) variable);
        }
        else if (7 == variableId) {
            setContent((com.seldenor.registration.RegisterController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the click handler and sets bit 13. No mask in executeBindings tests 0x2000, so
     * nothing is rebound for it. The callbacks read mClickaction at each click, so a new handler
     * takes effect on the next click.
     */
    @Override
    public void setClickaction(com.seldenor.registration.RegistrationThirdfrag Clickaction) {
        this.mClickaction = Clickaction;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Stores the model, watches it as local field 3 and sets bit 3. Every data mask in
     * executeBindings contains 0x8, so the next pass rereads all model fields and re-registers
     * each ObservableField against the new model.
     */
    @Override
    public void setContent(com.seldenor.registration.RegisterController Content) {
        // updateRegistration drops the watch on the previously registered model, and passing null
        // stops watching local field 3 altogether.
        updateRegistration(3, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 7 changed. The rebind request after it
        // then picks up bit 3.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called when a watched object reports a change. localFieldId is the number the object was
     * registered under with updateRegistration, and returning true makes the library request a
     * rebind. The casts depend on the registrations made in setContent and executeBindings, so
     * changing a registration number means changing the matching case here too.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentMemEmployedin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeContentMemAncestrial((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeContentMemEducation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeContent((com.seldenor.registration.RegisterController) object, fieldId);
            case 4 :
                return onChangeContentMemHeight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeContentMemAncestrialTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeContentMemDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeContentMemEducationTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeContentAboutmelabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeContentMemIncome((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeContentMemOccupation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeContentMemCurrency((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeContentMemIncomeRI((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // A local field id with no case falls through to false, so no rebind is requested for it.
        return false;
    }
    /**
     * Each handler below sets one dirty bit, equal to two raised to its local field id, and
     * returns true only for field id 0, the id ObservableField.set reports. Any other field id is
     * ignored and causes no rebind. For example, setting MemEmployedin sets 0x1, and
     * executeBindings then reruns only the blocks whose masks include 0x1.
     */
    private boolean onChangeContentMemEmployedin(androidx.databinding.ObservableField<java.lang.String> ContentMemEmployed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemAncestrial(androidx.databinding.ObservableField<java.lang.String> ContentMemAncestrial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemEducation(androidx.databinding.ObservableField<java.lang.String> ContentMemEducation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The model itself triggers a rebind only on a whole-object change, field id 0. A change
     * reported for a single named property returns false here. The plain fields unemployed,
     * eduothers, ancestxtvis, ancestrialvis and currencyConvert are reread only through this bit
     * or through a full invalidation.
     */
    private boolean onChangeContent(com.seldenor.registration.RegisterController Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemHeight(androidx.databinding.ObservableField<java.lang.String> ContentMemHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bit values double with each local field id: id 5 gives 0x20, id 6 gives 0x40, and so on
     * up to id 12.
     */
    private boolean onChangeContentMemAncestrialTxt(androidx.databinding.ObservableField<java.lang.String> ContentMemAncestrialTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemDescription(androidx.databinding.ObservableField<java.lang.String> ContentMemDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemEducationTxt(androidx.databinding.ObservableField<java.lang.String> ContentMemEducationTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentAboutmelabel(androidx.databinding.ObservableField<java.lang.String> Contentaboutmelabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemIncome(androidx.databinding.ObservableField<java.lang.String> ContentMemIncome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemOccupation(androidx.databinding.ObservableField<java.lang.String> ContentMemOccupation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemCurrency(androidx.databinding.ObservableField<java.lang.String> ContentMemCurrency, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * The last local field id, 12, gives 0x1000. Bit 13 belongs to the click handler and bit 14 to
     * full invalidation, so a new observed field would need a bit not already listed in the flag
     * mapping, plus matching changes to the masks in executeBindings.
     */
    private boolean onChangeContentMemIncomeRI(androidx.databinding.ObservableField<java.lang.String> ContentMemIncomeRI, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views in two phases. First it computes only the values whose
     * dirty bits are set. Then it writes them to the views in a second set of checks that use the
     * same masks, so each value is written only when it was computed in the same pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means that a change recorded while this
            // pass runs sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A value that is skipped in the compute phase is also skipped in the write phase, because
        // both use the same mask. A skipped computation therefore never overwrites a view with its
        // null or 0 default.
        java.lang.String contentMemEmployedinGet = null;
        java.lang.String contentMemAncestrialGet = null;
        java.lang.String contentMemEducationGet = null;
        java.lang.String contentaboutmelabelGet = null;
        // Read once into a local so the whole pass works against one model, even if setContent
        // runs at the same time.
        com.seldenor.registration.RegisterController content = mContent;
        java.lang.String contentMemAncestrialTxtGet = null;
        java.lang.String contentMemDescriptionGet = null;
        int ancestrialvisGetVISIBLEVISIBLEGONE = 0;
        java.lang.String contentMemEducationTxtGet = null;
        int eduothersGetVISIBLEVISIBLEGONE = 0;
        java.lang.String contentMemHeightGet = null;
        java.lang.String contentMemIncomeGet = null;
        java.lang.String contentMemOccupationGet = null;
        java.lang.String contentMemCurrencyGet = null;
        int unemployedGetGONEVISIBLE = 0;
        java.lang.String contentMemIncomeRIGet = null;
        int ancestxtvisGetVISIBLEVISIBLEGONE = 0;
        java.lang.String contentCurrencyConvert = null;

        // 0x5fff covers bits 0 to 12 and bit 14, which are all the bits that feed a computed
        // value. Bit 13 (the click handler) on its own leads to no work here.
        if ((dirtyFlags & 0x5fffL) != 0) {


            // Only bit 3 (a new model or a whole-model change) or bit 14 (full invalidation)
            // triggers this block. The fields read here are plain fields with no individual watch.
            if ((dirtyFlags & 0x4008L) != 0) {
                    boolean contentAncestxtvis = false;
                    boolean contentAncestrialvis = false;
                    boolean contentUnemployed = false;
                    boolean contentEduothers = false;

                    // With no model, all four flags stay false. The views tied to ancestxtvis,
                    // ancestrialvis and eduothers then become GONE, incomeLay becomes VISIBLE, and
                    // currencyConvert gets null text.
                    if (content != null) {
                        // read content.ancestxtvis
                        contentAncestxtvis = content.ancestxtvis;
                        // read content.ancestrialvis
                        contentAncestrialvis = content.ancestrialvis;
                        // read content.currencyConvert
                        contentCurrencyConvert = content.currencyConvert;
                        // read content.unemployed
                        contentUnemployed = content.unemployed;
                        // read content.eduothers
                        contentEduothers = content.eduothers;
                    }
                    if ((dirtyFlags & 0x4008L) != 0) {
                        dirtyFlags |= contentAncestxtvis ? 0x40000L : 0x20000L;
                    }
                    if ((dirtyFlags & 0x4008L) != 0) {
                        dirtyFlags |= contentAncestrialvis ? 0x400000L : 0x200000L;
                    }
                    if ((dirtyFlags & 0x4008L) != 0) {
                        dirtyFlags |= contentUnemployed ? 0x100000L : 0x80000L;
                    }
                    if ((dirtyFlags & 0x4008L) != 0) {
                        dirtyFlags |= contentEduothers ? 0x10000L : 0x8000L;
                    }

                    // read content.ancestxtvis ? View.VISIBLE : View.GONE
                    ancestxtvisGetVISIBLEVISIBLEGONE = ((contentAncestxtvis) ? (View.VISIBLE) : View.GONE);
                    // read content.ancestrialvis ? View.VISIBLE : View.GONE
                    ancestrialvisGetVISIBLEVISIBLEGONE = ((contentAncestrialvis) ? (View.VISIBLE) : View.GONE);
                    // read content.unemployed ? View.GONE : View.VISIBLE
                    unemployedGetGONEVISIBLE = ((contentUnemployed) ? (View.GONE) : View.VISIBLE);
                    // read content.eduothers ? View.VISIBLE : View.GONE
                    eduothersGetVISIBLEVISIBLEGONE = ((contentEduothers) ? (View.VISIBLE) : View.GONE);
            }
            // Each block like this one runs when its own bit, the model bit 3 or bit 14 is set;
            // here 0x4009 is bit 0 plus 0x4008. It rereads the ObservableField from the model,
            // registers it again under the same local id and takes its current string.
            if ((dirtyFlags & 0x4009L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> contentMemEmployedin = null;

                    if (content != null) {
                        // read content.MemEmployedin
                        contentMemEmployedin = content.MemEmployedin;
                    }
                    // Registering again matters after the model is swapped. It moves the watch
                    // from the old model's field to the new one, or removes the watch when the
                    // model or the field is null, so later set calls on the old field no longer
                    // trigger a rebind of this layout.
                    updateRegistration(0, contentMemEmployedin);

                    // A null field leaves the string null, which empties the view when the string
                    // is written below.
                    if (contentMemEmployedin != null) {
                        contentMemEmployedinGet = contentMemEmployedin.get();
                    }
            }
            // 0x400a is bit 1 for MemAncestrial plus the shared 0x4008. Registering under id 1
            // matches case 1 in onFieldChange.
            if ((dirtyFlags & 0x400aL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> contentMemAncestrial = null;

                    if (content != null) {
                        // read content.MemAncestrial
                        contentMemAncestrial = content.MemAncestrial;
                    }
                    updateRegistration(1, contentMemAncestrial);

                    if (contentMemAncestrial != null) {
                        contentMemAncestrialGet = contentMemAncestrial.get();
                    }
            }
            // 0x400c is bit 2 for MemEducation plus 0x4008, with local id 2 matching case 2.
            if ((dirtyFlags & 0x400cL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> contentMemEducation = null;

                    if (content != null) {
                        // read content.MemEducation
                        contentMemEducation = content.MemEducation;
                    }
                    updateRegistration(2, contentMemEducation);

                    if (contentMemEducation != null) {
                        contentMemEducationGet = contentMemEducation.get();
                    }
            }
            // A worked case: a set call on MemHeight records 0x10. Since 0x10 & 0x4018 is nonzero,
            // this block rereads the height. A mask such as 0x4028 gives 0, so its block is
            // skipped, and only regEtHeight is rewritten.
            if ((dirtyFlags & 0x4018L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> contentMemHeight = null;

                    if (content != null) {
                        // read content.MemHeight
                        contentMemHeight = content.MemHeight;
                    }
                    // Local field id 4 must match case 4 in onFieldChange, which sets the 0x10 bit
                    // tested above.
                    updateRegistration(4, contentMemHeight);

                    if (contentMemHeight != null) {
                        contentMemHeightGet = contentMemHeight.get();
                    }
            }
            // 0x4028 pairs bit 5, MemAncestrialTxt, with 0x4008. The string goes to
            // regAncestrialTxt.
            if ((dirtyFlags & 0x4028L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> contentMemAncestrialTxt = null;

                    if (content != null) {
                        // read content.MemAncestrialTxt
                        contentMemAncestrialTxt = content.MemAncestrialTxt;
                    }
                    updateRegistration(5, contentMemAncestrialTxt);

                    if (contentMemAncestrialTxt != null) {
                        contentMemAncestrialTxtGet = contentMemAncestrialTxt.get();
                    }
            }
            // 0x4048 pairs bit 6, MemDescription, with 0x4008. The string goes to regEtAboutme.
            if ((dirtyFlags & 0x4048L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> contentMemDescription = null;

                    if (content != null) {
                        // read content.MemDescription
                        contentMemDescription = content.MemDescription;
                    }
                    updateRegistration(6, contentMemDescription);

                    if (contentMemDescription != null) {
                        contentMemDescriptionGet = contentMemDescription.get();
                    }
            }
            // 0x4088 pairs bit 7, MemEducationTxt, with 0x4008. The string goes to
            // regEducationFreeTxt.
            if ((dirtyFlags & 0x4088L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> contentMemEducationTxt = null;

                    if (content != null) {
                        // read content.MemEducationTxt
                        contentMemEducationTxt = content.MemEducationTxt;
                    }
                    updateRegistration(7, contentMemEducationTxt);

                    if (contentMemEducationTxt != null) {
                        contentMemEducationTxtGet = contentMemEducationTxt.get();
                    }
            }
            // aboutmelabel is bound both ways to aboutYou, a TextView, through the same kind of
            // text watcher the EditTexts use.
            if ((dirtyFlags & 0x4108L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> contentaboutmelabel = null;

                    if (content != null) {
                        // read content.aboutmelabel
                        contentaboutmelabel = content.aboutmelabel;
                    }
                    updateRegistration(8, contentaboutmelabel);

                    if (contentaboutmelabel != null) {
                        contentaboutmelabelGet = contentaboutmelabel.get();
                    }
            }
            // 0x4208 pairs bit 9, MemIncome, with 0x4008. The string goes to regEtIncome.
            if ((dirtyFlags & 0x4208L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> contentMemIncome = null;

                    if (content != null) {
                        // read content.MemIncome
                        contentMemIncome = content.MemIncome;
                    }
                    updateRegistration(9, contentMemIncome);

                    if (contentMemIncome != null) {
                        contentMemIncomeGet = contentMemIncome.get();
                    }
            }
            // 0x4408 pairs bit 10, MemOccupation, with 0x4008. The string goes to regEtOccupation.
            if ((dirtyFlags & 0x4408L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> contentMemOccupation = null;

                    if (content != null) {
                        // read content.MemOccupation
                        contentMemOccupation = content.MemOccupation;
                    }
                    updateRegistration(10, contentMemOccupation);

                    if (contentMemOccupation != null) {
                        contentMemOccupationGet = contentMemOccupation.get();
                    }
            }
            // MemCurrency is shown in regEtCcode. The separate currencyConvert text is a plain
            // model field that is refreshed only through bit 3 or bit 14.
            if ((dirtyFlags & 0x4808L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> contentMemCurrency = null;

                    if (content != null) {
                        // read content.MemCurrency
                        contentMemCurrency = content.MemCurrency;
                    }
                    updateRegistration(11, contentMemCurrency);

                    if (contentMemCurrency != null) {
                        contentMemCurrencyGet = contentMemCurrency.get();
                    }
            }
            // 0x5008 is 0x1000 for MemIncomeRI plus the shared 0x4008, which makes it the only
            // mask here that starts with 0x5.
            if ((dirtyFlags & 0x5008L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> contentMemIncomeRI = null;

                    if (content != null) {
                        // read content.MemIncomeRI
                        contentMemIncomeRI = content.MemIncomeRI;
                    }
                    updateRegistration(12, contentMemIncomeRI);

                    if (contentMemIncomeRI != null) {
                        contentMemIncomeRIGet = contentMemIncomeRI.get();
                    }
            }
        }
        // The write phase starts here and reuses each mask from the compute phase, beginning with
        // the label text for aboutYou.
        if ((dirtyFlags & 0x4108L) != 0) {

            TextViewBindingAdapter.setText(this.aboutYou, contentaboutmelabelGet);
        }
        // Runs only on full invalidation, so each click listener and text watcher is attached once
        // rather than on every data change. After a later invalidateAll they are attached again,
        // and setTextWatcher removes the watcher it stored earlier for that view before adding the
        // new one.
        if ((dirtyFlags & 0x4000L) != 0) {

            // The watcher calls aboutYouTextAttrChanged after each edit, and that listener copies
            // the new text into the model. The three nulls mean there are no before-change or
            // on-change hooks.
            TextViewBindingAdapter.setTextWatcher(this.aboutYou, (BeforeTextChanged)null, (OnTextChanged)null, (AfterTextChanged)null, aboutYouTextAttrChanged);
            // needHelp gets only a click listener. Fields such as regEmployedin get two routes: a
            // click route to the handler and a text route back to the model.
            this.needHelp.setOnClickListener(mCallback12);
            this.regAncestrialTxt.setOnClickListener(mCallback11);
            TextViewBindingAdapter.setTextWatcher(this.regAncestrialTxt, (BeforeTextChanged)null, (OnTextChanged)null, (AfterTextChanged)null, regAncestrialTxtTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.regEducationFreeTxt, (BeforeTextChanged)null, (OnTextChanged)null, (AfterTextChanged)null, regEducationFreeTxtTextAttrChanged);
            this.regEmployedin.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.regEmployedin, (BeforeTextChanged)null, (OnTextChanged)null, (AfterTextChanged)null, regEmployedinTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.regEtAboutme, (BeforeTextChanged)null, (OnTextChanged)null, (AfterTextChanged)null, regEtAboutmeTextAttrChanged);
            this.regEtAncestrial.setOnClickListener(mCallback10);
            TextViewBindingAdapter.setTextWatcher(this.regEtAncestrial, (BeforeTextChanged)null, (OnTextChanged)null, (AfterTextChanged)null, regEtAncestrialTextAttrChanged);
            this.regEtCcode.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.regEtCcode, (BeforeTextChanged)null, (OnTextChanged)null, (AfterTextChanged)null, regEtCcodeTextAttrChanged);
            this.regEtEducation.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.regEtEducation, (BeforeTextChanged)null, (OnTextChanged)null, (AfterTextChanged)null, regEtEducationTextAttrChanged);
            this.regEtHeight.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.regEtHeight, (BeforeTextChanged)null, (OnTextChanged)null, (AfterTextChanged)null, regEtHeightTextAttrChanged);
            this.regEtIncome.setOnClickListener(mCallback7);
            TextViewBindingAdapter.setTextWatcher(this.regEtIncome, (BeforeTextChanged)null, (OnTextChanged)null, (AfterTextChanged)null, regEtIncomeTextAttrChanged);
            this.regEtIncomeRI.setOnClickListener(mCallback6);
            TextViewBindingAdapter.setTextWatcher(this.regEtIncomeRI, (BeforeTextChanged)null, (OnTextChanged)null, (AfterTextChanged)null, regEtIncomeRITextAttrChanged);
            this.regEtOccupation.setOnClickListener(mCallback4);
            TextViewBindingAdapter.setTextWatcher(this.regEtOccupation, (BeforeTextChanged)null, (OnTextChanged)null, (AfterTextChanged)null, regEtOccupationTextAttrChanged);
            // The two family radio buttons share radioAction through callbacks 8 and 9. The other
            // callback numbers lead to RegThreeActions or RegRIIncome.
            this.regJointfam.setOnClickListener(mCallback8);
            this.regNuclearfam.setOnClickListener(mCallback9);
            this.regSubmitThree.setOnClickListener(mCallback13);
        }
        // Visibility follows the four model flags. incomeLay is GONE when unemployed is true and
        // VISIBLE otherwise. mboundView14 and regEtAncestrial follow ancestrialvis, mboundView16
        // and regAncestrialTxt follow ancestxtvis, and mboundView3 and regEducationFreeTxt follow
        // eduothers, each VISIBLE when its flag is true and GONE when it is false.
        if ((dirtyFlags & 0x4008L) != 0) {

            TextViewBindingAdapter.setText(this.currencyConvert, contentCurrencyConvert);
            this.incomeLay.setVisibility(unemployedGetGONEVISIBLE);
            this.mboundView14.setVisibility(ancestrialvisGetVISIBLEVISIBLEGONE);
            this.mboundView16.setVisibility(ancestxtvisGetVISIBLEVISIBLEGONE);
            this.mboundView3.setVisibility(eduothersGetVISIBLEVISIBLEGONE);
            this.regAncestrialTxt.setVisibility(ancestxtvisGetVISIBLEVISIBLEGONE);
            this.regEducationFreeTxt.setVisibility(eduothersGetVISIBLEVISIBLEGONE);
            this.regEtAncestrial.setVisibility(ancestrialvisGetVISIBLEVISIBLEGONE);
        }
        // From here on, each text view gets its string only when its own field, the model or
        // everything changed. TextViewBindingAdapter.setText leaves a view untouched when the text
        // is unchanged, so a value the inverse listener just wrote back from the view does not set
        // the same text again.
        if ((dirtyFlags & 0x4028L) != 0) {

            TextViewBindingAdapter.setText(this.regAncestrialTxt, contentMemAncestrialTxtGet);
        }
        if ((dirtyFlags & 0x4088L) != 0) {

            TextViewBindingAdapter.setText(this.regEducationFreeTxt, contentMemEducationTxtGet);
        }
        // regEmployedin receives the string from MemEmployedin under mask 0x4009, the same mask
        // that read it.
        if ((dirtyFlags & 0x4009L) != 0) {

            TextViewBindingAdapter.setText(this.regEmployedin, contentMemEmployedinGet);
        }
        if ((dirtyFlags & 0x4048L) != 0) {

            TextViewBindingAdapter.setText(this.regEtAboutme, contentMemDescriptionGet);
        }
        // regEtAncestrial receives MemAncestrial under 0x400a, and its visibility is set
        // separately by the ancestrialvis block above.
        if ((dirtyFlags & 0x400aL) != 0) {

            TextViewBindingAdapter.setText(this.regEtAncestrial, contentMemAncestrialGet);
        }
        if ((dirtyFlags & 0x4808L) != 0) {

            TextViewBindingAdapter.setText(this.regEtCcode, contentMemCurrencyGet);
        }
        if ((dirtyFlags & 0x400cL) != 0) {

            TextViewBindingAdapter.setText(this.regEtEducation, contentMemEducationGet);
        }
        if ((dirtyFlags & 0x4018L) != 0) {

            TextViewBindingAdapter.setText(this.regEtHeight, contentMemHeightGet);
        }
        if ((dirtyFlags & 0x4208L) != 0) {

            TextViewBindingAdapter.setText(this.regEtIncome, contentMemIncomeGet);
        }
        // MemIncomeRI uses bit 12, so a change to it alone rewrites only regEtIncomeRI.
        if ((dirtyFlags & 0x5008L) != 0) {

            TextViewBindingAdapter.setText(this.regEtIncomeRI, contentMemIncomeRIGet);
        }
        if ((dirtyFlags & 0x4408L) != 0) {

            TextViewBindingAdapter.setText(this.regEtOccupation, contentMemOccupationGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number the callback was created with in the constructor. Every case
        // copies mClickaction to a local before the null check, so another thread clearing the
        // handler between the check and the call cannot cause a NullPointerException. While no
        // handler is set, a click does nothing, and ids outside 1 to 13 match no case.
        switch(sourceId) {
            // Callback 1 comes from regEtHeight. RegThreeActions receives the clicked view, and
            // one handler method takes every such click along with that view.
            case 1: {
                // localize variables for thread safety
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;



                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {




                    clickaction.RegThreeActions(callbackArg_0);
                }
                break;
            }
            // Callback 2 comes from regEtEducation and goes to RegThreeActions with the view.
            case 2: {
                // localize variables for thread safety
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;



                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {




                    clickaction.RegThreeActions(callbackArg_0);
                }
                break;
            }
            // Callback 3 comes from regEmployedin, which also has a text watcher.
            case 3: {
                // localize variables for thread safety
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;



                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {




                    clickaction.RegThreeActions(callbackArg_0);
                }
                break;
            }
            // Callback 4 comes from regEtOccupation.
            case 4: {
                // localize variables for thread safety
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;



                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {




                    clickaction.RegThreeActions(callbackArg_0);
                }
                break;
            }
            // Callback 5 comes from regEtCcode, the field bound to MemCurrency.
            case 5: {
                // localize variables for thread safety
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;



                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {




                    clickaction.RegThreeActions(callbackArg_0);
                }
                break;
            }
            // Callback 6 comes from regEtIncomeRI. It is the only case that calls RegRIIncome,
            // which takes no view argument.
            case 6: {
                // localize variables for thread safety
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;



                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {




                    clickaction.RegRIIncome();
                }
                break;
            }
            // Callback 7 comes from regEtIncome.
            case 7: {
                // localize variables for thread safety
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;



                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {




                    clickaction.RegThreeActions(callbackArg_0);
                }
                break;
            }
            // Callback 8 comes from the regJointfam radio button and passes the clicked view to
            // radioAction.
            case 8: {
                // localize variables for thread safety
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;



                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {




                    clickaction.radioAction(callbackArg_0);
                }
                break;
            }
            // Callback 9 comes from the regNuclearfam radio button, the other caller of
            // radioAction.
            case 9: {
                // localize variables for thread safety
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;



                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {




                    clickaction.radioAction(callbackArg_0);
                }
                break;
            }
            // Callback 10 comes from regEtAncestrial.
            case 10: {
                // localize variables for thread safety
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;



                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {




                    clickaction.RegThreeActions(callbackArg_0);
                }
                break;
            }
            // Callback 11 comes from regAncestrialTxt.
            case 11: {
                // localize variables for thread safety
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;



                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {




                    clickaction.RegThreeActions(callbackArg_0);
                }
                break;
            }
            // Callback 12 comes from needHelp.
            case 12: {
                // localize variables for thread safety
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;



                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {




                    clickaction.RegThreeActions(callbackArg_0);
                }
                break;
            }
            // Callback 13 comes from regSubmitThree.
            case 13: {
                // localize variables for thread safety
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;



                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {




                    clickaction.RegThreeActions(callbackArg_0);
                }
                break;
            }
        }
    }
        /**
         * Each InverseBindingListener below is the return path of a two-way binding. A text
         * watcher attached in executeBindings calls onChange after the view's text changes, and
         * onChange writes the text as a String into the model's matching ObservableField. The
         * model and the field are both null-checked, so edits made before setContent, or into a
         * null field, are dropped.
         */
        private InverseBindingListener aboutYouTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of content.aboutmelabel
                //         is content.aboutmelabel.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(aboutYou);
                // localize variables for thread safety
                // content
                com.seldenor.registration.RegisterController content = mContent;
                // content.aboutmelabel
                androidx.databinding.ObservableField<java.lang.String> contentaboutmelabel = null;
                // content.aboutmelabel != null
                boolean contentAboutmelabelJavaLangObjectNull = false;
                // content != null
                boolean contentJavaLangObjectNull = false;



                // mContent was copied to a local above, so a setContent call racing with this edit
                // cannot swap the model between the check and the write.
                contentJavaLangObjectNull = (content) != (null);
                if (contentJavaLangObjectNull) {


                    contentaboutmelabel = content.aboutmelabel;

                    contentAboutmelabelJavaLangObjectNull = (contentaboutmelabel) != (null);
                    if (contentAboutmelabelJavaLangObjectNull) {




                        // set notifies the field's watchers, which through onFieldChange sets bit
                        // 0x100 and leads to a rebind that writes the same text back to aboutYou.
                        // The equality check in setText stops the round trip there.
                        contentaboutmelabel.set(callbackArg0);
                    }
                }
            }
        };
        /**
         * Writes edits made in regEtAboutme into MemDescription, the same string that
         * executeBindings writes back into that view.
         */
        private InverseBindingListener regEtAboutmeTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of content.MemDescription
                //         is content.MemDescription.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(regEtAboutme);
                // localize variables for thread safety
                // content.MemDescription != null
                boolean contentMemDescriptionJavaLangObjectNull = false;
                // content
                com.seldenor.registration.RegisterController content = mContent;
                // content != null
                boolean contentJavaLangObjectNull = false;
                // content.MemDescription
                androidx.databinding.ObservableField<java.lang.String> contentMemDescription = null;



                contentJavaLangObjectNull = (content) != (null);
                if (contentJavaLangObjectNull) {


                    contentMemDescription = content.MemDescription;

                    contentMemDescriptionJavaLangObjectNull = (contentMemDescription) != (null);
                    if (contentMemDescriptionJavaLangObjectNull) {




                        contentMemDescription.set(callbackArg0);
                    }
                }
            }
        };
        /**
         * Writes edits made in regEtAncestrial into MemAncestrial, which then sets dirty bit 0x2.
         */
        private InverseBindingListener regEtAncestrialTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of content.MemAncestrial
                //         is content.MemAncestrial.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(regEtAncestrial);
                // localize variables for thread safety
                // content.MemAncestrial
                androidx.databinding.ObservableField<java.lang.String> contentMemAncestrial = null;
                // content != null
                boolean contentJavaLangObjectNull = false;
                // content.MemAncestrial != null
                boolean contentMemAncestrialJavaLangObjectNull = false;
                // content
                com.seldenor.registration.RegisterController content = mContent;



                contentJavaLangObjectNull = (content) != (null);
                if (contentJavaLangObjectNull) {


                    contentMemAncestrial = content.MemAncestrial;

                    contentMemAncestrialJavaLangObjectNull = (contentMemAncestrial) != (null);
                    if (contentMemAncestrialJavaLangObjectNull) {




                        contentMemAncestrial.set(callbackArg0);
                    }
                }
            }
        };
        /**
         * Writes edits made in regEtCcode into MemCurrency. The currencyConvert text is not
         * touched by this path.
         */
        private InverseBindingListener regEtCcodeTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of content.MemCurrency
                //         is content.MemCurrency.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(regEtCcode);
                // localize variables for thread safety
                // content != null
                boolean contentJavaLangObjectNull = false;
                // content.MemCurrency
                androidx.databinding.ObservableField<java.lang.String> contentMemCurrency = null;
                // content
                com.seldenor.registration.RegisterController content = mContent;
                // content.MemCurrency != null
                boolean contentMemCurrencyJavaLangObjectNull = false;



                contentJavaLangObjectNull = (content) != (null);
                if (contentJavaLangObjectNull) {


                    contentMemCurrency = content.MemCurrency;

                    contentMemCurrencyJavaLangObjectNull = (contentMemCurrency) != (null);
                    if (contentMemCurrencyJavaLangObjectNull) {




                        contentMemCurrency.set(callbackArg0);
                    }
                }
            }
        };
        /**
         * Writes edits made in regEtEducation into MemEducation, which then sets dirty bit 0x4.
         */
        private InverseBindingListener regEtEducationTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of content.MemEducation
                //         is content.MemEducation.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(regEtEducation);
                // localize variables for thread safety
                // content.MemEducation
                androidx.databinding.ObservableField<java.lang.String> contentMemEducation = null;
                // content
                com.seldenor.registration.RegisterController content = mContent;
                // content != null
                boolean contentJavaLangObjectNull = false;
                // content.MemEducation != null
                boolean contentMemEducationJavaLangObjectNull = false;



                contentJavaLangObjectNull = (content) != (null);
                if (contentJavaLangObjectNull) {


                    contentMemEducation = content.MemEducation;

                    contentMemEducationJavaLangObjectNull = (contentMemEducation) != (null);
                    if (contentMemEducationJavaLangObjectNull) {




                        contentMemEducation.set(callbackArg0);
                    }
                }
            }
        };
        /**
         * Writes edits made in regEtHeight into MemHeight, which then sets dirty bit 0x10.
         */
        private InverseBindingListener regEtHeightTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of content.MemHeight
                //         is content.MemHeight.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(regEtHeight);
                // localize variables for thread safety
                // content.MemHeight
                androidx.databinding.ObservableField<java.lang.String> contentMemHeight = null;
                // content != null
                boolean contentJavaLangObjectNull = false;
                // content.MemHeight != null
                boolean contentMemHeightJavaLangObjectNull = false;
                // content
                com.seldenor.registration.RegisterController content = mContent;



                contentJavaLangObjectNull = (content) != (null);
                if (contentJavaLangObjectNull) {


                    contentMemHeight = content.MemHeight;

                    contentMemHeightJavaLangObjectNull = (contentMemHeight) != (null);
                    if (contentMemHeightJavaLangObjectNull) {




                        contentMemHeight.set(callbackArg0);
                    }
                }
            }
        };
        /**
         * Writes edits made in regEtIncome into MemIncome, which then sets dirty bit 0x200.
         */
        private InverseBindingListener regEtIncomeTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of content.MemIncome
                //         is content.MemIncome.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(regEtIncome);
                // localize variables for thread safety
                // content.MemIncome
                androidx.databinding.ObservableField<java.lang.String> contentMemIncome = null;
                // content
                com.seldenor.registration.RegisterController content = mContent;
                // content.MemIncome != null
                boolean contentMemIncomeJavaLangObjectNull = false;
                // content != null
                boolean contentJavaLangObjectNull = false;



                contentJavaLangObjectNull = (content) != (null);
                if (contentJavaLangObjectNull) {


                    contentMemIncome = content.MemIncome;

                    contentMemIncomeJavaLangObjectNull = (contentMemIncome) != (null);
                    if (contentMemIncomeJavaLangObjectNull) {




                        contentMemIncome.set(callbackArg0);
                    }
                }
            }
        };
        /**
         * Writes edits made in regEtIncomeRI into MemIncomeRI, which then sets dirty bit 0x1000.
         */
        private InverseBindingListener regEtIncomeRITextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of content.MemIncomeRI
                //         is content.MemIncomeRI.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(regEtIncomeRI);
                // localize variables for thread safety
                // content
                com.seldenor.registration.RegisterController content = mContent;
                // content != null
                boolean contentJavaLangObjectNull = false;
                // content.MemIncomeRI != null
                boolean contentMemIncomeRIJavaLangObjectNull = false;
                // content.MemIncomeRI
                androidx.databinding.ObservableField<java.lang.String> contentMemIncomeRI = null;



                contentJavaLangObjectNull = (content) != (null);
                if (contentJavaLangObjectNull) {


                    contentMemIncomeRI = content.MemIncomeRI;

                    contentMemIncomeRIJavaLangObjectNull = (contentMemIncomeRI) != (null);
                    if (contentMemIncomeRIJavaLangObjectNull) {




                        contentMemIncomeRI.set(callbackArg0);
                    }
                }
            }
        };
        /**
         * Writes edits made in regEtOccupation into MemOccupation, which then sets dirty bit
         * 0x400.
         */
        private InverseBindingListener regEtOccupationTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of content.MemOccupation
                //         is content.MemOccupation.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(regEtOccupation);
                // localize variables for thread safety
                // content != null
                boolean contentJavaLangObjectNull = false;
                // content.MemOccupation != null
                boolean contentMemOccupationJavaLangObjectNull = false;
                // content
                com.seldenor.registration.RegisterController content = mContent;
                // content.MemOccupation
                androidx.databinding.ObservableField<java.lang.String> contentMemOccupation = null;



                contentJavaLangObjectNull = (content) != (null);
                if (contentJavaLangObjectNull) {


                    contentMemOccupation = content.MemOccupation;

                    contentMemOccupationJavaLangObjectNull = (contentMemOccupation) != (null);
                    if (contentMemOccupationJavaLangObjectNull) {




                        contentMemOccupation.set(callbackArg0);
                    }
                }
            }
        };
        /**
         * Writes edits made in regEmployedin into MemEmployedin. This view also has click callback
         * 3, so both routes are active on it.
         */
        private InverseBindingListener regEmployedinTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of content.MemEmployedin
                //         is content.MemEmployedin.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(regEmployedin);
                // localize variables for thread safety
                // content.MemEmployedin != null
                boolean contentMemEmployedinJavaLangObjectNull = false;
                // content
                com.seldenor.registration.RegisterController content = mContent;
                // content != null
                boolean contentJavaLangObjectNull = false;
                // content.MemEmployedin
                androidx.databinding.ObservableField<java.lang.String> contentMemEmployedin = null;



                contentJavaLangObjectNull = (content) != (null);
                if (contentJavaLangObjectNull) {


                    contentMemEmployedin = content.MemEmployedin;

                    contentMemEmployedinJavaLangObjectNull = (contentMemEmployedin) != (null);
                    if (contentMemEmployedinJavaLangObjectNull) {




                        contentMemEmployedin.set(callbackArg0);
                    }
                }
            }
        };
        /**
         * Writes edits made in regAncestrialTxt into MemAncestrialTxt, which then sets dirty bit
         * 0x20.
         */
        private InverseBindingListener regAncestrialTxtTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of content.MemAncestrialTxt
                //         is content.MemAncestrialTxt.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(regAncestrialTxt);
                // localize variables for thread safety
                // content != null
                boolean contentJavaLangObjectNull = false;
                // content
                com.seldenor.registration.RegisterController content = mContent;
                // content.MemAncestrialTxt
                androidx.databinding.ObservableField<java.lang.String> contentMemAncestrialTxt = null;
                // content.MemAncestrialTxt != null
                boolean contentMemAncestrialTxtJavaLangObjectNull = false;



                contentJavaLangObjectNull = (content) != (null);
                if (contentJavaLangObjectNull) {


                    contentMemAncestrialTxt = content.MemAncestrialTxt;

                    contentMemAncestrialTxtJavaLangObjectNull = (contentMemAncestrialTxt) != (null);
                    if (contentMemAncestrialTxtJavaLangObjectNull) {




                        contentMemAncestrialTxt.set(callbackArg0);
                    }
                }
            }
        };
        /**
         * Writes edits made in regEducationFreeTxt into MemEducationTxt.
         */
        private InverseBindingListener regEducationFreeTxtTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of content.MemEducationTxt
                //         is content.MemEducationTxt.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(regEducationFreeTxt);
                // localize variables for thread safety
                // content.MemEducationTxt != null
                boolean contentMemEducationTxtJavaLangObjectNull = false;
                // content != null
                boolean contentJavaLangObjectNull = false;
                // content.MemEducationTxt
                androidx.databinding.ObservableField<java.lang.String> contentMemEducationTxt = null;
                // content
                com.seldenor.registration.RegisterController content = mContent;



                contentJavaLangObjectNull = (content) != (null);
                if (contentJavaLangObjectNull) {


                    contentMemEducationTxt = content.MemEducationTxt;

                    contentMemEducationTxtJavaLangObjectNull = (contentMemEducationTxt) != (null);
                    if (contentMemEducationTxtJavaLangObjectNull) {




                        // This write sets dirty bit 0x80 through onChangeContentMemEducationTxt.
                        // That is the same bit whose mask, 0x4088, writes this field back to
                        // regEducationFreeTxt.
                        contentMemEducationTxt.set(callbackArg0);
                    }
                }
            }
        };
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): content.MemEmployedin
            flag 1 (0x2L): content.MemAncestrial
            flag 2 (0x4L): content.MemEducation
            flag 3 (0x8L): content
            flag 4 (0x10L): content.MemHeight
            flag 5 (0x20L): content.MemAncestrialTxt
            flag 6 (0x40L): content.MemDescription
            flag 7 (0x80L): content.MemEducationTxt
            flag 8 (0x100L): content.aboutmelabel
            flag 9 (0x200L): content.MemIncome
            flag 10 (0x400L): content.MemOccupation
            flag 11 (0x800L): content.MemCurrency
            flag 12 (0x1000L): content.MemIncomeRI
            flag 13 (0x2000L): clickaction
            flag 14 (0x4000L): all bindings invalidated
            flag 15 (0x8000L): content.eduothers false
            flag 16 (0x10000L): content.eduothers true
            flag 17 (0x20000L): content.ancestxtvis false
            flag 18 (0x40000L): content.ancestxtvis true
            flag 19 (0x80000L): content.unemployed false
            flag 20 (0x100000L): content.unemployed true
            flag 21 (0x200000L): content.ancestrialvis false
            flag 22 (0x400000L): content.ancestrialvis true
        flag mapping end*/
}
