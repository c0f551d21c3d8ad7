/*
 * Shows a short list of either the member's shortlisted profiles or pending interest records,
 * chosen once in onCreate from the REQUESTFOR extra, and loads further rows 20 at a time. CallAPI
 * fetches a page at offset EIINTER_LIMIT; replies arrive in onReceiveResult by request code, are
 * appended to the list the adapter shares with this activity, and close the screen when there are
 * too few records. The adapter calls back into callfromAdaptor and pushViewProfileCall, and child
 * screens report through onActivityResult, which removes the tapped row using getPosition saved at
 * tap time. EIParams.MATRIID ties a sent interest to its delayed removal and to the undo button.
 */
package com.seldenor.search;

import RetrofitBase.BmApiInterface;

import Util.LinearlayoutManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.dashboard.DashboardFragment;
import com.seldenor.editprof.EditProfilePopup;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.newviewprofile.VpCommonDet;
import com.seldenor.view.webapps.WebAppsActivity;
import com.seldenor.viewprofile.EIActivity;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;

import app.text.UiUtils;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import app.payment.EIParams;
import app.payment.ShortlistState;
import app.model.ActionResponse;
import app.model.CommunicationListResponse;
import app.model.GenericResponse;
import app.model.MessageResponse;
import model.ShortlistResponse;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DefaultItemAnimator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import retrofit2.Call;
import retrofit2.Response;

public class EIPmIntermediate extends BaseActivityNew implements ResultCallback, View.OnClickListener {
    private RecyclerView intermediate_listview;
    private EIPMintermediateAdaptor mAdapter;
    /**
     * Rows for the pending mode, handed to the adapter in that mode; in shortlist mode it stays
     * empty, though onClick still checks its size.
     */
    private ArrayList<CommunicationListResponse.CommunicationRecord> EiPmResultSet;
    /**
     * Rows for the shortlist mode; stays null in the pending mode, so only shortlist paths may
     * touch it.
     */
    public ArrayList<ShortlistResponse.ShortlistEntry> SHORTLISTRESULT = null;
    private LinearLayout pendingallLink, mFooterView, belowscroll, comm_progressBar, abovescroll;
    private LinearLayout ei_accept_undo;
    private TextView my_ei_result, my_ei_undo;
    private LayoutInflater mainLayoutInflator;
    /**
     * Built once per instance at field initialisation and used for the list, send and photo
     * requests.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Every request is queued with this listener, so all replies and errors come back to
     * onReceiveResult and onReceiveError of this instance.
     */
    private ResultCallback mListener = this;
    private LinearlayoutManager mLayoutManager;
    private ProgressBar mProgressBarLoadMore;
    private TextView load_more_tab_view;
    /**
     * getPosition is the adapter row of the last tapped item and is what the result handlers
     * remove; visibleThreshold is how many rows before the end a scroll starts the next page.
     */
    private int firstVisibleItem, visibleItemCount, totalItemCount, getPosition, visibleThreshold = 5;
    private ImageView closeBtn, blankimage;
    private TextView EmptyText;
    private View topdivider;
    private TextView toptxt, link;
    /**
     * loading gates the scroll pager so one scroll asks for at most one page; isAPiCallBool turns
     * true once a shortlist reply has been handled.
     */
    private boolean loading = true, isAPiCallBool;
    /**
     * Offset sent with each page request; starts at 0 and grows by 20 for each further page.
     */
    private int EIINTER_LIMIT = 0;
    /**
     * Total record count reported by the server, compared against the offset to decide whether
     * more pages exist.
     */
    private long EI_INTERMEDIATE_CNT = 0;
    /**
     * Name of the last member an interest was started for, put into the undo reply message.
     */
    private String lastEIName = "";
    /**
     * Taken from the first shortlist entry's profile and also copied into AppState; selects which
     * toast the undo reply shows.
     */
    private int eiExpFlag = 0;
    /**
     * Set from child results 1377 or 1378; when it is "1", a result 17 also calls
     * Constants.PhotoAllowAPI.
     */
    private String Photo_allow;
    /**
     * Either "SHORTLISTEI" or "EIPMINTER", set in onCreate before the first CallAPI, which relies
     * on it being non-null.
     */
    private String RequestFor;

    /**
     * Requests one page at the current EIINTER_LIMIT offset for the active mode, tagging the call
     * 1016 for shortlist or 1270 for pending so onReceiveResult can tell them apart; each call is
     * also added to ApiClient.activeCalls.
     */
    private void CallAPI() {

        if (RequestFor.equals("SHORTLISTEI")) {
            // The shortlist request carries its offset through this shared field, not through the
            // argument array below.
            ShortlistState.startLimit = String.valueOf(EIINTER_LIMIT);
            StringBuilder versionBuilder = new StringBuilder();
            // The first argument of each request is the string built here with "~", followed by
            // the app version code.
            UiUtils.appendMatriIdAndString(versionBuilder, "~");
            Call<ShortlistResponse> mcall = RetroApiCall.getShortlistAPI(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortlistedProfileList", new String[]{"", "EXCLUDEDCONTACT"})));
            ApiClient.getInstance().enqueueRequest(mcall, mListener, 1016);
            ApiClient.activeCalls.add(mcall);
        } else {
            StringBuilder versionBuilder = new StringBuilder();
            UiUtils.appendMatriIdAndString(versionBuilder, "~");
            // In the pending request the offset is the fifth value of the argument array; the
            // other values are fixed.
            Call<CommunicationListResponse> mcall = RetroApiCall.appinboxui(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1270, new String[]{String.valueOf(3), String.valueOf(16), "3", "23~24", String.valueOf(EIINTER_LIMIT), "3", "1"})));
            ApiClient.getInstance().enqueueRequest(mcall, mListener, 1270);
            ApiClient.activeCalls.add(mcall);
        }
    }

    /**
     * Closes the screen; used by the delayed empty-list handlers.
     */
    private void clear() {

        finish();

    }

    /**
     * Entry point for the adapter's row actions. It saves the row position for the later result
     * handlers, then either starts an interest (CommunicationId 10000) or opens
     * ViewCmmnDialogActivity with the communication id doubling as the request code.
     */
    public void callfromAdaptor(String matriId, final int CommunicationId, int Selected_position, final String memberName) {
        getPosition = Selected_position;
        if (CommunicationId == 10000) {
            // Members of type "F" go through EIActivity, whose reply comes back to
            // onActivityResult as result 17; all others send the interest directly with request
            // code 30.
            if (UiUtils.isMemberType("F")) {
                lastEIName = memberName;
                Intent ei_intent = new Intent(BmAppstate.getInstance().getContext(), EIActivity.class);
                ei_intent.putExtra("MatriId", matriId);
                ei_intent.putExtra("Member_Name", memberName);
                ei_intent.putExtra("EISHORTLISTPOSITION", Selected_position);//Used Interest Express to remove shortlist selected position
                ei_intent.putExtra("ACTIONPAGETYPE", 10000);
                EIPmIntermediate.this.startActivityForResult(ei_intent, 17);
                // Set right after starting EIActivity; the reply arrives later on the main thread,
                // so the delayed removal in onActivityResult sees this value unless undo clears it
                // first.
                EIParams.MATRIID = matriId.toUpperCase();
            } else {
                final String MatriId = matriId;
                // Posted to the current thread's looper, so the request is built after
                // callfromAdaptor returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        EIParams.MESSAGEDRAFT = "";
                        // Reset, then reloaded from the stored "MAIL_DRAFT" value (defaulting to
                        // empty) and sent as the MESSAGE parameter.
                        EIParams.MESSAGEDRAFT = (String) UiUtils.getFromNewMap("MAIL_DRAFT", "");
                        ArrayMap<String, String> params = new ArrayMap<>();
                        // The DAILY6 flag adds ACTION 11 and DAILY6 1 ahead of the common
                        // parameters.
                        if (EIParams.DAILY6) {
                            params.put("ACTION", "11");
                            params.put("DAILY6", "1");
                        }
                        params.put("ID", AppState.getInstance().getMemberMatriID());
                        params.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()));
                        params.put("APPVERSION", Double.toString(Constants.APPVERSION));
                        params.put("OUTPUTTYPE", "2");
                        params.put("SINGLECLICK", "1");
                        params.put("APPTYPE", Integer.toString(Constants.APPTYPE));
                        params.put("TOKENID", AppState.getInstance().getMemberTokenID());
                        params.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
                        params.put("DEVICEDET", AppState.getInstance().DeviceDetail);
                        params.put("RECEIVERID", MatriId);
                        params.put("MESSAGE", EIParams.MESSAGEDRAFT);
                        StringBuilder versionBuilder = new StringBuilder();
                        UiUtils.appendMatriIdAndString(versionBuilder, "~");
                        Call<ActionResponse> mCall = RetroApiCall.sendmsg(versionBuilder.append(Constants.APPVERSIONCODE).toString(), params);
                        ApiClient.getInstance().enqueueRequest(mCall, mListener, 30);
                        ApiClient.activeCalls.add(mCall);
                    }
                });
            }
        } else {
            Intent intentmsg = new Intent(BmAppstate.getInstance().getContext(), ViewCmmnDialogActivity.class);
            intentmsg.putExtra("CommunicationId", CommunicationId);
            intentmsg.putExtra("MatriId", matriId);
            intentmsg.putExtra("Member_Name", memberName);
            intentmsg.putExtra("FromEIIntermediate", 1);
            // The reply is handled in onActivityResult by result code, not by this request code.
            startActivityForResult(intentmsg, CommunicationId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results 7 or 11 drop the tapped row from the pending list and show the child's
        // MSGCONTENT text; data must be non-null here.
        if (resultCode == 7 || resultCode == 11) {
            EiPmResultSet.remove(getPosition);
            mAdapter.notifyItemRemoved(getPosition);
            // Rebinding from the removed position onward keeps later rows bound to their shifted
            // positions.
            mAdapter.notifyItemRangeChanged(getPosition, EiPmResultSet.size());
            mProgressBarLoadMore.setVisibility(View.GONE);
            load_more_tab_view.setVisibility(View.GONE);

            Config.getInstance().showToast(this, data.getStringExtra("MSGCONTENT"));

            // Refills when rows remain on the server and only three are left; e.g. with 25 records
            // and offset 0, removing rows down to three sets the offset to 20 and appends the next
            // page.
            if (EI_INTERMEDIATE_CNT > EIINTER_LIMIT && EiPmResultSet.size() == 3) {
                EIINTER_LIMIT += 20;
                CallAPI();
            }

            if (EiPmResultSet.size() == 0) {
                EmptyText.setVisibility(View.VISIBLE);
                EmptyText.setText(Constants.fromAppHtml(getResources().getString(R.string.no_pending_interest)));
                blankimage.setVisibility(View.VISIBLE);
                topdivider.setVisibility(View.INVISIBLE);
                toptxt.setVisibility(View.GONE);

                // Leaves the empty-state message on screen for four seconds before closing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clear();
                    }
                }, 4000);

            }
        } else if (resultCode == 17) {
            // Result 17 shows the undo bar with the child's heading and removes the shortlisted
            // row only after a four-second window in which my_ei_undo can cancel.
            ei_accept_undo.setVisibility(View.VISIBLE);
            my_ei_result.setText(Constants.fromAppHtml(data.getStringExtra("ComActionHeading")));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A position returned as a string extra replaces the one saved at tap
                        // time.
                        if (data.getStringExtra("EISHORTLISTPOSITION") != null) {
                            getPosition = Integer.valueOf(data.getStringExtra("EISHORTLISTPOSITION"));
                        }
                        ei_accept_undo.setVisibility(View.GONE);

                        // The undo handler empties EIParams.MATRIID, so an undone interest leaves
                        // the row in place.
                        if (!EIParams.MATRIID.equals("")) {
                            SHORTLISTRESULT.remove(getPosition);
                            mAdapter.notifyItemRemoved(getPosition);
                            mAdapter.notifyItemRangeChanged(getPosition, SHORTLISTRESULT.size());
                            mProgressBarLoadMore.setVisibility(View.GONE);
                            load_more_tab_view.setVisibility(View.GONE);

                            // Same refill rule as the pending branch, applied to the shortlist.
                            if (EI_INTERMEDIATE_CNT > EIINTER_LIMIT && SHORTLISTRESULT.size() == 3) {
                                EIINTER_LIMIT += 20;
                                CallAPI();
                            }

                            if (SHORTLISTRESULT.size() == 0) {
                                EmptyText.setVisibility(View.VISIBLE);
                                EmptyText.setText(Constants.fromAppHtml(getResources().getString(R.string.no_shortlised_profiles)));
                                blankimage.setVisibility(View.VISIBLE);
                                topdivider.setVisibility(View.INVISIBLE);
                                toptxt.setVisibility(View.GONE);
                                pendingallLink.setVisibility(View.GONE);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        clear();
                                    }
                                }, 4000);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure in the delayed removal is only printed; the bar has already
                        // been hidden.
                        e.printStackTrace();
                    }
                }
            }, 4000);

            // Runs right away rather than after the delay, so it reads the id saved at tap time
            // before any later undo clears it.
            if ((Photo_allow != null && Photo_allow.equals("1"))) {
                Constants.PhotoAllowAPI(EIParams.MATRIID, mListener, RetroApiCall);
            }
        } else if (resultCode == 1374) {
            // Results 1374, 1377 and 1378 are forwarded to the adapter; the latter two first store
            // Photo_allow for the next result 17.
            mAdapter.onActivityResult(requestCode, resultCode, data);
        } else if ((resultCode == 1377) || (resultCode == 1378)) {
            Photo_allow = data.getStringExtra("Photo_allow");
            mAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        Bundle mBundle;
        switch (view.getId()) {
            case R.id.closeBtn:
                finish();
                break;
            case R.id.link:
            case R.id.pendingallLink:

                // Shortlist mode leaves for the web matches page built from the stored base URL
                // plus "/9/", setting Constants.UserInWebApps and resetting WebAppsFullyLoaded
                // before launch.
                if (RequestFor.equals("SHORTLISTEI")) {
                    String webAppMatches = (String) new PreferenceHelper().getValueOrDefault(Constants.KEY_WEBAPPS_BASE_URL, "") + "/9/";
                    Constants.UserInWebApps = 1;
                    Constants.WebAppsFullyLoaded = 0;
                    Intent loadWebApps = new Intent(getApplicationContext(), WebAppsActivity.class);
                    loadWebApps.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, webAppMatches);
                    loadWebApps.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MATCHES);
                    startActivity(loadWebApps);
                    finish();
                } else {
                    AnalyticsManager.sendScreenViewFA(EIPmIntermediate.this, "Intermediate Pending/Mailbox");
                    mBundle = new Bundle();
                    // The mailbox landing extras are added only when pending rows exist; otherwise
                    // callMailBox gets an empty bundle.
                    if (EiPmResultSet.size() > 0) {
                        mBundle.putInt("messagetype", 32);
                        mBundle.putInt("diylanding", 1);
                    }
                    HomeScreen.callMailBox(mBundle);
                    finish();
                }
                break;
            case R.id.my_ei_undo:
                // Hides the bar at once; the undo request is posted and answered with request code
                // 1047.
                ei_accept_undo.setVisibility(View.GONE);
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = UiUtils.newStringBundle("urlConstant", "EISendUndo");
                        VpCommonDet.instanceOf().callVPService(bundle, 1047, mListener);
                        // Emptying the id here stops the pending four-second removal in
                        // onActivityResult, provided undo is tapped inside that window.
                        EIParams.MATRIID = "";
                    }
                });
                break;
        }
    }

    /**
     * Builds the views, picks the mode, issues the first page request and then attaches the
     * adapter and the scroll pager; the reply is asynchronous, so the adapter is in place before
     * rows arrive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.disableScreenshot(EIPmIntermediate.this);
        setContentView(R.layout.activity_eipm_intermediate);
        Constants.transparentStatusbar(EIPmIntermediate.this);

        pendingallLink = findViewById(R.id.pendingallLink);
        comm_progressBar = findViewById(R.id.comm_progressBar);
        belowscroll = findViewById(R.id.belowscroll);
        abovescroll = findViewById(R.id.abovescroll);
        link = findViewById(R.id.link);
        EmptyText = findViewById(R.id.EmptyText);
        toptxt = findViewById(R.id.toptxt);
        closeBtn = findViewById(R.id.closeBtn);
        topdivider = findViewById(R.id.topdivider);
        blankimage = findViewById(R.id.blankimage);

        intermediate_listview = findViewById(R.id.intermediate_listview);

        ei_accept_undo = findViewById(R.id.ei_accept_undo);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Lifts the undo bar 48sdp above the bottom edge, where it starts hidden.
        params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen._48sdp));
        ei_accept_undo.setLayoutParams(params);
        ei_accept_undo.setVisibility(View.GONE);

        my_ei_result = findViewById(R.id.my_ei_result);
        my_ei_undo = findViewById(R.id.my_ei_undo);
        my_ei_undo.setOnClickListener(this);

        mainLayoutInflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The load-more footer is inflated with no parent and added below the list; its text and
        // spinner show only while a page loads.
        mFooterView = (LinearLayout) mainLayoutInflator.inflate(
                R.layout.load_more_footer, null);
        belowscroll.addView(mFooterView);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) comm_progressBar
                .getLayoutParams();
        comm_progressBar.setPadding(0, 0, 0, 230);
        lp.setMargins(0, 0, 0, 130);
        comm_progressBar.setLayoutParams(lp);
        load_more_tab_view = mFooterView
                .findViewById(R.id.load_more_tab_view);
        mProgressBarLoadMore = mFooterView
                .findViewById(R.id.load_more_progressBar);
        mProgressBarLoadMore.setVisibility(View.GONE);

        closeBtn.setOnClickListener(this);
        pendingallLink.setOnClickListener(this);
        link.setOnClickListener(this);
        EiPmResultSet = new ArrayList<CommunicationListResponse.CommunicationRecord>();
        EiPmResultSet.clear();

        // The mode comes only from the REQUESTFOR extra; any other or missing value gives the
        // pending mode.
        if (EIPmIntermediate.this.getIntent().getStringExtra("REQUESTFOR") != null && EIPmIntermediate.this.getIntent().getStringExtra("REQUESTFOR").equals("SHORTLISTEI")) {
            RequestFor = "SHORTLISTEI";
            // Starts as an empty list, because the LinkedHashSet passed in is empty.
            SHORTLISTRESULT = new ArrayList<ShortlistResponse.ShortlistEntry>(new LinkedHashSet<ShortlistResponse.ShortlistEntry>());
            // The extra 2 selects the adapter's shortlist type, as the inline note says; the
            // pending adapter uses the two-argument form.
            mAdapter = new EIPMintermediateAdaptor(SHORTLISTRESULT, this, 2);//Shortlist Type
            toptxt.setText(Constants.fromAppHtml(getResources().getString(R.string.shortlist_eipm)));
            toptxt.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.shape_14), null, null, null);
            link.setText(Constants.fromAppHtml(getResources().getString(R.string.view_all_shortlisted)));
        } else {
            RequestFor = "EIPMINTER";
            mAdapter = new EIPMintermediateAdaptor(EiPmResultSet, this);
            toptxt.setText(Constants.fromAppHtml(getResources().getString(R.string.eipm_msg)));
            toptxt.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.img_interest), null, null, null);
            link.setText(Constants.fromAppHtml(getResources().getString(R.string.view_all_pending)));
        }

        EIINTER_LIMIT = 0;
        CallAPI();

        mLayoutManager = new LinearlayoutManager(BmAppstate.getInstance().getContext());
        mLayoutManager.setItemPrefetchEnabled(true);
        mLayoutManager.setInitialPrefetchItemCount(4);
        intermediate_listview.setLayoutManager(mLayoutManager);
        intermediate_listview.setItemAnimator(new DefaultItemAnimator());
        intermediate_listview.setAdapter(mAdapter);

        intermediate_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change re-arms the pager, so a new drag can ask for the next
                // page.
                loading = true;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                // Pages only while the server holds more rows than are loaded and the next offset
                // stays below the total; e.g. a total of 50 with 20 rows loaded at offset 0
                // passes, since 50 > 20 and 0 + 20 < 50.
                if (EI_INTERMEDIATE_CNT > totalItemCount && (EIINTER_LIMIT + 20) < EI_INTERMEDIATE_CNT) {
                    // Fires near the end of the list: with 20 rows, 5 visible and the first
                    // visible at 12, 20 - 5 = 15 is within 12 + 5 = 17, so the offset goes to 20
                    // and loading stays cleared until the next state change or reply.
                    if (loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold) && totalItemCount != 0) {
                        EIINTER_LIMIT += 20;
                        loading = false;
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) comm_progressBar.getLayoutParams();
                        comm_progressBar.setLayoutParams(lp);
                        mProgressBarLoadMore.setVisibility(View.VISIBLE);
                        load_more_tab_view.setVisibility(View.VISIBLE);
                        load_more_tab_view.setText(Constants.fromAppHtml(getResources().getString(R.string.loading_caps)));
                        CallAPI();
                    }
                }
            }
        });
    }

    /**
     * Any failed request closes the screen, including page requests made after rows are shown.
     */
    @Override
    public void onReceiveError(int requestCode, String err) {
        finish();
    }

    /**
     * Dispatches on the request code given when the call was queued; a null response is ignored.
     */
    @Override
    public void onReceiveResult(int requestCode, Response mresponse, String commId) {
        if (mresponse != null) {
            switch (requestCode) {
                case 1270:
                    try {
                        mProgressBarLoadMore.setVisibility(View.GONE);
                        load_more_tab_view.setVisibility(View.GONE);
                        pendingallLink.setVisibility(View.VISIBLE);
                        load_more_tab_view.setText("");
                        CommunicationListResponse mCommResponse = ApiClient.getInstance().parseBody(mresponse, CommunicationListResponse.class);
                        if (mCommResponse.RESPONSECODE == 1 && mCommResponse.ERRCODE == 0) {
                            // Fewer than three pending records closes the screen instead of
                            // listing them; with three or more, the total is stored for the paging
                            // checks.
                            if (mCommResponse.TOTALREC > 2) {
                                pendingallLink.setVisibility(View.VISIBLE);
                                intermediate_listview.setNestedScrollingEnabled(false);
                                EI_INTERMEDIATE_CNT = mCommResponse.TOTALREC;
                                if (mCommResponse.RECORDLIST != null) {
                                    // Appends rather than replaces, so each page adds to the rows
                                    // already shown, and loading is re-armed for the next scroll.
                                    EiPmResultSet.addAll(mCommResponse.RECORDLIST);
                                }
                                comm_progressBar.setVisibility(View.GONE);
                                abovescroll.setVisibility(View.VISIBLE);
                                loading = true;
                                mAdapter.notifyDataSetChanged();
                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                // 1366 only shows the server message on success and changes no list state.
                case 1366:
                    try {
                        MessageResponse mmessageResponse = ApiClient.getInstance().parseBody(mresponse, MessageResponse.class);

                        if (mmessageResponse.ERRCODE == 0 && mmessageResponse.RESPONSECODE == 1) {
                            Toast.makeText(getApplicationContext(), Constants.fromAppHtml(mmessageResponse.RESMESSAGE), Toast.LENGTH_LONG).show();
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    break;
                // Reply to the direct interest sent from callfromAdaptor; the heading is shown
                // before the codes are checked.
                case 30:
                    try {
                        ActionResponse actionResponse = ApiClient.getInstance().parseBody(mresponse, ActionResponse.class);
                        Config.getInstance().showToast(this, actionResponse.RECORDLIST.COMACTIONHEADING);
                        if (actionResponse.RESPONSECODE == 1) {
                            mProgressBarLoadMore.setVisibility(View.GONE);
                            load_more_tab_view.setVisibility(View.GONE);

                            if (EI_INTERMEDIATE_CNT > EIINTER_LIMIT && SHORTLISTRESULT.size() == 3) {
                                EIINTER_LIMIT += 20;
                                CallAPI();
                            }

                            if (SHORTLISTRESULT.size() == 0) {
                                EmptyText.setVisibility(View.VISIBLE);
                                EmptyText.setText(Constants.fromAppHtml(getResources().getString(R.string.no_shortlised_profiles)));
                                blankimage.setVisibility(View.VISIBLE);
                                topdivider.setVisibility(View.INVISIBLE);
                                toptxt.setVisibility(View.GONE);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        clear();
                                    }
                                }, 4000);
                            }
                        } else if (actionResponse.RESPONSECODE == 2 && actionResponse.ERRCODE == 28) {
                            Intent editIntent = new Intent(this, EditProfilePopup.class);
                            editIntent.putExtra("FromPage", "Contacts");
                            editIntent.putExtra("TITLE", actionResponse.TITLE);
                            editIntent.putExtra("MSG", actionResponse.OUTPUTMESSAGE);
                            editIntent.putExtra("NOTE", actionResponse.NOTE);
                            if (actionResponse.ACTION != null) {
                                editIntent.putExtra("ID", actionResponse.ACTION.ID);
                                editIntent.putExtra("LABEL", actionResponse.ACTION.LABEL);
                            }
                            editIntent.putExtra("TCAPPLY", actionResponse.TCAPPLY);
                            startActivity(editIntent);
                            finish();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1016:
                    // Set before parsing, so onResume can close an emptied shortlist once any
                    // shortlist reply has been seen.
                    isAPiCallBool = true;
                    try {
                        mProgressBarLoadMore.setVisibility(View.GONE);
                        load_more_tab_view.setVisibility(View.GONE);

                        ShortlistResponse mShortlistResponse = ApiClient.getInstance().parseBody(mresponse, ShortlistResponse.class);
                        if (mShortlistResponse.RESPONSECODE == 1 && mShortlistResponse.ERRCODE == 0) {
                            if (mShortlistResponse.TOTALSHORTLIST > 2) {
                                pendingallLink.setVisibility(View.VISIBLE);
                                intermediate_listview.setNestedScrollingEnabled(false);
                                EI_INTERMEDIATE_CNT = mShortlistResponse.TOTALSHORTLIST;
                                if (mShortlistResponse.SHORTLISTEDIDS != null) {
                                    if ((mShortlistResponse.SHORTLISTEDIDS.get("SHLSTID") != null) && mShortlistResponse.SHORTLISTEDIDS.get("SHLSTID").size() > 0) {
                                        // The flag is taken from the first shortlisted profile
                                        // only.
                                        eiExpFlag = mShortlistResponse.SHORTLISTEDIDS.get("SHLSTID").get(0).PROFILE.EIEXPFLAG;
                                        AppState.getInstance().vpEIExpFlag = eiExpFlag;
                                    }
                                    SHORTLISTRESULT.addAll(mShortlistResponse.SHORTLISTEDIDS.get("SHLSTID"));
                                    mAdapter.notifyDataSetChanged();
                                }

                                comm_progressBar.setVisibility(View.GONE);
                                abovescroll.setVisibility(View.VISIBLE);
                                loading = true;
                            } else if (AppState.getInstance().getMemberType().equalsIgnoreCase("F")) {
                                int mLaunchCount = (int) new PreferenceHelper().getValueOrDefault("PREF_TOTAL_LAUNCH_COUNT", 0);
                                if (mLaunchCount % 12 == 0) {
                                    DashboardFragment.callFromEIIntermediate();
                                    finish();
                                } else {
                                    finish();
                                }
                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }
                    } catch (Exception e) {
                        // Any parse or field failure closes the screen.
                        e.printStackTrace();
                        finish();
                    }

                    break;
                // Reply to the undo request. With eiExpFlag 1 the server message is shown with
                // ##NAME## replaced by lastEIName; otherwise a fixed string is chosen for
                // RESPONSECODE 1 with ERRCODE 0 or for RESPONSECODE 2, and any other codes show
                // nothing.
                case 1047:
                    try {

                        GenericResponse genericResponse = ApiClient.getInstance().parseBody(mresponse, GenericResponse.class);

                        if (eiExpFlag == 1) {
                            if (genericResponse.MESSAGE != null) {
                                Toast.makeText(this, genericResponse.MESSAGE.replace("##NAME##", lastEIName), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (genericResponse.RESPONSECODE == 1 && genericResponse.ERRCODE == 0) {
                                Toast.makeText(this, R.string.swipe_exp_int_cancelled, Toast.LENGTH_SHORT).show();
                            } else if (genericResponse.RESPONSECODE == 2) {
                                Toast.makeText(this, R.string.swipe_exp_int_error, Toast.LENGTH_SHORT).show();
                            }
                        }

                        ei_accept_undo.setVisibility(View.GONE);
                    } catch (Exception e) {

                    }
                    break;
            }
        }
    }

    /**
     * Logs the screen name for the mode, and closes the screen when a shortlist reply was handled
     * and no shortlisted rows remain, such as after returning from a child screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (EIPmIntermediate.this.getIntent().getStringExtra("REQUESTFOR") != null && EIPmIntermediate.this.getIntent().getStringExtra("REQUESTFOR").equals("SHORTLISTEI")) {
            AnalyticsManager.sendScreenViewFA(EIPmIntermediate.this, "ShortlistInter");
        } else {
            AnalyticsManager.sendScreenViewFA(EIPmIntermediate.this, "EIPMpendingInter");
        }
        if (isAPiCallBool && SHORTLISTRESULT != null && SHORTLISTRESULT.size() == 0) {
            finish();
        }
    }

    /**
     * Opens the full profile for the adapter's row only when the network is available and
     * otherwise does nothing; shortlist mode also sets HomeScreen.FromShortlistIntermediate, and
     * this screen closes after launching.
     */
    public void pushViewProfileCall(String matriID) {
        if (Config.getInstance().isNetworkAvailable()) {
            ViewProfileIntentData viewProfileIntentData = ViewProfileIntentData.ViewProfileIntentOf();
            viewProfileIntentData.MatriId = matriID;
            viewProfileIntentData.inbox_photoviewer = "inbox_photoviewer";
            viewProfileIntentData.DONT_BLOCK = true;
            viewProfileIntentData.toolbarcheck = "hide";
            Constants.callViewProfile(EIPmIntermediate.this, viewProfileIntentData, false, 2);
            if (RequestFor.equals("SHORTLISTEI")) {
                HomeScreen.FromShortlistIntermediate = 1;
            }
            finish();
        }
    }


}
