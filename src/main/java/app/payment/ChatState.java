/*
 * Process-wide static chat state: a shared list of chat entries, five counters and the
 * online-members paging values, all null or 0 until some caller assigns them.
 */
package app.payment;

import com.seldenor.chat.ChatChildClass;

import java.util.ArrayList;

public class ChatState {

    public static ArrayList<ChatChildClass> chatList;
    public static int chatCountA, chatCountB, chatCountC, chatCountD, chatCountE;

    /* ---- paging of the online-members list ---- */
    public static String group;
    public static int limit;
    public static int startOffset;
    public static int filterType;
}
