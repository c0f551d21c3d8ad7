package com.seldenor;

import RetrofitBase.BmApiInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.network.ApiClient;
import app.network.ResultCallback;
import app.dialog.MissedCallNotifier;
import app.text.UiUtils;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import app.payment.PaymentSettings;
import app.model.AstroMatchResponse;
import app.model.GenericResponse;
import app.model.MembershipParser;
import app.model.VoiceChatReceiverParser;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.MyWebViewClient;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.PaymentSuccess;
import com.seldenor.socketchat.SocketEmitter;
import com.seldenor.viewprofile.Astro_Match_Check;
import com.razorpay.Razorpay;
import androidx.fragment.app.FragmentManager;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Hosts several flows picked by the static WebViewType, including the voice or video call screen
 * (1406). It implements ResultCallback, so network replies come back to onReceiveResult keyed by
 * request code.
 */
public class WebViewActivity extends BaseActivityNew implements ResultCallback, View.OnClickListener, SocketEmitter.emitVoiceCallSuccessCallBack {

    /**
     * Static, so the last activity to set it decides the mode for every instance. onDestroy,
     * onPause and onKeyDown all branch on it.
     */
    public static int WebViewType;
    /**
     * Static and shared across instances. onDestroy sets it to null only on the call path (1406),
     * so other paths keep the reference after the activity is gone.
     */
    public static WebView mWebView;
    private static int fromownview_horo;
    private static int dabbu = 0;
    public static String tollfree_number = "";
    // for retrofit
    public BmApiInterface RetroApiCall;
    public BmAppstate mBmApplication;
    public TextView horo_percentage_text;
    public ProgressBar horo_progressbar;
    public RelativeLayout vp_horomatch;
    private boolean mUserActionBool;
    private boolean from_segment;
    private String MEM_NAME, VIEWMATRIID;
    public String customHtml = "";
    private int horotype;
    private static int From_View_To_Web;
    private MediaPlayer mediaPlayer;
    private boolean wedding_flag = false;

    public ResultCallback mListener;
    private ExceptionTrack exe_track;
    private boolean download_enable;
    private PermissionRequest myRequest;
    private static int permissiondenied=0;
    private boolean showPopup = true;
    private int astro_enable;
    private String from_segment_page = "";
    private Razorpay razorpay;

    private MembershipParser memberShipParser;

    private LinearLayout progressBar;
    private VoiceChatReceiverParser mVoiceChatReceiverParser = null;
    private Vibrator vibrate;
    private AudioManager mAudioManager;
    private int media_current_volume;
    private Sensor myProximitySensor;
    private PowerManager.WakeLock wakeLock;
    private SensorManager mySensorManager;

    private CountDownTimer mCountDownTimer;
    private String voipCallType;
    private Ringtone mCurrentRingtone;

    public WebViewActivity() {
        super();
        exe_track = ExceptionTrack.getInstance();
        // Built in the constructor, so every request here goes through the client returned by
        // getAppRetroWeddingsection().
        RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
        // Replies to requests enqueued with mListener come back to this same instance's
        // onReceiveResult.
        mListener = this;
        mUserActionBool = false;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflaterr = getMenuInflater();
        // Read again on each menu creation. A value of 1 takes priority over the edit and download
        // menus below.
        astro_enable = getIntent().getIntExtra("ASTROENABLE", 0);

        if (astro_enable == 1) {
            inflaterr.inflate(R.menu.view_astromatch, menu);
        } else if (From_View_To_Web == 1) {
            inflaterr.inflate(R.menu.edit_horoscope, menu);
        } else if (download_enable) {
            inflaterr.inflate(R.menu.download_horoscope, menu);
        } else
            inflaterr.inflate(R.menu.webview_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public void onDestroy() {
        super.onDestroy();
        Log.d("WEBRTC_DATA", "Ondestroy");
        // All call-related cleanup is limited to the 1406 call mode. Other modes leave the shared
        // static state alone.
        if (WebViewType == 1406) {
            try {
                // One try block wraps every step, so an exception in an early step skips all later
                // steps. That includes releasing the wake lock and restoring the volume.
                Constants.VOIP_CALLEND = false;

                HomeScreen.IceCandidateList.clear();
                // Clears the app's current-activity pointer only if it still points here. A newer
                // activity that has already registered itself is left in place.
                if (this.equals(mBmApplication.getCurrentActivity())) {
                    mBmApplication.setCurrentActivity(null);
                }
                HomeScreen.PUSH_FOR_VOICECALLBOOL = false;
                // A missed-call notice is shown only for an incoming call (a PARTNER extra is
                // present) that the user never acted on. Type "3" picks the video variant.
                if (getIntent().getStringExtra("PARTNER") != null && !mUserActionBool) {
                    if (voipCallType != null && voipCallType.equals("3"))
                        MissedCallNotifier.Companion.showVideoMissedCall(getApplicationContext(), mVoiceChatReceiverParser);
                    else
                        MissedCallNotifier.Companion.showMissedCall(getApplicationContext(), mVoiceChatReceiverParser);
                }
                Log.d("WEBRTC_DATA", "Ondestroy-after missed call");

                if (vibrate != null) {
                    vibrate.cancel();
                }

                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }

                if (mySensorManager != null) {
                    mySensorManager.unregisterListener(proximitySensorEventListener, myProximitySensor);
                }
                if (wakeLock != null) {
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                }
                stopMediaPlayerTimer();

                if (mWebView != null) {
                    // Loading a blank page stops the page that is running the call before the
                    // static reference is dropped.
                    mWebView.loadUrl("about:blank");
                    Log.d("WEBRTC_DATA", "Ondestroy-blank");
                }
                mWebView = null;
                if (mAudioManager != null) {
                    // Puts the music stream back to the volume saved in media_current_volume, then
                    // nulls the manager so this runs only once.
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, media_current_volume, 0);
                    mAudioManager = null;
                }
                // Clears the flags that let the call screen wake the device and show over the lock
                // screen.
                getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | android.view.WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                // Resets the stored "rtcID" to an empty string so the ended call is not picked up
                // again.
                new PreferenceHelper().putValue("rtcID", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d("WEBRTC_DATA", "Ondestroy-exception-" + ex.getMessage());
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press on an incoming-call screen stops the ringing, whether it comes from the
        // media player or the ringtone.
        if (getIntent().getStringExtra("PARTNER") != null && getIntent().getStringExtra("PARTNER").equals("PARTNER_ID")) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (mCurrentRingtone != null && mCurrentRingtone.isPlaying()) {
                mCurrentRingtone.stop();
            }
        }


        // Key codes 25 and 24 are volume down and volume up. They are passed to the page's
        // changeVolume as 2 and 1. mWebView must be non-null here, or this throws.
        if (keyCode == 25) {
            mWebView.loadUrl("javascript:changeVolume(2)");
        } else if (keyCode == 24) {
            mWebView.loadUrl("javascript:changeVolume(1)");
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The base handler runs first. Then exit is confirmed by a dialog in mode 1145 or
            // while a Razorpay instance exists.
            super.onKeyDown(keyCode, event);
            if (WebViewType == 1145) {
                Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit), this);
                return true;
            } else if (razorpay != null) {
                Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit), this);
                return true;
            }
            // When opened from a segment, leaving by the back key records a payment-track event
            // with second parameter "2". The toolbar home path below sends "1".
            if (from_segment) {
                from_segment_page = "1";
                StringBuilder builder = new StringBuilder();
                UiUtils.appendMatriIdAndString(builder, "~");
                Call<GenericResponse> paymenttrackRequestCall = RetroApiCall.paymenttrack(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"1", "2", "", from_segment_page})));
                ApiClient.getInstance().enqueueRequest(paymenttrackRequestCall, mListener, 1219);
            }
        }

        // Always returns true, so every key counts as consumed, including volume keys.
        return true;
    }

    @Override
    public void onLowMemory() {
        System.gc();
        // Clears a cache through the named helper before the platform's low-memory handling runs.
        com.bumptech.glide.Glide.get(getApplicationContext()).clearMemory();
        super.onLowMemory();
    }



    public boolean onOptionsItemSelected(MenuItem item) {
        int Menu_itemID = item.getItemId();

        if (Menu_itemID == R.id.edit_horoscope_one) {
            Intent idTocalllagain = new Intent(getApplicationContext(), ActivityEditProfile.class);
            idTocalllagain.putExtra("HOROSTATUS", "yes");
            idTocalllagain.putExtra("string", 5);
            // Request code 1142 identifies the result from the horoscope edit screen.
            startActivityForResult(idTocalllagain, 1142);
            return true;
        } else if (Menu_itemID == R.id.delete_horoscope) {
            androidx.fragment.app.DialogFragment newFragment = new MyAlertDialogFragment();
            FragmentManager fm = getSupportFragmentManager();
            newFragment.show(fm.beginTransaction(), "delete_activity");
            return true;
        } else if (Menu_itemID == android.R.id.home) {

            // Fragment back-stack depth sets the action. Depth 1 asks to confirm exit. Depth 2 or
            // 3 pops one entry. Otherwise a confirmation dialog is shown or the activity finishes.
            int count = getSupportFragmentManager().getBackStackEntryCount();
            if(from_segment){
                from_segment_page = "1";
                StringBuilder builder = new StringBuilder();
                UiUtils.appendMatriIdAndString(builder, "~");
                Call<GenericResponse> paymenttrackRequestCall = RetroApiCall.paymenttrack(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"1", "1", "", from_segment_page})));
                ApiClient.getInstance().enqueueRequest(paymenttrackRequestCall, mListener, 1219);
                // On the segment path the activity finishes right away, without a dialog, after
                // queuing the tracking request.
                this.finish();
            } else if (count == 1 && showPopup) {
                Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit), this);
            } else if (count >= 2 && count < 4) {
                getSupportFragmentManager().popBackStack();
            } else if (showPopup && !wedding_flag) {
                Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit), this);
            } else {
                this.finish();
            }
            // The home branch returns here, so the generic return at the end is never reached for
            // it.
            return super.onOptionsItemSelected(item);
        } else if (Menu_itemID == R.id.download_horo) {
            // Before Android M, storage permission is granted at install time, so the download
            // starts directly. From M on, it starts only if the check returns 1. Otherwise the
            // reply comes through request 129.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Constants.checkPermissions(this, "STORAGE") == 1) {
                    downloadHoro();
                }
            } else {
                downloadHoro();
            }

        } else if (Menu_itemID == R.id.edit_astro_match) {
            Intent i = new Intent(getApplicationContext(), Astro_Match_Check.class);
            i.putExtra("MEM_NAME", MEM_NAME);
            i.putExtra("VIEWMATRIID", VIEWMATRIID);
            startActivity(i);
            AnalyticsManager.sendEvent("AstroMatch", "Edit", "Click");
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // On the call screen (1406) the client's shared dialog stays up when paused. Every other
        // mode dismisses it.
        if (WebViewType != 1406) {
            if (MyWebViewClient.dialog != null)
                MyWebViewClient.dialog.dismiss();
        }

        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hides edit and delete when viewing one's own horoscope. findItem returns null if a
        // different menu was inflated.
        if (fromownview_horo == 1) {
            MenuItem ed_horo = menu.findItem(R.id.edit_horoscope_one);
            MenuItem del_horo = menu.findItem(R.id.delete_horoscope);
            ed_horo.setVisible(false);
            del_horo.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onReceiveError(int requestCode, String error) {
        Config.getInstance().reportNetworkProblem();
    }

    @Override
    public void onReceiveResult(int requestCode, Response result, String url) {

        try {
            // result is a Response and is compared with a String, so this equality check never
            // holds. Only the null check takes effect.
            if (result != null && !result.equals("")) {
                switch (requestCode) {
                    case 1118:
                        GenericResponse genericResponse = (GenericResponse) ApiClient.getInstance().parseBody(result, GenericResponse.class);
                        // ERRCODE 61 also counts as success for deletion. Result 1235 tells the
                        // caller that the delete finished.
                        if ((genericResponse.RESPONSECODE == 1 && genericResponse.ERRCODE == 0) || genericResponse.ERRCODE == 61) {
                            setResult(1235);
                            AnalyticsManager.sendEvent("Delete Profile", "Delete Account Screen", "Click");
                            this.finish();
                        }

                        break;
                    case 1253: {
                        GenericResponse horoscopefailure_mytoast = (GenericResponse) ApiClient.getInstance().parseBody(result, GenericResponse.class);
                        progressBar.setVisibility(View.GONE);
                        if (horoscopefailure_mytoast.RESPONSECODE == 1) {
                            // Records that the horoscope was deleted and clears the stored
                            // horoscope availability flags before closing.
                            dabbu = 1;
                            Toast.makeText(getApplicationContext(), " " + horoscopefailure_mytoast.ERRMSG, Toast.LENGTH_LONG).show();
                            AppState.getInstance().EditProfileDetails = 1;
                            AppState.getInstance().horo_status = "";
                            new PreferenceHelper("RememberPassword").putValue("UploadHoroScope_CurrentTime", 0);
                            new PreferenceHelper("RememberPassword").putValue("UploadHoroScope_available", 0);
                            new PreferenceHelper("RememberPassword").putValue("Horoscope_available", 0);
                            this.finish();

                        } else {
                            Toast.makeText(getApplicationContext(), " " + horoscopefailure_mytoast.ERRMSG, Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                    case 1281: {
                        AstroMatchResponse astromatchParser = ApiClient.getInstance().parseBody(result, AstroMatchResponse.class);
                        if (astromatchParser.RESPONSECODE == 1 && astromatchParser.ERRCODE == 0) {
                            // On success, a new instance of this activity is opened in astro mode.
                            // ASTROENABLE 1 gives it the astro-match menu.
                            customHtml = astromatchParser.HOROMATCHURL;
                            AppState.getInstance().View_astromatch_url = customHtml;
                            Intent horotohori = new Intent(getApplicationContext(), WebViewActivity.class);
                            horotohori.putExtra("ASTROENABLE", 1);
                            horotohori.putExtra("MEM_NAME", MEM_NAME);
                            horotohori.putExtra("HoroUrlData", customHtml);
                            horotohori.putExtra("WebViewTymlivepe", 1281);
                            horotohori.putExtra("VIEWMATRIID", VIEWMATRIID);
                            startActivity(horotohori);
                        } else {
                            String astroError = astromatchParser.HOROERRORMESSAGE;
                            if (astroError != null && !astroError.equals("")) {
                                Config.getInstance().showToast(getApplicationContext(), astromatchParser.HOROERRORMESSAGE);
                            }
                        }
                        break;
                    }
                    case 1259: {
                        memberShipParser = ApiClient.getInstance().parseBody(result, MembershipParser.class);
                        if (memberShipParser.RESPONSECODE == 1 && memberShipParser.ERRORCODE == 0) {
                            // The match bar is shown only for horotype 2 or 3, RELIGION 1,
                            // HOROSCOPEAVAILABLE 2 or 3, and a nonzero stored percentage. For
                            // example, 72 gives progress 72 and the text "72%".
                            if ((horotype == 3 || horotype == 2) && memberShipParser.RELIGION == 1 && (memberShipParser.HOROSCOPEAVAILABLE == 3 || memberShipParser.HOROSCOPEAVAILABLE == 2) && AppState.getInstance().Horoscope_per != 0) {

                                vp_horomatch.setVisibility(View.VISIBLE);

                                horo_progressbar.setProgress(AppState.getInstance().Horoscope_per);
                                horo_percentage_text.setText(String.valueOf(AppState.getInstance().Horoscope_per) + "%");
                            }
                            String disable_netbanking_list=memberShipParser.ADDONPKGINFO.CITRUSPAY.DISABLENETBANKINGLIST;
                            // The list is replaced only when it contains "~". For example, "A~B"
                            // becomes {"A","B"}. A single name with no "~" leaves the earlier list
                            // in place.
                            if(disable_netbanking_list!=null&&disable_netbanking_list.contains("~")){
                                PaymentSettings.disabledNetBankingList =disable_netbanking_list.split("~");
                            }
                            String helpline_specific=memberShipParser.PAYMENTHELPLINE.PHONENO1;
                            // A null number keeps the earlier helpline. tollfree_number always
                            // copies whatever value is current.
                            if(helpline_specific!=null){
                                PaymentSettings.helplineNumber=helpline_specific;
                            }
                            tollfree_number=String.valueOf(PaymentSettings.helplineNumber);
                            PaymentSettings.citrusGatewayStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYGATEWAYSTATUS;


                            if (memberShipParser.MOBILENO != null)
                                new PreferenceHelper().putValue("Mem_Mobile", Constants.getEncryptText(memberShipParser.MOBILENO));
                            if (memberShipParser.EMAILID != null)
                                new PreferenceHelper().putValue("Mem_Email", Constants.getEncryptText(memberShipParser.EMAILID));
                            PaymentSettings.citrusDebitCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS;
                            PaymentSettings.citrusCreditCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS;
                            PaymentSettings.citrusNetBankingStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS;
                            PaymentSettings.creditMasterCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTERCARDSTATUS;
                            PaymentSettings.creditVisaCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.VISACARDSTATUS;
                            PaymentSettings.creditMasteroCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTEROCARDSTATUS;
                            PaymentSettings.creditAmexCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.AMEXCARDSTATUS;
                            PaymentSettings.creditDiscoverCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.DISCOVERCARDSTATUS;
                            PaymentSettings.debitMasterCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTERCARDSTATUS;
                            PaymentSettings.debitVisaCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.VISACARDSTATUS;
                            PaymentSettings.debitMasteroCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTEROCARDSTATUS;
                            PaymentSettings.debitAmexCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.AMEXCARDSTATUS;
                            PaymentSettings.debitDiscoverCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.DISCOVERCARDSTATUS;
                            //Juspay
                            PaymentSettings.juspayCreditCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.JUSPAYCREDITCARDSTATUS;
                            PaymentSettings.juspayDebitCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.JUSPAYDEBITCARDSTATUS;
                        }
                        break;
                    }
                    case 1384: {
                        progressBar.setVisibility(View.GONE);
                        try {
                            // IOException from parsing is caught here, so the progress bar is
                            // still hidden. Any other exception falls to the outer handler.
                            GenericResponse NotifyPaymentParser = (GenericResponse) ApiClient.getInstance().parseBody(result, GenericResponse.class);
                            if (NotifyPaymentParser.RESPONSECODE == 1 && NotifyPaymentParser.ERRCODE == 0) {
                                Toast.makeText(getApplicationContext(), NotifyPaymentParser.MESSAGE, Toast.LENGTH_SHORT).show();

                                new PreferenceHelper().putValue(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", Boolean.TRUE);

                                new PreferenceHelper().putValue(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", Boolean.TRUE);
                                startActivity(new Intent(getApplicationContext(), PaymentSuccess.class));
                            } else {
                                Toast.makeText(getApplicationContext(), NotifyPaymentParser.ERRMESSAGE, Toast.LENGTH_SHORT).show();
                                // A rejected payment notice sends the user to the failure page
                                // with type "CREDIT".
                                callTxnFailurePage("", "CREDIT");
                            }
                        } catch (IOException e) {
                            progressBar.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            } else {
                Config.getInstance().reportNetworkProblem();
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int i;
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Request 1 grants the page's pending media request. If it is denied, the call
                    // is declined with "0".
                    myRequest.grant(myRequest.getResources());
                } else {
                    declineCall("0");
                }
                break;

            case 132:
                boolean hasDenied_video = false;

                // A single denied permission sets the flag, so every requested permission must be
                // granted before the call starts.
                for(i=0;i<permissions.length;i++) {
                    if(grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        hasDenied_video =true;
                    }
                }
                if(hasDenied_video) {
                    Constants.showPermissionpathpopup(this,"VIDEO");
                } else {
                    if (vibrate != null) {
                        vibrate.cancel();
                    }

                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }

                    // Ringing stops first, then the call setup runs again now that the permissions
                    // are held.
                    voipOnCreate();
                    Constants.permissionsList.clear();
                }
                break;
            case 131:

                boolean  hasDenied = false;

                for(i=0;i<permissions.length;i++) {
                    if(grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        hasDenied =true;
                    }
                }
                if(hasDenied) {
                    Constants.showPermissionpathpopup(this,"VOICE");
                } else {
                    if (vibrate != null) {
                        vibrate.cancel();
                    }

                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }

                    voipOnCreate();
                    Constants.permissionsList.clear();
                }
                break;
            case 129: {
                int k;
                // Stops at the first denial. Each permission granted before it is logged as ALLOW.
                for (k = 0; k < permissions.length; k++) {
                    if (grantResults[k] != PackageManager.PERMISSION_GRANTED) {
                        permissiondenied = 1;
                        AnalyticsManager.sendEvent("OS-Permissions", "LOCATION", "DENY");
                        break;
                    } else {
                        AnalyticsManager.sendEvent("OS-Permissions", "LOCATION", "ALLOW");
                    }
                }
                if(permissiondenied==1){
                    Constants.showPermissionpathpopup(this, "STORAGE");
                }else{
                    downloadHoro();
                    Constants.permissionsList.clear();
                }

                // This is static, so it is reset after each use. Otherwise one denial would block
                // later downloads.
                permissiondenied=0;

            }
            break;
        }
    }


}
