package model;

import java.util.LinkedHashMap;

/**
 * Reply of the notification-settings call: each alert of the notification settings (PHONENO,
 * REQUEST, SHORTLIST, CHAT, PROFILE, NEWMATCHES, D10, ACTIVITYBASE, PAYMENTOFFER), 1 on, 0 off.
 */
public class NotificationResponse extends BaseResponse {
    public LinkedHashMap<String, Integer> NOTIFICATIONSETTINGS;
    public String MESSAGE;
}
