/*
 * One chat event's sender, receiver, MILLISEC time string and message, plus integer JSONTYPE,
 * RANDOMNO and READSTATUS.
 */
package app.model;

public class ChatMessageEvent extends BaseResponse {
    public String SENDERID;
    public String RECEIVERID;
    public String MILLISEC;
    public String MESSAGE;
    public int JSONTYPE;
    public int RANDOMNO;
    public int READSTATUS;
}
