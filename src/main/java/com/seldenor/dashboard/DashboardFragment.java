package com.seldenor.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.seldenor.R;
import com.seldenor.home.HomeScreen;

import java.util.ArrayList;

/**
 * The member's dashboard, the first screen of HomeScreen: the member's name and ID and the rows
 * of the home statistics the server returns.
 */
public class DashboardFragment extends Fragment {

    /** Communication types that show as requests, and the actions of those that only notify. */
    public ArrayList<Integer> add_req_array = new ArrayList<>();
    public ArrayList<Integer> req_notify_arr = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    /** From the shortlist-to-interest screen when it has too few profiles: show the dashboard. */
    public static void callFromEIIntermediate() {
        if (HomeScreen.instance != null) HomeScreen.instance.changeMenu(R.id.action_dashboard, 0);
    }
}
