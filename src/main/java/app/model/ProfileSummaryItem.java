/*
 * Holds one profile in a list, with display fields mostly as strings, plus AGE, ACT,
 * CHATENABLEFLAG, PHOTOCOUNT and EIEXPFLAG as ints.
 */
package app.model;

public class ProfileSummaryItem extends BaseResponse {
    public int ACT;
    public String ACTION;
    public String ADDEDBADGECOUNT;
    public int AGE;
    public String ANNUALINCOME;
    public String CASTE;
    public String CITY;
    public String COUNTRY;
    public String EDUCATION;
    public String EXPRESS_SENMAIL_CHCEK;
    public String HEIGHT;
    public String HIGHLIGHTTYPE;
    public String ID;
    public String LASTLOGIN;
    public String MUTUAL;
    public String NAME;
    public String NO_ACTION;
    public String OCCUPATION;
    public String ONLINESTATUS;
    public String PHONEVERIFIED;
    public String PHOTOAVAILABLE;
    public String PHOTOPROTECTED;
    public String PHOTOURL;
    public String PROFILESHORTLISTED;
    public String RELIGION;
    public String STATE;
    public String SUBCASTE;
    public String USERTAGTYPE;
    public String NRITAG;
    public String THUMBIMGL;
    public String STAR;
    public int CHATENABLEFLAG;
    /**
     * PHOTOCOUNT is an int here but a string in ProfileHomeResponse.ProfileSummary.
     */
    public int PHOTOCOUNT;
    public String RECENTLYJOINED;

    /**
     * liked starts at 0 and the popup title, popup note and like label start empty, while
     * EIDONELABEL and EILABEL start null, so of this group only those two can be null before being
     * set.
     */
    public int liked = 0;
    public String EIPOPUPTITLE = "";
    public String EIPOPUPNOTE = "";
    public String LIKELABEL = "";
    public String EIDONELABEL;
    public String EILABEL;
    public int EIEXPFLAG;

}
