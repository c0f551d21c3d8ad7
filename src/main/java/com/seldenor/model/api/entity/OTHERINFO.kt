/*
 * Holds a flat set of status, contact and banner values as constructor properties, with no logic
 * beyond what a data class generates.
 */
package com.seldenor.model.api.entity

/**
 * Seven non-null Int properties have no default and must always be supplied, while every other
 * property defaults to null. The five var properties can change after construction, which also
 * changes the results of equals and hashCode.
 */
data class OTHERINFO(

    val ACTIONBUTTONENABLE: Int,

    val  BANNERGA: String? = null,

    val  BANNERIMAGE: String? = null,

    val  BANNERLINK: String? = null,

    var BLOCKED: String? = null,

    val BLOCKEDBYPARTNERID: String? = null,

    val  HIGHLIGHTTYPE: String? = null,

    val  IDEALMATCH: String? = null,

    var IGNORED: String? = null,

    val INSTANTALERT: Int,

    val  LASTCOMMUNICATION: Int,

    val  LASTCOMMUNICATIONDATE: String? = null,

    val  LASTCOMMUNICATIONID: String? = null,

    val  LASTLOGIN: String? = null,

    val MUTUAL: String? = null,

    val ONLINESTATUS: String? = null,

    val PHONEHIDDEN: String? = null,

    val  PHONENO: String? = null,

    val PHONEVERIFIED: String? = null,

    val SHOWVIDEOICON: Int,

    val PINAVAILABLE: Int,

    val PINSTATUS1: String? = null,

    val PINSTATUS2: String? = null,

    val PREMIUMTAG: Int? = null,

    var PROFILESHORTLISTED: String? = null,

    val  RECENTTAG: String? = null,

    val RMAVAILABLE: Int,

    var SHAREURL: String? = null,

    var SKIPPRIVACY: SKIPPRIVACY? = null,

    val VERFIED: Int
)
