/*
 * Shows a popup with the contact details of the member whose id arrives in the MATRIID extra.
 * onCreate binds the views, hides the content behind a progress bar and queues request 1248 for
 * that member. onReceiveResult passes the parsed reply to setValues, which fills the views and
 * swaps the progress bar for the content only when the response codes report success. The loaded
 * response is kept in details, and the phone click handlers later read its name and thumbnail.
 */
package com.seldenor.home;

import RetrofitBase.BmApiInterface;

import de.hdodenhof.circleimageview.CircleImageView;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.model.InterestAcceptResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.search.SearchResultBasicView;
import com.seldenor.upgrade.UpgradeMain;

import retrofit2.Call;
import retrofit2.Response;

public class InterestAcceptPromoSender extends BaseActivity implements ResultCallback, View.OnClickListener {
	/**
	 * Retrofit service built for each activity instance; onCreate uses it to create the basic view
	 * call.
	 */
	private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);

	private CircleImageView memberImage;
	private TextView memberName;
	private TextView memberDetails;
	private TextView memberPhone;
	private TextView memberTitle;
	private TextView memberCall;
	private TextView memberProfile;
	private TextView memberPhoneClick;
	private ImageView closeBtn;
	private ProgressBar progress;
	private ScrollView parentLayout;
	/**
	 * Null until setValues parses a reply; the phone branch of onClick dereferences it.
	 */
	private InterestAcceptResponse details;
	private String MemberID = "";
	/**
	 * Passed to enqueueRequest so replies come back to onReceiveResult and onReceiveError of this
	 * activity.
	 */
	private ResultCallback mListener = this;

	private void setValues(String result){
		try{
			// The JSON comes from onReceiveResult, which re-serialises an already parsed body, so
			// this is a round trip back to the same type.
			details = ApiClient.getInstance().createGson().fromJson(result, InterestAcceptResponse.class);
			String data = SearchResultBasicView.SearchBasicView(details, getApplicationContext());
			// Only RESPONSECODE 1 with ERRORCODE 0 reveals the content; any other reply leaves the
			// progress bar up and the content hidden.
			if(details.RESPONSECODE == 1 && details.ERRORCODE == 0){
				progress.setVisibility(View.GONE);
				parentLayout.setVisibility(View.VISIBLE);
				// -----  member name 	---- //
				String name = details.NAME;
				// Names over 20 characters are cut to 16 plus two dots, so a 25-character name
				// shows as 18 characters, while a 20-character name is left whole.
				if (name.length() > 20) {
					name = name.substring(0, 16) + "..";
				}
				memberName.setText(name);

				// -----  member details 	---- //
				memberDetails.setText(Constants.fromAppHtml(data));

				// -----  member phone number 	---- //
				memberPhone.setText(details.PHONENO);


				// -----  member call details 	---- //
				String gender = getResources().getString(R.string.viewprofile_accept_gender_him);
				// The pronoun is the opposite of the logged-in member's gender: an "M" member gets
				// the her text, anyone else the him text.
				if (AppState.getInstance().getMemberGender().equals("M"))
					gender = getResources().getString(R.string.viewprofile_accept_gender_her);
				memberCall.setText(String.format(getResources().getString(R.string.interest_accept_call), gender));


				// -----  member title message 	---- //
				memberTitle.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.interest_accept_title),
						AppState.getInstance().getMemberName(), details.NAME)));

				// ----- member image ---- //

				if(!details.PHOTOAVAILABLE.equals("N")) {
					// The thumbnail is loaded unless PHOTOAVAILABLE is exactly "N".
					Constants.loadGlideImage(this, details.THUMBNAME, memberImage, -1, -1 , 4);
				} else {
					// The placeholder follows the same rule as the pronoun, so a male member sees
					// the female avatar.
					int resource_id = R.drawable.add_photo_m_75x75_avatar;
					if (AppState.getInstance().getMemberGender().equals("M"))
						resource_id = R.drawable.add_photo_f_75x75_avatar;
					memberImage.setImageDrawable(BmAppstate.getInstance().getContext().getDrawable(resource_id));
				}
			}
		} catch (Exception e) {
			// Parse or view errors are only logged, which leaves the progress bar on screen.
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.closeBtn:
				AnalyticsManager.sendEvent("Payment-Promo_Popup_BM", "Intermediate-After-EI-Accept", "Closed");
				finish();
				break;
			case R.id.member_viewprofile:
				ViewProfileIntentData intentData1 = ViewProfileIntentData.ViewProfileIntentOf();
				intentData1.MatriId = MemberID;
				intentData1.inbox_photoviewer = "inbox_photoviewer";
				intentData1.DONT_BLOCK = true;
				intentData1.toolbarcheck = "hide";
				// The popup closes right after the profile is launched, so backing out of the
				// profile does not return here.
				Constants.callViewProfile(this, intentData1, false, 2);
				finish();
				break;
			case R.id.member_phone:
			case R.id.member_phone_click:
				// Both phone views open UpgradeMain instead of dialling, carrying the name and
				// thumbnail from details.
				Intent callBPByERIntent = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                callBPByERIntent.putExtra("IntermediateCall", 1);
				callBPByERIntent.putExtra("fromsrchURL", details.THUMBNAME);
				callBPByERIntent.putExtra("Member_Name", details.NAME);
				startActivity(callBPByERIntent);
				AnalyticsManager.sendEvent("Payment-Promo_Popup_BM", "Intermediate-After-EI-Accept", "Call Now");
				finish();
				break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This must come before setContentView, because window features cannot be requested once
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interest_accepted_promo_sender);
		progress = findViewById(R.id.progress);
		// The progress bar shows and the content stays hidden until setValues gets a successful
		// reply.
		progress.setVisibility(View.VISIBLE);
		parentLayout = findViewById(R.id.interest_accept);
		parentLayout.setVisibility(View.GONE);
		memberImage = findViewById(R.id.member_image);
		memberName = findViewById(R.id.srch_result_member_name_text_view_name);
		memberDetails = findViewById(R.id.srch_res_mem_nam_txt_id);
		memberPhone = findViewById(R.id.member_phone);
		memberTitle = findViewById(R.id.memberTitle);
		memberCall = findViewById(R.id.memberCall);
		memberProfile = findViewById(R.id.member_viewprofile);
		closeBtn = findViewById(R.id.closeBtn);
		memberPhoneClick = findViewById(R.id.member_phone_click);

		closeBtn.setOnClickListener(this);
		memberProfile.setOnClickListener(this);
		memberPhoneClick.setOnClickListener(this);
		memberPhone.setOnClickListener(this);

		MemberID = getIntent().getStringExtra("MATRIID");
		// With no member id there is nothing to load, so the activity closes at once.
		if(MemberID == null || MemberID.equals("")) {
			finish();
		}
		else {
			// Posting to the main looper queues the request to run after onCreate returns.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					Bundle bundle = new Bundle();
					bundle.putString("MatriId", MemberID);

					StringBuilder tokenBuilder = new StringBuilder();
					UiUtils.appendMatriIdAndString(tokenBuilder, "~");
					// The token is the string that UiUtils builds with the "~" separator, followed
					// by the app version code. The URL map is built for code 1248 with the member
					// id and an empty second argument.
					Call<InterestAcceptResponse> basicview_call = RetroApiCall.getBasicViewDetailsAPI(tokenBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1248, new String[] {MemberID, ""})));
					ApiClient.getInstance().enqueueRequest(basicview_call, mListener, 1248);
				}
			});
		}


	}

	@Override
	public void onReceiveResult(int requestCode, Response response, String tag) {
		// A null response is ignored, so the progress bar stays.
		if(response != null)
			try {
				InterestAcceptResponse interestAcceptResponse = ApiClient.getInstance().parseBody(response, InterestAcceptResponse.class);
				String result =ApiClient.getInstance().createGson().toJson(interestAcceptResponse);
				setValues(result);
			}catch (Exception e){
				e.printStackTrace();
			}
	}

	/**
	 * Errors do nothing: the progress bar stays and the content remains hidden.
	 */
	@Override
	public void onReceiveError(int requestCode, String tag) {

	}
}
