/*
 * Groups degrees under a category; isSelected is excluded from equality.
 */
package com.seldenor.ui.discover.models

data class EDUCATIONS(
    val EDUCATION: List<EDUCATION>,
    val EDUCATIONCATAGORYID: String? = null,
    val EDUCATIONCATEGORY: String
)  {
    var isSelected  = false
}
