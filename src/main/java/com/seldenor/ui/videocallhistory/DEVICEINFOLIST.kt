/*
 * Holds one device's registration details as seven string fields, with data-class equality.
 */
package com.seldenor.ui.videocallhistory

data class DEVICEINFOLIST(
    val APPTYPE: String,
    val DEVICEID: String,
    val DEVICENAMENAME: String,
    val REGID: String,
    val SELECTED: String,
    val VOIPTOKEN: String,
    val WEBVIEWVERSION: String
)
