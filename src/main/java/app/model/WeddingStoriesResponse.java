/*
 * Holds wedding stories grouped by string key into WeddingGroup lists, each group holding named
 * links with a partner name, a description and a URL.
 */
package app.model;

import java.util.ArrayList;

public class WeddingStoriesResponse extends BaseResponse {
    public int TOTALLIST;
    public WeddingResultMap WEDDINGRESULT;

    /**
     * Like ChatListResponse's map, it stores entries itself and also has a separate MAINLIST field
     * that those entries do not fill.
     */
    public static class WeddingResultMap extends androidx.collection.ArrayMap<String, ArrayList<WeddingGroup>> {
        public androidx.collection.ArrayMap<String, ArrayList<WeddingGroup>> MAINLIST;
    }

    public static class WeddingGroup {
        public String NAME;
        public ArrayList<WeddingLink> SUBLIST;
        public String SUBLISTCOUNT;
    }

    public static class WeddingLink {
        public String PARTNERNAME;
        public String DESC;
        public String URL;
    }
}
