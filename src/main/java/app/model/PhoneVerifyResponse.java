/*
 * Holds a phone check's result: COUNTRYCODE and FRUADPHONE as ints, REGID as a string.
 */
package app.model;

public class PhoneVerifyResponse extends BaseResponse {
    public int COUNTRYCODE;
    public String REGID;
    public int FRUADPHONE;
}
