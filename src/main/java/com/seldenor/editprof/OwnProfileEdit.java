package com.seldenor.editprof;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;

import RetrofitBase.BmApiInterface;
import app.model.BadgesResponse;
import app.model.ViewProfileResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import retrofit2.Response;

/**
 * The member's own profile by section (OwnProfileEditFragment), from the own-profile call (1048)
 * kept in AppState.vp_obj; each section opens ActivityEditProfile, and the profile is fetched again
 * when an editor closes. The trust badge status (1504) tells the fragment whether to offer the ID
 * badge and hands each editor its badge's status. The static fields are the flags other screens
 * leave for it: what changed while it was away (reload after a partner-preference save, photo
 * uploaded, horoscope generated, Aadhaar verified) and the result counts of the partner-preference
 * preview.
 */
public class OwnProfileEdit extends BaseActivity implements ResultCallback {

    public static int homepage_reload_ppsave;
    public static int img_upload_flag;
    public static int horo_generated_flag;
    public static int aadhaar_verified_flag;
    public static boolean isPPChanged;
    public static boolean frompreview;
    /** Matching-profile counts: searchCnt before the partner preference was edited, tempCnt the last shown. */
    public static int searchCnt, tempCnt;

    /** The trust badges' status for the editors of the sections they prove (identity, profile, education, salary). */
    public String mIdentityStats = "", mProfileBadgeStats = "", mEducationStats = "", mSalaryStats = "";
    /** "0" while the member has no ID badge: the profile offers one. */
    public String mIdentityAddedOrNot = "";
    public ScrollView editscroll;
    private BroadcastReceiver uploadReceiver;
    private final BmApiInterface api = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_own_profile_edit);
        setToolbarTitle(getString(R.string.lp_edit_prof));
        editscroll = findViewById(R.id.editscroll);
        ApiClient.getInstance().enqueueRequest(api.getTrustBadgeStatus(AppState.getInstance().getMemberMatriID(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("GetTrustBadgeStatus", new String[0]))), this, 1504);
    }

    /** Fetches the own profile (1048); the sections are built when it arrives. */
    private void loadProfile() {
        findViewById(R.id.ProgressBar).setVisibility(View.VISIBLE);
        String url = new ApiUrlBuilder().buildUrl("OwnProfile", new String[]{AppState.getInstance().getMemberMatriID().toUpperCase()});
        ApiClient.getInstance().enqueueRequest(api.appownprofile(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(url)), this, 1048);
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String url) {
        try {
            if (requestId == 1504) {
                BadgesResponse badges = ApiClient.getInstance().parseBody(response, BadgesResponse.class);
                if (badges.BADGES != null) {
                    mIdentityStats = badges.BADGES.IDENTITYSTATUS;
                    mProfileBadgeStats = badges.BADGES.PROFILESTATUS;
                    mEducationStats = badges.BADGES.EDUCATIONSTATUS;
                    mSalaryStats = badges.BADGES.SALARYSLIPSTATUS;
                    mIdentityAddedOrNot = "1".equals(badges.BADGES.IDENTITYVERIFIED) ? "1" : "0";
                }
                // The sections, with the ID badge prompt that this status decides, come after it.
                loadProfile();
                return;
            }
            ViewProfileResponse profile = ApiClient.getInstance().parseBody(response, ViewProfileResponse.class);
            findViewById(R.id.ProgressBar).setVisibility(View.GONE);
            if (profile.RESPONSECODE != 1 || profile.PROFILEDET == null) return;
            AppState.getInstance().vp_obj = profile;
            Bundle args = new Bundle();
            args.putInt("fromEditPreference", getIntent().getIntExtra("fromEditPreference", 0));
            args.putInt("fromBadge", getIntent().getIntExtra("fromBadge", 0));
            args.putInt("PCSCardPosition", getIntent().getIntExtra("PCSCardPosition", 0));
            args.putInt("StrictFilterClick", getIntent().getIntExtra("StrictFilterClick", 0));
            args.putString("EDITPROFILEDATA", new Gson().toJson(profile));
            OwnProfileEditFragment fragment = OwnProfileEditFragment.newInstance(profile, getIntent().getIntExtra("open_frag_intent", 0));
            fragment.getArguments().putAll(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.own_profile_frame, fragment).commitNow();
            fragment.scrollToPP();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onReceiveError(int requestId, String error) {
        if (requestId == 1048) findViewById(R.id.ProgressBar).setVisibility(View.GONE);
        if (requestId == 1504) loadProfile();
    }

    /** Back from an editor a section opened: the profile is read again, with what it saved. */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadProfile();
    }

    /** Listens for the ID badge upload the trust badge screen makes; the badge then counts as added. */
    public void registerUploadReceiver() {
        if (uploadReceiver != null) return;
        uploadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getExtras() != null && intent.getExtras().getBoolean("ImageUploadStatus", false)) {
                    mIdentityAddedOrNot = "1";
                    loadProfile();
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(uploadReceiver, new IntentFilter(Constants.ID_BADGE_UPLOAD_ACTION));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uploadReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadReceiver);
    }
}
