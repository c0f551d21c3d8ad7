/*
 * Shows a dialog-style screen that reveals one profile's contact numbers, or sends the member
 * elsewhere when the numbers are not to be shown. onCreate picks a path from the Horo_Protected
 * extra, the Member_type extra and whether the profile id matches the logged-in member. The path
 * either requests phone details under id 1031, requests membership details under id 1259 (whose
 * view button later requests 1031), or finishes and opens ActivityContextualPromo. Replies come
 * back through onReceiveResult, which fills MobileNo, ParentContact, mWhatsAppContent and
 * returnIntent, and the click handlers read those fields to dial, copy, open a chat or send
 * interest and messages. A send to a profile marked blocked first goes through
 * showBlockIgnoreAlert, whose unblock request (id 1134) starts the saved unblockIntent when it
 * succeeds. Every finish hands returntype and returnIntent back to the caller as the activity
 * result.
 */
package com.seldenor.viewprofile;

import RetrofitBase.BmApiInterface;

import de.hdodenhof.circleimageview.CircleImageView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.network.ApiClient;
import app.network.ResultCallback;

import app.params.ApiUrlBuilder;

import app.payment.EIParams;

import app.prefs.PreferenceHelper;

import app.model.GenericResponse;
import app.model.MembershipParser;
import app.model.PhoneDetailResponse;

import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.contextual_promo.ActivityContextualPromo;
import com.seldenor.editprof.EditProfilePopup;
import com.seldenor.home.BaseExtendActivity;
import com.seldenor.safematrimony.ReportAbuseActivity;
import com.seldenor.upgrade.UpgradeMain;

import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Response;

import static com.seldenor.common.Constants.fromAppHtml;

/**
 * Registers itself as the click, long-click and ResultCallback listener. The views, the posted
 * request runnables (through mListener) and the alert all report back into this one instance, and
 * onReceiveResult tells the replies apart only by the request id given to enqueueRequest.
 */
public class ViewPhoneNoDialogActivity extends BaseExtendActivity implements View.OnClickListener, ResultCallback, View.OnLongClickListener {
    /**
     * Bound to the thread that builds the activity, the main thread, so the delayed own-profile
     * request posted on it runs on the UI thread.
     */
    private final Handler vpHandler = new Handler();
    /**
     * MatriId is the viewed profile's id from the launching intent and is compared against
     * AppState's member id to choose the onCreate path. Member_Name is shown in the headers and
     * sent on to the follow-up screens.
     */
    private String  MatriId,Member_Name,Contact_Person,member_gender;
    private TextView txt_view_vp_mobile_no, txt_View_parent_number;
    /**
     * Stays null unless the launching intent carries a blocked_profile extra. Only a value equal
     * to Y, ignoring case, makes sends go through the unblock alert and keeps this dialog open
     * after them.
     */
    private String blocked_profile;
    private final String ignored_profile = null;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Numbers from this instance's 1031 reply, so each profile starts with none. PhoneNo is never
     * assigned in this class, so the dial fallback only fires if another path sets it.
     */
    private String PhoneNo;
    /**
     * Filled only by a successful 1031 reply. It holds the decrypted mobile number, prefixed with
     * the country code and a space when the reply has a non-blank code, and without a leading
     * plus, which the display and dial code add themselves.
     */
    private String MobileNo;
    /**
     * Same form as MobileNo but built from the reply's PHONENO field; the parent-number view dials
     * and copies it.
     */
    private String ParentContact;
    private static final String TAG = LogBuilder.makeLogTag("ViewPhoneNoDialogActivity");
    private LinearLayout vp_phone_no_layout, vp_phone_no_details_layout, vp_phone_no_outer_layout;
    private LinearLayout vp_phone_no_ProgressBar, vp_phone_no_ProgressBar_phone;
    private TableLayout vp_phone_no_inner_layout;
    /**
     * Built once per activity from ApiClient's shared Retrofit instance; the 1031, 1259 and 1134
     * requests all go through it.
     */
    BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    ResultCallback mListener=this;
    /**
     * member_img starts as an empty string, so EditProfilePopup receives an empty string rather
     * than null when no Member_Photo extra was given.
     */
    private String protectedFlag,member_img="";
    /**
     * COMMUNICATION_ID is not assigned in this class, so EIActivity receives the int default 0.
     * returntype is the result code finish reports: 0 until a successful 1031 reply sets 1031 or
     * Send Interest sets 1086.
     */
    private int COMMUNICATION_ID, returntype;
    /**
     * Created in onCreate only after the bounced-email check, so an early return there leaves it
     * null. A successful 1031 reply adds the communication-action extras that finish hands back.
     */
    private Intent returnIntent;
    private ImageView image;
    /**
     * The profile picture passed as the imagebitmap extra. When it is present, each reply branch
     * crops it to a circle before display; when it is absent, a gender-based avatar is shown
     * instead.
     */
    private Bitmap bmp;
    /**
     * Starts empty so openWhatsApp falls back to the app's own message; a 1031 reply replaces it
     * only with a non-empty WHATSAPPCONTENT.
     */
    private String mWhatsAppContent = "";
    /**
     * The caller's list position, read from the position extra with default 0 and passed unchanged
     * to EIActivity.
     */
    private Integer position = 0;
    /**
     * The screen the member asked for on a blocked profile, started once the 1134 unblock reply
     * succeeds.
     */
    private Intent unblockIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested only below Android O; on O and later this screen requests no
        // orientation here.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        MatriId = getIntent().getStringExtra("MatriId");
        // Shared global flag raised while this screen is up; onPause sets it back to 0.
        Constants.viewphonenopage = 1;
        // For another member's profile, the bounced-email check can end onCreate before any
        // layout, transition or returnIntent is set up. The member's own profile skips the check.
        if (!AppState.getInstance().getMemberMatriID().equalsIgnoreCase(MatriId)) {
            boolean isValid = Config.getInstance().bouncedEmailCheck(this);
            if (isValid) {
                return;
            }
        }
        // The entry animation runs only once the check above has let onCreate continue.
        overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_in_from_bottom);

        // Must come before setContentView, which each branch below calls; Android throws if a
        // window feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        returnIntent = new Intent();
        // The extra is copied only when present, so a missing one leaves the field null, which
        // every check treats as not blocked.
        if (this.getIntent().getStringExtra("blocked_profile") != null) {
            this.blocked_profile = this.getIntent().getStringExtra("blocked_profile");
        }
        position =getIntent().getIntExtra("position",0);

        image = findViewById(R.id.comm_image);

        // getExtras() is dereferenced directly, so the launching intent must carry extras; bmp
        // itself may still come out null.
        bmp = this.getIntent().getExtras().getParcelable("imagebitmap");

        Member_Name = getIntent().getStringExtra("Member_Name");
        member_gender = getIntent().getStringExtra("viewprofilegender");
        // Used only to choose the branch below. It is dereferenced when the profile is neither
        // protected nor the member's own, so callers must send it in that case.
        String member_type = getIntent().getStringExtra("Member_type");
        if(getIntent().getStringExtra("Member_Photo") != null) {
            member_img = getIntent().getStringExtra("Member_Photo");
        }
        protectedFlag = getIntent().getStringExtra("Horo_Protected");

        // Requires Member_Name to be present. The placeholder values Later and OnRequest, in any
        // letter case, are replaced by the generic R.string.mem text, so later also becomes that
        // text.
        if (Member_Name.equalsIgnoreCase("Later") || Member_Name.equalsIgnoreCase("OnRequest"))
            Member_Name = this.getString(R.string.mem);

        if (UiUtils.isMemberGender("M")) {
            String con_wth = this.getString(R.string.con_wth);
            String on_her_ph = this.getString(R.string.on_her_ph);
            String bec_paid_nw = this.getString(R.string.bec_paid_nw);

        } else {
            String con_wth = this.getString(R.string.con_wth);
            String on_his_ph = this.getString(R.string.on_his_ph);
            String bec_paid_nw = this.getString(R.string.bec_paid_nw);

        }

        //<!--To display phone no -->
        if(protectedFlag != null && (protectedFlag.equals("C") || protectedFlag.equals("R") || protectedFlag.equalsIgnoreCase("Y"))){
            // First path: protectedFlag exactly C or R, or Y in any case. It shows the spinner
            // over the hidden details and requests phone details under id 1031 straight away. This
            // path is checked first, so it wins even for the member's own profile.
            setContentView(R.layout.vp_phone_no);
            findViewById(R.id.comm_left_action_close).setOnClickListener(this);
            findViewById(R.id.comm_right_action).setOnClickListener(this);
            vp_phone_no_layout = findViewById(R.id.vp_phone_no_layout);
            vp_phone_no_details_layout = findViewById(R.id.vp_phone_no_details_layout);
            vp_phone_no_inner_layout = findViewById(R.id.vp_phone_no_inner_layout);
            vp_phone_no_ProgressBar = findViewById(R.id.vp_phone_no_ProgressBar);
            vp_phone_no_details_layout.setVisibility(View.GONE);
            vp_phone_no_inner_layout.setVisibility(View.GONE);
            vp_phone_no_layout.setVisibility(View.VISIBLE);
            vp_phone_no_ProgressBar.setVisibility(View.VISIBLE);
            // Posting defers the request to the main loop until after onCreate returns. The reply
            // is handled in onReceiveResult under id 1031, and the call is also added to
            // ApiClient.activeCalls.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putString("MatriId",MatriId);
                    bundle.putString("urlConstant", "ViewPhoneNo");
                    StringBuilder builder = new StringBuilder();
                    // The first API argument is built by appendMatriIdAndString with the tilde,
                    // followed by Constants.APPVERSIONCODE. The second is the ViewPhoneNo URL
                    // built for the viewed id.
                    UiUtils.appendMatriIdAndString(builder, "~");
                    Call<PhoneDetailResponse> call = RetroApiCall.appviewphoneno(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ViewPhoneNo", new String[]{MatriId})));
                    ApiClient.getInstance().enqueueRequest(call, mListener, 1031);
                    ApiClient.activeCalls.add(call);
                }
            });
        }
        else if(member_type.equals("P") && !AppState.getInstance().getMemberMatriID().equals(MatriId)){
            setContentView(R.layout.vp_phone_no);
            findViewById(R.id.comm_left_action_close).setOnClickListener(this);
            findViewById(R.id.comm_right_action).setOnClickListener(this);
            vp_phone_no_details_layout = findViewById(R.id.vp_phone_no_details_layout);
            vp_phone_no_outer_layout = findViewById(R.id.vp_phone_no_outer_layout);
            vp_phone_no_inner_layout = findViewById(R.id.vp_phone_no_inner_layout);
            vp_phone_no_ProgressBar_phone = findViewById(R.id.vp_phone_no_ProgressBar_phone);
            vp_phone_no_ProgressBar = findViewById(R.id.vp_phone_no_ProgressBar);
            vp_phone_no_details_layout.setVisibility(View.GONE);
            vp_phone_no_ProgressBar_phone.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putString("MatriId",MatriId);
                    bundle.putString("urlConstant", "ViewPhoneNo");
                    StringBuilder builder = new StringBuilder();
                    UiUtils.appendMatriIdAndString(builder, "~");
                    Call<MembershipParser> call = RetroApiCall.memberdashboard(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ViewPhoneNo", new String[]{MatriId})));
                    ApiClient.getInstance().enqueueRequest(call, mListener, 1259);
                    ApiClient.activeCalls.add(call);
                }
            });
        }
        else if(AppState.getInstance().getMemberMatriID().equals(MatriId)){
            setContentView(R.layout.vp_phone_no);
            findViewById(R.id.comm_left_action_close).setOnClickListener(this);
            findViewById(R.id.comm_right_action).setOnClickListener(this);
            vp_phone_no_layout = findViewById(R.id.vp_phone_no_layout);
            vp_phone_no_details_layout = findViewById(R.id.vp_phone_no_details_layout);
            vp_phone_no_inner_layout = findViewById(R.id.vp_phone_no_inner_layout);
            vp_phone_no_ProgressBar = findViewById(R.id.vp_phone_no_ProgressBar);
            vp_phone_no_details_layout.setVisibility(View.GONE);
            vp_phone_no_inner_layout.setVisibility(View.GONE);
            vp_phone_no_layout.setVisibility(View.VISIBLE);
            vp_phone_no_ProgressBar.setVisibility(View.VISIBLE);
            vpHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putString("MatriId",MatriId);
                    bundle.putString("urlConstant", "ViewPhoneNo");
                    StringBuilder builder = new StringBuilder();
                    UiUtils.appendMatriIdAndString(builder, "~");
                    Call<PhoneDetailResponse> call = RetroApiCall.appviewphoneno(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ViewPhoneNo", new String[]{MatriId})));
                    ApiClient.getInstance().enqueueRequest(call, mListener, 1031);
                    ApiClient.activeCalls.add(call);
                }
            }, 500);
        }
        else{
            // Fallback for another member's unprotected profile whose type is not P. This dialog
            // finishes, reporting result code 0, and ActivityContextualPromo opens with the
            // picture, flag, name and id. The activity is only marked finishing at this point, so
            // starting another activity afterwards still works.
            finish();
            Intent intent = new Intent(getApplicationContext(), ActivityContextualPromo.class);
            intent.putExtra("BitmapImage",bmp);
            intent.putExtra("phonehidden", protectedFlag);
            intent.putExtra("viewphonecomstatus", protectedFlag);
            intent.putExtra("Name", Member_Name);
            intent.putExtra("Matriid",MatriId);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled through ApiClient before the base class tears the
        // activity down.
        ApiClient.cancelAllCalls();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics tracker is set up again on each resume, not only in onCreate.
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only onCreate sets the flag to 1, so after a pause and resume it stays 0 while the
        // screen is visible again.
        Constants.viewphonenopage = 0;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true for every view consumes the long press. The click listener on the same
        // number view therefore does not also fire and open the dialer.
        switch (v.getId()) {
            case R.id.txt_View_parent_number:
                copytoClipboard(txt_View_parent_number);
                break;
            case R.id.txt_view_vp_mobile_no:
                copytoClipboard(txt_view_vp_mobile_no);
                break;
        }
        return true;
    }

    private void copytoClipboard(TextView txtView){
        // Copies the text as displayed, so the plus sign shown in front of the number is part of
        // the copy; a short Copied toast confirms it.
        ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Text Label", txtView.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getApplicationContext(), "Copied", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Read on every click, even for cases that send no event. The category is built from
        // ViewPhoneNo- and this stored domain, and the action is the domain followed by
        // :ViewProfile. With no domain stored, the action is just :ViewProfile.
        String emailType = (String) UiUtils.getSecondaryFromNewMapOther("RememberPassword", "User_Domain", "");
        switch (v.getId()) {

            // The view button shown after a successful 1259 reply. Without a network nothing
            // happens. Otherwise the details panel is swapped for the spinner, and the 1031
            // request goes out 200 ms later on a fresh main-thread Handler.
            case R.id.btn_vp_view_phone_no:
                if (Config.getInstance().isNetworkAvailable()) {
                    // Looked up again because the second onCreate path never assigned
                    // vp_phone_no_layout, and using the field unassigned here would throw.
                    vp_phone_no_details_layout = findViewById(R.id.vp_phone_no_details_layout);
                    vp_phone_no_inner_layout = findViewById(R.id.vp_phone_no_inner_layout);
                    vp_phone_no_layout = findViewById(R.id.vp_phone_no_layout);
                    vp_phone_no_ProgressBar = findViewById(R.id.vp_phone_no_ProgressBar);
                    vp_phone_no_details_layout.setVisibility(View.GONE);
                    vp_phone_no_inner_layout.setVisibility(View.GONE);
                    vp_phone_no_layout.setVisibility(View.VISIBLE);
                    vp_phone_no_ProgressBar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Bundle bundle = new Bundle();
                            bundle.putString("MatriId",MatriId);
                            bundle.putString("urlConstant", "ViewPhoneNo");
                            StringBuilder builder = new StringBuilder();
                            UiUtils.appendMatriIdAndString(builder, "~");
                            Call<PhoneDetailResponse> call = RetroApiCall.appviewphoneno(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ViewPhoneNo", new String[]{MatriId})));
                            ApiClient.getInstance().enqueueRequest(call, mListener, 1031);
                            ApiClient.activeCalls.add(call);
                        }
                    }, 200);
                }
                break;
            case R.id.comm_right_action:
                // returntype is set first so that any finish that follows reports 1086. The dialog
                // closes straight after unless the profile is blocked; in that case it stays alive
                // to host the unblock alert and receive the 1134 reply. Without a network
                // callExpressSendMail starts nothing, yet a non-blocked dialog still closes.
                returntype = 1086;
                callExpressSendMail();
                if (blocked_profile == null || !blocked_profile.equalsIgnoreCase("Y")) {
                    finishDialog();
                }
                AnalyticsManager.sendEvent("EI", "ViewProfile", "Send Interest");
                break;
            // Falls through to the comm_close case, so both close controls send the Cancel event
            // and finish.
            case R.id.comm_left_action_close:

            case R.id.comm_close:
                AnalyticsManager.sendEvent(UiUtils.concatStrings("ViewPhoneNo-", emailType), emailType + ":ViewProfile", "Cancel");
                finish();
                break;
            // Dials MobileNo, or PhoneNo when MobileNo is empty, with a plus in front: a MobileNo
            // of 44 12345 becomes tel:+44 12345. ACTION_DIAL only opens the dialer with the number
            // filled in and needs no call permission. The dialog finishes first, reporting
            // returntype; with no number stored nothing happens.
            case R.id.vphone_call:
            case R.id.txt_view_vp_mobile_no: {
                String phnNum = null;
                if (MobileNo != null && MobileNo.length() > 0)
                    phnNum = UiUtils.newBuilderFrom("+").append(MobileNo).toString();
                else if (PhoneNo != null && PhoneNo.length() > 0)
                    phnNum = UiUtils.newBuilderFrom("+").append(PhoneNo).toString();
                if (phnNum != null && phnNum.length() > 0) {
                    finish();//Call now Clicked
                    Intent call = new Intent(Intent.ACTION_DIAL);
                    call.setData(Uri.parse("tel:" + phnNum));
                    startActivity(call);
                    AnalyticsManager.sendEvent(UiUtils.appendTwoStrings(new StringBuilder(), "ViewPhoneNo-", emailType), emailType + ":ViewProfile", "View-CallNow");
                }
                break;
            }
            // Same dialing flow for ParentContact alone, with no fallback number and no analytics
            // event.
            case R.id.txt_View_parent_number: {
                String phnNum = null;
                if (ParentContact != null && ParentContact.length() > 0)
                    phnNum = UiUtils.newBuilderFrom("+").append(ParentContact).toString();
                if (phnNum != null && phnNum.length() > 0) {
                    finish();//Call now Clicked
                    Intent call = new Intent(Intent.ACTION_DIAL);
                    call.setData(Uri.parse("tel:" + phnNum));
                    startActivity(call);
                }
                break;
            }

            // Always closes the dialog; only members whose type is not P are sent on to
            // UpgradeMain.
            case R.id.offer_layout:
                finish();//Offer layout Clicked
                if (!AppState.getInstance().getMemberType().equals("P")) {
                    startActivity(new Intent(this, UpgradeMain.class));
                }
                break;
            // Opens ReportAbuseActivity for the viewed profile with flag_redeem 1 and the name;
            // this dialog stays open underneath.
            case R.id.issue_txt: {
                Intent intent = new Intent(getApplicationContext(), ReportAbuseActivity.class);
                intent.putExtra("FRM_VIEWPROFILE_MATRIID", this.MatriId);
                intent.putExtra("flag_redeem", 1);
                intent.putExtra("redeem_name",this.Member_Name);
                this.startActivity(intent);
                break;
            }
            // Passes MobileNo in the form the 1031 reply left it: country code, space, number, and
            // no plus.
            case R.id.vp_whatsApp:
                AnalyticsManager.sendEvent(UiUtils.concatStrings("ViewPhoneNo-", emailType), emailType + ":ViewProfile", "whatsappsharevp-click");
                openWhatsApp(MobileNo);
                break;
            default:
                break;
        }
    }

    @Override
    public void onReceiveError(int requestId, String error) {
        // Any failed request, whatever its id, shows the string resource named error116, resolved
        // by name at runtime. It then closes the dialog with the current returntype.
        Config.getInstance().showToast(this, this.getResources().getIdentifier("error" + 116, "string", this.getPackageName()));
        this.finish();
    }

    /**
     * Handles request ids 1031, 1259 and 1134. A null response reports a network problem. Any
     * exception during parsing or binding falls into the catch, which shows the "error70" message
     * in place of the details.
     */
    @Override
    @SuppressLint("StringFormatInvalid")
    public void onReceiveResult(int requestId, Response response, String message) {
        // All views are looked up on every reply, whatever its id, from the vp_phone_no layout
        // that each fetching path sets. The catch block at the end uses several of them, so they
        // must be found before the try starts.
        TextView txt_view_vp_phn_no_of = findViewById(R.id.txt_view_vp_phn_no_of);
        TextView txt_view_vp_id_no = findViewById(R.id.txt_view_vp_id_no);
        TextView txt_view_vp_protected = findViewById(R.id.txt_view_vp_protected);
        TextView contact_detail = findViewById(R.id.contact_detail);
        View view_contact=findViewById(R.id.view_contact);
        LinearLayout header_contact = findViewById(R.id.header_contact);

        TextView txt_view_vp_mobile_no_lbl = findViewById(R.id.txt_view_vp_mobile_no_lbl);
        txt_view_vp_mobile_no = findViewById(R.id.txt_view_vp_mobile_no);

        TextView txt_view_cnct_lbl = findViewById(R.id.txt_view_cnct_lbl);
        TextView txt_view_cnct = findViewById(R.id.txt_view_cnct);

        TextView txt_view_tocall_lbl = findViewById(R.id.txt_view_ctocall_lbl);
        TextView txt_view_ctocall = findViewById(R.id.txt_view_ctocall);

        TextView txt_view_vp_phn_no_err_msg = findViewById(R.id.txt_view_vp_phn_no_err_msg);
        TextView txt_view_parent = findViewById(R.id.txt_View_parent);
        TextView txt_view_parent_colon = findViewById(R.id.txt_View_parent_colon);
        txt_View_parent_number = findViewById(R.id.txt_View_parent_number);
        TextView txt_view_vp_count_remain_val = findViewById(R.id.count_remain_value);
        TextView txt_view_vp_validity_val = findViewById(R.id.validity_value);
        TextView txt_view_vp_expiry_value = findViewById(R.id.expiry_value);
        TextView noteContentTV = findViewById(R.id.noteContent);
        int redeemFlag;
        try {
            if (response != null) {
                // Phone details reply. Only RESPONSECODE 1 with ERRCODE 0 fills the screen.
                // RESPONSECODE 1 with any other ERRCODE changes nothing, and RESPONSECODE 2 goes
                // to the error handling further down.
                if (requestId == 1031) {
                    PhoneDetailResponse mPhParser = ApiClient.getInstance().parseBody(response, PhoneDetailResponse.class);
                    if (mPhParser.RESPONSECODE == 1) {
                        if (mPhParser.ERRCODE == 0) {
                            String user = (String) PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("User_Domain","");
                            AnalyticsManager.sendEvent("ViewPhoneNo-" + user, user + ":ViewProfile", "View");
                            // Sets the shared global flag recording that a number was viewed, next
                            // to a View analytics event keyed by the stored domain.
                            Constants.viewnoalreadyviewed = 1;
                            vp_phone_no_layout = this.findViewById(R.id.vp_phone_no_layout);
                            vp_phone_no_details_layout = this.findViewById(R.id.vp_phone_no_details_layout);
                            LinearLayout contact_issue = (LinearLayout) this.findViewById(R.id.Contact_issue);
                            // Swaps the spinner for the inner details table; the details panel
                            // used by the membership path stays hidden.
                            vp_phone_no_ProgressBar.setVisibility(View.GONE);
                            vp_phone_no_details_layout.setVisibility(View.GONE);
                            vp_phone_no_layout.setVisibility(View.VISIBLE);
                            vp_phone_no_inner_layout.setVisibility(View.VISIBLE);
                            TextView issueTxt = findViewById(R.id.issue_txt);
                            CircleImageView comm_image = findViewById(R.id.comm_image_ph_detail);
                            Button vp_whatsApp = findViewById(R.id.vp_whatsApp);
                            View view_vp=findViewById(R.id.view_vp);
                            vp_whatsApp.setVisibility(View.VISIBLE);
                            // A REDEEMFLAG of 0 reveals the Contact_issue block. Its concern text
                            // uses her for a male member and his otherwise, followed by an
                            // underlined bold tap_here link. The issue text gets its click
                            // listener either way and opens ReportAbuseActivity through onClick.
                            redeemFlag = mPhParser.REDEEMFLAG;
                            if(redeemFlag == 0) {
                                contact_issue.setVisibility(View.VISIBLE);
                                if(AppState.getInstance().getMemberGender().equals("M")) {
                                    issueTxt.setText(String.format(getResources().getString(R.string.concern_msg),getResources().getString(R.string.her)));

                                }else{
                                    issueTxt.setText(String.format(getResources().getString(R.string.concern_msg),getResources().getString(R.string.his)));
                                }
                                issueTxt.append(fromAppHtml("&nbsp; <u><b>" + getString(R.string.tap_here) + "</b></u>"));
                            }
                            issueTxt.setOnClickListener(this);
                            vp_whatsApp.setOnClickListener(this);

                            txt_view_vp_phn_no_of.setText(fromAppHtml(Member_Name));
                            txt_view_vp_id_no.setText("(" + MatriId + ")");

                            // The Call Now button appears only for another member's profile. Its
                            // label uses her for a male member and him for a female one; any other
                            // gender leaves the layout's own text.
                            if(!MatriId.equals(AppState.getInstance().getMemberMatriID())){
                                TextView callNowTV =findViewById(R.id.vphone_call);
                                callNowTV.setVisibility(View.VISIBLE);

                                if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                                    callNowTV.setText(String.format(getResources().getString(R.string.call_now_text), getResources().getString(R.string.her)));

                                } else if (AppState.getInstance().getMemberGender().equalsIgnoreCase("F")) {
                                    callNowTV.setText(String.format(getResources().getString(R.string.call_now_text), getResources().getString(R.string.him)));
                                }

                                callNowTV.setOnClickListener(this);
                            }

                            // Crops the picture to a circle. A transparent ARGB_8888 bitmap of the
                            // same size gets a filled disc, then SRC_IN draws the picture only
                            // where the disc has pixels. For a 100x100 picture the disc is centred
                            // at 50.7, 50.7 with radius 50.1. The radius follows the width alone,
                            // so on a 100x60 picture the disc is cut by the top and bottom edges,
                            // giving a flat top and bottom.
                            if (bmp != null) {
                                Bitmap output = Bitmap.createBitmap(bmp.getWidth(),
                                        bmp.getHeight(), Bitmap.Config.ARGB_8888);

                                if(output != null) {
                                    Canvas canvas = new Canvas(output);
                                    Paint paint = new Paint();
                                    int w = bmp.getWidth();
                                    int h = bmp.getHeight();
                                    Rect dst = new Rect(0, 0, w, h);

                                    paint.setAntiAlias(true);
                                    canvas.drawARGB(0, 0, 0, 0);
                                    paint.setColor(0xff424242);
                                    canvas.drawCircle(bmp.getWidth() / 2 + 0.7f, bmp.getHeight() / 2 + 0.7f, bmp.getWidth() / 2 + 0.1f, paint);
                                    paint.setXfermode(new PorterDuffXfermode(
                                            PorterDuff.Mode.SRC_IN));
                                    canvas.drawBitmap(bmp, dst, dst, paint);
                                }

                                comm_image.setImageBitmap(output);
                            }
                            else {
                                // Without a picture the avatar is the opposite gender's
                                // placeholder: a male member sees the add_photo_f avatar, and
                                // anyone else sees the add_photo_m one.
                                if(AppState.getInstance().getMemberGender().equalsIgnoreCase("M"))
                                    comm_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.add_photo_f_75x75_avatar));
                                else
                                    comm_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.add_photo_m_75x75_avatar));
                            }

                            txt_view_vp_phn_no_of.setVisibility(View.VISIBLE);
                            txt_view_vp_id_no.setVisibility(View.VISIBLE);
                            header_contact.setVisibility(View.VISIBLE);
                            contact_detail.setVisibility(View.VISIBLE);
                            view_contact.setVisibility(View.VISIBLE);
                            view_vp.setVisibility(View.VISIBLE);
                            // Capitalises the first letter of the her or his string for the
                            // contact-details heading, so her becomes Her. For a gender other than
                            // M or F the heading is formatted with an empty string.
                            String mContactDetails = "";
                            if(AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                                String Her =getResources().getString(R.string.her);
                                Her =Her.substring(0,1).toUpperCase()+Her.substring(1);
                                mContactDetails = Her;
                            }
                            else if (AppState.getInstance().getMemberGender().equalsIgnoreCase("F")){
                                String  his =getResources().getString(R.string.his);
                                his = his.substring(0,1).toUpperCase()+his.substring(1);
                                mContactDetails = his;
                            }
                            contact_detail.setText(String.format(getResources().getString(R.string.cnt_detils),mContactDetails));

                            txt_view_vp_phn_no_of.setText(fromAppHtml(Member_Name));
                            txt_view_vp_id_no.setText("(" + MatriId + ")");

                            TextView txt_view_vp_mobile_no_col = findViewById(R.id.txt_view_vp_mobile_no_colon);
                            TextView txt_view_cnct_col = findViewById(R.id.txt_view_cnct_colon);
                            TextView txt_view_tocall_col = findViewById(R.id.txt_view_ctocall_colon);

                            // PHONEDET is dereferenced here, so a reply without it ends in the
                            // catch block's error70 message. mbNumber is the decrypted country
                            // code plus one space, for example 44 and a space for a code that
                            // decrypts to 44.
                            String mbNumber = mPhParser.PHONEDET.COUNTRYCODE != null && mPhParser.PHONEDET.COUNTRYCODE.trim().length() > 0 ?
                                    Config.getInstance().getDecryptedPhoneDetails(mPhParser.PHONEDET.COUNTRYCODE) + " " : Config.getInstance().getDecryptedPhoneDetails(mPhParser.PHONEDET.COUNTRYCODE) + " ";


                            if (mPhParser.PHONEDET.MOBILENO != null && mPhParser.PHONEDET.MOBILENO.trim().length() > 0) {
                                // With a non-blank country code, the mobile becomes mbNumber plus
                                // the decrypted number, for example 44 12345; otherwise it is just
                                // the decrypted number. It is shown in orange as +44 12345. A tap
                                // dials it and a long press copies it.
                                MobileNo = mPhParser.PHONEDET.COUNTRYCODE != null && mPhParser.PHONEDET.COUNTRYCODE.trim().length() > 0 ?
                                        mbNumber + Config.getInstance().getDecryptedPhoneDetails(mPhParser.PHONEDET.MOBILENO) :
                                        Config.getInstance().getDecryptedPhoneDetails(mPhParser.PHONEDET.MOBILENO);

                                txt_view_vp_mobile_no_lbl.setVisibility(View.VISIBLE);
                                txt_view_vp_mobile_no_col.setVisibility(View.VISIBLE);
                                txt_view_vp_mobile_no.setVisibility(View.VISIBLE);
                                txt_view_vp_mobile_no.setText(fromAppHtml("<Font color='#ff973e'> +" + MobileNo + " </Font>"));
                                txt_view_vp_mobile_no.setOnClickListener(this);
                                txt_view_vp_mobile_no.setOnLongClickListener(this);
                            }

                            if (mPhParser.PHONEDET != null) {
                                // Only a non-empty server text replaces the default chat text that
                                // openWhatsApp would otherwise build.
                                if (mPhParser.PHONEDET.WHATSAPPCONTENT != null && !mPhParser.PHONEDET.WHATSAPPCONTENT.isEmpty()) {
                                    mWhatsAppContent = mPhParser.PHONEDET.WHATSAPPCONTENT;
                                }
                            }

                            // The reply's PHONENO becomes ParentContact under the same
                            // country-code rule. It is shown underlined, with the same tap-to-dial
                            // and long-press copy behaviour.
                            if (mPhParser.PHONEDET.PHONENO != null && mPhParser.PHONEDET.PHONENO.trim().length() > 0) {
                                ParentContact = mPhParser.PHONEDET.COUNTRYCODE != null && mPhParser.PHONEDET.COUNTRYCODE.trim().length() > 0 ?
                                        mbNumber + Config.getInstance().getDecryptedPhoneDetails(mPhParser.PHONEDET.PHONENO) :
                                        Config.getInstance().getDecryptedPhoneDetails(mPhParser.PHONEDET.PHONENO);

                                txt_view_parent.setVisibility(View.VISIBLE);
                                txt_view_parent_colon.setVisibility(View.VISIBLE);
                                txt_View_parent_number.setVisibility(View.VISIBLE);
                                txt_View_parent_number.setText(fromAppHtml("<u> +" + ParentContact + " </u>"));
                                txt_View_parent_number.setOnClickListener(this);
                                txt_View_parent_number.setOnLongClickListener(this);
                            }

                            if (mPhParser.PHONEDET.CONTACTPERSON != null && mPhParser.PHONEDET.CONTACTPERSON.trim().length() > 0) {
                                // Contact_Person keeps the decrypted name for the relationship
                                // line below.
                                Contact_Person = Config.getInstance().getDecryptedPhoneDetails(mPhParser.PHONEDET.CONTACTPERSON);

                                txt_view_cnct_lbl.setVisibility(View.VISIBLE);
                                txt_view_cnct_col.setVisibility(View.VISIBLE);
                                txt_view_cnct.setVisibility(View.VISIBLE);
                                txt_view_cnct.setText(fromAppHtml(Contact_Person));

                            }

                            // A decrypted relationship other than Not available, in any letter
                            // case, is appended in brackets to the contact name, so X with
                            // relationship Y shows as X (Y).
                            if (mPhParser.PHONEDET.RELATIONSHIP != null && mPhParser.PHONEDET.RELATIONSHIP.trim().length() > 0) {
                                String strRelation = Config.getInstance().getDecryptedPhoneDetails(mPhParser.PHONEDET.RELATIONSHIP);
                                if (strRelation != null && !strRelation.equalsIgnoreCase("Not available"))
                                    txt_view_cnct.setText(fromAppHtml(Contact_Person + " (" + strRelation + ")"));

                            }

                            // The preferred call time is shown only when the reply has a non-blank
                            // value.
                            if (mPhParser.PHONEDET.TIMETOCALL != null && mPhParser.PHONEDET.TIMETOCALL.trim().length() > 0) {
                                String tmToCall = Config.getInstance().getDecryptedPhoneDetails(mPhParser.PHONEDET.TIMETOCALL);

                                txt_view_tocall_lbl.setVisibility(View.VISIBLE);
                                txt_view_tocall_col.setVisibility(View.VISIBLE);
                                txt_view_ctocall.setVisibility(View.VISIBLE);
                                txt_view_ctocall.setText(fromAppHtml(tmToCall));

                            }
                            // returntype becomes 1031 even when RECORDLIST is absent. Despite the
                            // indenting, only the ComActionTag put depends on COMACTIONTAG; the
                            // puts after it run whenever RECORDLIST is present.
                            returntype = 1031;
                            if (mPhParser.RECORDLIST != null) {
                                if (mPhParser.RECORDLIST.COMACTIONTAG != null)
                                    returnIntent.putExtra("ComActionTag", mPhParser.RECORDLIST.COMACTIONTAG);

                                    returnIntent.putExtra("fromWhichActivity", returntype);
                                    returnIntent.putExtra("ComActionType", mPhParser.RECORDLIST.COMACTIONTYPE);
                                    if (mPhParser.RECORDLIST.COMACTIONHEADING != null)
                                        returnIntent.putExtra("ComActionHeading", mPhParser.RECORDLIST.COMACTIONHEADING);
                                    if (mPhParser.RECORDLIST.COMDATE != null)
                                        returnIntent.putExtra("ComDate", mPhParser.RECORDLIST.COMDATE);
                                    // Primary and secondary actions are returned only for another
                                    // member's profile, and there COMMUNICATIONACTION must be
                                    // present.
                                    if (!MatriId.equals(AppState.getInstance().getMemberMatriID())) {
                                        if (mPhParser.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION != null) {
                                            returnIntent.putExtra("PrimaryId", mPhParser.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.ID);
                                            returnIntent.putExtra("PrimaryLabel", mPhParser.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.LABEL);
                                        }

                                        if (mPhParser.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION != null) {
                                            returnIntent.putExtra("SecondaryId", mPhParser.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.ID);
                                            returnIntent.putExtra("SecondaryLabel", mPhParser.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.LABEL);
                                        }
                                    }

                                    // A null or empty PENDINGCOUNT is returned as the string 0.
                                    if (mPhParser.RECORDLIST.PENDINGCOUNT != null && !mPhParser.RECORDLIST.PENDINGCOUNT.equals(""))
                                        returnIntent.putExtra("PendingCount", mPhParser.RECORDLIST.PENDINGCOUNT);
                                    else
                                        returnIntent.putExtra("PendingCount", "0");

                            }
                        }
                    }
                    else if (mPhParser.RESPONSECODE == 2) {
                        // A MEMBERSTATUS of 3 is saved and the bounced-email check is run again.
                        // When that check returns true, the method stops here with the spinner
                        // still showing.
                        if (mPhParser.MEMBERSTATUS == 3) {
                            Config.getInstance().updateMemberStatusInShared(mPhParser.MEMBERSTATUS, this);
                            boolean isValid = Config.getInstance().bouncedEmailCheck(this);
                            if (isValid) {
                                return;
                            }
                        }

                        // ERRCODE 112 or 51 shows the protected-number view. The code goes to
                        // analytics, and the spinner gives way to the inner table without the
                        // view_vp section. Message and mail options are offered in place of
                        // numbers.
                        if(mPhParser.ERRCODE == 112 || mPhParser.ERRCODE == 51)
                        {
                            AnalyticsManager.sendErrorCode(mPhParser.ERRCODE, Constants.str_ExURL, TAG);
                            vp_phone_no_layout = this.findViewById(R.id.vp_phone_no_layout);
                            vp_phone_no_details_layout = this.findViewById(R.id.vp_phone_no_details_layout);
                            View view_vp=findViewById(R.id.view_vp);
                            vp_phone_no_ProgressBar.setVisibility(View.GONE);
                            vp_phone_no_details_layout.setVisibility(View.GONE);
                            view_vp.setVisibility(View.GONE);
                            vp_phone_no_layout.setVisibility(View.VISIBLE);
                            vp_phone_no_inner_layout.setVisibility(View.VISIBLE);
                            TextView phonprotect = findViewById(R.id.phoneprotected);
                            // The SMS option needs a non-null protectedFlag other than C in any
                            // case, so a null flag shows only the mail option. Both options close
                            // this dialog after starting their screen, unless the profile is
                            // blocked and the unblock alert needs the dialog open.
                            if (protectedFlag != null && !protectedFlag.equalsIgnoreCase("C")) {
                                TextView sms = findViewById(R.id.ph_send_sms);
                                sms.setVisibility(View.VISIBLE);
                                sms.setOnClickListener(new View.OnClickListener(){
                                    @Override
                                    public void onClick(View v){
                                        callSMSActivity(1);
                                        if (blocked_profile == null || !blocked_profile.equalsIgnoreCase("Y")) {
                                            finish();
                                        }
                                    }
                                });
                            }

                            // The mail option is always offered here; callSMSActivity(2) opens
                            // PMActivity.
                            TextView sendmail = findViewById(R.id.ph_sendmail);
                            sendmail.setVisibility(View.VISIBLE);
                            sendmail.setOnClickListener(new View.OnClickListener(){
                                @Override
                                public void onClick(View v){
                                    callSMSActivity(2);
                                    if (blocked_profile == null || !blocked_profile.equalsIgnoreCase("Y")) {
                                        finish();
                                    }
                                }
                            });

                            ImageView comm_image = findViewById(R.id.comm_image_ph_detail);

                            // Same circular crop and gender avatar fallback as the success branch
                            // above.
                            if (bmp != null) {
                                Bitmap output = Bitmap.createBitmap(bmp.getWidth(),
                                        bmp.getHeight(), Bitmap.Config.ARGB_8888);

                                if(output != null) {
                                    Canvas canvas = new Canvas(output);
                                    Paint paint = new Paint();
                                    int w = bmp.getWidth();
                                    int h = bmp.getHeight();
                                    Rect dst = new Rect(0, 0, w, h);

                                    paint.setAntiAlias(true);
                                    canvas.drawARGB(0, 0, 0, 0);
                                    paint.setColor(0xff424242);
                                    canvas.drawCircle(bmp.getWidth() / 2 + 0.7f, bmp.getHeight() / 2 + 0.7f, bmp.getWidth() / 2 + 0.1f, paint);
                                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                    canvas.drawBitmap(bmp, dst, dst, paint);
                                }

                                comm_image.setImageBitmap(output);
                            }
                            else {
                                if(AppState.getInstance().getMemberGender().equalsIgnoreCase("M"))
                                    comm_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.add_photo_f_75x75_avatar));
                                else
                                    comm_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.add_photo_m_75x75_avatar));
                            }

                            contact_detail.setVisibility(View.GONE);
                            txt_view_vp_phn_no_of.setVisibility(View.VISIBLE);
                            txt_view_vp_id_no.setVisibility(View.VISIBLE);
                            txt_view_vp_protected.setVisibility(View.VISIBLE);
                            header_contact.setVisibility(View.VISIBLE);
                            txt_view_vp_phn_no_of.setText(fromAppHtml(Member_Name));
                            txt_view_vp_id_no.setText("(" + MatriId + ")");

                            // str_TYPE is a fixed English her or him, not a string resource. It
                            // fills msg_sms when SMS is offered and msg otherwise, decided by the
                            // same C test as the SMS option.
                            String str_TYPE;
                            if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                                str_TYPE =  "her";//  her and him
                            }
                            else{
                                str_TYPE =  "him";
                            }

                            if(protectedFlag != null && !protectedFlag.equalsIgnoreCase("C")) {
                                phonprotect.setText(String.format(getResources().getString(R.string.msg_sms),str_TYPE));
                            }
                            else
                            {
                                phonprotect.setText(String.format(getResources().getString(R.string.msg),str_TYPE));
                            }
                            phonprotect.setVisibility(View.VISIBLE);
                            // The protected note is formatted with She and her for a male member,
                            // and with He and his otherwise.
                            if(AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                                txt_view_vp_protected.setText(String.format(getResources().getString(R.string.producted_msg), "She", "her"));

                            }else{
                                txt_view_vp_protected.setText(String.format(getResources().getString(R.string.producted_msg), "He", "his"));
                            }
                        }
                        else if(mPhParser.ERRCODE == 49)
                        {
                            // ERRCODE 49 hands over to EditProfilePopup and then closes this
                            // dialog. The popup gets the reply's title, message, note, optional
                            // action, TCAPPLY flag, picture URL, name and id. Without a REPONSEMSG
                            // nothing changes and the spinner keeps showing.
                            if(mPhParser.REPONSEMSG != null) {
                                Intent intent = new Intent(this, EditProfilePopup.class);
                                intent.putExtra("FromPage", "Contacts");
                                intent.putExtra("TITLE", mPhParser.REPONSEMSG.TITLE);
                                intent.putExtra("MSG", mPhParser.REPONSEMSG.MSG);
                                intent.putExtra("NOTE", mPhParser.REPONSEMSG.NOTE);
                                if (mPhParser.REPONSEMSG.ACTION != null) {
                                    intent.putExtra("ID", mPhParser.REPONSEMSG.ACTION.ID);
                                    intent.putExtra("LABEL", mPhParser.REPONSEMSG.ACTION.LABEL);
                                }
                                intent.putExtra("TCAPPLY", mPhParser.REPONSEMSG.TCAPPLY);
                                intent.putExtra("MemImage", member_img);
                                intent.putExtra("Name", Member_Name);
                                intent.putExtra("Matriid", MatriId);
                                startActivity(intent);
                                finish();
                            }
                        }
                        else {

                            // Any other error code hides the details and shows the string resource
                            // named error plus the code, so ERRCODE 7 looks up error7. When no
                            // such resource exists, getIdentifier returns 0, setText(0) throws,
                            // and the catch block shows error70 instead.
                            vp_phone_no_ProgressBar.setVisibility(View.GONE);
                            vp_phone_no_inner_layout.setVisibility(View.GONE);

                            txt_view_vp_phn_no_of.setVisibility(View.GONE);
                            txt_view_vp_id_no.setVisibility(View.GONE);
                            txt_view_vp_protected.setVisibility(View.GONE);
                            header_contact.setVisibility(View.GONE);

                            txt_view_vp_phn_no_err_msg.setVisibility(View.VISIBLE);
                            txt_view_vp_phn_no_err_msg.setText(this.getResources().getIdentifier("error" + mPhParser.ERRCODE, "string", this.getPackageName()));

                        }
                    }
                } else if (requestId == 1259){
                    // Membership reply. Success needs RESPONSECODE 1 and ERRORCODE 0; this parser
                    // names the field ERRORCODE, unlike ERRCODE in the phone reply.
                    MembershipParser mPrallex = ApiClient.getInstance().parseBody(response, MembershipParser.class);

                    if (mPrallex.RESPONSECODE == 1 && mPrallex.ERRORCODE == 0) {
                            vp_phone_no_details_layout.setVisibility(View.VISIBLE);
                            // Shows the details panel and removes the phone spinner. The picture
                            // gets the same circular crop and avatar fallback as the phone reply.
                            vp_phone_no_ProgressBar_phone.setVisibility(View.GONE);

                            CircleImageView comm_image = findViewById(R.id.ph_comm_image);
                            TextView txt_view_vp_phone_name = findViewById(R.id.txt_view_vp_phone_name);
                            TextView txt_view_vp_id = findViewById(R.id.txt_view_vp_id);
                            TextView textView = findViewById(R.id.view_text);
                            if(bmp != null) {

                                Bitmap output = Bitmap.createBitmap(bmp.getWidth(),
                                        bmp.getHeight(), Bitmap.Config.ARGB_8888);
                                if(output != null) {
                                    Canvas canvas = new Canvas(output);


                                    Paint paint = new Paint();
                                    int w = bmp.getWidth();
                                    int h = bmp.getHeight();
                                    Rect dst = new Rect(0, 0, w, h);

                                    paint.setAntiAlias(true);


                                    canvas.drawARGB(0, 0, 0, 0);
                                    paint.setColor(0xff424242);
                                    canvas.drawCircle(bmp.getWidth() / 2 + 0.7f, bmp.getHeight() / 2 + 0.7f, bmp.getWidth() / 2 + 0.1f, paint);
                                    paint.setXfermode(new PorterDuffXfermode(
                                            PorterDuff.Mode.SRC_IN));
                                    canvas.drawBitmap(bmp, dst, dst, paint);
                                }

                                comm_image.setImageBitmap(output);
                            }
                            else {
                                if(AppState.getInstance().getMemberGender().equalsIgnoreCase("M"))
                                    comm_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.add_photo_f_75x75_avatar));
                                else
                                    comm_image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.add_photo_m_75x75_avatar));
                            }
                            txt_view_vp_phone_name.setText(fromAppHtml(Member_Name));
                            txt_view_vp_id.setText("(" + MatriId + ")");

                            // The message is chosen by the viewprofilegender extra, not by
                            // AppState's gender. M gives her, F gives his, and anything else
                            // leaves the text unset.
                            if(member_gender.equalsIgnoreCase("M")){
                                textView.setText(String.format(getResources().getString(R.string.view_no_msg),getResources().getString(R.string.her)));
                            } else if (member_gender.equalsIgnoreCase("F")){
                                textView.setText(String.format(getResources().getString(R.string.view_no_msg),getResources().getString(R.string.his)));
                            }

                            // Only the part before the first slash of COUNTLEFT is shown, so 12 /
                            // 40 displays as 12. MOBILENOCNT and MEMBERSHIPDET must be present, or
                            // the catch block takes over.
                            txt_view_vp_count_remain_val.setText(mPrallex.MOBILENOCNT.COUNTLEFT.split("/")[0].trim());
                            txt_view_vp_validity_val.setText(fromAppHtml(mPrallex.MEMBERSHIPDET.MEMBERSHIPVALIDITY));
                            txt_view_vp_expiry_value.setText(fromAppHtml(mPrallex.MEMBERSHIPDET.RENEWALDUEDATE));
                            String noteContent = mPrallex.MEMBERSHIPDET.NOTECONTENT;
                            if(noteContent != null)
                                noteContentTV.setText(fromAppHtml(noteContent));
                            // The view and close buttons are coloured and given listeners only
                            // here, so they do nothing until this reply succeeds; the outer layout
                            // is revealed last.
                            TextView view = findViewById(R.id.btn_vp_view_phone_no);
                            TextView close = findViewById(R.id.comm_close);
                            chaneDrawableBackground(view, "v");
                            chaneDrawableBackground(close, "c");
                            close.setOnClickListener(this);
                            view.setOnClickListener(this);
                            vp_phone_no_outer_layout.setVisibility(View.VISIBLE);
                    }
                    else if (mPrallex.RESPONSECODE == 2) {
                        // A RESPONSECODE of 2 only hides the spinner; the details stay hidden and
                        // no message is shown.
                        vp_phone_no_ProgressBar_phone.setVisibility(View.GONE);
                    }
                } else if (requestId == 1134) {
                    // A successful unblock opens the screen the member asked for and closes the
                    // dialog; a refused one says the member could not be unblocked.
                    GenericResponse unblocked = ApiClient.getInstance().parseBody(response, GenericResponse.class);
                    if (unblocked.RESPONSECODE == 1 && unblocked.ERRCODE == 0) {
                        this.startActivityForResult(unblockIntent, 1);
                        finish();
                    } else {
                        Config.getInstance().showToast(this, getResources().getString(R.string.error131));
                    }
                }
            } else {
                // A null response brings nothing to bind; only the shared network-problem report
                // runs, and the screen keeps its current views.
                Config.getInstance().reportNetworkProblem();
            }
        } catch (Exception e) {
            // Any exception from parsing or binding, including a missing nested field in a reply,
            // is logged. The content is then replaced with the error70 string, and the
            // network-problem report is raised as well.
            exe_track.TrackLog(e);
            vp_phone_no_ProgressBar.setVisibility(View.GONE);
            vp_phone_no_inner_layout.setVisibility(View.GONE);

            txt_view_vp_phn_no_err_msg.setVisibility(View.VISIBLE);
            txt_view_vp_phn_no_of.setVisibility(View.GONE);
            txt_view_vp_id_no.setVisibility(View.GONE);
            txt_view_vp_protected.setVisibility(View.GONE);
            header_contact.setVisibility(View.GONE);
            Config.getInstance().reportNetworkProblem();
            txt_view_vp_phn_no_err_msg.setText(this.getResources().getIdentifier("error" + 70, "string", this.getPackageName()));
        }
    }

    /**
     * Checks for the com.whatsapp package first; if it is missing, NameNotFoundException leads to
     * the not-installed toast. Otherwise the method opens an api.whatsapp.com send link for the
     * given number, restricted to that package.
     */
    private void openWhatsApp(String phoneNo) {
        String url = "";
        PackageManager pm = getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            try {
                // Server text goes into the URL exactly as received. The default chat_via_msg
                // text, formatted with the app name and the member's own id, is URL-encoded as
                // UTF-8 first.
                if (!mWhatsAppContent.isEmpty()){
                    url = "https://api.whatsapp.com/send?phone=" + phoneNo + "&text="+mWhatsAppContent;
                }else {
                    url = "https://api.whatsapp.com/send?phone="+phoneNo+"&text=" + URLEncoder.encode(String.format(getResources().getString(R.string.chat_via_msg),getResources().getString(R.string.app_name), AppState.getInstance().getMemberMatriID()), "UTF-8");
                }
                sendIntent.setPackage("com.whatsapp");
                sendIntent.setData(Uri.parse(url));
                // The chat is started only when resolveActivity finds a handler, so no
                // ActivityNotFoundException is raised; the dialog finishes just before the chat
                // opens.
                if (sendIntent.resolveActivity(pm) != null) {
                    finish();
                    startActivity(sendIntent);
                }
                String domain = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("User_Domain", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Config.getInstance().showToast(this, getResources().getString(R.string.whatsApp_not_installed));
        }
    }

    /**
     * Runs only with a network. A from_where of 1 targets SMSActivity with the picture and
     * PHONEACTIVITY set to 1. Any other value targets PMActivity with the photo URL and sets
     * AppState's draftprefill flag. For a profile not marked blocked, the screen starts at once
     * with request code 1.
     */
    private void callSMSActivity(int from_where) {
        if (Config.getInstance().isNetworkAvailable()) {
            Intent SMSIntent;
            if(from_where == 1) {
                SMSIntent = new Intent(BmAppstate.getInstance().getContext(), SMSActivity.class);
                SMSIntent.putExtra("BitmapImage",bmp);
                SMSIntent.putExtra("PHONEACTIVITY","1");
            }else {
                SMSIntent = new Intent(BmAppstate.getInstance().getContext(), PMActivity.class);
                if(this.getIntent().getStringExtra("Member_Photo") != null) {
                    SMSIntent.putExtra("MEMBERIMAGE",this.getIntent().getStringExtra("Member_Photo"));
                }
                AppState.getInstance().draftprefill = true;
            }
            SMSIntent.putExtra("MatriId", this.MatriId);
            SMSIntent.putExtra("Member_Name", this.Member_Name);
            if (this.blocked_profile == null || !this.blocked_profile.equalsIgnoreCase("Y")) {
                if (this.ignored_profile == null || !this.ignored_profile.equalsIgnoreCase("Y")) {
                    this.startActivityForResult(SMSIntent, 1);
                    return;
                }
            }

            // For a blocked profile, the intent gets type 1211 and the block extras. It is started
            // only after the member confirms and the unblock reply succeeds.
            SMSIntent.putExtra("type", 1211);
            SMSIntent.putExtra("blocked_profile", this.blocked_profile);
            SMSIntent.putExtra("IGNORED_PROFILE", this.ignored_profile);
            if (this.blocked_profile.equalsIgnoreCase("Y")) {
                this.showBlockIgnoreAlert(1211, SMSIntent, this, this.getString(R.string.unblk_mem_confrm) + Member_Name + "(" + MatriId + ") " + this.getResources().getString(R.string.unblk_mem_confrm_lang), "&BLK=1", MatriId);
            } else if (this.ignored_profile.equalsIgnoreCase("Y")) {
                this.showBlockIgnoreAlert(1211, SMSIntent, this, this.getString(R.string.rem_mem_confrm) + Member_Name + "(" + MatriId + ") " + this.getResources().getString(R.string.frm_ign_lst), "&IGN=1", MatriId);
            }
        }
    }
    /**
     * The view's background must be a LayerDrawable holding a GradientDrawable layer with id
     * gradientDrawble, or the casts throw. A type of c, in any case, colours that layer
     * transparent; any other type colours it theme_orange.
     */
    private void chaneDrawableBackground(View v,String msgType){
        LayerDrawable viewBackground = (LayerDrawable) v.getBackground();
        GradientDrawable gradientDrawable = (GradientDrawable) viewBackground.findDrawableByLayerId(R.id.gradientDrawble);
        if(msgType.equalsIgnoreCase("c")) {
            gradientDrawable.setColor(ContextCompat.getColor(this,R.color.bm_transparent));
        }
        else{
            gradientDrawable.setColor(ContextCompat.getColor(this,R.color.theme_orange));
        }
    }

    private void callExpressSendMail() {
        // Without a network nothing is started, although onClick may still close the dialog.
        if (!Config.getInstance().isNetworkAvailable())
            return;
        Intent ExpressIntent = new Intent(this, EIActivity.class);
        ExpressIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ExpressIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Sets the static EIParams.matriId to the uppercased id before the interest screen opens.
        EIParams.matriId = MatriId.toUpperCase();
        ExpressIntent.putExtra("MatriId", MatriId);
        ExpressIntent.putExtra("Member_Name", Member_Name);
        // Compresses the comm_image view's picture into the extras. That view is looked up here,
        // once the layout is set.
        image = findViewById(R.id.comm_image);
        ExpressIntent.putExtras(Config.getInstance().CompressImage(image));
        ExpressIntent.putExtra("CommunicationId", COMMUNICATION_ID);
        ExpressIntent.putExtra("position", position);
        if (this.blocked_profile == null || !this.blocked_profile.equalsIgnoreCase("Y")) {
            if (this.ignored_profile == null || !this.ignored_profile.equalsIgnoreCase("Y")) {
                // For a profile not marked blocked, EIActivity starts at once with request code 1,
                // and onClick then closes the dialog.
                this.startActivityForResult(ExpressIntent, 1);
                return;
            }
        }
        // Blocked sends carry type 17 when UiUtils.isMemberType with F holds and type 30
        // otherwise. They also carry the block extras and wait for the unblock confirmation.
        if(UiUtils.isMemberType("F")){
            ExpressIntent.putExtra("type", 17);
        }
        else{
            ExpressIntent.putExtra("type", 30);
        }
        ExpressIntent.putExtra("blocked_profile", this.blocked_profile);
        ExpressIntent.putExtra("IGNORED_PROFILE", this.ignored_profile);
        if (this.blocked_profile.equalsIgnoreCase("Y")) {
            this.showBlockIgnoreAlert(1134, ExpressIntent, this, this.getString(R.string.unblk_mem_confrm) + Member_Name + "(" + MatriId + ") " + this.getResources().getString(R.string.unblk_mem_confrm_lang), "&BLK=1", MatriId);
        } else if (this.ignored_profile.equalsIgnoreCase("Y")) {
            this.showBlockIgnoreAlert(1134, ExpressIntent, this, this.getString(R.string.rem_mem_confrm) + Member_Name + "(" + MatriId + ") " + this.getResources().getString(R.string.frm_ign_lst), "&IGN=1", MatriId);
        }
    }

    @Override
    public void finish(){
        setResult(returntype, returnIntent);
        System.gc();
        super.finish();
        overridePendingTransition(R.anim.anim_slide_in_bottom_linear, R.anim.slide_out_to_bottom);
    }

    private void finishDialog() {
        // Used after Send Interest, when returntype is already 1086; finish sets the same result
        // again and plays the animation.
        setResult(returntype, returnIntent);
        finish();
        overridePendingTransition(R.anim.anim_slide_in_bottom_linear, R.anim.slide_out_to_bottom);
    }

    /**
     * Asks before sending to a blocked or ignored profile. "Yes" keeps the passed intent and posts
     * an unblock request (id 1134) after 100 ms; its reply starts the intent. typeofcall is not
     * used here. "No" just closes the dialog.
     */
    private void showBlockIgnoreAlert(final int typeofcall, final Intent intent, final Activity activity, String msg, final String block_ignore, final String profileMatriId) {
        // setCancelable(false) stops back presses and outside taps from dismissing the alert, so
        // the member must answer Yes or No.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        mBuilder.setMessage(msg)
                .setCancelable(false)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Stored before the request is posted, so the 1134 reply always finds an
                        // intent to start; a later Yes on another alert replaces it.
                        unblockIntent = intent;
                        // Removes the profile from the block/ignore list on the server
                        Runnable run = new Runnable() {

                            public void run() {
                                StringBuilder builder = new StringBuilder();
                                UiUtils.appendMatriIdAndString(builder, "~");
                                // Constants.UnBlockUsers builds the URL from the id 1134, the
                                // profile id and the BLK or IGN suffix the caller chose.
                                Call<GenericResponse> call = RetroApiCall.unblockfromChat(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(Constants.UnBlockUsers(1134, profileMatriId, block_ignore)));
                                ApiClient.getInstance().enqueueRequest(call, mListener, 1134);
                                ApiClient.activeCalls.add(call);
                            }

                        };
                        Handler handle = new Handler();
                        // Created inside the button callback on the main thread, so the request
                        // runs there 100 ms later and its reply comes back under id 1134.
                        handle.postDelayed(run, 100);
                    }

                });
        final AlertDialog alert11 = mBuilder.create();
        // A failure to show the alert is logged through exe_track rather than thrown.
        try {
            alert11.show();
        } catch (Exception exce) {
            exe_track.TrackLog(exce);
        }
    }
}
