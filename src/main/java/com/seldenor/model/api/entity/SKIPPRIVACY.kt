/*
 * Holds twelve integer fields, all mutable and all defaulting to zero, so a no-argument
 * constructor yields an all-zero instance.
 */
package com.seldenor.model.api.entity

data class SKIPPRIVACY(
    var COMTYPE: Int = 0,
    var VIEWPHONECOMSTATUS: Int = 0,
    var PHOTOREQCOMSTATUS: Int = 0,
    var LIKEDSTATUS: Int = 0,
    var INTERESTCOMSTATUS: Int = 0,
    var INTERESTCOMDECLINED: Int = 0,
    var MESSAGECOMDECLINED: Int = 0,
    var COMSTATUS: Int = 0,
    var MESSAGECOMSTATUS: Int = 0,
    var HOROSCOPEREQCOMSTATUS: Int = 0,
    var HOROSCOPEPWDREQCOMSTATUS: Int = 0,
    var PHOTOPWDREQCOMSTATUS: Int = 0,
)
