package com.seldenor.search;

import android.content.Context;

import com.seldenor.R;

import app.model.InterestAcceptResponse;

/**
 * One-line basic details of a member ("27 yrs, 5 Ft 6 In, Caste, City, State") for the
 * interest-accepted promotion; the same order as ConstantsNew.searchBasicView uses for a profile
 * card, with the fields appbasicdetails.php sends.
 */
public class SearchResultBasicView {

    public static String SearchBasicView(InterestAcceptResponse profile, Context cxt) {
        String contentsProfile = "";
        if (notEmpty(profile.AGE))
            contentsProfile = contentsProfile + profile.AGE + " " + cxt.getResources().getString(R.string.search_profile_years_small);
        if (notEmpty(profile.HEIGHT))
            contentsProfile = contentsProfile + ", " + profile.HEIGHT + ", ";
        if (notEmpty(profile.RELIGION))
            contentsProfile = contentsProfile + profile.RELIGION + ": ";
        if (notEmpty(profile.CASTE))
            contentsProfile = contentsProfile + profile.CASTE + ", ";
        if (notEmpty(profile.CITY))
            contentsProfile = contentsProfile + profile.CITY + ", ";
        if (notEmpty(profile.STATE))
            contentsProfile = contentsProfile + profile.STATE;
        else if (notEmpty(profile.COUNTRY))
            contentsProfile = contentsProfile + profile.COUNTRY;
        return contentsProfile;
    }

    private static boolean notEmpty(String value) {
        return value != null && !value.equals("");
    }
}
