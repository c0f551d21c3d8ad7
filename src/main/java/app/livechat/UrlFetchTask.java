/*
 * Calls service.fetch on the first URL argument in the background, only for the request's effect.
 * Only ClientProtocolException is logged; any failure yields null, and the result is discarded.
 */
package app.livechat;

import android.os.AsyncTask;
import android.util.Log;

import com.gamooga.livechat.client.LiveChatService;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class UrlFetchTask extends AsyncTask<String, Void, String> {
    public final LiveChatService service;

    public UrlFetchTask(LiveChatService service) {
        super();
        this.service = service;
    }

    @Override
    public String doInBackground(String... urls) {
        try {
            return service.fetch(urls[0]);
        } catch (ClientProtocolException e) {
            Log.e("LiveChatClient", "Error", e);
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(String output) {
        // the response is not used
    }
}
