/*
 * Resolves a file for a captured image inside the app's private files directory, under a Pic
 * folder that is created on demand.
 */
package app.selfie.liveness;

import android.content.Context;
import android.util.Log;

import app.text.UiUtils;

import java.io.File;

public final class CapturedImageStore {
  public Context context;

  public CapturedImageStore(final Context context) {
    this.context = context;
  }
  public final File getCapturedImageFile(String baseName, String extension) {
    File picDirectory = new File(context.getFilesDir(), "Pic");
    // A failed mkdirs is only logged and the File is still returned, so a later write into it can
    // fail.
    if (!(picDirectory.exists() || picDirectory.mkdirs())) {
      Log.e("CapturedImages", "Failed to create directory");
    }
    return new File(picDirectory, UiUtils.concatStrings(baseName, extension));
  }
}
