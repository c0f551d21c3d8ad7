/*
 * Holds an optional string array; data-class equality compares THUMBIMG by array reference, not
 * contents.
 */
package com.seldenor.model.api.entity

data class ThumbImgsVP (
    var THUMBIMG : Array<String>? = null
)
