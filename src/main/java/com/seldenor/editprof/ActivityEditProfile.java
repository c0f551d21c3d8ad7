/*
 * Hosts the profile editor: one editing fragment goes in the content frame, and a right-hand
 * drawer frame holds single- or multi-select lists that feed choices back to that fragment. If the
 * launching intent has a HOROSTATUS extra, onCreate instead fetches birth details after a short
 * delay; onReceiveResult turns the reply into arguments for AddHoroFragment, which replaces the
 * content. Picks from the drawer set the shared AppState.EditFromChanged flag, and the home and
 * back handlers read that flag to decide between finishing and showing a discard dialog. For
 * partner-preference parts, the save menu asks the visible fragment to validate and build its
 * request. startCountAnimation keeps static streak counters and OwnProfileEdit.tempCnt alive
 * between calls.
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import app.network.ResultCallback;

import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.Push_notification;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.BmToast;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.home.BaseActivity;
import com.seldenor.search.SearchSelectList;
import com.seldenor.viewprofile.AddHoroFragment;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import retrofit2.Call;
import retrofit2.Response;

import app.model.DobDetailsResponse;

/**
 * Acts as the callback target for three things: the single-select drawer list, the multi-select
 * drawer list, and network replies from ApiClient.
 */
public class ActivityEditProfile extends BaseActivity implements SearchSelectList.SearchListInterface,
		EditProfMultiSrchSelectList.EditMultiSrchListInterface, ResultCallback {
	private final static String TAG = LogBuilder.makeLogTag(ActivityEditProfile.class.getSimpleName());
	private ExceptionTrack exe_track = ExceptionTrack.getInstance();
	private DrawerLayout mDrawerLayout;
	private FrameLayout rightFrame;
	private LinearLayout progressBar;
	/**
	 * Read from the intent in onCreate and passed unchanged to AddHoroFragment by LoadHoroPage.
	 */
	private int PCSCardPosition, Profile_Analyze_Horo_Position;
	private boolean Profile_Analyze = false;
	private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
	/**
	 * Passed to ApiClient.enqueueRequest so that replies come back to onReceiveResult and
	 * onReceiveError on this activity.
	 */
	private ResultCallback mListener = this;
	/**
	 * Trust-badge and salary-badge statuses from the intent; they stay null when the extras are
	 * absent and are then passed to the fragments as null.
	 */
	private String mBadgeStatsStr, mSalarystaus;
	public List<ArrayClass> countryArray;
	private ArrayList<Integer> tpArray;

	/**
	 * Static, so they persist between startCountAnimation calls. RightCounter counts consecutive
	 * rises above OwnProfileEdit.searchCnt and LeftCounter counts consecutive falls below it; each
	 * resets the other.
	 */
	public static int RightCounter = 0, LeftCounter = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editprofile_layout);

		AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
		AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));

		final Handler handler = new Handler();
		// Looks up the platform's "up" image view by resource name and swaps in the app's left
		// arrow; when the id or view is not found, nothing changes.
		int id = Resources.getSystem().getIdentifier("up", "id", "android");
		if (id > 0) {
			ImageView img = (ImageView) findViewById(id);
			if (img != null) {
				img.setImageDrawable(getDrawable(R.drawable.left));
			}
		}
		mDrawerLayout = (DrawerLayout) findViewById(R.id.edit_header);
		PCSCardPosition = getIntent().getIntExtra("PCSCardPosition", 0);
		Profile_Analyze_Horo_Position = getIntent().getIntExtra("Profile_Analyze_Horo_Position", 0);
		Profile_Analyze = getIntent().getBooleanExtra("Profile_Analyzer", false);
		if (getIntent().getStringExtra("TRUST_BADGE_STATS") != null) {
			mBadgeStatsStr = getIntent().getStringExtra("TRUST_BADGE_STATS");
		}
		if (getIntent().getStringExtra("TRUST_BADGE_SALARY_STATS") != null) {
			mSalarystaus = getIntent().getStringExtra("TRUST_BADGE_SALARY_STATS");
		}
		int notificationId = getIntent().getIntExtra("notification_Id", 0);
		// A non-zero notification_Id means the screen was opened from a push notification, so that
		// notification is processed through Push_notification.
		if (notificationId != 0) {
			Push_notification nnIntent = new Push_notification(getApplicationContext(), null);
			nnIntent.get(notificationId, getApplicationContext());
		}

		rightFrame = (FrameLayout) findViewById(R.id.edit_right_menu_frame);
		ViewGroup.LayoutParams params = rightFrame.getLayoutParams();
		// Widens the drawer frame to the full device width. The params object is edited in place
		// before the layout is first drawn.
		params.width = Config.getInstance().getDeviceWidth(this);

		progressBar = (LinearLayout) findViewById(R.id.ProgressBar);
		ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
				R.string.drawer_open, R.string.drawer_close) {

			// Hides the keyboard whenever the drawer opens or closes, so it does not stay over the
			// list or over the edit form. Exceptions are only logged.
			@Override
			public void onDrawerClosed(View view) {
				try {
					Config.getInstance().hideKeyboard(mDrawerLayout);
				} catch (Exception e) {
					exe_track.TrackLog(e);
				}
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				try {
					InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm != null && getCurrentFocus() != null)
						imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				} catch (Exception e) {
					exe_track.TrackLog(e);
				}
			}
		};
		mDrawerLayout.addDrawerListener(mDrawerToggle);
		// Locking the drawer closed stops the user from swiping it open; it opens only through
		// openDrawer.
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, rightFrame);

		// In the horoscope flow the edit part comes from the "string" extra; the non-horoscope
		// branch below reads "editpart" instead.
		int editPart = getIntent().getIntExtra("string", 0);
		if (getIntent().getStringExtra("HOROSTATUS") != null) {
			// The progress bar stays visible until onReceiveResult or onReceiveError hides it or
			// finishes the activity.
			progressBar.setVisibility(View.VISIBLE);
			// A part of 5 requests the full horoscope details under id 1255; any other value
			// requests only the own date of birth under id 1137. onReceiveResult uses these ids to
			// decide how much of the reply to copy.
			if (editPart == 5) {
				setToolbarTitle(getResources().getString(R.string.edit_horoscope));
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						//EDIT_HOROSCOPE
						StringBuilder builder = new StringBuilder();
						// The first argument is the member id and "~", followed by the app version code.
						UiUtils.appendMatriIdAndString(builder, "~");
						Call<DobDetailsResponse> callHororoscopedet = RetroApiCall
								.genhoroscopedet(builder.append(Constants.APPVERSIONCODE).toString(),
										com.seldenor.common.Constants
                        .constructApiUrlMap(new ApiUrlBuilder().buildUrl("EDIT_HOROSCOPE", new String[0])));


						// 1255 is the request id that onReceiveResult matches to handle the
						// EDIT_HOROSCOPE reply.
						ApiClient.getInstance().enqueueRequest(callHororoscopedet, mListener, 1255);

					}
				}, 500);
			} else {
				setToolbarTitle(getString(R.string.add_horo));
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						//OWN_DOB
						StringBuilder builder = new StringBuilder();
						// Builds the same member-id, "~" and app version argument as the
						// EDIT_HOROSCOPE call; only the URL key and the request id differ.
						UiUtils.appendMatriIdAndString(builder, "~");
						Call<DobDetailsResponse> callHororoscopedet = RetroApiCall
								.genhoroscopedet(builder.append(Constants.APPVERSIONCODE).toString(),
										com.seldenor.common.Constants
                        .constructApiUrlMap(new ApiUrlBuilder().buildUrl("OWN_DOB", new String[0])));


						ApiClient.getInstance().enqueueRequest(callHororoscopedet, mListener, 1137);

					}
				}, 500);
			}
		} else {
			setToolbarTitle(getResources().getString(R.string.lp_edit_prof));
			// Clears the temporary partner-preference URL held in AppState before a new edit page
			// starts.
			editPart = getIntent().getIntExtra("editpart", 0);
			AppState.getInstance().Member_PP_Temp_Url = "";
			// After recreation the fragment manager restores the old fragment itself, so a
			// fragment is only added on first creation; otherwise a second copy would stack in the
			// frame.
			if (savedInstanceState == null) {
				LoadFragment(editPart);
			}
		}
	}

	private void LoadFragment(int editPart) {

		// Each new page starts as unchanged. Drawer selections set this flag to true, and the home
		// and back handlers use it to decide whether to confirm discarding.
		AppState.getInstance().EditFromChanged = false;

		// Maps the edit part to a fragment. Parts 1, 7 and 12 all use EditMyOwnWordsFrag and are
		// told apart by the "editpart" argument. Parts 9, 10, 11 and 91 are partner-preference
		// pages that receive PCSCardPosition. Any other value adds no fragment.
		switch (editPart) {
			case 1:
				FragmentManager manager1 = getSupportFragmentManager();
				FragmentTransaction transaction = manager1.beginTransaction();
				Bundle bundle = UiUtils.bundleWithInt("editpart", 1);
				Fragment awf = new EditMyOwnWordsFrag();
				awf.setArguments(bundle);
				transaction.add(R.id.edit_content_frame, awf);
				transaction.commit();
				break;
			case 2:

				FragmentManager manager2 = getSupportFragmentManager();
				transaction = manager2.beginTransaction();
				Fragment wffrg = new EditBasicDetailFrag();
				bundle = new Bundle();

				// The chain is else-if, so only the first true fromunified_* flag is forwarded;
				// for example, with both drinking and smoking set, only fromunified_drinking
				// reaches the fragment.
				if (getIntent().getBooleanExtra("fromunified_drinking", false)) {
					bundle.putBoolean("fromunified_drinking", getIntent()
						.getBooleanExtra("fromunified_drinking", false));
				} else if (getIntent().getBooleanExtra("fromunified_smoking", false)) {
					bundle.putBoolean("fromunified_smoking", getIntent()
						.getBooleanExtra("fromunified_smoking", false));
				} else if (getIntent().getBooleanExtra("fromunified_eating", false)) {
					bundle.putBoolean("fromunified_eating", getIntent()
						.getBooleanExtra("fromunified_eating", false));
				}

				bundle.putString("badge_status", mBadgeStatsStr);
				boolean fromIBAvail = getIntent().getBooleanExtra("FromIdBadge", false);
				if (fromIBAvail)
					bundle.putBoolean("FromIdBadge", fromIBAvail);
				wffrg.setArguments(bundle);
				transaction.add(R.id.edit_content_frame, wffrg);
				transaction.commit();
				break;
			case 3:
				manager1 = getSupportFragmentManager();
				transaction = manager1.beginTransaction();

				awf = new EditReligiousInfoFrag();
				bundle = new Bundle();
				// Same first-true-wins forwarding, here for the gothram, star and raasi flags.
				if (getIntent().getBooleanExtra("fromunified_gothram", false)) {
					bundle.putBoolean("fromunified_gothram", getIntent()
						.getBooleanExtra("fromunified_gothram", false));
				} else if (getIntent().getBooleanExtra("fromunified_star", false)) {
					bundle.putBoolean("fromunified_star", getIntent()
						.getBooleanExtra("fromunified_star", false));
				} else if (getIntent().getBooleanExtra("fromunified_raasi", false)) {
					bundle.putBoolean("fromunified_raasi", getIntent()
						.getBooleanExtra("fromunified_raasi", false));
				}

				awf.setArguments(bundle);
				transaction.add(R.id.edit_content_frame, awf);
				transaction.commit();
				break;
			case 4:
				FragmentManager manager = getSupportFragmentManager();
				transaction = manager.beginTransaction();
				Fragment pethfrg = new EditLocationFrag();

				Bundle pethbundle = new Bundle();
				pethbundle.putString("badge_status", mBadgeStatsStr);
				pethfrg.setArguments(pethbundle);
				transaction.add(R.id.edit_content_frame, pethfrg);
				transaction.commit();
				break;
			case 5:
				manager1 = getSupportFragmentManager();
				transaction = manager1.beginTransaction();
				awf = new EditProfessionalFrag();
				bundle = new Bundle();
				// Same first-true-wins forwarding for the education, occupation and income flags.
				// Both badge statuses are passed even when they are null.
				if (getIntent().getBooleanExtra("fromunified_education", false)) {
					bundle.putBoolean("fromunified_education", getIntent()
						.getBooleanExtra("fromunified_education", false));
				} else if (getIntent().getBooleanExtra("fromunified_occupation", false)) {
					bundle.putBoolean("fromunified_occupation", getIntent()
						.getBooleanExtra("fromunified_occupation", false));
				} else if (getIntent().getBooleanExtra("fromunified_income", false)) {
					bundle.putBoolean("fromunified_income", getIntent()
						.getBooleanExtra("fromunified_income", false));
				}
				bundle.putString("badge_status", mBadgeStatsStr);
				bundle.putString("badge_sal_status", mSalarystaus);
				awf.setArguments(bundle);
				transaction.add(R.id.edit_content_frame, awf);
				transaction.commit();
				break;
			case 6:
				manager1 = getSupportFragmentManager();
				transaction = manager1.beginTransaction();
				awf = new FamilyDetailFrag();
				bundle = new Bundle();
				if (getIntent().getBooleanExtra("fromunified_familydetails", false)) {
					bundle.putBoolean("fromunified_familydetails", getIntent()
						.getBooleanExtra("fromunified_familydetails", false));
				} else if (getIntent().getBooleanExtra("fromunified_ancestralorigin", false)) {
					bundle.putBoolean("fromunified_ancestralorigin", getIntent()
						.getBooleanExtra("fromunified_ancestralorigin", false));
				}
				awf.setArguments(bundle);
				transaction.add(R.id.edit_content_frame, awf);
				transaction.commit();
				break;
			case 7:
				bundle = UiUtils.bundleWithInt("editpart", 7);
				awf = new EditMyOwnWordsFrag();
				// Always puts fromunified_desc, as false when the extra is missing, unlike the
				// other parts, which add a flag only when it is true.
				bundle.putBoolean("fromunified_desc", getIntent()
					.getBooleanExtra("fromunified_desc", false));
				awf.setArguments(bundle);
				manager1 = getSupportFragmentManager();
				transaction = manager1.beginTransaction();
				transaction.add(R.id.edit_content_frame, awf);
				transaction.commit();
				break;
			case 8:
				EditHobbiesAndInteretFrag editHobby = new EditHobbiesAndInteretFrag();
				FragmentManager mainManager = getSupportFragmentManager();
				FragmentTransaction mainTransaction = mainManager.beginTransaction();
				mainTransaction.add(R.id.edit_content_frame, editHobby);
				mainTransaction.commit();
				break;
			case 9:
				BasicPPFrag basicPPFrag = new BasicPPFrag();
				Bundle basicbundle = new Bundle();
				basicbundle.putInt("PCSCardPosition",
						getIntent().getIntExtra("PCSCardPosition", 0));
				basicPPFrag.setArguments(basicbundle);
				mainManager = getSupportFragmentManager();
				mainTransaction = mainManager.beginTransaction();
				mainTransaction.add(R.id.edit_content_frame,
						basicPPFrag);
				mainTransaction.commit();
				break;
			case 10:
				EditPPProfFrag EditPPProfFrag = new EditPPProfFrag();
				Bundle Profbundle = new Bundle();
				Profbundle.putInt("PCSCardPosition",
						getIntent().getIntExtra("PCSCardPosition", 0));
				EditPPProfFrag.setArguments(Profbundle);
				mainManager = getSupportFragmentManager();
				mainTransaction = mainManager.beginTransaction();
				mainTransaction.add(R.id.edit_content_frame,
						EditPPProfFrag);
				mainTransaction.commit();
				break;
			case 11:
				EditPPLocationFrag EditPPLocationFrag = new EditPPLocationFrag();
				Bundle Locbundle = new Bundle();
				Locbundle.putInt("PCSCardPosition",
						getIntent().getIntExtra("PCSCardPosition", 0));
				EditPPLocationFrag.setArguments(Locbundle);
				mainManager = getSupportFragmentManager();
				mainTransaction = mainManager.beginTransaction();
				mainTransaction.add(R.id.edit_content_frame,
						EditPPLocationFrag);
				mainTransaction.commit();
				break;
			case 12:
				bundle = UiUtils.bundleWithInt("editpart", 12);
				awf = new EditMyOwnWordsFrag();
				awf.setArguments(bundle);
				manager1 = getSupportFragmentManager();
				transaction = manager1.beginTransaction();
				transaction.add(R.id.edit_content_frame, awf);
				transaction.commit();
				break;
			case 91:
				EditPPReligiousFrag EDitReligionEdit = new EditPPReligiousFrag();
				Bundle profgionreligion = new Bundle();
				profgionreligion.putInt("PCSCardPosition",
						getIntent().getIntExtra("PCSCardPosition", 0));
				EDitReligionEdit.setArguments(profgionreligion);
				mainManager = getSupportFragmentManager();
				mainTransaction = mainManager.beginTransaction();
				mainTransaction.add(R.id.edit_content_frame,
						EDitReligionEdit);
				mainTransaction.commit();
				break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The save icon is shown only for the partner-preference parts 9, 10, 11 and 91; other
		// parts reset AppState.PpMeterChanges to 0.
		int editPart = getIntent().getIntExtra("editpart", 0);
		switch (editPart) {
			case 9:
			case 10:
			case 11:
			case 91:
				MenuInflater inflater = getMenuInflater();
				inflater.inflate(R.menu.edittopsave, menu);
				// Replaces the first character of the first menu item's title with the editsave
				// icon, so the title must be at least one character long, or setSpan over 0 to 1
				// fails.
				MenuItem item = menu.getItem(0);
				SpannableString spanString = new SpannableString(
						item.getTitle());
				Drawable d = getDrawable(R.drawable.editsave);
				d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
				ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
				spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				item.setTitle(spanString);
				break;
			default:
				AppState.getInstance().PpMeterChanges = 0;
				break;
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			case R.id.edittopsave:
				int editPart = getIntent().getIntExtra("editpart", 0);
				// When the user has changed something, OwnProfileEdit.homepage_reload_ppsave is
				// set so the own-profile page knows to reload after the save.
				if (AppState.getInstance().EditFromChanged) {
					OwnProfileEdit.homepage_reload_ppsave = 1;
				}
				switch (editPart) {
					case 9:
						BasicPPFrag basicPPFrag;
						FragmentManager mainManager = getSupportFragmentManager();
						basicPPFrag = (BasicPPFrag) mainManager
							.findFragmentById(R.id.edit_content_frame);
						// Parts 9 and 10 validate first and show the fragment's ValidateMsg on
						// failure. Part 11 builds its request without validation. All of them cast
						// the content fragment, so that fragment must be of the expected type.
						if (basicPPFrag.ValidateBasisPPFrag()) {
							basicPPFrag.constructBasicPPUrl(0);
						} else {
							Config.getInstance().showToast(getApplicationContext(),
									basicPPFrag.ValidateMsg);
						}
						break;
					case 10:
						EditPPProfFrag EditPPProfFrag;
						FragmentManager mainManagerProf = getSupportFragmentManager();
						EditPPProfFrag = (EditPPProfFrag) mainManagerProf
							.findFragmentById(R.id.edit_content_frame);
						if (EditPPProfFrag.ValidateBasisPPFrag()) {
							EditPPProfFrag.constructPP_ProfUrl(0);
						} else {
							Config.getInstance().showToast(getApplicationContext(),
									EditPPProfFrag.ValidateMsg);
						}
						break;
					case 11:
						EditPPLocationFrag EditPPLocationFrag;
						FragmentManager mainManagerLoc = getSupportFragmentManager();
						EditPPLocationFrag = (EditPPLocationFrag) mainManagerLoc
							.findFragmentById(R.id.edit_content_frame);
						EditPPLocationFrag.constructPPLocationUrl(0);
						break;
					case 91:
						EditPPReligiousFrag EditPPreliFrag;
						FragmentManager mainReligionManagerProf = getSupportFragmentManager();
						EditPPreliFrag = (EditPPReligiousFrag) mainReligionManagerProf.findFragmentById(R.id.edit_content_frame);
						PreferenceHelper applicationPreference = new PreferenceHelper("RememberPassword");
						// The CASTEMORETHAN30 value decides the caste limit. With 1 the save goes
						// ahead at any size; with 0 the save goes ahead only when 30 or fewer
						// castes are selected (for example, 31 shows the warning instead); any
						// other stored value does nothing.
						int careMoreThan30 = (int) applicationPreference
								.getSecondaryValueOrDefault("CASTEMORETHAN30", 0);
						if (careMoreThan30 == 1) {
							EditPPreliFrag.constructBasicPPUrl(0);
						} else if (careMoreThan30 == 0) {
							if (EditPPreliFrag.MATCHCASTE.size() <= 30) {
								EditPPreliFrag.constructBasicPPUrl(0);
							} else {
								Config.getInstance().showToast(getApplicationContext(), "you can select only up to 30 castes");
							}
						}
				}
				break;
			case android.R.id.home:
				// In the horoscope flow, home finishes at once. Otherwise, unsaved drawer picks
				// open the confirm dialog, and a clean form finishes with RESULT_CANCELED.
				if (getIntent().getStringExtra("HOROSTATUS") != null) {
					finish();
				} else if (AppState.getInstance().EditFromChanged) {
					Show_Common_Alert_Dialog
						.showAlertDialogForEditCancel(getString(R.string.edit_close_alert),
									this);
				} else {
					setResult(RESULT_CANCELED);
					finish();
				}
				break;

			default:
				break;
		}

		// The superclass is called for every item, including after the save and home handling
		// above.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The views are looked up again if the fields are null, so this can be called from fragments
	 * at any point after setContentView.
	 */
	public void closeDrawer() {
		if (mDrawerLayout == null) {
			mDrawerLayout = (DrawerLayout) findViewById(R.id.edit_header);
		}
		if (rightFrame == null) {
			rightFrame = (FrameLayout) findViewById(R.id.edit_right_menu_frame);
		}
		mDrawerLayout.closeDrawer(rightFrame, true);
	}

	private void openDrawer() {
		if (mDrawerLayout == null)
			mDrawerLayout = (DrawerLayout) findViewById(R.id.edit_header);

		if (rightFrame == null)
			rightFrame = (FrameLayout) findViewById(R.id.edit_right_menu_frame);

		// Makes the drawer layout non-focusable, then opens the right frame with animation even
		// though the drawer is locked closed to the user.
		mDrawerLayout.setFocusable(false);
		mDrawerLayout.openDrawer(rightFrame, true);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Returns the value of the first entry whose key matches, or an empty string when none does;
	 * an empty list also gives an empty string.
	 */
	public String FindValueinArray(ArrayList<ArrayClass> arr, int key) {
		String val = "";

		for (ArrayClass list : arr) {
			if (list.getKey() == key) {
				val = list.getValue();
				break;
			}

		}

		return val;
	}

	/**
	 * Joins the values of entries whose keys are in keyList with ", ". Returns an empty string
	 * when either list is null or nothing matches.
	 */
	public String FindValuesinArray(ArrayList<ChkBoxArrayClass> arr,
									ArrayList<Integer> keyList) {
		StringBuilder value = new StringBuilder();

		if (arr != null && keyList != null) {
			int sizeCtr = 0;
			int size = keyList.size();
			for (ChkBoxArrayClass list : arr) {
				int key = list.key;
				// Keys above 505050 are compared after subtracting 505050, so an entry with key
				// 505052 matches a keyList holding 2.
				if (key > 505050) {
					key = key - 505050;
				}
				if (keyList.contains(key)) {
					value.append(list.value);
					// The separator is added while fewer than keyList.size() minus 1 values have
					// been written; for keyList [3,5] with both matched, the result is "A, B".
					if (sizeCtr < size - 1)
						value.append(", ");
					sizeCtr++;
				}
			}
		}
		return value.toString();
	}

	public String FindIndiainValuesArray(ArrayList<ChkBoxArrayClass> arr,
										 ArrayList<Integer> keyList) {

		// Keys 1001 to 1006 are left out of the joined text
		Integer Values[] = new Integer[]{1001, 1002, 1003, 1004, 1005, 1006};
		StringBuilder value = new StringBuilder();
		if (arr != null && keyList != null) {
			int sizeCtr = 0;
			int size = keyList.size();
			for (ChkBoxArrayClass list : arr) {
				List<Integer> listVal = Arrays.asList(Values);
				// An entry is joined only when its key is in keyList and is not one of 1001 to
				// 1006. The separator count still uses the full keyList size.
				if (keyList.contains(list.key) && !listVal.contains(list.key)) {
					value.append(list.value);
					if (sizeCtr < size - 1 && !listVal.contains(list.key))
						value.append(", ");
					sizeCtr++;
				}
			}
		}
		// When nothing was joined, including when either list is null, the text "Any" is returned
		// instead of an empty string.
		if (value.toString().equals("")) {
			return "Any";
		} else {
			return value.toString();
		}
	}

	@Override
	public void onReceiveResult(int request_id, Response result,
								String message) {
		// The progress bar is hidden first, so it disappears whatever the outcome, even before any
		// parsing fails.
		progressBar.setVisibility(View.GONE);
		try {
			if (result != null) {
				if (request_id == 1255) {//EDIT_HOROSCOPE
					DobDetailsResponse DobDetailResp = ApiClient.getInstance().parseBody(result, DobDetailsResponse.class);
					// Success needs both RESPONSECODE 1 and ERRCODE 0. The EDIT_HOROSCOPE reply
					// supplies the full birth date, time, place, chart style and language.
					if (DobDetailResp.RESPONSECODE == 1 && DobDetailResp.ERRCODE == 0) {
						int DOBAGEHIDDEN = DobDetailResp.DOBAGEHIDDEN;
						String DOB = DobDetailResp.DOB;
						int DOBHOUR = DobDetailResp.DOBHOUR;
						int DOBMINUTE = DobDetailResp.DOBMINUTE;
						int DAY = DobDetailResp.DOBDAY;
						int MONTH = DobDetailResp.DOBMONTH;
						int YEAR = DobDetailResp.DOBYEAR;
						String DOBCITY = DobDetailResp.DOBCITY;
						int DOBSTATE = DobDetailResp.DOBSTATE;
						int DOBCOUNTRY = DobDetailResp.DOBCOUNTRY;
						LinkedHashMap<String, String> country = DobDetailResp.COUNTRY;
						String DOBCITYNAME = DobDetailResp.DOBCITYNAME;
						String DOBSTATENAME = DobDetailResp.DOBSTATENAME;
						String DOBCOUNTRYNAME = DobDetailResp.DOBCOUNTRYNAME;
						int CHARTSTYLE = DobDetailResp.CHARTSTYLE;
						String LANGUAGE = DobDetailResp.LANGUAGE;

						String SESSION = DobDetailResp.DOBSESSION;
						int TIMECORRECTION = DobDetailResp.TIMECORRECTION;
						int Critical_dob = DobDetailResp.CRITICALFIELDDOB;

						// Builds the country list and its adapter from the reply before the
						// fragment opens, so AddHoroFragment can use
						// AppState.Search_Array_List_Adpter.
						getCountryList(country);

						Bundle horoscopebundle = new Bundle();
						horoscopebundle.putInt("Dob_chk", DOBAGEHIDDEN);
						horoscopebundle.putInt("day", DAY);
						horoscopebundle.putString("dobcity", DOBCITY);
						horoscopebundle.putInt("dobcountry", DOBCOUNTRY);
						horoscopebundle.putInt("dobstate", DOBSTATE);
						horoscopebundle.putString("dob", DOB);
						horoscopebundle.putInt("hour", DOBHOUR);
						horoscopebundle.putInt("min", DOBMINUTE);
						horoscopebundle.putInt("timecorrection", TIMECORRECTION);
						horoscopebundle.putString("session", SESSION);

						horoscopebundle.putString("city", DOBCITYNAME);
						horoscopebundle.putString("state", DOBSTATENAME);
						horoscopebundle.putString("country", DOBCOUNTRYNAME);
						horoscopebundle.putString("language", LANGUAGE);
						horoscopebundle.putInt("chartstyle", CHARTSTYLE);
						horoscopebundle.putInt("month", MONTH);
						horoscopebundle.putInt("year", YEAR);
						// "more" is set to -1 only for the full horoscope request; the OWN_DOB
						// branch below never sets it.
						horoscopebundle.putInt("more", -1);
						horoscopebundle.putInt("dobcritical", Critical_dob);

						LoadHoroPage(horoscopebundle);
					} else {
						AnalyticsManager.sendErrorCode(DobDetailResp.ERRCODE, Constants.str_ExURL, TAG);
						// With a server message the warning is shown and the activity stays open.
						// Without one, a generic error for ERRCODE is shown and the activity
						// finishes.
						if (DobDetailResp.ERRORMSG != null) {
							showCommonWarn(DobDetailResp.ERRORMSG);
						} else {
							showCommonWarn(Config.getInstance()
								.DisplayError(
												this,
											DobDetailResp.ERRCODE, ""));
							finish();
						}

					}
				} else if (request_id == 1137) {//OWN_DOB
					// The OWN_DOB reply passes on only the hidden flag, the day, month and year,
					// and the critical-field flag.
					DobDetailsResponse home = ApiClient.getInstance().parseBody(result, DobDetailsResponse.class);
					if (home.RESPONSECODE == 1 && home.ERRCODE == 0) {
						int DOBAGEHIDDEN = home.DOBAGEHIDDEN;

						int DAY = home.DOBDAY;
						int MONTH = home.DOBMONTH;
						int YEAR = home.DOBYEAR;
						int Critical_dob = home.CRITICALFIELDDOB;
						LinkedHashMap<String, String> country = home.COUNTRY;

						getCountryList(country);

						Bundle horoscopebundle = new Bundle();
						horoscopebundle.putInt("Dob_chk", DOBAGEHIDDEN);
						horoscopebundle.putInt("day", DAY);
						horoscopebundle.putInt("month", MONTH);
						horoscopebundle.putInt("year", YEAR);
						horoscopebundle.putInt("dobcritical", Critical_dob);

						LoadHoroPage(horoscopebundle);

					} else {
						AnalyticsManager.sendErrorCode(home.ERRCODE, Constants.str_ExURL, TAG);
						if (home.ERRORMSG != null) {
							showCommonWarn(home.ERRORMSG);

						} else {
							showCommonWarn(Config.getInstance()
									.DisplayError(this, home.ERRCODE, ""));
							finish();
						}

					}
				} else {
					// A reply under any other request id, like a null result, is treated as an
					// error: error116 is shown and the activity finishes.
					showCommonWarn(Config.getInstance().DisplayError(this, R.string.error116, ""));
					finish();
				}
			} else {
				showCommonWarn(Config.getInstance().DisplayError(this, R.string.error116, ""));
				finish();
			}
		} catch (Exception e) {
			// Any exception while parsing or building the fragment reports a network problem
			// tagged with the request id, logs it, and closes the screen.
			Config.getInstance().reportNetworkProblem(this, String.valueOf(request_id));
			exe_track.TrackLog(e);
			finish();
		}
	}

	public void showCommonWarn(String msg) {
		BmToast.DisplayToast(this, msg, 6);
	}

	@Override
	public void onReceiveError(int volley_error_id, String msg) {
		// Every network error shows the generic error116 message and closes the activity, whatever
		// the error id.
		showCommonWarn(Config.getInstance().DisplayError(this, R.string.error116, ""));
		finish();
	}

	public void LoadRightFragment() {
		openDrawer();
		FragmentManager rightmanager = getSupportFragmentManager();
		FragmentTransaction righttransaction = rightmanager.beginTransaction();
		Fragment righthand = new SearchSelectList();
		righttransaction.replace(R.id.edit_right_menu_frame, righthand, null);
		righttransaction.commit();
	}

	/**
	 * Changes the caller's bundle by adding the HORO_STATELIST marker, and stores the action in
	 * AppState.horo_state_city so the list knows what it is choosing.
	 */
	public void LoadRightFragment_StateList(Bundle bundle, String action) {
		openDrawer();
		Fragment awf;
		awf = new SearchSelectList();
		AppState.getInstance().horo_state_city = action;
		bundle.putString("HORO_STATELIST", "HORO_STATELIST");
		awf.setArguments(bundle);
		FragmentManager manager1 = getSupportFragmentManager();
		FragmentTransaction transaction = manager1.beginTransaction();
		transaction.replace(R.id.edit_right_menu_frame, awf, null);
		transaction.commit();
	}

	@Override
	public void emptyselected() {
	}

	@Override
	public void emptyUserSelVal() {
		// An empty selection only closes the drawer; EditFromChanged is left as it is.
		closeDrawer();
	}

	@Override
	public void finish() {
		// When launched with fromUnifiedInbox equal to 1, result code 111 is set right before
		// finishing, so it replaces any result set earlier on every path that ends in finish.
		System.gc();
		if (getIntent().getIntExtra("fromUnifiedInbox", 0) == 1)
			setResult(111);
		super.finish();
	}

	public static void startCountAnimation(final TextView textView,
										   final int count, ImageView imageView, final Resources resource) {

		// Picks the meter image by count. 0 to 20 shows meter_05 and clears RightCounter; 21 to 99
		// shows meter_04 and leaves both counters alone; 100 or more, or a negative count, is
		// compared with OwnProfileEdit.searchCnt and the previous count tempCnt.
		if (count >= 0 && count <= 20) {
			RightCounter = 0;
			imageView
					.setImageDrawable(resource.getDrawable(R.drawable.meter_05));
		} else if (count > 20 && count < 100) {
			imageView.setImageDrawable(resource.getDrawable(R.drawable.meter_04));
		} else {            //100 or more, or negative
			// Above searchCnt the count is on a rising streak. For example, with searchCnt 120,
			// tempCnt 150 and RightCounter 0, a count of 200 shows meter_02 and sets RightCounter
			// to 1; a following 250 shows meter_01 and sets it to 2. A drop from tempCnt restarts
			// the streak.
			if (count > OwnProfileEdit.searchCnt
					&& OwnProfileEdit.tempCnt != count) {
				LeftCounter = 0;// Resetting the counter of LeftCounter

				if (OwnProfileEdit.tempCnt > count) {
					RightCounter = 0;// Resetting the counter of RightCounter
				}

				if (RightCounter == 0) {
					imageView
							.setImageDrawable(resource.getDrawable(R.drawable.meter_02));
				} else {
					imageView
							.setImageDrawable(resource.getDrawable(R.drawable.meter_01));
				}
				RightCounter++;
			} else if (count < OwnProfileEdit.searchCnt
					&& OwnProfileEdit.tempCnt != count) {
				RightCounter = 0;// Resetting the counter of RightCounter

				if (OwnProfileEdit.tempCnt < count) {
					LeftCounter = 0;// Resetting the counter of LeftCounter
				}
				if (LeftCounter == 0) {
					imageView
							.setImageDrawable(resource.getDrawable(R.drawable.meter_04));
					RightCounter = 0;
				} else {
					imageView
							.setImageDrawable(resource.getDrawable(R.drawable.meter_05));
					RightCounter = 0;
				}
				LeftCounter++;
			} else if (OwnProfileEdit.tempCnt != count) {
				RightCounter = 0;
				LeftCounter = 0;
				imageView
						.setImageDrawable(resource.getDrawable(R.drawable.meter_03));
			}
		}

		int color;
		// Counts from 0 to 100 are always red, so a count of exactly 100 is red even though it
		// takes the comparison branch above. Larger counts are green on a rising streak, red on a
		// falling one, and black otherwise.
		if (count >= 0 && count <= 100) {
			color = resource.getColor(R.color.red);
		} else if (RightCounter > 0) {
			color = resource.getColor(R.color.bm_green);
		} else if (LeftCounter > 0) {
			color = resource.getColor(R.color.red);
		} else {
			color = resource.getColor(R.color.bm_black);
		}

		final int colorValue = color;

		// Animates the number from the previous count to the new one over 600 ms, and rebuilds the
		// styled text on each frame.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(
				OwnProfileEdit.tempCnt, count);
		valueAnimator.setDuration(600);

		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
					// Uses the plural matches string for counts above 1 and the singular match
					// string for 1 or less.
					if (count > 1) {
						textView.setText(Html.fromHtml("<font color="
								+ colorValue + " ><b><big>"
								+ animator.getAnimatedValue().toString()
								+ "</big></b></font>&nbsp;"
								+ resource.getString(R.string.PPmeter_matches)));
					} else {
						textView.setText(Html.fromHtml("<font color="
								+ colorValue + " ><b><big>"
								+ animator.getAnimatedValue().toString()
								+ "</big></b></font>&nbsp;"
								+ resource.getString(R.string.PPmeter_match)));
					}
			}
		});

		valueAnimator.start();
		// tempCnt is updated as soon as the animation starts, so the next call compares with this
		// count even if the animation is still running.
		OwnProfileEdit.tempCnt = count;
	}

	@Override
	public void onActivityResult(int aRequestCode, int aResultCode, Intent data) {
		super.onActivityResult(aRequestCode, aResultCode, data);
		switch (aRequestCode) {
			// Request code 10 finishes with RESULT_OK; 1140 and 1254 close through finishDialog;
			// other request codes are ignored.
			case 10:
				setResult(RESULT_OK);
				finish();
				break;
			case 1140:
				setResult(1399);
				finishDialog();
				break;
			case 1254:
				finishDialog();
				break;
			default:
				break;
		}
	}

	private void finishDialog() {
		// Sets result 1142 with an empty intent, finishes, and then applies the left-right slide
		// transition.
		setResult(1142, new Intent());
		finish();
		ActivityEditProfile.this.overridePendingTransition(R.anim.left_right, R.anim.right_left);
	}


	/**
	 * Closes the drawer, marks the form as changed, and gives the single-select pick to the first
	 * matching fragment type in the content frame. Any other fragment type receives nothing.
	 */
	@Override
	public void getUserSelectedVal(ArrayClass valuelistwf) {
		closeDrawer();
		AppState.getInstance().EditFromChanged = true;
		Fragment wfedit;
		FragmentManager mainManager = getSupportFragmentManager();
		wfedit = mainManager.findFragmentById(R.id.edit_content_frame);
		if (wfedit instanceof EditBasicDetailFrag) {
			((EditBasicDetailFrag) wfedit).FillUserSelectedVal(valuelistwf);
		} else if (wfedit instanceof EditReligiousInfoFrag) {
			((EditReligiousInfoFrag) wfedit).FillUserSelectedVal(valuelistwf);
		} else if (wfedit instanceof EditLocationFrag) {
			((EditLocationFrag) wfedit).FillUserSelectedVal(valuelistwf);
		} else if (wfedit instanceof FamilyDetailFrag) {
			((FamilyDetailFrag) wfedit).FillUserSelectedVal(valuelistwf);
		} else if (wfedit instanceof EditPPProfFrag) {
			((EditPPProfFrag) wfedit).FillUserSelectedVal(valuelistwf);
		} else if (wfedit instanceof BasicPPFrag) {
			((BasicPPFrag) wfedit).FillUserSelectedVal(valuelistwf);
		} else if (wfedit instanceof EditPPReligiousFrag) {
			((EditPPReligiousFrag) wfedit).FillUserSelectedVal(valuelistwf);
		} else if (wfedit instanceof EditProfessionalFrag) {
			((EditProfessionalFrag) wfedit).FillUserSelectedVal(valuelistwf);
		} else if (wfedit instanceof AddHoroFragment) {
			((AddHoroFragment) wfedit).FillUserSelectedVal(valuelistwf);
		}
	}

	/**
	 * Same routing for multi-select picks, over a smaller set of fragments that accept lists:
	 * hobbies, religious info and the partner-preference pages.
	 */
	@Override
	public void getUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> userSelList) {
		closeDrawer();
		AppState.getInstance().EditFromChanged = true;
		Fragment wfedit;
		FragmentManager mainManager = getSupportFragmentManager();
		wfedit = mainManager.findFragmentById(R.id.edit_content_frame);
		if (wfedit instanceof EditHobbiesAndInteretFrag) {
			((EditHobbiesAndInteretFrag) wfedit)
				.fillUserSelectedMultiVal(userSelList);
		} else if (wfedit instanceof EditReligiousInfoFrag) {
			((EditReligiousInfoFrag) wfedit)
				.fillUserSelectedMultiVal(userSelList);
		} else if (wfedit instanceof EditPPLocationFrag) {
			((EditPPLocationFrag) wfedit)
				.fillUserSelectedMultiVal(userSelList);
		} else if (wfedit instanceof EditPPProfFrag) {
			((EditPPProfFrag) wfedit).fillUserSelectedMultiVal(userSelList);
		} else if (wfedit instanceof BasicPPFrag) {
			((BasicPPFrag) wfedit).fillUserSelectedMultiVal(userSelList);
		} else if (wfedit instanceof EditPPReligiousFrag) {
			((EditPPReligiousFrag) wfedit).fillUserSelectedMultiVal(userSelList);
		}
	}

	/**
	 * An index of 1 opens the single-select list; any other index opens the multi-select list.
	 * Constants.filtersearch is cleared first, and failures are only logged.
	 */
	public void loadRightMenu(int idx) {
		openDrawer();
		Constants.filtersearch = false;
		try {
			if (idx == 1) {
				FragmentManager rightmanager = getSupportFragmentManager();
				FragmentTransaction mainTransaction = rightmanager.beginTransaction();
				Fragment righthand = new SearchSelectList();
				mainTransaction.replace(R.id.edit_right_menu_frame, righthand, null);
				mainTransaction.commit();
			} else {
				FragmentManager rightmanager1 = getSupportFragmentManager();
				FragmentTransaction mainTransaction = rightmanager1.beginTransaction();
				Fragment righthand = new EditProfMultiSrchSelectList();
				mainTransaction.replace(R.id.edit_right_menu_frame, righthand, null);
				mainTransaction.commit();
			}
			Config.getInstance().hideSoftKeyboard(this);
		} catch (Exception e) {
			exe_track.TrackLog(e);
		}
	}

	/**
	 * Collects every country key from the reply as an integer, so a non-numeric key throws and
	 * ends in the exception branch of onReceiveResult.
	 */
	private void getCountryList(LinkedHashMap<String, String> countryList) {
		Set<Map.Entry<String, String>> set = countryList.entrySet();
		tpArray = new ArrayList<Integer>();
		for (Map.Entry<String, String> entry : set) {
			tpArray.add(Integer.parseInt(entry.getKey()));
		}
		//Sorting data
		class TopCountry implements Comparator<ArrayClass> {
			@Override
			public int compare(ArrayClass itemA, ArrayClass itemB) {
				if (tpArray.contains(itemA.getKey()) && !tpArray.contains(itemB.getKey())) {
					return 0;
				} else {
					return 1;
				}
			}
		}
		TreeSet<ArrayClass> sortedCountryList = new TreeSet<ArrayClass>(
				new TopCountry());
		Config.getInstance().hideSoftKeyboard(this);
		for (Map.Entry<String, String> entry : countryList.entrySet()) {
			sortedCountryList.add(new ArrayClass(Integer.parseInt(entry.getKey()), entry.getValue()
				.toString()));
		}
		if (countryArray != null) {
			countryArray.clear();
		}
		// Replaces the public countryArray with the sorted entries and installs a ListAdapter over
		// it in AppState for the search list to use.
		countryArray = new ArrayList<ArrayClass>(sortedCountryList);

		AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(this, countryArray);

	}


	/**
	 * Shows the horoscope fragment with the given arguments and adds it to the back stack.
	 *
	 * @param bundle arguments for the horoscope fragment
	 */
	private void LoadHoroPage(Bundle bundle) {
		AddHoroFragment profileAddHoroFragment = new AddHoroFragment();
		bundle.putInt("PCSCardPosition", PCSCardPosition);
		bundle.putInt("Profile_Analyze_Horo_Position", Profile_Analyze_Horo_Position);
		bundle.putBoolean("Profile_Analyzer", Profile_Analyze);
		profileAddHoroFragment.setArguments(bundle);
		FragmentManager mainManager = getSupportFragmentManager();
		FragmentTransaction mainTransaction = mainManager.beginTransaction();
		mainTransaction.replace(R.id.edit_content_frame,
				profileAddHoroFragment, null);
		mainTransaction.addToBackStack("addhoro_backstack");
		// Runs from a network callback that can arrive after the activity state has been saved, so
		// the commit allows state loss instead of throwing.
		mainTransaction.commitAllowingStateLoss();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mDrawerLayout == null)
				mDrawerLayout = (DrawerLayout) findViewById(R.id.edit_header);
			if (rightFrame == null)
				rightFrame = (FrameLayout) findViewById(R.id.edit_right_menu_frame);
			// Back closes an open drawer first and consumes the key, so the form stays open.
			if (mDrawerLayout.isDrawerOpen(rightFrame)) {
				mDrawerLayout.closeDrawer(rightFrame, true);
				return true;
			}
			// This repeats the home-button rules. super.onKeyDown still runs afterwards unless the dialog is shown.
			if (getIntent().getStringExtra("HOROSTATUS") != null) {
				finish();
			} else if (AppState.getInstance().EditFromChanged) {
				// Returns true only when the confirm dialog is shown; the finish paths still fall
				// through to super.onKeyDown.
				Show_Common_Alert_Dialog
					.showAlertDialogForEditCancel(getString(R.string.edit_close_alert),
								this);
				return true;
			} else {
				setResult(RESULT_CANCELED);
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Forwards the progress-removal call to whichever list fragment is in the drawer frame; if the
	 * frame holds neither list type, nothing happens.
	 */
	public void removeEditProgess(int editSelected) {
		Fragment wfedit;
		FragmentManager mainManager = getSupportFragmentManager();
		wfedit = mainManager
			.findFragmentById(R.id.edit_right_menu_frame);
		if (wfedit instanceof SearchSelectList)
			((SearchSelectList) wfedit)
				.removeEditProfileProgress(editSelected);
		else if (wfedit instanceof EditProfMultiSrchSelectList)
			((EditProfMultiSrchSelectList) wfedit)
				.removeEditProfileProgress(editSelected);

	}
}
