/*
 * Checks an auth key against the permission service off the main thread and publishes the outcome
 * as an AuthStatus through LiveData. startVerification sets STARTED synchronously. A single
 * background thread then POSTs the key in an authkey header, parses the JSON reply with Gson and
 * posts AUTHORIZED, NOT_AUTHORIZED or ERROR. Non-200 replies, malformed JSON and exceptions during
 * the request all end in ERROR.
 */
package co.quarofen.livenesscheck;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;

import app.network.HostOverride;
import app.selfie.liveness.AuthStatus;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class LivenessHelperViewModel extends ViewModel {

    private static final String TAG = "LivenessHelperViewModel";
    /**
     * Seeded with NOT_STARTED, so a new observer gets a value at once.
     */
    private MutableLiveData<AuthStatus> authStatusLiveData = new MutableLiveData<AuthStatus>(AuthStatus.NOT_STARTED);
    /**
     * One thread runs checks one at a time, in call order.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LiveData<AuthStatus> getAuthStatusLiveData() {
        return authStatusLiveData;
    }


    @SuppressLint("StaticFieldLeak")
    public void startVerification(String authKey) {
        // setValue must run on the main thread, which is why the background result uses postValue
        // instead.
        authStatusLiveData.setValue(AuthStatus.STARTED);
        executor.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    // ERROR is the default, so every branch that never reaches the permission
                    // check posts ERROR.
                    AuthStatus status = AuthStatus.ERROR;
                    URL url = new URL(HostOverride.url("https://permission.service.example/"));
                    HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    httpURLConnection.setRequestProperty("authkey", authKey);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.connect();
                    if (httpURLConnection.getResponseCode() == 200) {
                        BufferedReader in = new BufferedReader(new InputStreamReader((httpURLConnection.getInputStream())));
                        String line;
                        StringBuilder response = new StringBuilder();
                        while ((line = in.readLine()) != null) {
                            response.append(line).append("\n");
                        }
                        in.close();
                        try {
                            AuthResponse authResponse = (new Gson().fromJson(response.toString(), AuthResponse.class));

                            // Both the HTTP code and the JSON status field must be 200. The
                            // permission list must then contain photo-sdk for AUTHORIZED;
                            // otherwise the result is NOT_AUTHORIZED.
                            if (authResponse.getStatus() == 200) {
                                if (authResponse.getPermissions() != null) {

                                    if (authResponse.getPermissions().contains("photo-sdk")) {
                                        status = AuthStatus.AUTHORIZED;
                                        authStatusLiveData.postValue(status);
                                    } else {
                                        status = AuthStatus.NOT_AUTHORIZED;
                                        authStatusLiveData.postValue(status);
                                    }
                                } else {
                                    authStatusLiveData.postValue(status);
                                }
                            } else {
                                authStatusLiveData.postValue(status);
                            }
                        } catch (Exception e) {
                            authStatusLiveData.postValue(status);
                        }
                    } else {
                        authStatusLiveData.postValue(status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    authStatusLiveData.postValue((AuthStatus.ERROR));
                }
            }
        });
    }
}
