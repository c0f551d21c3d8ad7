/*
 * Mutable data class pairing an integer ID with a text LABEL.
 */
package com.seldenor.model.api.entity

data class PrimaryAction(
    var ID:Int,
    var LABEL:String)
