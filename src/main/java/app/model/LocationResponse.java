package app.model;

/** Reply of the edit-profile fetch for the location section (1029, editpproffetch 4). Keys as text. */
public class LocationResponse extends BaseResponse {
    public LocationInfo LOCATIONINFO;

    public static class LocationInfo {
        public String COUNTRYSELECTED;
        public String RESIDINGSTATE;
        /** Free-text state, where the country has no state list. */
        public String RESIDINGAREA;
        public String RESIDINGCITYID;
        public String RESIDINGCITYVALUE;
        /** Free-text city. */
        public String RESIDINGCITY;
        public String CITIZENSHIP;
        public String RESIDENTSTATUS;
        public String ANCESTRALSTATE;
        public String ANCESTRALORIGIN;
    }
}
