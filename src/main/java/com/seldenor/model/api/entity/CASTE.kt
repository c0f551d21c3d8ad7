/*
 * Holds a label and a value, both optional strings that default to null.
 */
package com.seldenor.model.api.entity

data class CASTE(
    val LABEL: String? = null,
    val VALUE: String? = null
)
