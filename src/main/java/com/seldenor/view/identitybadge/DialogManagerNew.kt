/*
 * Shows a picker dialog for the identity document type and reports the user's choice through a
 * SelectCertificate callback. Callers reach one shared instance through the lazy companion
 * INSTANCE, which holds a single dialog slot. getDialog builds a base dialog that has no title, a
 * transparent background and cannot be cancelled. chooseCertificate closes any earlier picker that
 * is still showing, builds a new one and sizes it to full width. For each option, both the text
 * and the arrow log an analytics event, dismiss the dialog and call clickAction with a type string
 * and a side string.
 */
package com.seldenor.view.identitybadge

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.seldenor.R
import com.seldenor.common.AnalyticsManager

class DialogManagerNew {
    /**
     * Holds the last picker that was created, so the next call can close it before making a new
     * one.
     */
    private var mSelectCertificateDialog: Dialog? = null

    /**
     * requestWindowFeature must run before setContentView, or Android throws. The dialog starts
     * non-cancelable, so each caller opts in to dismissal.
     */
    private fun getDialog(context: Context, layoutId: Int): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.setContentView(layoutId)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    object DialogClass {
        val INSTANCE = DialogManagerNew()
    }
    companion object {
        /**
         * The lazy property hands back the instance held by DialogClass, so all callers share the
         * same dialog slot.
         */
        val INSTANCE: DialogManagerNew by lazy { DialogClass.INSTANCE }
    }

    fun chooseCertificate(
        context: Context,
        selectTypeCallback: SelectCertificate
    ) {
        // Closing the previous picker first stops two of them from stacking up when this is called
        // twice.
        alertDismiss(mSelectCertificateDialog)
        mSelectCertificateDialog = getDialog(context, R.layout.popup_select_identity_certificate)
        val lParams = WindowManager.LayoutParams()
        mSelectCertificateDialog?.window?.let { window ->
            lParams.copyFrom(window.attributes)
            lParams.width = WindowManager.LayoutParams.MATCH_PARENT
            lParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            lParams.gravity = Gravity.CENTER
            window.attributes = lParams
        }
        mSelectCertificateDialog?.apply {
            // The text and the arrow of each option get the same handler, and ?.let skips a view
            // the layout lacks.
            findViewById<TextView>(R.id.driving_license_txt)?.let {
                it.setOnClickListener {
                    AnalyticsManager.sendEvent("TrustBadgePromo","identity badge promo upload","drivinglicense-cardclick")
                    // The dialog is closed before the callback runs, so the callback never sees it
                    // still showing.
                    mSelectCertificateDialog?.dismiss()

                    selectTypeCallback.clickAction("licence","front")
                }
            }
            findViewById<AppCompatImageView>(R.id.licence_arrow)?.let {
                it.setOnClickListener {
                    AnalyticsManager.sendEvent("TrustBadgePromo","identity badge promo upload","drivinglicense-cardclick")
                    mSelectCertificateDialog?.dismiss()

                    selectTypeCallback.clickAction("licence","front")
                }
            }

            findViewById<TextView>(R.id.pan_card_txt)?.let {
                it.setOnClickListener {
                    AnalyticsManager.sendEvent("TrustBadgePromo","identity badge promo upload","PAN-cardclick")
                    mSelectCertificateDialog?.dismiss()

                    // PAN sends an empty side string, while licence and passport send "front".
                    selectTypeCallback.clickAction("pan","")
                }
            }
            findViewById<AppCompatImageView>(R.id.pan_arrow)?.let {
                it.setOnClickListener {
                    AnalyticsManager.sendEvent("TrustBadgePromo","identity badge promo upload","PAN-cardclick")
                    mSelectCertificateDialog?.dismiss()

                    selectTypeCallback.clickAction("pan","")
                }
            }

            findViewById<TextView>(R.id.passport_txt)?.let {
                it.setOnClickListener {
                    AnalyticsManager.sendEvent("TrustBadgePromo","identity badge promo upload","passport-cardclick")
                    mSelectCertificateDialog?.dismiss()

                    selectTypeCallback.clickAction("passport","front")
                }
            }
            findViewById<AppCompatImageView>(R.id.passport_arrow)?.let {
                it.setOnClickListener {
                    AnalyticsManager.sendEvent("TrustBadgePromo","identity badge promo upload","passport-cardclick")
                    mSelectCertificateDialog?.dismiss()

                    selectTypeCallback.clickAction("passport","front")
                }
            }
        }
        // This overrides the non-cancelable defaults from getDialog, so the back key or a touch
        // outside closes this picker.
        mSelectCertificateDialog?.setCanceledOnTouchOutside(true)
        mSelectCertificateDialog?.setCancelable(true)
        mSelectCertificateDialog.alertShowing()
    }

    /**
     * Dismisses a dialog that is still on screen; null or already closed is left alone.
     */
    private fun alertDismiss(dialog: Dialog?) {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Shows the dialog unless it is null or already on screen.
     */
    private fun Dialog?.alertShowing() {
        if (this != null && !isShowing) {
            show()
        }
    }
}
