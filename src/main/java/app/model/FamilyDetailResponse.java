package app.model;

/** Reply of the edit-profile fetch for the family section (1029, editpproffetch 6). Keys as text. */
public class FamilyDetailResponse extends BaseResponse {
    public FamilyInfo FAMILYINFO;

    public static class FamilyInfo {
        public String FAMILYVALUE;
        public String FAMILYTYPE;
        public String FAMILYSTATUS;
        public String FATHEROCCUPATION;
        public String MOTHEROCCUPATION;
        /** "1": the occupations are picked from the newer drop-down lists. */
        public String NEWDROPSTATUS;
        public String ANCESTRALSTATE;
        public String ANCESTRALORIGIN;
        public String BROTHERS;
        public String BROTHERSMARRIED;
        public String SISTERS;
        public String SISTERSMARRIED;
    }
}
