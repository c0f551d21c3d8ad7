/*
 * Holds a total count as ALLCOMMCNT and a MESSAGE that starts as an empty string, not null.
 */
package app.model;

public class CommunicationCountResponse extends BaseResponse {
    public String MESSAGE = "";
    public int ALLCOMMCNT;
}
