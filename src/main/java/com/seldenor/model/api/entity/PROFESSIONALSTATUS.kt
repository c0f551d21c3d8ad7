/*
 * Holds an optional LABEL string with an optional VALUE string.
 */
package com.seldenor.model.api.entity

data class PROFESSIONALSTATUS(
        val LABEL: String? = null,
        val VALUE: String? = null
)
