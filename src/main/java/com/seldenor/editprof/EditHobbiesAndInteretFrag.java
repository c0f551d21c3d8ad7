/*
 * Lets the user view and edit nine multi-select profile categories: hobbies, interests, music,
 * reading, movies, sports, food, dress style and spoken languages. Each category is backed by a
 * string-array resource and an optional free-text "other" value. On start it fetches the saved
 * selections (request code 1029), turns each "~"-separated key string into a list of 1-based
 * indexes, builds checkbox rows from the resource array and writes a comma-joined summary into the
 * matching EditText. Tapping a field publishes that category's rows and a load code (70–78)
 * through the AppState singleton and opens the host activity's right menu;
 * fillUserSelectedMultiVal accepts chosen rows for whichever category that code names. Saving
 * turns every list back into "~" strings in a shared parameter map and posts it (request code
 * 1129). Both responses reach onReceiveResult or onReceiveError and are told apart by request
 * code.
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.ExceptionTrack;

import app.model.EditProfileResponse;
import app.model.HobbiesInfoResponse;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The fragment is its own network callback and click listener, so every request result and every
 * tap lands in onReceiveResult, onReceiveError or onClick, split by request code or view id.
 */
public class EditHobbiesAndInteretFrag extends Fragment implements ResultCallback, View.OnClickListener {
    /**
     * Host activity, set in onAttach and fetched again if still null in onActivityCreated and
     * onClick. onClick casts it to ActivityEditProfile, so the fragment has to be hosted by that
     * activity.
     */
    private Activity activity;
    /**
     * Logs any exception caught while applying a response in onReceiveResult.
     */
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private View view;
    /**
     * Free-text "other" values per category. They are copied from the fetch response only when the
     * response field is non-null, appended after the checked labels in each summary, and sent as
     * the *desc parameters on save. They start as "" so the equals("") checks in the show methods
     * never meet null.
     */
    private String HOBBIESOTHER = "", INTERESTOTHER = "", MUSICOTHER = "", BOOKSOTHER = "", MOVIESOTHER = "", SPORTOTHER = "", FOODOTHER = "", DRESSSTYLEOTHER = "", LANGUAGESOTHER = "";
    /**
     * Loading overlay, shown while a request is queued and hidden first thing in both result
     * callbacks.
     */
    private LinearLayout progressBar;
    /**
     * Retry panel, shown when offline or when the fetch fails; the try_again_layout case in
     * onClick handles a tap on it.
     */
    private LinearLayout try_again_layout;
    /**
     * Created in onActivityCreated on the calling thread; both the fetch and the save are posted
     * through it with a 600 ms delay.
     */
    private Handler handler;

    /**
     * Summary fields, one per category. Each uses this fragment as its click listener to open its
     * picker, and checkHobbiesStatus reads eight of their texts after a save.
     */
    private EditText edit_hobies, edit_interests, edit_music, edit_read, edit_movies, edit_sports, edit_cusine, edit_dress, edit_language;

    /**
     * Selected hobby keys: 1-based positions in R.array.hobbies, so [2, 5] means the second and
     * fifth entries. Each *SELECTED list is null until the first successful fetch, and the load
     * methods call contains on it, so they must not run before then.
     */
    private ArrayList<Integer> HOBBIESSELECTED;

    private ArrayList<Integer> INTERESTSSELECTED;

    private ArrayList<Integer> MUSICSELECTED;

    /**
     * Keys for R.array.readbook, sent on save under the "read" parameter.
     */
    private ArrayList<Integer> BOOKSSELECTED;

    private ArrayList<Integer> MOVIESSELECTED;
    private ArrayList<Integer> SPORTSSELECTED;
    private ArrayList<Integer> FOODSELECTED;

    private ArrayList<Integer> DRESSSTYLESELECTED;
    private ArrayList<Integer> LANGUAGESSELECTED;

    /**
     * Checkbox rows for the hobbies picker, rebuilt by loadHobbies with each row's checked flag
     * taken from HOBBIESSELECTED. The show methods also use these rows to turn keys into labels.
     */
    private ArrayList<ChkBoxArrayClass> hobbiesArrayList;

    private ArrayList<ChkBoxArrayClass> interestArrayList;

    private ArrayList<ChkBoxArrayClass> musicArrayList;

    private ArrayList<ChkBoxArrayClass> readArrayList;

    private ArrayList<ChkBoxArrayClass> moviesArrayList;

    private ArrayList<ChkBoxArrayClass> sportsArrayList;

    private ArrayList<ChkBoxArrayClass> cusineArrayList;

    private ArrayList<ChkBoxArrayClass> dressArrayList;

    /**
     * Spoken-language rows. Unlike the other row lists, loadLanguage may also pre-check the stored
     * mother tongue when no language is selected.
     */
    private ArrayList<ChkBoxArrayClass> spokeLanguageArrayList;

    /**
     * Passed to the analytics error report when a save returns ERRCODE 2.
     */
    private static final String TAG = "EditHobbiesAndInteretFrag";
    /**
     * Parameters for the save call, created once in onActivityCreated and refilled by constructUrl
     * before each save. put overwrites an existing key, so a repeated save sends the latest
     * selections.
     */
    private ArrayMap<String, String> nameValuePairs;


    /**
     * Retrofit service built when the fragment object is constructed and shared by the fetch and
     * save calls.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);

    /**
     * Kept as a field because inside the anonymous Runnables passed to postDelayed, this means the
     * Runnable, not the fragment.
     */
    private final ResultCallback mListener = this;


    /**
     * Runs after onCreateView, so view is already inflated here. Every view is wired first and the
     * fetch is started last.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity == null) {
            activity = getActivity();
        }
        handler = new Handler();

        progressBar = (LinearLayout) view.findViewById(R.id.ProgressBar);
        // A null listener still marks the view clickable on Android, so while the overlay is
        // visible it takes taps instead of passing them to the fields beneath it.
        progressBar.setOnClickListener(null);

        edit_hobies = (EditText) view.findViewById(R.id.edit_hobies);
        edit_interests = (EditText) view.findViewById(R.id.edit_interests);
        edit_music = (EditText) view.findViewById(R.id.edit_music);
        edit_read = (EditText) view.findViewById(R.id.edit_read);
        edit_movies = (EditText) view.findViewById(R.id.edit_movies);
        edit_sports = (EditText) view.findViewById(R.id.edit_sports);
        edit_cusine = (EditText) view.findViewById(R.id.edit_cusine);
        edit_dress = (EditText) view.findViewById(R.id.edit_dress);
        edit_language = (EditText) view.findViewById(R.id.edit_language);

        try_again_layout = (LinearLayout) view.findViewById(R.id.try_again_layout);
        TextView edit_save = view.findViewById(R.id.edit_save);
        edit_save.setOnClickListener(this);
        edit_hobies.setOnClickListener(this);
        edit_interests.setOnClickListener(this);
        edit_music.setOnClickListener(this);
        edit_read.setOnClickListener(this);
        edit_movies.setOnClickListener(this);
        edit_sports.setOnClickListener(this);
        edit_cusine.setOnClickListener(this);
        edit_dress.setOnClickListener(this);
        edit_language.setOnClickListener(this);
        // The argument is only an initial capacity; constructUrl adds many more keys and the map
        // grows as needed.
        nameValuePairs = new ArrayMap<>(2);
        // Must come after the lookups above, because the fetch uses progressBar, handler and
        // try_again_layout.
        callWebService();
    }


    /**
     * Only inflates and keeps the root view; all view lookups wait for onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.edit_hobbies_interest_textinputlyt, container, false);
        return view;
    }


    /**
     * On a network, shows the overlay at once and queues the Retrofit call 600 ms later under code
     * 1029, which makes onReceiveResult parse a HobbiesInfoResponse. Offline, it shows only the
     * retry panel and the overlay stays hidden.
     */
    private void callWebService() {
        if (Config.getInstance().isNetworkAvailable()) {

            progressBar.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    StringBuilder builder = new StringBuilder();
                    // UiUtils fills the builder from the member id and "~", then APPVERSIONCODE is
                    // appended; the save call builds its first argument the same way.
                    UiUtils.appendMatriIdAndString(builder, "~");
                    // The form number "8" is the same value constructUrl sends as EDITFORM on
                    // save.
                    Call<HobbiesInfoResponse> call = RetroApiCall.appfetchprofilehobbies(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("editpproffetch", new String[]{"8", "editpproffetch",})));

                    ApiClient.getInstance().enqueueRequest(call,mListener, 1029);
                }
            }, 600);
        } else {
            try_again_layout.setVisibility(View.VISIBLE);
            try_again_layout.setOnClickListener(this);
        }
    }

    /**
     * Replaces the key list of the category named by AppState loadType with the keys of the given
     * rows, then refreshes that category's summary. onClick sets loadType to 70–78; any other
     * value changes nothing. Summaries look labels up in the row lists built on that click, so a
     * key missing from them gets no label. For example, loadType 72 with rows keyed 1 and 4 makes
     * MUSICSELECTED [1, 4].
     */
    public void fillUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> selected_ArrayList) {
        switch (AppState.getInstance().loadType) {

            case 70:
                // The old list is cleared and then replaced by a new one. Every case repeats this
                // pattern with its own list and show method.
                if (HOBBIESSELECTED != null)
                    HOBBIESSELECTED.clear();
                HOBBIESSELECTED = new ArrayList<>();
                for (ChkBoxArrayClass item : selected_ArrayList) {
                    HOBBIESSELECTED.add(item.key);
                }
                showHobbiesText();
                break;
            case 71:
                if (INTERESTSSELECTED != null)
                    INTERESTSSELECTED.clear();
                INTERESTSSELECTED = new ArrayList<>();
                for (ChkBoxArrayClass item : selected_ArrayList) {
                    INTERESTSSELECTED.add(item.key);
                }
                showInterestText();
                break;
            case 72:
                if (MUSICSELECTED != null)
                    MUSICSELECTED.clear();
                MUSICSELECTED = new ArrayList<>();
                for (ChkBoxArrayClass item : selected_ArrayList) {
                    MUSICSELECTED.add(item.key);
                }
                showMusicText();
                break;
            case 73:
                if (BOOKSSELECTED != null)
                    BOOKSSELECTED.clear();
                BOOKSSELECTED = new ArrayList<>();
                for (ChkBoxArrayClass item : selected_ArrayList) {
                    BOOKSSELECTED.add(item.key);
                }
                showBookText();
                break;
            case 74:
                if (MOVIESSELECTED != null)
                    MOVIESSELECTED.clear();
                MOVIESSELECTED = new ArrayList<>();
                for (ChkBoxArrayClass item : selected_ArrayList) {
                    MOVIESSELECTED.add(item.key);
                }
                showMoviesText();
                break;
            case 75:
                if (SPORTSSELECTED != null)
                    SPORTSSELECTED.clear();
                SPORTSSELECTED = new ArrayList<>();
                for (ChkBoxArrayClass item : selected_ArrayList) {
                    SPORTSSELECTED.add(item.key);
                }
                showSportsText();
                break;
            case 76:
                if (FOODSELECTED != null)
                    FOODSELECTED.clear();
                FOODSELECTED = new ArrayList<>();
                for (ChkBoxArrayClass item : selected_ArrayList) {
                    FOODSELECTED.add(item.key);
                }
                showFoodText();
                break;

            case 77:
                if (DRESSSTYLESELECTED != null)
                    DRESSSTYLESELECTED.clear();
                DRESSSTYLESELECTED = new ArrayList<>();
                for (ChkBoxArrayClass item : selected_ArrayList) {
                    DRESSSTYLESELECTED.add(item.key);
                }
                showDressText();
                break;

            case 78:
                if (LANGUAGESSELECTED != null)
                    LANGUAGESSELECTED.clear();
                LANGUAGESSELECTED = new ArrayList<>();
                for (ChkBoxArrayClass item : selected_ArrayList) {
                    LANGUAGESSELECTED.add(item.key);
                }
                showSpokenLanguage();
                break;

        }
    }


    /**
     * Routes taps by view id. Each picker case rebuilds its rows from the current keys, publishes
     * them through AppState as a MultiSelectListAdapter with its load code, and calls
     * loadRightMenu(2) on the host. The save case builds the parameters and queues the save call;
     * the retry case fetches again only when a network is available.
     */
    @Override
    public void onClick(View v) {
        if (activity == null)
            activity = getActivity();

        // LANGUAGESSELECTED is the last list the fetch sets, so a null here means the saved values
        // were never loaded; the pickers and the save are held back until a fetch succeeds.
        if (LANGUAGESSELECTED == null && v.getId() != R.id.try_again_layout) {
            // Shows the retry panel instead of a picker built on missing keys. A tap on the panel
            // itself is exempt from the check, so a new fetch can still start.
            try_again_layout.setVisibility(View.VISIBLE);
            try_again_layout.setOnClickListener(this);
            return;
        }

        switch (v.getId()) {
            case R.id.edit_hobies:
                loadHobbies();
                // The adapter and loadType are written to AppState before loadRightMenu(2) is
                // called. fillUserSelectedMultiVal switches on the same loadType value, so each
                // code here must match its case there (70 for hobbies).
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, hobbiesArrayList);
                AppState.getInstance().loadType = 70;
                ((ActivityEditProfile) activity).loadRightMenu(2);
                break;
            case R.id.edit_interests:
                loadInterests();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, interestArrayList);
                AppState.getInstance().loadType = 71;
                ((ActivityEditProfile) activity).loadRightMenu(2);
                break;
            case R.id.edit_music:
                loadMusic();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, musicArrayList);
                AppState.getInstance().loadType = 72;
                ((ActivityEditProfile) activity).loadRightMenu(2);
                break;
            case R.id.edit_read:
                loadBook();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, readArrayList);
                AppState.getInstance().loadType = 73;
                ((ActivityEditProfile) activity).loadRightMenu(2);
                break;
            case R.id.edit_movies:
                loadMovies();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, moviesArrayList);
                AppState.getInstance().loadType = 74;
                ((ActivityEditProfile) activity).loadRightMenu(2);
                break;
            case R.id.edit_sports:
                loadSports();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, sportsArrayList);
                AppState.getInstance().loadType = 75;
                ((ActivityEditProfile) activity).loadRightMenu(2);
                break;
            case R.id.edit_cusine:
                loadfood();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, cusineArrayList);
                AppState.getInstance().loadType = 76;
                ((ActivityEditProfile) activity).loadRightMenu(2);
                break;
            case R.id.edit_dress:
                loadDress();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, dressArrayList);
                AppState.getInstance().loadType = 77;
                ((ActivityEditProfile) activity).loadRightMenu(2);
                break;

            case R.id.edit_language:

                // 1 lets loadLanguage pre-check the stored mother tongue; the fetch path passes 0
                // instead.
                loadLanguage(1);
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, spokeLanguageArrayList);
                AppState.getInstance().loadType = 78;
                ((ActivityEditProfile) activity).loadRightMenu(2);
                break;
            case R.id.edit_save:

                // constructUrl fills nameValuePairs right away, so the Runnable posted below sends
                // the selections as they stood at the time of the tap.
                constructUrl();
                // The analytics event is sent only when the DASHBOARD_HOBBIES value in the
                // RememberPassword preferences is "Y", ignoring case.
                String PREF_HOBBIES = (String) new PreferenceHelper("RememberPassword").getValue("DASHBOARD_HOBBIES");
                if (PREF_HOBBIES != null && PREF_HOBBIES.equalsIgnoreCase("Y")) {
                    AnalyticsManager.sendEvent("Dashboard", "Hobbies", "Add hobbies");
                }
                progressBar.setVisibility(View.VISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        StringBuilder builder = new StringBuilder();
                        UiUtils.appendMatriIdAndString(builder, "~");
                        Call<EditProfileResponse> call = RetroApiCall.editProfileUpdate(builder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);

                        // Code 1129 makes onReceiveResult parse an EditProfileResponse.
                        ApiClient.getInstance().enqueueRequest(call,mListener, 1129);
                    }
                }, 600);
                // Set as soon as save is tapped, before any response arrives.
                AppState.getInstance().EditProfileDetails = 1;
                break;
            case R.id.try_again_layout:
                // When still offline, the tap does nothing and the panel stays visible with its
                // listener.
                if (Config.getInstance().isNetworkAvailable()) {
                    try_again_layout.setVisibility(View.GONE);
                    try_again_layout.setOnClickListener(null);
                    callWebService();
                }
                break;
        }
    }

    /**
     * Rebuilds the hobby rows from R.array.hobbies, giving each entry its 1-based position as key
     * and checking it when HOBBIESSELECTED contains that key. For example, array [A, B, C] with
     * HOBBIESSELECTED [2] gives rows (1, A, false), (2, B, true), (3, C, false). The other load
     * methods follow the same scheme with their own array and key list.
     */
    private void loadHobbies() {
        // Only this loader clears the previous list object before replacing it; the others just
        // assign a new one.
        if (hobbiesArrayList != null) {
            hobbiesArrayList.clear();
        }
        hobbiesArrayList = new ArrayList<ChkBoxArrayClass>();
        String hobbies[] = getResources().getStringArray(R.array.hobbies);
        // Keys start at 1 and follow resource order, so reordering or inserting array entries
        // changes which saved key maps to which label.
        int key_position = 1;

        for (String name : hobbies) {
            if (HOBBIESSELECTED.contains(key_position))
                hobbiesArrayList.add(new ChkBoxArrayClass(key_position, name, true));
            else
                hobbiesArrayList.add(new ChkBoxArrayClass(key_position, name, false));

            key_position++;
        }
    }

    /**
     * Same scheme as loadHobbies, over R.array.interests and INTERESTSSELECTED.
     */
    private void loadInterests() {
        interestArrayList = new ArrayList<ChkBoxArrayClass>();
        String interest[] = getResources().getStringArray(R.array.interests);
        int key_position = 1;

        for (String name : interest) {
            if (INTERESTSSELECTED.contains(key_position))
                interestArrayList.add(new ChkBoxArrayClass(key_position, name, true));
            else
                interestArrayList.add(new ChkBoxArrayClass(key_position, name, false));

            key_position++;
        }
    }

    /**
     * Same scheme, over R.array.music and MUSICSELECTED.
     */
    private void loadMusic() {
        musicArrayList = new ArrayList<ChkBoxArrayClass>();
        String music[] = getResources().getStringArray(R.array.music);
        int key_position = 1;

        for (String name : music) {
            if (MUSICSELECTED.contains(key_position))
                musicArrayList.add(new ChkBoxArrayClass(key_position, name, true));
            else
                musicArrayList.add(new ChkBoxArrayClass(key_position, name, false));

            key_position++;
        }
    }

    /**
     * Same scheme, over R.array.readbook and BOOKSSELECTED, stored in readArrayList.
     */
    private void loadBook() {
        readArrayList = new ArrayList<ChkBoxArrayClass>();
        String hobbies[] = getResources().getStringArray(R.array.readbook);
        int key_position = 1;

        for (String name : hobbies) {
            if (BOOKSSELECTED.contains(key_position))
                readArrayList.add(new ChkBoxArrayClass(key_position, name, true));
            else
                readArrayList.add(new ChkBoxArrayClass(key_position, name, false));

            key_position++;
        }
    }

    /**
     * Same scheme, over R.array.movies and MOVIESSELECTED.
     */
    private void loadMovies() {
        moviesArrayList = new ArrayList<ChkBoxArrayClass>();
        String movies[] = getResources().getStringArray(R.array.movies);
        int key_position = 1;

        for (String name : movies) {
            if (MOVIESSELECTED.contains(key_position))
                moviesArrayList.add(new ChkBoxArrayClass(key_position, name, true));
            else
                moviesArrayList.add(new ChkBoxArrayClass(key_position, name, false));

            key_position++;
        }
    }

    /**
     * Same scheme, over R.array.sports and SPORTSSELECTED.
     */
    private void loadSports() {
        sportsArrayList = new ArrayList<ChkBoxArrayClass>();
        String sports[] = getResources().getStringArray(R.array.sports);
        int key_position = 1;

        for (String name : sports) {
            if (SPORTSSELECTED.contains(key_position))
                sportsArrayList.add(new ChkBoxArrayClass(key_position, name, true));
            else
                sportsArrayList.add(new ChkBoxArrayClass(key_position, name, false));

            key_position++;
        }
    }

    /**
     * Same scheme, over R.array.food and FOODSELECTED, stored in cusineArrayList.
     */
    private void loadfood() {
        cusineArrayList = new ArrayList<ChkBoxArrayClass>();
        String foods[] = getResources().getStringArray(R.array.food);
        int key_position = 1;

        for (String name : foods) {
            if (FOODSELECTED.contains(key_position))
                cusineArrayList.add(new ChkBoxArrayClass(key_position, name, true));
            else
                cusineArrayList.add(new ChkBoxArrayClass(key_position, name, false));

            key_position++;
        }
    }

    /**
     * Same scheme, over R.array.dress and DRESSSTYLESELECTED.
     */
    private void loadDress() {
        dressArrayList = new ArrayList<ChkBoxArrayClass>();
        String dress[] = getResources().getStringArray(R.array.dress);
        int key_position = 1;

        for (String name : dress) {
            if (DRESSSTYLESELECTED.contains(key_position))
                dressArrayList.add(new ChkBoxArrayClass(key_position, name, true));
            else
                dressArrayList.add(new ChkBoxArrayClass(key_position, name, false));

            key_position++;
        }
    }


    /**
     * Builds spoken-language rows from R.array.spoken_language. A row is checked when its key is
     * in LANGUAGESSELECTED. When that list is empty and click_status is 1, a row is also checked
     * if its label exactly equals the PI_MOTHERTONGUE preference; for example, with no languages
     * saved and the preference equal to the third entry's label, row 3 is checked. The pre-check
     * affects only the rows: LANGUAGESSELECTED changes only through fillUserSelectedMultiVal or a
     * fetch.
     */
    private void loadLanguage(int click_status) {
        String PI_MOTHERTONG = "";
        spokeLanguageArrayList = new ArrayList<ChkBoxArrayClass>();
        // With 0 the preference is not read and PI_MOTHERTONG stays "", so the mother-tongue
        // branch can never match.
        if (click_status == 1) {
            PI_MOTHERTONG = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("PI_MOTHERTONGUE", "");
        }

        String languages[] = getResources().getStringArray(R.array.spoken_language);
        int key_position = 1;

        for (String name : languages) {
            if (LANGUAGESSELECTED.contains(key_position))
                spokeLanguageArrayList.add(new ChkBoxArrayClass(key_position, name, true));
            else if ((LANGUAGESSELECTED.size() == 0) && (PI_MOTHERTONG != null) && (!PI_MOTHERTONG.equals("")) && (PI_MOTHERTONG.equals(name)))
                spokeLanguageArrayList.add(new ChkBoxArrayClass(key_position, name, true));
            else
                spokeLanguageArrayList.add(new ChkBoxArrayClass(key_position, name, false));

            key_position++;
        }
    }

    /**
     * Joins, with ", ", the labels of rows whose key is in selectedValues, in row (resource) order
     * rather than selection order. Returns "" when either list is null or nothing matches. For
     * example, rows 1=A, 2=B, 3=C with selectedValues [3, 1] give "A, C": A is added at count 0 <
     * 1 so ", " follows, then C at count 1 gets no separator.
     */
    private String FindValuesinArray(ArrayList<ChkBoxArrayClass> array_list, ArrayList<Integer> selectedValues) {
        StringBuilder values = new StringBuilder();

        if (array_list != null && selectedValues != null) {
            int count = 0;
            // The separator check compares count with the number of selected keys, not with the
            // number of matching rows.
            int array_size = selectedValues.size();
            for (ChkBoxArrayClass item : array_list) {
                if (selectedValues.contains(item.key)) {
                    values.append(item.value);
                    // To avoid ', ' at the end
                    if (count < array_size - 1) {
                        values.append(", ");
                    }
                    count++;
                }
            }
        }
        return values.toString();
    }

    /**
     * Hides the overlay, then handles the result by request code; a null response only reports a
     * network problem. Any exception while parsing or applying a response is logged, including a
     * NumberFormatException from a non-numeric key. It then shows the retry panel for the fetch,
     * or a try-later popup for the save.
     */
    @Override
    public void onReceiveResult(int type, Response res, String req) {
        try {
            progressBar.setVisibility(View.GONE);
            if (res != null)    {
                switch (type) {
                    case 1029:
                        // Each category below runs the same steps: parse the "~" key string, copy
                        // the other text if present, rebuild the rows, then refresh the summary.
                        // The rows must come before the summary, because the summary looks its
                        // labels up in them.
                        HobbiesInfoResponse lhResp = ApiClient.getInstance().parseBody(res, HobbiesInfoResponse.class);
                        // A new list every time, so a null or empty field leaves the category with
                        // no keys. For example, "3~ 7" splits into "3" and " 7", which are trimmed
                        // and parsed to [3, 7].
                        HOBBIESSELECTED = new ArrayList<>();
                        String mHOBBIESSELECTED = lhResp.HOBBIESINFO.HOBBIESSELECTED;
                        if (mHOBBIESSELECTED == null || mHOBBIESSELECTED.equals("")) {
                        } else {
                            String[] hobbies = mHOBBIESSELECTED.split("~");
                            for (String id : hobbies) {
                                HOBBIESSELECTED.add(Integer.parseInt(id.trim()));
                            }
                        }

                        String mHOBBIESOTHER = lhResp.HOBBIESINFO.HOBBIESOTHERS;
                        // A null other field keeps the previous value ("" on first load) instead
                        // of clearing it.
                        if (mHOBBIESOTHER != null) {
                            HOBBIESOTHER = mHOBBIESOTHER;
                        }

                        loadHobbies();
                        showHobbiesText();


                        INTERESTSSELECTED = new ArrayList<>();
                        String mINTERESTSSELECTED = lhResp.HOBBIESINFO.INTERESTSSELECTED;
                        if (mINTERESTSSELECTED == null || mINTERESTSSELECTED.equals("")) {
                        } else {
                            String[] interests = mINTERESTSSELECTED.split("~");
                            for (String id : interests) {
                                INTERESTSSELECTED.add(Integer.parseInt(id.trim()));
                            }
                        }

                        String mINTERESTOTHER = lhResp.HOBBIESINFO.INTERESTSOTHERS;
                        if (mINTERESTOTHER != null) {
                            INTERESTOTHER = mINTERESTOTHER;
                        }

                        loadInterests();
                        showInterestText();


                        MUSICSELECTED = new ArrayList<>();
                        String mMUSICSELECTED = lhResp.HOBBIESINFO.MUSICSELECTED;
                        if (mMUSICSELECTED == null || mMUSICSELECTED.equals("")) {
                        } else {
                            String[] music = mMUSICSELECTED.split("~");
                            for (String id : music) {
                                MUSICSELECTED.add(Integer.parseInt(id.trim()));
                            }
                        }
                        String mMUSICOTHER = lhResp.HOBBIESINFO.MUSICOTHERS;
                        if (mMUSICOTHER != null) {
                            MUSICOTHER = mMUSICOTHER;
                        }

                        loadMusic();
                        showMusicText();


                        BOOKSSELECTED = new ArrayList<>();
                        String mBOOKSSELECTED = lhResp.HOBBIESINFO.BOOKSSELECTED;
                        if (mBOOKSSELECTED == null || mBOOKSSELECTED.equals("")) {
                        } else {
                            String[] books = mBOOKSSELECTED.split("~");
                            for (String id : books) {
                                BOOKSSELECTED.add(Integer.parseInt(id.trim()));
                            }
                        }

                        String mBOOKSOTHER = lhResp.HOBBIESINFO.BOOKSOTHERS;
                        if (mBOOKSOTHER != null) {
                            BOOKSOTHER = mBOOKSOTHER;
                        }

                        loadBook();
                        showBookText();


                        MOVIESSELECTED = new ArrayList<>();
                        String mMOVIESSELECTED = lhResp.HOBBIESINFO.MOVIESSELECTED;
                        if (mMOVIESSELECTED == null || mMOVIESSELECTED.equals("")) {
                        } else {
                            String[] movies = mMOVIESSELECTED.split("~");
                            for (String id : movies) {
                                MOVIESSELECTED.add(Integer.parseInt(id.trim()));
                            }
                        }

                        String mMOVIESOTHER = lhResp.HOBBIESINFO.MOVIESOTHERS;
                        if (mMOVIESOTHER != null) {
                            MOVIESOTHER = mMOVIESOTHER;
                        }

                        loadMovies();
                        showMoviesText();


                        SPORTSSELECTED = new ArrayList<>();
                        String mSPORTSSELECTED = lhResp.HOBBIESINFO.SPORTSSELECTED;
                        if (mSPORTSSELECTED == null || mSPORTSSELECTED.equals("")) {
                        } else {
                            String[] sports = mSPORTSSELECTED.split("~");
                            for (String id : sports) {
                                SPORTSSELECTED.add(Integer.parseInt(id.trim()));
                            }
                        }

                        String mSPORTOTHER = lhResp.HOBBIESINFO.SPORTSOTHERS;
                        if (mSPORTOTHER != null) {
                            SPORTOTHER = mSPORTOTHER;
                        }

                        loadSports();
                        showSportsText();


                        FOODSELECTED = new ArrayList<>();
                        String mFOODSELECTED = lhResp.HOBBIESINFO.FOODSELECTED;
                        if (mFOODSELECTED == null || mFOODSELECTED.equals("")) {
                        } else {
                            String[] cusine = mFOODSELECTED.split("~");
                            for (String id : cusine) {
                                FOODSELECTED.add(Integer.parseInt(id.trim()));
                            }
                        }

                        String mFOODOTHER = lhResp.HOBBIESINFO.FOODOTHERS;
                        if (mFOODOTHER != null) {
                            FOODOTHER = mFOODOTHER;
                        }

                        loadfood();
                        showFoodText();


                        DRESSSTYLESELECTED = new ArrayList<>();
                        String mDRESSSTYLESELECTED = lhResp.HOBBIESINFO.DRESSSTYLESELECTED;
                        if (mDRESSSTYLESELECTED == null || mDRESSSTYLESELECTED.equals("")) {
                        } else {
                            String[] dress = mDRESSSTYLESELECTED.split("~");
                            for (String id : dress) {
                                DRESSSTYLESELECTED.add(Integer.parseInt(id.trim()));
                            }
                        }

                        String mDRESSSTYLEOTHER = lhResp.HOBBIESINFO.DRESSSTYLEOTHERS;
                        if (mDRESSSTYLEOTHER != null) {
                            DRESSSTYLEOTHER = mDRESSSTYLEOTHER;
                        }

                        loadDress();
                        showDressText();

                        // If any category above throws, this assignment is never reached and
                        // LANGUAGESSELECTED keeps its earlier value.
                        LANGUAGESSELECTED = new ArrayList<>();
                        String mLANGUAGESSELECTED = lhResp.HOBBIESINFO.LANGUAGESSELECTED;
                        if (mLANGUAGESSELECTED == null || mLANGUAGESSELECTED.equals("")) {
                        } else {
                            String[] languages = mLANGUAGESSELECTED.split("~");
                            for (String id : languages) {
                                LANGUAGESSELECTED.add(Integer.parseInt(id.trim()));
                            }
                        }

                        String mLANGUAGESOTHER = lhResp.HOBBIESINFO.LANGUAGESOTHERS;
                        if (mLANGUAGESOTHER != null) {
                            LANGUAGESOTHER = mLANGUAGESOTHER;
                        }
                        // 0 here, so a fetched summary never shows the mother-tongue pre-check.
                        loadLanguage(0);
                        showSpokenLanguage();
                        break;
                    case 1129:

                        EditProfileResponse mresd = ApiClient.getInstance().parseBody(res, EditProfileResponse.class);

                        // RESPONSECODE 1 is success: the hobbies status is stored, then
                        // EditSuccessPopup opens on the host with the server's text and request
                        // code 10. Of the failures, only ERRCODE 2 shows a popup; any other
                        // combination shows nothing.
                        if (mresd.RESPONSECODE == 1) {
                            checkHobbiesStatus();
                            Intent intent = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                            intent.putExtra("editcontent", mresd.SUCCESSCONTENT);
                            intent.putExtra("successFailure", true);
                            activity.startActivityForResult(intent, 10);
                        } else if (mresd.ERRCODE == 2) {
                            int error_code = mresd.ERRCODE;
                            // The error code is reported with Constants.str_ExURL and this
                            // fragment's TAG.
                            AnalyticsManager.sendErrorCode(error_code, Constants.str_ExURL, TAG);
                            Intent intent = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                            intent.putExtra("editcontent", mresd.ERRORCONTENT);
                            activity.startActivity(intent);
                        }
                        break;
                }
            } else {
                // Reached when the callback gets a null response; the overlay is already hidden.
                Config.getInstance().reportNetworkProblem();
            }
        } catch (Exception e) {
            // A failed fetch lets the user retry, while a failed save shows fixed try-later text
            // instead of server content.
            switch (type) {
                case 1029:
                    try_again_layout.setVisibility(View.VISIBLE);
                    try_again_layout.setOnClickListener(this);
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

    /**
     * Transport errors lead to the same outcomes as the catch block in onReceiveResult, keyed by
     * the same request codes.
     */
    @Override
    public void onReceiveError(int type, String data) {
        progressBar.setVisibility(View.GONE);
        switch (type) {
            case 1029:
                try_again_layout.setVisibility(View.VISIBLE);
                try_again_layout.setOnClickListener(this);
                break;
            case 1129:
                Intent intent = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                intent.putExtra("editcontent", getString(R.string.edit_try_later));
                activity.startActivity(intent);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Caches the host as soon as the fragment attaches, so activity is available before any
        // view callback.
        activity = getActivity();
    }

    /**
     * Stores "Y" in AppState.hobbiesinterest and the HOBBIESINTEREST preference when any of the
     * eight non-language summaries differs from "-Select-" (case ignored), otherwise "N". It runs
     * only after a successful save and reads the summaries as they are shown at that moment. The
     * spoken-language field is not part of the check.
     */
    private void checkHobbiesStatus() {
        String PREF_KEY = "N";
        if (edit_hobies.getText().toString().equalsIgnoreCase("-Select-") && edit_interests.getText().toString().equalsIgnoreCase("-Select-") && edit_music.getText().toString().equalsIgnoreCase("-Select-") && edit_read.getText().toString().equalsIgnoreCase("-Select-") && edit_movies.getText().toString().equalsIgnoreCase("-Select-") && edit_sports.getText().toString().equalsIgnoreCase("-Select-") &&
                edit_cusine.getText().toString().equalsIgnoreCase("-Select-") && edit_dress.getText().toString().equalsIgnoreCase("-Select-")) {
            PREF_KEY = "N";
            AppState.getInstance().hobbiesinterest = "N";
            new PreferenceHelper().putValue("HOBBIESINTEREST", PREF_KEY);
        } else {
            PREF_KEY = "Y";
            AppState.getInstance().hobbiesinterest = "Y";
            new PreferenceHelper().putValue("HOBBIESINTEREST", PREF_KEY);
        }
    }

    /**
     * Writes the hobbies summary from the checked labels and HOBBIESOTHER. When labels exist, the
     * other text is appended to UiUtils.newBuilderTwo built from the labels and ", "; otherwise it
     * goes into UiUtils.newBuilderFrom with just the empty labels. An empty result shows the
     * reg_profile_com_body_select string instead. The other show methods repeat this with their
     * own rows, keys, other text and field.
     */
    private void showHobbiesText() {
        StringBuilder PREF_HOBBIES = new StringBuilder();
        PREF_HOBBIES.append(FindValuesinArray(hobbiesArrayList, HOBBIESSELECTED));
        if (!HOBBIESOTHER.equals("")) {
            if (!PREF_HOBBIES.toString().equals(""))
                PREF_HOBBIES = UiUtils.newBuilderTwo(PREF_HOBBIES.toString(), ", ").append(HOBBIESOTHER);
            else
                PREF_HOBBIES = UiUtils.newBuilderFrom(PREF_HOBBIES.toString()).append(HOBBIESOTHER);
        }
        // Relies on activity, which onAttach sets.
        edit_hobies.setText(PREF_HOBBIES.toString().equals("") ? activity.getResources().getString(R.string.reg_profile_com_body_select) : PREF_HOBBIES.toString());

    }

    /**
     * Interests version of showHobbiesText.
     */
    private void showInterestText() {
        StringBuilder PREF_HOBBIES = new StringBuilder();
        PREF_HOBBIES.append(FindValuesinArray(interestArrayList, INTERESTSSELECTED));
        if (!INTERESTOTHER.equals("")) {
            if (!PREF_HOBBIES.toString().equals(""))
                PREF_HOBBIES = UiUtils.newBuilderTwo(PREF_HOBBIES.toString(), ", ").append(INTERESTOTHER);
            else
                PREF_HOBBIES = UiUtils.newBuilderFrom(PREF_HOBBIES.toString()).append(INTERESTOTHER);
        }
        edit_interests.setText(PREF_HOBBIES.toString().equals("") ? activity.getResources().getString(R.string.reg_profile_com_body_select) : PREF_HOBBIES.toString());

    }

    /**
     * Music version of showHobbiesText.
     */
    private void showMusicText() {
        StringBuilder PREF_HOBBIES = new StringBuilder();
        PREF_HOBBIES.append(FindValuesinArray(musicArrayList, MUSICSELECTED));
        if (!MUSICOTHER.equals("")) {
            if (!PREF_HOBBIES.toString().equals(""))
                PREF_HOBBIES = UiUtils.newBuilderTwo(PREF_HOBBIES.toString(), ", ").append(MUSICOTHER);
            else
                PREF_HOBBIES = UiUtils.newBuilderFrom(PREF_HOBBIES.toString()).append(MUSICOTHER);
        }
        edit_music.setText(PREF_HOBBIES.toString().equals("") ? activity.getResources().getString(R.string.reg_profile_com_body_select) : PREF_HOBBIES.toString());

    }

    /**
     * Reading version of showHobbiesText, using readArrayList and BOOKSSELECTED.
     */
    private void showBookText() {
        StringBuilder PREF_HOBBIES = new StringBuilder();
        PREF_HOBBIES.append(FindValuesinArray(readArrayList, BOOKSSELECTED));
        if (!BOOKSOTHER.equals("")) {
            if (!PREF_HOBBIES.toString().equals(""))
                PREF_HOBBIES = UiUtils.newBuilderTwo(PREF_HOBBIES.toString(), ", ").append(BOOKSOTHER);
            else
                PREF_HOBBIES = UiUtils.newBuilderFrom(PREF_HOBBIES.toString()).append(BOOKSOTHER);
        }
        edit_read.setText(PREF_HOBBIES.toString().equals("") ? activity.getResources().getString(R.string.reg_profile_com_body_select) : PREF_HOBBIES.toString());

    }

    /**
     * Movies version of showHobbiesText.
     */
    private void showMoviesText() {
        StringBuilder PREF_HOBBIES = new StringBuilder();
        PREF_HOBBIES.append((FindValuesinArray(moviesArrayList, MOVIESSELECTED)));
        if (!MOVIESOTHER.equals("")) {
            if (!PREF_HOBBIES.toString().equals(""))
                PREF_HOBBIES = UiUtils.newBuilderTwo(PREF_HOBBIES.toString(), ", ").append(MOVIESOTHER);
            else
                PREF_HOBBIES = UiUtils.newBuilderFrom(PREF_HOBBIES.toString()).append(MOVIESOTHER);
        }
        edit_movies.setText(PREF_HOBBIES.toString().equals("") ? activity.getResources().getString(R.string.reg_profile_com_body_select) : PREF_HOBBIES.toString());

    }

    /**
     * Sports version of showHobbiesText.
     */
    private void showSportsText() {
        StringBuilder PREF_HOBBIES = new StringBuilder();
        PREF_HOBBIES.append(FindValuesinArray(sportsArrayList, SPORTSSELECTED));
        if (!SPORTOTHER.equals("")) {
            if (!PREF_HOBBIES.toString().equals(""))
                PREF_HOBBIES = UiUtils.newBuilderTwo(PREF_HOBBIES.toString(), ", ").append(SPORTOTHER);
            else
                PREF_HOBBIES = UiUtils.newBuilderFrom(PREF_HOBBIES.toString()).append(SPORTOTHER);
        }
        edit_sports.setText(PREF_HOBBIES.toString().equals("") ? activity.getResources().getString(R.string.reg_profile_com_body_select) : PREF_HOBBIES.toString());

    }

    /**
     * Food version of showHobbiesText, using cusineArrayList and FOODSELECTED.
     */
    private void showFoodText() {
        StringBuilder PREF_HOBBIES = new StringBuilder();
        PREF_HOBBIES.append(FindValuesinArray(cusineArrayList, FOODSELECTED));
        if (!FOODOTHER.equals("")) {
            if (!PREF_HOBBIES.toString().equals(""))
                PREF_HOBBIES = UiUtils.newBuilderTwo(PREF_HOBBIES.toString(), ", ").append(FOODOTHER);
            else
                PREF_HOBBIES = UiUtils.newBuilderFrom(PREF_HOBBIES.toString()).append(FOODOTHER);
        }
        edit_cusine.setText(PREF_HOBBIES.toString().equals("") ? activity.getResources().getString(R.string.reg_profile_com_body_select) : PREF_HOBBIES.toString());
    }

    /**
     * Dress-style version of showHobbiesText.
     */
    private void showDressText() {
        StringBuilder PREF_HOBBIES = new StringBuilder();
        PREF_HOBBIES.append(FindValuesinArray(dressArrayList, DRESSSTYLESELECTED));
        if (!DRESSSTYLEOTHER.equals("")) {
            if (!PREF_HOBBIES.toString().equals(""))
                PREF_HOBBIES = UiUtils.newBuilderTwo(PREF_HOBBIES.toString(), ", ").append(DRESSSTYLEOTHER);
            else
                PREF_HOBBIES = UiUtils.newBuilderFrom(PREF_HOBBIES.toString()).append(DRESSSTYLEOTHER);
        }
        edit_dress.setText(PREF_HOBBIES.toString().equals("") ? activity.getResources().getString(R.string.reg_profile_com_body_select) : PREF_HOBBIES.toString());
    }

    /**
     * Spoken-language version of showHobbiesText; its field is not part of the checkHobbiesStatus
     * check.
     */
    private void showSpokenLanguage() {
        StringBuilder PREF_HOBBIES = new StringBuilder();
        PREF_HOBBIES.append(FindValuesinArray(spokeLanguageArrayList, LANGUAGESSELECTED));
        if (!LANGUAGESOTHER.equals("")) {
            if (!PREF_HOBBIES.toString().equals(""))
                PREF_HOBBIES = UiUtils.newBuilderTwo(PREF_HOBBIES.toString(), ", ").append(LANGUAGESOTHER);
            else
                PREF_HOBBIES = UiUtils.newBuilderFrom(PREF_HOBBIES.toString()).append(LANGUAGESOTHER);
        }

        edit_language.setText(PREF_HOBBIES.toString().equals("") ? activity.getResources().getString(R.string.reg_profile_com_body_select) : PREF_HOBBIES.toString());
    }

    /**
     * Refills nameValuePairs for the save call in several steps. It first adds identity and app
     * fields through UiUtils, and PID when ConstantsNew holds a non-empty requested id. It then
     * adds, per category, the keys joined with "~" and the other text through
     * UiUtils.putBuilderString, and finally EDITFORM 8 and a language code. Several parameter keys
     * differ from the field names, such as "read", "movie", "dress" and "lang". Every *SELECTED
     * list must be non-null, which onClick's guard ensures before save.
     */
    private void constructUrl() {

        // These locals only hold each joined string before it is put into the map.
        String HOBBIES = "", INTERESTS = "", MUSIC = "", BOOKS = "", MOVIES = "", SPORTS = "", FOOD = "", DRESSSTYLE = "", LANGUAGES = "";

        UiUtils.putMatriId(nameValuePairs,"MATRIID");
        nameValuePairs.put("OUTPUTTYPE", "2");
        nameValuePairs.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        UiUtils.putEncodedMatriId(nameValuePairs,"ENCID");
        UiUtils.putTokenId(nameValuePairs,"TOKENID");
        UiUtils.putDoubleString(Constants.APPVERSION,nameValuePairs,"APPVERSION");
        nameValuePairs.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
        // Pass pid
        if (!ConstantsNew.Companion.getREQMATRIID().equalsIgnoreCase(""))
            nameValuePairs.put("PID", ConstantsNew.Companion.getREQMATRIID());

        StringBuilder hobbiesbuilder = new StringBuilder();
        // count grows only when a separator is added, so it tracks the index of the next item and
        // the last item gets none. For example, [3, 7, 9] gives "3~7~9", and an empty list puts ""
        // for the parameter.
        int count = 0;
        for (Integer item : HOBBIESSELECTED) {
            hobbiesbuilder.append(item);
            if (count < HOBBIESSELECTED.size() - 1) {
                hobbiesbuilder.append("~");
                count++;
            }
        }
        HOBBIES = hobbiesbuilder.toString();
        nameValuePairs.put("hobbies", HOBBIES);
        // A builder with the other text followed by "!~!", plus the raw other text, go to
        // UiUtils.putBuilderString, which decides what is stored under hobbiesdesc. Each category
        // repeats this with its own *desc key.
        UiUtils.putBuilderString(new StringBuilder().append(HOBBIESOTHER).append("!~!"),HOBBIESOTHER, nameValuePairs, "hobbiesdesc");


        StringBuilder interestbuilder = new StringBuilder();
        count = 0;
        for (Integer item : INTERESTSSELECTED) {
            interestbuilder.append(item);
            if (count < INTERESTSSELECTED.size() - 1) {
                interestbuilder.append("~");
                count++;
            }
        }
        INTERESTS = interestbuilder.toString();
        nameValuePairs.put("interest", INTERESTS);
        UiUtils.putBuilderString(new StringBuilder().append(INTERESTOTHER).append("!~!"),INTERESTOTHER, nameValuePairs, "interestdesc");

        StringBuilder musicbuilder = new StringBuilder();
        count = 0;
        for (Integer item : MUSICSELECTED) {
            musicbuilder.append(item);
            if (count < MUSICSELECTED.size() - 1) {
                musicbuilder.append("~");
                count++;
            }
        }
        MUSIC = musicbuilder.toString();
        nameValuePairs.put("music", MUSIC);
        UiUtils.putBuilderString(new StringBuilder().append(MUSICOTHER).append("!~!"),MUSICOTHER, nameValuePairs, "musicdesc");

        StringBuilder bookbuilder = new StringBuilder();
        count = 0;
        for (Integer item : BOOKSSELECTED) {
            bookbuilder.append(item);
            if (count < BOOKSSELECTED.size() - 1) {
                bookbuilder.append("~");
                count++;
            }
        }
        BOOKS = bookbuilder.toString();
        nameValuePairs.put("read", BOOKS);
        UiUtils.putBuilderString(new StringBuilder().append(BOOKSOTHER).append("!~!"),BOOKSOTHER, nameValuePairs, "readdesc");


        StringBuilder moviesbuilder = new StringBuilder();
        count = 0;
        for (Integer item : MOVIESSELECTED) {
            moviesbuilder.append(item);
            if (count < MOVIESSELECTED.size() - 1) {
                moviesbuilder.append("~");
                count++;
            }
        }
        MOVIES = moviesbuilder.toString();
        nameValuePairs.put("movie", MOVIES);
        UiUtils.putBuilderString(new StringBuilder().append(MOVIESOTHER).append("!~!"),MOVIESOTHER, nameValuePairs, "moviedesc");


        StringBuilder sportsbuilder = new StringBuilder();
        count = 0;
        for (Integer item : SPORTSSELECTED) {
            sportsbuilder.append(item);
            if (count < SPORTSSELECTED.size() - 1) {
                sportsbuilder.append("~");
                count++;
            }
        }
        SPORTS = sportsbuilder.toString();
        nameValuePairs.put("sports", SPORTS);
        UiUtils.putBuilderString(new StringBuilder().append(SPORTOTHER).append("!~!"),SPORTOTHER, nameValuePairs, "sportsdesc");

        StringBuilder dressbuilder = new StringBuilder();
        count = 0;
        for (Integer item : DRESSSTYLESELECTED) {
            dressbuilder.append(item);
            if (count < DRESSSTYLESELECTED.size() - 1) {
                dressbuilder.append("~");
                count++;
            }
        }
        DRESSSTYLE = dressbuilder.toString();
        nameValuePairs.put("dress", DRESSSTYLE);
        UiUtils.putBuilderString(new StringBuilder().append(DRESSSTYLEOTHER).append("!~!"),DRESSSTYLEOTHER, nameValuePairs, "dressdesc");

        StringBuilder foodbuilder = new StringBuilder();
        count = 0;
        for (Integer item : FOODSELECTED) {
            foodbuilder.append(item);
            if (count < FOODSELECTED.size() - 1) {
                foodbuilder.append("~");
                count++;
            }
        }
        FOOD = foodbuilder.toString();
        nameValuePairs.put("food", FOOD);
        UiUtils.putBuilderString(new StringBuilder().append(FOODOTHER).append("!~!"),FOODOTHER, nameValuePairs, "fooddesc");

        // The same join as for hobbies; the result goes under "lang", separate from the "Lang"
        // locale key below.
        StringBuilder langauagebuilder = new StringBuilder();
        count = 0;
        for (Integer item : LANGUAGESSELECTED) {
            langauagebuilder.append(item);
            if (count < LANGUAGESSELECTED.size() - 1) {
                langauagebuilder.append("~");
                count++;
            }
        }
        LANGUAGES = langauagebuilder.toString();
        nameValuePairs.put("lang", LANGUAGES);
        UiUtils.putBuilderString(new StringBuilder().append(LANGUAGESOTHER).append("!~!"),LANGUAGESOTHER, nameValuePairs, "langdesc");

        // Form number 8, matching the "8" passed when building the fetch URL.
        nameValuePairs.put("EDITFORM", Integer.toString(8));
        // "en" is sent unless the device-locale helper returns "ta", which is sent as "tm".
        String language = "en";
        String mCurrentlocale = Constants.getcurrentlocaleofdevice(1);
        if (mCurrentlocale.equals("ta"))
            language = "tm";
        nameValuePairs.put("Lang",language);
    }
}
