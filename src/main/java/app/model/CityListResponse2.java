package app.model;

import java.util.LinkedHashMap;

/**
 * City lists keyed by the server's city id (as text), in the order sent: RESIDINGCITY for a
 * state's cities, RESIDINGDISTCITY for the district cities that the near-you matches offer.
 */
public class CityListResponse2 extends BaseResponse {
    public LinkedHashMap<String, String> RESIDINGCITY;
    public LinkedHashMap<String, String> RESIDINGDISTCITY;
    /** Education and occupation groups for the registration form: group name to (id as text to name). */
    public LinkedHashMap<String, LinkedHashMap<String, String>> EDUCATION;
    public LinkedHashMap<String, LinkedHashMap<String, String>> OCCUPATION;
    /** Stars offered for the discover-by-star list: star id (as text) to name. */
    public LinkedHashMap<String, String> COMMONSTAR;
}
