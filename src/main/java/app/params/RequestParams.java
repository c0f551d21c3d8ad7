package app.params;

import com.seldenor.common.Constants;

import java.util.HashMap;

/**
 * The form parameters of one API call, as a map Retrofit posts: the query of the URL that
 * ApiUrlBuilder builds for the action name (empty for a name ApiUrlBuilder does not know).
 */
public class RequestParams extends HashMap<String, String> {

    public RequestParams build(String action) {
        return build(action, new String[0]);
    }

    public RequestParams build(String action, String[] args) {
        String url = new ApiUrlBuilder().buildUrl(action, args);
        if (url != null && !url.isEmpty()) {
            putAll(Constants.constructApiUrlMap(url));
        }
        return this;
    }

    public RequestParams buildParams(String action) {
        return build(action);
    }

    public RequestParams buildParams(String action, String[] args) {
        return build(action, args);
    }

    public RequestParams buildUrl(String action, String[] args) {
        return build(action, args);
    }

    public RequestParams addParams(String action, String[] args) {
        return build(action, args);
    }

    public RequestParams NameValueGenerator(String action, String[] args) {
        return build(action, args);
    }
}
