package com.seldenor.modifiedunified;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityUnifiedSearchBinding;
import com.seldenor.databinding.VhUnifiedSearchBinding;
import com.seldenor.model.api.entity.MailBoxParser;
import com.seldenor.model.api.entity.MailBoxRecord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import RetrofitBase.BmApiInterface;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import retrofit2.Response;

/**
 * Searches the mailbox by name or member ID (opened from the mailbox tab's search icon): the
 * members the member has communicated with whose name or ID holds the keyword (MAIL_BOX_SEARCH);
 * a row opens the conversation with that member.
 */
public class UnifiedSearchActivity extends AppCompatActivity implements ResultCallback {

    private static final int REQUEST_SEARCH = 1031;

    private ActivityUnifiedSearchBinding binding;
    private final UnifiedSearchViewModel viewModel = new UnifiedSearchViewModel();
    private final List<MailBoxRecord> found = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            VhUnifiedSearchBinding row = VhUnifiedSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecyclerView.ViewHolder(row.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MailBoxRecord record = found.get(position);
            ((TextView) holder.itemView.findViewById(R.id.unified_search_name)).setText(record.getPROFILE().getNAME() + " (" + record.getPROFILE().getMATRIID() + ")");
            ((TextView) holder.itemView.findViewById(R.id.unified_search_heading)).setText(record.getCOMACTIONHEADING());
            holder.itemView.setOnClickListener(v -> openConversation(record, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return found.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_unified_search);
        binding.setViewModel(viewModel);
        viewModel.onCloseListener = this::finish;
        viewModel.onSearchListener = this::search;
        binding.pbLoader.setVisibility(View.GONE);
        binding.rvProfiles.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProfiles.setAdapter(adapter);
    }

    private void search(String keyword) {
        found.clear();
        adapter.notifyDataSetChanged();
        if (!Config.getInstance().isNetworkAvailable()) {
            viewModel.noResultMsg.set(getString(R.string.check_network_connection));
            return;
        }
        binding.pbLoader.setVisibility(View.VISIBLE);
        BmApiInterface api = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
        ApiClient.getInstance().enqueueRequest(api.mailboxsearch(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MAIL_BOX_SEARCH", "^SEARCHKEY=" + keyword))), this, REQUEST_SEARCH);
    }

    @Override
    public void onReceiveResult(int apiId, Response response, String apiUrl) {
        binding.pbLoader.setVisibility(View.GONE);
        try {
            MailBoxParser result = ApiClient.getInstance().parseBody(response, MailBoxParser.class);
            if (result == null || result.RESPONSECODE != 1) {
                viewModel.noResultMsg.set(getString(R.string.try_ltr));
            } else if (result.getRECORDLIST() == null || result.getRECORDLIST().isEmpty()) {
                viewModel.noResultMsg.set(result.getOUTPUTMESSAGE() == null || result.getOUTPUTMESSAGE().isEmpty() ? getString(R.string.unified_search_none) : result.getOUTPUTMESSAGE());
            } else {
                found.addAll(result.getRECORDLIST());
                adapter.notifyDataSetChanged();
            }
        } catch (IOException e) {
            viewModel.noResultMsg.set(getString(R.string.try_ltr));
        }
    }

    @Override
    public void onReceiveError(int apiId, String errorCode) {
        binding.pbLoader.setVisibility(View.GONE);
        viewModel.noResultMsg.set(getString(R.string.try_ltr));
    }

    /** The conversation with the member of a row, as the mailbox's search opens it. */
    private void openConversation(MailBoxRecord record, int position) {
        Intent intent = new Intent(this, UniMoreConversationActivity.class);
        intent.putExtra("MatriId", record.getPROFILE().getMATRIID());
        intent.putExtra("FromUnifiedSearch", true);
        intent.putExtra("position", position);
        intent.putExtra("Member_Name", record.getPROFILE().getNAME());
        intent.putExtra("fromWhichActivity", 1030);
        intent.putExtra("UnifiedPhotoProtected", "NO");
        startActivity(intent);
    }
}
