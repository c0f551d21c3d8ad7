package model;

import java.util.ArrayList;

/**
 * Reply to the request for a viewed member's horoscope (apphorotoviewhoro, 1393): where the
 * horoscope is (HOROSCOPEURL, its HOROSCOPETYPE and HOROSCOPERESULT), whether viewing it goes
 * through the restriction flow (RESTRICTIONFLOWENABLE 1) and the texts of that flow
 * (HOROSCOPEPROMO: the content at 0, the note at 3), or the server's MESSAGE when it is refused.
 */
public class HoroscopeResponse extends BaseResponse {
    public String HOROSCOPEURL;
    public int HOROSCOPETYPE;
    public int HOROSCOPERESULT;
    public int RESTRICTIONFLOWENABLE;
    public ArrayList<String> HOROSCOPEPROMO;
    public String MESSAGE;
}
