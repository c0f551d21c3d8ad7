/*
 * Holds birth details: date parts as ints plus a DOB string, birth time fields, and birthplace as
 * numeric ids with matching name strings.
 */
package app.model;

import java.util.LinkedHashMap;

public class DobDetailsResponse extends BaseResponse {
    public String ERRORMSG;
    /**
     * Starts at 1 while every other int here starts at 0.
     */
    public int CRITICALFIELDDOB = 1;
    public int DOBDAY;
    public int DOBMONTH;
    public int DOBYEAR;
    public String DOB;
    public int CHARTSTYLE;
    public int TIMECORRECTION;
    public String DOBSESSION;
    public int DOBHOUR;
    public int DOBMINUTE;
    public int DOBAGEHIDDEN;
    public int DOBCOUNTRY;
    public LinkedHashMap<String, String> COUNTRY;
    public int DOBSTATE;
    public String DOBCITY;
    public String LANGUAGE;
    public String DOBCITYNAME;
    public String DOBSTATENAME;
    public String DOBCOUNTRYNAME;
}
