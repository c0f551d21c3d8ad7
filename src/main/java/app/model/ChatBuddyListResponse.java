package app.model;

import java.util.ArrayList;

/**
 * The chat buddy list (buddylistsphinx, and the online members of appbuddylistsphinx):
 * BUDDY_COUNT members online, BUDDY_LISTS with each member's group GR (1 contacted,
 * 2 shortlisted, 3 matching preference) and online status, ERRMSG when there is none.
 */
public class ChatBuddyListResponse extends BaseResponse {
    public String ERRMSG;
    public int BUDDY_COUNT;
    public ArrayList<BuddyEntry> BUDDY_LISTS = new ArrayList<>();

    /** One member: id, name, photo, basic view line, status, group and MU flag. */
    public static class BuddyEntry {
        public String ID;
        public String N;
        public String AL;
        public String BASICVIEW;
        public String S;
        public int GR;
        public int MU;
    }
}
