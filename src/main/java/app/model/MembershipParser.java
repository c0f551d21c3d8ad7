package app.model;

/**
 * Reply of the membership dashboard call (memberdashboard): the member's membership (type, status,
 * validity, renewal dates), auto-renewal state, what is left of the paid counts (mobile numbers,
 * SMS, prospects), the add-on packages held (ADDONPKG) and on offer (ADDONPKGINFO, with the
 * payment options), the portfolio manager and the payment helpline.
 */
public class MembershipParser extends BaseResponse {
    public int RENEWPKGID;
    public int RAZORPAYUPI;
    public int REMOVALFLAG;
    public String MOBILENO;
    public String EMAILID;
    public MembershipDet MEMBERSHIPDET;
    public AutoRenewalList AUTORENEWALLIST;
    public Count MOBILENOCNT;
    public Count SMSCOUNT;
    public Count PROSPECTSCNT;
    public AddonPkg ADDONPKG;
    public AddonPkgInfo ADDONPKGINFO;
    public PortfolioManager PORTFOLIOMANAGER;
    public PaymentHelpline PAYMENTHELPLINE;

    public static class MembershipDet {
        public String MATRIMONYID;
        public String MEMBERSHIPTYPE;
        public String MEMBERSHIPSTATUS;
        public String MEMBERSHIPVALIDITY;
        public String RENEWALDUEDATE;
        public String LASTRENEWED;
        /** The note shown under the membership details on the phone-number screen. */
        public String NOTECONTENT;
    }

    /** AUTORENEWALSTATUS 1 on, 0 off (other values: no auto-renewal offered). */
    public static class AutoRenewalList {
        public int AUTORENEWALSTATUS;
        public int PKGTOTALPAYMENTCOUNT;
        public String PKGTOLLFREENUMBER;
    }

    public static class Count {
        public String TOTALCOUNT;
        public String COUNTLEFT;
    }

    /** The add-on packages the member holds; TOTALADDONCNT "1" when there is one. */
    public static class AddonPkg {
        public String TOTALADDONCNT;
        public AddonHeld ASTROMATCH;
        public AddonHeld PROFILEHIGHLIGHTER;
        public AddonHeld TOPPLACEMENT;
    }

    public static class AddonHeld {
        public String TOTALCOUNT;
        public String COUNTLEFT;
        public String PACKAGEVALIDITY;
        public String LASTRENEWED;
        public String RENEWEDDUEDATE;
    }

    /** The add-on packages on offer, their currency and the payment options. */
    public static class AddonPkgInfo {
        public String PKGCURRENCY;
        public AddonOffer ASTROMATCH;
        public AddonOffer PROFILEHIGHLIGHTER;
        public AddonOffer TOPPLACEMENT;
        public CitrusPay CITRUSPAY;
    }

    public static class AddonOffer {
        public int PKGID;
        public int PKGRATE;
        public int PKGDURATION;
        public int MATCHCOUNT;
        public String PKGNAME;
        public String PKGDISCOUNTEDRATE;
        public String LANDINGURL;
    }

    /** Payment options: 1 when an option is on. */
    public static class CitrusPay {
        public int CITRUSPAYGATEWAYSTATUS;
        public int CITRUSPAYDEBITCARDSTATUS;
        public int CITRUSPAYCREDITCARDSTATUS;
        public int CITRUSPAYNETBANKINGSTATUS;
        public int JUSPAYCREDITCARDSTATUS;
        public int JUSPAYDEBITCARDSTATUS;
        /** Net banking options that are off, "~"-separated. */
        public String DISABLENETBANKINGLIST;
        public CardList CITRUSPAYCREDITCARDLIST;
        public CardList CITRUSPAYDEBITCARDLIST;
    }

    public static class CardList {
        public int MASTERCARDSTATUS;
        public int VISACARDSTATUS;
        public int MASTEROCARDSTATUS;
        public int AMEXCARDSTATUS;
        public int DISCOVERCARDSTATUS;
    }

    public static class PortfolioManager {
        public String NAME;
        public String PHONENO;
        public String PHOTOURL;
    }

    public static class PaymentHelpline {
        public String PHONENO;
        public String PHONENO1;
    }

    /* ---- read by WebViewActivity's horoscope check ---- */
    public int ERRORCODE;
    public int RELIGION;
    public int HOROSCOPEAVAILABLE;
}
