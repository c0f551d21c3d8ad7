/*
 * Reports a message's delivery state between a sender and a receiver, with MSGDELIVERD as a string
 * and READSTATUS as an int.
 */
package app.model;

public class MessageStatusResponse extends BaseResponse {
    public String SENDERID;
    public String RECEIVERID;
    public String MSGDELIVERD;
    public int READSTATUS;
}
