/*
 * Carries one OUTPUTMESSAGE string on top of BaseResponse, null if never set.
 */
package app.model;

public class OutputMessageResponse extends BaseResponse {
    public String OUTPUTMESSAGE;
}
