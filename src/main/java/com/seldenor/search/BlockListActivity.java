/*
 * Loads one list, chosen by the "DiscoverCategory" extra, into a plain LinearLayout of inflated
 * rows. It does this once in onCreate and again after every removal. Every reply arrives in
 * onReceiveResult: the request code REMOVE marks a removal, and any other code is taken as a list
 * reply. The category field sets which request, title, empty text and button label are used
 * throughout.
 */
package com.seldenor.search;

import RetrofitBase.BmApiInterface;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import java.util.ArrayList;

import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.text.UiUtils;
import model.BaseResponse;
import model.ShortlistResponse;
import retrofit2.Response;

/**
 * The members the member has blocked (the advanced settings' entry, DiscoverCategory 1263) or
 * ignored (1311, IgnoreListActivity), as the server keeps them, each with a button that takes the
 * member off the list (unblock 1262, or the ignore delete).
 */
public class BlockListActivity extends BaseActivity implements ResultCallback {
    /**
     * Used as the request code for both removal calls. It differs from the load codes (the
     * category, 1263 or 1311), so onReceiveResult can tell a removal reply from a list reply.
     */
    private static final int REMOVE = 1262;
    private final BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * It defaults to 1263 when the extra is missing. Any value other than 1311 is treated as the
     * blocked list.
     */
    private int category;
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_member_list);
        category = getIntent().getIntExtra("DiscoverCategory", 1263);
        setToolbarTitle(getString(category == 1311 ? R.string.jc_ignored_members : R.string.jc_blocked_members));
        ((TextView) findViewById(R.id.settings_list_empty)).setText(category == 1311 ? R.string.jc_ignored_members_none : R.string.jc_blocked_members_none);
        list = findViewById(R.id.settings_list);
        load();
    }

    /**
     * Rebuilt for each request from appendMatriIdAndString with "~", followed by APPVERSIONCODE.
     */
    private String key() {
        StringBuilder builder = new StringBuilder();
        UiUtils.appendMatriIdAndString(builder, "~");
        return builder.append(Constants.APPVERSIONCODE).toString();
    }

    private void load() {
        String[] page = {"", "0", "100"};
        // The request code is the category itself, so the reply takes the list-building branch in
        // onReceiveResult.
        ApiClient.getInstance().enqueueRequest(category == 1311
                ? RetroApiCall.ignorelist(key(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1311, page)))
                : RetroApiCall.viewblockids(key(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1263, page))), this, category);
    }

    private void remove(String matriId) {
        // An ignore removal uses the named url "IGNORE_MULTIPLE_DELETE" with the ID alone. An
        // unblock uses 1262, with an empty first element before the ID.
        ApiClient.getInstance().enqueueRequest(category == 1311
                ? RetroApiCall.appdeleteignore(key(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("IGNORE_MULTIPLE_DELETE", new String[]{matriId})))
                : RetroApiCall.unblockfromVP(key(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1262, new String[]{"", matriId}))), this, REMOVE);
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        try {
            if (requestCode == REMOVE) {
                BaseResponse done = ApiClient.getInstance().parseBody(response, BaseResponse.class);
                Toast.makeText(this, getString(done.RESPONSECODE == 1 ? R.string.settings_removed_from_list : R.string.try_ltr), Toast.LENGTH_SHORT).show();
                // The list is reloaded from the server whatever the removal's result was, so the
                // rows always show the server's state rather than a local edit.
                load();
                return;
            }
            ShortlistResponse members = ApiClient.getInstance().parseBody(response, ShortlistResponse.class);
            // When the SHORTLISTEDIDS map is null, or has no "SHLSTID" key, entries is null and no
            // rows are built.
            ArrayList<ShortlistResponse.ShortlistEntry> entries = members.SHORTLISTEDIDS == null ? null : members.SHORTLISTEDIDS.get("SHLSTID");
            // The old rows are cleared first, so a reload after a removal does not append
            // duplicates.
            list.removeAllViews();
            if (entries != null) {
                for (ShortlistResponse.ShortlistEntry entry : entries) {
                    View row = LayoutInflater.from(this).inflate(R.layout.settings_member_row, list, false);
                    ((TextView) row.findViewById(R.id.settings_member_name)).setText(entry.PROFILE.NAME);
                    ((TextView) row.findViewById(R.id.settings_member_id)).setText(entry.PROFILE.MATRIID);
                    TextView button = row.findViewById(R.id.settings_member_remove);
                    button.setText(category == 1311 ? R.string.settings_unignore : R.string.settings_unblock);
                    // The lambda captures this entry, so each button removes its own row's member.
                    button.setOnClickListener(v -> remove(entry.PROFILE.MATRIID));
                    list.addView(row);
                }
            }
            // The empty text follows the rows actually added. For example, after the last member
            // is removed, the reload adds 0 rows and the text shows.
            findViewById(R.id.settings_list_empty).setVisibility(list.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            // Any failure, whether a parse error or a null PROFILE in an entry, ends in the same
            // toast as a network error.
            onReceiveError(requestCode, e.getMessage());
        }
    }

    @Override
    public void onReceiveError(int requestCode, String message) {
        Toast.makeText(this, getString(R.string.try_ltr), Toast.LENGTH_SHORT).show();
    }
}
