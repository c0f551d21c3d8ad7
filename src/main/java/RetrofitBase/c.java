package RetrofitBase;

import app.network.ApiClient;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * app.network.ApiClient under the short names the login code calls it by: i() the shared
 * client, a() enqueue a call, n() the apps-host Retrofit, g() read a reply into a class.
 */
public class c {
    private static final c INSTANCE = new c();

    public static c i() {
        return INSTANCE;
    }

    public void a(Call call, b listener, int requestId) {
        ApiClient.getInstance().enqueueRequest(call, listener, requestId);
    }

    public Retrofit n() {
        return ApiClient.getInstance().getAppRetrofit();
    }

    public static <T> T g(Response response, Class<T> cls) throws IOException {
        return ApiClient.getInstance().parseBody(response, cls);
    }
}
