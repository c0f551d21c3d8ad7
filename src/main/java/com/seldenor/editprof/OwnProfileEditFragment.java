/*
 * Shows the signed-in member's own profile as tappable sections and sends each tap to the matching
 * edit screen. onCreateView inflates the layout, then initView binds the views and fills the
 * personal sections, the strict-filter banner and the partner-preference sections from the shared
 * AppState.getInstance().vp_obj through ViewProfileUtil. Most section taps start
 * ActivityEditProfile with its own editpart extra under request code 20. The new
 * partner-preference layout and the hobbies section open WebAppsActivity pages instead.
 * callownprofile fetches the profile again as request 1048, and onReceiveResult writes the parsed
 * response back into AppState and refreshes the identity and equality rows. The host activity must
 * be OwnProfileEdit, because several methods cast getActivity() to it and read its fields.
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import app.network.ResultCallback;

import app.model.ViewProfileResponse;

import app.payment.SearchFilterState;

import app.prefs.PreferenceHelper;

import app.params.ApiUrlBuilder;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.ViewProfileUtil;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BMThread;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.newviewprofile.VPRequestListener;
import com.seldenor.trustbadge.TrustBadgeTabsActivity;
import com.seldenor.view.AddDetail.AddDetailPopup;
import com.seldenor.view.strictfliters.StrictFliterActivityNew;
import com.seldenor.view.webapps.WebAppsActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class OwnProfileEditFragment extends Fragment implements ResultCallback,VPRequestListener,
		View.OnClickListener {
	public static final String TAG = LogBuilder.makeLogTag("OwnProfileEditFragment");
	public ImageView bas_det_expand_collapse,reg_info_expand_collapse,loc_info_expand_collapse,
	prof_info_expand_collapse,hoby_expand_collapse,part_pref_bas_expand_collapse, fmly_info_expand_collapse;
	public	ImageView part_pref_loc_info_expand_collapse,part_pref_prof_info_expand_collapse,part_pref_reg_info_expand_collapse;
	public TextView own_reference,partnerpref;
	public TextView  own_horo;
	private  TextView mre_abt_me;
	private TextView mre_abt_me_title;
    private TextView my_fmly_title;
	private TextView edit_saveNote;
    public RelativeLayout reference_view,horoscope_view;
	public ImageView ownprofile_reference,ownprofile_horo,iv_own_prof_edit_icon,edit_pp_help_txt,edit_ownprofile_reference,edit_ownprofile_horo;
	public AppState appstate;
	public int id = 0;
	public int page_type;
	private  int GA_EventLabelType=1;
	private  RelativeLayout mre_abt_me_Layout,bas_det_Layout,reg_info_Layout,prof_info_Layout,loc_info_Layout,
			fmly_det_Layout,abt_fmly_Layout,hoby_int_Layout;
	public RelativeLayout add_photo;
	public TextView tv_mre_abt_me_det,add_photo_tv;
	public TextView abt_fmly_det_tv;

	private  RelativeLayout part_pref_bas_det_Layout,part_pref_reg_info_Layout,part_pref_loc_info_Layout,
			part_pref_prof_info_Layout;
	public  RelativeLayout newPPLayout;

	private  TextView abt_my_fmly;
	private  TextView vp_pp_part_des_title;
	private  TextView vp_pp_part_des_det_tv;
	public ImageView tv_mre_abt_me_expand_collapse;
	public  ImageView abt_fmly_expand_collapse;
	public  ImageView vp_pp_part_des_tv_expand_collapse;
	private  TextView strict_filter_btn,strict_filter_txt;
	private Activity activity;
	private  RelativeLayout vp_pp_part_des_Layout;
	public  RelativeLayout own_phone_layout;
	public ImageView profimage;
	public String photourl 	=   "",vp_photourl_150X150="";
	public String Horo_Protected,Horo_Check,vp_phone_hidden = "N";
	public Bundle receive_bundle;
	public String profileName,profileMatriId,checkGender;
	public int  photo_view_type, photocount = 0;
	private ExceptionTrack exe_track = ExceptionTrack.getInstance();
	/**
	 * Built once per fragment instance from the ApiClient singleton's Retrofit; callownprofile
	 * uses it to create the own-profile call.
	 */
	public BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
	/**
	 * Passed to ApiClient.enqueueRequest so the response comes back to onReceiveResult on this
	 * fragment.
	 */
	private final ResultCallback mListener = this;
	/**
	 * Read from the "fromEditPreference" argument and forced to 1 when "fromBadge" is 1;
	 * scrollToPP does nothing unless it equals 1.
	 */
	public int loadType  = 0 ;
	private String edit_profile_data ;
	public  int StrictFilterClick = 0;
	private VPRequestListener mVPListener = this;
	public LinearLayout vp_border_Layout,vp_ProgressBar,vp_error_screen,vp_personal_layout,vp_partpref_layout;
	private  LinearLayout basic_det_total_layout;
	private  RelativeLayout rlEquality;
	private  TextView tvEqualityLbl;
	private  TextView tvAddEquality;
	public TextView vp_err_msg, vp_err_tap_msg;
	private Handler handler;
	private View v,identityDivider,equalityDivider;
	private  RelativeLayout identity_Layout, identity_btn_Lay;
	private boolean isUserProfile;
	/**
	 * Taken from the arguments and forwarded unchanged to every partner-preference edit screen
	 * started from onClick.
	 */
	private int PCSCardPosition;
	private static  final String ARG_PARAM1 = "true",ARG_PARAM2 = "param2";
	public LinearLayout vp_bas_details_layout,vp_partpref_details_layout;
	private TableLayout viewprofile_hobbiesinfo;
	private TableLayout  viewprofile_personalinfo, viewprofile_religiousinfo, viewprofile_professionalinfo,viewprofile_locationinfo,viewprofile_familyinfo;
	private LinearLayout vp_partpref_total_layout;
	/**
	 * Static, so it is shared by all instances and the last newInstance call wins.
	 * ConstructPartnerProfile reads it to choose a partner section to focus or open (1 to 5), then
	 * resets it to 0 so a later rebuild does not repeat the jump.
	 */
	private static int open_frag_intent = 0;
	private final int Layid_bas = R.id.bas_det_DisplayLayout,Layid_reg = R.id.reg_info_DisplayLayout,Layid_loc = R.id.loc_info_DisplayLayout,
			Layid_prof = R.id.prof_info_DisplayLayout,Layid_fmly = R.id.fmly_det_DisplayLayout,Layid_hoby = R.id.hoby_int_DisplayLayout,
			Layid_pp_bas = R.id.part_pref_bas_det_DisplayLayout,Layid_pp_reg = R.id.part_pref_reg_info_DisplayLayout,
			Layid_pp_prof = R.id.part_pref_prof_info_DisplayLayout,Layid_pp_loc = R.id.part_pref_loc_info_DisplayLayout;

	/**
	 * Only the static open_frag_intent is recorded here; the arguments bundle is set empty. Keys
	 * read in onActivityCreated therefore fall back to Bundle defaults (0 or null) unless the
	 * caller fills them after this returns.
	 */
	public static OwnProfileEditFragment newInstance(ViewProfileResponse allfeedobj ,int open_frag_intent) {
		OwnProfileEditFragment fragment = new OwnProfileEditFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		OwnProfileEditFragment.open_frag_intent = open_frag_intent;
		return fragment;
	}

	public OwnProfileEditFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * View Profile displaying purpose
	 */

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// Every findViewById in initlayout and the Construct methods goes through this field, so
		// it must be assigned before initView runs.
		v = inflater.inflate(R.layout.ownprofile_frag, container, false);

		initView();

		return v;
	}

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		// onAttach comes before onCreateView, so activity is already set when ConstructUserProfile
		// uses it for resources and spans.
		activity = getActivity();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Leaves early if the fragment is already detached; otherwise the argument reads and
		// performClick below would act on a fragment with no host.
		if (!isAdded())
			return;
		if (activity == null) {
			activity = getActivity();
		}

		// Example: fromEditPreference 0 and fromBadge 1 give loadType 1, so scrollToPP later
		// clicks the location section instead of scrolling.
		loadType = getArguments().getInt("fromEditPreference");
		if (getArguments().getInt("fromBadge", 0) == 1) {
			loadType = getArguments().getInt("fromBadge");

		}
		PCSCardPosition = getArguments().getInt("PCSCardPosition");
		// Stored so the strict-filter tap can pass it on inside the "APIResults" bundle; it stays
		// null when the argument is absent.
		if (getArguments() != null && getArguments().getString("EDITPROFILEDATA") != null){
			edit_profile_data = getArguments().getString("EDITPROFILEDATA");
		}

		StrictFilterClick = getArguments().getInt("StrictFilterClick", 0);
		// Replays the strict-filter tap, which opens StrictFliterActivityNew right away. This
		// works here because onCreateView has already bound strict_filter_btn and its listener.
		if (StrictFilterClick == 1){
			strict_filter_btn.performClick();
		}
	}

	/**
	 * initlayout must run first, because both Construct methods and the strict-filter block use
	 * the fields it assigns.
	 */
	private void initView() {
		initlayout();
		ConstructUserProfile();

		// When the shared strict-filter state is empty, it is filled from the stored
		// "EXCLUDEOCCUPATIONIDS" preference; an empty or missing preference leaves it empty.
		if (SearchFilterState.strictPp.equals("")) {
			PreferenceHelper helper = new PreferenceHelper();
			String temp = (String) helper.getValueOrDefault("EXCLUDEOCCUPATIONIDS", "");

			if ((temp != null) && (!temp.equals(""))) {
				SearchFilterState.strictPp = temp;
			}
		}

		// The strict-filter button and text become visible only when there is filter data;
		// otherwise they keep the visibility set in the layout.
		if (!SearchFilterState.strictPp.equals("")) {
			strict_filter_btn.setVisibility(View.VISIBLE);
			strict_filter_txt.setVisibility(View.VISIBLE);
			ViewProfileUtil.loadstrictfilterHash(activity, SearchFilterState.strictPp);
		}
		ConstructPartnerProfile();
	}

	private void initlayout() {

		mre_abt_me_Layout = v.findViewById(R.id.mre_abt_me_Layout);
		bas_det_Layout = (RelativeLayout)v.findViewById(R.id.bas_det_Layout);
		identity_Layout = v.findViewById(R.id.get_identity_lay);
		identityDivider = v.findViewById(R.id.identity_divider);
		identity_btn_Lay = v.findViewById(R.id.get_identity_btn_lay);
		newPPLayout = (RelativeLayout)v.findViewById(R.id.newPPLayout);
		reg_info_Layout = (RelativeLayout)v.findViewById(R.id.reg_info_Layout);
		prof_info_Layout = (RelativeLayout)v.findViewById(R.id.prof_info_Layout);
		loc_info_Layout = (RelativeLayout)v.findViewById(R.id.loc_info_Layout);
		fmly_det_Layout = (RelativeLayout)v.findViewById(R.id.fmly_det_Layout);
		abt_fmly_Layout = (RelativeLayout)v.findViewById(R.id.abt_fmly_Layout);
		hoby_int_Layout = (RelativeLayout)v.findViewById(R.id.hoby_int_Layout);
		part_pref_bas_det_Layout = (RelativeLayout)v.findViewById(R.id.part_pref_bas_det_Layout);
		part_pref_reg_info_Layout = (RelativeLayout)v.findViewById(R.id.part_pref_reg_info_Layout);
		part_pref_prof_info_Layout = (RelativeLayout)v.findViewById(R.id.part_pref_prof_info_Layout);
		part_pref_loc_info_Layout = (RelativeLayout)v.findViewById(R.id.part_pref_loc_info_Layout);
		vp_pp_part_des_Layout = (RelativeLayout)v.findViewById(R.id.vp_pp_part_des_Layout);
		strict_filter_btn = (TextView)v.findViewById(R.id.strict_filter_btn);
		strict_filter_txt = (TextView)v.findViewById(R.id.strict_filter_txt);
		vp_partpref_total_layout = (LinearLayout)v.findViewById(R.id.vp_partpref_total_layout);
		// Both total layouts start hidden; ConstructUserProfile shows the personal block and
		// ConstructPartnerProfile shows the partner block.
		vp_partpref_total_layout.setVisibility(View.GONE);
		basic_det_total_layout = (LinearLayout)v.findViewById(R.id.basic_det_total_layout);
		basic_det_total_layout.setVisibility(View.GONE);

		//ownprofile equality widget view initialization..
		rlEquality = (RelativeLayout) v.findViewById(R.id.rlEquality);
		equalityDivider = v.findViewById(R.id.equalityDivider);
		tvEqualityLbl = (TextView) v.findViewById(R.id.tvEqualityLbl);
		tvAddEquality = (TextView) v.findViewById(R.id.tvAddEquality);
		// The equality button is wired here once; updateEqualityViews only changes its text,
		// colour and background.
		tvAddEquality.setOnClickListener(this);
		vp_partpref_details_layout = (LinearLayout)v.findViewById(R.id.vp_partpref_details_layout);

	}


	/**
	 * Each section follows one pattern: find its TableLayout, call constructViewProfile with a
	 * section number if the matching PROFILEDET part exists, or else add a "Not Specified" row,
	 * then make the section header call onClick. An exception anywhere, including a null vp_obj,
	 * stops the method at that point and is only logged through exe_track. Later sections then get
	 * no content and no listener.
	 */
	private void ConstructUserProfile() {
		try {
			// For Own Profile
			basic_det_total_layout.setVisibility(View.VISIBLE);
			vp_partpref_total_layout.setVisibility(View.GONE);
			mre_abt_me = v.findViewById(R.id.tv_mre_abt_me_det);
			mre_abt_me_title = v.findViewById(R.id.tv_mre_abt_me);
			abt_my_fmly = v.findViewById(R.id.abt_fmly_det_tv);
			my_fmly_title = v.findViewById(R.id.abt_fmly_tv);


			// An empty ABOUTME shows "Not Specified". The about-me header becomes tappable only
			// when ABOUTME is non-null.
			if(AppState.getInstance().vp_obj.PROFILEDET != null && AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO != null && AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.ABOUTME != null) {
				mre_abt_me.setText(Constants.fromAppHtml(AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.ABOUTME.equals("") ? "Not Specified" : AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.ABOUTME));
				mre_abt_me_Layout.setOnClickListener(this);
			}

			viewprofile_personalinfo  = (TableLayout) v.findViewById(R.id.bas_det_DisplayLayout);
			if(AppState.getInstance().vp_obj.PROFILEDET != null &&  AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO != null) {
				if (AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.TITLE != null) {
					mre_abt_me_title.setText(Constants.fromAppHtml(AppState.getInstance().vp_obj.PROFILEDET.PERSONALINFO.TITLE));
				}
				// Basic Details
				ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 1, AppState.getInstance().vp_obj, viewprofile_personalinfo, mVPListener);

				ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 2, AppState.getInstance().vp_obj, viewprofile_personalinfo, mVPListener);
			}else{
				ViewProfileUtil.getInstance().ConstructNotSpecified(getActivity(),viewprofile_personalinfo);
			}
			bas_det_Layout.setOnClickListener(this);
			// Religious ProfileItem
			viewprofile_religiousinfo = (TableLayout) v.findViewById(R.id.reg_info_DisplayLayout);
			if(AppState.getInstance().vp_obj.PROFILEDET != null && AppState.getInstance().vp_obj.PROFILEDET.RELIGIOUSINFO != null) {
				ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 3, AppState.getInstance().vp_obj, viewprofile_religiousinfo, mVPListener);
			}else{
				ViewProfileUtil.getInstance().ConstructNotSpecified(getActivity(),viewprofile_religiousinfo);
			}
			reg_info_Layout.setOnClickListener(this);
			viewprofile_professionalinfo = (TableLayout) v.findViewById(R.id.prof_info_DisplayLayout);
			if(AppState.getInstance().vp_obj.PROFILEDET != null && AppState.getInstance().vp_obj.PROFILEDET.PROFESSIONALINFO != null) {
				ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 5, AppState.getInstance().vp_obj, viewprofile_professionalinfo, mVPListener);
			}else{
				ViewProfileUtil.getInstance().ConstructNotSpecified(getActivity(), viewprofile_professionalinfo);
			}
			prof_info_Layout.setOnClickListener(this);
			// Location Info.
			viewprofile_locationinfo = (TableLayout) v.findViewById(R.id.loc_info_DisplayLayout);
			if(AppState.getInstance().vp_obj.PROFILEDET != null && AppState.getInstance().vp_obj.PROFILEDET.LOCATIONINFO != null) {
				ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 4, AppState.getInstance().vp_obj, viewprofile_locationinfo, mVPListener);
			}else{
				ViewProfileUtil.getInstance().ConstructNotSpecified(getActivity(), viewprofile_locationinfo);
			}
			loc_info_Layout.setOnClickListener(this);

			viewprofile_familyinfo = v.findViewById(R.id.fmly_det_DisplayLayout);
			if(AppState.getInstance().vp_obj.PROFILEDET != null && AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO != null) {
				if (AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.ABOUTFAMILYTITLE != null) {
					my_fmly_title.setText(Constants.fromAppHtml(AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.ABOUTFAMILYTITLE));
				}
				if(AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.ABOUTFAMILY != null) {
					// A blank or "not specified" (any case, after trimming) family description is
					// shown as the add_detail string. onClick compares the shown text with that
					// string to choose between AddDetailPopup and the editor. Example: "  Not
					// Specified " trims to a case-insensitive match, so a tap opens the popup.
					abt_my_fmly.setText(AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.ABOUTFAMILY.trim().equals("") ? activity.getResources().getString(R.string.add_detail) : Constants.fromAppHtml(AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.ABOUTFAMILY.trim().equalsIgnoreCase("Not specified") ? activity.getResources().getString(R.string.add_detail) : AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.ABOUTFAMILY));
				}
				ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 6, AppState.getInstance().vp_obj, viewprofile_familyinfo,
						mVPListener);
			}else{
				ViewProfileUtil.getInstance().ConstructNotSpecified(getActivity(), viewprofile_familyinfo);
			}
			fmly_det_Layout.setOnClickListener(this);
			abt_fmly_Layout.setOnClickListener(this);
			abt_my_fmly.setOnClickListener(this);

			viewprofile_hobbiesinfo = (TableLayout) v.findViewById(R.id.hoby_int_DisplayLayout);
			if(AppState.getInstance().vp_obj.PROFILEDET != null && AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO != null) {
				ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 12, AppState.getInstance().vp_obj, viewprofile_hobbiesinfo,
						mVPListener);
			}else{
				// Hobbies uses its own empty-state builder rather than ConstructNotSpecified.
				ViewProfileUtil.getInstance().ConstructHobbiesNotSpecified(getActivity(), viewprofile_hobbiesinfo);
			}
			hoby_int_Layout.setOnClickListener(this);


			// The HTML string resource becomes a spannable, and one character at a fixed offset is
			// replaced by the strict-filter drawable. The offset is 92 for an "en" device locale
			// and 114 otherwise, so it must follow the resource text. An offset past the text
			// length makes setSpan throw, and the catch below swallows it.
			Spanned strict_txt = Constants.fromAppHtml(activity.getResources().getString(R.string.strictfiltercontent));
			SpannableStringBuilder strict_txt_span = new SpannableStringBuilder(strict_txt);
			if(Constants.getcurrentlocaleofdevice(1).equals("en")){
				strict_txt_span.setSpan(new ImageSpan(activity, R.drawable.strict_filter_draw), 92, 93, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			}else{
				strict_txt_span.setSpan(new ImageSpan(activity, R.drawable.strict_filter_draw), 114, 115, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			}
			strict_filter_txt.setText(strict_txt_span, TextView.BufferType.SPANNABLE);
			strict_filter_btn.setOnClickListener(this);


		} catch (Exception e) {
			exe_track.TrackLog(e);
		}
	}

	/**
	 * Builds the partner preference sections. vp_obj and PROFILEDET are null-checked before
	 * ACCEPTABLEFLAG is read. That call sits outside the catch
	 * in ConstructUserProfile.
	 */
	private void ConstructPartnerProfile() {
		// Makes the partner block visible before it is filled, whichever branch is taken below.
		vp_partpref_total_layout.setVisibility(View.VISIBLE);

		partnerpref = v.findViewById(R.id.partnerpref);
		vp_pp_part_des_title = v.findViewById(R.id.vp_pp_part_des_tv);
		vp_pp_part_des_det_tv = v.findViewById(R.id.vp_pp_part_des_det_tv);
		TableLayout part_pref_bas_det_DisplayLayout = (TableLayout) v.findViewById(R.id.part_pref_bas_det_DisplayLayout);
		TableLayout part_pref_reg_info_DisplayLayout = (TableLayout) v.findViewById(R.id.part_pref_reg_info_DisplayLayout);
		TableLayout part_pref_prof_info_DisplayLayout = (TableLayout) v.findViewById(R.id.part_pref_prof_info_DisplayLayout);
		TableLayout part_pref_loc_info_DisplayLayout = (TableLayout) v.findViewById(R.id.part_pref_loc_info_DisplayLayout);

		if(AppState.getInstance().vp_obj != null) {
			// When ACCEPTABLEFLAG is 1, the old partner-detail tables are hidden and newPPLayout,
			// which opens a web page, is shown instead. Any other value leaves both at their
			// layout defaults.
			if (AppState.getInstance().vp_obj.PROFILEDET != null && AppState.getInstance().vp_obj.PROFILEDET.ACCEPTABLEFLAG == 1) {
				vp_partpref_details_layout.setVisibility(View.GONE);
				newPPLayout.setVisibility(View.VISIBLE);
			}
		}

		// Partner Basic Details
		if(AppState.getInstance().vp_obj != null && AppState.getInstance().vp_obj.PROFILEDET != null && AppState.getInstance().vp_obj.PROFILEDET.MEMBERPREF != null) {
			// Sections 7 to 10 each fill one partner table; unlike the personal sections they pass
			// the extra "2" argument.
			ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 7, AppState.getInstance().vp_obj, part_pref_bas_det_DisplayLayout, mVPListener,"2");
			part_pref_bas_det_Layout.setOnClickListener(this);
			// Partner Religious Details

			ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 8, AppState.getInstance().vp_obj, part_pref_reg_info_DisplayLayout, mVPListener,"2");
			part_pref_reg_info_Layout.setOnClickListener(this);

			// Partner Professional Details
			ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 9, AppState.getInstance().vp_obj, part_pref_prof_info_DisplayLayout, mVPListener,"2");
			part_pref_prof_info_Layout.setOnClickListener(this);

			// Partner Location Details
			ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 10, AppState.getInstance().vp_obj, part_pref_loc_info_DisplayLayout, mVPListener,"2");
			part_pref_loc_info_Layout.setOnClickListener(this);
			// newPPLayout becomes tappable only in this branch, when MEMBERPREF exists.
			newPPLayout.setOnClickListener(this);

			// Partner Description
			if(AppState.getInstance().vp_obj.PROFILEDET.MEMBERPREF.PARTNERDESCLABEL != null) {
				vp_pp_part_des_title.setText(Constants.fromAppHtml(AppState.getInstance().vp_obj.PROFILEDET.MEMBERPREF.PARTNERDESCLABEL));
			}
			if (AppState.getInstance().vp_obj.PROFILEDET.MEMBERPREF.PARTNERDESCRIPTION !=null ) {
				// A description that is blank after trimming, or missing, shows "Not Specified" in
				// place of the HTML text.
				vp_pp_part_des_det_tv.setText(Constants.fromAppHtml(AppState.getInstance().vp_obj.PROFILEDET.MEMBERPREF.PARTNERDESCRIPTION.trim().equals("") ? "Not Specified" : AppState.getInstance().vp_obj.PROFILEDET.MEMBERPREF.PARTNERDESCRIPTION));
			} else {
				vp_pp_part_des_det_tv.setText("Not Specified");
			}
		}
		else
		{
			// Uses this class's ConstructNotSpecified rather than the ViewProfileUtil one; the
			// section headers stay tappable so the member can still add preferences.
			ConstructNotSpecified(part_pref_bas_det_DisplayLayout);
			ConstructNotSpecified(part_pref_reg_info_DisplayLayout);
			ConstructNotSpecified(part_pref_prof_info_DisplayLayout);
			ConstructNotSpecified(part_pref_loc_info_DisplayLayout);
			part_pref_bas_det_Layout.setOnClickListener(this);
			part_pref_reg_info_Layout.setOnClickListener(this);
			part_pref_prof_info_Layout.setOnClickListener(this);
			part_pref_loc_info_Layout.setOnClickListener(this);
		}

		vp_pp_part_des_Layout.setOnClickListener(this);
		// A value of 5 only moves focus to the partner block and is reset before the chain below.
		// Values 1 to 3 focus a partner section and click it, which starts ActivityEditProfile at
		// once. A value of 4 focuses and clicks the whole partner block.
		if(open_frag_intent == 5){
			vp_partpref_total_layout.setFocusableInTouchMode(true);
			vp_partpref_total_layout.requestFocus();
			open_frag_intent = 0;
		}



		if(open_frag_intent == 1){
			part_pref_loc_info_Layout.setFocusableInTouchMode(true);
			part_pref_loc_info_Layout.requestFocus();
			part_pref_loc_info_Layout.performClick();
			open_frag_intent = 0;
		}else if (open_frag_intent == 2){
			part_pref_prof_info_Layout.setFocusableInTouchMode(true);
			part_pref_prof_info_Layout.requestFocus();
			part_pref_prof_info_Layout.performClick();
			open_frag_intent = 0;
		}else if (open_frag_intent == 3){
			part_pref_reg_info_Layout.setFocusableInTouchMode(true);
			part_pref_reg_info_Layout.requestFocus();
			part_pref_reg_info_Layout.performClick();
			open_frag_intent = 0;
		}else if (open_frag_intent == 4){
			vp_partpref_total_layout.setFocusableInTouchMode(true);
			vp_partpref_total_layout.requestFocus();
			vp_partpref_total_layout.performClick();
			open_frag_intent = 0;
		}

		//bind equality widget view
		updateEqualityViews();
	}

	/**
	 * Adds one styled row reading "Not Specified"; each call appends another row. The padding
	 * values are raw pixels.
	 */
	private void ConstructNotSpecified(TableLayout profDetails) {
		TextView field_name = new TextView(getActivity().getApplicationContext());
		field_name.setTextAppearance(getActivity().getApplicationContext(), R.style.VP_PageInfoText);
		field_name.setPadding(7, 4, 7, 4);
		field_name.setText("Not Specified");
		profDetails.addView(field_name);
	}


	@Override
	public void onReceiveError(int requestCode, String errCode) {

	}

	@Override
	public void onReceiveResult(int requestCode, Response response, String matriid) {
		// Only request 1048 is handled. The parsed response replaces the shared vp_obj, but only
		// the identity and equality rows are redrawn here; the section tables keep their earlier
		// content. The isAdded check protects the getActivity cast inside updateEqualityViews. A
		// parse IOException is printed, and vp_obj keeps its old value.
		if (response != null && !response.equals("")) {
			try{
				switch (requestCode) {

					case 1048:
						AppState.getInstance().vp_obj = ApiClient.getInstance().parseBody(response, ViewProfileResponse.class);

							if (isAdded()) {
								updateEqualityViews();
							}

						break;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	@Override
	public void InvokeRequestDialog(String url, String params, View mView) {

	}

	@SuppressLint("DefaultLocale")
	@Override
	public void onClick(View v) {
		GA_EventLabelType = 1;
		switch (v.getId()) {

			case R.id.bas_det_Layout :
				Intent intent = new Intent(getActivity().getApplicationContext(),ActivityEditProfile.class);
				intent.putExtra("editpart",2);
				// Each extra read from OwnProfileEdit means this fragment fails with a
				// ClassCastException if hosted by any other activity.
				intent.putExtra("TRUST_BADGE_STATS", ((OwnProfileEdit)getActivity()).mIdentityStats);
				startActivityForResult(intent, 20);
				break;

			case R.id.get_identity_btn_lay:
				AnalyticsManager.sendEvent("TrustBadgePromo", "trust badge promo source", "EP-BasDet-GetIdBadge-Click");
				((OwnProfileEdit)getActivity()).registerUploadReceiver();
				intent = new Intent(getActivity().getApplicationContext(), TrustBadgeTabsActivity.class);
				intent.putExtra("FromPage", "Intermediate");
				startActivity(intent);
				break;

			case R.id.reg_info_Layout :

				intent = new Intent(getActivity().getApplicationContext(),ActivityEditProfile.class);
				intent.putExtra("editpart",3);
				startActivityForResult(intent, 20);
				break;
			case R.id.loc_info_Layout :
				intent = new Intent(getActivity().getApplicationContext(),ActivityEditProfile.class);
				intent.putExtra("editpart",4);
				intent.putExtra("TRUST_BADGE_STATS", ((OwnProfileEdit)getActivity()).mProfileBadgeStats);
				startActivityForResult(intent, 20);
				break;
			case R.id.prof_info_Layout :
				intent = new Intent(getActivity().getApplicationContext(),ActivityEditProfile.class);
				intent.putExtra("editpart",5);
				intent.putExtra("TRUST_BADGE_STATS", ((OwnProfileEdit)getActivity()).mEducationStats);
				intent.putExtra("TRUST_BADGE_SALARY_STATS", ((OwnProfileEdit)getActivity()).mSalaryStats);
				startActivityForResult(intent, 20);
				break;
			case R.id.abt_fmly_Layout :
			case R.id.abt_fmly_det_tv :
				// Matches the family text against the same add_detail string set in
				// ConstructUserProfile, ignoring case. The popup is started on the activity with
				// request code 111, so its result goes to the host and not to this fragment.
				if(abt_my_fmly.getText().toString().equalsIgnoreCase(String.valueOf(Constants.fromAppHtml(getActivity().getResources().getString(R.string.add_detail))))) {
					intent = new Intent(activity, AddDetailPopup.class);
					intent.putExtra("ADDDETAIL", "5");
					intent.putExtra("From","EditProfile");
					activity.startActivityForResult(intent, 111);
					AnalyticsManager.sendEvent("Update About My Family Info", "EditProfile",  "About Family");
				}else{
					intent = new Intent(getActivity().getApplicationContext(),ActivityEditProfile.class);
					intent.putExtra("editpart",7);
					startActivityForResult(intent, 20);
				}
				break;
			case R.id.fmly_det_Layout :
				intent = new Intent(getActivity().getApplicationContext(),ActivityEditProfile.class);
				intent.putExtra("editpart",6);
				startActivityForResult(intent, 20);
				break;
			case R.id.mre_abt_me_Layout :
				intent = new Intent(getActivity().getApplicationContext(),ActivityEditProfile.class);
				intent.putExtra("editpart",1);
				startActivityForResult(intent,20);
				break;
			case R.id.newPPLayout :
					try {
						// Nothing opens when the web-apps base URL is empty. Example: base "B"
						// gives "B/16/" plus the encoded form of {"InApp":1} plus "/".
						// JSONException can come only from put.
						String mAuthenticKey = AppState.getInstance().getWebAppsBaseUrl();
						if (!mAuthenticKey.equals("")) {
							JSONObject MyObj = new JSONObject();
							MyObj.put("InApp",1);
							String url = mAuthenticKey + "/16/" + Config.getInstance().bmUrlEncode(MyObj.toString()) + "/";
							Intent pp_intent = new Intent(activity, WebAppsActivity.class);
							pp_intent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, url);
							pp_intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MAILBOX);
							activity.startActivity(pp_intent);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
			case R.id.part_pref_bas_det_Layout :
				intent = new Intent(getActivity().getApplicationContext(),ActivityEditProfile.class);
				intent.putExtra("editpart",9);
				intent.putExtra("PCSCardPosition",PCSCardPosition);
				startActivityForResult(intent, 20);
				break;
			case R.id.part_pref_reg_info_Layout :
				intent = new Intent(getActivity().getApplicationContext(),ActivityEditProfile.class);
				intent.putExtra("editpart",91);
				intent.putExtra("PCSCardPosition",PCSCardPosition);
				startActivityForResult(intent, 20);
				break;
			case R.id.part_pref_prof_info_Layout :
				intent = new Intent(getActivity().getApplicationContext(),ActivityEditProfile.class);
				intent.putExtra("editpart",10);
				intent.putExtra("PCSCardPosition",PCSCardPosition);
				startActivityForResult(intent, 20);
				break;
			case R.id.part_pref_loc_info_Layout :
				intent = new Intent(getActivity().getApplicationContext(),ActivityEditProfile.class);
				intent.putExtra("editpart",11);
				intent.putExtra("PCSCardPosition",PCSCardPosition);
				startActivityForResult(intent, 20);
				break;
			case R.id.vp_pp_part_des_Layout :
				intent = new Intent(getActivity().getApplicationContext(),ActivityEditProfile.class);
				intent.putExtra("editpart",12);
				intent.putExtra("PCSCardPosition",PCSCardPosition);
				startActivityForResult(intent, 20);
				break;
			case R.id.hoby_int_Layout :

					try {
						String mAuthenticKey = AppState.getInstance().getWebAppsBaseUrl();
						if (!mAuthenticKey.equals("")) {
							JSONObject MyObj = new JSONObject();
							MyObj.put("InApp",1);
							MyObj.put("fromsection", "hobbies");
							Intent mailProfiles = new Intent(getActivity().getApplicationContext(), WebAppsActivity.class);
							// Same scheme as newPPLayout but with path segment 17 and a
							// "fromsection" key set to "hobbies".
							String url = mAuthenticKey + "/17/" + Config.getInstance().bmUrlEncode(MyObj.toString()) + "/";

							mailProfiles.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, url);
							mailProfiles.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MAILBOX);
							startActivity(mailProfiles);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;

			case R.id.strict_filter_btn :
				intent = new Intent(getActivity().getApplicationContext(), StrictFliterActivityNew.class);
				Bundle bundle = new Bundle();
				// edit_profile_data may be null here; it is nested as "APIResults" inside a
				// Bundle, which is itself the "EDITPROFILEDATA" extra.
				bundle.putString("APIResults",edit_profile_data);
				intent.putExtra("EDITPROFILEDATA", bundle);
				startActivityForResult(intent, 20);
				break;

			case R.id.tvAddEquality:
				//to read the pref value
				Context context = BmAppstate.getInstance().getContext();
				// EqualityGiven "1" in the "RememberPassword" preferences only changes which
				// analytics label is sent. Both paths open the same screen, and its request code
				// 1402 triggers updateEqualityViews in onActivityResult.
				String EqualityGiven = context.getSharedPreferences("RememberPassword", Context.MODE_PRIVATE).getString("EqualityGiven", "0");
				if (EqualityGiven.equals("1")) {
					//already given
					AnalyticsManager.sendEvent("Edit profile", "Equality Survey", "Change Opinion");
				} else {
					AnalyticsManager.sendEvent("Edit profile", "Equality Survey", "Add Opinion");
				}

				Intent equalIntent = new Intent(getActivity(), EqualityIntermediateActivity.class);
				startActivityForResult(equalIntent, 1402);
				break;
		}
	}


	/**
	 * With a network, EditProfileDetails is reset to 0 and the request is posted 1000 ms later on
	 * a Handler created on the calling thread, so this must be called from a thread with a Looper.
	 * The response arrives as request 1048 in onReceiveResult. Without a network, only the problem
	 * is reported and VIEW_PROFILE_FLAG is set.
	 */
	public void callownprofile()
	{
		if (Config.getInstance().isNetworkAvailable()) {
			AppState.getInstance().EditProfileDetails = 0;

			handler = new Handler();
			handler.postDelayed(new BMThread() {
				@Override
				public void run() {

					// The URL uses the upper-cased member id, while the first call argument joins
					// the id as stored with "~" and APPVERSIONCODE.
					String tmpUrl = new ApiUrlBuilder().buildUrl("OwnProfile", new String[]{AppState.getInstance().getMemberMatriID().toUpperCase()});
					Call<ViewProfileResponse> call = RetroApiCall.appownprofile(AppState.getInstance().getMemberMatriID()+"~"+Constants.APPVERSIONCODE ,Constants.constructApiUrlMap(tmpUrl));
					ApiClient.getInstance().enqueueRequest(call, mListener, 1048);
				}
			}, 1000);
		}
		else {
			Config.getInstance().reportNetworkProblem();
			AppState.getInstance().VIEW_PROFILE_FLAG = true;
		}
	}


	/**
	 * Looks up the platform's "status_bar_height" dimension by name; returns 0 when the platform
	 * does not define it.
	 */
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the equality screen's result (1402) is handled, and any exception while redrawing
		// is ignored.
		switch (requestCode) {
			case 1402:
				try {
					updateEqualityViews();
				} catch (Exception ex) {

				}
				break;
		}
	}

	/**
	 * The identity prompt and its divider show only when the host's mIdentityAddedOrNot is "0".
	 * The equality row is shown only for member gender "M" (any case). An EqualityGiven of "0"
	 * gives a bold label and a filled add-opinion button. A value of "1" gives a normal label and
	 * a transparent, orange change-opinion button. Any other value hides the row. Called from
	 * ConstructPartnerProfile, onReceiveResult and onActivityResult.
	 */
	private void updateEqualityViews() {
		    identity_Layout.setVisibility(((OwnProfileEdit) getActivity()).mIdentityAddedOrNot.equals("0") ? View.VISIBLE : View.GONE);
		    identityDivider.setVisibility(((OwnProfileEdit) getActivity()).mIdentityAddedOrNot.equals("0") ? View.VISIBLE : View.GONE);
		    identity_btn_Lay.setOnClickListener(this);

			if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
				//read pref value
				Context context = BmAppstate.getInstance().getContext();
				String EqualityGiven = context.getSharedPreferences("RememberPassword", Context.MODE_PRIVATE).getString("EqualityGiven", "0");
				switch (EqualityGiven) {
					case "0":
						rlEquality.setVisibility(View.VISIBLE);
						equalityDivider.setVisibility(View.VISIBLE);
						tvEqualityLbl.setTypeface(null, Typeface.BOLD);
						tvAddEquality.setText(getString(R.string.add_opinion));
						tvAddEquality.setBackgroundResource(R.drawable.bm_commonbtn);
						tvAddEquality.setTextColor(Color.WHITE);
						break;
					case "1"://equality responded
						rlEquality.setVisibility(View.VISIBLE);
						equalityDivider.setVisibility(View.VISIBLE);
						tvEqualityLbl.setTypeface(null, Typeface.NORMAL);
						tvAddEquality.setText(getString(R.string.change_opinion));
						tvAddEquality.setBackgroundColor(Color.TRANSPARENT);
						tvAddEquality.setTextColor(ContextCompat.getColor(getActivity(), R.color.bm_orange));
						break;
					default:
						rlEquality.setVisibility(View.GONE);
						equalityDivider.setVisibility(View.GONE);
						break;
				}
			} else {
				rlEquality.setVisibility(View.GONE);
				equalityDivider.setVisibility(View.GONE);
			}

	}

	/**
	 * Posting with zero delay moves the work to a later main-thread message, after work already
	 * queued, such as the pending layout pass. Without fromBadge it scrolls the host's editscroll
	 * so partnerpref sits just below the status and action bars. Example: status bar 63 px, action
	 * bar 147 px and partnerpref at screen y 1500 give scrollTo(0, 1290).
	 */
	public void scrollToPP(){
		if(loadType==1) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {

					if (!isAdded())
						return;
						int actionBarHeight = 0;

						TypedValue tv = new TypedValue();
						if (activity.getApplicationContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
							actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
						}

						int[] coords = new int[2];
						// With fromBadge set, it clicks the location section, which opens
						// ActivityEditProfile with editpart 4, instead of scrolling.
						if (getArguments().getInt("fromBadge", 0) == 1) {
							loc_info_Layout.performClick();
						}else{
							int diff = getStatusBarHeight() + actionBarHeight;
							partnerpref.getLocationOnScreen(coords);
							int absoluteLeft = coords[0];
							int absoluteTop = coords[1];
							((OwnProfileEdit) getActivity()).editscroll.scrollTo(0, (absoluteTop - diff));
						}
				}
				}, 0);
		}

	}

}
