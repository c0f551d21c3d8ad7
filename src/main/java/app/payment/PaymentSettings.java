/*
 * Keeps payment configuration in static fields shared across the app, most of the upper block
 * filled by applyProfileConfig from a packages response. That method also writes into the AppState
 * singleton, stores the encrypted mobile number and email in preferences, and can replace
 * ChooseUpgradePackages.NON_BANK_CITRUS. Fields in the blocks after the method are not touched by
 * it. Some fields are overwritten only when the response carries a non-null or non-empty value, so
 * an older value can survive a later response, while others are copied on every call.
 */
package app.payment;

import com.seldenor.AppState;
import com.seldenor.common.Constants;
import com.seldenor.upgrade.ChooseUpgradePackages;

import app.model.PaymentPackagesResponse;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

public class PaymentSettings {

    public static String paymentKey;
    public static String paymentMessage, paymentToken, paymentUrl;
    public static String helplineNumber;
    public static int paymentMode, paymentStatus, recurringEnabled, curatedFlag;
    public static Boolean defaultFlag = false;
    public static String gamoogaTag = "", numberOfPayments = "";
    public static int wapRegionalFlag = 0, citrusCreditMasterCardStatus = 0, citrusCreditVisaStatus = 0, citrusCreditMaestroStatus = 0, citrusCreditAmexStatus = 0, citrusCreditDiscoverStatus = 0, citrusDebitMasterCardStatus = 0, citrusDebitVisaStatus = 0, citrusDebitMaestroStatus = 0, citrusDebitAmexStatus = 0, citrusDebitDiscoverStatus = 0;
    public static int citrusCreditCardStatus = 0, citrusNetBankingStatus = 0, citrusDebitCardStatus = 0, citrusGatewayStatus = 0, juspayDebitCardStatus = 0, juspayCreditCardStatus = 0;
    public static int razorpayUpiEnabled = 0;
    public static String[] disabledNetBanks = new String[0];
    public static boolean paypalEnabled = false;
    public static String twinPackTitle = "";
    public static boolean removalEnabled = false;

    /** Stores the payment config returned in the response. */
    public static void applyProfileConfig(PaymentPackagesResponse resp) {

        // Reads the stored NUMBEROFPAYMENTS entry under "RememberPassword", with "" as the
        // fallback; the cast expects the stored value to be a String.
        String setNumberOfPayments;
        setNumberOfPayments = (String) UiUtils.getSecondaryFromNewMapOther("RememberPassword", "NUMBEROFPAYMENTS", "");
        // gamoogaTag changes only for a non-empty tag, so a null or empty GAMOOGATAG keeps the
        // previous value (initially "").
        if (resp.GAMOOGATAG != null && !resp.GAMOOGATAG.equalsIgnoreCase("")) {
            gamoogaTag = resp.GAMOOGATAG;
        }
        // With no stored count, numberOfPayments keeps whatever it held before; otherwise it
        // becomes the count combined with "R" by UiUtils.concatStrings.
        if (null != setNumberOfPayments && !setNumberOfPayments.equalsIgnoreCase("")) {
            numberOfPayments = UiUtils.concatStrings("R", setNumberOfPayments);
        }
        // Unlike the tag above, these values are copied on every call, whatever the response
        // holds.
        recurringEnabled = resp.RECURRINGENABLE;

        razorpayUpiEnabled = resp.RAZORPAYUPI;

        // Saved the TWINPACKTITLE string to a global variable
        twinPackTitle = resp.TWINPACKTITLE;

        // PAYPALENABLE goes to the AppState singleton's paypalflag; this method leaves
        // paypalEnabled in this class as it was.
        AppState.getInstance().paypalflag = resp.PAYPALENABLE;

        curatedFlag = resp.CURATEDFLAG;

        // Mobile and email are each stored encrypted under their own preference key only when
        // present, so a null leaves the stored preference untouched.
        if (resp.MOBILENO != null) {
            PreferenceHelper myPreference = new PreferenceHelper();
            myPreference.putValue("Mem_Mobile", Constants.getEncryptText(resp.MOBILENO));
        }
        if (resp.EMAILID != null) {
            PreferenceHelper myPreference = new PreferenceHelper();
            myPreference.putValue("Mem_Email", Constants.getEncryptText(resp.EMAILID));
        }
        // REMOVALFLAG is likewise written to AppState, not to removalEnabled here.
        AppState.getInstance().removal_flag = resp.REMOVALFLAG;
        // For member type "F", PAYMENTPROMOPAGEDISP is moved up to the current time whenever it
        // lies in the past; a timestamp still in the future is left alone.
        if (UiUtils.isMemberType("F")) {
            if (AppState.getInstance().PAYMENTPROMOPAGEDISP < System.currentTimeMillis()) {
                AppState.getInstance().updatePaymentPromoDisp(System.currentTimeMillis());
            }
        }
        // PAYMENTHELPLINE is dereferenced directly, so it must be non-null. PHONENO1 takes
        // precedence over PHONENO2, and if both are null helplineNumber keeps its old value.
        if (resp.PAYMENTHELPLINE.PHONENO1 != null) {
            helplineNumber = resp.PAYMENTHELPLINE.PHONENO1;

        } else if (resp.PAYMENTHELPLINE.PHONENO2 != null) {
            helplineNumber = resp.PAYMENTHELPLINE.PHONENO2;
        }
        // CITRUSPAY is dereferenced from here to the end of the method, so it must be non-null.
        if (String.valueOf(resp.CITRUSPAY.WAPREGIONALFLAG) != null) {
            wapRegionalFlag = resp.CITRUSPAY.WAPREGIONALFLAG;
        }
        // The disabled list is split on "~" when it is present and non-empty. A single bank with
        // no separator becomes a one-entry list.
        if (resp.CITRUSPAY.DISABLENETBANKINGLIST != null && !resp.CITRUSPAY.DISABLENETBANKINGLIST.equalsIgnoreCase("")) {
            // When the list is null or empty, NON_BANK_CITRUS is left as it was rather than
            // cleared.
            ChooseUpgradePackages.NON_BANK_CITRUS = resp.CITRUSPAY.DISABLENETBANKINGLIST.split("~");
        }
        citrusGatewayStatus = resp.CITRUSPAY.CITRUSPAYGATEWAYSTATUS;
        citrusDebitCardStatus = resp.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS;
        citrusCreditCardStatus = resp.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS;
        citrusNetBankingStatus = resp.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS;
        juspayCreditCardStatus = resp.CITRUSPAY.JUSPAYCREDITCARDSTATUS;
        juspayDebitCardStatus = resp.CITRUSPAY.JUSPAYDEBITCARDSTATUS;
        // Only the first element of the credit and debit card lists is read, so both lists must
        // hold at least one entry or get(0) throws before the remaining statuses are stored.
        citrusCreditMasterCardStatus = resp.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).MASTERCARDSTATUS;
        citrusCreditVisaStatus = resp.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).VISACARDSTATUS;
        citrusCreditMaestroStatus = resp.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).MASTEROCARDSTATUS;
        citrusCreditAmexStatus = resp.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).AMEXCARDSTATUS;
        citrusCreditDiscoverStatus = resp.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).DISCOVERCARDSTATUS;
        citrusDebitMasterCardStatus = resp.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).MASTERCARDSTATUS;
        citrusDebitVisaStatus = resp.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).VISACARDSTATUS;
        citrusDebitMaestroStatus = resp.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).MASTEROCARDSTATUS;
        citrusDebitAmexStatus = resp.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).AMEXCARDSTATUS;
        citrusDebitDiscoverStatus = resp.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).DISCOVERCARDSTATUS;
    }

    /* ---- the country and package the payment requests are for ---- */
    public static String cn;
    /**
     * A String, and a separate field from the int FormState.countryCode.
     */
    public static String countryCode;
    public static String pkgId;
    public static int productId;

    /* ---- the package being bought and how (upgrade screens) ---- */
    public static int packageId;
    public static String packageName;
    public static int selectedPackageId;
    public static String selectedPackageName;
    public static String paymentDescription, paymentCurrency, paymentCountTag;
    public static Boolean addonChecked = false;
    public static boolean netBankingDomestic, netBankingInternational, regNetbank, regDiscoverAmex, paymentFlowEnabled;
    public static String paymentSource, gstNumber;
    /** Analytics action names of the NRI payment options. */
    public static String gaCategory, nriEventName;
    public static int rewardId, rewardsFlow;
    /** Priority the page sends with the chat tag ("GammogaPriority"). */
    public static String gamoogaPriority = "";

    /** Currency of the packages offered (PKGCURRENCY), passed on to the payment screen. */
    public static String packageCurrency = "";
}
