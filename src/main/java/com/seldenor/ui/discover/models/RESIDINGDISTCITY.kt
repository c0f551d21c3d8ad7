/*
 * City id and name; the mutable isSelected is excluded from equality.
 */
package com.seldenor.ui.discover.models

data class RESIDINGDISTCITY(
    val CITYID: String,
    val CITYNAME: String
) {
    var isSelected = false
}
