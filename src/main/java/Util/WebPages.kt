package Util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.seldenor.AppState

/**
 * Opens one of the web app's pages (registration, login, forgot_Password, partial_reg) with its
 * data, the way the login opens the web app: base URL + "webviewrevamp/" + page + "/" + data.
 */
fun Activity.navigateToWebPage(page: String, data: String) {
    val url = AppState.getInstance().getWebAppsBaseUrl() + "webviewrevamp/" + page + "/" + data
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
