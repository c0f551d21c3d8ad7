package app.model;

/** A member's basic details (appviewprofile/appbasicdetails.php), as the interest-accepted promotion shows them. */
public class InterestAcceptResponse extends BaseResponse {
    public int ERRORCODE;
    public String MATRIID;
    public String NAME;
    public String AGE;
    public String HEIGHT;
    public String RELIGION;
    public String CASTE;
    public String CITY;
    public String STATE;
    public String COUNTRY;
    public String PHONENO;
    public String PHOTOAVAILABLE;
    public String PHOTOPROTECTED;
    public String THUMBNAME;
}
