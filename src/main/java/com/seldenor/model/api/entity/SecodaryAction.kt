/*
 * Mutable pair of an integer ID and a text LABEL.
 */
package com.seldenor.model.api.entity

data class  SecodaryAction  (
    var ID:Int,
    var LABEL:String)
