package app.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points every client at one server: when the system property seldenor.server holds a base URL
 * (e.g. http://127.0.0.1:8080), each request keeps its path and query but goes to that scheme,
 * host and port. Unset, requests go to the hosts the code names.
 */
public class HostOverride implements Interceptor {

    public static final String PROPERTY = "seldenor.server";

    public static OkHttpClient.Builder apply(OkHttpClient.Builder builder) {
        return builder.addInterceptor(new HostOverride());
    }

    /** The same rewrite for a URL the code opens itself (HttpURLConnection). */
    public static String url(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl target = HttpUrl.get(server);
        HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
