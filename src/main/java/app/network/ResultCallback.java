/*
 * Receives each API outcome: a Response with its URL, or an error code string.
 */
package app.network;

import retrofit2.Response;

public interface ResultCallback {

    void onReceiveResult(int apiId, Response response, String apiUrl);

    void onReceiveError(int apiId, String errorCode);

}
