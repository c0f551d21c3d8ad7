/*
 * Holds analytics names as constants and a set of mutable public static fields that act as
 * process-wide state. Any class can write these fields and read them back later, and nothing here
 * sends a hit, checks a value or resets a field. The text fields start as empty strings and the
 * int starts at zero.
 */
package com.seldenor.common;

/**
 * Names of analytics categories, actions, labels and screens, and the ones the screens set for
 * the hit they send next.
 */
public class GAVariables {

    public static final String CATEGORY_BLOCKUNBLOCK = "Block/Unblock";
    public static final String CATEGORY_ELITEASSISTEDPROMO = "EliteAssistedPromo";
    public static final String CATEGORY_RMPOPUP = "RMPopup";
    public static final String CATEGORY_SERVICES = "Services";
    /**
     * Unlike the constants around it, this one is not final, so code anywhere can reassign it and
     * every later reader sees the new value.
     */
    public static String EVENT_ACTION_MOD_UNIFIED = "ModifiedUnified";
    public static final String EVENT_ACTION_PUSH_NOTI = "PushNotification";
    public static final String SCREEN_MAILBOX_INTEREST = "Mailbox/Interest";
    public static final String PAYMENT_FAILURE = "PAYMENT_FAILURE";
    public static final String POST_EI_VIEW_PROFILE_NAME = "Post_EI_View_Profile";
    /**
     * final fixes only the array reference; its two elements can still be written.
     */
    public static final String[] DISCOVERVP_SCREEN_ARR = {"Discover/ViewProfile", "Discover"};

    public static String EVENT_CATEGORY = "";
    public static String EVENT_ACTION = "";
    public static String EVENT_LABEL = "";
    public static String EVENT_PRE_ACTION = "";
    public static String EVENT_CONTEXTUAL = "";
    public static String EVENT_SIMILAR = "";
    public static String ACTION_SEND_FLOW = "";
    public static String AddPhoto_GA = "";
    public static String DISCOVER_PROMO_8th = "";
    public static String Enlarge_EI = "";
    public static String MATCHOFTHEDAY = "";
    public static String PM_2nd_DAY_REMAINDER = "";
    public static String POST_EI_SEND_INTREST = "";
    public static String POST_EI_VIEW_PROFILE = "";
    public static String POST_REQUEST_DETAILS = "";
    public static String POST_REQUEST_VP = "";
    public static String POST_SHORTLIST_VP = "";
    public static String PaymentNotificationSource = "";
    public static String SHORTLISTTOEI = "";
    public static String TWINPACK_LABEL = "";
    public static int reqDecline;
}
