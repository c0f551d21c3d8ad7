/*
 * Holds video privacy options as an int-keyed ordered map, the selected option as an int of the
 * same key type, and video text and CTA.
 */
package app.model;

import java.util.LinkedHashMap;

public class VideoPrivacyResponse extends BaseResponse {
    public int OPTIONSELECTED;
    public LinkedHashMap<Integer, String> PRIVACYOPTION;
    public String VIDEOCONTENT;
    public String VIDEOCTA;
    public LinkedHashMap<Integer, String> DONTCALL;
    public String VIDEOAVAILABLE;
}
