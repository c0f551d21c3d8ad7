package app.model;

/**
 * Reply to sending an interest (17, /appei/appeisend.php) or a message (30,
 * /appinbox/sendmsg.php), and to undoing one: the status fields of GenericResponse plus, in
 * RECORDLIST, the communication the action created, which the screens hand back to the list that
 * opened them (heading, content, tag, date, the follow-up actions and the pending count).
 */
public class ActionResponse extends GenericResponse {

    public RecordList RECORDLIST;

    public static class RecordList {
        public String COMACTIONTAG;
        public String COMACTIONTYPE;
        public String COMACTIONHEADING;
        public String COMACTIONCONTENT;
        public String COMDATE;
        public String COMINFOID;
        public String PENDINGCOUNT;
        /** The message status of the communication (the profile page keeps it as MESSAGECOMSTATUS). */
        public int COMSTATUS;
        public String PHONENO;
        public CommunicationAction COMMUNICATIONACTION;
    }

    public static class CommunicationAction {
        public Action PRIMARYACTION;
        public Action SECONDARYACTION;
    }

    public static class Action {
        public String ID;
        public String LABEL;
    }

    /** The rating prompt the server may attach to a sent interest; null when none is sent. */
    public RatingDetails RATINGBARDET;
    /** The member the action was for. */
    public String MATRIID;
    /** The sender's member status after the action (3: the e-mail bounced). */
    public int MEMBERSTATUS;

    /** ERRCODE 28: the popup that asks for a detail before the action goes through (EditProfilePopup). */
    public String TITLE;
    public String NOTE;
    public String TCAPPLY;
    public Action ACTION;
}
