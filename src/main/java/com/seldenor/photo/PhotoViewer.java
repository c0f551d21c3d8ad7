package com.seldenor.photo;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.network.ApiClient;
import app.network.ResultCallback;

import app.model.ActionResponse;
import app.model.BaseResponse;
import model.BasicProfile;
import app.model.EnlargePhotoData;
import app.model.GenericResponse;
import app.model.MessageResponse;
import app.model.RelationshipManagerResponse;

import app.params.ApiUrlBuilder;
import app.payment.EIParams;
import app.payment.ShortlistState;
import app.prefs.PreferenceHelper;
import app.login.LoginSession;
import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.PCScontextualpromo;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.daily6.daily6_action;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;
import com.seldenor.model.api.entity.MailBoxRecord;
import com.seldenor.newviewprofile.Ui_Restrict_Activity;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.newviewprofile.VpCommonDet;
import com.seldenor.pcsUpdate;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.socketchat.SocketChatWindow;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.view.AddDetail.AddDetailPopup;
import com.seldenor.ui.addhobbies.AddHobbiesPopUpActivity;
import com.seldenor.viewprofile.PMActivity;
import com.seldenor.viewprofile.ShortlistDialogActivity;
import com.seldenor.viewprofile.reply_activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import jp.wasabeef.glide.transformations.BlurTransformation;

import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Response;

/*  Class for ViewProfile Photo Display */
public class PhotoViewer extends BaseActivity implements ResultCallback, View.OnClickListener {

	/**
	 * Log tag; also passed to AnalyticsManager.sendErrorCode whenever a reply comes back with an
	 * error code.
	 */
	private static final String TAG = LogBuilder.makeLogTag("PhotoViewer");
	/**
	 * Static, so the value set in onCreate (1 when the FROM_VIEWPROFILE extra is present and
	 * non-empty, else 0) is shared by every instance of this activity in the process rather than
	 * held per screen.
	 */
	private static int fromVpPhoto = 0;

	/**
	 * Last parsed photo response, assigned only in the 1078 branch of onReceiveResult; it stays
	 * null until that reply arrives, which is why the shortlist, undo and interest paths check it
	 * before reading PROFILECREATEDFOR, EIEXPFLAG or PHOTODET.
	 */
	private EnlargePhotoData obj_enlrg_poto;

	/**
	 * List the pager draws from. The ImagePagerAdapter constructor writes this outer field, so it
	 * always points at the list of the most recently created adapter; onDestroy clears it.
	 */
	private ArrayList<EnlargePhotoData.PhotoItem> PhotoCollection;
	/**
	 * photo_Protected comes from the Horo_Protected extra and is set only in the viewing branches
	 * of onCreate: "N" passes the photo plainly to chat and reply screens, "Y" or "C" also adds
	 * blur_value 1. en_photo_url follows the thumbnail of the page currently shown.
	 */
	private String photo_Protected, en_photo_url;

	/**
	 * Created non-cancelable in onCreate; onReceiveResult makes it cancelable again on every
	 * reply, and most of its branches and Redirect dismiss it.
	 */
	private ProgressDialog dialog = null;

	private ViewPager viewPager;
	private PhotoUploadReceiver myReceiver;
	/**
	 * req_type copies the page_type extra: 1079 builds the own-photo management layout and 1078
	 * the viewing layout. position is the index of the viewed profile in the shared AppState lists
	 * and is also overwritten by every PhotoViewerAction constructor; temp_position saves the
	 * index when a shortlist or daily-six action starts so the result handlers update that same
	 * entry.
	 */
	private int req_type, position = 0, temp_position = 0;
	private String CheckGender;
	/**
	 * True when opened from the pending inbox; result handlers then update
	 * AppState.unified_matriId_list instead of Basiclist, and InvokeChat and the shortlist dialog
	 * read profile data from the inbox record.
	 */
	private boolean frominboxpending;
	private RelativeLayout own_view_options, own_view_options2,
			own_view_options_addPhoto;

	/**
	 * Shortlist state of the viewed profile as "Y" or "N", first from the ShortlistProfileCheck
	 * extra, then from the 1021 and 1032 results; ShortListProfileInvoke copies it to
	 * ShortlistState and picks its request code from it.
	 */
	private String shrtlist_profile_check = null;
	private String online_status = null;
	private String last_login = null;
	private Button loadmorephotos, Photo_tab_to_retry;
	/**
	 * Redirect uses PhotoInfo being non-null as its test for whether a full layout was inflated.
	 */
	private TextView PhotoInfo, PhotoWarning, delete_photo, make_main;

	private TextView mIndicator;

	/**
	 * Shortlist dialog intent stored by the YES button of the unblock dialog; the 30 branch of
	 * onReceiveResult starts it once the unblock call succeeds.
	 */
	private Intent unblock_intent;
	/**
	 * Handler and task behind the four-second undo window: showUndo posts the task that sends the
	 * interest, and the my_ei_undo click removes it before it runs.
	 */
	private Handler showEiUndoHandler;
	private Runnable showEiUndoRunnable;

	private LinearLayout linear_bottom_action;
	private Activity activity;
	private String fromPage;

	/**
	 * Drives the delete menu item in onPrepareOptionsMenu; the 1078 reply sets it true when photos
	 * come back in management mode and false when none do.
	 */
	private boolean deletephoto;
	private ImageView temp_image, photo_view_shrt, photo_view_expr;
	private LinearLayout photo_view_action_expr_shrt,
			photo_view_action_expr_shrt1, einew, oldEi, llCallFree;

	/**
	 * Distinct from req_type: set to 1134 by ShortListProfileInvoke for a blocked or ignored
	 * profile, and the YES button of the three-argument showAlertDialog acts only when it holds
	 * 1134.
	 */
	private int ReqType;
	private String ignore_profile = null, blocked_profile,
			blocked_status = null;
	/**
	 * MAILTOMESSAGE preference; 1 swaps the mail button label to mail_to_message_text in both
	 * onCreate and setActionIcon.
	 */
	private int mail_to_message;
	/**
	 * Limits the restriction promo opened from the page-change listener to one per activity
	 * instance.
	 */
	private boolean Restrict_popup_shown = false;

	private String blur_value;

	/**
	 * currentpage is the one-based page number kept by the page-change listener and reset to 1
	 * after make-main; onPrepareOptionsMenu reads it for the make-main item. unblock_type is
	 * compared with 30 by the unblock dialog and by the 30 branch of onReceiveResult to tell an
	 * unblock reply from a mail reply.
	 */
	private int currentpage = 1, unblock_type;
	private ImagePagerAdapter adapter;
	private ExceptionTrack exe_track = ExceptionTrack.getInstance();
	/**
	 * onStart stamps loadingPhotoStart; the 1078 branch sends the difference to
	 * AnalyticsManager.sendTiming, so the measured time spans from onStart to the photo reply.
	 */
	private long loadingPhotoSecs = 0L, loadingPhotoStart = 0L;
	private Context context;
	private BmAppstate apps;

	/**
	 * photo_delete_status and reload_photo_api together retry the reload after a delete:
	 * reload_photo_api remembers the photo count of the last load, and if the reload started after
	 * a delete still reports that same count, the list is requested once more. Example: 3 photos
	 * loaded, one deleted, the reload still says 3, so photo_delete_status is cleared and
	 * DisplayPhotos runs again; a reply of 2 is accepted and stored.
	 */
	private boolean photo_delete_status = false;
	/**
	 * Set after a successful delete so that a following photo reply with zero photos finishes the
	 * activity instead of only showing the empty message.
	 */
	private boolean photo_delete = false;
	private int reload_photo_api = 0;
	/**
	 * One Retrofit service per activity instance, built from the shared Retrofit client of
	 * ApiClient; every request in this class goes through it.
	 */
	private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
	/**
	 * Passed to every enqueueRequest call, so all replies land in onReceiveResult or
	 * onReceiveError tagged with the request code given there.
	 */
	private ResultCallback mListener = this;
	/**
	 * Set to 1 when the mail reply (request 30) arrives in daily-six mode; finish then overrides
	 * the result with code 1078 and an intent whose action is Success.
	 */
	private int fromdaily6mail = 0;
	private LinearLayout toastRoot;
	private TextView my_ei_undo, my_ei_result;
	/**
	 * MatriId extra of the profile being viewed, used for interest requests, local broadcasts, the
	 * WhatsApp message and the comparison with Constants.EISENT_ID in onResume.
	 */
	private String viewId = "";

	private ArrayMap<String, String> postNameValuePr;
	private boolean fromDaily6 = false;
	/**
	 * Profile completeness values read from preferences in onCreate, defaulting to "0" or "N";
	 * after an interest they decide whether the member is sent to a screen asking for family,
	 * horoscope, hobby, lifestyle or photo details.
	 */
	private String Father_Status, Mother_Status, Sibling_Details, eating = "0", Hobbieinterest,
			Drinking, Smoking, Photo_available = "N";
	/**
	 * Filled by the 1036 branch of onReceiveResult; the call and WhatsApp buttons of the assisted
	 * popup read them, so they are null until that reply arrives.
	 */
	private String rsmName, rsmPhone;
	private AlertDialog assistedDialog;

	private LinearLayout payment_success_progressbar, assisted_pop;
	private TextView Rm_details, text_call, text_chat, Rm_number, backicon;
	private LinearLayout linearchat;
	/**
	 * Result data handed back in finish; onActivityResult replaces it with whatever a child screen
	 * returned, which can be null.
	 */
	private Intent returnIntent = new Intent();
	/**
	 * Copied from the LastCommunication extra when present; setActionIcon checks it for premium
	 * members, where 11 or 7 hides the mail action.
	 */
	private int LASTCOMMUNICATION;
	private TextView photo_exp_text, photo_exp_textnew;
	/**
	 * Result code for the caller, set by each handled action and returned by finish; the last
	 * action to run wins.
	 */
	private int returntype;
	/**
	 * Preference flags; when both are 0 the parent-profile prompt after an interest adds HOROVAL.
	 */
	private int Horoscope_available, uploadHoroscope_available;
	/**
	 * Photo permission flag taken from child results 1377 and 1378; when it is "1" a completed
	 * interest also calls Constants.PhotoAllowAPI for the profile at position.
	 */
	private String Photo_allow;
	private TextView photo_view_shrt_txt;

	/**
	 * Lays out the bottom actions from the server's last communication code, sent status and
	 * highlight type. Codes 6 and 16 win over member type; free members then branch on any earlier
	 * communication, premium members on the mail state. Example: a free member with code 0 and no
	 * highlight gets weight sum 2, only einew visible, and listeners bound to position.
	 */
	private void setActionIcon(int last_communication , int sent_status, String highlight_type){
		// For codes 6 or 16 the interest or mail control is hidden outright and chat plus the
		// oldEi layout are shown, whatever the member type.
		if(last_communication == 6 || last_communication == 16){
			photo_view_expr.setVisibility(View.GONE);
			photo_exp_text.setVisibility(View.GONE);
			linearchat.setVisibility(View.VISIBLE);
			oldEi.setVisibility(View.VISIBLE);
			einew.setVisibility(View.GONE);
		}else if(UiUtils.isMemberType("F")) {
			if (last_communication > 0) {
				photo_view_action_expr_shrt.setWeightSum(3);
				if(highlight_type != null && highlight_type.equalsIgnoreCase("AM")){
					linearchat.setVisibility(View.GONE);
					llCallFree.setVisibility(View.VISIBLE);
					oldEi.setVisibility(View.VISIBLE);
					einew.setVisibility(View.GONE);
				}else{
					llCallFree.setVisibility(View.GONE);
					linearchat.setVisibility(View.VISIBLE);
					oldEi.setVisibility(View.VISIBLE);
					einew.setVisibility(View.GONE);
				}

				// Sent status 2 shows the received icon and 1 the sent icon; in this branch
				// listeners are bound only in the remaining case, so a received or sent state gets
				// no click listener from this method.
				if (sent_status == 2) {
					photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.interest_recd));
					UiUtils.setTextFromResource(activity, R.string.interest_Received, photo_exp_text);
				}else if(sent_status == 1){
					photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.interest_sent));
					UiUtils.setTextFromResource(activity, R.string.interestSent, photo_exp_text);
				}else{
					photo_view_expr.setOnClickListener(new PhotoViewerAction(position));
					einew.setOnClickListener(new PhotoViewerAction(position));
				}
			} else {
				// With no earlier communication, "AM" keeps weight sum 3 with the free-call
				// layout, while other types drop to 2 and show only einew in place of chat and
				// oldEi.
				if(highlight_type != null && highlight_type.equalsIgnoreCase("AM")){
					photo_view_action_expr_shrt.setWeightSum(3);
					linearchat.setVisibility(View.GONE);
					llCallFree.setVisibility(View.VISIBLE);
					oldEi.setVisibility(View.VISIBLE);
					einew.setVisibility(View.GONE);
				}else{
					photo_view_action_expr_shrt.setWeightSum(2);
					llCallFree.setVisibility(View.GONE);
					linearchat.setVisibility(View.GONE);
					oldEi.setVisibility(View.GONE);
					einew.setVisibility(View.VISIBLE);
				}
				photo_view_expr.setOnClickListener(new PhotoViewerAction(position));
				einew.setOnClickListener(new PhotoViewerAction(position));
			}
		}else if(UiUtils.isMemberType("P")){
			linearchat.setVisibility(View.VISIBLE);
			oldEi.setVisibility(View.VISIBLE);
			einew.setVisibility(View.GONE);
			photo_view_action_expr_shrt.setWeightSum(3);
			if (LASTCOMMUNICATION == 11
					|| LASTCOMMUNICATION == 7) {
				photo_view_expr.setVisibility(View.GONE);
				photo_exp_text.setVisibility(View.GONE);
			} else {
				// A positive code with sent status 1 shows mail sent; anything else offers sending
				// mail, labelled by the MAILTOMESSAGE preference. Both keep a listener, so a tap
				// opens the reply flow either way.
				if (last_communication > 0 && sent_status == 1) {
					photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.mail_sent));
					UiUtils.setTextFromResource(activity, R.string.srch_basic_mail_sent, photo_exp_text);
					photo_view_expr.setOnClickListener(new PhotoViewerAction(position));
				}else{
					photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.send_mail));
					if (mail_to_message == 1) {
						UiUtils.setTextFromResource(activity, R.string.mail_to_message_text, photo_exp_text);
					}else{
						UiUtils.setTextFromResource(activity, R.string.srch_basic_mail, photo_exp_text);
					}
					photo_view_expr.setOnClickListener(new PhotoViewerAction(position));
				}
			}
		}
	}

	/**
	 * Invoke Chat Window
	 **/

	private void InvokeChat(int position) {

		// Opens socket chat only when AppState reports chat enable value 2; otherwise the tap does
		// nothing. Profile details come from one of three sources: the intent extras when opened
		// from a single profile view, the inbox record at position when frominboxpending, or
		// Basiclist at position.
		if (AppState.getInstance().getChatEnable() == 2) {
				Intent intent = new Intent(getApplicationContext(), SocketChatWindow.class);
				BasicProfile basicProfile;
				MailBoxRecord mailBoxRecord;
				if (getIntent().getBooleanExtra("fromSingleviewprofile", false)) {
						intent.putExtra("MemID", getIntent().getStringExtra("MatriId"));
						intent.putExtra("MemName", getIntent().getStringExtra("Member_Name"));
						// Photo rule shared by every source: "N" passes the photo as is, "Y" or
						// "C" passes it with blur_value 1, and any other value sends no photo.
						if (photo_Protected.equalsIgnoreCase("N")) {
							intent.putExtra("MemPhoto",getIntent().getStringExtra("MemPhoto"));
						}
						if (photo_Protected.equalsIgnoreCase("Y") || photo_Protected.equalsIgnoreCase("C")) {
							intent.putExtra("MemPhoto", getIntent().getStringExtra("MemPhoto"));
							intent.putExtra("blur_value", "1");
						}
						intent.putExtra("MemAge", getIntent().getStringExtra("Age"));
						// City label rule used for every source: INDIA shows the city, USA appends
						// ", USA" to it, and any other country shows only the country name.
						// Example: country USA and city Austin give "Austin, USA".
						if (getIntent().getStringExtra("Country").equalsIgnoreCase("INDIA")) {
							intent.putExtra("MemCity", getIntent().getStringExtra("City"));
						} else if (getIntent().getStringExtra("Country").equalsIgnoreCase("USA")) {
							intent.putExtra("MemCity", getIntent().getStringExtra("City") + ", USA");
						} else {
							intent.putExtra("MemCity", getIntent().getStringExtra("Country"));
						}
						// The single-profile path always sends BLOCKED "N"; the list paths copy
						// the stored flag.
						intent.putExtra("BLOCKED", "N");
				}else {
					if (frominboxpending) {
						mailBoxRecord = AppState.getInstance().unified_matriId_list.get(position);
						intent.putExtra("MemID", mailBoxRecord.getPROFILE().getMATRIID());
						intent.putExtra("MemName", mailBoxRecord.getPROFILE().getNAME());
						// List sources attach the thumbnail only when PHOTOAVAILABLE is "Y", then
						// apply the same protection rule.
						if (mailBoxRecord.getPROFILE().getPHOTOAVAILABLE().equals("Y") && mailBoxRecord.getPROFILE().getPHOTOPROTECTED().equalsIgnoreCase("N"))
							intent.putExtra("MemPhoto", mailBoxRecord.getPROFILE().getTHUMBNAME());

						if (mailBoxRecord.getPROFILE().getPHOTOAVAILABLE().equals("Y") && (mailBoxRecord.getPROFILE().getPHOTOPROTECTED().equalsIgnoreCase("Y") || (mailBoxRecord.getPROFILE().getPHOTOPROTECTED().equalsIgnoreCase("C")))) {
							intent.putExtra("MemPhoto", mailBoxRecord.getPROFILE().getTHUMBNAME());
							intent.putExtra("blur_value", "1");
						}
						intent.putExtra("MemAge", mailBoxRecord.getPROFILE().getAGE());
						if (mailBoxRecord.getPROFILE().getCOUNTRY().equalsIgnoreCase("INDIA")) {
							intent.putExtra("MemCity", (mailBoxRecord.getPROFILE().getCITY()));
						} else if (mailBoxRecord.getPROFILE().getCOUNTRY().equalsIgnoreCase("USA")) {
							intent.putExtra("MemCity", (mailBoxRecord.getPROFILE().getCITY()) + ", USA");
						} else {
							intent.putExtra("MemCity", mailBoxRecord.getPROFILE().getCOUNTRY());
						}
						intent.putExtra("BLOCKED", mailBoxRecord.getPROFILE().getBLOCKED());

					} else {
						// position is expected to index Basiclist; it holds the value set by the
						// last PhotoViewerAction constructed.
						basicProfile = AppState.getInstance().Basiclist.get(position);

						intent.putExtra("MemID", basicProfile.MATRIID);
						intent.putExtra("MemName", basicProfile.NAME);
						if (basicProfile.PHOTOAVAILABLE.equals("Y") && basicProfile.PHOTOPROTECTED.equalsIgnoreCase("N"))
							intent.putExtra("MemPhoto", basicProfile.THUMBNAME);

						if (basicProfile.PHOTOAVAILABLE.equals("Y") && (basicProfile.PHOTOPROTECTED.equalsIgnoreCase("Y") || (basicProfile.PHOTOPROTECTED.equalsIgnoreCase("C")))) {
							intent.putExtra("MemPhoto", basicProfile.THUMBNAME);
							intent.putExtra("blur_value", "1");
						}

						intent.putExtra("MemAge", basicProfile.AGE);

						if (basicProfile.COUNTRY.equalsIgnoreCase("INDIA")) {
							intent.putExtra("MemCity", (basicProfile.CITY));
						} else if (basicProfile.COUNTRY.equalsIgnoreCase("USA")) {
							intent.putExtra("MemCity", (basicProfile.CITY) + ", USA");
						} else {
							intent.putExtra("MemCity", basicProfile.COUNTRY);
						}
						intent.putExtra("BLOCKED", basicProfile.BLOCKED);
					}
				}

				// Non-premium members get FreeMemberChatTrail 1 on the chat intent.
				if (!UiUtils.isMemberType("P")){
					intent.putExtra("FreeMemberChatTrail",1);
				}
				startActivity(intent);
		}
	}


	/**
	 * Builds and shows the relationship-manager popup. Views that the 1036 reply later fills
	 * (Rm_details, text_call, text_chat, Rm_number, assisted_pop, payment_success_progressbar) are
	 * kept in fields so onReceiveResult can reach them after VpCommonDet.callAPI returns its data
	 * through mListener.
	 */
	private void loadAssistedPopup() {

		AnalyticsManager.sendEvent("ContactRM-" + getResources().getString(R.string.app_name), SearchResultFragment.currentScreen + ": viewprofile", "ContactFree-Click");
		LayoutInflater li = LayoutInflater.from(PhotoViewer.this);
		View ratingPopup = li.inflate(R.layout.custom_popup_assisted,
				null);
		assisted_pop = ratingPopup
				.findViewById(R.id.assisted_pop);
		LinearLayout linear_assisted_lay = ratingPopup
				.findViewById(R.id.linear_assisted_lay);
		ImageView image_cross = ratingPopup
				.findViewById(R.id.image_cross);
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PhotoViewer.this);
		assistedDialog = alertDialogBuilder.create();
		assistedDialog.setView(ratingPopup);
		payment_success_progressbar = ratingPopup.findViewById(R.id.payment_success_progressbar);
		ImageView add_assisted = ratingPopup
				.findViewById(R.id.image_add_assisted);
		// Thumbnail of the first photo in the last response; when obj_enlrg_poto or its photo list
		// is not available the exception is logged and the image stays empty.
		try {
				String photoUrl = obj_enlrg_poto.PHOTODET.PHOTO.get(0).PHOTOTHUMB;
				if (photoUrl != null && !photoUrl.equals("")) {
					Constants.loadGlideImage(PhotoViewer.this, photoUrl,add_assisted, -1, -1, 1);
				}
		} catch (Exception e) {
			exe_track.TrackLog(e);
		}

		TextView rm_assist_get = ratingPopup
				.findViewById(R.id.rm_assist_get);
		TextView call_back = ratingPopup
				.findViewById(R.id.call_back);
		call_back.setVisibility(View.GONE);
		Rm_details = ratingPopup
				.findViewById(R.id.Rm_details);
		text_call = ratingPopup
				.findViewById(R.id.text_call);
		text_chat = ratingPopup
				.findViewById(R.id.text_chat);
		Rm_number = ratingPopup
				.findViewById(R.id.Rm_number);
		LinearLayout bottom_layout = ratingPopup
				.findViewById(R.id.bottomlayout);
		TextView rm_call_now = (TextView) ratingPopup
				.findViewById(R.id.rm_call_now);
		TextView rm_chat_now = (TextView) ratingPopup
				.findViewById(R.id.rm_chat_now);
		bottom_layout.setVisibility(View.GONE);

		// Starts the relationship-manager lookup with the viewed MatriId; the progress bar and
		// popup body passed in are what the 1036 branch toggles when the reply arrives.
		VpCommonDet mInstance = VpCommonDet
				.instanceOf();
		mInstance.callAPI(payment_success_progressbar,
				assisted_pop, viewId, mListener);

		// Both dial buttons open the dialer with rsmPhone run through Constants.fromAppHtml;
		// before the 1036 reply rsmPhone is still null.
		Rm_number.setOnClickListener(view -> {
			Intent viewIntent = new Intent(
					"android.intent.action.DIAL",
					Uri.parse("tel:"
							+ Constants.fromAppHtml(rsmPhone)));
			startActivity(viewIntent);
		});

		rm_call_now.setOnClickListener(view -> {
			Intent viewIntent = new Intent(
					"android.intent.action.DIAL",
					Uri.parse("tel:"
							+ Constants.fromAppHtml(rsmPhone)));
			startActivity(viewIntent);
			AnalyticsManager.sendEvent("ContactRM-" + getResources().getString(R.string.app_name), SearchResultFragment.currentScreen, "CallNow-Click");
		});

		call_back.setOnClickListener(view -> {
			VpCommonDet mInstance1 = VpCommonDet
					.instanceOf();
			mInstance1
					.call_Request_CallBack(
							assisted_pop,
							payment_success_progressbar,
							viewId, mListener);
			AnalyticsManager.sendEvent("ContactRM-" + getResources().getString(R.string.app_name), SearchResultFragment.currentScreen, "Request-Callback");
		});

		// WhatsApp chat uses the same number, converted to plain text first.
		rm_chat_now.setOnClickListener(view -> {
			AnalyticsManager.sendEvent("ContactRM-" + getResources().getString(R.string.app_name), SearchResultFragment.currentScreen, "WhatsAPP-ChatNow-Click");
			openWhatsApp(Constants.fromAppHtml(rsmPhone).toString());
		});


		// A male viewer sees the "her" wording, anyone else the "his" wording.
		if (AppState.getInstance().getMemberGender()
				.equalsIgnoreCase("M")) {
			Rm_details.setText(getResources().getString(R.string.you_can_contact_this_member_through_her_relationship_manager));
		} else {
			Rm_details.setText(getResources().getString(R.string.you_can_contact_this_member_through_his_relationship_manager));
		}

		// For the membership name checked here the upsell text, the assisted layout and the close
		// cross are hidden.
		if (AppState.getInstance().getMembershipname().equals("Assisted Matrimony")){
			rm_assist_get.setVisibility(View.GONE);
			linear_assisted_lay.setVisibility(View.GONE);
			image_cross.setVisibility(View.GONE);
		}

		ratingPopup.findViewById(R.id.image_cross)
				.setOnClickListener(new Button.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (UiUtils.isMemberType("F")) {
							AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "FREE", "Close");
						}else{
							AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "OTHERS", "Close");
						}
						assistedDialog.dismiss();
					}
				});


		// Know-more closes the popup and opens the upgrade screen with source 96, setting
		// viewprofile_assisted on the shared state first.
		ratingPopup.findViewById(R.id.assist_know_more)
				.setOnClickListener(new Button.OnClickListener() {
					@Override
					public void onClick(View v) {
						AnalyticsManager.sendEvent("ContactRM-" + getResources().getString(R.string.app_name), SearchResultFragment.currentScreen, "Know-more");
						assistedDialog.dismiss();
						Intent payIntent = new Intent(BmAppstate.getInstance().getContext(),
								UpgradeMain.class);
						payIntent.putExtra("source", "96");
						AppState.getInstance().viewprofile_assisted = true;
						PhotoViewer.this.startActivity(payIntent);
					}
				});

		// Tapping the photo only records an analytics event, split by free and other members.
		ratingPopup.findViewById(R.id.image_add_assisted)
				.setOnClickListener(new Button.OnClickListener() {
					@Override
					public void onClick(View v) {

						if (UiUtils.isMemberType("F")) {
							AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "FREE", "Icon");
						}else{
							AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "OTHERS", "Icon");
						}


					}
				}
				);


		assistedDialog.show();
	}

	/* Opens a WhatsApp chat with the relationship manager */
	private void openWhatsApp(String phone) {
		// getPackageInfo throws NameNotFoundException when WhatsApp is not installed, which lands
		// in the outer catch and shows a toast.
		PackageManager packageManager = getPackageManager();
		Intent intent = new Intent("android.intent.action.VIEW");
		try {
			packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
			// The prefilled message is the chat_msg string formatted with the viewed and own
			// MatriIds and URL-encoded as UTF-8; the intent is pinned to the WhatsApp package.
			try {
				String url = "https://api.whatsapp.com/send?phone=" + phone + "&text="
						+ URLEncoder.encode(String.format(getResources().getString(R.string.chat_msg),
						viewId, AppState.getInstance().getMemberMatriID()), "UTF-8");
				intent.setPackage("com.whatsapp");
				intent.setData(Uri.parse(url));
				// Starts the chat and reports it through VpCommonDet only when some activity
				// resolves the intent; otherwise nothing happens and no tracking call is made.
				if (intent.resolveActivity(packageManager) != null) {
					startActivity(intent);
					VpCommonDet.instanceOf().callRMWhatsapptrack(getIntent().getStringExtra("MatriId"), mListener);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (PackageManager.NameNotFoundException e) {
			Toast.makeText(this,
					Constants.fromAppHtml(getResources().getString(R.string.whatsApp_not_installed)),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Local broadcast, delivered only within this app process, telling listening screens what
	 * changed for viewId: the type names the action and the value carries its new state, for
	 * example shortlist with "Y" or "N".
	 */
	private void sendCommunicationBroadcast(String type, String value) {
		Intent intent = new Intent(ConstantsNew.Companion.getACTION_COMMUNICATION());
		intent.putExtra(ConstantsNew.Companion.getKEY_COMMUNICATION_MATRI_ID(), viewId);
		intent.putExtra(ConstantsNew.Companion.getKEY_COMMUNICATION_TYPE(), type);
		intent.putExtra(ConstantsNew.Companion.getKEY_COMMUNICATION_VALUE(), value);
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
	}

	/*
	 * Set the blur value for the EI confirmation popup depending on whether
	 * the photo is protected
	 */
	private void Confirm_EI_popup_PhotoURL() {
		// Any value other than N, Y or C leaves blur_value as it was, which is null until first
		// set.
		if (photo_Protected.equalsIgnoreCase("N")) {
			blur_value = "0";
		}
		if (photo_Protected.equalsIgnoreCase("Y")
				|| photo_Protected.equalsIgnoreCase("C")) {
			blur_value = "1";
		}
	}

	/**
	 * Opens the upgrade screen in intermediate mode. The one caller passes the member name as
	 * toViewId and the current photo thumbnail as toEncId, so those become the Member_Name and
	 * fromsrchURL extras.
	 */
	private void gopaymentpage(String toViewId, String toEncId, String source) {
		Intent intent = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
		intent.putExtra("IntermediateCall", 1);
		intent.putExtra("fromsrchURL", toEncId);
		intent.putExtra("source", source);
		intent.putExtra("Member_Name", toViewId);
		startActivity(intent);
	}

	private void DisplayPhotos(final String MatriId, final String ReqType) {
		// The progress dialog is shown first, and the request itself is built in a task posted to
		// this thread's looper, so it runs after the current event completes.
		dialog.show();
		new Handler().post(new Runnable() {
			public void run() {
				Call<EnlargePhotoData> getresultCall;
				// ManagePhoto loads the member's own photos through enlargephotodisplay; otherwise
				// enlargephoto is used, with a fourth URL argument of "1" when the
				// SEARCH_ENLARGE_VIEW extra is true and empty otherwise. The first argument is
				// always the UiUtils MatriId prefix with "~" followed by the app version code.
				if (ReqType.equals("ManagePhoto")) {
					StringBuilder builder = new StringBuilder();
					UiUtils.appendMatriIdAndString(builder, "~");
					getresultCall = RetroApiCall.enlargephotodisplay(builder.append(Constants.APPVERSIONCODE).toString(),
							Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(ReqType, MatriId,"")));
				} else if (getIntent().getBooleanExtra("SEARCH_ENLARGE_VIEW", false)) {
					StringBuilder builder = new StringBuilder();
					UiUtils.appendMatriIdAndString(builder, "~");
					getresultCall = RetroApiCall.enlargephoto(builder.append(Constants.APPVERSIONCODE).toString(),
							Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(ReqType, MatriId,"","1")));
				} else {
					StringBuilder builder = new StringBuilder();
					UiUtils.appendMatriIdAndString(builder, "~");
					getresultCall = RetroApiCall.enlargephoto(builder.append(Constants.APPVERSIONCODE).toString(),
							Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(ReqType, MatriId,"","")));
				}
				// All three variants reply under request code 1078, and the call is added to
				// activeCalls so ApiClient.cancelAllCalls in finish and onDestroy can cancel it.
				ApiClient.getInstance().enqueueRequest(getresultCall, mListener, 1078);
				ApiClient.activeCalls.add(getresultCall);

			}
		});

	}

	@Override
	public void finish() {

		// viewPager is null when no layout was built, so only a set-up viewer returns a result and
		// cancels calls.
		if (viewPager != null) {
			// Result 17 also flags fronphotoviewer on returnIntent for the caller.
			if(returntype == 17) {
				returnIntent.putExtra("fronphotoviewer",true);
			}
			setResult(returntype,returnIntent);
			// The daily-six mail flow overrides the result just set with code 1078 and an intent
			// whose action is Success.
			if (fromdaily6mail == 1) {
				Intent intent = new Intent();
				intent.setAction("Success");
				setResult(1078, intent);
			}
			ApiClient.cancelAllCalls();
			System.gc();
		}

		super.finish();
	}

	@SuppressLint("NewApi")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent Data) {
		super.onActivityResult(requestCode, resultCode, Data);
		// Every child result replaces returnIntent, even with null data.
		returnIntent = Data;
		// Any returning child turns a Y block or ignore flag to N, so the next shortlist tap goes
		// straight to the dialog instead of the unblock prompt.
		if(blocked_profile != null) {
			if(blocked_profile.equalsIgnoreCase("Y"))
				blocked_profile = "N";
		}
		if(ignore_profile != null) {
			if(ignore_profile.equalsIgnoreCase("Y"))
				ignore_profile = "N";
		}
		// Daily-six results are honoured only when the returned intent's action is Success; others
		// are ignored on this path.
		if (getIntent().getStringExtra("DAILY6_YETTOVIEW") != null) {
			if (Data != null && Data.getAction() != null && Data.getAction().equals("Success")) {
				// Result 30 finishes with 30; 17, 1032 and 1148 finish with their own code after
				// calling PhotoAllowAPI for Basiclist at position when Photo_allow is "1".
				if (resultCode == 30) {
					returntype = resultCode;
					finish();
				} else if (resultCode == 17 || resultCode == 1032 || resultCode == 1148) {
					String photo_allow = Photo_allow;
					if (photo_allow != null && photo_allow.equals("1")){
						Constants.PhotoAllowAPI(AppState.getInstance().Basiclist.get(position).MATRIID, mListener, RetroApiCall);
					}
					returntype = resultCode;
					finish();
				} else if (resultCode == 1374) {
					if(fromDaily6){
						daily6_action.ExpressInterestInvoke(position, temp_image, PhotoViewer.this);
					}else {
						showUndo(toastRoot);
					}
				} else if (resultCode == 1377 || resultCode == 1378) {
					Photo_allow = Data.getStringExtra("Photo_allow");
					if(fromDaily6){
						daily6_action.ExpressInterestInvoke(position, temp_image, PhotoViewer.this);
					}else{
						showUndo(toastRoot);
					}
				} else if (resultCode == 1379) {
					if ((AppState.screenname.equals(SearchResultFragment.currentScreen + "/ViewProfile") || AppState.screenname.contains("ListviewEisuggested") || AppState.screenname.contains("MutualMatches")) && !(GAVariables.EVENT_PRE_ACTION.equals("ViewprofilePPSec"))) {
						AnalyticsManager.sendEvent("EI", "ViewProfile/EnlargePhoto", "Skip Confirm Popup ");
					} else {
						AnalyticsManager.sendEvent("EI", GAVariables.EVENT_PRE_ACTION + "/" + "EnlargePhoto", "Skip Confirm Popup ");
					}
				}
			}
		} else if (resultCode == 17) {
			// Result 17 outside the inbox viewer marks the Basiclist entry at temp_position with
			// communication 9 and EIPMDET 2 and broadcasts the sent state; the size checks skip
			// the update for an empty list or an index past its end.
			if (getIntent().getStringExtra("inbox_photoviewer") == null && AppState.getInstance().Basiclist.size() != 0 && temp_position < AppState.getInstance().Basiclist.size()){
				AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 9;
				AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 2;
				sendCommunicationBroadcast(ConstantsNew.Companion.getCOMMUNICATION_INTEREST_SENT(), String.valueOf(2));
			}
			blocked_status = "Y";
			returntype = 17;
			photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.interest_sent));
			photo_exp_textnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interest_sent, 0, 0, 0);
			UiUtils.setTextFromResource(activity,R.string.interestSent, photo_exp_textnew);
			photo_exp_text.setText(activity.getResources().getString(R.string.interestSent));
			// Data must be non-null here; an optional ComActionHeading replaces the undo bar text
			// before the bar is shown.
			if (Data.getStringExtra("ComActionHeading") != null) {
				String stat = Data
						.getStringExtra("ComActionHeading");
				my_ei_result.setText(Constants.fromAppHtml(stat));
			}
			showUndo(toastRoot);
		} else if (resultCode == 30) {
			// Result 30 marks communication 5 in the inbox list or in Basiclist at temp_position;
			// the temp_position != 0 test leaves index 0 unchanged.
			if(getIntent().getStringExtra("inbox_photoviewer") == null){
				if(frominboxpending) {
					if(temp_position != 0 && AppState.getInstance().unified_matriId_list.size() != 0 && temp_position < AppState.getInstance().unified_matriId_list.size()){
						AppState.getInstance().unified_matriId_list.get(temp_position).setLASTCOMMUNICATION(5);
					}
				}else if(temp_position != 0 && AppState.getInstance().Basiclist.size() != 0 && temp_position < AppState.getInstance().Basiclist.size()) {
					AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 5;
				}
			}
			blocked_status = "Y";
			returntype = 30;
			photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.mail_sent));
			UiUtils.setTextFromResource(activity,R.string.srch_basic_mail_sent, photo_exp_text);
			// When the photo came from the match-of-the-day card, that card is marked viewed and
			// unavailable.
			if (HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO == 1) {
				HomeScreen.MATCHOFTHEDAY_VIEWED = 1;
				HomeScreen.MATCHOFTHEDAYAVAILABLE = 0;
				AppState.getInstance().MATCH_OF_THE_DAY_ITEM = 0;
			}
			// Broadcasts the mail-sent state with the EIPMDET value of the entry at temp_position.
			if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() > temp_position) {
				sendCommunicationBroadcast(ConstantsNew.Companion.getCOMMUNICATION_MESSAGE_SENT(), AppState.getInstance().Basiclist.get(temp_position).EIPMDET + "");
			}
		} else if (resultCode == 1021) {
			// Result 1021 turns the profile back to not shortlisted: icon, text and
			// shrtlist_profile_check go to N and listeners are told by broadcast.
			returntype = 1021;
			photo_view_shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlist));
			photo_view_shrt_txt.setText(R.string.srch_basic_shortlist);
			shrtlist_profile_check = "N";
			sendCommunicationBroadcast(ConstantsNew.Companion.getCOMMUNICATION_SHORTLIST(), "N");
		} else if (resultCode == 1032) {
			blocked_status = "Y";
			returntype = 1032;
			photo_view_shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlisted));
			sendCommunicationBroadcast(ConstantsNew.Companion.getCOMMUNICATION_SHORTLIST(), "Y");
			photo_view_shrt_txt.setText(R.string.srch_basic_shortlisted);
			shrtlist_profile_check = "Y";

			// The match-of-the-day list stands in for Basiclist when the photo was opened from
			// that card; only the ShortlistEI 5 branch outside the inbox uses it.
			ArrayList<BasicProfile> boxItemList;
			if(HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO == 1)
				boxItemList = HomeScreen.MATCHOFTHEDAYLIST;
			else
				boxItemList = AppState.getInstance().Basiclist;


			if (frominboxpending) {
				// AppState.ShortlistEI, reset to 0 in onCreate, says what else the shortlist
				// dialog did: 5 is handled as a mail sent (returntype 30) and 9 as an interest
				// sent (returntype 17).
				if (AppState.getInstance().ShortlistEI == 5) {
					if (temp_position != 0 && AppState.getInstance().unified_matriId_list.size() != 0 && temp_position < AppState.getInstance().unified_matriId_list.size()) {
						AppState.getInstance().unified_matriId_list.get(temp_position).setLASTCOMMUNICATION(5);
					}
					blocked_status = "Y";
					returntype = 30;
					photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.mail_sent));
					UiUtils.setTextFromResource(activity,R.string.srch_basic_mail_sent, photo_exp_text);
				}else if (AppState.getInstance().ShortlistEI == 9) {
					if (temp_position != 0 && AppState.getInstance().unified_matriId_list.size() != 0 && temp_position < AppState.getInstance().unified_matriId_list.size()) {
						AppState.getInstance().unified_matriId_list.get(temp_position).setLASTCOMMUNICATION(9);
					}
					blocked_status = "Y";
					returntype = 17;
					photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.interest_sent));
					photo_exp_textnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interest_sent, 0, 0, 0);
					photo_exp_text.setText(activity.getResources().getString(R.string.interestSent));
					// With EI_UNDO_POPUP 0 the interest icons go back to the unsent state right
					// after being set to sent; any other value keeps the sent state.
					if (AppState.getInstance().EI_UNDO_POPUP == 0){
						photo_exp_textnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.send_interest, 0, 0, 0);
						photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.send_interest));
						UiUtils.setTextFromResource(activity,R.string.interest, photo_exp_text);
					} else {
						photo_exp_textnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interest_sent, 0, 0, 0);
						photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.interest_sent));
						UiUtils.setTextFromResource(activity,R.string.interestSent, photo_exp_text);
					}
				}
			} else {
				if (AppState.getInstance().ShortlistEI == 5){
					if (temp_position != 0 && boxItemList.size() != 0 && temp_position < boxItemList.size()) {
						boxItemList.get(temp_position).LASTCOMMUNICATION = 5;
					}
					blocked_status = "Y";
					returntype = 30;
					photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.mail_sent));
					UiUtils.setTextFromResource(activity,R.string.srch_basic_mail_sent, photo_exp_text);
					HomeScreen.MATCHOFTHEDAY_VIEWED = 1;
					HomeScreen.MATCHOFTHEDAYAVAILABLE = 0;
					AppState.getInstance().MATCH_OF_THE_DAY_ITEM = 0;
				}else if (AppState.getInstance().ShortlistEI == 9) {
					if (temp_position != 0 && AppState.getInstance().Basiclist.size() != 0 && temp_position < AppState.getInstance().Basiclist.size()) {
						AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 9;
					}
					blocked_status = "Y";
					returntype = 17;
					photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.interest_sent));
					photo_exp_textnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interest_sent, 0, 0, 0);
					photo_exp_text.setText(activity.getResources().getString(R.string.interestSent));
					if (AppState.getInstance().EI_UNDO_POPUP == 0){
						photo_exp_textnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.send_interest, 0, 0, 0);
						photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.send_interest));
						UiUtils.setTextFromResource(activity,R.string.interest, photo_exp_text);
					} else {
						photo_exp_textnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interest_sent, 0, 0, 0);
						photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.interest_sent));
						UiUtils.setTextFromResource(activity,R.string.interestSent, photo_exp_text);
					}
				}
			}
		} else if (resultCode == 1079) {
			// 1079 reports 1083 to the caller at once with an empty intent; finish later sets the
			// result again with the same code and returnIntent.
			returntype = 1083;
			Intent NoteIntent = new Intent();
			setResult(returntype, NoteIntent);
		} else if (resultCode == 1144) {
			// 1144 closes the viewer with that same code.
			returntype = 1144;
			finish();
		} else if (resultCode == 1374) {
			if(fromDaily6){
				daily6_action.ExpressInterestInvoke(temp_position, temp_image, PhotoViewer.this);
			}else{
				showUndo(toastRoot);
			}
		} else if (resultCode == 1377 || resultCode == 1378) {
			Photo_allow = Data.getStringExtra("Photo_allow");
			if(fromDaily6){
				daily6_action.ExpressInterestInvoke(temp_position, temp_image, PhotoViewer.this);
			}else{
				showUndo(toastRoot);
			}
		}
	}

	private void loadPhotoViewerActionBarView() {
		try {
			// The intent position overrides the field only when non-zero, since 0 is also the
			// default for a missing extra.
			if (getIntent().getIntExtra("position", 0) != 0) {
				position = getIntent().getIntExtra("position", 0);
			}

			// Starts from the unshortlisted icon and switches only for an explicit "Y"; null or
			// any other value shows not shortlisted. Binding the click listener below also resets
			// position through the PhotoViewerAction constructor.
			photo_view_shrt.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.vp_shortlist));
			photo_view_shrt_txt.setText(R.string.srch_basic_shortlist);
			if (shrtlist_profile_check != null)
				if (shrtlist_profile_check.equals("Y")) {
					photo_view_shrt.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.vp_shortlisted));
					photo_view_shrt_txt.setText(R.string.srch_basic_shortlisted);
				}

			/** in ShortList Icon **/
			photo_view_shrt.setOnClickListener(new PhotoViewerAction(position));

			// -1 is the absent marker, so LASTCOMMUNICATION is assigned only when the extra
			// exists.
			if (!(getIntent().getIntExtra("LastCommunication", -1) == -1)) {
				LASTCOMMUNICATION = getIntent().getIntExtra("LastCommunication",0);
			}


		} catch (Exception e) {
			exe_track.TrackLog(e);
		}
	}

	/**
	 * Click handler for the viewing actions: shortlist, interest or mail, chat, and view profile
	 * or preview.
	 */
	public class PhotoViewerAction implements View.OnClickListener {

		public PhotoViewerAction(int position) {
			// Side effect: constructing any action rewrites the activity's shared position, so
			// every listener acts on the index of the last one built, not on its own argument.
			PhotoViewer.this.position = position;
		}

		@Override
		public void onClick(View v) {
			// preventDoubleClick returning an empty string means the tap is ignored.
			if (Constants.preventDoubleClick().equals(""))
				return;
			// The analytics action gets the EnlargePhoto suffix on either the pre-action name or
			// the current screen name.
			if (GAVariables.EVENT_PRE_ACTION.equals("ViewprofilePPSec"))
				GAVariables.EVENT_ACTION = GAVariables.EVENT_PRE_ACTION + "/" + "EnlargePhoto";
			else
				GAVariables.EVENT_ACTION = SearchResultFragment.currentScreen + "/" + "EnlargePhoto";
			switch (v.getId()) {
			// Shortlist uses the match-of-the-day list when that card opened the photo, else
			// Basiclist; position is the index in either.
			case R.id.photo_basic_shrt_action:
				GAVariables.Enlarge_EI = "EnlargePhoto-After-EI/ViewProfile";
				if(HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO == 1)
					ShortListProfileInvoke(HomeScreen.MATCHOFTHEDAYLIST, position);
				else
					ShortListProfileInvoke(AppState.getInstance().Basiclist, position);
				GAVariables.EVENT_CATEGORY = "Shortlist Profile";
				GAVariables.EVENT_LABEL = "New";
				break;
			case R.id.photo_basic_exp_action:
			case R.id.einew:
				GAVariables.Enlarge_EI = "EnlargePhoto-After-EI/ViewProfile";

				// Premium members mail instead of sending interest; others either get the confirm
				// popup or run the interest with its prompts.
				if (UiUtils.isMemberType("P")) {
					GAVariables.EVENT_CATEGORY = "PM";
					if (GAVariables.EVENT_PRE_ACTION.equals("ViewprofilePPSec"))
						GAVariables.EVENT_ACTION =GAVariables.EVENT_PRE_ACTION + "/" + "EnlargePhoto";
					else
						GAVariables.EVENT_ACTION = SearchResultFragment.currentScreen + "/" + "EnlargePhoto";
					if (HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO == 1)
						callReplyActivity(HomeScreen.MATCHOFTHEDAYLIST, position);
					else
						callReplyActivity(AppState.getInstance().Basiclist, position);
				} else {
					// The confirm popup opens when the confirm_EI_falg preference is 1 or the
					// member's own photo is protected ("Y"); the basic details shown come from the
					// intent extras.
					int eiFlag = (int) new PreferenceHelper().getValueOrDefault("confirm_EI_falg", 0);
					final int EIsentCount, selfcount;

					String photoProtected = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("Mem_Photo_protected", null);

					if ((eiFlag == 1) || (photoProtected != null && photoProtected.equals("Y"))) {
						String basic = Constants.Confirm_EI_popup_BasicDetails(getIntent().getStringExtra("Country"), getIntent().getStringExtra("State"),
								getIntent().getStringExtra("City"), getIntent().getStringExtra("Height"), getIntent().getStringExtra("Age"));
						Confirm_EI_popup_PhotoURL();
						Constants.openConfirmEIpoup(PhotoViewer.this, null, viewId, getIntent().getStringExtra("Member_Name"), basic, getIntent().getStringExtra("MemPhoto"), blur_value);
					} else {
						// Per-member counters of interests sent by parent-created and self-created
						// profiles; each is raised before deciding, and the undo click lowers it
						// again.
						int parentCount = (int) new PreferenceHelper().getValueOrDefault(AppState.getInstance().getMemberMatriID() + "_EI_PARENT", 0);
						int selfCount = (int) new PreferenceHelper().getValueOrDefault(AppState.getInstance().getMemberMatriID() + "_EI_SELF", 0);

						if (obj_enlrg_poto != null && obj_enlrg_poto.PROFILECREATEDFOR.equalsIgnoreCase("parents")) {
							EIsentCount = parentCount + 1;
							new PreferenceHelper().putValue(AppState.getInstance().getMemberMatriID() + "_EI_PARENT", EIsentCount);
							// Parents are prompted when a family field is "0" or both horoscope
							// flags are 0, and the count is 1 or a multiple of 3. Example: counts
							// 1, 3, 6 open PCScontextualpromo; 2, 4, 5 go straight to the undo
							// bar.
							if ((Father_Status.equals("0") || Mother_Status.equals("0") || Sibling_Details.equalsIgnoreCase("0")
								|| (Horoscope_available == 0 && uploadHoroscope_available == 0)) && (EIsentCount == 1 || (EIsentCount % 3 == 0))) {
								Intent parents_intent = new Intent(activity, PCScontextualpromo.class);
								parents_intent.putExtra("Member_Name", obj_enlrg_poto.NAME);
								parents_intent.putExtra("UPDATEFORFIELD", "FAMILY");
								// HOROVAL and FAMILYVAL tell the prompt which part to ask for;
								// both can be set together.
								if (Horoscope_available == 0 && uploadHoroscope_available == 0) {
									parents_intent.putExtra("HOROVAL", 1);
								}
								if (Father_Status.equals("0") || Mother_Status.equals("0") || Sibling_Details.equalsIgnoreCase("0")) {
									parents_intent.putExtra("FAMILYVAL", 1);
								}
								parents_intent.putExtra("MatriId", viewId);
								startActivity(parents_intent);
							} else
								showUndo(toastRoot);
						} else if (obj_enlrg_poto != null && obj_enlrg_poto.PROFILECREATEDFOR.equalsIgnoreCase("myself")) {
							selfcount = selfCount + 1;
							new PreferenceHelper().putValue(AppState.getInstance().getMemberMatriID() + "_EI_SELF", selfcount);
							// Self-created profiles are prompted when hobbies, a lifestyle field
							// or the photo is missing and the count is 2 or a multiple of 5.
							// Example: 2, 5, 10 prompt; 1, 3, 4 show the undo bar. LIFESTYLE is
							// added only for smoking, drinking or eating.
							if ((Hobbieinterest.equalsIgnoreCase("N") || Smoking.equalsIgnoreCase("0")
									|| Drinking.equalsIgnoreCase("0") || eating.equalsIgnoreCase("0") || Photo_available.equalsIgnoreCase("N")) && (selfcount == 2 || selfcount % 5 == 0)) {
								Intent lifestyle_intent = new Intent(activity, PCScontextualpromo.class);
								lifestyle_intent.putExtra("Member_Name", obj_enlrg_poto.NAME);
								lifestyle_intent.putExtra("UPDATEFORFIELD", "HOBBIES");
								if (Smoking.equalsIgnoreCase("0") || Drinking.equalsIgnoreCase("0") || eating.equalsIgnoreCase("0")) {
									lifestyle_intent.putExtra("LIFESTYLE", 1);
								}
								lifestyle_intent.putExtra("MatriId", viewId);
								startActivity(lifestyle_intent);
							} else
								showUndo(toastRoot);
						} else
							showUndo(toastRoot);
					}
				}
				GAVariables.EVENT_CATEGORY = "EI";
				GAVariables.EVENT_LABEL = "Send Interest";
				break;
			case R.id.photo_chat:
				GAVariables.EVENT_LABEL = "Click";
				// Chat opens for any non-negative index.
				if (position >= 0)
					InvokeChat(position);
				break;
			case R.id.viewprofile_bt:
				// In viewing mode the button leads to the full profile; in management mode (1079)
				// it is labelled preview and just goes back.
				if(req_type == 1078) {
					AppState.getInstance().forVSP_EI  =false;
					GAVariables.EVENT_LABEL = "Click";
					// From the inbox the viewer finishes first, then either goes back when the
					// FROM_VIEWPROFILE extra is present or opens the profile from the intent's
					// MatriId and Member_Name.
					if(getIntent().getStringExtra("inbox_photoviewer") != null){
						PhotoViewer.this.activity.finish();
						if(getIntent().getStringExtra("FROM_VIEWPROFILE") != null)
							onBackPressed();
						else
							ViewProfileCall_Inbox();
					} else{
						if( getIntent().getStringExtra("FROM_VIEWPROFILE") != null)
							onBackPressed();
						else if(fromPage != null && fromPage.equalsIgnoreCase("Matchoftheday")){
							// Match-of-the-day opens the profile of the first card entry when
							// online, and marks the card viewed even when offline.
							if(Config.getInstance().isNetworkAvailable()){
								ViewProfileIntentData data = ViewProfileIntentData.ViewProfileIntentOf();
								data.MatriId = HomeScreen.MATCHOFTHEDAYLIST.get(0).MATRIID;
								data.Member_Name = (HomeScreen.MATCHOFTHEDAYLIST.get(0).NAME);
								data.FromPage = "MATCHOFTHEDAY";
								data.inbox_photoviewer = "inbox_photoviewer";
								Constants.callViewProfile(PhotoViewer.this.activity, data, false, 2);
							}
							HomeScreen.MATCHOFTHEDAY_VIEWED = 1;
							HomeScreen.MATCHOFTHEDAYAVAILABLE = 0;
							AppState.getInstance().MATCH_OF_THE_DAY_ITEM = 0;
						}
						else
							ViewProfileCall(position);
					}
				}else if (req_type == 1079){
					onBackPressed();
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Opens the full profile only when the network is available; nothing happens offline. The
	 * mailer path finishes before launching and passes the mailer flag and message type; the list
	 * path passes position and finishes after.
	 */
	private void ViewProfileCall(int position) {
		if (Config.getInstance().isNetworkAvailable()) {
			ViewProfileIntentData data = ViewProfileIntentData.ViewProfileIntentOf();
			if(HomeScreen.fromMailer) {
				data.MatriId = viewId;
				data.messagetype = HomeScreen.msgType;
				data.inbox_photoviewer = "inbox_photoviewer";
				data.MailerFlag = HomeScreen.fromMailer;
				data.toolbarcheck = "hide";
				finish();
				Constants.callViewProfile(activity,data, true, 2);
			}else {
				data.position = position;
				Constants.callViewProfile(activity, data,true, 1);
				finish();
			}
		}
	}

	/**
	 * Builds a profile view from the intent's photo URL, MatriId and Member_Name, leaving a field
	 * unset when its extra is missing; failures are logged.
	 */
	private void ViewProfileCall_Inbox() {
		try {
			if (Config.getInstance().isNetworkAvailable()) {
				ViewProfileIntentData data = ViewProfileIntentData.ViewProfileIntentOf();
				data.PHOTOURL = getIntent().getStringExtra("PHOTOURL");
				if(getIntent().getStringExtra("MatriId")!= null){
					data.MatriId = getIntent().getStringExtra("MatriId");
				}
				if(getIntent().getStringExtra("Member_Name")!= null){
					data.Member_Name = getIntent().getStringExtra("Member_Name");
				}
				data.inbox_photoviewer = "inbox_photoviewer";
				Constants.callViewProfile(PhotoViewer.this, data,true, 2);
					finish();
			}
		} catch (Exception e) {
			exe_track.TrackLog(e);
		}
	}

	/* Keyboard listener(To go back) */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back resets the match-of-the-day flag and finishes directly rather than through
		// onBackPressed.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO = 0;
			finish();
			return false;
		}
		return false;
	}

	/**
	 * Pager adapter over the photo list; each page is a zoomable ImageViewTouch, a blurred layout
	 * with restriction text, or a placeholder drawable.
	 */
	public class ImagePagerAdapter extends PagerAdapter {

		public ImagePagerAdapter(
                ArrayList<EnlargePhotoData.PhotoItem> photoCollection) {
			// Writes the activity field, not an adapter field, so instantiateItem and the menu
			// handlers all read the list of the newest adapter.
			PhotoCollection = photoCollection;
		}

		/**
		 * Counts from that shared list, so clearing the list it was given empties the pager on its
		 * next refresh.
		 */
		@Override
		public int getCount() {
			return PhotoCollection.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}


		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view removed is the object returned by instantiateItem; unbindDrawables releases
			// its images.
			View view = (View) object;
			container.removeView(view);
			Config.getInstance().unbindDrawables(view);
		}
		/**
		 * Places the photo at the given position in the pager
		 */
		@SuppressLint("NewApi")
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {

			// A fresh inflated layout and a fresh ImageViewTouch are built for every page; only
			// one of them is returned.
			LayoutInflater li = LayoutInflater.from(activity.getApplicationContext());
			ViewGroup linearLayout = (ViewGroup) li.inflate(R.layout.addphoto_to_viewphoto, container, false);
			View itemView = linearLayout;
			LinearLayout photoContainer = linearLayout.findViewById(R.id.photoviewer_container);
			final ImageView memberImage = linearLayout.findViewById(R.id.member_image);
			TextView genderContent = linearLayout.findViewById(R.id.gender_content);
			TextView subContent = linearLayout.findViewById(R.id.subContent);
			TextView upgradeBtn = linearLayout.findViewById(R.id.upgrade_btn);

			memberImage.setAdjustViewBounds(true);
			// Zoomable view created in code and fit to screen; it is the page for ordinary photos
			// and for placeholders.
			final ImageViewTouch imageContent = new ImageViewTouch(container.getContext(), null);
			imageContent.setScaleType(ImageView.ScaleType.FIT_XY);
			imageContent.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
			imageContent.setAdjustViewBounds(true);

			// Default text for the restriction layout, replaced by the server's restriction
			// content when that layout is used.
			String gender_photo = activity.getResources().getString(R.string.photo_female_content);
			genderContent.setText(gender_photo);

			upgradeBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AnalyticsManager.sendEvent("UpgradePromoBanner", "ViewPhoto", "Reg30DAf-ViewPhotoUpgClick");
					activity.startActivity(new Intent(activity, UpgradeMain.class));
				}
			});

			try {
				// Status 0 or 1 means the photo can be shown; other statuses fall to the
				// placeholder.
				if(PhotoCollection.get(position).PHOTOSTATUS == 0 || PhotoCollection.get(position).PHOTOSTATUS == 1) {
					// Restriction applies to a free member at page index 1 or higher with more
					// than one photo and non-empty RESTRICTIONEXPIRYCONTENT; img_upload_flag 1
					// also enters this block but takes the zoom branch. Example: a free member
					// with 3 photos and restriction text sees page 0 clear and pages 1 and 2
					// blurred.
					if (OwnProfileEdit.img_upload_flag == 1 || (PhotoCollection.size() > 1 && position >= 1 && AppState.getInstance().getMemberType().equals("F") && obj_enlrg_poto.RESTRICTIONEXPIRYCONTENT != null && !obj_enlrg_poto.RESTRICTIONEXPIRYCONTENT.equals(""))) {

						if (OwnProfileEdit.img_upload_flag != 1) {
							// Free members see the extra photos blurred with the restriction message
							photoContainer.setVisibility(View.VISIBLE);
							genderContent.setText(Constants.fromAppHtml(obj_enlrg_poto.RESTRICTIONEXPIRYCONTENT));
							// BlurTransformation(25, 6) blurs with radius 25 after downsampling by
							// 6.
							Glide.with(activity).load(PhotoCollection.get(position).PHOTOURL).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 6))).into(memberImage);
						} else {
							photoContainer.setVisibility(View.GONE);
							load(imageContent, PhotoCollection.get(position).PHOTOURL);
							itemView = imageContent;
						}
					}else
					{
							photoContainer.setVisibility(View.GONE);
							load(imageContent, PhotoCollection.get(position).PHOTOURL);
							itemView = imageContent;
					}
				}else{
					// Placeholder picked by the viewer's own gender.
					if(AppState.getInstance().getMemberGender().equals("F")){
						imageContent.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.female_under_val));
					}else {
						imageContent.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.male_under_val));
					}
					// Photos with any status other than 0 or 1 get a placeholder drawable, and the
					// placeholder view is inserted into the pager.
					itemView = imageContent;
				}
				try {
					// Inserted at index 0; a failure here is logged and the view is still
					// returned.
					container.addView(itemView, 0);
				} catch (Exception e) {
					exe_track.TrackLog(e);
					e.printStackTrace();
				}
			} catch (Exception e) {
				exe_track.TrackLog(e);
				e.printStackTrace();
				// Any earlier failure returns null as the page object.
				itemView = null;
			}


			// temp_image ends up as the zoom view of the most recently instantiated page; since
			// the pager also builds neighbours this may not be the visible one. It is what the
			// daily-six actions receive.
			temp_image = imageContent;
			return itemView;

		}

		/**
		 * POSITION_NONE makes the ViewPager destroy and rebuild every page on
		 * notifyDataSetChanged, so onResume and the upload receiver redraw all pages.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}

	private void ShortListProfileInvoke(ArrayList<BasicProfile> basicprofile, int position) {

		// temp_position records the index so onActivityResult updates the same entry when the
		// dialog returns.
		temp_position = position;
		Intent shrt_intent = new Intent(getApplicationContext(),ShortlistDialogActivity.class);
		// The first photo URL goes to the dialog only when a response with photos has been parsed.
		if (obj_enlrg_poto != null && obj_enlrg_poto.PHOTODET != null) {
			if (obj_enlrg_poto.TOTALPHOTOS > 0) {
				shrt_intent.putExtra("MEMBER_PHOTO", obj_enlrg_poto.PHOTODET.PHOTO.get(0).PHOTOURL);
			}
		}

		// Identity extras are forwarded only when MatriId, Member_Name and ShortlistProfileCheck
		// are all present; ShortlistState.matriId is set in the same case.
		if (getIntent().getStringExtra("MatriId")!=null
				&& getIntent().getStringExtra("Member_Name")!=null && getIntent().getStringExtra("ShortlistProfileCheck")!=null ) {
			ShortlistState.matriId = getIntent().getStringExtra("MatriId");
			shrt_intent.putExtra("MatriId", getIntent().getStringExtra("MatriId"));
			shrt_intent.putExtra("Member_Name", getIntent().getStringExtra("Member_Name"));
			if(getIntent().getStringExtra("inbox_photoviewer") != null)
				shrt_intent.putExtra("inbox_photoviewer", getIntent().getStringExtra("inbox_photoviewer"));

			if(shrtlist_profile_check!=null)
				shrt_intent.putExtra("ShortlistProfileCheck", shrtlist_profile_check);
		}

		// From the inbox the last communication comes from index 0 of the list passed in;
		// otherwise from temp_position. An empty list sends 0.
		if(frominboxpending){
			if(AppState.getInstance().unified_matriId_list.size() > 0 && basicprofile.size() > 0) {
				shrt_intent.putExtra("LASTCOMM", basicprofile.get(0).LASTCOMMUNICATION);
			}else{
				shrt_intent.putExtra("LASTCOMM", 0);
			}
			shrt_intent.putExtra("PHOTOVIEWER_SHORTLIST","PHOTOVIEWER_SHORTLIST");
			shrt_intent.putExtra("FROMINBOXPENDING", true);
		}else {
			if(basicprofile.size() > 0) {
				shrt_intent.putExtra("LASTCOMM", basicprofile.get(temp_position).LASTCOMMUNICATION);
			}else{
				shrt_intent.putExtra("LASTCOMM", 0);
			}
			shrt_intent.putExtra("PHOTOVIEWER_SHORTLIST","PHOTOVIEWER_SHORTLIST");
		}

		if(  null != getIntent().getStringExtra("FROM_VIEWPROFILE")  )
			shrt_intent.putExtra("FROM_VIEWPROFILE_PHOTO", "FROM_VIEWPROFILE_PHOTO");
		ShortlistState.shortlistCheck = shrtlist_profile_check;

		// All launch extras are copied, with imagebitmap read and put back; getExtras is non-null
		// here since onCreate already read page_type from it.
		Bundle extras = getIntent().getExtras();
		Bitmap parcelable = extras.getParcelable("imagebitmap");
		extras.putParcelable("imagebitmap",parcelable );
		shrt_intent.putExtras(extras);
		// position is sent unless opened from the inbox viewer, and again below when the profile
		// is blocked or ignored.
		if (getIntent().getStringExtra("inbox_photoviewer")==null) {
			shrt_intent.putExtra("position", temp_position);
			}
		// A Y block flag, or a Y ignore flag while no action has set blocked_status, asks for
		// confirmation first; ReqType 1134 arms the YES button, and the fragment &BLK=1 or &IGN=1
		// is passed on to Constants.UnBlockUsers.
		if ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) || (ignore_profile != null && ignore_profile.equalsIgnoreCase("Y") && blocked_status == null)) {
			ReqType = 1134;
			shrt_intent.putExtra("type", 1032);
			shrt_intent.putExtra("position", temp_position);
			shrt_intent.putExtra("IGNORED_PROFILE", ignore_profile);
			shrt_intent.putExtra("blocked_profile", blocked_profile);
			if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y"))
				showAlertDialog(getString(R.string.unblk_mem_confrm) + getIntent().getStringExtra("Member_Name") + "(" + getIntent().getStringExtra("MatriId") + ") " + getResources().getString(R.string.unblk_mem_confrm_lang), shrt_intent, "&BLK=1");
			else if (ignore_profile != null && ignore_profile.equalsIgnoreCase("Y"))
				showAlertDialog(getString(R.string.rem_mem_confrm) + getIntent().getStringExtra("Member_Name") + "(" + getIntent().getStringExtra("MatriId") + ") " + getResources().getString(R.string.frm_ign_lst), shrt_intent, "&IGN=1");
		} else {
			// Request 1032 when currently not shortlisted, 1021 otherwise, including null.
			// Example: shrtlist_profile_check null starts the dialog with 1021.
			if(shrtlist_profile_check != null && shrtlist_profile_check.equalsIgnoreCase("N")) {
				startActivityForResult(shrt_intent, 1032);
			}else {
				startActivityForResult(shrt_intent, 1021);
			}
		}
	}

	/**** Custom broadcast receiver reloading the photos after an upload ****/
	public class PhotoUploadReceiver extends BroadcastReceiver {

		/**
		 * Registered in onCreate for the MY_ACTION broadcast only in management mode, and
		 * unregistered in onDestroy under the same condition.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
			    // Stops the upload service, empties the current list and requests the own photos
			    // again under request 1078.
			    stopService(new Intent(getApplicationContext(),ImageUploadService.class));
				if (obj_enlrg_poto != null) {
					if (obj_enlrg_poto.PHOTODET != null && obj_enlrg_poto.PHOTODET.PHOTO != null)
						obj_enlrg_poto.PHOTODET.PHOTO.clear();
				}
				if(dialog != null)
					dialog.setMessage(getString(R.string.app_loading));
				DisplayPhotos(AppState.getInstance().getMemberMatriID(), "ManagePhoto");
				// Runs before the reply, so the pager redraws from the emptied list until the 1078
				// branch installs a new adapter.
				adapter.notifyDataSetChanged();
			} catch (Exception e) {
				exe_track.TrackLog(e);
			}
		}
	}

	/**
	 * New map on every call with the member id, encoded id, token, output type 2, app type and
	 * version fields; the caller adds its own keys afterwards.
	 */
	private void setBaseNameValuepairs() {
		postNameValuePr = new ArrayMap<>();
		UiUtils.putMatriId(postNameValuePr, "ID");
		UiUtils.putEncodedMatriId(postNameValuePr, "ENCID");
		UiUtils.putTokenId(postNameValuePr, "TOKENID");
		postNameValuePr.put("OUTPUTTYPE",Integer.toString(2));
		postNameValuePr.put("APPTYPE",Integer.toString(Constants.APPTYPE));
		UiUtils.putDoubleString(Constants.APPVERSION,postNameValuePr, "APPVERSION");
		postNameValuePr.put("APPVERSIONCODE",Integer.toString(Constants.APPVERSIONCODE));
	}

	/**
	 * Delete confirmation; cancel only closes the dialog, OK deletes the photo on the current
	 * page.
	 */
	private void showAlertDialog(String msg) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this,R.style.MyAlertDialogStyle);
		alertDialogBuilder.setMessage(msg);
		alertDialogBuilder.setTitle(getString(R.string.photo_delete_confirmation_title));
		alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel),new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

			}
        });

		alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok),new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int id) {

                final String delete = new ApiUrlBuilder().buildUrl("DeletePhoto");
                setBaseNameValuepairs();
				// PHOTOID is taken from the page shown when OK is tapped.
				postNameValuePr.put("PHOTOID", PhotoCollection.get(viewPager.getCurrentItem()).PHOTOID);
				// dialog here is the progress dialog field, since the click parameter is named
				// dialogInterface.
				dialog.setMessage(getString(R.string.photo_delete_progress_msg));
				dialog.show();
                // The delete request is sent 5000 ms (1000 * 5) after OK with the progress dialog
                // showing meanwhile; the reply arrives as request 1085. The member id and version
                // code go in the SEDBMMATRIID query parameter.
                new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						try {
							Call<GenericResponse> getresultCall = RetroApiCall.photodelete(delete+"?SEDBMMATRIID="
											+ AppState.getInstance().getMemberMatriID()+"~"+Constants.APPVERSIONCODE, postNameValuePr);
							ApiClient.getInstance().enqueueRequest(getresultCall, mListener,
									1085);
							ApiClient.activeCalls.add(getresultCall);
						} catch (Exception e) {
							exe_track.TrackLog(e);
						}

					}
				}, 1000 * 5);
			}
		});
		final AlertDialog alertDialog = alertDialogBuilder.create();
		try {
			// Button colours are set in onShow because AlertDialog buttons exist only once the
			// dialog is shown.
			alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                            .setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.theme_orange));
                    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.theme_orange));

                }
            });
            alertDialog.show();
		}catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater photoViewrMenu = getMenuInflater();
		photoViewrMenu.inflate(R.menu.photoview_menu, menu);
		menu.findItem(R.id.delete_photo);
		// Make-main starts hidden; onPrepareOptionsMenu decides its visibility afterwards.
		MenuItem Map_item = menu.findItem(R.id.make_us_main);
		Map_item.setVisible(false);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem delete_item = menu.findItem(R.id.delete_photo);
		MenuItem Map_item = menu.findItem(R.id.make_us_main);
		// In management mode make-main is hidden on page 1, whose photo the make-main handlers
		// treat as already main, and shown on any other page; other modes leave it as created. The
		// delete item follows deletephoto.
		if (currentpage==1)
		{
			if (req_type==1079)
			{
				Map_item.setVisible(false);
			}
		}
		else
		{
			if (req_type==1079){
				Map_item.setVisible(true);
			}
		}
		if (deletephoto){
			delete_item.setVisible(true);
		}
		else{
			delete_item.setVisible(false);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:

			HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO = 0;
			finish();
			break;
		case R.id.make_us_main:
			if (viewPager.getCurrentItem() == 0) {
				Config.getInstance().showToast(
						getApplicationContext(),
						R.string.photo_mod_already_main_txt);

			}
			// Only a photo with status 0 is sent to be made main, replying as request 1084; others
			// show error14.
			if (PhotoCollection.get(viewPager.getCurrentItem()).PHOTOSTATUS == 0) {
				dialog.setMessage(getString(R.string.photo_makmain_progress_msg));
				dialog.show();
				new Handler().post(new Runnable() {
					public void run() {
						StringBuilder builder = new StringBuilder();
						UiUtils.appendMatriIdAndString(builder, "~");
						Call<GenericResponse> getresultCall = RetroApiCall.mainphoto(builder.append(Constants.APPVERSIONCODE).toString(),
								Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MainPhoto", PhotoCollection.get(viewPager.getCurrentItem()).PHOTOID + "")));
						ApiClient.getInstance().enqueueRequest(getresultCall, mListener, 1084);
						ApiClient.activeCalls.add(getresultCall);
					}
				});

			} else {
				Config.getInstance().showToast(getApplicationContext(),R.string.error14);
			}

			GAVariables.EVENT_CATEGORY = "Make As Main Photo";
			break;
		case R.id.delete_photo:
			showAlertDialog(getString(R.string.photo_delete_confirmation));
			GAVariables.EVENT_CATEGORY = "Delete Photo";
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {
		// Cancels outstanding calls so no reply reaches this activity's views after teardown.
		ApiClient.cancelAllCalls();
		Constants.clickedFromPhoto = false ;
		try {
			// Unregistered only in management mode because the receiver is registered only there;
			// a failure is logged.
			if(req_type == 1079){
				unregisterReceiver(myReceiver);
			}
		} catch (Exception e) {
			exe_track.TrackLog(e);
		}
		// Frees Glide's memory cache, the photo list and view drawables before teardown.
		Glide.get(getApplicationContext()).clearMemory();
		if(PhotoCollection != null)
			PhotoCollection.clear();
		Config.getInstance().unbindDrawables(findViewById(R.id.photo_root));
		System.gc();
		AppState.getInstance().BM_FBID = null;
		super.onDestroy();
	}

	@Override
	public void onRestart() {
		// If either shared list is null on restart, the viewer closes and the splash screen starts
		// with homescreen false.
		if (AppState.getInstance().Basiclist == null
				|| AppState.getInstance().unified_matriId_list == null) {
			finish();
			Intent splash_intent = new Intent(getApplicationContext(),
					SplashScreen.class);
			splash_intent.putExtra("homescreen",
					false);
			startActivity(splash_intent);
		}
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A pending photo or horoscope prompt opens pcsUpdate once and clears the flags.
		if(Constants.show_popup && (Constants.show_self_pcs.equalsIgnoreCase("photo") || Constants.show_parent_pcs.equalsIgnoreCase("horo"))){
			Constants.show_popup = false;
			Constants.show_self_pcs = "";
			Constants.show_parent_pcs = "";
			startActivity(new Intent(this,pcsUpdate.class));
		}
		// When Constants.EISENT_ID equals viewId: without clickedFromPhoto the undo bar is shown
		// and EISENT_ID cleared; with it, the interest is sent at once as request 17 and EISENT_ID
		// stays set for the 17 reply, which checks it. Because the first branch clears it, at most
		// one branch runs.
		if (Constants.EISENT_ID.equals(viewId) && !Constants.clickedFromPhoto) {
			showUndo(toastRoot);
			Constants.EISENT_ID = "";
			Constants.clicked = false;
		}
		if (Constants.EISENT_ID.equals(viewId)  && Constants.clickedFromPhoto) {
			AppState.getInstance().ViewMemberProfile = true;
			Constants.clicked = false;
			StringBuilder builder = new StringBuilder();
			UiUtils.appendMatriIdAndString(builder, "~");
			final Call<ActionResponse> getresultCall = RetroApiCall.appeisend2(builder.append(Constants.APPVERSIONCODE).toString(),
					Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(17, new String[]{viewId, "GALLERY"})));
			ApiClient.getInstance().enqueueRequest(getresultCall, mListener,
					17);
			ApiClient.activeCalls.add(getresultCall);
		}
		// Rebuilds all pages, because getItemPosition returns POSITION_NONE.
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
		try {
			if (apps == null)
				apps = (BmAppstate) getApplicationContext();
			// Start time for the load timing reported in the 1078 branch.
			loadingPhotoStart  = System.currentTimeMillis();
		} catch (Exception e) {
			exe_track.TrackLog(e);
		}
	}

	@Override
	public void onClick(View v) {
		// The double-click guard is skipped for the undo button, so a quick undo tap inside the
		// four-second window is never dropped by it.
		if (Constants.preventDoubleClick().equals("")) {
			if (v.getId() != R.id.my_ei_undo)
				return;
		}
		GAVariables.EVENT_LABEL = "Click";
		switch (v.getId()) {
			case R.id.backicon:
				HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO = 0;
				finish();
				break;
			case R.id.viewprofile_upgrade:
				// Upgrade with the current page's thumbnail and source 72; obj_enlrg_poto must
				// hold a parsed response here.
				en_photo_url = obj_enlrg_poto.PHOTODET.PHOTO.get(viewPager.getCurrentItem()).PHOTOTHUMB;
				gopaymentpage(getIntent().getStringExtra("Member_Name"), en_photo_url, "72");
				break;
			case R.id.my_ei_undo:
				// Undo cancels locally: the pending send task is removed before it runs, so no
				// request goes out; the parent or self counter raised when the interest started is
				// lowered again, never below 0, and the list entry at temp_position is reset to
				// communication 0.
				if (Config.getInstance().isNetworkAvailable()) {
					toastRoot.setVisibility(View.GONE);
					if (obj_enlrg_poto != null) {
						if (obj_enlrg_poto.PROFILECREATEDFOR.equalsIgnoreCase("parents")) {
							int val = (int) new PreferenceHelper().getValueOrDefault(AppState.getInstance().getMemberMatriID() + "_EI_PARENT", 0);
							if (val > 0) {
								new PreferenceHelper().putValue(AppState.getInstance().getMemberMatriID() + "_EI_PARENT", val - 1);
							}
						}
					}
					if (obj_enlrg_poto != null) {
						if (obj_enlrg_poto.PROFILECREATEDFOR.equalsIgnoreCase("myself")) {
							int val = (int) new PreferenceHelper().getValueOrDefault(AppState.getInstance().getMemberMatriID() + "_EI_SELF", 0);
							if (val > 0) {
								new PreferenceHelper().putValue(AppState.getInstance().getMemberMatriID() + "_EI_SELF", val - 1);
							}
						}
					}
					showEiUndoHandler.removeCallbacks(showEiUndoRunnable);
					showEiUndoRunnable = null;
					if(frominboxpending){
						AppState.getInstance().unified_matriId_list.get(temp_position).setLASTCOMMUNICATION(0);
					}else{
						AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 0;
					}

					EIParams.lastInterestId = "";
					EIParams.lastInterestStatus = "";

					// EIEXPFLAG 1 shows the server's cancel text, or undo_consider when that text
					// is empty.
					if (obj_enlrg_poto != null && obj_enlrg_poto.EIEXPFLAG == 1) {
						if (obj_enlrg_poto.UNDOEICANCELTEXT != null && !obj_enlrg_poto.UNDOEICANCELTEXT.equals(""))
							Config.getInstance().showToast(activity, obj_enlrg_poto.UNDOEICANCELTEXT);
						else
							Config.getInstance().showToast(activity, getString(R.string.undo_consider));
					}else {
						Config.getInstance().showToast(activity, R.string.swipe_exp_int_cancelled);
					}

					photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.send_interest));
					photo_exp_textnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.send_interest, 0, 0, 0);
					photo_exp_textnew.setText(activity.getResources().getString(R.string.interest).toUpperCase());
					UiUtils.setTextFromResource(activity,R.string.interest, photo_exp_text);

					if ((AppState.screenname.equals(SearchResultFragment.currentScreen + "/ViewProfile") || AppState.screenname.contains("ListviewEisuggested") || AppState.screenname.contains("MutualMatches")) && !(GAVariables.EVENT_PRE_ACTION.equals("ViewprofilePPSec"))) {
						AnalyticsManager.sendEvent("EI", "ViewProfile/EnlargePhoto", "Undo Interest");
					} else {
						AnalyticsManager.sendEvent("EI", GAVariables.EVENT_PRE_ACTION + "/" + "EnlargePhoto", "Undo Interest");
					}
					toastRoot.setVisibility(View.GONE);
				}
				break;
			case R.id.photo_delete:
				showAlertDialog(getString(R.string.photo_delete_confirmation));
				GAVariables.EVENT_CATEGORY = "Delete Photo";
				break;
			case R.id.add_photo_ownProfile:
				if (adapter != null) {
					AppState.getInstance().total_photo_count = adapter
							.getCount();
				}
				// At most 40 photos: the count comes from the adapter when one exists. Example: 39
				// opens AddPhotoScreen, 40 shows the limit toast.
				if (AppState.getInstance().total_photo_count < 40) {
					Intent photo_intent = new Intent(getApplicationContext(),
							AddPhotoScreen.class);
					photo_intent.putExtra("AddPhotoPageSource",
							"PhotoViewer");
					startActivity(photo_intent);
				} else {
					Config.getInstance().showToast(PhotoViewer.this,
							R.string.cannot_more_than_40_photos);
				}
				break;
			case R.id.loadmorephotos:
				if (adapter != null) {
					AppState.getInstance().total_photo_count = adapter
							.getCount();
				}
				if (AppState.getInstance().total_photo_count < 40) {
					Intent photo_intent = new Intent(getApplicationContext(),
							AddPhotoScreen.class);
					photo_intent.putExtra("AddPhotoPageSource",
							"PhotoViewer");
					startActivity(photo_intent);
				} else {
					Config.getInstance().showToast(PhotoViewer.this,
							R.string.cannot_more_than_40_photos);
				}
				break;
			case R.id.tv_vp_innerlay_int_mail_sub:
				// Daily-six interest button: free members send interest through the confirm popup
				// or daily6_action; others send a mail with the saved MAIL_DRAFT or the default
				// template, ACTION 11 and FROMPAGE GALLERY, replying as request 30.
				if (Config.getInstance().isNetworkAvailable()) {
					if (UiUtils.isMemberType("F")) {
						int eiFlag = (int) new PreferenceHelper().getValueOrDefault("confirm_EI_falg", 0);
						String photoProtected = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("Mem_Photo_protected", null);
						if ((eiFlag == 1) || (photoProtected != null && photoProtected.equals("Y"))) {
							String basic = Constants.Confirm_EI_popup_BasicDetails(getIntent().getStringExtra("Country"), getIntent().getStringExtra("State"),
									getIntent().getStringExtra("City"), getIntent().getStringExtra("Height"), getIntent().getStringExtra("Age"));
							Confirm_EI_popup_PhotoURL();
							Constants.openConfirmEIpoup(PhotoViewer.this, null, viewId, getIntent().getStringExtra("Member_Name"), basic, getIntent().getStringExtra("MemPhoto"), blur_value);
						} else {
							daily6_action.ExpressInterestInvoke(temp_position,temp_image, PhotoViewer.this);
						}
					} else {
						String draft = (String) UiUtils.getFromNewMap("MAIL_DRAFT", "");
						if (draft != null && !draft.equals("")) {
							EIParams.mailMessage = draft;
						} else
							EIParams.mailMessage = getResources().getString(R.string.mailer_def_temp);
						new Handler().post(new Runnable() {
							public void run() {
								ArrayMap<String, String> postNameValuePrams = new ArrayMap<>();
								postNameValuePrams .put("ID", AppState.getInstance().getMemberMatriID());
								postNameValuePrams .put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()));
								postNameValuePrams .put("APPVERSION", Double.toString(Constants.APPVERSION));
								postNameValuePrams .put("OUTPUTTYPE", "2");
								postNameValuePrams .put("APPTYPE", Integer.toString(Constants.APPTYPE));
								postNameValuePrams .put("TOKENID", AppState.getInstance().getMemberTokenID());
								postNameValuePrams .put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
								postNameValuePrams .put("DEVICEDET", AppState.getInstance().DeviceDetail);
								postNameValuePrams .put("RECEIVERID", getIntent().getStringExtra("MatriId"));
								postNameValuePrams .put("MESSAGE", EIParams.mailMessage);
								postNameValuePrams .put("ACTION", "11");
								postNameValuePrams.put("DAILY6", "1");
								postNameValuePrams.put("FROMPAGE", "GALLERY");

								StringBuilder builder = new StringBuilder();
								UiUtils.appendMatriIdAndString(builder, "~");
								Call<ActionResponse> getresultCall = RetroApiCall.sendmsg(builder.append(Constants.APPVERSIONCODE).toString(), postNameValuePrams);
								ApiClient.getInstance().enqueueRequest(getresultCall, mListener, 30);
								ApiClient.activeCalls.add(getresultCall);
							}
						});
					}
				}
				break;
			case R.id.iv_vp_no:
				if(Config.getInstance().isNetworkAvailable()) {
					// Daily-six shortlist, passing temp_position and the last instantiated page
					// view.
					daily6_action.ShortListProfileInvoke(temp_position, temp_image,PhotoViewer.this);
				}
				break;
			case R.id.photo_mak_main:
				// Page 0 shows the already-main toast and stops; otherwise only a status-0 photo
				// is sent, as request 1084.
				if (viewPager.getCurrentItem() == 0) {
					Config.getInstance().showToast(
							getApplicationContext(),
							getResources().getString(
									R.string.photo_mod_already_main_txt));
					break;
				}
				if (PhotoCollection.get(viewPager.getCurrentItem()).PHOTOSTATUS == 0) {
					dialog.setMessage(getString(R.string.photo_makmain_progress_msg));
					dialog.show();
					new Handler().post(new Runnable() {
						public void run() {
							StringBuilder builder = new StringBuilder();
							UiUtils.appendMatriIdAndString(builder, "~");
							Call<GenericResponse> getresultCall = RetroApiCall.mainphoto(builder.append(Constants.APPVERSIONCODE).toString(),
									Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MainPhoto", PhotoCollection.get(viewPager.getCurrentItem()).PHOTOID + "")));
							ApiClient.getInstance().enqueueRequest(getresultCall, mListener, 1084);
							ApiClient.activeCalls.add(getresultCall);
						}
					});

				} else {
					Config.getInstance().showToast(getApplicationContext(), R.string.error14);
				}
				GAVariables.EVENT_CATEGORY = "Make As Main Photo";
				break;
			case R.id.Photo_tab_to_retry:
				// Retry restarts the viewer with the same intent, with transitions suppressed on
				// both finish and start.
				Intent intent = getIntent();
				overridePendingTransition(0, 0);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				finish();
				overridePendingTransition(0, 0);
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	/* Shows the interest-sent bar; the interest is sent unless undone within 4 seconds */
	private void showUndo(final View view) {
		// Every caller here passes toastRoot; the bar text is the Int_sent string formatted with
		// viewId.
		view.setVisibility(View.VISIBLE);

		View divider_view = findViewById(R.id.toast_divider);
		final PreferenceHelper prefs = new PreferenceHelper();
		final int count = (int) prefs.getValueOrDefault("confirm_EI_falg", 0);

		String result = getResources().getString(R.string.Int_sent);
		UiUtils.setFormattedHtmlText(result,new Object[]{viewId},my_ei_result);
		// With confirm_EI_falg 1 the undo button and its divider are hidden, so the interest goes
		// out after the delay with no way to cancel it.
		if (count == 1){
			my_ei_undo.setVisibility(View.GONE);
			divider_view.setVisibility(View.GONE);
		}else {
			my_ei_undo.setVisibility(View.VISIBLE);
			divider_view.setVisibility(View.VISIBLE);
		}
		// Each call replaces showEiUndoRunnable; the task hides the bar, sets ViewMemberProfile
		// and sends the interest with source GALLERY as request 17.
		showEiUndoRunnable = new Runnable() {
			public void run() {
				view.setVisibility(View.GONE);
				AppState.getInstance().ViewMemberProfile = true;
				StringBuilder builder = new StringBuilder();
				UiUtils.appendMatriIdAndString(builder, "~");
				final Call<ActionResponse> getresultCall = RetroApiCall.appeisend2(builder.append(Constants.APPVERSIONCODE).toString(),
						Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(17, new String[]{viewId, "GALLERY"})));

				ApiClient.getInstance().enqueueRequest(getresultCall, mListener,
						17);
				ApiClient.activeCalls.add(getresultCall);
			}
		};
		// 4000 ms window; the my_ei_undo click removes this task before it fires.
		showEiUndoHandler.postDelayed(showEiUndoRunnable, 4000);
	}

	private void callReplyActivity(ArrayList<BasicProfile> basicprofile,
			int position) {

		// Only premium members get a mail screen here; others fall through with no action.
		if(UiUtils.isMemberType("P")) {
			String comMsg = null;
			Intent pmIntent = null;
			// From the inbox PMActivity opens; otherwise reply_activity when the list entry at
			// position has a non-empty COMM_MSG, and PMActivity when not.
			if (frominboxpending) {
				pmIntent = new Intent(getApplicationContext(), PMActivity.class);
				pmIntent.putExtra("FROMINBOXPENDING", frominboxpending);
			} else {
				if (basicprofile != null && basicprofile.size() > 0)
					comMsg = basicprofile.get(position).COMM_MSG;

				if (comMsg != null && comMsg.length() > 0) {
					pmIntent = new Intent(getApplicationContext(), reply_activity.class);
				} else {
					pmIntent = new Intent(getApplicationContext(), PMActivity.class);
				}

				pmIntent.putExtra("CommunicationMsg", comMsg);
			}

			pmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			pmIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			AppState.getInstance().draftprefill = true;

			// MatriId and Member_Name are forwarded only when both exist.
			if (!(getIntent().getStringExtra("MatriId") == null || getIntent().getStringExtra(
					"Member_Name") == null)) {

				pmIntent.putExtra("MatriId", getIntent().getStringExtra("MatriId"));
				pmIntent.putExtra("Member_Name", getIntent().getStringExtra("Member_Name"));
			}

			pmIntent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION",
					0);

			pmIntent.putExtra("CommunicationId", 30);
			pmIntent.putExtra("position",position);

			// Same photo protection rule as InvokeChat, with the image in MEMBERIMAGE.
			if (photo_Protected.equalsIgnoreCase("N")) {
				pmIntent.putExtra("MEMBERIMAGE", getIntent().getStringExtra("MemPhoto"));
			}
			if (photo_Protected.equalsIgnoreCase("Y")  || (photo_Protected.equalsIgnoreCase("C"))) {
				pmIntent.putExtra("MEMBERIMAGE", getIntent().getStringExtra("MemPhoto"));
				pmIntent.putExtra("blur_value", "1");
			}

			// All launch extras are merged in afterwards, so a same-named launch extra overwrites
			// a value put above; UNIFIED_REPLY_ACTIVITY_ACTION is then set again from the launch
			// intent, defaulting to 0.
			Bundle extras = getIntent().getExtras();
			Bitmap parcelable = extras.getParcelable("imagebitmap");
			extras.putParcelable("imagebitmap",parcelable );
			pmIntent.putExtras(extras);


			pmIntent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION",getIntent().getIntExtra("UNIFIED_REPLY_ACTIVITY_ACTION",0));
			pmIntent.putExtra("FROMPAGE", "GALLERY");
			startActivityForResult(pmIntent,30);
		}
	}

	private void showAlertDialog(String msg, final Intent intent, final String block_ignore){

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);

        // set dialog message
        alertDialogBuilder.setMessage(msg);

        alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertDialogBuilder.setPositiveButton("YES",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                    // YES acts only when ReqType is 1134. With unblock_type 30 it calls the
                    // unblock API and keeps the intent for the 30 reply; otherwise it starts the
                    // shortlist dialog with request 1134.
                    if(ReqType == 1134) {
                        if (unblock_type == 30) {
                            unblock_intent = intent;
                            StringBuilder builder = new StringBuilder();
                            UiUtils.appendMatriIdAndString(builder, "~");
                            final Call<GenericResponse> getresultCall = RetroApiCall.
                                            unblockfromChat(builder.append(Constants.APPVERSIONCODE).toString(),
                                                Constants.constructApiUrlMap(Constants.UnBlockUsers(unblock_type, "MatriId", block_ignore)));
                            ApiClient.getInstance().enqueueRequest(getresultCall, mListener,
                                    unblock_type);
                            ApiClient.activeCalls.add(getresultCall);
                        } else {
                            startActivityForResult(intent, 1134);
                        }
                    }
            }
        });

        alertDialogBuilder.show();
    }

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onReceiveResult(int Request_Type, Response result,String textVolleyError) {
		try {

			// Every reply, including a null one, re-enables cancel on the progress dialog first.
			dialog.setCancelable(true);
			// A null response counts as a network problem and switches to the retry layout through
			// Redirect.
			if (result != null) {

				switch (Request_Type) {
				case 17:
					ActionResponse eiResponse = ApiClient.getInstance().parseBody(result, ActionResponse.class);
					// Interest accepted: outside the inbox viewer the Basiclist entry at position
					// (not temp_position) gets communication 9 and EIPMDET 2 and is broadcast, and
					// the sent state is shown.
					if (eiResponse.RESPONSECODE == 1) {
						if (getIntent().getStringExtra("inbox_photoviewer") == null
								&& AppState.getInstance().Basiclist.size() != 0
								&& position < AppState.getInstance().Basiclist.size()) {
							AppState.getInstance().Basiclist.get(position).LASTCOMMUNICATION = 9;
							AppState.getInstance().Basiclist.get(position).EIPMDET = 2;
							sendCommunicationBroadcast(ConstantsNew.Companion.getCOMMUNICATION_INTEREST_SENT(), String.valueOf(2));
						}
						blocked_status = "Y";
						returntype = 17;
						photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.interest_sent));
						photo_exp_textnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interest_sent, 0, 0, 0);
						photo_exp_textnew.setText(activity.getResources().getString(R.string.interestSent));
						photo_exp_text.setText(activity.getResources().getString(R.string.interestSent));
						String comActionHeading = eiResponse.RECORDLIST.COMACTIONHEADING;
						if (comActionHeading != null) {
							my_ei_result.setText(Constants.fromAppHtml(comActionHeading));
						}
						boolean finishAfterEi;
						String photo_allow = Photo_allow;
						// When Photo_allow is not "1", the counters decide whether a details
						// prompt opens; in that case the viewer finishes from the delayed task
						// instead of right away.
						if (photo_allow == null || !photo_allow.equals("1")) {
							int parentCount = (int) PreferenceHelper.create().getValueOrDefault(AppState.getInstance().getMemberMatriID() + "_EI_PARENT", 0);
							int selfCount = (int) PreferenceHelper.create().getValueOrDefault(AppState.getInstance().getMemberMatriID() + "_EI_SELF", 0);
							// Parent counts of 1 or multiples of 3, only when
							// Constants.clickedFromPhoto is set. After 500 ms, and only if
							// EISENT_ID still equals viewId, the family or horoscope screen opens
							// according to show_parent_pcs; the viewer finishes either way.
							if (obj_enlrg_poto != null && obj_enlrg_poto.PROFILECREATEDFOR.equalsIgnoreCase("parents")
									&& (parentCount == 1 || parentCount % 3 == 0) && Constants.clickedFromPhoto) {
								// Ask the parent to complete the family or horoscope details, then close
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										if (Constants.EISENT_ID.equals(viewId) && Constants.clickedFromPhoto) {
											Constants.EISENT_ID = "";
											Constants.clicked = false;
											Constants.clickedFromPhoto = false;
											if (Constants.show_parent_pcs.equalsIgnoreCase("family")) {
												Intent detail_intent = new Intent(activity, AddDetailPopup.class);
												// ADDDETAIL picks the first field that is "0" in the
												// order father, mother, siblings: 2, 3 or 4.
												// Example: father set and mother "0" gives 3.
												if (Father_Status.equals("0")) {
													detail_intent.putExtra("ADDDETAIL", "2");
												} else if (Mother_Status.equals("0")) {
													detail_intent.putExtra("ADDDETAIL", "3");
												} else if (Sibling_Details.equals("0")) {
													detail_intent.putExtra("ADDDETAIL", "4");
												}
												startActivity(detail_intent);
											} else if (Constants.show_parent_pcs.equalsIgnoreCase("horo")) {
												Intent horo_intent = new Intent(activity, ActivityEditProfile.class);
												horo_intent.putExtra("HOROSTATUS", "YES");
												startActivityForResult(horo_intent, 1142);
												activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
											}
										}
										finish();
									}
								}, 500);
								finishAfterEi = false;
							} else if (obj_enlrg_poto != null && obj_enlrg_poto.PROFILECREATEDFOR.equalsIgnoreCase("myself")
									&& (selfCount == 2 || selfCount % 5 == 0) && Constants.clickedFromPhoto) {
								// Ask the member to complete hobbies, lifestyle or photo, then close
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										if (Constants.EISENT_ID.equals(viewId) && Constants.clickedFromPhoto) {
											Constants.EISENT_ID = "";
											Constants.clicked = false;
											Constants.clickedFromPhoto = false;
											// Self-created profiles use counts of 2 or multiples
											// of 5, and show_self_pcs selects hobbies, lifestyle
											// (ADDDETAIL 1) or photo.
											if (Constants.show_self_pcs.equalsIgnoreCase("hobbies")) {
												Intent hobbies_intent = new Intent(activity, AddHobbiesPopUpActivity.class);
												startActivity(hobbies_intent);
											} else if (Constants.show_self_pcs.equalsIgnoreCase("lifestyle")) {
												Intent lifestyle_intent = new Intent(activity, AddDetailPopup.class);
												lifestyle_intent.putExtra("ADDDETAIL", "1");
												startActivity(lifestyle_intent);
											} else if (Constants.show_self_pcs.equalsIgnoreCase("photo")) {
												Intent photo_intent = new Intent(activity, AddPhotoScreen.class);
												startActivity(photo_intent);
											}
										}
										finish();
									}
								}, 500);
								finishAfterEi = false;
							} else {
								finishAfterEi = true;
							}
						} else {
							// Photo permission granted: PhotoAllowAPI runs for the Basiclist entry
							// at position, then the viewer finishes.
							Constants.PhotoAllowAPI(AppState.getInstance().Basiclist.get(position).MATRIID, mListener, RetroApiCall);
							finishAfterEi = true;
						}
						String eiLabel;
						// The analytics label reflects whether the confirm popup preference was
						// on.
						if ((int) PreferenceHelper.create().getValueOrDefault("confirm_EI_falg", 0) == 1) {
							eiLabel = "Send Interest Confirm Popup";
						} else {
							eiLabel = "Send Interest";
						}
						if ((AppState.screenname.equals(SearchResultFragment.currentScreen + "/ViewProfile") || AppState.screenname.contains("ListviewEisuggested") || AppState.screenname.contains("MutualMatches")) && !(GAVariables.EVENT_PRE_ACTION.equals("ViewprofilePPSec"))) {
							AnalyticsManager.sendEvent("EI", "ViewProfile/EnlargePhoto", eiLabel);
						} else {
							AnalyticsManager.sendEvent("EI", GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto", eiLabel);
						}
						Constants.sendEIUserProperty(AppState.getInstance().vpEIExpFlag);
						VpCommonDet.mfromEnlargeEi = true;
						if (finishAfterEi) {
							finish();
						}
					} else if (eiResponse.RESPONSECODE == 2) {
						if (frominboxpending) {
							AppState.getInstance().unified_matriId_list.get(position).setLASTCOMMUNICATION(0);
						} else {
							AppState.getInstance().Basiclist.get(position).LASTCOMMUNICATION = 0;
						}
						EIParams.lastInterestId = "";
						EIParams.lastInterestStatus = "";
						// On failure the entry's communication goes back to 0; error codes 235 and
						// 236 share the error236 toast, other codes show the server message when
						// it is non-empty.
						if (eiResponse.ERRCODE != 235 && eiResponse.ERRCODE != 236) {
							if (eiResponse.OUTPUTMESSAGE != null && !eiResponse.OUTPUTMESSAGE.equals("")) {
								Config.getInstance().showToast(activity.getApplicationContext(), eiResponse.OUTPUTMESSAGE);
							}
						} else {
							Config.getInstance().showToast(activity.getApplicationContext(), R.string.error236);
						}
					}
					break;

				case 30:
					// Unblock reply: success clears BLOCKED at temp_position and starts the saved
					// shortlist intent; failure logs the code and shows error131. Outside an
					// unblock, the daily-six mail reply closes the viewer with fromdaily6mail set.
					if (unblock_type == 30) {
						BaseResponse Unb_res =  ApiClient.getInstance().parseBody(result, GenericResponse.class);
						if (Unb_res.RESPONSECODE == 1 && Unb_res.ERRCODE == 0) {
							AppState.getInstance().Basiclist.get(temp_position).BLOCKED = "N";
							startActivityForResult(unblock_intent, 30);
						} else {
							AnalyticsManager.sendErrorCode(Unb_res.ERRCODE, Constants.str_ExURL,TAG);
							Config.getInstance().showToast(getApplicationContext(),
									getResources().getString(R.string.error131));
						}
					} else if (getIntent().getStringExtra("DAILY6_YETTOVIEW") != null) {
						fromdaily6mail = 1;
						finish();
					}
					break;

				case 1036:
					// Parse the values and show the Phone number
					RelationshipManagerResponse rmResponse =  ApiClient.getInstance().parseBody(result, RelationshipManagerResponse.class);

					// Manager found: the name is appended to the details text, the call and chat
					// lines get her or his by the manager's gender, and the popup body replaces
					// the progress bar. Otherwise a toast is shown and the popup closes.
					if (rmResponse.RESPONSECODE == 1 && rmResponse.ERRCODE == 0) {

						rsmName = rmResponse.NAME;
						rsmPhone = rmResponse.PHONENO;

						Rm_details.append(" " + rsmName);

						if (rmResponse.GENDER.equalsIgnoreCase("F")) {
							text_call.setText(
									String.format(getResources().getString(R.string.call_at), "her"));
							text_chat.setText(String.format(
									getResources().getString(R.string.chat_nthrough_whatsapp), "her"));
							Rm_number.setText(Constants.fromAppHtml(rsmPhone));

						} else {
							text_call.setText(String.format(getResources().getString(R.string.call_at), "his"));
							text_chat.setText(String
									.format(getResources().getString(R.string.chat_nthrough_whatsapp), "his"));
							Rm_number.setText(Constants.fromAppHtml(rsmPhone));
						}

						payment_success_progressbar.setVisibility(View.GONE);
						assisted_pop.setVisibility(View.VISIBLE);


					} else {
						Toast.makeText(getApplicationContext(),Constants.fromAppHtml(getResources().getString(R.string.no_relationship_manager)), Toast.LENGTH_SHORT).show();
						assistedDialog.dismiss();
					}
					break;

				case 1047:
					// Undo reply: the entry is reset to no communication before parsing, whatever
					// the outcome.
					if(frominboxpending) {
						AppState.getInstance().unified_matriId_list.get(temp_position).setLASTCOMMUNICATION(0);
					}else{
						AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 0;
					}
					EIParams.lastInterestId = "";
					EIParams.lastInterestStatus = "";
					BaseResponse actionResponse =  ApiClient.getInstance().parseBody(result, ActionResponse.class);
					// Success shows the cancel text, restores the unsent icons and sets result
					// 1047 at once with returnIntent; RESPONSECODE 2 logs the error and shows
					// swipe_exp_int_error. The undo bar is hidden in every case.
					if (actionResponse.RESPONSECODE == 1 && actionResponse.ERRCODE == 0) {
						if (obj_enlrg_poto != null && obj_enlrg_poto.EIEXPFLAG == 1) {
							if (obj_enlrg_poto.UNDOEICANCELTEXT != null && !obj_enlrg_poto.UNDOEICANCELTEXT.equals(""))
								 Toast.makeText(getApplicationContext(), obj_enlrg_poto.UNDOEICANCELTEXT, Toast.LENGTH_SHORT).show();
							else
								Toast.makeText(getApplicationContext(), getString(R.string.undo_consider), Toast.LENGTH_SHORT).show();
						}else {
							Config.getInstance().showToast(activity, R.string.swipe_exp_int_cancelled);
						}
						photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.send_interest));
						photo_exp_textnew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.send_interest, 0, 0, 0);
						photo_exp_textnew.setText(activity.getResources().getString(R.string.interest).toUpperCase());
						photo_exp_text.setText(activity.getResources().getString(R.string.interest));
						returntype = 1047;
						setResult(Request_Type, returnIntent);

						if ((AppState.screenname.equals(SearchResultFragment.currentScreen + "/ViewProfile") || AppState.screenname.contains("ListviewEisuggested") || AppState.screenname.contains("MutualMatches")) && !(GAVariables.EVENT_PRE_ACTION.equals("ViewprofilePPSec"))) {
							AnalyticsManager.sendEvent("EI","ViewProfile/EnlargePhoto", "Undo Interest");
						} else {
							AnalyticsManager.sendEvent("EI", GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto", "Undo Interest");
						}
					}else if(actionResponse.RESPONSECODE == 2){
						AnalyticsManager.sendErrorCode(actionResponse.ERRCODE, Constants.str_ExURL,TAG);
						Config.getInstance().showToast(activity, R.string.swipe_exp_int_error);
					}
					toastRoot.setVisibility(View.GONE);
					break;

				case 1366:
					MessageResponse msgRes2 =  ApiClient.getInstance().parseBody(result, MessageResponse.class);
					// Shows the server message only on success.
					if (msgRes2.ERRCODE == 0 && msgRes2.RESPONSECODE == 1){
						Toast.makeText(getApplicationContext(),Constants.fromAppHtml(msgRes2.RESMESSAGE), Toast.LENGTH_LONG).show();
					}
					break;

				case 1078:
					// Main photo load: dismisses the progress dialog and either builds the pager,
					// shows no_photos, or shows the error string named error plus ERRCODE.
					obj_enlrg_poto = ApiClient.getInstance().parseBody(result, EnlargePhotoData.class);
					dialog.dismiss();
					if (obj_enlrg_poto.RESPONSECODE == 1 && obj_enlrg_poto.ERRCODE  == 0) {
						if (obj_enlrg_poto.TOTALPHOTOS  > 0) {
							PhotoInfo.setVisibility(View.GONE);
							// Management mode enables the delete menu item whenever photos exist.
							if (req_type == 1079){
								deletephoto = true;
								supportInvalidateOptionsMenu();
							}
							// A reload after a delete that still reports the previous count is
							// asked again once; otherwise the count is stored and the pager is
							// built.
							if(reload_photo_api != 0 && photo_delete_status && (reload_photo_api == obj_enlrg_poto.TOTALPHOTOS)){
								photo_delete_status = false;
								dialog.setMessage(getResources().getString(R.string.addphoto_updating_photos));
								DisplayPhotos(AppState.getInstance().getMemberMatriID(), "ManagePhoto");
							}else{
								reload_photo_api = obj_enlrg_poto.TOTALPHOTOS;

							// Action icons are set only in the plain viewing mode; an empty
							// LASTCOMMUNICATION counts as 0. Both values go through
							// Integer.parseInt, so they must be numeric text.
							if (getIntent().getStringExtra("DAILY6_YETTOVIEW") == null) {
								if (req_type != 1079) {
									if (obj_enlrg_poto.LASTCOMMUNICATION != null && obj_enlrg_poto.LASTCOMMUNICATION.length() > 0) {
										setActionIcon(Integer.parseInt(obj_enlrg_poto.LASTCOMMUNICATION), Integer.parseInt(obj_enlrg_poto.SENTSTATUS), obj_enlrg_poto.HIGHLIGHTTYPE);
									} else {
										setActionIcon(0, Integer.parseInt(obj_enlrg_poto.SENTSTATUS), obj_enlrg_poto.HIGHLIGHTTYPE);
									}
								}
							}
								// The action row is shown again before the pager is attached.
								photo_view_action_expr_shrt1 = findViewById(R.id.photo_view_action_expr_shrt1);
								photo_view_action_expr_shrt1.setVisibility(View.VISIBLE);

								adapter = new ImagePagerAdapter(
										obj_enlrg_poto.PHOTODET.PHOTO);
								viewPager.setAdapter(adapter);
								try{
									// Tapped_photo opens on the tapped page; 0 or a missing extra
									// stays on the first page.
									if (getIntent().getIntExtra("Tapped_photo", 0) != 0) {
										viewPager.setCurrentItem(getIntent().getIntExtra("Tapped_photo",0));
									}
								}catch (Exception e){

								}
								// In management mode make-main is hidden with one photo or on page
								// 0 and the menu is refreshed with currentpage 1.
								if (req_type == 1079){
									if (obj_enlrg_poto.PHOTODET.PHOTO.size() == 1 || viewPager.getCurrentItem() == 0) {
										make_main.setVisibility(View.GONE);
										currentpage = 1;
										supportInvalidateOptionsMenu();
									}
								}
								if (req_type == 1079){
									delete_photo.setOnClickListener(this);
								}

								// Indicator text is one-based. Example: the first of three photos
								// shows "1 of 3".
								mIndicator.setText((viewPager.getCurrentItem() + 1) + " of "+ obj_enlrg_poto.PHOTODET.PHOTO.size());
								en_photo_url = obj_enlrg_poto.PHOTODET.PHOTO.get(viewPager.getCurrentItem()).PHOTOTHUMB;

								if (obj_enlrg_poto.PHOTODET.PHOTO.size() <= 1) {
									mIndicator.setText((viewPager.getCurrentItem() + 1) + " of "+ obj_enlrg_poto.PHOTODET.PHOTO.size());
								}

								// On each page change the indicator, thumbnail and menu are
								// refreshed, and free members may get the restriction promo.
								viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
									@Override
									public void onPageSelected(int position) {
										currentpage = position + 1;
										en_photo_url = obj_enlrg_poto.PHOTODET.PHOTO.get(viewPager.getCurrentItem()).PHOTOTHUMB;
										mIndicator.setText(currentpage+ " of "+ obj_enlrg_poto.PHOTODET.PHOTO.size());
										if (obj_enlrg_poto.PHOTODET.PHOTO.size() <= 1) {
											mIndicator.setText(currentpage+ " of "+ obj_enlrg_poto.PHOTODET.PHOTO.size());
										} else {
											if (currentpage == 1) {
												if (req_type == 1079 || req_type == 1078) {
													supportInvalidateOptionsMenu();
												}
											} else {
												if (req_type == 1079 || req_type == 1078) {
													supportInvalidateOptionsMenu();
												}
											}
										}

										// The promo opens when a free member swipes to index 1,
										// the stored view count is 1 or a multiple of 5, and it
										// has not been shown yet. The count is raised once per
										// successful load below, before any swipe. Example: on the
										// fifth load the count reads 5 and the promo opens.
										if (UiUtils.isMemberType("F") && obj_enlrg_poto.RESTRICTIONPROMOCONTENT != null && !obj_enlrg_poto.RESTRICTIONPROMOCONTENT.equals("")) {

											int VIEW_COUNT = (int) new PreferenceHelper()
													.getValueOrDefault("USER_VIEWED_COUNT_PHOTO", 0);

											if (position == 1 && (VIEW_COUNT % 5 == 0 || VIEW_COUNT == 1) && !Restrict_popup_shown) {

												Intent click_intent = new Intent(activity, Ui_Restrict_Activity.class);
												click_intent.putExtra("From_page", "PHOTO");
												click_intent.putExtra("content_1", obj_enlrg_poto.RESTRICTIONPROMOCONTENT);
												Restrict_popup_shown = true;
												startActivity(click_intent);
											}
										}
									}
								});
							}
							try {
								if (AppState.getInstance().getMemberType()
										.equalsIgnoreCase(
												"F")) {

									if (obj_enlrg_poto.RESTRICTIONPROMOCONTENT != null && !obj_enlrg_poto.RESTRICTIONPROMOCONTENT.equals("")) {
										int VIEW_COUNT = (int) PreferenceHelper
												.create()
												.getValueOrDefault(
														"USER_VIEWED_COUNT_PHOTO",
														0);
										// Raised only for free members with non-empty restriction
										// promo content.
										VIEW_COUNT++;
										PreferenceHelper
												.create()
												.putValue(
														"USER_VIEWED_COUNT_PHOTO",
														VIEW_COUNT);

									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							// No photos: management mode hides delete; after a delete the viewer
							// finishes.
							PhotoInfo.setVisibility(View.VISIBLE);
							PhotoInfo.setText(activity.getResources().getString(R.string.no_photos));
							if (req_type == 1079){
								delete_photo.setVisibility(View.GONE);
								deletephoto = false;
								supportInvalidateOptionsMenu();
							}
							if (photo_delete){
								photo_delete = false;
								finish();
							}
						}
					} else {
						AnalyticsManager.sendErrorCode(obj_enlrg_poto.ERRCODE, Constants.str_ExURL,TAG);
						// getIdentifier looks up the string named error plus the code, for example
						// error70 for code 70; an unknown name returns 0.
						PhotoInfo.setText(getResources().getIdentifier("error" + obj_enlrg_poto.ERRCODE, "string", getPackageName()));
						PhotoInfo.setVisibility(View.VISIBLE);
					}
					// Timing covers onStart to this reply, whatever the outcome.
					loadingPhotoSecs = System.currentTimeMillis() - loadingPhotoStart;
					AnalyticsManager.sendTiming("Loading Time",loadingPhotoSecs,"Time taken to load enlarge photo");
					break;

				case 1079:
					// The 1079 reply only sets the code returned by finish to 1083.
					returntype = 1083;
					break;

				case 1083:
					dialog.dismiss();
					returntype = 1083;
					// Upload reply: success restarts the viewer in management mode with request
					// 1079; failure shows the error string for the code in PhotoWarning.
					BaseResponse uploadResponse = ApiClient.getInstance().parseBody(result, GenericResponse.class);
					if (uploadResponse.RESPONSECODE == 1 && uploadResponse.ERRCODE == 0) {
						Config.getInstance().showToast(getApplicationContext(),
								"Photo uploaded successfully");
						Intent ViewPhotoIntent = new Intent(getApplicationContext(),
								PhotoViewer.class);
						ViewPhotoIntent.putExtra("page_type",
								1079);
						ViewPhotoIntent.putExtra("MatriId", AppState.getInstance().getMemberMatriID());
						// The current viewer finishes before the new one starts.
						finish();
						ViewPhotoIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
						ViewPhotoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(ViewPhotoIntent, 1079);
					} else {
						AnalyticsManager.sendErrorCode(uploadResponse.ERRCODE, Constants.str_ExURL,TAG);
						PhotoWarning.setVisibility(View.VISIBLE);
						PhotoWarning.setText(getResources().getIdentifier("error" + uploadResponse.ERRCODE, "string", getPackageName()));
					}
					break;

				case 1084:
					dialog.dismiss();
					BaseResponse baseResponses = ApiClient.getInstance().parseBody(result, GenericResponse.class);
					// Make-main success marks the side menu for refresh, reloads the own photos,
					// hides make-main and resets the menu to page 1.
					if (baseResponses.RESPONSECODE == 1 && baseResponses.ERRCODE == 0) {
						AppState.getInstance().leftmenuRefresh = true;
						Config.getInstance().showToast(getApplicationContext(),
								R.string.pto_main);
						DisplayPhotos(AppState.getInstance().getMemberMatriID(),
								"ManagePhoto");
						make_main.setVisibility(View.GONE);
						currentpage = 1;
						supportInvalidateOptionsMenu();

					}else{
						AnalyticsManager.sendErrorCode(baseResponses.ERRCODE, Constants.str_ExURL,TAG);
						Config.getInstance().showToast(getApplicationContext(), getResources().getIdentifier("error" +baseResponses.ERRCODE, "string", getPackageName()));
					}
					break;

				case 1085:
					dialog.dismiss();
					BaseResponse baseResponse = ApiClient.getInstance().parseBody(result, GenericResponse.class);
					// Delete success: the shared photo count drops by one but not below 0, pending
					// upload files are cleared, and either the viewer closes because the deleted
					// photo was the only one, or the list is reloaded with photo_delete_status
					// set.
					if (baseResponse.RESPONSECODE == 1 && baseResponse.ERRCODE == 0) {
						if(AppState.getInstance().total_photo_count > 0)
							AppState.getInstance().total_photo_count = AppState.getInstance().total_photo_count-1;
						if(AppState.getInstance().photo_upload_files.size() > 0)
							AppState.getInstance().photo_upload_files.clear();
						AppState.getInstance().leftmenuRefresh = true;
						photo_delete = true;
                        Config.getInstance().showToast(getApplicationContext(), R.string.pto_del_suc);
                        returntype = 1085;
                        if (obj_enlrg_poto.PHOTODET.PHOTO.size() == 1) {
                            setResult(returntype, returnIntent);
                            finish();
                        } else {
                            dialog.setMessage(getResources().getString(R.string.addphoto_updating_photos));
                            photo_delete_status = true;
                            DisplayPhotos(AppState.getInstance().getMemberMatriID(), "ManagePhoto");
                        }

					} else {
						AnalyticsManager.sendErrorCode(baseResponse.ERRCODE, Constants.str_ExURL,TAG);
						Config.getInstance().showToast(getApplicationContext(), getResources().getIdentifier("error" +baseResponse.ERRCODE, "string", getPackageName()));
					}
					break;
				default:
					break;
				}
			} else {
				Config.getInstance().reportNetworkProblem();
				Redirect();
			}
		} catch (Exception e) {
			// Any exception while handling a reply lands here: request 1082 shows the connection
			// timeout text; everything else reports the failure with its request code and switches
			// to the retry layout.
			dialog.setCancelable(true);
			dialog.dismiss();
			if (Request_Type == 1082) {
				PhotoWarning.setVisibility(View.VISIBLE);
				PhotoWarning.setText(R.string.connection_time_out);
			} else if (Request_Type == 1082
					&& e.getCause() instanceof SocketTimeoutException) {
				PhotoWarning.setVisibility(View.VISIBLE);
				PhotoWarning.setText(R.string.socket_time_out);
			} else if (Request_Type == 1082
					&& e.getCause() instanceof TimeoutException) {
				PhotoWarning.setVisibility(View.VISIBLE);
				PhotoWarning.setText(R.string.time_out);
			} else{
				Config.getInstance().reportNetworkProblem(context,String.valueOf(Request_Type));
				e.printStackTrace();
				Redirect();
			}
			exe_track.TrackLog(e);
        }
	}

	@Override
	public void onReceiveError(int arg0, String arg1) {
		try {
			// Transport errors go straight to the retry layout.
			Redirect();
		} catch (Exception e) {
			exe_track.TrackLog(e);
		}
	}

	private void Redirect() {
		dialog.dismiss();
		// PhotoInfo is non-null once a layout was inflated; then the retry button replaces the
		// pager and action rows, with daily-six mode also hiding its bottom row.
		if (PhotoInfo != null) {
			Photo_tab_to_retry.setVisibility(View.VISIBLE);
			if(own_view_options != null)
				own_view_options.setVisibility(View.GONE);
			if(own_view_options_addPhoto != null)
				own_view_options_addPhoto.setVisibility(View.GONE);
			if (req_type == 1079 && loadmorephotos != null){
				loadmorephotos.setVisibility(View.GONE);
			}
			if(getIntent().getStringExtra("DAILY6_YETTOVIEW") != null){
				if(linear_bottom_action != null)
					linear_bottom_action.setVisibility(View.GONE);
			}
			viewPager.setVisibility(View.GONE);
			if(photo_view_action_expr_shrt != null)
				photo_view_action_expr_shrt.setVisibility(View.GONE);
		} else {
			// Without a layout, the error text goes to PhotoWarning when it exists.
			if (PhotoWarning != null) {
				PhotoWarning.setVisibility(View.VISIBLE);
				PhotoWarning.setText(Constants.fromAppHtml(getResources().getString(com.seldenor.R.string.error70)));
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Resetting img_upload_flag makes the adapter apply its restriction rule for this viewer.
		OwnProfileEdit.img_upload_flag = 0;
		AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
		AnalyticsManager.setCustomDimension(4,getString(R.string.app_name));
		apps = (BmAppstate) this.getApplicationContext();
		context = PhotoViewer.this.getApplicationContext();
		showEiUndoHandler = new Handler();
		// Screen metrics used to size the photo area below.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int page_type;
		AppState.getInstance().ShortlistEI = 0;
		// page_type must be present in the extras; it decides the whole layout below.
		page_type = getIntent().getExtras().getInt("page_type");
		req_type = page_type;
		// Click flags start false so onResume acts only on clicks made after this screen opened.
		Constants.clicked = false ;
		Constants.clickedFromPhoto = false ;
		frominboxpending = getIntent().getBooleanExtra("FROMINBOXPENDING", false);
		position = getIntent().getIntExtra("position",0);

		if (getIntent().getStringExtra("FromPage") != null)
			fromPage = getIntent().getStringExtra("FromPage");

		if(getIntent().getStringExtra("ShortlistProfileCheck") != null)
			shrtlist_profile_check = getIntent().getStringExtra("ShortlistProfileCheck");

		if(getIntent().getStringExtra("CHECKGENDER") != null)
			CheckGender = getIntent().getStringExtra("CHECKGENDER");

		fromDaily6 = getIntent().getStringExtra("DAILY6_YETTOVIEW") != null;
		// Only a present, non-empty FROM_VIEWPROFILE extra gives 1.
		fromVpPhoto = getIntent().getStringExtra("FROM_VIEWPROFILE") != null && !getIntent().getStringExtra("FROM_VIEWPROFILE").equals("") ? 1 : 0;
		// Completeness values default to "0" or "N" when unset; all of them are then passed to
		// Constants.reset_preference.
		Father_Status = (String) UiUtils.getFromNewMapOther("RememberPassword","FatherOccupation", "0");
		Mother_Status = (String) UiUtils.getFromNewMapOther("RememberPassword","MotherOccupation", "0");
		Sibling_Details = (String) UiUtils.getFromNewMapOther("RememberPassword", "Sibling_Details", "0");
		Hobbieinterest = (String) UiUtils.getFromNewMap("HOBBIESINTEREST", "N");
		Smoking = (String) UiUtils.getFromNewMapOther("RememberPassword","Smoking", "0");
		Drinking = (String) UiUtils.getFromNewMapOther("RememberPassword","Drinking", "0");
		eating = (String) UiUtils.getFromNewMapOther("RememberPassword","Eating", "0");
		Photo_available = (String) UiUtils.getFromNewMapOther("RememberPassword","Photo_available", "N");

		Horoscope_available = (int)new PreferenceHelper("RememberPassword").getValueOrDefault("Horoscope_available", 0);
		uploadHoroscope_available = (int)new PreferenceHelper("RememberPassword").getValueOrDefault("UploadHoroScope_available", 0);
		Constants.reset_preference(Photo_available,Hobbieinterest,Horoscope_available,uploadHoroscope_available,eating,Drinking,Smoking,Father_Status,Mother_Status,Sibling_Details);
		mail_to_message = (int) new PreferenceHelper().getValueOrDefault("MAILTOMESSAGE", 0);

		if (getIntent().getStringExtra("blocked_profile") != null) {
			blocked_profile = getIntent().getStringExtra("blocked_profile");
		}
		if (getIntent().getStringExtra("IGNORED_PROFILE") != null) {
			ignore_profile = getIntent().getStringExtra("IGNORED_PROFILE");
		}

		// Non-cancelable until the first reply; DisplayPhotos shows it.
		dialog = new ProgressDialog(this);
		dialog.setIndeterminate(false);
		dialog.setCancelable(false);
		dialog.setMessage(getString(R.string.app_loading));
		viewId = getIntent().getExtras().getString("MatriId");
		// Only page types 1078 and 1079 build a layout; for any other value viewPager stays null
		// and finish sets no result.
		if (req_type == 1078 || req_type == 1079) {
			setContentView(R.layout.activity_photo_viewer);
			activity = this;
			getSupportActionBar().hide();
			LinearLayout photo_root = findViewById(R.id.photo_root);
			PhotoInfo = findViewById(R.id.PhotoInfo);
			Photo_tab_to_retry = findViewById(R.id.Photo_tab_to_retry);
			Photo_tab_to_retry.setOnClickListener(this);
			photo_view_action_expr_shrt = findViewById(R.id.photo_view_action_expr_shrt);
			llCallFree = findViewById(R.id.llCallFree);
			own_view_options2 = findViewById(R.id.own_view_options2);
			linearchat = findViewById(R.id.linearchat);
			einew = findViewById(R.id.einew);
			oldEi = findViewById(R.id.oldEi);
			TextView vp_button = findViewById(R.id.viewprofile_bt);
			toastRoot = findViewById(R.id.ei_accept_undo);
			toastRoot.setVisibility(View.GONE);
			my_ei_undo = findViewById(R.id.my_ei_undo);
			my_ei_undo.setOnClickListener(this);
			my_ei_result = findViewById(R.id.my_ei_result);

			// Management mode uses the second pager, hides the first and shows its own option
			// rows, with the profile button relabelled preview.
			if (req_type == 1079) {
				viewPager = findViewById(R.id.view_pager1);
				LinearLayout imagelayout = findViewById(R.id.imagelayout1);
				ViewGroup.LayoutParams params = imagelayout.getLayoutParams();
				// Photo area height is the screen height minus ceil(height / 4.25). Example: 1920
				// px gives 1920 / 4.25 = 451.76, ceil 452, so 1468 px.
				params.height = (int) (dm.heightPixels - (Math.ceil (dm.heightPixels/4.25 )) );
				imagelayout.requestLayout();
				findViewById(R.id.view_pager).setVisibility(View.INVISIBLE);
				viewPager.setVisibility(View.VISIBLE);
				photo_root.setVisibility(View.VISIBLE);
				own_view_options2.setVisibility(View.VISIBLE);
				photo_view_action_expr_shrt.setVisibility(View.GONE);
				mIndicator = findViewById(R.id.indicator1);
				mIndicator.setVisibility(View.VISIBLE);
				vp_button.setText(getResources().getString(R.string.preview));
				vp_button.setOnClickListener(new PhotoViewerAction(position));
			} else if (req_type == 1078) {
				viewPager = findViewById(R.id.view_pager);
				LinearLayout imagelayout = findViewById(R.id.imagelayout);
				ViewGroup.LayoutParams params = imagelayout.getLayoutParams();
				params.height = (int) (dm.heightPixels - (Math.ceil (dm.heightPixels/4.25 )) );
				imagelayout.requestLayout();
				viewPager.setVisibility(View.VISIBLE);
				own_view_options2.setVisibility(View.VISIBLE);
				photo_view_action_expr_shrt.setVisibility(View.VISIBLE);
				photo_root.setVisibility(View.GONE);
				mIndicator = findViewById(R.id.indicator);
				mIndicator.setVisibility(View.VISIBLE);
				vp_button.setText(getResources().getString(R.string.reg_promo_viewprofile));
			}
			if (req_type == 1079) {
				try {
					own_view_options = findViewById(R.id.own_view_options);
					own_view_options_addPhoto = findViewById(R.id.own_view_options_addPhoto);
					make_main = findViewById(R.id.photo_mak_main);
					final TextView add_photo_ownProfile = findViewById(R.id.add_photo_ownProfile);
					loadmorephotos = findViewById(R.id.loadmorephotos);
					add_photo_ownProfile.setOnClickListener(this);
					backicon = findViewById(R.id.backicon);
					backicon.setVisibility(View.VISIBLE);
					backicon.setOnClickListener(this);
					delete_photo = (TextView) findViewById(R.id.photo_delete);
					own_view_options.setVisibility(View.VISIBLE);

					if (Integer.valueOf(AppState.getInstance().getMemberStats().get("NOOFPHOTOS")) < 40) {
						own_view_options_addPhoto.setVisibility(View.GONE);
					} else {
						own_view_options_addPhoto.setVisibility(View.GONE);
					}

					photo_view_action_expr_shrt.setVisibility(View.GONE);

					// The upload receiver listens for MY_ACTION only in this mode.
					myReceiver = new PhotoUploadReceiver();
					IntentFilter filter = new IntentFilter();
					filter.addAction("MY_ACTION");
					registerReceiver(myReceiver, filter);
					make_main.setVisibility(View.GONE);
					make_main.setOnClickListener(this);
					// Loads the member's own photos; any failure in this block is logged.
					DisplayPhotos(AppState.getInstance().getMemberMatriID(),"ManagePhoto");
				} catch (Exception e) {
					exe_track.TrackLog(e);
				}
			} else if (getIntent().getStringExtra("DAILY6_YETTOVIEW") != null) {
				// Daily-six mode swaps the standard action row for its own interest and skip
				// buttons and hides the profile and upgrade buttons.
				own_view_options2.setVisibility(View.VISIBLE);
				backicon = findViewById(R.id.backicon);
				backicon.setVisibility(View.VISIBLE);
				backicon.setOnClickListener(this);
				// temp_position is fixed to the launch position for the daily-six actions.
				temp_position = position;
				LinearLayout daily6_action = findViewById(R.id.daily6_action_photoviewer);

				photo_view_action_expr_shrt.setVisibility(View.GONE);
				daily6_action.setVisibility(View.VISIBLE);
				vp_button.setVisibility(View.GONE);
				ImageView iv_vp_innerlay_int_mail_sub = findViewById(R.id.tv_vp_innerlay_int_mail_sub);
				ImageView iv_vp_no = findViewById(R.id.iv_vp_no);
				TextView photo_upgrade = findViewById(R.id.viewprofile_upgrade);
				photo_upgrade.setVisibility(View.GONE);
				iv_vp_innerlay_int_mail_sub.setVisibility(View.VISIBLE);
				iv_vp_no.setVisibility(View.VISIBLE);
				TextView daily6_interested_txt = findViewById(R.id.daily6_interested_txt);
				if(UiUtils.isMemberGenderIgnoreCase("M"))
					daily6_interested_txt.setText(getResources().getString(R.string.like_her_profile));
				else
					daily6_interested_txt.setText(getResources().getString(R.string.like_his_profile));
				linear_bottom_action = findViewById(R.id.linear_bottom_action);
				iv_vp_innerlay_int_mail_sub.setOnClickListener(this);
				iv_vp_no.setOnClickListener(this);
				// Horo_Protected "Y" uses the preloaded protected photo data; anything else
				// fetches. The extra must be present.
				photo_Protected = getIntent().getStringExtra("Horo_Protected");
				if (photo_Protected.equals("Y")){
					PhotoParseDisplay(LoginSession.protectedPhotoData);
				}else{
			  		DisplayPhotos(viewId, "EnlargePhoto");
				}
			} else {
				photo_Protected = getIntent().getStringExtra("Horo_Protected");
				// The action row is hidden when the viewer's gender equals the CHECKGENDER extra,
				// or when the network is down.
				if (AppState.getInstance().getMemberGender().equals(CheckGender)){
					photo_view_action_expr_shrt.setVisibility(View.GONE);
				}else {
					if (Config.getInstance().isNetworkAvailable()) {
						photo_view_action_expr_shrt.setVisibility(View.VISIBLE);
					} else {
						photo_view_action_expr_shrt.setVisibility(View.GONE);
					}
				}

				// Free members get an upgrade button worded by their own gender.
				TextView upgrade = findViewById(R.id.viewprofile_upgrade);
				upgrade.setVisibility(View.GONE);
				if(AppState.getInstance().getMemberType().equals("F")){
					upgrade.setVisibility(View.VISIBLE);
					upgrade.setOnClickListener(this);
					if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
						upgrade.setText(getResources().getString(R.string.like_her_upgrade));
					} else {
						upgrade.setText(getResources().getString(R.string.like_him_upgrade));
					}
				}

				photo_view_shrt = findViewById(R.id.photo_basic_shrt_action);
				photo_view_shrt_txt = findViewById(R.id.photo_basic_shrt_action_text);

				photo_view_expr = findViewById(R.id.photo_basic_exp_action);
				photo_exp_text = findViewById(R.id.photo_exp_text);
				photo_exp_textnew = findViewById(R.id.photo_exp_textnew);

				backicon = findViewById(R.id.backicon);
				backicon.setOnClickListener(this);

				// Initial label before the photo reply: free members see send interest, others
				// send mail.
				if(AppState.getInstance().getMemberType().equals("F")){
					photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.send_interest));
					photo_exp_text.setText(getResources().getString(R.string.send_intrest));
				} else {
					photo_view_expr.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.send_mail));
					if (mail_to_message == 1) {
						photo_exp_text.setText(R.string.mail_to_message_text);
					}else{
						photo_exp_text.setText(getResources().getString(R.string.srch_basic_mail));
					}
				}

				ImageView photo_chat = findViewById(R.id.photo_chat);
				TextView photo_chat_text = findViewById(R.id.photo_chat_text);

				if (getIntent().getStringExtra("ONLINESTATUS") != null) {
					online_status = getIntent().getStringExtra(
							"ONLINESTATUS");
				}
				if (getIntent().getStringExtra("LASTLOGIN") != null) {
					last_login = getIntent().getStringExtra(
							"LASTLOGIN");
				}

				// Chat label: online shows chat now; otherwise the last login text with a greyed
				// icon, or offline when no login text exists.
				if (online_status != null) {
					if (online_status.equalsIgnoreCase("Y")) {
						photo_chat_text.setText(R.string.chat_now);
					} else if (last_login != null) {
						photo_chat.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.chat));
						photo_chat.setColorFilter(ContextCompat.getColor(getApplicationContext(),R.color.mat_text_field_bg), PorterDuff.Mode.SRC_ATOP);
						// replaceAll takes a regular expression, so the parentheses form a group
						// and only the words Within last are removed. Example: "Within last 2
						// hours" becomes " 2 hours" and then " 2 hours ago".
						String chat_last_login = last_login.replaceAll("(Within last)", "");
						photo_chat_text.setText(chat_last_login);
						if(!last_login.endsWith("ago"))
							photo_chat_text.setText(chat_last_login + " ago");
					} else {
						photo_chat.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.chat));
						photo_chat.setColorFilter(ContextCompat.getColor(getApplicationContext(),R.color.mat_text_field_bg), PorterDuff.Mode.SRC_ATOP);
						photo_chat_text.setText(R.string.vp_offline);
					}
				} else {
					photo_chat_text.setText(R.string.vp_offline);
				}

				// The profile button is hidden while VpCommonDet.mFromshortlistNotify is set.
				if(VpCommonDet.mFromshortlistNotify){
					vp_button.setVisibility(View.GONE);
				} else {
					vp_button.setVisibility(View.VISIBLE);
				}

				// Each new PhotoViewerAction rewrites position; all of them carry the launch
				// position here.
				vp_button.setOnClickListener(new PhotoViewerAction(position));
				photo_chat.setOnClickListener(new PhotoViewerAction(position));

				// Must run after photo_view_shrt and its text view are found above, since it sets
				// their icon and listener.
				loadPhotoViewerActionBarView();

				if (photo_Protected.equals("Y")){
					PhotoParseDisplay(LoginSession.protectedPhotoData);
				}else{
			  		DisplayPhotos(viewId, "EnlargePhoto");
				}
			}
		}

		// The assisted-call button is wired for every page type.
		ImageView ivAssisCall = findViewById(R.id.ivAssistCall);

		ivAssisCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadAssistedPopup();
			}
		});

	}

	/**
	 * Fills the pager from preloaded data without a request; obj_enlrg_poto is not set on this
	 * path, and with zero photos PhotoInfo is shown without setting its text.
	 */
	private void PhotoParseDisplay(EnlargePhotoData photoData){

		if (photoData.RESPONSECODE == 1 && photoData.ERRCODE  == 0) {
			if (photoData.TOTALPHOTOS  > 0) {
				ImagePagerAdapter photoAdapter = new ImagePagerAdapter(
						photoData.PHOTODET.PHOTO);
				viewPager.setAdapter(photoAdapter);

			} else {
				PhotoInfo.setVisibility(View.VISIBLE);
		}
		} else {
			AnalyticsManager.sendErrorCode(photoData.ERRCODE, Constants.str_ExURL,TAG);
			PhotoInfo.setText(getResources().getIdentifier("error" + photoData.ERRCODE, "string", getPackageName()));
			PhotoInfo.setVisibility(View.VISIBLE);
		}
	}


	/* Loads the photo at full size once the view has been measured */
	private void load(final ImageView imageView, final String url){
		// A view not yet laid out has height 0; loading waits for the next pre-draw pass so the
		// request starts once the view has a size.
		if(imageView.getHeight() == 0){
			imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener(){
				@Override
				public boolean onPreDraw(){
					// The listener removes itself first so it fires once; returning true lets that
					// frame draw.
					imageView.getViewTreeObserver().removeOnPreDrawListener(this);
					load(imageView, url);
					return true;
				}
			});
		}else{
			RequestOptions options = new RequestOptions();
			// SIZE_ORIGINAL makes Glide decode the photo at its full resolution instead of the
			// view size, keeping detail for zooming.
			options.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

			RequestBuilder<Drawable> builder =
					Glide.with(getApplicationContext())
							.asDrawable()
							.load(url);
			builder.apply(options).listener(new RequestListener<Drawable>() {
				@Override
				public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
					// Failures are logged with the URL under ENLARGEIMAGE; returning false from
					// either callback leaves Glide's usual handling in place, so the image or
					// error state is still applied to the view.
					exe_track.TrackImageFailure(e, "ENLARGEIMAGE", url);
					return false;
				}

				@Override
				public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
					return false;
				}
			}).into(imageView);
		}
	}
}
