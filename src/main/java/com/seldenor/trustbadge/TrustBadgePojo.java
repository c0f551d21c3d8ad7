package com.seldenor.trustbadge;

/**
 * One row of the trust badge list: which badge it is (BADGETYPE 1 identity, 2 profile,
 * 3 profession, 4 social, 5 mobile) and the status and verified flags of that badge, copied from
 * the badge status reply.
 */
public class TrustBadgePojo {
    public int BADGETYPE;
    public String IDENTITYSTATUS;
    public String IDENTITYVERIFIED;
    public String IDENTITYDOCUMENT;
    public String EDUCATIONSTATUS;
    public String EDUCATIONVERIFIED;
    public String SALARYSLIPSTATUS;
    public String SALARYSLIPVERIFIED;
    public String PROFILESTATUS;
    public String PROFILEVERIFIED;
    public String LOCATIONSTATUS;
    public String FACEBOOKSTATUS;
    public String FACEBOOKVERIFIED;
    public String LINKEDINVERIFIED;
    public String MOBILESTATUS;
    public String MOBILEVERIFIED;
}
