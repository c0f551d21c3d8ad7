package app.livechat;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.gamooga.livechat.client.LiveChatActivity;
import com.seldenor.R;

import java.util.HashMap;

/**
 * Same behaviour as ChatPanelToggleListener, but the scroll uses ScrollToEndAltRunnable.
 */
public class ChatPanelToggleAltListener implements View.OnClickListener {

	public final LiveChatActivity activity;


	public ChatPanelToggleAltListener(LiveChatActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		if(activity.n.getVisibility() == View.GONE) {
			activity.n.setVisibility(View.VISIBLE);
			activity.q.setVisibility(View.GONE);
			activity.s = 0;

			final ScrollView scrollView = (ScrollView) activity.findViewById(R.id.scrollView);

			// Posted to the view's queue instead of scrolling here.
			scrollView.post(new ScrollToEndAltRunnable(activity, scrollView));

			if(activity.x!=null && !activity.x.equalsIgnoreCase("")) {
				if(activity.B) {
					// Cleared first, so the logged in event is sent once until B is set again.
					activity.B = false;
					HashMap paramls = new HashMap<>();
					paramls.put("matrimony id", activity.x);
					LiveChatManager.instance.pushEvent("logged in", paramls);
					Log.e("LiveChatClient", "Send event logged in "+activity.x);
				}
			}

			activity.o.setVisibility(View.VISIBLE);

			// Adds 180 degrees on every open.
			activity.m.setRotation(activity.m.getRotation() + 180);

			activity.findViewById(com.seldenor.R.id.gmgChatMessage).requestFocus();
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		} else {
			activity.c();
		}
	}


}
