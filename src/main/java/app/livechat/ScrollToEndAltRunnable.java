/*
 * Runnable that scrolls the given ScrollView fully down when it runs. ChatPanelToggleAltListener
 * posts it, and the activity argument is not kept.
 */
package app.livechat;

import android.widget.ScrollView;

import com.gamooga.livechat.client.LiveChatActivity;

public class ScrollToEndAltRunnable implements Runnable {
	public final ScrollView scrollView;

	public ScrollToEndAltRunnable(LiveChatActivity activity, ScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public void run() {
		scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}
}
