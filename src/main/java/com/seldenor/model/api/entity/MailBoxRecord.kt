/*
 * Holds one mailbox record as a mutable data class whose constructor properties mix strings and
 * integers; only COMACTIONCONTENT, PROFILE, COMMUNICATIONACTION and TRUSTBADGE may be null.
 */
package com.seldenor.model.api.entity

/**
 * Every property is a constructor var, so the generated equals, hashCode and copy include
 * isSelected. Flipping isSelected therefore changes equality, and callers may omit it because it
 * defaults to false.
 */
data class MailBoxRecord(
    var COMID: String,
    var LASTCOMMUNICATION: Int,
    var COMM_MSG: Int,
    var PROFILESHORTLISTED: String,
    var COMINFOID:String,
    var COMDATE:String,
    var COMACTIONTYPE:String,
    var SKIPPRIVPWDSENT:String,
    var COMACTIONTAG:String,
    var COMTOTALACTION:Int,
    var COMACTIONHEADING:String,
    var COMACTIONCONTENT:String?,

    var PROFILE:EachProfile?,
    var COMMUNICATIONACTION:Communication?,
    var PENDINGCOUNT:Int,
    var COMTYPE:String,
    var COMSTATUS:Int,
    var SHOWBUBBLE:String,
    var isSelected:Boolean = false,
    var RANDOMDISCOVERID:Int,
    var MATCHSCORE:Int,
    var TRUSTBADGE:String?,
    var BUTTON:String,
    var NAME:String,
    var COMDATETIME:String,
    var isHeader:Boolean,
    var FEMALE_BANNER:String,
    var FEMALE_BANNER_POS:Int,
    var VIEWPHONECOMSTATUS:Int
) {
}
