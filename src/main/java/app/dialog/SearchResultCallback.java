/*
 * Applies one search response to the institute dialog's views. It parses the body into
 * OrgSearchResponse. When ERRCODE is 0 and TOTALNOOFREC is nonzero, it shows the list and binds a
 * new adapter; three or fewer results also show the no-result layout with its message lines
 * hidden. Otherwise it shows the no-result message and spelling hint. Error callbacks change
 * nothing.
 */
package app.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.BmAppstate;
import com.seldenor.OrganizationInstitutionAdapter;
import com.seldenor.R;

import java.io.IOException;
import java.util.ArrayList;

import app.model.OrgSearchResponse;
import app.network.ApiClient;
import app.network.ResultCallback;

import retrofit2.Response;

/** Binds org/edu search results to {@link OrganizationInstitutionAdapter}. */
public class SearchResultCallback implements ResultCallback {
    public final SearchTextWatcher searchTextWatcher;
    /**
     * The key is the one this request was sent for. The length checks below test it, not the box's
     * current text; for keys from SearchTextWatcher, which are at least three characters after
     * trimming, those checks pass.
     */
    public final CharSequence searchKey;

    public SearchResultCallback(SearchTextWatcher searchTextWatcher, CharSequence searchKey) {
        this.searchTextWatcher = searchTextWatcher;
        this.searchKey = searchKey;
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String msg) {
        try {
            // An IOException from parsing is printed and leaves the views unchanged.
            final OrgSearchResponse serviceResponse = ApiClient.getInstance().parseBody(response, OrgSearchResponse.class);
            // TOTALNOOFREC is a string. A non-numeric value throws NumberFormatException, which
            // this catch does not cover.
            if (serviceResponse.ERRCODE == 0 && Integer.parseInt(serviceResponse.TOTALNOOFREC) != 0) {
                if (searchKey.length() >= 3) {
                    searchTextWatcher.resultList.setVisibility(View.VISIBLE);
                    searchTextWatcher.noResultLayout.setVisibility(View.GONE);
                }
                ArrayList<OrgSearchResponse.OrgSearchItem> results = serviceResponse.SEARCHRESULT;
                // With 2 results, the list and the no-result layout both show, with the two
                // message lines hidden and stillTxt's margins set to zero. With 4 results, only
                // the list shows.
                if (results.size() <= 3 && searchKey.length() >= 3) {
                    searchTextWatcher.noResultTxt.setVisibility(View.GONE);
                    searchTextWatcher.incorrectSpellTxt.setVisibility(View.GONE);
                    searchTextWatcher.noResultLayout.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchTextWatcher.stillTxt.getLayoutParams();
                    params.setMargins(0, 0, 0, 0);
                    searchTextWatcher.stillTxt.setLayoutParams(params);
                }

                // A new adapter and layout manager are built on every response, using the app
                // context.
                OrganizationInstitutionAdapter adapter = new OrganizationInstitutionAdapter(BmAppstate.getInstance().getContext(),
                        results, new OrgItemClickListener(this, results));
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(BmAppstate.getInstance().getContext());
                searchTextWatcher.resultList.setLayoutManager(mLayoutManager);
                searchTextWatcher.resultList.setAdapter(adapter);

            } else if (searchKey.length() >= 3) {
                searchTextWatcher.resultList.setVisibility(View.GONE);
                searchTextWatcher.noResultLayout.setVisibility(View.VISIBLE);
                searchTextWatcher.noResultTxt.setVisibility(View.VISIBLE);
                searchTextWatcher.incorrectSpellTxt.setVisibility(View.VISIBLE);
                searchTextWatcher.noResultTxt.setText(searchTextWatcher.searchType == 0 ? BmAppstate.getInstance().getContext().getString(R.string.no_organ_name_found) :
                        BmAppstate.getInstance().getString(R.string.no_college_name_found));
                // Sets stillTxt's top margin back to _27sdp, undoing the zero margin from the
                // small-result branch.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchTextWatcher.stillTxt.getLayoutParams();
                params.setMargins(0, (int) searchTextWatcher.dialogContext.getResources().
                        getDimension(R.dimen._27sdp), 0, 0);
                searchTextWatcher.stillTxt.setLayoutParams(params);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveError(int requestId, String errorMsg) {
    }
}
