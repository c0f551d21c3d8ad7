/*
 * Pairs a required numeric ID with a required non-null LABEL.
 */
package com.seldenor.model.api.entity

data class SECONDARYACTIONN (
    var ID : Int,
    var LABEL:String
)
