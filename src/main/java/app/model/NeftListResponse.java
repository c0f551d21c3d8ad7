package app.model;

/** Reply of the RTGS/NEFT bank-transfer details call (1338): the account to pay into. */
public class NeftListResponse extends BaseResponse {
    public AdcbDetails ADCBDET;

    public static class AdcbDetails {
        public String ACCOUNTNO;
        public String IBAN;
        public String SWIFTCODE;
        public String BRANCH;
        public String BANKNAME;
        public String TOLLFREENO;
        public String EMAIL;
    }
}
