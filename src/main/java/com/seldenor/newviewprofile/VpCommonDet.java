/*
 * Gathers helpers that view-profile screens reach through a fresh instance from instanceOf:
 * network requests, analytics events, promo and confirmation dialogs, share and upgrade intents,
 * and small layout and icon changes. The request helpers check connectivity, fill a Bundle with a
 * urlConstant and ids, and post to callVPService on a Handler. callVPService picks the Retrofit
 * call by a numeric code and enqueues it under that same code, so the ResultCallback can tell
 * replies apart. Static flags hold state shared with other screens; eiundo and
 * mFromshortlistNotify are read, and eiundo reset, by the delayed task in showUndo. The other
 * methods act only on the views, activity and response passed to them.
 */
package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import app.network.ResultCallback;

import app.model.CommunicationListResponse;
import app.model.GenericResponse;
import app.model.HoroscopeMatchResponse;
import app.model.PhotoRequestResponse;
import app.model.RelationshipManagerResponse;
import app.model.UnblockResponse;
import app.model.ViewProfileResponse;

import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.ContextualPromotions;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.photo.AddPhotoScreen;
import com.seldenor.safematrimony.ReportAbuseActivity;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.view.enlargePhoto.EnlargePhoto;
import com.seldenor.view.viewProfile.ViewProfileNewFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * Holds no per-call state apart from its Retrofit proxy, so callers can use a new instance for
 * each call without losing anything between calls.
 */
public class VpCommonDet {
    /**
     * When true, the delayed task in showUndo casts its activity to ViewProfileDialogActivity and
     * calls next(), so it may be true only while that activity is the one passed to showUndo.
     */
    public static boolean mFromshortlistNotify;

    /**
     * Built once for each instance from the shared ApiClient's Retrofit; since instanceOf returns
     * a new object every time, each path through instanceOf builds another proxy.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);

    /**
     * Private so that instances come only from instanceOf.
     */
    private VpCommonDet() {

    }

    /*Promo on IDEI*/
    private void getPromo(final Activity activity, final String name, final String mem_image) {
        // Runs on a worker thread so the image load in Constants.loadImage does not block the
        // caller; the promo screen is then started from that same thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap IDEI_Promo_Icon;
                // A non-empty image path is loaded with -1 as the drawable argument; an empty path
                // falls back to an avatar resource chosen by the member's own gender, M getting
                // one resource and every other value the other.
                if (!mem_image.equalsIgnoreCase("")) {
                    IDEI_Promo_Icon = Constants.loadImage(activity.getApplicationContext(), mem_image, -1);
                } else if (UiUtils.isMemberGender("M")) {
                    IDEI_Promo_Icon = Constants.loadImage(activity.getApplicationContext(), "", R.drawable.add_photo_f_75x75_avatar);
                } else {
                    IDEI_Promo_Icon = Constants.loadImage(activity.getApplicationContext(), "", R.drawable.add_photo_m_75x75_avatar);
                }
                // The bitmap travels in the intent as a Parcelable extra, together with a fixed
                // PROMO_TYPE of IDEI, the member name and an empty MEMBER_MOBILE.
                Intent IDEIPromoBanner = new Intent(BmAppstate.getInstance().getContext(), ContextualPromotions.class);
                IDEIPromoBanner.putExtra("PROMO_TYPE", "IDEI");
                IDEIPromoBanner.putExtra("MEMBER_NAME", name);
                IDEIPromoBanner.putExtra("imagebitmap", IDEI_Promo_Icon);
                IDEIPromoBanner.putExtra("MEMBER_MOBILE", "");
                activity.startActivity(IDEIPromoBanner);
            }
        });
        thread.start();
    }

    public static boolean mfromEnlargeEi = false;
    public static int mfromEnlargeEi_pos = 0;
    /**
     * If this is true when showUndo's four-second delay ends, the promo, analytics event and
     * interest notification are all skipped, and the flag is then set back to false.
     */
    public static boolean eiundo = false;
    public static boolean mFromShortlist = false;
    public static boolean mAcceptInterest = false;
    public static String mvp_prof_img_path = "";

    /**
     * Returns a new instance on every call and caches nothing, so no Retrofit proxy is shared
     * between callers.
     */
    public static VpCommonDet instanceOf() {
        return new VpCommonDet();
    }

    /**
     * Switches the contact area to the call-request view, then asks the server for a callback
     * through code 1291. With no network, Config's check fails and nothing happens, not even the
     * view switch.
     */
    public void call_Request_CallBack(final LinearLayout send_msg_dlt, final LinearLayout call_req, final String profileMatriId, final ResultCallback mapiResultCallback) {
        if (Config.getInstance().isNetworkAvailable()) {
            send_msg_dlt.setVisibility(View.GONE);
            call_req.setVisibility(View.VISIBLE);
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, normally the main thread; the request is queued behind the current UI
            // work rather than sent inline.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // callVPService case 1291 reads urlConstant and MatriId from this bundle to
                    // build the URL, so both keys must be set here.
                    Bundle inputdata = UiUtils.newStringBundle("urlConstant", "request_callback");
                    inputdata.putString("MatriId", profileMatriId);
                    // Goes through this instance, while the sibling helpers call through a new
                    // instanceOf(); both reach the same dispatch.
                    VpCommonDet.this.callVPService(inputdata, 1291, mapiResultCallback);

                }
            });
        }
    }

    /**
     * Undoes a callback request through code 1292, passing invite_info and privilege_info through
     * to the URL; unlike call_Request_CallBack it leaves every view as it is.
     */
    public void call_Request_CallBack_UNDO(final ResultCallback mapiResultCallback, final String profileMatriId, final String invite_info, final String privilege_info) {
        if (Config.getInstance().isNetworkAvailable()) {
            final Handler handler = new Handler();

            final Runnable r = new Runnable() {
                public void run() {

                    // Case 1292 reads these four keys, in this order, to build the URL.
                    Bundle inputdata = UiUtils.newStringBundle("urlConstant", "request_callback_undo");
                    inputdata.putString("MatriId", profileMatriId);
                    inputdata.putString("invite_info", invite_info);
                    inputdata.putString("privilege_info", privilege_info);
                    instanceOf().callVPService(inputdata, 1292, mapiResultCallback);

                }
            };
            handler.post(r);
        }
    }

    /**
     * The mirror image of call_Request_CallBack: it shows send_msg_dlt, hides call_req, then
     * fetches relationship manager details through code 1036. The id goes under profileMatriId,
     * the key that case reads.
     */
    public void callAPI(final LinearLayout send_msg_dlt, final LinearLayout call_req, final String profileMatriId, final ResultCallback mapiResultCallback) {
        final Handler handler;
        if (Config.getInstance().isNetworkAvailable()) {
            send_msg_dlt.setVisibility(View.VISIBLE);
            call_req.setVisibility(View.GONE);

            handler = new Handler();
            Runnable r = new Runnable() {

                @Override public void run() {
                    Bundle inputdata = UiUtils.newStringBundle("urlConstant", "RELATION_SHIP_MANAGER");
                    inputdata.putString("profileMatriId", profileMatriId);
                    instanceOf().callVPService(inputdata, 1036, mapiResultCallback);
                }
            };
            handler.post(r);
        }
    }

    /**
     * Shows the undo strip at once and hides it after 4000 ms. Only then, and only if eiundo is
     * still false, are the promo, the analytics event and the interest notification sent, so
     * setting eiundo during those four seconds suppresses all three.
     */
    public void showUndo(Activity activity, final View photoview, String mem_image, String mem_name) {
        photoview.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        final Activity finalactivity = activity;
        final String finalImage = mem_image;
        final String memberName = mem_name;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                photoview.setVisibility(View.GONE);
                // The promo needs three things: member type F, no undo, and Constants.search_by_ID
                // set.
                if (!eiundo && UiUtils.isMemberType("F") && Constants.search_by_ID) {
                    getPromo(finalactivity, memberName, finalImage);

                }
                // Analytics needs only member type F and no undo, not the search-by-ID origin.
                if (!eiundo && UiUtils.isMemberType("F")) {
                    String Interst = "Send Interest";
                    // The event label becomes "Send Interest Confirm Popup" when the
                    // confirm_EI_falg preference is 1; the default of 0 keeps "Send Interest".
                    if ((Integer) new PreferenceHelper().getValueOrDefault("confirm_EI_falg", 0) == 1) {
                        Interst = "Send Interest Confirm Popup";
                    }
                    // Listed screen names report AppState.screenname as is. Otherwise a previous
                    // action of VSP, MAV, EISuggestion or enlarge reports EVENT_PRE_ACTION plus
                    // "/ViewProfile". Anything else reports screenname for the 8th-position
                    // discover promo, or SearchResultFragment.currentScreen plus "/ViewProfile".
                    // For example, currentScreen "Matches" gives "Matches/ViewProfile".
                    if (AppState.screenname.contains("SearchById") || AppState.screenname.contains("Chat Online Member") || AppState.screenname.contains("My Chats") || AppState.screenname.contains("ListviewEisuggested") || AppState.screenname.contains("MutualMatches") || AppState.screenname.contains("Ignored") || AppState.screenname.contains("Blocked")) {
                        AnalyticsManager.sendEvent("EI", AppState.screenname, Interst);
                    } else if (!(GAVariables.EVENT_PRE_ACTION.contains("VSP") || GAVariables.EVENT_PRE_ACTION.contains("MAV") || GAVariables.EVENT_PRE_ACTION.contains("EISuggestion") || GAVariables.EVENT_PRE_ACTION.contains(GAVariables.Enlarge_EI))) {
                        if (GAVariables.DISCOVER_PROMO_8th.equalsIgnoreCase("DiscoverPromo_8thPosition")) {
                            AnalyticsManager.sendEvent("EI", AppState.screenname, Interst);
                            // Cleared after one use, so the next interest falls back to the
                            // currentScreen label unless the marker is set again.
                            GAVariables.DISCOVER_PROMO_8th = "";
                        } else
                            AnalyticsManager.sendEvent("EI", UiUtils.appendThreeStrings(new StringBuilder(), SearchResultFragment.currentScreen, "/", "ViewProfile"), Interst);
                    } else
                        AnalyticsManager.sendEvent("EI", UiUtils.appendThreeStrings(new StringBuilder(), GAVariables.EVENT_PRE_ACTION, "/", "ViewProfile"), Interst);
                }
                // The interest notification needs an image path; an empty one skips it.
                if (!eiundo && !finalImage.equalsIgnoreCase(""))
                    Config.getInstance().EINotify(finalImage, memberName);
                // Reset after every run so that the next undo window starts from false.
                eiundo = false;
                // next() is reached only through the cast, which holds only when the activity
                // given to showUndo is a ViewProfileDialogActivity.
                if (mFromshortlistNotify) {
                    ((ViewProfileDialogActivity) finalactivity).next();
                }
            }
        }, 4000);
    }

    /* Popup after a shortlist (from 1 or 2) or a request, offering to send interest or mail;
       showh 1 shows the "consider" texts */
    public void callShortlisttoEIPromo(final Fragment frag, final Activity activity, String memname, String reqKey, String MatriId, int from, int pt, int showh, String repucontent) {
        // The texts, the button label and the analytics category are all chosen before create().
        // The button listener needs the created dialog so that it can close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        String relationship;
        String addprof;
        View view = inflater.inflate(R.layout.shortlist_to_eipromo, null);
        builder.setView(view);
        ImageView iconcomp = (ImageView) view.findViewById(R.id.icn_mem);
        TextView icn_topcontent = (TextView) view.findViewById(R.id.icn_topcontent);
        TextView icn_centercontent = (TextView) view.findViewById(R.id.icn_centercontent);
        Button icn_actionview = (Button) view.findViewById(R.id.icn_action);
        final String category;
        final String Repu;
        int want_show = showh;
        // A member whose gender is M gets the she/her strings; every other value gets he/him.
        if (UiUtils.isMemberGender("M")) {
            relationship = activity.getString(R.string.she);
            addprof = activity.getString(R.string.her);
        } else {
            relationship = activity.getString(R.string.he);
            addprof = activity.getString(R.string.him);
        }
        // A from of 1 or 2 uses the shortlist texts, and any other value uses the request texts.
        // Within the shortlist texts, a P member gets the mail line; other members get the
        // consider line when showh is 1 and the interest line otherwise.
        if (from == 1 || from == 2) {
            icn_topcontent.setText(String.format(activity.getString(R.string.shortlsttoei_1), memname));
            if (AppState.getInstance().getMemberType().equals("P"))
                icn_centercontent.setText(String.format(activity.getString(R.string.shortlsttomail_2), relationship));
            else {
                if (want_show == 1) {
                    icn_centercontent.setText(String.format(activity.getString(R.string.shortlsttoconsider), relationship, addprof));
                } else
                    icn_centercontent.setText(String.format(activity.getString(R.string.shortlsttoei_2), relationship));
            }
        } else {
            icn_topcontent.setText(String.format(activity.getString(R.string.requesttoei_1), memname));
            icn_centercontent.setText(String.format(activity.getString(R.string.requesttoei_2), addprof));
        }
        // The label for request flag pt; for example, 4 gives "Gothram". Flags that trackga(int)
        // does not list give null.
        Repu = trackga(pt);
        // Member type P gets category PM and a mail button, worded for mail-to-message when the
        // MAILTOMESSAGE preference is 1. Other members get EI. When showh is 1, the button label
        // is repucontent with every "?" removed, so "Send interest?" shows as "Send interest".
        if (UiUtils.isMemberType("P")) {
            category = "PM";
            if ((Integer) new PreferenceHelper().getValueOrDefault("MAILTOMESSAGE", 0) == 1)
                icn_actionview.setText(activity.getString(R.string.mail_to_message_text));
            else
                icn_actionview.setText(activity.getString(R.string.srch_basic_mail));
        } else {
            category = "EI";
            if (want_show == 1)
                icn_actionview.setText(repucontent.replace("?", ""));
            else
                icn_actionview.setText(activity.getString(R.string.interest));
        }
        // Shortlist popups log under PostShortlist_VP; request popups log under "Post Request-"
        // plus the trackga label.
        if (from == 1 || from == 2)
            AnalyticsManager.sendEvent(category, "PostShortlist_VP", "Popup Opened");
        else {
            // Request popups store reqKey under a key built from "REQTOEI_" by
            // UiUtils.appendMatriId, replacing any value stored there before.
            new PreferenceHelper().putValue(UiUtils.appendMatriId(UiUtils.newBuilderFrom("REQTOEI_")), reqKey);
            AnalyticsManager.sendEvent(category, "Post Request-" + Repu, "Popup Opened");
        }

        // A non-empty MatriId loads the photo through Constants.loadGlideImage; null or empty
        // shows an avatar chosen by the member's own gender.
        if (MatriId != null && !MatriId.equalsIgnoreCase(""))
            Constants.loadGlideImage(activity, MatriId, iconcomp, -1, -1, 1);

        else {
            if (UiUtils.isMemberGender("M"))
                iconcomp.setImageDrawable(activity.getDrawable(R.drawable.add_photo_f_75x75_avatar));
            else
                iconcomp.setImageDrawable(activity.getDrawable(R.drawable.add_photo_m_75x75_avatar));
        }
        // Created before the listener is attached because the listener closes this very instance.
        final AlertDialog alertDialog = builder.create();
        icn_actionview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a fragment, it must be a ViewProfileNewFragment, which sends the interest
                // or mail, and the GA variables then record whether the flow came from a shortlist
                // or a request. Without a fragment, only an EnlargePhoto activity reacts: type F
                // sends an interest and other types get the PM undo. Any other activity just
                // closes the dialog.
                if (frag != null) {
                    ((ViewProfileNewFragment) frag).sendinterestOrsendmail();
                    if (from == 1 || from == 2) {
                        GAVariables.POST_SHORTLIST_VP = "PostShortlist_VP";

                    } else {
                        GAVariables.POST_REQUEST_DETAILS = "PostRequest-" + Repu;
                        GAVariables.POST_REQUEST_VP = "PostRequest";
                        // The extra Send Interest event and the user property go out only for
                        // category EI with a non-empty Repu label.
                        if(category.equals("EI")) {
                            if (Repu != null && !Repu.equals("")) {
                                AnalyticsManager.sendEvent(category,"Post Request-"+Repu,"Send Interest");
                                Constants.sendEIUserProperty(want_show);
                            }
                        }
                    }
                } else {
                    // The cast is guarded by the instanceof check, so a null fragment with any
                    // other activity only cancels.
                    if (activity instanceof EnlargePhoto) {
                        if (UiUtils.isMemberType("F"))
                            ((EnlargePhoto) activity).sendInterest();
                        else
                            ((EnlargePhoto) activity).showPMUndo();
                    }
                }
                // cancel also triggers the dismiss listener set below.
                alertDialog.cancel();
            }
        });
        alertDialog.show();

        // Attached after show(), which works because dismissal always comes later. It clears
        // ViewProfileNewFragment's companion req_promo_two_view flag on every close, whether by
        // the button, the back key or a tap outside.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ViewProfileNewFragment.Companion.setReq_promo_two_view(false);
            }
        });
    }

    /**
     * Sends a Send Request event for a request flag value. A Location of 1 sends the plain label
     * and any other Location sends the "-Undo" label, so ("4", 2) sends "Gothram-Undo". Values
     * that are not listed, such as "6", send nothing.
     */
    public void trackga(String value, int Location) {
        switch (value) {
            case "1":
                if (Location == 1)
                    AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Eating Habits");
                else
                    AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Eating Habits-Undo");
                break;
            case "2":
                if (Location == 1)
                    AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Drinking Habits");
                else
                    AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Drinking Habits-Undo");
                break;
            case "3":
                if (Location == 1)
                    AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Smoking Habits");
                else
                    AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Smoking Habits-Undo");
                break;
            case "4":
                if (Location == 1)
                    AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Gothram");
                else
                    AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Gothram-Undo");
                break;
            case "5":
                if (Location == 1)
                    AnalyticsManager.sendEvent("Send Request", "Viewprofile", "StarDetails");
                else
                    AnalyticsManager.sendEvent("Send Request", "Viewprofile", "StarDetails-Undo");
                break;
            case "7":
                if (Location == 1)
                    AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Education in Detail");
                else
                    AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Education in Detail-Undo");
                break;
            case "8":
                if (Location == 1)
                    AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Occupation in Detail");
                else
                    AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Occupation in Detail-Undo");
                break;
            case "9":
                if (Location == 1)
                    AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Annual Income");
                else
                    AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Annual Income-Undo");
                break;
            case "10":
                if (Location == 1)
                    AnalyticsManager.sendEvent("Send Request", "Viewprofile", "AncestralOrigin");
                else
                    AnalyticsManager.sendEvent("Send Request", "Viewprofile", "AncestralOrigin-Undo");
                break;
            case "11":
                if (Location == 1)
                    AnalyticsManager.sendEvent("Send Request", "Viewprofile", "AboutMyFamily");
                else
                    AnalyticsManager.sendEvent("Send Request", "Viewprofile", "AboutMyFamily-Undo");
                break;
        }
    }

    /**
     * Uses the same flag-to-label mapping as the String overload, without sending an event, and
     * adds 1200 and 1204; any other flag returns null.
     */
    private String trackga(int flg) {
        String category = null;
        switch (flg) {
            case 1:
                category = "Eating Habits";
                break;
            case 2:
                category = "Drinking Habits";
                break;
            case 3:
                category = "Smoking Habits";
                break;
            case 4:
                category = "Gothram";
                break;
            case 5:
                category = "StarDetails";
                break;
            case 7:
                category = "Education in Detail";
                break;
            case 8:
                category = "Occupation in Detail";
                break;
            case 9:
                category = "Annual Income";
                break;
            case 10:
                category = "AncestralOrigin";
                break;
            case 11:
                category = "AboutMyFamily";
                break;
            case 1200:
                category = "Photo Request";
                break;
            case 1204:
                category = "Horoscope Request";
                break;

        }
        return category;
    }

    /**
     * Dispatches one request by postCode. Each case builds the header with
     * UiUtils.appendMatriIdAndString and "~", then appends APPVERSIONCODE. The URL map comes from
     * ApiUrlBuilder, keyed by the code (or by a name for 1047 and 1306), plus values from the
     * bundle. The call is enqueued under the same code so the ResultCallback can route the reply.
     * A code with no case sends nothing.
     */
    public void callVPService(Bundle bundle, int postCode, final ResultCallback mapiResultCallback) {
        switch (postCode) {
            case 22: {
                StringBuilder header = new StringBuilder();
                UiUtils.appendMatriIdAndString(header, "~");
                // Reads only the MatriId key.
                Call<PhotoRequestResponse> call = RetroApiCall.appPhotoPassApprove(header.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(22, new String[]{bundle.getString("MatriId")})));
                ApiClient.getInstance().enqueueRequest(call, mapiResultCallback, 22);
                break;
            }
            case 1036: {
                StringBuilder header = new StringBuilder();
                UiUtils.appendMatriIdAndString(header, "~");
                // Needs urlConstant and profileMatriId, the keys that callAPI sets.
                Call<RelationshipManagerResponse> call = RetroApiCall.getrmdetails(header.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1036, new String[]{bundle.getString("urlConstant"), bundle.getString("profileMatriId")})));
                ApiClient.getInstance().enqueueRequest(call, mapiResultCallback, 1036);
                break;
            }
            case 1047: {
                StringBuilder header = new StringBuilder();
                UiUtils.appendMatriIdAndString(header, "~");
                // Does not read the bundle; the URL comes from the EISendUndo name with no
                // arguments, so the bundle may even be null for this code.
                Call<GenericResponse> call = RetroApiCall.appeisendundofromVP(header.append(Constants.APPVERSIONCODE).toString(),Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("EISendUndo", new String[0])));
                ApiClient.getInstance().enqueueRequest(call, mapiResultCallback, 1047);
                break;
            }
            case 1262: {
                StringBuilder header = new StringBuilder();
                UiUtils.appendMatriIdAndString(header, "~");
                // Needs urlConstant and UnBlockMatriId.
                Call<UnblockResponse> call = RetroApiCall.unblockfromVP(header.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1262, new String[]{bundle.getString("urlConstant"), bundle.getString("UnBlockMatriId")})));
                ApiClient.getInstance().enqueueRequest(call, mapiResultCallback, 1262);
                break;
            }
            case 1267: {
                StringBuilder header = new StringBuilder();
                UiUtils.appendMatriIdAndString(header, "~");
                // Needs four keys, in order: urlConstant, MatriId, viewprofilegender and
                // horoavilable. Bundle.getString returns null for a missing key, and that null is
                // passed into the URL builder.
                Call<HoroscopeMatchResponse> call = RetroApiCall.apphoromatch(header.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1267, new String[]{bundle.getString("urlConstant"), bundle.getString("MatriId"), bundle.getString("viewprofilegender"), bundle.getString("horoavilable")})));
                ApiClient.getInstance().enqueueRequest(call, mapiResultCallback, 1267);
                break;
            }
            case 1306: {
                StringBuilder header = new StringBuilder();
                UiUtils.appendMatriIdAndString(header, "~");
                // Needs UNIFIED_INBOX_PMACCEPT_SENDERID.
                Call<CommunicationListResponse> call = RetroApiCall.apppmaccept(header.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("UNIFIED_INBOX_PMACCEPT", new String[]{bundle.getString("UNIFIED_INBOX_PMACCEPT_SENDERID")})));
                ApiClient.getInstance().enqueueRequest(call, mapiResultCallback, 1306);
                break;
            }
            case 1291: {
                StringBuilder header = new StringBuilder();
                UiUtils.appendMatriIdAndString(header, "~");
                // The keys here are the ones call_Request_CallBack fills.
                Call<GenericResponse> call = RetroApiCall.appsassistedpopup(header.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1291, new String[]{bundle.getString("urlConstant"), bundle.getString("MatriId")})));
                ApiClient.getInstance().enqueueRequest(call, mapiResultCallback, 1291);
                break;
            }
            case 1292: {
                StringBuilder header = new StringBuilder();
                UiUtils.appendMatriIdAndString(header, "~");
                // The keys here are the four that call_Request_CallBack_UNDO fills.
                Call<GenericResponse> call = RetroApiCall.appsassistedcancel(header.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1292, new String[]{bundle.getString("urlConstant"), bundle.getString("MatriId"), bundle.getString("invite_info"), bundle.getString("privilege_info")})));
                ApiClient.getInstance().enqueueRequest(call, mapiResultCallback, 1292);
                break;
            }
        }
    }

    /**
     * Posts a tracking call under code 1400 with the given id, with the header and URL built as in
     * callVPService. It does not check the network first.
     */
    public void callRMWhatsapptrack(String MatriId, final ResultCallback mapiResultCallback) {
        StringBuilder header = new StringBuilder();
        UiUtils.appendMatriIdAndString(header, "~");
        Call<GenericResponse> call = RetroApiCall.whatsappRMtrack(header.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1400, new String[]{MatriId})));
        ApiClient.getInstance().enqueueRequest(call, mapiResultCallback, 1400);
    }

    public void AddPhotoDialog(Activity activity, String matriid) {
        // Below 40 photos, the target id is stored in AppState.UPLOAD_PHOTO_MATRIID before
        // AddPhotoScreen opens, tagged with VpCommonDet as its source. At 40 or more, a toast
        // shows instead and nothing opens.
        if (AppState.getInstance().total_photo_count < 40) {
            AppState.getInstance().UPLOAD_PHOTO_MATRIID = matriid;
            Intent addphoto_intent = new Intent(activity, AddPhotoScreen.class);
            addphoto_intent.putExtra("AddPhotoPageSource", "VpCommonDet");
            activity.startActivity(addphoto_intent);
        } else
            Toast.makeText(activity, activity.getString(R.string.cannot_more_than_40_photos), Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the profile with fixed settings (screenview 1, toolbar hidden, an inbox photo viewer
     * marker) and mode 2 for Constants.callViewProfile. When offline it does nothing.
     */
    public void ViewProfileCall(Activity activity, String matriid, String memberName, ImageView membimg, boolean isenlarge) {
        if (Config.getInstance().isNetworkAvailable()) {
            // Set before navigating so that the shared AppState records a member profile view.
            AppState.getInstance().ViewMemberProfile = true;
            if (GAVariables.EVENT_PRE_ACTION.equalsIgnoreCase("EIsuggestionMatches"))
                AnalyticsManager.sendScreenViewFA(activity, "ViewProfile/EIsuggestionMatches");
            ViewProfileIntentData intentData = ViewProfileIntentData.ViewProfileIntentOf();
            intentData.MatriId=matriid;
            intentData.Member_Name=memberName;
            intentData.inbox_photoviewer="inbox_photoviewer";
            intentData.screenview=1;
            intentData.toolbarcheck="hide";
            Constants.callViewProfile(activity,intentData, isenlarge, 2);
        }
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into "dd MMM yyyy". A single formatter is reused by
     * swapping its pattern after parsing, and month names follow the device locale. Unparseable
     * text is logged and gives an empty string; a null input raises no ParseException, so this
     * catch does not handle it.
     */
    public String formatDate(String inputDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String finalDate;
        try {
            Date date = formatter.parse(inputDate);
            // The pattern changes only after parse has run, so the same formatter reads one layout
            // and writes the other.
            formatter.applyPattern("dd MMM yyyy");
            finalDate = formatter.format(date);
        } catch (ParseException e) {
            ExceptionTrack.getInstance().TrackLog(e);
            finalDate = "";
        }
        return finalDate;
    }

    /**
     * Makes photocheck a square as wide as the screen, in pixels, and gives re_layout the same
     * height; image gets its own params set back on it. The image's params must be
     * FrameLayout.LayoutParams and the other two RelativeLayout.LayoutParams, or the casts throw.
     */
    public void setFullDetails(Activity activity, boolean isEnlarge, boolean isNeed, RelativeLayout re_layout, ImageView image, ImageView photocheck) {
        int screenwidth = activity.getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) image.getLayoutParams();
        RelativeLayout.LayoutParams reLayoutParams = (RelativeLayout.LayoutParams) re_layout.getLayoutParams();
        RelativeLayout.LayoutParams photocheckParams = (RelativeLayout.LayoutParams) photocheck.getLayoutParams();
        photocheckParams.height = screenwidth;
        photocheckParams.width = screenwidth;
        reLayoutParams.height = screenwidth;
        photocheck.setLayoutParams(photocheckParams);
        image.setLayoutParams(imageParams);
        re_layout.setLayoutParams(reLayoutParams);
    }

    /**
     * Shows a note in msg as a quoted preview and opens the full text in a dialog when tapped. A
     * null Msg still makes msg visible but leaves its old text and listener.
     */
    public void MailSendAlert(final Activity activity, final String Msg, TextView msg) {
        msg.setVisibility(View.VISIBLE);
        if (Msg != null) {
            String NotesTitle = Msg;
            // Newlines and <br> tags are removed only for the preview; the dialog shows the
            // original Msg rendered as HTML.
            if (Msg.contains("\n") || Msg.contains("<br>")) {
                NotesTitle = Msg.replaceAll("\n", "");
                NotesTitle = NotesTitle.replaceAll("<br>", "");
            }
            // Notes longer than 35 characters are cut to 35 and get a coloured ".... read more"
            // suffix, so a 50-character note shows characters 0 to 34. The long form starts with a
            // space and a quote and has no closing quote; short notes are quoted on both sides.
            if (NotesTitle.length() > 35) {
                msg.setText(Constants.fromAppHtml(UiUtils.newBuilderFrom(" \"").append(NotesTitle.substring(0, 35)).append("<font color='#ff973e'>.... read more</font>").toString()));
            } else
                msg.setText(Constants.fromAppHtml("\"" + NotesTitle + "\""));
            // The listener keeps the untouched Msg, so the dialog keeps the line breaks the
            // preview dropped.
            msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                    alertDialog.setMessage(Constants.fromAppHtml(Msg));
                    alertDialog.setPositiveButton("OK", null);
                    alertDialog.show();
                }
            });

        }
    }

    /**
     * Maps a request code to analytics events; unlisted codes send nothing. Several codes share
     * one event; for example, 22 and 1202 both send Request Photo Accept.
     */
    public void chooseGAType(int requestcode) {
        switch (requestcode) {
            case 4:
                // When a PM second-day reminder label is set, the action becomes "Not-" plus that
                // label, and the label is cleared so it is used only once.
                if (!GAVariables.PM_2nd_DAY_REMAINDER.equalsIgnoreCase("")) {
                    AnalyticsManager.sendEvent("PM Decline", UiUtils.newBuilderFrom("Not-").append(GAVariables.PM_2nd_DAY_REMAINDER).toString(), "Declined");
                    GAVariables.PM_2nd_DAY_REMAINDER = "";
                } else
                    AnalyticsManager.sendEvent("PM Decline", "ViewProfile", "Declined");
                break;
            case 22:
            case 1202:
                AnalyticsManager.sendEvent("Request Photo", "ViewProfile", "Accept");
                break;
            case 33:
            case 1203:
                AnalyticsManager.sendEvent("Request Photo", "ViewProfile", "Decline");
                break;
            // Code 1 sends two events: one under ViewProfile and one under the current screen
            // name.
            case 1:
                AnalyticsManager.sendEvent("PM", "ViewProfile", "Reminder Sent");
                AnalyticsManager.sendEvent("PM Reminder", AppState.screenname, "Reminder Sent");
                break;
            case 6:
                AnalyticsManager.sendEvent("EI Reminder", "ViewProfile", "Reminder Sent");
                break;
            case 11:
                if (GAVariables.EVENT_PRE_ACTION.equalsIgnoreCase("Intermediate Pending"))
                    AnalyticsManager.sendEvent("EI Decline", "ViewProfile", "Declined");
                else
                    AnalyticsManager.sendEvent("EI Decline", "ViewProfile", "Declined");
                break;
            case 7:
                AnalyticsManager.sendEvent("EI Accept", "ViewProfile", "Accepted");
                break;
            case 25:
            case 1206:
                AnalyticsManager.sendEvent("Horoscope Request", "ViewProfile", "Accept");
                break;
            case 32:
            case 1207:
                AnalyticsManager.sendEvent("Horoscope Request", "ViewProfile", "Decline");
                break;
            case 1200:
                AnalyticsManager.sendEvent("Request Photo", "ViewProfile", "Send");
                break;
            case 1201:
                AnalyticsManager.sendEvent("Request Photo", "ViewProfile", "Send");
                break;
            case 38:
                AnalyticsManager.sendEvent("EI", "ViewProfile", "Accepted");
                break;
            case 39:
                AnalyticsManager.sendEvent("EI Accept", "ViewProfile", "Accepted");
                break;
            case 1204:
                AnalyticsManager.sendEvent("Horoscope Request", "ViewProfile", "Send");
                break;
            case 1205:
                AnalyticsManager.sendEvent("Horoscope Request", "ViewProfile", "Send");
                break;
        }
    }

    /**
     * Builds a chooser limited to installed ACTION_SEND text/plain targets whose package name
     * contains one of a fixed list of fragments, each target sending the profile's share URL. Any
     * exception, such as a null PROFILEDET, ends the share with no chooser and no message.
     */
    public void vpshareProfile(Activity activity, ViewProfileResponse responseBean) {
        try {
            AnalyticsManager.sendEvent("ProfileShare-" + activity.getString(R.string.app_name), "View Profile", "Clicked");
            List<Intent> targetShareIntents = new ArrayList<Intent>();
            Intent whatsappIntent = new Intent();
            whatsappIntent.setAction(Intent.ACTION_SEND);
            whatsappIntent.setType("text/plain");

            final PackageManager pm = activity.getPackageManager();

            // Lists every text/plain sender on the device; the loop below keeps only the matching
            // ones.
            List<ResolveInfo> resInfo = pm.queryIntentActivities(whatsappIntent, 0);

            if (!resInfo.isEmpty()) {
                for (ResolveInfo resolveInfo : resInfo) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    // A device without a default SMS app gives null, which matches no package.
                    String defaultSMS = Telephony.Sms.getDefaultSmsPackage(activity.getApplicationContext());
                    // A package matches when its name contains any fragment, so other packages
                    // whose names include that text match as well.
                    if (packageName.contains("com.whatsapp") || (defaultSMS != null && packageName.contains(defaultSMS)) || packageName.contains("com.android.email") || packageName.contains("com.bsb.hike") || packageName.contains("com.google.android.gm") || packageName.contains("com.tencent.mm") || packageName.contains("com.google.android.apps.docs")) {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        // A null or empty share URL is replaced with a fixed address on the
                        // response object itself, so later readers of responseBean see that
                        // fallback value.
                        if (responseBean.PROFILEDET.OTHERINFO.SHAREURL == null || responseBean.PROFILEDET.OTHERINFO.SHAREURL.equalsIgnoreCase(""))
                            responseBean.PROFILEDET.OTHERINFO.SHAREURL = "http://m.profiles.example";
                        intent.putExtra(Intent.EXTRA_TEXT, responseBean.PROFILEDET.OTHERINFO.SHAREURL);
                        // The subject is the text before the first "http", so "See profile
                        // http..." gives "See profile " and a URL that starts with "http" gives an
                        // empty subject. With no "http" at all, indexOf returns -1 and substring
                        // throws, which the outer catch absorbs.
                        int offset=responseBean.PROFILEDET.OTHERINFO.SHAREURL.indexOf("http");
                        intent.putExtra(Intent.EXTRA_SUBJECT,responseBean.PROFILEDET.OTHERINFO.SHAREURL.substring(0,offset));
                        intent.setPackage(packageName);
                        // One document-upload activity is left out even though its package
                        // matches.
                        if (!resolveInfo.activityInfo.name.equalsIgnoreCase("com.google.android.apps.docs.shareitem.UploadSharedItemActivity"))
                            targetShareIntents.add(intent);
                    }
                }
                if (!targetShareIntents.isEmpty()) {
                    if (!responseBean.PROFILEDET.OTHERINFO.SHAREURL.equalsIgnoreCase("")) {
                        // The first collected intent becomes the chooser's main target and is
                        // removed from the list so it is not offered twice; the rest go in as
                        // EXTRA_INITIAL_INTENTS.
                        Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Share profile with");
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                        // The name, the phone and, when PHOTOINFO exists, the photo URL are saved
                        // to preferences before launch. The chooser result comes back under
                        // request code 222.
                        new PreferenceHelper().putValue("SHARE_NAME", responseBean.PROFILEDET.PERSONALINFO.NAME);
                        new PreferenceHelper().putValue("SHARE_MOBILE", responseBean.PROFILEDET.OTHERINFO.PHONENO);
                        if(responseBean.PROFILEDET.PHOTOINFO!=null)
                            new PreferenceHelper().putValue("SHARE_PHOTO", responseBean.PROFILEDET.PHOTOINFO.PHOTOURL);

                        activity.startActivityForResult(chooserIntent, 222);
                    }
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Opens UpgradeMain with IntermediateCall set to 1; source goes under fromsrchURL and phoneno
     * goes under source. When any promo_content is passed, only the first one is used and
     * Member_Name is blanked. The promo-banner click event is sent after the screen starts.
     */
    public void gopaymentpage(Activity activity, String member_name, String source, String invite_info, String phoneno, String... promo_content) {
        Intent upgradeIntent = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
        upgradeIntent.putExtra("IntermediateCall", 1);
        upgradeIntent.putExtra("fromsrchURL", source);
        upgradeIntent.putExtra("source", phoneno);
        upgradeIntent.putExtra("Member_Name", member_name);
        // The varargs array is empty, not null, when no promo_content is given, so that case keeps
        // the member name.
        if (promo_content != null && promo_content.length > 0) {
            upgradeIntent.putExtra("promoContent", promo_content[0]);
            upgradeIntent.putExtra("Member_Name", "");
        }
        activity.startActivity(upgradeIntent);
        // The custom window animation applies to the transition just started, so it must follow
        // startActivity.
        activity.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
        AnalyticsManager.sendEvent("UpgradePromoBanner", "EIPendingPromo/Listview", "Clicked");
    }
    /**
     * Online only: returns intent to the caller with result code 1184 and closes the activity.
     * When offline, nothing happens and the activity stays open.
     */
    public void viewMatchingProfile(Activity activity, Intent intent) {
        if (Config.getInstance().isNetworkAvailable()) {
            activity.setResult(1184, intent);
            activity.finish();
        }
    }

    /**
     * Sets the scroll view's bottom margin, in raw pixels, from screen density: 70 for low and
     * medium, 100 for high, 120 for xhigh, and 160 for xxhigh and every other density. The view's
     * params must be FrameLayout.LayoutParams.
     */
    public void daily6Param(NestedScrollView layout, Activity activity){

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)layout.getLayoutParams();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int density = displayMetrics.densityDpi;

        // densityDpi is compared for exact equality, so an in-between value such as 420 falls to
        // the default of 160.
        switch (density){
            case DisplayMetrics.DENSITY_LOW:
                params.setMargins(0, 0, 0, 70);
                layout.setLayoutParams(params);
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                params.setMargins(0,0,0,70);
                layout.setLayoutParams(params);
                break;
            case DisplayMetrics.DENSITY_HIGH:
                params.setMargins(0, 0, 0, 100);
                layout.setLayoutParams(params);
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                params.setMargins(0, 0, 0, 120);
                layout.setLayoutParams(params);
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                params.setMargins(0, 0, 0, 160);
                layout.setLayoutParams(params);
                break;
            default:
                params.setMargins(0, 0, 0, 160);
                layout.setLayoutParams(params);


        }
    }
    /**
     * Resolves a content Uri to a file path by reading MediaStore's DATA column from the first
     * row, then closes the cursor before returning.
     */
    public String getPath1(Uri uri, Activity activity) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        // getColumnIndexOrThrow throws when the query result has no DATA column.
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String picturePath = cursor.getString(column_index);
        cursor.close();
        return picturePath;
    }

    /**
     * holder must be a TextView. Position 1 shows the plain requested text; any other position
     * shows send_request_vp rendered as HTML.
     */
    public void changeContent(Activity activity, String name, int position, View holder) {
        TextView message = (TextView) holder;
        if (position == 1)
            message.setText(R.string.details_requested_vp);
        else
            message.setText(Constants.fromAppHtml(activity.getResources().getString(R.string.send_request_vp)));
    }

    /**
     * Opens ReportAbuseActivity with the id as text; appending "" turns a null id into the string
     * "null".
     */
    public void vpReportAbuse(Activity activity, String Matriid) {
        Intent reportIntent = new Intent(BmAppstate.getInstance().getContext(), ReportAbuseActivity.class);
        reportIntent.putExtra("FRM_VIEWPROFILE_MATRIID", Matriid + "");
        activity.startActivity(reportIntent);
    }

    /**
     * Sets or clears the left compound drawable of Input for an action type. Layout 1 picks inbox
     * icons, and for several types a tick when status is YES; layout 2 picks orange or page icons.
     * Types that test layout 2 with else-if leave the drawable as it was for any other layout
     * value, while types with a plain else give the second icon to every layout except 1. status
     * is read only under layout 1 for types 2, 5, 10, 20 to 25, 35 and 36.
     */
    public void setPrimarySecondaryActionIcon(Activity activity, int actionType, String status, TextView Input, int layout) {
        switch (actionType) {
            case 1:
                if (layout == 1)
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.reminder_inbox), null, null, null);
                else if (layout == 2)
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.reminder_orange), null, null, null);
                break;
            case 2:
            case 10:
                if (layout == 1) {
                    if (status.equalsIgnoreCase("YES"))
                        Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    else
                        Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.reply_inbox), null, null, null);
                } else
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.reply_orange), null, null, null);
                break;
            case 3:
            case 8:
            case 9:
            case 12:
            case 14:
            case 15:
            case 16:
            case 19:
            case 26:
            case 27:
            case 31:
            case 34:
                // These types always show no icon, whatever the layout or status.
                Input.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case 4:
                Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_cross), null, null, null);
                break;
            case 5:
            case 35:
                if (layout == 1) {
                    if (status.equalsIgnoreCase("YES"))
                        Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    else
                        Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.matches_inbox), null, null, null);
                } else
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.matches_orange), null, null, null);

                break;
            case 6:
                if (layout == 1)
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.reminder_inbox), null, null, null);
                else if (layout == 2)
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.reminder_orange), null, null, null);
                break;
            case 7:
                Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                break;
            case 11:
                Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_cross), null, null, null);
                break;
            case 13:
                if (layout == 1)
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.phone_inbox), null, null, null);
                else if (layout == 2)
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.phone_orange), null, null, null);
                break;
            case 17:
                if (layout == 1)
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.send_interest_inbox), null, null, null);
                else if (layout == 2)
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.send_interest_orange), null, null, null);
                break;
            case 18:
                if (layout == 1)
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.send_paid_inbox), null, null, null);
                else if (layout == 2)
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.send_paid_orange), null, null, null);
                break;
            case 20:
                if (layout == 1) {
                    if (status.equalsIgnoreCase("YES"))
                        Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    else
                        Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.add_photo_inbox), null, null, null);
                } else if (layout == 2)
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.add_photo_orange), null, null, null);

                break;
            case 21:
                if (layout == 1) {
                    if (status.equalsIgnoreCase("YES"))
                        Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    else
                        Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                } else
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.view_reference_orange), null, null, null);
                break;
            case 22:
                if (layout == 1) {
                    if (status.equalsIgnoreCase("YES"))
                        Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    else
                        Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.photo_password_inbox), null, null, null);
                } else
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.photo_password), null, null, null);
                break;
            case 23:
                if (layout == 1) {
                    if (status.equalsIgnoreCase("YES"))
                        Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    else
                        Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                } else
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.accept_horoscope_orange), null, null, null);
                break;
            case 24:
                if (layout == 1) {
                    if (status.equalsIgnoreCase("YES"))
                        Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    else
                        Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                } else
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.horoscope_vp), null, null, null);

                break;
            case 25:
                if (layout == 1) {
                    if (status.equalsIgnoreCase("YES"))
                        Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    else
                        Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                } else
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.approve_horoscope_green), null, null, null);

                break;
            case 30:
                if (layout == 1)
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.send_mail_inbox), null, null, null);
                else if (layout == 2)
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.send_orange), null, null, null);
                break;
            case 32:
                Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_cross), null, null, null);
                break;
            case 33:
                Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_cross), null, null, null);
                break;
            case 36:
                if (layout == 1) {
                    if (status.equalsIgnoreCase("YES"))
                        Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    else
                        Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_editrequst_inbox), null, null, null);
                } else
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_editrequst), null, null, null);

                break;
            case 40:
                Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                break;
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 59:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
                // Every type in this block, 41 to 57, 59 and 77 to 93, shows the cross regardless
                // of layout.
                Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_cross), null, null, null);
                break;
            case 58:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
                // Types 58 and 60 to 76 show a tick in layout 1 and the accepted icon in layout 2;
                // any other layout leaves the drawable as it was.
                if (layout == 1)
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                else if (layout == 2)
                    Input.setCompoundDrawablesWithIntrinsicBounds(activity.getApplicationContext().getDrawable(R.drawable.accepted_orange), null, null, null);
                break;
            default:
                // Unlisted types clear any icon, the same result as the no-icon block.
                Input.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
        }
        // Runs after every branch, including the clearing ones, so the view updates its drawable
        // state after each call.
        Input.refreshDrawableState();
    }
}
