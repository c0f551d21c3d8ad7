/*
 * Holds a list of UpdateTime strings and an unread notification count.
 */
package app.model;

import java.util.ArrayList;

public class UpdateTimeResponse extends BaseResponse {
    public ArrayList<String> UpdateTime;
    public int NOTIFICATIONUNREADCOUNT;
}
