/*
 * Lists the member's saved searches and runs or deletes them. onResume asks the server for the
 * list each time the tab shows. onReceiveResult tells the replies apart by request id and rebuilds
 * rows from the list reply, each row keeping its index into saved.SAVEDSEARCH.ITEMS. A tap maps
 * the row back to that item, stores it for the results and refine screens, and opens
 * SearchResultActivity with its URL. A delete records the row and the search id, and removes the
 * row only after the server confirms. The error layout covers no network, failed calls and an
 * empty list.
 */
package com.seldenor.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.home.SaveSrchAdapter;
import com.seldenor.home.SaveSrchChild;

import java.io.IOException;
import java.util.ArrayList;

import RetrofitBase.BmApiInterface;
import app.model.PaymentConfigs;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.payment.SearchFilterState;
import model.SavedSearchHelper;
import model.StatusResponse;
import retrofit2.Response;

/**
 * The saved searches (the third tab of SearchProfileContainerFarg): the member's saved searches
 * from the server; a tap runs one (its results open with its criteria, and refine starts from its
 * values), the delete button removes it on the server and from the list.
 */
public class SavedSearchFarg extends Fragment implements ResultCallback, SaveSrchAdapter.OnItemClickListner {

    /**
     * These ids are how onReceiveResult tells the list reply from the delete reply.
     */
    private static final int REQUEST_LIST = 1019;
    private static final int REQUEST_DELETE = 1025;

    /**
     * Made once for each fragment instance, from the shared app Retrofit.
     */
    private final BmApiInterface api = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private RecyclerView listView;
    private View progress, errorLayout;
    private TextView errorText;
    /**
     * The last good list reply. Rows index into its SAVEDSEARCH.ITEMS, so it must stay the reply
     * the rows were built from.
     */
    private PaymentConfigs saved;
    /**
     * Starts empty, so the bounds checks reject taps and deletes that come before the first reply.
     */
    private ArrayList<SaveSrchChild> rows = new ArrayList<>();
    private SaveSrchAdapter adapter;
    /**
     * The row to remove once the delete reply succeeds; a second delete before that reply
     * overwrites it.
     */
    private int deletePos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.save_search_layout, container, false);
        listView = view.findViewById(R.id.saved_srch_listview);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progress = view.findViewById(R.id.saveSrchProgressBar);
        errorLayout = view.findViewById(R.id.save_srch_errLayout);
        errorText = view.findViewById(R.id.save_srch_errTextView);
        return view;
    }

    /** The list is read again each time the tab shows, so a search saved from the results is in it. */
    @Override
    public void onResume() {
        super.onResume();
        // Without a network, no request is made and the progress bar is not shown.
        if (!Config.getInstance().isNetworkAvailable()) {
            showError(R.string.check_network_connection);
            return;
        }
        progress.setVisibility(View.VISIBLE);
        ApiClient.getInstance().enqueueRequest(api.appsavesearch_1(token(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SaveSearch"))), this, REQUEST_LIST);
    }

    private String token() {
        // Member id "M123" with version code 45 gives "M123~45"; the list call and the delete call
        // share this first argument.
        return AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE;
    }

    /** Runs the saved search at position. */
    @Override
    public void onItemClick(int position) {
        if (position < 0 || position >= rows.size()) return;
        // The row's position field is its index into ITEMS, not its place in rows. After a delete
        // the two differ: deleting row 0 of 3 leaves items 1 and 2 at places 0 and 1.
        PaymentConfigs.FilterOption search = saved.SAVEDSEARCH.ITEMS.get(rows.get(position).position);
        SearchFilterState.selectedSavedSearch = search;
        // The chosen search is kept both for the results screen and for refine, so refine starts
        // from its values.
        SavedSearchHelper.savevalueforrefine(search);
        Intent results = new Intent(getActivity(), SearchResultActivity.class);
        results.putExtra("SEARCH_RESULT_URL", SavedSearchHelper.SavedConstructPPUrl(search));
        startActivity(results);
    }

    /** Deletes the saved search at position on the server; the row goes once the server has done it. */
    public void InvokeSavedSearchDelete(int position) {
        if (position < 0 || position >= rows.size()) return;
        deletePos = position;
        // The delete call gets no id as an argument here; the id is left in
        // AppState.SAVED_SEARCH_DELETE first. Integer.parseInt throws on a searchId that is not a
        // number.
        AppState.getInstance().SAVED_SEARCH_DELETE = Integer.parseInt(rows.get(position).searchId);
        progress.setVisibility(View.VISIBLE);
        ApiClient.getInstance().enqueueRequest(api.removesavedsearch(token(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SaveSearchDelete"))), this, REQUEST_DELETE);
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String url) {
        // A reply that arrives after the fragment has left its activity is dropped, since
        // getActivity() would then be null.
        if (!isAdded()) return;
        progress.setVisibility(View.GONE);
        try {
            if (requestId == REQUEST_LIST) {
                PaymentConfigs parsed = ApiClient.getInstance().parseBody(response, PaymentConfigs.class);
                // A missing body, a code other than 1, or no SAVEDSEARCH leaves the previous saved
                // and rows in place and shows the retry message.
                if (parsed == null || parsed.RESPONSECODE != 1 || parsed.SAVEDSEARCH == null) {
                    showError(R.string.try_ltr);
                    return;
                }
                saved = parsed;
                // rows is replaced with a new list, not cleared, so the old adapter keeps its own
                // list until showRows swaps the adapter.
                rows = new ArrayList<>();
                for (int i = 0; i < saved.SAVEDSEARCH.ITEMS.size(); i++) {
                    PaymentConfigs.FilterOption search = saved.SAVEDSEARCH.ITEMS.get(i);
                    rows.add(new SaveSrchChild(search.SEARCHNAME, search.SEARCHID, i));
                }
                showRows();
            } else if (requestId == REQUEST_DELETE) {
                StatusResponse deleted = ApiClient.getInstance().parseBody(response, StatusResponse.class);
                if (deleted == null || deleted.RESPONSECODE != 1) {
                    showError(R.string.try_ltr);
                    return;
                }
                Toast.makeText(getActivity(), R.string.search_saved_deleted, Toast.LENGTH_SHORT).show();
                // Only the row goes; saved still holds the deleted item, which is why each row
                // carries its own ITEMS index.
                rows.remove(deletePos);
                showRows();
            }
        } catch (IOException e) {
            showError(R.string.try_ltr);
        }
    }

    @Override
    public void onReceiveError(int requestId, String error) {
        if (isAdded()) {
            progress.setVisibility(View.GONE);
            showError(R.string.try_ltr);
        }
    }

    private void showRows() {
        if (rows.isEmpty()) {
            // Removing the adapter clears the old rows from view behind the "none found" message.
            listView.setAdapter(null);
            showError(R.string.no_sav_fnd);
            return;
        }
        errorLayout.setVisibility(View.GONE);
        // A new adapter is built on each show instead of the old one being notified.
        adapter = new SaveSrchAdapter(this, getActivity(), rows);
        adapter.setListner(this);
        listView.setAdapter(adapter);
    }

    private void showError(int message) {
        errorLayout.setVisibility(View.VISIBLE);
        errorText.setText(message);
    }
}
