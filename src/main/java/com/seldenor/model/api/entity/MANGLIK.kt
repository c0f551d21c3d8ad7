/*
 * Label-value pair of nullable strings; either may be absent, and equality compares both.
 */
package com.seldenor.model.api.entity

data class MANGLIK(
    val LABEL: String? = null,
    val VALUE: String? = null,
)
