/*
 * Holds one annual income option as label and value, defaulting to null.
 */
package com.seldenor.model.api.entity

data class ANNUALINCOME(
        val LABEL: String? = null,
        val VALUE: String? = null
)
