/*
 * Carries eleven optional text values as one mutable record, with equality, copy and toString
 * derived from the fields.
 */
package com.seldenor.model.api.entity

/**
 * Every field defaults to null, so REQUESTINFO() with no arguments is valid.
 */
data class REQUESTINFO (
    var ABOUTFAMILYREQUEST:String?=null,
    var ANCESTRALORIGINREQUEST :String?=null,
    var ANNUALINCOMEREQUEST :String?=null,
    var DRINKINGHABITSREQUEST :String?=null,
    var EATINGHABITSREQUEST :String?=null,
    var EDUCATIONDETAILREQUEST :String?=null,
    var GOTHRAREQUEST :String?=null,
    var STARRAASIREQUEST :String?=null,
    var OCCUPATIONDETAILREQUEST :String?=null,
    var SAVENOTES :String ?=null,
    var SMOKINGHABITSREQUEST :String ?=null


)
