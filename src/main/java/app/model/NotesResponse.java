package app.model;

import java.util.ArrayList;

/**
 * Reply of the notes calls: the notes the member keeps on other profiles.
 */
public class NotesResponse extends BaseResponse {
    public int TOTALRESULTS;
    public ArrayList<NoteItem> NOTESLIST;
    public String MESSAGE;
    public String ERRORMSG;

    /** One note, with the card details of the profile it is about. */
    public static class NoteItem {
        public String MATRIID;
        public String NAME;
        public String AGE;
        public String HEIGHT;
        public String CITY;
        public String STATE;
        public String COUNTRY;
        public String PROFILESTATUS;
        public String SAVEDTIME;
        public String COMMENTS;
        public String THUMBNAME;
        public String PHOTOAVAILABLE;
        public String PHOTOPROTECTED;
    }
}
