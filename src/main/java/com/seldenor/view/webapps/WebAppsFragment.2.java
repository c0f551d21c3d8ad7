package com.seldenor.view.webapps;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.network.ResultCallback;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.databinding.FragmentWebAppsBinding;
import com.seldenor.login.SplashScreen;
import com.seldenor.videoprofile.VideoRecordActivity;
import java.net.URLEncoder;
import org.json.JSONException;
import org.json.JSONObject;

public class WebAppsFragment extends Fragment implements ResultCallback {

    public static ProgressDialog dialog;
    private FragmentWebAppsBinding mBinding;
    private JSONObject mVoipObject;
    private String url;
    private String PAGE_LOAD;
    private String PAGE_DATA;
    private String profileVideoEventData = "";
    private String replaceVideoFlag = "";

    public int user_temp_photo;

    private void loadPage() {

        // Any non-empty page key hides the try-again view before the matching skeleton is shown.
        if (PAGE_LOAD != null && !PAGE_LOAD.equals("")) {
            mBinding.template.rlTryAgain.getRoot().setVisibility(View.GONE);
        }
        if (PAGE_LOAD != null && !PAGE_LOAD.equals("")) {
            if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_DASHBOARD)) {
                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                mBinding.template.progressLayout.setVisibility(View.GONE);
                mBinding.template.dashlayout.dashboardheader.setVisibility(View.VISIBLE);
                mBinding.template.dashlayout.l1.startAnimation();
                mBinding.template.dashlayout.l4.startAnimation();
                mBinding.template.dashlayout.l2.startAnimation();
                mBinding.template.dashlayout.l3.startAnimation();
                setProfilePic();

            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_VIEWPROFILE)) {
                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                mBinding.template.viewprofile.viewParent.setVisibility(View.VISIBLE);
                if (PAGE_DATA != null && !PAGE_DATA.equals("")) {
                    profiledata(PAGE_DATA);
                } else {
                    // The own-profile preview flag is consumed here and reset to 0, so the next
                    // profile view falls back to the other-profile placeholder.
                    if (Constants.OWN_PROFILE_PREVIEW_FLAG == 1) {
                        String photo_thumb = (String) UiUtils.getMemberStat("PHOTOTHUMB");
                        if (UiUtils.isMemberGender("M")) {
                            user_temp_photo = R.drawable.ic_male_avatarvc;
                        } else {
                            user_temp_photo = R.drawable.ic_female_avatarvc;
                        }

                        // The member stats null check must come first, because the PHOTOAVAILABLE
                        // cast and equals would fail without stats.
                        if (AppState.getInstance().getMemberStats() != null && ((String) UiUtils.getMemberStat("PHOTOAVAILABLE")).equals("Y")) {
                            if (photo_thumb.contains("/tmp/")) {
                                Constants.loadGlideImage(getActivity(), photo_thumb, mBinding.template.viewprofile.tempVpProfileImg, 0, user_temp_photo, 1);
                            } else {
                                Constants.loadGlideImage(getActivity(), photo_thumb, mBinding.template.viewprofile.tempVpProfileImg, 0, user_temp_photo, 1);

                            }
                        } else {
                            Constants.loadGlideImage(getActivity(), "", mBinding.template.viewprofile.tempVpProfileImg, user_temp_photo, R.color.grey, 1);
                        }
                        Constants.OWN_PROFILE_PREVIEW_FLAG = 0;
                    } else {
                        // When viewing someone else's profile, the placeholder avatar is the
                        // opposite gender of the member.
                        if (UiUtils.isMemberGender("M")) {
                            user_temp_photo = R.drawable.ic_female_avatarvc;
                        } else {
                            user_temp_photo = R.drawable.ic_male_avatarvc;
                        }
                        Constants.loadGlideImage(getActivity(), "", mBinding.template.viewprofile.tempVpProfileImg, user_temp_photo, R.color.grey, 1);
                    }
                }
            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_MATCHES)) {
                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                mBinding.template.matches.matchesview.setVisibility(View.VISIBLE);
                mBinding.template.matches.rlTryAgain.getRoot().setVisibility(View.GONE);
            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_PAYMENT)) {
                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                mBinding.template.pay.payment.setVisibility(View.VISIBLE);

                mBinding.template.progressLayout.setBackgroundColor(getResources().getColor(R.color.bm_gray));

                // On the payment page, a running timer (value above zero) turns off the
                // GamoogaShow preference.
                if (AppState.getInstance().gamoogaT2Timer > 0L) {
                    new PreferenceHelper().putValue("GamoogaShow", false);
                }

            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_SEARCH)) {
                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                mBinding.template.search.searchView.setVisibility(View.VISIBLE);
            } else {
                // An unrecognised page key hides the template and shows a blocking, non-cancelable
                // dialog instead. The static dialog must already exist, and it is shown only while
                // the fragment is attached.
                mBinding.template.webTemplate.setVisibility(View.GONE);
                dialog.setIndeterminate(true);
                dialog.setCancelable(false);
                dialog.setMessage(getString(R.string.load_pls_we));
                if (isAdded()) dialog.show();
            }
        }
        // The URL is loaded after the placeholder layout is chosen, so the skeleton stays visible
        // while the page loads.
        if (url != null && !url.equals("")) {
            mBinding.wvWebApps.loadUrl(url);
        }
        if (url != null && url.equalsIgnoreCase("undefined")) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey(UiUtils.appendMatriId(UiUtils.newBuilderFrom("BMWEBAPPSURL##")), url);
        }
    }

    private void movetoSplash() {
        Intent i = new Intent(getActivity(), SplashScreen.class);

        // Clearing the task makes the splash screen the only activity, so Back cannot return to
        // this screen.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        this.startActivity(i);
    }

    private void moveVoiceCallActivity() {
        // Nothing happens without network or without a stored VoIP object.
        if (Config.getInstance().isNetworkAvailable()) {
            if (mVoipObject != null) {
                try {
                    // Each getString throws JSONException when its key is absent. Then no call
                    // screen opens and the receiver fields set before the failure stay in
                    // Constants.
                    boolean isVideoChat = mVoipObject.getString("event_name").equalsIgnoreCase("videoChat");

                    Constants.VOIP_RECEIVER_ID = mVoipObject.getString("receiverId");
                    Constants.VOIP_RECEIVER_NAME = mVoipObject.getString("MemName");
                    Constants.VOIP_RECEIVER_IMAGE = mVoipObject.getString("Image");

                    Intent mWebIntent = new Intent(getActivity(), WebViewActivity.class);

                    if (isVideoChat) {
                        // The room id joins own id, "_", receiver id, the current millis and the
                        // call type. For sender M1, receiver R2 and time 123 this gives
                        // "M1_R2123_video". There is no separator between the receiver id and the
                        // time.
                        mWebIntent.putExtra("EXTRA_ROOMID", AppState.getInstance().getMemberMatriID() + "_" + Constants.VOIP_RECEIVER_ID + System.currentTimeMillis() + "_video");
                    } else {
                        mWebIntent.putExtra("EXTRA_ROOMID", AppState.getInstance().getMemberMatriID() + "_" + Constants.VOIP_RECEIVER_ID + System.currentTimeMillis() + "_voice");
                    }
                    mWebIntent.putExtra("EXTRA_SENDER_ID", AppState.getInstance().getMemberMatriID());
                    mWebIntent.putExtra("EXTRA_RECEIVER_ID", Constants.VOIP_RECEIVER_ID);
                    mWebIntent.putExtra("EXTRA_PARTNER_REG_ID", mVoipObject.getString("RegId"));
                    mWebIntent.putExtra("EXTRA_PARTNER_APP_TYPE", mVoipObject.getString("appType"));
                    mWebIntent.putExtra("EXTRA_PARTNER_ID", Constants.VOIP_RECEIVER_ID);
                    mWebIntent.putExtra("EXTRA_USER_NAME", mVoipObject.getString("MemName"));
                    mWebIntent.putExtra("WebViewTymlivepe", 1406);
                    mWebIntent.putExtra("DISPLAYPOP", false);

                    if (isVideoChat) {
                        mWebIntent.putExtra("VoipCallType", "3");
                    } else {
                        mWebIntent.putExtra("VoipCallType", "Voice");
                    }

                    // For org.json, getString returns a string or throws, so in practice only the
                    // empty-string check decides whether an image is passed.
                    if (mVoipObject.getString("Image") != null && !mVoipObject.getString("Image").equalsIgnoreCase("")) {
                        mWebIntent.putExtra("EXTRA_USER_IMG", mVoipObject.getString("Image"));
                    } else {
                        mWebIntent.putExtra("EXTRA_USER_IMG", "");
                    }
                    startActivity(mWebIntent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void openGallery() {

        // The gallery picker opens only with read storage permission. Otherwise permission is
        // requested and the picker is not opened in this call.
        int permissionCheckStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permissionCheckStorage == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent();
            intent.setType("video/mp4");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Request code 101 identifies the picked-video result.
            startActivityForResult(Intent.createChooser(intent, "Select Video"), 101);
        } else {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    202);
        }

    }

    private void openRecordScreen() {

        int permissionCheckCamera = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);

        int permissionCheckAudio = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO);

        // Before Android Q, recording also needs write access to external storage. From Q on, only
        // camera and microphone are required.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            int permissionCheckStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permissionCheckStorage == PackageManager.PERMISSION_GRANTED && permissionCheckCamera == PackageManager.PERMISSION_GRANTED && permissionCheckAudio == PackageManager.PERMISSION_GRANTED) {

                Intent iRecordVideo = new Intent(getActivity(), VideoRecordActivity.class);
                iRecordVideo.putExtra(Constants.KEY_REPLACE_VIDEO_FLAG, replaceVideoFlag);

                startActivity(iRecordVideo);

            } else {
                // Request code 201 covers the recording permissions and 202 covers gallery
                // storage, which lets the permission result tell the two flows apart.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                        201);
            }

        } else {

            if (permissionCheckCamera == PackageManager.PERMISSION_GRANTED && permissionCheckAudio == PackageManager.PERMISSION_GRANTED) {

                Intent iRecordVideo = new Intent(getActivity(), VideoRecordActivity.class);
                iRecordVideo.putExtra(Constants.KEY_REPLACE_VIDEO_FLAG, replaceVideoFlag);

                startActivity(iRecordVideo);

            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                        201);
            }
        }
    }

    private void openWhatsApp(String country_code, String mPhone, String message, boolean isDecryptNeeded) {

        PackageManager pm = getActivity().getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);

        try {
            // getPackageInfo throws NameNotFoundException when WhatsApp is not installed, and that
            // path shows a toast instead of opening a link.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);

            if (isDecryptNeeded) {
                mPhone = Config.getInstance().getDecryptedPhoneDetails(mPhone);
            }

            // The decrypted phone can come back as the literal text "null". Both that and an empty
            // number end without opening anything.
            if (mPhone.equalsIgnoreCase("null")) {
                return;
            } else if (mPhone.equalsIgnoreCase("")) {
                return;
            }

            try {
                String text = "";

                // The country code is prefixed with "+" only on the decrypt path. Otherwise mPhone
                // must already carry any country code.
                if (isDecryptNeeded) {
                    text = "+" + Config.getInstance().getDecryptedPhoneDetails(country_code);
                }

                if (!message.isEmpty()) {
                    text += mPhone + "&text=" + message;
                } else {
                    text += mPhone + "&text=" + URLEncoder.encode(String.format(getResources().getString(R.string.chat_via_msg), getResources().getString(R.string.app_name), AppState.getInstance().getMemberMatriID()), "UTF-8");
                }

                String url = "https://api.whatsapp.com/send?phone=" + text;
                i.setPackage("com.whatsapp");
                i.setData(Uri.parse(url));

                // The intent is started only when the WhatsApp package can handle it, which avoids
                // an ActivityNotFoundException.
                if (i.resolveActivity(pm) != null) {
                    startActivity(i);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Config.getInstance().showToast(getActivity(), getResources().getString(R.string.whatsApp_not_installed));
        }
    }

    private void sendPCSData() {
        // The preference reads and JSON building run on a new background thread so the many
        // preference lookups stay off the main thread. Only the final WebView call returns to the
        // UI thread.
        Runnable runable = new Runnable() {

            @Override
            public void run() {

                // GET STATUS FROM WEB PREFERENCE

                String photo_available = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("Photo_available", null);
                String pcsIdentity = (String) UiUtils.getFromNewMapOther("RememberPassword", "IdentityBadgeVerified", "0");
                int horoscope = (int) new PreferenceHelper("RememberPassword").getValueOrDefault("Horoscope_available", 0);
                String pcsPP = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("PP_Status", null);
                String pcsSibling = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("Sibling_Details", null);
                Long pcsAnnualIncome = (Long) new PreferenceHelper("RememberPassword").getValueOrDefault("Annual_income", 0);
                String pcsStarRaasi = (String) UiUtils.getFromNewMapOther("RememberPassword", "Star", "");
                String pcsTrustBadge = (String) UiUtils.getFromNewMapOther("RememberPassword", "TrustBadgeVerified", "0");
                String pcsPhotoProtected = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("Mem_Photo_protected", null);
                String pcsOrganization = (String) UiUtils.getFromNewMapOther("RememberPassword", "Organization_id", "0");
                String pcsInstitution = (String) UiUtils.getFromNewMapOther("RememberPassword", "Institiude_id", "0");
                String pcsSmoking = (String) UiUtils.getFromNewMapOther("RememberPassword", "Smoking", "0");
                String pcsDrinking = (String) UiUtils.getFromNewMapOther("RememberPassword", "Drinking", "0");
                String pcsEating = (String) UiUtils.getFromNewMapOther("RememberPassword", "Eating", "0");
                String pcsHobbies = (String) UiUtils.getFromNewMap("HOBBIESINTEREST", "N");
                String pcsFatherOccupation = (String) UiUtils.getFromNewMapOther("RememberPassword", "FatherOccupation", "");
                String pcsMotherOccupation = (String) UiUtils.getFromNewMapOther("RememberPassword", "MotherOccupation", "");
                String photourl = (String) UiUtils.getMemberStat("PHOTOTHUMB");

                int surveyFlag = (int) new PreferenceHelper().getValueOrDefault(UiUtils.appendMatriId(UiUtils.newBuilderFrom("takesurvey_")), 0);
                int CountrySelected = (int) new PreferenceHelper().getValueOrDefault(Constants.COUNTRY_SELECTED_KEY, 0);
                int mobileCountryCode = (int) new PreferenceHelper().getValueOrDefault(Constants.COUNTRY_CODE_KEY, 0);

                JSONObject payloadCondition = new JSONObject();

                // GO INSIDE ONLY IF THERE IS ANY UPDATION
                try {

                    // A photo entry is added only when the stored flag exists and is not "N". The
                    // thumbnail URL is attached only if one is known.
                    if (photo_available != null && !photo_available.equalsIgnoreCase("N")) {
                        payloadCondition.put("PCSAddPhoto", photo_available);
                        if (photourl != null && !photourl.equals("")) {
                            payloadCondition.put("photo_url", photourl);
                        }
                    }

                    if (!pcsIdentity.equalsIgnoreCase("0")) {
                        payloadCondition.put("PCSIdentity", pcsIdentity);
                    }

                    if (horoscope > 0) {
                        payloadCondition.put("PCSAddHoro", horoscope);
                    }

                    if (pcsPP != null && !pcsPP.equals("0")) {
                        payloadCondition.put("PCSPPSet", pcsPP);
                    }

                    if (pcsSibling != null && !pcsSibling.equals("0")) {
                        payloadCondition.put("PCSSibling", pcsSibling);
                    }

                    // Annual income is sent only when the stored value is exactly 1.
                    if (pcsAnnualIncome == 1) {
                        payloadCondition.put("PCSAnnualIncome", pcsAnnualIncome);
                    }

                    if (pcsStarRaasi.equals("1")) {
                        payloadCondition.put("PCSStarRaasi", pcsStarRaasi);
                    }

                    if (pcsTrustBadge.equals("1")) {
                        payloadCondition.put("PCSTrustBadge", pcsTrustBadge);
                    }

                    if (pcsPhotoProtected != null) {
                        payloadCondition.put("PhotoProtected", pcsPhotoProtected);
                    }

                    if (!pcsOrganization.equals("0")) {
                        payloadCondition.put("PCSOrganization", pcsOrganization);
                    }

                    if (!pcsInstitution.equals("0")) {
                        payloadCondition.put("PCSInstitution", pcsInstitution);
                    }

                    if (!pcsSmoking.equals("0")) {
                        payloadCondition.put("PCSSmoking", pcsSmoking);
                    }

                    if (!pcsDrinking.equals("0")) {
                        payloadCondition.put("PCSDrinking", pcsDrinking);
                    }

                    if (!pcsEating.equals("0")) {
                        payloadCondition.put("PCSEating", pcsEating);
                    }

                    if (!pcsHobbies.equalsIgnoreCase("N")) {
                        payloadCondition.put("PCSHobbies", pcsHobbies);
                    }

                    // Both an empty string and "0" count as no occupation set.
                    if (!pcsFatherOccupation.equals("") && !pcsFatherOccupation.equals("0")) {
                        payloadCondition.put("PCSFatherOccupation", pcsFatherOccupation);
                    }

                    if (!pcsMotherOccupation.equals("") && !pcsMotherOccupation.equals("0")) {
                        payloadCondition.put("PCSMotherOccupation", pcsMotherOccupation);
                    }

                    String pcsPrimeToggleTapCount = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("PRIMETOGGLETAPCOUNT", "");

                    // The stored tap count is normalised to "0" when it was never set and to "1"
                    // otherwise, so it acts as a seen/unseen flag rather than a running count.
                    if (pcsPrimeToggleTapCount.isEmpty()) {
                        new PreferenceHelper("RememberPassword").putValue("PRIMETOGGLETAPCOUNT", "0");
                    } else {
                        new PreferenceHelper("RememberPassword").putValue("PRIMETOGGLETAPCOUNT", "1");
                    }
                    // PRIMETOGGLE is read and then reset to "0", so an enabled toggle is reported
                    // in one payload only.
                    payloadCondition.put("PRIMEENABLED", (String) new PreferenceHelper().getValueOrDefault("PRIMETOGGLE", "0"));
                    new PreferenceHelper().putValue("PRIMETOGGLE", "0");

                    payloadCondition.put("PRIMETOGGLETAPCOUNT", (String) new PreferenceHelper().getValueOrDefault("PRIMETOGGLETAPCOUNT", "0"));
                    payloadCondition.put("EIPMPENDINGCNT", (String) new PreferenceHelper().getValueOrDefault("EIPMPENDINGCNT", "0"));

                    payloadCondition.put("SURVEYFLAG", surveyFlag);

                    // Country values of 0 mean not set and are left out of the payload.
                    if (mobileCountryCode != 0) {
                        payloadCondition.put("MobileCountryCode", mobileCountryCode);
                    }
                    if (CountrySelected != 0) {
                        payloadCondition.put("CountrySelected", CountrySelected);
                    }

                    // The pending video event is sent once and then cleared, so later sends omit
                    // it unless it is set again.
                    if (profileVideoEventData != null && !profileVideoEventData.equals("")) {
                        payloadCondition.put("ProfileVideoAdded", profileVideoEventData);
                        profileVideoEventData = "";
                    }

                    // This runs after the one-shot ProfileVideoAdded value above, so an upload in
                    // progress ("2") or completed ("3") overwrites whatever event value was put
                    // there.
                    if (AppState.getInstance().videoProfileUploading != null && (AppState.getInstance().videoProfileUploading.equals(AppState.STATUS_UPLOAD_INPROGRESS) || AppState.getInstance().videoProfileUploading.equals(AppState.STATUS_UPLOAD_COMPLETED))) {
                        if (AppState.getInstance().videoProfileUploading.equals(AppState.STATUS_UPLOAD_INPROGRESS)) {
                            payloadCondition.put("ProfileVideoAdded", "2");
                        } else if (AppState.getInstance().videoProfileUploading.equals(AppState.STATUS_UPLOAD_COMPLETED)) {
                            payloadCondition.put("ProfileVideoAdded", "3");
                        }
                    }

                    // The payload is wrapped as {"event_name": {...}, "value": "1"} and passed as
                    // the single argument to appCallbackFunc in the page.
                    if (payloadCondition.length() > 0) {

                        final JSONObject PcsEvent = new JSONObject();
                        try {
                            PcsEvent.put("event_name", payloadCondition);
                            PcsEvent.put("value", "1");
                            Log.e("PCS-ALLEVENT", PcsEvent.toString());

                            // This runnable runs on a worker thread, and a WebView may only be
                            // touched from the UI thread, so the JavaScript call is posted back to
                            // the activity's UI thread.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String functioncall = UiUtils.newBuilderFrom("javascript:appCallbackFunc(").append(PcsEvent.toString()).append(")").toString();
                                    mBinding.wvWebApps.loadUrl(functioncall);
                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The shared permissions list is emptied only after a payload has been
                        // built and sent.
                        Constants.permissionsList.clear();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };

        Thread thread = new Thread(runable);
        thread.start();
    }
}
