/*
 * Holds a horoscope match as an integer percentage, 0 when unset.
 */
package app.model;

public class HoroscopeMatchResponse extends BaseResponse {
    public int HOROPERCENTAGE;
}
