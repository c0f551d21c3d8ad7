package app.model;

/**
 * Reply to the call-patching request of the view-profile call button (callPatchingAPI): ERRCODE 1
 * when the call could not be patched, with the message to show in ERRMSG.
 */
public class CallPatchingResponse extends BaseResponse {
    public String ERRMSG;
}
