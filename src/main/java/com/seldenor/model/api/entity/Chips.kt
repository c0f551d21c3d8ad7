/*
 * Mutable selectable item whose id, count, label, params and selection flag start as zero, empty
 * strings or false.
 */
package com.seldenor.model.api.entity

class Chips {
    var ID = 0
    var COUNT = 0
    var LABEL: String = ""
    var PARAMS: String = ""
    var isSelected : Boolean = false

}
