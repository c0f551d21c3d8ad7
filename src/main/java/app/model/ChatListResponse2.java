package app.model;

import java.util.ArrayList;
import java.util.Map;

/**
 * The "my chats" list (appchathistui): one page of conversations under RECORDLIST["RECORDDET"],
 * TOTALREC conversations in all, and an optional upgrade promo image. TIMESTAMP arrives in seconds;
 * the screens turn it into milliseconds.
 */
public class ChatListResponse2 extends BaseResponse {
    public int TOTALREC;
    public String PAYMENTPROMO;
    public Map<String, ArrayList<ChatEntry>> RECORDLIST;

    /** One conversation: the other member and the last message. */
    public static class ChatEntry {
        public String MATRIID;
        public String NAME;
        public String AGE;
        public String PHOTOURL;
        public String RESIDINGSTATE;
        public String LASTLOGIN;
        public String BLOCKED;
        public String IGNORED;
        public String MESSAGE;
        public String TIME;
        public long TIMESTAMP;
        /** 1 when the last message came from the other member, 0 when it was sent by this member. */
        public int MSGFLAG;
        public int MSGUNREADCOUNT;
        /** state of a sent message: 1 sent, 2 delivered, 3 read */
        public int READSTATUS;
        public int POWERPACKSTATUS;
    }
}
