package app.model;

import java.util.ArrayList;

/**
 * A page of the member's communications (interests and messages received, accepted, ...): the
 * records with the other member's profile and the actions the member can take on each.
 */
public class CommunicationListResponse extends BaseResponse {
    public int TOTALREC;
    public String OUTPUTMESSAGE;
    public ArrayList<CommunicationRecord> RECORDLIST;

    /** One communication: its type and id, the heading and text shown, the sender's profile and the actions. */
    public static class CommunicationRecord {
        public String COMTYPE;
        public String COMINFOID;
        public int COMACTIONTYPE;
        public String COMACTIONTAG;
        public String COMACTIONHEADING;
        public String COMACTIONCONTENT;
        public String COMDATE;
        public int PENDINGCOUNT;
        public int VIEWPHONECOMSTATUS;
        public Profile PROFILE;
        public CommunicationAction COMMUNICATIONACTION;
    }

    /** The other member's card. */
    public static class Profile {
        public String MATRIID;
        public String NAME;
        public String AGE;
        public String HEIGHT;
        public String RELIGION;
        public String CASTE;
        public String CITY;
        public String STATE;
        public String COUNTRY;
        public String EDUCATION;
        public String OCCUPATION;
        public String NRITAG;
        public String PHOTOAVAILABLE;
        public String PHOTOCOUNT;
        public String PHOTOIMAGE;
        public String THUMBNAME;
    }

    /** The main action and the other actions offered on a record. */
    public static class CommunicationAction {
        public Action PRIMARYACTION;
        public ArrayList<Action> SECONDARYACTION;
    }

    /** An action: its id (what it does) and its button label. */
    public static class Action {
        public int ID;
        public String LABEL;
    }
}
