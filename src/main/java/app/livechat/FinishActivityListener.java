/*
 * Click handler that finishes the given activity whenever the view it is attached to is clicked.
 */
package app.livechat;

import android.view.View;

import com.gamooga.livechat.client.LiveChatActivity;

public class FinishActivityListener implements View.OnClickListener {

	public final LiveChatActivity activity;

	public FinishActivityListener(LiveChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
