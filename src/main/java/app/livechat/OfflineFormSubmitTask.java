/*
 * Sends the offline chat form through service.fetch and shows the result on the open chat
 * activity. doInBackground parses the response as a JSONArray and returns null on any failure.
 * onPostExecute runs on the UI thread: it dismisses the progress dialog and resets the email,
 * mobile and message labels. It then reads the first array element as a status, where 0 clears the
 * form and confirms, and anything else marks individual fields using the error object in the
 * second element.
 */
package app.livechat;

import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenor.R;
import com.gamooga.livechat.client.LiveChatActivity;
import com.gamooga.livechat.client.LiveChatService;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfflineFormSubmitTask extends AsyncTask<String, Void, JSONArray> {
    public final LiveChatService service;

    public OfflineFormSubmitTask(LiveChatService service) {
        super();
        this.service = service;
    }

    @Override
    public JSONArray doInBackground(String... urls) {
        try {
            // Every failure returns null. onPostExecute checks for null before reading the
            // result.
            return new JSONArray(service.fetch(urls[0]));
        } catch (ClientProtocolException e)
        {
            Log.e("LiveChatClient", "Error",e);
            return null;
        } catch (IOException e)
        {
            return null;
        }      catch (JSONException e)
        {

            return null;
        }
    }

    @Override
    public void onPostExecute(JSONArray output) {
        // The activity may have closed while the request ran. In that case nothing is updated.
        LiveChatActivity act = service.chatActivity;
        if (act!=null) {
            if (act.progressDialog.isShowing()) {
                act.progressDialog.dismiss();
            }
            // The labels are reset before the output is checked, so red errors from a previous
            // submission are cleared even when this request failed.
            TextView email=act.findViewById(R.id.tvOffChatEmail);
            email.setText("Email");
            email.setTextColor(Color.BLACK);

            TextView mobile=act.findViewById(R.id.tvOffChatMobile);
            mobile.setText("Mobile");
            mobile.setTextColor(Color.BLACK);

            TextView message=act.findViewById(R.id.tvOffChatMessage);
            message.setText("Message");
            message.setTextColor(Color.BLACK);

            // A failed request leaves the form text in place and shows no alert.
            if (output == null) {
                return;
            }

            try {
                // For example, [0] clears the four inputs and shows "Sent". [1, {"e":"invalid"}]
                // turns the email label into "Email invalid" in red.
                if (output.getInt(0) == 0) {
                    ((EditText) act.findViewById(R.id.offChatName)).setText("");
                    ((EditText) act.findViewById(R.id.offChatEmail)).setText("");
                    ((EditText) act.findViewById(R.id.offChatMobile)).setText("");
                    ((EditText) act.findViewById(R.id.offChatMessage)).setText("");
                    act.showAlert("Sent", "Your offline message has been sent.");
                } else {
                    // If the array has no object at index 1, this throws and the catch below runs.
                    JSONObject errors = output.getJSONObject(1);
                    if(errors.has("e")) {
                        email.setText(email.getText()+ " " + errors.getString("e"));
                        email.setTextColor(Color.RED);
                    }
                    if(errors.has("p"))
                    {
                        mobile.setText(mobile.getText()+ " " + errors.getString("p"));
                        mobile.setTextColor(Color.RED);
                    }
                    if(errors.has("m"))
                    {
                        message.setText(message.getText()+ " " + errors.getString("m"));
                        message.setTextColor(Color.RED);
                    }
                    act.showAlert("Error", "Please correct the errors in your offline form and submit again.");
                }
            }
            catch (JSONException e)
            {
                // A malformed response clears all four inputs but shows no alert.
                if (act.progressDialog.isShowing()) {
                    act.progressDialog.dismiss();
                }
                ((EditText) act.findViewById(R.id.offChatName)).setText("");
                ((EditText) act.findViewById(R.id.offChatEmail)).setText("");
                ((EditText) act.findViewById(R.id.offChatMobile)).setText("");
                ((EditText) act.findViewById(R.id.offChatMessage)).setText("");
            }
        }

    }
}
