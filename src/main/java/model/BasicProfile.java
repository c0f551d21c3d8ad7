package model;

/**
 * One member's profile card as the listing calls send it (matches, search, shortlist): what the
 * card shows (name, age, height, religion, caste, star, education, occupation, income, place),
 * its photo (thumbnail and card image, whether one is available and how it is protected) and the
 * state the list rows change (shortlisted, ignored).
 * PROFILESTATUS: 1 hidden, 4 no longer exists, 5 suspended, 7 invalid, 999 marks the end of the
 * matches.
 */
public class BasicProfile {
    public String MATRIID;
    public String NAME;
    public String AGE;
    public String HEIGHT;
    public String RELIGION;
    public String CASTE;
    public String STAR;
    public String EDUCATION;
    public String OCCUPATION;
    public String ANNUALINCOME;
    public String CITY;
    public String STATE;
    public String COUNTRY;
    /** The country's id ("98": India, whose name the cards leave out). */
    public String COUNTRYSELECTED;
    public int PROFILESTATUS;
    public String PHONEVERIFIED;
    public String PHOTOAVAILABLE;
    public String PHOTOPROTECTED;
    public String THUMBNAME;
    public String CARDIMAGENAME;
    public String PROFILESHORTLISTED;
    public String IGNORED;
    public int EIEXPFLAG;

    /* the other fields the list rows and their actions read (ids, badges, communication state) */
    public String PROFILEID;
    public String BasicDetails;
    public String SUBCASTE;
    public String PROFILECREATEDFOR;
    public String ONLINESTATUS;
    public String LASTLOGIN;
    public String HIGHLIGHTTYPE;
    public int PROFILEHIGHLIGHTTYPE;
    public int NRITAG;
    public String ADDEDBADGECOUNT;
    public String HOROPERCENT;
    public String MATCHOFTHEDAY;
    public String BANNERSLOT;
    public String PHOTOURL;
    public int PHOTOREQUESTSENT;
    /** The discover list (0 to 4) the profile page showed under this profile. */
    public int RANDOMDISCOVERID;
    public String SKIPPRIVPWDSENT;
    public String BLOCKED;
    public int INSTANTALERT;
    public int EIPMDET;
    public String LIKELABEL;
    public String UNDOEITEXT;
    public String UNDOEICANCELTEXT;
    public String CONTEXUALEISHORTLIST;
    public int LASTCOMMUNICATION;
    public String LASTCOMMUNICATIONDATE;
    public String COMM_MSG;
    public int VIEWPHONECOMSTATUS;

    /* read by the matches rows (activity date, mutual and recently joined tags, photo count, chat) */
    public String ACTIVITYDATE;
    public String MUTUAL;
    public String RECENTLYJOINED;
    public String PHOTOCOUNT;
    public int CHATENABLEFLAG;
    /* the promo text the matches list fetches after an interest from a row */
    public PromoText PHOTON_PROMO = new PromoText();

    public static class PromoText {
        public String promoText;
        public void setPromoText(String promoText) { this.promoText = promoText; }
    }
}
