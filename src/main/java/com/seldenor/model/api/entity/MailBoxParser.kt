/*
 * Mutable data class extending BaseResponse that holds a MailBoxRecord list, a ChipsFilters list,
 * promo and banner strings and a RatingDetails value.
 */
package com.seldenor.model.api.entity

import model.BaseResponse
import app.model.RatingDetails

/**
 * No property has a default, so every argument must be passed; COUNTDET is typed Any?, and
 * RATINGBARDET stays non-null.
 */
data class MailBoxParser(
    var TOTALREC: Int,
    var OUTPUTMESSAGE: String,
    var COUNTDET: Any?,
    var NAME: String,
    var MATRIID: String,
    var PROMOCONTENT1: String?,
    var PROMOCONTENT2: String?,
    var PROMOBANNER1: String?,
    var PROMOBANNER2: String?,
    var ERRMSG: String,
    var RECORDLIST: List<MailBoxRecord>?,
    var FILTERS: List<ChipsFilters>?,
    var FILTERAPPLIED: String?,
    var CURRENTTIME: String?,
    var EIEXPFLAG: Int,
    var EIFILTERLABEL: String?,
    var FEMALESAFETYBANNERURL: String?,
    var RATINGBARDET: RatingDetails,
    var FEMALESAFETYBANNERPOSITION: Int,
    var PRIME_TABENABLE: Int?,
    var PRIME_PROMOURL: String?,
    var EMPTYRESULTMSG: String?,
    var EMPTYRESULTMSGLINK: String?
) : BaseResponse()
