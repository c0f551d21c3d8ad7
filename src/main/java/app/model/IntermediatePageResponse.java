/*
 * Holds a MESSAGE and an INTERMEDIATEPAGE value, both strings.
 */
package app.model;

public class IntermediatePageResponse extends BaseResponse {
    public String MESSAGE;
    public String INTERMEDIATEPAGE;
}
