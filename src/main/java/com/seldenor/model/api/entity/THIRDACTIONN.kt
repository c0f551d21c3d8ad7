/*
 * Read-only pair of an integer ID and a LABEL string.
 */
package com.seldenor.model.api.entity

data class THIRDACTIONN(
    val ID: Int,
    val LABEL: String
)
