/*
 * Adds a RESMESSAGE string to GenericResponse rather than BaseResponse, unlike most replies here.
 */
package app.model;

public class MessageResponse extends GenericResponse {
    public String RESMESSAGE;
}
