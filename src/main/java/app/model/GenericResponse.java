package app.model;

/**
 * Reply of the calls that only report an outcome, with the message texts the callers show.
 */
public class GenericResponse extends BaseResponse {
    public String MESSAGE;
    public String ERRMSG;
    public String ERRMESSAGE;
    public String OUTPUTMESSAGE;
    /** The confirmation text after an edit request was saved. */
    public String SUCCESSCONTENT;
}
