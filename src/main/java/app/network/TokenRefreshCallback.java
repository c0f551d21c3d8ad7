/*
 * Handles the reply to the token refresh started by ApiClient.refreshToken. It stores the new
 * token in preferences and AppState, swaps it into the TOKENID parameter parsed from the original
 * URL, and replays the request against the query-free recall endpoint. Outcomes go to the caller's
 * ResultCallback under the original request id, with code "1" for failures.
 */
package app.network;

import RetrofitBase.BmApiInterface;

import model.BaseResponse;
import app.prefs.PreferenceHelper;

import com.seldenor.AppState;
import com.seldenor.common.Constants;

import androidx.collection.ArrayMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenRefreshCallback implements Callback<BaseResponse> {
    public final String originalUrl;
    public final BmApiInterface apiService;
    public final String recallEndpoint;
    public final ResultCallback resultCallback;
    public final int requestId;

    public TokenRefreshCallback(
            ApiClient apiClient,
            String originalUrl,
            BmApiInterface apiService,
            String recallEndpoint,
            ResultCallback resultCallback,
            int requestId) {
        this.originalUrl = originalUrl;
        this.apiService = apiService;
        this.recallEndpoint = recallEndpoint;
        this.resultCallback = resultCallback;
        this.requestId = requestId;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // A failed refresh ends the request with code "1".
        resultCallback.onReceiveError(requestId, "1");
        call.cancel();
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Any failure after this point, including a null body, is reported to the caller with
        // code "1".
        if (response != null) {
            // A null response object reports nothing to the caller.
            try {
                BaseResponse tokenResponse = response.body();
                // The parameters come from the full original URL, so every other query value is
                // resent unchanged.
                ArrayMap<String, String> constructApiParams = Constants.constructApiUrlMap(originalUrl);

                // Change the tokenId in the params
                constructApiParams.remove("TOKENID");
                constructApiParams.put("TOKENID", tokenResponse.TOKEN);

                // Saved before the replay, so later requests already carry the new token.
                new PreferenceHelper("RememberPassword").putSecondaryValue("User_Token", tokenResponse.TOKEN);
                AppState.getInstance().TOKENID = tokenResponse.TOKEN;
                Call recallTokenCall = apiService.getRecallJsonAPI(
                        recallEndpoint, constructApiParams);
                recallTokenCall.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The replayed reply is passed on without checking its status or ERRCODE,
                        // so an expired token here triggers no second refresh. The body is a
                        // String, which ApiClient.parseBody converts.
                        resultCallback.onReceiveResult(requestId, response, originalUrl);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        resultCallback.onReceiveError(requestId, "1");
                        call.cancel();
                    }
                });
            } catch (Exception e) {
                resultCallback.onReceiveError(requestId, "1");
            }
        }
    }
}
