/*
 * Builds the assisted-service page from its layout. A tap on the in-touch text logs an analytics
 * event and queues one lead request through ApiClient, with this fragment as the callback. The
 * reply comes back to onReceiveResult under request id 1307, which swaps the two text views and
 * shows a toast. Errors are ignored.
 */
package com.seldenor.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;

import RetrofitBase.BmApiInterface;
import app.model.GenericResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.text.UiUtils;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The "ASSISTED SERVICE" page of ServicesActivity (a fragment despite its name). "Get in touch"
 * sends the assisted-service lead (apppromolead, promo code 1; the elite page sends 2), and on
 * RESPONSECODE 1 / ERRCODE 0 the button gives way to the interest-shown text.
 */
public class AssistedDetailActivity extends Fragment implements ResultCallback {

    /**
     * Sent as the single buildUrl value for "assisted", which tells this lead apart from other
     * promo leads.
     */
    private static final int PROMO_ASSISTED = 1;

    private TextView interestText;
    private TextView inTouchText;

    /**
     * Only "source" is read back here, as the analytics label; "someInt" and "someTitle" are
     * stored alongside it.
     */
    public static AssistedDetailActivity newInstance(int page, String title, String source) {
        AssistedDetailActivity fragment = new AssistedDetailActivity();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assisted_service, container, false);
        inTouchText = view.findViewById(R.id.txt_intouch);
        interestText = view.findViewById(R.id.interest_text);
        inTouchText.setOnClickListener(v -> {
            String source = getArguments() != null ? getArguments().getString("source") : null;
            // With no arguments or an empty source the label is "Assisted-Getintouch"; a source
            // such as "Banner" is sent as it is.
            AnalyticsManager.sendEvent(GAVariables.CATEGORY_SERVICES, "AssistedService",
                    source != null && !source.isEmpty() ? source : "Assisted-Getintouch");
            StringBuilder builder = new StringBuilder();
            // The key is what appendMatriIdAndString leaves in the builder with "~", followed by
            // APPVERSIONCODE.
            UiUtils.appendMatriIdAndString(builder, "~");
            BmApiInterface api = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
            Call<GenericResponse> call = api.apppromolead(builder.append(Constants.APPVERSIONCODE).toString(),
                    Constants.constructApiUrlMap(new ApiUrlBuilder()
                            .buildUrl("assisted", new String[]{String.valueOf(PROMO_ASSISTED)})));
            // 1307 is the id that onReceiveResult checks, and each tap queues another request.
            ApiClient.getInstance().enqueueRequest(call, this, 1307);
        });
        return view;
    }

    @Override
    public void onReceiveResult(int requestId, Response result, String message) {
        // A null response, or a fragment no longer attached to an activity, is dropped, so the
        // toast and the views are not touched.
        if (result == null || getActivity() == null) {
            return;
        }
        try {
            GenericResponse response = ApiClient.getInstance().parseBody(result, GenericResponse.class);
            // Any other code leaves the button in place so the member can tap again. A parse
            // failure lands in the catch.
            if (requestId == 1307 && response.RESPONSECODE == 1 && response.ERRCODE == 0) {
                inTouchText.setVisibility(View.GONE);
                interestText.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), R.string.fd_interest_shown, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveError(int requestId, String error) {
    }
}
