package com.seldenor.chat;

/** One online member in the chat buddy list (name, id, photo, presence, basic view text, mobile flag), or a row that only shows a message. */
public class ChatChildClass {

    public String name;
    public String mId;
    public String url;
    public String state;
    public String BasicView;
    public int MU;

    public ChatChildClass(String name, String mId, String url, String state, String BasicView, int MU) {
        this.name = name;
        this.mId = mId;
        this.url = url;
        this.state = state;
        this.BasicView = BasicView;
        this.MU = MU;
    }

    /** A message row: no member id (its callers tell it by the empty id). */
    public ChatChildClass(String name) {
        this.name = name;
        this.mId = "";
    }
}
