/*
 * Sends an organization or institution search on each qualifying text change. When the trimmed
 * text has three or more characters, it builds a parameter map: member id and token, app type and
 * version, the member id encrypted, ORG or EDU from searchType, and the untrimmed text. It then
 * enqueues the call through ApiClient with a SearchResultCallback bound to that key. Shorter text
 * hides the list and the no-result layout. The constructor keeps the dialog's views for that
 * callback.
 */
package app.dialog;

import RetrofitBase.BmApiInterface;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.OrgSearchResponse;
import app.network.ApiClient;
import app.params.ApiUrlBuilder;

import com.seldenor.AppState;
import com.seldenor.common.Constants;

import androidx.collection.ArrayMap;

import retrofit2.Call;

/** Wires org/edu search API to the dialog lists and callbacks. */
public class SearchTextWatcher implements TextWatcher {
    public final DialogManager dialogManager;
    public final int searchType;
    public final BmApiInterface apiInterface;
    public final RecyclerView resultList;
    public final LinearLayout noResultLayout;
    public final TextView noResultTxt;
    public final TextView incorrectSpellTxt;
    public final TextView stillTxt;
    public final DialogManager.OrgSelectionListener listener;
    public final Context dialogContext;

    public SearchTextWatcher(DialogManager dialogManager, int searchType, BmApiInterface apiInterface,
                      RecyclerView resultList, LinearLayout noResultLayout, TextView noResultTxt,
                      TextView incorrectSpellTxt, TextView stillTxt, DialogManager.OrgSelectionListener listener,
                      Context dialogContext) {
        this.dialogManager = dialogManager;
        this.searchType = searchType;
        this.apiInterface = apiInterface;
        this.resultList = resultList;
        this.noResultLayout = noResultLayout;
        this.noResultTxt = noResultTxt;
        this.incorrectSpellTxt = incorrectSpellTxt;
        this.stillTxt = stillTxt;
        this.listener = listener;
        this.dialogContext = dialogContext;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(final CharSequence searchKey, int start, int before, int count) {
        // "  ab " trims to 2 characters and only hides views; "abc" sends a request. KEYSEARCH
        // receives the text untrimmed.
        if (String.valueOf(searchKey).trim().length() >= 3) {
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("ID", AppState.getInstance().getMemberMatriID());
            params.put("TOKENID", AppState.getInstance().getMemberTokenID());
            params.put("APPTYPE", String.valueOf(Constants.APPTYPE));
            params.put("APPVERSION", String.valueOf(Constants.APPVERSIONCODE));
            params.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()));
            params.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
            params.put("SEARCHTYPE", searchType == 0 ? "ORG" : "EDU");
            params.put("KEYSEARCH", String.valueOf(searchKey));

            // The first argument is the member id, then "~", then the app version code.
            Call<OrgSearchResponse> call = apiInterface.getOrgInst(new StringBuilder()
                    .append(AppState.getInstance().getMemberMatriID()).append("~")
                    .append(Constants.APPVERSIONCODE)
                    .toString(), params);
            // Uses request id 1; each qualifying change enqueues its own request and callback.
            ApiClient.getInstance().enqueueRequest(call, new SearchResultCallback(this, searchKey), 1);
        } else {
            resultList.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
