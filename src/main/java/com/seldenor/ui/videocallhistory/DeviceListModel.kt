/*
 * Data class holding one device-list reply: its codes, device count, mobile number and the list of
 * device entries.
 */
package com.seldenor.ui.videocallhistory

data class DeviceListModel(
    val CALLPATCHINGNO: String,
    val DEVICECOUNT: String,
    val DEVICEINFOLIST: List<DEVICEINFOLIST>,
    val ERRORCODE: String,
    val MOBILENO: String,
    val RESPONSECODE: String,
    val SECURECONNECT: String,
    val TRADEMARK: String
)
