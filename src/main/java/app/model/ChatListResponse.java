/*
 * Carries one chat thread's sender details, its messages grouped by string key into lists, and a
 * total count.
 */
package app.model;

import java.util.ArrayList;

public class ChatListResponse extends BaseResponse {
    public int JSONTYPE;
    public String SenderAge;
    public String SenderCity;
    public String SenderName;
    public String SenderPhoto;
    public ChatMessageMap CHATLIST;
    public int TOTALCHATLIST;

    /**
     * The map holds its own entries and also has a separate CHATDET field; entries put into the
     * map do not appear in CHATDET, so readers must use whichever one was filled.
     */
    public static class ChatMessageMap extends androidx.collection.ArrayMap<String, ArrayList<ChatMessage>> {
        public androidx.collection.ArrayMap<String, ArrayList<ChatMessage>> CHATDET;
    }

    public static class ChatMessage {
        public String message;
        public String deliverytime;
        public String receiverId;
        public String senderId;
        public String time;
        public int readstatus;
        public String millitimestamp;
    }
}
