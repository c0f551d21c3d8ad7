/*
 * Opens the mailbox's follow-up screens: profile editing, sending or replying to a message,
 * viewing a profile, adding photos and a call-promo screen. It also posts a delayed API call that
 * accepts a first PM. Most methods launch nothing when Config reports no network. Each launcher
 * builds an Intent keyed by string extras. Where a method takes a fragment and it is non-null,
 * most launchers start the screen from that fragment so its onActivityResult receives the request
 * code. Before launching, several methods write shared static state: GAVariables event fields,
 * ConstantsNew's requested member id, AppState.draftprefill and EIParams.matriId.
 */
package com.seldenor;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.text.UiUtils;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BMThread;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.GAVariables;
import com.seldenor.contextual_promo.ActivityContextualPromo;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.AddRequestPopup;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.modifiedunified.UniMoreConversationActivity;
import com.seldenor.view.viewProfile.ViewProfileNewActivity;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.photo.AddPhotoScreen;
import com.seldenor.viewprofile.BounceEmailDialogActivity;
import com.seldenor.viewprofile.EIActivity;
import com.seldenor.viewprofile.PMActivity;
import com.seldenor.viewprofile.reply_activity;

import app.model.CommunicationListResponse;
import app.model.ConversationData;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.payment.EIParams;

import retrofit2.Call;

/**
 * This class is created for shared code between mailbox activities
 */

public class MailboxUtil {
    /**
     * The one shared instance, created lazily by getInstance; the class keeps no per-call state of
     * its own.
     */
    private static MailboxUtil instance;

    /**
     * Synchronized so that two threads calling at once cannot each build a separate instance.
     */
    public static synchronized MailboxUtil getInstance() {
        if (instance == null)
            instance = new MailboxUtil();
        return instance;
    }

    /**
     * Starts one of two edit screens, chosen by MatriIib. 1 opens OwnProfileEdit with request code
     * 1048, and 2 opens ActivityEditProfile with 1142; any other value launches nothing. When
     * there is no network the method does nothing, not even setting the requested member id.
     */
    public void callEditProfile(Fragment fragment, Activity activity, String matri_Id, int MatriIib) {
        if (!Config.getInstance().isNetworkAvailable()) {
        } else {
            Bundle OwnProfileBundle;
            // The requested member id is stored before the branch, so it is updated even when
            // MatriIib matches neither case.
            ConstantsNew.Companion.setREQMATRIID(matri_Id);
            if (MatriIib == 1) {
                OwnProfileBundle = new Bundle();
                OwnProfileBundle.putInt("OwnProfile", 1048);
                OwnProfileBundle.putString("HOROSTATUS", "UNIFIED");
                // The bundle carries the logged-in member's own id, upper-cased, not the matri_Id
                // argument.
                OwnProfileBundle.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
                Intent Owndet = new Intent(activity.getApplicationContext(), OwnProfileEdit.class);
                Owndet.putExtra("OwnProfileBundle", OwnProfileBundle);
                // Added after the bundle was attached to the intent
                OwnProfileBundle.putInt("page_type", 1048);

                // Starting from the fragment routes result 1048 to the fragment's
                // onActivityResult; without one the activity receives it.
                if (fragment != null) {
                    fragment.startActivityForResult(Owndet, 1048);

                } else {
                    activity.startActivityForResult(Owndet,
                            1048);
                }

            } else if (MatriIib == 2) {
                Intent horo = new Intent(activity.getApplicationContext(), ActivityEditProfile.class);
                horo.putExtra("HOROSTATUS", "YES");
                if (fragment != null) {
                    fragment.startActivityForResult(horo,
                            1142);
                } else {
                    activity.startActivityForResult(horo,
                            1142);
                }
            }

        }
    }


    /**
     * Opens the compose screen for a new message and records the analytics labels for it. Members
     * of type F get EIActivity with category EI and label New. All others get PMActivity with
     * category PM and label Send.
     */
    public void callExpressSendMail(Activity activity, Fragment fragment, String memname, String mem_id, ImageView detail_img) {
        int requestcode;
        if (!Config.getInstance().isNetworkAvailable()) {
        } else {
            if (UiUtils.isMemberType("F")) {
                GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                GAVariables.EVENT_CATEGORY = "EI";
                GAVariables.EVENT_LABEL = "New";
            } else {
                GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                GAVariables.EVENT_CATEGORY = "PM";
                GAVariables.EVENT_LABEL = "Send";
            }
            // The request code depends on a separate type check. For example, a type P member gets
            // request code 30, and every other type, F included, gets 17.
            if (UiUtils.isMemberType("P")) {
                requestcode = 30;
            } else {
                requestcode = 17;
            }
            Intent sendmail_intent;
            if (UiUtils.isMemberType("F")) {
                sendmail_intent = new Intent(activity, EIActivity.class);
            } else {
                sendmail_intent = new Intent(activity, PMActivity.class);
            }

            // Flags the compose screen to prefill a draft. This shared flag stays set after the
            // call returns.
            AppState.getInstance().draftprefill = true;
            // The shared EIParams id is upper-cased while the MatriId extra keeps the caller's
            // case, so "ab1" is stored as "AB1" in EIParams but passed as "ab1".
            EIParams.matriId = mem_id.toUpperCase();
            sendmail_intent.putExtra("MatriId", mem_id);
            sendmail_intent.putExtra("Member_Name", memname);
            // Adds the extras that Config builds from the ImageView's picture into the intent.
            sendmail_intent.putExtras(Config.getInstance().CompressImage(detail_img));

            if (fragment != null) {
                fragment.startActivityForResult(sendmail_intent,
                        requestcode);
            } else {
                activity.startActivityForResult(sendmail_intent,
                        requestcode);
            }
        }
    }


    /**
     * Opens reply_activity for one mailbox record; screen tells how to read object. Screen 2
     * treats it as a ConversationData record, and screen 1 as a CommunicationListResponse record.
     * Any other screen value does nothing. communication_type is both sent as CommunicationId and
     * used as the request code.
     */
    public void callReplyActivity(int screen,Activity activity, Fragment fragment, Object object, int communication_type, String mem_id, String memname, ImageView detail_img) {

        switch(screen)
        {
            case 2:

                // The cast happens before the network check, so a wrong object type throws even
                // when offline.
                ConversationData.ConversationRecord conversationRecord = (ConversationData.ConversationRecord) object;
                if (!Config.getInstance().isNetworkAvailable()) {
                } else {
                    Intent reply_act_intent;
                    // Type 2 records reply labels and type 30 records new-message labels. Any
                    // other type leaves the GAVariables fields at whatever a previous call set.
                    if (communication_type == 2) {
                        if (UiUtils.isMemberType("F")) {
                            GAVariables.EVENT_CATEGORY = "EI";
                            GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                            GAVariables.EVENT_LABEL = "Replied";
                        } else {
                            GAVariables.EVENT_CATEGORY = "PM Replied";
                            GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                            GAVariables.EVENT_LABEL = "Replied";
                        }
                    } else if (communication_type == 30) {
                        if (UiUtils.isMemberType("F")) {
                            GAVariables.EVENT_CATEGORY = "EI";
                            GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                            GAVariables.EVENT_LABEL = "New";
                        } else {
                            GAVariables.EVENT_CATEGORY = "PM";
                            GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                            GAVariables.EVENT_LABEL = "Send";
                        }
                    }
                    reply_act_intent = new Intent(activity, reply_activity.class);
                    reply_act_intent.putExtra("MatriId", mem_id);
                    reply_act_intent.putExtra("Member_Name", memname);
                    reply_act_intent.putExtra("CommunicationId", communication_type);
                    String comm_msg = conversationRecord.COMACTIONCONTENT;
                    // The message extra is left out entirely when the record has no content,
                    // rather than being sent as null.
                    if (comm_msg != null) {
                        reply_act_intent.putExtra("CommunicationMsg", comm_msg);
                    }
                    // This screen formats the date with Config.getDate, while screen 1 uses
                    // InbroundOfDate on its record's date.
                    reply_act_intent.putExtra("LastCommunicationDate", Config.getInstance().getDate(conversationRecord.COMDATE));
                    // The action id falls back to 0 unless the first secondary action has a
                    // positive ID. For example, a list whose first entry has ID 5 gives 5, and an
                    // empty list or a first ID of 0 gives 0. COMMUNICATIONACTION itself must be
                    // non-null, since it is read without a check.
                    int actionId =0;
                    if(conversationRecord.COMMUNICATIONACTION.SECONDARYACTION!=null && !conversationRecord.COMMUNICATIONACTION.SECONDARYACTION.isEmpty()){
                        if(conversationRecord.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID>0) {
                            actionId = conversationRecord.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID;
                        }

                    }
                    reply_act_intent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION",actionId);
                    // For screen 2 the activity must be a UniMoreConversationActivity, because the
                    // image comes from its threaded_img field. Any other activity type throws
                    // ClassCastException here.
                    reply_act_intent.putExtras(Config.getInstance().CompressImage(((UniMoreConversationActivity)activity).threaded_img));

                    if (fragment != null) {
                        fragment.startActivityForResult(reply_act_intent,communication_type);
                    } else {
                        activity.startActivityForResult(reply_act_intent,communication_type);
                    }
                }

                break;
            // For this screen the member id and name come from the record's PROFILE, not from the
            // mem_id and memname arguments.
            case 1:
                CommunicationListResponse.CommunicationRecord  profile = (CommunicationListResponse.CommunicationRecord) object;
                if (!Config.getInstance().isNetworkAvailable()) {
                } else {
                    Intent reply_act_intent;
                    if (communication_type == 2) {
                        if (UiUtils.isMemberType("F")) {
                            GAVariables.EVENT_CATEGORY = "EI";
                            GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                            GAVariables.EVENT_LABEL = "Replied";
                        } else {
                            GAVariables.EVENT_CATEGORY = "PM Replied";
                            GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                            GAVariables.EVENT_LABEL = "Replied";
                        }
                    } else if (communication_type == 30) {
                        if (UiUtils.isMemberType("F")) {
                            GAVariables.EVENT_CATEGORY = "EI";
                            GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                            GAVariables.EVENT_LABEL = "New";
                        } else {
                            GAVariables.EVENT_CATEGORY = "PM";
                            GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                            GAVariables.EVENT_LABEL = "Send";
                        }
                    }
                    reply_act_intent = new Intent(activity, reply_activity.class);
                    reply_act_intent.putExtra("MatriId", profile.PROFILE.MATRIID);
                    reply_act_intent.putExtra("Member_Name", profile.PROFILE.NAME);
                    reply_act_intent.putExtra("CommunicationId", communication_type);
                    String comm_msg = profile.COMACTIONCONTENT;
                    if (comm_msg != null) {
                        reply_act_intent.putExtra("CommunicationMsg", comm_msg);
                    }
                    reply_act_intent.putExtra("LastCommunicationDate", Config.getInstance().InbroundOfDate(profile.COMDATE));
                    // Here the image extras come from the detail_img argument, not from the
                    // activity.
                    reply_act_intent.putExtras(Config.getInstance().CompressImage(detail_img));
                    int actionId =0;
                    if(profile.COMMUNICATIONACTION.SECONDARYACTION!=null && !profile.COMMUNICATIONACTION.SECONDARYACTION.isEmpty()){
                        if(profile.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID>0) {
                            actionId = profile.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID;
                        }

                    }
                    reply_act_intent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION",actionId);
                    if (fragment != null) {
                        fragment.startActivityForResult(reply_act_intent,communication_type);
                    } else {
                        activity.startActivityForResult(reply_act_intent,communication_type);
                    }

                }
                break;
        }


    }

    /**
     * Opens the profile view for one member after sending a click event, with category EI for type
     * F members and PM for all others.
     */
    public void ViewProfileCall(Activity activity,Fragment fragment,String memberId, String memberName) {
        if (!Config.getInstance().isNetworkAvailable()) {
        } else {
            if (UiUtils.isMemberType("F")) {
                AnalyticsManager.sendEvent("EI", "ViewProfile", "Click");
            } else {
                AnalyticsManager.sendEvent("PM", "ViewProfile", "Click");
            }
            // The profile arguments travel as a Parcelable inside a nested Bundle stored under
            // "vpdetails", under the key "parcelVpData". A receiver must unwrap both levels.
            ViewProfileIntentData vpData = ViewProfileIntentData.ViewProfileIntentOf();
            vpData.MatriId = memberId;
            vpData.Member_Name = memberName;
            vpData.fromWhichActivity = 1156;
            vpData.inbox_photoviewer = "inbox_photoviewer";
            vpData.toolbarcheck = "hide";
            vpData.DONT_BLOCK=true;

            Intent vp_Viewprofile = new Intent(activity, ViewProfileNewActivity.class);
            // 1030 is the request code that the caller's onActivityResult will see when the
            // profile screen returns.
            int requestCode = 1030;
            Bundle b=new Bundle();
            b.putParcelable("parcelVpData", vpData);
            vp_Viewprofile.putExtra("vpdetails", b);
            if (fragment != null) {
                fragment.startActivityForResult(vp_Viewprofile, requestCode);
            } else {
                activity.startActivityForResult(vp_Viewprofile, requestCode);
            }


        }
    }
    /**
     * Opens PMActivity to send a message, with no network check. Screen 1 tags the request as
     * coming from UNIFIED, and every other value takes the default branch and tags it UNIMORE. The
     * fragment argument is not used: the activity always starts the screen, so the activity gets
     * request code communication_type.
     */
    public void callSendmailActivity(int screen,Activity activity, Fragment fragment, Object object, int communication_type, String mem_id, String memname,String member_image) {
        Intent intent1;
        switch(screen)
        {
            default:

                // The intent is built with the application context held by BmAppstate instead of
                // the calling activity.
                intent1 = new Intent(BmAppstate.getInstance().getContext(), PMActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.putExtra("MatriId", mem_id);
                intent1.putExtra("Member_Name", memname);
                intent1.putExtra("CommunicationId", communication_type);
                intent1.putExtra("FROM_PAGE","UNIMORE");
                // member_image must not be null because equals is called on it; an empty string
                // simply omits the MEMBERIMAGE extra.
                if(!member_image.equals(""))
                    intent1.putExtra("MEMBERIMAGE",member_image);
                AppState.getInstance().draftprefill = true;
                activity.startActivityForResult(intent1, communication_type);
                // Calling overridePendingTransition straight after starting the screen makes the
                // switch use these two animations instead of the default one.
                activity.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                break;
            case 1:
                intent1 = new Intent(BmAppstate.getInstance().getContext(), PMActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.putExtra("MatriId", mem_id);
                intent1.putExtra("Member_Name", memname);
                intent1.putExtra("CommunicationId", communication_type);
                intent1.putExtra("FROM_PAGE","UNIFIED");
                if(!member_image.equals(""))
                    intent1.putExtra("MEMBERIMAGE",member_image);
                AppState.getInstance().draftprefill = true;
                activity.startActivityForResult(intent1, communication_type);
                activity.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                break;
        }

    }
    /**
     * Opens the add-photo screen, or shows a toast once the member already has 40 photos. An empty
     * matriid leaves the stored requested member id unchanged.
     */
    public void AddPhotoDialog(Activity activity,String matriid) {
        if (!Config.getInstance().isNetworkAvailable()) {
        } else {
            if (!matriid.equalsIgnoreCase("")) {
                ConstantsNew.Companion.setREQMATRIID(matriid);
            }
            if (UiUtils.isMemberType("F")) {
                AnalyticsManager.sendEvent("AddPhoto", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Click");
            } else {
                AnalyticsManager.sendEvent("AddPhoto", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Click");
            }
            // The limit is strict. For example, a count of 39 opens AddPhotoScreen, while a count
            // of 40 shows the cannot-add toast and opens nothing.
            if (AppState.getInstance().total_photo_count < 40) {
                Intent addPhoto = new Intent(activity.getApplicationContext(), AddPhotoScreen.class);
                addPhoto.putExtra("AddPhotoPageSource", "MailboxUtil");
                // Uses startActivity, so no result comes back to the caller.
                activity.startActivity(addPhoto);
            } else {
                Toast.makeText(activity, activity.getString(R.string.cannot_more_than_40_photos), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Unless the login member status is 3, waits one second and then sends the PM-accept request
     * through RetroApiCall. mListener receives the outcome. When the status is 3 it opens the
     * bounce-email dialog and makes no request.
     */
    public void firstTimePMAccept(Activity activity, String mem_id, BmApiInterface RetroApiCall, ResultCallback mListener) {

        if (AppState.getInstance().getLoginMemberStatus() != 3) {

            // new Handler() binds to the calling thread's Looper, so this must be called from a
            // thread that has one, such as the main thread. The request is sent 1000 ms later on
            // that thread.
            new Handler().postDelayed(
                    new BMThread() {
                        @Override
                        public void run() {
                            BmApiInterface bai = RetroApiCall;
                            StringBuilder builder = new StringBuilder();
                            // The first argument is the member id and "~", followed by the app
                            // version code.
                            UiUtils.appendMatriIdAndString(builder, "~");
                            // The URL map is built from the UNIFIED_INBOX_PMACCEPT entry, with
                            // mem_id as its only parameter.
                            Call<CommunicationListResponse> call = bai.apppmaccept(builder.append(Constants.APPVERSIONCODE).toString(),
                                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("UNIFIED_INBOX_PMACCEPT", new String[]{mem_id})));
                            // The request is tagged 1306 when it is queued, so the listener gets
                            // that number along with the result.
                            ApiClient.getInstance().enqueueRequest(call, mListener, 1306);

                        }
                    }, 1000L);

        } else {
            activity.startActivity(new Intent(activity, BounceEmailDialogActivity.class));
        }
    }

    /**
     * Maps a mailbox request id to an edit screen and the extras that open the matching section.
     * Ids that no case handles fall back to callEditProfile's own-profile path instead. The
     * optional args supply only a highlight position in args[0]. Launched screens use request code
     * 111.
     */
    public void particularfrag(Fragment fragment , Activity activity ,int id, String mem_id, boolean COMTYPECHECK,int... args) {
        boolean isitreddot = false;
        Intent editprof;
        // These ids open the edit profile screen directly, the others go through the add request popup
        if (id != 136 && id != 199 && id != 132 && id != 185 && id != 197 && id != 108) {
            // COMTYPE is only attached when COMTYPECHECK is true, and only for ids that go to
            // AddRequestPopup.
            editprof = new Intent(activity, AddRequestPopup.class);
            if (COMTYPECHECK) {
                editprof.putExtra("COMTYPE", id);
            }
        } else {
            editprof = new Intent(activity, ActivityEditProfile.class);
        }

        if (args.length > 0) {
            editprof.putExtra("POPUPHIGHLIGHTPOSITION", args[0]);
        }

        // For specific page to specific reddot

        switch (id) {

            case 84:
            case 173:
                editprof.putExtra("fromunified_eating", true);
                editprof.putExtra("ADDREQUEST", 3);
                editprof.putExtra("editpart", 2);
                break;
            case 88:
            case 175:
                editprof.putExtra("fromunified_drinking", true);
                editprof.putExtra("ADDREQUEST", 2);
                editprof.putExtra("editpart", 2);
                break;
            case 92:
            case 177:
                editprof.putExtra("fromunified_smoking", true);
                editprof.putExtra("ADDREQUEST", 1);
                editprof.putExtra("editpart", 2);
                break;
            case 96:
            case 179:
                editprof.putExtra("fromunified_gothram", true);
                editprof.putExtra("ADDREQUEST", 10);
                editprof.putExtra("editpart", 3);
                break;
            case 100:
            case 181:
                editprof.putExtra("fromunified_star", true);
                editprof.putExtra("ADDREQUEST", 4);
                editprof.putExtra("editpart", 3);
                break;
            case 104:
            case 183:
                editprof.putExtra("fromunified_raasi", true);
                editprof.putExtra("ADDREQUEST", 5);
                editprof.putExtra("editpart", 3);
                break;
            case 108:
            case 185:
                editprof.putExtra("editpart", 5);
                break;
            case 112:
            case 187:
                editprof.putExtra("fromunified_education", true);
                editprof.putExtra("ADDREQUEST", 7);
                editprof.putExtra("editpart", 5);
                break;
            case 116:
            case 189:
                editprof.putExtra("fromunified_occupation", true);
                editprof.putExtra("ADDREQUEST", 8);
                editprof.putExtra("editpart", 5);
                break;
            case 120:
            case 191:
                editprof.putExtra("fromunified_income", true);
                editprof.putExtra("ADDREQUEST", 9);
                editprof.putExtra("editpart", 5);
                break;
            case 124:
            case 193:
                editprof.putExtra("fromunified_ancestralorigin", true);
                editprof.putExtra("ADDREQUEST", 6);
                editprof.putExtra("editpart", 6);
                break;
            case 128:
            case 195:
                editprof.putExtra("fromunified_desc", true);
                editprof.putExtra("ADDREQUEST", 11);
                editprof.putExtra("editpart", 7);
                break;
            case 132:
                editprof.putExtra("fromunified_familydetails", true);
                editprof.putExtra("editpart", 6);
                break;
            case 136:
            case 199:
                editprof.putExtra("editpart", 8);
                break;
            case 197:
                editprof.putExtra("editpart", 6);
                break;
            default:
                // An unmatched id marks the request for the fallback. The intent built above is
                // then dropped, along with any COMTYPE or highlight extras.
                isitreddot = true;
                break;
        }

        if (!isitreddot) {

            // Only the activity path stores mem_id as the requested member id. When a fragment is
            // given, that stored value is left as it was. If both fragment and activity are null,
            // nothing is launched.
            if (fragment != null) {
                editprof.putExtra("fromUnifiedInbox", 1);
                fragment.startActivityForResult(editprof, 111);
            } else {
                if(activity!=null) {
                    editprof.putExtra("fromUnifiedInbox", 1);
                    ConstantsNew.Companion.setREQMATRIID(mem_id);
                    activity.startActivityForResult(editprof, 111);
                }
            }

        } else {
            // The fallback always passes 1, so it opens OwnProfileEdit with request code 1048
            // rather than 111.
            callEditProfile(fragment , activity , mem_id , 1);

        }
    }

    /**
     * Opens the contextual promo screen with an HTML message asking the member to upgrade before
     * calling memberNickName. The screen is started with startActivity, so no result comes back.
     * No network check is made.
     */
    public void viewCallDisplay(Activity activity, Fragment fragment, String memberNickName,
                                ImageView senderImage, String fromWhichPage, String Phonehidden, String matri_id, int bmprime) {

        String content="";
        String to_call_now ="";
        String upgrade_membership = "";
        // Both gender branches build the same text: the to_call string, the nickname wrapped in a
        // coloured Font tag, and the now string. A "<br />" break and the upgrade_membership
        // string follow.
        if (UiUtils.isMemberGender("M")) {
            to_call_now = BmAppstate.getInstance().getContext().getString(R.string.to_call) + " <Font color='#4ab883'> " + memberNickName + " </Font> " + BmAppstate.getInstance().getContext().getString(R.string.now);
            upgrade_membership = BmAppstate.getInstance().getContext().getString(R.string.upgrade_membership);
            content=to_call_now + "<br />" + upgrade_membership;
        } else {
            to_call_now = BmAppstate.getInstance().getContext().getString(R.string.to_call) + " <Font color='#4ab883'> " + memberNickName + " </Font> " + BmAppstate.getInstance().getContext().getString(R.string.now);
            upgrade_membership = BmAppstate.getInstance().getContext().getString(R.string.upgrade_membership);
            content=to_call_now + "<br />" + upgrade_membership;
        }

        Intent contextual_Promo = new Intent(BmAppstate.getInstance().getContext(), ActivityContextualPromo.class);
        // Concatenating with an empty string turns a null content into "null", though content is
        // always assigned above.
        contextual_Promo.putExtra("CommonMsg",""+content);
        contextual_Promo.putExtra("source",fromWhichPage);
        contextual_Promo.putExtras(Config.getInstance().CompressImage(senderImage));
        // FLAG_ACTIVITY_NEW_TASK lets the application context used to build this intent start it
        // when needed.
        contextual_Promo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        contextual_Promo.putExtra("FROMPAIDMAILBOX","1");
        contextual_Promo.putExtra("fromPage",1);
        contextual_Promo.putExtra("phonehidden", Phonehidden);
        contextual_Promo.putExtra("Name", memberNickName);
        contextual_Promo.putExtra("Prime", bmprime);

        // Note the key here is "Matriid", not the "MatriId" used by the other launchers, so the
        // promo screen must read this exact spelling.
        contextual_Promo.putExtra("Matriid",matri_id);

        if (fragment != null) {
            fragment.startActivity(contextual_Promo);
        } else {
            activity.startActivity(contextual_Promo);
        }

    }
}
