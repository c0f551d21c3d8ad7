/*
 * Nullable label-value pair whose toString and hashCode cover both fields.
 */
package com.seldenor.model.api.entity

data class STATE(
    val LABEL: String? = null,
    val VALUE: String? = null
)
