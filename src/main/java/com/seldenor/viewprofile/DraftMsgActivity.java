/*
 * Fetches the member's drafts from the server, lists at most three of them, and lets the user pick
 * one, either to save the current message into it or just to select its content. onCreate reads
 * the intent extras and schedules the draftcount request (code 1313). onReceiveResult then fills
 * AppState.draftbasiclist and attaches a DraftAdapter. A row tap in onItemClick either schedules
 * the savedraft request (code 1314) or finishes. The chosen draft is handed on through AppState
 * fields and, after a save, through setResult(3). Replies come back through the static mListener,
 * which points at the instance that last ran onCreate.
 */
package com.seldenor.viewprofile;

import RetrofitBase.BmApiInterface;

import Util.LinearlayoutManager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ViewDraftResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BMThread;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.RecyclerviewItenDecorator;
import com.seldenor.search.SearchResultFragment;

import retrofit2.Call;
import retrofit2.Response;

public class DraftMsgActivity extends Activity implements View.OnClickListener ,ResultCallback, DraftAdapter.OnItemClickListner {
    private RecyclerView list;
    private DraftAdapter adapter;
    private LinearLayout progress,draft_linear;
    /**
     * Built once when the class loads and shared by every instance.
     */
    private static BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private TextView cancel;
    /**
     * The delayed runnables pass this listener to enqueueRequest, so a reply goes to whichever
     * instance last ran onCreate.
     */
    private static ResultCallback mListener;
    /**
     * Set in onPause and never set back to false, so onResume clears the lists only on the first
     * resume.
     */
    private boolean isPaused;
    /**
     * editcontent is checked in onItemClick against "1" and "2"; any other value leaves the
     * AppState flags untouched. mail_msg is the message text sent as the second savedraft
     * parameter.
     */
    private String editcontent = "", mail_msg = "";
    private RelativeLayout select_draft;
    /**
     * These flags are static, so they outlive the activity. finish() resets all four of them.
     */
    private static Boolean savedraft = false, replysavedraft = false,savedraftitem = false, replysavedraftitem = false;
    private View view_divider;
    private DraftMsgActivity CustomListView = null;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();

    /**
     * After a 1000 ms delay, builds the first argument from what UiUtils.appendMatriIdAndString
     * writes, plus the app version code. It then enqueues the draftcount call with the member id
     * and an empty second value. The reply arrives as request code 1313.
     */
    private void callDraftService() {
        progress.setVisibility(View.VISIBLE);
        draft_linear.setVisibility(View.GONE);
        Handler mthandler = new Handler();
        mthandler.postDelayed(new BMThread() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                UiUtils.appendMatriIdAndString(builder, "~");
                Call<ViewDraftResponse> call = RetroApiCall.draftinfocount(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("draftcount", new String[]{AppState.getInstance().getMemberMatriID(), ""})));
                ApiClient.getInstance().enqueueRequest(call, mListener, 1313);
            }
        }, 1000);
    }
    /**
     * Uses the same delayed header building as callDraftService, but sends the draft id, mail_msg
     * and "0" to savedraft; the reply arrives as request code 1314.
     */
    private void callSaveDraftService(final int DraftID) {
        progress.setVisibility(View.VISIBLE);
        draft_linear.setVisibility(View.GONE);
        Handler mthandler = new Handler();
        mthandler.postDelayed(new BMThread() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                UiUtils.appendMatriIdAndString(builder, "~");
                Call<ViewDraftResponse> call = RetroApiCall.draftinfosave(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("savedraft", new String[]{String.valueOf(DraftID), mail_msg, "0"})));
                ApiClient.getInstance().enqueueRequest(call, mListener, 1314);
            }
        }, 1000);
    }
    /**
     * Runs on every exit path, cancel included, so the static flags cannot carry over into the
     * next launch. is_draft_saved is set true whether or not a save happened.
     */
    @Override
    public void finish() {
        super.finish();
        savedraft = false;
        savedraftitem = false;
        replysavedraft = false;
        replysavedraftitem = false;
        AppState.getInstance().is_draft_saved = true;
    }
    @Override
    public void onClick(View view) {
        // Only the cancel view registers this activity as its click listener.
        finish();
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_draftmsg);
        this.CustomListView = this;
        mListener = this;
        this.list = (RecyclerView) findViewById(R.id.list);
        LinearlayoutManager linearlayoutManager = new LinearlayoutManager(getApplicationContext());
        this.list.setLayoutManager(linearlayoutManager);
        RecyclerviewItenDecorator itemDecoration = new RecyclerviewItenDecorator(getDrawable(R.drawable.list_divider));
        this.list.addItemDecoration(itemDecoration);
        this.cancel = (TextView) findViewById(R.id.cancel);
        select_draft = (RelativeLayout) findViewById(R.id.select_draft);
        progress = (LinearLayout) findViewById(R.id.progress);
        draft_linear = (LinearLayout) findViewById(R.id.draft_linear);
        view_divider = findViewById(R.id.view_divider);
        // A missing or empty extra leaves editcontent at its default "".
        if (getIntent().getStringExtra("editcontent") != null && !getIntent().getStringExtra("editcontent").equalsIgnoreCase("")) {
            editcontent = getIntent().getStringExtra("editcontent");
        }
        // Only a true extra is copied; otherwise the static flag keeps its current value, which
        // finish() has reset to false.
        if (getIntent().getBooleanExtra("savedraft", false)) {
            savedraft = getIntent().getBooleanExtra("savedraft", false);
        }
        if (getIntent().getBooleanExtra("replysavedraft", false)) {
            replysavedraft = getIntent().getBooleanExtra("replysavedraft", false);
        }
        if (getIntent().getStringExtra("mail_msg") != null && !getIntent().getStringExtra("mail_msg").equals("")) {
            mail_msg = getIntent().getStringExtra("mail_msg");
        }
        callDraftService();
        // savedraft takes precedence over replysavedraft. Either one arms its matching item flag,
        // so the next row tap saves, and shows the select_draft header with the divider hidden.
        if (savedraft) {
            savedraftitem = true;
            view_divider.setVisibility(View.GONE);
            select_draft.setVisibility(View.VISIBLE);
        } else if (replysavedraft) {
            replysavedraftitem = true;
            view_divider.setVisibility(View.GONE);
            select_draft.setVisibility(View.VISIBLE);
        }
        this.cancel.setOnClickListener(this);
    }

    @Override
    public void onItemClick(final int i) {
        // Throws NumberFormatException if DRAFTID is not numeric. Positions outside the list,
        // such as the placeholder row shown when the list is empty, are ignored.
        if (i < 0 || i >= AppState.getInstance().draftbasiclist.size()) {
            return;
        }
        final int DRAFTID= Integer.parseInt(AppState.getInstance().draftbasiclist.get(i).DRAFTID);
        // Each armed flag sends one save and is then cleared, so only the first tap saves; a later
        // tap before the reply arrives finishes the activity instead.
        if (savedraftitem) {
            callSaveDraftService(DRAFTID);
            savedraftitem = false;
        } else if (replysavedraftitem) {
            callSaveDraftService(DRAFTID);
            replysavedraftitem = false;
        } else {
            finish();
        }
        // Recorded for every in-range tap, whether a save was scheduled or the activity finished.
        AppState.getInstance().DraftSelected = AppState.getInstance().draftbasiclist.get(i).DRAFTCONTENT;
        if (editcontent.equals("1")) {
            AppState.getInstance().overwrite = true;
        } else if (editcontent.equals("2")) {
            AppState.getInstance().selecteddraft = true;
        }
    }

    @Override
    public void onPause() {
        // Marks that the activity has left the foreground once, which changes what onResume does
        // later.
        this.isPaused = true;
        super.onPause();
    }

    @Override
    public void onReceiveError(int requestCode, String errorResponse) {
        progress.setVisibility(View.GONE);
        draft_linear.setVisibility(View.VISIBLE);
        Toast.makeText(getApplicationContext(), getString(R.string.pls_try_agian), Toast.LENGTH_LONG).show();
    }


    @Override
    public void onReceiveResult(int requestCode, Response response, String httpErrMsg) {
        // A null response is ignored, which leaves the progress view visible.
        if (response != null) {
            try {
                int limit,i=0;
                // The body is parsed once before the branch on request code. Any exception, from
                // parsing or from a null field, is logged through exe_track and leaves the UI as
                // it is.
                ViewDraftResponse mActivityProfileResponse = ApiClient.getInstance().parseBody(response ,ViewDraftResponse.class);
                switch (requestCode) {
                    // On success, lowers the cached draft count by one and stores it under
                    // "draftcount". The toasts use the application context, so they can still show
                    // after finish().
                    case 1315:
                        progress.setVisibility(View.GONE);
                        finish();
                        if (mActivityProfileResponse.RESPONSECODE == 1 && mActivityProfileResponse.ERRCODE == 0) {
                            Toast.makeText(getApplicationContext(), com.seldenor.common.Constants.fromAppHtml(mActivityProfileResponse.ERRORMSG), Toast.LENGTH_LONG).show();
                            AppState.getInstance().draftcount = AppState.getInstance().draftcount - 1;
                            PreferenceHelper prefHelper = new PreferenceHelper();
                            prefHelper.putValue("draftcount", AppState.getInstance().draftcount);
                        } else {
                            Toast.makeText(getApplicationContext(), com.seldenor.common.Constants.fromAppHtml(mActivityProfileResponse.ERRORMSG), Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 1314:
                        progress.setVisibility(View.GONE);
                        // Set before finish so the caller receives result code 3 whatever the
                        // server answered.
                        setResult(3);
                        finish();
                        if (mActivityProfileResponse.RESPONSECODE == 1 && mActivityProfileResponse.ERRCODE == 0) {
                            Toast.makeText(getApplicationContext(), com.seldenor.common.Constants.fromAppHtml(mActivityProfileResponse.ERRORMSG), Toast.LENGTH_LONG).show();

                            // When the marker holds its own name, the event uses the post-interest
                            // label and the marker is then emptied, so that label is sent once.
                            // Otherwise a screenname containing "DiscoverinVP" is used as the
                            // label, and failing that the current search screen.
                            if (GAVariables.POST_EI_SEND_INTREST.equalsIgnoreCase("POST_EI_SEND_INTREST")) {
                                AnalyticsManager.sendEvent("PM", "PST-After-SHT-EI/" + SearchResultFragment.currentScreen, "Save");
                                GAVariables.POST_EI_SEND_INTREST = "";
                            } else {
                                if (AppState.screenname.contains("DiscoverinVP")) {
                                    AnalyticsManager.sendEvent("PM", AppState.screenname, "Save");
                                } else {
                                    AnalyticsManager.sendEvent("PM", SearchResultFragment.currentScreen, "Save");
                                }
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), com.seldenor.common.Constants.fromAppHtml(mActivityProfileResponse.ERRORMSG), Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 1313:
                        // On a non-success reply the progress view stays visible and no adapter is
                        // attached.
                        if (mActivityProfileResponse.RESPONSECODE == 1 && mActivityProfileResponse.ERRCODE == 0) {
                            progress.setVisibility(View.GONE);
                            draft_linear.setVisibility(View.VISIBLE);
                            // Drafts are appended to the shared list, which onResume emptied on
                            // the first resume. For example, five drafts give limit 3 and add
                            // indexes 0 to 2, while two drafts add both.
                            if (mActivityProfileResponse.VIEWDRAFT != null) {
                                int listsize = mActivityProfileResponse.VIEWDRAFT.size();

                                // At most three drafts are listed
                                if (mActivityProfileResponse.VIEWDRAFT.size() > 3) {
                                    limit = 3;
                                }else { limit = listsize; }

                                for (i = 0; i < limit; i++) {
                                    AppState.getInstance().draftbasiclist.add(mActivityProfileResponse.VIEWDRAFT.get(i));
                                }
                            }
                            // Attached even when VIEWDRAFT is null, so an empty list shows
                            // DraftAdapter's placeholder row.
                            this.adapter = new DraftAdapter(CustomListView);
                            this.adapter.setOnitemclicklistner(this);
                            this.list.setAdapter(this.adapter);
                        }
                        break;

                }
            } catch (Exception ex) {
                exe_track.TrackLog(ex);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs before the delayed fetch can reply, so on the first resume the lists start
        // empty before results are appended. After a pause the lists are kept.
        if (!this.isPaused) {
            if (AppState.getInstance().draftbasiclist != null) {
                AppState.getInstance().draftbasiclist.clear();
            }
            if (AppState.getInstance().defaultdraftbasiclist != null) {
                AppState.getInstance().defaultdraftbasiclist.clear();
            }
        }
    }

}
