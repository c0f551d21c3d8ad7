/*
 * Shows one of three horoscope states for a viewed profile and routes the member onward from it.
 * onCreate reads the profile id, name, gender, bitmap and horoscope codes from the launching
 * intent, picks the visible container and fills the texts. onClick either opens profile editing
 * for a result, opens UpgradeMain, or reports the view and hands the horoscope data back with
 * result 1394. Any result from a launched screen closes this one, turning 1142 into 1399.
 */
package com.seldenor.viewprofile;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.home.BaseExtendActivity;
import com.seldenor.upgrade.UpgradeMain;

import app.text.UiUtils;

import app.model.GenericResponse;

import app.params.ApiUrlBuilder;

import app.prefs.PreferenceHelper;

import retrofit2.Call;
import retrofit2.Response;

public class AddHoroToViewHoro extends BaseExtendActivity implements ResultCallback, View.OnClickListener {

    private LinearLayout without_horoscope_container, with_horo_not_yet_viewed, with_horo_already_viewed;
    private TextView without_horoscope_content, add_horo_btn, upgrade_now_btn_without_horo, HoroRestrictContent,
                        view_horoscope_btn, upgrade_now_btn_not_yet_viewed, already_viewed_content, pay_now_btn,
                        mem_name, mem_id;
    private String MatriId, Member_Name, HOROSCOPEURL, horo_available, HOROSCOPERESTRICTCONTENT, gender, member_gender;
    /**
     * This activity itself is handed to ApiClient as the listener, and its onReceiveResult and
     * onReceiveError are empty.
     */
    private ResultCallback mListener = this;
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private ImageView horo_comm_image;
    private Bitmap bmp;
    private int HOROSCOPERESULT, HOROSCOPETYPE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addhoro_to_viewhoro);
        without_horoscope_container = (LinearLayout) findViewById(R.id.without_horoscope_container);
        with_horo_not_yet_viewed = (LinearLayout) findViewById(R.id.with_horo_not_yet_viewed);
        with_horo_already_viewed = (LinearLayout) findViewById(R.id.with_horo_already_viewed);
        without_horoscope_content = (TextView) findViewById(R.id.without_horoscope_content);
        add_horo_btn = (TextView) findViewById(R.id.add_horo_btn);
        upgrade_now_btn_without_horo = (TextView) findViewById(R.id.upgrade_now_btn_without_horo);
        HoroRestrictContent = (TextView) findViewById(R.id.HoroRestrictContent);
        view_horoscope_btn = (TextView) findViewById(R.id.view_horoscope_btn);
        upgrade_now_btn_not_yet_viewed = (TextView) findViewById(R.id.upgrade_now_btn_not_yet_viewed);
        already_viewed_content = (TextView) findViewById(R.id.already_viewed_content);
        pay_now_btn = (TextView) findViewById(R.id.pay_now_btn);
        horo_comm_image = (ImageView) findViewById(R.id.horo_comm_image);
        mem_name = (TextView)findViewById(R.id.txt_view_name);
        mem_id = (TextView)findViewById(R.id.txt_view_id);

        add_horo_btn.setOnClickListener(this);
        upgrade_now_btn_without_horo.setOnClickListener(this);
        view_horoscope_btn.setOnClickListener(this);
        upgrade_now_btn_not_yet_viewed.setOnClickListener(this);
        pay_now_btn.setOnClickListener(this);

        MatriId = getIntent().getStringExtra("MatriId");
        Member_Name = getIntent().getStringExtra("Member_Name");
        member_gender = getIntent().getStringExtra("viewprofilegender");
        // Horoscope_available is read as an Integer from the RememberPassword preferences, with 0
        // when it is absent. It is kept as a decimal string and becomes the parameter of the 1395
        // request.
        PreferenceHelper preferenceHelper = new PreferenceHelper("RememberPassword");
        horo_available =  String.valueOf(((Integer) preferenceHelper.getValueOrDefault("Horoscope_available", Integer.valueOf(0))).intValue());
        HOROSCOPERESULT = getIntent().getIntExtra("HOROSCOPERESULT", 0);
        HOROSCOPETYPE = getIntent().getIntExtra("HOROSCOPETYPE", 0);

        // Both extras are optional; when one is absent its field stays null, which later skips the
        // restrict text or the URL extra in the return intent.
        if (getIntent().getStringExtra("HOROSCOPEURL") != null) {
            HOROSCOPEURL = getIntent().getStringExtra("HOROSCOPEURL");
        }

        if (getIntent().getStringExtra("HOROSCOPERESTRICTCONTENT") != null) {
            HOROSCOPERESTRICTCONTENT = getIntent().getStringExtra("HOROSCOPERESTRICTCONTENT");
        }

        // getExtras is dereferenced directly, so the launching intent must carry extras. A missing
        // imagebitmap gives null, which leads to the avatar fallback below.
        bmp = (android.graphics.Bitmap) getIntent().getExtras().getParcelable("imagebitmap");

        // HOROSCOPERESULT selects the visible container: 1 shows the no-horoscope block, 2 the
        // not-yet-viewed block and 3 the already-viewed block. Any other value, including the
        // default 0, leaves the layout's own visibility.
        if (HOROSCOPERESULT == 1) {
            without_horoscope_container.setVisibility(View.VISIBLE);
            with_horo_not_yet_viewed.setVisibility(View.GONE);
            with_horo_already_viewed.setVisibility(View.GONE);
        } else if (HOROSCOPERESULT == 2) {
            with_horo_not_yet_viewed.setVisibility(View.VISIBLE);
            // The text is replaced only for a non-null, non-empty value, rendered through
            // Constants.fromAppHtml; otherwise the layout's text stays.
            if (HOROSCOPERESTRICTCONTENT != null && !HOROSCOPERESTRICTCONTENT.equalsIgnoreCase("")) {
                HoroRestrictContent.setText(Constants.fromAppHtml(HOROSCOPERESTRICTCONTENT));
            }
            without_horoscope_container.setVisibility(View.GONE);
            with_horo_already_viewed.setVisibility(View.GONE);
        } else if (HOROSCOPERESULT == 3) {
            with_horo_already_viewed.setVisibility(View.VISIBLE);
            with_horo_not_yet_viewed.setVisibility(View.GONE);
            without_horoscope_container.setVisibility(View.GONE);
            // Entering the already-viewed state stores 1 under the key appendMatriIdString builds
            // from ViewHoroLimit. The view button performs the same write.
            new PreferenceHelper().putValue(UiUtils.appendMatriIdString(new StringBuilder(),"ViewHoroLimit"),1);
        }
        if (bmp != null) {
            horo_comm_image.setImageBitmap(bmp);
        } else {
            // Without a bitmap, the f avatar is used when UiUtils.isMemberGenderIgnoreCase("M")
            // holds, and the m avatar otherwise.
            if (UiUtils.isMemberGenderIgnoreCase("M")) {
                horo_comm_image.setImageDrawable(getDrawable(R.drawable.add_photo_f_75x75_avatar));
            } else {
                horo_comm_image.setImageDrawable(getDrawable(R.drawable.add_photo_m_75x75_avatar));
            }
        }
        // member_gender comes from the viewprofilegender extra with no null check, so that extra
        // is required. M in any case picks R.string.her, and anything else picks R.string.his.
        if (member_gender.equalsIgnoreCase("M")) {
            gender = getResources().getString(R.string.her);
        } else {
            gender = getResources().getString(R.string.his);
        }
        mem_name.setText(Member_Name);
        // An id of A123, for example, is shown as (A123).
        mem_id.setText(UiUtils.newBuilderFrom("(").append(MatriId).append(")").toString());
        without_horoscope_content.setText(String.format(getResources().getString(R.string.horo_without_content), gender));
        already_viewed_content.setText(String.format(getResources().getString(R.string.horo_already_viewed_content), gender));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a resultCode of 1142 becomes 1399 for this screen's caller. finish runs for every
        // result, so returning from any launched activity closes this screen.
        if (resultCode == 1142) {
            setResult(1399);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.add_horo_btn:
            // ActivityEditProfile gets HOROSTATUS=YES and is launched with request code 1142, so
            // its result comes back through onActivityResult.
            Intent intent = new Intent(this, ActivityEditProfile.class);
            intent.putExtra("HOROSTATUS", "YES");
            startActivityForResult(intent, 1142);
            overridePendingTransition(R.anim.anim_window_in,R.anim.anim_window_out);
            AnalyticsManager.sendEvent("View Horoscope","Viewprofile","Add Horoscope");
            break;
        case R.id.upgrade_now_btn_without_horo:
        case R.id.upgrade_now_btn_not_yet_viewed:
        case R.id.pay_now_btn:
            // The three payment buttons share one path; only the analytics label differs. The two
            // upgrade buttons send Upgrade Now and pay_now_btn sends Pay Now, after which this
            // screen finishes without setting a result.
            if (view.getId() == R.id.upgrade_now_btn_not_yet_viewed || view.getId() == R.id.upgrade_now_btn_without_horo) {
                AnalyticsManager.sendEvent("View Horoscope","Viewprofile","Upgrade Now");
            } else {
                AnalyticsManager.sendEvent("View Horoscope","Viewprofile","Pay Now");
            }
            startActivity(new Intent(getApplicationContext(), UpgradeMain.class));
            overridePendingTransition(R.anim.anim_window_in,R.anim.anim_window_out);
            finish();
            break;
        case R.id.view_horoscope_btn:
            AnalyticsManager.sendEvent("View Horoscope","Viewprofile","View Horoscope");
            // Report the horoscope view to the server when online
            if (Config.getInstance().isNetworkAvailable()) {
                StringBuilder builder = new StringBuilder();
                // The version header is the member id and "~", followed by APPVERSIONCODE.
                UiUtils.appendMatriIdAndString(builder, "~");
                Call<GenericResponse> horoViewUpdate = RetroApiCall.apphoroviewcountupdate(builder.append(Constants.APPVERSIONCODE).toString()
                        , Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1395, new String[]{horo_available})));
                // The request is enqueued and the screen finishes right after without waiting, so
                // its outcome changes nothing here. When offline the request is skipped, but the
                // result is still returned.
                ApiClient.getInstance().enqueueRequest(horoViewUpdate, mListener, 1395);
            }
            Intent returnIntent = new Intent();
            // HOROSCOPERESULT is always put. The URL is added only when an extra supplied it, and
            // the type only when it is nonzero, so the caller finds those keys absent rather than
            // null or 0.
            returnIntent.putExtra("HOROSCOPERESULT_CALLBACK", HOROSCOPERESULT);

            if (HOROSCOPEURL != null) {
                returnIntent.putExtra("HOROSCOPEURL_CALLBACK", HOROSCOPEURL);
            }
            if (HOROSCOPETYPE != 0) {
                returnIntent.putExtra("HOROSCOPETYPE_CALLBACK", HOROSCOPETYPE);
            }
            PreferenceHelper preferenceHelper = new PreferenceHelper();
            preferenceHelper.putValue(UiUtils.appendMatriIdString(new StringBuilder(),"ViewHoroLimit"),1);

            // 1394 is set only on this path, together with the return intent built above.
            setResult(1394, returnIntent);
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String header) {}

    @Override
    public void onReceiveError(int requestId, String errorMessage) {}



}
