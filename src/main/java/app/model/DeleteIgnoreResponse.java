package app.model;

/**
 * Reply of deleting or marking mailbox items: the ids done ("~"-joined) and a message.
 */
public class DeleteIgnoreResponse extends BaseResponse {
    public String SUCCESSIDS;
    public String RESPONSEMSG;
}
