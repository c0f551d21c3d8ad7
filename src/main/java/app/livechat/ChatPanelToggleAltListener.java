/*
 * Toggles the chat panel on click. When the panel is gone it is shown and the folded bar hidden,
 * the unread count is reset and a scroll to the end is queued. The message field is then focused
 * with the soft keyboard requested. When the panel is visible, activity.foldChat does the closing.
 * The same click may push a "logged in" event carrying matrimonyId, guarded by
 * loggedInEventPending.
 */
package app.livechat;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.gamooga.livechat.client.LiveChatActivity;
import com.seldenor.R;

import java.util.HashMap;

public class ChatPanelToggleAltListener implements View.OnClickListener {

	public final LiveChatActivity activity;


	public ChatPanelToggleAltListener(LiveChatActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		if(activity.chatPanel.getVisibility() == View.GONE) {
			activity.chatPanel.setVisibility(View.VISIBLE);
			activity.foldedBar.setVisibility(View.GONE);
			activity.unreadCount = 0;

			final ScrollView scrollView = activity.findViewById(R.id.scrollView);

			// Posted rather than run directly, so the scroll happens on a later pass of the UI
			// thread, after the panel's visibility change has taken effect.
			scrollView.post(new ScrollToEndAltRunnable(activity, scrollView));

			// The event needs a non-empty matrimonyId; with a null or empty one the pending flag
			// is left untouched.
			if(activity.matrimonyId!=null && !activity.matrimonyId.equalsIgnoreCase("")) {
				if(activity.loggedInEventPending) {
					// Cleared first, so the logged in event is sent once until loggedInEventPending is set again.
					activity.loggedInEventPending = false;
					HashMap params = new HashMap<>();
					params.put("matrimony id", activity.matrimonyId);
					LiveChatManager.instance.pushEvent("logged in", params);
					Log.e("LiveChatClient", "Send event logged in "+activity.matrimonyId);
				}
			}

			activity.inputRow.setVisibility(View.VISIBLE);

			// Adds 180 to the current angle rather than setting a fixed value, so the arrow flips
			// relative to wherever folding last left it.
			activity.foldArrow.setRotation(activity.foldArrow.getRotation() + 180);

			activity.findViewById(com.seldenor.R.id.gmgChatMessage).requestFocus();
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		} else {
			activity.foldChat();
		}
	}


}
