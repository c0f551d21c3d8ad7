/*
 * Holds a badge state: a LEVELTYPE number, a gesture image, and one BadgeStatus object with a
 * status string and a verified string per check.
 */
package app.model;

public class BadgesResponse extends BaseResponse {
    public int LEVELTYPE;
    public String GESTUREIMG;
    public BadgeStatus BADGES;

    public static class BadgeStatus {
        public String IDENTITYSTATUS;
        public String EDUCATIONSTATUS;
        public String PROFILESTATUS;
        public String LOCATIONSTATUS;
        /**
         * Only MOBILESTATUS and MOBILEVERIFIED start as empty strings; every other BadgeStatus
         * field is null until set.
         */
        public String MOBILESTATUS = "";
        public String FACEBOOKSTATUS;
        public String IDENTITYDOCUMENT;
        public String SALARYSLIPSTATUS;
        public String IDENTITYVERIFIED;
        public String MOBILEVERIFIED = "";
        public String EDUCATIONVERIFIED;
        public String FACEBOOKVERIFIED;
        public String LINKEDINVERIFIED;
        public String PROFILEVERIFIED;
        public String SALARYSLIPVERIFIED;
    }
}
