package app.model;

import java.util.ArrayList;

/**
 * Reply of the video-call notification intermediate call.
 */
public class VideoIntermediateResponse extends BaseResponse {
    /** The screen's heading, subtitle and button label (app HTML). */
    public String VIDEOCHATHEADING;
    public String VIDEOCHATSUBTITLE;
    public String CTACONTENT;
    /** The benefit rows; a row holding ##PRIVACYSETTINGS## links that text to the privacy settings. */
    public ArrayList<String> BENIFITSLIST;
    /** The words that stand in for ##PRIVACYSETTINGS##. */
    public String PRIVACYSETTINGS;
}
