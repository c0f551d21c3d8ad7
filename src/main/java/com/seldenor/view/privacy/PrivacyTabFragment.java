/*
 * Shows one privacy setting (phone, photo, horoscope, profile, video chat or video profile, chosen
 * by the tab section number) as a list of radio rows fetched from the server, and sends the user's
 * choice back. onCreateView either shows an add prompt or calls callAPiRequest, and
 * onReceiveResult then routes each reply by request code: 1277 or 2020 builds the rows, 1278 and
 * 2021 confirm a saved choice, 1407 delivers the device list and 1408 confirms a device update. On
 * the PHONE page, picking key 5 starts a device-list fetch; setDeviceInfo and
 * setupVoIpCallDeviceInfo then pick a device, checkPermission checks audio permission when that
 * device is this phone, and a confirmed device update resubmits key 5. Row state lives in view
 * tags (a Boolean selection on each row root, the option key on its title), while selectedKey, the
 * shared nameValuePairs map and several AppState flags carry state between requests and replies.
 */
package com.seldenor.view.privacy;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.PhonePermissionStepsActivity;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.databinding.PrivacyRowViewBinding;
import com.seldenor.databinding.PrivacyTabFragmentBinding;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.photo.AddPhotoScreen;
import com.seldenor.videoprofile.VideoTrimActivity;
import com.seldenor.view.webapps.WebAppsActivity;
import com.seldenor.viewmodel.privacy.PrivacyTabViewModel;

import app.dialog.DialogCallback;
import app.dialog.DialogClickListener;
import app.dialog.SplitTextSpan;
import app.dialog.DialogManager;

import app.params.ApiUrlBuilder;

import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import app.model.DeviceListResponse;
import app.model.VideoPrivacyResponse;
import app.model.GenericResponse;
import app.model.BaseResponse;

/**
 * Implements ResultCallback so every request it enqueues reports back to onReceiveResult, plus the
 * two callback interfaces whose methods updatePrivacy and onSaveClick it overrides. The host
 * activity must be a PrivacyTab, because onReceiveResult casts it.
 */
public class PrivacyTabFragment extends Fragment implements ResultCallback, PrivacyTab.updatePrivacyOption, PrivacyTabViewModel.PrivacyTabCallback {
    /**
     * Section number from the fragment arguments, mapped to a page in onCreateView;
     * updatePrivacy's dialog callback can later force it to 1.
     */
    private int mTabSection;
    private Activity activity;
    /**
     * Page name sent with every get and set request; it stays empty if the section number is
     * outside 1 to 6, and updatePrivacy's dialog callback can switch it to PHONE.
     */
    private String PrivcayPage = "";//PHONE,PHOTO,HORO,PROFILE,VIDEOCHAT,VIDEOPROFILE
    private PrivacyTabFragmentBinding mBinding;
    /**
     * Retrofit service created once per fragment instance, when the field initialises, from the
     * ApiClient singleton's app Retrofit.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Option key currently chosen: set from the server's OPTIONSELECTED while rows are built, and
     * again from the code passed to callSubmitAPiRequest, so the 1278 reply reads the key that was
     * just submitted.
     */
    private int selectedKey;
    /**
     * Static, so every instance of this fragment shares it; it holds the PHONE option to fall back
     * to, which updatePrivacy's dialog resubmits.
     */
    private static int mPreviousSelection;
    private PrivacyTabViewModel mprivacyModel;
    /**
     * Listener passed to every enqueueRequest call; since it is this fragment, all replies arrive
     * in onReceiveResult.
     */
    private ResultCallback mListener = this;
    /**
     * Action name for analytics events, set per section in onCreateView; sections 4 and 5 share
     * the same value.
     */
    private String CATEGORY_ACTION = "";
    /**
     * Gate for the spinner's selection listener: a selection is acted on only while this is true,
     * and the listener clears it at once. Selections made by code are therefore ignored unless a
     * touch or setupVoIpCallDeviceInfo set it first.
     */
    private boolean mSpinnerTouchedBool=false;
    /**
     * Set true in onRequestPermissionsResult when an AUDIO permission is denied, and reset to
     * false by checkPermission. While true, the device update is not sent and updatePrivacy shows
     * no dialog.
     */
    private boolean mAudioPerBool;
    /**
     * Lets setDeviceInfo auto-submit a single device only once. A row click sets it back to true
     * and updatePrivacy's dialog callback sets it false; it also decides whether a PHONE list
     * reply records mPreviousSelection.
     */
    private boolean isFirstTimeAskPermissionBool = true;
    /**
     * Copied from checkPermission's isMultiDevice argument; after the permission result it decides
     * whether the chosen-device row stays visible.
     */
    private boolean isSingleDeviceBool = false;
    /**
     * Request body for the device update call. setDeviceInfo or the spinner listener fills it and
     * checkPermission or onRequestPermissionsResult sends it, so it must be filled before either
     * one sends.
     */
    private ArrayMap<String, String> nameValuePairs = new ArrayMap<String, String>();
    /**
     * Name of the device last chosen, shown once the permission result has been handled.
     */
    private String mDeviceNameStr = "";
    /**
     * Set true when a PHONE permission is denied; it only picks which settings popup appears.
     */
    private boolean mPhonePerBool = false;

    /**
     * Stores the section number under PRIVACY_TAB_SECTION, the key onCreate reads back.
     */
    public static PrivacyTabFragment newInstance(int sectionNumber) {
        PrivacyTabFragment fragment = new PrivacyTabFragment();
        Bundle args = new Bundle();
        args.putInt("PRIVACY_TAB_SECTION", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mTabSection stays 0, which matches no section, so PrivcayPage stays
        // empty.
        if (getArguments() != null) {
            mTabSection = getArguments().getInt("PRIVACY_TAB_SECTION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // AppState.mUpdatePrivacyOption now points at whichever instance ran onCreateView most
        // recently.
        AppState.getInstance().mUpdatePrivacyOption = this;
        mBinding = DataBindingUtil.inflate(inflater, R.layout.privacy_tab_fragment, container, false);
        // Only the first view creation caches the activity; later calls keep the existing
        // reference.
        if (activity == null)
            activity = getActivity();
        // The view model gets both this fragment and the binding; registering this fragment as its
        // callback routes its save action to onSaveClick.
        mprivacyModel = new PrivacyTabViewModel(this, mBinding);
        mBinding.setViewModel(mprivacyModel);
        mprivacyModel.setPrivacyTabCallback(this);

        // Starts in the loading state, with progress shown and content and error hidden, until a
        // reply or an add prompt replaces it.
        mBinding.progressLayout.setVisibility(View.VISIBLE);
        mBinding.contentLayout.setVisibility(View.GONE);
        mBinding.errorLayout.setVisibility(View.GONE);
        mBinding.privacyHeading.setVisibility(View.VISIBLE);

        /*Set PrivcayPage Value and Category Page*/
        if (mTabSection == 1) {
            // The heading stays visible only for sections 1 to 3; sections 4 to 6 hide it, and
            // section 6 also logs a screen view.
            PrivcayPage = "PHONE";
            CATEGORY_ACTION = "MobileTab";

            mBinding.privacyHeading.setText(getResources().getString(R.string.show_phone_number_only_to));
        } else if (mTabSection == 2) {
            PrivcayPage = "PHOTO";
            CATEGORY_ACTION = "Photo";

            mBinding.privacyHeading.setText(getResources().getString(R.string.show_photo_number_only_to));
        } else if (mTabSection == 3) {
            PrivcayPage = "HORO";
            CATEGORY_ACTION = "Horoscope";

            mBinding.privacyHeading.setText(getResources().getString(R.string.show_horo_number_only_to));
        } else if (mTabSection == 4) {
            PrivcayPage = "PROFILE";
            CATEGORY_ACTION = "Profile";

            mBinding.privacyHeading.setVisibility(View.GONE);
        } else if (mTabSection == 5) {
            PrivcayPage = "VIDEOCHAT";
            CATEGORY_ACTION = "Profile";

            mBinding.privacyHeading.setVisibility(View.GONE);
        } else if (mTabSection == 6) {
            PrivcayPage = "VIDEOPROFILE";
            CATEGORY_ACTION = "VideoProfile";

            mBinding.privacyHeading.setVisibility(View.GONE);
            AnalyticsManager.sendScreenViewFA(getActivity()," PrivacySettings/ProfileVideo");
        }

        // The horoscope and photo pages first check a stored flag. With nothing to protect they
        // show an add prompt and send no request, so the options list is never loaded for that
        // view.
        if(mTabSection==3) {
            PreferenceHelper preferenceHelper = new PreferenceHelper("RememberPassword");
            // Read from the RememberPassword store; a missing value counts as 0, the same as
            // having no horoscope.
            int iHoroStatus = (int)preferenceHelper.getValueOrDefault("Horoscope_available", 0);

            if (iHoroStatus == 0) {  // add horo
                mBinding.progressLayout.setVisibility(View.GONE);
                mBinding.contentLayout.setVisibility(View.GONE);
                mBinding.errorLayout.setVisibility(View.GONE);
                mBinding.addLayout.setVisibility(View.VISIBLE);

                mBinding.addContent.setText(getResources().getString(R.string.find_horo));
                mBinding.addCta.setText(getResources().getString(R.string.add_horo));

                mBinding.addCta.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Started through the activity, so the result for request code 1142 goes
                        // to the activity's onActivityResult, not to this fragment.
                        Intent intent = new Intent(activity,ActivityEditProfile.class);
                        intent.putExtra("HOROSTATUS","YES");
                        activity.startActivityForResult(intent,1142);
                        activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                    }
                });


            } else {
                callAPiRequest();
            }
        } else if(mTabSection==2){
            PreferenceHelper preferenceHelper = new PreferenceHelper("RememberPassword");
            // A null value and "N" both mean no photo; any other stored string counts as
            // available.
            String mPhotoAvailableStr = (String) preferenceHelper.getValueOrDefault("Photo_available", null);
            /*
            *
             No photo yet: show the add photo layout instead of the options
            *
            */
            if ( mPhotoAvailableStr == null || mPhotoAvailableStr.equals("N")) {
                mBinding.progressLayout.setVisibility(View.GONE);
                mBinding.contentLayout.setVisibility(View.GONE);
                mBinding.errorLayout.setVisibility(View.GONE);
                mBinding.addLayout.setVisibility(View.VISIBLE);

                mBinding.addContent.setText(getResources().getString(R.string.PCS_PHOTO));
                mBinding.addCta.setText(getResources().getString(R.string.lp_addpto));

                mBinding.addCta.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Started as a plain activity, with this fragment named as the source in
                        // the AddPhotoPageSource extra.
                        Intent intent = new Intent(getActivity(), AddPhotoScreen.class);
                        intent.putExtra("AddPhotoPageSource", "PrivacyTabFragment");
                        startActivity(intent);
                        activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);

                    }
                });


            } else {
                callAPiRequest();
            }
        } else {
            callAPiRequest();
        }
        return mBinding.getRoot();
    }

    /**
     * Fetches the option list for the current page. The two branches send the same
     * GETPHONE_PRIVACY parameters and differ only in the number passed to buildUrl (2020 for
     * VIDEOCHAT, 1277 otherwise). Both enqueue with request code 1277, so the reply lands in the
     * first branch of onReceiveResult.
     */
    private void callAPiRequest() {


        if (PrivcayPage.equals("VIDEOCHAT")) {
            // The header is the string that UiUtils.appendMatriIdAndString builds with "~",
            // followed by APPVERSIONCODE; every request in this class builds it the same way.
            StringBuilder header = new StringBuilder();
            UiUtils.appendMatriIdAndString(header, "~");
            Call<VideoPrivacyResponse> call = RetroApiCall.getphoneprivacy(header.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(2020, new String[]{"GETPHONE_PRIVACY", PrivcayPage})));
            ApiClient.getInstance().enqueueRequest(call, mListener, 1277);
        } else {
            StringBuilder header = new StringBuilder();
            UiUtils.appendMatriIdAndString(header, "~");
            Call<VideoPrivacyResponse> call = RetroApiCall.getphoneprivacy(header.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1277, new String[]{"GETPHONE_PRIVACY", PrivcayPage})));
            ApiClient.getInstance().enqueueRequest(call, mListener, 1277);
        }
    }

    /**
     * Submits option mCodeStr for the current page, with request code 2021 for VIDEOCHAT and 1278
     * for every other page. mCodeStr must be an integer string, because it is parsed into
     * selectedKey before the request is enqueued; that order lets the reply handler read the
     * submitted key.
     */
    private void callSubmitAPiRequest(String mCodeStr) {
        // On the PROFILE page option 2 is sent as 0. Example: tapping key 2 submits SETPRIVACY
        // with "0" and leaves selectedKey at 0.
        if (PrivcayPage.equals("PROFILE") && mCodeStr.equals("2")){
            mCodeStr = "0";
        }

        if(PrivcayPage.equals("VIDEOCHAT")) {
            StringBuilder header = new StringBuilder();
            UiUtils.appendMatriIdAndString(header, "~");
            Call<GenericResponse> call = RetroApiCall.setphoneprivacy(header.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(2021, new String[]{"SETPRIVACY", mCodeStr, PrivcayPage})));
            selectedKey = Integer.parseInt(mCodeStr);
            ApiClient.getInstance().enqueueRequest(call, mListener, 2021);
        } else {
            StringBuilder header = new StringBuilder();
            UiUtils.appendMatriIdAndString(header, "~");
            Call<GenericResponse> call = RetroApiCall.setphoneprivacy(header.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1278, new String[]{"SETPRIVACY", mCodeStr, PrivcayPage})));
            selectedKey = Integer.parseInt(mCodeStr);
            ApiClient.getInstance().enqueueRequest(call, mListener, 1278);
        }

    }

    /**
     * Single entry point for every reply, routed by request code. Any exception, including a
     * failed parse, is printed and leaves the screen in whatever state it was in, so the progress
     * layout can stay visible.
     */
    @Override
    public void onReceiveResult(int responseCode, Response response, String clientData) {
        // A null response is dropped with no change to the screen.
        if (response == null)
            return;

        try {
            VideoPrivacyResponse mPhonePrivacyParser;
            if (responseCode == 1277 || responseCode == 2020) {/* Profile Privacy Option Get Flow List */
                // PRIVACYOPTION maps each option key to its row text, and OPTIONSELECTED holds the
                // server's current choice.
                mPhonePrivacyParser = ApiClient.getInstance().parseBody(response, VideoPrivacyResponse.class);
                // Rows are rebuilt from scratch on every list reply, so a refetch from onResume
                // does not duplicate them.
                mBinding.llMyPrivacy.removeAllViews();
                boolean mTagBool = true;
                for (Map.Entry<Integer, String> entry : mPhonePrivacyParser.PRIVACYOPTION.entrySet()) {
                    Integer key = entry.getKey();
                    String mRowStr = String.valueOf(Constants.fromAppHtml(entry.getValue()));
                    // A selection of 0 from the server is replaced by a default before matching: 1
                    // for every page except PROFILE, 2 for PROFILE. Doing this inside the loop has
                    // no extra effect, because after the first row the value is no longer 0.
                    if(!PrivcayPage.equals("PROFILE")) {    // default option for every page except PROFILE
                        if (mPhonePrivacyParser.OPTIONSELECTED == 0)
                            mPhonePrivacyParser.OPTIONSELECTED = 1;
                    } else {    // keep default for Profile privacy option value
                        if (mPhonePrivacyParser.OPTIONSELECTED == 0)
                            mPhonePrivacyParser.OPTIONSELECTED = 2;
                    }
                    /*Set Views*/
                    final PrivacyRowViewBinding rowViewBind = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.privacy_row_view, mBinding.llMyPrivacy, true);
                    // The row whose key equals the selection gets the selected radio and a true
                    // tag, and every other row gets false. onSaveClick and the click handler rely
                    // on every row root carrying a Boolean tag.
                    if (mPhonePrivacyParser.OPTIONSELECTED == key) {    // Set Selected Option
                        selectedKey = mPhonePrivacyParser.OPTIONSELECTED;
                        rowViewBind.getRoot().setTag(true);
                        rowViewBind.ivSelected.setImageResource(R.drawable.icn_radio_btn_selection);
                    } else {
                        rowViewBind.getRoot().setTag(false);
                        rowViewBind.ivSelected.setImageResource(R.drawable.icn_radio_btn);
                    }

                    // Row text may hold a title and a description separated by "~": "A~B" shows A
                    // as the title and B below it. Without "~" the whole string is the title, and
                    // mListStr[0] is then the whole string for analytics.
                    final String[] mListStr = mRowStr.split("~");
                    // The title view carries the option key; every later check reads it back as a
                    // string such as "5" or "2".
                    rowViewBind.tvPrivacyTitle.setTag(key);//row key
                    /*Row option and description set*/
                    if (mListStr.length > 1) {
                        rowViewBind.tvPrivacyTitle.setText(mListStr[0]);
                        rowViewBind.tvPrivacyDesc.setText(mListStr[1]);
                        rowViewBind.tvPrivacyDesc.setVisibility(View.VISIBLE);
                    } else if (!mRowStr.contains("receive calls") && !mRowStr.contains("Receive calls")) {
                        // A plain row, whose text contains "receive calls" in neither
                        // capitalisation, gets no description and no SecureConnect label.
                        rowViewBind.tvPrivacyTitle.setText(mRowStr);
                        rowViewBind.tvPrivacyDesc.setVisibility(View.GONE);
                        rowViewBind.secureConnect.setVisibility(View.GONE);
                    } else {
                        /*
                        *
                        Condition Check For SecureConnect Heading Text color changes for VoipCall
                        *
                        */
                        final String voiptm = BmAppstate.getInstance().getContext().getString(R.string.VOIPTM);
                        // Rows that mention receive calls get a label made of the word
                        // SecureConnect followed by the VOIPTM string, spanned black by
                        // SplitTextSpan.
                        final SpannableString spannableString = new SpannableString(voiptm);
                        spannableString.setSpan(new SplitTextSpan(Color.BLACK), 0, voiptm.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        final CharSequence mVoipCall = TextUtils.concat("SecureConnect", "", spannableString, " ", "");
                        rowViewBind.secureConnect.setText(mVoipCall);
                        rowViewBind.tvPrivacyDesc.setVisibility(View.GONE);
                        rowViewBind.tvPrivacyTitle.setText(mRowStr);
                        rowViewBind.secureConnect.setVisibility(View.VISIBLE);

                        try {
                            // When AppState.Secureconnectrefe is set, this row is forced to
                            // selected. The row was inflated with attachToRoot true, so it is the
                            // last child at this point, and the loop below clears every earlier
                            // row and marks only this one.
                            if (AppState.getInstance().Secureconnectrefe) {
                                rowViewBind.ivSelected.setImageResource(R.drawable.icn_radio_btn_selection);
                                // If this forced row has key 5, the device list is requested right
                                // away.
                                if(rowViewBind.tvPrivacyTitle.getTag().toString().equals("5")) {
                                    getDeviceListRequest();
                                }
                                for (int mPos = 0; mPos < mBinding.llMyPrivacy.getChildCount(); mPos++) {
                                    final View view = mBinding.llMyPrivacy.getChildAt(mPos);
                                    view.setTag(false);
                                    final ImageView imageView = view.findViewById(R.id.ivSelected);

                                    if (mBinding.llMyPrivacy.getChildCount() - 1 == mPos) {
                                        imageView.setImageResource(R.drawable.icn_radio_btn_selection);
                                        view.setTag(true);
                                    } else {
                                        imageView.setImageResource(R.drawable.icn_radio_btn);
                                        mBinding.llMyPrivacy.setTag(false);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (mTagBool) {// recommended label only on the first row
                        rowViewBind.recommentTxt.setVisibility(View.VISIBLE);
                        mTagBool = false;
                    } else {
                        rowViewBind.recommentTxt.setVisibility(View.GONE);
                    }
                    /*Row Select Click*/
                    rowViewBind.getRoot().setOnClickListener(new View.OnClickListener() {
                        // Clears every row's tag and radio and then marks this row, so exactly one
                        // row is selected afterwards. It also arms AppState's permission-popup and
                        // device auto-submit flags and resets isFirstTimeAskPermissionBool, so a
                        // new device list can trigger one fresh device update.
                        @Override
                        public void onClick(final View view) {
                            for (int mPos = 0; mPos < mBinding.llMyPrivacy.getChildCount(); mPos++) {
                                final View row = mBinding.llMyPrivacy.getChildAt(mPos);
                                row.setTag(false);
                                final ImageView imageView = row.findViewById(R.id.ivSelected);
                                imageView.setImageResource(R.drawable.icn_radio_btn);
                            }
                            rowViewBind.ivSelected.setImageResource(R.drawable.icn_radio_btn_selection);
                            rowViewBind.getRoot().setTag(true);
                            isFirstTimeAskPermissionBool = true;
                            AppState.getInstance().phonePrivacyPopUp = true;
                            AppState.getInstance().phonePrivacyDeviceList = true;
                            // Logs the row title with a -Selected suffix under this page's
                            // analytics action.
                            AnalyticsManager.sendEvent("Privacy Settings", CATEGORY_ACTION, mListStr[0]+"-Selected");

                            // Key 5 fetches the device list on every page except VIDEOPROFILE. On
                            // the PHONE page key 5 is not submitted here; that happens when the
                            // device reply or the device update arrives.
                            if(rowViewBind.tvPrivacyTitle.getTag().toString().equals("5") && !PrivcayPage.equalsIgnoreCase("VIDEOPROFILE")) {
                                getDeviceListRequest();
                            }

                            // On the PHONE page any key other than 5 is submitted at once and
                            // stored in mPreviousSelection, and the spinner gate is closed.
                            if (!rowViewBind.tvPrivacyTitle.getTag().toString().equals("5")) {
                                if (PrivcayPage.equals("PHONE")) {
                                    callSubmitAPiRequest(rowViewBind.tvPrivacyTitle.getTag().toString());
                                    mPreviousSelection = Integer.parseInt(rowViewBind.tvPrivacyTitle.getTag().toString());
                                    mSpinnerTouchedBool = false;

                                }
                            }

                             // Every page other than PHONE and PHOTO submits each tapped key here,
                             // key 5 included. PHOTO submits key 1 directly, while key 2 waits for
                             // the hide-photo dialog. Example: tapping key 2 on PHOTO sends
                             // nothing until the hide action is pressed.
                             if (!PrivcayPage.equals("PHONE") && !PrivcayPage.equals("PHOTO"))
                                callSubmitAPiRequest(rowViewBind.tvPrivacyTitle.getTag().toString());

                            if (PrivcayPage.equals("PHOTO") && rowViewBind.tvPrivacyTitle.getTag().toString().equals("2")) {
                                final String mPrivacyValue = rowViewBind.tvPrivacyTitle.getTag().toString();
                                Update_Photo_Hide_Dialog(mPrivacyValue);
                            } else if (PrivcayPage.equals("PHOTO") && rowViewBind.tvPrivacyTitle.getTag().toString().equals("1")) {
                                final String mPrivacyValue = rowViewBind.tvPrivacyTitle.getTag().toString();
                                callSubmitAPiRequest(mPrivacyValue);

                            }
                        }
                    });

                }
                // On the video profile page the list gives way to an add prompt only when the
                // server reports VIDEOAVAILABLE "0" and the upload status is non-null and neither
                // in progress nor completed. Any other combination, a null status included, shows
                // the list.
                if(mTabSection == 6){
                   if(mPhonePrivacyParser.VIDEOAVAILABLE != null && mPhonePrivacyParser.VIDEOAVAILABLE.equalsIgnoreCase("0") && AppState.getInstance().videoProfileUploading != null && !AppState.getInstance().videoProfileUploading.equals(AppState.STATUS_UPLOAD_INPROGRESS) && !AppState.getInstance().videoProfileUploading.equals(AppState.STATUS_UPLOAD_COMPLETED)){
                       mBinding.llMyPrivacy.setVisibility(View.GONE);
                       mBinding.progressLayout.setVisibility(View.GONE);
                       mBinding.contentLayout.setVisibility(View.GONE);
                       mBinding.errorLayout.setVisibility(View.GONE);
                       mBinding.addLayout.setVisibility(View.VISIBLE);

                       // Server-provided prompt text and button text are used when non-blank.
                       // Without a button text the CTA keeps its layout text and gets no click
                       // listener.
                       if(mPhonePrivacyParser.VIDEOCONTENT!=null && !mPhonePrivacyParser.VIDEOCONTENT.trim().equals("")){
                           mBinding.addContent.setText(mPhonePrivacyParser.VIDEOCONTENT);
                       }else{
                           mBinding.addContent.setText("Add Video to your profile");
                       }
                       if(mPhonePrivacyParser.VIDEOCTA!=null && !mPhonePrivacyParser.VIDEOCTA.trim().equals("")) {
                           mBinding.addCta.setText(Constants.fromAppHtml(mPhonePrivacyParser.VIDEOCTA));

                           mBinding.addCta.setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View view) {
                                   // Opens the web apps screen at the base URL plus a fixed path,
                                   // with the replace-video flag set to "0".
                                   String web_apps_url = AppState.getInstance().getWebAppsBaseUrl() + "/20/{\"InApp\":1}";
                                   Intent intent = new Intent((getActivity()), WebAppsActivity.class);
                                   intent.putExtra(Constants.KEY_REPLACE_VIDEO_FLAG, "0");
                                   intent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, web_apps_url);
                                   startActivity(intent);
                               }
                           });

                       }

                   }else{
                       mBinding.addLayout.setVisibility(View.GONE);
                       mBinding.llMyPrivacy.setVisibility(View.VISIBLE);
                   }
               }
                // A loaded selection of 5 on any page except VIDEOPROFILE marks the phone as "V"
                // and fetches the device list straight away.
                if(selectedKey==5 && !PrivcayPage.equalsIgnoreCase("VIDEOPROFILE")) {
                    AppState.getInstance().Phone_ProtectedStr = "V";
                    getDeviceListRequest();
                }
                // The cast assumes the host is a PrivacyTab. On its first tab, for the PHONE page,
                // the server's selection becomes mPreviousSelection unless updatePrivacy's dialog
                // has cleared isFirstTimeAskPermissionBool.
                if( ((PrivacyTab) getActivity()).currentTabPos == 0) {
                    if (PrivcayPage.equals("PHONE")) {
                        if(isFirstTimeAskPermissionBool)
                            mPreviousSelection = selectedKey;
                    }
                }
                // Content is shown only after the rows and any add prompt are in place.
                mBinding.progressLayout.setVisibility(View.GONE);
                mBinding.contentLayout.setVisibility(View.VISIBLE);
                mBinding.errorLayout.setVisibility(View.GONE);

            } else if (responseCode == 1278) {/* Profile Privacy Option Submit Flow List */
                // Submit reply for every page except VIDEOCHAT.
                GenericResponse mGenericResponse = ApiClient.getInstance().parseBody(response, GenericResponse.class);
                if (mGenericResponse.RESPONSECODE == 1 && mGenericResponse.ERRCODE == 0) {
                    String mPhotoProtected = "N";
                    // Photo_protected is written on a successful 1278 response for the PHOTO
                    // page: "Y" only when selectedKey is 2, otherwise "N". It is kept in memory
                    // and under Mem_Photo_protected.
                    if (selectedKey == 2)
                        mPhotoProtected = "Y";

                    if (PrivcayPage.equals("PHOTO")) {
                        AppState.getInstance().Photo_protected = mPhotoProtected;
                        PreferenceHelper preferenceHelper = new PreferenceHelper("RememberPassword");
                        preferenceHelper.putValue("Mem_Photo_protected", mPhotoProtected);
                    }

                    // On success the device area is shown exactly when the submitted key is 5,
                    // except on VIDEOPROFILE, where it is left alone. Phone_ProtectedStr follows
                    // the same key on every page: "V" for 5, empty otherwise.
                    if(!PrivcayPage.equalsIgnoreCase("VIDEOPROFILE")) {
                        mBinding.voipCallLay.setVisibility(selectedKey == 5 ? View.VISIBLE : View.GONE);
                    }
                    AppState.getInstance().Phone_ProtectedStr = selectedKey == 5 ? "V" : "";

                    // When AppState.privacyPageUpdate is set, which updatePrivacy's dialog does,
                    // the host pager's adapter is told to refresh.
                    if(AppState.getInstance().privacyPageUpdate && ((PrivacyTab) activity).viewpager.getAdapter() != null) {
                        ((PrivacyTab) activity).viewpager.getAdapter().notifyDataSetChanged();
                    }
                    // On success with neither AppState flag set, the server message is shown. With
                    // Secureconnectrefe set a fixed success text is shown, and with only
                    // femalephoto_privacy set nothing is shown. On failure the server message
                    // appears unless femalephoto_privacy is set.
                    if (!AppState.getInstance().femalephoto_privacy && !AppState.getInstance().Secureconnectrefe) {
                        Toast.makeText(activity, Constants.fromAppHtml(mGenericResponse.MESSAGE), Toast.LENGTH_SHORT).show();
                    } else if(AppState.getInstance().Secureconnectrefe){
                        Toast.makeText(activity, "Activated Successfully", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if(!AppState.getInstance().femalephoto_privacy)
                    Toast.makeText(activity, Constants.fromAppHtml(mGenericResponse.MESSAGE), Toast.LENGTH_SHORT).show();
                }
                // Both flags are cleared after every 1278 reply, success or not, so each one
                // affects a single reply.
                AppState.getInstance().femalephoto_privacy = false;
                AppState.getInstance().Secureconnectrefe = false;

            }

            // Device list for VoIP calls
            else if (responseCode == 1407) {
                // The device area is laid out first. Then the first device the server marks
                // SELECTED "1" triggers one submit of key 5, but only while phonePrivacyDeviceList
                // is still armed; the flag is cleared before submitting, so a later list reply
                // does not submit again.
                DeviceListResponse deviceListParser = ApiClient.getInstance().parseBody(response, DeviceListResponse.class);
                if (deviceListParser.RESPONSECODE == 1 && deviceListParser.ERRCODE == 0) {
                    setDeviceInfo(deviceListParser);
                    if (deviceListParser.DEVICEINFOLIST!=null&&deviceListParser.DEVICEINFOLIST.size() > 0) {
                        for (int i = 0; i < deviceListParser.DEVICEINFOLIST.size(); i++) {
                            if (deviceListParser.DEVICEINFOLIST.get(i).SELECTED.equals("1")) {
                                if (AppState.getInstance().phonePrivacyDeviceList) {
                                    AppState.getInstance().phonePrivacyDeviceList = false;
                                    callSubmitAPiRequest("5");
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // Device for VoIP calls updated
            else if (responseCode == 1408) {
                 // Once the device update is confirmed, the phone is marked "V" and key 5 is
                 // submitted; that reply returns through the 1278 or 2021 branch.
                 BaseResponse baseResponse = ApiClient.getInstance().parseBody(response, BaseResponse.class);
                 if (baseResponse.RESPONSECODE == 1 && baseResponse.ERRCODE == 0){
                     Toast.makeText(activity, "Updated Successfully", Toast.LENGTH_SHORT).show();
                     AppState.getInstance().Phone_ProtectedStr = "V";
                     callSubmitAPiRequest("5");
                 }
            }else if(responseCode == 2021) {
                // Submit reply for the VIDEOCHAT page; it only shows a toast and changes no stored
                // state.
                GenericResponse mGenericResponse = ApiClient.getInstance().parseBody(response, GenericResponse.class);
                if (mGenericResponse.RESPONSECODE == 1 && mGenericResponse.ERRCODE == 0){
                    Toast.makeText(activity, "Updated Successfully", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(activity, Constants.fromAppHtml(mGenericResponse.MESSAGE), Toast.LENGTH_SHORT).show();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveError(int responseCode, String clientData) {

    }

    /**
     * Handles only request code 131; any other code goes to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 131:
                for (int i = 0; i < permissions.length; i++) {
                    // A non-zero result means not granted, since PERMISSION_GRANTED is 0. Names
                    // are matched by substring: a denied name containing PHONE sets mPhonePerBool,
                    // one containing AUDIO sets mAudioPerBool, and granted entries change nothing.
                    if (grantResults[i] != 0) {
                        if (permissions[i].contains("PHONE")) {
                            mPhonePerBool = true;
                        }
                        if (permissions[i].contains("AUDIO")) {

                            // permission was not granted
                            mAudioPerBool = true;
                        }
                    }
                }
                // Stores 1 under Constants.PHONE_STATE_ASKED in the default preference store,
                // whatever the outcome.
                PreferenceHelper preferenceHelper = new PreferenceHelper();
                preferenceHelper.putValue(Constants.PHONE_STATE_ASKED, 1);
                // If audio was not denied, the device update prepared in nameValuePairs goes out
                // with request code 1408, and the device row shows mDeviceNameStr. A denied phone
                // permission on its own does not stop the update.
                if (!mAudioPerBool) {
                    StringBuilder header = new StringBuilder();
                    UiUtils.appendMatriIdAndString(header, "~");
                    Call<BaseResponse> call = RetroApiCall.upDateDeviceVoIpCall(header.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                    ApiClient.getInstance().enqueueRequest(call, mListener, 1408);

                    mBinding.selectDeviceLay.setVisibility(isSingleDeviceBool ? View.VISIBLE : View.GONE);
                    mBinding.selectDeviceTxt.setText(mDeviceNameStr);
                    mBinding.spinnerLay.setVisibility(View.GONE);
                    // The shared Constants.permissionsList is cleared only on this path.
                    Constants.permissionsList.clear();
                }
                // An audio denial takes priority and shows the VOICE settings popup; otherwise a
                // phone denial shows the PHONE popup, and with both granted neither appears.
                if (mAudioPerBool) {
                    Constants.showPermissionpathpopup(getActivity(), "VOICE");
                } else if (mPhonePerBool) {
                    Constants.showPermissionpathpopup(getActivity(), "PHONE");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    // Get all device list while selecting Voip
    private void getDeviceListRequest() {
        // Builds its own local map for the list request, so the nameValuePairs field used for
        // device updates is left untouched; the reply comes back with request code 1407.
        ArrayMap<String, String> nameValuePairs = new ArrayMap<>();
        nameValuePairs.put("ID", AppState.getInstance().getMemberMatriID());
        nameValuePairs.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()));
        nameValuePairs.put("TOKENID", AppState.getInstance().getMemberTokenID());
        nameValuePairs.put("APPTYPE", String.valueOf(Constants.APPTYPE));
        nameValuePairs.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
        StringBuilder header = new StringBuilder();
        UiUtils.appendMatriIdAndString(header, "~");
        Call<DeviceListResponse> call = RetroApiCall.getDeviceList(header.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
        ApiClient.getInstance().enqueueRequest(call, mListener, 1407);
    }

    /**
     * Shows the device area, then lays it out by the stored WEBRTC_FLAG string. With no stored
     * flag only the area is shown, and values other than 1, 2 and 3 match no case and change
     * nothing more. A stored value that is not an integer throws, which onReceiveResult catches.
     */
    private void setDeviceInfo(DeviceListResponse deviceListParser) {
        mBinding.voipCallLay.setVisibility(View.VISIBLE);
        PreferenceHelper preferenceHelper = new PreferenceHelper();
        String webRtcFlagStr = (String) preferenceHelper.getValueOrDefault(Constants.WEBRTC_FLAG, null);
        if (webRtcFlagStr != null) {
            int webRtcFlag = Integer.parseInt(webRtcFlagStr);

            switch (webRtcFlag) {
                // Case 1 shows only the app-call text. With exactly one device, that device is
                // chosen automatically once per arming of isFirstTimeAskPermissionBool: the update
                // body is filled and checkPermission runs with isMultiDevice false, which hides
                // the device row. With two or more devices the spinner path takes over.
                case 1:
                    mBinding.callPatchingNumTxt.setVisibility(View.GONE);
                    mBinding.latestVersionTxt.setVisibility(View.VISIBLE);
                    // The text ends in "on this phone" for one device and "on the below device:"
                    // for more than one.
                    mBinding.latestVersionTxt.setText(deviceListParser.DEVICEINFOLIST.size() == 1 ?
                            getString(R.string.connect_voip_call_txt, "on this phone") : getString(R.string.connect_voip_call_txt, "on the below device:"));

                    if (deviceListParser.DEVICEINFOLIST.size() == 1) {
                        mBinding.selectDeviceLay.setVisibility(View.GONE);
                        mBinding.spinnerLay.setVisibility(View.GONE);

                        mDeviceNameStr = deviceListParser.DEVICEINFOLIST.get(0).DEVICENAMENAME;
                        if(isFirstTimeAskPermissionBool) {
                            isFirstTimeAskPermissionBool = false;
                            // The fields go into the shared map, and put replaces earlier values
                            // under the same keys, so the map holds the latest chosen device.
                            UiUtils.putMatriId(nameValuePairs, "ID");
                            nameValuePairs.put("EDIT", "1");
                            UiUtils.putEncodedMatriId(nameValuePairs, "ENCID");
                            UiUtils.putTokenId(nameValuePairs, "TOKENID");
                            nameValuePairs.put("APPTYPE", String.valueOf(Constants.APPTYPE));
                            nameValuePairs.put("REGISTERID", deviceListParser.DEVICEINFOLIST.get(0).REGID);
                            nameValuePairs.put("REQAPPTYPE", deviceListParser.DEVICEINFOLIST.get(0).APPTYPE);
                            nameValuePairs.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));

                            AnalyticsManager.sendEvent("Privacy Settings", CATEGORY_ACTION, "ReceiveCalls-HideMyPhoneNo-OthersDevice-Selected");
                            checkPermission(deviceListParser.DEVICEINFOLIST.get(0).REGID, deviceListParser.DEVICEINFOLIST.get(0).DEVICENAMENAME, false);
                        }
                    } else {
                        setupVoIpCallDeviceInfo(deviceListParser);
                    }
                    break;
                // Case 2 shows only the call-patching number from the reply and hides the spinner,
                // the instruction and the know-more link; no device is chosen and no update is
                // sent.
                case 2:
                    mBinding.callPatchingNumTxt.setVisibility(View.VISIBLE);
                    mBinding.latestVersionTxt.setVisibility(View.GONE);
                    mBinding.callPatchingNumTxt.setText(getString(R.string.will_be_connect, deviceListParser.CALLPATCHINGNO));
                    mBinding.spinnerLay.setVisibility(View.GONE);
                    mBinding.instructionTxt.setVisibility(View.GONE);
                    mBinding.knowMore.setVisibility(View.GONE);
                    break;
                // Case 3 shows both texts and then follows case 1's single-device and multi-device
                // paths; its single-device text ends with a full stop.
                case 3:

                    mBinding.callPatchingNumTxt.setVisibility(View.VISIBLE);
                    mBinding.latestVersionTxt.setVisibility(View.VISIBLE);
                    mBinding.callPatchingNumTxt.setText(getString(R.string.will_be_connect, deviceListParser.CALLPATCHINGNO));
                    mBinding.latestVersionTxt.setText(deviceListParser.DEVICEINFOLIST.size() == 1 ?
                            getString(R.string.connect_voip_call_txt, "on this phone.") : getString(R.string.connect_voip_call_txt, "on the below device:"));

                    if (deviceListParser.DEVICEINFOLIST.size() == 1) {
                        mBinding.selectDeviceLay.setVisibility(View.GONE);
                        mBinding.spinnerLay.setVisibility(View.GONE);

                        mDeviceNameStr = deviceListParser.DEVICEINFOLIST.get(0).DEVICENAMENAME;
                        if(isFirstTimeAskPermissionBool) {
                            isFirstTimeAskPermissionBool = false;
                            UiUtils.putMatriId(nameValuePairs, "ID");
                            nameValuePairs.put("EDIT", "1");
                            UiUtils.putEncodedMatriId(nameValuePairs, "ENCID");
                            UiUtils.putTokenId(nameValuePairs, "TOKENID");
                            nameValuePairs.put("APPTYPE", String.valueOf(Constants.APPTYPE));
                            nameValuePairs.put("REGISTERID", deviceListParser.DEVICEINFOLIST.get(0).REGID);
                            nameValuePairs.put("REQAPPTYPE", deviceListParser.DEVICEINFOLIST.get(0).APPTYPE);
                            nameValuePairs.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));

                            AnalyticsManager.sendEvent("Privacy Settings", CATEGORY_ACTION, "ReceiveCalls-HideMyPhoneNo-OthersDevice-Selected");
                            checkPermission(deviceListParser.DEVICEINFOLIST.get(0).REGID, deviceListParser.DEVICEINFOLIST.get(0).DEVICENAMENAME, false);
                        }
                    } else {
                        setupVoIpCallDeviceInfo(deviceListParser);
                    }
                    break;
            }
        }
    }

    /**
     * Builds the device chooser: a summary row with a change link, and a spinner that the link
     * reveals. The list must be non-null for the size check on entry.
     */
    private void setupVoIpCallDeviceInfo(final DeviceListResponse deviceListParser) {
        // With one device the gate opens in advance, so the spinner's first selection callback
        // counts as a choice.
        if(deviceListParser.DEVICEINFOLIST.size()==1){
            mSpinnerTouchedBool=true;
        }
        mBinding.selectDeviceLay.setVisibility(View.VISIBLE);
        mBinding.spinnerLay.setVisibility(View.INVISIBLE);

        String manufacturerStr = Build.MANUFACTURER;
        // For two specific manufacturers, matched on Build.MANUFACTURER, an extra instruction and
        // a know-more link are shown.
        if ("oppo".equalsIgnoreCase(manufacturerStr) || "vivo".equalsIgnoreCase(manufacturerStr)) {
            mBinding.instructionTxt.setVisibility(View.VISIBLE);
            mBinding.instructionTxt.setText(getString(R.string.dont_miss_comm, getString(R.string.app_name)));
            mBinding.knowMore.setVisibility(View.VISIBLE);
        }

        mBinding.knowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mPhonePermissionStepsActivity = new Intent(getActivity(), PhonePermissionStepsActivity.class);
                startActivity(mPhonePermissionStepsActivity);
            }
        });

        // The change link swaps the summary row for the spinner.
        mBinding.changeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.spinnerLay.setVisibility(View.VISIBLE);
                mBinding.selectDeviceLay.setVisibility(View.GONE);
            }
        });

        if (deviceListParser.DEVICEINFOLIST != null && deviceListParser.DEVICEINFOLIST.size() > 0) {

            // The entry whose REGID equals this device's id gets the current-device suffix
            // appended to its name. The list itself is changed, so the adapter, the summary row
            // and mDeviceNameStr all see the suffixed name.
            for (DeviceListResponse.DeviceInfo element : deviceListParser.DEVICEINFOLIST) {
                if (element.REGID.equals(AppState.getInstance().getRegId())) {
                    int iIndex = deviceListParser.DEVICEINFOLIST.indexOf(element);
                    deviceListParser.DEVICEINFOLIST.get(iIndex).DEVICENAMENAME = deviceListParser.DEVICEINFOLIST.get(iIndex).DEVICENAMENAME + getString(R.string.current_device);

                    break;
                }
            }

            // Both views are given DEVICENAMENAME explicitly, instead of ArrayAdapter's default
            // text taken from each item's toString.
            ArrayAdapter<DeviceListResponse.DeviceInfo> adapter = new ArrayAdapter<DeviceListResponse.DeviceInfo>(getContext(), android.R.layout.simple_spinner_dropdown_item, deviceListParser.DEVICEINFOLIST) {
                @Override
                public View getDropDownView(final int position, View convertView, ViewGroup parent) {
                    // Get the drop down row view
                    final View view = super.getDropDownView(position, convertView, parent);

                    // Initialize a TextView for drop down list
                    final TextView mText = (TextView) view;

                    // The drop-down text is set in a posted Runnable, so it is applied from the
                    // view's message queue after this method returns; position is final so the
                    // Runnable can read it.
                    mText.post(new Runnable() {
                        @Override
                        public void run() {
                            mText.setText(deviceListParser.DEVICEINFOLIST.get(position).DEVICENAMENAME);

                        }
                    });

                    return view;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup viewGroup) {

                    View view = super.getView(position, convertView, viewGroup);
                    TextView textView = (TextView) view;

                    textView.setText(deviceListParser.DEVICEINFOLIST.get(position).DEVICENAMENAME);


                    return view;
                }
            };
            mBinding.deviceSpinner.setAdapter(adapter);

            // The first device the server marks SELECTED "1" becomes the initial selection.
            // Failing that, this device is selected and the gate is opened, so that selection is
            // submitted. Example: with devices A and B, neither marked and B being this device,
            // index 1 is selected, and once the spinner reports it, checkPermission runs for B.
            boolean serverSelectionFound = false;
            for (DeviceListResponse.DeviceInfo element : deviceListParser.DEVICEINFOLIST) {
                if ( element.SELECTED.equals("1")) {
                    mBinding.deviceSpinner.setSelection(deviceListParser.DEVICEINFOLIST.indexOf(element));
                    mBinding.selectDeviceTxt.setText(element.DEVICENAMENAME);
                    serverSelectionFound = true;
                    break;
                }
            }

            if (!serverSelectionFound) {
                for (DeviceListResponse.DeviceInfo element : deviceListParser.DEVICEINFOLIST) {
                    if (element.REGID.equals(AppState.getInstance().getRegId())){
                        int iIndex = deviceListParser.DEVICEINFOLIST.indexOf(element);
                        deviceListParser.DEVICEINFOLIST.get(iIndex).DEVICENAMENAME = deviceListParser.DEVICEINFOLIST.get(iIndex).DEVICENAMENAME;

                        mBinding.deviceSpinner.setSelection(iIndex);
                        mBinding.selectDeviceTxt.setText(element.DEVICENAMENAME);
                        mSpinnerTouchedBool=true;
                        break;
                    }
                }
            }

            // A finger-down on the spinner opens the gate and re-arms the permission popup;
            // returning false leaves the spinner's own touch handling intact.
            mBinding.deviceSpinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        mSpinnerTouchedBool = true;
                        AppState.getInstance().phonePrivacyPopUp = true;
                    }
                    return false;
                }
            });

            mBinding.deviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Acts only while the gate is open and closes it at once, so one touch yields
                    // one device update. The update body is refilled for the chosen position, and
                    // checkPermission runs with isMultiDevice true, so the summary row stays
                    // visible.
                    if (mSpinnerTouchedBool) {
                        mSpinnerTouchedBool = false;
                        mDeviceNameStr = deviceListParser.DEVICEINFOLIST.get(position).DEVICENAMENAME;
                        UiUtils.putMatriId(nameValuePairs, "ID");
                        nameValuePairs.put("EDIT", "1");
                        UiUtils.putEncodedMatriId(nameValuePairs, "ENCID");
                        UiUtils.putTokenId(nameValuePairs, "TOKENID");
                        nameValuePairs.put("APPTYPE", String.valueOf(Constants.APPTYPE));
                        nameValuePairs.put("REGISTERID", deviceListParser.DEVICEINFOLIST.get(position).REGID);
                        nameValuePairs.put("REQAPPTYPE", deviceListParser.DEVICEINFOLIST.get(position).APPTYPE);
                        nameValuePairs.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));

                        AnalyticsManager.sendEvent("Privacy Settings", CATEGORY_ACTION, "ReceiveCalls-HideMyPhoneNo-OthersDevice-Selected");
                        checkPermission(deviceListParser.DEVICEINFOLIST.get(position).REGID, deviceListParser.DEVICEINFOLIST.get(position).DEVICENAMENAME, true);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Submits every row whose root tag is true; after a row click that is exactly one row. Each
     * row root must hold a Boolean tag, which the list builder sets.
     */
    @Override
    public void onSaveClick() {
        for (int mPos = 0; mPos < mBinding.llMyPrivacy.getChildCount(); mPos++) {
            final View view = mBinding.llMyPrivacy.getChildAt(mPos);
            boolean isSelected = (boolean) view.getTag();
            if (isSelected) {
                final TextView textView = view.findViewById(R.id.tvPrivacyTitle);
                callSubmitAPiRequest(textView.getTag().toString());
            }
        }
    }

    /**
     * Sends the device update prepared in nameValuePairs at most once per arming of
     * AppState.phonePrivacyPopUp, which row clicks and spinner touches set. The permission flags
     * are reset first, so onRequestPermissionsResult starts from a clean state.
     */
    private void checkPermission(String REGID, String DEVICENAMENAME, boolean isMultiDevice) {
        if (AppState.getInstance().phonePrivacyPopUp) {
            AppState.getInstance().phonePrivacyPopUp = false;
            mAudioPerBool = false;
            mPhonePerBool = false;
            isSingleDeviceBool = isMultiDevice;
            // Audio permission matters here only when the chosen device is this phone; choosing
            // another device sends the update straight away.
            if (REGID.equals(AppState.getInstance().getRegId())) {
                // Below Android M permissions are granted at install, so the update goes out
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Constants.permissionsList.clear();

                            // A result of 1 from Constants.checkPermissions sends the update at
                            // once. Any other result sends nothing from here, and
                            // onRequestPermissionsResult sends the update for request code 131
                            // when audio was not denied.
                            if (Constants.checkPermissions(getActivity(),"VOICE") == 1) {
                                StringBuilder header = new StringBuilder();
                                UiUtils.appendMatriIdAndString(header, "~");
                                Call<BaseResponse> call = RetroApiCall.upDateDeviceVoIpCall(header.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                                ApiClient.getInstance().enqueueRequest(call, mListener, 1408);

                                // After sending, the device row's visibility follows
                                // isMultiDevice, its text becomes the chosen name and the spinner
                                // hides; the other two branches do the same.
                                mBinding.selectDeviceLay.setVisibility(isMultiDevice ? View.VISIBLE : View.GONE);
                                mBinding.selectDeviceTxt.setText(DEVICENAMENAME);
                                mBinding.spinnerLay.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    StringBuilder header = new StringBuilder();
                    UiUtils.appendMatriIdAndString(header, "~");
                    Call<BaseResponse> call = RetroApiCall.upDateDeviceVoIpCall(header.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                    ApiClient.getInstance().enqueueRequest(call, mListener, 1408);

                    mBinding.selectDeviceLay.setVisibility(isMultiDevice ? View.VISIBLE : View.GONE);
                    mBinding.selectDeviceTxt.setText(DEVICENAMENAME);
                    mBinding.spinnerLay.setVisibility(View.GONE);
                }
            } else {
                StringBuilder header = new StringBuilder();
                UiUtils.appendMatriIdAndString(header, "~");
                Call<BaseResponse> call = RetroApiCall.upDateDeviceVoIpCall(header.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                ApiClient.getInstance().enqueueRequest(call, mListener, 1408);

                mBinding.selectDeviceLay.setVisibility(isMultiDevice ? View.VISIBLE : View.GONE);
                mBinding.selectDeviceTxt.setText(DEVICENAMENAME);
                mBinding.spinnerLay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * While a video upload has started, the list is hidden and refetched on every resume; the list
     * reply then decides between the add prompt and the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (VideoTrimActivity.isUploadStarted){
            mBinding.llMyPrivacy.setVisibility(View.GONE);
            callAPiRequest();
        }


    }

    /**
     * Shows the permission-denied info dialog on the UI thread, but only while audio has not been
     * denied. Any dialog already held in DialogManager.connectDialog is dismissed first so only
     * one is kept, and BmAppstate's context is used if the cached activity is null.
     */
    @Override
    public void updatePrivacy() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!mAudioPerBool) {
                    DialogManager dialogManager = DialogManager.instance;
                    Context context = activity;
                    // The got-it button runs this callback through DialogClickListener: the
                    // fragment switches to the PHONE page, flags the pager for refresh and
                    // resubmits mPreviousSelection. Example: a stored previous selection of 2
                    // sends SETPRIVACY "2" for PHONE with request code 1278.
                    DialogCallback callback = new DialogCallback(){
                        @Override
                        public void voiceCallBack(Dialog dialog) {
                            PrivcayPage = "PHONE";
                            mTabSection = 1;
                            AppState.getInstance().privacyPageUpdate = true;
                            // Cleared so the next PHONE list reply does not overwrite
                            // mPreviousSelection and setDeviceInfo does not auto-submit a single
                            // device.
                            isFirstTimeAskPermissionBool = false;
                            callSubmitAPiRequest(mPreviousSelection+"");
                        }
                    };
                    dialogManager.dismissDialog(dialogManager.connectDialog);
                    dialogManager.connectDialog = dialogManager.createDialog(context == null ? BmAppstate.getInstance().getContext() : context, R.layout.permission_deny_info);
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    Window window = dialogManager.connectDialog.getWindow();
                    // When the window exists it is widened to full width, centred, and given the
                    // dialog animation.
                    if (window != null) {
                        params.copyFrom(window.getAttributes());
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.gravity = Gravity.CENTER;
                        params.windowAnimations = R.style.DialogAnimation;
                        window.setAttributes(params);
                    }
                    ((Button) dialogManager.connectDialog.findViewById(R.id.got_it_btn)).setOnClickListener(new DialogClickListener(dialogManager, callback));
                    Dialog permissionDialog = dialogManager.connectDialog;
                    // Any exception from show is swallowed.
                    if (permissionDialog != null) {
                        try {
                            permissionDialog.show();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Confirmation dialog for hiding the photo, reached from PHOTO key 2. It cannot be dismissed
     * by touching outside, so only its two actions decide. Any exception while building it is
     * printed, and the dialog is then not shown.
     */
    private void Update_Photo_Hide_Dialog(final String mPrivacyValue) {
        try {
            final Dialog photohide_dlg = new Dialog(activity, R.style.D1NoTitleDimCardView);
            photohide_dlg.setContentView(R.layout.photo_privacy_popup);
            photohide_dlg.setCanceledOnTouchOutside(false);

            final ImageView fmloshiv = photohide_dlg.findViewById(R.id.iv_femalesafety);
            final TextView fmloshbtn = photohide_dlg.findViewById(R.id.tvfmh);
            final TextView fmloscnt = photohide_dlg.findViewById(R.id.tvfmcnt);
            final TextView fmloscnv = photohide_dlg.findViewById(R.id.tvfmcnctav);
            final TextView fmloscnh = photohide_dlg.findViewById(R.id.tvfmcnctah);

            // The keep-visible action submits nothing; it only resets the radios to row 0 selected
            // and row 1 cleared. Rows past index 1 have their tag cleared but keep their icon.
            fmloscnv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(activity, "Setting has been reverted successfully", Toast.LENGTH_SHORT).show();
                    photohide_dlg.dismiss();
                    AnalyticsManager.sendEvent("FemaleSafety-"+activity.getResources().getString(R.string.app_name), "FamaleSafetySource", "PhotoPrivacy-PhotoVisible-Click");
                    try {
                        for (int mPosition = 0; mPosition < mBinding.llMyPrivacy.getChildCount(); mPosition++) {
                            final View row = mBinding.llMyPrivacy.getChildAt(mPosition);
                            row.setTag(false);
                            final ImageView imageView = row.findViewById(R.id.ivSelected);
                            if (mPosition == 0) {
                                imageView.setImageResource(R.drawable.icn_radio_btn_selection);
                                row.setTag(true);
                            } else if (mPosition == 1) {
                                imageView.setImageResource(R.drawable.icn_radio_btn);
                                mBinding.llMyPrivacy.setTag(false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // The hide action submits the value passed to this method and then dismisses; the 1278
            // reply stores Photo_protected.
            fmloscnh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callSubmitAPiRequest(mPrivacyValue);
                    photohide_dlg.dismiss();
                    AnalyticsManager.sendEvent("FemaleSafety-"+activity.getResources().getString(R.string.app_name), "FamaleSafetySource", "PhotoPrivacy-Hidemyphoto-Click");
                }
            });
            //setting photohide_dlg page data
            if (AppState.getInstance().fms_heading_content != null && !AppState.getInstance().fms_heading_content.equals("")) {
                // Each text, and the image below, replaces the layout default only when its
                // AppState value is non-null and non-empty.
                fmloshbtn.setText(Constants.fromAppHtml(AppState.getInstance().fms_heading_content));
            }
            if (AppState.getInstance().fms_content_1 != null && !AppState.getInstance().fms_content_1.equals("")) {
                fmloscnt.setText(Constants.fromAppHtml(AppState.getInstance().fms_content_1));
            }
            if (AppState.getInstance().fms_cta_1 != null && !AppState.getInstance().fms_cta_1.equals("")) {
                fmloscnv.setText(Constants.fromAppHtml(AppState.getInstance().fms_cta_1));
            }
            if (AppState.getInstance().fms_cta_2 != null && !AppState.getInstance().fms_cta_2.equals("")) {
                fmloscnh.setText(Constants.fromAppHtml(AppState.getInstance().fms_cta_2));
            }
            if (AppState.getInstance().fms_image_url != null && !AppState.getInstance().fms_image_url.equals("")) {
                Constants.loadGlideImage(activity, AppState.getInstance().fms_image_url, fmloshiv, 0, 0, 1);
            }

            // A served event is logged each time the dialog is shown.
            photohide_dlg.show();
            AnalyticsManager.sendEvent("FemaleSafety-"+activity.getResources().getString(R.string.app_name), "FamaleSafetySource", "PhotoPrivacy-Served");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
