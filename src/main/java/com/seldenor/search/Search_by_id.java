/*
 * Lets the user look up a member by ID and routes the search to the right profile screen. onAttach
 * stores the host activity, onCreateView inflates the layout, and onActivityCreated binds the
 * views and wires the listeners, so the host must already be attached before the icon drawables
 * are fetched. The keyboard search action and the button both copy the trimmed text into SearchID
 * and call searchByIdCall. That method checks the ID and opens either the member's own profile
 * editor or the view-profile screen, then clears the field and logs an analytics event. Error text
 * shown on the input layout is cleared two seconds later through the shared Handler.
 */
package com.seldenor.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.google.android.material.textfield.TextInputLayout;

public class Search_by_id extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set in onCreateView and read in onActivityCreated to look up the child views.
     */
    private View mView;
    private EditText search_by_id_edit_text;
    private Button Search_by_id_button;
    private TextInputLayout search_by_id_edit_text_hint;
    /**
     * Created in onActivityCreated and used only to schedule clearing of error text.
     */
    private Handler mHandler;
    /**
     * Assigned in onAttach; it is needed for drawables and for hiding the keyboard.
     */
    private Activity activity;
    /**
     * Trimmed text captured at submit time, read by searchByIdCall and ViewProfileCall.
     */
    private String SearchID;
    public Search_by_id() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_search_by_id, container, false);
        return mView;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        search_by_id_edit_text_hint = (TextInputLayout) mView.findViewById(R.id.search_by_id_edit_text_hint);
        search_by_id_edit_text = (EditText) mView.findViewById(R.id.search_by_id_edit_text);
        Search_by_id_button = (Button) mView.findViewById(R.id.search_by_id_button);
        // Sets the trailing icon for an empty field, matching what the watcher shows when the text
        // is empty.
        search_by_id_edit_text.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getApplicationContext().getDrawable(R.drawable.search_1), null);
        search_by_id_edit_text.addTextChangedListener(new TextWatcher() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text shows the floating hint and the search_1 icon; any text hides the
                // hint and shows search_2.
                if (search_by_id_edit_text.getText().toString().equalsIgnoreCase("")) {
                    search_by_id_edit_text_hint.setHintEnabled(true);
                    search_by_id_edit_text.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getApplicationContext().getDrawable(R.drawable.search_1), null);
                } else {
                    search_by_id_edit_text_hint.setHintEnabled(false);
                    search_by_id_edit_text.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getApplicationContext().getDrawable(R.drawable.search_2), null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mHandler = new Handler();

        search_by_id_edit_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed by returning true; other actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SearchID = search_by_id_edit_text.getText().toString().trim();
                    searchByIdCall();
                    return true;
                }
                return false;
            }
        });
        Search_by_id_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchID = search_by_id_edit_text.getText().toString().trim();
                searchByIdCall();
            }
        });
    }

    /**
     * Does nothing when no network is available, and gives no message in that case; otherwise it
     * pops the activity's framework back stack and opens the profile with the ID upper-cased, so
     * "ab123" is sent as "AB123".
     */
    private void ViewProfileCall(){
        if (Config.getInstance().isNetworkAvailable()) {
            getActivity().getFragmentManager().popBackStack();
            ViewProfileIntentData intentData = ViewProfileIntentData.ViewProfileIntentOf();
            intentData.MatriId = SearchID.toUpperCase();
            intentData.inbox_photoviewer = "inbox_photoviewer";
            intentData.DONT_BLOCK = true;
            intentData.from_refine_search = true;
            intentData.from_search_byid = true;
            Constants.callViewProfile(getActivity(), intentData, false, 2);
            // The shared flag is flipped rather than set, so each call toggles its value.
            AppState.getInstance().VIEW_PROFILE_FLAG = !AppState.getInstance().VIEW_PROFILE_FLAG;
        }
    }

    /**
     * Opens the editor for the signed-in member, using 1048 for both bundle values and as the
     * request code, with the member's own ID trimmed and upper-cased.
     */
    private void callOwnProfile() {
        Bundle ownProfileBundle = new Bundle();
        ownProfileBundle.putInt("OwnProfile", 1048);
        ownProfileBundle.putInt("page_type", 1048);
        ownProfileBundle.putString("MatriId", AppState.getInstance().getMemberMatriID().trim().toUpperCase());
        Intent ownProfileIntent = new Intent(BmAppstate.getInstance().getContext(), OwnProfileEdit.class);
        ownProfileIntent.putExtra("OwnProfileBundle", ownProfileBundle);
        startActivityForResult(ownProfileIntent, 1048);
    }

    private void searchByIdCall()
    {
        // Set before validation, so empty or invalid input also leaves the flag true.
        Constants.search_by_ID = true;
        // Clears the error text; it is posted 2000 ms after either error case.
        Runnable run = new Runnable() {
            public void run() {
                search_by_id_edit_text_hint.setError("");
            }
        };
        if (SearchID.length() == 0) {
            search_by_id_edit_text_hint.setError(getActivity().getResources().getString(R.string.ent_mid));
            mHandler.postDelayed(run, 2000);
        } else if (Config.getInstance().ValidMatriId(SearchID)) {
            Config.getInstance().hideSoftKeyboard(activity);
            // Compares the field's untrimmed text, ignoring case, so "ab123" matches a member ID
            // of "AB123", but the same ID with a leading space goes to ViewProfileCall.
            if (search_by_id_edit_text.getText().toString().equalsIgnoreCase(AppState.getInstance().getMemberMatriID())) {
                callOwnProfile();
            } else {
                ViewProfileCall();
            }
            // Clearing the text triggers the watcher, which restores the hint and the search_1
            // icon.
            search_by_id_edit_text.setText("");
            // The analytics values are stored in shared static fields before sending, so
            // EVENT_PRE_ACTION remains set for later readers.
            GAVariables.EVENT_CATEGORY = "SearchById";
            GAVariables.EVENT_ACTION = "IdSearch";
            GAVariables.EVENT_LABEL = "Click";
            GAVariables.EVENT_PRE_ACTION = "SearchById";
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);

        } else {
            search_by_id_edit_text_hint.setError(getActivity().getResources().getString(R.string.inv_mid));
            mHandler.postDelayed(run, 2000);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any host other than
        // HomeScreen.
        activity = (HomeScreen) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && search_by_id_edit_text != null) {
            // The view field is null until onActivityCreated, so focus is only requested once it
            // exists.
            search_by_id_edit_text.requestFocus();
        }
    }
}
