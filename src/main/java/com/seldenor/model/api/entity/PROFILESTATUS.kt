/*
 * Holds one optional label and value pair.
 */
package com.seldenor.model.api.entity

/**
 * Both properties default to null, so PROFILESTATUS() is valid.
 */
data class PROFILESTATUS(
    val LABEL: String? = null,
    val VALUE: String? = null
)
