/*
 * Read-only item whose Int IMAGE is required, while LABEL and VALUE default to null.
 */
package com.seldenor.model.api.entity

data class TRUSTBADGEITEM(
    val IMAGE: Int,
    val LABEL: String? = null,
    val VALUE: String? = null,
)
