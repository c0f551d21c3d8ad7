package app.model;

/** Reply of the call intermediate step before a voice/video call to a member: how and whether the call can be placed. */
public class CallIntermediateParser extends BaseResponse {
    public String CALLTYPE;
    public String CALLATTEMPT;
    public String CALLCONTENT;
    public String CALLDURATION;
    public String CALLPATCHNO;
    public String PHONENOCOUNT;
    public String REGID;
    public String APPTYPE;
    public String VOIPTOKEN;
    public String VIDEO;
    public String ERRORMSG;
    public String MESSAGE;
    public int PAYMENTPROMO;
    /** Set when the call cannot be placed yet: the initiation popup to show instead. */
    public VideoCallInitiationResponse VIDEOCALLINTIATION;
}
