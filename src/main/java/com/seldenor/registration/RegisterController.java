/*
 * Holds two kinds of state. The answers are ObservableFields that notify their own bindings when
 * set. The row flags and labels are plain public fields whose setters call notifyChange, which
 * makes every binding on this object re-evaluate. Writing a flag or label field directly skips
 * that notification, so the layouts only see the new value after some later setter call.
 */
package com.seldenor.registration;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/**
 * The registration form: the member's answers (two-way bound by the registration layouts) and the
 * flags that show or hide the form's dependent rows. Each setter notifies the layouts.
 */
public class RegisterController extends BaseObservable {

    /**
     * Basic details of the member. The fields are final, so the layouts stay bound to the same
     * instances for the controller's life, and each answer starts as an empty string rather than
     * null.
     */
    public final ObservableField<String> MemProfileFor = new ObservableField<>(""), MemName = new ObservableField<>(""),
            MemDob = new ObservableField<>(""), MemMotherTongue = new ObservableField<>(""), MemReligion = new ObservableField<>(""),
            MemMobile = new ObservableField<>(""), MemPassword = new ObservableField<>(""), MemCcode = new ObservableField<>(""),
            MemEmail = new ObservableField<>("");
    /**
     * Community and location answers, each starting empty like the basic details.
     */
    public final ObservableField<String> MemCaste = new ObservableField<>(""), MemCasteTxt = new ObservableField<>(""),
            MemSubCaste = new ObservableField<>(""), MemSubcasteTxt = new ObservableField<>(""), MemGothram = new ObservableField<>(""),
            MemGothramTxt = new ObservableField<>(""), MemDosham = new ObservableField<>(""), MemCountry = new ObservableField<>(""),
            MemCitizen = new ObservableField<>(""), MemState = new ObservableField<>(""), MemStateTxt = new ObservableField<>(""),
            MemCity = new ObservableField<>(""), MemCityTxt = new ObservableField<>("");
    /**
     * Education, work, income, height, ancestry and description answers; aboutmelabel is an
     * ObservableField too, so it updates its binding on its own when set.
     */
    public final ObservableField<String> MemEducation = new ObservableField<>(""), MemEducationTxt = new ObservableField<>(""),
            MemOccupation = new ObservableField<>(""), MemEmployedin = new ObservableField<>(""), MemCurrency = new ObservableField<>(""),
            MemIncome = new ObservableField<>(""), MemIncomeRI = new ObservableField<>(""), MemHeight = new ObservableField<>(""),
            MemAncestrial = new ObservableField<>(""), MemAncestrialTxt = new ObservableField<>(""), MemDescription = new ObservableField<>(""),
            aboutmelabel = new ObservableField<>("");

    /** Row flags: a row shows while its flag is true. */
    public boolean castefreetxt, subcasteet, subcastefreetxt, gothramet, gothramtxt, doshamdet, setdosam_vis, childrenvis, childrenlivingvis,
            citizenvis, cityetvis, citytxtvis, stateetvis, statetxtvis, resistatvis, ancestrialvis, ancestxtvis, eduothers, unemployed;
    /**
     * These start empty so that a layout bound before any setter runs shows blank text rather than
     * null.
     */
    public String castelabel = "", subcastelabel = "", currencyConvert = "", regNameHint = "";

    /**
     * Every setter below follows the same pattern: assign, then notifyChange(). That refreshes all
     * of this object's bindings rather than one property, so each call triggers a full
     * re-evaluation.
     */
    public void setRegNameHint(String hint) { regNameHint = hint; notifyChange(); }

    /**
     * Both labels are set before a single notification, so the layouts never see one label updated
     * without the other.
     */
    public void setcastesubcasteHint(String caste, String subcaste) { castelabel = caste; subcastelabel = subcaste; notifyChange(); }

    public void castefreetxtvisibility(boolean show) { castefreetxt = show; notifyChange(); }

    public void subcastvisibility(boolean show) { subcasteet = show; notifyChange(); }

    public void subcastfreetxtvisibility(boolean show) { subcastefreetxt = show; notifyChange(); }

    public void setGothravis(boolean show) { gothramet = show; notifyChange(); }

    public void setGothratxtvis(boolean show) { gothramtxt = show; notifyChange(); }

    /**
     * seDoshamdetvis drives doshamdet, while setdosam drives the separate setdosam_vis flag.
     */
    public void seDoshamdetvis(boolean show) { doshamdet = show; notifyChange(); }

    public void setdosam(boolean show) { setdosam_vis = show; notifyChange(); }

    public void setChildrenvis(boolean show) { childrenvis = show; notifyChange(); }

    public void setChildrenlivingvis(boolean show) { childrenlivingvis = show; notifyChange(); }

    public void setCitizenvis(boolean show) { citizenvis = show; notifyChange(); }

    public void setCityselvis(boolean show) { cityetvis = show; notifyChange(); }

    public void setCitytxtvis(boolean show) { citytxtvis = show; notifyChange(); }

    public void setStateselvis(boolean show) { stateetvis = show; notifyChange(); }

    public void setStatetxtvis(boolean show) { statetxtvis = show; notifyChange(); }

    /**
     * The boolean flags default to false, so every dependent row starts hidden until its setter is
     * called with true.
     */
    public void setResistatvis(boolean show) { resistatvis = show; notifyChange(); }

    public void setAncesVis(boolean show) { ancestrialvis = show; notifyChange(); }

    public void setAncestxtVis(boolean show) { ancestxtvis = show; notifyChange(); }

    public void setEduOthersVis(boolean show) { eduothers = show; notifyChange(); }

    /**
     * The unemployed flag is set like any other flag; the controller does not change income or
     * occupation answers here.
     */
    public void setUnemployedvis(boolean show) { unemployed = show; notifyChange(); }

    /**
     * The converted-currency text is stored as given and shown through the same full notification.
     */
    public void setcurrencyConvert(String text) { currencyConvert = text; notifyChange(); }
}
