/*
 * Holds profiles not yet viewed, wrapped one level deep in ViewedIds, and CURRENT_DATE as a long.
 */
package app.model;

import java.util.ArrayList;

public class ViewedListResponse extends BaseResponse {
    public long CURRENT_DATE;
    public ViewedIds YETTOBEVIEWED;

    public static class ViewedIds {
        public ArrayList<ProfileSummaryItem> YETTOBEVIEWED_IDS;
    }
}
