package app.model;

import java.io.Serializable;

/** A voice/video call from another member as the receiver gets it (push or socket): caller, room and session. Sent between screens as an intent extra. */
public class VoiceChatReceiverParser implements Serializable {
    public String uId;
    public String rtcId;
    public String pId;
    public String rtcSDP;
    public String sName;
    public String sImage;
    public String callType;

    public void setuId(String uId) {
        this.uId = uId;
    }

    public void setRtcId(String rtcId) {
        this.rtcId = rtcId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void setrtcSDP(String rtcSDP) {
        this.rtcSDP = rtcSDP;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public void setsImage(String sImage) {
        this.sImage = sImage;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }
}
