/*
 * Nullable label-value string pair; data class equality compares both fields together.
 */
package com.seldenor.model.api.entity

data class MOBILESTATUS(
    val LABEL: String? = null,
    val VALUE: String? = null,
)
