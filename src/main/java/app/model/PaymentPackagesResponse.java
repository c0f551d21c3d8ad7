package app.model;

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
}
