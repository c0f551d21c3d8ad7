/*
 * Shows a promotional card about a member whose interest was accepted, identified by the MATRIID
 * intent extra. onCreate shows a progress bar and posts a request through ApiClient with request
 * code 1248; onReceiveResult parses the reply, turns it back into JSON and passes it to setValues,
 * which fills names, details, phone number and photo and swaps the progress bar for the content.
 * The fields name, matriid and Imageprotected set in setValues are read later by onClick for the
 * upgrade and view-profile buttons, so those buttons carry data only after a successful response.
 */
package com.seldenor.home;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.search.ViewUtil;
import com.seldenor.upgrade.UpgradeMain;

import retrofit2.Call;
import retrofit2.Response;

import app.model.InterestAcceptResponse;
import app.network.ApiClient;
import app.params.ApiUrlBuilder;
import app.text.UiUtils;

public class InterestAcceptPromo extends BaseActivity implements View.OnClickListener,ResultCallback {
    /**
     * Bound to this activity; used only to blur protected thumbnails in setValues.
     */
    private final ViewUtil mViewUtil = new ViewUtil(this);
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private String mParam1;
    private TextView ei_contact, ei_height_cast, ei_name,ei_username, ei_partnername,ei_loc_prof, ei_upgrademsg;
    private String name,matriid,Imageprotected;
    private ImageView ei_partnerImg,closeBtn;
    private TextView ei_mobileno;
    private ProgressBar progress;
    private LinearLayout interestaccept;
    /**
     * Retrofit interface created from the shared app Retrofit instance when the activity is
     * constructed.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);//Creating an object of our api interface
    /**
     * Lets the posted Runnable pass this activity as the result callback.
     */
    private ResultCallback mListener = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before the content view is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if(getIntent().getStringExtra("MATRIID") != null) {
            mParam1 = getIntent().getStringExtra("MATRIID");
        }
        else {
            finish();
        }

        setContentView(R.layout.interest_accepted_promo);
        Button ei_upgrade = (Button) findViewById(R.id.ei_viewpackge);
        ei_contact = (TextView) findViewById(R.id.ei_contact);
        ei_height_cast = (TextView) findViewById(R.id.ei_height_cast);
        ei_loc_prof = (TextView) findViewById(R.id.ei_location_prof);
        ei_name = (TextView) findViewById(R.id.ei_name);
        ei_username = (TextView) findViewById(R.id.ei_username);
        ei_partnername = (TextView) findViewById(R.id.ei_partnername);
        ei_upgrademsg = (TextView) findViewById(R.id.ei_upgrademsg);
        ei_mobileno = (TextView) findViewById(R.id.ei_mobileno);
        ei_partnerImg = (ImageView) findViewById(R.id.ei_partnerImage);
        TextView ei_vp = (TextView) findViewById(R.id.ei_vp);
        progress  = (ProgressBar) findViewById(R.id.progress);
        interestaccept  = (LinearLayout) findViewById(R.id.interestaccept);
        // Content stays hidden behind the progress bar until setValues accepts a successful
        // response.
        progress.setVisibility(View.VISIBLE);
        interestaccept.setVisibility(View.GONE);
        closeBtn = (ImageView) findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(this);
        ei_upgrade.setOnClickListener(this);
        ei_vp.setOnClickListener(this);

        // The Handler is created on the main thread in onCreate, so the request is queued to run
        // after onCreate returns.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                Bundle bundleData = new Bundle();
                bundleData.putString("MatriId",mParam1);
                StringBuilder builder = new StringBuilder();
                UiUtils.appendMatriIdAndString(builder, "~");
                // The first argument is the member id and "~", followed by the app version code. Request code 1248
                // both builds the URL from {MatriId, ""} and tags the callback.
                Call<InterestAcceptResponse> calldata = RetroApiCall.getBasicViewDetailsAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1248, new String[]{mParam1, ""})));
                // The reply arrives in onReceiveResult under request code 1248.
                ApiClient.getInstance().enqueueRequest(calldata, mListener, 1248);
            }
        });

        AnalyticsManager.setCustomDimension(3,AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4,getString(R.string.app_name));
    }

    private void pushViewProfileCall(String matriId) {
        // Without a network nothing opens, yet onClick still finishes this activity afterwards.
        if (Config.getInstance().isNetworkAvailable()) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);

            ViewProfileIntentData viewProfileIntentData = ViewProfileIntentData.ViewProfileIntentOf();
            viewProfileIntentData.MatriId = matriId;
            viewProfileIntentData.inbox_photoviewer = "inbox_photoviewer";
            viewProfileIntentData.DONT_BLOCK = true;
            viewProfileIntentData.toolbarcheck = "hide";
            Constants.callViewProfile(InterestAcceptPromo.this, viewProfileIntentData, false, 2);
        }
    }

    private void setValues(String body) {
        try {
            InterestAcceptResponse mCirculInPoJo = ApiClient.getInstance().createGson().fromJson(body, InterestAcceptResponse.class);
            // Only RESPONSECODE 1 with ERRORCODE 0 fills the card; any other reply leaves the
            // progress bar showing.
            if (mCirculInPoJo.RESPONSECODE == 1 && mCirculInPoJo.ERRORCODE == 0) {
                progress.setVisibility(View.GONE);
                interestaccept.setVisibility(View.VISIBLE);
                String Param = "her";
                // The pronoun follows the member's gender: "M" gives "her", anything else "his";
                // the initial value is always overwritten.
                if (AppState.getInstance().getMemberGender().equals("M")) {
                    Param = "her";
                } else {
                    Param = "his";
                }
                String fname=mCirculInPoJo.NAME;
                // A 14-character name keeps its first 10 characters plus "...", 13 in all; 10
                // characters or fewer stay unchanged. The shortened form is stored in name for the
                // upgrade screen.
                if (fname.length() > 10) {
                    fname = fname.substring(0, 10);
                    fname = fname.concat("...");
                }
                name = fname;
                String S_fname=AppState.getInstance().getMemberName();
                if(S_fname.length()>10){
                    S_fname=S_fname.substring(0,10);
                    S_fname = S_fname.concat("...");
                }
                ei_username.setText("Hey "+S_fname+",");
                ei_partnername.setText(fname);
                // The full, untruncated name goes to this view only.
                ei_name.setText(mCirculInPoJo.NAME);
                ei_contact.setText("Contact " + fname + " on");
                matriid = mCirculInPoJo.MATRIID;
                ei_height_cast.setText(mCirculInPoJo.AGE + " Yrs, " + mCirculInPoJo.HEIGHT + ", " + mCirculInPoJo.RELIGION + " : " + mCirculInPoJo.CASTE);
                ei_loc_prof.setText(mCirculInPoJo.CITY + ", " + mCirculInPoJo.STATE + ", " + mCirculInPoJo.COUNTRY);

                ei_mobileno.setText(mCirculInPoJo.PHONENO);
                ei_upgrademsg.setText("Want to view " + Param + " phone number?");
                // PHOTOAVAILABLE is compared ignoring case; PHOTOPROTECTED "Y" or "C" marks the
                // photo protected, every other value loads it plainly. A null PHOTOPROTECTED makes
                // the string switch throw, which the catch below logs.
                if (mCirculInPoJo.PHOTOAVAILABLE.equalsIgnoreCase("Y")) {
                    switch (mCirculInPoJo.PHOTOPROTECTED) {
                        case "Y":
                        case "C":
                            Imageprotected = "Y";
                            if (mViewUtil != null) {
                                // loadGlideImage may return null, in which case no bitmap is set
                                // here.
                                Bitmap thumnailImg = Constants.loadGlideImage(getApplicationContext(), mCirculInPoJo.THUMBNAME, ei_partnerImg, -1, R.color.grey, 2);
                                if (null != thumnailImg) {
                                    // Blur flag 2 shows the protected thumbnail unblurred; any
                                    // other value blurs it with radius 23 first.
                                    if (AppState.getInstance().getPhotoBlurFlag() == 2) {
                                        ei_partnerImg.setImageBitmap(thumnailImg);
                                    } else {
                                        Bitmap bmBlur = mViewUtil.blur(thumnailImg, 23, ei_partnerImg);
                                        if (null != bmBlur) {
                                            ei_partnerImg.setImageBitmap(bmBlur);
                                        }
                                    }
                                }
                            }
                            break;
                        case "O":
                        case "N":
                        default:
                            Imageprotected = "N";
                            Constants.loadGlideImage(getApplicationContext(), mCirculInPoJo.THUMBNAME, ei_partnerImg, -1, -1, 1);
                            break;
                    }
                } else {
                    // With no photo the placeholder is chosen by the member's own gender: "M"
                    // shows the female avatar, anything else the male one.
                    int profile_no = AppState.getInstance().getMemberGender().equalsIgnoreCase("M") ? R.drawable.add_photo_f_75x75_avatar : R.drawable.add_photo_m_75x75_avatar;
                    ei_partnerImg.setImageDrawable(getDrawable(profile_no));
                }
            }
        }catch (Exception e){
            // Parse failures or null fields are logged and leave the card in its loading state.
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onClick(View v) {
    switch(v.getId()) {
        case R.id.closeBtn:
            finish();
            break;
        case R.id.ei_viewpackge:
            finish();
            // fromPushNotification is set before UpgradeMain starts; the compressed partner image,
            // protected flag and shortened name travel as extras.
            AppState.getInstance().fromPushNotification=true;
            startActivity(new Intent(getApplicationContext(), UpgradeMain.class).putExtra("IntermediateCall", 1).putExtras(Config.getInstance().CompressImage(ei_partnerImg)).
                    putExtra("protected",Imageprotected).putExtra("Member_Name",name));
            break;
        case R.id.ei_vp:
                // Opens the profile for the id from the response, then closes this card.
                pushViewProfileCall(matriid);
                finish();
            break;
    }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears Glide's memory cache so bitmaps loaded for this card are released.
        com.bumptech.glide.Glide.get(this.getApplicationContext()).clearMemory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // pushInterPromo is a one-shot flag: the first resume after it is set logs the
        // notification screen name and clears it, and later resumes log the plain name.
        if(AppState.getInstance().pushInterPromo){
            AnalyticsManager.sendScreenViewFA(this, "Notification/InterestAcceptPromo");
            AppState.getInstance().pushInterPromo=false;
        }
        else    {
            AnalyticsManager.sendScreenViewFA(this, "InterestAcceptPromo");
        }
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String requestUrl) {
        try {
            if (response != null) {
                // The parsed body is written back to JSON so setValues can parse it again with the
                // same Gson instance.
                InterestAcceptResponse caste = ApiClient.getInstance().parseBody(response, InterestAcceptResponse.class);
                String jsonString = ApiClient.getInstance().createGson().toJson(caste);
                setValues(jsonString);
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onReceiveError(int requestCode, String error) {

    }
}
