/*
 * Holds a detected country: a combined name-and-code string, COUNTRYCODE as an int and
 * IPCOUNTRYCODE as a string.
 */
package app.model;

public class CountryDetectResponse extends BaseResponse {
    public String COUNTRYNAMEWITHCODE;
    public int COUNTRYCODE;
    public String IPCOUNTRYCODE;
}
