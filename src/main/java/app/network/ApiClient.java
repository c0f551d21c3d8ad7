/*
 * Single shared network client that builds cached Retrofit instances for several hosts. Each runs
 * on an OkHttp client that adds a Basic Authorization header chosen by server type, with a timeout
 * that can come from preferences. enqueueRequest first resets daily preference values when the
 * date has changed, then sends the call and turns outcomes into a ResultCallback result or an
 * error code: "1" for failures, "2" for HTTP or server errors, "3" for a null body. Failed calls
 * are cloned and resent while the retry counters allow, and network failures are reported on a
 * background thread through ErrorReporter. Server codes 61 and 70 go to refreshToken, whose
 * TokenRefreshCallback fetches a new token and replays the request.
 */
package app.network;

import RetrofitBase.BmApiInterface;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.widget.Toast;

import model.BaseResponse;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.FeedBack;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.LogoutActivity;
import com.seldenor.login.SplashScreen;
import com.seldenor.viewprofile.CommonErrorMsgActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.TlsVersion;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /** Replies reach the callers on the main thread, as Retrofit delivers them on Android. */
    private static final java.util.concurrent.Executor MAIN_THREAD = r -> new android.os.Handler(android.os.Looper.getMainLooper()).post(r);

    /**
     * Holds the last non-200 HTTP status, starting at 0; showErrorScreen case 2 reads it later, so
     * it can hold a value from an earlier request.
     */
    public static int lastErrorCode = 0;
    /**
     * Assigned only in getInstance, so the failure and response handlers that use it rely on
     * getInstance having run before a reply arrives.
     */
    public static ExceptionTrack exceptionTracker;
    /**
     * Calls registered here can be cancelled together through cancelAllCalls.
     */
    public static List<Call> activeCalls = new ArrayList<Call>();
    /**
     * Retrofit instances, one per base URL, created by their getters on first use; some getters
     * rebuild theirs while a splash-screen timer flag is set.
     */
    public Retrofit appRetrofit = null;
    public Retrofit ngRetrofit = null;
    public Retrofit ltRetrofit = null;
    public Retrofit spareRetrofit1 = null;
    public Retrofit spareRetrofit2 = null;
    public Retrofit mgRetrofit = null;

    /**
     * These counters are reset at the start of every enqueueRequest and live on the single shared
     * instance, so every request in flight reads and bumps the same two values.
     */
    public int retryCount = 0;
    public int nodeRetryCount = 0;
    /**
     * Written by ErrorReporter after its DNS lookup: resolvedHost holds the address text, and
     * hostIsName is true when that text is not an IPv4 address.
     */
    public boolean hostIsName = false;
    public String resolvedHost = "";

    /**
     * Also refreshes the shared exception tracker on every call, then returns the one instance.
     */
    public static ApiClient getInstance() {
        exceptionTracker = ExceptionTrack.getInstance();
        return InstanceHolder.INSTANCE;
    }

    /**
     * Enqueues a request with the retrofit client.
     *
     * @param call      Call request with strong type.
     * @param callback  Callback to notify with the response or error.
     * @param requestId Request Id of the service.
     */
    @SuppressWarnings("unchecked")
    public void enqueueRequest(Call call, final ResultCallback callback, final int requestId) {
        if (Constants.NOTIFICATION_TYPE == 79) // Allow the call once even without a network connection
        {
            Constants.NOTIFICATION_TYPE = 0;
        } else {
            // Without a network the method returns silently, and the callback gets neither a
            // result nor an error.
            if (!Config.getInstance().isNetworkAvailable()) {
                return;
            }
        }

        String fullUrl = Constants.strApiurl;
        Uri uriWithoutQuery = Uri.parse(fullUrl);
        String apiUrl = Constants.strApiurl;

        String recallUrl = uriWithoutQuery.getScheme() + "://" + uriWithoutQuery.getHost() + uriWithoutQuery.getPath();
        // Reset the retry counters for this request
        retryCount = 0;
        nodeRetryCount = 0;
        String currentlastLoginDate = "";
        String existingLastLoginDate = "";
        long CURRENTDATE_EPOCH = 0;
        int EXISTINGDATE_EPOCH = 0;
        // Reset the daily values when the date has changed since the last call
        try {
            // Runs only once a member id is set. Days are compared as the strings
            // Constants.convertDate gives for epoch seconds, and a stored 0 leaves the stored-day
            // string empty.
            if (!AppState.getInstance().getMemberMatriID().equalsIgnoreCase("")) {
                CURRENTDATE_EPOCH = System.currentTimeMillis() / 1000L;
                currentlastLoginDate = Constants.convertDate(String.valueOf(CURRENTDATE_EPOCH));
                EXISTINGDATE_EPOCH = (int) new PreferenceHelper().getValueOrDefault("LASTLOGINDATE", 0);
                if (EXISTINGDATE_EPOCH != 0) {
                    existingLastLoginDate = Constants.convertDate(String.valueOf(EXISTINGDATE_EPOCH));
                }
                if (!existingLastLoginDate.equals(currentlastLoginDate)) {
                    // Today is stamped first, so later requests on the same day skip this block.
                    // The preference resets, the user status call and the RTC id removal therefore
                    // run once per change of day.
                    new PreferenceHelper().putValue("LASTLOGINDATE", (int) CURRENTDATE_EPOCH);
                    new PreferenceHelper().putValue("DAILY6VISIT", "0");
                    new PreferenceHelper().putValue("DAILY6PROMOSHOWN", "0");
                    new PreferenceHelper().putValue("MATCHOFTHEDAY_VIEWD", 0);
                    new PreferenceHelper().putValue("PAID_MATCHES", 1);
                    new PreferenceHelper().putValue("MATCHOFTHEDAY_ID", null);
                    new PreferenceHelper().putValue("CALLAPIONCE", 0);
                    new PreferenceHelper().putValue("PORTFOLIOCALL", "0");
                    HomeScreen.callUserStatus();
                    Constants.removeRtcIdValues();
                }

                // Reset the horoscope upload availability an hour after the stored upload time
                if ((long) new PreferenceHelper("RememberPassword").getValueOrDefault("UploadHoroScope_CurrentTime", 0) != 0L) {
                    // Example: a stored time of 1000 and a current time of 4700 differ by 3700
                    // seconds, which is over the 3600-second hour, so availability goes back to 0.
                    if (CURRENTDATE_EPOCH - ((Long) new PreferenceHelper("RememberPassword").getValueOrDefault("UploadHoroScope_CurrentTime", 0)) > 3600) {
                        new PreferenceHelper("RememberPassword").putValue("UploadHoroScope_available", 0);
                    }
                }

            }
        } catch (Exception e) {
        }

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                try {
                    System.out.println("RETROFAILURE" + t + "@--@" + requestId);
                    // This is the configured retry limit, 0 when unset; at 0 the first branch
                    // never retries.
                    int tReTryAttempt = (int) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("RETRORETRYATTEMPT", 0);
                    // First retry branch: taken while under the limit, for the listed ids, or for
                    // any id that fails with an unknown host, a timeout or a TLS handshake error.
                    if (retryCount < tReTryAttempt && (
                            (requestId == 1001) ||
                                    (requestId == 1237) ||
                                    (requestId == 1014) ||
                                    (requestId == 1013) ||
                                    (requestId == 1345) ||
                                    (requestId == 1360) ||
                                    (requestId == 1125) ||
                                    (requestId == 1126) ||
                                    (requestId == 1225) ||
                                    (t instanceof UnknownHostException) ||
                                    (t instanceof SocketTimeoutException) ||
                                    (t instanceof SSLHandshakeException))) {
                        // These ids are excluded from retry; the callback gets code "1".
                        if ((requestId == 1346) ||
                                (requestId == 1348) ||
                                (requestId == 1356)) {
                            callback.onReceiveError(requestId, "1");
                            call.cancel();
                            return;
                        }
                        retryCount++;
                        Toast.makeText(BmAppstate.getInstance().getContext(), "Unable to connect. Trying to reconnect now.", Toast.LENGTH_SHORT).show();
                        exceptionTracker.TrackFailure(false, t, Integer.toString(requestId), apiUrl);
                        reportNetworkError(ApiClient.this, apiUrl, requestId, t);
                        // A Retrofit call can run only once, so a clone is resent with this same
                        // callback, and retryCount grows across attempts. For example, a limit of
                        // 2 allows the first send plus two resends before the later branches are
                        // reached.
                        call.clone().enqueue(this);
                    } else if (nodeRetryCount < 1 && ((requestId == 1186) ||
                            (requestId == 1006) ||
                            (requestId == 1007) ||
                            (requestId == 1010) ||
                            (requestId == 1009) ||
                            (requestId == 1225))) {
                        if ((t instanceof UnknownHostException) ||
                                (t instanceof SocketTimeoutException) ||
                                (t instanceof SSLHandshakeException)) {
                            nodeRetryCount++;
                            Toast.makeText(BmAppstate.getInstance().getContext(), "Unable to connect. Trying to reconnect now.", Toast.LENGTH_SHORT).show();
                            exceptionTracker.TrackFailure(false, t, Integer.toString(requestId), apiUrl);
                            reportNetworkError(ApiClient.this, apiUrl, requestId, t);
                            call.clone().enqueue(this);
                        } else {
                            callback.onReceiveError(requestId, "1");
                            call.cancel();
                        }
                    } else {
                        // Final failure: network-type errors are reported except for the three
                        // excluded ids, and the caller always gets code "1".
                        if ((requestId != 1346) && (requestId != 1348) && (requestId != 1356) &&
                                ((t instanceof UnknownHostException) ||
                                        (t instanceof SocketTimeoutException) ||
                                        (t instanceof SSLHandshakeException))) {
                            reportNetworkError(ApiClient.this, apiUrl, requestId, t);
                        }

                        callback.onReceiveError(requestId, "1");
                        call.cancel();
                    }
                } catch (Exception e) {
                    // Exceptions from this handler or from the callback are printed and dropped,
                    // and the callback may then receive nothing.
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {

                    // A null body gives code "3" with a network-problem report. A body that is
                    // present must be a BaseResponse, because the casts below assume it.
                    if (response.body() != null  && response.body() != "") {
                        if (response.code() == 200) {

                            if (((BaseResponse) response.body()).ERRCODE == 61 || ((BaseResponse) response.body()).ERRCODE == 70) {
                                // Expired-token codes get no callback here; refreshToken later
                                // delivers the replayed result, or an error, to the same callback.
                                refreshToken(ApiClient.this, apiUrl, recallUrl, callback, requestId);
                            } else if (((BaseResponse) response.body()).ERRCODE == 500) {

                                // ERRCODE 500 and 501 both give code "2" but log different
                                // analytics events. 666 opens the logout screen, and the callback
                                // gets nothing.
                                showErrorScreen(ApiClient.this, requestId, 2);
                                callback.onReceiveError(requestId, "2");
                            } else if (((BaseResponse) response.body()).ERRCODE == 501) {
                                showErrorScreen(ApiClient.this, requestId, 3);
                                callback.onReceiveError(requestId, "2");
                            } else if (((BaseResponse) response.body()).ERRCODE == 666) {
                                showErrorScreen(ApiClient.this, requestId, 4);
                            } else {
                                callback.onReceiveResult(requestId, response, apiUrl);
                                if (requestId == 1032) {
                                    Config.getInstance().saveShortList2EIDate();
                                }
                            }

                        } else {
                            // Any non-200 status lands here. It is logged under analytics code 500
                            // whatever the real status is, and kept in lastErrorCode for
                            // showErrorScreen.
                            lastErrorCode = response.code();
                            AnalyticsManager.sendErrorCode(500, lastErrorCode + " - " + Constants.strApiurl + " - " + requestId, "API Error");
                            callback.onReceiveError(requestId, "2");
                            if (((requestId == 1001) || (requestId == 1014) ||
                                    (requestId == 1030) || (requestId == 1270))) {
                                // Only these ids also get the full-screen connectivity message.
                                showErrorScreen(ApiClient.this, requestId, 1);
                            }

                            call.cancel();
                        }
                    } else {
                        callback.onReceiveError(requestId, "3");
                        Config.getInstance().reportNetworkProblem(new int[]{requestId});
                        call.cancel();
                    }
                } catch (Exception e) {
                    // Exceptions are only logged with the request id; the callback is not told.
                    exceptionTracker.TrackLog(e, requestId);
                }
            }
        });
    }

    /**
     * Builds the OkHttp client for one server type: getAppRetrofit passes 1, getLtRetrofit 2,
     * getNgRetrofit 3 and getMgRetrofit 4.
     */
    public final OkHttpClient createHttpClient(int serverType) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // The connect, read and write timeout is 60 seconds unless RetroTimerFlag is 1, in which
        // case RETROFIT_TIMER from preferences is used. The flag is then cleared, so later clients
        // fall back to 60 until it is set again.
        int retTimerVal = 60;
        try {
            if (SplashScreen.RetroTimerFlag == 1)
                retTimerVal = (int) new PreferenceHelper().getValueOrDefault("RETROFIT_TIMER", 60);
            else
                retTimerVal = 60;
            SplashScreen.RetroTimerFlag = 0;
        } catch (Exception ignore) {
        }
        httpClient.
                addInterceptor(new Interceptor() {

                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();
                        // Request customization: add request headers
                        HttpUrl originalHttpUrl = original.url();

                        HttpUrl url = originalHttpUrl.newBuilder()
                                .build();

                        String credentials = "";
                        // Type 2 sends an empty user and password; unlisted types keep an empty
                        // credential string.
                        switch (serverType) {
                            case 1:
                                credentials = "GUEST_API_USER:GUEST_API_PASSWORD";
                                break;
                            case 2:
                                credentials = ":";
                                break;
                            case 3:
                            case 4:
                                credentials = "NODE_API_USER:NODE_API_PASSWORD";
                                break;
                        }

                        // NO_WRAP stops Base64 from adding a line break, which would corrupt the
                        // header value. For example, credentials "u:p" give "Basic dTpw".
                        String authString = "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);

                        // addHeader appends, so a header of the same name already on the request
                        // is kept alongside these.
                        Request.Builder requestBuilder = original.newBuilder()
                                .addHeader("Authorization", authString)
                                .addHeader("User-Agent", "android")
                                .method(original.method(), original.body())
                                .url(url);
                        Request request = requestBuilder.build();
                        return chain.proceed(request);
                    }
                }).connectTimeout(retTimerVal, TimeUnit.SECONDS).readTimeout(retTimerVal, TimeUnit.SECONDS).
                writeTimeout(retTimerVal, TimeUnit.SECONDS);
        return HostOverride.apply(applyLegacyTls(httpClient)).build();
    }

    public static OkHttpClient.Builder applyLegacyTls(OkHttpClient.Builder httpClient) {
        // Applies only below API 22. Those devices have TLS 1.2 but do not enable it by default,
        // so a TLS 1.2 context and explicit connection specs are installed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1)

        {
            try {
                // Enable TLS 1.2 on older Android versions

                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, null, null);

                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                // OkHttp needs the X509TrustManager that goes with the socket factory. Anything
                // other than a single default one throws, and through the catch below leaves the
                // builder unchanged.
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
                }
                X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

                httpClient.sslSocketFactory(new TlsSocketFactory(sc.getSocketFactory()), trustManager);

                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();

                // Specs are offered in this order: COMPATIBLE_TLS is the fallback, and CLEARTEXT
                // lets plain http URLs still work.
                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);

                httpClient.connectionSpecs(specs);
            } catch (Exception exc) {
            }
        }

        return httpClient;
    }

    /**
     * Case 1 starts the connectivity error screen, cases 2 and 3 only send analytics, and case 4
     * opens logout; any other value does nothing.
     */
    public static void showErrorScreen(ApiClient apiClient, int requestId, int errorMsg) {

        switch (errorMsg) {

            case 1: //NO CONNECTIVITY
                Intent intent = new Intent(BmAppstate.getInstance().getContext(), CommonErrorMsgActivity.class);
                // NEW_TASK is required because the activity is started from the application
                // context, not from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("NOCONNECTIVITY", "1");
                intent.putExtra("COMMON_ERROR_MSG", BmAppstate.getInstance().getContext().getString(R.string.common_error_msg));
                intent.putExtra("SERVER_PROB", "SERVER_PROB");
                BmAppstate.getInstance().getContext().startActivity(intent);
                break;
            case 2: //API failure 500
                // Login URLs also carry the member id. lastErrorCode here is whatever the last
                // non-200 status was, because ERRCODE 500 arrives with HTTP 200.
                if (Constants.str_ExURL.contains("loginwithdet.php") || Constants.str_ExURLWithParams.contains("loginwithdet.php"))
                    AnalyticsManager.sendEvent("ERRORS", "ERRORCODE 500", AppState.getInstance().getMemberMatriID() + "-" + lastErrorCode + "-" + Constants.str_ExURL);
                else
                    AnalyticsManager.sendEvent("ERRORS", "ERRORCODE 500", lastErrorCode + " - " + Constants.str_ExURL);
                break;
            case 3:
                // Server ERRCODE 501 is logged under the label ERRCODE 1002.
                if (Constants.str_ExURL.contains("loginwithdet.php"))
                    AnalyticsManager.sendEvent("ERRORS", "ERRORCODE 1002", AppState.getInstance().getMemberMatriID() + " - " + Constants.str_ExURL);
                else
                    AnalyticsManager.sendEvent("ERRORS", "ERRORCODE 1002", Constants.str_ExURL);
                break;
            case 4:
                Intent logout = new Intent(BmAppstate.getInstance().getContext(), LogoutActivity.class);
                logout.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BmAppstate.getInstance().getContext().startActivity(logout);
                break;
        }
    }

    /**
     * String bodies are parsed with the Gson that reads blank integers as 0. Any other body is
     * returned through an unchecked cast, so a wrong class shows up as a ClassCastException where
     * the caller uses the value.
     */
    public <T> T parseBody(Response response, Class<T> returnedClassType) throws IOException {

        if (response.body() instanceof String) {
            return createGson().fromJson(response.body().toString(), returnedClassType);
        } else
            return (T) response.body();
    }

    public Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Registered for both boxed and primitive int, so blank or "null" values become 0 in
        // either kind of field.
        gsonBuilder.registerTypeAdapter(Integer.class, new IntegerConverter());
        gsonBuilder.registerTypeAdapter(int.class, new IntegerConverter());
        return gsonBuilder.create();
    }


    public Retrofit getAppRetrofit() {
        // Rebuilt while RetroTimerFlag is 1. createHttpClient clears that flag, so one rebuild
        // follows each time it is set.
        if (appRetrofit == null || SplashScreen.RetroTimerFlag == 1) {
            OkHttpClient client = createHttpClient(1);

            // Replies come back on the main thread, as Retrofit does on a device (the JVM has no
            // platform default).
            appRetrofit = new Retrofit.Builder()
                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                    .baseUrl("https://primary.portal.example")
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(createGson()))
                    .client(client)
                    .build();
        }
        return appRetrofit;
    }

    public Retrofit getMgRetrofit() {
        // createHttpClient never clears NodeRetroTimerFlag, so while it stays 1 each call builds a
        // new client.
        if (mgRetrofit == null || SplashScreen.NodeRetroTimerFlag == 1) {
            OkHttpClient client = createHttpClient(4);

            mgRetrofit = new Retrofit.Builder()
                    .baseUrl("https://media.portal.example")
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(createGson()))
                    .client(client)
                    .callbackExecutor(MAIN_THREAD)
                    .build();
        }
        return mgRetrofit;
    }

    public Retrofit getLtRetrofit() {
        // Built once and kept; no timer flag forces a rebuild.
        if (ltRetrofit == null) {
            OkHttpClient client = createHttpClient(2);

            ltRetrofit = new Retrofit.Builder()
                    .baseUrl("https://tracking.portal.example")
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(createGson()))
                    .client(client)
                    .callbackExecutor(MAIN_THREAD)
                    .build();
        }
        return ltRetrofit;
    }

    public Retrofit getNgRetrofit() {

        // Follows the same rebuild rule as getMgRetrofit.
        if (ngRetrofit == null || SplashScreen.NodeRetroTimerFlag == 1) {
            OkHttpClient client = createHttpClient(3);

            ngRetrofit = new Retrofit.Builder()
                    .baseUrl("https://node.portal.example")
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(createGson()))
                    .client(client)
                    .callbackExecutor(MAIN_THREAD)
                    .build();
        }

        return ngRetrofit;
    }

    /**
     * Formats a one-line report and hands it to ErrorReporter on a new thread. That runnable does
     * a blocking DNS lookup, and network work must stay off the main thread.
     */
    public static void reportNetworkError(ApiClient apiClient, String apiUrl, Integer requestId, Throwable t) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd G 'at' HH:mm:ss z", Locale.getDefault());
            Date date = new Date();
            sdf.setTimeZone(TimeZone.getTimeZone("IST"));
            String istDate = sdf.format(date);
            String netType = FeedBack.getNetworkClass(BmAppstate.getInstance().getContext());
            TelephonyManager manager = (TelephonyManager) BmAppstate.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // The operator name is appended only when the telephony service exists and reports a
            // non-empty name.
            if (manager != null && !manager.getNetworkOperatorName().equals(""))
                netType += "@" + manager.getNetworkOperatorName();

            // ^ and ? become @ and = becomes % before encoding, e.g. a.php?x=1 becomes a.php@x%1
            // and then a.php%40x%251. The fields are joined with ## markers.
            String errorMessage = "Network" + netType + "##Matriid : "
                    + AppState.getInstance().getMemberMatriID() + "##APIURL"
                    + URLEncoder.encode(apiUrl.replace("^", "@").replace("?", "@").replace("=", "%"), "UTF-8") + "##ERROR:"
                    + t.toString() + "##Time:" + istDate + "##APPTYPE" + Constants.APPTYPE;
            Thread errorReporterThread = new Thread(new ErrorReporter(apiClient, errorMessage));
            errorReporterThread.start();
        } catch (Exception e) {
            // If building the report fails, the error is printed and the report is dropped.
            e.printStackTrace();
        }
    }

    /**
     * Cancels only registered calls that have not yet been executed or enqueued, then empties the
     * list.
     */
    public static void cancelAllCalls() {
        if (activeCalls.size() > 0) {
            for (Call tempCall : activeCalls) {
                if (tempCall != null && !tempCall.isExecuted()) {
                    tempCall.cancel();
                }
            }
            activeCalls.clear();
        }
    }

    /**
     * Holder class: the JVM creates INSTANCE once, on first access, through its thread-safe class
     * initialization.
     */
    public static class InstanceHolder {
        public static final ApiClient INSTANCE = new ApiClient();

    }

    /**
     * Requests a fresh token for the current member from the app host. The token header is the
     * member id twice plus the app version, joined by ~. Replaying the original request is left to
     * TokenRefreshCallback.
     */
    public static void refreshToken(
            ApiClient apiClient,
            final String originalUrl,
            final String recallUrl,
            final ResultCallback resultCallback,
            int requestType) {
        BmApiInterface apiService = apiClient.getAppRetrofit().create(BmApiInterface.class);

        ApiUrlBuilder builder = new ApiUrlBuilder();

        String tokenGetUrl = builder.buildUrl("RefreshToken", new String[]{AppState.getInstance().getMemberMatriID()});
        String improvedToken = AppState.getInstance().getMemberMatriID() + "~" + AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE;

        Call<BaseResponse> tokenCall = apiService.getMemTokenAPI(improvedToken, Constants.constructApiUrlMap(tokenGetUrl));
        tokenCall.enqueue(new TokenRefreshCallback(
                apiClient, originalUrl, apiService, recallUrl, resultCallback, requestType));
    }
}
