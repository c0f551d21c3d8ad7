/*
 * Holds the strict-filter parameters as one unparsed string, plus a MESSAGE.
 */
package app.model;

public class StrictFilterResponse extends BaseResponse {
    public String STRICTFILTERPARAMS;
    public String MESSAGE;
}
