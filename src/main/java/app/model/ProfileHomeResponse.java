/*
 * Bundles one reply's worth of blocks: counts and short lists of accepted and awaiting profiles,
 * promotional offers, banners and strips, explore links, privacy and success-story content,
 * feature flags and member-level settings. Each nested class gives one block its fields, and
 * PromoOffer is also taken by ProfileCard's first constructor.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ProfileHomeResponse extends BaseResponse {
    /**
     * TOTALREC and the two profile counts are separate ints, not derived from the sizes of the
     * lists below.
     */
    public int TOTALREC;
    public int ACCEPTEDPROFILECOUNT;
    public int AWAITINGPROFILECOUNT;
    public ArrayList<AcceptedProfileItem> ACCEPTEDPROFILELIST;
    public ArrayList<AwaitingProfileItem> AWAITINGPROFILELIST;
    /**
     * RECORDLIST is an untyped list; its items read back as Object.
     */
    public ArrayList<?> RECORDLIST;
    /**
     * Despite the LIST suffix, each of these two fields holds a single PromoOffer, not a list.
     */
    public PromoOffer PAYMENTPROMOOFFERLIST;
    public PromoOffer ADDONPROMOOFFERLIST;
    public PromoStrip FREE_MEMBER_CONTENT;
    public PromoContent PHOTO_PRIVACY_CONTENT;
public ArrayList<ExploreItem> EXPLORE;
public ArrayList<PromoBanner> OTHERPROMOLIST;
    public PrivacyContent FEMALESAFETYPRIVACY;
    /**
     * CHATBOTENABLESTATUS is an int flag, 0 when unset.
     */
    public int CHATBOTENABLESTATUS;
    public SuccessStoryContent SUCCESSSTORIES;
    public PromotionFlags PROMOTION;
    /**
     * ACCEPTEDDATE is kept as an int and ACCEPTMATRIID as a string.
     */
    public int ACCEPTEDDATE;
    public String ACCEPTMATRIID;
    /** Unread in-app notifications (the bottom navigation's count). */
    public int NOTIFICATIONUNREADCOUNT;
    /** The profile-completion cards still open, by what their button does (CardPagerAdapter's button_action). */
    public ArrayList<Integer> PCSCARDS;
    /** 1 when the lists' cards offer a free member the like and skip actions (kept as the LISTVIEWFLAG preference). */
    public int LISTVIEWFLAG;
    /**
     * The member's partner preference as the matches lists send it, how many id pages the
     * horoscope list may ask for, and the member's own horoscope (2 generated, 0 none).
     */
    public String PPURL;
    public int APIHITLIMIT;
    public int HOROSCOPEAVAILABLE;
    /** The member's own stats (photo, partner preference, counts), kept in AppState's member stats. */
    public LoginResponse.MemberStatsData MEMBERSTATS;

    /**
     * Each text part comes with a color string and a style string; all fields are strings and
     * start null.
     */
    public static class PromoOffer {
        public String URL;
        public String PCKID;
        public String OFFERSUBCONTENT;
         public String OFFERSUBCONTENTTEXTCOLOR;
        public String OFFERSUBCONTENTTEXTSTYLE;
        public String HEADING;
        public String OFFERCONTENT;
        public String OFFERTEXTCOLOR;
        public String OFFERTEXTSTYLE;
        public String HEADINGTEXTCOLOR,HEADINGTEXTSTYLE,OFFERVALINRS,CTATEXT,CTATEXTCOLOR,CTATEXTSTYLE,CTABGCOLOR,BOTTOMTEXT,BOTTOMTEXTCOLOR,BOTTOMTEXTSTYLE,BGIMAGE;
    }
    public static class PromoBanner{
/**
 * LANDING is a string here, unlike ExploreItem's int LANDING.
 */
public String LANDING,PROMOTIONBANNER;
    }
    public static class PrivacyContent implements Serializable {
        public String MENUIMAGE;
        public String LISTVIEWBANNER;
        public String MANAGEPHOTOIMAGE;
        public String PRIVACYLANDINGURL;
    }
    /**
     * Every string starts empty and LANDING starts at 0, so none of them reads as null before
     * being set.
     */
    public static class  ExploreItem implements Serializable {
        public String TITLE = "", ICON = "", URL = "", ID = "",LEFTMENU="";
        public int LANDING = 0 ;
    }
    public static class PromoStrip implements Serializable {
        public String HEADER_CONTENT,PAYMENT_PROMO_CONTENT, HORO_CONTENT, PHOTO_CONTENT,INSTTUTION_CONTENT;
        /**
         * The strip color is an int, while all the content fields are strings.
         */
        public int STRIP_COLOR_VALUE;
    }

    public static class PromoContent implements Serializable {
        public String HEADING_CONTENT,CTA_1,CTA_2,CONTENT_1,IMAGE_URL;
    }



    /**
     * Not Serializable, unlike the privacy, explore, strip and photo-content classes.
     */
    public static class SuccessStoryContent {
        public String CONTENT;
        public String CTA;
        public String PHOTO;
    }

    public static class PromotionFlags {
        public String IDENTITY;
        public String VIDEOPROMO;
        public String TRUSTBADGE;
        public String FEMALESAFTY;
        public String FEMALESAFETYPRIVACY;
        public String HORO;
        public String EDITPREFERENCE;
        public String SECURECONNECTPROMO;
        public String RESTRICTIONPROMO;
    }

    /**
     * Awaiting items carry MATRIID, PHOTO, NAME and PHONENO; accepted items add COMTYPE, which
     * matches the extra comtype parameter of ProfileCard's second constructor.
     */
    public static class AwaitingProfileItem {
        public String MATRIID;
        public String PHOTO;
        public String NAME;
        public String PHONENO;
    }

    public static class AcceptedProfileItem {
        public String MATRIID;
        public String NAME;
        public String COMTYPE;
        public String PHOTO;
        public String PHONENO;
    }

    /**
     * RELIGION, CASTE and SUBCASTE start empty and all other fields start null or 0; most flags,
     * such as BLOCKED or IGNORED, are strings.
     */
    public static class ProfileSummary {
        public String MATRIID;
        public String NAME;
        public String THUMBNAME;
        public String AGE;
        public String COUNTRY;
        public String STATE;
        public String CITY;
        public String GENDER;
        public String HEIGHT;
        public String RELIGION = "";
        public String CASTE = "";
        public String SUBCASTE = "";
        public String EDUCATION;
        public String OCCUPATION;
        public String BasicDetails;
        public String HIGHLIGHTTYPE;
        public int PROFILESTATUS;
        public String PHOTOAVAILABLE;
        public String PHONEVERIFIED;
        public String PHOTOPROTECTED;
        public String LASTLOGIN;
        public String ONLINESTATUS;
        public String HOROSCOPEAVAILABLE;
        public String IGNORED;
        public String HOROTYPE;
        public String HOROPROTECTED;
        public String PHOTOCOUNT;
        public String PHOTOIMAGE;
        public String BLOCKED;
        public String NRITAG;
    }
}
