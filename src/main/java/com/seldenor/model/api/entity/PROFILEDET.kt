/*
 * Groups the sections of one member profile into a single value. Sections without a default must
 * be passed when the object is built. Sections that default to null may be left out.
 */
package com.seldenor.model.api.entity

/**
 * ACCEPTPROFILES is the only var, so it alone can be reassigned after construction; equality,
 * hashing and copy use every constructor property.
 */
data class PROFILEDET(
    val COMMONLABEL: COMMONLABEL,
    val COMMUNICATIONACTION: COMMUNICATIONACTION? = null,
    var ACCEPTPROFILES: AcceptProfiles? = null,
    val CONTACTINFO: CONTACTINFO? = null,
    val EIPMDET: EIPMDET,
    val EQUALITY: EQUALITY,
    val FAMILYINFO: FAMILYINFO? = null,
    val HOBBIESINFO: HOBBIESINFO? = null,
    val HORODET: HORODET,
    val INAPPINFO: INAPPINFO,
    val LIFESTYLEINFO: LIFESTYLEINFO? = null,
    val LOCATIONINFO: LOCATIONINFO? = null,
    val MEMBERPREF: MEMBERPREF,
    val OTHERINFO: OTHERINFO? = null,
    val PARTPREFMATCH: PARTPREFMATCH? = null,
    val PERSONALINFO: PERSONALINFO? = null,
    val PHOTOINFO: PHOTOINFO,
    val PROFESSIONALINFO: PROFESSIONALINFO,
    val RELIGIOUSINFO: RELIGIOUSINFO? = null,
    val REQUESTINFO: REQUESTINFO,
    val TRUSTBADGE: TRUSTBADGE,
    val WEBNOTIFICATION: Int
)
