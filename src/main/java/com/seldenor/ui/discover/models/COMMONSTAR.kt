/*
 * Star id and label; isSelected lies outside equals and hashCode.
 */
package com.seldenor.ui.discover.models

data class COMMONSTAR(
    val STARID: String,
    val STAR: String
) {
    var isSelected = false
}
