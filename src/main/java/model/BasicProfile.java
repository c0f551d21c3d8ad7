package model;

/**
 * One member's profile card as the list replies send it (matches, search, shortlist, similar
 * profiles): the member's ids and name, the card's summary fields, photo state and the state of
 * the viewer's communication with the member. Flags the server sends as "Y"/"N" are strings;
 * states it sends as numbers are ints.
 */
public class BasicProfile {
    public String MATRIID;
    public String PROFILEID;
    public String NAME;
    public String BasicDetails;

    public String AGE;
    public String HEIGHT;
    public String RELIGION;
    public String CASTE;
    public String SUBCASTE;
    public String STAR;
    public String EDUCATION;
    public String OCCUPATION;
    public String ANNUALINCOME;
    public String CITY;
    public String STATE;
    public String COUNTRY;
    public String PROFILECREATEDFOR;

    /** 1 hidden, 4 no longer exists, 5 suspended, 7 invalid, 999 end of the list. */
    public int PROFILESTATUS;
    public String PHONEVERIFIED;
    public String ONLINESTATUS;
    public String LASTLOGIN;
    public String HIGHLIGHTTYPE;
    public int PROFILEHIGHLIGHTTYPE;
    public int NRITAG;
    public String ADDEDBADGECOUNT;
    public String HOROPERCENT;
    public String MATCHOFTHEDAY;
    public String BANNERSLOT;

    public String PHOTOAVAILABLE;
    public String PHOTOPROTECTED;
    public String THUMBNAME;
    public String CARDIMAGENAME;
    public String PHOTOURL;
    public int PHOTOREQUESTSENT;
    public String SKIPPRIVPWDSENT;

    public String PROFILESHORTLISTED;
    public String IGNORED;
    public String BLOCKED;
    public int INSTANTALERT;
    public int EIPMDET;
    public int EIEXPFLAG;
    public String LIKELABEL;
    public String UNDOEITEXT;
    public String UNDOEICANCELTEXT;
    public String CONTEXUALEISHORTLIST;
    public int LASTCOMMUNICATION;
    public String LASTCOMMUNICATIONDATE;
    public String COMM_MSG;
    public int VIEWPHONECOMSTATUS;
}
