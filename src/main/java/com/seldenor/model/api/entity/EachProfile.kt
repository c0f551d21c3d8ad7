/*
 * Holds one profile record as a mutable value object with properties named in upper case; every
 * value, flags included, is a string except PROFILESTATUS and PRIMETAG, which are integers.
 */
package com.seldenor.model.api.entity

/**
 * As a data class, its equals, hashCode, copy and toString cover every constructor property. The
 * seven fields from AGE to OCCUPATION default to empty strings, so callers may leave them out,
 * while the nullable-typed fields may hold null.
 */
data class EachProfile(
        // API Params
        var PROFILESTATUS: Int,

        var MATRIID: String,
        var NAME: String,
        var RELIGION: String,
        var CASTE: String,
        var SUBCASTE: String,
        var PHOTOAVAILABLE: String?,
        var PHOTOPROTECTED: String,
        var PHONEVERIFIED: String?,
        var PHONEHIDDEN: String?,
        var THUMBNAME: String,
        var ONLINESTATUS: String,
        var LASTLOGIN: String,
        var BLOCKED: String?,
        var IGNORED: String,
        var AGE: String = "",
        var HEIGHT: String = "",
        var CITY: String = "",
        var STATE: String = "",
        var COUNTRY: String = "",
        var EDUCATION: String = "",
        var OCCUPATION: String = "",
        var HIGHLIGHTTYPE: String,

        var PHOTOIMAGE: String,
        var PHOTOCOUNT: String,
        var HOROPROTECTED: String,
        var GENDER: String,
        var HOROSCOPEAVAILABLE: String,
        var HOROTYPE: String,
        var AGENAME: String,
        var RECENTLYJOINED: String,
        var ADDEDBADGECOUNT: String,
        var MUTUAL: String?,
        var USERTAGTYPE: String?,
        var ANNUALINCOME: String?,
        var ENDRESULTTITLE: String?,
        var ENDRESULTCONETENT: String?,
        var PRIMETAGTEXT: String?,
        var PRIMETAG: Int?

)
