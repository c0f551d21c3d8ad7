/*
 * Maps integer keys to city names; LinkedHashMap keeps the order the entries were added.
 */
package app.model;

import java.util.LinkedHashMap;

public class CityListResponse extends BaseResponse {
    public LinkedHashMap<Integer, String> CITY;
}
