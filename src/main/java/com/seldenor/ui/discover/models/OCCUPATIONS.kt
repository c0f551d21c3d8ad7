/*
 * Groups occupations under a category; the category name defaults to empty.
 */
package com.seldenor.ui.discover.models

data class OCCUPATIONS(
    val CATEGORY: List<CATEGORY>,
    val OCCUPATIONCATEGORYID: String? = null,
    val OCCUPATIONCATEGORY: String = ""
){
    var isSelected: Boolean = false
}
