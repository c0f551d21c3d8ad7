/*
 * Holds a list of DeviceInfo entries, each with device id and name, REGID, VOIPTOKEN, APPTYPE and
 * a SELECTED string, beside mobile and call-patching numbers.
 */
package app.model;

import java.util.ArrayList;

public class DeviceListResponse extends BaseResponse {
    public String CALLPATCHINGNO;
    /**
     * DEVICECOUNT is a string kept apart from DEVICEINFOLIST, so it is not derived from the list's
     * size.
     */
    public String DEVICECOUNT;
    public String MOBILENO;
    public ArrayList<DeviceInfo> DEVICEINFOLIST;

    public static class DeviceInfo {
        public String DEVICEID;
        public String DEVICENAMENAME;
        public String REGID;
        public String SELECTED;
        public String VOIPTOKEN;
        public String APPTYPE;
    }
}
