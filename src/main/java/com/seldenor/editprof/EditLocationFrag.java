/*
 * Lets the user edit their residence location (country, state, city, citizenship, resident status
 * and ancestral origin) as one section of the edit-profile screen. onActivityCreated schedules a
 * fetch of the saved values, request 1029. The response fills the local option lists and decides,
 * per country, whether state and city are picked from a list or typed. Tapping a row stores a
 * ListAdapter and a loadType in the shared AppState and asks the host ActivityEditProfile to open
 * its side menu; the host then hands the picked item to FillUserSelectedVal, which uses that
 * loadType to find the field. Save validates, posts request 1129, and the city list is fetched on
 * demand with request 1108; all three answers return through onReceiveResult or onReceiveError,
 * keyed by those codes.
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.registration.LocalData;
import com.seldenor.trustbadge.DismissCallBackInterface;
import com.google.android.material.textfield.TextInputLayout;

import app.dialog.DialogManager;
import app.model.CityListResponse2;
import app.model.EditProfileResponse;
import app.model.LocationResponse;
import app.params.ApiUrlBuilder;
import app.payment.SearchFilterState;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as its own ResultCallback, so every network answer comes back here, and as the click
 * listener for every tappable row, the save button and the retry layout.
 */
public class EditLocationFrag extends Fragment implements ResultCallback, View.OnClickListener, AdapterView.OnItemSelectedListener
{
	private static final String TAG = "EditLocationFrag";
	/**
	 * The "row" fields open pick lists, while the "freetxt" fields and edit_ancest_org_txt are
	 * typed in; for state and city only one of each pair is visible at a time.
	 */
	private EditText edit_country_row, edit_state_row, edit_state_freetxt_row, edit_city_row, edit_city_freetxt_row, edit_ancest_org, citiship_row, resident_status_row;
	private EditText edit_ancest_org_txt;
	/**
	 * Every list except ancestral_state gets a placeholder entry with key 0 at index 0 when it is
	 * built, so an unanswered field keeps key 0, which validation rejects.
	 */
	private ArrayList<ArrayClass> countryArrayList, stateArrayList, cityArrayList, citizenshipList, residentStatusList, ancestral_state, ancestral_mothertonge;
	/**
	 * freeStateVisi and freeCityVisi are true when the typed field is shown instead of the list;
	 * they are set only by the two showHide methods and decide which value the save sends.
	 */
	private boolean freeStateVisi = false, freeCityVisi = false,fromunified_ancestralorigin;
	private View view;
	private String ValidateMsg = "";
	/**
	 * These hold the keys of the chosen entries, with 0 meaning none. OLDCOUNTRYSELECTED keeps the
	 * country loaded from the server; it is sent with the new one and compared with it after a
	 * successful save.
	 */
	private int COUNTRYSELECTED, OLDCOUNTRYSELECTED, CITIZENSHIP, RESIDENTSTATUS,ANCESTRAL_STATE;
	/**
	 * RESIDINGSTATE and RESIDINGCITYID are list keys. RESIDINGAREA and RESIDINGCITY hold the typed
	 * values loaded from the server. A country change resets all four.
	 */
	private int RESIDINGSTATE = 0, RESIDINGCITYID = 0;
	private String RESIDINGAREA = "", RESIDINGCITY = "";
	/**
	 * Created on the main thread in onActivityCreated, so the delayed Runnables that start each
	 * request also run on that thread.
	 */
	private Handler handler;
	private LinearLayout progressBar,edit_try_again_layout;
	/**
	 * Created once and reused by every save; each save writes its keys into it again before
	 * posting.
	 */
	private ArrayMap<String, String> nameValuePairs;
	private Activity activity;
	private ExceptionTrack exe_track = ExceptionTrack.getInstance();
	/**
	 * Retrofit proxy for the API interface, created when the fragment object is constructed.
	 */
	private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
	/**
	 * Passed to every enqueueRequest call so that answers are routed to onReceiveResult and
	 * onReceiveError.
	 */
	private final ResultCallback mListener = this;
	/** Countries whose state is picked from a list instead of typed in */
	private List<Integer> array_find;
	private TextInputLayout resident_status_row_parent,edit_state_row_parent,edit_state_freetxt_row_parent,edit_city_row_parent,edit_city_freetxt_row_parent,edit_ancest_org_parent,edit_ancest_org_txt_parent;
	/**
	 * The value "1" switches the post-save flow to the trust badge path when the country has
	 * changed.
	 */
	private String mBadgeStatusStr = "";
	/**
	 * ANCESTRALSTATE and ANCESTRALSTATEOLD hold the typed ancestral origin that came from the
	 * server. ANCESTRALSTATENEW holds the list field text captured at save time; it is compared
	 * with the old value on success.
	 */
	private String ANCESTRALSTATE = "",ANCESTRALSTATEOLD = "",ANCESTRALSTATENEW="";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = inflater.inflate( R.layout.edit_location_detail_textinputlyt, container, false );
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// onAttach normally sets this already; the check covers the case where it is still null.
		if (activity == null) {
			activity = getActivity();
		}
		handler = new Handler();
		progressBar = ( LinearLayout ) view.findViewById( R.id.ProgressBar );
		// Setting even a null listener makes the overlay clickable, so while a request runs it
		// takes the touches meant for the rows beneath it.
		progressBar.setOnClickListener(null);
		resident_status_row_parent = ( TextInputLayout ) view.findViewById(R.id.resident_status_row_parent);
		edit_state_row_parent = ( TextInputLayout ) view.findViewById(R.id.edit_state_row_parent);
		edit_state_freetxt_row_parent = ( TextInputLayout ) view.findViewById(R.id.edit_state_freetxt_row_parent);
		edit_city_row_parent = ( TextInputLayout ) view.findViewById(R.id.edit_city_row_parent);
		edit_city_freetxt_row_parent = ( TextInputLayout ) view.findViewById(R.id.edit_city_freetxt_row_parent);
		edit_country_row = ( EditText ) view.findViewById( R.id.edit_country_row );
		edit_country_row.setOnClickListener( this );
		edit_state_row = ( EditText ) view.findViewById( R.id.edit_state_row );
		edit_state_row.setOnClickListener( this );
		edit_state_freetxt_row = ( EditText ) view.findViewById( R.id.edit_state_freetxt_row );
		edit_city_row = ( EditText ) view.findViewById( R.id.edit_city_row );
		edit_city_row.setOnClickListener(this);
		edit_city_freetxt_row = ( EditText ) view.findViewById( R.id.edit_city_freetxt_row );
		citiship_row = ( EditText ) view.findViewById( R.id.citiship_row );
		citiship_row.setOnClickListener(this);
		resident_status_row = ( EditText ) view.findViewById( R.id.resident_status_row );
		resident_status_row.setOnClickListener(this);
		edit_try_again_layout = ( LinearLayout ) view.findViewById(R.id.try_again_layout);
		edit_ancest_org_txt_parent = ( TextInputLayout ) view.findViewById(R.id.edit_ancest_org_txt_parent);
		edit_ancest_org_parent = ( TextInputLayout ) view.findViewById(R.id.edit_ancest_org_parent);
		edit_ancest_org = ( EditText ) view.findViewById( R.id.edit_ancest_org );
		edit_ancest_org.setOnClickListener(this);
		edit_ancest_org_txt = ( EditText ) view.findViewById( R.id.edit_ancest_org_txt );
		TextView edit_save = ( TextView ) view.findViewById(R.id.edit_save);
		edit_save.setOnClickListener(this);
		// Starts with room for two entries; ArrayMap grows as constructLocationUrl adds its
		// fields.
		nameValuePairs = new ArrayMap<String, String>(2);
		// Membership in this fixed-size list decides, in showHideFreeStateVisi and
		// validateLocationFrag, whether the state is chosen from a list.
		array_find =Arrays.asList(222, 98, 195, 13, 39 ,221 ,80 , 220,161,17,18,173,129,114,185,189);

		// getArguments() is used without a null check, so the fragment must be created with an
		// arguments bundle.
		if (this.getArguments().getString("badge_status") != null)
			mBadgeStatusStr = this.getArguments().getString("badge_status");
		// If the argument is missing, getBoolean returns false and the ancestral field takes no
		// focus.
		fromunified_ancestralorigin = this.getArguments().getBoolean("fromunified_ancestralorigin");
		if(fromunified_ancestralorigin)
			edit_ancest_org.requestFocus();


		// The request is only posted with a delay, so it is sent after this method returns, and
		// therefore after loadAncestraloriginList below has filled ancestral_state, which the 1029
		// handler reads.
		callEditWebService();

		/* Handled ancestral origin changes here */
		ancestral_state = new ArrayList<ArrayClass>();
		loadAncestraloriginList();
	}

	/**
	 * With no network, nothing is scheduled; the retry layout appears, and tapping it calls this
	 * method again once the network is back.
	 */
	private void callEditWebService()
	{
		if (Config.getInstance().isNetworkAvailable()) {
			progressBar.setVisibility(View.VISIBLE);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {

					StringBuilder builder = new StringBuilder();
					// UiUtils writes the leading part of the path value, then "~" and the app
					// version code are appended to it.
					UiUtils.appendMatriIdAndString(builder, "~");
					// Section number "4" is the same value the save sends as EDITFORM, so the
					// fetch and the update both refer to this location section.
					Call<LocationResponse> call = RetroApiCall.fetchprofilelocation(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("editpproffetch",
							new String[]{"4",
									"editpproffetch"})));
					// Request code 1029 is how onReceiveResult, its catch block and onReceiveError
					// recognise this answer.
					ApiClient.getInstance().enqueueRequest(call, mListener, 1029);

				}
			}, 600);
		} else {
			edit_try_again_layout.setVisibility(View.VISIBLE);
			edit_try_again_layout.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v)
	{
		// Refreshed on each tap because the cached activity may still be null when the fragment is
		// first attached.
		if (activity == null) activity = getActivity();
		switch (v.getId())
		{
			// countryArrayList is built only by the 1029 handler, so until the fetch succeeds this
			// row shows a toast instead of a list.
			case R.id.edit_country_row:
				if (countryArrayList != null)
				{
					AppState.getInstance().isFromRefineSearch = false;
					AppState.getInstance().Search_Array_List_Adpter = new ListAdapter( activity, countryArrayList, COUNTRYSELECTED );
					// Each list tap sets a distinct loadType (6, 8, 9, 51, 120 or 69);
					// FillUserSelectedVal reads it back later to know which field the pick belongs
					// to.
					AppState.getInstance().loadType = 6;
					((ActivityEditProfile)activity).loadRightMenu(1);
				}
				else
					Config.getInstance().showToast( activity, "Unable to load" );
				break;
			case R.id.edit_state_row:
				// The state list is dropped on every country change, so it is rebuilt here from
				// local data for the current COUNTRYSELECTED.
				if (stateArrayList == null)
					loadState();
				AppState.getInstance().Search_Array_List_Adpter = new ListAdapter( activity, stateArrayList, RESIDINGSTATE );
				AppState.getInstance().loadType = 8;
				((ActivityEditProfile)activity).loadRightMenu(1);
				break;
			case R.id.edit_city_row:
				// A city can be picked only after a state: the state text must be non-empty and
				// must not equal "-Select-".
				if (edit_state_row.getText() != null && (!edit_state_row.getText().toString().isEmpty()) && !(edit_state_row.getText().toString().equalsIgnoreCase("-Select-"))) {
					if (cityArrayList == null) {
						// With no cached list, the adapter is cleared and the menu is opened
						// before loadcity runs; the 1108 handler installs the adapter later. When
						// offline, only the adapter and loadType change.
						AppState.getInstance().Search_Array_List_Adpter = null;
						AppState.getInstance().loadType = 9;
						if (Config.getInstance().isNetworkAvailable()) {
							((ActivityEditProfile)activity).loadRightMenu(1);
							loadcity();
						}

					} else {
						// A cached list is reused, with the current city key passed in as the
						// selected entry.
						AppState.getInstance().Search_Array_List_Adpter = new ListAdapter( activity, cityArrayList, RESIDINGCITYID );
						AppState.getInstance().loadType = 9;
						((ActivityEditProfile)activity).loadRightMenu(1);
					}
				} else {
					Config.getInstance().showToast(activity,getResources().getString(R.string.state_error_txt));
				}
				break;
			case R.id.citiship_row:
				if (citizenshipList != null)
				{
					AppState.getInstance().isFromRefineSearch = false;
					AppState.getInstance().Search_Array_List_Adpter = new ListAdapter( activity, citizenshipList, CITIZENSHIP );
					AppState.getInstance().loadType = 51;
					((ActivityEditProfile)activity).loadRightMenu(1);
				}
				else
				{
					Config.getInstance().showToast( activity, "Unable to load" );
				}
				break;
			case R.id.resident_status_row:
				if (residentStatusList != null)
				{
					AppState.getInstance().Search_Array_List_Adpter = new ListAdapter( activity, residentStatusList, RESIDENTSTATUS );
					AppState.getInstance().loadType = 120;
					((ActivityEditProfile)activity).loadRightMenu(1);
				}
				else
				{
					Config.getInstance().showToast( activity, "Unable to load" );
				}
				break;
			case R.id.edit_save:
				// On failure, validateLocationFrag has already placed the reason in ValidateMsg,
				// and that is what the toast shows.
				boolean VarBasicDetailsValidation = validateLocationFrag();
				if (VarBasicDetailsValidation)
				constructLocationUrl();
				else
				Config.getInstance().showToast( activity, ValidateMsg );
				break;
			case R.id.edit_ancest_org:
				if (ancestral_state != null) {
					AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, ancestral_state, ANCESTRAL_STATE);
					AppState.getInstance().loadType = 69;
					((ActivityEditProfile) activity).loadRightMenu(1);
				}else {
					Config.getInstance().showToast(activity, "Unable to load");
				}
				break;
			case R.id.try_again_layout:
				// Without a network, the retry layout stays visible and keeps its listener, so the
				// user can tap it again.
				if (Config.getInstance().isNetworkAvailable()) {
					edit_try_again_layout.setVisibility(View.GONE);
					edit_try_again_layout.setOnClickListener(null);
					callEditWebService();
				}
				break;
		}
	}
	/*Initialize user selected value*/
	public void FillUserSelectedVal( ArrayClass arrayclass )
	{
		// loadType still holds the value set when the list was opened in onClick or in the 1108
		// handler. setHtmlAndGetKey writes the item text into the field and returns the item key.
		switch (AppState.getInstance().loadType)
		{
			case 6:
				COUNTRYSELECTED = UiUtils.setHtmlAndGetKey(arrayclass, edit_country_row);
				/**Based on country need to change other views*/
				showHideFreeStateVisi();
				showHideCityVisi();
				RESIDINGAREA = "";
				RESIDINGSTATE = 0;
				RESIDINGCITY = "";
				RESIDINGCITYID = 0 ;
				if (freeStateVisi)
				{
					edit_state_freetxt_row.setText( "" );
				}
				else
				{
					// The state list is set to null, not just cleared, so the next tap on the
					// state row rebuilds it for the new country in loadState.
					UiUtils.setEditTextFromResource(activity,R.string.select_,edit_state_row);
					if (stateArrayList != null)
						stateArrayList.clear();
					stateArrayList = null;
				}
				if (freeCityVisi)
				{
					edit_city_freetxt_row.setText( "" );
				}
				else
				{
					UiUtils.setEditTextFromResource(activity,R.string.select_,edit_city_row);
					if (cityArrayList != null)
						cityArrayList.clear();
					cityArrayList = null;
				}
				// Resident status is reset because its options depend on the country. If
				// enableDisableResStatus keeps the row visible, the placeholder text for key 0 is
				// shown.
				RESIDENTSTATUS = 0;
				if (enableDisableResStatus())
					showResidentTxt();
				break;
			case 8:
				// A new state makes the chosen city invalid, so the city is reset in the same way
				// as on a country change.
				RESIDINGSTATE = UiUtils.setHtmlAndGetKey(arrayclass, edit_state_row);
				RESIDINGCITY = "";
				RESIDINGCITYID = 0;
				if (freeCityVisi) {
					edit_city_freetxt_row.setText("");
				} else {
					UiUtils.setEditTextFromResource(activity,R.string.select_,edit_city_row);
					if (cityArrayList != null)
						cityArrayList.clear();
					cityArrayList = null;
				}
				break;
			case 9:
				RESIDINGCITYID = UiUtils.setHtmlAndGetKey(arrayclass, edit_city_row);
				break;
			case 51:
				CITIZENSHIP = UiUtils.setHtmlAndGetKey(arrayclass, citiship_row);
				// The citizenship change is compared with the country again: equal keys, except
				// for country 220, set the status to 1 and hide the row.
				RESIDENTSTATUS = 0;
				if (enableDisableResStatus())
				showResidentTxt();
				break;
			case 120:
				RESIDENTSTATUS = UiUtils.setHtmlAndGetKey(arrayclass, resident_status_row);
				break;
			case 69:
				ANCESTRAL_STATE = UiUtils.setHtmlAndGetKey(arrayclass,edit_ancest_org);
				// Key 999 reveals an empty typed ancestral field; every other key hides it.
				// constructLocationUrl also sends the typed text when the key is 999.
				if(ANCESTRAL_STATE == 999 ) {
					edit_ancest_org_txt.setText("");
					edit_ancest_org_txt.setVisibility(View.VISIBLE);
					edit_ancest_org_txt_parent.setVisibility(View.VISIBLE);
				} else {
					edit_ancest_org_txt.setVisibility(View.GONE);
					edit_ancest_org_txt_parent.setVisibility(View.GONE);
				}
				break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
	{
		// Position is turned into a key by adding one, so position 0 gives status 1.
		switch (view.getId())
		{
			case R.id.resident_status_row:
				RESIDENTSTATUS = pos + 1;
				break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0)
	{

	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// Caches the host as soon as the fragment is attached, before onActivityCreated runs.
		activity = getActivity();
	}

	/*Construct url for submitting location details*/
	private void constructLocationUrl()
	{
		// Request fields are added in order: identity and app fields, then the location values,
		// then form, target profile and language. The request is posted once all of them are in
		// place.
		UiUtils.putMatriId(nameValuePairs,"MATRIID");
		nameValuePairs.put( "OUTPUTTYPE","2");
		nameValuePairs.put( "APPTYPE",Integer.toString(Constants.APPTYPE) );
		UiUtils.putEncodedMatriId(nameValuePairs,"ENCID");
		UiUtils.putTokenId(nameValuePairs,"TOKENID");
		UiUtils.putDoubleString(Constants.APPVERSION,nameValuePairs,"APPVERSION");
		nameValuePairs.put( "APPVERSIONCODE",Integer.toString(Constants.APPVERSIONCODE) );
		// The new country key, the separator "!~!" and OLDCOUNTRYSELECTED are handed to
		// putBuilderInt, which fills memcountry, so the update carries both the new and the old
		// country.
		UiUtils.putBuilderInt(new StringBuilder().append(COUNTRYSELECTED).append("!~!"),OLDCOUNTRYSELECTED,nameValuePairs,"memcountry");
		UiUtils.putBuilderInt(UiUtils.newBuilderFrom(""),CITIZENSHIP,nameValuePairs,"memcitizen");
		UiUtils.putBuilderInt(UiUtils.newBuilderFrom(""),RESIDENTSTATUS,nameValuePairs,"memresistatus");
		// A typed state sends its trimmed text with the loaded RESIDINGAREA. A listed state sends
		// its key plus "!~!", for example 12 gives "12!~!", and the key is also stored under
		// PI_state_key.
		if (freeStateVisi)
			UiUtils.putBuilderString(new StringBuilder().append(edit_state_freetxt_row.getText().toString().trim()).append("!~!"),RESIDINGAREA,nameValuePairs,"memresistate");
		else {
			nameValuePairs.put("memresistate",RESIDINGSTATE + "!~!");
			PreferenceHelper preferenceHelper = new PreferenceHelper("RememberPassword");
			preferenceHelper.putSecondaryValue("PI_state_key", String.valueOf(RESIDINGSTATE));
		}
		// The city follows the same pattern as the state: typed text together with the loaded
		// RESIDINGCITY, or the city key plus "!~!" and a copy under PI_Rescity_key.
		if (freeCityVisi)
			UiUtils.putBuilderString(new StringBuilder().append(edit_city_freetxt_row.getText().toString().trim()).append("!~!"),RESIDINGCITY,nameValuePairs,"memresicity");
		else {
			nameValuePairs.put("memresicity",RESIDINGCITYID + "!~!");
			PreferenceHelper preferenceHelper = new PreferenceHelper("RememberPassword");
			preferenceHelper.putSecondaryValue("PI_Rescity_key", String.valueOf(RESIDINGCITYID));
		}

		// Captured now so that the success branch can compare the list text with the origin that
		// was typed earlier.
		ANCESTRALSTATENEW = UiUtils.getTrimmedText(edit_ancest_org );
		nameValuePairs.put( "ansstate", String.valueOf(ANCESTRAL_STATE ) );
		// Reset to empty for every save; only ancestral key 0 or 999 replaces it with the typed
		// text and the loaded ANCESTRALSTATE.
		nameValuePairs.put("ancestral", "");
		if(ANCESTRAL_STATE == 0 || ANCESTRAL_STATE == 999)
		UiUtils.putBuilderString(new StringBuilder().append(edit_ancest_org_txt.getText().toString().trim()).append("!~!"), ANCESTRALSTATE, nameValuePairs, "ancestral");

		nameValuePairs.put("EDITFORM",  Integer.toString(4) );
		ConstantsNew.Companion companion = ConstantsNew.Companion;
		// PID is added only when ConstantsNew holds a non-empty value; otherwise the request goes
		// without it.
		if (!companion.getREQMATRIID().equalsIgnoreCase( "" ))
			nameValuePairs.put( "PID", companion.getREQMATRIID() );
		String currentLang = "";
		// A device locale of "ta" is sent as "tm"; any other locale is sent as "en".
		if(Constants.getcurrentlocaleofdevice(1).equals("ta"))
			currentLang = "tm";
		else
			currentLang = "en";
		nameValuePairs.put("Lang", currentLang);

		progressBar.setVisibility( View.VISIBLE );
		handler.postDelayed( new Runnable() {

			@Override
			public void run() {

				StringBuilder builder = new StringBuilder();
				UiUtils.appendMatriIdAndString(builder, "~");
				Call<EditProfileResponse> call = RetroApiCall.editProfileUpdate(builder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
				ApiClient.getInstance().enqueueRequest(call, mListener, 1129);
			}
		}, 600 );
		// Set as soon as the save is scheduled, before any answer arrives, so it stays 1 even if
		// the update fails.
		AppState.getInstance().EditProfileDetails=1;
	}
	/*Location related data fetch and set*/
	/*Load citizenship list*/
	private void loadcitizenShipList()
	{
		// Type 5 returns groups: each outer key is a header and maps key strings to names. For
		// example {"H":{"1":"A","2":"B"}} gives [select 0, H 505050, A 1, B 2] after the
		// placeholder is inserted. A key that is not a number throws NumberFormatException.
		Set<Entry<String, Object>> citiship_details = LocalData.getDynamicArray(activity.getApplicationContext(), 5, null, false);
		String HeaderName;
		LinkedHashMap<String, String> MapValue;
		citizenshipList = new ArrayList<ArrayClass>();
		if (citiship_details != null)
		{
			for (Entry<String, Object> outerHashMap : citiship_details)
			{
				HeaderName = outerHashMap.getKey();
				MapValue = (LinkedHashMap<String, String>) outerHashMap.getValue();
				citizenshipList.add(new ArrayClass(505050, HeaderName));
				for (Entry<String, String> Inner_map : MapValue.entrySet())
				{
					int key = Integer.parseInt( Inner_map.getKey() );
					citizenshipList.add(new ArrayClass(key, Inner_map.getValue()));
				}
			}
		}
		citizenshipList.add(0, new ArrayClass(0, activity.getResources().getString( R.string.reg_profile_com_body_select )));
	}

	/*Load country list from local data*/
	private void loadCountry()
	{
		// Reads the same grouped type-5 data as the citizenship list and flattens it the same way,
		// with header rows keyed 505050.
		Set<Entry<String, Object>> country_details = LocalData.getDynamicArray(activity.getApplicationContext(), 5, null, false);
		String HeaderName;
		LinkedHashMap<String, String> MapValue;
		countryArrayList = new ArrayList<ArrayClass>();
		if (country_details != null)
		{
			for (Entry<String, Object> outerHashMap : country_details)
			{
				HeaderName = outerHashMap.getKey();
				MapValue = (LinkedHashMap<String, String>) outerHashMap.getValue();
				countryArrayList.add(new ArrayClass(505050, HeaderName));
				for (Entry<String, String> Inner_map : MapValue.entrySet())
				{
					int key = Integer.parseInt( Inner_map.getKey() );
					countryArrayList.add(new ArrayClass(key, Inner_map.getValue()));
				}
			}
			// The returned set is emptied once it has been copied into countryArrayList.
			country_details.clear();
		}
		countryArrayList.add(0, new ArrayClass(0, activity.getResources().getString( R.string.reg_profile_com_body_select )));
	}

	/*load statelist*/
	private void loadState()
	{
		if (stateArrayList != null)
			stateArrayList.clear();
		stateArrayList = new ArrayList<ArrayClass>();
		// Reads type 7 for the current country, so COUNTRYSELECTED must be set first. The result
		// is iterated without a null check, so a missing set throws.
		Set<Entry<String, Object>> State_details = LocalData.getDynamicArray( activity.getApplicationContext(), 7, UiUtils.newBuilderFrom("").append(COUNTRYSELECTED).toString(), false );
		for (Entry<String, Object> ht_state : State_details)
		{
			stateArrayList.add(new ArrayClass(UiUtils.parseEntryKeyInt(ht_state), ht_state.getValue().toString()));
		}
		stateArrayList.add(0, new ArrayClass(0, activity.getResources().getString( R.string.reg_profile_com_body_select )));
	}

	private void constructUrlForFetchCity()
	{
		// loadcity calls this before scheduling "cityload", whose own argument array is empty. The
		// two ids are written as decimal strings into static SearchFilterState fields.
		SearchFilterState.countryId = UiUtils.newBuilderFrom("").append(COUNTRYSELECTED).toString();
		SearchFilterState.stateId = UiUtils.newBuilderFrom("").append(RESIDINGSTATE).toString();
	}

	/*Fetch citylist*/
	private void loadcity()
	{
		constructUrlForFetchCity();
		// Posted after 500 ms with request code 1108. The 1108 handler then fills the list and
		// installs the adapter in the menu that onClick has already opened.
		handler.postDelayed( new Runnable() {

			@Override
			public void run() {

				StringBuilder builder = new StringBuilder();
				UiUtils.appendMatriIdAndString(builder, "~");
				Call<CityListResponse2> call = RetroApiCall.getregisterfieldsdet(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("cityload",
						new String[]{})));
				ApiClient.getInstance().enqueueRequest(call, mListener, 1108);
			}
		}, 500 );
	}

	/**Based on user selected country, citizenship ,resident status option will change or get disable*/
	/*Enable disable Resident Status if user selected country in citizenship location*/
	private boolean enableDisableResStatus()
	{
		// Equal country and citizenship keys, except 220, force status 1 and hide the row; the
		// method returns false so callers skip showResidentTxt. For example country 98 with
		// citizenship 98 hides the row, while 220 with 220 still shows it.
		if (COUNTRYSELECTED == CITIZENSHIP && COUNTRYSELECTED !=  220)
		{
			RESIDENTSTATUS = 1;
			resident_status_row.setVisibility(View.GONE);
			resident_status_row_parent.setVisibility(View.GONE);
			return false;
		} else
		{
			// Only country 220 uses the resident_status_uae options; every other country gets
			// edit_resident_status.
			if (COUNTRYSELECTED == 220)
				loadResidentStatus(R.array.resident_status_uae);
			else
				loadResidentStatus(R.array.edit_resident_status);
			resident_status_row.setVisibility(View.VISIBLE);
			resident_status_row_parent.setVisibility(View.VISIBLE);
			return true;
		}
	}
	private void loadResidentStatus(int array)
	{
		// Pairs each option string with a fixed key in order, so a string array longer than its
		// key table throws ArrayIndexOutOfBoundsException.
		residentStatusList = new ArrayList<ArrayClass>();
		String[] resident_status = getResources().getStringArray( array );
		int resKeyVal = 0;
		if( COUNTRYSELECTED == 220 ) 
		{
			// Key 1 is skipped here, so the third string of the 220 list gets key 3. The first
			// string always gets key 0, which validation rejects like a placeholder.
			int[] ResKey = { 0, 2, 3, 4, 5 };
			for (String status : resident_status) {
				residentStatusList.add(new ArrayClass(ResKey[resKeyVal], status));
				resKeyVal++;
			}
		} 
		else{
			int[] ResKey = { 0, 1, 2, 3, 4, 5 };
			for (String status : resident_status)
			{
				residentStatusList.add(new ArrayClass( ResKey[resKeyVal], status ));
				resKeyVal++;
			}
		}
	}

	/**show hide methods*/
	/*Show hide datas based on country selected*/
	private void showHideFreeStateVisi()
	{
		// A country in array_find shows the state list; any other country shows the typed state
		// field.
		if (array_find.contains( COUNTRYSELECTED ))
		{
			freeStateVisi = false;
			edit_state_row.setVisibility(View.VISIBLE);
			edit_state_row_parent.setVisibility(View.VISIBLE);
			edit_state_freetxt_row.setVisibility(View.GONE);
			edit_state_freetxt_row_parent.setVisibility(View.GONE);
		} else
		{
			freeStateVisi = true;
			edit_state_row.setVisibility(View.GONE);
			edit_state_row_parent.setVisibility(View.GONE);
			edit_state_freetxt_row.setVisibility(View.VISIBLE);
			edit_state_freetxt_row_parent.setVisibility(View.VISIBLE);
		}
	}

	/**Show the city list or the free-text city field based on the selected country*/
	private void showHideCityVisi()
	{
		// Only country key 98 shows the city list; every other country shows the typed city field.
		if (COUNTRYSELECTED == 98)
		{
			freeCityVisi = false;
			edit_city_row.setVisibility(View.VISIBLE);
			edit_city_row_parent.setVisibility(View.VISIBLE);
			edit_city_freetxt_row.setVisibility(View.GONE);
			edit_city_freetxt_row_parent.setVisibility(View.GONE);
		} else
		{
			freeCityVisi = true;
			edit_city_row.setVisibility(View.GONE);
			edit_city_row_parent.setVisibility(View.GONE);
			edit_city_freetxt_row.setVisibility(View.VISIBLE);
			edit_city_freetxt_row_parent.setVisibility(View.VISIBLE);
		}
	}
	/*user selected country based on need to show resident status*/
	private void showResidentTxt()
	{
		// Looks up the text for RESIDENTSTATUS in the current residentStatusList through the host,
		// so loadResidentStatus must have run first.
		resident_status_row.setText(Constants.fromAppHtml(
				((ActivityEditProfile)activity).FindValueinArray(residentStatusList, RESIDENTSTATUS)
		));
	}


	/*validate location data*/
	private boolean validateLocationFrag()
	{
		// Checks run in a fixed order: country, state, city, citizenship, resident status,
		// ancestral list, ancestral text. The first one that fails sets ValidateMsg and returns
		// false.
		if (COUNTRYSELECTED == 0)
		{
			ValidateMsg = getString(R.string.bas_loc_cont);
			return false;
		}
		if (freeStateVisi && array_find.contains( COUNTRYSELECTED ))
		{
			if (edit_state_freetxt_row.getText().toString().trim().equals(""))
			{
				ValidateMsg = getString(R.string.bas_loc_resstate_free);
				return false;
			}
		} else
		{
			// A listed state is required only for countries in array_find; other countries may
			// leave RESIDINGSTATE at 0.
			if (RESIDINGSTATE == 0 && array_find.contains( COUNTRYSELECTED ))
			{
				ValidateMsg = getString(R.string.bas_loc_resstate);
				return false;
			}
		}

		if (freeCityVisi && (COUNTRYSELECTED == 222 || COUNTRYSELECTED == 195 || COUNTRYSELECTED == 13 ||
				COUNTRYSELECTED == 39 || COUNTRYSELECTED == 221 || COUNTRYSELECTED == 80))
		{
			if (edit_city_freetxt_row.getText().toString().trim().equals(""))
			{
				ValidateMsg = getString(R.string.bas_loc_rescity_free);
				return false;
			}
		} else
		{
			// A city key is required for the listed country keys, which here also include 98, the
			// only country whose city comes from a list.
			if (RESIDINGCITYID == 0 && (COUNTRYSELECTED == 222 || COUNTRYSELECTED == 195 || COUNTRYSELECTED == 13 || COUNTRYSELECTED == 39 || COUNTRYSELECTED == 221 ||
					COUNTRYSELECTED == 80 || COUNTRYSELECTED == 98))
			{
				ValidateMsg = getString(R.string.bas_loc_rescity);
				return false;
			}
		}
		if (CITIZENSHIP == 0)
		{
			ValidateMsg = getString(R.string.bas_loc_cityship);
			return false;
		}
		if (RESIDENTSTATUS == 0)
		{
			ValidateMsg = getString(R.string.bas_loc_resstatus);
			return false;
		}

		// The ancestral list counts only while both the field and its parent are visible;
		// loadAncestraloriginList makes them visible when the mother tongue matches.
		if(edit_ancest_org_parent.getVisibility() == View.VISIBLE && edit_ancest_org.getVisibility() == View.VISIBLE) {
			if (ANCESTRAL_STATE == 0) {
				ValidateMsg = getString(R.string.bas_loc_ancestral);
				return false;
			}
		}

		// Whenever the typed ancestral field is shown, because key 999 was picked or no mother
		// tongue matched, it must not be empty.
		if(edit_ancest_org_txt_parent.getVisibility() == View.VISIBLE && edit_ancest_org_txt.getVisibility() == View.VISIBLE) {
			if (!edit_ancest_org_txt.getText().toString().isEmpty()) {

			} else {
				ValidateMsg = getString(R.string.bas_loc_ancestral_txt);
				return false;
			}
		}
		// Clears any message left over from an earlier failed check.
		ValidateMsg = "";
		return true;
	}

	/*Handle API responses*/
	@Override
	public void onReceiveResult(int status, Response responseBody, String responseString) {
		try {
			// The progress overlay is hidden for every answer. A null body counts as a network
			// problem and ends handling before any parsing.
			progressBar.setVisibility( View.GONE );
			if( responseBody == null) {
				Config.getInstance().reportNetworkProblem();
				return;
			}
			switch (status)
			{
				case 1029:
					LocationResponse locationResponse = ApiClient.getInstance().parseBody( responseBody, LocationResponse.class);
					// An empty value becomes "0" so that parseInt succeeds. A null value throws
					// instead and sends the 1029 answer to the catch block, which shows the retry
					// layout.
					if (locationResponse.LOCATIONINFO.COUNTRYSELECTED.equals(""))
						locationResponse.LOCATIONINFO.COUNTRYSELECTED = "0";
					// The country list must exist before FindValueinArray looks up the loaded key
					// below.
					loadCountry();
					// Both values start equal, so OLDCOUNTRYSELECTED differs from COUNTRYSELECTED
					// only after the user picks another country.
					COUNTRYSELECTED = OLDCOUNTRYSELECTED = Integer.parseInt(locationResponse.LOCATIONINFO.COUNTRYSELECTED);
					edit_country_row.setText(Constants.fromAppHtml(((ActivityEditProfile)activity).FindValueinArray(countryArrayList, COUNTRYSELECTED)));
					showHideFreeStateVisi();
					if (!freeStateVisi) {
						if (locationResponse.LOCATIONINFO.RESIDINGSTATE.equals(""))
							locationResponse.LOCATIONINFO.RESIDINGSTATE = "0";
						// loadState reads COUNTRYSELECTED, so it has to run after that value is
						// set.
						loadState();
						RESIDINGSTATE = Integer.parseInt(locationResponse.LOCATIONINFO.RESIDINGSTATE);
						edit_state_row.setText(Constants.fromAppHtml(((ActivityEditProfile)activity).FindValueinArray(stateArrayList, RESIDINGSTATE)));
					} else {
						if (locationResponse.LOCATIONINFO.RESIDINGAREA != null) {
							edit_state_freetxt_row.setText(Constants.fromAppHtml(locationResponse.LOCATIONINFO.RESIDINGAREA));
							RESIDINGAREA = locationResponse.LOCATIONINFO.RESIDINGAREA;
						}
					}
					showHideCityVisi();
					if (!freeCityVisi) {
						if (locationResponse.LOCATIONINFO.RESIDINGCITYID.equals(""))
							locationResponse.LOCATIONINFO.RESIDINGCITYID = "0";
						// The city list is loaded only when its row is tapped, so the shown text
						// comes straight from RESIDINGCITYVALUE in the answer.
						edit_city_row.setText(Constants.fromAppHtml(locationResponse.LOCATIONINFO.RESIDINGCITYVALUE));
						RESIDINGCITYID = Integer.parseInt(locationResponse.LOCATIONINFO.RESIDINGCITYID);
					} else {
						if(locationResponse.LOCATIONINFO.RESIDINGCITY != null) {
							edit_city_freetxt_row.setText(Constants.fromAppHtml(locationResponse.LOCATIONINFO.RESIDINGCITY));
							RESIDINGCITY = locationResponse.LOCATIONINFO.RESIDINGCITY;
						}
					}
					if (locationResponse.LOCATIONINFO.CITIZENSHIP.equals(""))
						locationResponse.LOCATIONINFO.CITIZENSHIP = "0";
					loadcitizenShipList();
					CITIZENSHIP = Integer.parseInt(locationResponse.LOCATIONINFO.CITIZENSHIP);
					citiship_row.setText(Constants.fromAppHtml(((ActivityEditProfile)activity).FindValueinArray(citizenshipList, CITIZENSHIP)));
					if (locationResponse.LOCATIONINFO.RESIDENTSTATUS.equals(""))
						locationResponse.LOCATIONINFO.RESIDENTSTATUS = "0";

					// enableDisableResStatus below builds the option list again for
					// COUNTRYSELECTED, which equals OLDCOUNTRYSELECTED at this point.
					if (OLDCOUNTRYSELECTED == 220)
						loadResidentStatus(R.array.resident_status_uae);
					else
						loadResidentStatus(R.array.edit_resident_status);
					RESIDENTSTATUS = Integer.parseInt(locationResponse.LOCATIONINFO.RESIDENTSTATUS);
					// When country and citizenship match, except for 220, the loaded status is
					// replaced by 1 and the row is hidden.
					if (enableDisableResStatus())
						showResidentTxt();
					// The watchers are attached only after the fields are filled, so the setText
					// calls above do not mark the form as changed.
					edit_city_freetxt_row.addTextChangedListener(txtwatcher);
					edit_state_freetxt_row.addTextChangedListener(txtwatcher);
					// An empty key leaves ANCESTRAL_STATE at 0, but the field text is still looked
					// up, using ancestral_state from loadAncestraloriginList.
					if( locationResponse.LOCATIONINFO.ANCESTRALSTATE != null) {
						if (!locationResponse.LOCATIONINFO.ANCESTRALSTATE.equals(""))
							ANCESTRAL_STATE = Integer.parseInt(locationResponse.LOCATIONINFO.ANCESTRALSTATE);
						edit_ancest_org.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(ancestral_state, ANCESTRAL_STATE)));
					}
					// A typed origin from the server shows the typed field and becomes the old
					// value compared at save time.
					if( locationResponse.LOCATIONINFO.ANCESTRALORIGIN != null && ! locationResponse.LOCATIONINFO.ANCESTRALORIGIN.isEmpty()) {
							edit_ancest_org_txt.setVisibility(View.VISIBLE);
							edit_ancest_org_txt_parent.setVisibility(View.VISIBLE);
						edit_ancest_org_txt.setText(Constants.fromAppHtml(locationResponse.LOCATIONINFO.ANCESTRALORIGIN));
						ANCESTRALSTATEOLD = ANCESTRALSTATE = locationResponse.LOCATIONINFO.ANCESTRALORIGIN;
					}

					break;
				case 1108:
					try
					{
						// Parse errors are caught here rather than by the outer catch, so the
						// drawer is closed and the toast shown in either failure case.
						CityListResponse2 cityResponse = ApiClient.getInstance().parseBody(responseBody, CityListResponse2.class);
						LinkedHashMap<String, String> City_details = cityResponse.RESIDINGCITY;
						if (City_details != null)
						{
							loadCityArrayList(City_details);
							// The adapter opens with the current city key selected;
							// removeEditProgess(1) lets the already open menu show it.
							AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, cityArrayList, RESIDINGCITYID);
							AppState.getInstance().loadType = 9;
							((ActivityEditProfile)activity).removeEditProgess(1);
						} else
						{
							((ActivityEditProfile)activity).removeEditProgess(2);
							((ActivityEditProfile)activity).closeDrawer();
							Config.getInstance().showToast(activity, "Unable to load city list");
						}
					} catch (Exception e) {
						progressBar.setVisibility( View.GONE );
						((ActivityEditProfile)activity).removeEditProgess(2);
						((ActivityEditProfile)activity).closeDrawer();
						Config.getInstance().showToast(activity, "Unable to load city list");
						exe_track.TrackLog(e);
					}
					break;
				case 1129:
					EditProfileResponse editResponse = ApiClient.getInstance().parseBody( responseBody, EditProfileResponse.class);
					// RESPONSECODE 1 means success: the country key is stored, and then either the
					// trust badge dialog or the success popup follows.
					if (editResponse.RESPONSECODE == 1)
					{
						PreferenceHelper pref= new PreferenceHelper();
						pref.putValue(Constants.COUNTRY_SELECTED_KEY, COUNTRYSELECTED);
						// With badge status "1" and a changed country, the dialog replaces the
						// success popup, and dismissing it finishes the host activity.
						if( mBadgeStatusStr.equals("1") ){
							if(OLDCOUNTRYSELECTED != COUNTRYSELECTED) {

								DialogManager.instance.showTrustBadgeDialog(activity, getString(R.string.loc_update), getString(R.string.ok), getString(R.string.canc), "", new DismissCallBackInterface() {
									@Override
									public void dismissCallBack(Dialog dialog) {
										dialog.dismiss();
										activity.finish();
									}

								});

							}else {
								Intent intent = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
								intent.putExtra("editcontent", editResponse.SUCCESSCONTENT);
								intent.putExtra("successFailure", true);
                                    // The EditType 124 extras are added only when the list text at
                                    // save is non-empty and no typed origin was loaded. For
                                    // example, an old value "" and a new value "X" add them.
                                    if (!ANCESTRALSTATENEW.equalsIgnoreCase(ANCESTRALSTATEOLD)
                                            && !ANCESTRALSTATENEW.equals("") && ANCESTRALSTATEOLD.equals("")) {
										intent.putExtra("EditType", "124");
										intent.putExtra("FromPage", "EditProfile");
										intent.putExtra("ReqType", "other");
									}
								// AncestralOrigin is stored as "Y" when the list field has text,
								// and as "0" otherwise.
								if((edit_ancest_org.getText().toString() != null ) && (!edit_ancest_org.getText().toString().isEmpty())){
									PreferenceHelper rememberPref = new PreferenceHelper("RememberPassword");
									rememberPref.putValue("AncestralOrigin", "Y");
								}else{
									PreferenceHelper rememberPref = new PreferenceHelper("RememberPassword");
									rememberPref.putValue("AncestralOrigin", "0");
								}

								// Request code 10 goes to the host activity's onActivityResult.
								activity.startActivityForResult(intent, 10);
							}
						}else {	Intent intent = new Intent( activity.getApplicationContext(), EditSuccessPopup.class );
						intent.putExtra( "editcontent", editResponse.SUCCESSCONTENT );
						intent.putExtra( "successFailure", true );
						if (!ANCESTRALSTATENEW.equalsIgnoreCase(ANCESTRALSTATEOLD)
								&& !ANCESTRALSTATENEW.equals("") && ANCESTRALSTATEOLD.equals("")) {
							intent.putExtra("EditType", "124");
							intent.putExtra("FromPage", "EditProfile");
							intent.putExtra("ReqType", "other");
						}
						if((edit_ancest_org.getText().toString() != null ) && (!edit_ancest_org.getText().toString().isEmpty())){
							PreferenceHelper rememberPref = new PreferenceHelper("RememberPassword");
							rememberPref.putValue("AncestralOrigin", "Y");
						}else{
							PreferenceHelper rememberPref = new PreferenceHelper("RememberPassword");
							rememberPref.putValue("AncestralOrigin", "0");
						}
						activity.startActivityForResult( intent, 10 );
						}

						// Runs after every successful save, including the dialog path: it stores
						// the shown country text and key.
						PreferenceHelper countspref = new PreferenceHelper("RememberPassword");
						countspref.putValue("CountrySelected", edit_country_row.getText().toString().trim());
						countspref.putSecondaryValue("PI_country_key", String.valueOf(COUNTRYSELECTED));
					} else
					{
						// Only ERRCODE 2 shows the error popup and reports an analytics code; any
						// other failure code produces no visible message.
						if (editResponse.ERRCODE == 2)
						{
							AnalyticsManager.sendErrorCode(editResponse.ERRCODE, Constants.str_ExURL, "EditLocationFrag");
							Intent intent = new Intent( activity.getApplicationContext(), EditSuccessPopup.class );
							intent.putExtra( "editcontent", editResponse.ERRORCONTENT );
							activity.startActivity( intent );
						}
					}
					break;
			}
		} catch (Exception e) {
			progressBar.setVisibility( View.GONE );
			// Any exception, in parsing or in the UI, is mapped by request code to the same
			// fallback that onReceiveError uses for that request.
			switch (status)
			{
				case 1029:
					edit_try_again_layout.setVisibility(View.VISIBLE);
					edit_try_again_layout.setOnClickListener(this);
					break;
				case 1108:
					((ActivityEditProfile)activity).removeEditProgess(2);
					((ActivityEditProfile)activity).closeDrawer();
					Config.getInstance().showToast(activity, "Unable to load city list");
					break;
				case 1129:
					Intent intent = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
					intent.putExtra("editcontent", getString(R.string.edit_try_later));
					activity.startActivity(intent);
					break;
			}
			exe_track.TrackLog(e);
		}
	}

	@Override
	public void onReceiveError(int status, String responseString) {
		// The assignment refreshes the cached activity; the method returns early if the fragment
		// is detached or no longer added.
		if( (activity = getActivity()) == null || ! isAdded()){
			return;
		}
		progressBar.setVisibility( View.GONE );
		switch (status)
		{
			case 1029:
				edit_try_again_layout.setVisibility(View.VISIBLE);
				edit_try_again_layout.setOnClickListener(this);
				break;
			case 1108:
				((ActivityEditProfile)activity).removeEditProgess(2);
				((ActivityEditProfile)activity).closeDrawer();
				Config.getInstance().showToast(activity, "Unable to load city list");
				break;
			case 1129:
				Intent intent = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
				intent.putExtra("editcontent", getString(R.string.edit_try_later));
				activity.startActivity(intent);
				break;
		}
	}

	/**Load city list from the response map into the array list*/
	private void loadCityArrayList(LinkedHashMap<String, String> map)
	{
		// Keys are parsed as integers in the map's own order, so {"5":"A","9":"B"} becomes [select
		// 0, A 5, B 9]. A key that is not a number throws, and the caller's catch handles it.
		Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
		cityArrayList = new ArrayList<ArrayClass>();
		while (iterator.hasNext())
		{
			Entry<String, String> outerHashMap = iterator.next();
			cityArrayList.add(new ArrayClass(Integer.parseInt( outerHashMap.getKey() ), outerHashMap.getValue()));
		}
		cityArrayList.add(0, new ArrayClass(0, activity.getResources().getString( R.string.reg_profile_com_body_select )));
	}

	/*Edit text watcher listener*/
	private final TextWatcher txtwatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			AppState.getInstance().EditFromChanged = true;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	/**
	 * Uses loaded data type 119, the mother tongue list, to choose the ancestral field: if any
	 * value equals MotherTongueValue, ignoring case, the list field is shown; otherwise the typed
	 * field is shown. It then fills ancestral_state from type 118.
	 */
	private void loadAncestraloriginList(){
		try {
			boolean ancestral_match = false;
			ancestral_state = new ArrayList<ArrayClass>();
			ancestral_mothertonge = new ArrayList<ArrayClass>();
			Set<Map.Entry<String, Object>> mother_tongue_set = LocalData.getDynamicArray( activity.getApplicationContext(), 119, null, false );

			if (mother_tongue_set != null && mother_tongue_set.size() > 0)
			{
				for (Entry<String, Object> outerHashMap : mother_tongue_set)
				{
					ancestral_mothertonge.add( new ArrayClass(Integer.parseInt(outerHashMap.getKey()), outerHashMap.getValue().toString()));
                    if(String.valueOf(AppState.getInstance().MotherTongueValue).equalsIgnoreCase(outerHashMap.getValue().toString())){
						edit_ancest_org_parent.setVisibility(View.VISIBLE);
						edit_ancest_org.setVisibility(View.VISIBLE);
						ancestral_match = true;
					}
				}
			}
			if(!ancestral_match) {
				edit_ancest_org_txt.setVisibility(View.VISIBLE);
				edit_ancest_org_txt_parent.setVisibility(View.VISIBLE);
			}
			Set<Map.Entry<String, Object>> ancestral_origin_set = LocalData.getDynamicArray( activity.getApplicationContext(), 118, null, false );
			if (ancestral_origin_set != null && ancestral_origin_set.size() > 0)
			{
				for (Entry<String, Object> outerHashMap : ancestral_origin_set)
				{
					// Entries with key "0" are skipped, so this list has no placeholder and an
					// unpicked origin keeps ANCESTRAL_STATE 0.
					if(!outerHashMap.getKey().toString().equalsIgnoreCase("0")) {
						ancestral_state.add(new ArrayClass(Integer.parseInt(outerHashMap.getKey()), outerHashMap.getValue().toString()));
					}
				}
			}
		}catch(Exception e){
			// Any failure is only printed, which leaves the lists filled up to the failing entry
			// and the field visibility as far as it had been set.
			e.printStackTrace();
		}

	}
}
