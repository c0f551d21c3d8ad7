/*
 * Holds one push notification: sender and receiver, message and title, images and links, landing
 * and product values, daily-reminder settings, and the call fields rtcSDP and rtcId.
 */
package app.model;

import java.io.Serializable;

public class NotificationPayload extends BaseResponse implements Serializable {
    public String senderid;
    public int messagetype;
    public String intermediateName;
    public int landing;
    public String Regid;
    public String message;
    public String webURL;
    public String images;
    public String senderimage;
    public String sendername;
    public String receiverid;
    public String lastcommunicationid;
    public int productid;
    public String savedsearchid;
    public String Password;
    public String AppsURL;
    public String cta;
    public String mtongue;
    public String timestamp;
    public String receivedate;
    public int dailyrec_enable;
    public String dailyrec_time;
    public String dailyrec_content;
    public String title;
    public String rtcSDP;
    /**
     * callType starts as "Voice"; every other string starts null and every int at 0.
     */
    public String callType = "Voice";
    public String profileimage;
    public String rtcId;
}
