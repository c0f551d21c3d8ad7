/*
 * Binds a registration form's views to a RegisterController's observable string fields in both
 * directions, and forwards clicks on those views to a RegistrationFirstfrag held as the action.
 * The constructor pulls 41 views out of the layout with mapBindings, creates twelve click
 * listeners numbered 1 to 12, and calls invalidateAll so the first pass does full setup. Setters
 * and field-change callbacks set bits in mDirtyFlags under synchronized(this). executeBindings
 * takes and clears those bits, re-reads only the controller fields whose bits are set, and pushes
 * them into the views. Text typed into the EditTexts flows back through one InverseBindingListener
 * per field, and clicks flow back through _internalCallbackOnClick.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldenor.R;

/**
 * Serves as the Listener for the twelve OnClickListener objects built in the constructor. Each is
 * given this and a number, and _internalCallbackOnClick switches on that same number to choose
 * which method of the action to call.
 */
public class RegistrationFirstBindingImpl extends RegistrationFirstBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout hands no included layouts to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 17 to 40 of the bindings array, so mapBindings can find these views
     * by id. The views in slots 0 to 16 are not listed here; they are the ones whose tags the
     * constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, reg_one_scroll goes to slot 17, and the constructor casts bindings[17] to
        // ScrollView. Moving an id to another slot means changing the matching cast in the
        // constructor's argument list too.
        sViewsWithIds.put(R.id.reg_one_scroll, 17);
        sViewsWithIds.put(R.id.logo_kerala, 18);
        sViewsWithIds.put(R.id.main_background, 19);
        sViewsWithIds.put(R.id.text_on_image, 20);
        sViewsWithIds.put(R.id.text_on_image1, 21);
        sViewsWithIds.put(R.id.choose_lang_lay, 22);
        sViewsWithIds.put(R.id.choose_lang_txt, 23);
        sViewsWithIds.put(R.id.language_spinner, 24);
        sViewsWithIds.put(R.id.text1, 25);
        sViewsWithIds.put(R.id.errbywhomTxt, 26);
        sViewsWithIds.put(R.id.errNameTxt, 27);
        sViewsWithIds.put(R.id.regGender, 28);
        sViewsWithIds.put(R.id.errGenderTxt, 29);
        sViewsWithIds.put(R.id.dobDate, 30);
        sViewsWithIds.put(R.id.dobMonth, 31);
        sViewsWithIds.put(R.id.dobYear, 32);
        sViewsWithIds.put(R.id.errDobTxt, 33);
        sViewsWithIds.put(R.id.errreligiontxt, 34);
        sViewsWithIds.put(R.id.errMtongueTxt, 35);
        sViewsWithIds.put(R.id.errCcode, 36);
        sViewsWithIds.put(R.id.errMobileTxt, 37);
        sViewsWithIds.put(R.id.errEmailTxt, 38);
        sViewsWithIds.put(R.id.errPasswordTxt, 39);
        // Slot 40 is the highest index used, which is why mapBindings is asked for an array of 41.
        sViewsWithIds.put(R.id.regTermscond, 40);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Receives controller.regNameHint in executeBindings. Unlike most bound views, this one is
     * held as a field of this class.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final View.OnClickListener mMtongueClickListener;
    /**
     * Each listener is created once in the constructor with a fixed source number (this one is
     * 11). It is attached to its view only during an invalidate-all pass of executeBindings.
     */
    private final View.OnClickListener mShowPassClickListener;
    /**
     * Male and female (numbers 3 and 4) are the only listeners whose clicks reach GenderCheck;
     * every other number reaches RegOneActions.
     */
    private final View.OnClickListener mGenderMaleClickListener;
    private final View.OnClickListener mGenderFemaleClickListener;
    /**
     * Number 12, attached to regSubmitOne.
     */
    private final View.OnClickListener mSubmitClickListener;
    private final View.OnClickListener mCcodeClickListener;
    private final View.OnClickListener mDobClickListener;
    private final View.OnClickListener mLoginClickListener;
    private final View.OnClickListener mMobileClickListener;
    private final View.OnClickListener mReligionClickListener;
    private final View.OnClickListener mProfileForClickListener;
    private final View.OnClickListener mMobHintClickListener;

    /**
     * Copies regEtCcode's text into controller.MemCcode after each edit. It does nothing when the
     * controller or that field is null, so typing before setController changes only the view.
     * Setting the field fires onFieldChange, which sets bit 0x80 and schedules a pass that writes
     * the same text back through setText.
     */
    private InverseBindingListener regEtCcodeandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Runs from the text watcher that executeBindings attaches, so the text read here
                // already includes the edit.
                String regEtCcodeandroidTextString = TextViewBindingAdapter.getTextString(regEtCcode);
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.seldenor.registration.RegisterController controller = mController;
                // controller.MemCcode
                androidx.databinding.ObservableField<java.lang.String> controllerMemCcode = null;
                // controller.MemCcode != null
                boolean controllerMemCcodeJavaLangObjectNull = false;

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controllerMemCcode = controller.MemCcode;

                    controllerMemCcodeJavaLangObjectNull = (controllerMemCcode) != (null);
                    if (controllerMemCcodeJavaLangObjectNull) {
                        controllerMemCcode.set(regEtCcodeandroidTextString);
                    }
                }
            }
        };
    /**
     * Same round trip, from regEtDob into controller.MemDob (bit 0x4). This view also carries
     * click listener 5.
     */
    private InverseBindingListener regEtDobandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String regEtDobandroidTextString = TextViewBindingAdapter.getTextString(regEtDob);
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.seldenor.registration.RegisterController controller = mController;
                // controller.MemDob
                androidx.databinding.ObservableField<java.lang.String> controllerMemDob = null;
                // controller.MemDob != null
                boolean controllerMemDobJavaLangObjectNull = false;

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controllerMemDob = controller.MemDob;

                    controllerMemDobJavaLangObjectNull = (controllerMemDob) != (null);
                    if (controllerMemDobJavaLangObjectNull) {
                        controllerMemDob.set(regEtDobandroidTextString);
                    }
                }
            }
        };
    /**
     * From regEtEmail into controller.MemEmail (bit 0x100). This view has no click listener, so
     * typing is its only input path.
     */
    private InverseBindingListener regEtEmailandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String regEtEmailandroidTextString = TextViewBindingAdapter.getTextString(regEtEmail);
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.seldenor.registration.RegisterController controller = mController;
                // controller.MemEmail
                androidx.databinding.ObservableField<java.lang.String> controllerMemEmail = null;
                // controller.MemEmail != null
                boolean controllerMemEmailJavaLangObjectNull = false;

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controllerMemEmail = controller.MemEmail;

                    controllerMemEmailJavaLangObjectNull = (controllerMemEmail) != (null);
                    if (controllerMemEmailJavaLangObjectNull) {
                        controllerMemEmail.set(regEtEmailandroidTextString);
                    }
                }
            }
        };
    /**
     * From regEtMobileno into controller.MemMobile (bit 0x20). The view also carries click
     * listener 9.
     */
    private InverseBindingListener regEtMobilenoandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String regEtMobilenoandroidTextString = TextViewBindingAdapter.getTextString(regEtMobileno);
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.seldenor.registration.RegisterController controller = mController;
                // controller.MemMobile
                androidx.databinding.ObservableField<java.lang.String> controllerMemMobile = null;
                // controller.MemMobile != null
                boolean controllerMemMobileJavaLangObjectNull = false;

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controllerMemMobile = controller.MemMobile;

                    controllerMemMobileJavaLangObjectNull = (controllerMemMobile) != (null);
                    if (controllerMemMobileJavaLangObjectNull) {
                        controllerMemMobile.set(regEtMobilenoandroidTextString);
                    }
                }
            }
        };
    /**
     * From regEtMtongue into controller.MemMotherTongue (bit 0x8). The view also carries click
     * listener 7.
     */
    private InverseBindingListener regEtMtongueandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String regEtMtongueandroidTextString = TextViewBindingAdapter.getTextString(regEtMtongue);
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.seldenor.registration.RegisterController controller = mController;
                // controller.MemMotherTongue
                androidx.databinding.ObservableField<java.lang.String> controllerMemMotherTongue = null;
                // controller.MemMotherTongue != null
                boolean controllerMemMotherTongueJavaLangObjectNull = false;

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controllerMemMotherTongue = controller.MemMotherTongue;

                    controllerMemMotherTongueJavaLangObjectNull = (controllerMemMotherTongue) != (null);
                    if (controllerMemMotherTongueJavaLangObjectNull) {
                        controllerMemMotherTongue.set(regEtMtongueandroidTextString);
                    }
                }
            }
        };
    /**
     * From regEtName into controller.MemName (bit 0x2). No click listener is attached to this
     * view.
     */
    private InverseBindingListener regEtNameandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String regEtNameandroidTextString = TextViewBindingAdapter.getTextString(regEtName);
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.seldenor.registration.RegisterController controller = mController;
                // controller.MemName
                androidx.databinding.ObservableField<java.lang.String> controllerMemName = null;
                // controller.MemName != null
                boolean controllerMemNameJavaLangObjectNull = false;

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controllerMemName = controller.MemName;

                    controllerMemNameJavaLangObjectNull = (controllerMemName) != (null);
                    if (controllerMemNameJavaLangObjectNull) {
                        controllerMemName.set(regEtNameandroidTextString);
                    }
                }
            }
        };
    /**
     * From regEtPassword into controller.MemPassword (bit 0x40). No click listener is attached to
     * this view; regShowPass is a separate view with listener 11.
     */
    private InverseBindingListener regEtPasswordandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String regEtPasswordandroidTextString = TextViewBindingAdapter.getTextString(regEtPassword);
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.seldenor.registration.RegisterController controller = mController;
                // controller.MemPassword
                androidx.databinding.ObservableField<java.lang.String> controllerMemPassword = null;
                // controller.MemPassword != null
                boolean controllerMemPasswordJavaLangObjectNull = false;

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controllerMemPassword = controller.MemPassword;

                    controllerMemPasswordJavaLangObjectNull = (controllerMemPassword) != (null);
                    if (controllerMemPasswordJavaLangObjectNull) {
                        controllerMemPassword.set(regEtPasswordandroidTextString);
                    }
                }
            }
        };
    /**
     * From regEtProfilefor into controller.MemProfileFor (bit 0x1). The view also carries click
     * listener 2.
     */
    private InverseBindingListener regEtProfileforandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String regEtProfileforandroidTextString = TextViewBindingAdapter.getTextString(regEtProfilefor);
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.seldenor.registration.RegisterController controller = mController;
                // controller.MemProfileFor
                androidx.databinding.ObservableField<java.lang.String> controllerMemProfileFor = null;
                // controller.MemProfileFor != null
                boolean controllerMemProfileForJavaLangObjectNull = false;

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controllerMemProfileFor = controller.MemProfileFor;

                    controllerMemProfileForJavaLangObjectNull = (controllerMemProfileFor) != (null);
                    if (controllerMemProfileForJavaLangObjectNull) {
                        controllerMemProfileFor.set(regEtProfileforandroidTextString);
                    }
                }
            }
        };
    /**
     * From regEtReligion into controller.MemReligion (bit 0x10). The view also carries click
     * listener 6.
     */
    private InverseBindingListener regEtReligionandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String regEtReligionandroidTextString = TextViewBindingAdapter.getTextString(regEtReligion);
                // localize variables for thread safety
                // controller != null
                boolean controllerJavaLangObjectNull = false;
                // controller
                com.seldenor.registration.RegisterController controller = mController;
                // controller.MemReligion
                androidx.databinding.ObservableField<java.lang.String> controllerMemReligion = null;
                // controller.MemReligion != null
                boolean controllerMemReligionJavaLangObjectNull = false;

                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controllerMemReligion = controller.MemReligion;

                    controllerMemReligionJavaLangObjectNull = (controllerMemReligion) != (null);
                    if (controllerMemReligionJavaLangObjectNull) {
                        controllerMemReligion.set(regEtReligionandroidTextString);
                    }
                }
            }
        };

    /**
     * mapBindings walks the inflated root and returns an array of 41 views, placing each view
     * listed in sViewsWithIds at its mapped index.
     */
    public RegistrationFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to the superclass is the number of observable slots; it matches local ids 0 to
     * 9 used by updateRegistration and onFieldChange. Each cast below must line up with both the
     * superclass constructor's parameter order and the slot the view landed in. A mismatch fails
     * with ClassCastException when the layout is bound.
     */
    private RegistrationFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[30]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[31]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.RadioGroup) bindings[28]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ScrollView) bindings[17]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tags that mapBindings used to locate the bound views, leaving the tag free on
        // each of these views.
        this.loginNew.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.regEtCcode.setTag(null);
        this.regEtDob.setTag(null);
        this.regEtEmail.setTag(null);
        this.regEtMobileno.setTag(null);
        this.regEtMtongue.setTag(null);
        this.regEtName.setTag(null);
        this.regEtPassword.setTag(null);
        this.regEtProfilefor.setTag(null);
        this.regEtReligion.setTag(null);
        this.regGenderFemale.setTag(null);
        this.regGenderMale.setTag(null);
        this.regMobHint.setTag(null);
        this.regShowPass.setTag(null);
        this.regSubmitOne.setTag(null);
        // setRootTag records this binding on the root view, so the binding can be looked up from
        // that view later.
        setRootTag(root);
        // listeners
        mMtongueClickListener = new com.seldenor.generated.callback.OnClickListener(this, 7);
        mShowPassClickListener = new com.seldenor.generated.callback.OnClickListener(this, 11);
        mGenderMaleClickListener = new com.seldenor.generated.callback.OnClickListener(this, 3);
        mGenderFemaleClickListener = new com.seldenor.generated.callback.OnClickListener(this, 4);
        mSubmitClickListener = new com.seldenor.generated.callback.OnClickListener(this, 12);
        mCcodeClickListener = new com.seldenor.generated.callback.OnClickListener(this, 8);
        mDobClickListener = new com.seldenor.generated.callback.OnClickListener(this, 5);
        // Login is number 1. The numbers need not follow declaration order; they only have to
        // match the cases in _internalCallbackOnClick.
        mLoginClickListener = new com.seldenor.generated.callback.OnClickListener(this, 1);
        mMobileClickListener = new com.seldenor.generated.callback.OnClickListener(this, 9);
        mReligionClickListener = new com.seldenor.generated.callback.OnClickListener(this, 6);
        mProfileForClickListener = new com.seldenor.generated.callback.OnClickListener(this, 2);
        mMobHintClickListener = new com.seldenor.generated.callback.OnClickListener(this, 10);
        // Sets only bit 0x800, yet the first pass still attaches every listener and watcher and
        // reads every field, because 0x800 is part of each mask that executeBindings tests.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with 0x800 instead of OR-ing it in; that one bit is enough to force
     * a full pass. For example, 0xa01 & 0x800 is nonzero, so MemProfileFor is fetched,
     * re-registered and written to its view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // made before the next frame share one pass.
        requestRebind();
    }

    /**
     * Returns true from the moment any bit is set until executeBindings copies mDirtyFlags and
     * zeroes it.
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
     * Dispatches on the same ids that setAction and setController pass to notifyPropertyChanged: 2
     * for the action and 9 for the controller. Any other id returns false, so callers can tell the
     * variable does not belong to this layout. A value of the wrong type fails with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setAction((com.seldenor.registration.RegistrationFirstfrag) variable);
        }
        else if (9 == variableId) {
            setController((com.seldenor.registration.RegisterController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The action is not observed, so there is no updateRegistration here. Clicks read mAction at
     * the moment they happen, so a new action applies from the next click on.
     */
    @Override
    public void setAction(@Nullable com.seldenor.registration.RegistrationFirstfrag Action) {
        this.mAction = Action;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding that variable 2 has a new value.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setController(@Nullable com.seldenor.registration.RegisterController Controller) {
        // Moves the observer in slot 9 to the new controller, so later whole-object notifications
        // on it reach onChangeController; passing null simply drops the old one. Registering
        // before assigning mController keeps slot 9 and the field pointing at the same object once
        // the setter returns.
        updateRegistration(9, Controller);
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x200 is part of every field mask, so the next pass re-reads all nine fields and
            // regNameHint from the new controller.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Called when the observed object in slot localFieldId changes. The slot numbers match the
     * first argument of the updateRegistration calls in executeBindings and setController.
     * Returning true marks the change as relevant, and the base class then schedules a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeControllerMemProfileFor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeControllerMemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeControllerMemDob((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeControllerMemMotherTongue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeControllerMemReligion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeControllerMemMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeControllerMemPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeControllerMemCcode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeControllerMemEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeController((com.seldenor.registration.RegisterController) object, fieldId);
        }
        // Any other slot number leaves the flags untouched and returns false, so no rebind
        // follows.
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change that ObservableField.set reports, counts; any other
     * property id is ignored and causes no rebind. Bit 0x1 selects the MemProfileFor block in
     * executeBindings.
     */
    private boolean onChangeControllerMemProfileFor(androidx.databinding.ObservableField<java.lang.String> ControllerMemProfileFor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for MemName, setting bit 0x2.
     */
    private boolean onChangeControllerMemName(androidx.databinding.ObservableField<java.lang.String> ControllerMemName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for MemDob, setting bit 0x4.
     */
    private boolean onChangeControllerMemDob(androidx.databinding.ObservableField<java.lang.String> ControllerMemDob, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for MemMotherTongue, setting bit 0x8.
     */
    private boolean onChangeControllerMemMotherTongue(androidx.databinding.ObservableField<java.lang.String> ControllerMemMotherTongue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for MemReligion, setting bit 0x10.
     */
    private boolean onChangeControllerMemReligion(androidx.databinding.ObservableField<java.lang.String> ControllerMemReligion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for MemMobile, setting bit 0x20.
     */
    private boolean onChangeControllerMemMobile(androidx.databinding.ObservableField<java.lang.String> ControllerMemMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for MemPassword, setting bit 0x40.
     */
    private boolean onChangeControllerMemPassword(androidx.databinding.ObservableField<java.lang.String> ControllerMemPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for MemCcode, setting bit 0x80.
     */
    private boolean onChangeControllerMemCcode(androidx.databinding.ObservableField<java.lang.String> ControllerMemCcode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for MemEmail, setting bit 0x100.
     */
    private boolean onChangeControllerMemEmail(androidx.databinding.ObservableField<java.lang.String> ControllerMemEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the controller sets 0x200, the same bit setController sets, so
     * every field and regNameHint are read again. A notification for a single property id is
     * ignored.
     */
    private boolean onChangeController(com.seldenor.registration.RegisterController Controller, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pass that requestRebind schedules. For each field whose mask matches the taken
     * bits, it fetches the ObservableField from the controller, re-registers it in its slot and
     * reads its value. Only after all the reads does it touch any view. Each mask is the field's
     * own bit plus 0x200 (controller) and 0x800 (invalidate all).
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock. A change that lands while views are being
        // updated sets a fresh bit and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentValue is controller.regNameHint
        String controllerRegNameHint = null;
        // field currentValue is controller.MemProfileFor.getValue()
        String controllerMemProfileForValue = null;
        // field currentValue is controller
        com.seldenor.registration.RegisterController controller = mController;
        // field currentValue is controller.MemName
        androidx.databinding.ObservableField<java.lang.String> controllerMemName = null;
        // field currentValue is controller.MemProfileFor
        androidx.databinding.ObservableField<java.lang.String> controllerMemProfileFor = null;
        // field currentValue is controller.MemName.getValue()
        java.lang.String controllerMemNameValue = null;
        // field currentValue is controller.MemDob
        androidx.databinding.ObservableField<java.lang.String> controllerMemDob = null;
        // field currentValue is controller.MemDob.getValue()
        java.lang.String controllerMemDobValue = null;
        // field currentValue is controller.MemMotherTongue.getValue()
        java.lang.String controllerMemMotherTongueValue = null;
        // field currentValue is controller.MemMotherTongue
        androidx.databinding.ObservableField<java.lang.String> controllerMemMotherTongue = null;
        // field currentValue is controller.MemReligion.getValue()
        java.lang.String controllerMemReligionValue = null;
        // field currentValue is controller.MemReligion
        androidx.databinding.ObservableField<java.lang.String> controllerMemReligion = null;
        // field currentValue is controller.MemMobile
        androidx.databinding.ObservableField<java.lang.String> controllerMemMobile = null;
        // field currentValue is controller.MemMobile.getValue()
        java.lang.String controllerMemMobileValue = null;
        // field currentValue is controller.MemPassword
        androidx.databinding.ObservableField<java.lang.String> controllerMemPassword = null;
        // field currentValue is controller.MemCcode
        androidx.databinding.ObservableField<java.lang.String> controllerMemCcode = null;
        // field currentValue is controller.MemPassword.getValue()
        java.lang.String controllerMemPasswordValue = null;
        // field currentValue is controller.MemEmail
        androidx.databinding.ObservableField<java.lang.String> controllerMemEmail = null;
        // field currentValue is controller.MemEmail.getValue()
        java.lang.String controllerMemEmailValue = null;
        // field currentValue is controller.MemCcode.getValue()
        java.lang.String controllerMemCcodeValue = null;

        // 0xa01 is 0x800 | 0x200 | 0x1. For example, after typing into regEtProfilefor only 0x1 is
        // set, so this block and its matching setText run while the other eight field blocks are
        // skipped.
        if ((dirtyFlags & 0xa01L) != 0) {

                if (controller != null) {
                    // read controller.MemProfileFor
                    controllerMemProfileFor = controller.MemProfileFor;
                }
                // Runs even when the controller is null, so updateRegistration(0, null) stops
                // watching a field that belonged to an earlier controller. Re-registering on each
                // pass also follows a MemProfileFor instance that the controller has replaced.
                updateRegistration(0, controllerMemProfileFor);

                // A null field leaves the value null, and setText later receives that null.
                if (controllerMemProfileFor != null) {
                    // read controller.MemProfileFor.getValue()
                    controllerMemProfileForValue = controllerMemProfileFor.get();
                }
        }
        // 0xa02 selects MemName in slot 1. The blocks that follow keep this same shape, each with
        // its own bit and slot.
        if ((dirtyFlags & 0xa02L) != 0) {

                if (controller != null) {
                    // read controller.MemName
                    controllerMemName = controller.MemName;
                }
                updateRegistration(1, controllerMemName);

                if (controllerMemName != null) {
                    // read controller.MemName.getValue()
                    controllerMemNameValue = controllerMemName.get();
                }
        }
        if ((dirtyFlags & 0xa04L) != 0) {

                if (controller != null) {
                    // read controller.MemDob
                    controllerMemDob = controller.MemDob;
                }
                updateRegistration(2, controllerMemDob);

                if (controllerMemDob != null) {
                    // read controller.MemDob.getValue()
                    controllerMemDobValue = controllerMemDob.get();
                }
        }
        if ((dirtyFlags & 0xa08L) != 0) {

                if (controller != null) {
                    // read controller.MemMotherTongue
                    controllerMemMotherTongue = controller.MemMotherTongue;
                }
                updateRegistration(3, controllerMemMotherTongue);

                if (controllerMemMotherTongue != null) {
                    // read controller.MemMotherTongue.getValue()
                    controllerMemMotherTongueValue = controllerMemMotherTongue.get();
                }
        }
        if ((dirtyFlags & 0xa10L) != 0) {

                if (controller != null) {
                    // read controller.MemReligion
                    controllerMemReligion = controller.MemReligion;
                }
                updateRegistration(4, controllerMemReligion);

                if (controllerMemReligion != null) {
                    // read controller.MemReligion.getValue()
                    controllerMemReligionValue = controllerMemReligion.get();
                }
        }
        if ((dirtyFlags & 0xa20L) != 0) {

                if (controller != null) {
                    // read controller.MemMobile
                    controllerMemMobile = controller.MemMobile;
                }
                updateRegistration(5, controllerMemMobile);

                if (controllerMemMobile != null) {
                    // read controller.MemMobile.getValue()
                    controllerMemMobileValue = controllerMemMobile.get();
                }
        }
        if ((dirtyFlags & 0xa40L) != 0) {

                if (controller != null) {
                    // read controller.MemPassword
                    controllerMemPassword = controller.MemPassword;
                }
                updateRegistration(6, controllerMemPassword);

                if (controllerMemPassword != null) {
                    // read controller.MemPassword.getValue()
                    controllerMemPasswordValue = controllerMemPassword.get();
                }
        }
        if ((dirtyFlags & 0xa80L) != 0) {

                if (controller != null) {
                    // read controller.MemCcode
                    controllerMemCcode = controller.MemCcode;
                }
                updateRegistration(7, controllerMemCcode);

                if (controllerMemCcode != null) {
                    // read controller.MemCcode.getValue()
                    controllerMemCcodeValue = controllerMemCcode.get();
                }
        }
        // MemEmail's bit is 0x100, so its mask comes out as 0xb00; the block is otherwise the
        // same.
        if ((dirtyFlags & 0xb00L) != 0) {

                if (controller != null) {
                    // read controller.MemEmail
                    controllerMemEmail = controller.MemEmail;
                }
                updateRegistration(8, controllerMemEmail);

                if (controllerMemEmail != null) {
                    // read controller.MemEmail.getValue()
                    controllerMemEmailValue = controllerMemEmail.get();
                }
        }
        // regNameHint is a plain field, not an observable one, so no slot is registered for it. It
        // is read only when the controller bit or the invalidate bit is set. A change to it alone
        // reaches the view only after setController, a whole-object notify on the controller, or
        // invalidateAll.
        if ((dirtyFlags & 0xa00L) != 0) {

                if (controller != null) {
                    // read controller.regNameHint
                    controllerRegNameHint = controller.regNameHint;
                }
        }

        // Listener and watcher setup runs only on an invalidate-all pass. It therefore happens
        // once after construction rather than on every edit, and the same listener objects are
        // reused each time.
        if ((dirtyFlags & 0x800L) != 0) {
            this.loginNew.setOnClickListener(mLoginClickListener);
            this.regEtCcode.setOnClickListener(mCcodeClickListener);
            // With three null callbacks, setTextWatcher attaches only the inverse listener. That
            // listener fires on each text change and copies the text into controller.MemCcode.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtCcode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtCcodeandroidTextAttrChanged);
            this.regEtDob.setOnClickListener(mDobClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtDob, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtDobandroidTextAttrChanged);
            // regEtEmail gets only a watcher and no click listener, as do regEtName and
            // regEtPassword below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtEmailandroidTextAttrChanged);
            this.regEtMobileno.setOnClickListener(mMobileClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtMobileno, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtMobilenoandroidTextAttrChanged);
            this.regEtMtongue.setOnClickListener(mMtongueClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtMtongue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtMtongueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtPasswordandroidTextAttrChanged);
            this.regEtProfilefor.setOnClickListener(mProfileForClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtProfilefor, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtProfileforandroidTextAttrChanged);
            this.regEtReligion.setOnClickListener(mReligionClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtReligion, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtReligionandroidTextAttrChanged);
            // regGenderFemale and regGenderMale get listeners 4 and 3, and both end in
            // GenderCheck. loginNew, regMobHint, regShowPass and regSubmitOne get click listeners
            // only.
            this.regGenderFemale.setOnClickListener(mGenderFemaleClickListener);
            this.regGenderMale.setOnClickListener(mGenderMaleClickListener);
            this.regMobHint.setOnClickListener(mMobHintClickListener);
            this.regShowPass.setOnClickListener(mShowPassClickListener);
            this.regSubmitOne.setOnClickListener(mSubmitClickListener);
        }
        // regNameHint goes into mboundView3 whenever the controller or invalidate bit is set.
        if ((dirtyFlags & 0xa00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, controllerRegNameHint);
        }
        // Writing text into an EditText fires its watcher, and so the inverse listener, again.
        // TextViewBindingAdapter.setText skips the write when the new text matches what the view
        // already shows, including null against an empty view, which ends the round trip after one
        // pass.
        if ((dirtyFlags & 0xa80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtCcode, controllerMemCcodeValue);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtDob, controllerMemDobValue);
        }
        // Uses the same 0xb00 mask as the MemEmail read above.
        if ((dirtyFlags & 0xb00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtEmail, controllerMemEmailValue);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtMobileno, controllerMemMobileValue);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtMtongue, controllerMemMotherTongueValue);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtName, controllerMemNameValue);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            // The password value is written as plain text like every other field; any masking is
            // left to the view's own configuration.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtPassword, controllerMemPasswordValue);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtProfilefor, controllerMemProfileForValue);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtReligion, controllerMemReligionValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // action
        com.seldenor.registration.RegistrationFirstfrag action = mAction;
        // action != null
        boolean actionJavaLangObjectNull = false;

        // sourceId is the number given to each listener in the constructor. Numbers 3 and 4 go to
        // GenderCheck, and the other ten go to RegOneActions with the clicked view passed through,
        // so one handler serves all ten. Any other number does nothing.
        switch (sourceId) {
            // 1 is loginNew.
            case 1: {
                // Each case checks the action first, so a click that arrives before setAction, or
                // after the action is set to null, is dropped.
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.RegOneActions(callbackArg_0);
                }
                break;
            }
            // 2 is regEtProfilefor.
            case 2: {
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.RegOneActions(callbackArg_0);
                }
                break;
            }
            // 3 is regGenderMale.
            case 3: {
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.GenderCheck(callbackArg_0);
                }
                break;
            }
            // 4 is regGenderFemale.
            case 4: {
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.GenderCheck(callbackArg_0);
                }
                break;
            }
            // 5 is regEtDob.
            case 5: {
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.RegOneActions(callbackArg_0);
                }
                break;
            }
            // 6 is regEtReligion.
            case 6: {
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.RegOneActions(callbackArg_0);
                }
                break;
            }
            // 7 is regEtMtongue.
            case 7: {
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.RegOneActions(callbackArg_0);
                }
                break;
            }
            // 8 is regEtCcode.
            case 8: {
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.RegOneActions(callbackArg_0);
                }
                break;
            }
            // 9 is regEtMobileno.
            case 9: {
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.RegOneActions(callbackArg_0);
                }
                break;
            }
            // 10 is regMobHint.
            case 10: {
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.RegOneActions(callbackArg_0);
                }
                break;
            }
            // 11 is regShowPass.
            case 11: {
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.RegOneActions(callbackArg_0);
                }
                break;
            }
            // 12 is regSubmitOne, the last number in use; adding a listener needs a new number, a
            // new case here and an attachment in the invalidate-all block.
            case 12: {
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.RegOneActions(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller.MemProfileFor
        flag 1 (0x2L): controller.MemName
        flag 2 (0x4L): controller.MemDob
        flag 3 (0x8L): controller.MemMotherTongue
        flag 4 (0x10L): controller.MemReligion
        flag 5 (0x20L): controller.MemMobile
        flag 6 (0x40L): controller.MemPassword
        flag 7 (0x80L): controller.MemCcode
        flag 8 (0x100L): controller.MemEmail
        flag 9 (0x200L): controller
        flag 10 (0x400L): action
        flag 11 (0x800L): invalidate all
    flag mapping end*/
}
