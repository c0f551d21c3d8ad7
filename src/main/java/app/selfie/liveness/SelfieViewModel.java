/*
 * Uploads a captured selfie, with the device SDK level as a second form field, and turns the
 * outcome into ViewState values on a LiveData. submitSelfie sets STARTED, checks connectivity,
 * builds a fresh OkHttp client and Retrofit service for that call and enqueues the upload; the
 * callbacks store the reply text and post SUCCESS, or post ERROR, TIMEOUT or NO_INTERNET. Callers
 * read getLivenessApiResponseString after they observe SUCCESS.
 */
package app.selfie.liveness;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import app.network.HostOverride;
import app.selfie.liveness.state.ViewState;
import co.quarofen.livenesscheck.SelfieUploadApi;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends the captured selfie for the liveness check (SelfieUploadApi, the auth key in the authkey
 * header as for the authorization request) and reports the upload through getStatusLiveData; on
 * SUCCESS the reply's JSON is in getLivenessApiResponseString. The reply's state is posted: Retrofit
 * calls back on its own thread where it has no Android main thread to call back on.
 */
public final class SelfieViewModel extends AndroidViewModel {

    /**
     * Exposed read-only through getStatusLiveData; holds no value until the first submitSelfie
     * call.
     */
    private final MutableLiveData<ViewState> statusLiveData = new MutableLiveData<>();
    /**
     * Null until a successful reply; a later failed upload leaves the previous reply here.
     */
    private String livenessApiResponseString;

    public SelfieViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ViewState> getStatusLiveData() {
        return statusLiveData;
    }

    public String getLivenessApiResponseString() {
        return livenessApiResponseString;
    }

    /**
     * Call on the main thread: STARTED and NO_INTERNET go through setValue, which LiveData rejects
     * off the main thread.
     */
    public void submitSelfie(String authKey, MultipartBody.Part image) {
        statusLiveData.setValue(ViewState.STARTED);
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network, so the upload is skipped and
        // NO_INTERNET reported.
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (networkInfo == null || !networkInfo.isConnected()) {
            statusLiveData.setValue(ViewState.NO_INTERNET);
            return;
        }
        // A connect over 30 s or a read or write over 60 s makes onFailure receive a
        // SocketTimeoutException, which is reported as TIMEOUT.
        OkHttpClient client = HostOverride.apply(new OkHttpClient.Builder())
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("authkey", authKey).build()))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        SelfieUploadApi api = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(SelfieUploadApi.class);
        // Sends the device API level as text, e.g. "34" on API 34, alongside the image part.
        MultipartBody.Part sdkVersion = MultipartBody.Part.createFormData("sdk_version", String.valueOf(Build.VERSION.SDK_INT));
        api.uploadSelfie(sdkVersion, image).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A 2xx reply with no body is reported as ERROR, the same as a non-2xx reply.
                if (response.isSuccessful() && response.body() != null) {
                    // Stored before SUCCESS is posted, so an observer reacting to SUCCESS finds
                    // the reply already in place.
                    livenessApiResponseString = response.body().toString();
                    statusLiveData.postValue(ViewState.SUCCESS);
                } else {
                    statusLiveData.postValue(ViewState.ERROR);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // SocketTimeoutException is a subclass of IOException, so it must be tested first
                // or timeouts would show as NO_INTERNET.
                if (t instanceof SocketTimeoutException) {
                    statusLiveData.postValue(ViewState.TIMEOUT);
                } else if (t instanceof IOException) {
                    statusLiveData.postValue(ViewState.NO_INTERNET);
                } else {
                    statusLiveData.postValue(ViewState.ERROR);
                }
            }
        });
    }
}
