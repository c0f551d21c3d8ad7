/*
 * Shows a modal confirmation before leaving the flow. Back press and outside touches cannot
 * dismiss it. The cancel-labelled button only closes it through the shared CancelClickListener.
 * The exit-labelled button closes it and then notifies the OnExitConfirmedListener given at
 * construction.
 */
package app.selfie.liveness;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.seldenor.R;

import kotlin.jvm.internal.Intrinsics;

public final class ExitConfirmDialog {
  public final Activity activity;
  public final OnExitConfirmedListener listener;

  public ExitConfirmDialog(Activity activity, OnExitConfirmedListener listener) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.activity = activity;
    this.listener = listener;
  }
  public final void showExitConfirmation() {
    AlertDialog alertDialog = new AlertDialog.Builder(activity)
        .setCancelable(false)
        .setMessage(activity.getString(R.string.invoid_are_you_sure_exit_without_completing_whole_process))
        .setPositiveButton(activity.getString(R.string.invoid_cancel_text), CancelClickListener.INSTANCE)
        .setNegativeButton(activity.getString(R.string.invoid_exit), new DialogInterface.OnClickListener() {
          @Override
          public final void onClick(DialogInterface dialogInterface, int which) {
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            // Dismissing first means the dialog is already closed when onExit runs, whatever the
            // listener does next.
            dialogInterface.dismiss();
            listener.onExit();
          }
        })
        .create();
    alertDialog.show();
  }

  /**
   * Invoked only from the exit button, never when the dialog is closed with cancel.
   */
  public interface OnExitConfirmedListener {
    void onExit();
  }
}
