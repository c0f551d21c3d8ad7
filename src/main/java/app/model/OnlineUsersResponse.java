package app.model;

import java.util.ArrayList;

/**
 * The online members list (appbuddylistsphinx): BUDDY_COUNT members online in all, one page of
 * them in BUDDY_LISTS, and the filters the screen shows as chips (each with its page size LIMIT).
 */
public class OnlineUsersResponse extends BaseResponse {
    public String ERRMSG;
    public int BUDDY_COUNT;
    public ArrayList<Filter> FILTERS = new ArrayList<>();
    public ArrayList<Buddy> BUDDY_LISTS = new ArrayList<>();

    /** A chip: its label and the number of members a page brings. */
    public static class Filter {
        public String LABEL;
        public String LIMIT;
    }

    /** One online member: id, name, photo, basic view line and online status. */
    public static class Buddy {
        public String ID;
        public String N;
        public String AL;
        public String BASICVIEW;
        public String S;
    }
}
