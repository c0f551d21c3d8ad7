/*
 * Downloads one image in the background and shows it in the chat activity's company image view.
 * doInBackground decodes the stream from the first URL into a Bitmap, or returns null if the URL
 * is malformed or the read fails. onPostExecute runs on the UI thread and leaves the view
 * unchanged when no bitmap arrives.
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

public class CompanyImageTask extends AsyncTask<String, Void, Bitmap> {
    public final LiveChatActivity activity;

    public CompanyImageTask(LiveChatActivity act) {
        super();
        activity = act;
    }

    @Override
    public Bitmap doInBackground(String... urls) {
        try {
            // Only urls[0] is read. decodeStream also returns null when the bytes are not a
            // decodable image, so that case reaches onPostExecute the same way a failure does.
            return BitmapFactory.decodeStream(FirebasePerfUrlConnection.openStream(new URL(urls[0])));
        } catch (MalformedURLException e)
        {
            Log.d("LiveChatClient", "Company image get error",e);
            return null;
        } catch (IOException e)
        {
            Log.d("LiveChatClient", "Company image get error",e);
            return null;
        }
    }

    @Override
    public void onPostExecute(Bitmap image) {
        if(image!=null) {
            ImageView imageView = activity.findViewById(R.id.compImage);
            imageView.setImageBitmap(image);
        }
    }
}
