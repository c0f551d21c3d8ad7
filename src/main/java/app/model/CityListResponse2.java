package app.model;

import java.util.LinkedHashMap;

/** Reply of getregisterfieldsdet with the cities of a state (1108): city key to name, in server order. */
public class CityListResponse2 extends BaseResponse {
    public LinkedHashMap<String, String> RESIDINGCITY;
}
