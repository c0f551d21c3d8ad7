/*
 * Lets the member name the search on screen and posts it to the server. onCreate reads the
 * search's criteria from the intent. The save button checks the name, builds the parameter map
 * from those criteria plus SEARCHNAME, and enqueues the call with this activity as its callback. A
 * reply that parses with RESPONSECODE 1 closes the dialog with RESULT_OK. Any other reply, or a
 * network error, shows a failure toast and leaves the dialog open for another try.
 */
package com.seldenor.search;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.seldenor.R;
import com.seldenor.common.Constants;

import java.util.Map;

import RetrofitBase.BmApiInterface;
import app.model.PaymentConfigs;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.text.UiUtils;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Saves the search being shown under a name the member types. Started by SearchActivity with the
 * search URL in the "SaveSearch" extra (request code 1018); the search's parameters are posted to
 * appsavesearch.php with SEARCHNAME, and RESULT_OK is set once the server accepts it.
 */
public class SaveSearchDialog extends Activity implements ResultCallback {

    /**
     * Id of the save call, handed back as apiId; only this one request is made, so the callbacks
     * do not check it.
     */
    private static final int REQUEST_SAVE_SEARCH = 1018;

    private EditText searchName;
    private String searchUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_search_dialog);
        searchUrl = getIntent().getStringExtra("SaveSearch");
        searchName = findViewById(R.id.search_name_txt);
        findViewById(R.id.cancel).setOnClickListener(v -> finish());
        findViewById(R.id.save_search_txt).setOnClickListener(v -> saveSearch());
    }

    private void saveSearch() {
        String name = searchName.getText().toString().trim();
        // A blank or all-space name is refused before any request, since trim() leaves it empty.
        if (name.isEmpty()) {
            Toast.makeText(this, R.string.fd_save_search_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Prefixes '?' to the stored criteria before constructApiUrlMap builds the map: "A=1&B=2"
        // becomes "?A=1&B=2". A missing extra gives an empty string.
        Map<String, String> params = Constants.constructApiUrlMap(searchUrl == null ? "" : "?" + searchUrl);
        params.put("SEARCHNAME", name);
        StringBuilder builder = new StringBuilder();
        // The first argument of the call is appendMatriIdChar's text with the '~' separator,
        // followed by APPVERSIONCODE.
        UiUtils.appendMatriIdChar(builder, '~');
        BmApiInterface api = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
        Call<PaymentConfigs> call = api.appsavesearch_1(builder.append(Constants.APPVERSIONCODE).toString(), params);
        ApiClient.getInstance().enqueueRequest(call, this, REQUEST_SAVE_SEARCH);
    }

    @Override
    public void onReceiveResult(int apiId, Response response, String apiUrl) {
        PaymentConfigs result = null;
        try {
            // A body that fails to parse leaves result null and is reported below as a failure.
            result = ApiClient.getInstance().parseBody(response, PaymentConfigs.class);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        // Only RESPONSECODE 1 counts as saved; RESULT_OK tells the caller the search was stored.
        if (result != null && result.RESPONSECODE == 1) {
            Toast.makeText(this, R.string.fd_save_search_saved, Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, R.string.fd_save_search_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReceiveError(int apiId, String errorCode) {
        // The typed name stays in the field, so the member can tap save again.
        Toast.makeText(this, R.string.fd_save_search_failed, Toast.LENGTH_SHORT).show();
    }
}
