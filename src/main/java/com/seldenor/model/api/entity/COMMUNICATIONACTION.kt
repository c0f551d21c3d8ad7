/*
 * Models one communication entry: its content, date, status codes and primary, secondary and third
 * actions.
 */
package com.seldenor.model.api.entity

/**
 * Every field is required, and the var fields, including the mutable secondary action list, can
 * change after construction.
 */
data class COMMUNICATIONACTION(
    var ACTIONHEADING: String,
    var ACTIONTYPE: Int,
    var ACTIONTAG: String,
    var ACTIONCONTENT: String,
    var COMINFOID: String,
    var COMMUNICATIONDATE: String,
    val MESSAGECOMREPLIEDSTATUS: String,
    var MESSAGECOMSTATUS: Int,
    val PENDINGACTION: String,
    var PRIMARYACTION: PRIMARYACTIONN,
    val PROMOCONTENT: String,
    var SECONDARYACTION: ArrayList<SECONDARYACTIONN>,
    val THIRDACTION: List<THIRDACTIONN>,
    val SKIPPRIVPWDSENT: String,
    val LIKELABEL: String,
    val UNDOEITEXT: String,
    val UNDOEICANCELTEXT: String,
    val EIEXPFLAG: Int,
    val TOTALACTION: Int
)
