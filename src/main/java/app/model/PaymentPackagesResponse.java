package app.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reply of the payment-packages call: the member's payment settings (gateways and card types on
 * offer, helpline, contact details) that PaymentSettings.applyProfileConfig keeps.
 */
public class PaymentPackagesResponse extends BaseResponse {
    public String GAMOOGATAG;
    public int RECURRINGENABLE;
    public int RAZORPAYUPI;
    public String TWINPACKTITLE;
    public int PAYPALENABLE;
    public int CURATEDFLAG;
    public String MOBILENO;
    public String EMAILID;
    public int REMOVALFLAG;
    public HelplineInfo PAYMENTHELPLINE;
    public CitrusPayConfig CITRUSPAY;

    public static class HelplineInfo {
        public String PHONENO1;
        public String PHONENO2;
    }

    /** Which payment gateways and card types are open to the member. */
    public static class CitrusPayConfig {
        public int WAPREGIONALFLAG;
        public String DISABLENETBANKINGLIST;
        public int CITRUSPAYGATEWAYSTATUS;
        public int CITRUSPAYDEBITCARDSTATUS;
        public int CITRUSPAYCREDITCARDSTATUS;
        public int CITRUSPAYNETBANKINGSTATUS;
        public int JUSPAYCREDITCARDSTATUS;
        public int JUSPAYDEBITCARDSTATUS;
        public List<CardStatus> CITRUSPAYCREDITCARDLIST;
        public List<CardStatus> CITRUSPAYDEBITCARDLIST;
    }

    public static class CardStatus {
        public int MASTERCARDSTATUS;
        public int VISACARDSTATUS;
        public int MASTEROCARDSTATUS;
        public int AMEXCARDSTATUS;
        public int DISCOVERCARDSTATUS;
    }

    /* ---- the packages on offer (upgrade screens) ---- */
    public String PKGCURRENCY;
    public String TOIPKGNAME;
    public String UPSELLINGFLAG;
    public String UPSELLING_PHONOS;
    public String UPSELLING_PH;
    public String UPSELLING_PHMONTH;
    /** "PKG": the membership packages. */
    public HashMap<String, ArrayList<PackageEntry>> PKGINFO;
    /** "PKG": the add-ons (profile highlight 277, AstroMatch). */
    public HashMap<String, ArrayList<AddonPackageInfo>> ADDONPKGINFO;
    /** The package tabs, in order. */
    public List<PackageTab> PACKAGELIST;

    public static class PackageEntry {
        public int PKGID;
        public String PKGNAME;
        public int PKGRATE;
        public int PKGACTUALRATE;
        public int PKGDISCOUNTEDRATE;
        /** Days. */
        public int PKGDURATION;
        /** Benefits separated by "##". */
        public String PKGBENIFIT;
        public String PKGBENIFITIMG;
        public String TOIPKGAMOUNT;
        public int PKGPHONECOUNT;
        public String LINEARCONTENT;
    }

    public static class AddonPackageInfo {
        public int PKGID;
        public int PKGRATE;
        public int PKGDURATION;
        public String PKGDISCOUNTEDRATE;
    }

    public static class PackageTab {
        public String PACKAGENAME;
    }

    public String PAYTMOFFER;
    // Read by the rewards offer screen before it opens the payment page.
    public int PAYTMPAY;
    public int TWINPACKFLAG;
}
