/*
 * Holds two flat string-to-string country-code maps and two nested ones whose values are further
 * string maps; every map keeps insertion order as a LinkedHashMap.
 */
package app.model;

import java.util.LinkedHashMap;

public class CountryCodeResponse extends BaseResponse {
    public LinkedHashMap<String, String> COUNTRYCODE;
    public LinkedHashMap<String, String> COUNTRYCODETM;
    public LinkedHashMap<String, LinkedHashMap<String, String>> COUNTRYCODEREG;
    public LinkedHashMap<String, LinkedHashMap<String, String>> COUNTRYCODEREGTM;
}
