/*
 * Dialog button handler that dismisses the dialog and then finishes the activity, whichever button
 * was pressed.
 */
package app.livechat;

import android.content.DialogInterface;

import com.gamooga.livechat.client.LiveChatActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener {

	public final LiveChatActivity activity;

	public ExitDialogListener(LiveChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
