/*
 * Holds one profile's personal details as a data class, so equals(), hashCode() and copy() all
 * work from these fields. Every field but TIMECREATED may be left out and then stays null.
 */
package com.seldenor.model.api.entity

/**
 * Only GENDER and MOTHERTONGUEVAL can be reassigned after construction.
 */
data class PERSONALINFO(
    val ABOUTME: String? = null,
    val AGEHEIGHT: String? = null,
    val BASICDET: String? = null,
    var GENDER: String? = null,
    val MARITALLIFE: String? = null,
    val MOTHERTONGUE: String? = null,
    var MOTHERTONGUEVAL: String? = null,
    val NAME: String? = null,
    val PERSONALITY: String? = null,
    val PROFILECREATEDFOR: String? = null,
    val PROFILECREATEDBY: String? = null,
    val TIMECREATED: Int,
    val TITLE: String? = null,
    val VIEWEDID: String? = null,
    val OWNPROFILE: Int? = null,
    val SAMEGENDER: Int? = null
)
