package model;

/**
 * Reply of the notification-settings call.
 */
public class NotificationResponse extends BaseResponse {
}
