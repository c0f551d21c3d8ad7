/*
 * Holds search hits as RESULT items with PPER and MatriId; TOTAL_FOUND is a separate count, not
 * RESULT's size.
 */
package app.model;

import java.util.ArrayList;

public class SearchResultResponse extends BaseResponse {
    public int TOTAL_FOUND;
    public ArrayList<SearchResultItem> RESULT;

    public static class SearchResultItem {
        public String PPER;
        public String MatriId;
    }
}
