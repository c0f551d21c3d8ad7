package app.model;

/**
 * Reply of unblocking a member: UNBLOCK 1 when done.
 */
public class UnblockResponse extends BaseResponse {
    public int UNBLOCK;
    public String EVENTTRIGGER;
}
