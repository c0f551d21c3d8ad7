package com.seldenor.socketchat;

import com.seldenor.AppState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the signalling of a voice/video call between members over the app's socket
 * (AppState.mSocket): offers, answers, candidates and call status changes.
 */
public class SocketEmitter {

    /** Told whether a call message reached the server. */
    public interface emitVoiceCallSuccessCallBack {
        void emitAckSuccess(boolean emit);
    }

    /**
     * Sends one call message for the room roomId to receiverId: the partner's device id and app
     * type, the session description (sdp, sdpType), the message kind, the call status and the
     * call type (voice or "3" video). Nothing is sent while the socket is not connected.
     */
    public void emitVoiceCall(String roomId, String receiverId, String partnerRegId, String partnerAppType, String sdp,
                              String messageType, String sdpType, String callStatus, String callType) {
        if (AppState.getInstance().mSocket == null || !AppState.getInstance().mSocket.connected()) {
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("roomid", roomId);
            data.put("senderid", AppState.getInstance().getMemberMatriID());
            data.put("receiverid", receiverId);
            data.put("regid", partnerRegId);
            data.put("apptype", partnerAppType);
            data.put("sdp", sdp);
            data.put("messagetype", messageType);
            data.put("sdptype", sdpType);
            data.put("callstatus", callStatus);
            data.put("calltype", callType);
            AppState.getInstance().mSocket.emit("voicecall", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
