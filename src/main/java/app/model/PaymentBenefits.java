package app.model;

/**
 * What the payment-success screen shows (apppayment/appsuccespayment.php): the package just bought
 * and its benefits, the texts of the screen, and, when the member is eligible (TUMELIGIBLE 1), the
 * upsell package with the gateways open for paying it.
 */
public class PaymentBenefits extends BaseResponse {
    public int TUMELIGIBLE;
    public String COMBOAVAILABLE;
    public String COMBOAPPSTORELINK;
    public String SUCCESSCONTENT;
    public String ADDMATCHCONTENT;
    public PackageInfo PACKAGEINFO;
    public Upselling UPSELLING;

    /** The package bought. */
    public static class PackageInfo {
        public String MEMBERSHIPTYPE;
        public String VALIDITY;
        public String AMOUNT;
        public String PKGBENIFITTITLE;
        public String BENIFITSTITLE;
        public String PKGBENEFITS;
        public String PKGBENIFITIMG;
    }

    /** The package offered next: its price before and after the offer, and how to pay it. */
    public static class Upselling {
        public int PKGID;
        public String MEMBERSHIPTYPE;
        public int NORMALAMOUNT;
        public String ACTUALAMOUNT;
        public String OFFERAMOUNT;
        public String VALIDITY;
        public String PERCENTAGE;
        public String CURRENCY;
        public String PKGBENIFITTITLE;
        public String BENIFITSTITLE;
        public String PKGBENEFITS;
        public String PKGBENIFITIMG;
        public MembershipParser.CitrusPay CITRUSPAY;
    }
}
