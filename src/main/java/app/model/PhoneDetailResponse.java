package app.model;

/**
 * A member's contact details (view phone number, the member's own contact info). The phone
 * fields arrive encrypted; callers decrypt them with Config.getDecryptedPhoneDetails. REDEEMFLAG 0
 * lets the viewer raise a concern about the number.
 */
public class PhoneDetailResponse extends BaseResponse {
    public int REDEEMFLAG;
    public PhoneDetails PHONEDET;

    public static class PhoneDetails {
        public String MOBILENO;
        public String COUNTRYCODE;
        public String PHONENO;
        public String CONTACTPERSON;
        public String RELATIONSHIP;
        public String TIMETOCALL;
        public String WHATSAPPCONTENT;
    }

    /** The communication viewing the number created, handed back to the profile page. */
    public ActionResponse.RecordList RECORDLIST;
    /** The sender's member status (3: the e-mail bounced). */
    public int MEMBERSTATUS;
    /** ERRCODE 49: the popup that offers the way to the number (EditProfilePopup). */
    public ResponseMsg REPONSEMSG;

    public static class ResponseMsg {
        public String TITLE;
        public String MSG;
        public String NOTE;
        public String TCAPPLY;
        public ActionResponse.Action ACTION;
    }
}
