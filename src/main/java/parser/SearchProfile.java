package parser;

import model.BasicProfile;

/**
 * A row of a listing reply (SEARCHRES "PROFILE", shortlist entries): a profile card, or, when
 * BANNERSLOT is set, the slot of a banner (1001 match of the day, 1002 promotions, 1003 partner
 * preference card, 1005 wedding promo, 1006 partner preference banner, 1007 female safety, whose
 * image is FEMALESAFETYBANNERURL). MATCHOFTHEDAY "1" marks the match of the day.
 */
public class SearchProfile extends BasicProfile {
    /* BANNERSLOT and MATCHOFTHEDAY are BasicProfile's (a second field of one JSON name stops Gson) */
    public String FEMALESAFETYBANNERURL;
}
