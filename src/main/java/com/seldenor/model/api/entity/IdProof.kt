/*
 * Mutable record of ID, names and text flag; isSelected starts false unless passed.
 */
package com.seldenor.model.api.entity

data class IdProof(var ID : String,
                   var NAME : String,
                   var DISPLAYNAME : String,
                   var TEXTFLAG : String,
                   var isSelected: Boolean = false) {
}
