/*
 * Holds a web view's base URL with MATRIID, TOKENID and a MESSAGE string.
 */
package app.model;

public class WebViewConfig extends BaseResponse {
    public String MESSAGE;
    public String WEBVIEWBASEURL;
    public String MATRIID;
    public String TOKENID;
}
