/*
 * Resolves the primary host and keeps the address in the shared ApiClient fields. It then sends
 * the given error report to the tracking endpoint with that address prefixed, ignoring the reply
 * and any failure. run performs a blocking DNS lookup, so it must run off the main thread;
 * reportNetworkError ensures this by starting it on its own thread.
 */
package app.network;

import RetrofitBase.BmApiInterface;

import model.BaseResponse;
import app.params.ApiUrlBuilder;

import com.seldenor.AppState;
import com.seldenor.common.Constants;

import java.net.InetAddress;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErrorReporter implements Runnable {
    public final String errorMessage;
    public final ApiClient apiClient;

    public ErrorReporter(ApiClient apiClient, String errorMessage) {
        this.apiClient = apiClient;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        String host = "";
        try {
            // If the lookup fails, host stays empty and the report is still sent.
            InetAddress addr = InetAddress.getByName("primary.portal.example");
            apiClient.resolvedHost = addr.getHostAddress();
            try {
                Pattern IPV4_PATTERN = Pattern.compile("(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])", Pattern.CASE_INSENSITIVE);
                Pattern IPV6_PATTERN = Pattern.compile("([0-9a-f]{1,4}:){7}([0-9a-f]){1,4}", Pattern.CASE_INSENSITIVE);
                IPV6_PATTERN.matcher(apiClient.resolvedHost);
                // Anything that is not an IPv4 address gets wrapped in brackets below
                apiClient.hostIsName = !IPV4_PATTERN.matcher(apiClient.resolvedHost).matches();
            } catch (PatternSyntaxException e) {
            }

            if (apiClient.hostIsName) {
                // InetAddress.toString gives the name/address form, so the bracketed text holds
                // the host name as well as the literal.
                apiClient.resolvedHost = "[" + addr + "]";
            }

            host = apiClient.resolvedHost;
        } catch (Exception e) {
            e.printStackTrace();
        }

        BmApiInterface apiService = apiClient.getLtRetrofit().create(BmApiInterface.class);

        ApiUrlBuilder apiUrlBuilder = new ApiUrlBuilder();

        // The member id and the host-prefixed message become URL parameters through
        // ApiUrlBuilder's ERROR_TRACKING entry.
        String url = apiUrlBuilder.buildUrl(
                "ERROR_TRACKING",
                new String[]{
                        AppState.getInstance().getMemberMatriID(),
                        "AKAMAIIP:" + host + "##" + errorMessage
                });

        // The token header is the member id and the app version joined by ~, without the repeated
        // id that refreshToken uses.
        String improvedToken = AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE;
        Call<BaseResponse> call = apiService.LtErrorCapture(improvedToken, Constants.constructApiUrlMap(url));
        // Fire-and-forget: neither outcome is acted on.
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Ignore
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Ignore
            }
        });
    }
}
