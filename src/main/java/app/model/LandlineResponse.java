/*
 * Carries a single phone number string, MOBILELANDLINENO, on top of BaseResponse.
 */
package app.model;

public class LandlineResponse extends BaseResponse {
    public String MOBILELANDLINENO;
}
