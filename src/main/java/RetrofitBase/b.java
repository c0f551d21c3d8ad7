package RetrofitBase;

import app.network.ResultCallback;

/**
 * app.network.ResultCallback under the short name the login code implements.
 */
public interface b extends ResultCallback {
}
