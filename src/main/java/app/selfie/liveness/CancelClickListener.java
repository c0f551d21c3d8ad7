/*
 * Stateless dialog button handler that only dismisses its dialog, so the single shared INSTANCE
 * can serve every dialog that uses it.
 */
package app.selfie.liveness;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements DialogInterface.OnClickListener {
  public static final CancelClickListener INSTANCE = new CancelClickListener();

  public CancelClickListener() {
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
    dialogInterface.dismiss();
  }
}
