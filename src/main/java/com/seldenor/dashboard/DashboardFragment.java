package com.seldenor.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.HomeScreen;

import java.io.IOException;
import java.util.ArrayList;

import RetrofitBase.BmApiInterface;
import app.model.ProfileHomeResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The member's dashboard, the first screen of HomeScreen: the member's name and ID, then the rows
 * of the home statistics the server returns (who accepted the member's interest, who awaits the
 * member's answer).
 */
public class DashboardFragment extends Fragment implements ResultCallback {
    private static final int REQUEST_HOME = 1000;

    /** Communication types that show as requests, and the actions of those that only notify. */
    public ArrayList<Integer> add_req_array = new ArrayList<>();
    public ArrayList<Integer> req_notify_arr = new ArrayList<>();

    private LinearLayout rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rows = view.findViewById(R.id.dash_rows);
        AppState state = AppState.getInstance();
        ((TextView) view.findViewById(R.id.dash_member_name)).setText(getString(R.string.home_dashboard_welcome, state.getMemberName()));
        ((TextView) view.findViewById(R.id.dash_member_id)).setText(getString(R.string.home_dashboard_matriid, state.getMemberMatriID()));
        BmApiInterface api = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
        Call<ProfileHomeResponse> call = api.memstats(state.getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("Home")));
        ApiClient.getInstance().enqueueRequest(call, this, REQUEST_HOME);
    }

    @Override
    public void onReceiveResult(int apiId, Response response, String apiUrl) {
        if (rows == null || !isAdded()) return;
        try {
            ProfileHomeResponse home = ApiClient.getInstance().parseBody(response, ProfileHomeResponse.class);
            if (home == null) return;
            row(getString(R.string.home_dashboard_accepted, home.ACCEPTEDPROFILECOUNT));
            if (home.ACCEPTEDPROFILELIST != null) {
                for (ProfileHomeResponse.AcceptedProfileItem item : home.ACCEPTEDPROFILELIST) row(item.NAME + " (" + item.MATRIID + ")");
            }
            row(getString(R.string.home_dashboard_awaiting, home.AWAITINGPROFILECOUNT));
            if (home.AWAITINGPROFILELIST != null) {
                for (ProfileHomeResponse.AwaitingProfileItem item : home.AWAITINGPROFILELIST) row(item.NAME + " (" + item.MATRIID + ")");
            }
        } catch (IOException e) {
            onReceiveError(apiId, "3");
        }
    }

    @Override
    public void onReceiveError(int apiId, String errorCode) {
        if (rows != null && isAdded()) row(getString(R.string.home_dashboard_unavailable));
    }

    private void row(String text) {
        TextView row = new TextView(requireContext());
        row.setText(text);
        row.setPadding(0, 16, 0, 0);
        rows.addView(row);
    }

    /** From the shortlist-to-interest screen when it has too few profiles: show the dashboard. */
    public static void callFromEIIntermediate() {
        if (HomeScreen.instance != null) HomeScreen.instance.changeMenu(R.id.action_dashboard, 0);
    }
}
