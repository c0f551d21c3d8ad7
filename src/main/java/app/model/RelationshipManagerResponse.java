package app.model;

/**
 * Reply of the relationship-manager details call.
 */
public class RelationshipManagerResponse extends BaseResponse {
    public String NAME;
    public String PHONENO;
    public String GENDER;
}
