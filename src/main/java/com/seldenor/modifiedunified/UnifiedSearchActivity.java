/*
 * Runs a member search from the mailbox and lists the matches. onCreate binds
 * UnifiedSearchViewModel and gives it two callbacks: close finishes the activity, and search shows
 * the loader and queues one mailboxsearch request with this activity as its ResultCallback.
 * onReceiveResult or onReceiveError then hides the loader and either refills the list behind the
 * adapter or sets the view model's noResultMsg.
 */
package com.seldenor.modifiedunified;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldenor.MailBoxActionUtil;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityUnifiedSearchBinding;
import com.seldenor.model.api.entity.MailBoxParser;
import com.seldenor.model.api.entity.MailBoxRecord;
import com.seldenor.view.mailbox.MailBoxItemAdapter;

import java.util.ArrayList;

import RetrofitBase.BmApiInterface;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.text.UiUtils;
import retrofit2.Response;

/**
 * Searches the mailbox by name or member ID (the mailbox's search icon): the keyword of
 * UnifiedSearchViewModel goes to mailboxsearch (ApiUrlBuilder "MAIL_BOX_SEARCH"); the members found
 * show as mailbox rows, and a row opens the conversation with that member. No match shows the
 * server's message.
 */
public class UnifiedSearchActivity extends AppCompatActivity implements ResultCallback, MailBoxItemAdapter.OnItemClickListener {

    /**
     * Request id sent with each search and handed back as apiId; the callbacks below do not branch
     * on it.
     */
    static final int SEARCH = 1402;

    private ActivityUnifiedSearchBinding binding;
    private final UnifiedSearchViewModel viewModel = new UnifiedSearchViewModel();
    /**
     * The list handed to the adapter; each response clears and refills this same object, then
     * notifies the adapter.
     */
    private final ArrayList<MailBoxRecord> found = new ArrayList<>();
    private MailBoxItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_unified_search);
        binding.setViewModel(viewModel);
        binding.pbLoader.setVisibility(View.GONE);
        adapter = new MailBoxItemAdapter(this, found, this);
        binding.rvProfiles.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProfiles.setAdapter(adapter);
        viewModel.onCloseListener = this::finish;
        viewModel.onSearchListener = keyword -> {
            binding.pbLoader.setVisibility(View.VISIBLE);
            StringBuilder token = new StringBuilder();
            // The token is what UiUtils.appendMatriIdAndString writes with "~", followed by
            // Constants.APPVERSIONCODE; the keyword, already trimmed and non-empty, follows
            // "^SEARCHKEY=" in the MAIL_BOX_SEARCH parameters.
            UiUtils.appendMatriIdAndString(token, "~");
            ApiClient.getInstance().enqueueRequest(ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class)
                    .mailboxsearch(token.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(
                            new ApiUrlBuilder().buildUrl("MAIL_BOX_SEARCH", "^SEARCHKEY=" + keyword))), this, SEARCH);
        };
    }

    @Override
    public void onReceiveResult(int apiId, Response response, String apiUrl) {
        binding.pbLoader.setVisibility(View.GONE);
        // Clearing first means a failed parse ends with an empty list, not the previous search's
        // rows.
        found.clear();
        try {
            // A null parse result fails on the next line and, like a parse exception, lands in the
            // catch, which shows the retry message.
            MailBoxParser result = ApiClient.getInstance().parseBody(response, MailBoxParser.class);
            // Example: code 1 with three records fills three rows and blanks the message; any
            // other code, or a missing record list, leaves the list empty and shows the server's
            // OUTPUTMESSAGE.
            if (result.RESPONSECODE == 1 && result.getRECORDLIST() != null) found.addAll(result.getRECORDLIST());
            viewModel.noResultMsg.set(found.isEmpty() ? result.getOUTPUTMESSAGE() : "");
        } catch (Exception e) {
            viewModel.noResultMsg.set(getString(R.string.pls_try_agian));
        }
        adapter.setTotalCount(found.size());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReceiveError(int apiId, String errorCode) {
        binding.pbLoader.setVisibility(View.GONE);
        // An error leaves found untouched, so rows from an earlier search stay visible under the
        // retry message.
        viewModel.noResultMsg.set(getString(R.string.pls_try_agian));
    }

    /** A row found opens the conversation with that member. */
    @Override
    public void onAdapItemClick(View view, int position, MailBoxRecord profile, int itemId, ImageView profileImage) {
        // Rows without a COMMUNICATIONACTION ignore the tap.
        if (profile.getCOMMUNICATIONACTION() != null) MailBoxActionUtil.Companion.getINSTANCE().InvokeThreadView(this, position, profile, profileImage, 0);
    }

    @Override
    public void onLongClick(View view, int position) {
    }

    @Override
    public void unBlockProfile(int position) {
    }

    @Override
    public void openPopupHighlight() {
    }

    @Override
    public void identityBannerReadTrack(int position) {
    }

    @Override
    public void assistSerVice() {
    }

    @Override
    public void onEndOfResultClick() {
    }
}
