package model;

import java.util.LinkedHashMap;

/** Reply of the branch-city call (1339): the cities of a state that have branches, key to name. */
public class BranchCityListResponse extends BaseResponse {
    public LinkedHashMap<String, String> RESIDINGCITY;
}
