/*
 * Carries an error text under either ERRMESSAGE or ERRMSG; either may be null.
 */
package app.model;

public class ErrorMessageResponse extends BaseResponse {
    public String ERRMESSAGE;
    public String ERRMSG;
}
