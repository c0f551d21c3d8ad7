/*
 * Runs the phone verification screen shown after login. It reads the number and country code from
 * the intent, then lets the user enter a six-digit PIN, ask for a new PIN, start missed-call
 * verification, dial a helpline or edit the number. Each request goes through ApiClient with a
 * request code (1118 logout, 1249 resend PIN, 1009 verify PIN, 1150 missed call), and
 * onReceiveResult switches on that code to act on the reply. State is shared through static fields
 * on SplashScreen, DefaultValues, PhoneVerifyData and EditMobileNum, and onResume picks up both
 * the missed-call return and any edited number.
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.BmToast;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.BaseActivity;
import com.seldenor.login.SplashScreen;
import com.seldenor.search.SortRefineDataStore;

import model.BaseResponse;
import app.model.ErrorMessageResponse;
import app.model.GenericResponse;
import app.model.OutputMessageResponse;

import app.login.LoginSession;
import app.params.ApiUrlBuilder;
import app.payment.DefaultValues;
import app.payment.PhoneVerifyData;
import app.payment.PrefillData;
import app.payment.SearchFilterState;
import app.prefs.PreferenceHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Response;

/*
 * Post Login Phone Verification
 *
 */

public class UpdateNumberConfirm extends BaseActivity implements ResultCallback,View.OnClickListener{

    public static final String TAG = LogBuilder.makeLogTag("UpdateNumberConfirm");
    private RelativeLayout relative_top;
    private ImageView registration_frm_btn_edit_mobile;
    private TextView veri_brieftext,veryfy_frm_txt_mobno,set_matri_id;
    /**
     * Set to true only when the user taps call in the missed-call dialog. onResume reads it and
     * clears it, so one missed-call verification request is sent each time the user comes back
     * from the dialer.
     */
    private boolean missed_call_verify = false;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Starts as the "phonedet" extra and is replaced in onResume by a validated number from
     * EditMobileNum. It is sent as PhoneVerifyData.mobileNo and DefaultValues.mobileNumber.
     */
    private String member_phone_number;
    /**
     * Parsed from the "passcountrycode" extra. It stays 0 when either extra is missing or parsing
     * throws.
     */
    private int membercc;
    /**
     * Static and set in each onCreate from Constants.CCNUM, or the fixed fallback when CCNUM is
     * null or empty. Every dial button and the brief text in the ERRCODE 69 layout use it.
     */
    private static String Helpline_number ="";
    /**
     * Holds the cleaned country code, or "69" when the FraurdmobNumber extra says so. onCreate
     * parses it to choose the layout, and the edit button uses it as a fallback country code.
     */
    private String getPass = "";
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Passed to every enqueueRequest call, so all replies come back to this activity's
     * onReceiveResult and onReceiveError.
     */
    private ResultCallback mListener = this;
    /**
     * Created in onCreate. callresendpin, onOptionsItemSelected and onResume all post through it,
     * so it must exist before any of them run.
     */
    private Handler handler;
    private boolean phoneNonVerified = false;
    /**
     * Becomes 1304 only after a successful PIN verification. onDestroy hands it to setResult only
     * in that case.
     */
    private int returntype=0;
    private BmAppstate appstate;
    private SortRefineDataStore sortRefineDataStore;
    private CardView invalid_mobilenum,invalid_mobilenum_support;
    private LinearLayout matriid_top,verify_phn_call_validate_layout;

    /**
     * Runs when the logout reply (1118) arrives. It clears AppState, the sort/refine store, the
     * search filters, the social-login fields and several preference keys, then marks logout and
     * goes to SplashScreen. If any step throws, the remaining resets are skipped, but the catch
     * still calls callSplashScreen, so the screen is left either way.
     */
    private void CheckAllVales(){
        try {
            if (appstate == null) {
                appstate = (BmAppstate) getApplicationContext();
            }

            // The null check on appstate only decides whether ClearAllValues runs. The values
            // cleared belong to the AppState singleton, not to appstate.
            if(appstate != null){

                AppState.getInstance().ClearAllValues();
            }

            if(sortRefineDataStore==null){
                sortRefineDataStore = SortRefineDataStore.getInstance();
            }

            if(sortRefineDataStore!=null){
                sortRefineDataStore.resetSortRefineValue();
            }


            // Sets horo_status to "N" and clears the last saved message in slots 1 and 2.
            AppState.getInstance().horo_status = "N";
            AppState.getInstance().setLastSaveSendMsg(null, 1);
            AppState.getInstance().setLastSaveSendMsg(null, 2);


            // Clears the stored social-login ids and token and resets the login type to 0.
            AppState.getInstance().BM_FBID = null;
            AppState.getInstance().BM_FBMID = null;
            AppState.getInstance().BM_FBACCESSTOKEN = null;
            AppState.getInstance().BM_Login_Type = 0;


            PreferenceHelper rememberPasswordHelper = new PreferenceHelper("RememberPassword");

            rememberPasswordHelper.clearSecondary();

            SearchFilterState.resetFilters();
            SearchFilterState.resetDefaults();

            // Removes the "offervalue", "viewtype" and "ipcountryname" preferences, so the next
            // session does not reuse them.
            new PreferenceHelper().putValue("offervalue", null);
            AppState.getInstance().CN = null;
            AppState.getInstance().membershipname = "";

            new PreferenceHelper().putValue("viewtype", false);
            new PreferenceHelper().putValue("ipcountryname",null);
            new PreferenceHelper("RememberPassword").clearSecondary();


            AppState.getInstance().logout = true;

            callSplashScreen();
        } catch (Exception ex) {
            callSplashScreen();
            exe_track.TrackLog(ex);
        }
    }

    /**
     * Clears the RememberPassword secondary values again, finishes this screen and opens
     * SplashScreen with the "homescreen" extra set to true. The CheckAllVales catch path also
     * lands here, so this is the only part of the exit that is certain to run.
     */
    private void callSplashScreen(){

        PreferenceHelper rememberPasswordHelper = new PreferenceHelper("RememberPassword");

        rememberPasswordHelper.clearSecondary();

        // finish only marks the activity as finishing, so the startActivity call below still runs
        // and opens SplashScreen.
        finish();

        AppState.getInstance().logout = true;

        Intent backIntent = new Intent(getApplicationContext(), SplashScreen.class);
        backIntent.putExtra("homescreen",true);
        backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        backIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backIntent);
    }

    /**
     * Builds the views and wires every click to onClick. It parses the number and country code
     * extras and picks the normal or ERRCODE 69 layout. When SplashScreen.errorcode_numberupdate
     * is 72, it copies the SplashScreen confirm_* values into DefaultValues and asks for a PIN at
     * once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_verify);

        ((LinearLayout) findViewById(R.id.verify_toolbar)).setVisibility(View.VISIBLE);
        setToolbarTitle(getResources().getString(R.string.reglabel_verify_num));

        // Looks up the platform "up" view id by name. getIdentifier returns 0 when the id is not
        // found, so the arrow icon is replaced only when the view exists.
        final int upArrowId = Resources.getSystem().getIdentifier("up", "id", "android");
        if (upArrowId > 0) {
            ImageView upArrow = (ImageView) findViewById(upArrowId);
            if (upArrow != null) {
                upArrow.setImageDrawable(getDrawable(R.drawable.left));
            }
        }

        appstate = (BmAppstate) getApplicationContext();
        invalid_mobilenum = (CardView) findViewById(R.id.invalid_mobilenum);
        invalid_mobilenum_support = (CardView) findViewById(R.id.invalid_mobilenum_support);
        veri_brieftext = (TextView)findViewById(R.id.veri_brieftext);
        TextView verify_call_now = (TextView) findViewById(R.id.verify_call_now);

        veryfy_frm_txt_mobno = (TextView) findViewById(R.id.veryfy_frm_txt_mobno);

        set_matri_id = (TextView) findViewById(R.id.set_matri_id);

        TextView resend_pin = (TextView) findViewById(R.id.resend_pin);
        TextView verify_missed_call_now = (TextView) findViewById(R.id.verify_missed_call_now);

        resend_pin.setOnClickListener(this);
        verify_missed_call_now.setOnClickListener(this);
        verify_call_now.setOnClickListener(this);

        // Decides what happens after a successful verify: with true, SplashScreen is reopened
        // after a delay; with false, the screen just finishes.
        phoneNonVerified=getIntent().getBooleanExtra("PhoneNonVerified", false);
        veryfy_frm_txt_mobno.setText(getResources().getString(R.string.regsmsmobile_new, getIntent().getStringExtra("phonedet")));

        matriid_top = (LinearLayout)findViewById(R.id.matriid_top);
        verify_phn_call_validate_layout = (LinearLayout)findViewById(R.id.verify_phn_call_validate_layout);

        LinearLayout mobile_verification = (LinearLayout)findViewById(R.id.mobile_verification);

        TextView veryfy_frm_call_mobno = (TextView) findViewById(R.id.veryfy_frm_call_mobno);
        relative_top = (RelativeLayout) findViewById(R.id.relative_top);

        LinearLayout matriid_head_section = (LinearLayout)findViewById(R.id.matriid_head_section);
        // The matriid header section stays hidden in both the normal layout and the ERRCODE 69
        // layout.
        matriid_head_section.setVisibility(View.GONE);
        veryfy_frm_call_mobno.setOnClickListener(this);

        TextView registration_frm_btn_id_verify = (TextView) findViewById(R.id.registration_frm_btn_id_verify);
        TextView callnow_support = (TextView)findViewById(R.id.callnow_support);
        registration_frm_btn_edit_mobile = (ImageView)findViewById(R.id.registration_frm_btn_edit_mobile);
        registration_frm_btn_edit_mobile.setVisibility(View.VISIBLE);
        registration_frm_btn_edit_mobile.setOnClickListener(this);
        callnow_support.setOnClickListener(this);
        registration_frm_btn_id_verify.setOnClickListener(this);

        handler = new Handler();

        // The country code is parsed only when both extras are present. For example, "  91 " trims
        // to "91" and gives 91; "" becomes "0"; "+91" fails [0-9]+ and becomes "0". A digit string
        // too long for an int makes parseInt throw. The catch then leaves membercc at 0, while
        // member_phone_number is already set.
        if( (getIntent().getStringExtra("phonedet") != null) && (getIntent().getStringExtra("passcountrycode") != null) ){

            try {
                String passcountrycode = "";
                if(getIntent().getStringExtra("passcountrycode").trim().equals(""))
                    passcountrycode = "0";
                else
                    passcountrycode = getIntent().getStringExtra("passcountrycode").trim();

                if(!(passcountrycode.matches("[0-9]+"))){
                    passcountrycode = "0";
                }

                member_phone_number = getIntent().getStringExtra("phonedet");

                membercc = Integer.parseInt(passcountrycode);
            }
            catch (Exception ex){
                exe_track.TrackLog(ex);
            }
        }

        if(Constants.CCNUM != null && !Constants.CCNUM.equals("")) {
            Helpline_number = Constants.CCNUM;
        }else {
            Helpline_number = "05550000000";
        }
        // Cleans the code the same way as above and keeps it as a string. If the extra is missing,
        // getPass stays "".
        getPass ="";
        if(getIntent().getStringExtra("passcountrycode") != null){
            if(getIntent().getStringExtra("passcountrycode").trim().equals(""))
                getPass = "0";
            else
                getPass = getIntent().getStringExtra("passcountrycode").trim();

            if(!(getIntent().getStringExtra("passcountrycode").trim().matches("[0-9]+"))){
                getPass = "0";
            }
        }

        // Only a FraurdmobNumber value of exactly "69" replaces getPass. Any other value is
        // ignored.
        if(getIntent().getStringExtra("FraurdmobNumber")!= null) {
            if (getIntent().getStringExtra("FraurdmobNumber").equals("69")) {
                getPass = getIntent().getStringExtra("FraurdmobNumber");
            }
        }

        // If getPass is "", parseInt throws and the catch keeps the normal layout. If the value is
        // 69, the support cards are shown, the verification sections are hidden, the helpline is
        // added to the brief text and the toolbar title changes.
        try{
            int mobnum_exs = Integer.parseInt(getPass);
            if(mobnum_exs == 69) {
                invalid_mobilenum_support.setVisibility(View.VISIBLE);
                invalid_mobilenum.setVisibility(View.VISIBLE);
                matriid_head_section.setVisibility(View.GONE);
                verify_phn_call_validate_layout.setVisibility(View.GONE);
                mobile_verification.setVisibility(View.GONE);
                veri_brieftext.setText(getResources().getString(R.string.verify_your_num_brief)+" "+Helpline_number);
                relative_top.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_divide_line_xtra));
                set_matri_id.setText(getResources().getString(R.string.registration_frm_txt_sucesscontent2)+ AppState.getInstance().getMemberMatriID());
                setToolbarTitle("VERIFICATION");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // With code 72, every value comes from the SplashScreen confirm_* statics instead of the
        // session. DefaultValues is filled before callresendpin, just as the resend_pin click path
        // fills it before calling it.
        if(SplashScreen.errorcode_numberupdate == 72){
            DefaultValues.matriId = SplashScreen.confirm_Matriid;
            DefaultValues.mobileNumber = String.valueOf(SplashScreen.confirm_mobile);
            DefaultValues.countryCode = Integer.parseInt(SplashScreen.confirm_Countrycode);
            DefaultValues.encryptedMatriId = ApiUrlBuilder.encrypt(SplashScreen.confirm_Matriid);
            DefaultValues.tokenId = SplashScreen.confirm_Tokenid;
            callresendpin();
        }
    }

    /**
     * Clears the shared prefill number each time the screen is destroyed. setResult is called only
     * when a verify succeeded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PrefillData.mobileNumber = "";
        if(returntype==1304) {
            setResult(returntype);
        }
    }

    /**
     * The home arrow posts the logout request only when the network is up, and calls finish right
     * away. The posted runnable still runs afterwards on the main looper. Its 1118 reply leads to
     * CheckAllVales; with no network, no logout request is sent and no reset happens.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(Config.getInstance().isNetworkAvailable()) {
                        Call<GenericResponse> logoutCall = RetroApiCall.getLogoutAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("LogOut")));
                        ApiClient.getInstance().enqueueRequest(logoutCall, mListener, 1118);
                    }
                }
            });
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles each wired view by its id; any other id does nothing.
     */
    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        if(viewId == R.id.registration_frm_btn_edit_mobile)
        {
            try {

                // Opens EditMobileNum with SplashScreen.confirm_mobile, encrypted and URL-encoded.
                // A number the user confirms there is read back in onResume through
                // EditMobileNum's static fields.
                Intent edit_number_verify = new Intent(UpdateNumberConfirm.this, EditMobileNum.class);
                try {
                    edit_number_verify.putExtra("mobileno", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(SplashScreen.confirm_mobile,""), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    exe_track.TrackLog(e);
                    e.printStackTrace();
                }
                // Uses confirm_Countrycode if it is non-empty, otherwise getPass if non-empty,
                // otherwise sends no country code. For example, confirm_Countrycode null and
                // getPass "91" sends "91".
                if(SplashScreen.confirm_Countrycode!=null && !SplashScreen.confirm_Countrycode.equals(""))
                    edit_number_verify.putExtra("countrycode", SplashScreen.confirm_Countrycode);
                else if(getPass!=null && !getPass.equals(""))
                    edit_number_verify.putExtra("countrycode", getPass);
                startActivityForResult(edit_number_verify, 999);

            } catch (Exception e) {
                exe_track.TrackLog(e);
            }

        }else  if (viewId == R.id.registration_frm_btn_id_verify) {
        /*
        *
        * Validation of Pin Number
        *
        * */
            Config.getInstance().hideSoftKeyboard(UpdateNumberConfirm.this);
            boolean boolvalues = false;;
            // An empty entry and a length other than 6 each show their own toast and send nothing.
            // "12345" shows the six-digit message, and "123456" is stored as pin 123456.
            String enter = ((EditText) findViewById(R.id.registration_frm_et_id_verifypin)).getText().toString().trim();
            if (enter.length() == 0) {
                boolvalues = true;
                Toast.makeText(getApplicationContext(), Constants.fromAppHtml(getResources().getString(R.string.enter_pin_no)), Toast.LENGTH_SHORT).show();
            } else if (enter.length() != 6) {
                boolvalues = true;
                Toast.makeText(getApplicationContext(), Constants.fromAppHtml(getResources().getString(R.string.enter_six_digit_pin)), Toast.LENGTH_SHORT).show();
            } else {
                PhoneVerifyData.matriId = AppState.getInstance().getMemberMatriID();
                // With code 72 the PIN is checked against the matri id saved in DefaultValues
                // during onCreate, not the session's id.
                if(SplashScreen.errorcode_numberupdate == 72){
                    PhoneVerifyData.matriId = DefaultValues.matriId;
                }
                PhoneVerifyData.mobileNo = member_phone_number;
                PhoneVerifyData.pin = Integer.parseInt(enter);

            }
            if(boolvalues){
                String values = "";
                if(!values.equals("")) {
                    BmToast.DisplayToast(UpdateNumberConfirm.this, values, 1);
                }
            } else {
                // The runnable is run directly, not posted. It reads the FromPage_SDU preference
                // ("" when absent), builds the PhoneVerify URL with it and sends request 1009. The
                // preference is then cleared, so it affects only one verify.
                Runnable showverify = new Runnable() {
                    @Override
                    public void run() {

                        String FromPage = "";
                        if(new PreferenceHelper().getValueOrDefault("FromPage_SDU", null)!= null)
                            FromPage = (String) new PreferenceHelper().getValueOrDefault("FromPage_SDU", null);
                        Call<GenericResponse> getVerifyAPI = RetroApiCall.getphoneverifyAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("PhoneVerify", FromPage)));
                        ApiClient.getInstance().enqueueRequest(getVerifyAPI, mListener, 1009);
                        new PreferenceHelper().putValue("FromPage_SDU",null);
                    }
                };
                showverify.run();
            }

        }else if (viewId == R.id.verify_missed_call_now) {
            try {
                androidx.appcompat.app.AlertDialog.Builder breaker = new androidx.appcompat.app.AlertDialog.Builder(UpdateNumberConfirm.this, R.style.MyAlertDialogStyle);
                String msg = getResources().getString(R.string.registration_success_verify_msg);
                breaker.setMessage(msg);
                // The positive button sets missed_call_verify before opening the dialer with the
                // fixed number. ACTION_DIAL only fills in the dialer; the user places the call.
                breaker.setPositiveButton(getResources().getString(R.string.contextual_callnow_btn), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent in = new Intent(android.content.Intent.ACTION_DIAL);
                        missed_call_verify = true;
                        in.setData(Uri.parse("tel:+915550000000"));
                        startActivity(in);
                    }
                });
                breaker.setNegativeButton(getResources().getString(R.string.close), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });

                final androidx.appcompat.app.AlertDialog alertdialog = breaker.create();
                // Button colors are set in onShow because AlertDialog.getButton returns the
                // buttons only once the dialog is shown.
                alertdialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        alertdialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.theme_orange));
                        alertdialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle));
                    }
                });
                alertdialog.show();
            } catch (Exception ex) {
                exe_track.TrackLog(ex);
            }

        }else if(viewId == R.id.resend_pin) {

            // Outside code 72, DefaultValues is refilled from the current session and the latest
            // member_phone_number. Under 72, the values set in onCreate are kept.
            if(SplashScreen.errorcode_numberupdate != 72) {
                DefaultValues.matriId = AppState.getInstance().getMemberMatriID();
                DefaultValues.mobileNumber = member_phone_number;
                DefaultValues.countryCode = membercc;
                DefaultValues.encryptedMatriId = ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID());
                DefaultValues.tokenId = AppState.getInstance().getMemberTokenID();
            }
            callresendpin();

        }else if(viewId == R.id.callnow_support){
            // The support button and both call views all open the dialer on Helpline_number.
            Intent dialIntent = new Intent(android.content.Intent.ACTION_DIAL);
            Uri mynumber = Uri.parse("tel:" + Helpline_number);
            dialIntent.setData(mynumber);
            startActivity(dialIntent);
        }else if (viewId == R.id.veryfy_frm_call_mobno || viewId == R.id.verify_call_now) {

            Intent dialIntent = new Intent(android.content.Intent.ACTION_DIAL);
            Uri mynumber = Uri.parse("tel:" + Helpline_number);
            dialIntent.setData(mynumber);
            startActivity(dialIntent);
        }
    }

    /**
     * Sends the resend-PIN request 500 ms later through handler, tagged 1249. Each call queues a
     * separate request.
     */
    private void callresendpin(){

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Call<ErrorMessageResponse> resendPinCall = RetroApiCall.getResendpinAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ResendPin")));
                ApiClient.getInstance().enqueueRequest(resendPinCall, mListener, 1249);
            }
        }, 500);
    }


    /**
     * Ignores null responses. Each case parses the body into its own response type, and an
     * IOException prints the trace and breaks without showing anything.
     */
    @Override
    public void onReceiveResult(int requestCode, Response response, String message) {
        if (response != null) {

            BaseResponse baseResponse = null;

            switch (requestCode) {
                // A logout reply of any content starts the full reset and the return to
                // SplashScreen.
                case 1118:
                    CheckAllVales();
                    break;

                case 1249:
                    ErrorMessageResponse errorMessageResponse = null;
                    try {
                        errorMessageResponse = ApiClient.getInstance().parseBody(response,ErrorMessageResponse.class);
                        baseResponse = errorMessageResponse;
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }

                    // Success needs RESPONSECODE 1 and ERRCODE 0. Otherwise the server's ERRMSG is
                    // shown if present, and the generic try-later text if not.
                    if (baseResponse.RESPONSECODE == 1 &&baseResponse.ERRCODE == 0) {
                        Config.getInstance().showToast(getApplicationContext(),getResources().getString(R.string.reg_pin_verify_content));
                    } else if (errorMessageResponse.ERRMSG != null) {
                        Config.getInstance().showToast(getApplicationContext(),errorMessageResponse.ERRMSG);
                    } else Config.getInstance().showToast(getApplicationContext(),getResources().getString(R.string.try_ltr));
                    break;

                case 1009:
                    try {
                        baseResponse = ApiClient.getInstance().parseBody(response,GenericResponse.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }

                    // On success, REG_VERIFY_INCOMPLETE "1" is switched to "0" and
                    // REG_VERIFY_ONBOARD is set to "1". Then returntype is set to 1304.
                    if(baseResponse.RESPONSECODE == 1 && baseResponse.ERRCODE == 0){

                        String incomplete_register = (String) new PreferenceHelper().getValueOrDefault("REG_VERIFY_INCOMPLETE", "0");
                        // Only the exact value "1" passes. The default "0" or any other value
                        // leaves both flags alone.
                        if(incomplete_register != null && !incomplete_register.equals("") && incomplete_register.equals("1")) {
                            (new PreferenceHelper()).putValue("REG_VERIFY_INCOMPLETE","0");
                            (new PreferenceHelper()).putValue("REG_VERIFY_ONBOARD","1");
                        }
                        Toast.makeText(getApplicationContext(),getString(R.string.verification_success),Toast.LENGTH_SHORT).show();
                        returntype=1304;
                        // For a phone that was not yet verified, the login is saved when
                        // LoginSession.loginId is set. SplashScreen opens 3000 ms later with
                        // From_PhoneUpdate, and this screen is not finished on that path.
                        if(phoneNonVerified) {
                            if(LoginSession.loginId != null){
                                PreferenceHelper rememberPasswordHelper = new PreferenceHelper("RememberPassword");
                                rememberPasswordHelper.putSecondaryValue("check", true);
                                Constants.saveEncryptedLoginDetails(LoginSession.loginId,LoginSession.loginPassword);
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent loginIntent = new Intent(getApplicationContext(), SplashScreen.class);
                                    loginIntent.putExtra("From_PhoneUpdate",true);
                                    startActivity(loginIntent);
                                }
                            }, 3000);
                        }
                        else {
                            finish();
                        }
                    } else if (baseResponse.ERRCODE == 69) {
                        invalid_mobilenum_support.setVisibility(View.VISIBLE);
                        invalid_mobilenum.setVisibility(View.VISIBLE);
                        matriid_top.setVisibility(View.GONE);
                        verify_phn_call_validate_layout.setVisibility(View.GONE);
                        veri_brieftext.setText(getResources().getString(R.string.verify_your_num_brief)+" "+Helpline_number);

                        relative_top.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_divide_line_xtra));
                        set_matri_id.setText(getResources().getString(R.string.registration_frm_txt_sucesscontent2) + AppState.getInstance().getMemberMatriID());
                    }else if(baseResponse.RESPONSECODE == 2){
                        Config.getInstance().showToast(getApplicationContext(),"Not Verified");
                    }else{
                        Config.getInstance().showToast(getApplicationContext(),"Not Verified");
                    }
                    break;

                case 1150:
                    OutputMessageResponse outputMessageResponse = null;
                    try {
                        outputMessageResponse = ApiClient.getInstance().parseBody(response,OutputMessageResponse.class);
                        baseResponse=outputMessageResponse;
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }

                    if(baseResponse.RESPONSECODE == 1 && baseResponse.ERRCODE == 0) {

                        // The server message is shown only when it is non-empty. A null or empty
                        // message falls through to the default success handling.
                        if (outputMessageResponse.OUTPUTMESSAGE != null && !outputMessageResponse.OUTPUTMESSAGE.equals(""))
                            Config.getInstance().showToast(getApplicationContext(),outputMessageResponse.OUTPUTMESSAGE);
                        else {
                            String incomplete_register = (String) new PreferenceHelper().getValueOrDefault("REG_VERIFY_INCOMPLETE", "0");
                            if(incomplete_register != null && !incomplete_register.equals("") && incomplete_register.equals("1")) {

                                (new PreferenceHelper()).putValue("REG_VERIFY_INCOMPLETE","0");
                                (new PreferenceHelper()).putValue("REG_VERIFY_ONBOARD","1");
                            }
                            Config.getInstance().showToast(getApplicationContext(),"Mobilenumber Verified Successfully");
                        }
                        // Both success branches close the screen.
                        finish();
                    }
                    else
                        Config.getInstance().showToast(getApplicationContext(),outputMessageResponse.OUTPUTMESSAGE);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Request failures are dropped: no toast, no retry and no change to the layout.
     */
    @Override
    public void onReceiveError(int requestCode, String error) {

    }

    /**
     * After the user comes back from the dialer, the missed-call flag is cleared and request 1150
     * is sent 500 ms later. The edited-number check then runs on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(missed_call_verify){
            missed_call_verify = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    Call<OutputMessageResponse> missedCall = RetroApiCall.getmissedcallverAPI(AppState.getInstance().getMemberMatriID()+"~"+Constants.APPVERSIONCODE,
                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MissedCallVerification")));
                    ApiClient.getInstance().enqueueRequest(missedCall,mListener,1150);
                }
            },500);
        }

        String newMobileNumber = EditMobileNum.new_mobileno;
        // Applies the number only when it is non-empty, longer than 3 characters and marked as
        // validated. For example, "98765" is applied, while "123" is not. Both statics are then
        // reset, so the same edit is applied only once.
        if(!newMobileNumber.equals("") && newMobileNumber.length() > 3 && EditMobileNum.edit_mob_validation) {
            veryfy_frm_txt_mobno.setText(getResources().getString(R.string.regsmsmobile_new, EditMobileNum.new_mobileno));
            member_phone_number = EditMobileNum.new_mobileno;
            EditMobileNum.new_mobileno = "";
            EditMobileNum.edit_mob_validation = false;
        }
    }
}
