/*
 * Holds two country maps, COUNTRY and COUNTRYTM, each string to string in insertion order.
 */
package app.model;

import java.util.LinkedHashMap;

public class CountryListResponse extends BaseResponse {
    public LinkedHashMap<String, String> COUNTRY;
    public LinkedHashMap<String, String> COUNTRYTM;
}
