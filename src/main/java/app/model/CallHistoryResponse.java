package app.model;

import java.util.ArrayList;

import model.BasicProfile;

/**
 * One page of the member's video-call log: TOTALREC calls in all, RECORDLIST this page's calls,
 * OUTPUTMESSAGE the text shown when there are none.
 */
public class CallHistoryResponse extends BaseResponse {
    public int TOTALREC;
    public String OUTPUTMESSAGE;
    public ArrayList<CallHistoryRecord> RECORDLIST = new ArrayList<>();

    /**
     * One call: the other member's PROFILE, the date, the action texts and CALLSTATUS ("0" none,
     * "1" not answered, "2" missed, "3"/"4" connected, "5"/"6" declined). isOpened is the row's
     * expanded state on screen, not sent by the server.
     */
    public static class CallHistoryRecord {
        public BasicProfile PROFILE;
        public String COMDATE;
        public String COMTYPE;
        public String COMACTIONTAG;
        public String COMACTIONHEADING;
        public String CALLSTATUS;
        public transient boolean isOpened;
    }
}
