/*
 * Shows the member's saved notes in a paged list with pull-to-refresh, and lets the user delete
 * notes in batches. Pages are requested with request code 1364 and deletions with 1365, and both
 * replies come back through onReceiveResult or onReceiveError. ST_LIMIT is the offset of the next
 * page. onScrolled asks for that page when the user nears the end of the list and stores the
 * offset in previousStLimit so it is asked for once, and onRefresh sets both back to zero. A long
 * press starts a contextual action mode that collects rows in multiselect_list, which the inner
 * adapter also holds to draw a selection overlay.
 */
package com.seldenor.home;

import RetrofitBase.BmApiInterface;

import de.hdodenhof.circleimageview.CircleImageView;
import Util.LinearlayoutManager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.search.ViewUtil;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AlertDialog;

import app.model.NotesResponse;

import app.params.ApiUrlBuilder;

import app.text.UiUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class NotesMenuActivity extends BaseActivity implements ResultCallback,SwipeRefreshLayout.OnRefreshListener
{

    /**
     * Built once in the constructor from the shared ApiClient's Retrofit instance. Both the page
     * request and the delete request go through it.
     */
    private BmApiInterface RetroApiCallNode;
    private ExceptionTrack exe_track;
    private LinearLayout progressBar;
    private Context context;
    private RecyclerView notes_listView;
    private NotesMenuAdapter adapter;
    private AlertDialog alertDialog;
    /**
     * Holds this activity, so every enqueued request reports back to onReceiveResult or
     * onReceiveError below.
     */
    private ResultCallback mListener;
    /**
     * Rows currently shown. A new list is created when a page for offset zero arrives, and later
     * pages are appended to it. It stays null until that first reply arrives.
     */
    private ArrayList<NotesResponse.NoteItem> notesDetailsArrayList;
    private LinearLayout mFooterView,notes_label;
    private SwipeRefreshLayout swipeLayout;
    private LinearLayout tryagain_button_search,refinesearch_layout,TryAgain;
    private TextView load_more_tab_view;
    /**
     * Index of the row that onResume removes when delete_vp_flag is set. onResume clears the flag
     * after one removal.
     */
    public static int delated_pos= 0;
    public static boolean delete_vp_flag=false;
    private ProgressBar mProgressBarLoadMore;

    private ActionMode mActionMode;
    private boolean isMultiSelect = false;
    /**
     * Selected rows for the action mode. It is replaced by a new list when a long press starts
     * selection and when the mode is destroyed, so refreshAdapter must hand the new instance to
     * the adapter.
     */
    private ArrayList<NotesResponse.NoteItem> multiselect_list   = new ArrayList<NotesResponse.NoteItem>();
    private Toolbar toolbar;

    /**
     * Gates the swipe touch listener. It becomes false when a finger lifts during a refresh, and
     * it becomes true again when a page reply arrives.
     */
    private boolean pull_touch_control =true;
    /**
     * Offset of the next page. It only advances when a reply brings at least 20 notes, and then by
     * at most 20. For example, a 20-note page moves it from 0 to 20, while a 15-note page leaves
     * it at 0.
     */
    private int ST_LIMIT = 0;
    private int state;
    /**
     * Total count reported by the server. onScrolled compares it with the adapter size to decide
     * whether more pages exist, and it is lowered by the number of deleted notes.
     */
    private int Total_results = 0;
    private LinearlayoutManager mLayoutManager;
    /**
     * Last visible row, saved by the scroll listener and restored after each page loads. It is
     * reset to 0 when the first row is fully visible.
     */
    private int mCurrentX = 0;
    /**
     * True from onRefresh until cancelPullToRefresh stops the spinner. Only in that window does
     * the touch listener act and does cancelPullToRefresh do anything.
     */
    private boolean pull_to_refresh_chk = false;
    /**
     * Ensures the "Notes Available" snackbar shows once per load sequence. onRefresh resets it.
     */
    private boolean searchResToast = false;
    /**
     * Offset last requested from onScrolled. Scroll events that see the same ST_LIMIT again do not
     * send a duplicate request.
     */
    private int previousStLimit;

    public NotesMenuActivity() {
        // Runs at construction, before onCreate, so the API service and listener exist before the
        // first request is sent.
        RetroApiCallNode = ApiClient.getInstance().getNgRetrofit().create(BmApiInterface.class);
        exe_track = ExceptionTrack.getInstance();
        mListener = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Binds the views and sets up the footer, layout manager and swipe layout. It then shows
        // the full-screen progress and requests offset 0 before attaching the click, touch and
        // scroll listeners.
        setContentView(R.layout.notes_menu_layout);

        progressBar = findViewById(R.id.ProgressBar);
        progressBar.setVisibility(View.GONE);
        context=this;

        notes_listView = findViewById(R.id.notes_list);
        swipeLayout =  findViewById(R.id.notes_swipe_container);
        tryagain_button_search = findViewById(R.id.try_again_window);
        TryAgain =findViewById(R.id.try_again_layout);
        notes_label = findViewById(R.id.notes_label);
        toolbar = findViewById(com.seldenor.R.id.toolbar);
        refinesearch_layout = findViewById(R.id.refinesearch_layout);
        refinesearch_layout.setVisibility(View.GONE);

        setToolbarTitle(getResources().getString(R.string.menu_notes));

        // The footer is inflated with no parent. callgetSavedNotes_ContentAPI shows its spinner
        // and "loading" text on every request.
        mFooterView =  (LinearLayout)((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.load_more_footer,null);
        mProgressBarLoadMore = mFooterView.findViewById(R.id.load_more_progressBar);
        mProgressBarLoadMore.setVisibility(View.GONE);
        load_more_tab_view = mFooterView.findViewById(R.id.load_more_tab_view);
        load_more_tab_view.setOnClickListener(null);
        mFooterView.setLongClickable(false);
        mFooterView.setClickable(false);

        notes_listView.setHasFixedSize(true);
        mLayoutManager = new LinearlayoutManager(this);
        mLayoutManager.setItemPrefetchEnabled(true);
        mLayoutManager.setInitialPrefetchItemCount(5);
        notes_listView.setLayoutManager(mLayoutManager);

        swipeLayout.setEnabled(true);
        swipeLayout.setOnRefreshListener(this);
        // The refresh spinner starts at 96dp and ends at 150dp, converted to pixels. At a density
        // of 2.0 that is 192 and 300 pixels.
        swipeLayout.setProgressViewOffset(true, convertDipToPixels(96,this), convertDipToPixels(150,this));
        swipeLayout.setColorSchemeResources(R.color.themegreen);
        pull_touch_control = true;

        progressBar.setVisibility(View.VISIBLE);

        // Offset 0 makes the 1364 handler create a fresh list instead of appending.
        callgetSavedNotes_ContentAPI(ST_LIMIT);

        // While selection is active, a tap toggles the row. Otherwise a tap opens the profile, but
        // only with a network connection.
        notes_listView.addOnItemTouchListener(new RecyclerItemClickListener(this, notes_listView ,new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int notes_position) {
                if (isMultiSelect) {
                    multi_select(notes_position);
                }else {
                    if(Config.getInstance().isNetworkAvailable())
                    {
                        ViewProfileIntentData viewProfileIntentData = ViewProfileIntentData.ViewProfileIntentOf();
                        viewProfileIntentData.MatriId = notesDetailsArrayList.get(notes_position).MATRIID;
                        viewProfileIntentData.Member_Name = notesDetailsArrayList.get(notes_position).NAME;
                        viewProfileIntentData.inbox_photoviewer = "inbox_photoviewer";
                        viewProfileIntentData.FromPage = "NOTESMENU";
                        viewProfileIntentData.notes_position = notes_position;
                        // Only rows with PROFILESTATUS "0" open a profile. Rows with "1", which
                        // the adapter shows without details, do nothing when tapped.
                        if(notesDetailsArrayList.get(notes_position).PROFILESTATUS != null && notesDetailsArrayList.get(notes_position).PROFILESTATUS.equals("0"))
                        {
                            Constants.callViewProfile(context, viewProfileIntentData, false, 2);
                        }
                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(),"Check network connection ",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                if (!isMultiSelect) {
                    multiselect_list = new ArrayList<NotesResponse.NoteItem>();
                    isMultiSelect = true;

                    if (mActionMode == null) {
                        // startActionMode calls onCreateActionMode on mActionModeCallback, which
                        // inflates the delete menu. multi_select does nothing until mActionMode is
                        // set here.
                        mActionMode = startActionMode(mActionModeCallback);
                    }
                }
                multi_select(position);
            }
        }));

        // When a finger lifts during a pull refresh, pull_touch_control is latched to false so
        // later touches are ignored until a page reply sets it back. Returning false lets the
        // swipe layout still handle every event.
        swipeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(pull_touch_control)
                {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            if (pull_to_refresh_chk)
                                pull_touch_control = false;
                            break;
                    }
                }
                return false;
            }
        });

        // The scroll listener drives paging and the delayed reveal of refinesearch_layout.
        notes_listView.addOnScrollListener(new ListOnScroll());
    }

    private void animatevisible()
    {
        // Makes the panel visible and plays the slide_up animation, shortened to 400 ms.
        refinesearch_layout.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        anim.setDuration(400L);
        refinesearch_layout.setAnimation(anim);
        refinesearch_layout.animate();
        anim.start();
    }

    private void callDeleteNotesAPI() {

        // Joins the MATRIID of each selected row with "~" and then drops the trailing separator.
        // For example, rows A and B give "A~B~", which becomes "A~B".
        String str_delete_ids = "";
        if(multiselect_list != null)
        {
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < multiselect_list.size(); i++) {
                str.append(multiselect_list.get(i).MATRIID).append("~");
            }
            str_delete_ids = str.toString();
            str_delete_ids = str_delete_ids.substring(0, str_delete_ids.length() - 1);
        }
        // Without a network connection nothing is sent, and no message or progress is shown.
        if (Config.getInstance().isNetworkAvailable()) {

            progressBar.setVisibility(View.VISIBLE);

            StringBuilder idBuilder = new StringBuilder();
            // The first argument is the string UiUtils.appendMatriIdAndString builds with "~",
            // followed by the app version code. The page request builds it the same way.
            UiUtils.appendMatriIdAndString(idBuilder, "~");
            Call<NotesResponse> call = RetroApiCallNode.saveNotesAPI(idBuilder.append(Constants.APPVERSIONCODE).toString(),
                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("DeleteSavedNotes", new String[]{str_delete_ids})));
            // Code 1365 routes the reply to the delete branch of onReceiveResult.
            ApiClient.getInstance().enqueueRequest(call,mListener, 1365);
            ApiClient.activeCalls.add(call);
        }
    }

    /**
     * The parameter shadows the ST_LIMIT field, so the offset sent is whatever the caller passed.
     * GetSavedNotes takes two empty strings and the offset.
     */
    private void  callgetSavedNotes_ContentAPI(int ST_LIMIT) {
        if(Config.getInstance().isNetworkAvailable())
        {
            StringBuilder idBuilder = new StringBuilder();
            UiUtils.appendMatriIdAndString(idBuilder, "~");
            Call<NotesResponse> call = RetroApiCallNode.saveNotesAPI(idBuilder.append(Constants.APPVERSIONCODE).toString(),
                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("GetSavedNotes", new String[]{"",  "", Integer.toString(ST_LIMIT)})));
            ApiClient.getInstance().enqueueRequest(call,mListener, 1364);
            ApiClient.activeCalls.add(call);
        }
        else
        {
            // When offline, the no-notes panel is shown, any pull refresh is ended and
            // ConfigapiUrl reports the network problem. No reply will arrive to hide the progress,
            // so it is hidden here.
            try
            {
                progressBar.setVisibility(View.GONE);
                cancelPullToRefresh();
                TryAgain.setVisibility(View.VISIBLE);
                TryAgain.setEnabled(true);
                ((TextView)tryagain_button_search.findViewById(R.id.try_again_text_view1)).setText(getResources().getString(R.string.srch_no_profiles_notes));
                tryagain_button_search.findViewById(R.id.try_again_text_view2).setVisibility(View.GONE);

                ImageView mImgerror = tryagain_button_search.findViewById(R.id.error_img);
                Config.getInstance().reportNetworkProblem();
                mImgerror.setImageDrawable(getApplicationContext().getDrawable(R.drawable.note_notavail));
            }
            catch (Exception e)
            {
                exe_track.TrackLog(e);
            }
        }
        // Runs on both branches, so the footer shows "loading" even when no request was sent.
        mProgressBarLoadMore.setVisibility(View.VISIBLE);
        load_more_tab_view.setVisibility(View.VISIBLE);
        load_more_tab_view.setText(getResources().getString(R.string.loading_caps));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls finish after the default back handling.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // The toolbar home arrow closes the screen. The item is still passed to the superclass.
        if (id == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing unless an action mode is active. contains and remove use the items' equals, so
     * tapping a selected row deselects it. With two rows selected the title reads "2 Selected".
     */
    private void multi_select(int position)
    {
        if (mActionMode != null) {
            if (multiselect_list.contains(notesDetailsArrayList.get(position)))
                multiselect_list.remove(notesDetailsArrayList.get(position));
            else
                multiselect_list.add(notesDetailsArrayList.get(position));

            if (multiselect_list.size() > 0)
                mActionMode.setTitle(UiUtils.newBuilderFrom("").append(multiselect_list.size()).append(" Selected").toString());
            else
                mActionMode.setTitle("");

            // When the last row is deselected the mode is closed. Finishing it runs
            // onDestroyActionMode, which replaces multiselect_list and refreshes the adapter
            // before mActionMode is cleared here.
            if ( multiselect_list.size()==0 && null != mActionMode){
                mActionMode.finish();
                mActionMode = null;
            }
            refreshAdapter();
        }
    }
    /**
     * Points the adapter at the activity's current lists, since either may have been replaced by a
     * new instance. It needs a non-null adapter.
     */
    private void refreshAdapter()
    {
        adapter.selected_usersList = multiselect_list;
        adapter.arrayList = notesDetailsArrayList;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String message) {
        switch (requestCode) {
            case 1364:
                try {
                    // Offset 0 means a first load or a refresh. The old rows are dropped, and an
                    // existing adapter is pointed at the new empty list before parsing begins.
                    if (ST_LIMIT == 0) {
                        notesDetailsArrayList = new ArrayList<NotesResponse.NoteItem>();
                        if (adapter != null)
                            refreshAdapter();
                    }
                    notes_listView.scrollToPosition(mCurrentX);

                    // A parsing failure or a null body ends in the catch block below, which logs
                    // the exception and skips the rest of the UI updates.
                    NotesResponse nResModel = ApiClient.getInstance().parseBody(response, NotesResponse.class);

                    progressBar.setVisibility(View.GONE);
                    pull_touch_control = true;
                    cancelPullToRefresh();

                    // Success requires both RESPONSECODE 1 and ERRCODE 0. Any other pair shows the
                    // no-notes panel.
                    if (nResModel.RESPONSECODE == 1  && nResModel.ERRCODE == 0)
                    {
                        Total_results = nResModel.TOTALRESULTS;

                        if(nResModel.NOTESLIST != null && nResModel.NOTESLIST.size()>0) {
                            notes_label.setVisibility(View.GONE);
                            TryAgain.setVisibility(View.GONE);
                            notesDetailsArrayList.addAll(nResModel.NOTESLIST);

                            // A new adapter is built over the whole accumulated list on each page
                            // and set on the RecyclerView. It shares multiselect_list by
                            // reference.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    adapter = new NotesMenuAdapter(NotesMenuActivity.this,notesDetailsArrayList,multiselect_list);
                                    notes_listView.setAdapter(adapter);
                                    cancelPullToRefresh();

                                    adapter.notifyDataSetChanged();

                                    if(!searchResToast){
                                        String strMatrProfile = "";
                                        // Chooses singular or plural. A total of 1 gives "1 Note
                                        // Available" and 25 gives "25 Notes Available".
                                        if(Total_results>1)
                                            strMatrProfile = Total_results+" Notes Available";
                                        else
                                            strMatrProfile = Total_results+" Note Available";
                                        showcount(strMatrProfile);
                                        searchResToast = true;
                                    }

                                }
                            });

                            // Only a page of 20 or more notes moves the offset, and the step is
                            // capped at 20. A 25-note reply moves ST_LIMIT from 20 to 40, and a
                            // shorter page leaves it where it is.
                            if (nResModel.NOTESLIST.size()>19){
                                int count = nResModel.NOTESLIST.size();
                                count = (count > 20) ? 20 : count;
                                ST_LIMIT = ST_LIMIT + count;
                            }
                        }
                        else {
                            // An empty list in a success response shows the no-notes panel. Rows
                            // from earlier pages are not cleared.
                            notes_label.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            TryAgain.setVisibility(View.VISIBLE);
                            TryAgain.setEnabled(true);
                            ((TextView)tryagain_button_search.findViewById(R.id.try_again_text_view1)).setText(getResources().getString(R.string.srch_no_profiles_notes));
                            tryagain_button_search.findViewById(R.id.try_again_text_view2).setVisibility(View.GONE);

                            ImageView mImgerror = tryagain_button_search.findViewById(R.id.error_img);
                            mImgerror.setImageDrawable(getApplicationContext().getDrawable(R.drawable.note_notavail));
                        }
                    }else {
                        notes_label.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        TryAgain.setVisibility(View.VISIBLE);
                        TryAgain.setEnabled(true);
                        ((TextView)tryagain_button_search.findViewById(R.id.try_again_text_view1)).setText(getResources().getString(R.string.srch_no_profiles_notes));
                        tryagain_button_search.findViewById(R.id.try_again_text_view2).setVisibility(View.GONE);

                        ImageView mImgerror = tryagain_button_search.findViewById(R.id.error_img);
                        mImgerror.setImageDrawable(getApplicationContext().getDrawable(R.drawable.note_notavail));
                    }

                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
                break;

            // Reply to the batch delete sent from callDeleteNotesAPI.
            case 1365:
                try {

                    NotesResponse nResModel = ApiClient.getInstance().parseBody(response, NotesResponse.class);
                    progressBar.setVisibility(View.GONE);

                    if(nResModel.RESPONSECODE == 1  && nResModel.ERRCODE == 0)
                    {
                        // The server's MESSAGE is passed through Constants.fromAppHtml before the
                        // toast shows it.
                        Toast.makeText(this, Constants.fromAppHtml(nResModel.MESSAGE),Toast.LENGTH_LONG).show();

                        // Deleted rows are removed by equality, and the total and both offsets
                        // drop by the number deleted. With ST_LIMIT 40 and 3 deleted, the next
                        // page starts at 37. previousStLimit is not clamped at zero the way
                        // ST_LIMIT is.
                        if(multiselect_list.size()>0) {
                            notesDetailsArrayList.removeAll(multiselect_list);
                            Total_results -= multiselect_list.size();
                            ST_LIMIT = Math.max(0, ST_LIMIT - multiselect_list.size());
                            previousStLimit -= multiselect_list.size();
                            adapter.notifyDataSetChanged();
                        }

                        // If the delete empties the list, the no-notes panel replaces it.
                        if(notesDetailsArrayList.size()==0)
                        {
                            notes_label.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            TryAgain.setVisibility(View.VISIBLE);
                            TryAgain.setEnabled(true);
                            ((TextView)tryagain_button_search.findViewById(R.id.try_again_text_view1)).setText(getResources().getString(R.string.srch_no_profiles_notes));
                            tryagain_button_search.findViewById(R.id.try_again_text_view2).setVisibility(View.GONE);

                            ImageView mImgerror = tryagain_button_search.findViewById(R.id.error_img);
                            mImgerror.setImageDrawable(getApplicationContext().getDrawable(R.drawable.note_notavail));
                        }
                    }
                    else
                    {
                        Toast.makeText(this, Constants.fromAppHtml(nResModel.ERRORMSG),Toast.LENGTH_LONG).show();
                    }

                    // The mode is ended on success and on failure. onDestroyActionMode then clears
                    // the selection and redraws the rows.
                    if ( mActionMode != null)
                        mActionMode.finish();

                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onReceiveError(int requestCode, String message) {
        try {
                cancelPullToRefresh();
                progressBar.setVisibility(View.GONE);
                TryAgain.setVisibility(View.VISIBLE);
                TryAgain.setEnabled(true);
                ((TextView)tryagain_button_search.findViewById(R.id.try_again_text_view1)).setText(getResources().getString(R.string.srch_no_profiles_notes));
                tryagain_button_search.findViewById(R.id.try_again_text_view2).setVisibility(View.GONE);
                ImageView mImgerror = tryagain_button_search.findViewById(R.id.error_img);
                mImgerror.setImageDrawable(getApplicationContext().getDrawable(R.drawable.note_notavail));

            } catch (Exception e) {
                exe_track.TrackLog(e);
            }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 96dp at density
     * 1.33 gives 127.68 + 0.5, which becomes 128.
     */
    private static int convertDipToPixels(float dips, Activity view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return (int)(dips * metrics.density + 0.5f);
    }

    /**
     * The YES button sends the delete for the current selection, and CANCEL ends the action mode,
     * which clears the selection. The dialog is kept in alertDialog so both listeners can dismiss
     * it.
     */
    public void showAlertDialog(String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MyAlertDialogStyle);
        builder.setMessage(msg);

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callDeleteNotesAPI();
                alertDialog.dismiss();
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mActionMode != null)
                    mActionMode.finish();
                alertDialog.dismiss();
            }
        });

        alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Reads the layout manager on every scroll callback to request further pages and to track the
     * position to restore.
     */
    public class ListOnScroll extends RecyclerView.OnScrollListener {
        /**
         * How many rows past the first visible one count toward the "near the end" test in
         * onScrolled.
         */
        private final int visibleThreshold = 5;

        private ListOnScroll() {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, final int newState)
        {
            super.onScrollStateChanged(recyclerView, newState);
            // Saved so checkstateanddisplay can check, after the delay, whether scrolling has
            // resumed.
            state = newState;

            // Shows the footer spinner when the last visible position equals the row count, the
            // list has more than 18 rows and holds more rows than ST_LIMIT.
            if(notesDetailsArrayList.size() > ST_LIMIT && notesDetailsArrayList!=null && mLayoutManager.findLastVisibleItemPosition() == notesDetailsArrayList.size() && notesDetailsArrayList.size() > 18)
            {
                mProgressBarLoadMore.setVisibility(View.VISIBLE);
            }

            mCurrentX = mLayoutManager.findLastVisibleItemPosition();

            if(mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0)
            {
                mCurrentX = 0;
            }


            // newState inside the runnable is the captured value and is always IDLE. The real
            // check is the state field, which checkstateanddisplay reads, so a scroll that starts
            // within 1300 ms keeps the panel hidden.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (refinesearch_layout.getVisibility() == View.GONE)) {

                            checkstateanddisplay();

                        }
                    }
                },1300);
            }
        }

        /**
         * Requests the next page when the server total exceeds the adapter size and the user is
         * within visibleThreshold rows of the end.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            try
            {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                int pagecount = visibleThreshold;
                int record_count = ST_LIMIT;

                if (Total_results > totalItemCount) {
                    // Shifts the first visible position by 5. With 20 items, 8 visible and the
                    // first visible at 7, the sum is 12, which is not above 20 − 8 = 12, so a load
                    // starts.
                    firstVisibleItem += pagecount;

                    if (totalItemCount - visibleItemCount <= firstVisibleItem) {

                        // previousStLimit stops repeat requests for the same offset. Because
                        // ST_LIMIT changes only when a full page arrives, further scroll events
                        // send nothing until then.
                        if (previousStLimit != record_count) {
                            if (Total_results > record_count) {

                                mFooterView.setVisibility(View.VISIBLE);

                                callgetSavedNotes_ContentAPI(ST_LIMIT);

                                // Recorded after the request is queued, whether or not a network
                                // connection was available.
                                previousStLimit = record_count;
                            }
                        }

                    }
                }

            } catch (Exception e) {
                exe_track.TrackLog(e);
                e.printStackTrace();
            }
        }
    }

    private void checkstateanddisplay()
    {
        // Reveals the panel only if the list is still idle when this runs.
        if(state == RecyclerView.SCROLL_STATE_IDLE) {
            animatevisible();
        }
    }

    private void cancelPullToRefresh() {

        try {
            // Only a refresh started by onRefresh is stopped here. Clearing the flag turns later
            // calls into no-ops until the next pull.
            if (pull_to_refresh_chk) {
                if (swipeLayout != null) {
                    pull_to_refresh_chk = false;
                    swipeLayout.setRefreshing(false);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onRefresh() {
        // Resets both offsets so the reply replaces the list, lets the count snackbar show again
        // and closes any selection before requesting offset 0.
        ST_LIMIT = 0;
        previousStLimit = 0;
        pull_to_refresh_chk = true;
        searchResToast = false;
        if (mActionMode != null) {
            mActionMode.finish();
            mActionMode = null;
        }

        callgetSavedNotes_ContentAPI(ST_LIMIT);
    }


    /**
     * Handles the contextual menu that exists while rows are being selected. Its lifetime is
     * tracked in mActionMode.
     */
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        // called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_multi_select, menu);
            return true;
        }

        // the following method is called each time
        // the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false; // Return false if nothing is done
        }

        // called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            // The delete item calls callDeleteNotesAPI directly, with no confirmation dialog.
            switch (item.getItemId()) {
                case R.id.action_delete:
                    callDeleteNotesAPI();
                    return true;
                default:
                    return false;
            }
        }

        // called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Resets every piece of selection state. Because a new list instance is created,
            // refreshAdapter is needed so the adapter stops drawing the old selection.
            mActionMode = null;
            isMultiSelect = false;
            multiselect_list = new ArrayList<NotesResponse.NoteItem>();
            refreshAdapter();
        }
    };

    /**
     * Shows the given text in a styled, centered snackbar and hides the refine panel while it is
     * on screen. When the snackbar is dismissed, the panel comes back if the list is idle.
     */
    private void showcount(String search) {

        Snackbar snackbar = Snackbar.make(findViewById(R.id.root_view), search, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.toastcolor));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._16sp));

        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        refinesearch_layout.setVisibility(View.GONE);
        Snackbar.Callback getCallback = new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                checkstateanddisplay();
            }

            @Override
            public void onShown(Snackbar transientBottomBar) {
            }
        };
        snackbar.addCallback(getCallback);
        snackbar.show();
    }

    /**
     * Binds note rows from a list the activity owns. The activity can swap both list references
     * directly and then call notifyDataSetChanged.
     */
    public class NotesMenuAdapter extends RecyclerView.Adapter<NotesMenuAdapter.ViewHolder> {

        private Context mContext;
        private final ViewUtil viewUtil;
        /**
         * These are reused for every bind, so each onBindViewHolder overwrites them before use.
         */
        private String memPhotoUrl, memCity, profBasicDetails, blur_value = null;
        private ArrayList<NotesResponse.NoteItem> arrayList;
        public ArrayList<NotesResponse.NoteItem> selected_usersList;

        public NotesMenuAdapter(Context mContext, ArrayList<NotesResponse.NoteItem> arrayList,ArrayList<NotesResponse.NoteItem> selected_usersList) {
            this.arrayList = arrayList;
            this.selected_usersList = selected_usersList;
            this.mContext = mContext;
            viewUtil = new ViewUtil((Activity) mContext);

        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Any exception while binding is caught and ignored. The remaining steps for that row,
         * including the selection overlay, are then skipped.
         */
        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int i) {
            try {
                String user_name = arrayList.get(i).NAME;
                // Capitalizes only the first character. An empty name throws and ends binding for
                // that row.
                user_name = Character.toUpperCase(user_name.charAt(0)) + user_name.substring(1);
                viewHolder.name.setText(user_name);

                // India shows the city, the United States of America shows "STATE, USA", and any
                // other country shows the country name.
                if (arrayList.get(i).COUNTRY.equalsIgnoreCase("INDIA")) {
                    memCity = arrayList.get(i).CITY;
                } else if (arrayList.get(i).COUNTRY.equalsIgnoreCase("United States of America")) {
                    memCity = arrayList.get(i).STATE + ", USA";
                } else {
                    memCity = arrayList.get(i).COUNTRY;
                }

                // Cuts the location to 8 characters plus "...". For example, "Hyderabad" becomes
                // "Hyderaba...".
                if (memCity != null && memCity.length() > 8) {
                    memCity = memCity.substring(0, 8) + "...";
                }
                //Height
                String mHeight = arrayList.get(i).HEIGHT;
                // Keeps the height text before the first '/'. For example, "5ft 6in / 167cm"
                // becomes "5ft 6in ", and it is trimmed when shown.
                if (mHeight != null && mHeight.indexOf('/') >= 0)
                    mHeight = mHeight.substring(0, mHeight.indexOf('/'));

                // Status "0" shows the details, saved time and arrow, while "1" hides them. Any
                // other value leaves whatever visibility the recycled holder had.
                if (arrayList != null && arrayList.get(i).PROFILESTATUS != null && arrayList.get(i).PROFILESTATUS.equals("0")) {

                    profBasicDetails = arrayList.get(i).AGE + " Yrs" + ", " + mHeight.trim();
                    viewHolder.basicDetails.setText(Constants.fromAppHtml(profBasicDetails + ", " + memCity));
                    viewHolder.notes_profie_created_time.setText("  |  "+ arrayList.get(i).SAVEDTIME);
                    viewHolder.basicDetails.setVisibility(View.VISIBLE);
                    viewHolder.notes_profie_created_time.setVisibility(View.VISIBLE);
                    viewHolder.notes_arrow.setVisibility(View.VISIBLE);
                } else if (arrayList != null && arrayList.get(i).PROFILESTATUS != null && arrayList.get(i).PROFILESTATUS.equals("1")) {
                    viewHolder.basicDetails.setVisibility(View.GONE);
                    viewHolder.notes_profie_created_time.setVisibility(View.GONE);
                    viewHolder.notes_arrow.setVisibility(View.GONE);
                }

                viewHolder.notes_content.setText(Constants.fromAppHtml(arrayList.get(i).COMMENTS));

                // Photo module
                memPhotoUrl = arrayList.get(i).THUMBNAME;

                // A row is blurred when PHOTOAVAILABLE is exactly "Y" and PHOTOPROTECTED is "Y" or
                // "C", ignoring case.
                blur_value = null;
                if (arrayList.get(i).PHOTOAVAILABLE.equals("Y") && (arrayList.get(i).PHOTOPROTECTED.equalsIgnoreCase("Y") || arrayList.get(i).PHOTOPROTECTED.equalsIgnoreCase("C")) ) {
                    blur_value = "1";
                }

                if (blur_value == null)
                    blur_value = "0";

                // The placeholder resource is add_photo_f when the gender AppState returns is "M",
                // and add_photo_m otherwise.
                int placeholder=R.drawable.add_photo_m_75x75_avatar;
                String gen = AppState.getInstance().getMemberGender();
                if (gen.equals("M"))
                    placeholder=R.drawable.add_photo_f_75x75_avatar;

                // A non-empty THUMBNAME is loaded into the circle view with the placeholder.
                // Otherwise the placeholder alone is set.
                if (memPhotoUrl != null && memPhotoUrl.length() > 0 ) {
                    Constants.loadGlideImage(mContext.getApplicationContext(), memPhotoUrl, viewHolder.imageView, placeholder, -1, 1);
                } else {
                    viewHolder.imageView.setImageResource(placeholder);
                }

                // Protected photos are loaded again in mode 2, which returns a bitmap. If that
                // bitmap is null, the image from the load above stays.
                if (blur_value.equals("1")) {
                    Bitmap bitmap = Constants.loadGlideImage(mContext.getApplicationContext(), memPhotoUrl, viewHolder.imageView, -1, R.color.grey, 2);
                    if (bitmap != null) {
                        // circular crop of the photo
                        CircleImageView circleView = viewHolder.imageView;
                        Bitmap circleBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        if (circleBitmap != null) {
                            Canvas canvas = new Canvas(circleBitmap);
                            Paint paint = new Paint();
                            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                            paint.setAntiAlias(true);
                            canvas.drawARGB(0, 0, 0, 0);
                            paint.setColor(0xFF424242);
                            // Draws a filled circle, and SRC_IN then keeps only the photo pixels
                            // that fall inside it. For a 75-pixel-wide bitmap, integer division
                            // puts the center at 37.7 with a radius of 37.1.
                            canvas.drawCircle(bitmap.getWidth() / 2 + 0.7F, bitmap.getHeight() / 2 + 0.7F, bitmap.getWidth() / 2 + 0.1F, paint);
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                            canvas.drawBitmap(bitmap, rect, rect, paint);
                        }
                        circleView.setImageBitmap(circleBitmap);

                        // When AppState's blur flag is 2 the bitmap is shown unblurred. Otherwise
                        // ViewUtil blurs it with radius 23 before it is set.
                        if (AppState.getInstance().getPhotoBlurFlag() == 2) {
                            viewHolder.imageView.setImageBitmap(bitmap);
                        } else {
                            bitmap = viewUtil.blur(bitmap, 23.0f, viewHolder.notes_profie_created_time);
                            viewHolder.imageView.setImageBitmap(bitmap);
                        }
                    }

                }

                // Rows in the shared selection list show the overlay. Because contains uses
                // equals, an equal item in the list also counts as selected.
                if(selected_usersList.contains(arrayList.get(i))){
                    viewHolder.overlaylayout.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.overlaylayout.setVisibility(View.GONE);
                }

            } catch (Exception e) {
            }

        }


        @Override
        public NotesMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {


            // Inflates against the parent so layout params apply, but does not attach the view,
            // since the RecyclerView does that.
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.notes_menu_item, viewGroup, false);
            return new ViewHolder(view);
        }



        public class ViewHolder extends RecyclerView.ViewHolder {
            private CircleImageView imageView;
            private TextView name, notes_content, basicDetails,notes_profie_created_time;
            private ImageView notes_arrow;
            private View overlaylayout;


            /**
             * Looks up each row view once per holder so binding does not search the layout again.
             */
            public ViewHolder(View v) {
                super(v);
                imageView = v.findViewById(R.id.notes_profile);
                name = v.findViewById(R.id.notes_profie_name);
                basicDetails = v.findViewById(R.id.notes_profie_basic_details);
                notes_profie_created_time = v.findViewById(R.id.notes_profie_created_time);
                notes_content = v.findViewById(R.id.profie_notes);
                overlaylayout = v.findViewById(R.id.overlaylayout);
                notes_arrow = v.findViewById(R.id.notes_arrow);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar background back to fully opaque each time the screen returns.
        toolbar.getBackground().setAlpha(255);
        // When the flag is set, removes the row at delated_pos and clears the flag. If that leaves
        // the list empty, the no-notes panel is shown.
        if (delete_vp_flag) {
            notesDetailsArrayList.remove(delated_pos);
            delete_vp_flag = false;

            if(notesDetailsArrayList != null && notesDetailsArrayList.size()==0)
            {
                TryAgain.setVisibility(View.VISIBLE);
                TryAgain.setEnabled(true);
                ((TextView)tryagain_button_search.findViewById(R.id.try_again_text_view1)).setText(getResources().getString(R.string.srch_no_profiles_notes));
                tryagain_button_search.findViewById(R.id.try_again_text_view2).setVisibility(View.GONE);

                ImageView mImgerror = tryagain_button_search.findViewById(R.id.error_img);
                mImgerror.setImageDrawable(getApplicationContext().getDrawable(R.drawable.note_notavail));
            }
        }
        // Redraws rows on every resume, even when nothing was removed.
        if(adapter!=null)
        adapter.notifyDataSetChanged();
    }


}
