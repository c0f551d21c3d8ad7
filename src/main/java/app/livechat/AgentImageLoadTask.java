/*
 * Downloads an image from a URL on a background thread and shows it in the activity's agent image
 * view back on the UI thread. doInBackground returns the decoded bitmap, or null on failure, and
 * onPostExecute receives that result.
 */
package app.livechat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.seldenor.R;
import com.gamooga.livechat.client.LiveChatActivity;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class AgentImageLoadTask extends AsyncTask<String, Void, Bitmap> {
	public final LiveChatActivity activity;


	public AgentImageLoadTask(LiveChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public Bitmap doInBackground(String... args) {
		Bitmap bmp = null;
		try {
			// Only args[0] is read. A bad URL or an IO error is logged and leaves bmp null, and
			// decodeStream also yields null for data it cannot decode.
			bmp = BitmapFactory.decodeStream(FirebasePerfUrlConnection.openStream(new URL(args[0])));
		} catch (MalformedURLException e) {
			Log.d("LiveChatClient", "Agent image get error", e);
		} catch (IOException e) {
			Log.d("LiveChatClient", "Agent image get error", e);
		}
		return bmp;
	}

	@Override
	public void onPostExecute(Bitmap bitmapImg) {
		// A null result skips the update, so a failed download leaves whatever image the view
		// already showed.
		if(bitmapImg != null) {
			((ImageView)activity.findViewById(R.id.agentImage)).setImageBitmap(bitmapImg);
		}
	}

}
