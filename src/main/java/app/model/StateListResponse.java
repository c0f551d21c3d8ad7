/*
 * Maps integer keys to state names in insertion order via LinkedHashMap.
 */
package app.model;

import java.util.LinkedHashMap;

public class StateListResponse extends BaseResponse {
    public LinkedHashMap<Integer, String> STATE;
}
