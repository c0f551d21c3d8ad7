package app.model;

import java.util.ArrayList;

/**
 * The conversation with one member (the thread a mailbox row opens): each record is one interest
 * or message, with its text, date and the actions the member can take on it.
 */
public class ConversationData extends BaseResponse {

    /** The thread, oldest first. */
    public java.util.ArrayList<ConversationRecord> RECORDLIST;

    /** One interest or message of the thread. */
    public static class ConversationRecord {
        public int COMTYPE;
        public int COMACTIONTYPE;
        public int COMSTATUS;
        public String COMACTIONTAG;
        public String COMACTIONHEADING;
        public String COMACTIONCONTENT;
        public String COMDATE;
        public CommunicationAction COMMUNICATIONACTION;
        /** Its id and its date and time as the thread shows them. */
        public String COMINFOID;
        public String COMDATETIME;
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
