/*
 * Holds the total and notification unread counts as ints, with JSONTYPE and MATRIID.
 */
package app.model;

public class NotificationCounts extends BaseResponse
{
    public int JSONTYPE;
    public String MATRIID;
    public int TOTALUNREADCOUNT;
    public int NOTIFICATIONUNREADCOUNT;
}
