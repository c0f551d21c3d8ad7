package app.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Reply of the edit-profile fetch for the religion section (1029, editpproffetch 3). */
public class ReligionResponse extends BaseResponse {
    public ReligionInfo RELIGIONINFO;

    public static class ReligionInfo {
        /** Star key, as text. */
        public String STAR;
        public String GOTHRAID;
        /** Free-text gothra. */
        public String GOTHRA;
        /** Star key to the raasi keys it allows. */
        public LinkedHashMap<String, ArrayList<String>> DOMAINRAASIDETAILS;
        /** Raasi key to its name. */
        public LinkedHashMap<String, String> DOMAINRAASIVALUE;
    }
}
